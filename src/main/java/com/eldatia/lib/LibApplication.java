package com.eldatia.lib;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

/**
 * Application base class; its static context is exposed through getAppContext for code without a
 * Context of its own.
 */
public class LibApplication extends MultiDexApplication {
    static Context appContext;

    /**
     * The application context, which EldaTia's constructor sets when the library is created.
     */
    public static Context getAppContext() {
        return  appContext;
    }


}
