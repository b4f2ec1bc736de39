package ru.soldalia.mobile;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the native side of NotificationServiceJni in tests: records what reaches its natives and
 * answers jni_notReadCount with the count native code holds.
 */
@Implements(NotificationServiceJni.class)
public class NativeNotifications {
    /**
     * Static, so they outlive a test: PushTest clears both lists and resets notReadCount before
     * each one.
     */
    static final List<String> newNotifications = new ArrayList<>();
    static final List<String> clicked = new ArrayList<>();
    static int notReadCount;

    @Implementation
    protected static void jni_notifyNewNotification(String json) {
        newNotifications.add(json);
    }

    @Implementation
    protected static void jni_notifyPushNotificationClicked(String notificationId) {
        clicked.add(notificationId);
    }

    @Implementation
    protected static int jni_notReadCount() {
        return notReadCount;
    }
}
