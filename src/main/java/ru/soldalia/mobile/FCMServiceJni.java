/*
 * Holds static Firebase Cloud Messaging state. initFCM builds FirebaseOptions from string
 * resources, initializes FirebaseApp once, and starts a thread that fetches the token. The token
 * is stored in _tokenFCM and read through getToken, and setToken also takes refreshed tokens from
 * the listener services. readConfirmedServerUrl reads a resource through the stored context, so
 * initFCM must run before it.
 */
package ru.soldalia.mobile;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;

public class FCMServiceJni
{
    private static final String TAG = "FCMService";

    private static boolean _isInit = false;
    private static String _tokenFCM = "";

    private static Context _context = null;

    /**
     * Milliseconds between token requests, so a missing token is asked for again every 10 seconds.
     */
    private static final int _tokenRequestPeriod = 10000;

    public static String getToken() {
        return _tokenFCM;
    }

    public static String getProvider() {
        return "FCM";
    }

    public static String readConfirmedServerUrl()
    {
        return _context.getResources().getString(R.string.read_confirmed_server_url);
    }

    public static void initFCM(final Context context) {

        _context = context;

        // Without Play Services, nothing is initialized and no token thread starts, though the
        // context is still stored.
        if (!PlayServices.checkPlayServices(context)) {
            return;
        }
        try {
            // Stops a second initializeApp on repeated calls. The token thread still starts each
            // time but does nothing once a token is stored.
            if (!_isInit) {
                FirebaseOptions options = new FirebaseOptions.Builder()
                        .setApiKey(context.getResources().getString(R.string.google_api_key))
                        .setApplicationId(context.getResources().getString(R.string.google_app_id))
                        .setDatabaseUrl(context.getResources().getString(R.string.firebase_database_url))
                        .setGcmSenderId(context.getResources().getString(R.string.gcm_defaultSenderId))
                        .setStorageBucket(context.getResources().getString(R.string.google_storage_bucket))
                        .setProjectId(context.getResources().getString(R.string.project_id))
                        .build();

                FirebaseApp.initializeApp(context, options);

                _isInit = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "FCM initialization is not available.");
            // A failed setup leaves _isInit false, so a later call tries again, and it returns
            // before any token thread starts.
            _isInit = false;
            return;
        }

        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                if (getToken().length() == 0) {
                    Log.i(TAG, "It's an attempt to request the FCM token.");
                    try {
                        // poll until Firebase provides a token
                        while (true) {
                            final String token = FirebaseInstanceId.getInstance().getToken();
                            // A null token means none has been issued yet. The loop ends only when
                            // a token arrives or an exception such as an interrupt is thrown.
                            if (token != null) {
                                Log.i(TAG, "FCM token received.");
                                setToken(token);
                                break;
                            } else {
                                Thread.sleep(_tokenRequestPeriod);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        th.start();
    }

    /**
     * A null value keeps the earlier token. Also called with a refreshed token by
     * FcmListenerService.onNewToken and FcmInstanceIDListenerService.onTokenRefresh.
     */
    static void setToken(String value) {
        if (value != null)
            _tokenFCM = value;
    }
}
