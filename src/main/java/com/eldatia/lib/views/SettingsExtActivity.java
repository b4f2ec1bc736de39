/*
 * Lets the user view and change a set of AppState values: mostly 0/1 flags, plus a few numbers, a
 * panorama choice, a flash mode and a storage choice. It can also export the Realm database and a
 * preferences dump as a shared zip. onCreate copies AppState into the widgets, then registers
 * listeners that track the radio choices in the activity's fields. The Save button validates the
 * numeric fields, writes every value back into AppState, persists through RealmQueries, notifies
 * MainActivityIR.mainHandler and closes. Export runs shareDatabase on a worker thread, guarded by
 * AppState.isRetrying and reporting progress through the static progressHandler.
 */
package com.eldatia.lib.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.utils.AppPrefs;
import com.eldatia.lib.utils.DeviceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SettingsExtActivity extends AppCompatActivity {
  /**
   * Static so that the export thread can reach it. Each onCreate replaces it with a handler for
   * the newest instance. Message 158 closes the screen, 104 shows the progress bar and 105 hides
   * it.
   */
  public static Handler progressHandler;
  private SettingsExtActivity hostActivity;
  /**
   * Holds 179, 180 or 181 for the none, preview and auto panorama buttons; it starts as
   * AppState.footerHeight and is written back on save.
   */
  private int panoSelection;
  /**
   * Holds "off", "auto" or "on", seeded from AppState.serverTime and written back on save.
   */
  private String flashMode;
  /**
   * 0 means the storage group was not touched, 1 means internal and 2 means SD; only 1 or 2 can
   * trigger a storage switch on save.
   */
  private int storeLocation = 0;

  /**
   * Copies the Realm file and a text dump of preferences into Android/data/<package>/files on
   * external storage, zips that whole folder into send.zip in the external cache, deletes the two
   * copies and opens a share chooser for the zip through FileProvider. Nothing is exported if
   * external storage is not writable. Any exception is printed and swallowed, and
   * AppState.isRetrying is cleared at the end in every case, which lets the export button start a
   * new run.
   */
  public static void shareDatabase(Context context) {
    try
    {
      File sd = Environment.getExternalStorageDirectory();

      if (sd.canWrite())
      {
        String pathToRealm = context.getExternalCacheDir().getAbsolutePath();
        String currentDBPath = AppState.realm.getPath();
        File currentDB = new File(currentDBPath);

        String realmFolder = "//Android//data//" + context.getPackageName() + "//files";
        String realmPath = realmFolder + "//base.realm";
        String prefsPath = realmFolder + "//prefs";
        File backupDB = new File(sd, realmPath);

        // A channel transfer copies the whole database file, src.size() bytes starting at offset
        // 0.
        FileChannel src = new FileInputStream(currentDB).getChannel();
        FileChannel dst = new FileOutputStream(backupDB).getChannel();
        dst.transferFrom(src, 0, src.size());
        src.close();
        dst.close();

        File backupPrefs = new File(sd, prefsPath);
        writePrefsToFile(context, backupPrefs);

        // The archive goes to the external cache rather than into the folder being zipped, so it
        // never includes itself.
        File zablib = new File(pathToRealm, "//send.zip");

        if (zablib.exists()) {
          zablib.delete();
        }

        // The zip takes every file in the folder, not only the two copies just written, with
        // entries named like "files/base.realm".
        zipDirectory(new File(sd, realmFolder).toString(), zablib.toString());

        // The copies are only needed inside the zip, so they are deleted once it is written.
        if (backupDB.exists()) {
          backupDB.delete();
        }

        if (backupPrefs.exists()) {
          backupPrefs.delete();
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The chooser opens only if the zip was produced. The ".provider" authority must match a
        // FileProvider declared for this package, and the read-grant flag lets the receiving app
        // open the content URI.
        if (zablib.exists()) {
          shareIntent.setType("application/zip");
          Uri uri = FileProvider.getUriForFile(
                  context,
                  context.getApplicationContext().getPackageName() + ".provider",
                  zablib);
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
          shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.shareFile));
          shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.shareFile));
          context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.shareFile)));
        }

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppState.isRetrying=false;
  }

  /**
   * Writes one "key: value" line for each preference in EldaTiaMainPrefs. Any failure is swallowed,
   * so the file may be missing or partial. A null value would throw at toString and also end up in
   * the catch.
   */
  private static void writePrefsToFile(Context context, File output) {
    SharedPreferences sp = context.getSharedPreferences("EldaTiaMainPrefs", MODE_PRIVATE);
    FileWriter writer;
    PrintWriter pw;
    try {
      writer = new FileWriter(output);
      pw = new PrintWriter(writer);

      Map<String,?> keys = sp.getAll();

      for(Map.Entry<String,?> entry : keys.entrySet()){
        pw.println(entry.getKey() + ": " + entry.getValue().toString());
      }

      pw.close();
      writer.close();
    } catch (Exception ignored) {
    }
  }

  /**
   * Writes sourceDirectory into zipFile recursively, with entry names rooted at the source
   * folder's own name. IOException propagates to the caller; closing the ZipOutputStream writes
   * the archive's central directory and closes the file stream.
   */
  public static void zipDirectory(String sourceDirectory,  String zipFile) throws IOException {
    FileOutputStream fos = new FileOutputStream(zipFile);
    ZipOutputStream zos = new ZipOutputStream(fos);
    addDirectoryToZip("", sourceDirectory, zos);
    zos.flush();
    zos.close();
  }

  /**
   * A directory is handed back to addDirectoryToZip. A file becomes one entry named path + "/" +
   * file name, with any "X123/" segment removed from path, and its bytes are copied in 1024-byte
   * chunks. Each entry is ended by the next putNextEntry or by close in zipDirectory.
   */
  private static void addToZip(String path, String srcFile, ZipOutputStream zip) throws IOException {
    File folder = new File(srcFile);
    if (folder.isDirectory()) {
      addDirectoryToZip(path, srcFile, zip);
    } else {
      byte[] buf = new byte[1024];
      int len;
      FileInputStream in = new FileInputStream(srcFile);
      zip.putNextEntry(new ZipEntry(path.replace("X123/","") + "/" + folder.getName()));
      while ((len = in.read(buf)) > 0) {
        zip.write(buf, 0, len);
      }
    }
  }

  /**
   * Builds the entry prefix as the walk descends. At the top path is empty, so children of
   * ".../files" get the prefix "files". A subfolder "sub" then gives "files/sub", so a file x
   * inside it ends up as "files/sub/x". File.list returns null for an unreadable folder, which
   * makes the loop throw.
   */
  private static void addDirectoryToZip(String path, String srcFolder, ZipOutputStream zip) throws IOException {
    File folder = new File(srcFolder);

    for (String fileName : folder.list()) {
      if (path.equals("")) {
        addToZip(folder.getName(), srcFolder + "/" + fileName, zip);
      } else {
        addToZip(path + "/" + folder.getName(), srcFolder + "/" + fileName, zip);
      }
    }
  }

  /**
   * Accepts an empty field or anything Integer.parseInt parses, so "", "42" and "-5" pass, while
   * "4.2", "12a" and values beyond int range fail.
   */
  private static boolean isIntOrBlank(EditText field) {
    String text = field.getText().toString();
    if (text.length() == 0) return true;
    try {
      Integer.parseInt(text);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_ext);

    hostActivity = this;

    AppPrefs helper = new AppPrefs(this);

    // Without an open Realm the screen closes before any handler or listener is set up.
    if (AppState.realm == null) {
      finish();
      return;
    }

    if (getSupportActionBar() != null) {
      //noinspection ConstantConditions
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    Environment.getExternalStorageDirectory().toString();
    // Created on the main thread, so messages posted from the export thread are handled on the UI
    // thread, where view visibility may be changed.
    progressHandler = new Handler() {

      @Override
      public void handleMessage(Message msg) {

        if (msg.what == 158) {
          finish();
        }

        if(msg.what == 104) {
          findViewById(R.id.pbInProgress).setVisibility(View.VISIBLE);
        }

        if(msg.what == 105) {
          findViewById(R.id.pbInProgress).setVisibility(View.GONE);
        }
      }
    };

    final CheckBox cbShowRow = findViewById(R.id.cbShowRow);
    final CheckBox camScenes = findViewById(R.id.cbCamScenes);
    final CheckBox angleControl = findViewById(R.id.cbAngleControl);

    final EditText etCompress = findViewById(R.id.etCompress);
    final EditText etMaxHeight = findViewById(R.id.etMaxHeight);
    final EditText etMaxWeight = findViewById(R.id.etMaxWeight);

    final RadioButton rbSDStore = findViewById(R.id.rbSDStore);
    final RadioButton rbInternalStore = findViewById(R.id.rbInternalStore);

    RadioButton rbPanoNone = findViewById(R.id.rbPanoNone);

    final RadioButton rbPanoPrev = findViewById(R.id.rbPanoPrev);
    final RadioButton rbPanoAuto = findViewById(R.id.rbPanoAuto);
    RadioButton rbFlashOff = findViewById(R.id.rbFlashOff);
    RadioButton rbFlashAuto = findViewById(R.id.rbFlashAuto);
    RadioButton rbFlashOn = findViewById(R.id.rbFlashOn);

    final CheckBox cbShowEditorPlano = findViewById(R.id.chbShowEditorPlano);
    final CheckBox cbTracking = findViewById(R.id.chbTracking);
    final CheckBox cbPlaceSaleType = findViewById(R.id.chbPlaceSaleType);

    final CheckBox cbHotCrop = findViewById(R.id.cbHotCrop);
    final CheckBox cbWaveCorrection = findViewById(R.id.cbWaveCorrection);
    final CheckBox cbBlender = findViewById(R.id.cbBlender);
    final CheckBox cbCrop = findViewById(R.id.cbCrop);
    final CheckBox cbShareShelfOwner = findViewById(R.id.cbShareShelfOwner);
    final CheckBox cbAutoFocus = findViewById(R.id.cbAutoFocus);
    final CheckBox cbDoubleCompression = findViewById(R.id.cbDoubleCompression);
    final CheckBox cbShowBlurAlways = findViewById(R.id.cbShowBlurAlways);
    final CheckBox cbShowReportInfo = findViewById(R.id.cbShowReportInfo);
    final CheckBox cbShowPrevImage = findViewById(R.id.cbShowPrevImage);

    final EditText etStoredVisitsAmount = findViewById(R.id.etStoredVisitsAmount);
    final EditText etStoredVisitsAmountRealogram = findViewById(R.id.etStoredVisitsAmountRealogram);

    findViewById(R.id.rlExt11).setVisibility(View.GONE);

    // Concatenating with an empty string turns the int fields into text for the boxes.
    etStoredVisitsAmount.setText("" + AppState.progressPercent);
    etStoredVisitsAmountRealogram.setText("" + AppState.pendingUploads);

    // Any other stored value checks none of the three buttons. panoSelection then keeps that
    // value, so saving without touching the group writes it back unchanged.
    panoSelection = AppState.footerHeight;
    if(panoSelection==179) {
      rbPanoNone.setChecked(true);
    } else if(panoSelection==180) {
      rbPanoPrev.setChecked(true);
    } else if(panoSelection == 181) {
      rbPanoAuto.setChecked(true);
    }

    // AppState.serverTime must be non-null here, since equals is called on it; an unknown value
    // leaves all flash buttons unchecked.
    flashMode = AppState.serverTime;
    if (flashMode.equals("off")) {
      rbFlashOff.setChecked(true);
    } else if(AppState.serverTime.equals("auto")) {
      rbFlashAuto.setChecked(true);
    } else if(AppState.serverTime.equals("on")) {
      rbFlashOn.setChecked(true);
    }

    // When isEmailVerified is true, internal storage is selected. The SD button stays enabled only
    // if a second storage root exists (KitKat and later) or external storage is mounted (older
    // releases). When it is false, SD is selected if that same check passes; otherwise SD is
    // disabled and neither button is checked.
    if (AppState.isEmailVerified) {
      rbInternalStore.setChecked(true);
      if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
        if (!DeviceUtils.hasMultipleStorageRoots(this)) {
          rbSDStore.setEnabled(false);
        }
      } else {
        if (!DeviceUtils.isExternalStorageMounted()) {
          rbSDStore.setEnabled(false);
        }
      }
    } else {
      if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
        if (DeviceUtils.hasMultipleStorageRoots(this)) {
          rbSDStore.setChecked(true);
        } else {
          rbSDStore.setEnabled(false);
        }
      } else {
        if (DeviceUtils.isExternalStorageMounted()) {
          rbSDStore.setChecked(true);
        } else {
          rbSDStore.setEnabled(false);
        }
      }
    }

    if (AppState.rowCount==1) {
      cbShowEditorPlano.setChecked(true);
    } else {
      cbShowEditorPlano.setChecked(false);
    }

    if (AppState.gridPadding==1) {
      cbTracking.setChecked(true);
    } else {
      cbTracking.setChecked(false);
    }

    if (AppState.maxRetries == 1) {
      cbPlaceSaleType.setChecked(true);
    } else {
      cbPlaceSaleType.setChecked(false);
    }

    if (AppState.timeoutSeconds == 1) {
      cbHotCrop.setChecked(true);
    } else {
      cbHotCrop.setChecked(false);
    }

    // These only check a box for a value of 1; any other value leaves the box as the layout
    // defines it.
    if (AppState.photoQuality==1) cbShowRow.setChecked(true);
    if (AppState.photoCount == 1) cbWaveCorrection.setChecked(true);
    if (AppState.orderIndex == 1) cbBlender.setChecked(true);
    if (AppState.sortOrder == 1) cbCrop.setChecked(true);
    if (AppState.rowIndex == 1) cbShareShelfOwner.setChecked(true);
    if (AppState.columnCount == 1) cbAutoFocus.setChecked(true);
    if (AppState.lastIndex == 1) cbDoubleCompression.setChecked(true);
    if (AppState.timeoutSeconds == 1) cbHotCrop.setChecked(true);
    if (AppState.attempts == 1) cbShowBlurAlways.setChecked(true);
    if (AppState.photoIndex == 1) cbShowReportInfo.setChecked(true);
    if (AppState.topOffset == 1) angleControl.setChecked(true);
    if (AppState.columnIndex == 1) cbShowPrevImage.setChecked(true);

    // The listeners below are attached after the initial setChecked calls, so seeding the widgets
    // does not fire them. storeLocation in particular stays 0 until the user picks a storage
    // button.
    RadioGroup rbgPano = findViewById(R.id.rbgPano);
    rbgPano.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 arrives when the group is cleared and is treated like "none".
        if(checkedId == -1 || checkedId == R.id.rbPanoNone) {
          panoSelection = 179;
        } else if(checkedId == R.id.rbPanoPrev) {
          panoSelection = 180;
        } else if(checkedId == R.id.rbPanoAuto) {
          panoSelection = 181;
        }
      }
    });

    RadioGroup rbFlash = findViewById(R.id.rbgFlash);
    rbFlash.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == -1 || checkedId == R.id.rbFlashOff) {
          flashMode = "off";
        } else if(checkedId == R.id.rbFlashAuto) {
          flashMode = "auto";
        } else if(checkedId == R.id.rbFlashOn) {
          flashMode = "on";
        }
      }
    });

    RadioGroup rbgStore = findViewById(R.id.rbgStore);
    rbgStore.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == -1) {
          storeLocation = 0;
        } else if(checkedId == R.id.rbInternalStore) {
          storeLocation = 1;
        } else if(checkedId == R.id.rbSDStore) {
          storeLocation = 2;
        }
      }
    });

    etCompress.setText("" + AppState.jpegQuality);
    etMaxHeight.setText("" + AppState.maxPhotoHeight);
    etMaxWeight.setText("" + AppState.maxPhotoWidth);

    // isRetrying blocks a second export while one is running, and shareDatabase clears it when
    // done. The worker thread shows the progress bar before the export and hides it after.
    findViewById(R.id.btExportDb).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!AppState.isRetrying) {
          AppState.isRetrying = true;
          new Thread(new Runnable() {
            @Override
            public void run() {
              progressHandler.obtainMessage(104).sendToTarget();
              shareDatabase(hostActivity);
              progressHandler.obtainMessage(105).sendToTarget();
            }
          }).start();
        }
      }
    });

    // The save listener reads the row checkbox through this alias.
    final CheckBox cbShowGrid = cbShowRow;

    findViewById(R.id.btSaveASE).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // These lookups find the same views as the outer variables of the same names. The
        // remaining widgets are read from the enclosing scope.
        final EditText etCompress = findViewById(R.id.etCompress);
        final EditText etMaxHeight = findViewById(R.id.etMaxHeight);
        final EditText etMaxWeight = findViewById(R.id.etMaxWeight);

        final CheckBox cbWaveCorrection = findViewById(R.id.cbWaveCorrection);
        final CheckBox cbBlender = findViewById(R.id.cbBlender);
        final CheckBox cbCrop = findViewById(R.id.cbCrop);
        final CheckBox cbShareShelfOwner = findViewById(R.id.cbShareShelfOwner);
        final CheckBox cbAutoFocus = findViewById(R.id.cbAutoFocus);
        final CheckBox cbDoubleCompression = findViewById(R.id.cbDoubleCompression);
        final CheckBox cbShowBlurAlways = findViewById(R.id.cbShowBlurAlways);
        final CheckBox cbShowReportInfo = findViewById(R.id.cbShowReportInfo);
        final CheckBox cbShowPrevImage = findViewById(R.id.cbShowPrevImage);

        final EditText etStoredVisitsAmount = findViewById(R.id.etStoredVisitsAmount);
        final EditText etStoredVisitsAmountRealogram = findViewById(R.id.etStoredVisitsAmountRealogram);

        // Blank fields keep their old values. Non-numeric text in any number field cancels the
        // save before anything is stored.
        if (!isIntOrBlank(etStoredVisitsAmount) || !isIntOrBlank(etStoredVisitsAmountRealogram)
                || !isIntOrBlank(etCompress) || !isIntOrBlank(etMaxHeight) || !isIntOrBlank(etMaxWeight)) {
          return;
        }

        if (etStoredVisitsAmount.getText().toString().length() > 0)
          AppState.progressPercent = Integer.parseInt(etStoredVisitsAmount.getText().toString());

        if (etStoredVisitsAmountRealogram.getText().toString().length() > 0)
          AppState.pendingUploads = Integer.parseInt(etStoredVisitsAmountRealogram.getText().toString());

        // Unlike the two visit counts, an empty quality field resets to 60. Entries over 100 are
        // capped, so "250" is stored as 100; only the upper bound is applied.
        if (etCompress.getText().toString().length() > 0) {
          AppState.jpegQuality = Integer.parseInt(etCompress.getText().toString());
          if (AppState.jpegQuality > 100) AppState.jpegQuality = 100;
        } else {
          AppState.jpegQuality = 60;
        }

        // An empty height or width resets to 3500, and larger values are capped, so "12000"
        // becomes 10000.
        if (etMaxHeight.getText().toString().length() > 0) {
          AppState.maxPhotoHeight = Integer.parseInt(etMaxHeight.getText().toString());
          if (AppState.maxPhotoHeight > 10000) AppState.maxPhotoHeight = 10000;
        } else {
          AppState.maxPhotoHeight = 3500;
        }

        if (etMaxWeight.getText().toString().length() > 0) {
          AppState.maxPhotoWidth = Integer.parseInt(etMaxWeight.getText().toString());
          if (AppState.maxPhotoWidth > 10000) AppState.maxPhotoWidth = 10000;
        } else {
          AppState.maxPhotoWidth = 3500;
        }

        AppState.footerHeight = panoSelection;
        AppState.serverTime = flashMode;
        // Message 163 is sent only when the chosen storage differs from the current one: internal
        // chosen while isEmailVerified is false, or SD chosen while it is true. isSilent is set in
        // both cases.
        if (storeLocation == 1 && !AppState.isEmailVerified) {
          AppState.isSilent = true;
          AppState.isEmailVerified = true;
          MainActivityIR.mainHandler.obtainMessage(163).sendToTarget();
        } else if (storeLocation == 2 && AppState.isEmailVerified) {
          AppState.isSilent = true;
          AppState.isEmailVerified = false;
          MainActivityIR.mainHandler.obtainMessage(163).sendToTarget();
        }

        // Each checkbox below is written back as 1 when checked and 0 otherwise, matching the ==1
        // test used when the screen was filled.
        if (cbShowGrid.isChecked()) {
          AppState.photoQuality = 1;
        } else {
          AppState.photoQuality = 0;
        }

        if (cbWaveCorrection.isChecked()) {
          AppState.photoCount = 1;
        } else {
          AppState.photoCount = 0;
        }

        if (cbBlender.isChecked()) {
          AppState.orderIndex = 1;
        } else {
          AppState.orderIndex = 0;
        }

        if (cbCrop.isChecked()) {
          AppState.sortOrder = 1;
        } else {
          AppState.sortOrder = 0;
        }

        if (cbShareShelfOwner.isChecked()) {
          AppState.rowIndex = 1;
        } else {
          AppState.rowIndex = 0;
        }

        if (cbAutoFocus.isChecked()) {
          AppState.columnCount = 1;
        } else {
          AppState.columnCount = 0;
        }

        if (cbShowEditorPlano.isChecked()) {
          AppState.rowCount = 1;
        } else {
          AppState.rowCount = 0;
        }

        if (cbTracking.isChecked()) {
          AppState.gridPadding = 1;
        } else {
          AppState.gridPadding = 0;
        }

        if (cbPlaceSaleType.isChecked()) {
          AppState.maxRetries = 1;
        } else {
          AppState.maxRetries = 0;
        }

        if (cbDoubleCompression.isChecked()) {
          AppState.lastIndex = 1;
        } else {
          AppState.lastIndex = 0;
        }

        if(cbHotCrop.isChecked()) {
          AppState.timeoutSeconds = 1;
        } else {
          AppState.timeoutSeconds = 0;
        }

        if(cbShowBlurAlways.isChecked()) {
          AppState.attempts = 1;
        } else {
          AppState.attempts = 0;
        }

        if(cbShowReportInfo.isChecked()) {
          AppState.photoIndex = 1;
        } else {
          AppState.photoIndex = 0;
        }

        if(angleControl.isChecked()) {
          AppState.topOffset = 1;
        } else {
          AppState.topOffset = 0;
        }

        if(cbShowPrevImage.isChecked()) {
          AppState.columnIndex = 1;
        } else {
          AppState.columnIndex = 0;
        }

        // Called only after every AppState field above is assigned. Then the storage directory is
        // ensured, message 213 goes to the main activity and the screen closes.
        RealmQueries.saveSettingsToPrefs(hostActivity);
        DeviceUtils.ensureStorageDir(hostActivity);
        MainActivityIR.mainHandler.obtainMessage(213).sendToTarget();
        finish();
      }
    });

    DeviceUtils.hideKeyboard(this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    //noinspection SimplifiableIfStatement
    int id = item.getItemId();

    // The action bar's up arrow closes the screen without saving.
    if (id == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
