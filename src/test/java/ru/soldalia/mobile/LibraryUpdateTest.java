/*
 * Checks the library check that STMobile runs at start, driven through QtHost. It covers deciding
 * whether stored libraries are current, and downloading and unpacking a library zip from the
 * update server or the Download folder. It also covers the dialogs for no network or bad launch
 * parameters, and handing the unpacked libraries to the Qt loader. The stored version is a float
 * under VERSION in the Libraries preferences, and the expected version comes from the versions
 * address in STMobile's manifest metadata.
 */
package ru.soldalia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ru.soldalia.server.UpdateServer;

/** The library check at start: STMobile, UpdateService and Libraries as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryUpdateTest {
    /**
     * These come from the test's application, which Robolectric rebuilds for each test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final File files = app.getFilesDir();
    private final SharedPreferences prefs = app.getSharedPreferences("Libraries", 0);

    /**
     * Builds a library zip holding the Core and Gui modules, in the given directory and under the
     * name the app looks for.
     */
    private File zipIn(File dir) throws Exception {
        return QtHost.libraryZip(new File(dir, "stmobile.libs.zip"), "Core", "Gui");
    }

    /**
     * Waits until the Qt loader callback has fired, then checks a load without error. It expects
     * three libraries (qtforandroid plus Core and Gui, as in the first test) unpacked under lib in
     * the files dir, with the files dir given as lib.path.
     */
    private void assertModulesLoaded() throws Exception {
        QtHost.runUntil(() -> QtHost.loadedModules != null);
        Bundle modules = QtHost.loadedModules;
        assertNotNull(modules);
        assertEquals(0, modules.getInt("error.code"));
        ArrayList<String> libs = modules.getStringArrayList("native.libraries");
        assertEquals(3, libs.size());
        assertTrue(libs.contains(new File(files, "lib/libCore.so").getAbsolutePath()));
        assertEquals(files.getAbsolutePath(), modules.getString("lib.path"));
    }

    /**
     * The network active at construction is kept so that setOnline(true) can put it back; null
     * makes the app see no network.
     */
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    private final NetworkInfo network = cm.getActiveNetworkInfo();

    private void setOnline(boolean online) {
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    @Test
    public void upToDateLibrariesGoStraightToTheQtLoader() throws Exception {
        // 1.0.0 in the manifest's versions URL is version 100; no server runs
        prefs.edit().putFloat("VERSION", 100f).commit();
        // One-byte libraries named as the loader expects; with the stored version current, no
        // download takes place.
        new File(files, "lib").mkdirs();
        for (String name : new String[] {"qtforandroid", "Core", "Gui"}) {
            Files.write(new File(files, "lib/lib" + name + ".so").toPath(), new byte[] {1});
        }
        STMobile activity = QtHost.start(QtHost.launchParameters("Core", "Gui")).get();
        assertModulesLoaded();
        // STMobile.instance returns the activity that was started.
        assertEquals(activity, STMobile.instance());
        assertEquals(app.getString(R.string.checking_libraries_msg),
                ((TextView) activity.findViewById(R.id.launchStateTitle)).getText().toString());
        // The status line shows some text, whatever its wording.
        assertFalse(((TextView) activity.findViewById(R.id.launchStateStatus)).getText().toString().isEmpty());
    }

    @Test
    public void newerVersionOnServerIsDownloadedUnpackedAndLoaded() throws Exception {
        // A stored 90 is older than the manifest's 100, so the server's zip is fetched.
        prefs.edit().putFloat("VERSION", 90f).commit();
        try (UpdateServer server = QtHost.startUpdateServer(zipIn(RuntimeEnvironment.getTempDirectory().create("srv").toFile()))) {
            STMobile activity = QtHost.start(QtHost.launchParameters("Core", "Gui")).get();
            assertModulesLoaded();
            File core = new File(files, "lib/libCore.so");
            // Unpacked libraries are made readable and executable by all and writable only by the
            // owner.
            assertEquals("rwxr-xr-x", PosixFilePermissions.toString(Files.getPosixFilePermissions(core.toPath())));
            // The manifest's version is saved once the install succeeds; the refused-zip test
            // shows it is not saved on failure.
            assertEquals(100f, prefs.getFloat("VERSION", -1f), 0f);
            // The download reported progress to the screen's progress bar.
            assertTrue(((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress() > 0);
        }
    }

    @Test
    public void zipSentWithoutItsLengthIsDownloadedWhole() throws Exception {
        prefs.edit().putFloat("VERSION", 90f).commit();
        // The static flag makes the server send the zip without its length; the finally block
        // resets it so later tests get normal responses.
        UpdateServer.chunked = true;
        try (UpdateServer server = QtHost.startUpdateServer(zipIn(RuntimeEnvironment.getTempDirectory().create("srv").toFile()))) {
            QtHost.start(QtHost.launchParameters("Core", "Gui"));
            assertModulesLoaded();
            assertEquals(100f, prefs.getFloat("VERSION", -1f), 0f);
        } finally {
            UpdateServer.chunked = false;
        }
    }

    @Test
    public void localZipInDownloadIsInstalledWithoutNetwork() throws Exception {
        // A zip in the external Download folder is used without any network.
        File local = zipIn(new File(Environment.getExternalStorageDirectory(), "Download"));
        setOnline(false);
        QtHost.start(QtHost.launchParameters("Core", "Gui"));
        assertModulesLoaded();
        // The local zip is removed once it is installed.
        assertFalse(local.exists());
        assertEquals(100f, prefs.getFloat("VERSION", -1f), 0f);
    }

    @Test
    public void noNetworkShowsDialogAndRepeatUpdates() throws Exception {
        setOnline(false);
        QtHost.start(QtHost.launchParameters("Core", "Gui"));
        // Idling lets the failed check post its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_network), shadowOf(dialog).getTitle().toString());
        assertNull(QtHost.loadedModules);

        setOnline(true);
        try (UpdateServer server = QtHost.startUpdateServer(zipIn(RuntimeEnvironment.getTempDirectory().create("srv").toFile()))) {
            // The dialog's positive button runs the check again, now online and with the server
            // up.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertModulesLoaded();
        }
    }

    @Test
    public void zipEntryOutsideFilesDirIsRefused() throws Exception {
        File local = new File(Environment.getExternalStorageDirectory(), "Download/stmobile.libs.zip");
        local.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(local))) {
            // The entry name climbs out of the directory it would be unpacked into.
            out.putNextEntry(new ZipEntry("../libqtforandroid.so"));
            out.write(1);
        }
        QtHost.start(QtHost.launchParameters("Core"));
        // Nothing is written beside the files dir, no version is saved, and the failed module
        // check is shown as the no-network dialog
        BooleanSupplier noNetworkShown = () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog
                && app.getString(R.string.no_network).equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())));
        QtHost.runUntil(noNetworkShown);
        assertTrue(noNetworkShown.getAsBoolean());
        // The escaping entry would land in the files dir's parent.
        assertFalse(new File(files.getParentFile(), "libqtforandroid.so").exists());
        // -1 is the default passed to getFloat, so no version was stored.
        assertEquals(-1f, prefs.getFloat("VERSION", -1f), 0f);
        assertNull(QtHost.loadedModules);
    }

    @Test
    public void invalidLaunchParametersAreReported() throws Exception {
        prefs.edit().putFloat("VERSION", 100f).commit();
        Bundle params = QtHost.launchParameters("Core");
        // Without the application title the launch parameters are invalid.
        params.remove("application.title");
        QtHost.start(params);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.invalid_parameters),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(QtHost.loadedModules);
    }

    @Test
    public void versionAndDownloadAddressComeFromTheVersionsUrl() throws Exception {
        // Libraries reads its values through a plain wrapper of the application context.
        Libraries libraries = new Libraries(new ContextWrapper(app));
        assertEquals(100f, libraries.applicationLibsVersion(), 0f);
        // The download address uses the same version folder as the versions address, with the zip
        // name.
        assertEquals("http://127.0.0.1:8765/stmobile/1.0.0/stmobile.libs.zip", libraries.downloadUrl());

        Bundle meta = null;
        // The metadata is taken from the package manager's live package info, so edits to it are
        // seen by later calls.
        for (ActivityInfo info : shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).activities) {
            if (info.name.equals(STMobile.class.getName())) {
                meta = info.metaData;
            }
        }
        // The dots are dropped and the parts joined, so 1.10.3 gives 1103 rather than a value per
        // part.
        meta.putString("update.versions.url", "http://127.0.0.1:8765/stmobile/1.10.3/versions.json");
        assertEquals(1103f, libraries.applicationLibsVersion(), 0f);
        // A version folder that is not numeric gives -1.
        meta.putString("update.versions.url", "http://127.0.0.1:8765/stmobile/latest/versions.json");
        assertEquals(-1f, libraries.applicationLibsVersion(), 0f);
    }
}
