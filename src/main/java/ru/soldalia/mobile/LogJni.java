/*
 * Sends log messages to native log functions once SystemJni reports the native side ready, and to
 * android.util.Log before that. The native variants take a single string, so the tag is folded
 * into it.
 */
package ru.soldalia.mobile;

import android.util.Log;

public final class LogJni {
    private static native void _logDebug(String msg);

    private static native void _logInfo(String msg);

    private static native void _logWarn(String msg);

    private static native void _logErr(String msg);

    /**
     * When the native side is ready, tag "Net" and message "down" become "[Net] down".
     */
    public static void e(String tag, String message) {
        if (SystemJni.isJniReady())
            _logErr("[" + tag + "] " + message);
        else
            Log.e(tag, message);
    }

    public static void w(String tag, String message) {
        if (SystemJni.isJniReady())
            _logWarn("[" + tag + "] " + message);
        else
            Log.w(tag, message);
    }

    public static void i(String tag, String message) {
        if (SystemJni.isJniReady())
            _logInfo("[" + tag + "] " + message);
        else
            Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        if (SystemJni.isJniReady())
            _logDebug("[" + tag + "] " + message);
        else
            Log.d(tag, message);
    }

}
