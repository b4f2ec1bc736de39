/*
 * Drives the questionnaire flow end to end against a local AuditServer. openMain() seeds the
 * server with store 5 and its two-question questionnaire, stores the server URL, token and store
 * id in the main preferences, and starts MainActivityIR until store 5 is in the Realm. Each test
 * then opens FormActivity, either from a saved open-questionnaire flag or from the end-of-visit
 * and edit buttons, and fills it with fill(). The first test checks what the send job posts; the
 * second checks which Catalog rows the Realm keeps.
 */
package com.eldatia.lib.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.api.RetrofitProvider;
import com.eldatia.lib.model2.Catalog;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Session2;
import com.eldatia.lib.model2.Store2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import ru.soldalia.mobile.QtHost;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.eldatia.lib.service.SendReciveJobIR;

import java.lang.reflect.Method;

import ru.soldalia.server.AuditServer;

@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {
    /**
     * Set by openMain and closed in tearDown when present.
     */
    private AuditServer server;
    private ActivityController<MainActivityIR> controller;

    @After
    public void tearDown() {
        controller.destroy();
        if (server != null) server.close();
        // networkCheckEnabled is static and openMain turns it off, so it is set back to true after
        // every test, including failed ones.
        AppFlags.networkCheckEnabled = true;
    }

    /** MainActivityIR in standalone mode, logged in at store 5, whose two-question questionnaire the server serves. */
    private Context openMain() throws Exception {
        // Each call starts a new server on a free port with its own self-signed certificate, and
        // start() makes this JVM trust that certificate.
        server = AuditServer.start();
        // A token known to the server is required for JSON-RPC calls other than authenticate and
        // for the REST paths.
        server.tokens.put("tok", "anna");
        server.stores.put(new JSONObject().put("id", 5).put("name", "Corner shop").put("name_lower_case", "corner shop").put("address", "1 Main St").put("external_id", "E5"));
        // Questionnaire 9 for store 5. Question 1 is type 1 with answers 11 (Yes) and 12 (No).
        // Question 2 is type 3 with a single number answer, 21. Both questions are required.
        server.ankets.put("5", new JSONObject().put("id", 9).put("name", "Shelf survey").put("questions", new JSONArray()
                .put(new JSONObject().put("id", 1).put("anket_id", 9).put("name", "Is the shelf clean?").put("type", 1).put("required", 1)
                        .put("answers", new JSONArray().put(new JSONObject().put("id", 11).put("question_id", 1).put("name", "Yes"))
                                .put(new JSONObject().put("id", 12).put("question_id", 1).put("name", "No"))))
                .put(new JSONObject().put("id", 2).put("anket_id", 9).put("name", "How many facings?").put("type", 3).put("required", 1)
                        .put("answers", new JSONArray().put(new JSONObject().put("id", 21).put("question_id", 2).put("type", "number"))))));
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the activity built below already reads the server URL,
        // token, user and store id.
        context.getSharedPreferences("EldaTiaMainPrefs", Context.MODE_PRIVATE).edit()
                .putString("ip", server.url("/")).putString("token", "tok").putString("user_name", "anna")
                .putInt("current_store_id", 5).commit();
        // Granted before the activity starts, so its check for READ_EXTERNAL_STORAGE finds the
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppFlags.networkCheckEnabled = false;
        // As in a new process: no store's questionnaire loaded yet, no REST client for an earlier server.
        AppState.statusCode = 0;
        RetrofitProvider.resetInstance();
        controller = Robolectric.buildActivity(MainActivityIR.class).setup();
        // Waits until a Store2 with storeId 5 is in AppState.realm, so startup's data load has
        // finished before any test step.
        QtHost.runUntil(() -> AppState.realm.where(Store2.class).equalTo("storeId", 5).findFirst() != null);
        return context;
    }

    @Test
    public void questionnaireAnsweredAndSent() throws Exception {
        Context context = openMain();
        // A questionnaire left open for visit v-5 at store 5 (as FormActivity keeps it): the next resume reopens it.
        context.getSharedPreferences("EldaTiaPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("isAnketAktive", true).putString("anketVisitId", "v-5").putInt("anketStoreId", 5).commit();
        controller.pause().resume();
        // getNextStartedActivity also removes the intent from the shadow's queue, so later checks
        // see only newer starts.
        Intent form = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), form.getComponent().getClassName());

        // Robolectric records started activities without launching them, so the recorded intent is
        // fed to a new FormActivity here.
        FormActivity activity = Robolectric.buildActivity(FormActivity.class, form).setup().get();
        fill(activity);
        // Confirming must clear isAnketAktive. Because the read defaults to true, a missing key
        // fails this check as well.
        assertFalse(context.getSharedPreferences("EldaTiaPrefs", Context.MODE_PRIVATE).getBoolean("isAnketAktive", true));

        // The send job (as the system runs it) sends the filled questionnaire; the time report the
        // server fails keeps its row for the next pass.
        server.failing.add("saveTimeReport");
        // The launch event gives the send job a time report to send. Because saveTimeReport is in
        // failing, the server answers that call with error 500.
        RealmQueries.saveLaunchEvent(AppState.realm, "launch", 1, null, "form", 0, 0, 0, 0);
        // Called through reflection with setAccessible, so one pass of the job runs on the test
        // thread whatever the method's access.
        Method work = SendReciveJobIR.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(SendReciveJobIR.class).create().get(), new Intent());
        // The params of the first recorded saveAnket call hold the questionnaire id, store, visit
        // and the answers in question order.
        JSONObject sent = server.received("saveAnket").get(0).getJSONObject("params");
        assertEquals(9, sent.getInt("anket_id"));
        assertEquals(5, sent.getInt("store_id"));
        assertEquals("v-5", sent.getString("visit_id"));
        JSONArray answers = sent.getJSONArray("answers");
        assertEquals(2, answers.length());
        // Answer 12 is the second radio button ("No"), and "7" is the text that fill() types into
        // the facings field.
        assertEquals(12, answers.getJSONObject(0).getInt("answer_id"));
        assertEquals("7", answers.getJSONObject(1).getString("value"));
        assertEquals(3, AppState.realm.where(Catalog.class).findFirst().getSize());
        assertEquals(1, AppState.realm.where(Session2.class).count());
    }

    /** Answers "No" and 7 facings, and confirms. */
    private static void fill(FormActivity activity) {
        LinearLayout questions = activity.findViewById(R.id.ll_form);
        // One child per question: the radio question first, the number question second.
        assertEquals(2, questions.getChildCount());
        ((RadioButton) radio(questions).getChildAt(1)).performClick();
        facings(questions).setText("7");
        activity.findViewById(R.id.btn_confirm_form).performClick();
        // The activity must be finishing after confirm, which shows that the answers were accepted
        // and the screen closed.
        assertTrue(activity.isFinishing());
    }

    private static RadioGroup radio(LinearLayout questions) {
        // A question row holds its input as the first child of ll_form_item_body: a RadioGroup for
        // question 1 and an EditText for question 2.
        return (RadioGroup) ((LinearLayout) questions.getChildAt(0).findViewById(R.id.ll_form_item_body)).getChildAt(0);
    }

    private static EditText facings(LinearLayout questions) {
        return (EditText) ((LinearLayout) questions.getChildAt(1).findViewById(R.id.ll_form_item_body)).getChildAt(0);
    }

    /** A visit started with the photo button at store 5 opens the questionnaire when it ends; the edit button reopens it filled. */
    @Test
    public void endOfVisitAndEditButtonOpenTheForm() throws Exception {
        openMain();
        MainActivityIR main = controller.get();
        main.findViewById(R.id.btPhoto).performClick();
        // Peeking waits for the start without removing the intent, so the getNextStartedActivity
        // call below still finds CamActivity.
        QtHost.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The test takes AppState.deviceName, read right after the visit starts, as the new
        // visit's id.
        String visitId = AppState.deviceName;

        main.findViewById(R.id.btn_end_visit).performClick();
        // Ending the visit is expected to start FormActivity at once, with no pause and resume in
        // between.
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), form.getComponent().getClassName());
        ActivityController<FormActivity> ended = Robolectric.buildActivity(FormActivity.class, form).setup();
        fill(ended.get());
        ended.pause().stop().destroy();
        // The filled answers are expected in a Catalog for this visit and store 5, with one item
        // for each of the two questions.
        Catalog filled = AppState.realm.where(Catalog.class).equalTo("visitId", visitId).equalTo("storeId", 5).findFirst();
        assertEquals(2, filled.getItems().size());

        // The edit button must be visible once a questionnaire has been filled for the visit.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_edit_form).getVisibility());
        main.findViewById(R.id.btn_edit_form).performClick();
        form = shadowOf(main).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), form.getComponent().getClassName());
        ActivityController<FormActivity> edited = Robolectric.buildActivity(FormActivity.class, form).setup();
        LinearLayout questions = edited.get().findViewById(R.id.ll_form);
        // getCheckedRadioButtonId returns a view id, so the reopened form gives each radio button
        // its answer id: 12 is "No".
        assertEquals(12, radio(questions).getCheckedRadioButtonId());
        assertEquals("7", facings(questions).getText().toString());
        edited.get().findViewById(R.id.btn_confirm_form).performClick();
        assertTrue(edited.get().isFinishing());
        edited.pause().stop().destroy();
        assertEquals(1, AppState.realm.where(Catalog.class).equalTo("visitId", visitId).findFirst().getSize());
    }
}
