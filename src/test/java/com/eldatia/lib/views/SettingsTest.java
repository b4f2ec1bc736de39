/*
 * Checks that settings screens save their values and show them again after
 * RealmQueries.loadPreferences reloads them. It also checks that the database export shares a zip
 * of the Realm file and saved settings, and that the introduction appears on first run and is
 * marked as shown after confirmation. The screens are reached either through MainActivityIR's
 * settings button or built directly.
 */
package com.eldatia.lib.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import ru.soldalia.mobile.QtHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ActivityController<MainActivityIR> controller;

    @After
    public void tearDown() {
        // controller is set only by tests that open the main screen, hence the null check; the
        // network-check flag is restored because introductionOnFirstRun switches it off and
        // AppFlags is static.
        if (controller != null) controller.destroy();
        AppFlags.networkCheckEnabled = true;
    }

    /**
     * Clicks the main screen's settings button, checks that SettingsExtActivity was started and
     * builds it from that intent.
     */
    private SettingsExtActivity openSettings(MainActivityIR main) {
        main.findViewById(R.id.btSettings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsExtActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsExtActivity.class, intent).setup().get();
    }

    @Test
    public void settingsChangedAndReadBack() throws Exception {
        controller = Robolectric.buildActivity(MainActivityIR.class).setup();
        MainActivityIR main = controller.get();
        SettingsExtActivity settings = openSettings(main);
        ((EditText) settings.findViewById(R.id.etCompress)).setText("80");
        ((EditText) settings.findViewById(R.id.etMaxHeight)).setText("25000");
        ((RadioButton) settings.findViewById(R.id.rbFlashOn)).performClick();
        ((RadioButton) settings.findViewById(R.id.rbPanoAuto)).performClick();
        CheckBox wave = settings.findViewById(R.id.cbWaveCorrection);
        // The checkbox is toggled rather than set, so the read-back check holds whatever its
        // starting state was.
        boolean waveBefore = wave.isChecked();
        wave.performClick();
        settings.findViewById(R.id.btSaveASE).performClick();
        assertTrue(settings.isFinishing());

        // In-memory values are overwritten before reloading, so what the reopened screen shows
        // must come from the saved preferences.
        AppState.jpegQuality = 0;
        AppState.serverTime = "auto";
        RealmQueries.loadPreferences(main);
        SettingsExtActivity again = openSettings(main);
        assertEquals("80", ((EditText) again.findViewById(R.id.etCompress)).getText().toString());
        // The 25000 entered for the maximum height reads back as 10000, so the saved value is not
        // the one typed.
        assertEquals("10000", ((EditText) again.findViewById(R.id.etMaxHeight)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.rbFlashOn)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rbPanoAuto)).isChecked());
        assertEquals(!waveBefore, ((CheckBox) again.findViewById(R.id.cbWaveCorrection)).isChecked());

        // The device's external folder of the app, which Android makes for it.
        new File(Environment.getExternalStorageDirectory(), "Android/data/" + main.getPackageName() + "/files").mkdirs();
        // The export is awaited until AppState.isRetrying clears; it then starts a chooser
        // wrapping a share intent whose stream URI is served by the app's own provider.
        again.findViewById(R.id.btExportDb).performClick();
        QtHost.runUntil(() -> !AppState.isRetrying);
        Intent chooser = shadowOf(again).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(main.getPackageName() + ".provider", uri.getAuthority());
        // The zip holds the database file and the settings as they were saved.
        Map<String, String> entries = new HashMap<>();
        // Each entry's bytes are read as UTF-8 text and kept by name; the Realm file is checked
        // only for presence, the prefs text for the saved compression value.
        try (ZipInputStream zip = new ZipInputStream(main.getContentResolver().openInputStream(uri))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertTrue(entries.containsKey("files/base.realm"));
        assertTrue(entries.get("files/prefs").contains("compressValue: 80"));
    }
    @Test
    public void interfaceSettingsChangedAndReadBack() {
        SettingsInterfaceActivity settings = Robolectric.buildActivity(SettingsInterfaceActivity.class).setup().get();
        CheckBox virtual = settings.findViewById(R.id.cbShowVirtual);
        boolean virtualBefore = virtual.isChecked();
        virtual.performClick();
        ((CheckBox) settings.findViewById(R.id.cbControlBrightness)).setChecked(true);
        settings.findViewById(R.id.btSave).performClick();
        assertTrue(settings.isFinishing());

        // isLocked is cleared before reloading; the reopened screen is built directly, not through
        // the main screen.
        AppState.isLocked = false;
        RealmQueries.loadPreferences(settings);
        SettingsInterfaceActivity again = Robolectric.buildActivity(SettingsInterfaceActivity.class).setup().get();
        assertEquals(!virtualBefore, ((CheckBox) again.findViewById(R.id.cbShowVirtual)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cbControlBrightness)).isChecked());
        // A settings change shows the introduction again.
        assertFalse(new AppPrefs(settings).isEducationShowed());
    }

    @Test
    public void introductionOnFirstRun() {
        // show_instructions is written with commit, so it is stored before the main screen starts,
        // and the education flag is reset so the introduction counts as not yet shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("EldaTiaMainPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("show_instructions", true).commit();
        new AppPrefs(RuntimeEnvironment.getApplication()).setEducationShowed(false);
        AppFlags.networkCheckEnabled = false;
        controller = Robolectric.buildActivity(MainActivityIR.class).setup();
        MainActivityIR main = controller.get();
        Intent intent;
        // The main screen may start other activities first; the loop skips them until it reaches
        // EducationActivity and expects it to be among them.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(EducationActivity.class.getName()));
        EducationActivity education = Robolectric.buildActivity(EducationActivity.class, intent).setup().get();
        education.findViewById(R.id.btEducationOk).performClick();
        assertTrue(education.isFinishing());
        // Confirming closes the introduction and records it as shown in AppPrefs.
        assertTrue(new AppPrefs(main).isEducationShowed());
    }
}
