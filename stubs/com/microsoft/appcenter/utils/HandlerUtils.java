// Stand-in for App Center's HandlerUtils: runs a task on the main thread, at once when already there.
package com.microsoft.appcenter.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {
    public static void runOnUiThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
