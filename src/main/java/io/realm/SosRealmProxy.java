/*
 * Binds the TLBD model to a stored "Sos" table, whose rows hold a long primary key column storeId
 * and four link-list columns, and moves objects between memory, JSON and that table. A proxy
 * instance wraps one row. realm$injectObjectContext takes the realm, row and column indexes from
 * BaseRealm.objectContext, which callers set just before the constructor and clear right after.
 * The accessors then read and write that row through SosColumnInfo indexes. The static methods
 * copy unmanaged objects in (copy, copyOrUpdate, update, insert, insertOrUpdate), build them from
 * JSON, or copy them back out (createDetachedCopy), recursing into the Sos* proxies of the list
 * element types, with one cache map per operation so shared and cyclic references resolve to a
 * single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

import com.eldatia.lib.model.plan.BrandPlan;
import com.eldatia.lib.model.plan.ExpressionPlan;
import com.eldatia.lib.model.plan.MacroCategoryPlan;
import com.eldatia.lib.model.plan.ProductCategoryPlan;
import com.eldatia.lib.data.model.plan.sos.TLBD;

/**
 * Accessor names and column names differ here: version reads storeId, entries reads
 * productCategory, notes reads macroCategory, images reads brand and labels reads expression.
 * Every method below relies on that pairing, including the exclusion checks, which use the column
 * name rather than the accessor name.
 */
public class SosRealmProxy extends TLBD
    implements RealmObjectProxy, SosRealmProxyInterface {

    /**
     * Holds the column index of each of the five persisted fields of the "Sos" table, looked up by
     * name so that accessors never hard-code positions. The copy methods let the base class
     * produce a separate instance with the same indexes and a chosen mutability.
     */
    static final class SosColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the table as reported by the schema. copy and update size their
         * OsObjectBuilder with it, so it must be read from the same schema as the five indexes.
         */
        long maxColumnIndex;
        long storeIdIndex;
        long productCategoryIndex;
        long macroCategoryIndex;
        long brandIndex;
        long expressionIndex;

        SosColumnInfo(OsSchemaInfo schemaInfo) {
            // Registers room for exactly the five columns added by the addColumnDetails calls
            // below; adding a persisted field means raising this count too.
            super(5);
            // The lookup uses the stored class name "Sos", not the Java type name, so a rename in
            // createExpectedObjectSchemaInfo has to be mirrored here or the lookup fails.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Sos");
            // Each call maps a Java field name to the column of the same name and returns that
            // column's index; the two names are identical for all five fields.
            this.storeIdIndex = addColumnDetails("storeId", "storeId", objectSchemaInfo);
            this.productCategoryIndex = addColumnDetails("productCategory", "productCategory", objectSchemaInfo);
            this.macroCategoryIndex = addColumnDetails("macroCategory", "macroCategory", objectSchemaInfo);
            this.brandIndex = addColumnDetails("brand", "brand", objectSchemaInfo);
            this.expressionIndex = addColumnDetails("expression", "expression", objectSchemaInfo);
            // Taken from the schema itself rather than computed as the largest of the five indexes
            // above.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean); the base constructor records the mutable flag, and copy(src,
         * this) then fills all six index fields from the source.
         */
        SosColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SosColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SosColumnInfo src = (SosColumnInfo) rawSrc;
            final SosColumnInfo dst = (SosColumnInfo) rawDst;
            dst.storeIdIndex = src.storeIdIndex;
            dst.productCategoryIndex = src.productCategoryIndex;
            dst.macroCategoryIndex = src.macroCategoryIndex;
            dst.brandIndex = src.brandIndex;
            dst.expressionIndex = src.expressionIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once during class initialisation and handed out unchanged by
     * getExpectedObjectSchemaInfo; it describes the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes of the wrapped row's table, assigned together with proxyState in
     * realm$injectObjectContext.
     */
    private SosColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row. It is null until realm$injectObjectContext runs,
     * which is the only method here that assigns it.
     */
    private ProxyState<TLBD> proxyState;
    /**
     * Filled on the first realmGet$entries call and returned by later calls, so the same RealmList
     * instance is shared by all callers of this proxy.
     */
    private RealmList<ProductCategoryPlan> productCategoryList;
    /**
     * Filled on the first realmGet$notes call and reused afterwards.
     */
    private RealmList<MacroCategoryPlan> macroCategoryList;
    /**
     * Filled on the first realmGet$images call and reused afterwards.
     */
    private RealmList<BrandPlan> brandList;
    /**
     * Filled on the first realmGet$labels call and reused afterwards.
     */
    private RealmList<ExpressionPlan> expressionList;

    /**
     * Reached only after a caller has set BaseRealm.objectContext. proxyState is dereferenced
     * here, so realm$injectObjectContext must already have run before this body. Marking
     * construction finished makes the setters stop treating later writes as default-value
     * assignments.
     */
    SosRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast throws if the context carries column info for another table; every call site
        // shown passes the column info of TLBD.class.
        this.columnInfo = (SosColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TLBD>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values, together with isUnderConstruction, decide whether the setters apply or
        // drop values assigned while the object is being constructed; see realmSet$labels.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ExpressionPlan> realmGet$labels() {
        proxyState.getRealm$realm().checkIfValid();
        if (expressionList != null) {
            return expressionList;
        }
        // The OsList is a live view of the row's link column, and the RealmList built on it reads
        // and writes the stored list directly rather than holding a snapshot.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.expressionIndex);
        expressionList = new RealmList<ExpressionPlan>(ExpressionPlan.class, osList, proxyState.getRealm$realm());
        return expressionList;
    }

    @Override
    public void realmSet$labels(RealmList<ExpressionPlan> value) {
        // Shared loop counter for both branches below.
        int i = 0;
        if (proxyState.isUnderConstruction()) {
            // False when the proxy wraps a row that already holds data, as on the update path of
            // createOrUpdateUsingJsonObject, so initializer values cannot overwrite the stored
            // list.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed here are filled by the caller afterwards, as
            // createOrUpdateUsingJsonObject does for every list key present in its JSON.
            if (proxyState.getExcludeFields$realm().contains("expression")) {
                return;
            }
            // A managed list already holds row references; only an unmanaged one needs its
            // elements copied into the realm first.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ExpressionPlan> original = value;
                value = new RealmList<ExpressionPlan>();
                for (ExpressionPlan item : original) {
                    // Null and already-managed elements are added unchanged; only unmanaged ones
                    // get a new row through copyToRealm.
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = realm.copyToRealm(item);
                    }
                    value.add(item);
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.expressionIndex);
        // Example: stored list has 3 links and value has 3 → positions 0 to 2 are replaced through
        // setRow; value has 2 → the list is emptied and 2 links are appended; value is null → the
        // list is emptied and stays empty.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (i = 0; i < objects; i++) {
                ExpressionPlan linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Only the element's row index is stored in the link list; the cast relies on
                // checkValidObject having accepted the element as a managed proxy.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Also runs when value is null, so passing null clears the stored list rather than
            // leaving it unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (i = 0; i < objects; i++) {
                ExpressionPlan linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<MacroCategoryPlan> realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        if (macroCategoryList != null) {
            return macroCategoryList;
        }
        // Live view of the macroCategory link column of this row.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.macroCategoryIndex);
        macroCategoryList = new RealmList<MacroCategoryPlan>(MacroCategoryPlan.class, osList, proxyState.getRealm$realm());
        return macroCategoryList;
    }

    @Override
    public void realmSet$notes(RealmList<MacroCategoryPlan> value) {
        int i = 0;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("macroCategory")) {
                return;
            }
            // Only an unmanaged list is rebuilt, with unmanaged elements copied in through
            // copyToRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MacroCategoryPlan> original = value;
                value = new RealmList<MacroCategoryPlan>();
                for (MacroCategoryPlan item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = realm.copyToRealm(item);
                    }
                    value.add(item);
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.macroCategoryIndex);
        // Equal lengths are overwritten position by position; any other length, or null, empties
        // the list first.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (i = 0; i < objects; i++) {
                MacroCategoryPlan linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Runs for null as well, so null leaves the macroCategory list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (i = 0; i < objects; i++) {
                MacroCategoryPlan linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductCategoryPlan> realmGet$entries() {
        proxyState.getRealm$realm().checkIfValid();
        if (productCategoryList != null) {
            return productCategoryList;
        }
        // Live view of the productCategory link column of this row.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productCategoryIndex);
        productCategoryList = new RealmList<ProductCategoryPlan>(ProductCategoryPlan.class, osList, proxyState.getRealm$realm());
        return productCategoryList;
    }

    @Override
    public void realmSet$entries(RealmList<ProductCategoryPlan> value) {
        int i = 0;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("productCategory")) {
                return;
            }
            // Unmanaged lists are rebuilt so every element is a managed object before it is linked
            // below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductCategoryPlan> original = value;
                value = new RealmList<ProductCategoryPlan>();
                for (ProductCategoryPlan item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = realm.copyToRealm(item);
                    }
                    value.add(item);
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productCategoryIndex);
        // Example: 2 stored links and 2 new elements → both overwritten in place; 2 stored and 3
        // new → cleared, then 3 appended.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (i = 0; i < objects; i++) {
                ProductCategoryPlan linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Runs for null as well, so null leaves the productCategory list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (i = 0; i < objects; i++) {
                ProductCategoryPlan linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<BrandPlan> realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        if (brandList != null) {
            return brandList;
        }
        // Live view of the brand link column of this row.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.brandIndex);
        brandList = new RealmList<BrandPlan>(BrandPlan.class, osList, proxyState.getRealm$realm());
        return brandList;
    }

    @Override
    public void realmSet$images(RealmList<BrandPlan> value) {
        int i = 0;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("brand")) {
                return;
            }
            // Unmanaged lists are rebuilt so every element is a managed object before it is linked
            // below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<BrandPlan> original = value;
                value = new RealmList<BrandPlan>();
                for (BrandPlan item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = realm.copyToRealm(item);
                    }
                    value.add(item);
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.brandIndex);
        // Equal lengths are overwritten position by position; otherwise the list is cleared and
        // refilled.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (i = 0; i < objects; i++) {
                BrandPlan linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Runs for null as well, so null leaves the brand list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (i = 0; i < objects; i++) {
                BrandPlan linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public long realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.storeIdIndex);
    }

    @Override
    public void realmSet$version(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        // Primary Key fields are not allowed to be changed once an object have been created.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'storeId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public static TLBD createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list keys present in the JSON so that object creation does not apply
        // initializer defaults to them; capacity 4 matches the four list fields.
        final List<String> excludeFields = new ArrayList<String>(4);
        SosRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TLBD.class);
            long pkColumnIndex = ((SosColumnInfo) realm.getSchema().getColumnInfo(TLBD.class)).storeIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull also returns true for a missing key, so an object without storeId
            // skips the lookup and reaches the create branch, which then throws.
            if (!json.isNull("storeId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("storeId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are off and nothing is excluded because the found row already
                    // holds data. The finally block clears the context even if construction
                    // throws, so it cannot carry over to the next proxy that is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TLBD.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SosRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("productCategory")) {
                excludeFields.add("productCategory");
            }
            if (json.has("macroCategory")) {
                excludeFields.add("macroCategory");
            }
            if (json.has("brand")) {
                excludeFields.add("brand");
            }
            if (json.has("expression")) {
                excludeFields.add("expression");
            }
            if (json.has("storeId")) {
                if (json.isNull("storeId")) {
                    // A storeId that is present but null is passed on as a null key instead of
                    // being rejected at this point.
                    obj = (SosRealmProxy) realm.createObjectInternal(TLBD.class, null, true, excludeFields);
                } else {
                    obj = (SosRealmProxy) realm.createObjectInternal(TLBD.class, json.getLong("storeId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'storeId'.");
            }
        }
        // obj is non-null from here on: either an existing row was found or a new one was created,
        // since the create branch throws otherwise.
        if (json.has("productCategory")) {
            if (json.isNull("productCategory")) {
                // Setting null empties the stored list, as realmSet$entries does for null.
                obj.realmSet$entries(null);
            } else {
                // Cleared first so the array's elements replace the stored list instead of
                // extending it. realmGet$entries returns the same cached RealmList on every call,
                // so clear and add act on one list.
                obj.realmGet$entries().clear();
                JSONArray array = json.getJSONArray("productCategory");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException partway through the list.
                    ProductCategoryPlan item = SosProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$entries().add(item);
                }
            }
        }
        if (json.has("macroCategory")) {
            if (json.isNull("macroCategory")) {
                // Null empties the macroCategory list.
                obj.realmSet$notes(null);
            } else {
                // Clear, then append each child built from the macroCategory array.
                obj.realmGet$notes().clear();
                JSONArray array = json.getJSONArray("macroCategory");
                for (int i = 0; i < array.length(); i++) {
                    MacroCategoryPlan item = SosMacroCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$notes().add(item);
                }
            }
        }
        if (json.has("brand")) {
            if (json.isNull("brand")) {
                // Null empties the brand list.
                obj.realmSet$images(null);
            } else {
                // Clear, then append each child built from the brand array.
                obj.realmGet$images().clear();
                JSONArray array = json.getJSONArray("brand");
                for (int i = 0; i < array.length(); i++) {
                    BrandPlan item = SosBrandRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$images().add(item);
                }
            }
        }
        if (json.has("expression")) {
            if (json.isNull("expression")) {
                // Null empties the expression list.
                obj.realmSet$labels(null);
            } else {
                // Clear, then append each child built from the expression array.
                obj.realmGet$labels().clear();
                JSONArray array = json.getJSONArray("expression");
                for (int i = 0; i < array.length(); i++) {
                    ExpressionPlan item = SosExpressionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$labels().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static TLBD createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when storeId is read; checked only after endObject, so the key may come after the
        // lists.
        boolean jsonHasPrimaryKey = false;
        final TLBD obj = new TLBD();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("storeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader ends up positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
                } else {
                    // Sets the key on the in-memory object only; it reaches storage through
                    // copyToRealm at the end.
                    obj.realmSet$version((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("productCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // JSON null leaves the in-memory entries list null.
                    obj.realmSet$entries(null);
                } else {
                    // A fresh list is attached first so that the loop can append through
                    // realmGet$entries.
                    obj.realmSet$entries(new RealmList<ProductCategoryPlan>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each child call must consume one array element from the shared reader
                        // for hasNext to move on to the next one.
                        ProductCategoryPlan item = SosProductCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$entries().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("macroCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$notes(null);
                } else {
                    // A fresh list is attached first, then filled one child object at a time.
                    obj.realmSet$notes(new RealmList<MacroCategoryPlan>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MacroCategoryPlan item = SosMacroCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$notes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("brand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$images(null);
                } else {
                    // A fresh list is attached first, then filled one child object at a time.
                    obj.realmSet$images(new RealmList<BrandPlan>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BrandPlan item = SosBrandRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$images().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("expression")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$labels(null);
                } else {
                    // A fresh list is attached first, then filled one child object at a time.
                    obj.realmSet$labels(new RealmList<ExpressionPlan>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ExpressionPlan item = SosExpressionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$labels().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested arrays and
                // objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'storeId'.");
        }
        // The in-memory object, lists included, is copied into the realm and the managed result is
        // returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy by publishing it through BaseRealm.objectContext, with
     * defaults disabled and nothing excluded, so that the constructor's realm$injectObjectContext
     * call picks it up.
     */
    private static SosRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TLBD.class), false, Collections.<String> emptyList());
        SosRealmProxy obj = new io.realm.SosRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TLBD for object in this realm. A proxy already in a realm at the same path
     * is returned unchanged, and one belonging to a realm on another thread is rejected. Otherwise
     * the cache is consulted; with update true, a row holding the same storeId is reused and
     * overwritten through update. If no such row exists, or update is false, copy creates a new
     * row.
     */
    public static TLBD copyOrUpdate(Realm realm, SosColumnInfo columnInfo, TLBD object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path, so an object from another thread throws even when its realm
            // uses this same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread: the object is already managed here and there is
            // nothing to copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lives for one whole copy operation; a hit means this object was already
        // handled earlier in the graph, possibly through a cycle.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TLBD) cachedRealmObject;
        }

        SosRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TLBD.class);
            // Looks up the row by the primary key value read from the source object.
            long rowIndex = table.findFirstLong(columnInfo.storeIdIndex, ((SosRealmProxyInterface) object).realmGet$version());
            if (rowIndex == Table.NO_MATCH) {
                // No matching row: fall back to creating one. copy still receives the original
                // update flag, so the children it reaches can be updated.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.SosRealmProxy();
                    // Cached before update runs so that children linking back to this object
                    // resolve to the existing row instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding newObject's key and list contents and returns its proxy. The row
     * is created and cached before any list is filled, so a child that links back to newObject
     * finds the new proxy in the cache instead of copying newObject again. Each list element
     * resolves to a cached managed object when one exists, otherwise to its own copyOrUpdate with
     * the same update flag.
     */
    public static TLBD copy(Realm realm, SosColumnInfo columnInfo, TLBD newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TLBD) cachedRealmObject;
        }

        Table table = realm.getTable(TLBD.class);
        // Sized by maxColumnIndex so that any column index of this table can be set; flags are
        // passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.addInteger(columnInfo.storeIdIndex, ((SosRealmProxyInterface) newObject).realmGet$version());

        // createNewObject writes the row with only the primary key set, and newProxyInstance wraps
        // that row.
        SosRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        RealmList<ProductCategoryPlan> productCategoryList = ((SosRealmProxyInterface) newObject).realmGet$entries();
        // A null source list is skipped, leaving the new row's list at whatever createNewObject
        // gave it.
        if (productCategoryList != null) {
            RealmList<ProductCategoryPlan> productCategoryManagedList = managedCopy.realmGet$entries();
            // Cleared before appending so that the result holds exactly the source's elements in
            // source order.
            productCategoryManagedList.clear();
            for (int i = 0; i < productCategoryList.size(); i++) {
                ProductCategoryPlan productCategoryItem = productCategoryList.get(i);
                // Cache values are proxies keyed by the source object; the cast assumes the entry
                // was made for a ProductCategoryPlan.
                ProductCategoryPlan cacheproductCategory = (ProductCategoryPlan) cache.get(productCategoryItem);
                if (cacheproductCategory == null) {
                    cacheproductCategory = SosProductCategoryRealmProxy.copyOrUpdate(realm, (SosProductCategoryRealmProxy.SosProductCategoryColumnInfo) realm.getSchema().getColumnInfo(ProductCategoryPlan.class), productCategoryItem, update, cache, flags);
                }
                productCategoryManagedList.add(cacheproductCategory);
            }
        }
        RealmList<MacroCategoryPlan> macroCategoryList = ((SosRealmProxyInterface) newObject).realmGet$notes();
        // The same steps are repeated for the macroCategory list.
        if (macroCategoryList != null) {
            RealmList<MacroCategoryPlan> macroCategoryManagedList = managedCopy.realmGet$notes();
            macroCategoryManagedList.clear();
            for (int i = 0; i < macroCategoryList.size(); i++) {
                MacroCategoryPlan macroCategoryItem = macroCategoryList.get(i);
                MacroCategoryPlan cachemacroCategory = (MacroCategoryPlan) cache.get(macroCategoryItem);
                if (cachemacroCategory == null) {
                    cachemacroCategory = SosMacroCategoryRealmProxy.copyOrUpdate(realm, (SosMacroCategoryRealmProxy.SosMacroCategoryColumnInfo) realm.getSchema().getColumnInfo(MacroCategoryPlan.class), macroCategoryItem, update, cache, flags);
                }
                macroCategoryManagedList.add(cachemacroCategory);
            }
        }
        RealmList<BrandPlan> brandList = ((SosRealmProxyInterface) newObject).realmGet$images();
        // The same steps are repeated for the brand list.
        if (brandList != null) {
            RealmList<BrandPlan> brandManagedList = managedCopy.realmGet$images();
            brandManagedList.clear();
            for (int i = 0; i < brandList.size(); i++) {
                BrandPlan brandItem = brandList.get(i);
                BrandPlan cachebrand = (BrandPlan) cache.get(brandItem);
                if (cachebrand == null) {
                    cachebrand = SosBrandRealmProxy.copyOrUpdate(realm, (SosBrandRealmProxy.SosBrandColumnInfo) realm.getSchema().getColumnInfo(BrandPlan.class), brandItem, update, cache, flags);
                }
                brandManagedList.add(cachebrand);
            }
        }
        RealmList<ExpressionPlan> expressionList = ((SosRealmProxyInterface) newObject).realmGet$labels();
        // The same steps are repeated for the expression list.
        if (expressionList != null) {
            RealmList<ExpressionPlan> expressionManagedList = managedCopy.realmGet$labels();
            expressionManagedList.clear();
            for (int i = 0; i < expressionList.size(); i++) {
                ExpressionPlan expressionItem = expressionList.get(i);
                ExpressionPlan cacheexpression = (ExpressionPlan) cache.get(expressionItem);
                if (cacheexpression == null) {
                    cacheexpression = SosExpressionRealmProxy.copyOrUpdate(realm, (SosExpressionRealmProxy.SosExpressionColumnInfo) realm.getSchema().getColumnInfo(ExpressionPlan.class), expressionItem, update, cache, flags);
                }
                expressionManagedList.add(cacheexpression);
            }
        }
        return managedCopy;
    }

    /**
     * Writes object as a new row without creating a proxy and returns its row index. A proxy from
     * a realm at the same path just returns its own index, and a storeId that already exists leads
     * to throwDuplicatePrimaryKeyException. List elements are inserted through the child proxies
     * unless the cache already maps them to a row, and their indexes are appended in order.
     */
    public static long insert(Realm realm, TLBD object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TLBD.class);
        long tableNativePtr = table.getNativePtr();
        SosColumnInfo columnInfo = (SosColumnInfo) realm.getSchema().getColumnInfo(TLBD.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        primaryKeyValue = ((SosRealmProxyInterface) object).realmGet$version();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SosRealmProxyInterface) object).realmGet$version());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set. A new row's lists start out empty, so
            // plain appends below are enough.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SosRealmProxyInterface) object).realmGet$version());
        } else {
            // An existing key is treated as an error here, unlike insertOrUpdate, which reuses the
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are written so that a cycle through a child back to object
        // reuses this row index.
        cache.put(object, rowIndex);
        RealmList<ProductCategoryPlan> productCategoryList = ((SosRealmProxyInterface) object).realmGet$entries();
        if (productCategoryList != null) {
            // Each OsList is a handle on one link column of the row just created.
            OsList productCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productCategoryIndex);
            for (ProductCategoryPlan productCategoryItem : productCategoryList) {
                // Cache values here are row indexes, not proxies as in copy.
                Long cacheItemIndexproductCategory = cache.get(productCategoryItem);
                if (cacheItemIndexproductCategory == null) {
                    cacheItemIndexproductCategory = SosProductCategoryRealmProxy.insert(realm, productCategoryItem, cache);
                }
                // Links the child row by index at the end of the list, keeping source order.
                productCategoryOsList.addRow(cacheItemIndexproductCategory);
            }
        }
        RealmList<MacroCategoryPlan> macroCategoryList = ((SosRealmProxyInterface) object).realmGet$notes();
        if (macroCategoryList != null) {
            // The same append loop for the macroCategory list.
            OsList macroCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.macroCategoryIndex);
            for (MacroCategoryPlan macroCategoryItem : macroCategoryList) {
                Long cacheItemIndexmacroCategory = cache.get(macroCategoryItem);
                if (cacheItemIndexmacroCategory == null) {
                    cacheItemIndexmacroCategory = SosMacroCategoryRealmProxy.insert(realm, macroCategoryItem, cache);
                }
                macroCategoryOsList.addRow(cacheItemIndexmacroCategory);
            }
        }
        RealmList<BrandPlan> brandList = ((SosRealmProxyInterface) object).realmGet$images();
        if (brandList != null) {
            // The same append loop for the brand list.
            OsList brandOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.brandIndex);
            for (BrandPlan brandItem : brandList) {
                Long cacheItemIndexbrand = cache.get(brandItem);
                if (cacheItemIndexbrand == null) {
                    cacheItemIndexbrand = SosBrandRealmProxy.insert(realm, brandItem, cache);
                }
                brandOsList.addRow(cacheItemIndexbrand);
            }
        }
        RealmList<ExpressionPlan> expressionList = ((SosRealmProxyInterface) object).realmGet$labels();
        if (expressionList != null) {
            // The same append loop for the expression list.
            OsList expressionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.expressionIndex);
            for (ExpressionPlan expressionItem : expressionList) {
                Long cacheItemIndexexpression = cache.get(expressionItem);
                if (cacheItemIndexexpression == null) {
                    cacheItemIndexexpression = SosExpressionRealmProxy.insert(realm, expressionItem, cache);
                }
                expressionOsList.addRow(cacheItemIndexexpression);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert to every object the iterator yields, looking up the table,
     * native pointer and column info once for the whole batch. Nothing is returned; row indexes
     * end up in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TLBD.class);
        long tableNativePtr = table.getNativePtr();
        SosColumnInfo columnInfo = (SosColumnInfo) realm.getSchema().getColumnInfo(TLBD.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        TLBD object = null;
        while (objects.hasNext()) {
            object = (TLBD) objects.next();
            // Objects already written, for example as a child of an earlier element, are not
            // inserted twice.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this realm are recorded with their own row index so that
                // later links to them resolve without a write.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = null;
            Object primaryKeyValueObject = ((SosRealmProxyInterface) object).realmGet$version();
            if (primaryKeyValueObject != null) {
                primaryKeyValue = ((SosRealmProxyInterface) object).realmGet$version();
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SosRealmProxyInterface) object).realmGet$version());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SosRealmProxyInterface) object).realmGet$version());
            } else {
                // A duplicate key in the batch throws; rows already written for earlier objects
                // are not undone here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Registered before the lists are written so that cycles back to this object reuse the
            // row.
            cache.put(object, rowIndex);
            RealmList<ProductCategoryPlan> productCategoryList = ((SosRealmProxyInterface) object).realmGet$entries();
            if (productCategoryList != null) {
                OsList productCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productCategoryIndex);
                for (ProductCategoryPlan productCategoryItem : productCategoryList) {
                    Long cacheItemIndexproductCategory = cache.get(productCategoryItem);
                    if (cacheItemIndexproductCategory == null) {
                        cacheItemIndexproductCategory = SosProductCategoryRealmProxy.insert(realm, productCategoryItem, cache);
                    }
                    productCategoryOsList.addRow(cacheItemIndexproductCategory);
                }
            }
            RealmList<MacroCategoryPlan> macroCategoryList = ((SosRealmProxyInterface) object).realmGet$notes();
            if (macroCategoryList != null) {
                OsList macroCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.macroCategoryIndex);
                for (MacroCategoryPlan macroCategoryItem : macroCategoryList) {
                    Long cacheItemIndexmacroCategory = cache.get(macroCategoryItem);
                    if (cacheItemIndexmacroCategory == null) {
                        cacheItemIndexmacroCategory = SosMacroCategoryRealmProxy.insert(realm, macroCategoryItem, cache);
                    }
                    macroCategoryOsList.addRow(cacheItemIndexmacroCategory);
                }
            }
            RealmList<BrandPlan> brandList = ((SosRealmProxyInterface) object).realmGet$images();
            if (brandList != null) {
                OsList brandOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.brandIndex);
                for (BrandPlan brandItem : brandList) {
                    Long cacheItemIndexbrand = cache.get(brandItem);
                    if (cacheItemIndexbrand == null) {
                        cacheItemIndexbrand = SosBrandRealmProxy.insert(realm, brandItem, cache);
                    }
                    brandOsList.addRow(cacheItemIndexbrand);
                }
            }
            RealmList<ExpressionPlan> expressionList = ((SosRealmProxyInterface) object).realmGet$labels();
            if (expressionList != null) {
                OsList expressionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.expressionIndex);
                for (ExpressionPlan expressionItem : expressionList) {
                    Long cacheItemIndexexpression = cache.get(expressionItem);
                    if (cacheItemIndexexpression == null) {
                        cacheItemIndexexpression = SosExpressionRealmProxy.insert(realm, expressionItem, cache);
                    }
                    expressionOsList.addRow(cacheItemIndexexpression);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same storeId is reused instead of rejected. Every
     * list is then reconciled against the source: equal lengths are overwritten position by
     * position, other lengths are cleared and refilled, and a null source list leaves the stored
     * list empty. Children go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, TLBD object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TLBD.class);
        long tableNativePtr = table.getNativePtr();
        SosColumnInfo columnInfo = (SosColumnInfo) realm.getSchema().getColumnInfo(TLBD.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        primaryKeyValue = ((SosRealmProxyInterface) object).realmGet$version();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SosRealmProxyInterface) object).realmGet$version());
        }
        // Only a missing key creates a row; a found row is kept and its lists are reconciled
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SosRealmProxyInterface) object).realmGet$version());
        }
        // Registered before the lists so that children linking back here resolve to this row
        // index.
        cache.put(object, rowIndex);
        // Opened unconditionally because a reused row may already hold links that must be
        // replaced.
        OsList productCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productCategoryIndex);
        RealmList<ProductCategoryPlan> productCategoryList = ((SosRealmProxyInterface) object).realmGet$entries();
        // Example: stored list has 4 links and the source has 4 → setRow at 0 to 3; the source has
        // 5 or is null → removeAll, then 5 appends or none.
        if (productCategoryList != null && productCategoryList.size() == productCategoryOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = productCategoryList.size();
            for (int i = 0; i < objects; i++) {
                ProductCategoryPlan productCategoryItem = productCategoryList.get(i);
                Long cacheItemIndexproductCategory = cache.get(productCategoryItem);
                if (cacheItemIndexproductCategory == null) {
                    cacheItemIndexproductCategory = SosProductCategoryRealmProxy.insertOrUpdate(realm, productCategoryItem, cache);
                }
                productCategoryOsList.setRow(i, cacheItemIndexproductCategory);
            }
        } else {
            productCategoryOsList.removeAll();
            if (productCategoryList != null) {
                for (ProductCategoryPlan productCategoryItem : productCategoryList) {
                    Long cacheItemIndexproductCategory = cache.get(productCategoryItem);
                    if (cacheItemIndexproductCategory == null) {
                        cacheItemIndexproductCategory = SosProductCategoryRealmProxy.insertOrUpdate(realm, productCategoryItem, cache);
                    }
                    productCategoryOsList.addRow(cacheItemIndexproductCategory);
                }
            }
        }
        // The same reconciliation for the macroCategory list.
        OsList macroCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.macroCategoryIndex);
        RealmList<MacroCategoryPlan> macroCategoryList = ((SosRealmProxyInterface) object).realmGet$notes();
        if (macroCategoryList != null && macroCategoryList.size() == macroCategoryOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = macroCategoryList.size();
            for (int i = 0; i < objects; i++) {
                MacroCategoryPlan macroCategoryItem = macroCategoryList.get(i);
                Long cacheItemIndexmacroCategory = cache.get(macroCategoryItem);
                if (cacheItemIndexmacroCategory == null) {
                    cacheItemIndexmacroCategory = SosMacroCategoryRealmProxy.insertOrUpdate(realm, macroCategoryItem, cache);
                }
                macroCategoryOsList.setRow(i, cacheItemIndexmacroCategory);
            }
        } else {
            macroCategoryOsList.removeAll();
            if (macroCategoryList != null) {
                for (MacroCategoryPlan macroCategoryItem : macroCategoryList) {
                    Long cacheItemIndexmacroCategory = cache.get(macroCategoryItem);
                    if (cacheItemIndexmacroCategory == null) {
                        cacheItemIndexmacroCategory = SosMacroCategoryRealmProxy.insertOrUpdate(realm, macroCategoryItem, cache);
                    }
                    macroCategoryOsList.addRow(cacheItemIndexmacroCategory);
                }
            }
        }
        // The same reconciliation for the brand list.
        OsList brandOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.brandIndex);
        RealmList<BrandPlan> brandList = ((SosRealmProxyInterface) object).realmGet$images();
        if (brandList != null && brandList.size() == brandOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = brandList.size();
            for (int i = 0; i < objects; i++) {
                BrandPlan brandItem = brandList.get(i);
                Long cacheItemIndexbrand = cache.get(brandItem);
                if (cacheItemIndexbrand == null) {
                    cacheItemIndexbrand = SosBrandRealmProxy.insertOrUpdate(realm, brandItem, cache);
                }
                brandOsList.setRow(i, cacheItemIndexbrand);
            }
        } else {
            brandOsList.removeAll();
            if (brandList != null) {
                for (BrandPlan brandItem : brandList) {
                    Long cacheItemIndexbrand = cache.get(brandItem);
                    if (cacheItemIndexbrand == null) {
                        cacheItemIndexbrand = SosBrandRealmProxy.insertOrUpdate(realm, brandItem, cache);
                    }
                    brandOsList.addRow(cacheItemIndexbrand);
                }
            }
        }
        // The same reconciliation for the expression list.
        OsList expressionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.expressionIndex);
        RealmList<ExpressionPlan> expressionList = ((SosRealmProxyInterface) object).realmGet$labels();
        if (expressionList != null && expressionList.size() == expressionOsList.size()) {
            // Same length: overwrite each element in place.
            int objects = expressionList.size();
            for (int i = 0; i < objects; i++) {
                ExpressionPlan expressionItem = expressionList.get(i);
                Long cacheItemIndexexpression = cache.get(expressionItem);
                if (cacheItemIndexexpression == null) {
                    cacheItemIndexexpression = SosExpressionRealmProxy.insertOrUpdate(realm, expressionItem, cache);
                }
                expressionOsList.setRow(i, cacheItemIndexexpression);
            }
        } else {
            expressionOsList.removeAll();
            if (expressionList != null) {
                for (ExpressionPlan expressionItem : expressionList) {
                    Long cacheItemIndexexpression = cache.get(expressionItem);
                    if (cacheItemIndexexpression == null) {
                        cacheItemIndexexpression = SosExpressionRealmProxy.insertOrUpdate(realm, expressionItem, cache);
                    }
                    expressionOsList.addRow(cacheItemIndexexpression);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single insertOrUpdate logic to each object from the iterator. Objects already in
     * the cache are skipped, and managed objects of this realm are recorded with their own index
     * instead of being rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TLBD.class);
        long tableNativePtr = table.getNativePtr();
        SosColumnInfo columnInfo = (SosColumnInfo) realm.getSchema().getColumnInfo(TLBD.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        TLBD object = null;
        while (objects.hasNext()) {
            object = (TLBD) objects.next();
            // Skips objects handled earlier in this batch or reached as children of earlier
            // objects.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((SosRealmProxyInterface) object).realmGet$version();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SosRealmProxyInterface) object).realmGet$version());
            }
            // A found key keeps its row; only a missing key creates one.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SosRealmProxyInterface) object).realmGet$version());
            }
            // Registered before the lists are reconciled so that children linking back here
            // resolve to this row.
            cache.put(object, rowIndex);
            // Same length → in-place overwrite; otherwise clear and refill, and null leaves the
            // list empty.
            OsList productCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productCategoryIndex);
            RealmList<ProductCategoryPlan> productCategoryList = ((SosRealmProxyInterface) object).realmGet$entries();
            if (productCategoryList != null && productCategoryList.size() == productCategoryOsList.size()) {
                // Same length: overwrite each element in place.
                int size = productCategoryList.size();
                for (int i = 0; i < size; i++) {
                    ProductCategoryPlan productCategoryItem = productCategoryList.get(i);
                    Long cacheItemIndexproductCategory = cache.get(productCategoryItem);
                    if (cacheItemIndexproductCategory == null) {
                        cacheItemIndexproductCategory = SosProductCategoryRealmProxy.insertOrUpdate(realm, productCategoryItem, cache);
                    }
                    productCategoryOsList.setRow(i, cacheItemIndexproductCategory);
                }
            } else {
                productCategoryOsList.removeAll();
                if (productCategoryList != null) {
                    for (ProductCategoryPlan productCategoryItem : productCategoryList) {
                        Long cacheItemIndexproductCategory = cache.get(productCategoryItem);
                        if (cacheItemIndexproductCategory == null) {
                            cacheItemIndexproductCategory = SosProductCategoryRealmProxy.insertOrUpdate(realm, productCategoryItem, cache);
                        }
                        productCategoryOsList.addRow(cacheItemIndexproductCategory);
                    }
                }
            }
            // The same reconciliation for the macroCategory list.
            OsList macroCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.macroCategoryIndex);
            RealmList<MacroCategoryPlan> macroCategoryList = ((SosRealmProxyInterface) object).realmGet$notes();
            if (macroCategoryList != null && macroCategoryList.size() == macroCategoryOsList.size()) {
                // Same length: overwrite each element in place.
                int size = macroCategoryList.size();
                for (int i = 0; i < size; i++) {
                    MacroCategoryPlan macroCategoryItem = macroCategoryList.get(i);
                    Long cacheItemIndexmacroCategory = cache.get(macroCategoryItem);
                    if (cacheItemIndexmacroCategory == null) {
                        cacheItemIndexmacroCategory = SosMacroCategoryRealmProxy.insertOrUpdate(realm, macroCategoryItem, cache);
                    }
                    macroCategoryOsList.setRow(i, cacheItemIndexmacroCategory);
                }
            } else {
                macroCategoryOsList.removeAll();
                if (macroCategoryList != null) {
                    for (MacroCategoryPlan macroCategoryItem : macroCategoryList) {
                        Long cacheItemIndexmacroCategory = cache.get(macroCategoryItem);
                        if (cacheItemIndexmacroCategory == null) {
                            cacheItemIndexmacroCategory = SosMacroCategoryRealmProxy.insertOrUpdate(realm, macroCategoryItem, cache);
                        }
                        macroCategoryOsList.addRow(cacheItemIndexmacroCategory);
                    }
                }
            }
            // The same reconciliation for the brand list.
            OsList brandOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.brandIndex);
            RealmList<BrandPlan> brandList = ((SosRealmProxyInterface) object).realmGet$images();
            if (brandList != null && brandList.size() == brandOsList.size()) {
                // Same length: overwrite each element in place.
                int size = brandList.size();
                for (int i = 0; i < size; i++) {
                    BrandPlan brandItem = brandList.get(i);
                    Long cacheItemIndexbrand = cache.get(brandItem);
                    if (cacheItemIndexbrand == null) {
                        cacheItemIndexbrand = SosBrandRealmProxy.insertOrUpdate(realm, brandItem, cache);
                    }
                    brandOsList.setRow(i, cacheItemIndexbrand);
                }
            } else {
                brandOsList.removeAll();
                if (brandList != null) {
                    for (BrandPlan brandItem : brandList) {
                        Long cacheItemIndexbrand = cache.get(brandItem);
                        if (cacheItemIndexbrand == null) {
                            cacheItemIndexbrand = SosBrandRealmProxy.insertOrUpdate(realm, brandItem, cache);
                        }
                        brandOsList.addRow(cacheItemIndexbrand);
                    }
                }
            }
            // The same reconciliation for the expression list.
            OsList expressionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.expressionIndex);
            RealmList<ExpressionPlan> expressionList = ((SosRealmProxyInterface) object).realmGet$labels();
            if (expressionList != null && expressionList.size() == expressionOsList.size()) {
                // Same length: overwrite each element in place.
                int size = expressionList.size();
                for (int i = 0; i < size; i++) {
                    ExpressionPlan expressionItem = expressionList.get(i);
                    Long cacheItemIndexexpression = cache.get(expressionItem);
                    if (cacheItemIndexexpression == null) {
                        cacheItemIndexexpression = SosExpressionRealmProxy.insertOrUpdate(realm, expressionItem, cache);
                    }
                    expressionOsList.setRow(i, cacheItemIndexexpression);
                }
            } else {
                expressionOsList.removeAll();
                if (expressionList != null) {
                    for (ExpressionPlan expressionItem : expressionList) {
                        Long cacheItemIndexexpression = cache.get(expressionItem);
                        if (cacheItemIndexexpression == null) {
                            cacheItemIndexexpression = SosExpressionRealmProxy.insertOrUpdate(realm, expressionItem, cache);
                        }
                        expressionOsList.addRow(cacheItemIndexexpression);
                    }
                }
            }
        }
    }

    /**
     * The indexes returned are valid only for the schema passed in.
     */
    public static SosColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SosColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared instance built at class initialisation; no copy is made.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the "Sos" class as 5 persisted properties and 0 computed ones: the long storeId
     * key and four list links. The link targets are given by stored class name, such as
     * "SosBrand", not by Java type name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Sos", 5, 0);
        // The three flags mark storeId as primary key, indexed and required, which matches how the
        // code treats it as a non-null key.
        builder.addPersistedProperty("storeId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("productCategory", RealmFieldType.LIST, "SosProductCategory");
        builder.addPersistedLinkProperty("macroCategory", RealmFieldType.LIST, "SosMacroCategory");
        builder.addPersistedLinkProperty("brand", RealmFieldType.LIST, "SosBrand");
        builder.addPersistedLinkProperty("expression", RealmFieldType.LIST, "SosExpression");
        return builder.build();
    }

    @SuppressWarnings("cast")
    public static TLBD createDetachedCopy(TLBD realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null input or a depth past the limit yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TLBD unmanagedObject;
        if (cachedObject != null) {
            // Example: cached with minDepth 2 and reached now at depth 3 → the existing copy
            // already reaches at least as deep, so it is returned; reached at depth 1 → it falls
            // through, is refilled with one more level, and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return ((TLBD) cachedObject.object);
            }
            else {
                unmanagedObject = (TLBD) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new TLBD();
            // Cached before the lists are copied so that a cycle back to realmObject returns this
            // same unmanaged instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The key is always copied, whatever the depth.
        unmanagedObject.realmSet$version(((SosRealmProxyInterface) realmObject).realmGet$version());
        // Example: maxDepth 0 → only storeId is copied and all four lists become null; maxDepth 1
        // → the lists are copied and their elements are detached at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$entries(null);
        } else {
            RealmList<ProductCategoryPlan> managedentriesList = ((SosRealmProxyInterface) realmObject).realmGet$entries();
            // A new list is used so that the unmanaged copy never shares the managed RealmList.
            RealmList<ProductCategoryPlan> unmanagedentriesList = new RealmList<ProductCategoryPlan>();
            unmanagedObject.realmSet$entries(unmanagedentriesList);
            int nextDepth = currentDepth + 1;
            int size = managedentriesList.size();
            for (int i = 0; i < size; i++) {
                // Each child is detached one level deeper with the same cache, so shared children
                // map to one unmanaged instance.
                ProductCategoryPlan item = SosProductCategoryRealmProxy.createDetachedCopy(managedentriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedentriesList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            // At the depth limit the notes list is left null.
            unmanagedObject.realmSet$notes(null);
        } else {
            RealmList<MacroCategoryPlan> managednotesList = ((SosRealmProxyInterface) realmObject).realmGet$notes();
            RealmList<MacroCategoryPlan> unmanagednotesList = new RealmList<MacroCategoryPlan>();
            unmanagedObject.realmSet$notes(unmanagednotesList);
            int nextDepth = currentDepth + 1;
            int size = managednotesList.size();
            for (int i = 0; i < size; i++) {
                MacroCategoryPlan item = SosMacroCategoryRealmProxy.createDetachedCopy(managednotesList.get(i), nextDepth, maxDepth, cache);
                unmanagednotesList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            // At the depth limit the images list is left null.
            unmanagedObject.realmSet$images(null);
        } else {
            RealmList<BrandPlan> managedimagesList = ((SosRealmProxyInterface) realmObject).realmGet$images();
            RealmList<BrandPlan> unmanagedimagesList = new RealmList<BrandPlan>();
            unmanagedObject.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                BrandPlan item = SosBrandRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            // At the depth limit the labels list is left null.
            unmanagedObject.realmSet$labels(null);
        } else {
            RealmList<ExpressionPlan> managedlabelsList = ((SosRealmProxyInterface) realmObject).realmGet$labels();
            RealmList<ExpressionPlan> unmanagedlabelsList = new RealmList<ExpressionPlan>();
            unmanagedObject.realmSet$labels(unmanagedlabelsList);
            int nextDepth = currentDepth + 1;
            int size = managedlabelsList.size();
            for (int i = 0; i < size; i++) {
                ExpressionPlan item = SosExpressionRealmProxy.createDetachedCopy(managedlabelsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlabelsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with newObject's data in one builder pass and
     * returns realmObject. The key is written again with its existing value, and every list column
     * is rewritten; a null source list is written as an empty list, which clears it. Elements come
     * from the cache when already handled, otherwise from the child copyOrUpdate with update
     * forced to true.
     */
    static TLBD update(Realm realm, SosColumnInfo columnInfo, TLBD realmObject, TLBD newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(TLBD.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Same value as the stored key, because copyOrUpdate found this row by it.
        builder.addInteger(columnInfo.storeIdIndex, ((SosRealmProxyInterface) newObject).realmGet$version());
        RealmList<ProductCategoryPlan> productCategoryList = ((SosRealmProxyInterface) newObject).realmGet$entries();
        if (productCategoryList != null) {
            RealmList<ProductCategoryPlan> productCategoryManagedCopy = new RealmList<ProductCategoryPlan>();
            for (int i = 0; i < productCategoryList.size(); i++) {
                ProductCategoryPlan productCategoryItem = productCategoryList.get(i);
                ProductCategoryPlan cacheproductCategory = (ProductCategoryPlan) cache.get(productCategoryItem);
                if (cacheproductCategory != null) {
                    productCategoryManagedCopy.add(cacheproductCategory);
                } else {
                    // Children are always copied in update mode here, regardless of the flag the
                    // caller started with.
                    productCategoryManagedCopy.add(SosProductCategoryRealmProxy.copyOrUpdate(realm, (SosProductCategoryRealmProxy.SosProductCategoryColumnInfo) realm.getSchema().getColumnInfo(ProductCategoryPlan.class), productCategoryItem, true, cache, flags));
                }
            }
            // Registers the resolved list for this column; nothing is written until
            // updateExistingObject runs.
            builder.addObjectList(columnInfo.productCategoryIndex, productCategoryManagedCopy);
        } else {
            // A null list is not skipped as it is in copy: the empty list overwrites whatever the
            // row held.
            builder.addObjectList(columnInfo.productCategoryIndex, new RealmList<ProductCategoryPlan>());
        }
        RealmList<MacroCategoryPlan> macroCategoryList = ((SosRealmProxyInterface) newObject).realmGet$notes();
        if (macroCategoryList != null) {
            RealmList<MacroCategoryPlan> macroCategoryManagedCopy = new RealmList<MacroCategoryPlan>();
            for (int i = 0; i < macroCategoryList.size(); i++) {
                MacroCategoryPlan macroCategoryItem = macroCategoryList.get(i);
                MacroCategoryPlan cachemacroCategory = (MacroCategoryPlan) cache.get(macroCategoryItem);
                if (cachemacroCategory != null) {
                    macroCategoryManagedCopy.add(cachemacroCategory);
                } else {
                    macroCategoryManagedCopy.add(SosMacroCategoryRealmProxy.copyOrUpdate(realm, (SosMacroCategoryRealmProxy.SosMacroCategoryColumnInfo) realm.getSchema().getColumnInfo(MacroCategoryPlan.class), macroCategoryItem, true, cache, flags));
                }
            }
            // Registers the resolved macroCategory list; a null source list becomes an empty one
            // below.
            builder.addObjectList(columnInfo.macroCategoryIndex, macroCategoryManagedCopy);
        } else {
            builder.addObjectList(columnInfo.macroCategoryIndex, new RealmList<MacroCategoryPlan>());
        }
        RealmList<BrandPlan> brandList = ((SosRealmProxyInterface) newObject).realmGet$images();
        if (brandList != null) {
            RealmList<BrandPlan> brandManagedCopy = new RealmList<BrandPlan>();
            for (int i = 0; i < brandList.size(); i++) {
                BrandPlan brandItem = brandList.get(i);
                BrandPlan cachebrand = (BrandPlan) cache.get(brandItem);
                if (cachebrand != null) {
                    brandManagedCopy.add(cachebrand);
                } else {
                    brandManagedCopy.add(SosBrandRealmProxy.copyOrUpdate(realm, (SosBrandRealmProxy.SosBrandColumnInfo) realm.getSchema().getColumnInfo(BrandPlan.class), brandItem, true, cache, flags));
                }
            }
            // Registers the resolved brand list; a null source list becomes an empty one below.
            builder.addObjectList(columnInfo.brandIndex, brandManagedCopy);
        } else {
            builder.addObjectList(columnInfo.brandIndex, new RealmList<BrandPlan>());
        }
        RealmList<ExpressionPlan> expressionList = ((SosRealmProxyInterface) newObject).realmGet$labels();
        if (expressionList != null) {
            RealmList<ExpressionPlan> expressionManagedCopy = new RealmList<ExpressionPlan>();
            for (int i = 0; i < expressionList.size(); i++) {
                ExpressionPlan expressionItem = expressionList.get(i);
                ExpressionPlan cacheexpression = (ExpressionPlan) cache.get(expressionItem);
                if (cacheexpression != null) {
                    expressionManagedCopy.add(cacheexpression);
                } else {
                    expressionManagedCopy.add(SosExpressionRealmProxy.copyOrUpdate(realm, (SosExpressionRealmProxy.SosExpressionColumnInfo) realm.getSchema().getColumnInfo(ExpressionPlan.class), expressionItem, true, cache, flags));
                }
            }
            // Registers the resolved expression list; a null source list becomes an empty one
            // below.
            builder.addObjectList(columnInfo.expressionIndex, expressionManagedCopy);
        } else {
            builder.addObjectList(columnInfo.expressionIndex, new RealmList<ExpressionPlan>());
        }
        // Applies every column registered above to the row that matches the key set in the
        // builder.
        builder.updateExistingObject();
        // The proxy passed in already wraps the updated row, so it is returned as is.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every accessor used below calls checkIfValid and would throw for
        // an object that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Sos = proxy[");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productCategory:");
        stringBuilder.append("RealmList<SosProductCategory>[").append(realmGet$entries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{macroCategory:");
        stringBuilder.append("RealmList<SosMacroCategory>[").append(realmGet$notes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand:");
        stringBuilder.append("RealmList<SosBrand>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expression:");
        stringBuilder.append("RealmList<SosExpression>[").append(realmGet$labels().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its two halves; for example, index 5
        // contributes 5 because its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class check: a plain unmanaged TLBD never equals a proxy, even when both hold the
        // same key.
        if (SosRealmProxy.class != o.getClass()) return false;

        SosRealmProxy aTLBD = (SosRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTLBD.proxyState.getRealm$realm().getPath();
        // A null-tolerant string comparison: two null paths count as equal, while a null and a
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTLBD.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name already match.
        return proxyState.getRow$realm().getIndex() == aTLBD.proxyState.getRow$realm().getIndex();
    }
}
