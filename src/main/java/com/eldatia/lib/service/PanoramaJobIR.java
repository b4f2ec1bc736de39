/*
 * Background job, queued under job id 1002, that opens the Realm database, loads preferences and
 * processes pending images, then closes the database. Exceptions from that work are logged with
 * their message, not rethrown. A static flag makes a run that starts while another is in progress
 * return at once.
 */
package com.eldatia.lib.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.util.AppLog;

import io.realm.Realm;

public class PanoramaJobIR extends JobIntentService {
    static boolean running;

    public static void enqueue(Context context) {
        enqueueWork(context, PanoramaJobIR.class, 1002,
                new Intent(context, PanoramaJobIR.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The flag is set here and cleared in the outer finally, so it is reset on every exit
        // path.
        if (running) return;
        running = true;
        try {
            Realm myRealm = RealmQueries.openRealm(
                    RealmQueries.buildRealmConfiguration(this));
            // If openRealm yields null, nothing is processed and the job just ends.
            if (myRealm == null) return;
            try {
                RealmQueries.loadPreferences(this);
                RealmQueries.processPendingImages(this, myRealm);
            } catch (Exception e) {
                AppLog.error("PanoramaServiceLog", "Exception: " + e.getMessage());
            } finally {
                // Closed on the worker thread that opened it, whether or not processing threw.
                myRealm.close();
            }
        } finally {
            running = false;
        }
    }
}
