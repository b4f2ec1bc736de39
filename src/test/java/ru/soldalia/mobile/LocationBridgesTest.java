/*
 * Drives the Qt activity's location bridges in Robolectric and checks what reaches their shadowed
 * natives in NativeSide. Each test builds or calls a bridge, feeds fixes and satellite status
 * through the shadow LocationManager, then reads the recorded calls by name. setUp empties the
 * shared call record, pins the default time zone to UTC and starts STMobile with the network
 * provider on, and tearDown puts the zone back. Fixes and status reach listeners through the main
 * looper, so each step that feeds them idles it before asserting. VLocation3 sends from its own
 * thread, so its checks wait by polling instead.
 */
package ru.soldalia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.soldalia.mobile.NativeSide.calls;
import static ru.soldalia.mobile.NativeSide.fix;

import android.app.Activity;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.soldalia.mobile.location.LocationMockCheck;

/** The bridges native code creates or calls with the Qt activity: GPS time, mock checks, VLocation2/3. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeSide.GpsTimeJniNatives.class, NativeSide.VGSMTimerNatives.class, NativeSide.VLocation2Natives.class,
        NativeSide.VLocation3Natives.class, NativeSide.LocationSettingsNatives.class, NativeSide.LocationMockCheckNatives.class,
        NativeSide.LegacyGpsStatusLocationManager.class})
public class LocationBridgesTest {
    // The permission an installed app asks for in these tests, which is enough for the bridges'
    // checks to count it as a mock-location app.
    private static final String MOCK = "android.permission.ACCESS_MOCK_LOCATION";
    private ActivityController<STMobile> controller;
    private STMobile activity;
    private LocationManager locationManager;
    private TimeZone timeZone;

    @Before
    public void setUp() {
        // The call record is static and outlives each test, so without this calls(...).get(0)
        // could return an earlier test's call.
        NativeSide.clear();
        // The zone is saved first so tearDown can put it back, and then replaced with UTC so the
        // time string GpsTimeJni builds is the same on every machine.
        timeZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        controller = QtHost.start(QtHost.launchParameters("Core"));
        activity = controller.get();
        locationManager = activity.getSystemService(LocationManager.class);
        // The network provider is switched on for the network fixes VGSMTimer and VLocation3 use;
        // the GPS provider keeps the shadow's starting state.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    private void give(String provider, float accuracy, long time) {
        give(provider, accuracy, time, false);
    }

    /** A mock fix is one a mock-location app gives. */
    private void give(String provider, float accuracy, long time, boolean mock) {
        // The position stays the same in every call; only provider, accuracy, time and the mock
        // flag vary.
        android.location.Location location = fix(provider, 55.75, 37.61, time);
        location.setAccuracy(accuracy);
        location.setMock(mock);
        // simulateLocation reaches the bridges' listeners through the main looper, so the idle
        // that follows lets the bridge handle the fix before the caller asserts.
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationJniReadsProvidersAndTheMockSetting() {
        assertTrue(LocationJni.isAllowed());
        assertFalse(LocationJni.isEmulated());
        // Turning the secure allow-mock setting on is enough for isEmulated to report true, with
        // no mock app installed.
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 1);
        assertTrue(LocationJni.isEmulated());
        // With GPS off, isAllowed turns false even though the network provider is still on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(LocationJni.isAllowed());
    }

    @Test
    public void gpsTimeJniSendsTheTimeOfEachGpsFix() {
        assertTrue(GpsTimeJni.isAllowed());
        GpsTimeJni.start();
        // Idled so anything start posts to the main looper has run before the first fix arrives.
        idle();
        give(LocationManager.GPS_PROVIDER, 10, 1765700000123L);
        // With the zone pinned to UTC, the fix's millisecond time comes back as a date-time string
        // that keeps the milliseconds, .123 here.
        assertEquals("2025-12-14 08:13:20.123", calls("GpsTimeJni.onTimeChanged").get(0)[0]);
        GpsTimeJni.stop();
        // A fix given after stop must add no call, so the count stays at one.
        give(LocationManager.GPS_PROVIDER, 10, 1765700001000L);
        assertEquals(1, calls("GpsTimeJni.onTimeChanged").size());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(GpsTimeJni.isAllowed());
    }

    @Test
    public void gsmTimerSendsNetworkFixTimesAtTheGivenInterval() {
        VGSMTimer timer = new VGSMTimer();
        // The constructor hands the new timer to native code, so it shows up as the first
        // setTimerToNative argument.
        assertEquals(timer, calls("VGSMTimer.setTimerToNative").get(0)[0]);
        timer.run("30000");
        idle();
        // The string passed to run becomes the interval of the network request in milliseconds:
        // 30000 here.
        assertEquals(30000, shadowOf(locationManager).getLocationRequests(LocationManager.NETWORK_PROVIDER).get(0).getIntervalMillis());
        give(LocationManager.NETWORK_PROVIDER, 100, 2000);
        // The first element of the sent array is the fix time 2000 written as a double, 2000.0.
        assertEquals("2000.0", ((String[]) calls("VGSMTimer.updateTimeNative").get(0)[0])[0]);
        timer.stop();
        // stop removes the network request entirely, not only the listener's updates.
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void vlocation2SendsFixesUntilAMockAppIsFound() {
        VLocation2 location = new VLocation2(activity);
        assertEquals(location, calls("VLocation2.setLocationToNative").get(0)[0]);
        assertTrue(location.isAllowed());
        location.run("1000");
        idle();
        // Of the three satellites, the first two are marked used in the fix, with signal strengths
        // 30 and 40, and the third is not; the expected sent[8] and sent[9], 2.0 and 35.0, equal
        // the used count and the mean of 30 and 40.
        shadowOf(locationManager).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30, 40, 120, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 40, 60, 200, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 9, 12, 10, 300, false, false, false, false, 0, false, 0).build());
        give(LocationManager.GPS_PROVIDER, 10, 1000);
        String[] sent = (String[]) calls("VLocation2.updateLocationNative").get(0)[0];
        // The fix goes out as ten strings, with latitude at index 0 and time at index 3.
        assertEquals(10, sent.length);
        assertEquals("55.75", sent[0]);
        assertEquals("1000", sent[3]);
        assertEquals("2.0", sent[8]);
        assertEquals("35.0", sent[9]);

        assertFalse(location.isEmulated());
        // Installing an app that asks for MOCK turns isEmulated true at once, and after idling an
        // alert dialog is showing.
        NativeSide.installApp("com.fakegps.joystick", MOCK);
        assertTrue(location.isEmulated());
        idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // A mock fix given after that adds no call, so the count stays at one.
        give(LocationManager.GPS_PROVIDER, 10, 2000, true);
        assertEquals(1, calls("VLocation2.updateLocationNative").size());

        // showDevelopersOptions opens a settings screen for result; cancelling it reports the
        // closed setting to LocationSettings' native as Development.
        location.showDevelopersOptions();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Development", calls("LocationSettings.jni_onSettingClosed").get(0)[0]);
        location.stop();
    }

    /** Waits for VLocation3's timer thread to have sent count fixes. */
    private void awaitSent(int count) throws InterruptedException {
        // Polls every 50 ms for up to 100 rounds, about five seconds, until count sends are
        // recorded; the loop ends at once if they already are.
        for (int i = 0; i < 100 && calls("VLocation3.updateLocationNative").size() < count; i++)
            Thread.sleep(50);
        // The extra 1200 ms is longer than the 1000 ms interval the test runs with, so a surplus
        // send from a further tick is caught by the equality check.
        Thread.sleep(1200);
        assertEquals(count, calls("VLocation3.updateLocationNative").size());
    }

    @Test
    public void vlocation3SendsTheBestFixEachTickUntilAMockAppIsInstalled() throws Exception {
        VLocation3 location = new VLocation3(activity, new GPSMockStatus());
        assertEquals(location, calls("VLocation3.setLocationToNative").get(0)[0]);
        location.run("1000");
        idle();
        // A GPS fix with accuracy 30 at time 1000, then a network fix with accuracy 15 at time
        // 1100, both before the first tick.
        give(LocationManager.GPS_PROVIDER, 30, 1000);
        give(LocationManager.NETWORK_PROVIDER, 15, 1100);
        awaitSent(1);
        JSONObject sent = new JSONObject((String) calls("VLocation3.updateLocationNative").get(0)[0]);
        // The sent JSON carries the network fix, the one with the smaller accuracy radius (15
        // against 30) and time 1100.
        assertEquals("1100", sent.getString("time"));
        assertEquals("15.0", sent.getString("accuracy"));

        shadowOf(locationManager).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30, 40, 120, true, true, true, false, 0, false, 0).build());
        // The status is read right after it is simulated, with no idle or wait, and each
        // satellite's number appears under prn.
        JSONObject status = new JSONObject((String) calls("VLocation3.updateGPSStatusNative").get(0)[0]);
        assertEquals(5, status.getJSONArray("satellites").getJSONObject(0).getInt("prn"));

        // Stopped, it sends no status; run again with the same interval, it sends fixes again.
        location.stop();
        shadowOf(locationManager).simulateGnssStatus(new GnssStatus.Builder().build());
        assertEquals(1, calls("VLocation3.updateGPSStatusNative").size());
        location.run("1000");
        idle();
        // After the restart, this fix makes the second send.
        give(LocationManager.GPS_PROVIDER, 10, 2000);
        awaitSent(2);

        NativeSide.installApp("com.fakegps.joystick", MOCK);
        // The install is announced with a package-added broadcast for that package, as the system
        // would send it, and idling delivers it.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.fakegps.joystick")));
        idle();
        give(LocationManager.GPS_PROVIDER, 10, 3000, true);
        // A mock fix given after the install is never sent: awaitSent(2) still finds the count at
        // two after its wait.
        awaitSent(2);
        location.stop();
    }
}
