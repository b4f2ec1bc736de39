/*
 * Activity that a notification opens through createPendingIntent. It cancels the notification
 * whose id came in the extras and then closes itself at once. createPendingIntent stores the id
 * and an accepted flag in the intent; onCreate reads both back, and the flag chooses between a
 * plain finish and closing the whole task.
 */
package com.eldatia.lib.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class NotificationActivity extends Activity {

    public static PendingIntent createPendingIntent(
            int notif_id, Context ctx) {

        Intent intent = new Intent(ctx, NotificationActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the activity as the root of a fresh task,
        // clearing any activities already in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bindle = new Bundle();
        bindle.putBoolean("isAcceptedNotification", true);
        bindle.putInt("NOTIFICATION_ID_INTELIJENCERETAIL", notif_id);
        intent.putExtras(bindle);
        // With the notification id as request code and FLAG_CANCEL_CURRENT, each new PendingIntent
        // cancels only the previous one for the same id. Intents for other ids stay valid.
        return PendingIntent.getActivity(ctx, notif_id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager nm = (NotificationManager)
                getSystemService(Activity.NOTIFICATION_SERVICE);
        // A missing id reads as -1, which is then passed to cancel.
        int notif_id = getIntent().getIntExtra("NOTIFICATION_ID_INTELIJENCERETAIL", -1);
        nm.cancel(notif_id);
        Bundle bindle = getIntent().getExtras();
        boolean isAcceptedNotification = bindle.getBoolean("isAcceptedNotification");
        // Intents from createPendingIntent always carry true, so they end in finish(); the other
        // branches only run for intents without the flag. finishAndRemoveTask needs API 21, so
        // older devices use finishAffinity.
        if (isAcceptedNotification) {
            finish();
        } else if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        } else {
            finishAffinity();
        }
    }
}
