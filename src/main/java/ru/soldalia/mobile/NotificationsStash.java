/*
 * Keeps received pushes and a small key/value table in a SQLite file on external storage, behind
 * static methods. The database opens lazily: every public entry point calls initIfNeed, which uses
 * STMobile's application context if init has not succeeded yet. Notifications are keyed by a
 * unique pushID. The unread count is kept as text under the "notReadCount" key in the information
 * table.
 */
package ru.soldalia.mobile;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

public class NotificationsStash
{
    private static final String TAG                             = "NotificationsStash";
    /**
     * An absolute path on shared external storage, so the data is kept in a file outside the app's
     * private database directory.
     */
    private static String _stashPathName                        = Environment.getExternalStorageDirectory() + "/STMobile/db/pushstash.db3";
    private static SQLiteProvider _SQLiteProvider               = null;
    private static boolean _isInited                            = false;

    public static boolean needInit()
    {
        return !_isInited;
    }

    /**
     * Creates both tables if they are missing. _isInited becomes true only when both statements
     * succeed. After a failure needInit stays true, and the next call builds a new provider and
     * tries again.
     */
    public static void init(Context context)
    {
        boolean ok = true;
        _SQLiteProvider = new SQLiteProvider(_stashPathName, context);
        if (ok)
            ok = _SQLiteProvider.exec("CREATE TABLE IF NOT EXISTS notifications ( pushID TEXT UNIQUE NOT NULL, notification TEXT)");
        if (ok)
            ok = _SQLiteProvider.exec("CREATE TABLE IF NOT EXISTS information ( key TEXT UNIQUE NOT NULL, value TEXT)");
        if (!ok)
        {
            Log.e(TAG, "Init error.");
            _isInited = false;
        }
        else
            _isInited = true;
    }

    /**
     * Quotes inside pushID and notification are doubled before insertion. A pushID that is already
     * stored breaks the UNIQUE constraint, so exec returns false.
     */
    public static boolean writeNewNotification(DataMap data)
    {
        initIfNeed();

        String request = String.format("INSERT INTO notifications (pushID, notification) VALUES('%s', '%s')",
                escapeSql(data.get("pushID")), escapeSql(data.get("notification")));

        boolean ok =_SQLiteProvider.exec(request);
        if (!ok)
            Log.e(TAG, "writeNewNotification error");

        return ok;
    }

    public static DataMapList getAllNotifications()
    {
        initIfNeed();
        return _SQLiteProvider.execForResult("SELECT pushID, notification FROM notifications",
                new String[]{"pushID", "notification"});
    }

    public static void deleteNotification(String pushID)
    {
        initIfNeed();

        if (!_SQLiteProvider.exec(String.format("DELETE FROM notifications WHERE pushID = '%s'", escapeSql(pushID))))
            Log.e(TAG, "deleteNotification error");
    }

    /**
     * Returns 0 whenever the count cannot be read: a missing row (get(0) on an empty list throws),
     * a null value, or text that is not a number are all caught and logged.
     */
    public static int notReadCount()
    {
        initIfNeed();

        String value;
        int count = 0;
        try
        {
            value = infoValue("notReadCount");
            count = Integer.valueOf(value);
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
        return count;
    }

    public static void setNotReadCount(int count)
    {
        initIfNeed();
        setInfoValue("notReadCount", String.valueOf(count));
    }

    private static void initIfNeed()
    {
        if (needInit())
            init(STMobile.instance().getApplicationContext());
    }

    // Doubles single quotes so the value can be placed inside a quoted SQL literal
    private static String escapeSql(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * INSERT OR REPLACE on the unique key overwrites an existing value, so each key holds exactly
     * one row.
     */
    private static void setInfoValue(String key, String value)
    {
        String request = String.format("INSERT OR REPLACE INTO information (key, value) VALUES('%s', '%s')",
                                       key, value);
        if (!_SQLiteProvider.exec(request))
            Log.e(TAG, String.format("setInfoValue error with params: key(%s), value(%s)",
                                     key, value) );
    }

    /**
     * Reads only the first row and casts it unchecked to the caller's type. An absent key makes
     * get(0) throw IndexOutOfBoundsException, which the caller is expected to catch.
     */
    private static <T> T infoValue(String key) throws IndexOutOfBoundsException
    {
        String request = String.format("SELECT value FROM information WHERE key = '%s'",
                                        key);
        DataMapList data = _SQLiteProvider.execForResult(request, new String[]{"value"});

        return (T) data.get(0).get("value");
    }
}
