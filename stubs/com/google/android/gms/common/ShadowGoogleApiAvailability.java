// Stand-in for the device's Google Play services check (a Robolectric shadow of the served
// GoogleApiAvailability, listed under shadows= in robolectric.properties). The served check also
// verifies Google's signature on the installed services package, which no package on this host
// carries; here Play services count as available when the device has the package
// com.google.android.gms installed, and as missing otherwise.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            // Outdated or disabled services still count as SUCCESS here.
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
