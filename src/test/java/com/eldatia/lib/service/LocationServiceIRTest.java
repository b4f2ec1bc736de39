/*
 * Checks that LocationServiceIR, once started with location permission, registers for updates,
 * copies the first GPS fix into AppState's latitude and longitude, and then unregisters so later
 * fixes are ignored. The test polls the main looper until a listener appears, feeds two simulated
 * fixes and checks the stored values after each.
 */
package com.eldatia.lib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.eldatia.lib.download.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceIRTest {

    /**
     * Builds a GPS-provider fix at the given coordinates with a fixed timestamp, so the two
     * simulated fixes differ only in position.
     */
    private static Location fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(1000);
        return l;
    }

    @Test
    public void storesTheFirstFixAndStopsListening() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        ru.soldalia.mobile.QtHost.installPlayServices();
        Robolectric.buildService(LocationServiceIR.class).create().startCommand(0, 1);
        // GoogleApiClient connects on its own thread; the request follows onConnected.
        for (int i = 0; i < 50 && shadowOf(lm).getLocationUpdateListeners().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        shadowOf(lm).simulateLocation(fix(55.75, 37.61));
        shadowOf(Looper.getMainLooper()).idle();
        // AppState holds the coordinates as floats, so the asserts compare with a 1e-4 tolerance
        // rather than exactly.
        assertEquals(55.75f, AppState.latitude, 1e-4);
        assertEquals(37.61f, AppState.longitude, 1e-4);

        // updates were removed after the first fix: a later one changes nothing
        shadowOf(lm).simulateLocation(fix(10, 20));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(55.75f, AppState.latitude, 1e-4);
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }
}
