package ru.soldalia.mobile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Native side's receiver: STMobile registers it for battery changes and hands results of the
 * activities started for native code back through it; the update service gives it its context.
 */
public class Native extends BroadcastReceiver {
    /**
     * One instance, shared by STMobile and the update service; instance() always returns this one.
     */
    private static final Native m_instance = new Native();
    /**
     * Volatile, so a value set from native code is seen on every thread; it defaults to enabled.
     */
    private static volatile boolean m_systemSoundEnabled = true;
    /** The camera last handed to native code; STMobile passes its picture results back here. */
    private static VCamera m_camera = null;

    private Context m_context = null;

    public static Native instance() {
        return m_instance;
    }

    public void setContext(Context context) {
        // Replaces any earlier context, so the instance keeps only the one it was given last.
        m_context = context;
    }

    /**
     * Set from native code.
     */
    public static void setSystemSoundEnabled(boolean enabled) {
        m_systemSoundEnabled = enabled;
    }

    public static boolean isSystemSoundEnabled() {
        return m_systemSoundEnabled;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // A missing extra arrives as -1; level and scale go to native code raw, e.g. 45 of
            // 100.
            batteryChanged(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1),
                    intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
        }
    }

    static void setCamera(VCamera camera) {
        m_camera = camera;
    }

    public static void cameraActivityCompleted(int resultCode) {
        // Results that arrive before any camera is set are dropped.
        if (m_camera != null) {
            m_camera.activityCompleted(resultCode);
        }
    }

    public static native void batteryChanged(int level, int scale);
    public static native void intentActivityCompleted(Activity activity, int resultCode, Intent data);
}
