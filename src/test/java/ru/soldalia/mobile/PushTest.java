package ru.soldalia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.File;
import java.util.ArrayList;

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
import org.robolectric.util.ReflectionHelpers;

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
        ReflectionHelpers.setStaticField(NotificationsStash.class, "_stashPathName",
                Environment.getExternalStorageDirectory() + "/STMobile/db/pushstash.db3");
        NativeNotifications.newNotifications.clear();
        NativeNotifications.clicked.clear();
        NativeNotifications.notReadCount = 0;
        // The app's data folder on external storage, which its native half makes.
        new File(Environment.getExternalStorageDirectory(), "STMobile").mkdirs();
    }

    /** The device has Google Play services. */
    private void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    /** Delivers a data message to the app's messaging service, as the push host does. */
    private static void deliver(FcmListenerService service, String messageId, String text) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("message_id", messageId);
        intent.putExtra("create_at", "2026-12-14T01:00:00");
        if (text != null)
            intent.putExtra("text", text);
        service.handleIntent(intent);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void startSetsUpFirebaseFromTheAppsSettings() {
        installPlayServices();
        QtHost.start(QtHost.launchParameters("Core"));

        FirebaseOptions options = FirebaseApp.getInstance().getOptions();
        assertEquals(app.getString(R.string.google_api_key), options.getApiKey());
        assertEquals(app.getString(R.string.google_app_id), options.getApplicationId());
        assertEquals(app.getString(R.string.firebase_database_url), options.getDatabaseUrl());
        assertEquals(app.getString(R.string.gcm_defaultSenderId), options.getGcmSenderId());
        assertEquals(app.getString(R.string.google_storage_bucket), options.getStorageBucket());
        assertEquals("FCM", FCMServiceJni.getProvider());
        assertEquals(app.getString(R.string.read_confirmed_server_url), FCMServiceJni.readConfirmedServerUrl());
        // No token until the push host issues one.
        assertEquals("", FCMServiceJni.getToken());
    }
}
