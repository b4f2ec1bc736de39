/*
 * Holds the base context, application, application context and main activity in static fields, so
 * static code such as DisplayJni can reach them without a reference.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class JniContextWrapper {
    /**
     * Each construction overwrites all four static fields; until an instance is constructed, every
     * getter returns null.
     */
    public JniContextWrapper(Context baseContext, Application application, Activity mainActivity){
        mBaseContext = baseContext;
        mApplicationContext = application.getApplicationContext();
        mApplication = application;
        mMainActivity = mainActivity;

    }
    public static Context getBaseContext() {
        return mBaseContext;
    }

    public static Context getApplicationContext() {
        return mApplicationContext;
    }

    public static Application getApplication() {
        return mApplication;
    }
    public static Activity getMainActivity() {
        return mMainActivity;
    }

    static Context mBaseContext;
    static Context mApplicationContext;
    static Application mApplication;
    static Activity mMainActivity;
}
