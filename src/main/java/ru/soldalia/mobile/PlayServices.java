/*
 * Checks through GoogleApiAvailability whether Google Play services can be used with the given
 * context. For any result other than SUCCESS it shows the standard error dialog with the fcm_error
 * text, logs the problem and returns false.
 */
package ru.soldalia.mobile;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServices {

    private static final String TAG = PlayServices.class.getSimpleName();

    public static boolean checkPlayServices(Context context) {
        try {
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
            if (resultCode != ConnectionResult.SUCCESS) {
                ErrorDialogs.staticShowStandartErrorDialog(context.getResources().getString(R.string.fcm_error));
                LogJni.e(TAG, "GooglePlayServices is not available");
                return false;
            }
            return true;
        } catch (Exception e) {
            // Any exception, including one from the resource lookup or the dialog, is logged and
            // reported as unavailable.
            LogJni.e(TAG, e.toString());
            return false;
        }
    }

}
