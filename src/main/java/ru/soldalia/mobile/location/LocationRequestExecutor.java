/*
 * Sends location requests to the platform LocationManager and passes each fix to native code as a
 * JSON string. Recurring and background single requests share one listener per provider, kept in
 * m_recurringListeners, so they can later be cancelled by provider. Plain single requests get a
 * new listener that removes itself after its first fix. Every request and cancellation first
 * checks the fine-location permission and returns false without it.
 */
package ru.soldalia.mobile.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.soldalia.mobile.SystemJni;

public class LocationRequestExecutor {
    private Context m_context;
    private LocationManager m_locationManager;
    private Map<String, LocationRequestListener> m_recurringListeners = new HashMap<>();
    /**
     * Public, mutable default provider list: GPS first, then network.
     */
    public final static ArrayList<String> PROVIDER_LIST = new ArrayList<>();

    static {
        PROVIDER_LIST.add(LocationManager.GPS_PROVIDER);
        PROVIDER_LIST.add(LocationManager.NETWORK_PROVIDER);
    }

    LocationRequestExecutor(Context ctx) {
        m_context = ctx;
        m_locationManager = (LocationManager)m_context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Disabled providers are skipped silently, so true means only that permission was granted, not
     * that any request was made. Callbacks run on the main looper.
     */
    public boolean recurringRequest(ArrayList<String> providers, int intervalSecs, Looper looper) {
        int permissionState = ActivityCompat.checkSelfPermission(m_context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        for (String provider : providers) {
            if (!m_locationManager.isProviderEnabled(provider)) continue;
            // A minimum distance of 0 means updates are paced by time only; for example,
            // intervalSecs 60 asks for a fix about every 60000 ms. Each provider reuses its stored
            // listener, so calling again registers the same listener object again.
            m_locationManager.requestLocationUpdates(provider, intervalSecs * 1000, 0, getListenerForRecurringRequest(provider), Looper.getMainLooper());
        }
        return true;
    }

    public boolean singleRequest(ArrayList<String> providers, Looper looper) {
        int permissionState = ActivityCompat.checkSelfPermission(m_context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        for (String provider : providers) {
            if (!m_locationManager.isProviderEnabled(provider)) continue;
            // Each call makes a new listener marked single. It removes itself in
            // onLocationChanged, so one fix may arrive from each enabled provider.
            m_locationManager.requestSingleUpdate(provider, new LocationRequestListener(true), Looper.getMainLooper());
        }
        return true;
    }

    /**
     * Unlike singleRequest, this does not check whether providers are enabled and it uses the
     * caller's looper. It reuses the per-provider recurring listener, so the fix is reported with
     * isSingleRequest false and the listener stays registered.
     */
    public boolean backgroundSingleRequest(ArrayList<String> providers, Looper looper) {
        int permissionState = ActivityCompat.checkSelfPermission(m_context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        for (String provider : providers) {
            m_locationManager.requestSingleUpdate(provider, getListenerForRecurringRequest(provider), looper);
        }
        return true;
    }

    /**
     * Returns false if any removal fails, and true for an empty map. Listeners stay in the map and
     * are reused by later requests.
     */
    public boolean cancelAllRecurringRequests() {
        boolean result = true;
        for(LocationListener listener : m_recurringListeners.values())
            result &= cancelLocationRequest(listener);
        return result;
    }

    public boolean cancelRecurringRequest(String provider) {
        LocationListener listener = m_recurringListeners.get(provider);
        if (listener != null)
            return cancelLocationRequest(listener);
        // Returns false when the provider never had a recurring listener.
        return false;
    }

    private boolean cancelLocationRequest(LocationListener listener) {
        int permissionState = ActivityCompat.checkSelfPermission(m_context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        m_locationManager.removeUpdates(listener);
        return true;
    }

    /**
     * Creates one listener per provider name on first use and returns that same object afterwards,
     * which is what lets cancelRecurringRequest remove updates by provider.
     */
    private LocationRequestListener getListenerForRecurringRequest(String provider) {
        if (!m_recurringListeners.containsKey(provider)) {
            m_recurringListeners.put(provider, new LocationRequestListener(false));
        }
        return m_recurringListeners.get(provider);
    }

    public static native void jni_onLocationChanged(String location, boolean isSingleRequest);

    private class LocationRequestListener implements LocationListener {
        private boolean m_isSingleRequest = true;

        LocationRequestListener(boolean isSingleRequest) {
            m_isSingleRequest = isSingleRequest;
        }

        @Override
        public void onLocationChanged(Location location) {
            try {
                // put throws JSONException for a NaN or infinite double, and such a fix is then
                // dropped without any message.
                JSONObject locationJson = new JSONObject();
                locationJson.put("provider", location.getProvider());
                locationJson.put("latitude", location.getLatitude());
                locationJson.put("longitude", location.getLongitude());
                // Sent as a decimal string of epoch milliseconds rather than as a JSON number.
                locationJson.put("time", String.valueOf(location.getTime()));
                locationJson.put("accuracy", location.getAccuracy());
                locationJson.put("azimuth", location.getBearing());
                locationJson.put("speed", location.getSpeed());

                Log.i(LocationService.LOG_TAG, "LOCATION_RECEIVED " + locationJson.toString());

                // A single-request listener unregisters itself before notifying native code, so it
                // reports at most once.
                if (m_isSingleRequest)
                    cancelLocationRequest(this);

                // Fixes that arrive before the native side is ready are dropped, not queued.
                if (SystemJni.isJniReady()) {
                    jni_onLocationChanged(locationJson.toString(), m_isSingleRequest);
                }

            } catch (JSONException jex) {
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };
}
