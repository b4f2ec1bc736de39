/*
 * Checks fingerprint authentication against Robolectric's fingerprint shadow, with the scanner's
 * native callbacks replaced by recorders so each outcome can be read back as a string. Setup
 * starts the host app, grants the fingerprint permission and gives detected hardware one enrolled
 * finger. Each test then changes that state, calls authenticate, and drives the shadow sensor to
 * succeed or fail. The recorded call list is static and shared by all tests, so setup clears it
 * before anything else runs.
 */
package ru.soldalia.mobile.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.List;

import ru.soldalia.mobile.QtHost;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FingerprintScannerTest.NativeAuth.class)
public class FingerprintScannerTest {
    /** Plays the native side of FingerprintScanner: records what reaches it. */
    @Implements(FingerprintScanner.class)
    public static class NativeAuth {
        /**
         * Static, so it outlives each test instance. Entries keep the order in which the scanner
         * called back, and an error entry carries its text after the word "error".
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void authenticationSucceeded() {
            calls.add("succeeded");
        }

        @Implementation
        protected static void authenticationFailed() {
            calls.add("failed");
        }

        @Implementation
        protected static void authenticationError(String error) {
            calls.add("error " + error);
        }
    }

    private ShadowFingerprintManager sensor;

    @Before
    public void startAppWithEnrolledFinger() {
        NativeAuth.calls.clear();
        QtHost.start(QtHost.launchParameters("Core"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // Shadow.extract returns the Robolectric shadow behind the real system service, so the
        // test can set the hardware and enrollment state that isAvailable reads.
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    @Test
    public void enrolledFingerSucceeds() {
        assertTrue(FingerprintScanner.isAvailable());
        FingerprintScanner.authenticate();
        sensor.authenticationSucceeds();
        // Exactly one entry is expected: a success must not also produce a failure or error call.
        assertEquals(List.of("succeeded"), NativeAuth.calls);
    }

    @Test
    public void unknownFingerFailsAndCancelEndsTheScan() {
        FingerprintScanner.authenticate();
        sensor.authenticationFails();
        FingerprintScanner.cancel();
        assertEquals(List.of("failed"), NativeAuth.calls);
        // After cancel the shadow is expected to hold no pending authentication, so asking it to
        // succeed must throw instead of reaching the recorder.
        assertThrows(IllegalStateException.class, sensor::authenticationSucceeds);
    }

    @Test
    public void unavailableWithoutEnrolledFingerOrPermission() {
        sensor.setHasEnrolledFingerprints(false);
        assertFalse(FingerprintScanner.isAvailable());
        // Re-enrolls a finger so that the second false result can only come from the denied
        // permission.
        sensor.setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.USE_FINGERPRINT);
        assertFalse(FingerprintScanner.isAvailable());
    }
}
