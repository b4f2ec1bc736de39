/*
 * Runs a two-step token login and reports back through static handlers. The button starts
 * TextSyncTask with the typed credentials, and its result reaches onServices. onServices reads the
 * server address from the first Bookmark, points AppState.baseUrl at it and runs SyncTask, whose
 * result lands in onToken. On success the credentials are stored, MainActivityIR gets message 234
 * and the screen closes; on failure the form is restored through uiHandler message 112.
 */
package com.eldatia.lib.views;

import android.os.Bundle;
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
import com.eldatia.lib.download.SyncTask;
import com.eldatia.lib.download.TextSyncTask;
import com.eldatia.lib.download.api.StoreSyncManager;
import com.eldatia.lib.model2.Bookmark;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.utils.DeviceUtils;

import io.realm.Realm;

/**
 * Token login (scope "global"): the user name and password go to the auth service, which names
 * the server (TextSyncTask); the server then gives the token (SyncTask). MainActivityIR starts it
 * when there is no access or no session; message 112 shows AppState.lastErrorMessage.
 */
public class TokenActivity extends AppCompatActivity {

    public static Handler uiHandler;

    @Override
    public void onBackPressed() {
        // Leaving by Back sends 158 to MainActivityIR before closing, when its handler exists.
        if (MainActivityIR.mainHandler != null) MainActivityIR.mainHandler.obtainMessage(158).sendToTarget();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppState.isNoAccess = true;
        findViewById(R.id.etServerLogin).setVisibility(View.GONE);
        final View progress = findViewById(R.id.pbProgress);
        final TextView errorText = (TextView) findViewById(R.id.tvError);
        final EditText loginText = (EditText) findViewById(R.id.etUsernameLogin);
        final EditText passwordText = (EditText) findViewById(R.id.etPasswordLogin);
        final Button button = (Button) findViewById(R.id.btLogin);
        if (AppState.login != null) loginText.setText(AppState.login);

        // Created on the main thread, so it handles messages there. Message 112 ends an attempt:
        // it hides the progress, shows and then clears the error, and re-enables the button.
        // Message 158 closes the screen.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 112) {
                    progress.setVisibility(View.GONE);
                    errorText.setText(AppState.lastErrorMessage);
                    errorText.setVisibility(AppState.lastErrorMessage.length() > 0 ? View.VISIBLE : View.GONE);
                    AppState.lastErrorMessage = "";
                    button.setEnabled(true);
                }
                if (msg.what == 158) {
                    finish();
                }
            }
        };

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final String login = loginText.getText().toString();
                final String password = passwordText.getText().toString();
                // An empty user name stops here with the button still enabled; an empty password
                // is not checked.
                if (login.length() == 0) {
                    DeviceUtils.showMessageDialog(getString(R.string.empty_name), TokenActivity.this);
                    return;
                }
                // Disabled so that one attempt runs at a time; within this screen only a 112
                // message enables it again.
                button.setEnabled(false);
                new TextSyncTask(TokenActivity.this, result -> onServices(result, login, password), progress).execute(login, password);
            }
        });
    }

    /** The auth service answered: take the server it names and ask it for the token. */
    private void onServices(String result, String login, String password) {
        String server = null;
        // Only an "ok" result, in any letter case, leads to reading the server address. Any other
        // result, no Bookmark, or a null subtitle ends as no access.
        if ("ok".equalsIgnoreCase(result)) {
            Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(this));
            try {
                Bookmark bookmark = realm.where(Bookmark.class).findFirst();
                if (bookmark != null) server = bookmark.getSubtitle();
            } finally {
                // The Realm opened here is closed in finally, even if the query throws.
                realm.close();
            }
        }
        if (server == null) {
            onToken(false, login, password);
            return;
        }
        // Order matters here: the server is stored and the Retrofit setup reset before SyncTask
        // starts.
        AppState.baseUrl = server;
        new StoreSyncManager(this).resetRetrofit();
        new SyncTask(this, ok -> onToken(ok, login, password), findViewById(R.id.pbProgress), login, password).execute();
    }

    private void onToken(Boolean ok, String login, String password) {
        // Boolean.TRUE.equals treats a null result as a failure.
        if (Boolean.TRUE.equals(ok)) {
            AppState.login = login;
            AppState.password = password;
            RealmQueries.saveSettingsToPrefs(this);
            AppState.isNoAccess = false;
            if (MainActivityIR.mainHandler != null) MainActivityIR.mainHandler.obtainMessage(234).sendToTarget();
            finish();
        } else {
            AppState.lastErrorMessage = getString(R.string.no_access);
            // The null check drops the error once the screen is destroyed, since onDestroy clears
            // uiHandler.
            if (uiHandler != null) uiHandler.obtainMessage(112).sendToTarget();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler = null;
        AppState.isNoAccess = false;
    }
}
