/*
 * Static entry points let native code start and stop periodic UHF tag searches and receive each
 * found tag as JSON. The first request lazily builds one UhfReadScanner on the application context
 * from JniContextWrapper. It also registers a listener that logs when a search starts and finishes
 * and forwards each tag id to a native callback. cancel works only after that first successful
 * request.
 */
package ru.soldalia.mobile.rfid;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ru.soldalia.mobile.JniContextWrapper;
import ru.soldalia.mobile.LogJni;
import ru.soldalia.mobile.rfid.uhf.UhfReadScanner;
import ru.soldalia.mobile.rfid.uhf.interfaces.OnSearchEventListener;

public class RfidScanner {
    public static final String LOG_TAG = RfidScanner.class.getSimpleName();

    private static RfidScanner mInstance = null;
    private static boolean mIsInited = false;

    private static UhfReadScanner mUhfReadScanner = null;

    private RfidScanner() {
    }

    public static RfidScanner getInstance() {
        if (mInstance == null) {
            mInstance = new RfidScanner();
        }
        return mInstance;
    }

    private static Context context() {
        return JniContextWrapper.getApplicationContext();
    }

    /**
     * period is the timer interval in milliseconds. Returns false only if initialization fails; a
     * request made while a search is running is logged and returns true without changing the
     * period.
     */
    public static boolean request(int period) {
        if(!init()) {
            return false;
        }
        if(mUhfReadScanner.isSearching()){
            LogJni.w(LOG_TAG, "Search is already running");
            return true;
        }

        mUhfReadScanner.requestSearchRFIDTags(period);
        return true;
    }

    public static boolean cancel() {
        if (!mIsInited) {
            return false;
        }

        mUhfReadScanner.cancelSearchRFIDTags();
        return true;
    }

    public static boolean isAvailable() {
        // A null context gives false before the device is queried.
        return context() != null && UhfReadScanner.isAvailable(context());
    }

    /**
     * mIsInited is set only at the end, so a failed attempt is tried again on the next request.
     */
    private static boolean init() {
        if (mIsInited) {
            return true;
        }

        if (context() == null) {
            LogJni.e(LOG_TAG, "\u0421ontext not initialized.");
            return false;
        }

        mUhfReadScanner = new UhfReadScanner(context());
        mUhfReadScanner.setOnSearchEventListener(new OnSearchEventListener<String>() {
            @Override
            public void onSearchStarted() {
                LogJni.i(LOG_TAG, "Scanning started");
            }

            @Override
            public void onNewItemFound(String item) {
                try {
                    // Each tag becomes a one-field object, for example "E200" gives {"id":"E200"};
                    // if a JSONException occurs, the stack trace is printed and that tag is
                    // dropped.
                    JSONObject jsonTag = new JSONObject();
                    jsonTag.put("id", item);
                    LogJni.d(LOG_TAG, "FOUND NEW TAG: " + jsonTag.toString());
                    jni_onNewTagFound(jsonTag.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSearchFinished() {
                LogJni.i(LOG_TAG, "Scanning finished");
            }

        });
        mIsInited = true;
        return true;
    }

    private static native void jni_onNewTagFound(String jsonTag);
}
