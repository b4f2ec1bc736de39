// Stand-in for the App Center SDK's entry point (a crash-reporting and analytics service): starts
// the local Crashes stand-in; nothing is sent anywhere.
package com.microsoft.appcenter;

import android.app.Application;

import com.microsoft.appcenter.crashes.Crashes;

public final class AppCenter {
    /**
     * Ignores appSecret and starts only Crashes, unlike App Center.
     */
    public static void start(Application application, String appSecret, Class<?>... services) {
        for (Class<?> service : services) {
            if (service == Crashes.class) {
                Crashes.start(application);
            }
        }
    }
}
