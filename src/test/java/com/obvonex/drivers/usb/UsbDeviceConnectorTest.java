/*
 * Checks how UsbDeviceConnector finds a USB device by vendor and product id and checks permission
 * for it. It also checks getFD, which blocks on the caller's thread until the permission broadcast
 * arrives and then opens the device. The DeviceNode shadow makes every opened connection report a
 * fixed descriptor, so the returned value can be compared.
 */
package com.obvonex.drivers.usb;

import static com.obvonex.drivers.fptr.settings.SettingsActivityTest.usbDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbDeviceConnectorTest.DeviceNode.class)
public class UsbDeviceConnectorTest {
    /** The opened device node's descriptor, as the kernel would hand it out. */
    @Implements(UsbDeviceConnection.class)
    public static class DeviceNode extends ShadowUsbDeviceConnection {
        /**
         * Any value works here; the test only checks that getFD returns what the opened connection
         * reports.
         */
        static final int FD = 57;

        @Implementation
        protected int getFileDescriptor() {
            return FD;
        }
    }

    @Test
    public void deviceIsFoundAndOpenedOnceTheUserAllowsIt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        UsbManager usb = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice terminal = usbDevice("/dev/bus/usb/001/004", 0x079B, 0x0028);
        // Both devices start without permission, so getFD has to ask for it.
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/002", 0x0403, 0x6001), false);
        shadowOf(usb).addOrUpdateUsbDevice(terminal, false);

        assertEquals("/dev/bus/usb/001/004", UsbDeviceConnector.getFilePath(context, 0x079B, 0x0028));
        // A product id with no attached device gives an empty path rather than null.
        assertEquals("", UsbDeviceConnector.getFilePath(context, 0x079B, 0x0029));
        assertFalse(UsbDeviceConnector.hasPermission(context, 0x079B, 0x0028));

        // The driver asks from its own thread; the user's answer comes as the permission broadcast.
        final UsbDeviceConnector connector = new UsbDeviceConnector();
        // -2 marks that getFD has not returned yet, kept apart from its -1 failure value.
        final AtomicInteger fd = new AtomicInteger(-2);
        Thread driver = new Thread(() -> fd.set(connector.getFD(context, 0x079B, 0x0028)));
        driver.start();
        // The pause lets the driver thread reach its permission request and start waiting before
        // the grant is given.
        Thread.sleep(500);
        shadowOf(usb).addOrUpdateUsbDevice(terminal, true);
        context.sendBroadcast(new Intent("com.android.example.USB_PERMISSION")
                .putExtra(UsbManager.EXTRA_DEVICE, terminal).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        // The broadcast receiver runs on the main looper, so the loop idles it and waits for the
        // driver thread, for at most about two seconds.
        for (int wait = 0; wait < 100 && driver.isAlive(); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            driver.join(20);
        }
        assertFalse(driver.isAlive());
        assertEquals(DeviceNode.FD, fd.get());
        assertTrue(UsbDeviceConnector.hasPermission(context, 0x079B, 0x0028));
        // With no matching device, getFD returns -1 at once instead of waiting for a grant.
        assertEquals(-1, connector.getFD(context, 0x079B, 0x0029));
    }
}
