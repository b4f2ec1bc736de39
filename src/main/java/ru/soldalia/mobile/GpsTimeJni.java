/*
 * Listens to GPS fixes and forwards each fix's timestamp to native code as a formatted string,
 * also passing the fix's coordinates to FlurryAgent. start registers one shared static listener
 * with the GPS provider, and stop removes that same listener. Both get the LocationManager through
 * the Qt activity and do nothing when it is null.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.text.SimpleDateFormat;

import org.qtproject.qt5.android.QtNative;

public class GpsTimeJni {
    private static final String TAG = "GpsTimeJni";

    public GpsTimeJni() {

    }

    /**
     * Implemented in native code; receives the GPS fix time as text.
     */
    public static native void onTimeChanged(String time);

    public static Activity activity() {
        return QtNative.activity();
    }

    public static LocationManager locationManager() {
        Activity mainActivity = activity();
        LocationManager res = null;
        if (mainActivity != null) {
            res = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
        }
        return res;        
    }

    /**
     * Reports only whether the GPS provider is enabled, not whether location permission was
     * granted; returns false when there is no activity.
     */
    public static boolean isAllowed() {
        boolean res = false;
        LocationManager manager = locationManager();
        if (manager != null) {
            res = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return res;
    }

    public static void start() {
        Activity mainActivity = activity();
        if (mainActivity != null) {
            // Registration runs on the UI thread, whose Looper delivers the listener callbacks; it
            // asks for at most one update per 1000 ms, with no minimum distance.
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LocationManager manager = locationManager();
                    if (manager != null) {
                        try {
                            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, m_locationListener);
                        } catch (SecurityException e) {
                            Log.e(TAG, e.getMessage());
                        } catch (Exception ex) {
                            Log.e(TAG, ex.getMessage());
                        }
                    }
                }
            });
        }
    }

    public static void stop() {
        LocationManager manager = locationManager();
        if (manager != null) {
            manager.removeUpdates(m_locationListener);
        }
    }

    private static LocationListener m_locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            float lat = (float) location.getLatitude();
            float lon = (float) location.getLongitude();

            FlurryAgent.setLocation(lat, lon);

            String dateStringFmt = "yyyy-MM-dd HH:mm:ss.SSS";
            SimpleDateFormat sdf = new SimpleDateFormat(dateStringFmt);
            // Formats the fix's epoch-millisecond time in the default time zone, with millisecond
            // precision.
            String timeGps = sdf.format(location.getTime());

            Log.d(TAG, "Time GPS: " + timeGps);
            onTimeChanged(timeGps);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
}
