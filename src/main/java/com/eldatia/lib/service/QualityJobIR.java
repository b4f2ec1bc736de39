/*
 * Background job, queued under job id 1001, that loads preferences, opens the Realm database and
 * compresses pending photos, closing the database afterwards. Any exception, including one from
 * loading preferences or opening the database, is printed and swallowed. A static flag makes a run
 * that starts while another is in progress return at once.
 */
package com.eldatia.lib.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.eldatia.lib.model2.RealmQueries;

import io.realm.Realm;

public class QualityJobIR extends JobIntentService {
    static boolean running;

    public static void enqueue(Context context) {
        enqueueWork(context, QualityJobIR.class, 1001,
                new Intent(context, QualityJobIR.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (running) return;
        running = true;
        try {
            Log.i("mars", "QualityJobIR onHandleWork");
            // Unlike the panorama job, preferences are loaded before the database is opened.
            RealmQueries.loadPreferences(this);
            Realm myRealm = RealmQueries.openRealm(
                    RealmQueries.buildRealmConfiguration(this));
            // A null Realm skips compression but still logs the stop message and clears the flag.
            if (myRealm != null) {
                try {
                    RealmQueries.compressPendingPhotos(this, myRealm);
                } finally {
                    myRealm.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Log.i("mars", "QualityJobIR stops");
            // Cleared in finally so a failed run does not block later ones.
            running = false;
        }
    }
}
