/*
 * Hosts the Qt application and holds back its start until permissions are granted and a library
 * update check is done. onCreate binds the update service and sets up dialogs, push messaging, Qt
 * modules, crash reporting, analytics, the battery receiver and orientation tracking, then calls
 * checkPermissions. Once the three required permissions are granted, checkLibraries asks the bound
 * service for an update check, unless local Qt libraries are enabled. The service answers through
 * m_updateCallback, which drives the progress views, installs or downloads as needed, and finally
 * hands the module bundle to the loader callback stored by setup. The service may connect after
 * the permission check, so m_waitingUpdate defers the check to onServiceConnected, and onDestroy
 * undoes the bind and the receiver registration.
 */
package ru.soldalia.mobile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.multidex.MultiDex;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.qtproject.qt5.android.QtNative;
import org.qtproject.qt5.android.bindings.QtActivity;
import org.qtproject.qt5.android.bindings.QtLoader;
import org.qtproject.qt5.android.multimedia.QtMultimediaUtils;
import org.qtproject.qt5.android.positioning.QtPositioning;
import org.qtproject.qt5.android.sensors.QtSensors;

import ru.soldalia.mobile.crashreport.CrashReport;
import ru.soldalia.mobile.location.LocationMockCheck;
import ru.soldalia.mobile.location.LocationService;
import ru.soldalia.mobile.location.LocationSettings;

/**
 * QT Activity subclass used to start Qt applications on Android.
 */
public class STMobile extends QtActivity {

    /**
     * Exit status used when the user quits from a dialog.
     */
    public static final int EXIT_CODE = 1;

    private static final String FLURRY_APP_KEY = "YOUR_FLURRY_API_KEY";

    /**
     * Evaluated once at class initialisation, as a logs folder under the external storage root.
     */
    public static final String SYS_LOGS = Environment.getExternalStorageDirectory().getAbsolutePath() + "/STMobile/logs";

    /**
     * REQUEST_PERMISSION_CODE tags the startup permission request so onRequestPermissionsResult
     * can tell it apart from requests made through requestPermissions(String[],
     * IPermissionRequester). REQUEST_INTERNET_SETTINGS comes back in onActivityResult after the
     * wireless settings screen closes.
     */
    private static final int REQUEST_PERMISSION_CODE = 200,
                             REQUEST_INTERNET_SETTINGS = 100;

    private static final String PACKAGE_NAME           = "ru.soldalia.mobile";
    private static final String LOCAL_QT_LIBS_KEY      = "android.app.use_local_qt_libs";
    private static final String SHARED_NATIVE_LIBRARY  = "c++_shared";
    private static final String VERSION_DELIMITER      = ".";

    private static final String TAG = STMobile.class.getSimpleName();
    /**
     * Guards showing and dismissing the error dialog together with m_isErrorDialogOnTop, so the
     * flag changes in the same step as the dialog.
     */
    private static final Object m_syncRoot = new Object();
    /**
     * Set in onCreate and read by the static closeInstance and instance; it is null until the
     * first activity is created.
     */
    private static STMobile m_instance = null;
    /**
     * True while a dialog from showAlertDialog is on screen; it is package-visible so other
     * classes can read it.
     */
    static AtomicBoolean m_isErrorDialogOnTop = new AtomicBoolean();

    static {
        // Loaded when the class is initialised, before any activity instance exists.
        System.loadLibrary(SHARED_NATIVE_LIBRARY);
    }

    /* For security permissions */
    private final Right[] m_requiredPermissions = {
            new Right(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_text_external_storage),
            new Right(Manifest.permission.CAMERA, R.string.permission_text_camera),
            new Right(Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_text_location)
    };

    /**
     * Pending custom permission requests keyed by request code. An entry lives from
     * requestPermissions until its result arrives.
     */
    private HashMap<Integer, IPermissionRequester> m_permissionRequesterMap = new HashMap<>();

    private JniContextWrapper m_jniCtxWrapper;

    /* Views showing library loading progress */
    private TextView m_launchStateTitle = null;
    private TextView m_launchStateStatus = null;
    private ProgressBar m_progressBar = null;

    private OrientationEventListener m_orientationEventListener = null;

    private QtLoader.Callback m_loadApplicationCallback = null;

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. While it is null,
     * checkLibraries can only defer.
     */
    private IUpdate m_updateService = null;

    /**
     * Passed to checkUpdate. It is set only through setup, so it stays null if setup was not
     * called.
     */
    private Bundle m_updateParameters = null;

    /**
     * Set when checkLibraries runs before the update service is bound, so onServiceConnected can
     * run the check later.
     */
    private boolean m_waitingUpdate = false;

    public static void closeInstance() {
        if(m_instance != null) {
            m_instance.finish();
        }
    }

    public static STMobile instance() {
        return m_instance;
    }

    public void activateQtApplication() {
        // 4 is the active application state
        QtNative.setApplicationState(4);
    }

    /**
     * Builds and shows the dialog on the UI thread, so callers on any thread may use it;
     * closeApplication is copied into a final local for the listener.
     */
    public void showAlertDialog(final String message, boolean closeApplication) {
        final boolean finishApplication = closeApplication;
        final String msg = message;
        runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog dlg = new AlertDialog.Builder(STMobile.this, R.style.LightDialog).create();
                dlg.setTitle(R.string.app_name);
                dlg.setMessage(msg);
                dlg.setButton(getResources().getString(R.string.button_exit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        synchronized(m_syncRoot) {
                            dialog.dismiss();
                            m_isErrorDialogOnTop.set(false);
                        }
                        // Only dialogs raised with closeApplication set end the app; otherwise the
                        // button just dismisses the dialog.
                        if(finishApplication) {
                            closeInstance();
                            System.exit(EXIT_CODE);
                            finish();
                        }
                    }
                });
                synchronized(m_syncRoot) {
                    dlg.show();
                    m_isErrorDialogOnTop.set(true);
                }
            }
        });
    }

    /**
     * Replaces the content with the launch progress layout and keeps the loader callback and
     * update parameters, which are used later in the update flow.
     */
    public void setup(
      QtLoader.Callback callback,
      Bundle params)
    {
        initView();
        m_loadApplicationCallback = callback;
        m_updateParameters = params;
    }

    /**
     * Requests permission from user
     * @param permissions permissions to request
     * @param permissionRequester receives the request result
     */
    public void requestPermissions(String[] permissions, IPermissionRequester permissionRequester){
        // One request per code at a time: a second request with a code that is already pending is
        // dropped with a warning, not queued.
        if(m_permissionRequesterMap.containsKey(permissionRequester.code())){
            LogJni.w(TAG, "Request already exists");
            return;
        }
        // Results carrying REQUEST_PERMISSION_CODE go to the startup flow in
        // onRequestPermissionsResult and never reach a requester.
        m_permissionRequesterMap.put(permissionRequester.code(), permissionRequester);
        ActivityCompat.requestPermissions(this, permissions, permissionRequester.code());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogJni.i(TAG, "Start activity");
        // Published first so static helpers see this activity during the rest of start-up.
        m_instance = this;
        // Start and connect to update service
        Intent intent = new Intent(IUpdate.class.getCanonicalName());
        intent.setPackage(PACKAGE_NAME);
        // ServiceConnection callbacks run on the main thread, so onServiceConnected cannot run
        // before this method returns. If checkPermissions below reaches checkLibraries, it finds
        // m_updateService null and sets m_waitingUpdate.
        bindService(intent, m_updateConnection, Context.BIND_AUTO_CREATE);
        // Required for MultiDex
        MultiDex.install(getBaseContext());

        super.onCreate(savedInstanceState);

        if (BuildConfig.DEBUG_WEBVIEW) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Create JNI context wrapper
        m_jniCtxWrapper = new JniContextWrapper(this.getBaseContext(), this.getApplication(), this);
        LocationJni.mainActivity = this;

        // Dialogs first: without Play services initFCM shows one on this screen.
        ErrorDialogs.init(this);

        FCMServiceJni.initFCM(JniContextWrapper.getApplicationContext());

        QtPositioning.setContext(this);
        QtMultimediaUtils.setContext(this);
        QtSensors.setContext(this);

        // Starts the library check now or asks for the missing permissions; the flow then resumes
        // in onRequestPermissionsResult.
        checkPermissions();

        // Parse version
        String versionString = "1.0.0";
        // If the package lookup fails, the version falls back to 1.0.0.
        try {
            versionString = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String[] arr = versionString.split("\\.");
            if (arr.length == 4)
                versionString = arr[0] + "." + arr[1] + "." + arr[2];
        } catch (PackageManager.NameNotFoundException e) {
            LogJni.e(TAG, e.getMessage());
        }


        CrashReport.initialize(this.getApplication());

        // Initialize Flurry analyser
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.setVersionName(versionString);
        FlurryAgent.init(this, FLURRY_APP_KEY);
        FlurryAgent.setContinueSessionMillis(60 * 1000); //keep the session alive for one minute
        // Native.instance() receives battery change broadcasts until onDestroy unregisters it.
        registerReceiver(Native.instance(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Created once per activity and enabled only between onResume and onPause or onStop.
        if (m_orientationEventListener == null) {
            final STMobile currentActivity = this;
            m_orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
                // -1 matches no real rotation, so the first reading after JNI is ready is always
                // forwarded.
                private int _lastRotation = -1;
                // 0 means not yet worked out. The landscape and portrait constants are non-zero,
                // so the natural orientation is worked out only once.
                private int _nativeOrientation = 0;

                @Override
                public void onOrientationChanged(int i) {
                    // Readings that arrive before the JNI side is ready are dropped and do not
                    // update _lastRotation.
                    if (!SystemJni.isJniReady()) {
                        return;
                    }
                    int rotation = ((QtActivity)currentActivity).getWindowManager().getDefaultDisplay().getRotation();
                    if (0 == _nativeOrientation){
                        final int rotated_landscape = Surface.ROTATION_90;
                        final int rotated_inverted_landscape = Surface.ROTATION_270;
                        int orientation =((QtActivity)currentActivity).
                            getResources().getConfiguration().orientation;
                        boolean isRotatedLandscape = rotation == rotated_landscape || rotation == rotated_inverted_landscape;
                        boolean isOrientationLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
                        // The natural orientation is landscape when the configuration and the
                        // rotation disagree. Example: a tablet at ROTATION_0 reporting landscape
                        // gives !true == false, which is true, so LANDSCAPE; a phone at
                        // ROTATION_90 reporting landscape gives false == true, which is false, so
                        // PORTRAIT.
                        if ((!isOrientationLandscape == isRotatedLandscape)){
                            _nativeOrientation = Configuration.ORIENTATION_LANDSCAPE;
                        }
                        else{
                            _nativeOrientation = Configuration.ORIENTATION_PORTRAIT;
                        }

                    }
                    // Only changes of rotation reach Qt; repeated sensor readings with the same
                    // rotation are ignored.
                    if (_lastRotation == rotation){
                        return;
                    }
                    _lastRotation = rotation;
                    QtNative.handleOrientationChanged(rotation, _nativeOrientation);
                }
            };
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When Native reports system sound as disabled, volume keys are consumed so they do not
        // change the volume; otherwise default handling runs.
        if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if(!Native.isSystemSoundEnabled()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A request made through requestPermissions(String[], IPermissionRequester) goes to its
        // requester once and is then removed, which frees the code for a new request. Unknown
        // codes are only logged.
        if(REQUEST_PERMISSION_CODE != requestCode) {
            if(m_permissionRequesterMap.containsKey(requestCode)){
                m_permissionRequesterMap.get(requestCode).onPermissionRequestFinished(permissions, grantResults);
                m_permissionRequesterMap.remove(requestCode);
                return;
            }
            LogJni.w(TAG, "Requester not found");
            return;
        }

        // The startup result is judged by checking all required permissions again, not by
        // grantResults. If any is still missing, the explanation dialog appears, and its request
        // button repeats this cycle.
        ArrayList<Right> notGrantedPermissions = notGrantedPermissions();
        if (notGrantedPermissions.isEmpty()) {
            checkLibraries();
        } else {
            showRequestPermissionsDialog(notGrantedPermissions);
        }
    }

    private void initView() {
        setContentView(R.layout.stmobile_layout);
        m_launchStateTitle = (TextView) findViewById(R.id.launchStateTitle);
        m_launchStateStatus = (TextView) findViewById(R.id.launchStateStatus);
        m_progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    /**
     * With nothing missing it goes straight to the library check without prompting.
     */
    private void checkPermissions() {
        ArrayList<Right> notGrantedPermissions = notGrantedPermissions();
        if (notGrantedPermissions.isEmpty()) {
            checkLibraries();
        } else {
            requestPermissions(notGrantedPermissions);
        }
    }

    /**
     * Copies the permission names in list order and sends them under REQUEST_PERMISSION_CODE.
     */
    private void requestPermissions(ArrayList<Right> permissions) {
        String[] permissionsArray = new String[permissions.size()];

        for (int i = 0; i < permissions.size(); i++) {
            permissionsArray[i] = permissions.get(i).code;
        }

        ActivityCompat.requestPermissions(this, permissionsArray, REQUEST_PERMISSION_CODE);
    }

    /**
     * With local Qt libraries enabled there is no update check at all. Otherwise it either defers
     * until the service is bound or calls checkUpdate, whose answer arrives in
     * m_updateCallback.finished.
     */
    private void checkLibraries() {
        if(useLocalLibs()) {
            return;
        }

        if(m_updateService == null) {
            m_waitingUpdate = true;
            return;
        }

        try {
            m_updateService.checkUpdate(m_updateParameters);
        } catch(RemoteException e) {
            LogJni.e(TAG, e.getMessage());
        }
    }

    /**
     * NeedInstall goes straight to update, NeedDownload first needs a network, and NoUpdate or any
     * other type does nothing.
     */
    private void updateLibraries(UpdateService.UpdateType updateType) throws RemoteException {
        // Update pkg if needed
        switch(updateType) {
            case UpdateTypeNeedInstall:
                m_updateService.update();
            break;

            case UpdateTypeNeedDownload:
                waitForReadyToUpdate();
                break;

            case UpdateTypeNoUpdate:
            default:
                break;
        };
    }

    /**
     * When online it starts update, whose end is reported through m_updateCallback. When offline
     * it shows the no-network dialog, whose buttons call this method again or exit.
     */
    private void waitForReadyToUpdate() {
        if(online()) {
            try {
                m_updateService.update();
            } catch(RemoteException e) {
                LogJni.e(TAG, e.getMessage());
            }
        }
        else {
            showNoInternetDialog();
        }
    }

    private void showNoInternetDialog() {
        new AlertDialog.Builder(this, R.style.LightDialog)
            .setTitle(getString(R.string.no_network))
            .setMessage(getString(R.string.wait_network_for_libs))
            .setNegativeButton(getResources().getString(R.string.button_exit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    System.exit(EXIT_CODE);
                }
            })
            .setNeutralButton(getResources().getString(R.string.menu_settings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent  = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    // The result comes back in onActivityResult as REQUEST_INTERNET_SETTINGS,
                    // which retries the update.
                    startActivityForResult(intent, REQUEST_INTERNET_SETTINGS);
                }
            })
            .setPositiveButton(getResources().getString(R.string.button_repeat), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    waitForReadyToUpdate();
                }
            })
            .setCancelable(false)
            .show();
    }

    /**
     * A network that is still connecting already counts as online; an exception counts as offline.
     */
    private boolean online() {
        try {
            ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();

            if(ni != null && ni.isConnectedOrConnecting()) {
                return true;
            }
        } catch(Exception e) {
            LogJni.e(TAG, e.getMessage());
        }

        return false;
    }
    /**
     * True only when the activity meta-data holds the key with integer value 1. A missing
     * meta-data bundle throws, is caught and gives false.
     */
    private boolean useLocalLibs() {
        try {
            ComponentInfo viewInfo = getPackageManager().
                    getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if (viewInfo.metaData.containsKey(LOCAL_QT_LIBS_KEY)) {
                if(viewInfo.metaData.getInt(LOCAL_QT_LIBS_KEY) == 1) {
                    return true;
                }
            }
        }
        catch(Exception e) {
            LogJni.e(TAG, e.getMessage());
        }

        return false;
    }

    /**
     * Pairs a permission name with the string resource shown when that permission is missing.
     */
    class Right {
        public String code;
        public int titleKey;

        public Right(String code, int titleKey) {
            this.code = code;
            this.titleKey = titleKey;
        }

    }

    /* Checks whether required permission is granted */
    private ArrayList<Right> notGrantedPermissions() {
        // The result keeps m_requiredPermissions order; an empty list means all three permissions
        // are granted.
        ArrayList<Right> result = new ArrayList<Right>();

        for (Right permission : m_requiredPermissions) {
            boolean isGranted = PermissionChecker.checkSelfPermission(this, permission.code) ==
                    PackageManager.PERMISSION_GRANTED;

            if (!isGranted) {
                result.add(permission);
            }
        }

        return result;
    }

    /* Shows a dialog to ask permissions from user  */
    private void showRequestPermissionsDialog(ArrayList<Right> permissions) {
        // The message is an intro line followed by one line per missing permission, joined with
        // newlines.
        ArrayList<String> messages = new ArrayList<>();

        messages.add(getString(R.string.permission_text_install_message));

        for (Right permission : permissions) {
            messages.add(getString(permission.titleKey));
        }

        // The dialog is not cancelable, so the user must either exit or request again.
        new AlertDialog.Builder(this, R.style.LightDialog)
                .setTitle(getString(R.string.permission_text_title))
                .setMessage(String.join("\n", messages))
                .setNegativeButton(getString(R.string.button_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closeInstance();
                        System.exit(EXIT_CODE);
                    }
                })
                .setPositiveButton(getString(R.string.permission_text_request),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Requests only the permissions that were missing when the dialog
                                // was built.
                                requestPermissions(permissions);
                            }
                        })
                .setCancelable(false)
                .show();
    }

    private final IUpdateCallback m_updateCallback = new IUpdateCallback.Stub() {
        // These callbacks arrive through the binder interface; started, progress and the check's
        // result come on the UI thread and change views directly.
        public void started(String state) {
            m_progressBar.setVisibility(View.VISIBLE);

            // State names are parsed with valueOf, so a name outside UpdateService.State throws
            // here.
            switch(UpdateService.State.valueOf(state)) {
                case StateCheck:
                    m_launchStateTitle.setText(
                        getResources().getString(R.string.checking_libraries_msg));
                    m_launchStateStatus.setText(
                        getResources().getString(R.string.please_wait));
                    break;

                case StateUpdate:
                default:
                    break;
            }
        }

        public void progress(String state, Bundle data) {
            switch(UpdateService.State.valueOf(state)) {
                case StateUpdate:
                    // The data bundle carries a title, a status and an int progress for the bar.
                    m_launchStateTitle.setText(data.getString("title"));
                    m_launchStateStatus.setText(data.getString("status"));
                    m_progressBar.setProgress(data.getInt("progress"));
                    break;

                case StateCheck:
                default:
                    break;
            }
        }

        // After the check, the update type decides the next step. After the update, its status
        // chooses between the no-network dialog and loading.
        public void finished(String state, Bundle modules) {
            switch(UpdateService.State.valueOf(state)) {
                case StateCheck: {
                        UpdateService.UpdateType updateType = UpdateService.UpdateType.valueOf(modules.getString("type"));
                        // A failed check (invalid launch parameters) carries its message
                        if(!modules.getBoolean(UpdateService.STATUS_KEY, true)) {
                            // A missing status key counts as success because of the default true.
                            // On failure the dialog closes the app when it is dismissed, and
                            // updateLibraries below still runs with the reported type.
                            showAlertDialog(modules.getString(UpdateService.MESSAGE_KEY), true);
                        }
                        try {
                            updateLibraries(updateType);
                        } catch(RemoteException e) {
                            LogJni.e(TAG, e.getMessage());
                        }

                        break;
                    }

                case StateUpdate: {
                        // A missing status key reads as false, which leads to the no-network
                        // dialog.
                        boolean ok = modules.getBoolean("status");
                        final Bundle result = modules;

                        // The service reports this from its worker thread: the dialog and the
                        // loader run on the UI thread.
                        runOnUiThread(new Runnable() { public void run() {
                        if(!ok) {
                            showNoInternetDialog();
                        }
                        else {
                            // Loading depends on m_loadApplicationCallback from setup and receives
                            // only the nested bundle, not the whole result.
                            Bundle modules = result.getBundle("modules"); // заменяем modules на чистый modules
                            m_loadApplicationCallback.load(modules);
                        }
                        }});
                        break;
                    }

                default:
                    break;
            }
        }
    };

    private ServiceConnection m_updateConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Registration must succeed before a deferred check runs; if it fails, the pending
            // check is not run here.
            m_updateService = IUpdate.Stub.asInterface(service);

            try {
                m_updateService.registerCallback(m_updateCallback);
            } catch(RemoteException e) {
                LogJni.e(TAG, e.getMessage());
                return;
            }

            // Runs the check that checkLibraries deferred while the service was not yet bound.
            if(m_waitingUpdate) {
                checkLibraries();
            }
        }
        public void onServiceDisconnected(ComponentName name) {
            m_updateService = null;
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The session is ended in onStop.
        FlurryAgent.onStartSession(this, FLURRY_APP_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (m_orientationEventListener != null) {
            // Disabled again in onPause and onStop, so rotations are handled only while the
            // activity is in the foreground.
            m_orientationEventListener.enable();
        }
        LocationMockCheck.onResume();
        if (LocationService.instance() != null) {
            LocationService.instance().onResumeMainActivity();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity are checked for a notification click.
        NotificationServiceJni.checkClickNotification(intent);
    }

    @Override
    protected void onPause() {
        if (m_orientationEventListener != null) {
            m_orientationEventListener.disable();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (LocationService.instance() != null) {
            LocationService.instance().onStopMainActivity();
        }

        FlurryAgent.onEndSession(this);
        if (m_orientationEventListener != null) {
            m_orientationEventListener.disable();
        }
    }

    @Override
    protected void onDestroy() {
        // Notifies the location service before stopping it, then releases the update binding and
        // the battery receiver set up in onCreate, all before the superclass teardown.
        if (LocationService.instance() != null) {
            LocationService.instance().onDestroyMainActivity();
        }
        stopService(new Intent(this, LocationService.class));
        //stop update service
        unbindService(m_updateConnection);
        //stop battery receiver
        unregisterReceiver(Native.instance());
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogJni.i(TAG, "onActivityResult(" + requestCode + ", " + resultCode + ")");
        // Request codes are matched as literals. 481 is ignored, and codes not listed go to
        // LocationSettings and then the superclass.
        switch (requestCode) {
        case 65281:
            Native.cameraActivityCompleted(resultCode);
            break;

        case 481:
            break;

        case 65534:
            Native.intentActivityCompleted(this, resultCode, data);
            break;

        case REQUEST_INTERNET_SETTINGS:
            waitForReadyToUpdate();
            break;

        default:
            LocationSettings.onActivityResult(requestCode);
            super.onActivityResult(requestCode, resultCode, data);
            break;
        }
    }
}
