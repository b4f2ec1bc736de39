/*
 * Opens a system settings screen chosen by name and, when the activity result comes back, tells
 * native code which screen was closed. The names "Location", "Development" and "InstalledApps" map
 * to a settings action and a request code; openSettings starts the screen for a result from the
 * main activity, and onActivityResult maps the request code back to its name for
 * jni_onSettingClosed.
 */
package ru.soldalia.mobile.location;

import android.content.Intent;

import ru.soldalia.mobile.JniContextWrapper;
import ru.soldalia.mobile.LogJni;

public class LocationSettings {
    private static final String TAG = "LocationSettings";

    // коды запросов для экранов настроек
    public static final int LOCATION_SOURCE_SETTINGS_REQUEST = 90;
    public static final int DEVELOPMENT_SETTINGS_REQUEST = 91;
    public static final int APPLICATIONS_SETTINGS_REQUEST = 92;

    /**
     * Any other name gives null, and a null settingName throws NullPointerException at equals,
     * which openSettings catches.
     */
    private static String intentCodeForSetting(String settingName) {
        if (settingName.equals("Location"))
            return android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        else if (settingName.equals("Development"))
            return android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS;
        else if (settingName.equals("InstalledApps"))
            return android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS;
        else
            return null;
    }

    /**
     * Unknown names get request code 0, which requestCodeToSetting maps to an empty name.
     */
    private static int requestCodeForSetting(String settingName) {
        if (settingName.equals("Location"))
            return LOCATION_SOURCE_SETTINGS_REQUEST;
        else if (settingName.equals("Development"))
            return DEVELOPMENT_SETTINGS_REQUEST;
        else if (settingName.equals("InstalledApps"))
            return APPLICATIONS_SETTINGS_REQUEST;
        else
            return 0;
    }

    /**
     * Reverse of requestCodeForSetting, e.g. 91 gives "Development"; any other code, including 0,
     * gives an empty string, which is still passed on to native code.
     */
    private static String requestCodeToSetting(int requestCode) {
        switch (requestCode) {
            case LOCATION_SOURCE_SETTINGS_REQUEST:
                return new String("Location");
            case DEVELOPMENT_SETTINGS_REQUEST:
                return new String("Development");
            case APPLICATIONS_SETTINGS_REQUEST:
                return new String("InstalledApps");
            default:
                return "";
        }
    }

    // открываем экран указанных настроек
    public static boolean openSettings(String settingName) {
        boolean result = true;
        // Any exception while building the intent or starting the activity is logged and reported
        // as false.
        try {
            Intent intent = new Intent(intentCodeForSetting(settingName));
            LogJni.i(TAG, "startActivityForResult: " + settingName);
            JniContextWrapper.getMainActivity().startActivityForResult(intent, requestCodeForSetting(settingName));
        } catch (Exception e) {
            LogJni.e(TAG, e.toString());
            result = false;
        }
        return result;
    }

    // Вызывается из Activity.onActivityResult().
    // Сообщаем нативному коду, какие настройки были закрыты.
    public static void onActivityResult(int requestCode) {
        String settingName = requestCodeToSetting(requestCode);
        LogJni.i(TAG, "onActivityResult: " + settingName);
        jni_onSettingClosed(settingName);
    }

    private static native void jni_onSettingClosed(String settingName);
}
