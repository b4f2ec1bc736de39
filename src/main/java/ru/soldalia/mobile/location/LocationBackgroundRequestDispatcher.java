/*
 * Schedules and cancels a repeating alarm that broadcasts to LocationRequestReceiver. The
 * PendingIntent is identified by REQUEST_CODE and the receiver class. Because of that,
 * cancelRequests can find an alarm set by another instance by building an equal intent.
 */
package ru.soldalia.mobile.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LocationBackgroundRequestDispatcher {
    private static final int REQUEST_CODE = 101;

    public final static int MIN_DELAYED_START_SECS = 5;
    public final static int MIN_INTERVAL_SECS = 60;

    private Context m_context;
    private AlarmManager m_alarmManager;
    private PendingIntent m_pendingRequestIntent; // background static receiver

    LocationBackgroundRequestDispatcher(Context context) {
        this.m_context = context;
        this.m_alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public void scheduleRequestUpdates(int delayedStartSecs, int intervalSecs) {
        Intent locationIntent = new Intent(m_context, LocationRequestReceiver.class);

        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same code and intent
        // before a new one is created, so an earlier schedule's intent is not reused.
        m_pendingRequestIntent = PendingIntent.getBroadcast(m_context, REQUEST_CODE, locationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // RTC counts in wall-clock time and does not wake the device. For example,
        // delayedStartSecs 5 and intervalSecs 60 first fire 5000 ms from now, then about every
        // 60000 ms.
        m_alarmManager.setRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + delayedStartSecs * 1000L,
                intervalSecs * 1000,
                m_pendingRequestIntent);

        Log.i(LocationService.LOG_TAG, "recurring job requested");
    }

    public void cancelRequests(Context context) {
        Log.i(LocationService.LOG_TAG, "all requests has been canceled");
        // FLAG_NO_CREATE returns an existing matching PendingIntent or null, so cancelling never
        // creates a new one. If none exists, there is nothing to cancel.
        if (m_pendingRequestIntent == null) {
            m_pendingRequestIntent = PendingIntent.getBroadcast(
                    context, REQUEST_CODE,
                    new Intent(context, LocationRequestReceiver.class),
                    PendingIntent.FLAG_NO_CREATE);
        }

        if (m_pendingRequestIntent != null) {
            m_alarmManager.cancel(m_pendingRequestIntent);
        }
    }
}
