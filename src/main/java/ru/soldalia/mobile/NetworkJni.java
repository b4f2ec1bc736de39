/*
 * Builds a JSON string that describes the active network. networkInfo gets the application context
 * from JniContextWrapper, asks ConnectivityManager for the active NetworkInfo, and fills four
 * keys. typeToString names the type and isHighSpeedBySubType rates mobile links.
 */
package ru.soldalia.mobile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

/**
 * Class for qt helper
 */
public class NetworkJni {
	public static final String LOG_TAG = "Network";
    /**
     * Get current network info
     * @return JSON object with network info {"type": "", "isHighSpeed": .., "isConnected": .., "isAvailable":..}
     */
	public static String networkInfo() {
        try{
            Context ctx        = JniContextWrapper.getApplicationContext();
            // A null context or manager leaves netInfo null, so the reply falls to the all-false
            // branch instead of failing.
            ConnectivityManager conMgr = ctx != null ?
                       (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
            NetworkInfo netInfo = conMgr != null ?
                       conMgr.getActiveNetworkInfo() : null;
            JSONObject retObj = new JSONObject();
            if (netInfo != null) {
                retObj.put("isAvailable", netInfo.isAvailable());
                retObj.put("isConnected", netInfo.isConnected());
                retObj.put("type", typeToString(netInfo.getType()));
                // Only a connected link can be high speed. Any connected non-mobile type counts as
                // fast, and a mobile link is rated by its subtype. Example: connected mobile on
                // EDGE gives false, connected Wi-Fi gives true, and a disconnected network gives
                // false.
                retObj.put("isHighSpeed",
                           netInfo.isConnected() && (netInfo.getType() != ConnectivityManager.TYPE_MOBILE || isHighSpeedBySubType(netInfo.getSubtype()))
                );
            }
            else{
                // Even with no active network all four keys are present.
                retObj.put("isAvailable", false);
                retObj.put("isConnected", false);
                retObj.put("type", "");
                retObj.put("isHighSpeed", false);
            }

            return retObj.toString();
        }
        catch(Exception e)
        {
             LogJni.e(LOG_TAG, String.format("NetworkJni exception: %s", e.getMessage()));
        }
        // Reached only after an exception, so an empty string means the query failed, unlike the
        // all-false JSON returned when no network is active.
        return "";
	}
    private static String typeToString(int type)
    {
        switch(type)
        {
        case ConnectivityManager.TYPE_MOBILE: return "MOBILE";
        case ConnectivityManager.TYPE_WIFI:   return "WIFI";
        case ConnectivityManager.TYPE_WIMAX:  return "WIMAX";
        }

        // Types other than mobile, Wi-Fi and WiMAX map to an empty name.
        return "";
    }
    private static boolean isHighSpeedBySubType(int subType)
    {
        //check if not slow
        switch (subType) {
        // These subtypes, UNKNOWN included, are reported as slow.
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_IDEN: return false;
        case TelephonyManager.NETWORK_TYPE_HSPAP:
        case TelephonyManager.NETWORK_TYPE_LTE:   break;
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_EHRPD:
        case TelephonyManager.NETWORK_TYPE_UMTS:  //high speed
        }

        // HSPA+, LTE, the other listed subtypes and any subtype not named above all reach this
        // line and count as high speed.
        return true;
    }
}
