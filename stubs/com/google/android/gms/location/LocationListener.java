// Stand-in for Google Play services' LocationListener (play-services-location): what the old
// FusedLocationApi calls with each fix.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
