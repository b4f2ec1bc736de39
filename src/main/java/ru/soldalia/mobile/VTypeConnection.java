/*
 * Reports the device's network state to the Qt side of an Android app, using a ConnectivityManager
 * taken once from the Qt activity and shared by every query method. networkInfo describes the
 * active network as a JSON string with availability, connection, a type name and a speed flag. The
 * boolean checks query the Wi-Fi and mobile networks directly rather than the active one. Slow or
 * unknown mobile subtypes count as low speed in both networkInfo and is3gEnable.
 */
package ru.soldalia.mobile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.qtproject.qt5.android.QtNative;

public class VTypeConnection
{

    /**
     * Set once in the constructor and read by every query method.
     */
    private ConnectivityManager m_connectivityManager;

    public VTypeConnection()
    {
        m_connectivityManager = (ConnectivityManager) QtNative.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
    
    public String networkInfo() {
        JSONObject json = new JSONObject();
        // A null result means there is no active network; the else branch then writes the same
        // four keys with false or empty values, so the JSON always has the same keys.
        NetworkInfo activeInfo = m_connectivityManager.getActiveNetworkInfo();
        
        try {
            if(activeInfo != null) {
                json.put("isAvailable", activeInfo.isAvailable());
                json.put("isConnected", activeInfo.isConnected());
                json.put("type", typeToString(activeInfo.getType()));
                boolean isHighSpeed = false;
                
                // A disconnected network is never high speed. A connected non-mobile network, such
                // as Wi-Fi, always is, and a mobile one depends on its subtype.
                if(activeInfo.isConnected()) {
                    if(activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        isHighSpeed = isHighSpeedBySubType(activeInfo.getSubtype());
                    } else {
                        isHighSpeed = true;
                    }
                }
                
                json.put("isHighSpeed", isHighSpeed);
            } else {
                json.put("isAvailable", false);
                json.put("isConnected", false);
                json.put("type", "");
                json.put("isHighSpeed", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return json.toString();
    }
    
    private String typeToString(int type) {
        String result = "";
        
        // Any type other than these three maps to an empty string, the same value used when there
        // is no active network; for example, TYPE_ETHERNET gives "".
        switch (type) {
        case ConnectivityManager.TYPE_MOBILE:
            result = "MOBILE";
            break;
            
        case ConnectivityManager.TYPE_WIFI:
            result = "WIFI";
            break;
            
        case ConnectivityManager.TYPE_WIMAX:
            result = "WIMAX";
            break;
        }
        
        return result;
    }
    
    // Медленные и неизвестные типы мобильной сети считаются низкоскоростными
    private boolean isHighSpeedBySubType(int subtype) {
        boolean result = true;
        
        // Unlisted subtypes, for example LTE or UMTS, keep the initial true.
        switch (subtype) {
        case TelephonyManager.NETWORK_TYPE_1xRTT: 
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_IDEN:
            result = false; break;
        }
        
        return result;
    }
    
    
    // Проверка на подключение к WiFi
    public boolean isWiFiEnable()
    {
        // Looks at the Wi-Fi network even when it is not the active one; only the CONNECTED
        // detailed state counts, so CONNECTING returns false.
        NetworkInfo activeWifiNetwork = m_connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  
        if (activeWifiNetwork == null)
        {
            return false;
        }
        NetworkInfo.DetailedState detailedWifiState = activeWifiNetwork.getDetailedState();
        
        return (detailedWifiState == NetworkInfo.DetailedState.CONNECTED);
    }

    // Проверка на подключение к 3G
    public boolean is3gEnable()
    {
        boolean result = false;
        NetworkInfo activeMobileNetwork = m_connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 
        
        if (activeMobileNetwork != null)
        {
            NetworkInfo.DetailedState detailedMobileState = activeMobileNetwork.getDetailedState();
            if (detailedMobileState == NetworkInfo.DetailedState.CONNECTED)
            {
                // Uses the same subtype rule as isHighSpeedBySubType: EDGE gives false and any
                // unlisted subtype gives true.
                int networkType = activeMobileNetwork.getSubtype();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT: 
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        result = false; break;
                    default: result = true; 
                }
            }
        }
        
        return result;
    }
    
    // Проверка подключения к сети.
    // Возвращается true только в случае, если устройство подключено к WiFi или мобильной сети
    public boolean isNetworkEnable()
    {
        if (isWiFiEnable())
        {
            return true;
        }
        // Unlike is3gEnable, any connected mobile subtype counts here, so a connected EDGE network
        // still returns true.
        NetworkInfo activeMobileNetwork = m_connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return activeMobileNetwork != null
                && activeMobileNetwork.getDetailedState() == NetworkInfo.DetailedState.CONNECTED;
    }
}
