/*
 * Tests VBluetooth's discovery, connection and data transfer on Robolectric's Bluetooth shadows.
 * The NativeBluetooth shadow replaces its static setListDevices and records each list passed to
 * it. Each test starts STMobile through QtHost with the shadow adapter on and at a fixed address.
 * After each test the static field port is set back to null. Discovery is driven by sending the
 * adapter's broadcasts by hand and idling the main looper after each one.
 */
package ru.soldalia.mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VBluetoothTest.NativeBluetooth.class)
public class VBluetoothTest {
    /** Plays the native side of VBluetooth: records what reaches it. */
    @Implements(VBluetooth.class)
    public static class NativeBluetooth {
        /**
         * Static, so it is cleared before each test. Each entry is one complete list string as
         * delivered.
         */
        static final List<String> devices = new ArrayList<>();

        @Implementation
        protected static void setListDevices(String list) {
            devices.add(list);
        }
    }

    private STMobile activity;
    private BluetoothAdapter adapter;

    @Before
    public void startAppWithBluetoothOn() {
        NativeBluetooth.devices.clear();
        activity = QtHost.start(QtHost.launchParameters("Core")).get();
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter is put in STATE_ON, which the tests rely on when they assert that
        // checkAvailable() is true.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setAddress("00:11:22:AA:BB:CC");
    }

    @After
    public void dropSingleton() {
        ReflectionHelpers.setStaticField(VBluetooth.class, "port", null);
    }

    private BluetoothDevice device(String name, String mac) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // The name is set on the device's shadow and appears in the list reported after discovery.
        shadowOf(device).setName(name);
        return device;
    }

    private void broadcast(String action, BluetoothDevice device) {
        Intent intent = new Intent(action);
        if (device != null) {
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        }
        activity.getApplicationContext().sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper, and idling it runs the receivers
        // before the next broadcast or assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchReportsEachFoundDeviceOnce() {
        VBluetooth bt = VBluetooth.getInstance();
        bt.setActivity(activity);
        assertTrue(bt.checkAvailable());
        bt.searchBtDevices();
        // searchBtDevices is expected to start discovery on the adapter.
        assertTrue(adapter.isDiscovering());

        BluetoothDevice printer = device("Printer", "AA:BB:CC:00:00:01");
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED, null);
        broadcast(BluetoothDevice.ACTION_FOUND, printer);
        broadcast(BluetoothDevice.ACTION_FOUND, device("Scales", "AA:BB:CC:00:00:02"));
        // The printer is found a second time but must appear only once in the list.
        broadcast(BluetoothDevice.ACTION_FOUND, printer);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, null);

        // A single call after DISCOVERY_FINISHED carries every device as name;mac followed by |,
        // in the order found.
        assertEquals(Arrays.asList("Printer;AA:BB:CC:00:00:01|Scales;AA:BB:CC:00:00:02|"),
                NativeBluetooth.devices);
    }

    @Test
    public void connectionWritesAndReadsBytesUntilDisconnected() throws Exception {
        BluetoothDevice printer = device("Printer", "AA:BB:CC:00:00:01");
        // Robolectric hands out one socket for UUID connections and leaves its remote device
        // unset; a real socket knows the device it was made for.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        ReflectionHelpers.setField(socket, "mDevice", printer);
        ShadowBluetoothSocket link = shadowOf(socket);
        // Bytes written to the feeder are what the socket's input stream yields, that is, what the
        // remote device sends.
        link.getInputStreamFeeder().write(new byte[] {0x06, 0x10});

        VBluetooth bt = VBluetooth.getInstance();
        bt.setActivity(activity);
        assertTrue(bt.checkAvailable());
        assertTrue(bt.connect("AA:BB:CC:00:00:01"));
        assertTrue(bt.writeData(new byte[] {0x1B, 0x40, 0x0A}, 0));
        // flush() is called before the sink is read, so the three written bytes are there to read.
        assertTrue(bt.flush());
        byte[] sent = new byte[3];
        assertEquals(3, link.getOutputStreamSink().read(sent));
        assertArrayEquals(new byte[] {0x1B, 0x40, 0x0A}, sent);
        byte[] received = bt.readData(0);
        // readData returns a 512-byte buffer whatever arrives: the two fed bytes come first and
        // the rest stays zero, as the third byte shows.
        assertEquals(512, received.length);
        assertArrayEquals(new byte[] {0x06, 0x10, 0}, Arrays.copyOf(received, 3));

        bt.disconnect();
        assertFalse(bt.isConnected());
        // disconnect() is expected to turn the adapter off as well as end the link, and a write
        // afterwards must fail.
        assertFalse(adapter.isEnabled());
        assertFalse(bt.writeData(new byte[] {1}, 0));
    }

    @Test
    public void failedConnectionIsNotReportedAsConnected() throws Exception {
        BluetoothDevice printer = device("Printer", "AA:BB:CC:00:00:01");
        // A closed socket refuses to connect.
        printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close();
        VBluetooth bt = VBluetooth.getInstance();
        bt.setActivity(activity);
        assertTrue(bt.checkAvailable());
        assertFalse(bt.connect("AA:BB:CC:00:00:01"));
        assertFalse(bt.isConnected());
        assertFalse(bt.checkConnected());
    }

    @Test
    public void otherConnectionTypesConnectAndBadAddressDoesNot() throws Exception {
        VBluetooth bt = VBluetooth.getInstance();
        device("Printer", "AA:BB:CC:00:00:01");
        // Connection types 1 to 3 must each connect and report connected, and this test calls
        // neither setActivity nor checkAvailable first.
        for (int type = 1; type <= 3; type++) {
            bt.setTypeConnection(type);
            assertTrue("type " + type, bt.connect("AA:BB:CC:00:00:01"));
            assertTrue(bt.isConnected());
        }
        // An address that is not a valid MAC makes connect() return false rather than throw.
        assertFalse(bt.connect("not-a-mac"));
    }
}
