package com.eldatia.lib.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.eldatia.lib.data.model.store.StoreObject;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmModelsTest {
    private Realm realm;

    @Before
    public void open() {
        Realm.init(RuntimeEnvironment.getApplication());
        realm = Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(1).build());
        realm.beginTransaction();
        realm.deleteAll();
    }

    @After
    public void close() {
        realm.close();
    }

    private Product2 scene(String visitId, String sceneId, int closed, int type) {
        Product2 scene = realm.createObject(Product2.class);
        scene.assignCode(visitId);
        scene.assignBarcode(sceneId);
        scene.assignSortOrder(closed);
        scene.assignReorderLevel(type);
        return scene;
    }

    private static Product product(String visitId, String categoryName, String macroId, int plan, int real, boolean visible) {
        return new Product(0, visitId, 0, categoryName, null, null, "p-" + categoryName, null, macroId, null,
                new RealmList<>(), new RealmList<>(), plan, 0, 0, 0, real, null, 0, visible);
    }

    @Test
    public void modelsAreCreatedQueriedByColumnSortedCountedUpdatedAndDeleted() {
        scene("v1", "s2", 0, 3);
        scene("v1", "s1", 1, 2);
        scene("v2", "s3", 0, 1);

        // Columns of FixScenes (visit_id, is_closed, scene_type, scene_id) reach Product2's fields.
        assertEquals(2, realm.where(Product2.class).equalTo("visit_id", "v1").count());
        Product2 open = realm.where(Product2.class).equalTo("visit_id", "v1").equalTo("is_closed", Integer.valueOf(0)).findFirst();
        assertEquals("s2", open.readBarcode());
        assertNull(realm.where(Product2.class).equalTo("visit_id", "v9").findFirst());
        RealmResults<Product2> byType = realm.where(Product2.class).sort("scene_type", Sort.DESCENDING).findAll();
        assertEquals("s2", byType.first().readBarcode());
        assertEquals(Arrays.asList("s1", "s2", "s3"),
                Arrays.asList(realm.where(Product2.class).sort(new String[]{"visit_id", "scene_id"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                        .findAll().stream().map(Product2::readBarcode).toArray()));
        assertEquals(1, realm.where(Product2.class).notEqualTo("scene_type", 2).lessThan("scene_type", 3).count());

        // Updated in place: every scene of v1 closed, then v2 deleted.
        realm.where(Product2.class).equalTo("visit_id", "v1").findAll().setInt("is_closed", 1);
        assertEquals(0, realm.where(Product2.class).equalTo("visit_id", "v1").equalTo("is_closed", 0).count());
        realm.where(Product2.class).equalTo("visit_id", "v2").findAll().deleteAllFromRealm();
        assertEquals(2, realm.where(Product2.class).count());

        // Groups with or(), isNotNull, distinct and sort, as the assortment report queries them.
        realm.insert(product("v1", "tea", "m1", 2, 0, true));
        realm.insert(product("v1", "coffee", "m1", 0, 1, true));
        realm.insert(product("v1", "milk", "m2", 0, 0, true));
        realm.insert(product("v1", "juice", null, 3, 0, true));
        realm.insert(product("v1", "water", "m3", 5, 0, false));
        RealmResults<Product> macros = realm.where(Product.class).equalTo("visible", true)
                .beginGroup().greaterThan("facing_plan", 0).or().greaterThan("facing_real", 0).endGroup()
                .isNotNull("product_macrocat_id").distinct("product_macrocat_id").sort("prod_cat_name").findAll();
        assertEquals(1, macros.size());
        assertEquals("p-tea", macros.get(0).f());
        assertEquals(2, realm.where(Product.class).contains("prod_cat_name", "e").limit(2).count());
        realm.commitTransaction();
    }

    @Test
    public void objectsWithAPrimaryKeyAreReplacedByInsertOrUpdateAndFoundByIt() {
        StoreObject first = new StoreObject();
        first.storeId = 7;
        first.name = "Old";
        first.distance = 20;
        StoreObject other = new StoreObject();
        other.storeId = 8;
        other.name = "Near";
        other.distance = 5;
        realm.insertOrUpdate(Arrays.asList(first, other));
        StoreObject stored = realm.where(StoreObject.class).equalTo("id_", 7L).findFirst();

        StoreObject again = new StoreObject();
        again.storeId = 7;
        again.name = "New";
        again.distance = 1;
        realm.insertOrUpdate(Arrays.asList(again));

        assertEquals(2, realm.where(StoreObject.class).count());
        assertSame(stored, realm.where(StoreObject.class).equalTo("name", "New").findFirst());
        assertEquals("New", realm.where(StoreObject.class).sort("distance").findAll().first().name);
        assertTrue(stored.isManaged());

        // Thumbs are created by their product id and looked up by the loaded flag the screen picks.
        realm.createObject(CachedRecord.class, "p1").setDisplayName("http://127.0.0.1/p1.png");
        CachedRecord thumb = realm.where(CachedRecord.class).equalTo("is_loaded_sd", 0).equalTo("product_id", "p1").findFirst();
        assertEquals("http://127.0.0.1/p1.png", thumb.getDisplayName());
        thumb.setVersion(1);
        assertNull(realm.where(CachedRecord.class).equalTo("is_loaded_sd", 0).findFirst());
        realm.commitTransaction();
    }
}
