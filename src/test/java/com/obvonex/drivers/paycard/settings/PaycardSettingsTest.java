/*
 * Checks three payment terminal settings screens. A protocol chooser opens a screen specific to
 * its protocol. A screen for a protocol the chooser does not list takes a TCP address. A USB
 * terminal screen takes a device from USBSearchActivity and keeps it across recreation. Each child
 * result is handed back to its parent by hand, then back is pressed and the returned XML is parsed
 * through the result helper.
 */
package com.obvonex.drivers.paycard.settings;

import static com.obvonex.drivers.fptr.settings.SettingsActivityTest.usbDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PaycardSettingsTest {
    /**
     * Runs all posted main-thread work, since list rows and results are applied through the
     * looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the XML the activity set as its result under the given extra key, because the screens
     * use different keys.
     */
    private static DeviceSettings result(Activity activity, String key) {
        DeviceSettings settings = new DeviceSettings();
        settings.fromXML(shadowOf(activity).getResultIntent().getStringExtra(key));
        return settings;
    }

    @Test
    public void protocolScreensKeepTheProtocolAndSetTheTerminalAddress() {
        Intent intent = new Intent().putExtra(SettingsActivity.DEVICE_SETTINGS, "<settings version=\"4\">"
                + "<value name=\"Protocol\">9</value></settings>");
        SettingsActivity chooser = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        // Row 1 of the chooser opens the extended screen for the stored protocol 9, checked by the
        // started component's class name.
        shadowOf(chooser.getListView()).performItemClick(1);
        Intent extended = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Arcus2FPrintPaySettingsActivity.class.getName(), extended.getComponent().getClassName());
        chooser.onBackPressed();
        DeviceSettings chosen = result(chooser, SettingsActivity.DEVICE_SETTINGS);
        assertEquals("9", chosen.get("Protocol"));
        // Backing out keeps protocol 9 and also fills PathAC, which was absent from the input.
        assertTrue(chosen.get("PathAC").endsWith("arcus2-fprintpay"));

        // A protocol the chooser does not offer (11) is edited on its own screen from the stored settings.
        Intent stored = new Intent().putExtra(SberbankSettingsActivity.EXTRA_SETTINGS, "<settings version=\"4\">"
                + "<value name=\"Protocol\">11</value><value name=\"Port\">TCPIP</value></settings>");
        SberbankSettingsActivity sberbank = Robolectric.buildActivity(SberbankSettingsActivity.class, stored).setup().get();
        idle();
        shadowOf(sberbank.getListView()).performItemClick(1);
        Intent address = shadowOf(sberbank).getNextStartedActivityForResult().intent;
        TCPSettingsActivity tcp = Robolectric.buildActivity(TCPSettingsActivity.class, address).setup().get();
        EditText port = tcp.findViewById(res.get(tcp, "editPort", "id"));
        // Port 0 is refused by the field, leaving it empty, just as the out-of-range port is in
        // the printer test.
        port.setText("0");
        assertEquals("", port.getText().toString());
        port.setText("8888");
        ((EditText) tcp.findViewById(res.get(tcp, "editAddress", "id"))).setText("127.0.0.1");
        tcp.findViewById(res.get(tcp, "buttonOk", "id")).performClick();
        // The TCP result is delivered by hand because Robolectric does not pass results between
        // separately built activities.
        shadowOf(sberbank).receiveResult(address, Activity.RESULT_OK, shadowOf(tcp).getResultIntent());

        sberbank.onBackPressed();
        DeviceSettings settings = result(sberbank, SberbankSettingsActivity.EXTRA_SETTINGS);
        assertEquals("11", settings.get("Protocol"));
        assertEquals("127.0.0.1", settings.get("IPAddress"));
        assertEquals("8888", settings.get("IPPort"));
    }

    @Test
    public void usbTerminalIsChosenFromTheAttachedDevices() throws Exception {
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/002", 0x0403, 0x6001), true);
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/003", 0x079B, 0x0028), true);
        // The Inpas screen reads its settings under a literal key rather than a shared constant.
        Intent intent = new Intent().putExtra("EXTRA_SETTINGS", "<settings version=\"4\"><value name=\"TerminalID\">00012345</value></settings>");
        ActivityController<InpasSettingsActivity> screen = Robolectric.buildActivity(InpasSettingsActivity.class, intent).setup();
        InpasSettingsActivity inpas = screen.get();
        idle();
        shadowOf(inpas.getListView()).performItemClick(1);
        Intent search = shadowOf(inpas).getNextStartedActivityForResult().intent;
        USBSearchActivity picker = Robolectric.buildActivity(USBSearchActivity.class, search).setup().get();
        ListView devices = picker.findViewById(res.get(picker, "listDevices", "id"));
        for (int wait = 0; wait < 100 && devices.getAdapter().getCount() < 3; wait++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(3, devices.getAdapter().getCount());
        // Here the first device, 0403:6001, is wanted, wherever it lands in the unordered list.
        int chosen = devices.getAdapter().getItem(1).toString().endsWith("0403:6001") ? 1 : 2;
        shadowOf(devices).performItemClick(chosen);
        assertEquals("6001", shadowOf(picker).getResultIntent().getStringExtra(USBSearchActivity.EXTRA_DEVICE_PID));
        // The screen is recreated (a rotation) while the search is open.
        screen.recreate();
        inpas = screen.get();
        // The picker's result goes to the recreated instance with request code 1, so the screen
        // must accept it after the instance that started the search is gone.
        inpas.onActivityResult(1, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("0403:6001", ((OptionItemDevice) inpas.getListView().getAdapter().getItem(1)).getDeviceAddr());

        inpas.onBackPressed();
        DeviceSettings settings = result(inpas, "EXTRA_SETTINGS");
        // Vid and Pid are saved in decimal: 0x0403 is 1027 and 0x6001 is 24577.
        assertEquals("1027", settings.get("Vid"));
        assertEquals("24577", settings.get("Pid"));
        // TerminalID from the starting intent survives the recreation, and Port becomes USB
        // although the input never set it.
        assertEquals("00012345", settings.get("TerminalID"));
        assertEquals("USB", settings.get("Port"));
    }
}
