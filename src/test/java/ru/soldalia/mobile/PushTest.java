/*
 * Exercises the push path in Robolectric. A data message sent as an ordered broadcast passes
 * through the Firebase receiver to the bound FcmListenerService, lands in NotificationsStash and
 * shows as a summary notification, and reaches native code through the NativeNotifications shadow
 * once NotificationServiceJni is ready. newProcess resets the static state of FCMServiceJni,
 * NotificationServiceJni, NotificationsStash and ErrorDialogs but leaves files alone, so calling
 * it mid-test models a restart that still finds the stash on disk. Other tests cover Firebase
 * setup with and without Play services, token refresh and PushService's
 * one-notification-per-message path.
 */
package ru.soldalia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Only NotificationServiceJni's natives are shadowed here, by NativeNotifications.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeNotifications.class)
public class PushTest {
    private Application app;

    @Before
    public void newProcess() {
        app = RuntimeEnvironment.getApplication();
        // The sandbox keeps static fields between tests: start each from a fresh process.
        ReflectionHelpers.setStaticField(FCMServiceJni.class, "_isInit", false);
        ReflectionHelpers.setStaticField(FCMServiceJni.class, "_tokenFCM", "");
        ReflectionHelpers.setStaticField(NotificationServiceJni.class, "_firebaseMessagingService", null);
        ReflectionHelpers.setStaticField(NotificationServiceJni.class, "_ready", false);
        ReflectionHelpers.setStaticField(NotificationServiceJni.class, "_isNeedShowPushNotification", true);
        ReflectionHelpers.setStaticField(NotificationsStash.class, "_isInited", false);
        ReflectionHelpers.setStaticField(ErrorDialogs.class, "_instance", null);
        ReflectionHelpers.setStaticField(ErrorDialogs.class, "_activity", null);
        // The stash file path is pointed back under the emulated external storage, inside the
        // STMobile folder made below.
        ReflectionHelpers.setStaticField(NotificationsStash.class, "_stashPathName",
                Environment.getExternalStorageDirectory() + "/STMobile/db/pushstash.db3");
        // Drops FirebaseApp instances left by earlier tests, so the test without Play services can
        // expect none.
        FirebaseApp.clearInstancesForTest();
        // The shadow's records and its unread count are static too, so they are reset here in the
        // same way.
        NativeNotifications.newNotifications.clear();
        NativeNotifications.clicked.clear();
        NativeNotifications.notReadCount = 0;
        // The app's data folder on external storage, which its native half makes.
        new File(Environment.getExternalStorageDirectory(), "STMobile").mkdirs();
        // The system binds the app's messaging service for the Firebase receiver.
        FcmListenerService service = Robolectric.setupService(FcmListenerService.class);
        // Any bind to FcmListenerService now gets this instance's binder for the messaging event.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FcmListenerService.class),
                service.onBind(new Intent("com.google.firebase.MESSAGING_EVENT")));
    }

    /**
     * Delivers a data message as the device's push host does: an ordered broadcast to the app, whose
     * Firebase receiver hands it on to the messaging service the system binds. Returns once the
     * receiver has given its result.
     */
    private void deliver(String messageId, String text) throws InterruptedException {
        // Addressed to this app's package, so only its own receivers take the broadcast.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        intent.putExtra("message_id", messageId);
        intent.putExtra("create_at", "2026-12-14T01:00:00");
        // A null text leaves the extra out; the tests use this to send a message outside the push
        // protocol.
        if (text != null)
            intent.putExtra("text", text);
        AtomicBoolean delivered = new AtomicBoolean();
        // The final receiver runs after every other receiver has handled the ordered broadcast, so
        // its flag marks the end of delivery.
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent result) {
                delivered.set(true);
            }
        }, null, Activity.RESULT_OK, null, null);
        // runUntil pumps the looper until the flag is set, and the assert turns a delivery that
        // never finished into a failure.
        QtHost.runUntil(delivered::get);
        assertTrue(delivered.get());
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String text(Notification n) {
        // Reads the body text the notification shows.
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void startSetsUpFirebaseFromTheAppsSettings() {
        // Play services are installed before start, so start takes the path that sets up Firebase.
        QtHost.installPlayServices();
        QtHost.start(QtHost.launchParameters("Core"));

        // The default instance exists only if start initialised Firebase, and each of its options
        // must match the string resource it was read from.
        FirebaseOptions options = FirebaseApp.getInstance().getOptions();
        assertEquals(app.getString(R.string.google_api_key), options.getApiKey());
        assertEquals(app.getString(R.string.google_app_id), options.getApplicationId());
        assertEquals(app.getString(R.string.firebase_database_url), options.getDatabaseUrl());
        assertEquals(app.getString(R.string.gcm_defaultSenderId), options.getGcmSenderId());
        assertEquals(app.getString(R.string.google_storage_bucket), options.getStorageBucket());
        assertEquals(app.getString(R.string.project_id), options.getProjectId());
        assertEquals("FCM", FCMServiceJni.getProvider());
        assertEquals(app.getString(R.string.read_confirmed_server_url), FCMServiceJni.readConfirmedServerUrl());
        // No token until the push host issues one.
        assertEquals("", FCMServiceJni.getToken());
    }

    @Test
    public void withoutPlayServicesStartLeavesFirebaseOffAndSaysSo() {
        // Play services are not installed here, so start finds them missing.
        ActivityController<STMobile> first = QtHost.start(QtHost.launchParameters("Core"));

        assertTrue(FirebaseApp.getApps(app).isEmpty());
        assertEquals(app.getString(R.string.read_confirmed_server_url), FCMServiceJni.readConfirmedServerUrl());
        assertFcmErrorShownOn(first.get());
        // A later start in the same process says so on its own screen.
        first.pause().stop().destroy();
        assertFcmErrorShownOn(QtHost.start(QtHost.launchParameters("Core")).get());
    }

    private void assertFcmErrorShownOn(STMobile activity) {
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        // Counts only the alert dialogs whose base context is this activity and whose message is
        // the fcm_error string, so a dialog from an earlier activity is not counted and exactly
        // one must be on this activity.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity
                    && app.getString(R.string.fcm_error).equals(shadowOf((AlertDialog) dialog).getMessage().toString()))
                shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void refreshedTokenReachesFcmServiceJni() {
        QtHost.installPlayServices();
        QtHost.start(QtHost.launchParameters("Core"));
        FcmListenerService service = Robolectric.setupService(FcmListenerService.class);

        // The NEW_TOKEN intent with a token extra is handled as Firebase would hand it over, and
        // the token it carries becomes FCMServiceJni's token.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        assertEquals("token-1", FCMServiceJni.getToken());
        // The token the served library holds: none was issued here, so the stored one stays.
        Robolectric.setupService(FcmInstanceIDListenerService.class).onTokenRefresh();
        assertEquals("token-1", FCMServiceJni.getToken());
    }

    @Test
    public void incomingMessagesShowASummaryAndLandInTheStashOnce() throws Exception {
        deliver("m1", "Order 1 is ready");
        deliver("m2", "Price list updated");
        // The summary is looked up by the fixed notification id these tests use, and its text
        // counts both unread messages.
        Notification summary = shadowOf(notifications()).getNotification(880055535);
        assertEquals(app.getString(R.string.mobile_trade),
                summary.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("2 unread messages", text(summary));

        // Neither the repeat of m1 nor the textless m3 adds to the stash, so the count stays at 2.
        deliver("m1", "Order 1 is ready"); // a repeat of a stashed push id
        deliver("m3", null);               // no text: not the push protocol
        assertEquals(2, NotificationsStash.notReadCount());
        // Native code is not ready: nothing reaches it, and a click is not handed on.
        Intent click = shadowOf(summary.contentIntent).getSavedIntent();
        NotificationServiceJni.checkClickNotification(click);
        assertTrue(NativeNotifications.newNotifications.isEmpty());
        assertTrue(NativeNotifications.clicked.isEmpty());

        // The process restarts: the app starts and native code reads the stash from the same file.
        newProcess();
        QtHost.start(QtHost.launchParameters("Core"));
        // Each entry in data is itself a JSON string, parsed again to read its fields; the entries
        // follow arrival order, m1 then m2.
        JSONArray data = new JSONObject(NotificationServiceJni.stashedPushes()).getJSONArray("data");
        assertEquals(2, data.length());
        JSONObject first = new JSONObject(data.getString(0));
        assertEquals("m1", first.getString("message_id"));
        assertEquals("Order 1 is ready", first.getString("text"));
        assertEquals("m2", new JSONObject(data.getString(1)).getString("message_id"));
    }

    @Test
    public void onceNativeIsReadyPushesClicksAndConfirmsGoThroughIt() throws Exception {
        ActivityController<STMobile> controller = QtHost.start(QtHost.launchParameters("Core"));
        NotificationServiceJni.onReady();
        // From here on, the shadowed jni_notReadCount answers 4.
        NativeNotifications.notReadCount = 4;

        deliver("m7", "Visit plan changed");
        // m7 reaches native code as JSON that carries its message_id.
        assertEquals(1, NativeNotifications.newNotifications.size());
        JSONObject push = new JSONObject(NativeNotifications.newNotifications.get(0));
        assertEquals("m7", push.getString("message_id"));
        Notification summary = shadowOf(notifications()).getNotification(880055535);
        // Once native code is ready, the count builds on native's number: 4 there plus the one new
        // push gives the 5 shown here and in NotificationsStash.
        assertEquals("5 unread messages", text(summary));
        assertEquals(5, NotificationsStash.notReadCount());

        // Handing the summary's intent to the running activity counts as a click, and native code
        // receives the notification id as a string.
        controller.newIntent(shadowOf(summary.contentIntent).getSavedIntent());
        assertEquals("880055535", NativeNotifications.clicked.get(0));

        // Confirming m7, zeroing the count and removing the notification leave an empty stash, a
        // zero count and no summary.
        NotificationServiceJni.pushConfirm("m7");
        NotificationServiceJni.setNotReadCount(0);
        NotificationServiceJni.removeNotification();
        assertEquals(0, new JSONObject(NotificationServiceJni.stashedPushes()).getJSONArray("data").length());
        assertEquals(0, NotificationsStash.notReadCount());
        assertNull(shadowOf(notifications()).getNotification(880055535));

        // With showing turned off, m8 creates no summary yet still reaches native code, as its
        // second call.
        NotificationServiceJni.setIsNeedShowPushNotification(false);
        deliver("m8", "Quiet message");
        assertNull(shadowOf(notifications()).getNotification(880055535));
        assertEquals(2, NativeNotifications.newNotifications.size());
    }

    @Test
    public void pushServiceShowsEachMessageAsItsOwnNotification() {
        FcmListenerService service = Robolectric.setupService(FcmListenerService.class);
        PushService.sendNotification("First", service);
        PushService.sendNotification("Second", service);

        ArrayList<String> texts = new ArrayList<>();
        // Both texts are present with exactly two notifications, so the second message did not
        // replace the first.
        for (Notification n : shadowOf(notifications()).getAllNotifications())
            texts.add(text(n));
        assertTrue(texts.contains("First"));
        assertTrue(texts.contains("Second"));
        assertEquals(2, texts.size());
    }
}
