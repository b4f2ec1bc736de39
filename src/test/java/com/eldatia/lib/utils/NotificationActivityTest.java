/*
 * Checks the low-battery notification that MainActivityIR raises from battery broadcasts: a full
 * charge shows nothing, and two falling levels below it still give just one notification. It then
 * follows the notification's second action to NotificationActivity, which must finish at once and
 * leave no notification behind.
 */
package com.eldatia.lib.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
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
    public void mainScreenNotifiesOnceBelowAFullCharge() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityController<MainActivityIR> main = Robolectric.buildActivity(MainActivityIR.class).setup();
        try {
            // Level 100 is the full charge, the one case that must not notify; the looper is idled
            // after each broadcast so the receiver has run before the count is read.
            context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, shadowOf(manager).size());
            context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40));
            shadowOf(Looper.getMainLooper()).idle();
            context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30));
            shadowOf(Looper.getMainLooper()).idle();
            // Both 40 and 30 are below full, yet only one notification is counted, so the second
            // drop does not add another.
            assertEquals(1, shadowOf(manager).size());
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("Photo audit", shown.extras.getString(Notification.EXTRA_TITLE));
            // Either action opens NotificationActivity, which dismisses the notification.
            Intent action = shadowOf(shown.actions[1].actionIntent).getSavedIntent();
            assertEquals(NotificationActivity.class.getName(), action.getComponent().getClassName());
            NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, action).setup().get();
            assertTrue(activity.isFinishing());
            assertEquals(0, shadowOf(manager).size());
        } finally {
            // Destroying main in finally runs its teardown even when an assertion above fails.
            main.destroy();
        }
    }
}
