/*
 * Static facade that picks one crash-reporting backend once, when the class is loaded, based on a
 * build flag. With the flag on, the App Center initializer is created by reflection from its class
 * name. If that fails, the exception is printed, mInitializer stays null and both methods do
 * nothing. With the flag off, only the native handler backend is used.
 */
package ru.soldalia.mobile.crashreport;

import android.app.Application;

import ru.soldalia.mobile.BuildConfig;

public class CrashReport {
    private static final CrashReportInitializer mInitializer;

    static {
        CrashReportInitializer initializer = null;
        if(BuildConfig.APPCENTER_CRASH_REPORT) {
            try {
                // The class is loaded from a string, so this text must match the class's package
                // and name exactly.
                Class<?> cls = Class.forName("ru.soldalia.mobile.crashreport.AppCenterInitializer");
                initializer = (CrashReportInitializer)cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            initializer = new OnlyBreakPadInitializer();
        }
        // The field is final, so it is assigned exactly once, even when creating the initializer
        // failed.
        mInitializer = initializer;
    }

    public static void initialize(Application application) {
        if(mInitializer != null)
            mInitializer.initialize(application);
    }


    public static void setupNativeCrashesListener() {
        if(mInitializer != null)
            mInitializer.setupNativeCrashesListener();

    }
}
