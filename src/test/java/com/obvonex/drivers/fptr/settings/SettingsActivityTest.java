/*
 * Drives the printer settings screens end to end under Robolectric. FiscalAtolPrinter starts
 * SettingsActivity for a result. Rows of its list start TCPSettingsActivity or USBSearchActivity
 * for results of their own. The test hands each child's result intent back to the parent by hand,
 * presses back, and parses the returned XML with DeviceSettings. The main looper is idled after
 * each step because list rows and adapter items are refreshed through posted work, and the
 * usbDevice helper is also used by the other USB tests in the document.
 */
package com.obvonex.drivers.fptr.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ru.soldalia.mobile.FiscalAtolPrinter;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void printerSettingsAreEditedAndReturned() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        FiscalAtolPrinter.setActivity(app);
        FiscalAtolPrinter.launchSettingsActivity("<?xml version=\"1.0\" encoding=\"UTF-8\"?><settings version=\"4\">"
                + "<value name=\"Model\">67</value><value name=\"Port\">USB</value><value name=\"Vid\">10473</value>"
                + "<value name=\"Pid\">355</value><value name=\"UserPassword\">30</value></settings>");
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        // The request code is the value FiscalAtolPrinter uses when it starts the settings screen;
        // the intent it carries is reused to build the real SettingsActivity below.
        assertEquals(100500, started.requestCode);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();
        ListView list = settings.getListView();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 3 is the device row, and its address is Vid and Pid in four-digit upper-case hex, so
        // 10473 becomes 28E9 and 355 becomes 0163.
        assertEquals("28E9:0163", ((OptionItemDevice) list.getAdapter().getItem(3)).getDeviceAddr());

        // The port becomes TCP/IP, and the device row then asks for an address.
        ((Spinner) list.getChildAt(2).findViewById(res.get(settings, "spinner", "id"))).setSelection(2);
        // Idling lets the spinner's selection callback run, so row 3 switches to the TCP form
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).performItemClick(3);
        Intent tcpIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        TCPSettingsActivity tcp = Robolectric.buildActivity(TCPSettingsActivity.class, tcpIntent).setup().get();
        EditText port = tcp.findViewById(res.get(tcp, "editPort", "id"));
        // The port field refuses 70000 and is left empty, so this check rests on the field's own
        // input filtering, not on the OK button.
        port.setText("70000");
        assertEquals("", port.getText().toString());
        port.setText("5555");
        ((EditText) tcp.findViewById(res.get(tcp, "editAddress", "id"))).setText("127.0.0.1");
        tcp.findViewById(res.get(tcp, "buttonOk", "id")).performClick();
        // Robolectric does not route results between separately built activities, so the TCP
        // result intent is delivered to the settings screen's onActivityResult explicitly.
        shadowOf(settings).receiveResult(tcpIntent, Activity.RESULT_OK, shadowOf(tcp).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("127.0.0.1:5555", ((OptionItemDevice) list.getAdapter().getItem(3)).getDeviceAddr());

        // Only visible rows exist as child views, so the list is scrolled to row 6 and the child
        // index is offset by the first visible position.
        list.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        EditText password = list.getChildAt(6 - list.getFirstVisiblePosition()).findViewById(res.get(settings, "numericedit", "id"));
        password.requestFocus();
        password.setText("1234");

        // Back is pressed while the field still has focus.
        settings.onBackPressed();
        // The typed password must reach the result even though the field never lost focus before
        // back was pressed.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        DeviceSettings result = new DeviceSettings();
        result.fromXML(shadowOf(settings).getResultIntent().getStringExtra("ECR_DEVICE_SETTINGS"));
        assertEquals("67", result.get("Model"));
        assertEquals("TCPIP", result.get("Port"));
        assertEquals("127.0.0.1", result.get("IPAddress"));
        assertEquals("5555", result.get("IPPort"));
        assertEquals("1234", result.get("UserPassword"));
        // Protocol was not in the input XML, so 0 here is a value the settings screen writes on
        // its own.
        assertEquals("0", result.get("Protocol"));
    }

    /**
     * Builds a UsbDevice through the platform builder with no configurations and a serial reader
     * that always answers the same serial; only the name, vendor id and product id vary between
     * callers.
     */
    public static UsbDevice usbDevice(String name, int vid, int pid) {
        return new UsbDevice.Builder(name, vid, pid, 0, 0, 0, "maker", "product", "1.0",
                new android.hardware.usb.UsbConfiguration[0], "serial", false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    public String getSerial(String packageName) {
                        return "serial";
                    }
                });
    }

    @Test
    public void usbPrinterIsPickedFromTheAttachedDevices() throws Exception {
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The second argument grants permission for the device, so the search screen can list it
        // without a prompt.
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/002", 0x0403, 0x6001), true);
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/003", 0x28E9, 0x0163), true);
        Intent intent = new Intent().putExtra(SettingsActivity.DEVICE_SETTINGS,
                "<settings version=\"4\"><value name=\"Port\">USB</value></settings>");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(settings.getListView()).performItemClick(3);
        Intent search = shadowOf(settings).getNextStartedActivityForResult().intent;
        USBSearchActivity picker = Robolectric.buildActivity(USBSearchActivity.class, search).setup().get();
        ListView devices = picker.findViewById(res.get(picker, "listDevices", "id"));
        // The device list fills asynchronously, so the loop sleeps and idles for at most about two
        // seconds (100 rounds of 20 ms) until the header and both device rows are present.
        for (int wait = 0; wait < 100 && devices.getAdapter().getCount() < 3; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a header row, then one row per device
        assertEquals(3, devices.getAdapter().getCount());
        // Device order in the list is not fixed, so the row whose text ends with the wanted
        // address is picked.
        int chosen = devices.getAdapter().getItem(1).toString().endsWith("28E9:0163") ? 1 : 2;
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(devices).performItemClick(chosen);
        // The picker returns the product id as hex text, while the saved settings below hold it in
        // decimal.
        assertEquals("0163", shadowOf(picker).getResultIntent().getStringExtra(USBSearchActivity.EXTRA_DEVICE_PID));
        shadowOf(settings).receiveResult(search, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        settings.onBackPressed();
        DeviceSettings result = new DeviceSettings();
        result.fromXML(shadowOf(settings).getResultIntent().getStringExtra(SettingsActivity.DEVICE_SETTINGS));
        assertEquals("10473", result.get("Vid"));
        assertEquals("355", result.get("Pid"));
        assertEquals("USB", result.get("DeviceName"));
    }
}
