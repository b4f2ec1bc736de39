// Stand-in for the Play services connection behind LocationServices.API (play-services-location):
// the GoogleApiClient's client for the location API. Nothing is bound to: connecting reports success
// at once, since the fused provider works over Android's LocationManager (FusedLocationProviderApi).
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

class LocationApiClient implements Api.Client {
    private final Handler m_handler;
    private final GoogleApiClient.ConnectionCallbacks m_callbacks;
    private boolean m_connected;

    LocationApiClient(Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
        m_handler = new Handler(looper);
        m_callbacks = callbacks;
    }

    /**
     * The binding's success, then the connection, are reported on the GoogleApiClient's own
     * thread, as it requires.
     */
    @Override
    public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // The connection counts as made at once, with no service bound, so isConnected is already
        // true before the posted callbacks run.
        m_connected = true;
        m_handler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
                m_callbacks.onConnected(null);
            }
        });
    }

    @Override
    public void disconnect() {
        m_connected = false;
    }

    @Override
    public void disconnect(String reason) {
        m_connected = false;
    }

    @Override
    public boolean isConnected() {
        return m_connected;
    }

    @Override
    public boolean isConnecting() {
        // Never true, because connect sets the connected flag before it returns.
        return false;
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        // Null because no service is ever bound.
        return null;
    }

    @Override
    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }
}
