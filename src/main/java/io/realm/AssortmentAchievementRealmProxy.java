/*
 * Backs the Order model with one row of the Realm table named AssortmentAchievement, binding each
 * accessor to a column index that is looked up by name when the schema loads. The nested
 * ColumnInfo subclass holds those indexes. newProxyInstance passes a row and that info to the
 * constructor through a shared object context, which realm$injectObjectContext reads. The static
 * helpers move data in from JSON objects, JSON streams and unmanaged Order instances (copy,
 * insert, insertOrUpdate), and back out through createDetachedCopy. The copy, insert and detach
 * helpers pass an identity cache down to the nested Tag and Payment proxies so that an object
 * reached twice is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Extends Order so that a managed result can be returned wherever an Order is expected. It
 * implements ModelRealmInterface so the static helpers can reach the same accessors, through one
 * cast, on both managed proxies and plain Order objects.
 */
public class AssortmentAchievementRealmProxy extends com.eldatia.lib.model2.Order
    implements RealmObjectProxy, ModelRealmInterface {

    /**
     * Holds the column index of each of the 19 persisted properties, so an accessor never looks a
     * column up by name on each call. Instances come from the schema, through
     * context.getColumnInfo or realm.getSchema().getColumnInfo.
     */
    static final class AssortmentAchievementColumnInfo extends ColumnInfo {
        /**
         * Index of the INTEGER column id_, read by getTimestamp and written by setId.
         */
        long idIndex;
        /**
         * Index of the nullable STRING column visit_id, read by getName and written by setName.
         */
        long visitIdIndex;
        /**
         * Index of the INTEGER column is_own, read by getCount and written by setCount.
         */
        long isOwnIndex;
        /**
         * Index of prod_cat_name. getPhone reads it and setUrl writes it. The string columns below
         * also pair a getter and a setter whose names differ, so always go by the index, not the
         * accessor name.
         */
        long prodCatNameIndex;
        /**
         * Index of product_category_id, read by getTitle and written by setNote.
         */
        long productCategoryIdIndex;
        /**
         * Index of product_name, read by getCategory and written by setTitle.
         */
        long productNameIndex;
        /**
         * Index of product_id, read by getCode and written by setLabel.
         */
        long productIdIndex;
        /**
         * Index of external_id, read by getUrl and written by setDescription.
         */
        long externalIdIndex;
        /**
         * Index of product_macrocat_id, read by getDescription and written by setCode.
         */
        long productMacrocatIdIndex;
        /**
         * Index of product_macrocat_name, read by getEmail and written by setCategory.
         */
        long productMacrocatNameIndex;
        /**
         * Index of the scene link list of Tag objects, used by getEntries and setEntries.
         */
        long sceneIndex;
        /**
         * Index of the scene_groups link list of Payment objects, used by getItems and setItems.
         */
        long sceneGroupsIndex;
        /**
         * Index of facing_plan, read by getOrder and written by setScore.
         */
        long facingPlanIndex;
        /**
         * Index of facing_fact, read by getTotal and written by setRank.
         */
        long facingFactIndex;
        /**
         * Index of facing_stock, read by getWidth and written by setPriority.
         */
        long facingStockIndex;
        /**
         * Index of facing_price, read by getHeight and written by setLevel.
         */
        long facingPriceIndex;
        /**
         * Index of facing_real, read by getAge and written by setStatus.
         */
        long facingRealIndex;
        /**
         * Index of the nullable price_type column, read by getAddress and written by setKey.
         */
        long priceTypeIndex;
        /**
         * Index of changed, read by getSize and written by setWeight.
         */
        long changedIndex;
        /**
         * Highest column index of the object schema. copy passes it to OsObjectBuilder together
         * with the target table when it builds a new row.
         */
        long maxColumnIndex;

        /**
         * Resolves every index from the schema entry named AssortmentAchievement. The 19 passed to
         * super equals both the number of addColumnDetails calls and the property count declared
         * in createExpectedObjectSchemaInfo, so all three must change together. Each call passes
         * the same name twice, once as the Java-side name and once as the stored name, because
         * this mapping keeps them identical.
         */
        AssortmentAchievementColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssortmentAchievement");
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
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class receives the mutability flag,
         * then copy(src, this) fills the index fields, which exist only in this subclass.
         */
        AssortmentAchievementColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        /**
         * Returns a new ColumnInfo holding the same indexes, mutable or immutable as requested.
         */
        protected final ColumnInfo copy(boolean mutable) {
            return new AssortmentAchievementColumnInfo(this, mutable);
        }

        /**
         * Copies every index field, maxColumnIndex included. A column added to this class must be
         * copied here too; otherwise a copy keeps that field at its default of zero, which points
         * at the first column.
         */
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            AssortmentAchievementColumnInfo src = (AssortmentAchievementColumnInfo) rawSrc;
            AssortmentAchievementColumnInfo dst = (AssortmentAchievementColumnInfo) rawDst;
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
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Column indexes for this proxy's row, taken from the object context in
     * realm$injectObjectContext. Every accessor goes through it.
     */
    private AssortmentAchievementColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the default-value flag and the excluded field names. It
     * stays null until realm$injectObjectContext fills it.
     */
    private ProxyState<com.eldatia.lib.model2.Order> proxyState;
    /**
     * RealmList over the scene_groups link list. getItems builds it on first use and returns the
     * same instance afterwards.
     */
    private RealmList<com.eldatia.lib.model2.Payment> sceneGroups;
    /**
     * RealmList over the scene link list of Tag objects. getEntries builds it on first use and
     * caches it here.
     */
    private RealmList<com.eldatia.lib.model2.Tag> scene;
    /**
     * Expected schema, built once during class initialisation and handed out by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The proxyState field has no initializer, so it must already hold a ProxyState when this body
     * runs, filled by realm$injectObjectContext from the context that newProxyInstance prepares.
     * Otherwise this line throws NullPointerException. Once construction is marked finished, the
     * setters stop taking their under-construction branch.
     */
    AssortmentAchievementRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * The null check on proxyState makes this run at most once per instance. It copies the Realm,
     * row, default-value flag and excluded fields from the object context, so the context must be
     * set when it runs and construction must not yet be finished.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the values newProxyInstance stored with objectContext.set just before it called
        // the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AssortmentAchievementColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.eldatia.lib.model2.Order>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads id_. checkIfValid runs before the read so an unusable Realm instance is rejected
     * before the row is touched; every getter in this class starts this way. The (long) cast does
     * not change the value.
     */
    @Override
    @SuppressWarnings("cast")
    public long getTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes id_. While the proxy is under construction, the write is dropped unless the context
     * accepts default values; an accepted write goes through the table with a trailing true that
     * marks it as a default. After construction, the Realm is validated and the row is written
     * directly. Every scalar setter in this class follows this two-branch pattern.
     */
    @Override
    public void setId(long value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag. Values assigned while an existing row
            // is being wrapped are therefore discarded instead of overwriting what is already
            // stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Reads visit_id. The column is nullable, so the result may be null.
     */
    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
    }

    /**
     * Writes visit_id. A null value is stored with setNull, not as a string write, in both
     * branches, matching the nullable declaration in the schema.
     */
    @Override
    public void setName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.visitIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.visitIdIndex, row.getIndex(), value, true);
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

    /**
     * Reads is_own. The stored value is 64-bit and the (int) cast keeps only its low 32 bits, so a
     * stored 4294967297 reads back as 1. Every int getter in this class narrows the same way.
     */
    @Override
    @SuppressWarnings("cast")
    public int getCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isOwnIndex);
    }

    /**
     * Writes is_own. The int widens to long without loss, so anything written here reads back
     * unchanged through getCount.
     */
    @Override
    public void setCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isOwnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isOwnIndex, value);
        }
    }

    /**
     * Reads prod_cat_name, the column setUrl writes. getUrl reads external_id instead.
     */
    @Override
    public String getPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prodCatNameIndex);
    }

    /**
     * Writes prod_cat_name, with null stored as a column null. Read the value back with getPhone.
     */
    @Override
    public void setUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prodCatNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prodCatNameIndex, row.getIndex(), value, true);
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

    /**
     * Reads product_name, the column setTitle writes.
     */
    @Override
    public String getCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameIndex);
    }

    /**
     * Writes product_name. getTitle reads a different column, product_category_id, so use
     * getCategory to read this value back.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productNameIndex, row.getIndex(), value, true);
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

    /**
     * Reads product_id, the column setLabel writes.
     */
    @Override
    public String getCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productIdIndex);
    }

    /**
     * Writes product_id. Read it back with getCode.
     */
    @Override
    public void setLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productIdIndex, row.getIndex(), value, true);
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

    /**
     * Reads external_id, the column setDescription writes.
     */
    @Override
    public String getUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externalIdIndex);
    }

    /**
     * Writes external_id. getDescription reads product_macrocat_id instead, so use getUrl to read
     * this value back.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.externalIdIndex, row.getIndex(), value, true);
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

    /**
     * Reads product_macrocat_id, the column setCode writes.
     */
    @Override
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productMacrocatIdIndex);
    }

    /**
     * Writes product_macrocat_id. getCode reads product_id instead, so use getDescription to read
     * this value back.
     */
    @Override
    public void setCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productMacrocatIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productMacrocatIdIndex, row.getIndex(), value, true);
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

    /**
     * Reads product_macrocat_name, the column setCategory writes.
     */
    @Override
    public String getEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productMacrocatNameIndex);
    }

    /**
     * Writes product_macrocat_name. getCategory reads product_name instead, so use getEmail to
     * read this value back.
     */
    @Override
    public void setCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productMacrocatNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productMacrocatNameIndex, row.getIndex(), value, true);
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

    /**
     * Returns a live RealmList over the scene links. The first call wraps the row's OsList and
     * stores it in the scene field, so every later call returns that same instance. The Realm is
     * validated before the cache check, so a cached list is not handed out from an invalid Realm
     * either.
     */
    @Override
    public RealmList<com.eldatia.lib.model2.Tag> getEntries() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (scene != null) {
            return scene;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneIndex);
            scene = new RealmList<com.eldatia.lib.model2.Tag>(com.eldatia.lib.model2.Tag.class, osList, proxyState.getRealm$realm());
            return scene;
        }
    }

    /**
     * Replaces the scene links with value. During construction, the call does nothing when default
     * values are refused or when scene is an excluded field; the JSON importer excludes it so a
     * value assigned during construction never reaches the row ahead of the JSON array. Outside
     * construction, every item must already be a managed proxy, because each one is cast to
     * RealmObjectProxy below.
     */
    @Override
    public void setEntries(RealmList<com.eldatia.lib.model2.Tag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("scene")) {
                return;
            }
            // Only unmanaged lists are rebuilt. Null entries and Tags that are already managed are
            // kept as they are; each unmanaged Tag is replaced by the managed copy from
            // copyToRealm, and the original order is preserved.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.eldatia.lib.model2.Tag> original = value;
                // value now refers to a new list, and the caller's list is only iterated, so the
                // unmanaged list that was passed in is not modified.
                value = new RealmList<com.eldatia.lib.model2.Tag>();
                for (com.eldatia.lib.model2.Tag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneIndex);
        // objects is 0 for null and chooses between updating in place and rebuilding. Example:
        // with 3 stored links and 3 new items, setRow rewrites positions 0, 1 and 2; with 3 stored
        // links and 2 new items, the list is cleared and 2 rows are added.
        int objects = (value != null) ? value.size() : 0;
        if (value != null && objects == osList.size()) {
            //the same size, so just anyway update links
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.eldatia.lib.model2.Tag linkedObject = value.get(i);
                // If checkValidObject throws, the positions before i have already been rewritten;
                // nothing here restores them.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            //the size is different, so clear existing links and populate
            osList.removeAll();
            // A null value leaves the link list empty. Null and an empty list therefore end in the
            // same stored state.
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.eldatia.lib.model2.Tag linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended in the order of value, so the stored list matches its order
                // exactly.
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as getEntries, here for the scene_groups list of Payment links, kept in
     * the sceneGroups field.
     */
    @Override
    public RealmList<com.eldatia.lib.model2.Payment> getItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sceneGroups != null) {
            return sceneGroups;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneGroupsIndex);
            sceneGroups = new RealmList<com.eldatia.lib.model2.Payment>(com.eldatia.lib.model2.Payment.class, osList, proxyState.getRealm$realm());
            return sceneGroups;
        }
    }

    /**
     * Mirror of setEntries for scene_groups and Payment items, with the same construction-time
     * checks, the same copying of unmanaged items and the same choice between in-place and rebuilt
     * lists.
     */
    @Override
    public void setItems(RealmList<com.eldatia.lib.model2.Payment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This string must match the key createOrUpdateUsingJsonObject adds to its exclude
            // list; otherwise a construction-time value would be written before the JSON array.
            if (proxyState.getExcludeFields$realm().contains("scene_groups")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.eldatia.lib.model2.Payment> original = value;
                value = new RealmList<com.eldatia.lib.model2.Payment>();
                for (com.eldatia.lib.model2.Payment item : original) {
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
        int objects = (value != null) ? value.size() : 0;
        // Example: 0 stored links and 0 new items take this branch and loop zero times; 2 stored
        // links and a null value go to removeAll and end empty.
        if (value != null && objects == osList.size()) {
            //the same size, so just anyway update links
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.eldatia.lib.model2.Payment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            //the size is different, so clear existing links and populate
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.eldatia.lib.model2.Payment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads facing_plan, narrowed to int, the column setScore writes.
     */
    @Override
    @SuppressWarnings("cast")
    public int getOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingPlanIndex);
    }

    /**
     * Writes facing_plan. Read it back with getOrder.
     */
    @Override
    public void setScore(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.facingPlanIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingPlanIndex, value);
        }
    }

    /**
     * Reads facing_fact, the column setRank writes.
     */
    @Override
    @SuppressWarnings("cast")
    public int getTotal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingFactIndex);
    }

    /**
     * Writes facing_fact. Read it back with getTotal.
     */
    @Override
    public void setRank(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.facingFactIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingFactIndex, value);
        }
    }

    /**
     * Reads facing_stock, the column setPriority writes.
     */
    @Override
    @SuppressWarnings("cast")
    public int getWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingStockIndex);
    }

    /**
     * Writes facing_stock. Read it back with getWidth.
     */
    @Override
    public void setPriority(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.facingStockIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingStockIndex, value);
        }
    }

    /**
     * Reads facing_price, the column setLevel writes.
     */
    @Override
    @SuppressWarnings("cast")
    public int getHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingPriceIndex);
    }

    /**
     * Writes facing_price. Read it back with getHeight.
     */
    @Override
    public void setLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.facingPriceIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingPriceIndex, value);
        }
    }

    /**
     * Reads facing_real, the column setStatus writes.
     */
    @Override
    @SuppressWarnings("cast")
    public int getAge() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingRealIndex);
    }

    /**
     * Writes facing_real. Read it back with getAge.
     */
    @Override
    public void setStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.facingRealIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingRealIndex, value);
        }
    }

    /**
     * Reads the nullable price_type column, the one setKey writes.
     */
    @Override
    public String getAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceTypeIndex);
    }

    /**
     * Writes price_type, with null stored as a column null. Read it back with getAddress.
     */
    @Override
    public void setKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.priceTypeIndex, row.getIndex(), value, true);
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

    /**
     * Reads changed, narrowed to int, the column setWeight writes.
     */
    @Override
    @SuppressWarnings("cast")
    public int getSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.changedIndex);
    }

    /**
     * Writes changed. Read it back with getSize.
     */
    @Override
    public void setWeight(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.changedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.changedIndex, value);
        }
    }

    /**
     * Reads product_category_id, the column setNote writes; setTitle writes product_name instead.
     */
    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productCategoryIdIndex);
    }

    /**
     * Writes product_category_id, with null stored as a column null. Read it back with getTitle.
     */
    @Override
    public void setNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productCategoryIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productCategoryIdIndex, row.getIndex(), value, true);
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

    /**
     * Declares the table this proxy expects: 19 persisted properties in the order given and no
     * computed ones. The three booleans of addPersistedProperty are primary key, indexed and
     * required. No column is a key or indexed, every INTEGER column is required and every STRING
     * column is nullable, which is why the JSON readers throw on a null integer but accept a null
     * string. The two list properties link to the classes named AssortmentAchievementScene and
     * AssortmentAchievementSceneGroups.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AssortmentAchievement", 19, 0);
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
        builder.addPersistedLinkProperty("scene", RealmFieldType.LIST, "AssortmentAchievementScene");
        builder.addPersistedLinkProperty("scene_groups", RealmFieldType.LIST, "AssortmentAchievementSceneGroups");
        builder.addPersistedProperty("facing_plan", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing_fact", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing_stock", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing_price", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing_real", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("price_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("changed", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built during class initialisation instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Resolves the column indexes against a live schema, which must contain an
     * AssortmentAchievement entry with every column named in the ColumnInfo constructor.
     */
    public static AssortmentAchievementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssortmentAchievementColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed Order and fills it from a JSON object one key at a time. An absent key
     * leaves that field as created, and unknown keys are ignored. No primary key is declared, so
     * no existing row is looked up here, and update only reaches the nested Tag and Payment
     * imports. A null in an integer key throws IllegalArgumentException after the row and any
     * earlier fields have already been written.
     */
    @SuppressWarnings("cast")
    public static com.eldatia.lib.model2.Order createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A list key present in the JSON becomes an excluded field, so setEntries and setItems
        // ignore any value assigned while the object is built and only the JSON array decides the
        // list. A capacity of 2 fits both keys.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("scene")) {
            excludeFields.add("scene");
        }
        if (json.has("scene_groups")) {
            excludeFields.add("scene_groups");
        }
        // The true argument lets construction-time setter calls through to the row, apart from the
        // excluded list fields.
        com.eldatia.lib.model2.Order obj = realm.createObjectInternal(com.eldatia.lib.model2.Order.class, true, excludeFields);

        // id_ is stored with setId. A JSON null throws because the column is required.
        if (json.has("id_")) {
            if (json.isNull("id_")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
            } else {
                ((ModelRealmInterface) obj).setId((long) json.getLong("id_"));
            }
        }
        // visit_id accepts null, which is stored through setName(null).
        if (json.has("visit_id")) {
            if (json.isNull("visit_id")) {
                ((ModelRealmInterface) obj).setName(null);
            } else {
                ((ModelRealmInterface) obj).setName((String) json.getString("visit_id"));
            }
        }
        // is_own is read with getInt and stored with setCount; a null throws.
        if (json.has("is_own")) {
            if (json.isNull("is_own")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_own' to null.");
            } else {
                ((ModelRealmInterface) obj).setCount((int) json.getInt("is_own"));
            }
        }
        // prod_cat_name is stored with setUrl, the setter bound to that column.
        if (json.has("prod_cat_name")) {
            if (json.isNull("prod_cat_name")) {
                ((ModelRealmInterface) obj).setUrl(null);
            } else {
                ((ModelRealmInterface) obj).setUrl((String) json.getString("prod_cat_name"));
            }
        }
        // product_category_id is stored with setNote.
        if (json.has("product_category_id")) {
            if (json.isNull("product_category_id")) {
                ((ModelRealmInterface) obj).setNote(null);
            } else {
                ((ModelRealmInterface) obj).setNote((String) json.getString("product_category_id"));
            }
        }
        // product_name is stored with setTitle.
        if (json.has("product_name")) {
            if (json.isNull("product_name")) {
                ((ModelRealmInterface) obj).setTitle(null);
            } else {
                ((ModelRealmInterface) obj).setTitle((String) json.getString("product_name"));
            }
        }
        // product_id is stored with setLabel.
        if (json.has("product_id")) {
            if (json.isNull("product_id")) {
                ((ModelRealmInterface) obj).setLabel(null);
            } else {
                ((ModelRealmInterface) obj).setLabel((String) json.getString("product_id"));
            }
        }
        // external_id is stored with setDescription.
        if (json.has("external_id")) {
            if (json.isNull("external_id")) {
                ((ModelRealmInterface) obj).setDescription(null);
            } else {
                ((ModelRealmInterface) obj).setDescription((String) json.getString("external_id"));
            }
        }
        // product_macrocat_id is stored with setCode.
        if (json.has("product_macrocat_id")) {
            if (json.isNull("product_macrocat_id")) {
                ((ModelRealmInterface) obj).setCode(null);
            } else {
                ((ModelRealmInterface) obj).setCode((String) json.getString("product_macrocat_id"));
            }
        }
        // product_macrocat_name is stored with setCategory.
        if (json.has("product_macrocat_name")) {
            if (json.isNull("product_macrocat_name")) {
                ((ModelRealmInterface) obj).setCategory(null);
            } else {
                ((ModelRealmInterface) obj).setCategory((String) json.getString("product_macrocat_name"));
            }
        }
        // A null scene value empties the links through setEntries(null). An array first clears the
        // current list, then appends one nested import result per element, in array order.
        // Example: an array of two objects leaves exactly two Tags in the list, whatever it held
        // before.
        if (json.has("scene")) {
            if (json.isNull("scene")) {
                ((ModelRealmInterface) obj).setEntries(null);
            } else {
                ((ModelRealmInterface) obj).getEntries().clear();
                // getJSONArray and getJSONObject throw JSONException when the value is not an
                // array or an element is not an object; elements added before that point stay in
                // the list.
                JSONArray array = json.getJSONArray("scene");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.eldatia.lib.model2.Tag tag = AssortmentAchievementSceneRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ModelRealmInterface) obj).getEntries().add(tag);
                }
            }
        }
        // Same handling for scene_groups, with each element imported as a Payment by
        // SceneGroupRealmProxy.
        if (json.has("scene_groups")) {
            if (json.isNull("scene_groups")) {
                ((ModelRealmInterface) obj).setItems(null);
            } else {
                ((ModelRealmInterface) obj).getItems().clear();
                JSONArray array = json.getJSONArray("scene_groups");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.eldatia.lib.model2.Payment payment = SceneGroupRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((ModelRealmInterface) obj).getItems().add(payment);
                }
            }
        }
        // facing_plan is stored with setScore; a null throws because the column is required.
        if (json.has("facing_plan")) {
            if (json.isNull("facing_plan")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_plan' to null.");
            } else {
                ((ModelRealmInterface) obj).setScore((int) json.getInt("facing_plan"));
            }
        }
        // facing_fact is stored with setRank; a null throws.
        if (json.has("facing_fact")) {
            if (json.isNull("facing_fact")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_fact' to null.");
            } else {
                ((ModelRealmInterface) obj).setRank((int) json.getInt("facing_fact"));
            }
        }
        // facing_stock is stored with setPriority; a null throws.
        if (json.has("facing_stock")) {
            if (json.isNull("facing_stock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_stock' to null.");
            } else {
                ((ModelRealmInterface) obj).setPriority((int) json.getInt("facing_stock"));
            }
        }
        // facing_price is stored with setLevel; a null throws.
        if (json.has("facing_price")) {
            if (json.isNull("facing_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_price' to null.");
            } else {
                ((ModelRealmInterface) obj).setLevel((int) json.getInt("facing_price"));
            }
        }
        // facing_real is stored with setStatus; a null throws.
        if (json.has("facing_real")) {
            if (json.isNull("facing_real")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_real' to null.");
            } else {
                ((ModelRealmInterface) obj).setStatus((int) json.getInt("facing_real"));
            }
        }
        // price_type accepts null and is stored with setKey.
        if (json.has("price_type")) {
            if (json.isNull("price_type")) {
                ((ModelRealmInterface) obj).setKey(null);
            } else {
                ((ModelRealmInterface) obj).setKey((String) json.getString("price_type"));
            }
        }
        // changed is stored with setWeight; a null throws.
        if (json.has("changed")) {
            if (json.isNull("changed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'changed' to null.");
            } else {
                ((ModelRealmInterface) obj).setWeight((int) json.getInt("changed"));
            }
        }
        // Returns the object obtained from createObjectInternal at the start. The setters above
        // were called on that object, so its row already holds every value read from the JSON.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain Order and only then copies it into the
     * Realm, so this object reaches the Realm only once the whole object has been parsed. Unknown
     * keys are skipped. A null for a required integer key consumes the null token and throws
     * before copyToRealm, so this Order is not written.
     */
    @SuppressWarnings("cast")
    public static com.eldatia.lib.model2.Order createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Order, so the calls below go to Order's own accessors, not to this
        // proxy's row-backed ones.
        com.eldatia.lib.model2.Order obj = new com.eldatia.lib.model2.Order();
        // The reader must be positioned at the start of an object; beginObject here and endObject
        // below consume its braces.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id_")) {
                // peek checks for a JSON null without consuming it. The null is skipped before the
                // throw so the token is consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
                } else {
                    ((ModelRealmInterface) obj).setId((long) reader.nextLong());
                }
            } else if (name.equals("visit_id")) {
                // A JSON null is consumed with skipValue and stored as null; any other value is
                // read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setName(null);
                } else {
                    ((ModelRealmInterface) obj).setName((String) reader.nextString());
                }
            } else if (name.equals("is_own")) {
                // is_own is required, so a null throws; otherwise nextInt supplies setCount.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_own' to null.");
                } else {
                    ((ModelRealmInterface) obj).setCount((int) reader.nextInt());
                }
            } else if (name.equals("prod_cat_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setUrl(null);
                } else {
                    ((ModelRealmInterface) obj).setUrl((String) reader.nextString());
                }
            } else if (name.equals("product_category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setNote(null);
                } else {
                    ((ModelRealmInterface) obj).setNote((String) reader.nextString());
                }
            } else if (name.equals("product_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setTitle(null);
                } else {
                    ((ModelRealmInterface) obj).setTitle((String) reader.nextString());
                }
            } else if (name.equals("product_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setLabel(null);
                } else {
                    ((ModelRealmInterface) obj).setLabel((String) reader.nextString());
                }
            } else if (name.equals("external_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setDescription(null);
                } else {
                    ((ModelRealmInterface) obj).setDescription((String) reader.nextString());
                }
            } else if (name.equals("product_macrocat_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setCode(null);
                } else {
                    ((ModelRealmInterface) obj).setCode((String) reader.nextString());
                }
            } else if (name.equals("product_macrocat_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setCategory(null);
                } else {
                    ((ModelRealmInterface) obj).setCategory((String) reader.nextString());
                }
            } else if (name.equals("scene")) {
                // A JSON null sets the scene list to null. An array installs a new empty list and
                // appends one Tag per element, each read from the same reader by the nested
                // proxy's stream reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setEntries(null);
                } else {
                    ((ModelRealmInterface) obj).setEntries(new RealmList<com.eldatia.lib.model2.Tag>());
                    // beginArray and endArray bracket the loop. Each nested call must consume
                    // exactly one element so that hasNext stays aligned with the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.eldatia.lib.model2.Tag item = AssortmentAchievementSceneRealmProxy.createUsingJsonStream(realm, reader);
                        ((ModelRealmInterface) obj).getEntries().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("scene_groups")) {
                // Same handling for scene_groups, with each element read as a Payment by
                // SceneGroupRealmProxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setItems(null);
                } else {
                    ((ModelRealmInterface) obj).setItems(new RealmList<com.eldatia.lib.model2.Payment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.eldatia.lib.model2.Payment item = SceneGroupRealmProxy.createUsingJsonStream(realm, reader);
                        ((ModelRealmInterface) obj).getItems().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("facing_plan")) {
                // The five facing keys and changed are required integers: a null throws, and any
                // other value goes through nextInt to its bound setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_plan' to null.");
                } else {
                    ((ModelRealmInterface) obj).setScore((int) reader.nextInt());
                }
            } else if (name.equals("facing_fact")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_fact' to null.");
                } else {
                    ((ModelRealmInterface) obj).setRank((int) reader.nextInt());
                }
            } else if (name.equals("facing_stock")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_stock' to null.");
                } else {
                    ((ModelRealmInterface) obj).setPriority((int) reader.nextInt());
                }
            } else if (name.equals("facing_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_price' to null.");
                } else {
                    ((ModelRealmInterface) obj).setLevel((int) reader.nextInt());
                }
            } else if (name.equals("facing_real")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_real' to null.");
                } else {
                    ((ModelRealmInterface) obj).setStatus((int) reader.nextInt());
                }
            } else if (name.equals("price_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModelRealmInterface) obj).setKey(null);
                } else {
                    ((ModelRealmInterface) obj).setKey((String) reader.nextString());
                }
            } else if (name.equals("changed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'changed' to null.");
                } else {
                    ((ModelRealmInterface) obj).setWeight((int) reader.nextInt());
                }
            } else {
                // For an unknown name the whole value is skipped, nested objects and arrays
                // included, so the loop resumes at the next name.
                reader.skipValue();
            }
        }
        // The closing brace is consumed before the copy, leaving the reader just past this object
        // for the caller.
        reader.endObject();
        // copyToRealm writes the plain Order and its lists as managed rows and returns the managed
        // instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It sets the object context with the Realm, the row,
     * the Order column info, false for accepting default values and no excluded fields, then runs
     * the constructor, which reads that context, then clears it. Because of the false, any value
     * assigned to a field while the proxy is being built is dropped by the setters'
     * under-construction branch, and the row keeps what is already stored.
     */
    private static AssortmentAchievementRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Hand the row and column info to the proxy constructor through the shared object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Order.class), false, Collections.<String>emptyList());
        AssortmentAchievementRealmProxy proxyObject = new AssortmentAchievementRealmProxy();
        // Cleared right after construction so that a later proxy creation does not pick up this
        // row.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns the managed Order for object in this Realm. A proxy bound to a Realm on another
     * thread is rejected. A proxy bound to a Realm with the same path is returned unchanged. An
     * object already in cache returns its copy, and any other object is copied. Example: passing a
     * managed Order from this same Realm returns that very instance without reading or changing
     * cache.
     */
    public static com.eldatia.lib.model2.Order copyOrUpdate(Realm realm, AssortmentAchievementColumnInfo columnInfo, com.eldatia.lib.model2.Order object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy whose Realm is null skips this block and is copied like any unmanaged object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so a Realm with the same path on another
            // thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already lives in this Realm file, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the copy made earlier in this operation, so an Order
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Order) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row from newObject. Scalar columns go through OsObjectBuilder; then the row is
     * created and wrapped, the source and copy are paired in cache, and only after that are the
     * scene and scene_groups lists filled. Each child is taken from cache or copied through its
     * own proxy's copyOrUpdate. The method does not check whether newObject is already managed;
     * copyOrUpdate does that before calling it.
     */
    public static com.eldatia.lib.model2.Order copy(Realm realm, AssortmentAchievementColumnInfo columnInfo, com.eldatia.lib.model2.Order newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Order) cachedRealmObject;
        }

        // The builder targets the Order table, with maxColumnIndex and the import flags passed in.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.eldatia.lib.model2.Order.class), columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((ModelRealmInterface) newObject).getTimestamp());
        // Each column is read through the getter bound to it, e.g. getPhone for prod_cat_name and
        // getTitle for product_category_id, the same pairing the proxy's own getters use, so
        // values round-trip column by column.
        builder.addString(columnInfo.visitIdIndex, ((ModelRealmInterface) newObject).getName());
        builder.addInteger(columnInfo.isOwnIndex, ((ModelRealmInterface) newObject).getCount());
        builder.addString(columnInfo.prodCatNameIndex, ((ModelRealmInterface) newObject).getPhone());
        builder.addString(columnInfo.productCategoryIdIndex, ((ModelRealmInterface) newObject).getTitle());
        builder.addString(columnInfo.productNameIndex, ((ModelRealmInterface) newObject).getCategory());
        builder.addString(columnInfo.productIdIndex, ((ModelRealmInterface) newObject).getCode());
        builder.addString(columnInfo.externalIdIndex, ((ModelRealmInterface) newObject).getUrl());
        builder.addString(columnInfo.productMacrocatIdIndex, ((ModelRealmInterface) newObject).getDescription());
        builder.addString(columnInfo.productMacrocatNameIndex, ((ModelRealmInterface) newObject).getEmail());
        // The five facing columns and changed come from int getters and are required, so a value
        // is always supplied.
        builder.addInteger(columnInfo.facingPlanIndex, ((ModelRealmInterface) newObject).getOrder());
        builder.addInteger(columnInfo.facingFactIndex, ((ModelRealmInterface) newObject).getTotal());
        builder.addInteger(columnInfo.facingStockIndex, ((ModelRealmInterface) newObject).getWidth());
        builder.addInteger(columnInfo.facingPriceIndex, ((ModelRealmInterface) newObject).getHeight());
        builder.addInteger(columnInfo.facingRealIndex, ((ModelRealmInterface) newObject).getAge());
        builder.addString(columnInfo.priceTypeIndex, ((ModelRealmInterface) newObject).getAddress());
        builder.addInteger(columnInfo.changedIndex, ((ModelRealmInterface) newObject).getSize());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy is built with default values refused, so the scalars just stored survive
        // its construction. It is also the object this method returns.
        AssortmentAchievementRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Pairs the source with its copy. The list loops below, and any nested copyOrUpdate that
        // reaches newObject again, find it here.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.eldatia.lib.model2.Tag> entriesList = ((ModelRealmInterface) newObject).getEntries();
        // A null source list leaves the new row's list as it was created; a non-null one replaces
        // it.
        if (entriesList != null) {
            RealmList<com.eldatia.lib.model2.Tag> entriesRealmList = ((ModelRealmInterface) realmObjectCopy).getEntries();
            // Cleared so that the result holds exactly the source items, in source order.
            entriesRealmList.clear();
            for (int i = 0; i < entriesList.size(); i++) {
                com.eldatia.lib.model2.Tag entriesItem = entriesList.get(i);
                // A child already copied in this operation is linked directly, so a Tag that
                // appears twice in the list ends up as one row linked twice.
                com.eldatia.lib.model2.Tag cacheentries = (com.eldatia.lib.model2.Tag) cache.get(entriesItem);
                if (cacheentries != null) {
                    entriesRealmList.add(cacheentries);
                } else {
                    // Otherwise the child is copied using the Tag column info from this Realm's
                    // schema, with update, cache and flags passed on.
                    entriesRealmList.add(AssortmentAchievementSceneRealmProxy.copyOrUpdate(realm, (AssortmentAchievementSceneRealmProxy.AssortmentAchievementSceneColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Tag.class), entriesItem, update, cache, flags));
                }
            }
        }

        // Same handling for the scene_groups list of Payments.
        RealmList<com.eldatia.lib.model2.Payment> itemsList = ((ModelRealmInterface) newObject).getItems();
        if (itemsList != null) {
            RealmList<com.eldatia.lib.model2.Payment> itemsRealmList = ((ModelRealmInterface) realmObjectCopy).getItems();
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                com.eldatia.lib.model2.Payment itemsItem = itemsList.get(i);
                // A Payment already in cache is linked without another copy.
                com.eldatia.lib.model2.Payment cacheitems = (com.eldatia.lib.model2.Payment) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    // Otherwise the Payment is copied through SceneGroupRealmProxy with its own
                    // column info.
                    itemsRealmList.add(SceneGroupRealmProxy.copyOrUpdate(realm, (SceneGroupRealmProxy.SceneGroupColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Payment.class), itemsItem, update, cache, flags));
                }
            }
        }

        // Returns the managed proxy, with both lists now linking only to managed children.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building a proxy, and returns the row index. A proxy
     * already in a Realm with the same path returns its existing index; this check compares paths
     * only, not threads. The source and row index are cached before the lists are written, so a
     * child that refers back can reuse this index. A null string is skipped, which leaves that
     * column as the new row holds it.
     */
    public static long insert(Realm realm, com.eldatia.lib.model2.Order object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Order.class);
        long tableNativePtr = table.getNativePtr();
        AssortmentAchievementColumnInfo columnInfo = (AssortmentAchievementColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Order.class);
        // createRow adds the row. All writes below use native column indexes on the table pointer,
        // with false meaning these are not default-value writes.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ModelRealmInterface) object).getTimestamp(), false);
        String realmGetterTmpName = ((ModelRealmInterface) object).getName();
        // A null name is not written; insertOrUpdate sets an explicit null instead.
        if (realmGetterTmpName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGetterTmpName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, ((ModelRealmInterface) object).getCount(), false);
        String realmGetterTmpPhone = ((ModelRealmInterface) object).getPhone();
        if (realmGetterTmpPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prodCatNameIndex, rowIndex, realmGetterTmpPhone, false);
        }
        String realmGetterTmpTitle = ((ModelRealmInterface) object).getTitle();
        if (realmGetterTmpTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, realmGetterTmpTitle, false);
        }
        String realmGetterTmpCategory = ((ModelRealmInterface) object).getCategory();
        if (realmGetterTmpCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGetterTmpCategory, false);
        }
        String realmGetterTmpCode = ((ModelRealmInterface) object).getCode();
        if (realmGetterTmpCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGetterTmpCode, false);
        }
        String realmGetterTmpUrl = ((ModelRealmInterface) object).getUrl();
        if (realmGetterTmpUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, realmGetterTmpUrl, false);
        }
        String realmGetterTmpDescription = ((ModelRealmInterface) object).getDescription();
        if (realmGetterTmpDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGetterTmpDescription, false);
        }
        String realmGetterTmpEmail = ((ModelRealmInterface) object).getEmail();
        if (realmGetterTmpEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, realmGetterTmpEmail, false);
        }

        RealmList<com.eldatia.lib.model2.Tag> entriesList = ((ModelRealmInterface) object).getEntries();
        if (entriesList != null) {
            // The OsList is bound to the new row's scene column. Each item is linked by index, and
            // it is inserted first only when cache has no index for it, so a Tag already written
            // in this operation is linked again rather than written twice.
            OsList entriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneIndex);
            for (com.eldatia.lib.model2.Tag entriesItem : entriesList) {
                Long cacheItemIndexentries = cache.get(entriesItem);
                if (cacheItemIndexentries == null) {
                        cacheItemIndexentries = AssortmentAchievementSceneRealmProxy.insert(realm, entriesItem, cache);
                    }
                entriesOsList.addRow(cacheItemIndexentries);
            }
        }

        RealmList<com.eldatia.lib.model2.Payment> itemsList = ((ModelRealmInterface) object).getItems();
        if (itemsList != null) {
            // Same linking for scene_groups, with each Payment inserted through
            // SceneGroupRealmProxy when it is not yet cached.
            OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneGroupsIndex);
            for (com.eldatia.lib.model2.Payment itemsItem : itemsList) {
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                        cacheItemIndexitems = SceneGroupRealmProxy.insert(realm, itemsItem, cache);
                    }
                itemsOsList.addRow(cacheItemIndexitems);
            }
        }

        // The integer columns are written unconditionally because primitive ints cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.facingPlanIndex, rowIndex, ((ModelRealmInterface) object).getOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingFactIndex, rowIndex, ((ModelRealmInterface) object).getTotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingStockIndex, rowIndex, ((ModelRealmInterface) object).getWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingPriceIndex, rowIndex, ((ModelRealmInterface) object).getHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingRealIndex, rowIndex, ((ModelRealmInterface) object).getAge(), false);
        String realmGetterTmpAddress = ((ModelRealmInterface) object).getAddress();
        if (realmGetterTmpAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceTypeIndex, rowIndex, realmGetterTmpAddress, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.changedIndex, rowIndex, ((ModelRealmInterface) object).getSize(), false);
        // The index of the newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insert that looks up the table, its pointer and the column info once for all
     * objects. An object already in cache is skipped, so an Order listed twice is written once. A
     * same-path proxy is recorded with its existing index and skipped. Every other object gets a
     * new row filled exactly as the single-object insert fills it. Nothing is returned; callers
     * read the row indexes from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Order.class);
        long tableNativePtr = table.getNativePtr();
        AssortmentAchievementColumnInfo columnInfo = (AssortmentAchievementColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Order.class);
        com.eldatia.lib.model2.Order object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Order) objects.next();
            if(!cache.containsKey(object)) {
                // A same-path proxy is cached with its own row index, so later links to it resolve
                // without writing a row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on, the body matches the single-object insert field by field.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ModelRealmInterface) object).getTimestamp(), false);
                String realmGetterTmpName = ((ModelRealmInterface) object).getName();
                if (realmGetterTmpName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGetterTmpName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, ((ModelRealmInterface) object).getCount(), false);
                String realmGetterTmpPhone = ((ModelRealmInterface) object).getPhone();
                if (realmGetterTmpPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prodCatNameIndex, rowIndex, realmGetterTmpPhone, false);
                }
                String realmGetterTmpTitle = ((ModelRealmInterface) object).getTitle();
                if (realmGetterTmpTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, realmGetterTmpTitle, false);
                }
                String realmGetterTmpCategory = ((ModelRealmInterface) object).getCategory();
                if (realmGetterTmpCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGetterTmpCategory, false);
                }
                String realmGetterTmpCode = ((ModelRealmInterface) object).getCode();
                if (realmGetterTmpCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGetterTmpCode, false);
                }
                String realmGetterTmpUrl = ((ModelRealmInterface) object).getUrl();
                if (realmGetterTmpUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, realmGetterTmpUrl, false);
                }
                String realmGetterTmpDescription = ((ModelRealmInterface) object).getDescription();
                if (realmGetterTmpDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGetterTmpDescription, false);
                }
                String realmGetterTmpEmail = ((ModelRealmInterface) object).getEmail();
                if (realmGetterTmpEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, realmGetterTmpEmail, false);
                }

                RealmList<com.eldatia.lib.model2.Tag> entriesList = ((ModelRealmInterface) object).getEntries();
                if (entriesList != null) {
                    // The list is bound to the row just created; each child is linked by its
                    // cached index or inserted first.
                    OsList entriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneIndex);
                    for (com.eldatia.lib.model2.Tag entriesItem : entriesList) {
                        Long cacheItemIndexentries = cache.get(entriesItem);
                        if (cacheItemIndexentries == null) {
                                cacheItemIndexentries = AssortmentAchievementSceneRealmProxy.insert(realm, entriesItem, cache);
                            }
                        entriesOsList.addRow(cacheItemIndexentries);
                    }
                }

                RealmList<com.eldatia.lib.model2.Payment> itemsList = ((ModelRealmInterface) object).getItems();
                if (itemsList != null) {
                    // Payments are linked the same way through SceneGroupRealmProxy.insert.
                    OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneGroupsIndex);
                    for (com.eldatia.lib.model2.Payment itemsItem : itemsList) {
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                                cacheItemIndexitems = SceneGroupRealmProxy.insert(realm, itemsItem, cache);
                            }
                        itemsOsList.addRow(cacheItemIndexitems);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.facingPlanIndex, rowIndex, ((ModelRealmInterface) object).getOrder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingFactIndex, rowIndex, ((ModelRealmInterface) object).getTotal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingStockIndex, rowIndex, ((ModelRealmInterface) object).getWidth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingPriceIndex, rowIndex, ((ModelRealmInterface) object).getHeight(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingRealIndex, rowIndex, ((ModelRealmInterface) object).getAge(), false);
                String realmGetterTmpAddress = ((ModelRealmInterface) object).getAddress();
                if (realmGetterTmpAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceTypeIndex, rowIndex, realmGetterTmpAddress, false);
                }
                // changed is the last column written for each object before the loop moves on.
                Table.nativeSetLong(tableNativePtr, columnInfo.changedIndex, rowIndex, ((ModelRealmInterface) object).getSize(), false);
            }
        }
    }

    /**
     * Like insert, except that each nullable string column gets an explicit setNull when its
     * getter returns null, and each list is compared by size before it is rebuilt. No primary key
     * is declared and createRow is called unconditionally, so any object not already in this Realm
     * becomes a new row. The single-object form does not consult cache for the object itself, only
     * for its children.
     */
    public static long insertOrUpdate(Realm realm, com.eldatia.lib.model2.Order object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Order.class);
        long tableNativePtr = table.getNativePtr();
        AssortmentAchievementColumnInfo columnInfo = (AssortmentAchievementColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Order.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ModelRealmInterface) object).getTimestamp(), false);
        String realmGetterTmpName = ((ModelRealmInterface) object).getName();
        if (realmGetterTmpName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGetterTmpName, false);
        } else {
            // An explicit null makes the column null whatever value it held before this write.
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, ((ModelRealmInterface) object).getCount(), false);
        String realmGetterTmpPhone = ((ModelRealmInterface) object).getPhone();
        if (realmGetterTmpPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prodCatNameIndex, rowIndex, realmGetterTmpPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prodCatNameIndex, rowIndex, false);
        }
        String realmGetterTmpTitle = ((ModelRealmInterface) object).getTitle();
        if (realmGetterTmpTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, realmGetterTmpTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, false);
        }
        String realmGetterTmpCategory = ((ModelRealmInterface) object).getCategory();
        if (realmGetterTmpCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGetterTmpCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
        }
        String realmGetterTmpCode = ((ModelRealmInterface) object).getCode();
        if (realmGetterTmpCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGetterTmpCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }
        String realmGetterTmpUrl = ((ModelRealmInterface) object).getUrl();
        if (realmGetterTmpUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, realmGetterTmpUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, rowIndex, false);
        }
        String realmGetterTmpDescription = ((ModelRealmInterface) object).getDescription();
        if (realmGetterTmpDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGetterTmpDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, false);
        }
        String realmGetterTmpEmail = ((ModelRealmInterface) object).getEmail();
        if (realmGetterTmpEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, realmGetterTmpEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, false);
        }

        // The list is bound before the source is read so its current size can be compared. On a
        // row just made by createRow it is empty, so the same-size branch only runs for an empty
        // source list.
        OsList entriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneIndex);
        RealmList<com.eldatia.lib.model2.Tag> entriesList = ((ModelRealmInterface) object).getEntries();
        // Example: a source of 0 items against 0 stored links matches and loops zero times; a
        // source of 3 against 0 goes to the rebuild branch.
        if (entriesList != null && entriesList.size() == entriesOsList.size()) {
            int objectCount = entriesList.size();
            for (int i = 0; i < objectCount; i++) {
                com.eldatia.lib.model2.Tag entriesItem = entriesList.get(i);
                Long cacheItemIndexentries = cache.get(entriesItem);
                if (cacheItemIndexentries == null) {
                    // Children go through their own insertOrUpdate, which lets update semantics
                    // apply to the nested objects.
                    cacheItemIndexentries = AssortmentAchievementSceneRealmProxy.insertOrUpdate(realm, entriesItem, cache);
                }
                entriesOsList.setRow(i, cacheItemIndexentries);
            }
        } else {
            // removeAll, then addRow in source order; a null source ends with an empty list.
            entriesOsList.removeAll();
            if (entriesList != null) {
                for (com.eldatia.lib.model2.Tag entriesItem : entriesList) {
                    Long cacheItemIndexentries = cache.get(entriesItem);
                    if (cacheItemIndexentries == null) {
                        cacheItemIndexentries = AssortmentAchievementSceneRealmProxy.insertOrUpdate(realm, entriesItem, cache);
                    }
                    entriesOsList.addRow(cacheItemIndexentries);
                }
            }
        }

        // Same comparison and rebuild for the scene_groups list of Payments.
        OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneGroupsIndex);
        RealmList<com.eldatia.lib.model2.Payment> itemsList = ((ModelRealmInterface) object).getItems();
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            int objectCount = itemsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.eldatia.lib.model2.Payment itemsItem = itemsList.get(i);
                Long cacheItemIndexitems = cache.get(itemsItem);
                if (cacheItemIndexitems == null) {
                    cacheItemIndexitems = SceneGroupRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItemIndexitems);
            }
        } else {
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (com.eldatia.lib.model2.Payment itemsItem : itemsList) {
                    Long cacheItemIndexitems = cache.get(itemsItem);
                    if (cacheItemIndexitems == null) {
                        cacheItemIndexitems = SceneGroupRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.addRow(cacheItemIndexitems);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.facingPlanIndex, rowIndex, ((ModelRealmInterface) object).getOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingFactIndex, rowIndex, ((ModelRealmInterface) object).getTotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingStockIndex, rowIndex, ((ModelRealmInterface) object).getWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingPriceIndex, rowIndex, ((ModelRealmInterface) object).getHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingRealIndex, rowIndex, ((ModelRealmInterface) object).getAge(), false);
        String realmGetterTmpAddress = ((ModelRealmInterface) object).getAddress();
        if (realmGetterTmpAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceTypeIndex, rowIndex, realmGetterTmpAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceTypeIndex, rowIndex, false);
        }
        // changed is written last; the column values do not depend on the order of these writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.changedIndex, rowIndex, ((ModelRealmInterface) object).getSize(), false);
        // Returns the row created above.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects already in cache, records same-path proxies
     * with their existing index, and writes every other Order as a new row using the single-object
     * form's explicit-null and list-size rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Order.class);
        long tableNativePtr = table.getNativePtr();
        AssortmentAchievementColumnInfo columnInfo = (AssortmentAchievementColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Order.class);
        com.eldatia.lib.model2.Order object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Order) objects.next();
            if(!cache.containsKey(object)) {
                // Same-path proxies keep their row and are only recorded in cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((ModelRealmInterface) object).getTimestamp(), false);
                String realmGetterTmpName = ((ModelRealmInterface) object).getName();
                if (realmGetterTmpName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGetterTmpName, false);
                } else {
                    // Explicit null, as in the single-object form.
                    Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, ((ModelRealmInterface) object).getCount(), false);
                String realmGetterTmpPhone = ((ModelRealmInterface) object).getPhone();
                if (realmGetterTmpPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prodCatNameIndex, rowIndex, realmGetterTmpPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prodCatNameIndex, rowIndex, false);
                }
                String realmGetterTmpTitle = ((ModelRealmInterface) object).getTitle();
                if (realmGetterTmpTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, realmGetterTmpTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, false);
                }
                String realmGetterTmpCategory = ((ModelRealmInterface) object).getCategory();
                if (realmGetterTmpCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGetterTmpCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
                }
                String realmGetterTmpCode = ((ModelRealmInterface) object).getCode();
                if (realmGetterTmpCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGetterTmpCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
                }
                String realmGetterTmpUrl = ((ModelRealmInterface) object).getUrl();
                if (realmGetterTmpUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, rowIndex, realmGetterTmpUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, rowIndex, false);
                }
                String realmGetterTmpDescription = ((ModelRealmInterface) object).getDescription();
                if (realmGetterTmpDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGetterTmpDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, false);
                }
                String realmGetterTmpEmail = ((ModelRealmInterface) object).getEmail();
                if (realmGetterTmpEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, realmGetterTmpEmail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, false);
                }

                // Bound to the new row; its size decides between setRow and a rebuild, as above.
                OsList entriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneIndex);
                RealmList<com.eldatia.lib.model2.Tag> entriesList = ((ModelRealmInterface) object).getEntries();
                if (entriesList != null && entriesList.size() == entriesOsList.size()) {
                    int objectCount = entriesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.eldatia.lib.model2.Tag entriesItem = entriesList.get(i);
                        Long cacheItemIndexentries = cache.get(entriesItem);
                        if (cacheItemIndexentries == null) {
                            cacheItemIndexentries = AssortmentAchievementSceneRealmProxy.insertOrUpdate(realm, entriesItem, cache);
                        }
                        entriesOsList.setRow(i, cacheItemIndexentries);
                    }
                } else {
                    entriesOsList.removeAll();
                    if (entriesList != null) {
                        for (com.eldatia.lib.model2.Tag entriesItem : entriesList) {
                            Long cacheItemIndexentries = cache.get(entriesItem);
                            if (cacheItemIndexentries == null) {
                                cacheItemIndexentries = AssortmentAchievementSceneRealmProxy.insertOrUpdate(realm, entriesItem, cache);
                            }
                            entriesOsList.addRow(cacheItemIndexentries);
                        }
                    }
                }

                // Same handling for scene_groups.
                OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sceneGroupsIndex);
                RealmList<com.eldatia.lib.model2.Payment> itemsList = ((ModelRealmInterface) object).getItems();
                if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                    int objectCount = itemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.eldatia.lib.model2.Payment itemsItem = itemsList.get(i);
                        Long cacheItemIndexitems = cache.get(itemsItem);
                        if (cacheItemIndexitems == null) {
                            cacheItemIndexitems = SceneGroupRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.setRow(i, cacheItemIndexitems);
                    }
                } else {
                    itemsOsList.removeAll();
                    if (itemsList != null) {
                        for (com.eldatia.lib.model2.Payment itemsItem : itemsList) {
                            Long cacheItemIndexitems = cache.get(itemsItem);
                            if (cacheItemIndexitems == null) {
                                cacheItemIndexitems = SceneGroupRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                            }
                            itemsOsList.addRow(cacheItemIndexitems);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.facingPlanIndex, rowIndex, ((ModelRealmInterface) object).getOrder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingFactIndex, rowIndex, ((ModelRealmInterface) object).getTotal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingStockIndex, rowIndex, ((ModelRealmInterface) object).getWidth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingPriceIndex, rowIndex, ((ModelRealmInterface) object).getHeight(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingRealIndex, rowIndex, ((ModelRealmInterface) object).getAge(), false);
                String realmGetterTmpAddress = ((ModelRealmInterface) object).getAddress();
                if (realmGetterTmpAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceTypeIndex, rowIndex, realmGetterTmpAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceTypeIndex, rowIndex, false);
                }
                // The last column for this object; the loop then takes the next one.
                Table.nativeSetLong(tableNativePtr, columnInfo.changedIndex, rowIndex, ((ModelRealmInterface) object).getSize(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Order from a managed one, following list links down to maxDepth. The
     * object passed in is at depth 0. At currentDepth == maxDepth both lists are set to null;
     * beyond maxDepth, or for a null input, null is returned. Example with maxDepth 1: the top
     * Order copies its scalars and both lists, and each Tag and Payment child is copied at depth 1
     * by its own proxy. cache keeps one unmanaged copy per managed object and the shallowest depth
     * it was copied at.
     */
    public static com.eldatia.lib.model2.Order createDetachedCopy(com.eldatia.lib.model2.Order realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks for a copy of realmObject made earlier in this detach.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatia.lib.model2.Order unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.eldatia.lib.model2.Order();
            // The copy is cached before its fields are set, so any later visit to realmObject
            // during this detach finds it instead of starting another copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and now reached at depth 3 is
                // returned as it is, because the deeper visit could add nothing.
                return (com.eldatia.lib.model2.Order)cachedObject.object;
            } else {
                // Example: an object first copied at depth 2 and now reached at depth 1 is filled
                // again in place, and minDepth drops to 1 so its children get one more level.
                unmanagedObject = (com.eldatia.lib.model2.Order)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        ((ModelRealmInterface) unmanagedObject).setId(((ModelRealmInterface) realmObject).getTimestamp());
        ((ModelRealmInterface) unmanagedObject).setName(((ModelRealmInterface) realmObject).getName());
        ((ModelRealmInterface) unmanagedObject).setCount(((ModelRealmInterface) realmObject).getCount());
        ((ModelRealmInterface) unmanagedObject).setUrl(((ModelRealmInterface) realmObject).getPhone());
        ((ModelRealmInterface) unmanagedObject).setNote(((ModelRealmInterface) realmObject).getTitle());
        ((ModelRealmInterface) unmanagedObject).setTitle(((ModelRealmInterface) realmObject).getCategory());
        ((ModelRealmInterface) unmanagedObject).setLabel(((ModelRealmInterface) realmObject).getCode());
        ((ModelRealmInterface) unmanagedObject).setDescription(((ModelRealmInterface) realmObject).getUrl());
        ((ModelRealmInterface) unmanagedObject).setCode(((ModelRealmInterface) realmObject).getDescription());
        ((ModelRealmInterface) unmanagedObject).setCategory(((ModelRealmInterface) realmObject).getEmail());
        // The scalars above were copied through getter and setter pairs bound to the same column,
        // e.g. setNote with getTitle for product_category_id. At the depth limit the scene list is
        // set to null instead of copied, so in the result a null list means the list was not
        // loaded, not that it was empty.
        if (currentDepth == maxDepth) {
            ((ModelRealmInterface) unmanagedObject).setEntries(null);
        } else {
            RealmList<com.eldatia.lib.model2.Tag> managedentriesList = ((ModelRealmInterface) realmObject).getEntries();
            // A new unmanaged list is attached before it is filled. Each child is copied at
            // nextDepth with the shared cache and appended in the managed order.
            RealmList<com.eldatia.lib.model2.Tag> unmanagedentriesList = new RealmList<com.eldatia.lib.model2.Tag>();
            ((ModelRealmInterface) unmanagedObject).setEntries(unmanagedentriesList);
            int nextDepth = currentDepth + 1;
            // The size is read once, before the loop.
            int size = managedentriesList.size();
            for (int i = 0; i < size; i++) {
                com.eldatia.lib.model2.Tag item = AssortmentAchievementSceneRealmProxy.createDetachedCopy(managedentriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedentriesList.add(item);
            }
        }

        // Same depth rule for scene_groups.
        if (currentDepth == maxDepth) {
            ((ModelRealmInterface) unmanagedObject).setItems(null);
        } else {
            RealmList<com.eldatia.lib.model2.Payment> manageditemsList = ((ModelRealmInterface) realmObject).getItems();
            RealmList<com.eldatia.lib.model2.Payment> unmanageditemsList = new RealmList<com.eldatia.lib.model2.Payment>();
            ((ModelRealmInterface) unmanagedObject).setItems(unmanageditemsList);
            int nextDepth = currentDepth + 1;
            int size = manageditemsList.size();
            for (int i = 0; i < size; i++) {
                // Each Payment is detached by SceneGroupRealmProxy at the next depth.
                com.eldatia.lib.model2.Payment item = SceneGroupRealmProxy.createDetachedCopy(manageditemsList.get(i), nextDepth, maxDepth, cache);
                unmanageditemsList.add(item);
            }
        }

        ((ModelRealmInterface) unmanagedObject).setScore(((ModelRealmInterface) realmObject).getOrder());
        ((ModelRealmInterface) unmanagedObject).setRank(((ModelRealmInterface) realmObject).getTotal());
        ((ModelRealmInterface) unmanagedObject).setPriority(((ModelRealmInterface) realmObject).getWidth());
        ((ModelRealmInterface) unmanagedObject).setLevel(((ModelRealmInterface) realmObject).getHeight());
        ((ModelRealmInterface) unmanagedObject).setStatus(((ModelRealmInterface) realmObject).getAge());
        ((ModelRealmInterface) unmanagedObject).setKey(((ModelRealmInterface) realmObject).getAddress());
        ((ModelRealmInterface) unmanagedObject).setWeight(((ModelRealmInterface) realmObject).getSize());
        // Returns the filled unmanaged Order, which is also the value kept in cache.
        return unmanagedObject;
    }

    /**
     * Describes the row as column-name and value pairs in schema order. Null strings print as null
     * and each list prints only its size, for example
     * {scene:RealmList<AssortmentAchievementScene>[2]}. An invalid object gives the fixed text
     * Invalid object without reading any column. Each string getter is called twice, once for the
     * null test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssortmentAchievement = proxy[");
        stringBuilder.append("{id_:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visit_id:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_own:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prod_cat_name:");
        stringBuilder.append(getPhone() != null ? getPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_category_id:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_name:");
        stringBuilder.append(getCategory() != null ? getCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_id:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{external_id:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_macrocat_id:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_macrocat_name:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scene:");
        // Only the size is shown, so no linked object is loaded or printed.
        stringBuilder.append("RealmList<AssortmentAchievementScene>[").append(getEntries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scene_groups:");
        stringBuilder.append("RealmList<AssortmentAchievementSceneGroups>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_plan:");
        stringBuilder.append(getOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_fact:");
        stringBuilder.append(getTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_stock:");
        stringBuilder.append(getWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_price:");
        stringBuilder.append(getHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_real:");
        stringBuilder.append(getAge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_type:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changed:");
        stringBuilder.append(getSize());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers above access to another Order's Realm and row. It returns null
     * until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm path, table name and row index), not its field values, so
     * it agrees with equals; two proxies for the same row hash alike even if their values change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // A null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR with its upper half; index 5 contributes 5,
        // and index 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain Order or a different proxy class is never
        // equal to this one.
        if (o == null || AssortmentAchievementRealmProxy.class != o.getClass()) return false;

        AssortmentAchievementRealmProxy aAssortmentAchievement = (AssortmentAchievementRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAssortmentAchievement.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAssortmentAchievement.proxyState.getRow$realm().getTable().getName();
        // The table names are compared in the same null-tolerant way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index mean the same stored object, whatever the field
        // values.
        if (proxyState.getRow$realm().getIndex() != aAssortmentAchievement.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
