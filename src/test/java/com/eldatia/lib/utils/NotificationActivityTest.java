package com.eldatia.lib.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void theNotificationsActionDismissesIt() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(42, new Notification.Builder(context).setContentTitle("Photo audit").build());
        PendingIntent action = NotificationActivity.createPendingIntent(42, context);

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class,
                shadowOf(action).getSavedIntent()).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(manager).size());
    }
}
