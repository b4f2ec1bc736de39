/*
 * Checks the location service as native code drives it. The service is started through
 * startService and created by Robolectric from the intent that call recorded. It is then asked for
 * continuous, single and removed updates, whose fixes arrive as recorded jni_onLocationChanged
 * calls. The host activity's lifecycle moves the app to the background and back, and destroying
 * the activity is expected to stop the service. Setup clears recorded calls, resets the service's
 * static started and starting flags so each test begins stopped, and marks JNI ready.
 */
package ru.soldalia.mobile.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.soldalia.mobile.NativeSide.calls;
import static ru.soldalia.mobile.NativeSide.fix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import ru.soldalia.mobile.NativeSide;
import ru.soldalia.mobile.QtHost;
import ru.soldalia.mobile.STMobile;
import ru.soldalia.mobile.SystemJni;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeSide.LocationServiceNatives.class, NativeSide.LocationSettingsNatives.class})
public class LocationServiceTest {
    private Application app;
    private LocationManager locationManager;
    private ActivityController<STMobile> activity;

    @Before
    public void setUp() {
        NativeSide.clear();
        // Static flags persist between tests in one process, so they are cleared before the host
        // starts.
        ReflectionHelpers.setStaticField(LocationService.class, "m_isServiceStarted", false);
        ReflectionHelpers.setStaticField(LocationService.class, "m_isServiceStarting", false);
        activity = QtHost.start(QtHost.launchParameters("Core"));
        app = RuntimeEnvironment.getApplication();
        locationManager = app.getSystemService(LocationManager.class);
        SystemJni._setIsJniReady(true);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Native code starts the service; the system then creates it with the intent it was given. */
    private ServiceController<LocationService> startService() {
        assertTrue(LocationService.startService());
        // Robolectric only records startService calls. The recorded intent is picked out by class
        // name and passed to buildService, so the service receives what the app sent.
        Intent started = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(LocationService.class.getName()))
                .findFirst().get();
        // create followed by startCommand replays what the system would call, with flags 0 and
        // start id 1.
        return Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
    }

    private JSONObject sent(int index, boolean single) throws Exception {
        Object[] call = calls("LocationService.jni_onLocationChanged").get(index);
        // Checks the single-request flag in the second argument before parsing the JSON in the
        // first.
        assertEquals(single, call[1]);
        return new JSONObject((String) call[0]);
    }

    @Test
    public void serviceSendsEachFixAndTheLastOneOnSingleRequest() throws Exception {
        startService();
        assertTrue(LocationService.isServiceStarted());
        assertEquals(1, calls("LocationService.jni_onServiceStarted").size());

        assertTrue(LocationService.requestLocation(LocationManager.GPS_PROVIDER, 1000));
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 55.75, 37.61, 1000));
        // The network fix comes after a GPS-only request, yet both fixes are expected to be sent.
        // The second is reported under provider "gps" with its own latitude, 55.76.
        shadowOf(locationManager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 55.76, 37.62, 2000));
        idle();
        assertEquals(2, calls("LocationService.jni_onLocationChanged").size());
        JSONObject first = sent(0, false);
        assertEquals(55.75, first.getDouble("latitude"), 1e-9);
        assertEquals(37.61, first.getDouble("longitude"), 1e-9);
        assertEquals("1000", first.getString("time"));
        assertEquals("gps", sent(1, false).getString("provider"));
        assertEquals(55.76, sent(1, false).getDouble("latitude"), 1e-9);

        // A single request is answered from the last fix, here the one at time 2000, and flagged
        // true.
        assertTrue(LocationService.requestSingleLocation(LocationManager.GPS_PROVIDER));
        idle();
        assertEquals("2000", sent(2, true).getString("time"));

        assertTrue(LocationService.removeLocation(LocationManager.GPS_PROVIDER));
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 55.77, 37.63, 3000));
        idle();
        // After GPS is removed, the fix at 3000 is not sent, so the count stays at three.
        assertEquals(3, calls("LocationService.jni_onLocationChanged").size());

        // Destroying the host activity is expected to stop the service and clear its started flag.
        activity.pause().stop().destroy();
        assertFalse(LocationService.isServiceStarted());
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void inTheBackgroundFixesComeAtMostOncePerMinute() throws Exception {
        startService();
        LocationService.requestLocation(LocationManager.GPS_PROVIDER, 1000);
        // In the background, of two fixes one second apart (times 1000 and 2000 ms) only the first
        // is sent, which fits a limit of one per minute.
        activity.pause().stop();
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 55.75, 37.61, 1000));
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 55.76, 37.62, 2000));
        idle();
        assertEquals(1, calls("LocationService.jni_onLocationChanged").size());

        // Back in the foreground, the next fix at 3000 is sent at once as the second call.
        activity.restart().resume();
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 55.77, 37.63, 3000));
        idle();
        assertEquals("3000", sent(1, false).getString("time"));
    }

    @Test
    public void serviceNotStartedByTheAppStopsItself() {
        // Built without the app's start intent while the started flag is false, the service is
        // expected to stop itself and never report a start to native code.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        assertFalse(LocationService.isServiceStarted());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(calls("LocationService.jni_onServiceStarted").isEmpty());
    }

    @Test
    public void providerOffIsReportedAndRequestsNeedThePermission() {
        startService();
        assertTrue(LocationService.isProviderEnabled(LocationManager.GPS_PROVIDER));
        // An unknown provider name reads as disabled instead of failing.
        assertFalse(LocationService.isProviderEnabled("unknown"));

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle();
        assertFalse(LocationService.isProviderEnabled(LocationManager.GPS_PROVIDER));
        // Turning GPS off must reach native code as provider "gps" with false. Other change calls
        // may come first, so any match is accepted.
        assertTrue(calls("LocationService.jni_onProviderEnabledChanged").stream()
                .anyMatch(c -> c[0].equals("gps") && c[1].equals(false)));

        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Without fine location permission, requestLocation returns false.
        assertFalse(LocationService.requestLocation(LocationManager.GPS_PROVIDER, 1000));
    }

    @Test
    public void settingsScreenOpensAndItsClosingReachesNative() {
        assertTrue(LocationSettings.openSettings("Development"));
        // openSettings starts an activity for result from the host activity, and "Development" is
        // expected to open the development settings screen.
        ShadowActivity.IntentForResult opened = shadowOf(activity.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, opened.intent.getAction());
        // Even a cancelled screen must report its name on closing. The last recorded call is
        // checked because earlier ones may exist.
        shadowOf(activity.get()).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        List<Object[]> closed = calls("LocationSettings.jni_onSettingClosed");
        assertEquals("Development", closed.get(closed.size() - 1)[0]);
    }
}
