package com.obvonex.drivers.paycard.settings;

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

/**
 * Lists the connected USB devices. When a device is chosen by the user,
 * its name, vendor id and product id are sent back to the parent
 * Activity in the result Intent.
 */
public class USBSearchActivity extends Activity {
    // Return Intent extra
    public static final String EXTRA_DEVICE_VID = "EXTRA_VID";
    public static final String EXTRA_DEVICE_PID = "EXTRA_PID";
    public static final String EXTRA_DEVICE_NAME = "EXTRA_NAME";
 
    /**
     * Holds one line per device in the form "USB\nVVVV:PPPP" with hex ids. The click handler
     * splits on the newline and the colon.
     */
    private ArrayAdapter<String> mNewDevicesArrayAdapter;
    private SeparatedListAdapter mDataAdapter;
 
    // The on-click listener for all devices in the ListViews
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            
        	String data = ((TextView) v).getText().toString();
        	String[] lines = data.split("\n");
        	// The first line becomes the name, and the two hex halves of the second line become
        	// vid and pid. This relies on the entry format built in startDiscovery.
        	closeActivity(lines[0],lines[1].split(":")[0],lines[1].split(":")[1]);
        }
    };
 
    private void closeActivity(String device, String  vid, String pid) {
    	// Create the result Intent with the device data
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DEVICE_NAME, device);
        intent.putExtra(EXTRA_DEVICE_VID, vid);
        intent.putExtra(EXTRA_DEVICE_PID, pid);

        // Set result and finish this Activity
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        overridePendingTransition(res.get(this, "paycard_pull_in_from_right", "anim"), res.get(this, "paycard_hold", "anim"));

        // Setup the window
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(res.get(this, "paycard_device_list", "layout"));
 
        mNewDevicesArrayAdapter = new ArrayAdapter<String>(this, res.get(this, "paycard_device_name", "layout"));
        mDataAdapter = new SeparatedListAdapter(this);
		
        mDataAdapter.addSection("Доступные устройства", mNewDevicesArrayAdapter);
        
		ListView lv = (ListView)findViewById(res.get(this, "listDevices", "id"));
        lv.setAdapter(mDataAdapter);
        lv.setOnItemClickListener(mDeviceClickListener);
 
        // Indicate scanning in the title
        setProgressBarIndeterminateVisibility(true);
        setTitle("Поиск устройств...");
 
        // Discovery runs off the UI thread; the list and title updates are posted back to it.
        Thread startDiscoveryThread = new Thread(new Runnable() {
			@Override
			public void run() {
				startDiscovery();
			}
		});
 
        startDiscoveryThread.start();
    }
    
    private void startDiscovery() {
        final HashMap<String, UsbDevice> deviceList = ((UsbManager)getSystemService(Context.USB_SERVICE)).getDeviceList();

        runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				// The list's adapter is filled on the UI thread, which alone may touch the list.
				for (Map.Entry<String, UsbDevice> entry: deviceList.entrySet())
					mNewDevicesArrayAdapter.add(String.format("%s\n%04X:%04X", "USB", entry.getValue().getVendorId(), entry.getValue().getProductId()));
				setProgressBarIndeterminateVisibility(false);
        		setTitle("Выбор устройства");	
			}
		});
    }
}
