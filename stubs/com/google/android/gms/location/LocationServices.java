// Stand-in for Google Play services' LocationServices (play-services-location): Play services is a
// host program that can't run here, so the fused client it hands out works over Android's
// LocationManager (see FusedLocationProviderClient).
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
