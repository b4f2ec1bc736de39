/*
 * Checks mock-location detection: which installed apps hold the mock-location permission without
 * being approved, whether the secure setting allows mock locations, how package and provider
 * broadcasts reach native callbacks, and how an encrypted approved list is decrypted. Native
 * callbacks are recorded by shared NativeSide shadows and read back with calls. Setup clears those
 * records and resets the static receiver flags before starting the host, so registration runs
 * again for each test.
 */
package ru.soldalia.mobile.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.soldalia.mobile.NativeSide.calls;

import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import ru.soldalia.mobile.GPSMockStatus;
import ru.soldalia.mobile.GpsApprovedList;
import ru.soldalia.mobile.NativeSide;
import ru.soldalia.mobile.QtHost;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeSide.LocationMockCheckNatives.class})
public class LocationMockCheckTest {
    // The permission the app scan filters on. An app without it, like the notes app below, is
    // never reported.
    private static final String MOCK = "android.permission.ACCESS_MOCK_LOCATION";

    @Before
    public void setUp() {
        NativeSide.clear();
        // Static flags survive from earlier tests in the same process. They are reset so that this
        // test's host start sees no receiver as already registered.
        ReflectionHelpers.setStaticField(LocationMockCheck.class, "m_packageReceiverRegistered", false);
        ReflectionHelpers.setStaticField(LocationMockCheck.class, "m_mockSettingReceiverRegistered", false);
        QtHost.start(QtHost.launchParameters("Core"));
    }

    private void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so idling it runs the receivers before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsMockAppsThatAreNotApprovedAndFollowsPackageChanges() {
        NativeSide.installApp("cn.sh.hct.hcttorch", MOCK);
        NativeSide.installApp("com.google.android.apps.maps", "android.permission.ACCESS_FINE_LOCATION", MOCK);
        NativeSide.installApp("org.example.notes", "android.permission.INTERNET");
        // The torch and maps apps hold the mock permission, yet the status is expected to stay
        // false, because both are expected to be on the default approved list. It turns true only
        // once an unlisted app is installed.
        assertFalse(new GPSMockStatus().getMockedStatus());
        NativeSide.installApp("com.fakegps.joystick", MOCK);
        assertTrue(new GPSMockStatus().getMockedStatus());
        // Native code sends the list under a header line, which the reader skips.
        String approved = "com.fakegps.*\n" + String.join("\n", GpsApprovedList.defaultApprovedList());
        // The first line of approved is a header, so com.fakegps.* is not applied and the joystick
        // app is still reported. Each reported name ends with a newline.
        assertEquals("com.fakegps.joystick\n", LocationMockCheck.permissionsAllowMockApps(approved));

        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.fake")));
        broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.fakegps.joystick")));
        // The first argument is expected to be the bare name after the package: scheme, for
        // example com.other.fake.
        assertEquals("com.other.fake", calls("LocationMockCheck.jni_onPackageAdded").get(0)[0]);
        assertEquals("com.fakegps.joystick", calls("LocationMockCheck.jni_onPackageRemoved").get(0)[0]);
    }

    @Test
    public void readsTheMockSettingAndTellsNativeOfProviderChanges() {
        assertFalse(LocationMockCheck.isSettingsAllowMock());
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 1);
        assertTrue(LocationMockCheck.isSettingsAllowMock());

        broadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        // One providers-changed broadcast is expected to give exactly one setting-changed call.
        assertEquals(1, calls("LocationMockCheck.jni_onAllowMockSettingChanged").size());
    }

    @Test
    public void decryptsWithTheSha256OfThePassphrase() throws Exception {
        byte[] iv = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] key = MessageDigest.getInstance("SHA-256").digest("secret".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal("com.fakegps.*\nru.rostel".getBytes(StandardCharsets.UTF_8));
        // The IV goes in front of the ciphertext before Base64 encoding. This is the layout
        // decrypt is expected to split apart again.
        byte[] all = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, all, 0, iv.length);
        System.arraycopy(body, 0, all, iv.length, body.length);
        String text = Base64.encodeToString(all, Base64.DEFAULT);

        assertEquals("com.fakegps.*\nru.rostel", LocationMockCheck.decrypt("secret", text));
        // A wrong passphrase hashes to a different key. Decrypt is expected to return an empty
        // string in that case rather than throw.
        assertEquals("", LocationMockCheck.decrypt("wrong", text));
    }
}
