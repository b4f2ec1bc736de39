/*
 * Answers two location questions by reading Android secure settings through a static Activity that
 * must be assigned before use. If no activity is assigned, both checks log an error and return
 * false.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

public final class LocationJni
{
    /**
     * Public, and assigned from outside this class. It is used only to get the content resolver
     * for the settings reads.
     */
    public static Activity mainActivity = null;
    private static final String TAG = "LocationJni";

    public static boolean isAllowed()
    {
        if (mainActivity == null)
        {
            Log.e(TAG, "isAllowed: mainActivity not set");
            return false;
        }
        // The setting holds a comma-separated list of providers, and a substring test is applied
        // to it: "network,gps" gives true, "network" gives false.
        String allowedLocationProviders = Settings.Secure.getString(
                mainActivity.getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        // Settings.Secure.getString can return null when the setting is absent, which counts as
        // not allowed.
        return allowedLocationProviders != null && allowedLocationProviders.contains("gps");
    }

    public static boolean isEmulated()
    {
        if (mainActivity == null)
        {
            Log.e(TAG, "isAllowed: mainActivity not set");
            return false;
        }

        // A missing setting reads as the default 0. Only a stored value of exactly 1 reports mock
        // locations as allowed.
        final int setting = Settings.Secure.getInt(mainActivity.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0);
        if (setting == 1)
            return true;
        else
            return false;
    }
}
