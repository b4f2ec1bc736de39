package com.eldatia.lib.nativeClasses;

public class ConstsNative {

    /**
     * Only one of these two URLs is used, picked by devMode in getAuthUrl. The settings
     * "eldatia.auth.url" and "eldatia.auth.dev.url" replace them (tests point them at this machine).
     */
    private static String prodAuthUrl = "https://auth.imaging.example/getuserservices";
    private static String devAuthUrl = "https://dev-auth.imaging.example/getuserservices";

    private static Boolean devMode = false;

    public static String getAuthUrl() {
        if (devMode) {
            return System.getProperty("eldatia.auth.dev.url", devAuthUrl);
        } else {
            return System.getProperty("eldatia.auth.url", prodAuthUrl);
        }
    }

    public static void setDevMode(boolean value) {
        devMode = value;
    }

    public static Boolean getDevMode() {
        return devMode;
    }

    /**
     * Loads both native libraries before every call. Repeated loads of an already loaded library
     * are ignored by the runtime.
     */
    public static String loadGuestToken() {

        // the native libraries have to be loaded before the native call
        System.loadLibrary("opencv_java3");
        System.loadLibrary("native-lib");

        return constGuestToken();
    }

    private static native String constGuestToken();
}
