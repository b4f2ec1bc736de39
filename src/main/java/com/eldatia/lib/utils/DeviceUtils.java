/*
 * Static helpers for an Android app. They parse numbers and JSON fields with zero or null
 * fallbacks, convert units, probe the device's CPU, memory, storage and camera sizes, build IDs
 * and format text. Shared state lives in AppState static fields. initStorageDir or
 * ensureStorageDir sets AppState.cacheDir and may set AppState.isEmailVerified;
 * createPhotoFileName, testStorageWritable and isLowOnSpace then read those values. A storage
 * setup call should therefore run before photo names are made. Without it, createPhotoFileName
 * returns an empty string.
 */
package com.eldatia.lib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Location;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.reportViews.ReportMatrixAssortmentActivity;
import com.eldatia.lib.service.PanoramaJobIR;
import com.eldatia.lib.service.QualityJobIR;
import com.eldatia.lib.service.SendReciveJobIR;

import io.realm.Realm;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and no fields of its own; everything shared between calls lives in
 * AppState.
 */
public class DeviceUtils {

    /**
     * No-op target for the lambda in applyAccessVisibility, so a tap on that view is taken and
     * does nothing.
     */
    private static void ignoreClick(View v) {
    }

    /**
     * Any parse failure returns 0d, so "1,5" or "" gives 0 and a caller can't tell bad input from
     * a real zero.
     */
    public static double toDoubleOrZero(@NonNull String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0d;
        }
    }

    /**
     * densityDpi / 160 is the dp scale, e.g. 10 dp at 480 dpi gives 10 * 3 = 30f; a null activity
     * returns -1f instead of a size.
     */
    public static float scaleDp(float sizeInDp, Activity cxt) {
        if (cxt != null) {
            return sizeInDp * (cxt.getResources().getDisplayMetrics().densityDpi / 160f);
        } else {
            return -1f;
        }
    }

    public static int randomInt(final int min, final int max) {
        final Random rand = new Random();
        // Both ends are inclusive because the bound is max - min + 1, e.g. 1000..9999 becomes
        // nextInt(9000) + 1000; max below min makes nextInt throw IllegalArgumentException.
        return rand.nextInt((max - min) + 1) + min;
    }

    public static int dpToPixels(@NonNull Context context, float value) {
        // The cast truncates, e.g. 1.5 dp at 240 dpi is 1.5 * 1.5 = 2.25, which becomes 2.
        return (int) (value * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    public static int dpToPxRounded(@NonNull Context context, int dp) {
        // Scales by the physical horizontal dpi (xdpi) rather than the densityDpi bucket used by
        // dpToPixels, so the two can differ on the same device; xdpi 320 gives 2.0 and 7 dp rounds
        // to 14.
        float density = context.getResources().getDisplayMetrics().xdpi / ((float) 160);
        return (int) Math.round((float) dp * density);
    }

    public static double parseDouble(String str) {
        double d = 0;
        try {
            d = Double.parseDouble(str);
        } catch (Exception xe) {
        }
        return d;
    }

    /**
     * Return device performance class 0-6
     */
    public static int getDeviceTier(@NonNull Context context) {
        // Each passed threshold adds one point: three for CPU frequency and three for memory,
        // giving 0 to 6.
        int tier = 0;
        // The helper returns the kernel value divided by 100000, e.g. 1800000 becomes 18, which
        // passes >5, >11 and >13 for three points.
        int maxFreqMhz = getMaxCpuFreqMhz();
        // Whole decimal gigabytes, e.g. 3 passes >1 and >2 for two points, so 18 and 3 together
        // give tier 5.
        int gb = getTotalMemoryGb(context);

        if (maxFreqMhz > 5) {
            tier += 1;
        }
        if (maxFreqMhz > 11) {
            tier += 1;
        }
        if (maxFreqMhz > 13) {
            tier += 1;
        }
        if (gb > 1) {
            tier += 1;
        }
        if (gb > 2) {
            tier += 1;
        }
        if (gb > 3) {
            tier += 1;
        }
        return tier;
    }

    public static int getMaxCpuFreqMhz() {
        int maxFreq = 0;
        try {
            // Reads only cpu0's maximum; an unreadable file or a non-numeric line is swallowed,
            // maxFreq stays 0, and the method returns 0.
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            String line = reader.readLine();
            maxFreq = Integer.parseInt(line);
            reader.close();
        } catch (Exception e) {
        }
        // Integer division, so any value below 100000 yields 0.
        return maxFreq / 100000;
    }

    public static int getTotalMemoryGb(@NonNull Context context) {
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // totalMem is in bytes and is divided by 10^9 with truncation, e.g. 3.8e9 bytes gives 3
        // and anything under 1e9 gives 0.
        return (int) (memInfo.totalMem / 1000000000);
    }

    public static double optDouble(JSONObject jobj, String key) {
        try {
            // isNull is true both for a missing key and for JSON null, and either gives 0; a value
            // that can't be read as a double raises JSONException and also gives 0.
            return !jobj.isNull(key) ? jobj.getDouble(key) : 0d;
        } catch (JSONException e) {
            return 0D;
        }
    }

    public static int boolToInt(final boolean p) {
        return p ? 1 : 0;
    }

    public static int sumInts(@NonNull int[] arr) {
        int result = 0;
        for (int val : arr) {
            result += val;
        }
        return result;
    }

    public static int sumLongsAsInt(@NonNull List<Long> arr) {
        int result = 0;
        for (long val : arr) {
            // The compound assignment narrows each step to int, so a total beyond the int range
            // wraps; a null element throws NullPointerException on unboxing.
            result += val;
        }
        return result;
    }

    public static float sumFloats(@NonNull List<Float> arr) {
        float result = 0;
        for (float val : arr) {
            // An empty list sums to 0; a null element throws NullPointerException on unboxing.
            result += val;
        }
        return result;
    }

    public static float bytesToKb(long bytes) {
        // Binary kilobytes as a fraction, e.g. 1536 bytes gives 1.5f.
        return bytes / 1024f;
    }

    public static int optInt(JSONObject jobj, String key) {
        try {
            // First try the typed getter; if it throws, read the value as text and parse it with
            // Integer.parseInt; if that also fails, return 0. A missing or null key returns 0
            // before either parse.
            return !jobj.isNull(key) ? jobj.getInt(key) : 0;
        } catch (Exception e) {
            try {
                return !jobj.isNull(key) ? Integer.parseInt(jobj.getString(key)) : 0;
            } catch (Exception x) {
                return 0;
            }
        }
    }

    public static long optLong(JSONObject jobj, String key) {
        try {
            // Same two-step fallback as optInt, using getLong and then Long.parseLong on the text.
            return !jobj.isNull(key) ? jobj.getLong(key) : 0;
        } catch (Exception e) {
            try {
                return !jobj.isNull(key) ? Long.parseLong(jobj.getString(key)) : 0;
            } catch (Exception x) {
                return 0;
            }
        }
    }

    public static String optString(JSONObject jobj, String key) {
        // Stays null for a missing or JSON-null key; if getString throws, the getInt attempt below
        // may still supply the value as decimal text.
        String result = null;
        try {
            result = !jobj.isNull(key) ? jobj.getString(key) : null;
        } catch (JSONException e) {
        }
        try {
            if (result == null && !jobj.isNull(key)) {
                result = String.valueOf(jobj.getInt(key));
            }
        } catch (JSONException e) {
        }
        return result;
    }

    private static String getPhotoSubDir() {

        // Uses the store code when it is non-empty, otherwise nextId as decimal text, e.g. "0"
        // after clearAllData; the result follows AppState at each call.
        return AppState.storeCode != null && AppState.storeCode.length() > 0 ? AppState.storeCode : String.valueOf(AppState.nextId);
    }

    public static String createPhotoFileName() {

        if (AppState.cacheDir != null) {

            // convert datetime to string with name
            String tmpName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + "-" + randomString(2) + "-o";

            // add file extension
            tmpName = tmpName + ".jpeg";

            // create directory
            File targetDir = new File(AppState.cacheDir.toString() + "/" + getPhotoSubDir());
            // The target directory is created here as a side effect, though the file itself is
            // never created.
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            File f = new File(AppState.cacheDir.toString() + "/" + getPhotoSubDir(), tmpName);

            // Only the bare name is returned; the full path must be rebuilt from cacheDir and the
            // same subdirectory.
            return f.getName();
        }
        // Reached when cacheDir is still null, i.e. before a storage setup call has set it.
        return "";
    }

    public static Camera.Size getBestPictureSize(@NonNull Camera.Parameters cameraParams) {
        List<Camera.Size> supportedSizes = cameraParams.getSupportedPictureSizes();
        return selectBestSize(supportedSizes);
    }

    public static Camera.Size getBestPreviewSize(@NonNull Camera.Parameters cameraParams) {
        List<Camera.Size> supportedSizes = cameraParams.getSupportedPreviewSizes();
        return selectBestSize(supportedSizes);
    }

    /**
     * Picks the widest size that is roughly 4:3 and whose estimated bitmap fits in the remaining
     * heap; if none qualifies, it falls back to the first listed size.
     */
    protected static Camera.Size selectBestSize(List<Camera.Size> sizes) {

        Camera.Size best = null;
        int size;
        long allocated = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        // Headroom is max heap minus what is in use now (total - free), so the same list can give
        // a smaller pick when the heap is fuller.
        long allowedAllocation = Runtime.getRuntime().maxMemory() - allocated;
        for (Camera.Size cur : sizes) {
            size = cur.width * cur.height;
            // Budgets 16 bytes per pixel, e.g. 1600x1200 = 1,920,000 px gives 30,720,000 bytes.
            long estimatedImageAllocation = size * 4 * 4;
            // Uses integer division, e.g. 1600x1200 gives 400 == 400 (kept) and 1920x1080 gives
            // 480 vs 360 (skipped); truncation also lets near-4:3 sizes such as 641x481 pass.
            boolean aspectRatioCorrect = cur.width / 4 == cur.height / 3;
            // Only width is compared, so the result doesn't depend on the list's order.
            boolean greater = best == null || cur.width > best.width;
            boolean fits = estimatedImageAllocation < allowedAllocation;
            if (aspectRatioCorrect && greater && fits) {
                best = cur;
            }
        }
        if (best == null) {
            // An empty list throws IndexOutOfBoundsException here.
            best = sizes.get(0);
        }
        return best;
    }

    /**
     * Builds len characters drawn uniformly from 52 upper- and lower-case letters; len 0 or less
     * gives "".
     */
    public static String randomString(int len) {
        String result = "";
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZqwertyuiopasdfghjklzxcvbnm";
        Random rand = new Random();
        char[] chars = base.toCharArray();

        for (int i = 0; i < len; i++) {
            int selectedChar = rand.nextInt(chars.length);
            result = result + (chars[selectedChar]);
        }
        return result;
    }

    public static String formatTimestamp(long timeSec) {
        Calendar myCalendar = Calendar.getInstance();
        // The argument goes to setTimeInMillis, so it is read as milliseconds; output uses the
        // device's default time zone.
        myCalendar.setTimeInMillis(timeSec);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(myCalendar.getTime());
    }

    public static String stackTraceToString(Exception exception) {
        StringWriter stackTrace = new StringWriter();
        // The text includes every "Caused by" section printStackTrace writes.
        exception.printStackTrace(new PrintWriter(stackTrace));
        return stackTrace.toString();
    }

    /**
     * Returns -1 while MainActivityIR.instance is null or the package lookup fails.
     */
    public static int getAppVersionCode() {
        int vc = -1;
        try {
            if (MainActivityIR.instance != null) {
                PackageInfo info = MainActivityIR.instance.getPackageManager().getPackageInfo(MainActivityIR.instance.getPackageName(), 0);
                vc = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return vc;
    }

    /**
     * Returns "" while MainActivityIR.instance is null or the lookup fails; versionName itself can
     * still be null.
     */
    public static String getAppVersionName() {
        String vn = "";
        try {
            if (MainActivityIR.instance != null) {
                PackageInfo info = MainActivityIR.instance.getPackageManager().getPackageInfo(MainActivityIR.instance.getPackageName(), 0);
                vn = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return vn;
    }

    public static String getApplicationName(@NonNull Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // labelRes 0 means the label was given as literal text, so nonLocalizedLabel is used
        // instead of a string resource.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /**
     * hideSoftInputFromWindow needs a window token, so it is used only for a focused EditText. In
     * every other case the window's soft-input mode is set to always hidden, which also affects
     * later focus changes.
     */
    public static void hideKeyboard(@NonNull Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        if (view != null && view.getWindowToken() != null && EditText.class.isAssignableFrom(view.getClass())) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public static void applyLimitsIfNeeded(@NonNull AppPrefs prefs, @NonNull Realm realm) {
        // Applies only when the installed version code is at least 397; getAppVersionCode returns
        // -1 without MainActivityIR.instance, so nothing happens then.
        if (DeviceUtils.getAppVersionCode() >= 397) {
            try {
                // The preference check makes this a one-time step; a NullPointerException anywhere
                // inside is swallowed and leaves the values unchanged.
                if (!prefs.isAmounts()) {
                    // setup new limits
                    AppState.progressPercent = 20;
                    AppState.pendingUploads = 20;
                    prefs.markAmountsShown();
                }
            } catch (NullPointerException x) {
            }
        }
    }

    /**
     * Wipes every Realm object, resets the session and sync fields in AppState, writes default
     * settings, marks first run as done and removes the stored logo file, in that order.
     */
    public static void clearAllData(@NonNull final Context context) {

        // Opens its own Realm instance from the shared configuration and closes it in finally,
        // independent of any instance a caller holds.
        final Realm realm = Realm.getInstance(RealmQueries.buildRealmConfiguration(context));
        try {
            realm.beginTransaction();
            // Any failure in the transaction is swallowed, so the AppState reset below runs
            // whether or not the delete succeeded.
            realm.deleteAll();
            realm.commitTransaction();
        } catch (Exception e) {
        } finally {
            if (!realm.isClosed()) {
                realm.close();
            }
        }

        // clear variables
        AppState.startTimeMillis = 0;
        AppState.nextId = 0;
        AppState.deviceName = "";
        AppState.password = null;
        AppState.login = null;
        AppState.baseUrl = null;
        AppState.refreshToken = "";
        AppState.isNoAccess = false;
        AppState.authToken = null;
        AppState.isHandled = true;
        AppState.lastLoginMillis = 0;
        AppState.expiryMillis = 0;
        AppState.storesSyncTime = null;
        AppState.lastSyncMillis = 0;
        AppState.photoLimit = 0;
        AppState.isTracking = false;

        // create default data
        RealmQueries.saveSettingsToPrefs(context);

        AppPrefs appPrefs = new AppPrefs(context);
        appPrefs.setFirstRun(false);

        // clear placeholder bitmaps
        AppState.placeholderBitmap = null;

        // remove logo file
        try {
            // A null MainActivityIR.instance or an unavailable external pictures directory throws
            // here; the catch keeps that from stopping the reset.
            File file = new File(MainActivityIR.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/logo.png");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception x) {
        }
    }

    public static void showMessageDialog(String msg, Context context) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.msg);
        // The view with id btOk acts as the close button; cancel() dismisses the dialog and fires
        // any cancel listener.
        TextView tvCaption = (TextView) dialog.findViewById(R.id.btOk);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMsg);
        tvMessage.setText(msg);
        tvCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        try {
            // If the window can't be shown, the exception is swallowed and the message is simply
            // not displayed.
            dialog.show();
        } catch (Exception x) {
        }
    }

    /**
     * Chooses AppState.cacheDir. forceInternal selects the app's internal files dir. Otherwise the
     * code prefers the second storage root, then the default external files dir. It falls back to
     * internal storage if a test write fails.
     */
    public static void initStorageDir(final boolean forceInternal, @NonNull Context context) {

        if (forceInternal) {
            AppState.cacheDir = context.getFilesDir();
        } else {

            // detect all storage roots
            if (Build.VERSION.SDK_INT > 19) {
                try {
                    // Index 1 is the second root from getStorageRoots; with a single root, get(1)
                    // throws IndexOutOfBoundsException and the catch uses the default external
                    // files dir.
                    AppState.cacheDir = new File(getStorageRoots(context).get(1).getAbsoluteFile() + "/Android/data/com.example.www.pilot/files/");
                } catch (IndexOutOfBoundsException x) {
                    AppState.cacheDir = context.getExternalFilesDir(null);
                }
            } else {
                AppState.cacheDir = context.getExternalFilesDir(null);
            }

            // test write operation - fall back to internal storage if it fails
            boolean isWritable = testStorageWritable();
            if (!isWritable) {
                AppState.cacheDir = context.getFilesDir();
                // This flag is what isLowOnSpace and ensureStorageDir read to choose internal
                // storage.
                AppState.isEmailVerified = true;
            }
        }
    }

    public static boolean isExternalStorageMounted() {

        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Derives each storage volume's root by stripping the app-specific suffix from the app's
     * external files dirs. With "/storage/emulated/0" as the default root, the suffix is whatever
     * follows it in the first matching dir. Another dir ending in that suffix, such as
     * "/storage/sdcard1" plus the suffix, yields "/storage/sdcard1".
     */
    public static List<File> getStorageRoots(@NonNull Context context) {
        List<File> storageRoots = new ArrayList<>();
        File externalRoot = Environment.getExternalStorageDirectory();
        String rootPath = externalRoot.getAbsolutePath();  // first storage is default
        File[] subDirs;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subDirs = context.getExternalFilesDirs(null);
        } else {
            subDirs = new File[1];
            subDirs[0] = context.getExternalFilesDir(null);
        }
        // Search top level storage
        String externalAppDirPath = null;
        // The first dir under the default root supplies the suffix; a null entry in this loop
        // would throw.
        for (File file : subDirs) {
            String strFile = file.getAbsolutePath();
            if (strFile.startsWith(rootPath)) {
                externalAppDirPath = strFile.substring(rootPath.length());
                break;
            }
        }

        // Search for optional storage
        if (externalAppDirPath != null) {
            for (File file : subDirs) {
                if (file != null) {
                    String strFile = file.getAbsolutePath();
                    // lastIndexOf finds the suffix at the end, and the text before it is that
                    // volume's root; null entries are skipped in this loop.
                    int index = strFile.lastIndexOf(externalAppDirPath);
                    if (index > -1) {
                        File possibleRoot = new File(strFile.substring(0, index));
                        storageRoots.add(possibleRoot);
                    }
                }
            }
        }

        // Use the external dir if not found
        if (storageRoots.size() == 0) {
            // Falls back to the default root so the list is never empty; index 1 exists only when
            // a second volume was found.
            storageRoots.add(externalRoot);
        }

        return storageRoots;
    }

    /**
     * Repeats the root derivation in getStorageRoots without its fallback; it returns true only
     * when at least two roots are found.
     */
    public static boolean hasMultipleStorageRoots(@NonNull Context context) {
        List<File> storageRoots = new ArrayList<>();
        File externalRoot = Environment.getExternalStorageDirectory();
        String rootPath = externalRoot.getAbsolutePath();  // first storage is default
        File[] subDirs = new File[1];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subDirs = context.getExternalFilesDirs(null);
        } else {
            subDirs[0] = context.getExternalFilesDir(null);
        }
        // Search top level storage
        String externalAppDirPath = null;
        for (File file : subDirs) {
            String strFile = file.getAbsolutePath();
            if (strFile.startsWith(rootPath)) {
                externalAppDirPath = strFile.substring(rootPath.length());
                break;
            }
        }

        // Search for optional storage
        if (externalAppDirPath != null) {
            for (File file : subDirs) {
                if (file != null) {
                    String strFile = file.getAbsolutePath();
                    int index = strFile.lastIndexOf(externalAppDirPath);
                    if (index > -1) {
                        File possibleRoot = new File(strFile.substring(0, index));
                        storageRoots.add(possibleRoot);
                    }
                }
            }
        }
        return storageRoots.size() > 1;
    }

    public static String md5(String s) {
        // Null or empty input returns "" rather than the digest of an empty string.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that encoding
            // for non-ASCII text.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a signed byte into 0..255, and padding gives two digits,
                // e.g. -1 becomes "ff" and 10 becomes "0a"; 16 bytes give 32 lowercase hex
                // characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException xe) {
        }
        return "";
    }

    public static boolean isGzipStream(@NonNull InputStream stream) {

        if (!stream.markSupported()) {
            // Wrapping provides mark/reset; the wrapper replaces the local reference only.
            stream = new BufferedInputStream(stream);
        }
        stream.mark(2);
        int magic = 0;

        try {
            // Little-endian assembly: bytes 0x1f then 0x8b give 0x1f | 0x8b00 = 0x8b1f,
            // GZIP_MAGIC. At end of stream read() returns -1, which yields 0xffff and so false.
            magic = stream.read() & 0xff | ((stream.read() << 8) & 0xff00);
            // reset rewinds to the mark so the two probed bytes can be read again from this
            // stream.
            stream.reset();
        } catch (IOException e) {
            e.printStackTrace(System.err);
            return false;
        }
        return magic == GZIPInputStream.GZIP_MAGIC;
    }

    public static boolean isEmptyString(String source) {

        // Only exactly "" is empty; whitespace is not, and null throws NullPointerException.
        if (source.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public static void startBackgroundJobs(@NonNull Context context) {

        // All three enqueues share one try, so an exception from an earlier one skips the ones
        // after it.
        try {

            // create Panorama job
            PanoramaJobIR.enqueue(context);

            // create quality job
            QualityJobIR.enqueue(context);

            // create send-receive job
            SendReciveJobIR.enqueueSync(context);

        } catch (Exception x) {
            x.printStackTrace();
        }

    }

    public static void setStatusAndNotify(String errorText) {

        // The text is stored before the message is sent, so the handler can read it from AppState.
        // Message code 110 goes to the report screen's handler when handlerReady is set, otherwise
        // to the main handler.
        AppState.errorText = errorText;
        (ReportMatrixAssortmentActivity.handlerReady ? ReportMatrixAssortmentActivity.messageHandler : MainActivityIR.mainHandler)
                .obtainMessage(110).sendToTarget();
    }

    public static boolean isStorageMounted() {

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /** Gets size of external free space in MB */
    public static long getExternalFreeMb() {

        // Unmounted external storage reports 0, which isLowOnSpace then treats as low.
        if (!isStorageMounted()) {
            return 0L;
        }
        long freeMb = 0;
        File externalIRDir = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(externalIRDir.getPath());
        long bytesTotal;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesTotal = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } else {
            // The cast widens before multiplying, so large volumes don't overflow int on the older
            // API.
            bytesTotal = stat.getAvailableBlocks() * (long)stat.getBlockSize();
        }

        // Converts bytes to KB and then MB, e.g. 3 GiB gives 3072. A free amount from 1 KB up to
        // under 1 MB returns 20 instead, and under 1024 bytes returns the raw byte count.
        if (bytesTotal >= 1024) {
            freeMb = bytesTotal / 1024;
            if (freeMb < 1024) {
                freeMb = 20;
            } else {
                freeMb = freeMb / 1024;
            }
        } else {
            freeMb = bytesTotal;
        }
        return freeMb;
    }

    /** Gets size of Data Directory free (internal) space in MB */
    public static long getDataFreeMb() {

        // Same computation as getExternalFreeMb for the data partition, with no mount check.
        long freeMb = 0;
        File dataIRDir = Environment.getDataDirectory();
        StatFs stat = new StatFs(dataIRDir.getPath());
        long bytesTotal;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesTotal = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } else {
            bytesTotal = stat.getAvailableBlocks() * (long)stat.getBlockSize();
        }

        if (bytesTotal >= 1024) {
            freeMb = bytesTotal / 1024;
            if (freeMb < 1024) {
                freeMb = 20;
            } else {
                freeMb = freeMb / 1024;
            }
        } else {
            freeMb = bytesTotal;
        }
        return freeMb;
    }

    public static boolean isSessionNull() {
        return AppState.authToken == null;
    }

    /** Returns true when the free space of the current storage is below the required amount */
    public static boolean isLowOnSpace() {

        boolean lowSpace = true;
        // isEmailVerified selects internal storage, matching where the storage setup put cacheDir.
        // Space is low only when free MB is strictly below syncBatch, e.g. 20 against 100 is low.
        if (AppState.isEmailVerified) {
            lowSpace = getDataFreeMb() >= AppState.syncBatch ? false : true;
        } else {
            lowSpace = getExternalFreeMb() >= AppState.syncBatch ? false : true;
        }

        return lowSpace;
    }

    public static boolean isWithinRange() {

        boolean result = true;

        // If any coordinate or delta is exactly 0, the position counts as unknown and the result
        // stays true.
        if (AppState.latitude != 0 && AppState.longitude != 0 && AppState.latitudeDelta != 0 && AppState.longitudeDelta != 0) {

            float[] distance = {0f};
            // The argument order is start latitude/longitude from latitudeDelta/longitudeDelta and
            // end from latitude/longitude. The distance in metres is compared to retryDelay.
            Location.distanceBetween(AppState.latitudeDelta, AppState.longitudeDelta, AppState.latitude, AppState.longitude, distance);
            result = distance[0] < AppState.retryDelay;
        }
        return result;
    }

    public static String generateId() {

        // Appends a random 4-digit suffix, giving "<13 hex chars>-NNNN".
        String id = generateTimeBasedId();
        id += "-" + DeviceUtils.randomInt(1000, 9999);

        return id;
    }

    public static String generateTimeBasedId() {

        long unixTime = System.currentTimeMillis();
        // Whole seconds as at least 8 hex digits, then the milliseconds modulo 100000 as at least
        // 5. For example, 123456789 ms gives seconds 123456 = "0001e240" and remainder 56789 =
        // "0ddd5", so "0001e2400ddd5".
        String result = String.format("%08x%05x", unixTime / 1000, unixTime - (unixTime / 100000) * 100000);
        return result;
    }

    public static boolean testStorageWritable() {

        // Returns false without touching disk when cacheDir is null; otherwise creates the
        // subdirectory as a side effect.
        boolean passed = false;
        if (AppState.cacheDir != null) {
            String tmpName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + "-" + randomString(2) + "-o";
            tmpName = tmpName + ".txt";
            File targetDir = new File(AppState.cacheDir.toString() + "/" + getPhotoSubDir());
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            File f = new File(AppState.cacheDir.toString() + "/" + getPhotoSubDir(), tmpName);
            try {
                String content = "storage write test";
                FileOutputStream os = new FileOutputStream(f);
                try {
                    os.write(content.getBytes());
                } finally {
                    os.close();
                }
                // Passes only if the write didn't throw and the file exists afterwards; the result
                // of the cleanup delete is not checked.
                if (f.exists()) {
                    f.delete();
                    passed = true;
                }
            } catch (Exception x) {
                passed = false;
            }
        }

        return passed;
    }

    public static void sendRefreshMessage() {

        // Message 236 is sent only while the main activity reports itself alive and its handler is
        // set; otherwise the call does nothing.
        if (MainActivityIR.isAlive) {
            if (MainActivityIR.mainHandler != null) {
                MainActivityIR.mainHandler.obtainMessage(236).sendToTarget();
            }
        }
    }

    public static void deleteFile(String path) {
        // The boolean result is dropped, so a missing or undeletable file goes unnoticed.
        new File(path).delete();
    }

    /**
     * Loads OpenCV and the library's native code for the stitcher, which a background job may
     * reach before MainActivityIR has loaded them.
     */
    public static void prepareStitching() {
        try {
            org.opencv.android.OpenCVLoader.initDebug();
            System.loadLibrary("native-lib");
        } catch (Throwable e) {
            com.eldatia.lib.util.AppLog.error("Stitching", "native libraries: " + e.getMessage());
        }
    }

    public static long getUsedMemoryMb() {
        final Runtime runtime = Runtime.getRuntime();
        // Heap in use by this process in MiB (1048576 bytes), truncated.
        final long usedMemInMB = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
        return usedMemInMB;
    }

    public static float averageCpuUsage() {

        short cores = (short) getCpuCoreCount();
        LinkedList<Float> cpuAverage = new LinkedList<Float>();
        for (int i = 0; i < cores; i++) {
            // cpuUsageOfCore runs twice per core; the value added comes from the second call, so a
            // core can pass the check and still add 0.
            if (cpuUsageOfCore(i) != 0) {
                cpuAverage.add(cpuUsageOfCore(i));
            }
        }
        float summary = sumFloats(cpuAverage);
        // Averages only the cores that were added; if none were, the float division is 0f / 0,
        // which gives NaN.
        return summary / cpuAverage.size();
    }

    public static int getCpuCoreCount() {
        class CpuDirFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Matches names such as cpu0 or cpu12 but not cpufreq or cpuidle.
                if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuDirFilter());
            // listFiles returns null when the directory can't be read; the resulting
            // NullPointerException is caught and 1 is returned.
            return files.length;
        } catch (Exception e) {
            return 1;
        }
    }

    public static float cpuUsageOfCore(int core) {
        RandomAccessFile reader;
        try {
            reader = new RandomAccessFile("/proc/stat", "r");
            // The first line of /proc/stat is the all-CPU total, so skipping core + 1 lines lands
            // on the line for cpu<core>.
            for (int i = 0; i < core + 1; i++) {
                reader.readLine();
            }
            String load = reader.readLine();
            if (load != null)
            if (load.contains("cpu")) {
                // Splits on single spaces; tokens 1 to 8 are the first eight counters of that
                // line.
                String[] toks = load.split(" ");
                // This sample sums counters 1 to 3 in idle1 and counters 1 to 8 in cpu1; the
                // second read below does the same.
                long idle1 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long
                        .parseLong(toks[3]);
                long cpu1 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long
                        .parseLong(toks[3]) + Long.parseLong(toks[4])
                        + Long.parseLong(toks[5]) + Long.parseLong(toks[6]) + Long
                        .parseLong(toks[7]) + Long.parseLong(toks[8]);
                try {
                    // The second sample is taken right after the first, with no wait; if the
                    // totals haven't moved, 0 is returned.
                    reader.seek(0);
                    for (int i = 0; i < core + 1; i++) {
                        reader.readLine();
                    }
                    load = reader.readLine();
                    if (load != null)
                    if (load.contains("cpu")) {
                        reader.close();
                        toks = load.split(" ");
                        long idle2 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long
                                .parseLong(toks[3]);
                        long cpu2 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long
                                .parseLong(toks[3]) + Long.parseLong(toks[4])
                                + Long.parseLong(toks[5]) + Long.parseLong(toks[6]) + Long
                                .parseLong(toks[7]) + Long.parseLong(toks[8]);
                        if ((cpu2 - cpu1) == 0) {
                            return 0;
                        }
                        // Returns the change in counters 1-3 over the change in counters 1-8, e.g.
                        // 30 / 40 = 0.75.
                        return (float) (idle2 - idle1) / (cpu2 - cpu1);
                    }
                } catch (IOException ex) {
                }
            }
            reader.close();
        } catch (IOException ex) {
        }
        // Reached when a line is missing or not a cpu line, and after any IOException.
        return 0;
    }

    public static int getScreenWidth(@NonNull Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Width in pixels of the default display.
        return display.getWidth();
    }

    public static boolean isWebUrl(String input) {

        // Requires a full match against Patterns.WEB_URL; null input throws.
        if (Patterns.WEB_URL.matcher(input).matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When the query grants access, the method installs a do-nothing click listener and returns
     * true if key and value are both non-null. The view becomes visible only when key equals
     * value; otherwise its visibility is left as it was. Without access the view is hidden and
     * false is returned.
     */
    public static boolean applyVisibilityWithCheck(@NonNull Realm realm, View view, String key, String value) {

        boolean result = false;
        boolean accessGranted = RealmQueries.hasPendingVisitWork(realm, value);
        if (accessGranted) {
            // setOnClickListener also makes the view clickable, so taps on it are taken and do
            // nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (key != null && value != null) {
                if (key.equals(value)) {
                    view.setVisibility(View.VISIBLE);
                }
                result = true;
            } else {
                // Returns false even though the click listener has already been set above.
                return false;
            }
        } else {
            view.setVisibility(View.GONE);
        }

        return result;
    }

    public static boolean applyAccessVisibility(@NonNull Realm realm, @NonNull View view, String key) {

        boolean result = false;
        // A set languageCode switches the check to the code-based query, and key is then not used.
        boolean accessGranted = AppState.languageCode != null ? RealmQueries.hasAccessByCode(realm, AppState.languageCode) : RealmQueries.hasPendingVisitWork(realm, key);
        if (accessGranted) {
            view.setVisibility(View.VISIBLE);
            // Same no-op click handling as applyVisibilityWithCheck, through ignoreClick.
            view.setOnClickListener(v -> ignoreClick(v));
            result = true;
        } else {
            view.setVisibility(View.GONE);
        }

        return result;
    }

    /**
     * Any parse failure, e.g. "12.5" or a value above the int range, returns 0.
     */
    public static int toIntOrZero(@NonNull String number) {
        try {
            return Integer.parseInt(number);
        } catch (Exception xe) {
            return 0;
        }
    }

    /**
     * Like initStorageDir but driven by the stored flags. When isEmailVerified is set, internal
     * storage is used directly. Unmounted external storage forces internal storage and sets the
     * flag. A single storage root leaves cacheDir as it was before the test write.
     */
    public static void ensureStorageDir(@NonNull Context context) {

        // set copy folder to internal
        if (AppState.isEmailVerified) {
            AppState.cacheDir = context.getFilesDir();
        } else {

            // detect all storage roots
            if (isExternalStorageMounted()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    try {
                        int exStorageCount = DeviceUtils.getStorageRoots(context).size();
                        // With one root cacheDir is not reassigned; if it is still null,
                        // testStorageWritable returns false and the fallback below picks internal
                        // storage.
                        if (exStorageCount > 1) {
                            AppState.cacheDir = new File(DeviceUtils.getStorageRoots(context).get(1).getAbsoluteFile() + "/Android/data/com.example.www.pilot/files/");
                        }
                    } catch (IndexOutOfBoundsException x) {
                        AppState.cacheDir = context.getExternalFilesDir(null);
                    }
                } else {
                    AppState.cacheDir = context.getExternalFilesDir(null);
                }
                // A failed probe write moves cacheDir to internal storage and sets the flag so
                // later calls skip external storage.
                if (!testStorageWritable()) {
                    AppState.cacheDir = context.getFilesDir();
                    AppState.isEmailVerified = true;
                }
            } else {
                AppState.cacheDir = context.getFilesDir();
                AppState.isEmailVerified = true;
            }
        }
    }

    public static void deleteFileWithThumb(@NonNull String filePath) {
        // remove original photo
        File fileToDelete = new File(filePath);
        if (fileToDelete.exists()){
            fileToDelete.delete();
        }

        // remove thumb after
        String thumbToDeletePath = filePath.replace(".jpeg", "-thumb.jpeg");
        File thumbToDelete = new File(thumbToDeletePath);
        if (thumbToDelete.exists()){
            thumbToDelete.delete();
        }
    }

    // duration formatter
    public static String formatDuration(long secondsDuration) {

        // Non-negative values get a leading space and negative ones "-", so signed results line up
        // in width.
        String sign = secondsDuration >= 0 ? " " : "-";
        secondsDuration *= (secondsDuration >= 0 ? 1 : -1);
        String formatted = "00:00:00";
        // Zero returns "00:00:00" with no sign.
        if (secondsDuration > 0) {
            long seconds = secondsDuration % 60;
            long minutes = (secondsDuration % 3600) / 60;
            long hours = secondsDuration / 3600;
            // Example: 3725 gives " 01:02:05" and -65 gives "-00:01:05"; 100 hours or more print
            // three or more hour digits.
            formatted = sign + (hours < 10 ? "0" : "") + String.valueOf(hours) + ":" +
                    (minutes < 10 ? "0" : "") + String.valueOf(minutes) + ":" +
                    (seconds < 10 ? "0" : "") + String.valueOf(seconds) ;
        }

        return formatted;
    }

    /**
     * Maps each Cyrillic letter in the table to its Latin list entry by index and copies every
     * other character unchanged.
     */
    public static String transliterate(String message){
        List<String> abcLat = new ArrayList<>();
        String result = "";
        // Cyrillic capitals from U+0410 to U+042B, then the matching lower case letters
        String abcCyr = "";
        for (int code = 1040; code <= 1067; code++) {
            abcCyr = abcCyr + (char) code;
        }
        for (int code = 1072; code <= 1099; code++) {
            abcCyr = abcCyr + (char) code;
        }
        abcLat.add("A");
        abcLat.add("B");
        abcLat.add("V");
        abcLat.add("G");
        abcLat.add("D");
        abcLat.add("E");
        abcLat.add("Zh");
        abcLat.add("Z");
        abcLat.add("I");
        abcLat.add("I");
        abcLat.add("K");
        abcLat.add("L");
        abcLat.add("M");
        abcLat.add("N");
        abcLat.add("O");
        abcLat.add("P");
        abcLat.add("R");
        abcLat.add("S");
        abcLat.add("T");
        abcLat.add("U");
        abcLat.add("F");
        abcLat.add("Kh");
        abcLat.add("TS");
        abcLat.add("Ch");
        abcLat.add("Sh");
        abcLat.add("Shch");
        abcLat.add("");
        abcLat.add("Y");
        abcLat.add("a");
        abcLat.add("b");
        abcLat.add("v");
        abcLat.add("g");
        abcLat.add("d");
        abcLat.add("e");
        abcLat.add("zh");
        abcLat.add("z");
        abcLat.add("i");
        abcLat.add("i");
        abcLat.add("k");
        abcLat.add("l");
        abcLat.add("m");
        abcLat.add("n");
        abcLat.add("o");
        abcLat.add("p");
        abcLat.add("r");
        abcLat.add("s");
        abcLat.add("t");
        abcLat.add("u");
        abcLat.add("f");
        abcLat.add("kh");
        abcLat.add("ts");
        abcLat.add("ch");
        abcLat.add("sh");
        abcLat.add("shch");
        abcLat.add("");
        abcLat.add("y");
        for (int i = 0; i < message.length(); i++) {
            char ch = message.charAt(i);
            // Index into abcCyr picks the same index in abcLat, e.g. U+0416 is index 6 and becomes
            // "Zh"; the two empty entries drop their letters.
            int index = abcCyr.indexOf(ch);
            if (index > -1) {
                result = result + abcLat.get(index);
            } else {
                result = result + String.valueOf(ch);
            }
        }
        return result;
    }


}
