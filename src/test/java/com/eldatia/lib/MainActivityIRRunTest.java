package com.eldatia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.eldatia.lib.model2.RealmQueries;

import io.realm.Realm;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ru.soldalia.server.AuditServer;

/** Another app starts the library with ACTION_RUN and a method, and reads the result it gets. */
@RunWith(RobolectricTestRunner.class)
// The library's System.loadLibrary calls need its classes instrumented (no native-lib here).
@Config(instrumentedPackages = "com.eldatia.lib")
public class MainActivityIRRunTest {
    /**
     * A fresh server each test; stop() closes it after the test, whether it passed or not.
     */
    private AuditServer server;

    @After
    public void stop() {
        server.close();
    }

    /** Starts the library as another app would, waits for its answer and reads the status file. */
    private JSONObject run(Application app, String method, String visitId) throws Exception {
        Intent run = new Intent(Intent.ACTION_RUN).setClassName(app, MainActivityIR.class.getName())
                .putExtra("method", method).putExtra("login", "agent").putExtra("password", "secret")
                .putExtra("visit_id", visitId);
        ActivityController<MainActivityIR> controller = Robolectric.buildActivity(MainActivityIR.class, run).setup();
        MainActivityIR activity = controller.get();
        // init runs on the activity's worker thread; the answer comes back on the main thread
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            // Sleeping alone never delivers the answer: the worker's result is posted to the main
            // looper and runs only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        controller.destroy();
        // The result intent carries a content URI; the status JSON behind it is read as UTF-8
        // text.
        try (InputStream in = app.getContentResolver().openInputStream(result.getData())) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void reportMethodLogsInAndReturnsTheVisitStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AuditServer.start();
        server.accounts.put("agent", "secret");
        server.settings = new JSONObject().put("photo", new JSONObject());
        // The library reads its endpoints from these properties, so they must be set before run()
        // starts it.
        System.setProperty("eldatia.auth.url", server.url(AuditServer.AUTH_PATH));
        // The host is given without its scheme.
        System.setProperty("eldatia.dns", server.url("").replace("https://", ""));
        System.setProperty("eldatia.health.url", server.url("/"));

        // a visit the library doesn't know
        assertEquals("ERROR_VISIT_ID_INCORRECT", run(app, "report", "ext-1").getString("status"));
        // Login goes to the server even when the visit id is refused.
        assertFalse(server.received("authenticate").isEmpty());

        // once the visit exists (as a started visit makes it), its counters come back
        Realm realm = Realm.getInstance(RealmQueries.buildRealmConfiguration(app));
        // The visit row is written straight into the library's Realm, with no visit started.
        RealmQueries.createVisit(app, realm, "ext-1");
        realm.close();
        JSONObject status = run(app, "report", "ext-1");
        // A known visit with no photos gives RESULT_EMPTY and zero counters.
        assertEquals("RESULT_EMPTY", status.getString("status"));
        assertEquals(0, status.getInt("photosCounter"));
    }
}
