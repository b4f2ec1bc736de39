package ru.soldalia.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import device.keystore.AndroidKeyStoreProvider;

import org.qtproject.qt5.android.bindings.QtActivity;
import org.qtproject.qt5.android.bindings.QtLoader;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import ru.soldalia.server.UpdateServer;

/**
 * Plays the host's part for STMobile under Robolectric: the system's service binding and key
 * store, the user's permission grant, the device's Play services, and the Qt loader that hands
 * STMobile its setup parameters.
 */
public final class QtHost {
    /** The module bundle that reached the Qt loader callback, or null. */
    public static volatile Bundle loadedModules;

    public static Bundle launchParameters(String... requiredModules) {
        Bundle params = new Bundle();
        // The modules STMobile's setup is asked to load, e.g. launchParameters("Core") asks for
        // Core alone.
        params.putStringArray("required.modules", requiredModules);
        params.putString("application.title", "STMobile");
        return params;
    }

    /** The device's memory figures, as this JVM sees its own. */
    public static void reportMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // If maxMemory is 512 MB, totalMemory 200 MB and freeMemory 50 MB, then availMem is 512 -
        // 200 + 50 = 362 MB. The threshold is 51.2 MB, so lowMemory is false.
        info.totalMem = Runtime.getRuntime().maxMemory();
        info.availMem = info.totalMem - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory();
        info.threshold = info.totalMem / 10;
        info.lowMemory = info.availMem < info.threshold;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /** The user's answer to a permission request, delivered as the system delivers it. */
    public static void answerPermissions(Activity activity, int requestCode, String[] permissions, int[] results) {
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // dispatchRequestPermissionsResult is hidden, so it is reached by reflection. The
        // activity's onRequestPermissionsResult then runs as it does on a device.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, requestCode), ClassParameter.from(Intent.class, answer));
    }

    /** The device has Google Play services: their package is installed. */
    public static void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    public static ActivityController<STMobile> start(Bundle params) {
        // Cleared so modules from an earlier start are not taken for this one's.
        loadedModules = null;
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so startup finds these permissions held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // The binding is keyed on the IUpdate action and this package. Any bind with that intent
        // gets UpdateService's binder.
        Intent bind = new Intent(IUpdate.class.getCanonicalName()).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, UpdateService.class),
                Robolectric.setupService(UpdateService.class).onBind(bind));
        // The loader must be in place before buildActivity, since QtActivity's creation calls its
        // onCreate. That is where STMobile receives params.
        QtLoader.setLoader(new QtLoader() {
            @Override
            protected void onCreate(QtActivity activity) {
                ((STMobile) activity).setup(modules -> loadedModules = modules, params);
            }
        });
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(STMobile.class).setup();
    }

    /** Writes a library zip: lib/lib<name>.so for Qt's base module and each of the modules. */
    public static File libraryZip(File zip, String... modules) throws Exception {
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // For modules "Core" the zip holds lib/, lib/libqtforandroid.so and lib/libCore.so.
            // Each .so holds "library <name>\n".
            out.putNextEntry(new ZipEntry("lib/"));
            for (String name : concat("qtforandroid", modules)) {
                out.putNextEntry(new ZipEntry("lib/lib" + name + ".so"));
                out.write(("library " + name + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    /** Starts the update server stand-in at the address in STMobile's manifest meta-data. */
    public static UpdateServer startUpdateServer(File zip) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = app.getPackageManager().getActivityInfo(
                new ComponentName(app, STMobile.class), PackageManager.GET_META_DATA).metaData;
        return UpdateServer.start(meta.getString("update.versions.url"), meta.getString("update.file.name"), zip);
    }

    /** Runs the main looper (the app's work is partly on worker threads) until done, at most 20 s. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Returns silently at the 20 s deadline; callers check done themselves.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives worker threads time to post work before the next idle.
            Thread.sleep(10);
        }
    }

    private static String[] concat(String first, String... rest) {
        String[] all = new String[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }
}
