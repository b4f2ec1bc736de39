/*
 * Drives the activities around the library update under Robolectric: the splash screen and its
 * dialogs, Updater fetching and unpacking a library zip, PermissionsCheck reporting to
 * UpdateService, and ProcessRestart relaunching the app. Tests that need UpdateService bind it by
 * hand through bindUpdateService, which maps one exact intent onto a real UpdateService binder, so
 * the intent passed must equal the one the screen binds with. Library zips come from
 * QtHost.libraryZip and are served at the manifest's update address by QtHost.startUpdateServer.
 * QtHost.runUntil pumps the main looper while worker threads finish.
 */
package ru.soldalia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import ru.soldalia.server.UpdateServer;
import ru.soldalia.testing.ExitTrap;

/** The screens around the library update: SplashScreen, Updater, PermissionsCheck, ProcessRestart. */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest {
    /**
     * Robolectric gives each test a fresh application, so permissions, files and shared
     * preferences set in one test do not carry into the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getMessage returns a CharSequence; toString lets it compare with the String resources.
     */
    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Plays the system's part: binds intent to the UpdateService's binder for it. */
    private void bindUpdateService(Intent intent) {
        // setupService runs the service's onCreate, so the binder is live when it is handed to the
        // bind mapping.
        UpdateService service = Robolectric.setupService(UpdateService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, UpdateService.class), service.onBind(intent));
    }

    @Test
    public void splashScreenShowsItsLoadingScreenAndDialogs() {
        // A "new version" dialog asked for before the screen exists is shown when it opens
        SplashScreen.instance = null;
        // With the instance cleared, this request has no screen to reach and must be held until
        // the SplashScreen below is created.
        SplashScreen.staticShowUpdateVersionDialog("/sdcard/Download/stmobile.apk", "2.0.0", null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.Application_launch), text(splash, R.id.updaterSplashTitle));
        // The version label shows the installed app's version, 1.0.0 in the test build.
        assertEquals("1.0.0", text(splash, R.id.versionNumber));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // The message embeds the new version through the Installing_apk format string.
        assertEquals(app.getString(R.string.Installing_apk, "2.0.0"), message(update));

        update.dismiss();
        SplashScreen.staticShowSplashScreenErrorDialog("Libraries can't be loaded", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Libraries can't be loaded", message(ShadowAlertDialog.getLatestAlertDialog()));

        // closeSplashScreen finishes the screen that registered itself on creation.
        SplashScreen.closeSplashScreen();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updaterChecksDownloadsAndInstallsTheLibraries() throws Exception {
        // Updater binds with an explicit intent to UpdateService, so the mapping is keyed on that
        // intent.
        bindUpdateService(new Intent(app, UpdateService.class));
        // The zip holds lib/libqtforandroid.so and lib/libCore.so under a per-test temp directory.
        File zip = QtHost.libraryZip(RuntimeEnvironment.getTempDirectory().create("srv").resolve("libs.zip").toFile(), "Core");
        try (UpdateServer server = QtHost.startUpdateServer(zip)) {
            Updater updater = Robolectric.buildActivity(Updater.class,
                    new Intent(Updater.ACTION_CHECK_UPDATES).putExtra("ID", 7)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(R.string.checking_libraries_msg), text(updater, R.id.updaterSplashTitle));
            AlertDialog incorrect = ShadowAlertDialog.getLatestAlertDialog();
            // The server's answer leads Updater to report the installed libraries as the wrong
            // version.
            assertEquals(app.getString(R.string.incorrect_libs_ver_msg), message(incorrect));

            // Confirming starts the download and install; runUntil pumps the main looper until
            // Updater finishes or 20 s pass.
            incorrect.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            QtHost.runUntil(updater::isFinishing);
            // Asserted again because runUntil also returns on timeout.
            assertTrue(updater.isFinishing());
        }
        assertTrue(new File(app.getFilesDir(), "lib/libCore.so").exists());
        // After the install the Libraries preference holds VERSION 100; the -1 default would show
        // it was never written.
        assertEquals(100f, app.getSharedPreferences("Libraries", 0).getFloat("VERSION", -1f), 0f);
    }

    @Test
    public void updaterInstallsALocalZipNamedInItsManifestEntry() throws Exception {
        bindUpdateService(new Intent(app, UpdateService.class));
        // No server runs here: ACTION_INSTALL_UPDATES must install from this file in the external
        // Download folder.
        File local = QtHost.libraryZip(new File(Environment.getExternalStorageDirectory(), "Download/stmobile.libs.zip"), "Core");
        Updater updater = Robolectric.buildActivity(Updater.class,
                new Intent(Updater.ACTION_INSTALL_UPDATES)).setup().get();
        QtHost.runUntil(updater::isFinishing);
        assertTrue(updater.isFinishing());
        assertTrue(new File(app.getFilesDir(), "lib/libCore.so").exists());
        // The local zip is deleted once its libraries are unpacked.
        assertFalse(local.exists());
    }

    @Test
    public void permissionsCheckAsksForWhatIsMissingAndReportsToTheService() {
        // PermissionsCheck binds with an action set to its own class name, so the mapping uses
        // that intent.
        bindUpdateService(new Intent(app, UpdateService.class).setAction(PermissionsCheck.class.getCanonicalName()));
        ActivityController<PermissionsCheck> controller = Robolectric.buildActivity(PermissionsCheck.class).setup();
        PermissionsCheck check = controller.get();
        // With no permissions granted yet, onCreate asks for the missing ones, CAMERA among them.
        String[] asked = shadowOf(check).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is denied, in the same order, through the screen's own
        // request code; the screen then finishes.
        check.onRequestPermissionsResult(PermissionsCheck.PERMISSION_REQUEST_CODE, asked, denied);
        assertTrue(check.isFinishing());
        // The report shows in UpdateService's log only after pause, stop and a looper idle, so all
        // three run before the log is read.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permissions denied", ShadowLog.getLogsForTag("UpdateService").get(0).msg);

        // With everything granted it closes at once and reports so
        shadowOf(app).grantPermissions(PermissionsCheck.permissions);
        // With every permission in PermissionsCheck.permissions granted, setup alone finishes the
        // screen without asking.
        controller = Robolectric.buildActivity(PermissionsCheck.class).setup();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowLog keeps the whole test's entries, so entry 0 is the denied run and entry 1 the
        // granted run.
        assertEquals("Permissions granted", ShadowLog.getLogsForTag("UpdateService").get(1).msg);
    }

    @Test
    public void processRestartExitsAndTheNewProcessStartsTheNextIntent() {
        // System.exit would end the test JVM: the trap turns it into an exception and records it
        try (ExitTrap exit = ExitTrap.install()) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            Intent next = new Intent(app, SplashScreen.class);
            // restart ends in System.exit with status 2, which the trap records and turns into
            // SecurityException; by then the caller is finished and ProcessRestart is started.
            assertThrows(SecurityException.class, () -> ProcessRestart.restart(caller, next));
            assertEquals(2, exit.status);
            assertTrue(caller.isFinishing());
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertEquals(ProcessRestart.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            // Creating ProcessRestart with that intent starts the intent it carries and exits with
            // status 0, again caught as an exception.
            assertThrows(Exception.class, () -> Robolectric.buildActivity(ProcessRestart.class, restart).create());
            assertEquals(0, exit.status);
            // The component of the intent handed to restart is what the new process starts, here
            // SplashScreen.
            assertEquals(next.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
        }
    }
}
