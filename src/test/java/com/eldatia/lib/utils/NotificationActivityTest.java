package com.eldatia.lib.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.eldatia.lib.MainActivityIR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    @Test
    public void mainScreenNotifiesOnceBelowAFullCharge() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityController<MainActivityIR> main = Robolectric.buildActivity(MainActivityIR.class).setup();
        try {
            context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, shadowOf(manager).size());
            context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40));
            shadowOf(Looper.getMainLooper()).idle();
            context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, shadowOf(manager).size());
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("Photo audit", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(NotificationActivity.class.getName(), shadowOf(shown.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            main.destroy();
        }
    }
}
