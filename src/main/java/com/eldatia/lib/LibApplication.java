package com.eldatia.lib;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

/**
 * Application base class; its static context is exposed through getAppContext for code without a
 * Context of its own.
 */
public class LibApplication extends MultiDexApplication {
    private static Context appContext;

    /**
     * Returns null until appContext has been assigned, because no code in this class assigns it.
     */
    public static Context getAppContext() {
        return  appContext;
    }


}
