/*
 * Posts a plain notification for a message, with a fixed title. Each call uses a new number from a
 * static counter as the notification id, request code and sort key, so notifications pile up
 * instead of replacing one another.
 */
package ru.soldalia.mobile;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

public class PushService
{
    private static final String TAG = "PushService";
    /**
     * Starts at 0 and grows by one per notification for as long as the process lives.
     */
    private static long notificationsNumber = 0;

    public static void sendNotification(String message, FirebaseMessagingService firebaseMessagingService)
    {
        // Reopens STMobile with CLEAR_TOP. The intent carries no "NotificationId" extra, so
        // NotificationServiceJni.checkClickNotification ignores taps on these notifications.
        Intent intent = new Intent(firebaseMessagingService, STMobile.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each notification uses its own request code, so its one-shot PendingIntent
        // is not shared with the other notifications.
        PendingIntent pendingIntent = PendingIntent.getActivity(firebaseMessagingService, (int)notificationsNumber,
                intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(firebaseMessagingService)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("Мобильная Торговля")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setSortKey(String.valueOf(notificationsNumber));

        NotificationManager notificationManager =
                  (NotificationManager) firebaseMessagingService.getSystemService(Context.NOTIFICATION_SERVICE);

        // The number is raised only after notify, so the first notification uses id and request
        // code 0, the next uses 1, and so on.
        notificationManager.notify((int)notificationsNumber, notificationBuilder.build());
        notificationsNumber++;
    }
}
