/*
 * Stores Product objects as rows of the AssortmentAchievementTmp table of a Realm database and
 * reads them back. The nested column-info class looks up each column's index in the schema. The
 * proxy's getters and setters then read or write the bound row through those indexes instead of
 * Java fields. Static helpers copy unmanaged objects in (copyOrUpdate and copy2, insert,
 * insertOrUpdate), copy managed ones out (createDetachedCopy), or build them from JSON. They hand
 * the scene and scene_groups link lists to the scene and scene-group proxies. All of these helpers
 * share a cache map keyed by source object, so an object reached twice is written or copied once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.model2.Payment;
import com.eldatia.lib.model2.Product;
import com.eldatia.lib.model2.Tag;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Product whose accessors are bound to one table row instead of to fields. Each getter
 * first checks that the owning Realm is still usable, then reads a column whose name often differs
 * from the method name: getLabel reads visit_id and isDirty reads visible. The setter that fills a
 * column is frequently not the one named like its getter. For example, setLimit writes the id_
 * column that getVersion reads. All state is held in proxyState and columnInfo.
 */
public class AssortmentAchievementTmpRealmProxy extends Product
        implements RealmObjectProxy, AssortmentAchievementTmpRealmProxyInterface {

    /**
     * Holds the native column index of each of the 21 columns, looked up by name once per schema,
     * so the accessors and the static copy helpers can address columns by number. Instances are
     * duplicated through the two copy overrides when a snapshot with different mutability is
     * needed, not shared.
     */
    static final class AssortmentAchievementTmpColumnInfo extends ColumnInfo {
        /**
         * Each index field is set once, either by the schema constructor or by copy, and then only
         * read by the proxy. The field names follow the column names, not the Product methods that
         * use them. For example, productIdIndex serves getTitle and setCode, and isExpandedIndex
         * serves isFlagged and setActive.
         */
        long idIndex;
        long visitIdIndex;
        long isOwnIndex;
        long prodCatNameIndex;
        long productCategoryIdIndex;
        long productNameIndex;
        long productIdIndex;
        long externalIdIndex;
        long productMacrocatIdIndex;
        long productMacrocatNameIndex;
        long sceneIndex;
        long sceneGroupsIndex;
        long facingPlanIndex;
        long facingFactIndex;
        long facingStockIndex;
        long facingPriceIndex;
        long facingRealIndex;
        long priceTypeIndex;
        long changedIndex;
        long visibleIndex;
        long isExpandedIndex;
        /**
         * Largest column index reported by the schema. It is passed to OsObjectBuilder in copy2
         * and is the only field here that does not stand for a single column.
         */
        long maxColumnIndex;

        AssortmentAchievementTmpColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 21 matches three things: the number of addColumnDetails calls below,
            // the 21 properties declared in createExpectedObjectSchemaInfo, and the builder count
            // there. Adding a column means changing all of them together.
            super(21);
            // The schema is looked up by the table name AssortmentAchievementTmp, not by the Java
            // class name Product. This string must equal the name given to the builder in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssortmentAchievementTmp");
            // Each call registers the column under the same name on the Java side and the storage
            // side, and stores the index it returns. The order of these calls does not decide the
            // index values; the schema does.
            this.idIndex = this.addColumnDetails("id_", "id_", objectSchemaInfo);
            this.visitIdIndex = this.addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
            this.isOwnIndex = this.addColumnDetails("is_own", "is_own", objectSchemaInfo);
            this.prodCatNameIndex = this.addColumnDetails("prod_cat_name", "prod_cat_name", objectSchemaInfo);
            this.productCategoryIdIndex = this.addColumnDetails("product_category_id", "product_category_id", objectSchemaInfo);
            this.productNameIndex = this.addColumnDetails("product_name", "product_name", objectSchemaInfo);
            this.productIdIndex = this.addColumnDetails("product_id", "product_id", objectSchemaInfo);
            this.externalIdIndex = this.addColumnDetails("external_id", "external_id", objectSchemaInfo);
            this.productMacrocatIdIndex = this.addColumnDetails("product_macrocat_id", "product_macrocat_id", objectSchemaInfo);
            this.productMacrocatNameIndex = this.addColumnDetails("product_macrocat_name", "product_macrocat_name", objectSchemaInfo);
            this.sceneIndex = this.addColumnDetails("scene", "scene", objectSchemaInfo);
            this.sceneGroupsIndex = this.addColumnDetails("scene_groups", "scene_groups", objectSchemaInfo);
            this.facingPlanIndex = this.addColumnDetails("facing_plan", "facing_plan", objectSchemaInfo);
            this.facingFactIndex = this.addColumnDetails("facing_fact", "facing_fact", objectSchemaInfo);
            this.facingStockIndex = this.addColumnDetails("facing_stock", "facing_stock", objectSchemaInfo);
            this.facingPriceIndex = this.addColumnDetails("facing_price", "facing_price", objectSchemaInfo);
            this.facingRealIndex = this.addColumnDetails("facing_real", "facing_real", objectSchemaInfo);
            this.priceTypeIndex = this.addColumnDetails("price_type", "price_type", objectSchemaInfo);
            this.changedIndex = this.addColumnDetails("changed", "changed", objectSchemaInfo);
            this.visibleIndex = this.addColumnDetails("visible", "visible", objectSchemaInfo);
            this.isExpandedIndex = this.addColumnDetails("isExpanded", "isExpanded", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a duplicate of src with the given mutability. The super call records mutability,
         * and copy(src, this) fills the 22 long fields (21 indexes plus maxColumnIndex), so this
         * constructor needs no schema at all.
         */
        AssortmentAchievementTmpColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AssortmentAchievementTmpColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            AssortmentAchievementTmpColumnInfo src = (AssortmentAchievementTmpColumnInfo) rawSrc;
            AssortmentAchievementTmpColumnInfo dst = (AssortmentAchievementTmpColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.visitIdIndex = src.visitIdIndex;
            dst.isOwnIndex = src.isOwnIndex;
            dst.prodCatNameIndex = src.prodCatNameIndex;
            dst.productCategoryIdIndex = src.productCategoryIdIndex;
            dst.productNameIndex = src.productNameIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.externalIdIndex = src.externalIdIndex;
            dst.productMacrocatIdIndex = src.productMacrocatIdIndex;
            dst.productMacrocatNameIndex = src.productMacrocatNameIndex;
            dst.sceneIndex = src.sceneIndex;
            dst.sceneGroupsIndex = src.sceneGroupsIndex;
            dst.facingPlanIndex = src.facingPlanIndex;
            dst.facingFactIndex = src.facingFactIndex;
            dst.facingStockIndex = src.facingStockIndex;
            dst.facingPriceIndex = src.facingPriceIndex;
            dst.facingRealIndex = src.facingRealIndex;
            dst.priceTypeIndex = src.priceTypeIndex;
            dst.changedIndex = src.changedIndex;
            dst.visibleIndex = src.visibleIndex;
            dst.isExpandedIndex = src.isExpandedIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext fills them. Every
     * accessor dereferences both, so an instance whose context was never injected throws
     * NullPointerException on first use.
     */
    private AssortmentAchievementTmpColumnInfo columnInfo;
    private ProxyState<Product> proxyState;
    /**
     * Wrappers around the two link lists. getItemList and getEntryList create them on the first
     * call and return the same RealmList on later calls.
     */
    private RealmList<Payment> sceneGroups;
    private RealmList<Tag> scene;

    /**
     * The body only marks construction as finished, so setters stop taking the default-value path.
     * It dereferences proxyState, which must already have been set from the thread-local context.
     * newProxyInstance prepares that context before invoking this constructor.
     */
    AssortmentAchievementTmpRealmProxy() {
        proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 21 persisted properties and 0 computed ones under the table name
        // AssortmentAchievementTmp. The property count must agree with the ColumnInfo capacity of
        // 21.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AssortmentAchievementTmp", 21, 0);
        // The three booleans are primary key, indexed and required. No column here is a primary
        // key or indexed. The INTEGER and BOOLEAN columns are required and reject null, which is
        // why both JSON readers throw on null for them; every STRING column is nullable.
        builder.addPersistedProperty("id_", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_own", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("prod_cat_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_category_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("external_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_macrocat_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_macrocat_name", RealmFieldType.STRING, false, false, false);
        // scene is a list of links to the AssortmentAchievementScene table, exposed in Java as
        // RealmList<Tag> through getEntryList and setEntries. scene_groups, on the next line,
        // links to AssortmentAchievementSceneGroups and appears as RealmList<Payment>.
        builder.addPersistedLinkProperty("scene", RealmFieldType.LIST, "AssortmentAchievementScene");
        builder.addPersistedLinkProperty("scene_groups", RealmFieldType.LIST, "AssortmentAchievementSceneGroups");
        builder.addPersistedProperty("facing_plan", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing_fact", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing_stock", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing_price", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing_real", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("price_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("changed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("visible", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isExpanded", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built at class load; the schema is not rebuilt on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new index holder against the given schema, repeating all 21 column lookups on each
     * call.
     */
    public static AssortmentAchievementTmpColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssortmentAchievementTmpColumnInfo(schemaInfo);
    }

    @Override
    public String getLabel() {
        // Like every getter in this class, the validity check runs before the row is touched.
        // Reading from a closed Realm, or from a thread other than the Realm's own, therefore
        // throws IllegalStateException. getLabel returns the visit_id string, which is null when
        // the column holds null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
    }

    @Override
    public long getVersion() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns id_ as a full long with no narrowing. setLimit writes this column.
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public boolean isFlagged() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the isExpanded column, which setActive writes.
        return proxyState.getRow$realm().getBoolean(columnInfo.isExpandedIndex);
    }

    @Override
    public boolean isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the visible column, which setEnabled writes.
        return proxyState.getRow$realm().getBoolean(columnInfo.visibleIndex);
    }

    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads product_id, which setCode writes; the result may be null.
        return proxyState.getRow$realm().getString(columnInfo.productIdIndex);
    }

    @Override
    public String getSummary() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads product_category_id, which setNote writes.
        return proxyState.getRow$realm().getString(columnInfo.productCategoryIdIndex);
    }

    @Override
    public String getUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads product_macrocat_id, which setSubtitle writes.
        return proxyState.getRow$realm().getString(columnInfo.productMacrocatIdIndex);
    }

    @Override
    public String getKey() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads product_name, which setDetail writes, not the product_macrocat_name column that
        // setKey fills.
        return proxyState.getRow$realm().getString(columnInfo.productNameIndex);
    }

    @Override
    public String getColor() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads external_id, which setPath writes; setColor writes prod_cat_name instead.
        return proxyState.getRow$realm().getString(columnInfo.externalIdIndex);
    }

    @Override
    public int getMode() {
        proxyState.getRealm$realm().checkIfValid();
        // is_own is stored as a long and narrowed with an int cast, so a stored value outside the
        // int range wraps. For example, 4294967297 (2^32 + 1) comes back as 1. setCount writes
        // this column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isOwnIndex);
    }

    @Override
    public String getProductMacrocatName() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads product_macrocat_name, which setKey writes.
        return proxyState.getRow$realm().getString(columnInfo.productMacrocatNameIndex);
    }

    @Override
    public int getDepth() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads facing_fact, which setLevel writes, narrowed to int like the other integer
        // getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingFactIndex);
    }

    @Override
    public int getWeight() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads facing_plan, which setSize writes.
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingPlanIndex);
    }

    @Override
    public String getAuthor() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads price_type, which the String overload setMode writes; getMode reads is_own
        // instead.
        return proxyState.getRow$realm().getString(columnInfo.priceTypeIndex);
    }

    @Override
    public String getSource() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads prod_cat_name, which setColor writes.
        return proxyState.getRow$realm().getString(columnInfo.prodCatNameIndex);
    }

    @Override
    public int getTotal() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads facing_real, which setHeight writes.
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingRealIndex);
    }

    @Override
    public int getAge() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the changed column, which setIndex writes.
        return (int) proxyState.getRow$realm().getLong(columnInfo.changedIndex);
    }

    @Override
    public RealmList<Payment> getItemList() {
        proxyState.getRealm$realm().checkIfValid();
        // After the validity check, the cached wrapper is returned if one exists. The first call
        // wraps the row's native scene_groups list and stores the wrapper, so later calls share
        // one RealmList whose changes go straight to the row.
        if (sceneGroups != null) {
            return sceneGroups;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneGroupsIndex);
        sceneGroups = new RealmList<Payment>(Payment.class, osList, proxyState.getRealm$realm());
        return sceneGroups;
    }

    @Override
    public RealmList<Tag> getEntryList() {
        proxyState.getRealm$realm().checkIfValid();
        // Same caching as getItemList, but for the scene column with Tag elements. setEntries
        // edits the same native list, so the wrapper sees those changes.
        if (scene != null) {
            return scene;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneIndex);
        scene = new RealmList<Tag>(Tag.class, osList, proxyState.getRealm$realm());
        return scene;
    }

    @Override
    public int getRating() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads facing_stock, which setWidth writes.
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingStockIndex);
    }

    @Override
    public int getScore() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads facing_price, which setPriority writes.
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingPriceIndex);
    }

    @Override
    public void setLimit(long value) {
        // Every setter takes one of two paths. During construction, the value is written through
        // the table with the default flag true, and only when the context accepts default values;
        // otherwise the call does nothing. After construction, the validity check runs and the
        // value goes straight to the row. setLimit writes id_.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    @Override
    public void setActive(boolean value) {
        // Writes isExpanded, read back by isFlagged.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isExpandedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isExpandedIndex, value);
        }
    }

    @Override
    public void setNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                // Null is routed to setNull because the string setters take a non-null value.
                // product_category_id is nullable, so both branches succeed. getSummary reads this
                // column back.
                if (value == null) {
                    row.getTable().setNull(columnInfo.productCategoryIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.productCategoryIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productCategoryIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productCategoryIdIndex, value);
            }
        }
    }

    @Override
    public void setColor(String value) {
        // Writes prod_cat_name, read back by getSource. getColor reads external_id, which only
        // setPath fills, so setColor(x) followed by getColor() does not return x.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.prodCatNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.prodCatNameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.prodCatNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.prodCatNameIndex, value);
            }
        }
    }

    @Override
    public void setCode(String value) {
        // Writes product_id, read back by getTitle.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.productIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.productIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productIdIndex, value);
            }
        }
    }

    @Override
    public void setSubtitle(String value) {
        // Writes product_macrocat_id, read back by getUrl.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.productMacrocatIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.productMacrocatIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productMacrocatIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productMacrocatIdIndex, value);
            }
        }
    }

    @Override
    public void setDetail(String value) {
        // Writes product_name, read back by getKey.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.productNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.productNameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productNameIndex, value);
            }
        }
    }

    @Override
    public void setPath(String value) {
        // Writes external_id, read back by getColor.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.externalIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.externalIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.externalIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.externalIdIndex, value);
            }
        }
    }

    @Override
    public void setCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.isOwnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isOwnIndex, value);
        }
    }

    @Override
    public void setKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.productMacrocatNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.productMacrocatNameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productMacrocatNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productMacrocatNameIndex, value);
            }
        }
    }

    @Override
    public void setEntries(RealmList<Tag> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the list is written only when default values are accepted and
            // scene is not among the excluded fields. createOrUpdateUsingJsonObject excludes it
            // whenever the JSON carries its own scene key.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("scene")) {
                return;
            }
            // Unmanaged items are copied into the Realm before being linked
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Tag> original = value;
                value = new RealmList<Tag>();
                for (Tag item : original) {
                    // Null entries and already managed items are kept as they are; only unmanaged
                    // items are passed to copyToRealm. A null entry then reaches checkValidObject
                    // below.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths join here. A construction-time call that passed the checks above falls
        // through and writes the links directly, unlike the scalar setters, which use the table's
        // default flag during construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneIndex);
        // When the sizes match, links are overwritten slot by slot with setRow and the list keeps
        // its length. For example, 3 existing links and a new list of 3 give three setRow calls. A
        // new list of 2 against 3 existing links takes the other branch instead.
        if (value != null && value.size() == osList.size()) {
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // The cast to RealmObjectProxy relies on checkValidObject having accepted the
                // item, and the link stores that item's row index.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // For a size mismatch or a null value, the native list is emptied first. Null
            // therefore leaves scene with no links rather than keeping the old ones. Otherwise the
            // new items are appended in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public void setSize(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.facingPlanIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingPlanIndex, value);
        }
    }

    @Override
    public void setMode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.priceTypeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.priceTypeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.priceTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.priceTypeIndex, value);
            }
        }
    }

    @Override
    public void setEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.visibleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.visibleIndex, value);
        }
    }

    @Override
    public void setLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.facingFactIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingFactIndex, value);
        }
    }

    @Override
    public void setLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.visitIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.visitIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.visitIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.visitIdIndex, value);
            }
        }
    }

    @Override
    public void setWidth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.facingStockIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingStockIndex, value);
        }
    }

    @Override
    public void setItems(RealmList<Payment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("scene_groups")) {
                return;
            }
            // Unmanaged items are copied into the Realm before being linked
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Payment> original = value;
                value = new RealmList<Payment>();
                for (Payment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneGroupsIndex);
        // Example: 2 existing links and a new list of 2 give two setRow calls; a null value
        // empties scene_groups.
        if (value != null && value.size() == osList.size()) {
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public void setPriority(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.facingPriceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingPriceIndex, value);
        }
    }

    @Override
    public void setHeight(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.facingRealIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingRealIndex, value);
        }
    }

    @Override
    public void setIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.changedIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.changedIndex, value);
        }
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance; the early return keeps a later call from replacing
        // existing state. The method copies the realm, row, column info, default-value flag and
        // excluded fields from the thread-local context that the caller filled before
        // construction. The cast assumes that context holds this class's index holder.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AssortmentAchievementTmpColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Product>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Writes one object into a new row without updating existing rows and returns the row index.
     * Linked scene and scene-group items are inserted through their own proxies unless already
     * present in the shared cache.
     */
    public static long insert(Realm realm, Product object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same file path is answered with its own
        // row index, and nothing is written. A managed object from a Realm at another path is
        // copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        AssortmentAchievementTmpColumnInfo columnInfo = (AssortmentAchievementTmpColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long rowIndex = OsObject.createRow(table);
        // The object is cached before its links are written. A linked item whose own insert looks
        // this object up in the shared cache then receives this row instead of creating a second
        // one.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getVersion(), false);
        String visitIdItem = object.getLabel();
        // Null strings are skipped rather than written, so the new row's nullable column keeps its
        // initial value.
        if (visitIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, visitIdItem, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, object.getMode(), false);
        String prodCatNameItem = object.getSource();
        if (prodCatNameItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prodCatNameIndex, rowIndex, prodCatNameItem, false);
        }
        String productCategoryIdItem = object.getSummary();
        if (productCategoryIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, productCategoryIdItem, false);
        }
        String productNameItem = object.getKey();
        if (productNameItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, productNameItem, false);
        }
        String productIdItem = object.getTitle();
        if (productIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, productIdItem, false);
        }
        String externalIdItem = object.getColor();
        if (externalIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, externalIdItem, false);
        }
        String productMacrocatIdItem = object.getUrl();
        if (productMacrocatIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, productMacrocatIdItem, false);
        }
        String productMacrocatNameItem = object.getProductMacrocatName();
        if (productMacrocatNameItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, productMacrocatNameItem, false);
        }
        long objKey = rowIndex;
        // Each item is looked up in the cache first and inserted through the scene proxy only if
        // missing. An item that appears twice in the list is written once and linked twice.
        RealmList<Tag> sceneList = object.getEntryList();
        if (sceneList != null) {
            OsList osList = (new OsList(table.getUncheckedRow(objKey), columnInfo.sceneIndex));
            for (Tag scene_item : sceneList) {
                Long cacheItemIndexscene = cache.get(scene_item);
                if (cacheItemIndexscene == null) {
                    cacheItemIndexscene = AssortmentAchievementSceneRealmProxy.insert(realm, scene_item, cache);
                }
                osList.addRow(cacheItemIndexscene);
            }
        }
        // The scene_groups list follows the same cache-then-insert rule, through the scene-group
        // proxy.
        RealmList<Payment> sceneGroups2List = object.getItemList();
        if (sceneGroups2List != null) {
            OsList osList = (new OsList(table.getUncheckedRow(objKey), columnInfo.sceneGroupsIndex));
            for (Payment sceneGroups2_item : sceneGroups2List) {
                Long cacheItemIndexsceneGroups2 = cache.get(sceneGroups2_item);
                if (cacheItemIndexsceneGroups2 == null) {
                    cacheItemIndexsceneGroups2 = AssortmentAchievementSceneGroupRealmProxy.insert(realm, sceneGroups2_item, cache);
                }
                osList.addRow(cacheItemIndexsceneGroups2);
            }
        }
        // The remaining scalar columns are written after the lists. objKey holds the same value as
        // rowIndex.
        Table.nativeSetLong(tableNativePtr, columnInfo.facingPlanIndex, objKey, object.getWeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingFactIndex, objKey, object.getDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingStockIndex, objKey, object.getRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingPriceIndex, objKey, object.getScore(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingRealIndex, objKey, object.getTotal(), false);
        String priceTypeItem = object.getAuthor();
        if (priceTypeItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceTypeIndex, objKey, priceTypeItem, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.changedIndex, objKey, object.getAge(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, objKey, object.isDirty(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpandedIndex, objKey, object.isFlagged(), false);
        return objKey;
    }

    /**
     * Builds an unmanaged Product holding the values of a managed one, following links down to
     * maxDepth. The cache maps each managed source to its copy and to the shallowest depth at
     * which it was copied.
     */
    public static Product createDetachedCopy(Product realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source, or when called with a depth already past maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A source seen before at the same or a shallower depth returns its earlier copy
        // unchanged. If it is now reached at a shallower depth, that copy is reused but refilled,
        // so links cut off earlier get copied. Example with maxDepth 2: an object first copied at
        // depth 2 has null lists; reached again at depth 1, minDepth becomes 1 and its lists are
        // filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Product unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Product();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (Product) cachedObject.object;
            }
            unmanagedObject = (Product) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Each setter on the copy receives the value of the getter that addresses the same column.
        // For example, setLimit gets getVersion (id_), setColor gets getSource (prod_cat_name),
        // and setKey gets getProductMacrocatName.
        unmanagedObject.setLimit(realmObject.getVersion());
        unmanagedObject.setLabel(realmObject.getLabel());
        unmanagedObject.setCount(realmObject.getMode());
        unmanagedObject.setColor(realmObject.getSource());
        unmanagedObject.setNote(realmObject.getSummary());
        unmanagedObject.setDetail(realmObject.getKey());
        unmanagedObject.setCode(realmObject.getTitle());
        unmanagedObject.setPath(realmObject.getColor());
        unmanagedObject.setSubtitle(realmObject.getUrl());
        unmanagedObject.setKey(realmObject.getProductMacrocatName());

        // At the depth limit both lists are set to null instead of being copied. With maxDepth 0
        // only scalars are copied. With maxDepth 1, each list item is copied through its proxy at
        // depth 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.setEntries(null);
        } else {
            RealmList<Tag> managedSceneList = realmObject.getEntryList();
            RealmList<Tag> unmanagedSceneList = new RealmList<Tag>();
            // The empty list is attached to the copy before it is filled; the items are then
            // appended to that same instance.
            unmanagedObject.setEntries(unmanagedSceneList);
            int nextDepth = currentDepth + 1;
            // Items are copied in list order, and each goes through the scene proxy with the same
            // cache and the next depth.
            int size = managedSceneList.size();
            for (int i = 0; i < size; i++) {
                unmanagedSceneList.add(AssortmentAchievementSceneRealmProxy.createDetachedCopy(managedSceneList.get(i), nextDepth, maxDepth, cache));
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.setItems(null);
        } else {
            // scene_groups is handled the same way through the scene-group proxy. Since both lists
            // share one cache, an item linked from both places is copied once.
            RealmList<Payment> managedGroupList = realmObject.getItemList();
            RealmList<Payment> unmanagedGroupList = new RealmList<Payment>();
            unmanagedObject.setItems(unmanagedGroupList);
            int nextDepth = currentDepth + 1;
            int size = managedGroupList.size();
            for (int i = 0; i < size; i++) {
                unmanagedGroupList.add(AssortmentAchievementSceneGroupRealmProxy.createDetachedCopy(managedGroupList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // Scalars after the lists use the same getter-to-setter pairing. For example, setSize gets
        // getWeight (facing_plan) and setMode gets getAuthor (price_type).
        unmanagedObject.setSize(realmObject.getWeight());
        unmanagedObject.setLevel(realmObject.getDepth());
        unmanagedObject.setWidth(realmObject.getRating());
        unmanagedObject.setPriority(realmObject.getScore());
        unmanagedObject.setHeight(realmObject.getTotal());
        unmanagedObject.setMode(realmObject.getAuthor());
        unmanagedObject.setIndex(realmObject.getAge());
        unmanagedObject.setEnabled(realmObject.isDirty());
        unmanagedObject.setActive(realmObject.isFlagged());
        return unmanagedObject;
    }

    /**
     * Hands realm, row and column info to the constructor through the thread-local context, with
     * default values refused and no excluded fields. The context is cleared afterwards, so a later
     * construction on this thread does not pick up this row.
     */
    private static AssortmentAchievementTmpRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(Product.class), false, Collections.<String> emptyList());
        AssortmentAchievementTmpRealmProxy obj = new AssortmentAchievementTmpRealmProxy();
        realmObjectContext.clear();
        return obj;
    }

    /**
     * Copies an object not yet in this Realm into a new row and returns its managed proxy. The
     * update flag and import flags are handed to the nested copies.
     */
    public static Product copy2(Realm realm, AssortmentAchievementTmpColumnInfo columnInfo, Product newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this operation returns its existing proxy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }

        Table table = realm.getTable(Product.class);
        // All 19 scalar columns are staged in one builder and written together by createNewObject,
        // with null strings staged as null. The link lists are filled only after the object
        // exists, because they are edited through the new proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.addInteger(columnInfo.idIndex, Long.valueOf(newObject.getVersion()));
        builder.addString(columnInfo.visitIdIndex, newObject.getLabel());
        builder.addInteger(columnInfo.isOwnIndex, Integer.valueOf(newObject.getMode()));
        builder.addString(columnInfo.prodCatNameIndex, newObject.getSource());
        builder.addString(columnInfo.productCategoryIdIndex, newObject.getSummary());
        builder.addString(columnInfo.productNameIndex, newObject.getKey());
        builder.addString(columnInfo.productIdIndex, newObject.getTitle());
        builder.addString(columnInfo.externalIdIndex, newObject.getColor());
        builder.addString(columnInfo.productMacrocatIdIndex, newObject.getUrl());
        builder.addString(columnInfo.productMacrocatNameIndex, newObject.getProductMacrocatName());
        builder.addInteger(columnInfo.facingPlanIndex, Integer.valueOf(newObject.getWeight()));
        builder.addInteger(columnInfo.facingFactIndex, Integer.valueOf(newObject.getDepth()));
        builder.addInteger(columnInfo.facingStockIndex, Integer.valueOf(newObject.getRating()));
        builder.addInteger(columnInfo.facingPriceIndex, Integer.valueOf(newObject.getScore()));
        builder.addInteger(columnInfo.facingRealIndex, Integer.valueOf(newObject.getTotal()));
        builder.addString(columnInfo.priceTypeIndex, newObject.getAuthor());
        builder.addInteger(columnInfo.changedIndex, Integer.valueOf(newObject.getAge()));
        builder.addBoolean(columnInfo.visibleIndex, newObject.isDirty());
        builder.addBoolean(columnInfo.isExpandedIndex, newObject.isFlagged());

        // The new proxy is cached before the lists are copied. An item that refers back to this
        // source then resolves to this proxy rather than triggering another copy.
        AssortmentAchievementTmpRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        {
            RealmList<Tag> entry_item_list = newObject.getEntryList();
            if (entry_item_list != null) {
                RealmList<Tag> entry_item_realmlist = realmObject.getEntryList();
                // The new object's list is cleared before items are added, so the result holds
                // exactly the source list's items, in source order.
                entry_item_realmlist.clear();
                for (int j = 0; j < entry_item_list.size(); j++) {
                    Tag entryItem = entry_item_list.get(j);
                    Tag cacheentry = (Tag) cache.get(entryItem);
                    // Items not yet cached go through the scene proxy's copyOrUpdate with the same
                    // update flag, cache and import flags. Cached items are reused as they are.
                    if (cacheentry == null) {
                        cacheentry = AssortmentAchievementSceneRealmProxy.copyOrUpdate(realm, (AssortmentAchievementSceneRealmProxy.AssortmentAchievementSceneColumnInfo) realm.getSchema().getColumnInfo(Tag.class), entryItem, update, cache, flags);
                    }
                    entry_item_realmlist.add(cacheentry);
                }
            }
        }

        {
            RealmList<Payment> item_item_list = newObject.getItemList();
            if (item_item_list != null) {
                RealmList<Payment> item_item_realmlist = realmObject.getItemList();
                item_item_realmlist.clear();
                for (int j = 0; j < item_item_list.size(); j++) {
                    Payment itemItem = item_item_list.get(j);
                    Payment cacheitem = (Payment) cache.get(itemItem);
                    // Same rule for scene_groups items, through the scene-group proxy's
                    // copyOrUpdate.
                    if (cacheitem == null) {
                        cacheitem = AssortmentAchievementSceneGroupRealmProxy.copyOrUpdate(realm, (AssortmentAchievementSceneGroupRealmProxy.SceneGroupColumnInfo) realm.getSchema().getColumnInfo(Payment.class), itemItem, update, cache, flags);
                    }
                    item_item_realmlist.add(cacheitem);
                }
            }
        }

        return realmObject;
    }

    public static Product createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Each list key present in the JSON is passed as an excluded field. During construction,
        // setEntries and setItems then return without writing, so only the JSON's list reaches the
        // row. The capacity 2 fits the two list keys.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("scene")) {
            excludeFields.add("scene");
        }
        if (json.has("scene_groups")) {
            excludeFields.add("scene_groups");
        }
        // A new object is created on every call, with default values accepted. The update flag
        // here is used only by the nested scene and scene-group readers.
        Product obj = realm.createObjectInternal(Product.class, true, excludeFields);

        // Keys absent from the JSON leave their column at its initial value. An explicit null on a
        // required column throws IllegalArgumentException, and by then the fields handled earlier
        // have already been set on the new object.
        if (json.has("id_")) {
            if (json.isNull("id_")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
            } else {
                // getLong on Android's JSONObject also accepts a numeric string; a value that
                // cannot be read as a long throws JSONException.
                obj.setLimit((long) json.getLong("id_"));
            }
        }
        if (json.has("visit_id")) {
            if (json.isNull("visit_id")) {
                obj.setLabel(null);
            } else {
                obj.setLabel((String) json.getString("visit_id"));
            }
        }
        if (json.has("is_own")) {
            if (json.isNull("is_own")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_own' to null.");
            } else {
                // getInt coerces numbers, so a JSON value of 3.9 is stored in is_own as 3.
                obj.setCount((int) json.getInt("is_own"));
            }
        }
        if (json.has("prod_cat_name")) {
            if (json.isNull("prod_cat_name")) {
                obj.setColor(null);
            } else {
                obj.setColor((String) json.getString("prod_cat_name"));
            }
        }
        if (json.has("product_category_id")) {
            if (json.isNull("product_category_id")) {
                obj.setNote(null);
            } else {
                obj.setNote((String) json.getString("product_category_id"));
            }
        }
        if (json.has("product_name")) {
            if (json.isNull("product_name")) {
                obj.setDetail(null);
            } else {
                obj.setDetail((String) json.getString("product_name"));
            }
        }
        if (json.has("product_id")) {
            if (json.isNull("product_id")) {
                obj.setCode(null);
            } else {
                obj.setCode((String) json.getString("product_id"));
            }
        }
        if (json.has("external_id")) {
            if (json.isNull("external_id")) {
                obj.setPath(null);
            } else {
                obj.setPath((String) json.getString("external_id"));
            }
        }
        if (json.has("product_macrocat_id")) {
            if (json.isNull("product_macrocat_id")) {
                obj.setSubtitle(null);
            } else {
                obj.setSubtitle((String) json.getString("product_macrocat_id"));
            }
        }
        if (json.has("product_macrocat_name")) {
            if (json.isNull("product_macrocat_name")) {
                obj.setKey(null);
            } else {
                obj.setKey((String) json.getString("product_macrocat_name"));
            }
        }
        // A JSON null empties scene through setEntries(null). An array replaces the list's
        // contents, with each element created or updated by the scene proxy from its own JSON
        // object, in array order.
        if (json.has("scene")) {
            if (json.isNull("scene")) {
                obj.setEntries(null);
            } else {
                obj.getEntryList().clear();
                JSONArray array = json.getJSONArray("scene");
                for (int i = 0; i < array.length(); i++) {
                    Tag item = AssortmentAchievementSceneRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getEntryList().add(item);
                }
            }
        }
        // Same handling for scene_groups, with elements built by the scene-group proxy.
        if (json.has("scene_groups")) {
            if (json.isNull("scene_groups")) {
                obj.setItems(null);
            } else {
                obj.getItemList().clear();
                JSONArray array = json.getJSONArray("scene_groups");
                for (int i = 0; i < array.length(); i++) {
                    Payment item = AssortmentAchievementSceneGroupRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getItemList().add(item);
                }
            }
        }
        if (json.has("facing_plan")) {
            if (json.isNull("facing_plan")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_plan' to null.");
            } else {
                obj.setSize((int) json.getInt("facing_plan"));
            }
        }
        if (json.has("facing_fact")) {
            if (json.isNull("facing_fact")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_fact' to null.");
            } else {
                obj.setLevel((int) json.getInt("facing_fact"));
            }
        }
        if (json.has("facing_stock")) {
            if (json.isNull("facing_stock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_stock' to null.");
            } else {
                obj.setWidth((int) json.getInt("facing_stock"));
            }
        }
        if (json.has("facing_price")) {
            if (json.isNull("facing_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_price' to null.");
            } else {
                obj.setPriority((int) json.getInt("facing_price"));
            }
        }
        if (json.has("facing_real")) {
            if (json.isNull("facing_real")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_real' to null.");
            } else {
                obj.setHeight((int) json.getInt("facing_real"));
            }
        }
        if (json.has("price_type")) {
            if (json.isNull("price_type")) {
                obj.setMode(null);
            } else {
                obj.setMode((String) json.getString("price_type"));
            }
        }
        if (json.has("changed")) {
            if (json.isNull("changed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'changed' to null.");
            } else {
                obj.setIndex((int) json.getInt("changed"));
            }
        }
        if (json.has("visible")) {
            if (json.isNull("visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false" in any letter case; other
                // values throw JSONException.
                obj.setEnabled((boolean) json.getBoolean("visible"));
            }
        }
        if (json.has("isExpanded")) {
            if (json.isNull("isExpanded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isExpanded' to null.");
            } else {
                obj.setActive((boolean) json.getBoolean("isExpanded"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Product createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Values are gathered on an unmanaged Product first, and the top-level row is created only
        // at the end, after the whole JSON object has been read.
        final Product obj = new Product();
        // The reader must be positioned at the start of a JSON object. Keys may come in any order,
        // and a repeated key overwrites the value set for it earlier.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id_")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has moved past
                    // this value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
                } else {
                    obj.setLimit((long) reader.nextLong());
                }
            } else if (name.equals("visit_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLabel(null);
                } else {
                    obj.setLabel((String) reader.nextString());
                }
            } else if (name.equals("is_own")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_own' to null.");
                } else {
                    obj.setCount((int) reader.nextInt());
                }
            } else if (name.equals("prod_cat_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setColor(null);
                } else {
                    obj.setColor((String) reader.nextString());
                }
            } else if (name.equals("product_category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNote(null);
                } else {
                    obj.setNote((String) reader.nextString());
                }
            } else if (name.equals("product_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDetail(null);
                } else {
                    obj.setDetail((String) reader.nextString());
                }
            } else if (name.equals("product_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCode(null);
                } else {
                    obj.setCode((String) reader.nextString());
                }
            } else if (name.equals("external_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPath(null);
                } else {
                    obj.setPath((String) reader.nextString());
                }
            } else if (name.equals("product_macrocat_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSubtitle(null);
                } else {
                    obj.setSubtitle((String) reader.nextString());
                }
            } else if (name.equals("product_macrocat_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKey(null);
                } else {
                    obj.setKey((String) reader.nextString());
                }
            } else if (name.equals("scene")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEntries(null);
                } else {
                    // A fresh unmanaged list is attached first. Each array element is then read as
                    // one nested object by the scene proxy and appended in order.
                    obj.setEntries(new RealmList<Tag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Tag item = AssortmentAchievementSceneRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getEntryList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("scene_groups")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setItems(null);
                } else {
                    // Same sequence for scene_groups, with elements read by the scene-group proxy.
                    obj.setItems(new RealmList<Payment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Payment item = AssortmentAchievementSceneGroupRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getItemList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("facing_plan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_plan' to null.");
                } else {
                    obj.setSize((int) reader.nextInt());
                }
            } else if (name.equals("facing_fact")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_fact' to null.");
                } else {
                    obj.setLevel((int) reader.nextInt());
                }
            } else if (name.equals("facing_stock")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_stock' to null.");
                } else {
                    obj.setWidth((int) reader.nextInt());
                }
            } else if (name.equals("facing_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_price' to null.");
                } else {
                    obj.setPriority((int) reader.nextInt());
                }
            } else if (name.equals("facing_real")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_real' to null.");
                } else {
                    obj.setHeight((int) reader.nextInt());
                }
            } else if (name.equals("price_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMode(null);
                } else {
                    obj.setMode((String) reader.nextString());
                }
            } else if (name.equals("changed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'changed' to null.");
                } else {
                    obj.setIndex((int) reader.nextInt());
                }
            } else if (name.equals("visible")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
                } else {
                    obj.setEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isExpanded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isExpanded' to null.");
                } else {
                    obj.setActive((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays they
                // hold.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the gathered values, together with the list items attached above,
        // into this Realm and returns the managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Product in this Realm for the given object. Objects already managed at the
     * same path are returned as they are, objects already copied in this operation come from the
     * cache, and everything else goes through copy2.
     */
    public static Product copyOrUpdate(Realm realm, AssortmentAchievementTmpColumnInfo columnInfo, Product object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects from a Realm opened on another thread are rejected with
            // IllegalArgumentException before any path comparison.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this Realm, so it is returned
            // without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cache hit returns the proxy made earlier in this operation; otherwise copy2 copies the
        // object with the given update and import flags.
        return cachedRealmObject != null ? (Product) cachedRealmObject : copy2(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Batch form of insert. Table, native pointer and column info are fetched once, then each
     * element is written into a new row with the same column rules as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        AssortmentAchievementTmpColumnInfo columnInfo = (AssortmentAchievementTmpColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            // Elements already in the cache are skipped. This covers objects handled earlier in
            // the batch and objects reached as links of earlier ones.
            if(cache.containsKey(object)) {
                continue;
            }
            // Elements managed at the same path only record their existing row index in the cache,
            // so links to them elsewhere in the batch resolve without copying.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // Each element's values are read through AssortmentAchievementTmpRealmProxyInterface,
            // so an element that does not implement it throws ClassCastException here.
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getVersion(), false);
            String visitIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getLabel();
            if (visitIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, objKey, visitIdItem, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getMode(), false);
            String prodCatNameItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getSource();
            if (prodCatNameItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prodCatNameIndex, objKey, prodCatNameItem, false);
            }
            String productCategoryIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getSummary();
            if (productCategoryIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, objKey, productCategoryIdItem, false);
            }
            String productNameItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getKey();
            if (productNameItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, objKey, productNameItem, false);
            }
            String productIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getTitle();
            if (productIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, objKey, productIdItem, false);
            }
            String externalIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getColor();
            if (externalIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, externalIdItem, false);
            }
            String productMacrocatIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getUrl();
            if (productMacrocatIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, objKey, productMacrocatIdItem, false);
            }
            String productMacrocatNameItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getProductMacrocatName();
            if (productMacrocatNameItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, objKey, productMacrocatNameItem, false);
            }
            // As in the single insert, null lists are skipped, and each item is taken from the
            // cache or inserted through its proxy before being linked.
            RealmList<Tag> sceneList = ((AssortmentAchievementTmpRealmProxyInterface)object).getEntryList();
            if (sceneList != null) {
                OsList scenceOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneIndex);
                for (Tag scene_item : sceneList) {
                    Long cacheItemIndexscene = cache.get(scene_item);
                    if (cacheItemIndexscene == null) {
                        cacheItemIndexscene = AssortmentAchievementSceneRealmProxy.insert(realm, scene_item, cache);
                    }
                    scenceOsList.addRow(cacheItemIndexscene);
                }
            }
            RealmList<Payment> sceneGroups2List = ((AssortmentAchievementTmpRealmProxyInterface)object).getItemList();
            if (sceneGroups2List != null) {
                OsList sceneGroups2OsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneGroupsIndex);
                for (Payment sceneGroups2_item : sceneGroups2List) {
                    Long cacheItemIndexsceneGroups2 = cache.get(sceneGroups2_item);
                    if (cacheItemIndexsceneGroups2 == null) {
                        cacheItemIndexsceneGroups2 = AssortmentAchievementSceneGroupRealmProxy.insert(realm, sceneGroups2_item, cache);
                    }
                    sceneGroups2OsList.addRow(cacheItemIndexsceneGroups2);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.facingPlanIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getWeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.facingFactIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getDepth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.facingStockIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.facingPriceIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getScore(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.facingRealIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getTotal(), false);
            String priceTypeItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getAuthor();
            if (priceTypeItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceTypeIndex, objKey, priceTypeItem, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.changedIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getAge(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).isDirty(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpandedIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).isFlagged(), false);
        }
    }

    /**
     * Like insert, but null strings are written as explicit nulls, and the link lists are
     * reconciled with setRow when sizes match. Linked items go through the other proxies'
     * insertOrUpdate. A new row is created for each object not already managed at the same path.
     */
    public static long insertOrUpdate(Realm realm, Product object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        AssortmentAchievementTmpColumnInfo columnInfo = (AssortmentAchievementTmpColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getVersion(), false);
        String visitIdItem = object.getLabel();
        if (visitIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, visitIdItem, false);
        } else {
            // Unlike insert, a null string is written as null rather than skipped, so the column
            // ends up null either way.
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, object.getMode(), false);
        String prodCatNameItem = object.getSource();
        if (prodCatNameItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prodCatNameIndex, rowIndex, prodCatNameItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prodCatNameIndex, rowIndex, false);
        }
        String productCategoryIdItem = object.getSummary();
        if (productCategoryIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, productCategoryIdItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, false);
        }
        String productNameItem = object.getKey();
        if (productNameItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, productNameItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
        }
        String productIdItem = object.getTitle();
        if (productIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, productIdItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }
        String externalIdItem = object.getColor();
        if (externalIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, externalIdItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, rowIndex, false);
        }
        String productMacrocatIdItem = object.getUrl();
        if (productMacrocatIdItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, productMacrocatIdItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, false);
        }
        String productMacrocatNameItem = object.getProductMacrocatName();
        if (productMacrocatNameItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, productMacrocatNameItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, false);
        }
        long objKey = rowIndex;
        // The native list is compared with the incoming one. Equal sizes overwrite slot by slot;
        // otherwise the list is emptied and refilled. For example, a null list leaves scene empty,
        // and a list of 3 items yields 3 links in the same order.
        OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneIndex);
        RealmList<Tag> sceneList = object.getEntryList();
        if (sceneList != null && sceneList.size() == osList.size()) {
            int objects = sceneList.size();
            for (int i = 0; i < objects; i++) {
                Tag tag = sceneList.get(i);
                Long cacheItemIndexScene = cache.get(tag);
                if (cacheItemIndexScene == null) {
                    cacheItemIndexScene = AssortmentAchievementSceneRealmProxy.insertOrUpdate(realm, tag, cache);
                }
                osList.setRow(i, cacheItemIndexScene);
            }
        } else {
            osList.removeAll();
            if (sceneList != null) {
                for (Tag tag : sceneList) {
                    Long cacheItemIndexScene = cache.get(tag);
                    if (cacheItemIndexScene == null) {
                        cacheItemIndexScene = AssortmentAchievementSceneRealmProxy.insertOrUpdate(realm, tag, cache);
                    }
                    osList.addRow(cacheItemIndexScene);
                }
            }
        }
        // Same reconciliation for scene_groups, with items written through the scene-group proxy's
        // insertOrUpdate unless already cached.
        OsList osList1 = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneGroupsIndex);
        RealmList<Payment> sceneGroups2List = object.getItemList();
        if (sceneGroups2List != null && sceneGroups2List.size() == osList1.size()) {
            int objects = sceneGroups2List.size();
            for (int i = 0; i < objects; i++) {
                Payment group = sceneGroups2List.get(i);
                Long cacheItemIndexGroup = cache.get(group);
                if (cacheItemIndexGroup == null) {
                    cacheItemIndexGroup = AssortmentAchievementSceneGroupRealmProxy.insertOrUpdate(realm, group, cache);
                }
                osList1.setRow(i, cacheItemIndexGroup);
            }
        } else {
            osList1.removeAll();
            if (sceneGroups2List != null) {
                for (Payment group : sceneGroups2List) {
                    Long cacheItemIndexGroups = cache.get(group);
                    if (cacheItemIndexGroups == null) {
                        cacheItemIndexGroups = AssortmentAchievementSceneGroupRealmProxy.insertOrUpdate(realm, group, cache);
                    }
                    osList1.addRow(cacheItemIndexGroups);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.facingPlanIndex, objKey, object.getWeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingFactIndex, objKey, object.getDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingStockIndex, objKey, object.getRating(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingPriceIndex, objKey, object.getScore(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingRealIndex, objKey, object.getTotal(), false);
        String priceTypeItem = object.getAuthor();
        if (priceTypeItem != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceTypeIndex, objKey, priceTypeItem, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceTypeIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.changedIndex, objKey, object.getAge(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, objKey, object.isDirty(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpandedIndex, objKey, object.isFlagged(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Table handles are fetched once, and each element not in the
     * cache gets a new row, with nulls written explicitly and lists reconciled as in the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        AssortmentAchievementTmpColumnInfo columnInfo = (AssortmentAchievementTmpColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            // Elements already in the cache are skipped; elements managed at the same path only
            // record their row index.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getVersion(), false);
            String visitIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getLabel();
            if (visitIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, objKey, visitIdItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getMode(), false);
            String prodCatNameItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getSource();
            if (prodCatNameItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prodCatNameIndex, objKey, prodCatNameItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.prodCatNameIndex, objKey, false);
            }
            String productCategoryIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getSummary();
            if (productCategoryIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, objKey, productCategoryIdItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryIdIndex, objKey, false);
            }
            String productNameItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getKey();
            if (productNameItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, objKey, productNameItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, objKey, false);
            }
            String productIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getTitle();
            if (productIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, objKey, productIdItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, objKey, false);
            }
            String externalIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getColor();
            if (externalIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, externalIdItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, objKey, false);
            }
            String productMacrocatIdItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getUrl();
            if (productMacrocatIdItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, objKey, productMacrocatIdItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatIdIndex, objKey, false);
            }
            String productMacrocatNameItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getProductMacrocatName();
            if (productMacrocatNameItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, objKey, productMacrocatNameItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatNameIndex, objKey, false);
            }
            // The scene list of the new row is reconciled against the element's list; items
            // missing from the cache go through the scene proxy's insertOrUpdate.
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneIndex);
            RealmList<Tag> sceneList = ((AssortmentAchievementTmpRealmProxyInterface)object).getEntryList();
            if (sceneList != null && sceneList.size() == osList.size()) {
                int objects1 = sceneList.size();
                for (int i = 0; i < objects1; i++) {
                    Tag tag = sceneList.get(i);
                    Long cacheItemIndexScene = cache.get(tag);
                    if (cacheItemIndexScene == null) {
                        cacheItemIndexScene = AssortmentAchievementSceneRealmProxy.insertOrUpdate(realm, tag, cache);
                    }
                    osList.setRow(i, cacheItemIndexScene);
                }
            } else {
                osList.removeAll();
                if (sceneList != null) {
                    for (Tag tag : sceneList) {
                        Long cacheItemIndexScene = cache.get(tag);
                        if (cacheItemIndexScene == null) {
                            cacheItemIndexScene = AssortmentAchievementSceneRealmProxy.insertOrUpdate(realm, tag, cache);
                        }
                        osList.addRow(cacheItemIndexScene);
                    }
                }
            }
            // scene_groups is reconciled the same way, through the scene-group proxy.
            OsList osList1 = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneGroupsIndex);
            RealmList<Payment> groups = ((AssortmentAchievementTmpRealmProxyInterface)object).getItemList();
            if (groups != null && groups.size() == osList1.size()) {
                int objects2 = groups.size();
                for (int i = 0; i < objects2; i++) {
                    Payment group = groups.get(i);
                    Long cacheItemIndexGorup = cache.get(group);
                    if (cacheItemIndexGorup == null) {
                        cacheItemIndexGorup = AssortmentAchievementSceneGroupRealmProxy.insertOrUpdate(realm, group, cache);
                    }
                    osList1.setRow(i, cacheItemIndexGorup);
                }
            } else {
                osList1.removeAll();
                if (groups != null) {
                    for (Payment group : groups) {
                        Long cacheItemIndexGorups = cache.get(group);
                        if (cacheItemIndexGorups == null) {
                            cacheItemIndexGorups = AssortmentAchievementSceneGroupRealmProxy.insertOrUpdate(realm, group, cache);
                        }
                        osList1.addRow(cacheItemIndexGorups);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.facingPlanIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getWeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.facingFactIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getDepth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.facingStockIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getRating(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.facingPriceIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getScore(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.facingRealIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getTotal(), false);
            String priceTypeItem = ((AssortmentAchievementTmpRealmProxyInterface)object).getAuthor();
            if (priceTypeItem != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceTypeIndex, objKey, priceTypeItem, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceTypeIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.changedIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).getAge(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).isDirty(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExpandedIndex, objKey, ((AssortmentAchievementTmpRealmProxyInterface)object).isFlagged(), false);
        }
    }

    @Override
    public String toString() {
        // The validity check comes first because every getter below would throw on a deleted or
        // closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output names columns, not methods, and shows each list only as its size. A row with
        // id_ 5 and a null visit_id starts as: AssortmentAchievementTmp =
        // proxy[{id_:5},{visit_id:null},...
        StringBuilder stringBuilder = new StringBuilder("AssortmentAchievementTmp = proxy[");
        stringBuilder.append("{id_:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visit_id:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_own:");
        stringBuilder.append(getMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prod_cat_name:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_category_id:");
        stringBuilder.append(getSummary() != null ? getSummary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_name:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_id:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{external_id:");
        stringBuilder.append(getColor() != null ? getColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_macrocat_id:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_macrocat_name:");
        stringBuilder.append(getProductMacrocatName() != null ? getProductMacrocatName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scene:");
        stringBuilder.append("RealmList<AssortmentAchievementScene>[").append(getEntryList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scene_groups:");
        stringBuilder.append("RealmList<AssortmentAchievementSceneGroups>[").append(getItemList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_plan:");
        stringBuilder.append(getWeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_fact:");
        stringBuilder.append(getDepth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_stock:");
        stringBuilder.append(getRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_price:");
        stringBuilder.append(getScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_real:");
        stringBuilder.append(getTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_type:");
        stringBuilder.append(getAuthor() != null ? getAuthor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changed:");
        stringBuilder.append(getAge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visible:");
        stringBuilder.append(isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isExpanded:");
        stringBuilder.append(isFlagged());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash depends only on the Realm path, table name and row index, not on column values.
        // Two proxies for the same row therefore hash alike, and editing columns does not change
        // the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR with its upper half. For row index 5,
        // that contributes 5 to the sum.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they have exactly this class, the same Realm path, the same
        // table name and the same row index. Column values are not compared, so this matches
        // hashCode.
        if (this == o) return true;
        if (o == null || AssortmentAchievementTmpRealmProxy.class != o.getClass()) return false;

        AssortmentAchievementTmpRealmProxy aProxy = (AssortmentAchievementTmpRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProxy.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aProxy.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
