/*
 * Runs a foreground service that forwards fused location fixes to native code as JSON strings.
 * Native code calls startService, which sets a starting flag and launches the service.
 * onStartCommand goes on only when that flag is set: it registers a provider-change receiver,
 * shows the foreground notification and tells native code the service is up. Continuous updates
 * are driven by requestLocation and removeLocation, and one-off fixes by requestSingleLocation,
 * all through the static instance set in onCreate. The activity lifecycle hooks slow the fastest
 * update interval in the background, restore it on return and stop the service when the app
 * closes.
 */
package ru.soldalia.mobile.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import ru.soldalia.mobile.JniContextWrapper;
import ru.soldalia.mobile.LogJni;
import ru.soldalia.mobile.R;
import ru.soldalia.mobile.STMobile;
import ru.soldalia.mobile.SystemJni;

public class LocationService extends Service {
    /**
     * Receives the JSON built in onNewLocation; bSingle is true for fixes from
     * requestSingleLocation and false for fixes from the continuous callback.
     */
    public static native void jni_onLocationChanged(String locationDescription, boolean bSingle);
    private static native void jni_onServiceStarted();
    private static native void jni_onProviderEnabledChanged(String provider, boolean enabled);
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "ServiceChannel";
    /**
     * 1000 * 60 = 60000 ms, used as the fastest interval while the main activity is stopped.
     */
    private static final int BACKGROUND_UPDATE_INTERVAL = 1000 * 60; // 1 min

    public static final String LOG_TAG = LocationService.class.getSimpleName();
    /**
     * Becomes true once onStartCommand accepts a start and false again in stopService; the
     * activity hooks do nothing while it is false.
     */
    private static boolean m_isServiceStarted = false;
    /**
     * Set by startService before the start intent is sent and cleared when onStartCommand accepts
     * it, so onStartCommand can tell a start made through startService from any other start.
     */
    private static boolean m_isServiceStarting = false;
    /**
     * Set in onCreate and cleared in onDestroy; the static request methods return false while it
     * is null.
     */
    private static LocationService m_instance = null;
    /**
     * Static so that isKnownProvider can fill it from the application context even before onCreate
     * has run.
     */
    private static LocationManager m_locationManager = null;
    private LocationCallback m_locationCallback;
    /**
     * One shared, mutable request: doRequestLocation changes its interval and
     * restrictUpdateInterval its fastest interval, and every later request reuses those values.
     */
    private LocationRequest m_locationRequest;
    private FusedLocationProviderClient m_fusedLocationClient;
    /**
     * Looper of the thread that ran onCreate; both the continuous location callback and
     * restrictUpdateInterval deliver updates on it.
     */
    private Looper m_looper = null;

    public static LocationService instance() {
        return m_instance;
    }

    // Вызывается из MainActivity при сворачивании.
    public void onStopMainActivity() {
        // restrictUpdateInterval acts only if an interval was set earlier, e.g. after
        // requestLocation(p, 5000) the fastest interval becomes 60000 ms.
        if (!m_isServiceStarted)
            return;

        restrictUpdateInterval(BACKGROUND_UPDATE_INTERVAL);
    }

    // Вызывается из MainActivity, при возвращении.
    public void onResumeMainActivity() {
        if (!m_isServiceStarted)
            return;

        // A fastest interval of 0 lifts the background limit again.
        restrictUpdateInterval(0);
    }

    // Вызывается из MainActivity, при закрытии приложения.
    public void onDestroyMainActivity() {
        if (!m_isServiceStarted)
            return;

        stopService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogJni.i(LOG_TAG, "onStartCommand");

        // A repeated start command while running passes straight to super, so the receiver and
        // notification are not set up twice.
        if(m_isServiceStarted) {
            return super.onStartCommand(intent, flags, startId);
        } else if(!m_isServiceStarting) {
            // Если не стартовали из startService(), а из внешней системы, тогда убиваем себя.
            stopService();
            return super.onStartCommand(intent, flags, startId);
        }
        // From here the start counts as accepted; later startService calls return true without
        // sending another intent.
        m_isServiceStarted = true;
        m_isServiceStarting = false;

        IntentFilter providersFilter = new IntentFilter();
        providersFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        // A new ProvidersReceiver is registered for PROVIDERS_CHANGED_ACTION on each accepted
        // start; no reference to it is kept.
        registerReceiver(new ProvidersReceiver(), providersFilter);

        Intent notificationIntent = new Intent(this, STMobile.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.gps_track_title))
                .setContentText(getString(R.string.gps_track_description))
                .setSmallIcon(R.drawable.icon)
                .setContentIntent(pendingIntent)
                .build();
        // A service launched with startForegroundService must call startForeground soon after, and
        // this is the call that does so.
        startForeground(FOREGROUND_NOTIFICATION_ID, notification);
        jni_onServiceStarted();
        // With START_NOT_STICKY the system does not recreate the service after killing it; a
        // recreated start would also fail the starting-flag check above.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients use the static methods instead.
        return null;
    }

    @Override
    public void onCreate() {
        LogJni.i(LOG_TAG, "onCreate");
        m_instance = this;
        m_fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Only the last location of each delivered batch is forwarded, marked as not single.
        m_locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                LogJni.i(LOG_TAG, "get location " + locationResult);
                LocationService.this.onNewLocation(locationResult.getLastLocation(), false);
            }
        };
        // The channel must exist before the notification in onStartCommand is built on Android O
        // and later.
        createNotificationChannel();
        createLocationRequest();

        m_looper = Looper.myLooper();
        Context context = this.getApplicationContext();
        m_locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Builds a JSON object from the fix, for example
     * {"provider":"gps","latitude":55.7,"longitude":37.6,"time":"1700000000000",...}; time is sent
     * as a string of epoch milliseconds while the other values stay numeric, and provider is
     * always GPS_PROVIDER.
     */
    private void onNewLocation(Location location, boolean isSingle) {
        try {
            JSONObject json = new JSONObject();
            json.put("provider", LocationManager.GPS_PROVIDER);
            json.put("latitude", location.getLatitude());
            json.put("longitude", location.getLongitude());
            json.put("time", String.valueOf(location.getTime()));
            json.put("accuracy", location.getAccuracy());
            json.put("azimuth", location.getBearing());
            json.put("speed", location.getSpeed());

            Log.i(LOG_TAG, isSingle + " - isSingle; LOCATION_RECEIVED " + json.toString());

            // If native code is not ready the fix is dropped, not queued.
            if(SystemJni.isJniReady()) {
                jni_onLocationChanged(json.toString(), isSingle);
            }
        } catch (JSONException e) {}
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26 (O); older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    private void createLocationRequest() {
        // An interval of 0 is what restrictUpdateInterval treats as not set.
        m_locationRequest = new LocationRequest();
        // By default set unlimited interval.
        m_locationRequest.setInterval(0);
        m_locationRequest.setFastestInterval(0);
        m_locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private boolean isPermissionResolved() {
        // Only fine location is checked, so every request method returns false when just coarse
        // location is granted.
        return ActivityCompat.checkSelfPermission(m_instance, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onDestroy() {
        LogJni.i(LOG_TAG, "onDestroy");
        // Stops the continuous callback before the instance is cleared.
        m_fusedLocationClient.removeLocationUpdates(m_locationCallback);
        stopService();
        super.onDestroy();
        // After this the static requestLocation, removeLocation and requestSingleLocation return
        // false until a new instance is created.
        m_instance = null;
        m_looper = null;
    }

    /**
     * Returns true when a start is already pending or running and when the launch is sent; it
     * returns false only when launching throws, and then resets the starting flag so a later call
     * can try again.
     */
    public static boolean startService() {
        LogJni.i(LOG_TAG, "try start service");

        if(m_isServiceStarting || m_isServiceStarted)
            return true;
        m_isServiceStarting = true;

        try {
            Context context = JniContextWrapper.getBaseContext();
            if (context == null)
                return true;

            Intent intent = new Intent(context, LocationService.class);
            // On API 26 and later this uses startForegroundService, which requires the
            // startForeground call in onStartCommand.
            ContextCompat.startForegroundService(context, intent);
            LogJni.i(LOG_TAG, "startService: LocationService");
            return true;
        } catch (Exception e) {
            LogJni.e(LOG_TAG, "failed start service, err:" + e.toString());
            m_isServiceStarting = false;
            return false;
        }
    }

    /**
     * The started flag is cleared first, so it is false even if stopSelf then fails; when no
     * instance exists the call throws and false is returned.
     */
    public static boolean stopService() {
        try {
            m_isServiceStarted = false;
            LocationService.instance().stopSelf();
        } catch (Exception e) {
            LogJni.e(LOG_TAG, "failed stop service, err:" + e.toString());
            return false;
        }
        LogJni.i(LOG_TAG, "success stoped service");
        return true;
    }

    public static boolean isServiceStarted() {
        LogJni.i(LOG_TAG, String.format("isServiceStarted: %s", m_isServiceStarted));
        return m_isServiceStarted;
    }

    /**
     * Entry point for native code; the other static request methods delegate to the live instance
     * the same way.
     */
    public static boolean requestLocation(String provider, int minUpdateTimeMs) {
        LocationService service = LocationService.instance();
        if (service != null)
            return service.doRequestLocation(provider, minUpdateTimeMs);
        LogJni.e(LOG_TAG, "Service instance is null");
        return false;
    }

    public static boolean removeLocation(String provider) {
        LocationService service = LocationService.instance();
        if (service != null)
            return service.doRemoveLocation(provider);
        LogJni.e(LOG_TAG, "Service instance is null");
        return false;
    }

    public static boolean requestSingleLocation(String provider) {
        LocationService service = LocationService.instance();
        if (service != null)
            return service.doRequestSingleLocation(provider);
        LogJni.e(LOG_TAG, "Service instance is null");
        return false;
    }

    /**
     * A non-positive minUpdateTimeMs keeps the interval already on the shared request, e.g. 0
     * after an earlier 5000 still requests every 5000 ms.
     */
    private boolean doRequestLocation(String provider, int minUpdateTimeMs) {
        if (!isPermissionResolved())
            return false;

        // Интервал меняем, только если он задан.
        if (minUpdateTimeMs > 0) {
            m_locationRequest.setInterval(minUpdateTimeMs);
            LogJni.i(LOG_TAG,  "Set location request interval: " + minUpdateTimeMs);
        }

        try {
            // The request and callback are the shared ones, so a second call replaces the earlier
            // settings for the same callback rather than adding another stream.
            m_instance.m_fusedLocationClient.requestLocationUpdates(
                    m_instance.m_locationRequest,
                    m_instance.m_locationCallback,
                    m_instance.m_looper
            );
            LogJni.i(LOG_TAG,  "Start location request");
            return true;
        } catch (SecurityException e) {
            LogJni.e(LOG_TAG,  "Lost location permission. Could not remove updates. " + e);
        }

        return false;
    }

    /**
     * Removing the shared callback stops every continuous update, whatever provider is named.
     */
    private boolean doRemoveLocation(String provider) {
        if (!isPermissionResolved())
            return false;

        LogJni.i(LOG_TAG,  String.format("Try remove location provider: %s", provider));
        try {
            m_fusedLocationClient.removeLocationUpdates(m_locationCallback);
            return true;
        } catch (SecurityException e) {
            Log.e(LOG_TAG, "Lost location permission. Could not remove updates. " + e);
        }
        return false;
    }

    /**
     * Uses the fused client's last known location rather than a fresh fix. The result arrives
     * asynchronously, so true only means the listener was attached; a failed or null result is
     * just logged.
     */
    private boolean doRequestSingleLocation(String provider) {
        if (!isPermissionResolved())
            return false;

        LogJni.i(LOG_TAG,  String.format("Try request single location provider: %s", provider));
        try {
            try {
                m_fusedLocationClient.getLastLocation()
                        .addOnCompleteListener(new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                if (task.isSuccessful() && task.getResult() != null) {
                                    LocationService.this.onNewLocation(task.getResult(), true);
                                } else {
                                    Log.w(LOG_TAG, "Failed to get location.");
                                }
                            }
                        });
            } catch (SecurityException unlikely) {
                Log.e(LOG_TAG, "Lost location permission." + unlikely);
            }
            return true;
        } catch (Exception e){
            LogJni.e(LOG_TAG, e.toString());
            return false;
        }
    }

    /**
     * The updates are removed and requested again so that the new fastest interval takes effect,
     * e.g. interval 5000 with intervalMs 60000 delivers at most one update a minute.
     */
    private boolean restrictUpdateInterval(int intervalMs) {
        // Если интервал не был задан, ограничивать нечего.
        if (!isPermissionResolved() || m_locationRequest.getInterval() <= 0)
            return false;

        m_fusedLocationClient.removeLocationUpdates(m_locationCallback);
        m_locationRequest.setFastestInterval(intervalMs);
        m_fusedLocationClient.requestLocationUpdates(
                m_locationRequest, m_locationCallback, m_looper);
        return true;
    }

    /**
     * Resolves the location manager on demand so that provider checks work before the service
     * exists, as long as an application context is available.
     */
    private static boolean isKnownProvider(String provider) {
        // m_locationManager может быть ещё не создан, если Service.onCreate() не выполнялся.
        if(JniContextWrapper.getApplicationContext() != null && m_locationManager == null)
            m_locationManager = (LocationManager) JniContextWrapper.getApplicationContext().getSystemService(LOCATION_SERVICE);

        // Without a manager every provider counts as unknown.
        return (m_locationManager != null) ? m_locationManager.getAllProviders().contains(provider) : false;
    }

    /**
     * Returns false for an unknown provider, a missing manager or any exception, so false does not
     * always mean the provider is disabled.
     */
    public static boolean isProviderEnabled(String provider) {
        try {
            if (!isKnownProvider(provider)) {
                LogJni.e(LOG_TAG, String.format("unable determine is provider enabled, unknown provider: %s", provider));
                return false;
            }
            return m_locationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            LogJni.e(LOG_TAG, e.toString());
        }

        return false;
    }

    /**
     * On every change it reports the current state of all providers, not only the one that
     * changed.
     */
    private class ProvidersReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null || !action.equals(LocationManager.PROVIDERS_CHANGED_ACTION))
                return;

            // Reads providers through the base context rather than the received one, and returns
            // without reporting when none is available.
            Context baseCtx = JniContextWrapper.getBaseContext();
            if (baseCtx == null)
                return;

            android.location.LocationManager locationManager = (android.location.LocationManager)baseCtx.getSystemService(LOCATION_SERVICE);
            for (String provider : locationManager.getAllProviders()) {
                boolean providerEnabled = locationManager.isProviderEnabled(provider);
                LogJni.i(LOG_TAG, String.format("changed action provider: %s, enabled %s", provider, providerEnabled));
                jni_onProviderEnabledChanged(provider, providerEnabled);
            }
        }
    }
}
