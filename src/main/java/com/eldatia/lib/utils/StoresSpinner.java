/*
 * Store spinner that, when the user lifts a finger on it, reloads the store list only if the
 * AppState position is 50 meters or more from where the last reload happened. A reload runs
 * loadStores on a new thread, which updates distances in Realm and fills AppState.pendingItems,
 * then hands over to refreshAdapter on the UI thread to rebuild the adapter and open the dropdown.
 * Messages 224 and 225 go to MainActivityIR.mainHandler along the way whenever that handler
 * exists.
 */
package com.eldatia.lib.utils;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.widget.SearchAdapter;
import com.microsoft.appcenter.utils.HandlerUtils;

import io.realm.Realm;

public class StoresSpinner extends com.eldatia.lib.widget.SearchableSpinner implements Parcelable {

    public StoresSpinner(Context context) {
        super(context);
    }

    public StoresSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoresSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run on the UI thread. It rebuilds the adapter from AppState.pendingItems, restores
     * selection AppState.rightOffset and posts 225. Then it opens the dropdown with a copy of the
     * original event, and recycles that copy.
     */
    private void refreshAdapter(Context ctx, View v, MotionEvent event) {
        final SearchAdapter adapter = new SearchAdapter(ctx,
                R.layout.spinner_item_small_ir, AppState.pendingItems);
        adapter.setDropDownViewResource(R.layout.spinner_item_dropdown_ir);
        setAdapter(adapter);
        setSelection(AppState.rightOffset);
        Handler mainHandler = MainActivityIR.mainHandler;
        if (mainHandler != null) {
            Message msg = mainHandler.obtainMessage(225);
            msg.sendToTarget();
        }
        super.onTouch(v, event);
        event.recycle();
    }

    /**
     * Runs on the worker thread started by onTouch. It posts 224 first, then stores the new list
     * in AppState.pendingItems before queueing refreshAdapter, which reads that list later on the
     * UI thread.
     */
    private void loadStores(Context ctx, View v, MotionEvent event) {
        Handler mainHandler = MainActivityIR.mainHandler;
        if (mainHandler != null) {
            Message msg = mainHandler.obtainMessage(224);
            msg.sendToTarget();
        }
        // load another stores
        Realm loc_realm = RealmQueries.openRealm(
                RealmQueries.buildRealmConfiguration(ctx));
        try {
            RealmQueries.updateLocationDistances(loc_realm);
            AppState.pendingItems = RealmQueries.buildItemList(loc_realm);
            HandlerUtils.runOnUiThread(() -> refreshAdapter(ctx, v, event));
        } finally {
            // Closed in finally on the same worker thread that opened it, even if the distance
            // update or list building throws.
            loc_realm.close();
        }
    }

    /**
     * Position of the last reload. Both start at 0, so the first lift reloads unless the device is
     * within 50 meters of latitude 0, longitude 0.
     */
    float lastTouchLat = 0;
    float lastTouchLon = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // distanceBetween writes the distance into res[0].
                float[] res = {0};
                // AppState.latitude and longitude hold the position written by
                // LocationServiceIR. The distance is in meters.
                Location.distanceBetween(AppState.latitude, AppState.longitude,
                        lastTouchLat, lastTouchLon, res);
                // reload every 50 meters
                if (res[0] < 50) {
                    Handler mainHandler = MainActivityIR.mainHandler;
                    if (mainHandler != null) {
                        Message msg = mainHandler.obtainMessage(225);
                        msg.sendToTarget();
                    }
                    // Nearby case: post 225 and let the parent class open the dropdown with the
                    // current adapter.
                    return super.onTouch(v, event);
                }
                // The reload position is recorded before loading starts, so a second lift within
                // 50 meters during loading does not start another reload.
                lastTouchLat = AppState.latitude;
                lastTouchLon = AppState.longitude;
                final Context ctx = getContext();
                // The copy outlives this call because the worker thread and the UI callback use it
                // after the original event has been handed back; refreshAdapter recycles it.
                final MotionEvent eventCopy = MotionEvent.obtain(event);
                new Thread(() -> loadStores(ctx, v, eventCopy)).start();
                break;
        }
        // Every action is consumed here; only ACTION_UP reaches the parent class, either directly
        // or later through refreshAdapter.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }
}
