/*
 * Checks connectivity three ways: an HTTPS GET that must return 200, a raw TCP connect, and the
 * device's own network list. The result is published through the static online flag. pingUrl and
 * checkServer call setOnline or setOffline, which update the flag and then post one message code
 * to whichever of three screens' handlers are live. The message carries nothing else, so receivers
 * learn the state from online. checkServer tries the TCP probe first and makes the authenticated
 * HTTPS request only when that probe fails. hasNetworkConnection is the one instance method and
 * needs the Context.
 */
package com.eldatia.lib.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.nativeClasses.ConstsNative;
import com.eldatia.lib.reportViews.SummaryReportActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;

public class NetworkHelper {
    private Context context;
    /**
     * Starts true, so code that reads it before any check assumes the device is online.
     */
    public static boolean online = true;
    public NetworkHelper(Context context) {
        this.context = context;

    }
    /**
     * Only status 200 counts as online. Any other status, including other 2xx codes, and any
     * exception both call setOffline and return false. The read timeout is 20 s.
     */
    public static boolean pingUrl(String url) {
        try{
            ApiClient.allowAllThreadPolicy();
            HttpsURLConnection urlConn = ApiClient.openConnection(url);
            urlConn.setRequestMethod("GET");
            urlConn.setReadTimeout(20000);
            int resCode = urlConn.getResponseCode();
            if ( resCode == 200) {
                setOnline();
                return true;
            }
            AppLog.info("getAssortmentAX","setOffline 1");
            setOffline();
            return false;
        } catch (Exception e) {
            AppLog.info("getAssortmentAX","setOffline 2");
            setOffline();
            return false;
        }
    }
    /**
     * Succeeds once the TCP handshake completes within timeout milliseconds. Refusal, timeout or
     * an unreachable host raise IOException and give false.
     */
    public static boolean canConnect(String ip,int port,int timeout) {
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(ip,port),timeout);
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
    private static boolean checkDns() {
        ApiClient.allowAllThreadPolicy();
        // A TCP connect to a public DNS server on port 53 within 1 s counts as being online, and
        // the HTTPS check is skipped.
        // The address is the setting "eldatia.dns" (host:port), which tests point at this machine.
        String[] dns = System.getProperty("eldatia.dns", "8.8.8.8:53").split(":");
        // The setting must be "host:port". A value without a colon or with a non-numeric port
        // throws here, and since checkDns runs outside checkServer's try, that exception leaves
        // checkServer.
        return canConnect(dns[0],Integer.parseInt(dns[1]),1000);
    }
    public static boolean checkServer() {
        if (checkDns()) {
            setOnline();
            return true;
        }
        try{
            // HTTPS fallback with an Authorization header from ConstsNative.loadGuestToken. It
            // follows the same rule as pingUrl: only 200 sets online, and anything else, including
            // exceptions, sets offline.
            HttpsURLConnection urlConn = ApiClient.openConnection(System.getProperty("eldatia.health.url", "https://auth.service.example/"));
            urlConn.setRequestProperty("Authorization",ConstsNative.loadGuestToken());
            urlConn.setRequestProperty("Cache-Control","no-cache");
            urlConn.setRequestProperty("Accept","*/*");
            urlConn.setRequestMethod("GET");
            urlConn.setReadTimeout(20000);
            int resCode = urlConn.getResponseCode();
            if ( resCode == 200) {
                setOnline();
                return true;
            }
            AppLog.info("getAssortmentAX","setOffline 3");
            setOffline();
            return false;
        } catch (Exception e) {
            AppLog.info("getAssortmentAX","setOffline 4");
            setOffline();
            return false;
        }
    }

    /**
     * The flag is written before any message is posted, so a handler that reads online sees the
     * new value. MainActivityIR is told only while AppFlags.networkCheckEnabled is false.
     * CamActivity and SummaryReportActivity are told whenever they are active and their handler is
     * non-null.
     */
    public static void setOffline(){
        online = false;
        if (!AppFlags.networkCheckEnabled) {
            if (MainActivityIR.isAlive && MainActivityIR.mainHandler != null)
                MainActivityIR.mainHandler.obtainMessage(CONNECTION_INFO).sendToTarget();
        }
        if (CamActivity.isActive && CamActivity.uiHandler != null) {
            CamActivity.uiHandler.obtainMessage(CONNECTION_INFO).sendToTarget();
        }
        if (SummaryReportActivity.active && SummaryReportActivity.handler != null) {
            SummaryReportActivity.handler.obtainMessage(CONNECTION_INFO).sendToTarget();
        }
    }
    /**
     * Mirrors setOffline with online set to true; the posted message code is identical.
     */
    public static void setOnline(){
        online = true;
        if (!AppFlags.networkCheckEnabled) {
            if (MainActivityIR.isAlive && MainActivityIR.mainHandler != null)
                MainActivityIR.mainHandler.obtainMessage(CONNECTION_INFO).sendToTarget();
        }
        if (CamActivity.isActive && CamActivity.uiHandler != null) {
            CamActivity.uiHandler.obtainMessage(CONNECTION_INFO).sendToTarget();
        }
        if (SummaryReportActivity.active && SummaryReportActivity.handler != null) {
            SummaryReportActivity.handler.obtainMessage(CONNECTION_INFO).sendToTarget();
        }
    }

    /**
     * One code serves both online and offline messages; the state itself is carried only by
     * online.
     */
    private static final int CONNECTION_INFO = 233;

    /**
     * True for a connected network of any type, not only Wi-Fi. An NPE can occur, for example when
     * getNetworkInfo returns null for a network that vanished after getAllNetworks. Because a
     * match breaks out first, the NPE can only happen while the result is still false, so false is
     * returned.
     */
    public boolean hasNetworkConnection() {
        boolean haveConnectedWifi = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (Network network: connManager.getAllNetworks()) {
                    if (connManager.getNetworkInfo(network).isConnected()) {
                        haveConnectedWifi = true;
                        break;
                    }
                }
            } else {
                for (NetworkInfo info: connManager.getAllNetworkInfo()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        haveConnectedWifi = true;
                        break;
                    }
                }
            }
        } catch (NullPointerException ignored) {
        }
        return haveConnectedWifi;
    }
}
