package com.eldatia.lib.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.eldatia.lib.EldaTia;
import com.eldatia.lib.download.ApiClient;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model.assortment.AssortmentSnapshot;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.soldalia.server.AuditServer;

/** What the jobs' writers store lands in the columns their queries and readers use. */
@RunWith(RobolectricTestRunner.class)
public class ModelColumnsTest {
    private Realm realm;
    private int minVersion;
    private int retryIndex;

    @Before
    public void open() {
        // Set on AppState so code that opens the realm through it uses the same database as the
        // test.
        AppState.realmConfig = RealmQueries.buildRealmConfiguration(RuntimeEnvironment.getApplication());
        realm = RealmQueries.openRealm(AppState.realmConfig);
        realm.beginTransaction();
        // Every test starts from empty tables.
        realm.deleteAll();
        realm.commitTransaction();
        // Kept so the changes pending() makes are undone in close().
        minVersion = AppState.minVersion;
        retryIndex = AppState.retryIndex;
    }

    @After
    public void close() {
        // serve() sets these; cleared so later tests do not talk to a closed server.
        AppState.baseUrl = null;
        AppState.authToken = null;
        AppState.minVersion = minVersion;
        AppState.retryIndex = retryIndex;
        realm.close();
    }

    /**
     * hasUnsentData depends on both AppState values, so both are set before asking.
     */
    private boolean pending(int retry, int min) {
        AppState.retryIndex = retry;
        AppState.minVersion = min;
        return RealmQueries.hasUnsentData(realm);
    }

    /** A deleted photo's mark (PhotoRepository.deletePhoto), as the upload job sends and settles it. */
    @Test
    public void aPhotoDeletionMarkIsSentAsAPhotoOfItsVisitAndSettled() {
        RealmQueries.savePanoramaEntry(realm, "v1", "ph1");
        // first() throws if savePanoramaEntry left nothing to resend.
        MediaItem mark = RealmQueries.findResendableItems(realm).first();
        // sendPendingMarks: a photo id without a scene id is a photo deletion.
        assertEquals("ph1", mark.getSummary());
        // No scene id on the mark.
        assertNull(mark.getName12());
        assertEquals("v1", mark.getUrl());

        RealmQueries.beginTransactionIfNeeded(realm);
        // Sent, yet still pending while its results are unsettled.
        mark.setPosition2(1);
        realm.commitTransaction();
        assertTrue(pending(0, 1));
        // processAssortmentRequests settles the assortment and share-of-shelf results of the mark.
        RealmQueries.beginTransactionIfNeeded(realm);
        mark.setRating(1);
        mark.setLikes(1);
        mark.setDuration(1);
        realm.commitTransaction();
        assertFalse(pending(0, 1));
        // markPlanogramReceived settles the planogram result.
        assertTrue(pending(1, 0));
        RealmQueries.beginTransactionIfNeeded(realm);
        mark.setPlanoReceived(1);
        realm.commitTransaction();
        assertFalse(pending(1, 0));
    }

    /** Lack-of-assortment rows of a recognition result, as the fail-assortment list and summary read them. */
    @Test
    public void missingProductsAreKeyedByProductIdAndShowTheirName() {
        // The single quotes parse because Gson reads a string leniently.
        AssortmentSnapshot result = new Gson().fromJson("{'old_assortment': {"
                + "'assortment_achievement': [{'product_id': 'p1', 'product_group': [{'code': 'promo', 'value': 2}]}],"
                + "'lack_of_assortment': {'values': [{'id': 'p1', 'name': 'Milk', 'plan': 3, 'fact': 1}]}}}",
                AssortmentSnapshot.class);
        RealmQueries.savePanoramaResponse(realm, result, "v1", "ph1");
        UserProfile2 row = realm.where(UserProfile2.class).equalTo("visit_id", "v1").findFirst();
        // AssortmentAdapter: thumbnail and reason keyed by the product id, the product's name shown.
        assertEquals("p1", row.getItemId());
        assertEquals("Milk", row.getAddress());
        // The plan (3) is stored here, not the fact (1).
        assertEquals(3, row.getScore());
        // SummaryReportActivity filters the rows by the product's group code.
        assertTrue(RealmQueries.hasProductCode(realm, row.readVisitId(), row.readProductId(), "promo"));
    }

    /** The photo-audit server stand-in, with the client logged in to it. */
    private static AuditServer serve() throws Exception {
        AuditServer server = AuditServer.start();
        server.tokens.put("t1", "user");
        AppState.baseUrl = server.url("/");
        AppState.authToken = "t1";
        return server;
    }

    /** A visit's share of shelf as the upload job fetches it (markShelfSent → ApiClient.shareShelf) and EldaTia.reports gives it. */
    @Test
    public void aVisitsShareOfShelfIsReportedByBrandAndCategory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RealmQueries.createVisit(context, realm, "ext-5");
        // createVisit leaves the new visit's id in AppState.deviceName; reports below takes the
        // external id "ext-5".
        String visitId = AppState.deviceName;
        RealmQueries.saveRawPhoto(realm, null, visitId, "s1", "/x/a.jpeg", "/x/a-thumb.jpeg", "/x/a.jpeg",
                0, "", 2, "image/jpeg", 0, 0.0, 90, 0, 0, 0, "", 0, 0, 0, false);
        RealmQueries.beginTransactionIfNeeded(realm);
        // The photo counts as compressed before the share of shelf is fetched.
        RealmQueries.findPhotoByPath(realm, "/x/a.jpeg").setIsCompressed(1);
        realm.commitTransaction();
        // The server is closed before reports runs, so the report is read from the realm alone.
        try (AuditServer server = serve()) {
            server.shareShelf.put(visitId, new JSONObject()
                    .put("by_brands", new JSONArray().put(new JSONObject().put("brand_id", "b1").put("brand_name", "Brand").put("is_own", 1).put("value", 40)))
                    .put("by_categories", new JSONArray().put(new JSONObject().put("product_category_id", "c1").put("product_category_name", "Milk").put("value", 25))));
            assertTrue(new ApiClient(context).shareShelf(realm, null, null, visitId));
        }
        // Read back under keys with a "share_shelf_" prefix.
        JSONObject share = new EldaTia(context).reports("ext-5").getJSONObject("share_shelf");
        JSONObject brand = share.getJSONArray("share_shelf_by_brands").getJSONObject(0);
        assertEquals("Brand", brand.getString("brand_name"));
        assertEquals("b1", brand.getString("brand_id"));
        assertEquals(40, brand.getInt("value"));
        assertEquals(1, brand.getInt("is_own"));
        JSONObject category = share.getJSONArray("share_shelf_by_categories").getJSONObject(0);
        assertEquals("Milk", category.getString("product_category_name"));
        assertEquals(25, category.getInt("value"));
    }

    /** A visit's product groups (SendReciveJobIR → ApiClient.requestProductGroups), as the report filter lists them. */
    @Test
    public void aProductGroupFiltersByItsCode() throws Exception {
        try (AuditServer server = serve()) {
            server.productGroups.put("v1", new JSONArray().put(new JSONObject().put("id", "g7").put("name", "Dairy").put("is_default", 1)));
            assertTrue(new ApiClient(RuntimeEnvironment.getApplication()).requestProductGroups(realm, "v1"));
        }
        // FilterRelativeLayout: the visit's groups, each named by getText() and selected as getLabel(),
        // which SummaryReportActivity matches against the visit's product rows.
        Annotation group = realm.where(Annotation.class).equalTo("visitId", "v1").findFirst();
        assertEquals("Dairy", group.getText());
        // The label holds the group's id, "g7".
        assertEquals("g7", group.getLabel());
    }

    /** The reasons for a missing product (ApiClient.requestMissReasons), as ReportFailAssortmentActivity lists them. */
    @Test
    public void aReasonKeepsBothTitles() {
        realm.beginTransaction();
        RealmQueries.insertNote(realm, 3, "Нет на складе", "Out of stock", "Нет на складе");
        realm.commitTransaction();
        Note reason = realm.where(Note.class).findFirst();
        assertEquals("Нет на складе", reason.getTitle());
        // a() gives the second title.
        assertEquals("Out of stock", reason.a());
    }

    /** A visit's saved answers, which FormActivity reopens ordered by question. */
    @Test
    public void savedAnswersAreSortedByQuestion() {
        realm.beginTransaction();
        RealmList<GridRange> answers = new RealmList<>();
        for (int question : new int[] {9, 4}) {
            GridRange answer = realm.createObject(GridRange.class);
            answer.setEndIndex(question);
            // 9 and 4 map to start indexes 90 and 40; sorting by question gives 40, 90, the
            // reverse of insert order.
            answer.setStartIndex(question * 10);
            answers.add(answer);
        }
        Catalog visit = realm.createObject(Catalog.class);
        visit.setItems(answers);
        realm.commitTransaction();
        List<Integer> order = new ArrayList<>();
        // "question_id" is the column setEndIndex writes.
        for (GridRange answer : visit.getItems().sort("question_id")) {
            order.add(answer.getStartIndex());
        }
        assertEquals(List.of(40, 90), order);
    }
}
