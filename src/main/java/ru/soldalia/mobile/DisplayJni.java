/*
 * Reports display metrics as JSON and changes the main activity's window: the keep-screen-on flag,
 * brightness and requested orientation. Every public method first calls checkActivity, which
 * copies the current main activity from JniContextWrapper into the shared mainActivity field. If
 * there is no activity, the call logs an error and stops, and displayMetrics returns an empty
 * string. Window changes are posted with runOnUiThread, so they take effect later on the UI
 * thread, after the call has returned.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class DisplayJni
{
    private static final String TAG = "DisplayJni";
    private static Activity mainActivity;
    /**
     * -1 means the activity's own requested orientation has not been captured yet; the first
     * setOrientation run stores it so that later calls can return to it.
     */
    private static int default_orientation = -1;

    /**
     * Return Display info as string in json format.
     */
    @SuppressWarnings("unused")
    public static String displayMetrics() {
        if (!checkActivity())
            return "";

        DisplayMetrics dm = new DisplayMetrics();

        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // A per-axis dpi below 1 is replaced by densityDpi so that the divisions below stay
        // finite.
        double xdpi = dm.xdpi;
        if (xdpi < 1)
            xdpi = dm.densityDpi;

        double ydpi = dm.ydpi;
        if (ydpi < 1)
            ydpi = dm.densityDpi;

        // These are the squared width and height in inches; for example, 1080x1920 pixels at 400
        // dpi gives 2.7² = 7.29 and 4.8² = 23.04, so the diagonal is √30.33 ≈ 5.51 inches.
        double x = (double) dm.widthPixels * dm.widthPixels / (xdpi * xdpi);

        double y = (double) dm.heightPixels * dm.heightPixels / (ydpi * ydpi);

        double screenInches = Math.sqrt(x+y);

        double physical_dpi = (xdpi + ydpi) / 2;

        JSONObject json = new JSONObject();
        try {
            // All values are stored as strings; if a put fails, the exception is logged and the
            // keys added so far are still returned.
            json.put("densityDpi", String.valueOf(dm.densityDpi));
            json.put("physicalDpi", String.valueOf(physical_dpi));
            json.put("displayDiagonal", String.valueOf(screenInches));
            json.put("widthPixels", String.valueOf(dm.widthPixels));
            json.put("heightPixels", String.valueOf(dm.heightPixels));

        } catch (JSONException e) {
            LogJni.e(TAG, e.getMessage());
        }

        return json.toString();
    }

    @SuppressWarnings("unused")
    public static void keepDisplayOn(final boolean arg)
    {
        if (!checkActivity())
            return;
        mainActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (arg) {
                    mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    LogJni.i(TAG,"keepDisplay on");
                }else {
                    mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    LogJni.i(TAG,"keepDisplay off");
                }

            }
        });
    }

    /**
     * Try to set display brightness.
     * @param val is float value between 0 and 1
     */
    @SuppressWarnings("unused")
    public static void setDisplayBrightness(final float val)
    {
        if (!checkActivity())
            return;
        mainActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                WindowManager.LayoutParams params = mainActivity.getWindow().getAttributes();
                params.screenBrightness = val;
                mainActivity.getWindow().setAttributes(params);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void setOrientation(final int modei){
        if (!checkActivity())
            return;

        mainActivity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // If the activity's requested orientation is itself -1
                // (SCREEN_ORIENTATION_UNSPECIFIED), the field keeps its sentinel value and is read
                // again on each call.
                if(default_orientation == -1)
                    default_orientation = mainActivity.getRequestedOrientation();
                int mode = default_orientation;

                // Mode 1 selects sensor portrait and 2 selects sensor landscape; any other value
                // restores the captured default.
                switch(modei) {
                    case 1: {
                        mode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                        break;
                    }
                    case 2: {
                        mode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                        break;
                    }
                }

                mainActivity.setRequestedOrientation(mode);
            }});

    }

    /**
     * Refreshes the cached activity on every call, so a replaced main activity is picked up; other
     * methods must call this before they use mainActivity.
     */
    public static boolean checkActivity() {
        if (JniContextWrapper.getMainActivity()==null) {
            LogJni.e(TAG,"mainActivity is null");
            return false;
        }
        mainActivity = JniContextWrapper.getMainActivity();
        return true;
    }
}
