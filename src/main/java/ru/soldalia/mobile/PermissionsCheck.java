/*
 * Checks the app's fixed list of runtime permissions, asks the user for any that are missing, and
 * reports the outcome to UpdateService as a Message. onStart binds to the service and then either
 * requests the missing permissions (API 23 and above) or finishes at once; the request callback
 * only logs and finishes. onStop recomputes which permissions are still missing and sends
 * MSG_PERMISSIONS_GRANTED or MSG_PERMISSIONS_DENYED. Binding is asynchronous, so mService, mBound
 * and mPendingMsg are shared with the ServiceConnection, which delivers a result that was ready
 * before the connection was.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import android.util.Log;

import java.util.ArrayList;

public class PermissionsCheck extends Activity {
    /**
     * Values sent as Message.what to UpdateService when this activity stops; arg1 and arg2 are
     * always 0.
     */
    public static final int MSG_PERMISSIONS_DENYED = -1;
    public static final int MSG_PERMISSIONS_GRANTED = 1;
    public static final int PERMISSION_REQUEST_CODE = 200;
    private static final String TAG = PermissionsCheck.class.getSimpleName();
    Messenger mService;
    /**
     * Result that onStop could not deliver because the bind had not completed yet; the connection
     * callback sends it and then clears it.
     */
    private Message mPendingMsg;
    private static Boolean starttMainActivity = false;
    static final int PICK_CONTACT_REQUEST = 0;  // The request code
    boolean mBound = false;
    public static final String[] permissions = new String [] {
            android.Manifest.permission.INTERNET,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_NETWORK_STATE,
            android.Manifest.permission.VIBRATE,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.ACCESS_WIFI_STATE,
            android.Manifest.permission.CHANGE_WIFI_STATE,
            android.Manifest.permission.FLASHLIGHT,
            android.Manifest.permission.GET_ACCOUNTS
    };

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = new Messenger(service);
            mBound = true;
            // A pending message means onStop has already run and will not unbind again, so the
            // callback sends the result and unbinds here; with no pending message the binding
            // stays until onStop.
            if (mPendingMsg != null) {
                try {
                    mService.send(mPendingMsg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                mPendingMsg = null;
                unbindService(this);
                mBound = false;
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            mService = null;
            mBound = false;
        }
    };

    public static Boolean permissionsGranted(){
        return false;
    }


    /**
     * Uses ContextCompat on API 23 and above and PermissionChecker below it; in both cases only
     * PERMISSION_GRANTED counts as granted.
     */
    public boolean isPermissionGranted(String permission) {
        if (Build.VERSION.SDK_INT >= 23)
            return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        else
            return PermissionChecker.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the listed permissions not yet granted, in array order; an empty array means all are
     * granted. For example, if only CAMERA is denied the result is {CAMERA}.
     */
    public String[] needMorePermissions(){
        ArrayList<String> req = new ArrayList<String>();
        for(String p : permissions){
            if(!isPermissionGranted(p))
                req.add(p);
        }
        return req.toArray(new String[req.size()]);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Call to the service to transfer only masseges
        Intent intent = new Intent(this, UpdateService.class);
        intent.setAction(PermissionsCheck.class.getCanonicalName());
        // Clearing here drops a result left by an earlier stop whose bind never connected.
        mPendingMsg = null;
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        // With nothing missing the activity finishes at once, and the following onStop sends
        // MSG_PERMISSIONS_GRANTED.
        if(needMorePermissions().length >0)
            checkRequestPermissions();
        else
            finish();
    }

    @Override
    protected void onStop() {
        // The result comes from the current grant state, not from the dialog's answers.
        Message msg = Message.obtain(null, MSG_PERMISSIONS_GRANTED, 0, 0);
        if(needMorePermissions().length >0)
            msg = Message.obtain(null, MSG_PERMISSIONS_DENYED, 0, 0);

        try {
            // The bind in onStart is asynchronous, so the service may not be connected yet; in
            // that case the result is kept and sent once the service connects.
            if( mService != null)
                mService.send(msg);
            else
                mPendingMsg = msg;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        super.onStop();
        // Unbind from the service
        if (mBound) {
            // Only unbinds when connected; if the message was left pending, the binding stays so
            // the callback can deliver it.
            unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Rejections are only logged; the activity finishes in every case, including an empty
        // result, and onStop decides which message to send.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            for(int i=0; i<permissions.length; i++){
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    Log.e(TAG,"Requested permission: "+permissions[i]+"was rejected by user!");
                }
            }
        }
        finish();
    }

    /**
     *  Checks for permission and if needed requests all app permissions.
     */
    void checkRequestPermissions(){
        String[] requestedPoints = needMorePermissions();

        // Below API 23 no request is made, so nothing here finishes the activity.
        if( requestedPoints.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ActivityCompat.requestPermissions(this,requestedPoints,PERMISSION_REQUEST_CODE );

    }

    public static String  starttMainActivityKey(){
        return "starttMainActivity";
    }
}
