/*
 * Checks RFID reading. A UhfReaderStandIn is registered under the reader service name through
 * Robolectric's service manager. request then starts repeated reading passes whose tags reach
 * native code as JSON strings, and cancel stops them. The second test marks the service
 * unavailable and expects isAvailable to say so.
 */
package ru.soldalia.mobile.rfid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velderel.uhf.IUhfAdapter;
import com.velderel.uhf.UhfAdapter;
import com.velderel.uhf.UhfReaderStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

import ru.soldalia.mobile.JniContextWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RfidScannerTest.NativeSide.class)
public class RfidScannerTest {
    /** Plays the native side: records what RfidScanner sends to jni_onNewTagFound. */
    @Implements(RfidScanner.class)
    public static class NativeSide {
        /**
         * Copy-on-write because reading passes add to the list while the test thread polls its
         * size.
         */
        static final List<String> sent = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void jni_onNewTagFound(String jsonTag) {
            sent.add(jsonTag);
        }
    }

    @Test
    public void requestSendsEveryTagReadUntilCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new JniContextWrapper(app, app, null);
        // The second tag is in the field twice, so each pass reads it twice.
        ShadowServiceManager.addBinderService(UhfAdapter.SERVICE_NAME, IUhfAdapter.class,
                new UhfReaderStandIn(app, "C13000E28011700000020F3A", "C23000E28011700000020B77", "C23000E28011700000020B77"));
        assertTrue(RfidScanner.isAvailable());

        assertTrue(RfidScanner.request(50));
        // Waits at most 100 rounds of 50 ms, until two full passes of three reads each have been
        // sent.
        for (int i = 0; i < 100 && NativeSide.sent.size() < 6; i++) {
            Thread.sleep(50);
        }
        assertTrue(RfidScanner.cancel());
        List<String> sent = new ArrayList<>(NativeSide.sent);
        assertEquals(Arrays.asList("{\"id\":\"3000E28011700000020F3A\"}", "{\"id\":\"3000E28011700000020B77\"}",
                "{\"id\":\"3000E28011700000020B77\"}"), sent.subList(0, 3));
        // The second pass must repeat the first exactly.
        assertEquals(sent.subList(0, 3), sent.subList(3, 6));

        // A 100 ms pause lets any pass already under way finish. The count must then stay the same
        // over the next 300 ms.
        Thread.sleep(100);
        int afterCancel = NativeSide.sent.size();
        Thread.sleep(300);
        assertEquals(afterCancel, NativeSide.sent.size());
    }

    @Test
    public void unavailableWithoutReaderService() {
        Application app = RuntimeEnvironment.getApplication();
        new JniContextWrapper(app, app, null);
        ShadowServiceManager.setServiceAvailability(UhfAdapter.SERVICE_NAME, false);
        assertFalse(RfidScanner.isAvailable());
    }
}
