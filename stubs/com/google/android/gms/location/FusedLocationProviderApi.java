// Stand-in for Google Play services' FusedLocationProviderApi (play-services-location), the old
// GoogleApiClient-based entry: each listener's requests are handed on to a FusedLocationProviderClient
// over the client's context, so they reach Android's LocationManager the same way.
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, LocationCallback> m_callbacks = new HashMap<>();
    private FusedLocationProviderClient m_client;

    private synchronized FusedLocationProviderClient client(GoogleApiClient apiClient) {
        if (m_client == null)
            m_client = new FusedLocationProviderClient(apiClient.getContext());
        return m_client;
    }

    public void requestLocationUpdates(GoogleApiClient apiClient, LocationRequest request, final LocationListener listener) {
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                listener.onLocationChanged(result.getLastLocation());
            }
        };
        removeLocationUpdates(apiClient, listener);
        m_callbacks.put(listener, callback);
        // Fixes always arrive on the main looper; the served call uses the calling thread's
        // looper.
        client(apiClient).requestLocationUpdates(request, callback, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient apiClient, LocationListener listener) {
        LocationCallback callback = m_callbacks.remove(listener);
        if (callback != null)
            client(apiClient).removeLocationUpdates(callback);
    }
}
