/*
 * Exercises RealmQueries against a Realm that is emptied before each test, calling it the way the
 * library's jobs do. Two helpers build rows as the camera flow does: shoot stores a raw photo and
 * reads it back by path, and openScene adds an unclosed scene numbered after the visit's last one.
 * The tests cover creating and finding visits, photo counters and cleanup, scene closing, the
 * preference round trip, the store cache and its search, the visit status JSON, and replacing a
 * photo's recognition result. AppState static fields are set in open and inside the tests, because
 * the queries read and write them as shared state.
 */
package com.eldatia.lib.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.eldatia.lib.EldaTia;
import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.data.model.store.StorePage;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model.assortment.AssortmentSnapshot;
import com.eldatia.lib.utils.Store;

import com.google.gson.Gson;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RealmQueries as the library's jobs call it: visits, photos, scenes, preferences, stores, visit status. */
@RunWith(RobolectricTestRunner.class)
public class RealmQueriesTest {
    private Context context;
    private Realm realm;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        AppState.realmConfig = RealmQueries.buildRealmConfiguration(context);
        // The Realm file outlives a test, so deleteAll in its own transaction gives each test an
        // empty database.
        realm = RealmQueries.openRealm(AppState.realmConfig);
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        // nextId 7 comes back as the first visit's start time in
        // visitIsCreatedOncePerDayAndStoreAndFound. photoPrefix and storesSyncTime are cleared so
        // values set by earlier tests do not leak in.
        AppState.nextId = 7;
        AppState.photoPrefix = null;
        AppState.storesSyncTime = null;
    }

    @After
    public void close() {
        realm.close();
    }

    /** A photo as the visit camera stores it (CamActivity → BlurDetector.checkImageQuality → saveRawPhoto). */
    private Photo shoot(String visitId, String sceneId, String path) {
        // The thumbnail path is made by inserting -thumb before the extension, so /x/a.jpeg
        // becomes /x/a-thumb.jpeg.
        RealmQueries.saveRawPhoto(realm, null, visitId, sceneId, path, path.replace(".jpeg", "-thumb.jpeg"), path,
                0, "", 2, "image/jpeg", 0, 0.0, 90, 0, 0, 0, "", 0, 0, 0, false);
        // The Photo is read back as a managed row, so setters called later inside transactions
        // change the stored record.
        return RealmQueries.findPhotoByPath(realm, path);
    }

    /** An open scene row as CamActivity opens it. */
    private void openScene(String visitId, String sceneId) {
        RealmQueries.beginTransactionIfNeeded(realm);
        Product2 scene = realm.createObject(Product2.class);
        scene.a(visitId);
        scene.setSceneId(sceneId);
        // Passes one past getLastSceneNo, so two calls for one visit leave getLastSceneNo at 2.
        scene.a(RealmQueries.getLastSceneNo(realm, visitId) + 1);
        // A zero here leaves the scene open, which is the state closeOpenScenes and
        // hasPendingScene look for.
        scene.assignClosed(0);
        scene.c(0);
        realm.commitTransaction();
    }

    @Test
    public void visitIsCreatedOncePerDayAndStoreAndFound() {
        RealmQueries.createVisit(context, realm, null);
        // createVisit leaves the new visit's id in AppState.deviceName, which the tests read as
        // the visit id.
        String visitId = AppState.deviceName;
        // The start time is AppState.nextId, set to 7 in open.
        assertEquals(7L, RealmQueries.findVisitById(realm, visitId).readStartTime());
        // The same store on the same day reuses the visit; the id is kept in the preferences.
        RealmQueries.createVisit(context, realm, "");
        assertEquals(visitId, AppState.deviceName);
        assertEquals(visitId, context.getSharedPreferences("EldaTiaMainPrefs", 0).getString("current_visit_id", null));

        // An external id makes a visit of its own, found as the current visit by that id.
        RealmQueries.createVisit(context, realm, "ext-1");
        assertNotEquals(visitId, AppState.deviceName);
        // With photoPrefix set, findCurrentVisit finds the ext-1 visit. With it empty, the visit
        // named by sessionId is found instead.
        AppState.photoPrefix = "ext-1";
        assertEquals(AppState.deviceName, RealmQueries.findCurrentVisit(realm).readName());
        AppState.photoPrefix = "";
        AppState.sessionId = visitId;
        assertEquals(visitId, RealmQueries.findCurrentVisit(realm).readName());
        assertNull(RealmQueries.findVisitById(realm, "none"));
    }

    @Test
    public void photosAreSavedMarkedCountedAndCleanedUp() throws Exception {
        File file = new File(context.getFilesDir(), "p1.jpeg");
        // A real file, so its removal by trimExcessVisits can be observed.
        assertTrue(file.createNewFile());
        Photo photo = shoot("v1", "s1", file.getPath());
        assertNotNull("the raw record keeps the photo's path", photo);
        assertEquals("v1", photo.getVisitId());
        // A freshly saved photo counts as untreated in its scene.
        assertEquals(1, RealmQueries.countUntreatedPhotos(realm, "s1"));

        RealmQueries.markPhotoSaved(realm, photo);
        long first = photo.getFirstTimestamp();
        // A second mark raises the counter to 2 but leaves the first timestamp as it was.
        RealmQueries.markPhotoSaved(realm, photo);
        assertEquals(2, photo.getCounter());
        assertEquals(first, photo.getFirstTimestamp());

        // A quality error keeps the photo out of the count until it is approved; a treated one is done.
        RealmQueries.beginTransactionIfNeeded(realm);
        photo.setIsQualityError(1);
        realm.commitTransaction();
        assertEquals(0, RealmQueries.countUntreatedPhotos(realm, "s1"));
        RealmQueries.beginTransactionIfNeeded(realm);
        photo.setIsQualityErrorApproved(1);
        realm.commitTransaction();
        assertEquals(1, RealmQueries.countUntreatedPhotos(realm, "s1"));
        RealmQueries.markPhotoTreated(realm, photo);
        assertEquals(0, RealmQueries.countUntreatedPhotos(realm, "s1"));

        // Visits over the stored limit lose their files, photos and visit rows, oldest first.
        AppState.progressPercent = 2;
        AppState.pendingUploads = 2;
        AppState.nextId = 1;
        RealmQueries.createVisit(context, realm, "a");
        String oldest = AppState.deviceName;
        RealmQueries.createVisit(context, realm, "b");
        RealmQueries.createVisit(context, realm, "c");
        RealmQueries.createVisit(context, realm, "d");
        RealmQueries.beginTransactionIfNeeded(realm);
        // Moving the photo to the oldest visit ties the real file to the visit being trimmed. Its
        // row is kept but flagged is_deleted, as asserted below.
        photo.setVisitId(oldest);
        RealmQueries.findVisitById(realm, oldest).assignEndTime(0L);
        realm.commitTransaction();
        RealmQueries.trimExcessVisits(realm);
        assertFalse(file.exists());
        assertEquals(1, realm.where(Photo.class).equalTo("is_deleted", 1).count());
        assertNull(RealmQueries.findVisitById(realm, oldest));
        assertEquals(2, RealmQueries.countSchedules(realm));
    }

    @Test
    public void openScenesAreClosedWithTheFirstSceneType() {
        openScene("v1", "s1");
        openScene("v1", "s2");
        assertEquals(2, RealmQueries.getLastSceneNo(realm, "v1"));
        assertTrue(RealmQueries.hasPendingScene(realm, "s1"));
        RealmQueries.beginTransactionIfNeeded(realm);
        Session3 type = realm.createObject(Session3.class);
        type.a(2L);
        type.b(4);
        Session3 later = realm.createObject(Session3.class);
        later.a(5L);
        later.b(9);
        realm.commitTransaction();

        // The scene_type 4 expected below is the number given to the first Session3 row, not the
        // later row's 9. Both open scenes take it.
        RealmQueries.closeOpenScenes(realm);
        assertFalse(RealmQueries.hasPendingScene(realm, "s1"));
        assertEquals(0, realm.where(Product2.class).equalTo("is_closed", 0).count());
        assertEquals(2, realm.where(Product2.class).equalTo("scene_type", 4).count());

        // A closed scene with a photo waits for its upload, and is ready once its photos are sent.
        Photo photo = shoot("v1", "s1", "/x/s1.jpeg");
        assertTrue(RealmQueries.hasUnsentClosedScenes(realm, "v1"));
        assertNull(RealmQueries.findReadyScene(realm, "s1"));
        RealmQueries.markPhotoTreated(realm, photo);
        assertNotNull(RealmQueries.findReadyScene(realm, "s1"));
    }

    @Test
    public void preferencesAreSavedAndLoaded() {
        AppState.baseUrl = "https://127.0.0.1:8443";
        AppState.login = "user";
        AppState.jpegQuality = 75;
        AppState.latitude = 55.5f;
        AppState.storesSyncTime = "2024-01-01";
        AppState.nextId = 42;
        AppState.isOfflineMode = true;
        // Writes the AppState fields to the preferences. They are then blanked, so loadPreferences
        // must restore them from storage.
        RealmQueries.saveSettingsToPrefs(context);

        AppState.baseUrl = null;
        AppState.login = null;
        AppState.jpegQuality = 0;
        AppState.latitude = 0;
        AppState.storesSyncTime = null;
        AppState.nextId = 0;
        RealmQueries.loadPreferences(context);
        assertEquals("https://127.0.0.1:8443", AppState.baseUrl);
        assertEquals("user", AppState.login);
        assertEquals(75, AppState.jpegQuality);
        assertEquals(55.5f, AppState.latitude, 0f);
        assertEquals("2024-01-01", AppState.storesSyncTime);
        // While the network check is on, the store is not restored and the tips stay off.
        assertEquals(0, AppState.nextId);
        assertFalse(AppState.isOfflineMode);
        // Keys never saved take their defaults.
        context.getSharedPreferences("EldaTiaMainPrefs", 0).edit().clear().commit();
        RealmQueries.loadPreferences(context);
        assertEquals(443, AppState.currentStep);
        assertNull(AppState.storesSyncTime);
    }

    private static StoreObject store(long id, String name, double distance) {
        StoreObject store = new StoreObject();
        store.storeId = id;
        store.name = name;
        store.setNameLowerCase(name);
        store.setDistance(distance);
        return store;
    }

    /**
     * Offset 0 marks the first page of a sync. With no sync time it replaces the stored stores,
     * while a later offset adds to them.
     */
    private static StorePage page(int offset, StoreObject... stores) {
        StorePage page = new StorePage();
        page.offset = offset;
        page.data = new ArrayList<>(Arrays.asList(stores));
        return page;
    }

    private List<String> search(String term) {
        List<String> names = new ArrayList<>();
        for (Store store : RealmQueries.searchStoresByName(context, term)) {
            names.add(store.getName());
        }
        return names;
    }

    @Test
    public void storesAreSavedAndSearchedByName() {
        RealmQueries.saveStores(context, page(0, store(1, "Market North", 9), store(2, "Kiosk", 1)));
        // Store 1 is sent again at distance 4, so its row is replaced. MARKET South (3) now sorts
        // before Market North (4).
        RealmQueries.saveStores(context, page(2, store(3, "MARKET South", 3), store(1, "Market North", 4)));
        // The term matches the lower-cased name anywhere; nearer stores come first; a store sent again replaces its row.
        assertEquals(Arrays.asList("MARKET South", "Market North"), search("market"));
        // Matching ignores case, so OSK finds Kiosk.
        assertEquals(Arrays.asList("Kiosk"), search("OSK"));
        assertTrue(search("none").isEmpty());

        // The first page of a sync with no previous sync time replaces every stored store.
        RealmQueries.saveStores(context, page(0, store(4, "Depot", 2)));
        assertEquals(Arrays.asList("Depot"), search(""));
        // A saved sync also records a positive lastSyncMillis.
        assertTrue(AppState.lastSyncMillis > 0);
    }

    @Test
    public void visitStatusIsBuiltFromTheVisitRows() throws Exception {
        EldaTia api = new EldaTia(null);
        api.setVisitParams(null, null, null, "ext-9", null);
        // No visit exists yet for ext-9, so the status is an error rather than empty.
        assertEquals("ERROR_VISIT_ID_INCORRECT", RealmQueries.buildVisitStatus(api, null, false).getString("status"));

        RealmQueries.createVisit(context, realm, "ext-9");
        String visitId = AppState.deviceName;
        // The visit exists but has no scenes or photos.
        assertEquals("RESULT_EMPTY", RealmQueries.buildVisitStatus(api, null, false).getString("status"));

        openScene(visitId, "s1");
        openScene(visitId, "s2");
        // Three photos in two scenes: a is compressed, b is compressed but flagged with a quality
        // error, and c is neither.
        Photo waiting = shoot(visitId, "s1", "/x/a.jpeg");
        Photo rejected = shoot(visitId, "s2", "/x/b.jpeg");
        shoot(visitId, "s2", "/x/c.jpeg");
        RealmQueries.beginTransactionIfNeeded(realm);
        waiting.setIsCompressed(1);
        rejected.setIsCompressed(1);
        rejected.setIsQualityError(1);
        realm.commitTransaction();

        JSONObject status = RealmQueries.buildVisitStatus(api, null, false);
        assertEquals(3, status.getInt("photosCounter"));
        assertEquals(2, status.getInt("scenesCounter"));
        assertEquals(1, status.getInt("notDetectedPhotosCounter"));
        assertEquals(1, status.getInt("notDetectedScenesCounter"));
        assertEquals(1, status.getInt("nonValidPhotosCounter"));
        // Only the prefix of the status string is checked.
        assertTrue(status.getString("status").startsWith("RESULT_INPROGRESS"));

        // With every photo sent and answered and every scene closed and sent, the visit is done.
        RealmQueries.beginTransactionIfNeeded(realm);
        for (Photo photo : realm.where(Photo.class).findAll()) {
            photo.setIsTreated(1);
            photo.setIsAssortmentResult(1);
        }
        // setInt updates every scene row of the result in one call.
        realm.where(Product2.class).findAll().setInt("is_closed", 1);
        realm.where(Product2.class).findAll().setInt("is_sended", 1);
        RealmQueries.findVisitById(realm, visitId).assignLevel(1);
        realm.commitTransaction();
        AppState.minVersion = 1;
        assertEquals("RESULT_OK", RealmQueries.buildVisitStatus(api, null, false).getString("status"));
        // Given an error string and true, the status is that string, even for a finished visit.
        assertEquals("ERROR", RealmQueries.buildVisitStatus(api, "ERROR", true).getString("status"));
    }

    @Test
    public void aPhotosRecognitionResultReplacesItsEarlierOne() {
        AssortmentSnapshot result = new Gson().fromJson("{'old_assortment': {"
                + "'assortment_achievement': [{'product_id': 'p1', 'facing_plan': 2, 'facing_fact': 1}],"
                + "'realogram_assortment': [{'photo_id': 'ph1', 'product_id': 'p1', 'x2': 10},"
                + " {'photo_id': 'ph1', 'product_id': 'p1', 'x1': 10, 'x2': 20}]}}", AssortmentSnapshot.class);
        // Saving the same result twice leaves two realogram rows, not four, and one assortment row
        // for the visit. So a second save replaces the first.
        RealmQueries.savePanoramaResponse(realm, result, "v1", "ph1");
        RealmQueries.savePanoramaResponse(realm, result, "v1", "ph1");
        assertEquals(2, realm.where(CatalogItem2.class).equalTo("photo_id", "ph1").count());
        assertEquals(1, realm.where(Order.class).equalTo("visit_id", "v1").count());
    }
}
