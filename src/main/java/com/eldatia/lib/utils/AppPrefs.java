/*
 * Stores and reads app settings in the private SharedPreferences file "intelligenceRetailPrefs".
 * The constructor creates one Editor that every setter shares. Each setter puts one value and
 * commits at once, so the write is persisted before the setter returns. Getters read straight from
 * the SharedPreferences instance and supply a per-key default when the key is absent. The two
 * location getters turn stored JSON back into a Location with Gson.
 */
package com.eldatia.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;

import com.google.gson.Gson;
import com.eldatia.lib.R;

public class AppPrefs {
    Context context;
    SharedPreferences prefs;
    /**
     * One Editor is reused for the object's lifetime, and pending puts build up on it until the
     * next commit.
     */
    SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("intelligenceRetailPrefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * commit() writes to disk synchronously on the calling thread, unlike apply().
     */
    private void commitEdits() {
        editor.commit();
    }

    /**
     * Removes every key in the preferences file, including login and server.
     */
    public void clearPrefs() {
        editor.clear();
        commitEdits();
    }

    public void setCurrentServer(String currentServer) {
        editor.putString("currentServer", currentServer);
        commitEdits();
    }

    public void setFirstRun(boolean firstRun) {
        editor.putBoolean("firstRun", firstRun);
        commitEdits();
    }

    public String getCurrentServer() {
        // Returns the literal "error" when no server is stored, so an unset server never comes
        // back as null.
        return prefs.getString("currentServer", "error");
    }

    public void setOldPass(String oldPass) {
        editor.putString("oldPass", oldPass);
        commitEdits();
    }

    public void setEducationShowed(boolean educationShowed) {
        editor.putBoolean("educationShowed", educationShowed);
        commitEdits();
    }

    public String getAuthType() {
        return prefs.getString("authType", "global");
    }

    public void setLogin(String login) {
        editor.putString("login", login);
        // Both branches end in the same synchronous commit on the shared editor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editor.commit();
        } else {
            commitEdits();
        }
    }

    public float getLatitude() {
        return prefs.getFloat("latitude", 0);
    }

    public Location getLocation() {
        try {
            Gson gson = new Gson();
            // A missing or unparsable value is caught below and yields null, so callers must
            // handle null.
            Location location = gson.fromJson(prefs.getString("location", ""), Location.class);
            if (location != null) {
                return location;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public String getLogin() {
        // With no stored login, the default is the R.string.user_name resource resolved through
        // the stored context.
        return prefs.getString("login", context.getResources().getString(R.string.user_name));
    }

    public float getLongitude() {
        return prefs.getFloat("longitude", 0);
    }

    public float getLatitudeAlt() {
        // Reads the same "latitude" key as getLatitude, so both return the same value, and 0 when
        // unset.
        return prefs.getFloat("latitude", 0);
    }

    public Location getNewLocation() {
        try {
            Gson gson = new Gson();
            Location location = gson.fromJson(prefs.getString("newLocation", ""), Location.class);
            if (location != null) {
                return location;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public float getLongitudeAlt() {
        return prefs.getFloat("longitude", 0);
    }

    public boolean hasSdCardAttention() {
        return prefs.getBoolean("sdCardAttention", false);
    }

    public boolean isFirstRun() {
        return prefs.getBoolean("firstRun", false);
    }

    public boolean isEducationShowed() {
        // Defaults to true, so an unset flag counts as already shown.
        return prefs.getBoolean("educationShowed", true);
    }

    public boolean isAmounts() {
        return prefs.getBoolean("amounts", false);
    }

    public void markSdCardAttentionShown() {
        editor.putBoolean("sdCardAttention", true);
        commitEdits();
    }

    public void markAmountsShown() {
        editor.putBoolean("amounts", true);
        commitEdits();
    }
}
