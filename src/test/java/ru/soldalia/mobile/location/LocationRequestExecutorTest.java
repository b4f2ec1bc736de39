/*
 * Checks location requests made through the executor and the background dispatcher, with fixes fed
 * by Robolectric's location manager shadow and native callbacks recorded. Setup grants fine
 * location, enables the network provider and marks JNI ready. give simulates one fix and idles the
 * main looper, so listeners run before sent() reads the recorded jni_onLocationChanged calls. Each
 * call holds the fix as JSON text and a flag, which is true in the single and background tests and
 * false in the recurring one.
 */
package ru.soldalia.mobile.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.soldalia.mobile.NativeSide.calls;
import static ru.soldalia.mobile.NativeSide.fix;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.soldalia.mobile.NativeSide;
import ru.soldalia.mobile.SystemJni;

/** Native code makes the executor and the dispatcher with the app's context, as here. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeSide.LocationRequestExecutorNatives.class})
public class LocationRequestExecutorTest {
    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        NativeSide.clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        SystemJni._setIsJniReady(true);
    }

    private void give(String provider, long time) {
        shadowOf(locationManager).simulateLocation(fix(provider, 55.75, 37.61, time));
        // Fixes are delivered through the main looper handed to each request, so idling it
        // delivers the fix before anything is counted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Object[]> sent() {
        return calls("LocationRequestExecutor.jni_onLocationChanged");
    }

    @Test
    public void recurringRequestSendsFixesUntilCancelled() throws Exception {
        LocationRequestExecutor executor = new LocationRequestExecutor(app);
        // Requests every provider in PROVIDER_LIST with interval 1. The GPS and network fixes
        // below are then both sent, giving two calls.
        assertTrue(executor.recurringRequest(LocationRequestExecutor.PROVIDER_LIST, 1, Looper.getMainLooper()));
        give(LocationManager.GPS_PROVIDER, 1000);
        give(LocationManager.NETWORK_PROVIDER, 2000);
        assertEquals(2, sent().size());
        JSONObject network = new JSONObject((String) sent().get(1)[0]);
        assertEquals("network", network.getString("provider"));
        // The fix time is sent as a string, so time 2000 appears as "2000".
        assertEquals("2000", network.getString("time"));
        assertEquals(false, sent().get(1)[1]);

        // Cancelling GPS leaves network listening, so the GPS fix at 3000 is dropped and the count
        // stays at 2. cancelAllRecurringRequests then stops network as well.
        assertTrue(executor.cancelRecurringRequest(LocationManager.GPS_PROVIDER));
        give(LocationManager.GPS_PROVIDER, 3000);
        assertEquals(2, sent().size());
        assertTrue(executor.cancelAllRecurringRequests());
        give(LocationManager.NETWORK_PROVIDER, 4000);
        assertEquals(2, sent().size());
        // Returns false for a provider that was never requested by this executor.
        assertFalse(executor.cancelRecurringRequest("passive"));
    }

    @Test
    public void singleRequestSendsOneFixAndSkipsDisabledProviders() throws Exception {
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LocationRequestExecutor executor = new LocationRequestExecutor(app);
        assertTrue(executor.singleRequest(LocationRequestExecutor.PROVIDER_LIST, Looper.getMainLooper()));
        // A disabled provider is expected to get no listener at all, rather than one that never
        // fires.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
        give(LocationManager.GPS_PROVIDER, 1000);
        give(LocationManager.GPS_PROVIDER, 2000);
        // Only the fix at 1000 is sent and flagged single. The fix at 2000 is dropped because a
        // single request ends after its first fix.
        assertEquals(1, sent().size());
        assertEquals(true, sent().get(0)[1]);
        assertEquals("1000", new JSONObject((String) sent().get(0)[0]).getString("time"));
    }

    @Test
    public void requestsNeedThePermission() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationRequestExecutor executor = new LocationRequestExecutor(app);
        assertFalse(executor.recurringRequest(LocationRequestExecutor.PROVIDER_LIST, 1, Looper.getMainLooper()));
        assertFalse(executor.singleRequest(LocationRequestExecutor.PROVIDER_LIST, Looper.getMainLooper()));
        assertFalse(executor.backgroundSingleRequest(LocationRequestExecutor.PROVIDER_LIST, Looper.getMainLooper()));
    }

    @Test
    public void repeatingAlarmAsksForABackgroundFix() throws Exception {
        LocationBackgroundRequestDispatcher dispatcher = new LocationBackgroundRequestDispatcher(app);
        // The second argument, 60, becomes a repeat interval of 60000 ms. RTC means the alarm does
        // not wake the device.
        dispatcher.scheduleRequestUpdates(5, 60);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(60000, alarm.getIntervalMs());

        // Sending the pending intent by hand plays the alarm going off. Idling runs what it
        // triggers, which is expected to be one background single request, so only the fix at 1000
        // is sent.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        give(LocationManager.GPS_PROVIDER, 1000);
        give(LocationManager.GPS_PROVIDER, 2000);
        assertEquals(1, sent().size());
        assertEquals("1000", new JSONObject((String) sent().get(0)[0]).getString("time"));

        dispatcher.cancelRequests(app);
        // cancelRequests must remove the repeating alarm, leaving nothing scheduled.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
