// Stand-in for Google Play services' LocationCallback (play-services-location): what the fused
// client calls with each fix.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
