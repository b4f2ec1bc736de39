package com.eldatia.lib.reportViews;

import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Coordinate;
import com.eldatia.lib.model2.Event;
import com.eldatia.lib.model2.Expression;
import com.eldatia.lib.model2.Product;
import com.eldatia.lib.model2.Reminder;
import com.eldatia.lib.model2.Order;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.Product2;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.Session3;
import com.eldatia.lib.model2.ShareShelfVisit;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.annotations.RealmField;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * The report rows of one visit "v1" (external id "ext1", store "s1") that the report tests share:
 * two scenes with three photos, three recognized products (two own), plan/fact rows and the
 * visit's planogram, assortment and share-of-shelf results, written by column as the server's
 * responses leave them.
 */
final class ReportRows {

    /**
     * Shared by row(). visit() must open it first, and every row() call needs an open write
     * transaction for createObject.
     */
    static Realm realm;

    /** A new row of the model with the given columns (name, value, name, value...). */
    static <T extends RealmModel> T row(Class<T> model, Object... columns) {
        T row = realm.createObject(model);
        try {
            // Arguments come in name/value pairs. An odd count throws once the last name is
            // matched.
            for (int i = 0; i < columns.length; i += 2) {
                boolean found = false;
                // Inherited fields count too. A field matches by its @RealmField name when it has
                // one, else by its Java name. Every matching field is set, not just the first.
                for (Class<?> k = model; k != Object.class; k = k.getSuperclass()) {
                    for (Field field : k.getDeclaredFields()) {
                        RealmField name = field.getAnnotation(RealmField.class);
                        if (columns[i].equals(name != null ? name.value() : field.getName())) {
                            field.setAccessible(true);
                            // The value must already have the field's type, or be a primitive that
                            // widens to it. A mismatch throws IllegalArgumentException.
                            field.set(row, columns[i + 1]);
                            found = true;
                        }
                    }
                }
                // An unknown column fails at once instead of being dropped silently.
                if (!found) {
                    throw new IllegalArgumentException(model.getSimpleName() + " has no column " + columns[i]);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return row;
    }

    /**
     * Every matrix product falls in macro category "Dairy".
     */
    private static void product(String name, String category, int plan, int real) {
        row(Product.class, "visit_id", "v1", "visible", true, "product_macrocat_id", "m1", "product_macrocat_name", "Dairy",
                "prod_cat_name", category, "product_name", name, "facing_plan", plan, "facing_real", real);
    }

    static void visit() {
        AppFlags.networkCheckEnabled = true;
        realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(RuntimeEnvironment.getApplication()));
        realm.beginTransaction();
        // Clears rows left by earlier tests in the same database.
        realm.deleteAll();
        // The visit's id is read through readName and looked up as "id_"; its store's external
        // id through readOrganizer and "externalStoreId" (see Schedule's columns).
        row(Schedule.class, "id_", "v1", "externalStoreId", "v1", "external_id", "ext1", "timestamp_full", "ext1",
                "store_id", 7L, "timestamp", "14.12.2026",
                "is_recived_shareshelf", 1, "is_recived_shareshelf_custom", 1);
        // Every photo sent and answered, every scene closed and sent: nothing left pending.
        for (int i = 0; i < 3; i++) {
            // p0 and p1 are in s1, p2 in s2.
            row(Photo.class, "id_", "p" + i, "visit_id", "v1", "scene_id", i < 2 ? "s1" : "s2", "scene_type", i < 2 ? 1 : 2,
                    "is_compressed", 1, "is_treated", 1, "is_plano_result", 1, "is_assortment_result", 1);
        }
        for (int i = 1; i <= 2; i++) {
            row(Product2.class, "visit_id", "v1", "scene_id", "s" + i, "scene_type", i, "is_closed", 1, "is_sended", 1,
                    "is_recived_plano", 1, "is_recived_assortment", 1, "is_recived_shareshelf", 1, "is_recived_shareshelf_custom", 1);
        }
        // Recognized products: facings 4 (own), 2 (own), 3.
        row(Order.class, "visit_id", "v1", "product_id", "a", "product_name", "Apple", "facing_plan", 4, "facing_real", 4, "is_own", 1);
        row(Order.class, "visit_id", "v1", "product_id", "b", "product_name", "Bread", "facing_plan", 4, "facing_real", 2, "is_own", 1);
        row(Order.class, "visit_id", "v1", "product_id", "c", "product_name", "Cheese", "facing_plan", 0, "facing_real", 3, "is_own", 0);
        row(Coordinate.class, "visit_id", "v1", "latitude", 0.42, "longitude", 0.40);
        row(ShareShelfVisit.class, "visit_id", "v1", "value", 35, "value_previous", 30);
        // The missing assortment, as the recognition result stores it.
        RealmQueries.savePlanFactItem(realm, "sku-m2", "v1", "Milk 2l", 2, 0, "s1", 1, null, null);
        RealmQueries.savePlanFactItem(realm, "sku-salt", "v1", "Salt", 1, 0, "s2", 0, null, null);
        // The assortment matrix: macro category "Dairy" with categories Cheese and Milk.
        product("Milk 1l", "Milk", 2, 3);
        product("Milk 2l", "Milk", 2, 0);
        product("Brie", "Cheese", 1, 1);
        // The custom share of shelf, counted by facings: own 4 of 10.
        row(Expression.class, "visit_id", "v1", "expression_id", 1L, "expression_name", "Own brands", "total_facing", 10L, "relevant_facing", 4L);
        row(Reminder.class, "visit_id", "v1", "expression_id", 1L, "id", "c1", "name", "Dairy", "total_facing", 10L, "relevant_facing", 4L);
        // 4 of 10 is 40 %, and BrandB's 6 of 10 is 60 %. Only BrandA is marked relevant.
        row(Event.class, "visit_id", "v1", "expression_id", 1L, "product_category_id", "c1", "name", "BrandA", "facing", 4L, "facing_value", 40L, "is_relevant", 1L);
        row(Event.class, "visit_id", "v1", "expression_id", 1L, "product_category_id", "c1", "name", "BrandB", "facing", 6L, "facing_value", 60L);
        // The scene groups the filter offers: a shelf (type 1) and a cooler (type 2).
        row(Session3.class, "id_", 1L, "scene_group_id", 10, "type_id", 1, "name_id", "Shelf");
        row(Session3.class, "id_", 2L, "scene_group_id", 20, "type_id", 2, "name_id", "Cooler");
        realm.commitTransaction();
        // Assortment 75 %, fail delta -2, assortment delta +5: as recognition results store them.
        RealmQueries.saveVisit(realm, "v1", 75, -2, 5);
        AppState.retryIndex = 1;
        AppState.minVersion = 1;
    }
}
