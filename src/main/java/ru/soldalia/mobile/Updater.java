/*
 * Runs a splash activity that checks whether the installed libraries are usable and, if not, gets
 * an update archive either from local storage or from the URL that Libraries supplies, then
 * unpacks it into the app's files directory. Control passes through messages posted to
 * UpdateHandler: CHECK leads to DOWNLOAD (after waiting for a network if offline), DOWNLOAD leads
 * to INSTALL on success, and most paths end in DONE, which reports to UpdateService, unbinds and
 * finishes. DownloadManager and InstallManager are AsyncTasks that do the transfer and the
 * extraction off the UI thread and push progress text into the splash views. The in-progress
 * flags, the current dialog and the paused state are shared by the handler, the tasks and the
 * lifecycle callbacks under the static mSyncRoot lock. The back key sets flags that the tasks
 * check on their next progress update to cancel themselves.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.core.content.res.ResourcesCompat;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Updater extends Activity {

    /**
     * Together with the MAIN action, this action makes onServiceConnected verify the existing
     * libraries instead of installing a local archive.
     */
    public static final String ACTION_CHECK_UPDATES = "ru.soldalia.mobile.ACTION_CHECK_UPDATES";
    public static final String ACTION_INSTALL_UPDATES = "ru.soldalia.mobile.ACTION_INSTALL_UPDATES";

    /**
     * Values for Message.what. UpdateHandler dispatches on them, and each stage posts the next one
     * instead of calling it directly.
     */
    private static final int MSG_DONE = 1;
    private static final int MSG_UPDATE_CHECK = 10;
    private static final int MSG_UPDATE_DOWNLOAD = 11;
    private static final int MSG_UPDATE_INSTALL = 12;

    /**
     * Searched in this order by findLocalUpdates. The empty entry makes the path resolve to the
     * root of external storage, so a file in the Downloads folder comes first in the result.
     */
    private static final String[] UPDATE_LOCAL_FOLDERS = new String[] { Environment.DIRECTORY_DOWNLOADS, ""};

    private TextView updaterSplashTitle = null;
    private TextView updaterSplashStatus = null;
    private TextView versionNumber = null;
    private TextView copyRight = null;
    /**
     * Set by setDrawable to 35, 0 or -20 by screen height, and passed to every SplashScreenUtils
     * position calculation in updatePositionProgressBar.
     */
    protected double paddingForTablet = 0;
    private ProgressBar progressBar = null;

    /**
     * Runs on the looper of the thread that constructs the activity, so its state changes are
     * ordered with the UI callbacks. It still locks mSyncRoot, because dialog listeners and task
     * callbacks reach the same fields.
     */
    private class UpdateHandler extends Handler {

        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch(msg.what) {
                case MSG_DONE:

                    // Resets all three in-progress flags, so a later CHECK, DOWNLOAD or INSTALL
                    // message would be accepted again if the activity survived.
                    synchronized (mSyncRoot) {

                        mCheckInProgress = false;
                        mDownloadInProgress = false;
                        mInstallInProgress = false;

                        // The service is told the retrieval finished only once per ID, because mId
                        // is reset to -1 afterwards. An ID of -1 means the starting intent carried
                        // no "ID" extra.
                        if( -1!=mId && mService != null) {
                            mService.retrievalFinished(mId);
                            mId = -1;
                        }

                        // Unbinds here as well as in onDestroy, and nulls mService so that
                        // onDestroy does not unbind a second time.
                        if( mService != null) {
                            unbindService(mServiceConnection);
                            mService = null;
                        }

                        Updater.this.finish();
                    }

                    break;

                case MSG_UPDATE_CHECK:

                    synchronized (mSyncRoot) {

                        // A second CHECK message while one is being handled is dropped. The flag
                        // is cleared again only by DONE or by a failed install.
                        if(mCheckInProgress)
                            break;

                        mCheckInProgress = true;

                        // If the libraries already pass the check, there is nothing to fetch, and
                        // DONE closes the activity. The return leaves the flag set, but DONE
                        // clears it.
                        if(Updater.this.mLibraries.isCorrectLibs()) {

                            Message newMsg = new Message();
                            newMsg.what = MSG_DONE;
                            mHandler.sendMessage(newMsg);
                            return;
                        }

                        // When offline, the flow stops here until the user picks a button. No
                        // DOWNLOAD message is posted on this path.
                        if(!Updater.this.mLibraries.isOnline()) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(Updater.this);
                            builder.setMessage(R.string.network_access_msg);
                            builder.setCancelable(false);

                            builder.setNeutralButton(R.string.Settings,
                                    new DialogInterface.OnClickListener() {
                                        // Opens the wireless settings and registers a connectivity
                                        // receiver. Once the device reports being online, the
                                        // receiver removes itself and posts DOWNLOAD, so the
                                        // download resumes without a new check.
                                        public void onClick(DialogInterface dialog, int id) {
                                            synchronized (mSyncRoot) {
                                                dialog.dismiss();
                                                mDialog = null;
                                            }
                                            Updater.this.updaterSplashStatus.setText(getResources().getString(R.string.wait_for_network_connection_msg) + " ...");
                                            // If back was already pressed, DONE is posted at once.
                                            // The receiver below is still registered, and
                                            // onDestroy unregisters it through mNetworkReceiver.
                                            if (mWaitingNetworkDown) {
                                                Message newMsg = new Message();
                                                newMsg.what = MSG_DONE;
                                                mHandler.sendMessage(newMsg);
                                            }
                                            Updater.this.getApplication().registerReceiver(mNetworkReceiver = new BroadcastReceiver() {

                                                @Override
                                                public void onReceive(Context context, Intent intent) {

                                                    // Connectivity broadcasts may arrive while still
                                                    // offline, so the receiver stays registered until
                                                    // isOnline() is true.
                                                    if( Updater.this.mLibraries.isOnline() ) {
                                                        Updater.this.getApplication().unregisterReceiver(this);
                                                        mNetworkReceiver = null;

                                                        Updater.this.runOnUiThread(new Runnable() {

                                                            @Override
                                                            public void run() {
                                                                Message newMsg = new Message();
                                                                newMsg.what = MSG_UPDATE_DOWNLOAD;
                                                                mHandler.sendMessage(newMsg);
                                                            }
                                                        });
                                                    }
                                                }
                                            }, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                                            startActivity( new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS) );
                                        }
                                    });
                            builder.setNegativeButton(R.string.Cancel,
                                    new DialogInterface.OnClickListener() {
                                        // Cancel ends the whole app: it closes the splash and the
                                        // main instance, finishes this activity and exits the
                                        // process with status 2.
                                        public void onClick(DialogInterface dialog, int id) {
                                            synchronized (mSyncRoot) {
                                                mDialog = null;
                                            }
                                            SplashScreen.closeSplashScreen();
                                            STMobile.closeInstance();
                                            Updater.this.finish();
                                            System.exit(2);
                                        }
                                    });

                            // Only reachable through an explicit cancel, since
                            // setCancelable(false) blocks back and outside touches. It ends the
                            // flow with DONE.
                            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    synchronized (mSyncRoot) {
                                        dialog.dismiss();
                                        mDialog = null;
                                    }
                                    Message msg = new Message();
                                    msg.what = MSG_DONE;
                                    mHandler.sendMessage(msg);
                                }
                            });

                            // The dialog is kept in mDialog even when paused, so onResume can show
                            // it later. onPause dismisses it without clearing the field.
                            mDialog = builder.create();
                            if (!mPaused)
                                mDialog.show();

                            break;
                        }

                        // Online and libraries not correct: go straight to downloading.
                        Message newMsg = new Message();
                        newMsg.what = MSG_UPDATE_DOWNLOAD;
                        mHandler.sendMessage(newMsg);
                    }

                    break;

                case MSG_UPDATE_DOWNLOAD:

                    synchronized (mSyncRoot) {

                        // mDownloadInProgress is cleared by DONE. A fresh task is created each
                        // time because an AsyncTask instance can execute only once.
                        if( mDownloadInProgress )
                            break;

                        DownloadManager updater = new DownloadManager();
                        updater.execute();
                    }

                    break;

                case MSG_UPDATE_INSTALL:

                    synchronized (mSyncRoot) {

                        if( mInstallInProgress )
                            break;

                        // Set before the task starts, so a duplicate INSTALL message that arrives
                        // while extraction runs is ignored.
                        mInstallInProgress = true;

                        InstallManager installer = new InstallManager();
                        installer.execute();
                    }

                    break;
            }
        }
    }

    /**
     * Downloads the archive in doInBackground. mTitle and mStatus are written by the worker and
     * read in onProgressUpdate on the UI thread, so both sides guard them with this task's sync
     * lock. The result chooses INSTALL or DONE in onPostExecute.
     */
    private class DownloadManager extends AsyncTask<Void,Integer,Boolean> {

        private final Object sync = new Object();

        /**
         * Initial text shown until DownloadItem replaces it with the host name and later with size
         * and time estimates.
         */
        private String mStatus = Updater.this.getResources().getString(R.string.Connecting) + " ...";
        private String mTitle = Updater.this.getResources().getString(R.string.Downloading) + " ...";
        private String mPath = "";
        private long startTime = 0;

        @Override
        protected void onPreExecute(){

            super.onPreExecute();
            progressBar.setProgress(0);
        }

        /**
         * Replaces everything after the last dot: "stmobile.updates.zip" with "tmp" gives
         * "stmobile.updates.tmp". A name without a dot makes substring throw, and the catch in
         * DownloadItem turns that into a false result.
         */
        private String changeExtension(String fileName, String newExt) {
            String res = "";

            String name = fileName.substring(0, fileName.lastIndexOf("."));
            res = name + "." + newExt;

            return res;
        }

        /**
         * Estimates the remaining time by linear extrapolation from the average rate so far. The
         * first call only records startTime and returns an empty string, which callers show as the
         * "please wait" text.
         */
        private String downloadTime(long current, long total, long ctime) {
            String res = "";

            if( 0 == startTime ) {
                startTime = ctime;
                return res;
            }

            try {
                // When done is 0, the division throws ArithmeticException, and the catch below
                // returns an empty string instead of an estimate.
                long done = current;
                long remains = total - current;

                long msecs = (ctime - startTime);

                // Example: 10,000 ms elapsed with 1 MB of 4 MB done gives remains 3 MB and rtime
                // 10000*3/1 = 30,000 ms, so sec is 30 and the result is "30" plus the sec string.
                long rtime = (msecs*remains)/done;

                long sec = (rtime/1000) % 60;
                long min = (rtime/(60*1000)) % 60;
                long hr =  (rtime/(60*60*1000)) % 60;
                long day = (rtime/(24*60*60*1000)) % 7;
                long week = (rtime/(7*24*60*60*1000));


                // Estimates of a day or more are replaced by the Calculating string in
                // parentheses, not shown as a number.
                if( (week > 0) || (day > 0) ) {
                    res = String.format("(%s)", Updater.this.getResources().getString(R.string.Calculating));
                    return res;
                }

                if(hr > 0) {
                    String s = "" + String.format("%d %s", hr, Updater.this.getResources().getString(R.string.hour));
                    res = res + s;
                }

                if(min > 0) {
                    String s = String.format(" %d %s", min, Updater.this.getResources().getString(R.string.min));
                    res = res + s;
                }

                if(sec > 0) {
                    String s = String.format(" %d %s", sec, Updater.this.getResources().getString(R.string.sec));
                    res = res + s;
                }

                // Each part after the first is added with a leading space, so trim removes the
                // space left when the hour part is missing.
                res = res.trim();
            }
            catch(Exception ex) {
                res = "";
            }

            return res;
        }

        /**
         * Streams the archive into a temporary file in the Download folder of external storage. On
         * success it records that path and the expected library version in Libraries for
         * InstallManager. Any IO or other failure, a cancel, or a short read returns false, and a
         * partial file is deleted in the short-read and cancel cases.
         */
        private boolean DownloadItem() {

            try {

                FileOutputStream f;
                InputStream in;
                String fileName;
                HttpURLConnection urlConnection;
                byte[] data;
                int count = 0, cperc = 0, nperc = 0;
                String temp;
                String tempName;

                // Reset for each download, so the first downloadTime call below starts the clock
                // again.
                startTime = 0;
                File sdcard = Environment.getExternalStorageDirectory();

                URL url = new URL(mLibraries.downloadUrl());

                synchronized(sync) {
                    mStatus = Updater.this.getResources().getString(R.string.Connecting) + " " + url.getHost();
                    mTitle = Updater.this.getResources().getString(R.string.Downloading) + " ...";
                }

                // Update UI
                publishProgress(0);

                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setConnectTimeout(30000);
                urlConnection.setReadTimeout(60000);
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();

                // getContentLength returns -1 when the server sends no length. The loop below then
                // reads until end of stream, and the percentage stays at 0.
                long sizeFile = urlConnection.getContentLength();
                data = new byte[1024];

                // Keeps only the last path segment after a slash or backslash: a URL path ending
                // in "/libs/stmobile.updates.zip" yields "stmobile.updates.zip".
                fileName = url.getFile().replaceFirst("(^.*[/\\\\])?([^/\\\\]*)$", "$2");
                tempName = changeExtension(fileName, "tmp");

                File root2 = new File(sdcard + "/Download/");
                if(!root2.exists()) {
                    root2.mkdirs();
                }

                // A leftover temp file from an earlier attempt is removed before writing. The
                // target path is "stmobile." plus the temp name, for example
                // stmobile.stmobile.updates.tmp.
                File deleteFileName = new File(sdcard + "/Download/stmobile." + tempName);

                if (deleteFileName.exists()) {
                    deleteFileName.delete();
                }

                synchronized(sync) {
                    mTitle = String.format(Updater.this.getResources().getString(R.string.Downloading_text), fileName);
                    mStatus = Updater.this.getResources().getString(R.string.Please_wait);
                    mPath = sdcard + "/Download/stmobile." + tempName;
                }

                // mPath was set under the lock just above. Only this worker thread writes it
                // afterwards, and the cleanup and setDownloadPath calls read it.
                f = new FileOutputStream(
                        new File(mPath));

                in = new BufferedInputStream(urlConnection.getInputStream());

                long totalCnt = 0;

                // Primes downloadTime so that startTime equals this moment. Later estimates
                // measure elapsed time from just before the first read.
                long endTime = System.currentTimeMillis();

                // Set the download time initial value
                temp = downloadTime(count, sizeFile, endTime );

                // Update UI
                publishProgress(0);

                // With a known length, the loop stops after exactly sizeFile bytes, even if the
                // stream has more. It also stops when the task is cancelled or when read returns
                // -1.
                while ((sizeFile < 0 || totalCnt < sizeFile) && !isCancelled()) {
                    // Caps each read at the bytes still expected. With sizeFile 2500, the reads
                    // are 1024, 1024 and 452.
                    long maxCnt = sizeFile < 0 ? data.length : Math.min(sizeFile - totalCnt, data.length);
                    count = in.read(data, 0, (int)maxCnt);

                    if (count < 0) break;

                    totalCnt += count;
                    // The UI is updated only when the whole percentage changes. In the 2500-byte
                    // example, the percentage goes 40, 81, 100, giving three updates.
                    cperc = sizeFile > 0 ? (int)((totalCnt * 100) / sizeFile) : 0;
                    if (cperc != nperc) {

                        // Update time every percent
                        endTime = System.currentTimeMillis();
                        temp = downloadTime(totalCnt, sizeFile, endTime );

                        synchronized(sync) {
                            if( temp.length() > 0)
                                mStatus = String.format(Updater.this.getResources().getString(R.string.Downloading_wait_time), Formatter.formatFileSize(Updater.this, totalCnt), Formatter.formatFileSize(Updater.this, sizeFile), temp);
                            else
                                mStatus = Updater.this.getResources().getString(R.string.Please_wait);
                        }
                        publishProgress(cperc);

                        nperc = cperc;
                    }

                    // read may return 0, in which case nothing is written and the loop simply
                    // tries again.
                    if( count > 0) {
                        f.write(data, 0, count);
                    }
                }

                f.close();

                // A cancel, or a stream that ended before the advertised length, leaves an
                // incomplete archive. It is deleted so that it can't be installed later.
                if(isCancelled() || (sizeFile >= 0 && totalCnt < sizeFile)) {
                    File fFileName = new File(mPath);
                    if (fFileName.exists()) {
                        fFileName.delete();
                    }
                    return false;
                }

                // InstallManager reads these two values back: the path to open and the version to
                // store as current once extraction succeeds.
                mLibraries.setDownloadPath(mPath);
                mLibraries.setDownloadVersion(mLibraries.applicationLibsVersion());
            }

            catch(IOException e) {
                // IO failures, such as timeouts or missing storage, end the task quietly with
                // false, which leads to DONE.
                return false;
            }
            catch(Exception e) {
                e.printStackTrace();
                Log.d("DownloadManager", e.getMessage());
                return false;
            }
            return true;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            try {
                return DownloadItem();
            }
            catch (Exception e) {

                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

            super.onProgressUpdate(progress);
            synchronized (mSyncRoot) {
                // Progress updates are also where the back key takes effect: mDownloadManagerDown
                // is checked here, and cancel(false) lets the read loop stop at its next
                // isCancelled test.
                if (mStatus != null) {
                    synchronized (sync) {

                        Updater.this.updaterSplashTitle.setText(mTitle);
                        Updater.this.updaterSplashStatus.setText(mStatus);
                        Updater.this.progressBar.setProgress(progress[0]);
                        updatePositionProgressBar();

                        if (mDownloadManagerDown) {
                            cancel(false);
                        }
                    }
                }
            }
        }

        /**
         * After a cancel, AsyncTask calls this instead of onPostExecute, so the flow still ends
         * with DONE.
         */
        @Override
        protected void onCancelled() {

            super.onCancelled();
            Message msg = new Message();
            msg.what = MSG_DONE;
            mHandler.sendMessage(msg);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            Log.i("Updater", "download completed");

            // Only a complete download moves on to installing. Every failure ends the activity
            // through DONE.
            if(result) {
                Message msg = new Message();
                msg.what = MSG_UPDATE_INSTALL;
                mHandler.sendMessage(msg);
            }
            else {
                Message msg = new Message();
                msg.what = MSG_DONE;
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Wipes the app data in onPreExecute, then extracts the archive named by
     * Libraries.downloadPath in doInBackground. Success is signalled through mVersion, not the
     * Long result, which is always null. onPostExecute either saves the new version and posts
     * DONE, or shows the incorrect-libraries dialog.
     */
    private class InstallManager extends AsyncTask<Void, Integer, Long> {

        /**
         * Stays -1 unless install() returned true. onPostExecute treats any value that is not
         * positive as failure.
         */
        private double mVersion = -1.;
        private String mStatus = "";
        private final Object sync = new Object();

        @Override
        protected void onPreExecute(){

            super.onPreExecute();
            progressBar.setProgress(0);
            Updater.this.updaterSplashStatus.setText(getResources().getString(R.string.Please_wait));

            // Runs on the UI thread before extraction starts, so old files are gone before new
            // ones are written.
            clearApplicationData();
        }

        /**
         * Extracts every entry of the zip at downloadPath into getFilesDir and makes each file and
         * directory 0755. It returns false only when no path is recorded. IO errors propagate to
         * doInBackground, which leaves mVersion at -1.
         */
        private boolean install() throws FileNotFoundException, IOException {

            byte[] data;
            File file;

            int zipEntryCnt = 1;

            String destDirName = getFilesDir().getAbsolutePath();

            String filePath = Updater.this.mLibraries.downloadPath();

            if( null==filePath )
                return false;

            file = new File(filePath);

            FileInputStream fis = new FileInputStream(file);
            ZipInputStream zis = new ZipInputStream(fis);

            ZipEntry zipEntry;
            while ((zipEntry = zis.getNextEntry()) != null) {

                String fileName = zipEntry.getName();
                // The canonical check below resolves ".." segments: an entry named "a/../../x"
                // resolves outside destDirName and is skipped. The appended separator also rejects
                // a sibling directory whose name merely starts with the destination path.
                String destFileName = destDirName + "/" + fileName;

                // Skip entries that would be extracted outside the destination directory
                if (!new File(destFileName).getCanonicalPath().startsWith(new File(destDirName).getCanonicalPath() + File.separator)) {
                    continue;
                }

                // Directory entries get no status text, and zipEntryCnt is not advanced, so the
                // count shown covers files only.
                if(zipEntry.isDirectory()) {
                    new File(destFileName).mkdirs();
                    Libraries.chmod(destFileName, 0755);
                    continue;
                }

                synchronized(sync) {
                    mStatus = String.format(Updater.this.getResources().getString(R.string.Installing_wait), zipEntryCnt);
                }

                // The percentage is per entry, computed from the declared uncompressed size: with
                // originalSize 8192 and 4096-byte reads, it goes 50 then 100, and the bar restarts
                // at 0 for the next file.
                long originalSize = zipEntry.getSize();

                FileOutputStream fos = new FileOutputStream(destFileName);
                BufferedOutputStream bos = new BufferedOutputStream(fos, 4096);

                data = new byte[4096];
                long newSize = 0;
                int c = 0;
                int nperc = 0;
                int cperc = 0;

                // Update UI
                publishProgress(0);

                // ZipInputStream.read returns -1 at the end of the current entry, not the whole
                // archive, so this loop copies exactly one file.
                while ((c = zis.read(data, 0, data.length)) > 0) {

                    newSize += c;
                    cperc = (int)(newSize*100/originalSize);

                    if(nperc != cperc) {
                        // Update UI
                        publishProgress(cperc);

                        nperc = cperc;
                    }

                    bos.write(data, 0, c);
                }
                bos.flush();
                bos.close();

                Libraries.chmod(destFileName, 0755);

                zipEntryCnt++;
            }

            zis.close();
            return true;
        }

        @Override
        protected Long doInBackground(Void... voids) {

            try {
                // The archive is deleted only after a full extraction. When the path came from
                // findLocalUpdates, this deletes that user-visible local file too.
                if(install()) {
                    mVersion = Updater.this.mLibraries.downloadVersion();
                    File deleteFileName = new File(Updater.this.mLibraries.downloadPath());
                    if (deleteFileName.exists()) {
                        deleteFileName.delete();
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer...progress) {

            super.onProgressUpdate(progress);

            synchronized (mSyncRoot) {
                Updater.this.updaterSplashTitle.setText(mStatus);
                Updater.this.progressBar.setProgress(progress[0]);
                updatePositionProgressBar();

                // Like the download task, this cancels only at a progress update after back is
                // pressed. cancel(false) does not interrupt install(), so extraction continues to
                // the end and onCancelled runs instead of onPostExecute.
                if (mInstallManagerDown) {
                    // Interrupted by press back key
                    cancel(false);
                }
            }
        }

        @Override
        protected void onPostExecute(Long result) {
            super.onPostExecute(result);

            // Persists the new version and install time before DONE. mInstalled makes a later
            // onServiceConnected on this instance finish at once.
            if(mVersion > 0.) {
                Updater.this.mLibraries.setCurrentVersion((float) mVersion);
                Updater.this.mLibraries.setInstallTime(System.currentTimeMillis());
                Updater.this.mLibraries.save();
                Updater.this.mLibraries.saveLibsArch();
                mInstalled = true;
            } else {
                LogJni.e("InstallManager", "install failed");
                // Clearing these two flags lets the dialog's Download button start a fresh CHECK,
                // which can download and install again.
                synchronized (mSyncRoot) {
                    // Let Download run the check and the install again
                    mCheckInProgress = false;
                    mInstallInProgress = false;
                }
                showIncorrectLibsDialog(new AlertDialog.Builder(Updater.this));
                return;
            }

            Log.i("Updater", "install completed");
            Message msg = new Message();
            msg.what = MSG_DONE;
            mHandler.sendMessage(msg);
        }

        /**
         * Deletes a file or a whole tree depth-first. The first child that can't be removed aborts
         * the walk with false, leaving the rest in place. A null argument also returns false.
         */
        private boolean deleteDir(File dir) {

            boolean res = false;

            if(dir==null) {
                LogJni.e("InstallManager::deleteDir", "NullPtr");
                return res;
            }

            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i=0; i<children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }

            // A failed delete is attempted exactly once more before the failure is logged and
            // reported.
            if( dir.delete() ) {
                res = true;
            }
            else {
                if( dir.delete() ) {
                    res = true;
                }
                else {
                    res = false;
                }
            }

            if(!res) {
                LogJni.e("InstallManager::deleteDir", "Delete error: " + dir.toString());
            }

            return res;
        }

        /**
         * Clears the directory that contains the cache directory, entry by entry, before a new
         * archive is unpacked. Failures are logged per entry and don't stop the loop.
         */
        private void clearApplicationData() {

            // Iterate all application data

            File appDir = Updater.this.getCacheDir();
            // The parent of getCacheDir is taken as the app's data root, so sibling directories
            // such as the cache itself are removed.
            File cacheDir = new File(appDir.getParent());
            if(!cacheDir.exists())
                return;

            for(String fName : cacheDir.list()) {
                // The entry named "lib" is kept. All other entries under the data root are
                // removed.
                if(fName.equals("lib")) {
                    continue;
                }

                File fileToRemove = new File(cacheDir, fName);

                if(!deleteDir(fileToRemove)) {
                    LogJni.e("InstallManager::clearApplicationData", "Can't remove " + fileToRemove.toString());
                }
            }
        }

    }

    /**
     * Set together by the back key. The download and install tasks poll their flags on progress
     * updates, and the Settings button of the offline dialog checks mWaitingNetworkDown.
     */
    private boolean mDownloadManagerDown = false;
    private boolean mInstallManagerDown = false;
    private boolean mWaitingNetworkDown = false;
    private String[] mModules;

    /**
     * Captured in onCreate and passed to SplashScreenUtils for every size and position
     * calculation.
     */
    Display display = null;
    DisplayMetrics displayMetrix = null;

    /**
     * Taken from the "ID" extra when the service connects, and handed back to the service in DONE.
     * -1 means none, or already reported.
     */
    private int mId = -1;
    private String mApplicationName = null;

    private Libraries mLibraries = null;

    private Dialog mDialog = null;
    private BroadcastReceiver mNetworkReceiver = null;
    /**
     * Static, so every Updater instance shares this one lock. The handler, the dialog listeners,
     * the task progress callbacks and onPause and onResume all hold it while they touch the flags
     * or mDialog.
     */
    private static final Object mSyncRoot = new Object();
    /**
     * While true, the offline dialog is created but not shown. onResume shows whatever mDialog
     * holds.
     */
    private Boolean mPaused = false;

    /**
     * Created during construction of the activity, so it binds to the looper of that thread.
     */
    private UpdateHandler mHandler  = new UpdateHandler();

    /**
     * Guard flags for the handler stages. DONE resets all of them, and a failed install resets the
     * check and install flags.
     */
    private Boolean mCheckInProgress = false;
    private Boolean mInstallInProgress = false;
    private Boolean mDownloadInProgress = false;

    private Boolean mInstalled = false;

    /**
     * Chooses the background drawable by the height that SplashScreenUtils.displayHeight reports:
     * above 650 the tablet image with padding 35, above 380 the normal image with 0, otherwise the
     * standard image with -20. It also zeroes the layout margins and padding.
     */
    protected void setDrawable()
    {
        FrameLayout background = (FrameLayout) findViewById(R.id.updater_layout);
        background.setBackgroundResource(R.drawable.background);
        if(SplashScreenUtils.displayHeight(display,displayMetrix)>650)
        {
            background.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundtablet, null));
            paddingForTablet = 35;
        }
        else if(SplashScreenUtils.displayHeight(display,displayMetrix)>380)
        {
            background.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.background, null));
            paddingForTablet=0;
        }
        else
        {
            background.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.backgroundstandart, null));
            paddingForTablet=-20;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) background.getLayoutParams();
        params.setMargins(0,0,0,0);
        background.setPadding(0,0,0,0);
        background.setLayoutParams(params);
    }

    protected void updatePositionProgressBar()
    {
        try {
            setDrawable();
            setPositionElementFromBot((ProgressBar) findViewById(R.id.progressBar), SplashScreenUtils.progressBarPositionFromBotPx(display, displayMetrix, paddingForTablet));
            setPositionElementFromBot((TextView) findViewById(R.id.updaterSplashTitle), SplashScreenUtils.setPositionFromProgressbar(23, display, displayMetrix , paddingForTablet ));
            setPositionElementFromBot((TextView) findViewById(R.id.updaterSplashStatus), SplashScreenUtils.setPositionFromProgressbar(39, display, displayMetrix , paddingForTablet));
            setPositionElementFromBot((TextView) findViewById(R.id.versionNumber), SplashScreenUtils.setPositionFromProgressbar(-30, display, displayMetrix , paddingForTablet));
            setPositionElementFromBot((TextView) findViewById(R.id.copyrightSystemTechnologies), SplashScreenUtils.dpToPx(11,displayMetrix));

        }catch (Exception e) {}
    }

    /**
     * Sets only the bottom margin and zeroes the other three, so the view sits padding pixels
     * above the bottom of its FrameLayout.
     */
    protected void setPositionElementFromBot(ProgressBar bar, int padding){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bar.getLayoutParams();
        params.setMargins(0, 0, 0, padding);
        bar.setLayoutParams(params);
    }

    protected void setPositionElementFromBot(TextView text, int padding){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
        params.setMargins(0, 0, 0, padding);
        text.setLayoutParams(params);
    }
    protected void setCurrentVersionNumber()
    {
        // Shown if the package lookup fails. Otherwise the versionName from the package manager is
        // used.
        String versionNumberString = "0.0.0.0";
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionNumberString = pInfo.versionName;
        } catch(Exception e){
        }
        versionNumber = (TextView) findViewById(R.id.versionNumber);
        versionNumber.setText(versionNumberString);
    }

    /**
     * Recomputes positions after rotation or a size change, because the margins depend on the
     * current display height.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePositionProgressBar();
    }

    /**
     * Searches update files in the application's local locations
     */
    private static List<File> findLocalUpdates(Context context)  {

        // Meta-data of the Updater activity sets the archive name. "update.file.name" wins. If it
        // is absent or empty, the first supported ABI with a matching per-ABI key wins. Otherwise
        // "stmobile.updates.zip" is used. A failed lookup leaves info null and also falls back to
        // the default.
        ActivityInfo info = null;
        try {
            info = context.getPackageManager().getActivityInfo(new ComponentName(context, Updater.class),
                    PackageManager.GET_META_DATA);

        } catch (Exception ex) {
        }
        String updateFile = null;

        if (null == info || null == info.metaData) {
            updateFile = "stmobile.updates.zip";
        } else {

            if (info.metaData.containsKey("update.file.name")) {

                updateFile = info.metaData.getString("update.file.name");
            }
            if(updateFile == null || updateFile.isEmpty()) {
                String[] supportedABIS = new String[1];
                // Before Lollipop, only the single CPU_ABI is checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    supportedABIS = Build.SUPPORTED_ABIS;
                } else {
                    supportedABIS[0] = Build.CPU_ABI;
                }
                // SUPPORTED_ABIS is ordered by preference, so on a 64-bit ARM device the arm64 key
                // is tried before the 32-bit ARM key.
                for (String abi : supportedABIS) {
                    if ((abi.equals("armeabi-v7a") || abi.equals("armeabi")) && info.metaData.containsKey("arm.update.file.name")) {
                        updateFile = info.metaData.getString("arm.update.file.name");
                        break;
                    }
                    if (abi.equals("arm64-v8a") && info.metaData.containsKey("arm64.update.file.name")) {
                        updateFile = info.metaData.getString("arm64.update.file.name");
                        break;
                    }
                    if (abi.equals("x86") && info.metaData.containsKey("x86.update.file.name")) {
                        updateFile = info.metaData.getString("x86.update.file.name");
                        break;
                    }
                    if (abi.equals("x86_64") && info.metaData.containsKey("x86_64.update.file.name")) {
                        updateFile = info.metaData.getString("x86_64.update.file.name");
                        break;
                    }
                }
            }

            // Covers the case where the matching ABI key held no string value, or no ABI matched.
            if (updateFile == null)
                updateFile = "stmobile.updates.zip";
        }

        List<File> res = new ArrayList<File>();

        for (String filePath : UPDATE_LOCAL_FOLDERS) {
            // For the empty folder entry, this builds storage + "//" + name, which File resolves
            // to the storage root.
            File f = new File(Environment.getExternalStorageDirectory() + "/" + filePath + "/" + updateFile);

            if (f.exists())
                res.add(f);
        }

        return res;
    }

    /**
     * Shows the wrong-libraries error: Download starts the update check again, Exit closes the app
     */
    private void showIncorrectLibsDialog(AlertDialog.Builder builder) {
        builder.setMessage(Updater.this.getResources().getString(R.string.incorrect_libs_ver_msg));
        builder.setCancelable(false);

        builder.setTitle(R.string.Error);

        builder.setPositiveButton(Updater.this.getResources().getString(R.string.Download),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        synchronized (mSyncRoot) {
                            dialog.dismiss();
                            mDialog = null;
                        }
                        Message msg = new Message();
                        msg.what = MSG_UPDATE_CHECK;
                        mHandler.sendMessage(msg);
                    }
                });
        builder.setNegativeButton(Updater.this.getResources().getString(R.string.Exit),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        synchronized (mSyncRoot) {
                            dialog.dismiss();
                            mDialog = null;
                        }
                        SplashScreen.closeSplashScreen();
                        STMobile.closeInstance();
                        System.exit(2);
                        Updater.this.finish();
                    }
                });
        // Stored in mDialog under the lock so that onPause can hide it and onResume can show it
        // again, like the offline dialog.
        final AlertDialog de = builder.create();
        de.setCanceledOnTouchOutside(false);
        de.setIcon(android.R.drawable.ic_dialog_alert);
        synchronized (mSyncRoot) {
            mDialog = de;
            mDialog.show();
        }
    }

    /**
     * Once bound, the connection decides the first step. The activity finishes if already
     * installed or if the libraries are present and correct. Otherwise it either shows the
     * incorrect-libraries dialog, installs a local archive without downloading, or starts CHECK.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public synchronized void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((UpdateService.LocalBinder) service).getService();

            // The extras are read only when the service connects, so a later onNewIntent doesn't
            // change them.
            Intent intent = Updater.this.getIntent();
            if (intent.hasExtra("ID")) {
                mId = intent.getExtras().getInt("ID");
            }
            if (intent.hasExtra("MODULES")) {
                mModules = intent.getExtras().getStringArray("MODULES");
            }
            if (intent.hasExtra("NAME")) {
                mApplicationName = intent.getExtras().getString("NAME");
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(Updater.this);
            builder.setPositiveButton(Updater.this.getResources().getString(R.string.Yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            synchronized (mSyncRoot) {
                                dialog.dismiss();
                                mDialog = null;
                            }
                            Message msg = new Message();
                            msg.what = MSG_UPDATE_CHECK;
                            mHandler.sendMessage(msg);
                        }
                    });
            builder.setNegativeButton(Updater.this.getResources().getString(R.string.No),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            synchronized (mSyncRoot) {
                                dialog.dismiss();
                                mDialog = null;
                            }
                            Message msg = new Message();
                            msg.what = MSG_DONE;
                            mHandler.sendMessage(msg);
                            STMobile.closeInstance();
                            System.exit(2);
                            Updater.this.finish();
                        }
                    });

            // Guards against a reconnection after a successful install on this instance: nothing
            // is checked again.
            if(mInstalled) {
                Message msg = new Message();
                msg.what = MSG_DONE;
                mHandler.sendMessage(msg);
            }
            else {
                String action = Updater.this.getIntent().getAction();
                List<File> updateFiles = findLocalUpdates(Updater.this);

                // An existing version or a launch through MAIN or ACTION_CHECK_UPDATES means only
                // verifying. Incorrect libraries lead to the dialog, whose Download button starts
                // CHECK.
                if(mLibraries.currentVersion() > 0. || "android.intent.action.MAIN".equals(action) || Updater.ACTION_CHECK_UPDATES.equals(action)) {

                    if(!mLibraries.isCorrectLibs()) {

                        showIncorrectLibsDialog(builder);
                        return;
                    }

                    Message msg = new Message();
                    msg.what = MSG_DONE;
                    mHandler.sendMessage(msg);

                } else if(updateFiles.size() != 0) {

                    // When nothing is installed yet and the action is something else, a local
                    // archive is preferred over downloading. The first match, from Downloads
                    // before the storage root, is used.
                    mLibraries.setDownloadPath(updateFiles.get(0).getAbsolutePath());
                    mLibraries.setDownloadVersion(mLibraries.applicationLibsVersion());

                    Message msg = new Message();
                    msg.what = MSG_UPDATE_INSTALL;
                    mHandler.sendMessage(msg);
                } else {

                    // No installed version and no local archive: check connectivity and download.
                    Message msg = new Message();
                    msg.what = MSG_UPDATE_CHECK;
                    mHandler.sendMessage(msg);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After this, the onDestroy and DONE checks see mService as null and skip unbinding.
            synchronized (mSyncRoot) {
                mService = null;
                mServiceConnection = null;
            }
        }
    };

    private UpdateService mService = null;
    private final String mLogTag = "Updater";

    /**
     * Back posts DONE at once and sets the three flags, so running tasks stop at their next
     * progress update. The key still reaches super, which by default finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            Message msg = new Message();
            msg.what = MSG_DONE;
            mHandler.sendMessage(msg);

            mDownloadManagerDown = true;
            mInstallManagerDown = true;
            mWaitingNetworkDown = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Joins the strings with separator between them: {"a","b"} with ", " gives "a, b". An empty
     * array gives "".
     */
    public static String arrayToString(String[] a, String separator) {
        StringBuffer result = new StringBuffer();
        if (a.length > 0) {
            result.append(a[0]);
            for (int i=1; i<a.length; i++) {
                result.append(separator);
                result.append(a[i]);
            }
        }
        return result.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.updater_layout);
        display = getWindowManager().getDefaultDisplay();
        displayMetrix = getResources().getDisplayMetrics();
        // Locks the activity to the orientation it starts in, so a transfer is not restarted by
        // rotation. This is skipped on API level 26.
        if(Build.VERSION.SDK_INT!=26)
            setRequestedOrientation(SplashScreenUtils.getCurrentOrientation(display));

        updaterSplashTitle = (TextView)findViewById(R.id.updaterSplashTitle);
        updaterSplashStatus = (TextView)findViewById(R.id.updaterSplashStatus);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        setCurrentVersionNumber();
        updatePositionProgressBar();

        updaterSplashTitle.setText(getResources().getString(R.string.checking_libraries_msg));
        updaterSplashStatus.setText(getResources().getString(R.string.Please_wait));

        String cYear = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
        copyRight = (TextView) findViewById(R.id.copyrightSystemTechnologies);
        copyRight.setText(String.format(getResources().getString(R.string.CopyrightSys4tec), cYear));
        copyRight.setTextSize(14);

        // The files directory is the extraction target of InstallManager. It is created and made
        // 0755 before any install runs.
        String libPath = getFilesDir().getAbsolutePath();
        File libDir = new File(libPath);
        libDir.mkdirs();
        Libraries.chmod(libPath, 0755);

        // Libraries is kept across onCreate calls on the same instance. Handler stages and tasks
        // all read it through mLibraries.
        if (mLibraries==null) {
            mLibraries = new Libraries(this);
        }

        Log.i("Updater", "created");

        // The service is started and not only bound, so unbinding in DONE or onDestroy does not by
        // itself stop it. The binding callback then drives the rest of the flow.
        startService(new Intent(Updater.this, UpdateService.class));
        synchronized (mSyncRoot) {
            if (mService == null) {
                bindService(new Intent(Updater.this, UpdateService.class),
                        mServiceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    protected double paddingFromBottomForSplash(int percent, String element){
        Point size = new Point();
        double res = 0.0;
        double temp = 0.0;
        this.getWindowManager().getDefaultDisplay().getSize(size);
        temp = size.y / this.getResources().getDisplayMetrics().density;
        temp =temp - 482;
        if (element == "copyright") {
            res = percent + temp * 0.5;
        } else if (element == "progressbar") {
            res = percent + temp * 0.7;
        } else if (element == "version") {
            res = percent + temp * 1.0;
        } else {
            res = percent;
        }
        return res;
    }

    /**
     * Combines fixed fractions of the pixel height with ydpi and density into a single offset,
     * then adds percent. The result is in the same units as the height terms.
     */
    protected double paddingFromBottom(double percent){
        Point size = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(size);
        double height = size.y;
        double ydpi = this.getResources().getDisplayMetrics().ydpi;
        double density = getResources().getDisplayMetrics().density;
        double top = 0.144197 * height;
        double bottom = height * 0.186401;
        double proportion = bottom / top;
        double result = proportion * ((top + bottom - (height - ydpi * height / density)) / (1.0 + proportion)) - bottom + percent;
        return result;
    }


    @Override
    protected void onDestroy() {
        // Unbinds only if DONE has not already done it, since unbinding a connection twice would
        // throw.
        synchronized (mSyncRoot) {
            if (mService != null) {
                unbindService(mServiceConnection);
                mService = null;
            }
        }

        // Covers leaving the activity while still waiting for a network, including a back press
        // after Settings was chosen.
        if (mNetworkReceiver != null) {
            getApplication().unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
        Log.i("Updater", "destroyed");
        super.onDestroy();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    /**
     * getIntent() keeps returning the original intent because setIntent is not called, so the
     * extras and action read at bind time stay in effect.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // The dialog is dismissed but kept in mDialog. mPaused then stops new offline dialogs from
        // being shown until onResume.
        synchronized (mSyncRoot) {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            mPaused = true;
        }
        super.onPause();
        Log.i("Updater", "paused");
    }

    @Override
    protected void onResume() {
        // Reshows any dialog stored in mDialog, including the incorrect-libraries dialog.
        // Listeners that closed a dialog set mDialog to null, so a dialog the user already closed
        // is not shown again.
        synchronized (mSyncRoot) {
            if (mDialog != null)
                mDialog.show();
            mPaused = false;
        }
        super.onResume();

        Log.i("Updater", "resumed");
    }
}
