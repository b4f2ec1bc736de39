/*
 * Global mutable switches in public static fields; NetworkHelper notifies MainActivityIR of
 * connectivity changes only while networkCheckEnabled is false.
 */
package com.eldatia.lib.download;

public class AppFlags {
    public static boolean cacheEnabled = true;
    public static boolean networkCheckEnabled = true;
    public static boolean syncRunning = false;
    public static boolean offlineMode = false;
    public static long buildNumber = 112;
    public static double timeoutSeconds = 60;
}
