// Stand-in for Qt's QtNative (the Qt runtime is a host, not rebuilt here): it knows the current
// Qt activity; the state and orientation calls go to the absent Qt runtime and do nothing here.
package org.qtproject.qt5.android;

import android.app.Activity;

public class QtNative {
    private static Activity s_activity;

    public static Activity activity() {
        return s_activity;
    }

    public static void setActivity(Activity activity) {
        s_activity = activity;
    }

    public static void setApplicationState(int state) {
    }

    public static void handleOrientationChanged(int newRotation, int nativeOrientation) {
    }
}
