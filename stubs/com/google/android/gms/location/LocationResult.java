// Stand-in for Google Play services' LocationResult (play-services-location): the fixes one fused
// delivery carries, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> m_locations;

    LocationResult(List<Location> locations) {
        m_locations = locations;
    }

    public Location getLastLocation() {
        return m_locations.isEmpty() ? null : m_locations.get(m_locations.size() - 1);
    }

    @Override
    public String toString() {
        return "LocationResult" + m_locations;
    }
}
