/*
 * Stands in for native code in Robolectric tests. The nested shadow classes replace the bridges'
 * native methods, and each shadowed call appends its name and arguments to one static,
 * synchronized record, which tests query by name with calls, dump with all and empty with clear.
 * The same class fakes the device: fix builds a Location to feed the shadow LocationManager,
 * installApp adds a package with chosen requested permissions, and LegacyGpsStatusLocationManager
 * keeps GpsStatus listeners and notifies them on each simulated GNSS status. The record is shared
 * across tests in the process, so tests that count calls clear it first.
 */
package ru.soldalia.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowService;

import ru.soldalia.mobile.location.LocationMockCheck;
import ru.soldalia.mobile.location.LocationRequestExecutor;
import ru.soldalia.mobile.location.LocationService;
import ru.soldalia.mobile.location.LocationSettings;

/**
 * Plays the app's native half for the system and location bridges: each shadow takes the place of a class's
 * native methods and records the calls, "Class.method" with their arguments, in order. It also
 * plays the device's part: the fixes its providers give and the apps installed on it.
 */
public final class NativeSide {
    /**
     * Each entry holds the call name at index 0 followed by its arguments; the list is static, so
     * entries last until clear.
     */
    private static final List<Object[]> s_calls = new ArrayList<>();

    /**
     * Synchronized together with calls, all and clear because natives can be called from other
     * threads, such as VLocation3's timer thread.
     */
    static synchronized void record(String name, Object... args) {
        // copyOf pads the one-element array with nulls to args.length + 1, and arraycopy then
        // fills the slots from index 1; for example, record("A", x, y) stores ["A", x, y].
        Object[] call = Arrays.copyOf(new Object[] {name}, args.length + 1);
        System.arraycopy(args, 0, call, 1, args.length);
        s_calls.add(call);
    }

    /** The arguments of each call of name so far, oldest first. */
    public static synchronized List<Object[]> calls(String name) {
        // Returns a new list of copied arrays without the name, so callers index arguments from 0;
        // an unknown name gives an empty list, on which get(0) throws.
        List<Object[]> res = new ArrayList<>();
        for (Object[] call : s_calls)
            if (call[0].equals(name))
                res.add(Arrays.copyOfRange(call, 1, call.length));
        return res;
    }

    /** Every call so far, oldest first, as "name(arguments)". */
    public static synchronized List<String> all() {
        List<String> res = new ArrayList<>();
        for (Object[] call : s_calls) {
            // The cast holds because every record call puts a String name first.
            StringBuilder line = new StringBuilder((String) call[0]).append('(');
            for (int i = 1; i < call.length; i++) {
                Object arg = call[i];
                // Arrays print by content: Object[] covers String[] arguments, int[] needs its own
                // case because it is not an Object[], and anything else, null included, goes
                // through String.valueOf.
                line.append(i > 1 ? ", " : "").append(arg instanceof Object[] ? Arrays.toString((Object[]) arg)
                        : arg instanceof int[] ? Arrays.toString((int[]) arg) : String.valueOf(arg));
            }
            res.add(line.append(')').toString());
        }
        return res;
    }

    public static synchronized void clear() {
        s_calls.clear();
    }

    /** A fix as a provider gives it. */
    public static Location fix(String provider, double latitude, double longitude, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        // Every fix starts with accuracy 10; callers that need another value set it afterwards.
        location.setAccuracy(10);
        return location;
    }

    /** Installs an app that asks for the given permissions. */
    public static void installApp(String packageName, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        // The package goes through the test application's shadow PackageManager, so package
        // queries made by the bridges see it, with an ApplicationInfo naming the same package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * The device's LocationManager as an app that targets SDK 28 sees it: Android keeps GpsStatus
     * listeners for apps that target R or lower, and tells them of each satellite status, where
     * Robolectric refuses them above API 30.
     */
    @Implements(LocationManager.class)
    public static class LegacyGpsStatusLocationManager extends ShadowLocationManager {
        /**
         * A set, so adding the same listener twice keeps one entry and a single removal drops it.
         */
        private final Set<GpsStatus.Listener> m_gpsStatusListeners = new HashSet<>();
        /**
         * The last simulated status; it is null until the first one, which is how getGpsStatus
         * tells the two cases apart.
         */
        private GnssStatus m_gnssStatus;
        @Implementation @Override protected boolean addGpsStatusListener(GpsStatus.Listener listener) { m_gpsStatusListeners.add(listener); return true; }
        @Implementation @Override protected void removeGpsStatusListener(GpsStatus.Listener listener) { m_gpsStatusListeners.remove(listener); }
        /**
         * Before any simulated status, the caller's own GpsStatus comes back unchanged; after one,
         * a new GpsStatus is built from the last GnssStatus, with 0 as the second argument of
         * create.
         */
        @Implementation protected GpsStatus getGpsStatus(GpsStatus status) { return m_gnssStatus == null ? status : GpsStatus.create(m_gnssStatus, 0); }

        @Override
        public void simulateGnssStatus(GnssStatus status) {
            // The parent still delivers the status to GnssStatus callbacks.
            super.simulateGnssStatus(status);
            // Stored before the listeners run, so a listener that calls getGpsStatus reads this
            // status.
            m_gnssStatus = status;
            // The loop walks a copy, so a listener may remove itself without a
            // ConcurrentModificationException.
            for (GpsStatus.Listener listener : new ArrayList<>(m_gpsStatusListeners))
                listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
        }
    }

    @Implements(LocationService.class)
    public static class LocationServiceNatives extends ShadowService {
        @Implementation protected static void jni_onLocationChanged(String json, boolean single) { record("LocationService.jni_onLocationChanged", json, single); }
        @Implementation protected static void jni_onServiceStarted() { record("LocationService.jni_onServiceStarted"); }
        @Implementation protected static void jni_onProviderEnabledChanged(String provider, boolean enabled) { record("LocationService.jni_onProviderEnabledChanged", provider, enabled); }
    }

    @Implements(LocationRequestExecutor.class)
    public static class LocationRequestExecutorNatives {
        @Implementation protected static void jni_onLocationChanged(String json, boolean single) { record("LocationRequestExecutor.jni_onLocationChanged", json, single); }
    }

    @Implements(LocationSettings.class)
    public static class LocationSettingsNatives {
        @Implementation protected static void jni_onSettingClosed(String setting) { record("LocationSettings.jni_onSettingClosed", setting); }
    }

    @Implements(LocationMockCheck.class)
    public static class LocationMockCheckNatives {
        @Implementation protected static void jni_onAllowMockSettingChanged() { record("LocationMockCheck.jni_onAllowMockSettingChanged"); }
        @Implementation protected static void jni_onPackageAdded(String name) { record("LocationMockCheck.jni_onPackageAdded", name); }
        @Implementation protected static void jni_onPackageRemoved(String name) { record("LocationMockCheck.jni_onPackageRemoved", name); }
    }

    @Implements(GpsTimeJni.class)
    public static class GpsTimeJniNatives {
        @Implementation protected static void onTimeChanged(String time) { record("GpsTimeJni.onTimeChanged", time); }
    }

    @Implements(VGSMTimer.class)
    public static class VGSMTimerNatives {
        /**
         * The array is cast to Object so varargs stores it as one argument; without the cast, a
         * String[] would spread into separate arguments, and calls(...).get(0)[0] would be its
         * first element instead of the whole array.
         */
        @Implementation protected static void updateTimeNative(String[] times) { record("VGSMTimer.updateTimeNative", (Object) times); }
        @Implementation protected static void setTimerToNative(VGSMTimer timer) { record("VGSMTimer.setTimerToNative", timer); }
    }

    @Implements(VLocation2.class)
    public static class VLocation2Natives {
        @Implementation protected static void setLocationToNative(VLocation2 location) { record("VLocation2.setLocationToNative", location); }
        /**
         * Cast for the same reason as in updateTimeNative, so the test can read the whole array as
         * one argument.
         */
        @Implementation protected static void updateLocationNative(String[] data) { record("VLocation2.updateLocationNative", (Object) data); }
        @Implementation protected static void gpsSettingsCloseNatine() { record("VLocation2.gpsSettingsCloseNatine"); }
    }

    @Implements(VLocation3.class)
    public static class VLocation3Natives {
        @Implementation protected static void setLocationToNative(VLocation3 location) { record("VLocation3.setLocationToNative", location); }
        @Implementation protected static void updateLocationNative(String json) { record("VLocation3.updateLocationNative", json); }
        @Implementation protected static void updateGPSStatusNative(String json) { record("VLocation3.updateGPSStatusNative", json); }
    }
    @Implements(LogJni.class)
    public static class LogJniNatives {
        /**
         * Log calls are recorded under the bare native names, without a class prefix, so calls
         * must be asked for "_logInfo" and the like.
         */
        @Implementation protected static void _logDebug(String msg) { record("_logDebug", msg); }
        @Implementation protected static void _logInfo(String msg) { record("_logInfo", msg); }
        @Implementation protected static void _logWarn(String msg) { record("_logWarn", msg); }
        @Implementation protected static void _logErr(String msg) { record("_logErr", msg); }
    }

    @Implements(TimerJni.class)
    public static class TimerJniNatives {
        /**
         * Records the long each timer timeout brings back to native code.
         */
        @Implementation protected static void _onTimeout(long actionPointer) { record("_onTimeout", actionPointer); }
    }

    @Implements(SystemJni.class)
    public static class SystemJniNatives {
        @Implementation
        public static void permissionRequested(String[] permissions, int[] result) {
            // Both arrays are kept as two separate arguments, and all prints each of them by
            // content.
            record("permissionRequested", permissions, result);
        }
    }
}
