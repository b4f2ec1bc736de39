/*
 * Holds the library's shared settings and session values as public static fields with no accessors
 * or locking, so any class reads and writes them directly and sees one value for the whole
 * process. The network code depends on a few of them: RetrofitProvider reads baseUrl when it
 * builds its client and authToken on every request, while StoreSyncManager reads and resets
 * storesSyncTime, lastSyncMillis, login, password, authToken and lastErrorMessage. Nothing in this
 * class saves a value; StoreSyncManager calls RealmQueries.saveSettingsToPrefs after it changes
 * them. Fields without an initializer start at Java's defaults of 0, false or null until other
 * code assigns them.
 */
package com.eldatia.lib.download;

import android.graphics.Bitmap;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.ArrayList;

public class AppState {
    public static String statusOn = "on";
    public static float dpRatio;
    /**
     * Bearer token that RetrofitProvider's interceptor reads on each request, so a new value
     * applies without rebuilding the client. While it is null, StoreSyncManager's blocking calls
     * throw ApiException 403 before sending anything. handleNoAccess sets it to null when signing
     * in again fails.
     */
    public static String authToken;
    public static int retryCount;
    public static float minWidth;
    public static String region;
    public static Bitmap placeholderBitmap;
    public static int pendingUploads;
    public static boolean isReady;
    public static int defaultRequestCode = 0x89;
    public static int photoCount;
    public static double latitudeDelta;
    public static int totalVisits;
    public static int errorCount;
    public static double longitudeDelta;
    public static int timeoutSeconds;
    public static int prefetchCount;
    public static String userId;
    public static long lastLoginMillis;
    public static int visitCount;
    public static boolean isRunning;
    public static long startTimeMillis;
    public static String serverTime;
    public static boolean isFirstRun;
    public static boolean isLoggedIn;
    public static int retryAttempt;
    public static boolean isCompleted;
    public static int maxRetries;
    public static int netErrorCount;
    public static boolean isSwipeable;
    /**
     * Chooses handleNoAccess's branch on a 401 or 403 response: true deletes the stored stores and
     * clears login, password and the sync time; false tries to sign in again, or in standalone
     * mode hands the event to MainActivityIR's handler.
     */
    public static boolean isNoAccess;
    public static String channelId;
    public static String tokenType;
    /**
     * Starts empty rather than null; handleNoAccess overwrites it with the no_access string
     * resource on every 401 or 403 response that StoreSyncManager sees, in both of its branches.
     */
    public static String lastErrorMessage = "";
    public static int stepCount;
    public static long startMillis;
    public static int minVersion = 1;
    public static int currentStep;
    public static String deviceId;
    public static int selectedTab;
    public static int progressPercent;
    public static String sessionId;
    public static int pageIndex;
    public static int retryDelay;
    public static int uploadProgress;
    public static int photoIndex;
    public static int photoQuality;
    public static boolean isUploading;
    public static int orderIndex;
    public static boolean isSynced;
    public static boolean isBusy;
    public static String apiVersion;
    public static boolean isConnected;
    public static String sessionKey;
    public static int sampleSize;
    public static String errorText = "";
    public static String deviceName;
    public static float offsetY;
    /**
     * Starts as an empty string, like errorText, photoPrefix and pendingVisitId, so a read before
     * any assignment gets "" instead of null.
     */
    public static String lastPhotoPath = "";
    public static boolean isError;
    public static float offsetX;
    public static String phoneNumber;
    public static int pendingCount;
    public static float scaleY;
    public static boolean isPaused;
    public static int hitCount;
    public static float scaleX;
    public static RealmConfiguration realmConfig;
    public static int selectedIndex;
    public static float weight;
    public static boolean isCancelled;
    public static boolean isHandled;
    public static float luminance;
    public static int photoLimit;
    public static int dialogStyle;
    public static float brightness;
    public static boolean isEnabled;
    public static int maxItems;
    public static int connectTimeout;
    public static float friction;
    public static String defaultScope = "global";
    public static int colorIndex;
    /**
     * Read only when RetrofitProvider builds its shared client, so it must be set before the first
     * getInstance call; Retrofit rejects a null base URL. A later change has no effect until
     * RetrofitProvider.resetInstance runs. The API paths begin with "/", so they resolve from the
     * host root and replace any path this URL carries.
     */
    public static String baseUrl;
    public static float opacity;
    public static boolean isDebugMode;
    public static String cityName;
    public static int attempts;
    public static float velocity;
    public static int columnCount;
    public static String storeCode;
    /**
     * login and password are passed to ApiClient.authenticate when access is refused and
     * isNoAccess is false; the no-access wipe sets both to empty strings, not null.
     */
    public static String login;
    public static float heading;
    public static boolean isLocked;
    public static int gridCount;
    public static String password;
    public static float constant;
    public static boolean isTracking;
    public static int syncBatch;
    public static int queueSize;
    public static float endY;
    public static int batchSize;
    public static int listPosition;
    public static int viewMode;
    public static float endX;
    public static double accuracy;
    public static int rowIndex;
    public static int lastIndex;
    public static float startY;
    public static int gridPadding;
    public static int lastAction;
    public static int fileCount;
    public static float startX;
    public static double diameter;
    public static int uploadCount;
    public static int statusCode;
    public static float pivotY;
    public static int errorCode;
    /**
     * Has no initializer, so it is null until some code assigns a list.
     */
    public static ArrayList<com.eldatia.lib.utils.Store> pendingItems;
    public static String imagePath;
    public static float pivotX;
    public static float sampleRate;
    public static boolean isAuthenticated;
    public static String languageCode;
    public static float duration;
    public static int cacheSize;
    /**
     * UTC ISO-8601 time of the last complete stores download, made by
     * StoreSyncManager.formatIsoTimestamp and sent as dt_update. null means no complete download
     * exists. Retrofit leaves a null query value out of the URL, so the server is then asked for
     * the full list. A failed or incomplete download sets it back to null.
     */
    public static String storesSyncTime;
    public static String sessionLabel;
    public static float altitude;
    public static int countdown;
    /**
     * Set to 0 wherever storesSyncTime is cleared, so the two always reset together in the shown
     * sync code.
     */
    public static long lastSyncMillis;
    public static File cacheDir;
    public static float speed;
    public static int retryIndex;
    public static String storeName;
    public static String photoPrefix = "";
    public static float alpha;
    public static long lastPhotoMillis;
    public static int selectedStoreId = -1;
    public static String lastSyncLabel;
    public static float scale;
    /**
     * Passed with login and password to ApiClient.authenticate when StoreSyncManager signs in
     * again after a refused request.
     */
    public static String apiKey;
    public static String serverHost;
    // The questionnaire's visit id (FormActivity and MainActivityIR keep it as the pref anketVisitId).
    public static String syncToken;
    public static float height;
    public static long lastPingMillis;
    public static boolean isOfflineMode;
    public static int scrollPosition;
    public static float width;
    public static int bottomOffset;
    public static boolean isRetrying;
    /**
     * The JPEG quality of compressed photos ("compressValue").
     */
    public static int jpegQuality = 60;
    public static float rotation;
    public static boolean isCompressed;
    public static int leftOffset;
    /**
     * The largest photo width in pixels ("maxWeight").
     */
    public static int maxPhotoWidth = 3500;
    public static int frameCount;
    public static String pendingVisitId = "";
    /**
     * The largest photo height in pixels ("maxHeight").
     */
    public static int maxPhotoHeight = 3500;
    public static long lastUpdateMillis;
    public static Realm realm;
    public static int totalCount;
    public static long expiryMillis;
    public static int initialPosition;
    public static int zoomLevel = 1;
    public static int footerHeight;
    public static long endTimeMillis;
    public static boolean isSilent;
    public static int topOffset;
    public static long lastCacheMillis;
    public static int minZoom = 1;
    public static int rightOffset;
    public static boolean isEmailVerified;
    public static int sortOrder;
    public static String errorMessage;
    public static boolean isActive;

    /**
     * The store id of the visit being set up (the stores list's selection).
     */
    public static int nextId;
    /**
     * The last known position: latitude and longitude.
     */
    public static float latitude;
    public static float longitude;
    /**
     * Settings switches (1 on, 0 off): rowCount shows the planogram editor ("isShowEditorPlano"),
     * columnIndex the previous image ("show_previous_image").
     */
    public static int rowCount;
    public static int columnIndex;
    /**
     * Server name kept in the preferences ("appServerName").
     */
    public static String refreshToken;
    /**
     * Device readings stored with each raw photo (saveRawPhoto keeps them times 1000).
     */
    public static float sensorValue01;
    public static float sensorValue02;
    public static float sensorValue03;
    public static float sensorValue04;
    public static float sensorValue05;
    public static float sensorValue06;
    public static float sensorValue07;
    public static float sensorValue08;
    public static float sensorValue09;
    public static float sensorValue10;
    public static float sensorValue11;
    public static float sensorValue12;
    public static float sensorValue13;
    public static float sensorValue14;
    public static float sensorValue15;
    public static float sensorValue16;
    public static float sensorValue17;
    public static float sensorValue18;
    public static float sensorValue19;
    public static float sensorValue20;
    public static float sensorValue21;
    public static float sensorValue22;
    public static float sensorValue23;
    public static float sensorValue24;
    public static float sensorValue25;
    public static float sensorValue26;
    // Read and written by the screens: MainActivityIR's pending auto-start, the realogram's debug log and storage
    // folder, the header logo, whether the login screen is open, the chosen store's name and
    // whether a host app's ACTION_RUN method started the library.
    public static boolean isVisible;
    public static String logText;
    public static File storageDir;
    public static Bitmap headerBitmap;
    public static boolean isOnline;
    public static String selectedStoreName;
    public static boolean launchedByMethod;
    // MainActivityIR: the visit's scene group (extra externalSceneGroup), the chosen store's
    // transliterated name and its id.
    public static int sceneGroup;
    public static String storeLabel;
    public static int selectedStoreIdLong;
    // The planogram camera's readings: the accelerometer's tilt of the second axis and the motion
    // detector's value; sceneStateMode 1 resets a retaken scene's state instead of its status.
    public static float tiltAngle;
    public static float dimension;
    public static int sceneStateMode;
}
