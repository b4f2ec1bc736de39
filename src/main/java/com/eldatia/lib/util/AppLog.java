/*
 * Logging and analytics helpers: log lines go to Android's Log with a tag built from AppState
 * credentials, and events go to App Center Analytics.
 */
package com.eldatia.lib.util;

import android.util.Log;

import com.eldatia.lib.download.AppState;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.analytics.EventProperties;

public class AppLog {

    private static String logTag() {
        // Uses apiKey when it is non-null and non-empty, otherwise login, so an empty apiKey falls
        // back to login in the tag.
        return "IR#" + ((AppState.apiKey != null && AppState.apiKey.length() > 0) ? AppState.apiKey : AppState.login);
    }

    public static void trackEvent(String eventName) {
        EventProperties properties = new EventProperties();
        properties.set("VERSION_NAME", "1.110")
                .set("VERSION_CODE", 938L)
                .set("INNER_CODE", 3L);

        // The event name is prefixed with the same fixed version text that is set in the
        // properties.
        Analytics.trackEvent("1.110 - 938 - 3 " + eventName, properties);
    }

    public static void error(String tag, String text) {
        Log.e(logTag(), tag + ": " + text);
    }

    public static void info(String tag, String text) {
        Log.i(logTag(), tag + ": " + text);
    }

    public static void debug(String text) {
        Log.d(logTag(), text);
    }

    public static void debug(String tag, String text) {
        Log.d(logTag(), tag + ": " + text);
    }

}
