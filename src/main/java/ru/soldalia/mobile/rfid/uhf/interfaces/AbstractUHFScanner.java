/*
 * Shared base for UHF tag scanners. It opens the device's UHF manager and keeps the ISO1800_6C
 * handle and a Timer for subclasses. It relays search events to one OnSearchEventListener and
 * tracks whether a search is running. Subclasses call searchStarted, newItemFound and
 * searchFinished, and the running flag changes only when the listener call returns normally.
 */
package ru.soldalia.mobile.rfid.uhf.interfaces;

import android.content.Context;
import android.util.Log;

import com.velderel.uhf.UhfAdapter;
import com.velderel.uhf.UhfManager;
import com.velderel.uhf.tech.ISO1800_6C;

import java.util.Timer;

/**
 * Implement base function use Scanning RFID.
 * @param <T> Return data is arrived from RFID scanner
 */
abstract public class AbstractUHFScanner<T> {

    protected UhfManager mUhfManager;
    protected ISO1800_6C mUhfISO6c;

    protected Context mContext;
    private boolean mIsSearchStarted = false;
    private OnSearchEventListener mListener;

    protected Timer mTimer;

    /**
     * The manager is opened here, so constructing a scanner touches the hardware; when the adapter
     * returns a null manager, which isAvailable reports as false, open throws.
     */
    public AbstractUHFScanner(Context context) {
        mContext = context;
        mUhfManager = UhfAdapter.getUhfManager(context);
        mUhfManager.open();
        mUhfISO6c = mUhfManager.getISO1800_6C();
        mTimer = new Timer();
    }

    public boolean isSearching() {
        return mIsSearchStarted;
    }

    public abstract void requestSearchRFIDTags(int period);

    public abstract void cancelSearchRFIDTags();

    protected String logTag() {
        return this.getClass().getCanonicalName();
    }

    public void setOnSearchEventListener(OnSearchEventListener listener) {
        this.mListener = listener;
    }

    public static boolean isAvailable(Context context) {
        return UhfAdapter.getUhfManager(context) != null;
    }

    /**
     * A null listener, or a NullPointerException thrown inside it, is logged and leaves the flag
     * unchanged, so isSearching keeps its old value.
     */
    protected void searchStarted() {
        try {
            mListener.onSearchStarted();
            mIsSearchStarted = true;
        } catch (NullPointerException ex) {
            Log.e(logTag(), ex.toString());
            ex.printStackTrace();
        }
    }

    protected void searchFinished() {
        try {
            mListener.onSearchFinished();
            mIsSearchStarted = false;
        } catch (NullPointerException ex) {
            Log.e(logTag(), ex.toString());
            ex.printStackTrace();
        }
    }

    protected void newItemFound(T item) {
        try {
            mListener.onNewItemFound(item);
        } catch (NullPointerException ex) {
            Log.e(logTag(), ex.toString());
            ex.printStackTrace();
        }
    }

}
