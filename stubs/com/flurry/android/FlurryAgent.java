// Stand-in for Flurry's FlurryAgent (an analytics service; the served versions lack these calls):
// nothing is recorded or sent.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void setVersionName(String versionName) {
    }

    public static void init(Context context, String apiKey) {
    }

    public static void setContinueSessionMillis(long millis) {
    }

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }

    public static void setLocation(float latitude, float longitude) {
    }
}
