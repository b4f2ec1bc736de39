package com.eldatia.lib.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.RealmQueries;

/**
 * Requests location updates from the fused location provider, stores the first
 * received location and then stops the updates again.
 */

public class LocationServiceIR extends Service implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Client and request are rebuilt on each start command that finds updates inactive.
     */
    protected GoogleApiClient googleApiClient;
    protected LocationRequest locationRequest;
    /**
     * Static, so it is shared by every instance. It is true only between a location request and
     * the next stopLocationUpdates, and it stops onStartCommand from building another client while
     * updates run.
     */
    private static Boolean locationUpdatesActive = false;

    /**
     * Removes updates and posts message 232 to the main handler when one exists.
     */
    private void stopLocationService() {
        Log.i("gppops", "stopLocationService");
        stopLocationUpdates();
        Handler mainHandler = MainActivityIR.mainHandler;
        if (mainHandler != null) {
            Message msg = mainHandler.obtainMessage(232);
            msg.sendToTarget();
        }
    }

    /**
     * method to initialize the Google Api in order to retrieve location later
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i("gppops", "buildGoogleApiClient");
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // createLocationRequest also starts the asynchronous connect, so updates usually begin
        // from onConnected rather than from onStartCommand.
        createLocationRequest();
    }

    /**
     * Latitude goes into AppState.latitude and longitude into AppState.longitude, both
     * narrowed to float. They are saved before updates are removed, so the first fix is the one
     * persisted.
     */
    public void handleLocation(Location location) {
        AppState.latitude = (float) location.getLatitude();
        AppState.longitude = (float) location.getLongitude();
        RealmQueries.saveSettingsToPrefs(this);
        Log.i("gppops", "lon: " + AppState.longitude);
        stopLocationService();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!locationUpdatesActive) {
            buildGoogleApiClient();
            // Right after connect() this is normally false, and onConnected starts the updates
            // instead.
            if (googleApiClient.isConnected()) {
                startLocationUpdates();
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        Log.i("gppops", "onDestroy");
        stopLocationUpdates();
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Connects the client and creates a LocationRequest object
     * with the desired interval for active location updates
     * and the fastest rate for active location updates.
     */
    protected void createLocationRequest() {
        googleApiClient.connect();
        locationRequest = new LocationRequest();
        // Updates come every 10 s, or every 5 s at the fastest, at high accuracy.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * check proper permission
     * request location updates with the current location request object to the Google API
     */
    protected void startLocationUpdates() {
        try {
            // Either fine or coarse permission is enough. With neither, it returns quietly and the
            // flag stays false.
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) &&
                    (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED)
            ) {
                return;
            }
            Log.i("gppops", "startLocationUpdates");
            // The flag is set before the request, so if the request throws, stopLocationService
            // clears it again.
            locationUpdatesActive = true;
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        } catch (Exception e) {
            stopLocationService();
        }
    }

    /**
     * Removes the location updates if the client is connected and marks the updates as inactive.
     */
    protected void stopLocationUpdates() {
        // Removal needs a connected client, but the flag is cleared either way.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            Log.i("gppops", "stopLocationUpdates");
        }
        Log.i("gppops", "stopLocationUpdates!!!");
        locationUpdatesActive = false;
    }

    /**
     * method is called when the connection to the GMS services has been opened
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        startLocationUpdates();
    }

    /**
     * method reconnects when the connection has been suspended
     */
    @Override
    public void onConnectionSuspended(int i) {
        // Reconnecting triggers onConnected again, which requests updates anew.
        googleApiClient.connect();
    }

    /**
     * method is called when connecting to the GMS services fails
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * method when every time a new location has been updated
     */
    @Override
    public void onLocationChanged(Location location) {
        handleLocation(location);
    }
}
