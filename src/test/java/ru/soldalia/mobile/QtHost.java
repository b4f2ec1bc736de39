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

import device.keystore.AndroidKeyStoreProvider;

import org.qtproject.qt5.android.bindings.QtActivity;
import org.qtproject.qt5.android.bindings.QtLoader;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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
        params.putStringArray("required.modules", requiredModules);
        params.putString("application.title", "STMobile");
        return params;
    }

    /** The device's memory figures, as this JVM sees its own. */
    public static void reportMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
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
        loadedModules = null;
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent bind = new Intent(IUpdate.class.getCanonicalName()).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, UpdateService.class),
                Robolectric.setupService(UpdateService.class).onBind(bind));
        QtLoader.setLoader(new QtLoader() {
            @Override
            protected void onCreate(QtActivity activity) {
                ((STMobile) activity).setup(modules -> loadedModules = modules, params);
            }
        });
        return Robolectric.buildActivity(STMobile.class).setup();
    }
}
