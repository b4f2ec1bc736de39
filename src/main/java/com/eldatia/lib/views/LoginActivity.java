/*
 * Shows a login form for a server address and user name, and keeps it on screen only while the
 * shared Realm in AppState is open. A static Handler lets other code post code 112 to refresh the
 * progress bar and error text, or 158 to close the screen. A login that passes the checks and the
 * ping stores the address, login and hashed password in AppState and preferences, then ends the
 * process.
 */
package com.eldatia.lib.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.NetworkHelper;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.utils.AppPrefs;
import com.eldatia.lib.utils.DeviceUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class LoginActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used by the click handler to save the password hash and clear the
     * first-run flag.
     */
    private AppPrefs sessionManager;
    /**
     * Static so other code can reach the live login screen. It is set in onCreate only when the
     * Realm exists, and cleared in onDestroy.
     */
    public static Handler messageHandler;
    private Context context;

    @Override
    public void onBackPressed() {
        // Code 158 goes to the main screen's handler before this screen closes.
        MainActivityIR.mainHandler.obtainMessage(158).sendToTarget();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Both flags stay true while this screen exists, and onDestroy sets them back to false.
        AppState.isOnline = true;
        AppState.isNoAccess = true;
        context = this;
        sessionManager = new AppPrefs(this);
        // With no open Realm the form is never set up and the activity finishes at once.
        if (AppState.realm != null) {

            final Button button = (Button) findViewById(R.id.btLogin);
            final TextView errorText = (TextView) findViewById(R.id.tvError);
            messageHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 112) {
                        findViewById(R.id.pbProgress).setVisibility(View.GONE);


                        // Shows any error text left in AppState, then clears it so the same error
                        // is not shown twice.
                        if (AppState.lastErrorMessage.length() > 0) {
                            errorText.setText(AppState.lastErrorMessage);
                            errorText.setVisibility(View.VISIBLE);
                        } else {
                            errorText.setVisibility(View.GONE);
                        }
                        AppState.lastErrorMessage = "";
                    }
                    if (msg.what == 158) {
                        finish();
                    }
                }
            };
            // Posting 112 right away hides the progress bar and shows any error left from an
            // earlier attempt.
            messageHandler.obtainMessage(112).sendToTarget();

            // Fills the fields from the saved address and login, or leaves them empty. The
            // password field always starts empty.
            if (AppState.baseUrl != null) {
                ((EditText) findViewById(R.id.etServerLogin)).setText(AppState.baseUrl);
            } else {
                ((EditText) findViewById(R.id.etServerLogin)).setText("");
            }
            if (AppState.login != null) {
                ((EditText) findViewById(R.id.etUsernameLogin)).setText(AppState.login);
            } else {
                ((EditText) findViewById(R.id.etUsernameLogin)).setText("");
            }
            ((EditText) findViewById(R.id.etPasswordLogin)).setText("");

            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The button is disabled while the attempt runs, and turned back on at the end
                    // of every path that returns here.
                    button.setClickable(false);
                    button.setEnabled(false);
                    // Zeroes the session timing and sync markers and clears the error text before
                    // each attempt.
                    AppState.startTimeMillis = 0;
                    AppState.expiryMillis = 0;

                    AppState.lastLoginMillis = 0;
                    AppState.storesSyncTime = null;
                    AppState.lastSyncMillis = 0;
                    AppState.lastErrorMessage = "";

                    String url = ((EditText) findViewById(R.id.etServerLogin)).getText().toString();
                    String login = ((EditText) findViewById(R.id.etUsernameLogin)).getText().toString();
                    String password = ((EditText) findViewById(R.id.etPasswordLogin)).getText().toString();

                    if (!url.contains("http")) {
                        url = "https://" + url;
                    } else if (url.contains("http://")) {
                        url = url.replace("http://", "https://");
                    }
                    URL testUrl = null;
                    try {
                        testUrl = new URL(url);
                    } catch (MalformedURLException e) {
                    }
                    //check url
                    if (url.length() > 0 && login.length() > 0) {
                        // Shows the protocol dialog unless the combined check on URL form, ".com"
                        // ending, scheme prefix and required vendor substring lets the address
                        // through.
                        if (!DeviceUtils.isWebUrl(url) || !url.substring(url.length() - 4).equals(".com")
                                || (!url.substring(0, 8).equals("https://"))
                                && !url.substring(0, 7).equals("http://")
                                || !url.contains("samplevendor")) {
                            DeviceUtils.showMessageDialog(getString(R.string.wrong_protocol), context);
                        } else {
                            //Ping url
                            if (!NetworkHelper.pingUrl(url)) {
                                DeviceUtils.showMessageDialog(getString(R.string.server_is_dead), context);
                            } else if (url.length() > 0 && login.length() > 0 && !url.equals("http://") && !url.equals("https://")) {
                                findViewById(R.id.pbProgress).setVisibility(View.VISIBLE);

                                if (!url.contains("http")) {
                                    url = "https://" + url;
                                } else if (url.contains("http://")) {
                                    url = url.replace("http://", "https://");
                                }

                                AppState.baseUrl = url;
                                AppState.login = login;
                                // Only the MD5 hash of the password is kept in AppState and passed
                                // to setOldPass, never the plain text.
                                AppState.password = DeviceUtils.md5(password);
                                sessionManager.setOldPass(AppState.password);
                                // Settings are written to preferences before the process exits
                                // below, so the new server and user are loaded on the next start.
                                RealmQueries.saveSettingsToPrefs(context);
                                sessionManager.setFirstRun(false);
                                AppState.placeholderBitmap = null;
                                // Code 135 goes to the main screen's handler, and the cached
                                // placeholder bitmap is cleared first.
                                MainActivityIR.mainHandler.obtainMessage(135).sendToTarget();
                                try {
                                    //якщо змінюємо користувача - видаляємо старий логотип
                                    File oldFtp = new File(MainActivityIR.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/logo.png");
                                    if (oldFtp.exists()) oldFtp.delete();
                                } catch (NullPointerException ignored) {

                                }
                                // Ends the whole process, so the lines that re-enable the button
                                // are not reached on this path.
                                System.exit(2);
                            } else {
                                if (url.length() == 0 || url.equals("http://") || url.equals("https://") || url.contains("samplevendor"))
                                    DeviceUtils.showMessageDialog(getString(R.string.server_is_not_specified), context);
                                else if (login.length() == 0)
                                    DeviceUtils.showMessageDialog(getString(R.string.empty_name), context);
                            }
                        }
                    } else{
                        // Either the address or the login is empty. The address is checked first,
                        // so only one dialog appears.
                        if (url.length() == 0 || url.equals("http://") || url.equals("https://"))
                            DeviceUtils.showMessageDialog(getString(R.string.server_is_not_specified), context);
                        else if (login.length() == 0)
                            DeviceUtils.showMessageDialog(getString(R.string.empty_name), context);
                    }
                    button.setEnabled(true);
                    button.setClickable(true);
                }
            });

        }else finish();
    }

    public void onDestroy() {
        super.onDestroy();
        // Drops the static handler so no message reaches this destroyed screen, and resets the
        // flags that onCreate set.
        messageHandler = null;
        AppState.isNoAccess = false;
        AppState.isOnline = false;
    }

}
