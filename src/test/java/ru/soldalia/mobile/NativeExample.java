/*
 * Calls the bridges once, in order, and prints their results instead of asserting. It starts
 * STMobile and marks native code ready, then calls the system, display, network, timer, file,
 * dialog and log bridges, idling the main looper where a call posts work there. NativeSide records
 * every call that reaches a shadowed native, and the record is printed at the end.
 */
package ru.soldalia.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.soldalia.mobile.utils.JsonFile;
import ru.soldalia.mobile.utils.TextFile;

/**
 * The README's example: once STMobile is up, calls the system bridges as the app's native half
 * would and prints what they return and what reached the native side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeSide.LogJniNatives.class, NativeSide.TimerJniNatives.class, NativeSide.SystemJniNatives.class})
public class NativeExample {
    @Test
    public void run() throws Exception {
        STMobile activity = QtHost.start(QtHost.launchParameters("Core")).get();
        QtHost.reportMemory(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Marks native code as ready so the calls that follow act as they would once the native
        // half has loaded, and so the first print shows the flag as set.
        SystemJni._setIsJniReady(true);

        print("SystemJni.isJniReady", SystemJni.isJniReady());
        print("SystemJni.context", SystemJni.context().getPackageName());
        print("SystemJni.androidSdkVersion", SystemJni.androidSdkVersion());
        print("SystemJni.elapsedRealtime", SystemJni.elapsedRealtime());
        SystemJni.requestPermissions(new String[] {Manifest.permission.READ_PHONE_STATE});
        // The answer is handed back under the request code SystemJni itself uses, so it reaches
        // SystemJni; whatever SystemJni passes on to its native shows in the final list as
        // permissionRequested.
        QtHost.answerPermissions(activity, SystemJni.getInstance().code(),
                new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_GRANTED});
        print("JniContextWrapper.getMainActivity", JniContextWrapper.getMainActivity().getLocalClassName());

        print("SysInfoJni.memInfo", SysInfoJni.memInfo());
        print("SysInfoJni.cpuInfo", SysInfoJni.cpuInfo());
        print("SysInfoJni.getCpuArch", SysInfoJni.getCpuArch());

        print("DisplayJni.displayMetrics", DisplayJni.displayMetrics());
        DisplayJni.keepDisplayOn(true);
        DisplayJni.setDisplayBrightness(0.5f);
        DisplayJni.setOrientation(2);
        // Idled so any window change the display calls post to the main thread has landed before
        // the flags, brightness and orientation are read back.
        shadowOf(Looper.getMainLooper()).idle();
        print("window flags / brightness / orientation", Integer.toHexString(activity.getWindow().getAttributes().flags)
                + " / " + activity.getWindow().getAttributes().screenBrightness + " / " + activity.getRequestedOrientation());

        print("NetworkJni.networkInfo", NetworkJni.networkInfo());
        print("VTypeConnection.networkInfo", new VTypeConnection().networkInfo());

        // The long is an opaque value that the shadowed _onTimeout records as it receives it; the
        // 300 ms sleep gives the 100 ms timer time to fire before the record is printed.
        TimerJni.start(100, 0x1234L);
        Thread.sleep(300);

        // Each file is written into the app's files folder and then read back, so the printed
        // value shows the round trip.
        File json = new File(activity.getFilesDir(), "example.json");
        JsonFile.writeJSONObject(json.getPath(), new JSONObject().put("visit", 7));
        print("JsonFile.readJSONObject", JsonFile.readJSONObject(json.getPath()));
        TextFile.write(new File(activity.getFilesDir(), "example.txt").getPath(), "hello");
        print("TextFile.read", TextFile.read(new File(activity.getFilesDir(), "example.txt").getPath()));

        ErrorDialogs.staticShowStandartErrorDialog("Example error");
        // Idled so the error dialog is actually shown before logging.
        shadowOf(Looper.getMainLooper()).idle();
        LogJni.i("Example", "done");

        System.out.println("Native side received:");
        // Each line reads name(arguments), in the order the natives were called.
        for (String call : NativeSide.all()) {
            System.out.println("  " + call);
        }
    }

    private static void print(String name, Object value) {
        System.out.println(name + " -> " + value);
    }
}
