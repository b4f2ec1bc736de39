/*
 * Crash reporting backed by App Center. initialize registers the custom attachment listener, then
 * starts the SDK with its analytics and crashes services. setupNativeCrashesListener gives the
 * SDK's minidump directory to a native exception handler.
 */
package ru.soldalia.mobile.crashreport;

import android.app.Application;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

public class AppCenterInitializer implements CrashReportInitializer {

    private static final String appId = "YOUR_APPCENTER_APP_ID";

    @Override
    public void initialize(Application application) {
        Crashes.setListener(new CustomCrashesListener());
        AppCenter.start(application, appId, Analytics.class, Crashes.class);
    }

    @Override
    public void setupNativeCrashesListener() {
        // get() waits for the SDK's asynchronous result, so this works only after initialize has
        // started the SDK.
        String someDir = Crashes.getMinidumpDirectory().get();
        setupNativeExceptionHandler(someDir);
    }

    private native static void setupNativeExceptionHandler(String someDir);
}
