/*
 * Builds a list of option rows from the settings XML passed in the intent or saved state, and
 * writes the rows back into the same DeviceSettings on save and on Back. The device row is not a
 * stored key: its address text is derived from the port-specific keys on load, and getResultData
 * splits it back into those keys. Clicking the device row opens a USB or TCP picker for the
 * current port, and its result fills the row and records the port it was picked for.
 */
package com.obvonex.drivers.fptr.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obvonex.drivers.fptr.IFptr;

import java.util.ArrayList;
import java.util.List;

/**
 * Форма настроек ККМ: edits the driver's device-settings XML given in ECR_DEVICE_SETTINGS
 * (model, port, device address, protocol, passwords) and returns it under the same key on Back.
 */
public class SettingsActivity extends ListActivity {

    /**
     * The same key carries the incoming XML extra, the saved state and the returned result.
     */
    public static final String DEVICE_SETTINGS = "ECR_DEVICE_SETTINGS";

    /**
     * Request code for both device pickers; onActivityResult ignores any other.
     */
    private static final int RESULT_DEVICE = 1;

    private List<OptionItem> options = null;
    private OptionItemArrayAdapter optionsAdapter;
    private OptionItemSpinner spinnerPort;
    private OptionItemDevice opDevice;
    /** True once a device was picked on this screen. */
    private boolean deviceChosen = false;
    /** The port the device was picked for. */
    private String chosenPort = null;
    private DeviceSettings settings = new DeviceSettings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(res.get(this, "fptr_pull_in_from_right", "anim"), res.get(this, "fptr_hold", "anim"));
        setContentView(res.get(this, "fptr_settings_layout", "layout"));

        // A restore reads the XML saved by onSaveInstanceState, which already holds the edits,
        // instead of the intent's original.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null)
                settings.fromXML(bundle.getString(DEVICE_SETTINGS));
        } else
            settings.fromXML(savedInstanceState.getString(DEVICE_SETTINGS));

        createOptions();
        optionsAdapter = new OptionItemArrayAdapter(this, options);
        setListAdapter(optionsAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving state also writes the row values into settings, so a restored screen starts from
        // the edited values.
        outState.putString(DEVICE_SETTINGS, getResultData());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(DEVICE_SETTINGS, getResultData());
        // The result is set before super.onBackPressed finishes the activity, so it reaches the
        // caller.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /** A spinner over labels/values that keeps a stored value the list doesn't offer. */
    private OptionItemSpinner spinner(String name, String text, String hint, String[] labels, String[] values) {
        String stored = settings.get(name);
        // Example: a stored model value absent from the list is appended as both label and value,
        // so the spinner can show it and save it back unchanged.
        if (stored != null && !java.util.Arrays.asList(values).contains(stored)) {
            labels = java.util.Arrays.copyOf(labels, labels.length + 1);
            values = java.util.Arrays.copyOf(values, values.length + 1);
            labels[labels.length - 1] = stored;
            values[values.length - 1] = stored;
        }
        OptionItemSpinner spinner = new OptionItemSpinner(name, text, hint);
        spinner.setValues(labels, values);
        spinner.setPrompt(text);
        if (stored != null)
            spinner.setValueAsString(stored);
        options.add(spinner);
        return spinner;
    }

    private void createOptions() {
        options = new ArrayList<OptionItem>();
        options.add(new OptionItemHeader("", "Подключение", ""));
        spinner(IFptr.SETTING_MODEL, "Модель", "Модель ККМ",
                new String[] {"АТОЛ 11Ф", "АТОЛ 15Ф", "АТОЛ 22Ф", "АТОЛ 25Ф", "АТОЛ 30Ф", "АТОЛ 55Ф", "АТОЛ 77Ф", "АТОЛ 90Ф"},
                new String[] {String.valueOf(IFptr.MODEL_ATOL_11F), String.valueOf(IFptr.MODEL_ATOL_15F),
                        String.valueOf(IFptr.MODEL_ATOL_22F), String.valueOf(IFptr.MODEL_ATOL_25F),
                        String.valueOf(IFptr.MODEL_ATOL_30F), String.valueOf(IFptr.MODEL_ATOL_55F),
                        String.valueOf(IFptr.MODEL_ATOL_77F), String.valueOf(IFptr.MODEL_ATOL_90F)});
        spinnerPort = spinner(IFptr.SETTING_PORT, "Порт", "Способ связи",
                new String[] {"Нет", "USB", "TCP/IP", "UDP/IP"},
                new String[] {IFptr.SETTING_PORT_NONE, IFptr.SETTING_PORT_USB, IFptr.SETTING_PORT_TCPIP, IFptr.SETTING_PORT_UDPIP});

        // The row name "Device" is never written as a key, because getResultData skips this row.
        opDevice = new OptionItemDevice("Device", "Устройство", "Адрес подключения");
        String port = settings.get(IFptr.SETTING_PORT);
        if (IFptr.SETTING_PORT_TCPIP.equals(port) || IFptr.SETTING_PORT_UDPIP.equals(port)) {
            // A missing key shows as the text null, e.g. "null:5555".
            opDevice.setDeviceAddr(settings.get(IFptr.SETTING_IPADDRESS) + ":" + settings.get(IFptr.SETTING_IPPORT));
        } else if (IFptr.SETTING_PORT_USB.equals(port)) {
            try {
                // Stored ids are decimal, shown as four hex digits.
                opDevice.setDeviceAddr(String.format("%04X:%04X", Integer.parseInt(settings.get(IFptr.SETTING_VID)),
                        Integer.parseInt(settings.get(IFptr.SETTING_PID))));
            } catch (NumberFormatException ex) {
                // Missing or non-numeric ids leave the address empty.
                opDevice.setDeviceAddr("");
            }
        }
        String name = settings.get(IFptr.SETTING_DEVICENAME);
        opDevice.setDeviceName(name != null ? name : "");
        options.add(opDevice);

        spinner(IFptr.SETTING_PROTOCOL, "Протокол", "Протокол обмена",
                new String[] {"По умолчанию", "АТОЛ 2", "АТОЛ 3"},
                new String[] {String.valueOf(IFptr.PROTOCOL_DEFAULT), String.valueOf(IFptr.PROTOCOL_ATOL2), String.valueOf(IFptr.PROTOCOL_ATOL3)});

        options.add(new OptionItemHeader("", "Доступ", ""));
        for (String[] row : new String[][] {{IFptr.SETTING_USERPASSWORD, "Пароль пользователя"},
                {IFptr.SETTING_ACCESSPASSWORD, "Пароль доступа"}}) {
            OptionItemNumericEdit edit = new OptionItemNumericEdit(row[0], row[1], "");
            edit.setValueAsString(settings.get(row[0]));
            options.add(edit);
        }
    }

    private String getResultData() {
        for (OptionItem opt : options) {
            // Headers, the device row and rows with no value are not written, so a key already in
            // settings keeps its loaded value.
            if (opt.getModelType() == OptionItem.itemType.itHeader || opt == opDevice || opt.getValueAsString() == null)
                continue;
            settings.add(opt.getName(), opt.getValueAsString());
        }
        // After a port change the old address belongs to the other port, so it is written only
        // once a device has been picked for the new one.
        if (!spinnerPort.isValueChanged() || (deviceChosen && spinnerPort.getValueAsString().equals(chosenPort))) {
            // When the port spinner reports a change, the address keys and device name are written
            // only if a device was picked and the port still equals the one it was picked for;
            // e.g. picked under TCP/IP, then switched to USB, nothing is written.
            String[] parts = opDevice.getDeviceAddr().split(":");
            // An address without exactly one colon, such as an empty one ("".split gives one
            // part), writes no address keys, but the device name is still written.
            if (parts.length == 2) {
                String port = spinnerPort.getValueAsString();
                if (port.equals(IFptr.SETTING_PORT_USB)) {
                    try {
                        // The row shows hex ids and the settings hold decimal: "0B1F" parses to
                        // 2847.
                        settings.add(IFptr.SETTING_VID, String.valueOf(Integer.parseInt(parts[0], 16)));
                        settings.add(IFptr.SETTING_PID, String.valueOf(Integer.parseInt(parts[1], 16)));
                    } catch (NumberFormatException ex) {
                    }
                } else if (port.equals(IFptr.SETTING_PORT_TCPIP) || port.equals(IFptr.SETTING_PORT_UDPIP)) {
                    settings.add(IFptr.SETTING_IPADDRESS, parts[0]);
                    settings.add(IFptr.SETTING_IPPORT, parts[1]);
                }
            }
            settings.add(IFptr.SETTING_DEVICENAME, opDevice.getDeviceName());
        }
        return settings.toXML();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The click position is used directly as an index into options.
        if (options.get(position) != opDevice)
            return;
        // With port None or any other value, nothing opens.
        String port = spinnerPort.getValueAsString();
        Intent intent;
        if (port.equals(IFptr.SETTING_PORT_USB)) {
            intent = new Intent(this, USBSearchActivity.class);
        } else if (port.equals(IFptr.SETTING_PORT_TCPIP) || port.equals(IFptr.SETTING_PORT_UDPIP)) {
            intent = new Intent(this, TCPSettingsActivity.class);
            // The picker is seeded from the stored address keys, not from the row's edited
            // address.
            intent.putExtra(TCPSettingsActivity.EXTRA_DEVICE_ADDRESS, settings.get(IFptr.SETTING_IPADDRESS));
            intent.putExtra(TCPSettingsActivity.EXTRA_DEVICE_PORT, settings.get(IFptr.SETTING_IPPORT));
        } else
            return;
        startActivityForResult(intent, RESULT_DEVICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RESULT_DEVICE || resultCode != RESULT_OK || data == null)
            return;
        // The port is read now, not at click time, and decides whether the result is read as USB
        // or network.
        if (spinnerPort.getValueAsString().equals(IFptr.SETTING_PORT_USB)) {
            opDevice.setDeviceAddr(data.getStringExtra(USBSearchActivity.EXTRA_DEVICE_VID) + ":" + data.getStringExtra(USBSearchActivity.EXTRA_DEVICE_PID));
            opDevice.setDeviceName(data.getStringExtra(USBSearchActivity.EXTRA_DEVICE_NAME));
        } else {
            opDevice.setDeviceAddr(data.getStringExtra(TCPSettingsActivity.EXTRA_DEVICE_ADDRESS) + ":" + data.getStringExtra(TCPSettingsActivity.EXTRA_DEVICE_PORT));
            opDevice.setDeviceName("");
        }
        // Marks the pick so getResultData will write the new address for this port.
        deviceChosen = true;
        chosenPort = spinnerPort.getValueAsString();
        // Redraws the rows so the device row shows the new address.
        optionsAdapter.notifyDataSetChanged();
    }
}
