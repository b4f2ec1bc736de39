/*
 * Broadcast receiver that, on each broadcast it receives, checks whether an active network is
 * connected and pushes that true or false value into a shared static subject.
 */
package com.eldatia.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class NetworkReceiver extends BroadcastReceiver {

    /**
     * A BehaviorSubject keeps the latest published value and replays it to each new subscriber.
     */
    private static Subject<Boolean> networkSubject = BehaviorSubject.create();

    public static void publishNetworkState(Context context) {
        networkSubject.onNext(queryConnectivity(context));
    }

    private static Boolean queryConnectivity(Context context) {
        final ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network counts as disconnected.
        if (networkInfo == null) // no active network
            return false;
        return networkInfo.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        publishNetworkState(context);
    }
}
