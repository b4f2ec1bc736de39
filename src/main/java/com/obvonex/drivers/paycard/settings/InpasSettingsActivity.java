/*
 * Edits a payment-terminal setup made of a numeric terminal ID and a USB device, passing it in and
 * out as XML under EXTRA_SETTINGS. Clicking the device row opens USBSearchActivity for a result.
 * The chosen IDs and name are put on the OptionItemDevice and shown once the adapter is notified.
 * On back press or state save, getResultData turns that row into separate Vid, Pid, Port and
 * DeviceName keys. The clicked row position is saved with the state, so a result that arrives
 * after recreation still finds its row.
 */
package com.obvonex.drivers.paycard.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class InpasSettingsActivity extends ListActivity {

    public static final String EXTRA_SETTINGS = "EXTRA_SETTINGS";

    /**
     * Request code that ties onActivityResult back to the device search started from a row click.
     */
    private static final int RESULT_DEVICE = 1;

    private int selectDeviceIndex;

    private List<OptionItem> options = null;
    private DeviceSettings settings = new DeviceSettings();
    private OptionItemArrayAdapter optionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Defaults to index 0 until a device row is clicked. The clicked row is kept across
        // recreation through the saved state.
        selectDeviceIndex = 0;
        super.onCreate(savedInstanceState);
        overridePendingTransition(res.get(this, "paycard_pull_in_from_right", "anim"), res.get(this, "paycard_hold", "anim"));
        setContentView(res.get(this, "paycard_inpas_settings_layout", "layout"));

        if (savedInstanceState == null) {
            //	Из активити, запустившего текущую активити
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                settings.fromXML(extras.getString(EXTRA_SETTINGS));
            }
        } else {
            //	При перевороте
            settings.fromXML(savedInstanceState.getString(EXTRA_SETTINGS));
            selectDeviceIndex = savedInstanceState.getInt("selectDeviceIndex", 0);
        }
        createOptionsAdapter();
        optionsAdapter = new OptionItemArrayAdapter(this, options);
        setListAdapter(optionsAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_SETTINGS, getResultData());
        outState.putInt("selectDeviceIndex", selectDeviceIndex);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        String s = getResultData();
        intent.putExtra(EXTRA_SETTINGS, s);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void createOptionsAdapter() {
        options = new ArrayList<OptionItem>();
        OptionItemNumericEdit opNumeric = new OptionItemNumericEdit("TerminalID", "Идентификатор терминала", "");
        opNumeric.setValueAsString(settings.get("TerminalID"));
        options.add(opNumeric);

        OptionItemDevice opDevice = new OptionItemDevice("MACAddress", "Устройство", "");

        // Only a USB port fills the device row; any other port value leaves address and name
        // empty, and no port at all shows the fixed placeholder name.
        String port = settings.get("Port");
        if (port != null) {
            if (port.equals("USB")) {
                opDevice.setDeviceName(settings.get("DeviceName"));
                int vid, pid;
                try {
                    vid = Integer.parseInt(settings.get("Vid"));
                    pid = Integer.parseInt(settings.get("Pid"));
                    // Stored IDs are decimal and are shown as four hex digits each: Vid 1234 and
                    // Pid 5 give "04D2:0005".
                    opDevice.setDeviceAddr(String.format("%04X:%04X", vid, pid));
                } catch (NumberFormatException e) {
                    opDevice.setDeviceAddr("");
                }
            }
        } else {
            opDevice.setDeviceAddr("");
            opDevice.setDeviceName("Не выбрано");
        }
        options.add(opDevice);
    }

    private String getResultData() {
        if (options == null) {
            return null;
        } else {
            for (int i = 0; i < options.size(); i++) {
                OptionItem opt = options.get(i);
                // Every row except the device row is stored under its own name; the device row is
                // split into several keys instead.
                if (opt.getModelType() != OptionItem.itemType.itDevice) {
                    settings.add(opt.getName(), opt.getValueAsString());
                } else {
                    OptionItemDevice deviceOpt = (OptionItemDevice) opt;
                    // The address is read back as two hex halves, reversing the format used when
                    // the row was built: "04D2:0005" gives Vid "1234" and Pid "5".
                    String[] parts = deviceOpt.getDeviceAddr().split(":");
                    if (parts.length == 2) {
                        try {
                            settings.add("Vid", String.valueOf(Integer.parseInt(parts[0], 16)));
                            settings.add("Pid", String.valueOf(Integer.parseInt(parts[1], 16)));
                            // Port is written only when both halves parse. A blank or malformed
                            // address writes no Vid, Pid or Port, while DeviceName is written in
                            // every case.
                            settings.add("Port", "USB");
                        } catch (Exception e) {
                        }
                    }
                    settings.add("DeviceName", deviceOpt.getDeviceName());
                }
            }
            return settings.toXML();
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (l == getListView()) {
            OptionItem opt = options.get(position);
            OptionItem.itemType itType = opt.getModelType();
            Intent intent;
            switch (itType) {
                case itDevice:
                    selectDeviceIndex = position;
                    intent = new Intent(InpasSettingsActivity.this, USBSearchActivity.class);
                    startActivityForResult(intent, RESULT_DEVICE);
                    break;

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_DEVICE) {
            if (resultCode == RESULT_OK) {
                // The row at the remembered position is cast to OptionItemDevice, so that position
                // must hold the device row.
                OptionItemDevice option = (OptionItemDevice) options.get(selectDeviceIndex);
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The VID and PID strings are joined with a colon, the same shape that
                    // getResultData later splits and parses as hex.
                    option.setDeviceAddr(bundle.getString("EXTRA_VID") + ":" + bundle.getString("EXTRA_PID"));
                    option.setDeviceName(bundle.getString("EXTRA_NAME"));
                }
                optionsAdapter.notifyDataSetChanged();

            }
        }
    }

}
