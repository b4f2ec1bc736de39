/*
 * Uses network-provider location updates as a periodic tick for native code. The constructor takes
 * Qt's activity and registers the new object with native code through setTimerToNative. Native
 * code is then expected to call run with a millisecond interval and stop to end the updates. Each
 * update passes only the fix's time, as a string, to updateTimeNative.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import org.qtproject.qt5.android.QtNative;

public class VGSMTimer implements LocationListener
{
    private LocationListener _locationListener = null;
    Activity _mainActivity;
    LocationManager _locationManager;
    long _updateTime;

    /**
     * Gets the location manager from Qt's current activity. The registration at the end lets
     * native code keep this object and call run and stop on it.
     */
    public VGSMTimer()
    {
        Log.v ("gsmTimer","create");

        _mainActivity = QtNative.activity();
        _locationListener = this;
        _locationManager = (LocationManager) _mainActivity.getSystemService (Context.LOCATION_SERVICE);
        setTimerToNative(this);
    }

    public void run(String interval)
    {
        try
        {
            // The interval is in milliseconds; input that is not a number falls back to 60000.
            _updateTime = Long.parseLong (interval);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            _updateTime = 60000L;
        }

        Log.v("gsmTimer", "run():" + String.valueOf(_updateTime));

        if (_mainActivity == null)
        {
            Log.v("gsmTimer","mainActivity==null");
        } else {
            // The listener is registered on the UI thread because requestLocationUpdates with a
            // listener delivers callbacks on the calling thread's Looper, which the main thread
            // has. A minimum distance of 0 makes updates depend only on the interval. Registration
            // errors are only logged.
            _mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run(){
                        try {
                            _locationManager.requestLocationUpdates (LocationManager.NETWORK_PROVIDER, _updateTime, 0, _locationListener);
                            Log.v("gsmTimer","requestLocationUpdates");
                        } catch (Exception e) {
                            Log.v("ex",e.getMessage());
                        }
                    }
                });
        }
    }

    /**
     * Unregisters this listener. Calling run again afterwards registers it anew with the current
     * interval.
     */
    public void stop(){
        Log.v("gsmTimer","stop");
        _locationManager.removeUpdates(this);
    }

    /**
     * Location time is milliseconds in a long, but Double.toString writes it in scientific
     * notation: 1234567890123 becomes "1.234567890123E12", not plain digits. The array always
     * holds exactly one element.
     */
    @Override
    public void onLocationChanged (Location location) {
        Log.v("gsmTimer","onLocationChanged");
        String[] getData = {
                Double.toString (location.getTime ())
        };
        updateTimeNative(getData);
    }

    @Override
    public void onProviderDisabled (String provider) {
        Log.v("gsmTimer","onProviderDisabled");
    }
    @Override
    public void onProviderEnabled (String provider) {
        Log.v("gsmTimer","onProviderEnabled");
    }
    @Override
    public void onStatusChanged (String provider, int status, Bundle extras)
    {
        Log.v("gsmTimer","onStatusChanged");
    }

    /**
     * Implemented in native code. The timer is handed over once per construction.
     */
    public static native void updateTimeNative(String[] times);
    public static native void setTimerToNative(VGSMTimer timer);

}
