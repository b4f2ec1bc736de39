/*
 * Drives both login screens against a local AuditServer that knows one account. Each test starts
 * with MainActivityIR, which, with no session, starts TokenActivity. The token tests fill its
 * fields, click login and wait on QtHost.runUntil until the screen finishes or shows an error.
 * They then check AppState, the server's issued tokens and the saved preferences. The server login
 * test uses LoginActivity directly.
 */
package com.eldatia.lib.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import ru.soldalia.mobile.QtHost;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.soldalia.server.AuditServer;

/** Token login (TokenActivity, which MainActivityIR opens without a session) and server login (LoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AuditServer server;
    private TokenActivity token;
    private ActivityController<MainActivityIR> main;
    private ActivityController<TokenActivity> tokenController;

    @Before
    public void setUp() throws Exception {
        server = AuditServer.start();
        server.accounts.put("anna", "secret");
        // The auth URL comes from this system property, pointing token login at the local server's
        // auth path.
        System.setProperty("eldatia.auth.url", server.url(AuditServer.AUTH_PATH));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The network check is switched off here and restored in tearDown, since AppFlags is
        // static and shared by later tests.
        AppFlags.networkCheckEnabled = false;
        main = Robolectric.buildActivity(MainActivityIR.class).setup();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Without a session the main screen starts TokenActivity; that started intent is used to
        // build the login screen.
        assertEquals(TokenActivity.class.getName(), intent.getComponent().getClassName());
        tokenController = Robolectric.buildActivity(TokenActivity.class, intent).setup();
        token = tokenController.get();
    }

    @After
    public void tearDown() {
        // Both activities are destroyed before the server is closed, and the static network-check
        // flag is set back for the other tests.
        tokenController.destroy();
        main.destroy();
        server.close();
        AppFlags.networkCheckEnabled = true;
    }

    private void logIn(String password) {
        ((EditText) token.findViewById(R.id.etUsernameLogin)).setText("anna");
        ((EditText) token.findViewById(R.id.etPasswordLogin)).setText(password);
        token.findViewById(R.id.btLogin).performClick();
    }

    @Test
    public void tokenLoginAccepted() throws Exception {
        logIn("secret");
        QtHost.runUntil(() -> token.isFinishing());
        assertTrue(token.isFinishing());
        // The token the app kept must be one the server issued, and the same value must be saved
        // under token in EldaTiaMainPrefs.
        assertTrue(server.tokens.containsKey(AppState.authToken));
        assertEquals(server.url("/"), AppState.baseUrl);
        assertEquals(AppState.authToken, RuntimeEnvironment.getApplication()
                .getSharedPreferences("EldaTiaMainPrefs", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void tokenLoginRefused() throws Exception {
        logIn("wrong");
        TextView error = token.findViewById(R.id.tvError);
        // The wait ends once the error text is non-empty; on refusal the screen stays open and
        // AppState.authToken stays null.
        QtHost.runUntil(() -> error.getText().length() > 0);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(token.getString(R.string.no_access), error.getText().toString());
        assertFalse(token.isFinishing());
        assertNull(AppState.authToken);
    }

    @Test
    public void serverLoginRefusesAnAddressOutsideTheVendor() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.etServerLogin)).setText(server.url("/"));
        ((EditText) login.findViewById(R.id.etUsernameLogin)).setText("anna");
        login.findViewById(R.id.btLogin).performClick();
        // The local server's address is refused: the latest dialog shows wrong_protocol and the
        // button stays enabled for another try.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg);
        assertEquals(login.getString(R.string.wrong_protocol), message.getText().toString());
        assertTrue(login.findViewById(R.id.btLogin).isEnabled());
        controller.destroy();
    }
}
