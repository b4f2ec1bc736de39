/*
 * Backend that starts no SDK: initialize does nothing, and setupNativeCrashesListener only
 * installs a native exception handler, which takes no directory argument.
 */
package ru.soldalia.mobile.crashreport;

import android.app.Application;

public class OnlyBreakPadInitializer implements CrashReportInitializer {
    @Override
    public void initialize(Application application) {}

    @Override
    public void setupNativeCrashesListener() {
        setupNativeExceptionHandler();
    }

    private static native void setupNativeExceptionHandler();
}
