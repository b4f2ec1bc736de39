package com.eldatia.lib.nativeClasses;

public class ConstsNative {

    /**
     * Only one of these two URLs is used, picked by devMode in getAuthUrl.
     */
    private static String prodAuthUrl = "https://auth.imaging.example/getuserservices";
    private static String devAuthUrl = "https://dev-auth.imaging.example/getuserservices";

    private static Boolean devMode = false;

    public static String getAuthUrl() {
        if (devMode) {
            return devAuthUrl;
        } else {
            return prodAuthUrl;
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
