/*
 * Handles the background location alarm broadcast by asking a LocationRequestExecutor for one
 * background location over LocationRequestExecutor.PROVIDER_LIST, delivered on the current
 * thread's looper.
 */
package ru.soldalia.mobile.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

public class LocationRequestReceiver extends BroadcastReceiver {
    private LocationRequestExecutor m_requestExecutor;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(LocationService.LOG_TAG, "Location background request alarm triggered");

        // The executor is built from the first received context and then reused for later
        // broadcasts that reach this same receiver instance.
        if (m_requestExecutor == null) {
            m_requestExecutor = new LocationRequestExecutor(context);
        }

        m_requestExecutor.backgroundSingleRequest(LocationRequestExecutor.PROVIDER_LIST, Looper.myLooper());
    }

}
