/*
 * Tests the Java bridges that STMobile's native side calls (timer, permissions, network, JSON
 * files, logging, display, memory and error dialogs) against a Robolectric-hosted STMobile. Each
 * test starts the app through QtHost with the Core module and idles the main looper so startup
 * work settles. It then clears NativeSide's record, so assertions see only the calls the test
 * itself caused. The three NativeSide shadows in the Config take the JNI entry points and record
 * each native call as a string, read back through NativeSide.all().
 */
package ru.soldalia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.WindowManager;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ru.soldalia.mobile.utils.JsonFile;
import ru.soldalia.mobile.utils.TextFile;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeSide.LogJniNatives.class, NativeSide.TimerJniNatives.class, NativeSide.SystemJniNatives.class})
public class SystemBridgesTest {
    private STMobile activity;

    @Before
    public void startApp() {
        // QtHost.start grants storage, camera and location permissions, binds UpdateService and
        // installs the loader that passes these parameters to setup; get() returns the activity
        // once setup has taken it through creation and resume.
        activity = QtHost.start(QtHost.launchParameters("Core")).get();
        // Drains tasks posted during startup before the record is cleared, so none of them lands
        // in a test's assertions.
        shadowOf(Looper.getMainLooper()).idle();
        NativeSide.clear();
    }

    @After
    public void nativeSideGone() {
        // The logging test sets this static flag; resetting it keeps the next test's early log
        // calls on the Java side.
        SystemJni._setIsJniReady(false);
    }

    @Test
    public void timerFiresOnceWithItsPointer() throws Exception {
        // A 50 ms timer carrying native pointer 42; the 400 ms sleep spans eight such periods, so
        // a single recorded entry shows the timer fires once rather than repeating.
        TimerJni.start(50, 42L);
        Thread.sleep(400);
        assertEquals("[_onTimeout(42)]", NativeSide.all().toString());
    }

    @Test
    public void permissionRequestAnsweredGrantedThenDenied() {
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        SystemJni.requestPermissions(phone);
        SystemJni.requestPermissions(phone); // dropped while the first is pending
        // 1000 is the request code SystemJni uses, and each answer below must carry it to be
        // routed back.
        assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The answer goes through dispatchRequestPermissionsResult as the system would deliver it,
        // which ends the pending request so the next request goes through.
        QtHost.answerPermissions(activity, 1000, phone, new int[] {PackageManager.PERMISSION_GRANTED});
        SystemJni.requestPermissions(phone);
        QtHost.answerPermissions(activity, 1000, phone, new int[] {PackageManager.PERMISSION_DENIED});
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the record shows one native
        // callback per answered request, in order.
        assertEquals("[permissionRequested([android.permission.READ_PHONE_STATE], [0]), "
                + "permissionRequested([android.permission.READ_PHONE_STATE], [-1])]", NativeSide.all().toString());
    }

    @Test
    public void networkInfoWithAndWithoutConnection() throws Exception {
        // The first report relies on Robolectric's default active network being a connected mobile
        // one.
        JSONObject up = new JSONObject(NetworkJni.networkInfo());
        assertTrue(up.getBoolean("isConnected"));
        assertEquals("MOBILE", up.getString("type"));
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network every flag is false and the type is an empty string.
        assertEquals("{\"isAvailable\":false,\"isConnected\":false,\"type\":\"\",\"isHighSpeed\":false}", NetworkJni.networkInfo());
        // VTypeConnection must give the same JSON as the static bridge for the same network state.
        assertEquals(NetworkJni.networkInfo(), new VTypeConnection().networkInfo());
    }

    @Test
    public void jsonFileWrittenThenReadBack() throws Exception {
        String path = new File(activity.getFilesDir(), "visit.json").getPath();
        assertTrue(JsonFile.writeJSONObject(path, new JSONObject().put("store", "S1").put("photos", 3)));
        JSONObject read = JsonFile.readJSONObject(path);
        assertEquals("S1", read.getString("store"));
        assertEquals(3, read.getInt("photos"));
        // A missing file gives null from JsonFile and an empty string from TextFile rather than an
        // exception.
        assertNull(JsonFile.readJSONObject(path + ".missing"));
        assertEquals("", TextFile.read(path + ".missing"));
    }

    @Test
    public void logGoesToNativeOnlyOnceJniIsReady() {
        // Before JNI is ready the warning goes to android.util.Log, which ShadowLog captures.
        LogJni.w("Test", "early");
        SystemJni._setIsJniReady(true);
        LogJni.e("Test", "late");
        assertEquals("early", ShadowLog.getLogsForTag("Test").get(0).msg);
        // Once ready, errors reach native as _logErr with the tag in brackets before the text, and
        // the earlier warning was not forwarded.
        assertEquals("[_logErr([Test] late)]", NativeSide.all().toString());
    }

    @Test
    public void displayAndSystemFactsFromTheDevice() throws Exception {
        // reportMemory fills ActivityManager's memory info from this JVM's figures, so totalMem
        // equals maxMemory.
        QtHost.reportMemory(activity);
        JSONObject mem = new JSONObject(SysInfoJni.memInfo());
        assertEquals(Runtime.getRuntime().maxMemory(), mem.getLong("totalMem"));
        JSONObject metrics = new JSONObject(DisplayJni.displayMetrics());
        // Display metrics come back as JSON strings, hence the String.valueOf comparison.
        assertEquals(String.valueOf(activity.getResources().getDisplayMetrics().widthPixels), metrics.getString("widthPixels"));

        DisplayJni.keepDisplayOn(true);
        DisplayJni.setOrientation(1);
        // The display calls post their work to the main thread, so the looper is idled before the
        // window flags and orientation are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        DisplayJni.keepDisplayOn(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void errorDialogShowsTheMessage() {
        ErrorDialogs.staticShowStandartErrorDialog("Printer not found");
        // The dialog is posted to the main looper; the test then searches every shown dialog for
        // an AlertDialog with this message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog
                && "Printer not found".equals(shadowOf((AlertDialog) dialog).getMessage())));
    }
}
