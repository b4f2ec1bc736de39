/*
 * Connects incoming Firebase data messages with native code and the system notification tray.
 * pushNotification checks a message map, posts or refreshes one summary notification showing the
 * unread count, stores the message in NotificationsStash, and forwards it to native code once
 * onReady has run. Before onReady the unread count lives only in the stash. After onReady it is
 * read from native code and copied back into the stash. Native code can later fetch the stored
 * pushes as JSON, confirm (delete) them, and cancel the summary notification. init must be given
 * the messaging service first, because posting notifications uses its context and resources.
 */
package ru.soldalia.mobile;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationServiceJni
{
    private static final String TAG = "NotificationServiceJni";
    /**
     * A fixed id means each new push replaces the same summary notification instead of adding
     * another one to the tray.
     */
    private static final int _idPushNotification = 880055535;
    /**
     * Null until init; needInit reports exactly this.
     */
    private static FirebaseMessagingService _firebaseMessagingService = null;
    /**
     * Set only by onReady and never cleared. It decides where the unread count comes from, whether
     * pushes and clicks reach native code, and which logger toLogE uses.
     */
    private static boolean _ready = false;
    /**
     * Ids posted by sendPushNotification and not yet cancelled through removeNotificationMessage.
     * The list holds no duplicates.
     */
    private static List<Integer> _activeNotifications = new ArrayList<Integer>();
    /**
     * When false, no summary notification is posted, but pushes are still stored and forwarded.
     */
    private static boolean _isNeedShowPushNotification = true;

    public static boolean needInit()
    {
        return _firebaseMessagingService == null;
    }

    /**
     * Also opens the stash database and creates its tables, so a later stash call does not have to
     * fall back to STMobile's context.
     */
    public static void init(FirebaseMessagingService firebaseMessagingService)
    {
        _firebaseMessagingService = firebaseMessagingService;
        NotificationsStash.init(firebaseMessagingService);
    }

    public static void onReady()
    {
        _ready = true;
    }

    /**
     * Deletes the stored row whose pushID equals the given message_id. The stored unread count is
     * not changed.
     */
    public static void pushConfirm(String pushID)
    {
        NotificationsStash.deleteNotification(pushID);
    }

    public static void setNotReadCount(int count)
    {
        NotificationsStash.setNotReadCount(count);
    }

    public static void setIsNeedShowPushNotification(boolean isNeed)
    {
        _isNeedShowPushNotification = isNeed;
    }

    /**
     * Produces {"data":[...]}, where each element is a stored notification JSON kept as a string
     * rather than a nested object. Two stored rows give {"data":["{...}","{...}"]}. If reading the
     * stash fails, the error is logged and "{}" is returned.
     */
    public static String stashedPushes()
    {
        JSONObject jsonResultData = new JSONObject();
        try
        {
            DataMapList dataList = NotificationsStash.getAllNotifications();
            List<String> notificationsList = new ArrayList<String>();
            for (DataMap map : dataList)
            {
                notificationsList.add(map.get("notification").toString());
            }
            JSONArray jsonList = new JSONArray(notificationsList);
            jsonResultData.put("data", jsonList);
        }
        catch (Exception e)
        {
            toLogE(e.getMessage());
        }

        return jsonResultData.toString();
    }

    public static void removeNotification()
    {
        removeNotificationMessage(_idPushNotification);
    }

    /**
     * Clicks are reported only after onReady. The extra is the id string set by
     * sendPushNotification, so tapping the summary notification reports "880055535".
     */
    public static void checkClickNotification(Intent intent)
    {
        if (_ready && intent.hasExtra("NotificationId"))
        {
            String notificationId;
            try
            {
                notificationId = intent.getExtras().get("NotificationId").toString();
            }
            catch (Exception e)
            {
                toLogE(e.getMessage());
                return;
            }
            jni_notifyPushNotificationClicked(notificationId);
        }
    }

    /**
     * A map missing any of the three required keys is logged and dropped: nothing is shown, stored
     * or forwarded.
     */
    public static void pushNotification(Map data)
    {
        if (!checkDataProtocol(data))
        {
            toLogE("Incorrect input data from server");
        }
        else
        {
            // The +1 is added before the push is stored, because writePushToStash raises the
            // stored count itself afterwards. Example before onReady: stash count 3, so the
            // summary shows 4, and the stash then holds 4.
            doSendPushNotification(getNotReadCount() + 1);
            writePushToStash(data);
            if (_ready)
                doNotifyNewNotification(data);
        }
    }
    /**
     * Only checks that the keys are present. Their values are not checked, so a null message_id is
     * caught later in writePushToStash.
     */
    private static boolean checkDataProtocol(Map data)
    {
        return data.containsKey("text") &&
               data.containsKey("message_id") &&
               data.containsKey("create_at");
    }

    /**
     * Stores the whole message map as JSON under "notification", keyed by message_id. pushID is
     * UNIQUE in the table, so a repeated message_id fails the insert and the unread count is not
     * raised. A null message_id throws inside the try, and the push is then not stored at all.
     */
    private static void writePushToStash(Map data)
    {
        DataMap dataToStash = new DataMap();
        dataToStash.put("notification", new JSONObject(data).toString());

        String message_id;
        try
        {
            message_id = data.get("message_id").toString();
        }
        catch (Exception e)
        {
            toLogE(e.getMessage());
            return;
        }
        dataToStash.put("pushID", message_id);

        boolean ok = NotificationsStash.writeNewNotification(dataToStash);
        if (ok)
            NotificationsStash.setNotReadCount(NotificationsStash.notReadCount() + 1);
    }

    /**
     * The options go through a JSON string that sendPushNotification parses back. Both autoCancel
     * and ongoing are set, and the caller has already added one to the count.
     */
    private static void doSendPushNotification(int notReadNotificationsCount)
    {
        if (_isNeedShowPushNotification)
        {
            try
            {
                Map opt = new HashMap();
                opt.put("idNotification", _idPushNotification);
                opt.put("title", _firebaseMessagingService.getResources().getString(R.string.mobile_trade));
                opt.put("text", unreadMessage(notReadNotificationsCount));
                opt.put("autoCancel", true);
                opt.put("ongoing",true);

                JSONObject jso = new JSONObject(opt);
                sendPushNotification(jso.toString());
            }
            catch (Exception e)
            {
                toLogE(e.getMessage());
            }
        }
    }

    /**
     * Picks a plural template and formats count into it. For Russian: 1 and 21 use rule_1; 2, 4,
     * 22 and 102 use rule_2; 0, 5, 11, 12–14 and 112 use rule_3. For any other language, 1 uses
     * rule_1 and every other count, including 0, uses rule_2.
     */
    private static String unreadMessage(int count)
    {
        Resources resource = _firebaseMessagingService.getResources();
        String template;
        if (resource.getConfiguration()
                    .locale
                    .getLanguage()
                    .equals(new Locale("ru").getLanguage()))
        {
            if (count % 10 == 1 && count % 100 != 11)
                template = resource.getString(R.string.unread_message_rule_1);
            else if (count % 10 >= 2 && count % 10 <= 4 && (count % 100 < 10 || count % 100 > 20))
                template = resource.getString(R.string.unread_message_rule_2);
            else
                template = resource.getString(R.string.unread_message_rule_3);
        }
        else
        {
            if (count == 1)
                template = resource.getString(R.string.unread_message_rule_1);
            else
                template = resource.getString(R.string.unread_message_rule_2);
        }
        return String.format(template, count);
    }

    /**
     * After onReady, native code is the source of the count, and the value is copied to the stash
     * so it is still known if the app later starts not ready.
     */
    private static int getNotReadCount()
    {
        int count;
        if (!_ready)
        {
            count = NotificationsStash.notReadCount();
        }
        else
        {
            count = jni_notReadCount();
            NotificationsStash.setNotReadCount(count);
        }
        return count;
    }

    private static void doNotifyNewNotification(Map data)
    {
        try
        {
            JSONObject json = new JSONObject(data);
            jni_notifyNewNotification(json.toString());
        }
        catch (Exception e)
        {
            toLogE(e.getMessage());
        }
    }

    /**
     * Fills in defaults for missing keys. A missing id becomes a random value from 0 up to
     * Integer.MAX_VALUE − 1. Returns null if the string is not JSON or a present value has the
     * wrong type, and then nothing is posted.
     */
    private static Map<String, Object> parsePushNotificationOptions(String opt)
    {
        JSONObject jsonDataObject;
        try
        {
            jsonDataObject = new JSONObject(opt);
        }
        catch (JSONException ex)
        {
            toLogE(String.format("Cannot parse param string: %s", ex.getMessage()));
            return null;
        }

        Random random = new Random();
        Map<String, Object> data = new HashMap<String, Object>();
        try
        {
            data.put("idNotification", jsonDataObject.has("idNotification") ? jsonDataObject.getInt("idNotification") : random.nextInt(Integer.MAX_VALUE));
            data.put("title", jsonDataObject.has("title") ? jsonDataObject.getString("title") : "Mobile Trading");
            data.put("text", jsonDataObject.has("text") ? jsonDataObject.getString("text") : "");
            data.put("autoCancel", jsonDataObject.has("autoCancel") ? jsonDataObject.getBoolean("autoCancel") : false);
            data.put("ongoing", jsonDataObject.has("ongoing") ? jsonDataObject.getBoolean("ongoing") : false);
        }
        catch (JSONException ex)
        {
            toLogE(String.format("Params data parse error: %s", ex.getMessage()));
            data = null;
        }
        return data;
    }

    /**
     * Reuses the same id for the notification, the PendingIntent request code and the
     * "NotificationId" extra. A repeated id therefore replaces both the tray entry and its intent,
     * while different ids keep separate one-shot intents.
     */
    private static void sendPushNotification(String opt)
    {
        Map<String, Object> options = parsePushNotificationOptions(opt);
        if (options != null)
        {
            try
            {
                Intent intent = new Intent(_firebaseMessagingService, STMobile.class);
                intent.putExtra("NotificationId", String.valueOf((int) options.get("idNotification")));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(_firebaseMessagingService, (int) options.get("idNotification"),
                        intent, PendingIntent.FLAG_ONE_SHOT);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(_firebaseMessagingService)
                                .setSmallIcon(R.drawable.icon)
                                .setContentTitle(options.get("title").toString())
                                .setContentText(options.get("text").toString())
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(options.get("text").toString()))
                                .setAutoCancel((boolean)options.get("autoCancel"))
                                .setOngoing((boolean)options.get("ongoing"))
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) _firebaseMessagingService.getSystemService(Context.NOTIFICATION_SERVICE);

                // Builder and notify errors are caught below and only logged, so a failed post
                // leaves _activeNotifications unchanged.
                notificationManager.notify((int) options.get("idNotification"), notificationBuilder.build());
                if (!_activeNotifications.contains((int) options.get("idNotification")))
                {
                    _activeNotifications.add((int) options.get("idNotification"));
                }
            }
            catch (Exception e)
            {
                toLogE(e.getMessage());
            }
        }
    }

    /**
     * Gets the notification manager through STMobile's application context rather than the
     * Firebase service, so it does not depend on init having run.
     */
    private static void removeNotificationMessage(int idNotification)
    {
        NotificationManager notificationManager =
                (NotificationManager) STMobile.instance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(idNotification);
        if (_activeNotifications.contains(idNotification))
        {
            // Removes by index, found with indexOf. Calling remove with the int id directly would
            // treat the id itself as a list index.
            _activeNotifications.remove(_activeNotifications.indexOf(idNotification));
        }
    }

    /**
     * Before onReady, errors go to the Android log. After onReady they go through LogJni.
     */
    private static void toLogE(String msg)
    {
        if (_ready)
            LogJni.e(TAG, msg);
        else
            Log.e(TAG, msg);
    }

    /**
     * Implemented in native code. They may only be called after onReady, which every caller here
     * checks first.
     */
    private static native void jni_notifyNewNotification(String json);
    private static native void jni_notifyPushNotificationClicked(String notificationId);
    private static native int jni_notReadCount();
}
