// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location): Play
// services is a host program that can't run here, so requests are handed on to Android's
// LocationManager. High accuracy listens to the GPS and network providers, other priorities to the
// network provider; a fix that comes sooner than the fastest interval after the last one delivered
// is held back. The tasks come from the served play-services-tasks.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager m_locationManager;
    private final Map<LocationCallback, LocationListener> m_listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        m_locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** A callback already registered is registered again with the new request. */
    public Task<Void> requestLocationUpdates(final LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            private long m_lastDelivery = -1;

            @Override
            public void onLocationChanged(Location location) {
                long now = SystemClock.elapsedRealtime();
                if (m_lastDelivery >= 0 && now - m_lastDelivery < request.getFastestInterval())
                    return;
                m_lastDelivery = now;
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        m_listeners.put(callback, listener);
        // Any priority but high accuracy still listens to the network provider, even
        // PRIORITY_NO_POWER, which draws no power in the served client.
        String[] providers = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[] {LocationManager.NETWORK_PROVIDER};
        for (String provider : providers)
            m_locationManager.requestLocationUpdates(provider, request.getInterval(), 0, listener, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = m_listeners.remove(callback);
        if (listener != null)
            m_locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    /** The newest fix any enabled provider holds, or null. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : m_locationManager.getProviders(true)) {
            Location location = m_locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime()))
                last = location;
        }
        return Tasks.forResult(last);
    }
}
