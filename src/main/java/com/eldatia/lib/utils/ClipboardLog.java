/*
 * Debug output helpers: appendToClipboard grows a static text buffer on MainActivityIR and mirrors
 * all of it to the clipboard during a sync, and logDebug writes info-level logs unless network
 * checking is on.
 */
package com.eldatia.lib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.download.AppFlags;

public class ClipboardLog {
    public static void appendToClipboard(String msg) {
        try {
            // Outside a sync, or without a live activity, the message is dropped. Otherwise each
            // call replaces the clip with everything gathered so far, and any exception is
            // ignored.
            if (AppFlags.syncRunning && MainActivityIR.instance != null) {
                MainActivityIR.pendingExtra += msg + "\r\n";
                ((ClipboardManager) MainActivityIR.instance
                        .getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(
                                MainActivityIR.instance.getClass().getSimpleName(),
                                MainActivityIR.pendingExtra));
            }
        } catch (Exception e) {
        }
    }
    public static void logDebug(String TAG, String text) {
        if(!AppFlags.networkCheckEnabled) {
          Log.i(TAG, text);
        }
    }
}
