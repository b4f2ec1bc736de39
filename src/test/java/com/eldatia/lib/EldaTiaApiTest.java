/*
 * Each test runs under Robolectric against a fresh AuditServer started in setUp and closed in
 * tearDown. The server is seeded with one account, report settings, scene type 3 and reason 1, and
 * the auth URL property points at it. Tests log in through the library object or
 * IntelligenceRetailRecognizer, seed the Realm and check what comes back: JSON reports, stored
 * corrections, the last visit, thumb loading and queued jobs. makePhoto, receiveResult and result
 * replay one photo's path from file to received result, and makeVisits builds two visits from
 * them. The context wrapper is built and the JobIntentService enqueuers are cleared before each
 * test, so jobs land in that test's scheduler.
 */
package com.eldatia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;

import com.eldatia.lib.download.ApiClient;
import androidx.core.app.JobIntentService;

import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.api.StoreSyncManager;
import com.eldatia.lib.model2.Bookmark;
import com.eldatia.lib.model2.CachedRecord;
import com.eldatia.lib.model2.Panel;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.Product2;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.Session3;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import ru.soldalia.mobile.JniContextWrapper;
import ru.soldalia.mobile.irrecognition.IntelligenceRetailRecognizer;
import ru.soldalia.server.AuditServer;

/**
 * EldaTia's public API as the native side reaches it (IntelligenceRetailRecognizer) and as a host
 * calls it, against the photo-audit server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EldaTiaApiTest {
    /**
     * The per-test Robolectric application, used as context for the library, prefs, files and
     * system services.
     */
    private Application app;
    /**
     * New for every test, so accounts, settings and recorded requests never carry over between
     * tests.
     */
    private AuditServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Built only for its constructor's effect; the instance is dropped.
        new JniContextWrapper(app, app, null);
        // JobIntentService keeps each service's enqueuer, with the job scheduler of the test that
        // first used it; each test has its own scheduler.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The field is private, hence setAccessible; get(null) reads it because it is static.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // Started before the accounts and settings are filled in, and before its URL is read for
        // the auth property.
        server = AuditServer.start();
        // The only account; tests that pass any other password expect ERROR_AUTH.
        server.accounts.put("agent", "secret");
        // Both report switches are on; reportsAndNotFoundForAnUnknownOrUnmarkedVisit turns
        // by-photo to 0 before logging in to drop photos from reports.
        server.settings = new JSONObject("{\"photo\":{}, \"report\":{\"by-photo\":1, \"by-visit\":1}}");
        // Scene type 3 named Shelf; nativeInitLogsInAndLoadsServicesAndSettings expects this name
        // as the Session3 label after login.
        server.sceneTypes.put(new JSONObject("{\"id\":3, \"name\":\"Shelf\", \"scene_group_id\":1}"));
        server.reasons.put(new JSONObject("{\"id\":1, \"name\":\"Out of stock\"}"));
        // Logins go here unless syncVersionVisitParamsAndDevEnv points the normal property
        // elsewhere and turns on the dev switch.
        System.setProperty("eldatia.auth.url", server.url(AuditServer.AUTH_PATH));
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is always closed.
        server.close();
    }

    private Realm realm() {
        // Every caller closes the Realm it gets here, and reopens it for later reads.
        return RealmQueries.openRealm(AppState.realmConfig);
    }

    private EldaTia loggedIn() {
        EldaTia lib = new EldaTia(app);
        // Asserting here makes a test fail at login rather than at a later, less clear check.
        assertEquals(EldaTia.Results.RESULT_OK, lib.init("agent", "secret"));
        return lib;
    }

    @Test
    public void creatingTheLibraryClosesOpenScenesAndLoadsPreferences() {
        // commit writes synchronously, so the prefs are stored before the later construction reads
        // them back into AppState.
        app.getSharedPreferences("EldaTiaMainPrefs", Context.MODE_PRIVATE).edit()
                .putString("user_name", "agent").putString("token", "saved").commit();
        // Constructed once before the Realm is opened here; only the later construction is
        // checked.
        new EldaTia(app);
        Realm realm = realm();
        // Realm writes need an open write transaction; this begins one unless one is already open.
        RealmQueries.beginTransactionIfNeeded(realm);
        // A scene with flag 3 and an open Product2; the assertions below expect the product closed
        // with scene_type 3.
        realm.createObject(Session3.class).setFlag(3);
        realm.createObject(Product2.class);
        realm.commitTransaction();
        realm.close();

        // The construction under test: the product open when it runs must be closed by it.
        new EldaTia(app);

        realm = realm();
        assertEquals(1, realm.where(Product2.class).equalTo("is_closed", 1).count());
        assertEquals(1, realm.where(Product2.class).equalTo("scene_type", 3).count());
        realm.close();
        assertEquals("agent", AppState.login);
        assertEquals("saved", AppState.authToken);
        assertEquals(app, LibApplication.getAppContext());
    }

    @Test
    public void nativeInitLogsInAndLoadsServicesAndSettings() throws Exception {
        // The entry point the native side calls.
        IntelligenceRetailRecognizer recognizer = new IntelligenceRetailRecognizer();
        Realm realm = realm();
        RealmQueries.beginTransactionIfNeeded(realm);
        // A cropped photo made before init; after init no photo is left with cropped equal to 1.
        Photo cropped = realm.createObject(Photo.class);
        cropped.setCropped(1);
        realm.commitTransaction();
        realm.close();

        // The native side's (folderId, modelsConfigJson, sysParamsJson) land in (url, login, password).
        assertEquals("RESULT_OK", recognizer.init("user-7", "agent", "secret"));

        assertNotNull(AppState.authToken);
        // The token the server issued maps back to the login that asked for it.
        assertEquals("agent", server.tokens.get(AppState.authToken));
        assertEquals(server.url("/"), AppState.baseUrl);
        // The recognizer's first argument reaches the server as the authenticate request's
        // external_user_id.
        assertEquals("user-7", server.received("authenticate").get(0).getJSONObject("params").getString("external_user_id"));
        // Each of the three lookups was sent once during init.
        assertEquals(1, server.received("getSettings").size());
        assertEquals(1, server.received("getSceneTypes").size());
        assertEquals(1, server.received("getMissReasons").size());
        realm = realm();
        // The base URL is also kept as the subtitle of the first Bookmark.
        assertEquals(server.url("/"), realm.where(Bookmark.class).findFirst().getSubtitle());
        assertEquals("Shelf", realm.where(Session3.class).findFirst().getLabel());
        assertEquals(0, realm.where(Photo.class).equalTo("cropped", 1).count());
        realm.close();
        // The background jobs (panorama, quality, send-receive) are queued.
        assertFalse(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }

    @Test
    public void initAsyncTellsTheListener() throws Exception {
        EldaTia lib = new EldaTia(app);
        // Capacity 2 fits the two results this test expects; add would throw on a third.
        BlockingQueue<EldaTia.Results> results = new ArrayBlockingQueue<>(2);
        lib.registerOnInitEventListener(results::add);

        // poll waits up to 60 seconds and gives null on timeout, which fails the assertion instead
        // of hanging.
        lib.initAsync("agent", "wrong");
        assertEquals(EldaTia.Results.ERROR_AUTH, results.poll(60, TimeUnit.SECONDS));
        // The four-argument form also takes a base URL and a broadcast name; the last one ends up
        // in AppState.imagePath.
        lib.initAsync("agent", "secret", server.url("/"), "ir.broadcast");
        assertEquals(EldaTia.Results.RESULT_OK, results.poll(60, TimeUnit.SECONDS));
        assertEquals("ir.broadcast", AppState.imagePath);
    }

    @Test
    public void initErrors() throws Exception {
        EldaTia lib = new EldaTia(app);
        // Wrong credentials: the auth service refuses them.
        assertEquals(EldaTia.Results.ERROR_AUTH, lib.init("agent", "wrong"));
        // A refused login leaves no token behind.
        assertNull(AppState.authToken);

        // The server answers the login but has no settings to give: no token is kept.
        JSONObject settings = server.settings;
        // With no settings the server answers getSettings without any; the original object is
        // restored afterwards so later steps log in normally.
        server.settings = null;
        assertEquals(EldaTia.Results.ERROR_AUTH, lib.init("agent", "secret"));
        assertNull(AppState.authToken);
        // It tried once more before giving up.
        assertEquals(2, server.received("getSettings").size());
        // Restored so the remaining cases fail only for their own reason.
        server.settings = settings;

        // No server: nothing listens at the auth service's address.
        server.close();
        assertEquals(EldaTia.Results.ERROR_AUTH, lib.init("agent", "secret"));

        // No context yet (the native side calls before the context wrapper has one).
        assertEquals(EldaTia.Results.NULLED_CONTEXT, new EldaTia(null).init("agent", "secret"));

        // No network.
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        // Runs last, because clearing the shadow's networks affects every later call in this test;
        // both init and syncData report ERROR_NO_INET.
        assertEquals(EldaTia.Results.ERROR_NO_INET, lib.init("agent", "secret"));
        assertEquals(EldaTia.Results.ERROR_NO_INET, lib.syncData());
        assertNull(AppState.authToken);
    }

    /** A photo of the visit: a drawn shelf saved as JPEG, sent, whose result the server holds. */
    private String makePhoto(Realm realm, String visitId, String name, JSONObject result) throws Exception {
        // 320 by 240 white canvas; rectangles start at x = 10, 50, …, 290, so there are 8, each 30
        // wide and spanning y 40 to 200. The last one ends exactly at 320.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        for (int x = 10; x < 320; x += 40) {
            canvas.drawRect(x, 40, x + 30, 200, paint);
        }
        // Written to the app's files directory as name plus .jpg, with JPEG quality 90.
        File file = new File(app.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RealmQueries.beginTransactionIfNeeded(realm);
        // The photo row links the photo id, its visit, a scene id of scene- plus the visit id, and
        // the file path.
        Photo photo = realm.createObject(Photo.class);
        photo.setPhotoId(name);
        photo.setVisitId(visitId);
        photo.setSceneId("scene-" + visitId);
        photo.setFilePath(file.getPath());
        realm.commitTransaction();
        // Set in a second transaction through queries on the field names, so the row is marked
        // compressed and treated.
        RealmQueries.beginTransactionIfNeeded(realm);
        realm.where(Photo.class).equalTo("id_", name).findAll().setInt("is_compressed", 1);
        realm.where(Photo.class).equalTo("id_", name).findAll().setInt("is_treated", 1);
        realm.commitTransaction();
        // The server's record for the photo holds the file's byte length as a decimal string under
        // photo_data.
        server.photos.put(name, Collections.singletonMap("photo_data", String.valueOf(file.length())));
        // The recognition result the server will return for this photo id.
        server.results.put(name, result);
        return name;
    }

    /** What the send-receive job does with a photo's result. */
    private void receiveResult(Realm realm, String photoId) throws Exception {
        // The photo must already exist; a missing id gives null and a NullPointerException below.
        Photo photo = realm.where(Photo.class).equalTo("id_", photoId).findFirst();
        com.eldatia.lib.model.assortment.AssortmentSnapshot snapshot = new StoreSyncManager(app).fetchPhotoResult(photoId);
        // Stores the fetched snapshot against the photo's visit before the photo itself is marked
        // as having a result.
        RealmQueries.savePanoramaResponse(realm, snapshot, photo.getVisitId(), photoId);
        RealmQueries.beginTransactionIfNeeded(realm);
        photo.setImageUrl(snapshot.imageUrl);
        // Set only after the response is saved; a photo without this flag stays in progress in the
        // report.
        photo.setAssortmentResult(1);
        realm.commitTransaction();
    }

    /** A recognition result (the photo's actual assortment) as the server gives it. */
    private static JSONObject result(String productId, String externalId, int facing) throws Exception {
        // One product with category 7, price 55.5, price type 1 and width 90 mm; only the product
        // ids and facing vary between photos.
        return new JSONObject().put("image_url", "https://img/" + productId).put("old_assortment", new JSONObject()
                .put("actual_assortment", new JSONArray().put(new JSONObject().put("product_id", productId)
                        .put("external_id", externalId).put("category_id", "7").put("facing", facing).put("price", "55.5")
                        .put("price_type", 1).put("width", new JSONObject().put("mm", 90)))));
    }

    /** Two visits of today, each with photos, their results and share of shelf from the server. */
    private String[] makeVisits() throws Exception {
        Realm realm = realm();
        RealmQueries.beginTransactionIfNeeded(realm);
        // Store 12 with external id STORE-12; reports looked up by store use this external id.
        StoreObject store = realm.createObject(StoreObject.class, 12L);
        store.externalId = "STORE-12";
        realm.commitTransaction();
        // Set to 12 just before the two visits are created.
        AppState.nextId = 12;
        RealmQueries.createVisit(app, realm, "EXT-1");
        // The new visit's id is read from AppState.deviceName right after each createVisit, since
        // the next call overwrites it.
        String first = AppState.deviceName;
        RealmQueries.createVisit(app, realm, "EXT-2");
        String second = AppState.deviceName;
        // p1, first visit, SKU-11 with facing 3, result received.
        receiveResult(realm, makePhoto(realm, first, "p1", result("11", "SKU-11", 3)));
        // The visit's assortment achievement rows (plan and fact by product).
        RealmQueries.beginTransactionIfNeeded(realm);
        // The two plan rows (products 11 and 12) give the first visit's assortment_achievement its
        // length of 2, and product 11's name Milk 11.
        RealmQueries.saveOrder(realm, first, "Dairy", "7", "Milk 11", "11", "SKU-11", "1", "Food", 2, 3, 3, 55, "1", 1, null, null);
        RealmQueries.saveOrder(realm, first, "Dairy", "7", "Milk 12", "12", "SKU-12", "1", "Food", 2, 1, 1, 55, "1", 1, null, null);
        realm.commitTransaction();
        // p2 is received for the first visit, so that visit reports 2 sent photos.
        receiveResult(realm, makePhoto(realm, first, "p2", result("12", "SKU-12", 1)));
        receiveResult(realm, makePhoto(realm, second, "p3", result("21", "SKU-21", 4)));
        // p4 gets a result on the server but is never received, which leaves the second visit in
        // progress.
        makePhoto(realm, second, "p4", result("22", "SKU-22", 2));
        // p5's recognition failed: the job marks it done with the server's message.
        makePhoto(realm, second, "p5", result("23", "SKU-23", 1));
        Photo failed = realm.where(Photo.class).equalTo("id_", "p5").findFirst();
        // Status 1 with this text and a set result flag make p5 report IR_ERROR_ASSORTMENT with
        // this message.
        RealmQueries.updateStatusWithText(realm, failed, 1, "Photo is not a shelf");
        RealmQueries.beginTransactionIfNeeded(realm);
        failed.setAssortmentResult(1);
        realm.commitTransaction();
        // Custom share for the first visit: expression 5, total facing 9, brand Farm with facing
        // 4.
        server.shareShelfCustom.put(first, new JSONObject("{\"expressions\":[{\"expression_id\":5, \"expression_name\":\"Own brands\", \"total_facing\":9,"
                + " \"categories\":[{\"id\":\"7\", \"name\":\"Dairy\", \"total_facing\":9, \"brands\":[{\"id\":\"b1\", \"name\":\"Farm\", \"facing\":4}]}]}]}"));
        // Fetches the custom share above and stores it; true means it succeeded.
        assertTrue(new ApiClient(app).requestShareShelfCustom(realm, first));
        // Share of shelf for the first visit: value 40, previous 35, facing 4, for category 7 and
        // own brand b1.
        server.shareShelf.put(first, new JSONObject("{\"total\":{\"value\":40, \"value_previous\":35},"
                + "\"by_categories\":[{\"product_category_id\":\"7\", \"product_category_name\":\"Dairy\", \"value\":40, \"value_previous\":35, \"facing\":\"4\"}],"
                + "\"by_brands\":[{\"is_own\":1, \"brand_id\":\"b1\", \"brand_name\":\"Farm\", \"brand_owner_id\":\"o1\", \"product_category_id\":\"7\", \"value\":40, \"value_previous\":35, \"facing\":\"4\"}]}"));
        assertTrue(new ApiClient(app).shareShelf(realm, "agent", "secret", first));
        realm.close();
        // Internal visit ids, first then second; the external ids are EXT-1 and EXT-2.
        return new String[]{first, second};
    }

    @Test
    public void reportsBuildEachVisitsJson() throws Exception {
        IntelligenceRetailRecognizer recognizer = new IntelligenceRetailRecognizer();
        // A null first argument is accepted; the login still succeeds.
        assertEquals("RESULT_OK", recognizer.init(null, "agent", "secret"));
        // Made after the recognizer's login, so both entry points report from the same stored
        // data.
        EldaTia lib = new EldaTia(app);
        String[] visits = makeVisits();

        // The recognizer returns the report as a JSON string, looked up by external visit id.
        JSONObject first = new JSONObject(recognizer.reports("EXT-1"));
        assertEquals("RESULT_OK", first.getJSONObject("result").getString("code"));
        assertEquals("EXT-1", first.getJSONObject("result").getString("visit_id"));
        // 2 counts p1 and p2, the first visit's photos.
        assertEquals(2, first.getJSONObject("result").getInt("sended_photos"));
        JSONObject p1 = first.getJSONObject("photos").getJSONObject("p1");
        assertEquals("https://img/11", p1.getString("image_url"));
        JSONObject product = p1.getJSONArray("products").getJSONObject(0);
        assertEquals("SKU-11", product.getString("external_id"));
        assertEquals(3, product.getInt("facing"));
        assertNotNull(product.getJSONObject("width"));
        // The name comes from the plan row of product 11, since the server's result carries no
        // name.
        assertEquals("Milk 11", product.getString("name"));
        JSONArray achievement = first.getJSONArray("assortment_achievement");
        assertEquals(2, achievement.length());
        JSONObject share = first.getJSONObject("share_shelf");
        // 40 is the share of shelf total sent for the first visit.
        assertEquals(40, share.getJSONArray("share_shelf_by_visit").getJSONObject(0).getInt("value"));
        assertEquals("Dairy", share.getJSONArray("share_shelf_by_categories").getJSONObject(0).getString("product_category_name"));
        JSONObject brand = share.getJSONArray("share_shelf_by_brands").getJSONObject(0);
        // Checks all eight brand fields at once, in the order they were sent.
        assertEquals("b1 Farm o1 7 1 40 35 4", brand.getString("brand_id") + " " + brand.getString("brand_name") + " " + brand.getString("brand_owner_id")
                + " " + brand.getString("product_category_id") + " " + brand.getInt("is_own") + " " + brand.getInt("value") + " " + brand.getInt("value_previous") + " " + brand.getString("facing"));

        JSONObject custom = first.getJSONArray("custom").getJSONObject(0);
        assertEquals("Own brands", custom.getString("expression_name"));
        assertEquals(9, custom.getLong("total_facing"));
        assertEquals("Farm", custom.getJSONArray("categories").getJSONObject(0).getJSONArray("brands").getJSONObject(0).getString("name"));

        // The second visit waits for one photo's result; another one's recognition failed.
        JSONObject second = lib.reports(visits[1]);
        // In progress because p4 has no received result, even though p3 has one and p5 failed.
        assertEquals("RESULT_INPROGRESS", second.getJSONObject("result").getString("code"));
        assertEquals("RESULT_INPROGRESS", second.getJSONObject("photos").getJSONObject("p4").getJSONObject("error").getString("code"));
        JSONObject failed = second.getJSONObject("photos").getJSONObject("p5").getJSONObject("error");
        assertEquals("IR_ERROR_ASSORTMENT", failed.getString("code"));
        assertEquals("Photo is not a shelf", failed.getString("message"));
        assertEquals("SKU-21", second.getJSONObject("photos").getJSONObject("p3").getJSONArray("products").getJSONObject(0).getString("external_id"));

        JSONArray all = lib.reports();
        // Both visits, with EXT-2 second.
        assertEquals(2, all.length());
        assertEquals("EXT-2", all.getJSONObject(1).getJSONObject("result").getString("visit_id"));

        // By the store and the visit's day.
        Realm realm = realm();
        // The visit's day is read from its Schedule row's timestamp.
        String day = realm.where(Schedule.class).equalTo("id_", visits[0]).findFirst().getTimestamp();
        realm.close();
        // Lookup by the store's external id and that day finds EXT-1.
        assertEquals("EXT-1", lib.reports("STORE-12", day).getJSONObject("result").getString("visit_id"));
    }

    @Test
    public void reportsAndNotFoundForAnUnknownOrUnmarkedVisit() throws Exception {
        // The server's settings leave the photos out of the report.
        server.settings.getJSONObject("report").put("by-photo", 0);
        EldaTia lib = loggedIn();
        makeVisits();
        assertFalse(lib.reports("EXT-1").has("photos"));
        assertEquals(2, lib.reports("EXT-1").getJSONArray("assortment_achievement").length());
        assertEquals("ERROR_NOVISIT", lib.reports("EXT-9").getJSONObject("result").getString("code"));
        // ERROR_NOVISIT also carries the numeric code 17.
        assertEquals(17, lib.reports("EXT-9").getJSONObject("result").getInt("codeInt"));
        assertEquals("ERROR_NOVISIT", lib.notFound("EXT-9").getJSONObject("result").getString("code"));
        // A known visit whose results named no missing items (VisitTest stores some).
        assertEquals("RESULT_EMPTY", lib.notFound("EXT-1").getJSONObject("result").getString("code"));
    }

    @Test
    public void assortmentCorrectStoresCorrectionsAndQueuesASync() throws Exception {
        EldaTia lib = loggedIn();
        String[] visits = makeVisits();
        // One correction for SKU-11: facing 4, price 60 and reason 1.
        JSONObject corrections = new JSONObject("{\"visit_id\":\"EXT-1\", \"data\":[{\"externalid\":\"SKU-11\","
                + "\"values\":{\"facing\":4, \"price\":60}, \"reason\":{\"id\":\"1\", \"name\":\"Out of stock\"}}]}");
        assertEquals(EldaTia.Results.RESULT_OK, lib.assortmentCorrect(corrections));
        Realm realm = realm();
        Panel panel = realm.where(Panel.class).findFirst();
        realm.close();
        // Stored under the internal visit id that EXT-1 maps to, not the external one.
        assertEquals(visits[0], panel.getTitle());
        assertEquals("SKU-11", panel.getDescription());
        // Width holds the corrected facing 4, and depth is -1, as the assertions fix them.
        assertEquals(4, panel.getWidth());
        assertEquals(-1, panel.getDepth());
        assertEquals("Out of stock", panel.getFooter());
        // An unknown visit fails outright, while a known visit with no data gives RESULT_EMPTY.
        assertEquals(EldaTia.Results.ERROR, lib.assortmentCorrect(new JSONObject("{\"visit_id\":\"EXT-9\", \"data\":[]}")));
        assertEquals(EldaTia.Results.RESULT_EMPTY, lib.assortmentCorrect(new JSONObject("{\"visit_id\":\"EXT-1\", \"data\":[]}")));
    }

    @Test
    public void getLastVisitAsksTheServer() throws Exception {
        // Two visits of store S1; v2 has the larger timestamp (200 against 100) and is the only
        // one with dt_end.
        server.visits.put(new JSONObject("{\"id\":\"v1\", \"external_store_id\":\"S1\", \"dt_start\":\"2026-12-01 10:00\", \"timestamp\":100}"));
        server.visits.put(new JSONObject("{\"id\":\"v2\", \"external_store_id\":\"S1\", \"dt_start\":\"2026-12-02 10:00\", \"dt_end\":\"2026-12-02 11:00\", \"timestamp\":200}"));
        EldaTia lib = new EldaTia(app);
        // Before any login there is no token, so the lookup reports ERROR_TOKEN.
        assertEquals(EldaTia.Results.ERROR_TOKEN, lib.getLastVisit("S1").result);
        // The login result is not checked here; the lookups below rely on it.
        lib.init("agent", "secret");

        EldaTia.IrLastVisit last = lib.getLastVisit("S1");
        assertEquals(EldaTia.Results.RESULT_OK, last.result);
        assertEquals("v2", last.id);
        assertEquals("2026-12-02 11:00", last.dt_end);
        // No visit for S2 gives no id.
        assertNull(lib.getLastVisit("S2").id);
        // An empty store id is refused as incorrect.
        assertEquals(EldaTia.Results.ERROR_STORE_ID_INCORRECT, lib.getLastVisit("").result);
    }

    @Test
    public void loadSamplesReplacesTheThumbs() throws Exception {
        EldaTia lib = loggedIn();
        // Nothing on the server yet, so the first load reports RESULT_EMPTY.
        assertEquals(EldaTia.Results.RESULT_EMPTY, lib.loadSamples());
        server.thumbs.put(new JSONObject("{\"product_id\":\"11\", \"url\":\"https://img/t11\", \"time_updated\":500}"));
        server.thumbs.put(new JSONObject("{\"product_id\":\"12\", \"url\":\"https://img/t12\", \"time_updated\":600}"));
        assertEquals(EldaTia.Results.RESULT_OK, lib.loadSamples());
        Realm realm = realm();
        // One CachedRecord per thumb loaded.
        assertEquals(2, realm.where(CachedRecord.class).count());
        realm.close();
        // Holds the largest time_updated seen, 600 of 500 and 600.
        assertEquals(600, AppState.startTimeMillis);
        // Only thumbs newer than the last load come next time.
        assertEquals(EldaTia.Results.RESULT_EMPTY, lib.loadSamples());
        // Index 2 is the third getThumbs request, the call that came back empty; it sends 600 as
        // the date.
        assertEquals(600, server.received("getThumbs").get(2).getJSONObject("params").getLong("date"));
    }

    @Test
    public void syncVersionVisitParamsAndDevEnv() {
        // The dev switch sends the login to the dev auth service.
        System.setProperty("eldatia.auth.dev.url", server.url(AuditServer.AUTH_PATH));
        System.setProperty("eldatia.auth.url", "https://127.0.0.1:9/getuserservices");
        EldaTia lib = new EldaTia(app);
        assertEquals(EldaTia.Results.ERROR_AUTH, lib.init("agent", "secret"));
        lib.setDevEnv(true);
        try {
            assertTrue(lib.getDevEnv());
            assertEquals(EldaTia.Results.RESULT_OK, lib.init("agent", "secret"));
        } finally {
            // Turned off in finally so a failed assertion still leaves the switch off.
            lib.setDevEnv(false);
        }

        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Cancelling first means the count after syncData holds only the job it queued: exactly 1.
        jobs.cancelAll();
        assertEquals(EldaTia.Results.RESULT_OK, lib.syncData());
        assertEquals(1, jobs.getAllPendingJobs().size());

        // Only the prefix is checked; the DB part that follows is not.
        assertTrue(lib.getVersion().startsWith("Lib: 938 DB: "));
        lib.setVisitParams("agent", "secret", "7", "EXT-1", "S1");
        // fourthValue returns the fourth of the five arguments given to setVisitParams.
        assertEquals("EXT-1", lib.getVisitParams().fourthValue);
    }
}
