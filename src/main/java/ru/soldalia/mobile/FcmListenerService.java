/*
 * Passes the data payload of each received Firebase message to NotificationServiceJni,
 * initializing that first when needInit says so. New tokens go to FCMServiceJni.
 */
package ru.soldalia.mobile;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FcmListenerService extends FirebaseMessagingService {
    private static final String TAG = "FcmListenerService";

    @Override
    public void onMessageReceived(RemoteMessage message) {

        if (NotificationServiceJni.needInit()) {
            NotificationServiceJni.init(this);
        }

        // getData holds only the key-value data part of the message.
        final Map<String, String> payload = message.getData();
        NotificationServiceJni.pushNotification(payload);
    }

    // The served Firebase library hands a refreshed token here (not to FirebaseInstanceIdService).
    @Override
    public void onNewToken(String token) {
        FCMServiceJni.setToken(token);
    }
}
