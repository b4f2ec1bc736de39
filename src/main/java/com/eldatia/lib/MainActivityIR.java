/*
 * Runs the main visit screen. It prepares the local Realm database, wires the buttons and a
 * searchable store spinner, and sets up a UI-thread Handler (mainHandler) that turns integer
 * message codes into view changes or worker threads. Startup is a chain of posted messages: 234
 * leads to the permission check or straight to 216, then to runStartupTasks on a worker thread,
 * then 222, refreshAfterSync and startMainTasks. startMainTasks syncs settings, loads stores and
 * starts a periodic upload timer. Much state is shared through static AppState fields, the static
 * instance and mainHandler, and one Realm kept in AppState.realm for the UI thread; worker threads
 * each open and close their own Realm. When launched with ACTION_RUN, the activity serves an
 * outside caller: it runs the requested method and returns a JSON status file through
 * finishWithResult.
 */
package com.eldatia.lib;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.eldatia.lib.download.ApiClient;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.NetworkHelper;
import com.eldatia.lib.download.api.StoreSyncManager;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.camera.CamPlanogramaActivity;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.util.RealmMigrator;
import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.model.kpi.KpiResponse;
import com.eldatia.lib.model2.CachedRecord;
import com.eldatia.lib.model2.Catalog;
import com.eldatia.lib.model2.ParcelableItem;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.Store;
import com.eldatia.lib.model2.Store2;
import com.eldatia.lib.model2.StoreEntry;
import com.eldatia.lib.model2.UserProfile2;
import com.eldatia.lib.reportViews.MatrixActivity;
import com.eldatia.lib.reportViews.ReportFailAssortmentActivity;
import com.eldatia.lib.reportViews.SummaryReportActivity;
import com.eldatia.lib.service.LocationServiceIR;
import com.eldatia.lib.service.PanoramaJobIR;
import com.eldatia.lib.utils.AppPrefs;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.ImageUtils;
import com.eldatia.lib.utils.NotificationActivity;
import com.eldatia.lib.utils.StoresSpinner;
import com.eldatia.lib.views.EducationActivity;
import com.eldatia.lib.views.FormActivity;
import com.eldatia.lib.views.LoginActivity;
import com.eldatia.lib.views.SettingsExtActivity;
import com.eldatia.lib.views.TokenActivity;
import com.eldatia.lib.widget.SearchAdapter;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

/**
 * Acts as the click listener for the end-visit, edit-form and assortment-matrix buttons and the
 * tips overlay; the photo, planogram, settings and report buttons get their own listeners in
 * onCreate.
 */
public class MainActivityIR extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so message 199 can interrupt it from the handler; that message also sets it back to
     * null before wiping the database.
     */
    public static Thread backgroundThread;

    private StoresSpinner storesSpinner;
    private RelativeLayout shopLayout;
    private Button photoButton;
    private Button btnEndVisit;
    private Button settingsButton;
    private Button summaryReportButton;
    private Button assortmentMatrixButton;
    private Button editFormButton;
    private Button photoPlanogramButton;
    private TextView choseStoreText;
    private TextView lookReportText;
    private LinearLayout hideTipsLayout;

    /**
     * Passed as the request code to the Play Services error dialog in onCreate.
     */
    int googleErrorRequestCode = 0;
    /**
     * Counts timer ticks that happen while this screen is resumed or the camera is active; when it
     * passes 2 it is reset and message 212 restarts the location service.
     */
    private int refreshCount;
    /**
     * Mirrors the "isAnketAktive" preference, meaning a questionnaire is in progress; it is
     * re-read in onCreate, onResume and startAnketLoad because other screens change it.
     */
    private boolean anketActive;
    /**
     * Set only when the launching intent has ACTION_RUN; it shows the logo in that mode and stops
     * message 158 from closing the screen.
     */
    private boolean runFromIntent;
    /**
     * Makes loadStores show the need-internet dialog at most once for each activity instance.
     */
    private boolean internetWarningShown;
    /**
     * Created only in handleRunIntent for ACTION_RUN launches, and later handed to
     * RealmQueries.buildVisitStatus when the result is built.
     */
    private EldaTia eldaTia;
    /**
     * Receives (total, done) progress pairs from StoreSyncManager and forwards each pair to
     * onStoresProgress; initProgressSubject creates it once.
     */
    private PublishSubject<Pair<Integer, Integer>> progressSubject;
    /**
     * Non-cancelable spinner dialog shown by message 208 and dismissed by 209.
     */
    private ProgressDialog storesProgressDialog;
    /**
     * Horizontal progress dialog for store download, created on the first progress event and set
     * back to null when loading completes.
     */
    private ProgressDialog storesLoadingDialog;
    private SearchAdapter storesAdapter;
    public static Handler mainHandler;
    AppPrefs appHelper;
    /**
     * Holds the periodic upload check scheduled in startMainTasks; it is cancelled before a new
     * one is made and in onDestroy, so at most one runs.
     */
    private Timer refreshTimer;

    /**
     * True between onResume and onPause; the timer thread reads it through isActivityResumed.
     */
    private static boolean resumed;

    /**
     * Selects the tips overlay step: 1 applies the loading state, 2 the photo state and 3 the
     * report state in onResume; selecting a store moves it to 2.
     */
    public static byte tipsMode = 1;

    public MainActivityIR() {
        // The loader callback is created here but never registered anywhere.
        new BaseLoaderCallback(this) {

            @Override
            public void onManagerConnected(int status) {
                // On a successful manager connection the callback initializes OpenCV and loads
                // both native libraries; any other status goes to the base class handling.
                if (status == LoaderCallbackInterface.SUCCESS) {
                    boolean success = OpenCVLoader.initDebug();
                    if (!success) {
                        AppLog.error("Error load library", "BAaseLoaderCallback");
                    } else {
                        System.loadLibrary("opencv_java3");
                        System.loadLibrary("native-lib");
                    }
                } else {
                    super.onManagerConnected(status);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set first, because every following call uses MainActivityIR.instance as its
        // Context, and worker threads and the static loadAnket use it later.
        instance = this;
        initProgressSubject();
        loadLogoFlag();

        RealmQueries.loadPreferences(MainActivityIR.instance);

        // Compaction runs before AppState.realm is opened on the same configuration; Realm only
        // compacts a file that has no open instances.
        Realm.compactRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));

        try {
            // A failed import of an external database only shows a toast; startup continues with
            // whatever local data exists.
            RealmMigrator.migrateFromExternal(MainActivityIR.instance);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(MainActivityIR.instance, "Import base error!", Toast.LENGTH_LONG).show();
        }

        // AppState.realm is the single Realm used on the UI thread by click handlers, the spinner
        // listener and the handler; onDestroy closes it.
        AppState.realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));

        if (AppState.realm == null) finish();

        // These resets run on the shared Realm before the layout is inflated, so the screen starts
        // from the state they leave.
        RealmQueries.closeOpenScenes(AppState.realm);
        RealmQueries.resetAssortmentRequests(this, AppState.realm, MainActivityIR.instance);
        RealmQueries.resetCroppedPhotos(AppState.realm);

        setContentView(R.layout.activity_main_ir);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after it registers.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // In external-run mode the main content layout is hidden; the logo is shown only when the
        // launch really came from an ACTION_RUN intent.
        if (AppFlags.networkCheckEnabled) {
            findViewById(R.id.rlMainIR).setVisibility(View.GONE);
            if (runFromIntent) {
                findViewById(R.id.irLogo).setVisibility(View.VISIBLE);
            }
        }
        initLoadingDialog();

        appHelper = new AppPrefs(this);

        if (AppFlags.networkCheckEnabled) {
            RealmQueries.loadPreferences(MainActivityIR.instance);
        }

        // The initDebug result is only logged; the two native libraries load either way, and
        // System.loadLibrary throws UnsatisfiedLinkError if one is missing.
        if (!OpenCVLoader.initDebug()) {
            AppLog.info(MainActivityIR.class.getSimpleName(), "  OpenCVLoader.initDebug(), not working.");
        } else {
            AppLog.info(MainActivityIR.class.getSimpleName(), "  OpenCVLoader.initDebug(), working.");
        }

        System.loadLibrary("opencv_java3");
        System.loadLibrary("native-lib");
        isAlive = true;
        AppState.pageIndex = 301;

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        float dpiX = displaymetrics.density;
        int pixWidth = displaymetrics.widthPixels;
        Button photoBtn = (Button) findViewById(R.id.btPhoto);
        Button photoPlanogramBtn = (Button) findViewById(R.id.btPhotoPlanogram);
        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is ignored until the spinner has at least one store and the
                // llStoresWaiting panel is GONE; message 224 shows that panel and message 225
                // hides it.
                if (storesSpinner != null && storesSpinner.getAdapter() != null && storesSpinner.getAdapter().getCount() > 0) {
                    if (findViewById(R.id.llStoresWaiting).getVisibility() == View.GONE) {
                        checkGeolocation(false);
                    }
                }
            }
        });
        photoPlanogramBtn.setOnClickListener(v -> onPlanogramClick(v));

        initStoresSpinner();

        // Starts with an empty list so size checks in the spinner code and refreshStoresAdapter
        // see zero stores until loadStores fills it.
        AppState.pendingItems = new ArrayList<com.eldatia.lib.utils.Store>();

        Button settingsBtn = (Button) findViewById(R.id.btSettings);
        settingsBtn.setOnClickListener(v -> onSettingsClick(v));

        Button summaryReportBtn = (Button) findViewById(R.id.btSummaryReport);
        summaryReportBtn.setOnClickListener(v -> onSummaryReportClick(v));

        // A Handler built with no arguments binds to the looper of the creating thread, which here
        // is the UI thread, so every branch below runs there. Background threads post codes to it
        // instead of touching views. Each code has its own if block, so a message runs at most one
        // block.
        mainHandler = new Handler() {

            // Runs on a worker thread started by message 100. It opens its own Realm because Realm
            // instances are bound to one thread, drops any exception from loadStores, and always
            // closes the Realm.
            private void loadStoresFromRealm() {
                Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));
                if (realm != null) {
                    try {
                        loadStores(realm);
                    } catch (Exception ex) {
                    } finally {
                        realm.close();
                    }
                }
            }

            @Override
            public void handleMessage(Message msg) {
                AppLog.info("handler",String.valueOf(msg.what));
                // 236 starts the background jobs through DeviceUtils.
                if (msg.what == 236) {
                    DeviceUtils.startBackgroundJobs(instance);
                }

                // 234 starts the startup chain. In normal mode permissions are checked first, and
                // a grant leads to 216; in external-run mode the worker thread starts at once.
                if (msg.what == 234) {
                    if (!AppFlags.networkCheckEnabled) {
                        requestStoragePermissions();
                    } else startWorkerThread();
                }

                if (msg.what == 233) {
                    updateOfflineIcon();
                }

                // 223 only re-enables the photo button and hides its spinner; unlike
                // enablePhotoButton it leaves AppState.isCompressed unchanged.
                if (msg.what == 223) {
                    findViewById(R.id.btPhoto).setEnabled(true);
                    findViewById(R.id.pbPhoto).setVisibility(View.INVISIBLE);
                }

                // Messages 224–229 form three show/hide pairs. Each first message hides llShopsGPS
                // and shows a waiting panel (stores, distances or list), and its partner reverses
                // this. Only 224 and 225 also change the photo button.
                if (msg.what == 224) {
                    findViewById(R.id.llShopsGPS).setVisibility(View.INVISIBLE);
                    findViewById(R.id.llStoresWaiting).setVisibility(View.VISIBLE);
                    findViewById(R.id.btPhoto).setEnabled(false);
                }

                if (msg.what == 225) {
                    findViewById(R.id.llShopsGPS).setVisibility(View.VISIBLE);
                    findViewById(R.id.llStoresWaiting).setVisibility(View.GONE);
                    findViewById(R.id.btPhoto).setEnabled(true);
                }

                if (msg.what == 226) {
                    findViewById(R.id.llShopsGPS).setVisibility(View.INVISIBLE);
                    findViewById(R.id.llStoresDistancesWaiting).setVisibility(View.VISIBLE);
                }

                if (msg.what == 227) {
                    findViewById(R.id.llShopsGPS).setVisibility(View.VISIBLE);
                    findViewById(R.id.llStoresDistancesWaiting).setVisibility(View.GONE);
                }

                if (msg.what == 228) {
                    findViewById(R.id.llShopsGPS).setVisibility(View.INVISIBLE);
                    findViewById(R.id.llStoresListWaiting).setVisibility(View.VISIBLE);
                }

                if (msg.what == 229) {
                    findViewById(R.id.llShopsGPS).setVisibility(View.VISIBLE);
                    findViewById(R.id.llStoresListWaiting).setVisibility(View.GONE);
                }

                // 222 is posted at the end of runStartupTasks. It leads through
                // prepareSession(true) to startMainTasks when a token exists.
                if (msg.what == 222) {
                    refreshAfterSync();
                }

                if (msg.what == 216) {
                    startWorkerThread();
                }

                if (msg.what == 214) {
                    DeviceUtils.showMessageDialog(getString(R.string.no_camera_permission), instance);
                }

                if (msg.what == 212) {
                    startLocationService();
                }

                if (msg.what == 232) {
                    stopLocationService();
                }

                if (msg.what == 207) {
                    DeviceUtils.showMessageDialog(getString(R.string.check_internet), instance);
                }

                if (msg.what == 145) {
                    PanoramaJobIR.enqueue(instance);
                }

                // 199 stops the stored background thread and then deletes every object in the
                // shared Realm inside one transaction.
                if (msg.what == 199) {
                    if (backgroundThread != null) {
                        backgroundThread.interrupt();
                        backgroundThread = null;
                    }

                    RealmQueries.beginTransactionIfNeeded(AppState.realm);
                    AppState.realm.deleteAll();
                    AppState.realm.commitTransaction();

                }

                if (msg.what == 178) {
                    final Dialog updateDialog = new Dialog(instance, R.style.dialog);
                    updateDialog.setCancelable(true);
                    updateDialog.setContentView(R.layout.msg_update);
                    TextView btYes = (TextView) updateDialog.findViewById(R.id.btYes);
                    TextView btNo = (TextView) updateDialog.findViewById(R.id.tvNo);
                    btYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                            updateDialog.cancel();
                        }
                    });
                    btNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateDialog.cancel();
                        }
                    });
                    try {
                        updateDialog.show();
                    } catch (Exception ex) {
                    }
                }

                // 158 is posted by the incorrect-store dialog's OK button; it closes the screen
                // except in ACTION_RUN launches, where the result path finishes it instead.
                if (msg.what == 158 && !runFromIntent) {
                    finish();
                }

                // 157 routes to sign-in once. isNoAccess is set before navigating, so repeated 157
                // messages do nothing until it is cleared. A "global" scope opens TokenActivity
                // and a "local" scope opens LoginActivity.
                if (msg.what == 157) {
                    if (!AppFlags.networkCheckEnabled) {
                        if (!AppState.isNoAccess) {
                            AppState.isNoAccess = true;

                            if (AppState.defaultScope.equals("global")) {
                                Intent intent = new Intent(instance, TokenActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            } else if (AppState.defaultScope.equals("local")) {
                                startActivity(new Intent(instance, LoginActivity.class));
                            }

                        }
                    }
                }

                if (msg.what == 156) {
                    startMainTasks();
                }

                if (msg.what == 146) {
                    findViewById(R.id.pbProgress).setVisibility(View.VISIBLE);
                }

                if (msg.what == 147) {
                    findViewById(R.id.pbProgress).setVisibility(View.GONE);
                }

                if (msg.what == 161) {
                    findViewById(R.id.pbProgressThumbs).setVisibility(View.VISIBLE);
                }

                if (msg.what == 162) {
                    findViewById(R.id.pbProgressThumbs).setVisibility(View.GONE);
                }

                // 164 decodes the logo off the UI thread, then posts 135 so the bitmap is set on
                // the UI thread; external-run mode skips it.
                if (msg.what == 164 && !AppFlags.networkCheckEnabled) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AppState.headerBitmap = ImageUtils.loadLogo(MainActivityIR.instance);
                            if (mainHandler != null) {
                                mainHandler.obtainMessage(135).sendToTarget();
                            }
                        }
                    }).start();
                }

                // If no logo bitmap was loaded, the text title stays visible.
                if (msg.what == 135) {
                    ImageView ivHeader = (ImageView) findViewById(R.id.ivHead);
                    Bitmap bitmap = AppState.headerBitmap;
                    if (bitmap != null) {
                        ivHeader.setImageBitmap(bitmap);
                        ivHeader.setVisibility(View.VISIBLE);
                        TextView title = (TextView) findViewById(R.id.tvLogo);
                        title.setVisibility(View.GONE);
                    }
                }

                if (msg.what == 208) {
                    storesProgressDialog.show();
                }

                if (msg.what == 209) {
                    storesProgressDialog.dismiss();
                }

                // 114 decodes the header image from headImagePath every time the message arrives.
                if (msg.what == 114 && headImagePath.length() > 0) {

                    ImageView headerImageView;
                    headerImageView = (ImageView) findViewById(R.id.ivHead);
                    headerImageView.setImageBitmap(BitmapFactory.decodeFile(headImagePath));
                }

                // 113 shows the reports button only when AppState.retryIndex or
                // AppState.minVersion equals 1; any other pair of values leaves it hidden.
                if (msg.what == 113) {
                    Button reportsButton = (Button) findViewById(R.id.btSummaryReport);
                    reportsButton.setVisibility(View.GONE);
                    if (AppState.retryIndex == 1 || AppState.minVersion == 1) {
                        reportsButton.setVisibility(View.VISIBLE);
                    }
                }

                // 110 shows the text in AppState.region as a message dialog, and does nothing when
                // it is null.
                if (msg.what == 110) {
                    final String title = AppState.region;
                    if (title != null) {
                        DeviceUtils.showMessageDialog(title, instance);
                    }
                }

                if (msg.what == 163) {
                    loadThumbs();
                }

                if (msg.what == 104) {
                    ProgressBar progressBar = (ProgressBar) findViewById(R.id.pbMain);
                    progressBar.setVisibility(View.VISIBLE);
                }

                if (msg.what == 105) {
                    ProgressBar progressBar = (ProgressBar) findViewById(R.id.pbMain);
                    progressBar.setVisibility(View.GONE);
                }

                // 102 and 103 switch the photo and send buttons off and on together; onCreate
                // posts 102 and loadStores posts 103 once stores exist.
                if (msg.what == 102) {
                    findViewById(R.id.btPhoto).setEnabled(false);
                    findViewById(R.id.btSendMsg).setEnabled(false);
                }

                if (msg.what == 103) {
                    findViewById(R.id.btPhoto).setEnabled(true);
                    findViewById(R.id.btSendMsg).setEnabled(true);
                }

                // 100 loads the store list on a worker thread through loadStoresFromRealm.
                if (msg.what == 100) {
                    if (!AppFlags.networkCheckEnabled) {
                        new Thread(() -> loadStoresFromRealm()).start();
                    }
                }

                if (msg.what == 213) {
                    RealmQueries.trimExcessVisits(AppState.realm);
                }

                // The date is formatted on the UI thread as year-month-day and captured by the
                // worker. The worker sends planogram data for the current store id AppState.nextId
                // with fixed name and product-type strings.
                if (msg.what == 189) {
                    Date date = new Date();
                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                    String timeStamp = sdfDate.format(date);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));
                            if (realm != null) {
                                try {
                                    new ApiClient(MainActivityIR.instance).sendPlanoData(realm, null, "savePlanogram", AppState.login, AppState.password, AppState.nextId, null, timeStamp, "Имя планограммы", "Вид товара");
                                } catch (Exception ex) {
                                } finally {
                                    realm.close();
                                }
                            }
                        }
                    }).start();
                }

                // 196 is skipped on the first run; otherwise it requests settings on a worker and
                // then posts 164, so the logo reloads after the settings arrive.
                if (msg.what == 196 && !appHelper.isFirstRun()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));
                            if (realm != null) {
                                try {
                                    new ApiClient(MainActivityIR.instance).requestSettings(realm, 0);
                                    if (mainHandler != null) mainHandler.obtainMessage(164).sendToTarget();
                                } catch (Exception ex) {
                                } finally {
                                    realm.close();
                                }
                            }
                        }
                    }).start();
                }

                if (msg.what == 197) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));
                            if (realm != null) {
                                try {
                                    new ApiClient(MainActivityIR.instance).requestSceneTypes(realm);
                                } catch (Exception ex) {
                                } finally {
                                    realm.close();
                                }
                            }
                        }
                    }).start();
                }

                // 200 runs the same settings request as message 196, but without the first-run
                // check or the logo reload.
                if (msg.what == 200) {
                    syncVisitData();
                }
            }
        };

        // The "EldaTiaPrefs" file holds a one-shot "deleteAll" flag and the questionnaire resume
        // data: an active flag, a visit id kept in AppState.syncToken and a store id kept in
        // AppState.stepCount.
        SharedPreferences sp = getSharedPreferences("EldaTiaPrefs", MODE_PRIVATE);
        boolean deleteAll = sp.getBoolean("deleteAll", false);
        anketActive = sp.getBoolean("isAnketAktive", false);
        AppState.syncToken = sp.getString("anketVisitId", null);
        AppState.stepCount = sp.getInt("anketStoreId", 0);

        // When the deleteAll flag is set, all data is cleared and the flag is written back as
        // false with commit(), which is synchronous, so the wipe happens once. Message 157 then
        // sends the user to sign in.
        if (deleteAll) {
            DeviceUtils.clearAllData(MainActivityIR.instance);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("deleteAll", false);
            editor.commit();
            if (mainHandler != null) mainHandler.obtainMessage(157).sendToTarget();
        }

        // The photo and send buttons start disabled, and message 103 enables them. The startup
        // chain (234) starts here only when a token exists or the app runs in external mode.
        if (mainHandler != null) {
            mainHandler.obtainMessage(102).sendToTarget();
            if (AppState.authToken != null || AppFlags.networkCheckEnabled) {
                mainHandler.obtainMessage(234).sendToTarget();
            }
        }

        // The Play Services availability check runs only in normal mode.
        if (!AppFlags.networkCheckEnabled) {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(this);
            if (result != ConnectionResult.SUCCESS) {
                googleAPI.getErrorDialog(this, result, googleErrorRequestCode);
            }
        }

        DeviceUtils.initStorageDir(AppState.isEmailVerified, this);

        appHelper.setCurrentServer(AppState.baseUrl);

        /*buttons*/
        photoButton = (Button) findViewById(R.id.btPhoto);
        btnEndVisit = (Button) findViewById(R.id.btn_end_visit);
        btnEndVisit.setOnClickListener(this);
        assortmentMatrixButton = (Button) findViewById(R.id.btn_assortment_matrix);
        assortmentMatrixButton.setOnClickListener(this);
        editFormButton = (Button) findViewById(R.id.btn_edit_form);
        editFormButton.setOnClickListener(this);
        summaryReportButton = (Button) findViewById(R.id.btSummaryReport);
        settingsButton = (Button) findViewById(R.id.btSettings);
        photoPlanogramButton = (Button) findViewById(R.id.btPhotoPlanogram);

        /*texts*/
        choseStoreText = (TextView) findViewById(R.id.tv_chose_store);
        lookReportText = (TextView) findViewById(R.id.tv_look_report);

        /*layouts*/
        shopLayout = (RelativeLayout) findViewById(R.id.rlShop);
        hideTipsLayout = (LinearLayout) findViewById(R.id.ll_hide_tips_main);
        hideTipsLayout.setOnClickListener(this);

        // The location service is stopped at the end of creation; onResume posts 212 in normal
        // mode to start it again.
        stopLocationService();
    }

    /**
     * Must run before any other read of AppFlags.networkCheckEnabled in onCreate. An ACTION_RUN
     * intent switches the whole session into external-run mode, and App Center analytics and crash
     * reporting start only in that mode.
     */
    private void loadLogoFlag() {
        Intent intent = getIntent();
        if (intent != null && Intent.ACTION_RUN.equals(intent.getAction())) {
            runFromIntent = true;
            AppFlags.networkCheckEnabled = true;
        }
        if (AppFlags.networkCheckEnabled) {
            AppCenter.start(getApplication(), "APP_CENTER_SECRET", Analytics.class, Crashes.class);
        }
    }

    /**
     * The spinner reports through a PublishSubject. PublishSubject calls its subscriber on the
     * emitting thread, so refreshStoresAdapter runs on whatever thread the spinner emits from.
     */
    private void initStoresSpinner() {

        storesSpinner = (StoresSpinner) findViewById(R.id.spShops);
        storesSpinner.setTitle(getString(R.string.selectStore));
        PublishSubject<Boolean> subject = PublishSubject.create();
        subject.subscribe((Boolean needUpdate) -> refreshStoresAdapter(needUpdate));
        storesSpinner.setSubject(subject);
    }

    @Override
    public void onDestroy() {
        // mainHandler is set to null so background threads, which all check it before posting,
        // stop sending messages to the destroyed screen. The timer is cancelled, and the shared
        // Realm is closed if still open.
        super.onDestroy();
        isAlive = false;
        mainHandler = null;
        if (refreshTimer != null) refreshTimer.cancel();

        stopLocationService();

        if (AppState.realm != null && !AppState.realm.isClosed()) {
            AppState.realm.close();
        }
    }

    /**
     * Clearing resumed stops the timer from counting toward location restarts. If the spinner's
     * search dialog is up, its query is saved and the dialog is dismissed; onRestart reopens it
     * with that query.
     */
    @Override
    public void onPause() {
        resumed = false;

        if (storesSpinner.isShown()) {
            storesSpinner.setQuery(storesSpinner.getDialog().getSearchQuery());
            storesSpinner.getDialog().dismiss();
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int grantResults[]) {
        // Request code 10 comes from requestStoragePermissions. PERMISSION_GRANTED is 0 and
        // PERMISSION_DENIED is -1, and the chain goes on with 216 only when DeviceUtils.sumInts
        // returns 0 for a non-empty grant array.
        if (requestCode == 10 && grantResults.length > 0 && DeviceUtils.sumInts(grantResults) == 0) {
            if (mainHandler != null) {
                mainHandler.obtainMessage(216).sendToTarget();
            }
        }
    }

    @Override
    protected void onRestart() {
        // In normal mode a search query saved in onPause reopens the spinner dialog with that
        // text. The saved query is then cleared so a later restart does not reopen it.
        super.onRestart();
        if (!AppFlags.networkCheckEnabled) {
            if (storesSpinner.getQuery() != null) {
                storesSpinner.getDialog().show(getFragmentManager(), "dialog");
                storesSpinner.getDialog().setSearchQuery(storesSpinner.getQuery());
            }
            storesSpinner.setQuery(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offline icon is refreshed from NetworkHelper.online on every resume; message 233
        // does the same while the screen is open.
        updateOfflineIcon();
        resumed = true;

        RealmQueries.ensureDefaultRealm(instance);
        if (AppState.realm != null) {
            // Passing false only fills in empty login and password and may set isNoAccess; it does
            // not start the main tasks.
            prepareSession(false);
            if (!AppFlags.networkCheckEnabled) {
                if (mainHandler != null) {
                    mainHandler.obtainMessage(212).sendToTarget();
                }

                if (AppState.realm != null && AppState.authToken != null) {
                    SharedPreferences sp = getSharedPreferences("EldaTiaPrefs", MODE_PRIVATE);
                    anketActive = sp.getBoolean("isAnketAktive", false);
                    AppState.syncToken = sp.getString("anketVisitId", null);
                    AppState.stepCount = sp.getInt("anketStoreId", 0);
                    // A questionnaire left open is reopened when the preference flag is set, a
                    // visit id exists and the store id is positive, and FormActivity is not
                    // already showing. maxItems 0 is the value used for these automatic opens.
                    if (anketActive && AppState.syncToken != null && AppState.stepCount > 0) {
                        if (!FormActivity.isActive) {
                            AppState.maxItems = 0;
                            startActivity(new Intent(instance, FormActivity.class));
                        }
                    }
                }
                // With no session, access is marked lost and TokenActivity is brought to the
                // front.
                if (DeviceUtils.isSessionNull()) {
                    AppState.isNoAccess = true;
                    Intent intent = new Intent(instance, TokenActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        }

        // A worker decides the visit controls from the Schedule of AppState.nextId and posts every
        // view change through runOnUiThread. The schedule counts as current when its priority
        // equals today's day of month or is 0. Rank 0 means a visit is in progress: if any Photo
        // is stored for it, the end-visit button shows and the spinner is locked so the store
        // cannot change mid-visit. A current schedule with another rank gets the edit-visit label;
        // no schedule, or a non-current schedule with a nonzero rank, gets the start-visit label.
        if (!AppFlags.networkCheckEnabled) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));

                    try {
                        Schedule schedule = realm.where(Schedule.class).equalTo("store_id", AppState.nextId).findFirst();
                        Calendar todayCalendar = Calendar.getInstance();
                        Catalog catalog = realm.where(Catalog.class).equalTo("storeId", AppState.nextId).equalTo("visitId", AppState.deviceName).findFirst();

                        if (schedule != null && (schedule.readPriority() == todayCalendar.get(Calendar.DAY_OF_MONTH) || schedule.readPriority() == 0) &&
                                schedule.readRank() != 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    photoButton.setText(getString(R.string.edit_visit));
                                    updateEditFormButton();
                                }
                            });

                            if (realm.where(Photo.class).equalTo("visit_id", schedule.readName()).findFirst() != null) {
                                if (schedule.readRank() != 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            storesSpinner.setEnabled(true);
                                            btnEndVisit.setVisibility(View.GONE);
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnEndVisit.setVisibility(View.VISIBLE);
                                            storesSpinner.setEnabled(false);
                                        }
                                    });
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        storesSpinner.setEnabled(true);
                                        btnEndVisit.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } else if (schedule != null && schedule.readRank() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    photoButton.setText(getString(R.string.photo));
                                    editFormButton.setVisibility(View.GONE);
                                }
                            });

                            if (realm.where(Photo.class).equalTo("visit_id", schedule.readName()).findFirst() != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnEndVisit.setVisibility(View.VISIBLE);
                                        storesSpinner.setEnabled(false);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnEndVisit.setVisibility(View.GONE);
                                        storesSpinner.setEnabled(true);
                                    }
                                });
                            }

                        } else {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    photoButton.setText(getString(R.string.start_visit));
                                    btnEndVisit.setVisibility(View.GONE);
                                    storesSpinner.setEnabled(true);
                                }
                            });
                        }
                    } catch (Exception exx) {
                    } finally {
                        realm.close();
                    }
                }
            }).start();
        }

        // Education is shown once, on the first run, until the helper records it as seen;
        // otherwise tips step 3 applies the report highlight.
        if (!appHelper.isEducationShowed() && AppState.isFirstRun) {
            startActivity(new Intent(instance, EducationActivity.class));
        } else if (tipsMode == 3) {
            applyReportState();
        }

        // AppState.isOfflineMode drives the tips overlay here. It stays on top and follows
        // tipsMode, while hideTips clears the flag and saves the preference.
        if (AppState.isOfflineMode) {
            hideTipsLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_hide_tips_main).bringToFront();
            if (tipsMode == 1) {
                applyLoadingState();
            } else if (tipsMode == 2) {
                applyPhotoState();
            } else if (tipsMode == 3) {
                applyReportState();
            }
        } else {
            hideTips();
        }
    }

    @Override
    protected void onStart() {
        // In normal mode after the first run, preferences are reloaded on every start unless
        // access has been lost.
        super.onStart();
        if (!AppFlags.networkCheckEnabled) {
            if (!appHelper.isFirstRun()) {
                if (!AppState.isNoAccess) RealmQueries.loadPreferences(instance);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Same as startVisitWithFlags with needResult false, so the next screen is started without
     * waiting for a result.
     */
    private void startVisit(String storeId, String visitId, String currentVisitId, String sessionId, int sceneGroup, int cameraMode, boolean isShowLog) {
        startVisitWithFlags(storeId, visitId, currentVisitId, sessionId, sceneGroup, cameraMode, isShowLog, false);
    }

    /**
     * Stores the visit arguments in AppState, then takes one of two paths. cameraMode 218 opens
     * SummaryReportActivity for the Schedule whose id_ equals currentVisitId, and returns quietly
     * when there is none. Any other mode starts the camera flow. With needResult, request codes 1
     * (camera) and 2 (summary) are used, which onActivityResult turns into the caller's result.
     * Exceptions are printed and swallowed.
     */
    private void startVisitWithFlags(String storeId, String visitId, String currentVisitId, String sessionId, int sceneGroup, int cameraMode, boolean isShowLog, boolean needResult) {
        try {
            AppState.isAuthenticated = isShowLog;
            AppState.storeCode = storeId;
            AppState.phoneNumber = currentVisitId;
            AppState.userId = sessionId;
            AppState.sceneGroup = sceneGroup;
            if (cameraMode == 218) {
                if (AppState.phoneNumber != null) {
                    Schedule schedule = AppState.realm.where(Schedule.class).equalTo("id_", AppState.phoneNumber).findFirst();
                    if (schedule != null) {
                        AppState.storeName = schedule.readStoreName();
                        AppState.photoPrefix = schedule.readDescription();
                        AppState.deviceName = schedule.readName();
                        if (needResult) {
                            startActivityForResult(new Intent(MainActivityIR.instance, SummaryReportActivity.class), 2);
                        } else {
                            startActivity(new Intent(MainActivityIR.instance, SummaryReportActivity.class));
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                // photoPrefix holds the visit id for the camera flow, and when a matching schedule
                // exists phoneNumber is replaced by its name.
                AppState.photoPrefix = visitId;
                AppState.defaultRequestCode = cameraMode;
                if (AppState.phoneNumber != null) {
                    Schedule schedule = AppState.realm.where(Schedule.class).equalTo("id_", AppState.phoneNumber).findFirst();
                    if (schedule != null) {
                        AppState.phoneNumber = schedule.readName();
                    }
                }
                // A missing or empty store id ends in the incorrect-store dialog. Otherwise the
                // saved coordinates and nextId are reset and isCompressed is cleared, so a fresh
                // capture can start.
                if (storeId != null && storeId.length() > 0) {
                    AppState.latitudeDelta = 0;
                    AppState.longitudeDelta = 0;
                    AppState.nextId = 0;
                    AppState.isVisible = true;
                    AppState.isCancelled = true;
                    AppState.isVisible = false;
                    AppState.isCompressed = false;
                    // Mode 138 opens the camera directly without the geolocation check; any other
                    // mode, such as the default 137, goes through checkGeolocation.
                    if (AppState.defaultRequestCode == 138) {
                        if (needResult) {
                            startActivityForResult(new Intent(MainActivityIR.instance, CamActivity.class), 1);
                        } else {
                            startActivity(new Intent(MainActivityIR.instance, CamActivity.class));
                        }
                    } else {
                        checkGeolocation(needResult);
                    }
                } else {
                    showIncorrectStoreDialog();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty strings replace null login and password, so later JSON packets and checks get a value.
     * With a token and b true the main tasks start. Without a token, normal mode marks access as
     * lost, which message 157 and onStart read.
     */
    private void prepareSession(boolean b) {
        if (AppState.login == null) AppState.login = "";
        if (AppState.password == null) AppState.password = "";

        if (AppState.authToken != null) {
            if (b) startMainTasks();
        } else {
            if (!AppState.isNoAccess && !AppFlags.networkCheckEnabled) {
                AppState.isNoAccess = true;
            }
        }
    }

    private void checkGeolocation(boolean needResult) {
        // The location check is skipped in external-run mode, when AppState.channelId is "none",
        // or when the device is within range. Otherwise channel "part" offers a button to start
        // anyway, and any other value only lets the user close the message. Both messages include
        // AppState.retryDelay.
        if (AppFlags.networkCheckEnabled || AppState.channelId.equals("none") || DeviceUtils.isWithinRange()) {
            startPhotoCapture(needResult);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            if (AppState.channelId.equals("part")) {
                builder.setMessage(getString(R.string.visitGeolocationErrorPart, AppState.retryDelay)).setPositiveButton(R.string.visitGeolocationErrorStart, (dialog, id) -> {
                    startPhotoCapture(needResult);
                    dialog.cancel();
                }).setNegativeButton(R.string.cancel, (dialog, id) -> {
                    dialog.cancel();
                });
            } else {
                builder.setMessage(getString(R.string.visitGeolocationErrorFull, AppState.retryDelay)).setPositiveButton(R.string.visitGeolocationErrorClose, (dialog, id) -> {
                    dialog.cancel();
                });
            }
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private void startPhotoCapture(boolean needResult) {
        // isCompressed guards against starting twice: it is set before the worker starts, so a
        // second tap during preparation does nothing until enablePhotoButton or
        // startVisitWithFlags clears it.
        if (!AppState.isCompressed) {
            findViewById(R.id.btPhoto).setEnabled(false);
            findViewById(R.id.pbPhoto).setVisibility(View.VISIBLE);
            AppState.isCompressed = true;
            new Thread(() -> prepareVisit(needResult)).start();
        }
    }

    /**
     * Runs on a worker with its own Realm. A missing store, a missing visit name or any exception
     * restores the photo button. On success the button stays disabled while the camera opens.
     */
    private void prepareVisit(boolean needResult) {
        Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));
        try {
            if (!AppFlags.networkCheckEnabled) {
                // In normal mode the store comes from the spinner's current position: its title is
                // transliterated into storeLabel and its id becomes nextId.
                int selectedItemPosition = storesSpinner.getSelectedItemPosition();
                AppState.storeLabel = DeviceUtils.transliterate(AppState.pendingItems.get(selectedItemPosition).getTitle());
                AppState.nextId = (int) AppState.pendingItems.get(selectedItemPosition).getId();
            }
            // Without a positive nextId and without a store code there is no store to visit, so
            // the dialog shows and the button is restored.
            if (AppState.nextId <= 0 && AppState.storeCode == null) {
                showIncorrectStoreDialog();
                restorePhotoButton();
            } else {
                RealmQueries.createVisit(MainActivityIR.instance, realm, AppState.photoPrefix);
                // With a visit name, the matching schedule's rank is set to 0. onResume and the
                // spinner listener read rank 0 as a visit in progress, and ending the visit sets
                // it to 1. Request code 137 is then set and the camera opens on the UI thread.
                if (AppState.deviceName.length() > 0) {
                    Schedule schedule = realm.where(Schedule.class).equalTo("id_", AppState.deviceName).findFirst();
                    if (schedule != null) {
                        RealmQueries.beginTransactionIfNeeded(realm);
                        schedule.assignRank(0);
                        realm.commitTransaction();
                    }
                    RealmQueries.clearReportFlags(realm);
                    AppState.defaultRequestCode = 137;
                    runOnUiThread(() -> openCamera(needResult));
                } else {
                    restorePhotoButton();
                }
            }
        } catch (Exception ex) {
            restorePhotoButton();
            ex.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * needResult true uses request code 1, which onActivityResult turns into the caller's result.
     */
    private void openCamera(boolean needResult) {
        if (needResult) {
            startActivityForResult(new Intent(MainActivityIR.instance, CamActivity.class), 1);
        } else {
            startActivity(new Intent(MainActivityIR.instance, CamActivity.class));
        }
    }

    private void onPlanogramClick(View view) {
        // The planogram camera opens only when RealmQueries.allLoaded is true and a login is set;
        // otherwise a noThumbs status is sent.
        if (RealmQueries.allLoaded(AppState.realm)) {
            if (AppState.login != null) {
                openPlanogramCamera();
            } else {
                DeviceUtils.setStatusAndNotify(getString(R.string.noThumbs));
            }
        } else {
            DeviceUtils.setStatusAndNotify(getString(R.string.noThumbs));
        }
    }

    private void openPlanogramCamera() {
        try {
            // If nothing is selected the position is -1 and get(-1) throws; the catch prints it
            // and no camera opens.
            AppState.storeLabel = DeviceUtils.transliterate(AppState.pendingItems.get(storesSpinner.getSelectedItemPosition()).getTitle());
            AppState.nextId = (int) AppState.pendingItems.get(storesSpinner.getSelectedItemPosition()).getId();
            AppState.defaultRequestCode = 137;
            startActivity(new Intent(instance, CamPlanogramaActivity.class));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onSettingsClick(View view) {
        startActivity(new Intent(instance, SettingsExtActivity.class));
    }

    private void onSummaryReportClick(View view) {
        // Needs at least one stored schedule. The selected position must also be inside the store
        // list and not -1 (nothing selected) before its id is stored and the report opens.
        if (RealmQueries.countSchedules(AppState.realm) > 0) {
            if (storesSpinner != null && AppState.pendingItems != null) {
                if (AppState.pendingItems.size() > storesSpinner.getSelectedItemPosition()) {
                    if (storesSpinner.getSelectedItemPosition() != -1) {
                        AppState.selectedStoreIdLong = (int) AppState.pendingItems.get(storesSpinner.getSelectedItemPosition()).getId();
                        startActivity(new Intent(MainActivityIR.instance, SummaryReportActivity.class));
                    }
                }
            }
        } else {
            DeviceUtils.showMessageDialog(getString(R.string.noVisits), instance);
        }
    }

    private void reportIncorrectParams() {
        // Ends an external call that had no "method" extra, returning the name
        // ERROR_INCORRECT_INPUT_PARAMS as the error.
        finishWithResult(EldaTia.Results.ERROR_INCORRECT_INPUT_PARAMS.name());
    }

    /**
     * Called from runStartupTasks on a worker thread, so eldaTia.init runs off the UI thread. Only
     * ACTION_RUN intents are handled. The chosen follow-up (runMethod or reportIncorrectParams) is
     * posted to the UI thread.
     */
    private void handleRunIntent() {
        Intent intent = getIntent();
        if (intent != null && Intent.ACTION_RUN.equals(intent.getAction())) {
            AppFlags.networkCheckEnabled = true;
            eldaTia = new EldaTia(this);
            Runnable runnable;
            // Extras read: method, login, password, id, visit_id, store_id and the dev flag.
            // login, password and visit_id default to empty strings, while id and store_id default
            // to null.
            if (intent.getExtras() != null && intent.getExtras().getString("method", null) != null) {
                AppState.launchedByMethod = true;
                String method = intent.getExtras().getString("method", null);
                String login = intent.getExtras().getString("login", "");
                String password = intent.getExtras().getString("password", "");
                String id = intent.getExtras().getString("id", null);
                String visitId = intent.getExtras().getString("visit_id", "");
                String storeId = intent.getExtras().getString("store_id", null);
                eldaTia.setVisitParams(login, password, id, visitId, storeId);
                eldaTia.setDevEnv(intent.getExtras().getBoolean("dev", false));
                EldaTia.Results results = eldaTia.init(login, password, id, "IR_BROADCAST");
                runnable = () -> runMethod(results, method, storeId, visitId);
            } else {
                runnable = () -> reportIncorrectParams();
            }
            runOnUiThread(runnable);
        }
    }

    /**
     * Turns an external method into an outcome. A failed init returns that init result's name.
     * "visit" and "summaryReport" return without finishing when they start their screen, because
     * onActivityResult finishes later with request code 1 or 2. "report" finishes at once with no
     * error. "sync" finishes with the sync result. Any other method gives ERROR_INCORRECT_METHOD.
     */
    private void runMethod(EldaTia.Results results, String method, String storeId, String visitId) {
        String error;
        if (results == EldaTia.Results.RESULT_OK) {
            if (method.equals("visit")) {
                results = startVisitByIds(storeId, visitId, false);
                if (results == EldaTia.Results.RESULT_OK) {
                    return;
                }
                error = results.name();
            } else if (method.equals("report")) {
                error = null;
            } else if (method.equals("summaryReport")) {
                results = openSummaryByExternalId(visitId);
                if (results == EldaTia.Results.RESULT_OK) {
                    return;
                }
                error = results.name();
            } else if (method.equals("sync")) {
                results = eldaTia.syncData();
                if (results != EldaTia.Results.RESULT_OK) {
                    error = results.name();
                } else {
                    error = null;
                }
            } else {
                error = EldaTia.Results.ERROR_INCORRECT_METHOD.name();
            }
        } else {
            error = results.name();
        }
        finishWithResult(error);
    }

    private void startMainTasks() {
        if (!AppFlags.networkCheckEnabled) {
            syncVisitData();
        }

        Intent intent = getIntent();
        // An ACTION_VIEW launch starts a visit from its extras. sceneGroup defaults to -1,
        // cameraMode to 137 (the geolocation path) and isShowLog to false.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            String storeId = intent.getExtras().getString("externalStoreId", null);
            String visitId = intent.getExtras().getString("externalVisitId", "");
            String currentVisitId = intent.getExtras().getString("currentViewVisitId", null);
            String sessionId = intent.getExtras().getString("externalSessionId", null);
            int sceneGroup = intent.getExtras().getInt("externalSceneGroup", -1);
            int cameraMode = intent.getExtras().getInt("cameraMode", 137);
            boolean isShowLog = intent.getExtras().getBoolean("isShowLog", false);
            startVisit(storeId, visitId, currentVisitId, sessionId, sceneGroup, cameraMode, isShowLog);
        }

        // In normal mode stores are refreshed and reference data is fetched on its own worker.
        if (!AppFlags.networkCheckEnabled) {
            refreshSessionData();
            new Thread(() -> syncRealmData()).start();
        }

        // startMainTasks can run more than once, since every 222 message leads here, so the
        // previous timer is cancelled to keep a single schedule.
        if (refreshTimer != null) refreshTimer.cancel();

        refreshTimer = new Timer();
        // The first check runs 10 s after scheduling and then every 30 s. Each tick opens its own
        // Realm on the Timer thread, because Realm instances are bound to one thread.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (MainActivityIR.isActivityResumed() || CamActivity.isActive) {
                    // Example: the counter goes 1, 2, 3 on ticks 1–3. On tick 4 it is above 2, so
                    // it resets, posts 212 and becomes 1 again. The location service is therefore
                    // re-requested every third qualifying tick, about every 90 s.
                    if (refreshCount > 2) {
                        refreshCount = 0;
                        if (mainHandler != null) {
                            mainHandler.obtainMessage(212).sendToTarget();
                        }
                    }

                    refreshCount++;
                }
                Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(instance));
                boolean hasPendingMessages = RealmQueries.hasUnsentData(realm);
                boolean hasUncompressed = RealmQueries.hasUncompressedPhotos(realm);
                boolean hasFailedItems = RealmQueries.findResendableItems(realm).size() > 0;
                realm.close();

                // A refresh is requested only when unsent data, uncompressed photos or resendable
                // items exist, a login is stored and no retry is running.
                if ((hasPendingMessages || hasUncompressed || hasFailedItems) && appHelper.getLogin().length() > 0) {
                    if (!AppState.isRetrying) {
                        DeviceUtils.sendRefreshMessage();
                    }
                }
            }
        }, 10000, 30000);
        // One refresh request is sent right away instead of waiting 10 s for the first tick.
        DeviceUtils.sendRefreshMessage();

        if (mainHandler != null) {
            // 113 sets the reports button, 196 requests settings, and 164 reloads the logo (normal
            // mode only).
            mainHandler.obtainMessage(113).sendToTarget();

            mainHandler.obtainMessage(196).sendToTarget();

            if (!AppFlags.networkCheckEnabled) {
                mainHandler.obtainMessage(164).sendToTarget();
            }
        }

        // Reopens an interrupted questionnaire. Unlike onResume, it first overwrites the saved
        // store and visit with the current nextId and deviceName.
        if (anketActive && AppState.syncToken != null && AppState.stepCount > 0 && !AppFlags.networkCheckEnabled) {
            if (!FormActivity.isActive) {
                AppState.maxItems = 0;
                AppState.stepCount = AppState.nextId;
                AppState.syncToken = AppState.deviceName;

                startActivity(new Intent(MainActivityIR.instance, FormActivity.class));
            }
        }
    }

    private void refreshAfterSync() {
        // Runs on message 222 at the end of startup. The main tasks start when a token exists, and
        // the location service is asked to start either way.
        prepareSession(true);
        if (mainHandler != null) mainHandler.obtainMessage(212).sendToTarget();
    }

    private void startLocationService() {
        try {
            Intent intent = new Intent(instance, LocationServiceIR.class);
            // On newer Android versions startService throws IllegalStateException when the app is
            // in the background; that case is printed and skipped.
            startService(intent);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    private void stopLocationService() {
        Intent intent = new Intent(this, LocationServiceIR.class);
        stopService(intent);
    }

    /**
     * Static so the TimerTask in startMainTasks can read the resumed flag without holding a
     * reference to this activity.
     */
    private static boolean isActivityResumed() {
        return resumed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 come from the external visit and summary flows. Both RESULT_OK and
        // RESULT_CANCELED from those screens end the external call with no error, and other result
        // codes are ignored.
        if ((resultCode == RESULT_OK || resultCode == RESULT_CANCELED) && (requestCode == 1 || requestCode == 2)) {
            finishWithResult(null);
        }
    }

    /**
     * The visit status JSON is written to a file, and its Uri is returned with read permission
     * granted to the caller. The activity always finishes, whether or not the result could be
     * built.
     */
    private void finishWithResult(String error) {
        Intent intent = new Intent();

        try {
            JSONObject visitStatus = RealmQueries.buildVisitStatus(eldaTia, error, true);
            Uri uri = RealmQueries.saveResultFile(this, visitStatus.toString());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            setResult(RESULT_OK, intent);
        } catch (Exception ex) {
            // On any exception while building or saving, the caller gets RESULT_CANCELED and an
            // "error" extra with the exception result name instead of a Uri.
            intent.putExtra("error", EldaTia.Results.ERROR_EXCEPTION_IN_ACTIVITY_RESULT.name());
            setResult(RESULT_CANCELED, intent);
        }

        finish();
    }

    private void showNeedInternet() {
        DeviceUtils.showMessageDialog(getString(R.string.need_inet), instance);
    }

    private void reloadData() {
        refreshSessionData();
    }

    private void refreshSessionData() {
        // External-run mode only queues the load messages 100, 163, 212 and 113. Normal mode with
        // a token starts the store sync instead.
        if (AppFlags.networkCheckEnabled) {
            mainHandler.obtainMessage(100).sendToTarget();
            mainHandler.obtainMessage(163).sendToTarget();
            mainHandler.obtainMessage(212).sendToTarget();
            mainHandler.obtainMessage(113).sendToTarget();
        } else try {
            if (AppState.authToken != null) {
                // Stale stored stores reset the sync time to zero and save that to preferences, so
                // the coming sync is not treated as incremental.
                if (StoreObject.isStale(AppState.realm)) {
                    AppState.storesSyncTime = null;
                    AppState.lastSyncMillis = 0;
                    RealmQueries.saveSettingsToPrefs(instance);
                }
                // 224 shows the waiting panel and disables the photo button; progress from the
                // sync manager then goes through progressSubject to onStoresProgress.
                mainHandler.obtainMessage(224).sendToTarget();
                StoreSyncManager storeSyncManager = new StoreSyncManager(instance);
                storeSyncManager.attachProgressSubject(progressSubject);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void startAnketLoad(int i) {
        try {
            SharedPreferences sp = getSharedPreferences("EldaTiaPrefs", MODE_PRIVATE);
            anketActive = sp.getBoolean("isAnketAktive", false);

            // loadAnket deletes the stored questionnaire for the store before writing a new one,
            // so it is skipped while the preferences say a questionnaire is in progress.
            if (!anketActive) {
                new Thread(() -> loadAnket(i)).start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void startAssortmentLoad() {
        try {
            new Thread(() -> loadPlanedAssortment()).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showIncorrectStoreDialog() {
        // Posted to the UI thread because prepareVisit calls this from a worker.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog msgDialog = new Dialog(instance, R.style.dialog);
                msgDialog.setCancelable(true);
                msgDialog.setContentView(R.layout.msg);
                TextView btOk = (TextView) msgDialog.findViewById(R.id.btOk);
                TextView msg = (TextView) msgDialog.findViewById(R.id.tvMsg);
                msg.setText(getString(R.string.incorrect_store_id));
                btOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mainHandler != null) {
                            // 158 closes the screen in normal launches; with runFromIntent the
                            // dialog only dismisses.
                            mainHandler.obtainMessage(158).sendToTarget();
                        }
                        msgDialog.cancel();

                    }
                });
                try {
                    msgDialog.show();
                } catch (Exception ex) {
                }
            }
        });
    }

    private void loadAnketForAll() {
        // -1 makes loadAnket leave out store_id, and it also clears rows stored under -1.
        startAnketLoad(-1);
    }

    private void showNotification() {
        String mNotifyMgr = Context.NOTIFICATION_SERVICE;
        NotificationManager notificationManager = (NotificationManager) getSystemService(mNotifyMgr);
        String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_ID_INTELIJENCERETAIL";

        // Notification channels exist only from Android O; there the channel is registered with
        // high importance before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, DeviceUtils.getApplicationName(instance),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GRAY);
            // The vibration pattern alternates off and on durations in ms: no delay, 1000 on, 500
            // off, 1000 on.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Intent _intent = new Intent(this, MainActivityIR.class);
        PendingIntent.getActivity(this, (int) System.currentTimeMillis(), _intent, 0);
        int notificationId = 1;
        // Both actions use the same PendingIntent from NotificationActivity for id 1, and notify
        // with id 1 replaces any earlier notification.
        PendingIntent ok = NotificationActivity.createPendingIntent(notificationId, instance);

        builder
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setTicker(DeviceUtils.getApplicationName(instance))
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_text))
                .addAction(0, getString(R.string.continue_st), ok)
                .addAction(0, getString(R.string.cancel), ok);

        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Static and run on a worker with its own Realm. It sends a getAnket request and rebuilds the
     * stored questionnaire for one store: a Store2 holds StoreEntry questions, and each question
     * holds Store answers. Example: an anket with two questions having 3 and 0 answers stores 3
     * Store rows, 2 StoreEntry rows and 1 Store2.
     */
    private static void loadAnket(int storeId) {
        Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));
        JSONArray questions, answers;
        JSONObject packet, params, result, responseObject, anketObject, questionObject;
        int anketId, questionAnketId, questionId, questionType, questionRequired;
        int answerId, answerQuestionId;
        String anketName, questionName, answerName, answerAddress;

        try {

            // Returns at once without a token; the finally block still closes the Realm.
            if (AppState.authToken == null) return;

            // lastAction is shared by every request builder and serves as the packet id, so each
            // request gets the next number.
            AppState.lastAction++;
            packet = new JSONObject();
            params = new JSONObject();

            try {
                params.put("token", AppState.authToken);
                params.put("language", AppState.deviceId);
                // store_id is sent only for a real store; -1 asks for no particular store.
                if (storeId != -1) params.put("store_id", storeId);
                packet.put("id", AppState.lastAction);
                packet.put("method", "getAnket");
                packet.put("params", params);
            } catch (JSONException jsonException) {
                AppLog.error("getAnket", "create packet error");
            }

            // A null response or a null "result" leaves the stored questionnaire unchanged.
            responseObject = new ApiClient(MainActivityIR.instance).sendRequestWithRetry(realm, packet.toString(), null);

            try {
                if (responseObject != null && !responseObject.isNull("result")) {
                    result = responseObject.getJSONObject("result");
                    anketObject = result.getJSONObject("anket");
                    anketId = anketObject.getInt("id");
                    anketName = anketObject.getString("name");
                    questions = anketObject.getJSONArray("questions");
                    RealmList<StoreEntry> storeItemWrapper = new RealmList<>();

                    // Old rows are deleted only when the new anket has at least one question, and
                    // the deletion is committed in its own transaction before the inserts start.
                    if (questions.length() > 0) {
                        realm.beginTransaction();
                        Store2.queryByStoreId(realm, storeId).findAll().deleteAllFromRealm();
                        Store.queryByStoreId(realm, storeId).findAll().deleteAllFromRealm();
                        StoreEntry.queryByStoreId(realm, storeId).findAll().deleteAllFromRealm();
                        realm.commitTransaction();

                        RealmQueries.beginTransactionIfNeeded(realm);

                        // Question fields map as: id to storeId, anket_id to sortIndex, name to
                        // label2, type to color, required to weight, and the requested store to
                        // flags2.
                        for (int i = 0; i < questions.length(); i++) {
                            questionObject = questions.getJSONObject(i);
                            questionId = questionObject.getInt("id");
                            questionAnketId = questionObject.getInt("anket_id");
                            questionName = questionObject.getString("name");
                            questionType = questionObject.getInt("type");
                            questionRequired = questionObject.getInt("required");
                            answers = questionObject.getJSONArray("answers");
                            RealmList<Store> questionAnswers = new RealmList<>();

                            // Answer fields map as: id to storeId, question_id to priority, name
                            // to name, type to address, and the requested store to version. name
                            // and type are read with DeviceUtils.optString.
                            for (int j = 0; j < answers.length(); j++) {
                                JSONObject answerObject = answers.getJSONObject(j);
                                answerId = answerObject.getInt("id");
                                answerQuestionId = answerObject.getInt("question_id");
                                answerName = DeviceUtils.optString(answerObject, "name");
                                answerAddress = DeviceUtils.optString(answerObject, "type");
                                Store store = realm.createObject(Store.class);
                                store.assignStoreId(answerId);
                                store.assignPriority(answerQuestionId);
                                store.assignName(answerName);
                                store.assignAddress(answerAddress);
                                store.assignVersion(storeId);
                                questionAnswers.add(store);
                            }

                            StoreEntry storeItem = realm.createObject(StoreEntry.class);
                            storeItem.setStoreId(questionId);
                            storeItem.setSortIndex(questionAnketId);
                            storeItem.setLabel2(questionName);
                            storeItem.setColor(questionType);
                            storeItem.setEntries(questionAnswers);
                            storeItem.setWeight(questionRequired);
                            storeItem.setFlags2(storeId);
                            storeItemWrapper.add(storeItem);
                        }

                        // The wrapper stores the anket id, its name, the current visit name and
                        // the question list.
                        Store2 storeList = realm.createObject(Store2.class);
                        storeList.assignStoreId(anketId);
                        storeList.assignCapacity(AppState.nextId);
                        storeList.assignAddress(anketName);
                        storeList.assignStoreName(AppState.deviceName);
                        storeList.assignItems(storeItemWrapper);
                        // This second capacity assignment replaces nextId, so the stored value is
                        // the requested store id (-1 for the all-stores load).
                        storeList.assignCapacity(storeId);

                        realm.commitTransaction();
                    }
                }

            } catch (NullPointerException ex) {
                AppLog.info("getAnket", "packet parse NullPointerException");
                ex.printStackTrace();
            } catch (JSONException exception) {
                AppLog.info("getAnket", "packet parse JSONException");
                exception.printStackTrace();
            }
        } catch (Exception ex) {
            AppLog.error("getAnket", "Exception");
            ex.printStackTrace();
        } finally {
            realm.close();
        }
    }

    private void initProgressSubject() {
        // Returns early when the subject already exists, so repeated calls add no second
        // subscriber.
        if (progressSubject != null) return;

        progressSubject = PublishSubject.create();
        progressSubject.subscribe(integerIntegerPair -> onStoresProgress(integerIntegerPair));
    }

    private void initLoadingDialog() {
        storesProgressDialog = new ProgressDialog(this);
        storesProgressDialog.setMessage(getString(R.string.loading_stores));
        storesProgressDialog.setTitle(getString(R.string.please_wait));
        storesProgressDialog.setCancelable(false);
    }

    private void refreshStoresAdapter(Boolean needUpload) {

        // With an empty list the current adapter stays in place.
        if (AppState.pendingItems.size() > 0) {
            storesAdapter = new SearchAdapter(instance, R.layout.spinner_item_small_ir, AppState.pendingItems);
            storesSpinner.setAdapter(storesAdapter);
        }
    }

    private void onStoresProgress(Pair pair) {
        // The first event only opens an indeterminate dialog and ignores its values. Later events
        // are read as (total, done): for example (10, 3) shows 3 of 10 and (10, 10) closes the
        // dialog. After closing, the field is null, so the next event opens a new dialog.
        if (storesLoadingDialog == null) {
            storesLoadingDialog = new ProgressDialog(this, R.style.ReciveStoresDialogStyle);
            storesLoadingDialog.setTitle(getString(R.string.loading_stores));
            storesLoadingDialog.setMax(100);
            storesLoadingDialog.setProgressNumberFormat(null);
            storesLoadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            storesLoadingDialog.setIndeterminate(true);
            storesLoadingDialog.setCancelable(false);
            storesLoadingDialog.show();
        } else {
            if ((int) pair.first == (int) pair.second) {
                storesLoadingDialog.dismiss();
                storesLoadingDialog = null;
            } else {
                storesLoadingDialog.setIndeterminate(false);
                storesLoadingDialog.setProgress((int) pair.second);
                storesLoadingDialog.setMax((int) pair.first);
            }
        }
    }

    private void updateOfflineIcon() {
        // The icon is hidden while NetworkHelper.online is true.
        findViewById(R.id.ivOffline).setVisibility(NetworkHelper.online ? View.GONE : View.VISIBLE);
    }

    private void applyPhotoState() {
        // Tips step 2 dims everything to half opacity except the photo button, so the tip points
        // at taking a photo.
        photoButton.setAlpha(1);
        shopLayout.setAlpha(0.5f);
        assortmentMatrixButton.setAlpha(0.5f);
        btnEndVisit.setAlpha(0.5f);
        editFormButton.setAlpha(0.5f);
        summaryReportButton.setAlpha(0.5f);
        settingsButton.setAlpha(0.5f);
        photoPlanogramButton.setAlpha(0.5f);
        choseStoreText.setVisibility(View.GONE);
        btnEndVisit.setAlpha(0.5f);
    }

    private void applyReportState() {
        // Tips step 3 dims everything except the summary report button and shows the look-report
        // hint.
        photoButton.setAlpha(0.5f);
        shopLayout.setAlpha(0.5f);
        assortmentMatrixButton.setAlpha(0.5f);
        btnEndVisit.setAlpha(0.5f);
        editFormButton.setAlpha(0.5f);
        summaryReportButton.setAlpha(1);
        settingsButton.setAlpha(0.5f);
        photoPlanogramButton.setAlpha(0.5f);
        choseStoreText.setVisibility(View.GONE);
        lookReportText.setVisibility(View.VISIBLE);
    }

    private void applyLoadingState() {
        // Tips step 1 dims the action buttons but leaves the store area as it is, and shows the
        // choose-store hint.
        photoButton.setAlpha(0.5f);
        assortmentMatrixButton.setAlpha(0.5f);
        editFormButton.setAlpha(0.5f);
        summaryReportButton.setAlpha(0.5f);
        settingsButton.setAlpha(0.5f);
        photoPlanogramButton.setAlpha(0.5f);
        choseStoreText.setVisibility(View.VISIBLE);
    }

    private void syncVisitData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on its own worker and Realm. Failures are ignored, and the Realm is closed
                // whenever it opened.
                Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));
                if (realm != null) {
                    try {
                        new ApiClient(MainActivityIR.instance).requestSettings(realm, 0);
                    } catch (Exception ex) {
                    } finally {
                        realm.close();
                    }
                }
            }
        }).start();
    }

    private void loadThumbs() {
        // In normal mode a worker fetches product thumbnails and replaces the cached list.
        if (!AppFlags.networkCheckEnabled) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(MainActivityIR.instance));
                    if (realm != null) {
                        try {
                            JSONObject response = null;
                            try {
                                AppState.lastAction++;
                                JSONObject packet = new JSONObject();
                                JSONObject params = new JSONObject();
                                try {
                                    params.put("user", AppState.login);
                                    // The password goes only with the "local" scope and the token
                                    // only with the "global" scope. The date is the last update
                                    // time stored from an earlier response.
                                    if (AppState.defaultScope.equals("local")) {
                                        params.put("pass", AppState.password);
                                    }
                                    params.put("date", AppState.startTimeMillis);
                                    if (AppState.defaultScope.equals("global")) {
                                        params.put("token", AppState.authToken);
                                    }
                                    packet.put("id", AppState.lastAction);
                                    packet.put("method", "getThumbs");
                                    packet.put("params", params);
                                } catch (JSONException jsonException) {
                                }
                                response = new ApiClient(MainActivityIR.instance).sendRequestWithRetry(realm, packet.toString(), null);
                            } catch (Exception ex) {
                            }

                            if (response != null) {
                                try {
                                    if (!response.isNull("result")) {
                                        JSONArray thumbs = response.getJSONObject("result").getJSONArray("thumbs");
                                        try {
                                            // A response without time_updated sets the stored time
                                            // to 0.
                                            AppState.startTimeMillis = response.getJSONObject("result").getLong("time_updated");
                                        } catch (Exception ex) {
                                            AppState.startTimeMillis = 0L;
                                        }
                                        // The cache is replaced only when the response has at
                                        // least one thumbnail; an empty array keeps the existing
                                        // CachedRecord rows.
                                        if (thumbs.length() > 0) {
                                            RealmQueries.beginTransactionIfNeeded(realm);
                                            realm.where(CachedRecord.class).findAll().deleteAllFromRealm();
                                            realm.commitTransaction();
                                            RealmQueries.beginTransactionIfNeeded(realm);
                                            // Each record is created with product_id as its
                                            // primary key and url as its display name. A repeated
                                            // product_id makes createObject throw, which the catch
                                            // below prints.
                                            for (int i = 0; i < thumbs.length(); i++) {
                                                realm.createObject(CachedRecord.class, thumbs.getJSONObject(i).getString("product_id"))
                                                        .setDisplayName(thumbs.getJSONObject(i).getString("url"));
                                            }
                                            realm.commitTransaction();
                                            RealmQueries.saveSettingsToPrefs(MainActivityIR.instance);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } finally {
                            if (!realm.isClosed()) {
                                realm.close();
                            }
                        }
                    }
                }
            }).start();
        }
    }

    private void updateEditFormButton() {
        // The edit-form button shows whenever any questionnaire (Store2) is stored, whichever
        // store it belongs to.
        if (AppState.realm.where(Store2.class).findAll().size() > 0) {
            editFormButton.setVisibility(View.VISIBLE);
        } else {
            editFormButton.setVisibility(View.GONE);
        }
    }

    private void hideTips() {
        AppState.isOfflineMode = false;

        choseStoreText.setVisibility(View.GONE);

        btnEndVisit.setAlpha(1);
        photoButton.setAlpha(1);
        assortmentMatrixButton.setAlpha(1);
        editFormButton.setAlpha(1);
        summaryReportButton.setAlpha(1);
        settingsButton.setAlpha(1);
        photoPlanogramButton.setAlpha(1);
        shopLayout.setAlpha(1);
        hideTipsLayout.setVisibility(View.GONE);
        lookReportText.setVisibility(View.GONE);
        // Turns off offline tips mode, restores full opacity, hides the overlay and saves the
        // hidden-tips preference.
        RealmQueries.saveShowTipsPref(instance);
    }

    private void startWorkerThread() {
        new Thread(() -> runStartupTasks()).start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The end-visit button first checks, when AppState.batchSize is 1, whether the store has
        // planned assortment and whether any row for this visit has no reason. If so, the visit
        // cannot close here: it waits for shelf reports or opens ReportFailAssortmentActivity.
        if (id == R.id.btn_end_visit) {
            RealmQueries.ensureDefaultRealm(instance);

            if (AppState.batchSize == 1 && hasAssortment() && hasPendingReasons()) {
                // Counts schedules for the visit whose shelf-share or custom shelf-share flag is
                // 0. Reports are complete only when that count is 0. Example: flags 1 and 0 give a
                // count of 1, so the receiving-reports message shows.
                boolean hasStoreData = AppState.realm.where(Schedule.class).equalTo("id_", AppState.deviceName).beginGroup().equalTo("is_recived_shareshelf", 0).or().equalTo("is_recived_shareshelf_custom", 0).endGroup().count() == 0;

                if (!hasStoreData) {
                    DeviceUtils.showMessageDialog(getString(R.string.recivingReports), instance);
                } else {
                    Intent intentResend = new Intent(instance, ReportFailAssortmentActivity.class);
                    intentResend.putExtra("isFromMain", true);
                    startActivity(intentResend);
                }

            } else {
                // Otherwise the screen switches to edited-visit mode and the spinner unlocks
                // before the schedule is checked.
                RealmQueries.ensureDefaultRealm(instance);
                Schedule schedule = AppState.realm.where(Schedule.class).equalTo("id_", AppState.deviceName).findFirst();
                Calendar currentCalendar = Calendar.getInstance();
                btnEndVisit.setVisibility(View.GONE);
                photoButton.setText(getString(R.string.edit_visit));
                updateEditFormButton();
                storesSpinner.setEnabled(true);
                Catalog catalog = AppState.realm.where(Catalog.class).equalTo("storeId", AppState.nextId).equalTo("visitId", AppState.deviceName).findFirst();

                boolean isConditionOk = false;

                // The visit is closed only for a schedule that is in progress (rank 0) and
                // current: its priority is today's day of month or 0. A missing schedule skips the
                // write.
                if (schedule != null && (schedule.readPriority() == currentCalendar
                        .get(Calendar.DAY_OF_MONTH) || schedule.readPriority() == 0) &&
                        schedule.readRank() == 0) {
                    isConditionOk = true;
                }

                if (isConditionOk) {
                    // The questionnaire opens only when one is stored and no Catalog exists yet
                    // for this store and visit.
                    if (AppState.realm.where(Store2.class).findFirst() != null && catalog == null) {
                        AppState.maxItems = 0;
                        AppState.stepCount = AppState.nextId;
                        AppState.syncToken = AppState.deviceName;
                        startActivity(new Intent(instance, FormActivity.class));
                    }

                    DeviceUtils.sendRefreshMessage();

                    // The end time is stamped and the rank set to 1, which the spinner listener
                    // and onResume show as a finished visit.
                    AppState.realm.beginTransaction();
                    schedule.assignCreatedAt(currentCalendar.getTimeInMillis());
                    schedule.assignRank(1);
                    AppState.realm.commitTransaction();
                }
            }
        } else if (id == R.id.btn_edit_form) {
            // The edit button opens the form with maxItems 1, while the automatic reopen paths use
            // 0.
            AppState.maxItems = 1;
            AppState.stepCount = AppState.nextId;
            Intent intent = new Intent(instance, FormActivity.class);
            startActivity(intent);
        } else if (id == R.id.btn_assortment_matrix) {
            // The matrix opens only when planned assortment rows exist for the selected store
            // (AppState.statusCode); otherwise a still-loading message shows.
            RealmResults<ParcelableItem> realmResults = AppState.realm.where(ParcelableItem.class).equalTo("store_id", AppState.statusCode).findAll();

            if (realmResults.size() > 0) {
                Intent intent = new Intent(instance, MatrixActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("store_id", AppState.statusCode);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                DeviceUtils.showMessageDialog(getString(R.string.assrtment_matrix_loading), instance);
            }
        } else if (id == R.id.ll_hide_tips_main) {
            hideTips();
        }
    }

    /**
     * True from onCreate until onDestroy.
     */
    public static boolean isAlive;

    public static String pendingExtra = "";

    /**
     * File path decoded by message 114 into the header image.
     */
    public static String headImagePath;
    /**
     * Set in onCreate. Worker threads and static methods use it as Context and for UI calls.
     */
    public static MainActivityIR instance;

    /**
     * synchronized, so two store loads started by separate 100 messages cannot interleave. Runs on
     * a worker thread and passes every view change through mainHandler or runOnUiThread.
     */
    private synchronized void loadStores(Realm realm) {
        // The need-internet dialog appears at most once per instance, and only when no locations
        // are stored and the server check fails.
        if (!internetWarningShown && RealmQueries.findAllLocations(realm).size() == 0 && !NetworkHelper.checkServer()) {
            internetWarningShown = true;
            runOnUiThread(() -> showNeedInternet());
        }

        // The whole reload is skipped while the spinner's dialog is shown, so the list is not
        // replaced under the user.
        if (!storesSpinner.isShown()) {

            try {
                if (mainHandler != null) {
                    mainHandler.obtainMessage(228).sendToTarget();
                }

                AppState.pendingItems = RealmQueries.buildItemList(realm);

                // Stores enable the photo and send buttons through 103. An empty list triggers
                // another session refresh on the UI thread.
                if (AppState.pendingItems.size() > 0) {
                    if (mainHandler != null) {
                        mainHandler.obtainMessage(103).sendToTarget();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reloadData();
                        }
                    });
                }

                if (mainHandler != null) {
                    mainHandler.obtainMessage(229).sendToTarget();
                }

                // The adapter is rebuilt on the UI thread after the waiting panel is hidden.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setupStoreSpinner();
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void setupStoreSpinner() {
        storesAdapter = new SearchAdapter(instance, R.layout.spinner_item_small_ir, AppState.pendingItems);
        storesAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown_ir);
        storesSpinner.setAdapter(storesAdapter);
        // The spinner starts at AppState.rightOffset. The listener is replaced each time this
        // runs, so only one is active.
        storesSpinner.setSelection(AppState.rightOffset);

        if (storesSpinner != null) {
            storesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Both guards drop events that come while the list is empty or shorter than
                    // the reported position.
                    if (AppState.pendingItems.size() == 0) {
                        return;
                    }

                    if (position >= AppState.pendingItems.size()) {
                        return;
                    }

                    // In offline tips mode the first selection only moves tipsMode to 2; a later
                    // selection applies the photo highlight and shows the overlay. Outside tips
                    // mode any selection hides the tips.
                    if (AppState.isOfflineMode) {
                        if (tipsMode == 2) {
                            applyPhotoState();
                            hideTipsLayout.setVisibility(View.VISIBLE);
                        } else {
                            tipsMode = 2;
                        }
                    } else {
                        hideTips();
                    }

                    if (AppState.pendingItems.size() > 0 && AppState.pendingItems.size() >= position) {
                        AppState.nextId = (int) AppState.pendingItems.get(position).getId();
                    }

                    // The store's coordinates are kept for the later geolocation check.
                    AppState.latitudeDelta = AppState.pendingItems.get(position).getLatitude();
                    AppState.longitudeDelta = AppState.pendingItems.get(position).getLongitude();

                    // Store data is reloaded only when the selection actually changes store. The
                    // matrix button hides until loadPlanedAssortment shows it again, and the
                    // questionnaire and assortment loads run on their own workers.
                    if (AppState.nextId != AppState.statusCode) {
                        assortmentMatrixButton.setVisibility(View.GONE);
                        AppState.statusCode = AppState.nextId;

                        startAnketLoad(AppState.statusCode);
                        startAssortmentLoad();
                        // When AppState.selectedIndex is 1, the actual plan for the store is also
                        // fetched, and each result goes to saveSelection.
                        if (AppState.selectedIndex == 1) {
                            PublishSubject<Pair<Integer, KpiResponse>> subject = PublishSubject.create();
                            subject.subscribe(intIntegerPair -> saveSelection(intIntegerPair));
                            StoreSyncManager storeSyncManager = new StoreSyncManager(instance);
                            storeSyncManager.fetchActualPlan(AppState.statusCode, subject);
                        }
                    }

                    Calendar calendar = Calendar.getInstance();
                    // Unlike onResume, this looks up the schedule by todayV2 equal to today's day
                    // of month.
                    Schedule schedule = AppState.realm.where(Schedule.class).equalTo("store_id",
                            AppState.nextId).equalTo("todayV2", calendar.get(Calendar.DAY_OF_MONTH)).findFirst();

                    if (schedule != null) {
                        // Rank 0 is a visit in progress: stored photos show the end-visit button
                        // and lock the spinner.
                        if (schedule.readRank() == 0) {
                            photoButton.setText(getString(R.string.photo));
                            if (AppState.realm.where(Photo.class).equalTo("visit_id", schedule.readName()).findFirst() != null) {
                                btnEndVisit.setVisibility(View.VISIBLE);
                                storesSpinner.setEnabled(false);
                            } else {
                                btnEndVisit.setVisibility(View.GONE);
                            }
                        } else if (schedule.readRank() == 1 || schedule.readRank() == 2) {
                            // Ranks 1 and 2 get the edit-visit label; other ranks leave the
                            // controls as they are.
                            photoButton.setText(getString(R.string.edit_visit));
                            btnEndVisit.setVisibility(View.GONE);
                            updateEditFormButton();
                        }
                    } else {
                        photoButton.setText(getString(R.string.start_visit));
                        btnEndVisit.setVisibility(View.GONE);
                        editFormButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.i("", "");
                }
            });
        }
        try {
            // With no selected item, getSelectedItem returns null and the exception is printed,
            // leaving the stored name unchanged.
            AppState.selectedStoreName = storesSpinner.getSelectedItem().toString();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        // A capture requested before the stores were ready runs now: the flag is cleared first,
        // then mode 138 opens the camera directly and other modes go through the location check.
        if (AppState.isVisible && AppState.pendingItems.size() > 0) {
            AppState.isVisible = false;
            if (AppState.defaultRequestCode == 138) {
                startActivity(new Intent(instance, CamActivity.class));
            } else {
                checkGeolocation(false);
            }
        }
    }

    private static void saveSelection(Pair<Integer, KpiResponse> intIntegerPair) {
        int id = intIntegerPair.first;
        KpiResponse result = intIntegerPair.second;

        // Runs on the subject's emitting thread and passes the store id and plan result to
        // RealmQueries on the shared Realm.
        RealmQueries.rejectFailedResult(AppState.realm, id, result);
    }

    private boolean hasPendingReasons() {
        boolean hasPendingReasons = false;
        Schedule schedule = AppState.realm.where(Schedule.class).equalTo("store_id", AppState.nextId).findFirst();

        if (schedule != null) {
            // A visit has pending reasons when any UserProfile2 row for the visit named by the
            // store's first schedule has a null reason.
            RealmResults<UserProfile2> realmResults = AppState.realm.where(UserProfile2.class).equalTo("visit_id", schedule.readName()).isNull("reason").findAll();
            if (realmResults != null && realmResults.size() > 0) {
                hasPendingReasons = true;
            }
        }

        return hasPendingReasons;
    }

    private boolean hasAssortment() {
        // Returns false once onDestroy has closed the shared Realm, so late callbacks do not query
        // a closed instance.
        if (AppState.realm.isClosed()) return false;
        ParcelableItem parcelableItem = AppState.realm.where(ParcelableItem.class).equalTo("store_id", AppState.statusCode).findFirst();
        return parcelableItem != null;
    }

    private void restorePhotoButton() {
        // Called from worker threads, so the reset is posted to the UI thread.
        runOnUiThread(() -> enablePhotoButton());
    }

    private void enablePhotoButton() {
        findViewById(R.id.btPhoto).setEnabled(true);
        findViewById(R.id.pbPhoto).setVisibility(View.GONE);
        AppState.isCompressed = false;
    }

    public EldaTia.Results startVisitByIds(String storeId, String id, boolean needResult) {
        try {
            RealmQueries.loadPreferences(MainActivityIR.instance);

            EldaTia.Results result = EldaTia.Results.RESULT_OK;
            Realm eldaTiaRealm = RealmQueries.openRealm(AppState.realmConfig);

            try {
                boolean openVisit = false;
                // Checks run in order token, store id, visit id, and the first failure decides the
                // result. Example: a token and store id with an empty visit id gives
                // ERROR_VISIT_ID_INCORRECT.
                if (AppState.authToken != null) {
                    if (storeId != null && storeId.length() > 0) {
                        if (id != null && id.length() > 0) {
                            openVisit = true;
                        } else {
                            result = EldaTia.Results.ERROR_VISIT_ID_INCORRECT;
                        }
                    } else {
                        result = EldaTia.Results.ERROR_STORE_ID_INCORRECT;
                    }
                } else {
                    result = EldaTia.Results.ERROR_TOKEN;
                }

                // Starts the visit with mode 137 and needResult true, so the camera result later
                // completes the call; RESULT_OK here only means the start was attempted.
                if (openVisit) {
                    startVisitWithFlags(storeId, id, null, null, -1, 137, needResult, true);
                }
            } catch (Exception exx) {
            } finally {
                eldaTiaRealm.close();
            }
            return result;
        } catch (Exception ex) {
            return EldaTia.Results.ERROR;
        }
    }

    public EldaTia.Results openSummaryByExternalId(String externalId) {
        EldaTia.Results result = EldaTia.Results.RESULT_OK;
        if (externalId != null && externalId.length() > 0) {
            Realm realm = RealmQueries.openRealm(AppState.realmConfig);

            try {
                // The schedule is found by external_id. Its organizer, description and name become
                // the store id, visit id and current visit id in summary mode 218, and request
                // code 2 is used.
                Schedule schedule = realm.where(Schedule.class).equalTo("external_id", externalId).findFirst();
                if (schedule != null) {
                    startVisitWithFlags(schedule.readOrganizer(), schedule.readDescription(), schedule.readName(), null, -1, 218, false, true);
                } else {
                    result = EldaTia.Results.ERROR_NOVISIT;
                }
            } catch (Exception ex) {
            } finally {
                    realm.close();
            }
        } else {
            result = EldaTia.Results.ERROR_VISIT_ID_INCORRECT;
        }

        return result;
    }

    private void loadPlanedAssortment() {
        Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(instance));

        try {
            // The store id is captured once, so a selection change during the request does not
            // change which rows are replaced.
            final int storeId = AppState.statusCode;
            if (AppState.authToken != null && realm != null) {
                AppState.lastAction++;
                JSONObject packet = new JSONObject();
                JSONObject params = new JSONObject();
                try {
                    params.put("token", AppState.authToken);
                    params.put("store_id", storeId);
                    params.put("language", AppState.deviceId);
                    packet.put("id", AppState.lastAction);
                    packet.put("method", "getPlanedAssortment");
                    packet.put("params", params);
                } catch (JSONException jsonException) {
                }

                JSONArray planedAssortment;
                // A null response or a null "result" leaves stored rows unchanged, but the matrix
                // button is still refreshed afterwards.
                JSONObject planedAssortmentObject = new ApiClient(instance).sendRequestWithRetry(realm, packet.toString(), null);

                try {
                    if (planedAssortmentObject != null && !planedAssortmentObject.isNull("result")) {
                        planedAssortment = new JSONArray();
                        planedAssortment = planedAssortmentObject.getJSONObject("result").getJSONArray("planedAssortment");
                        RealmQueries.ensureRealm(realm, instance);
                        RealmQueries.beginTransactionIfNeeded(realm);
                        // All rows for this store are deleted and rewritten in one open
                        // transaction.
                        realm.where(ParcelableItem.class).equalTo("store_id", storeId).findAll().deleteAllFromRealm();

                        // facing_plan must be an integer, or a JSONException stops the loop. The
                        // product id, name, category and macro-category are optional strings.
                        for (int i = 0; i < planedAssortment.length(); i++) {
                            ParcelableItem item = realm.createObject(ParcelableItem.class);
                            item.assignRank(storeId);
                            item.assignTitle(DeviceUtils.optString(planedAssortment.getJSONObject(i), "product_id"));
                            item.assignSize(planedAssortment.getJSONObject(i).getInt("facing_plan"));
                            item.assignSubtitle(DeviceUtils.optString(planedAssortment.getJSONObject(i), "product_name"));
                            item.assignUrl(DeviceUtils.optString(planedAssortment.getJSONObject(i), "product_cat_name"));
                            item.assignIconPath(DeviceUtils.optString(planedAssortment.getJSONObject(i), "product_macrocat_name"));
                        }

                        realm.commitTransaction();
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                // The button visibility is read on the UI thread from the shared Realm.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (hasAssortment()) {
                            assortmentMatrixButton.setVisibility(View.VISIBLE);
                        } else {
                            assortmentMatrixButton.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception ex) {
        } finally {
            realm.close();
        }
    }

    private void runStartupTasks() {
        // Runs on a worker from startWorkerThread. It resets the stored work state, handles an
        // ACTION_RUN launch, and then posts 222 to continue startup.
        Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(instance));

        try {
            RealmQueries.loadPreferences(instance);
            DeviceUtils.applyLimitsIfNeeded(appHelper, realm);
            DeviceUtils.ensureStorageDir(instance);
            RealmQueries.resetProcessedItems(realm);
            RealmQueries.resetTasks(realm);
            RealmQueries.resetSteps(realm);
            RealmQueries.resetJobs(realm);
        } catch (Exception ex) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Runs after the resets, so an external method sees the cleaned state.
        handleRunIntent();

        if (mainHandler != null) {
            mainHandler.obtainMessage(222).sendToTarget();
        }
    }

    private void syncRealmData() {
        Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(instance));
        if (realm != null) {
            try {
                // Scene types and miss reasons are requested in order on this worker, and then a
                // separate worker loads questionnaires for all stores.
                new ApiClient(instance).requestSceneTypes(realm);
                new ApiClient(instance).requestMissReasons(realm);
                loadAnketForAll();
            } catch (Exception ex) {
            } finally {
                realm.close();
            }
        }
    }

    private void requestStoragePermissions() {
        // Request code 10 matches onRequestPermissionsResult. If read access is already granted,
        // the chain continues directly with 216 without asking again.
        if (ContextCompat.checkSelfPermission(instance, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(instance, permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(instance, new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.INTERNET, permission.CAMERA, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION, permission.RECEIVE_BOOT_COMPLETED, permission.WAKE_LOCK, permission.ACCESS_NETWORK_STATE,}, 10);
            } else {
                ActivityCompat.requestPermissions(instance, new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.INTERNET, permission.CAMERA, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION, permission.RECEIVE_BOOT_COMPLETED, permission.WAKE_LOCK, permission.ACCESS_NETWORK_STATE,}, 10);
            }
        } else {
            if (mainHandler != null) {
                mainHandler.obtainMessage(216).sendToTarget();
            }
        }
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_LEVEL defaults to 0 when missing. Example: a level of 100 keeps the receiver
            // listening, while 99 posts the notification and unregisters, so it fires at most once
            // per registration.
            if (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) < 100) {
                showNotification();
                unregisterReceiver(batteryReceiver);
            }
        }
    };

}
