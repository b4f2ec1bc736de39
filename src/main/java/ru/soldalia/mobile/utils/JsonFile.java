/*
 * Saves a JSONObject as text through TextFile and reads one back, logging every failure and
 * turning it into false or null.
 */
package ru.soldalia.mobile.utils;

import org.json.JSONObject;

import ru.soldalia.mobile.LogJni;

public class JsonFile {
    private static final String TAG = "JsonFile";

    public static boolean writeJSONObject(String path, JSONObject object) {
        try {
            return TextFile.write(path, object.toString());
        }
        catch (Exception ex) {
            LogJni.e(TAG, ex.toString());
            return false;
        }
    }

    /**
     * Any parse error or exception while reading is logged and returns null, so a caller cannot
     * tell a missing file from a malformed one.
     */
    public static JSONObject readJSONObject(String path) {
        try {
            String data = TextFile.read(path);
            if (data == "") {
                LogJni.w(TAG, "data is empty, will be returned null");
                return null;
            }
            else {
                JSONObject object = new JSONObject(data);
                return object;
            }
        }
        catch (Exception ex) {
            LogJni.e(TAG, ex.toString());
            return null;
        }
    }
}
