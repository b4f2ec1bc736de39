// Stand-in for the device's Play services security-provider update (a Robolectric shadow of the
// served ProviderInstaller, listed under shadows= in robolectric.properties). The served call loads
// the provider from the installed Play services' own code, which no package on this host carries.
// Here, as ShadowGoogleApiAvailability decides, Play services are present when the device has the
// package com.google.android.gms installed: the host's security providers then stand as the
// installed ones; without the package the call fails as the served one does.
package com.google.android.gms.security;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ProviderInstaller.class)
public class ShadowProviderInstaller {
    @Implementation
    protected static void installIfNeeded(Context context) throws GooglePlayServicesNotAvailableException {
        try {
            // The served call throws GooglePlayServicesRepairableException for an outdated or
            // disabled package; this one never does.
            context.getPackageManager().getPackageInfo(GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
        }
    }
}
