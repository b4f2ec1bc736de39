/*
 * Lists attached USB devices and returns the one the user taps to the calling activity. Each
 * device is shown as a two-line string, "USB" followed by hexadecimal vendor and product IDs. The
 * click handler splits that same string back into name, VID and PID extras. The list is refilled
 * every time the activity starts, and a spinner and a searching title stay visible until the fill
 * finishes.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class USBSearchActivity extends Activity {
    /**
     * VID and PID come back as four-digit uppercase hex strings, not as numbers.
     */
    public static final String EXTRA_DEVICE_NAME = "device_name";
    public static final String EXTRA_DEVICE_VID = "device_vid";
    public static final String EXTRA_DEVICE_PID = "device_pid";

    private ArrayAdapter<String> mNewDevicesArrayAdapter;
    private SeparatedListAdapter mDataAdapter;

    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View view, int arg2, long arg3) {
            // Item text is "<name>\n<VID>:<PID>"
            TextView tv = (TextView) view;
            String nameAndvidpid = tv.getText().toString();
            String[] partsName = nameAndvidpid.split("\n");
            // For "USB\n0403:6001", partsName is ["USB", "0403:6001"] and partsVidPid is ["0403",
            // "6001"]. The indexing relies on every item having the exact format written in
            // startDiscovery.
            String[] partsVidPid = partsName[1].split(":");
            closeActivity(partsName[0], partsVidPid[0], partsVidPid[1]);

        }
    };

    private void closeActivity(String name, String vid, String pid) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DEVICE_NAME, name);
        intent.putExtra(EXTRA_DEVICE_VID, vid);
        intent.putExtra(EXTRA_DEVICE_PID, pid);

        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(res.get(this, "fptr_pull_in_from_right", "anim"), res.get(this, "fptr_hold", "anim"));

        // This must come before setContentView, because Android rejects window feature requests
        // after the content is set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        setContentView(res.get(this, "fptr_device_list", "layout"));

        mNewDevicesArrayAdapter = new ArrayAdapter<String>(this, res.get(this, "fptr_device_name", "layout"));
        mDataAdapter = new SeparatedListAdapter(this);
        mDataAdapter.addSection("Доступные устройства", mNewDevicesArrayAdapter);

        ListView listView = (ListView) findViewById(res.get(this, "listDevices", "id"));
        listView.setAdapter(mDataAdapter);
        listView.setOnItemClickListener(mDeviceClickListener);

        setProgressBarIndeterminateVisibility(true);
        setTitle("Поиск устройств...");

    }

    @Override
    public void onStart() {
        super.onStart();

        // The thread only posts the enumeration back to the UI thread, where adapter and title
        // changes have to happen.
        new Thread(new Runnable() {
            public void run() {
                startDiscovery();
            }
        }).start();
    }

    private void startDiscovery() {
        USBSearchActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first stops devices from being listed twice when onStart runs again
                // after the activity returns to the foreground.
                mNewDevicesArrayAdapter.clear();

                UsbManager manager = (UsbManager) getSystemService(Context.USB_SERVICE);
                HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
                for (Map.Entry<String, UsbDevice> entry: deviceList.entrySet()) {
                    UsbDevice device = entry.getValue();
                    // %04X pads to four uppercase hex digits, so a vendor ID of 1027 becomes
                    // "0403". The name part is always the literal "USB", and the device-list map
                    // key is not shown.
                    mNewDevicesArrayAdapter.add(String.format("%s\n%04X:%04X","USB", device.getVendorId(), device.getProductId()));

                }
                setProgressBarIndeterminateVisibility(false);
                setTitle("Выбор устройства");
            }
        });
    }
}
