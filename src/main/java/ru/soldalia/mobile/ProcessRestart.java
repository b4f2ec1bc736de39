/*
 * Restarts the app through a process exit. restart launches this activity in a new task with the
 * next intent stored as an extra, finishes the caller if it is an Activity, and exits with code 2.
 * onCreate then starts the stored intent, finishes and exits with code 0.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This activity kills current process with System.exit(..)
 * Result code is '2'
 */
public class ProcessRestart extends Activity {

    private static final String KEY_RESTART_INTENT = "restart_intent";

    /** result code */
    private static final int RESTART_EXIT_CODE = 2;

    private static final String TAG = ProcessRestart.class.getSimpleName();

    public static void restart(Context context, Intent nextIntent) {
        Intent intent = new Intent(context, ProcessRestart.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_RESTART_INTENT, nextIntent);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogJni.e(TAG, e.toString());
        }
        // The exit below happens even when startActivity failed above, so a failed launch still
        // ends the process.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        System.exit(RESTART_EXIT_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent().getParcelableExtra(KEY_RESTART_INTENT);
        startActivity(intent);
        finish();
        System.exit(0);
    }

}
