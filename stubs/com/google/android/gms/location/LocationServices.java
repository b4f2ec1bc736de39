// Stand-in for Google Play services' LocationServices (play-services-location): Play services is a
// host program that can't run here, so the fused client it hands out works over Android's
// LocationManager (see FusedLocationProviderClient). API names the location API for the old
// GoogleApiClient (its client, LocationApiClient, connects at once), whose FusedLocationApi hands on to the same client.
package com.google.android.gms.location;

import android.content.Context;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                              GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
                    // The connection-failed listener is ignored; this client never fails to
                    // connect.
                    return new LocationApiClient(looper, callbacks);
                }
            }, new Api.ClientKey<Api.Client>());
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
