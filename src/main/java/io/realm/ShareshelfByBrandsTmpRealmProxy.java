/*
 * Maps a Profile model onto rows of the Realm table named ShareshelfByBrandsTmp, with ten columns
 * read and written through the proxy's current row. The nested column-info class resolves each
 * column key from the schema. The accessors, copiers and inserters all address columns by those
 * keys. Managed instances come from newProxyInstance, which places the realm, row and column info
 * in a thread-local object context that realm$injectObjectContext then reads into proxyState.
 * Static helpers fill rows from a JSONObject, from a JsonReader stream or from unmanaged objects,
 * either through OsObjectBuilder or through native table setters, and createDetachedCopy copies a
 * row back into a plain Profile. The helpers take caches keyed by source object so the same source
 * object is not written twice in one call chain.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.model2.Profile;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of Profile whose getters and setters go to the database row instead of Java
 * fields. The accessor names come from the interface and do not match the column names, so the
 * column each one touches is fixed only by the key it uses.
 */
public class ShareshelfByBrandsTmpRealmProxy extends Profile
        implements RealmObjectProxy, ShareshelfByBrandsTmpRealmProxyInterface {

    /**
     * Holds the native column keys for this table, resolved once per schema and shared by every
     * proxy of the table, so no accessor looks up a column by name.
     */
    static final class ShareshelfByBrandsTmpColumnInfo extends ColumnInfo {
        /**
         * Highest column index reported by the schema; copy passes it to OsObjectBuilder to size
         * its value buffer.
         */
        long maxColumnIndex;
        /**
         * Each key field names the column it stores. visitIdColKey backs getSerial/setSerial,
         * isOwnColKey backs getLocation, brandIdColKey backs getWeight, brandNameColKey backs
         * getAisle, and brandOwnerIdColKey backs getColor.
         */
        long visitIdColKey;
        long isOwnColKey;
        long brandIdColKey;
        long brandNameColKey;
        long brandOwnerIdColKey;
        /**
         * productCategoryIdColKey backs getVendor, productMacrocatIdColKey backs getDescriptor,
         * valueColKey backs getBay, valuePreviousColKey backs getShelfNumber and facingColKey
         * backs getModel.
         */
        long productCategoryIdColKey;
        long productMacrocatIdColKey;
        long valueColKey;
        long valuePreviousColKey;
        long facingColKey;

        ShareshelfByBrandsTmpColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for ten column entries, one per addColumnDetails call below and
            // matching the ten properties declared in createExpectedObjectSchemaInfo.
            super(10);
            // The schema is looked up by the internal table name ShareshelfByBrandsTmp, not by the
            // Java class name Profile, so renaming the string breaks every key lookup below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShareshelfByBrandsTmp");
            // The Java-side name and the column name are passed as the same string, so the field
            // name and the stored column name are identical for every column here.
            this.visitIdColKey = addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
            this.isOwnColKey = addColumnDetails("is_own", "is_own", objectSchemaInfo);
            this.brandIdColKey = addColumnDetails("brand_id", "brand_id", objectSchemaInfo);
            this.brandNameColKey = addColumnDetails("brand_name", "brand_name", objectSchemaInfo);
            this.brandOwnerIdColKey = addColumnDetails("brand_owner_id", "brand_owner_id", objectSchemaInfo);
            this.productCategoryIdColKey = addColumnDetails("product_category_id", "product_category_id", objectSchemaInfo);
            this.productMacrocatIdColKey = addColumnDetails("product_macrocat_id", "product_macrocat_id", objectSchemaInfo);
            this.valueColKey = addColumnDetails("value", "value", objectSchemaInfo);
            this.valuePreviousColKey = addColumnDetails("value_previous", "value_previous", objectSchemaInfo);
            this.facingColKey = addColumnDetails("facing", "facing", objectSchemaInfo);
            // Read after all columns are registered so the value reflects the final schema.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the subclass key fields are filled by the
         * copy(src, this) call that follows.
         */
        ShareshelfByBrandsTmpColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the ten key fields and maxColumnIndex would stay 0 in the new
            // instance, and every accessor would address column key 0.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShareshelfByBrandsTmpColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if given column info for another table, so
            // callers must pair instances of this class only.
            final ShareshelfByBrandsTmpColumnInfo src = (ShareshelfByBrandsTmpColumnInfo) rawSrc;
            final ShareshelfByBrandsTmpColumnInfo dst = (ShareshelfByBrandsTmpColumnInfo) rawDst;
            dst.visitIdColKey = src.visitIdColKey;
            dst.isOwnColKey = src.isOwnColKey;
            dst.brandIdColKey = src.brandIdColKey;
            dst.brandNameColKey = src.brandNameColKey;
            dst.brandOwnerIdColKey = src.brandOwnerIdColKey;
            dst.productCategoryIdColKey = src.productCategoryIdColKey;
            dst.productMacrocatIdColKey = src.productMacrocatIdColKey;
            dst.valueColKey = src.valueColKey;
            dst.valuePreviousColKey = src.valuePreviousColKey;
            dst.facingColKey = src.facingColKey;
            // maxColumnIndex is copied as well, so an OsObjectBuilder sized from a copied instance
            // has the same capacity as one sized from the original.
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and each accessor dereferences
     * them without a check.
     */
    private ShareshelfByBrandsTmpColumnInfo columnInfo;
    private ProxyState<Profile> proxyState;

    /**
     * Package-private and reached through newProxyInstance. Marking construction finished switches
     * every setter from the default-value path to the live row path. The line dereferences
     * proxyState, so the object context must already have been injected when it runs.
     */
    ShareshelfByBrandsTmpRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first realm and row instead of
        // overwriting them with whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context is filled by newProxyInstance just before it constructs this
        // proxy and is cleared right after, so it is only meaningful during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShareshelfByBrandsTmpColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Profile>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether setters called while construction is unfinished, such as Profile field
        // initialisers, may write default values into the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored alongside the rest of the context, though no accessor in this class reads it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String getSerial() {
        // Checks the owning Realm instance before the read, so a closed instance or use from the
        // wrong thread fails here instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // Reads column visit_id; a null cell comes back as null because the column is declared
        // nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.visitIdColKey);
    }

    @Override
    public void setSerial(String value) {
        // Every setter has two paths: during construction it writes through the table with the
        // default flag set, and afterwards it writes through the row after checking the realm.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, for example in newProxyInstance, which passes false,
            // values assigned during construction are dropped so they cannot overwrite data
            // already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags the write as a default value rather than an explicit
                // user change.
                row.getTable().setNull(columnInfo.visitIdColKey, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.visitIdColKey, row.getIndex(), value, true);
        } else {
            // The realm check runs before the null test, so even clearing the field fails on an
            // unusable instance.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.visitIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.visitIdColKey, value);
        }
    }

    @Override
    public int getLocation() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only the low 32 bits. A stored
        // 4294967297 (2^32 + 1) is returned as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isOwnColKey);
    }

    @Override
    public void setLocation(int value) {
        // No null branch exists because the parameter is a primitive int and the is_own column is
        // declared required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int widens to long without loss, so any int round-trips through getLocation
            // unchanged.
            row.getTable().setLong(columnInfo.isOwnColKey, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isOwnColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getWeight() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column brand_id; null is possible because the column is nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandIdColKey);
    }

    @Override
    public void setWeight(String value) {
        // Same two-path pattern as setSerial, applied to the brand_id column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandIdColKey, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandIdColKey, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.brandIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.brandIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getAisle() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column brand_name.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandNameColKey);
    }

    @Override
    public void setAisle(String value) {
        // Writes column brand_name; null clears the cell on both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandNameColKey, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandNameColKey, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.brandNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.brandNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getColor() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column brand_owner_id.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandOwnerIdColKey);
    }

    @Override
    public void setColor(String value) {
        // Writes column brand_owner_id, using the default-flagged table write while construction
        // is unfinished.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandOwnerIdColKey, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandOwnerIdColKey, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.brandOwnerIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.brandOwnerIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getVendor() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column product_category_id.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productCategoryIdColKey);
    }

    @Override
    public void setVendor(String value) {
        // Writes column product_category_id; null is stored as a null cell, not an empty string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productCategoryIdColKey, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productCategoryIdColKey, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productCategoryIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.productCategoryIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getDescriptor() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column product_macrocat_id.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productMacrocatIdColKey);
    }

    @Override
    public void setDescriptor(String value) {
        // Writes column product_macrocat_id following the same construction check as the other
        // setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productMacrocatIdColKey, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productMacrocatIdColKey, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productMacrocatIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.productMacrocatIdColKey, value);
        }
    }

    @Override
    public int getBay() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column value and narrows it to int. Values outside the int range wrap the same way
        // as in getLocation.
        return (int) proxyState.getRow$realm().getLong(columnInfo.valueColKey);
    }

    @Override
    public void setBay(int value) {
        // Writes column value; being a primitive, it has no null path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.valueColKey, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.valueColKey, value);
        }
    }

    @Override
    public int getShelfNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column value_previous, narrowed from long to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.valuePreviousColKey);
    }

    @Override
    public void setShelfNumber(int value) {
        // Writes column value_previous; the column is required, so only numbers are ever stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.valuePreviousColKey, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.valuePreviousColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getModel() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column facing.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.facingColKey);
    }

    @Override
    public void setModel(String value) {
        // Writes column facing; null clears the cell on both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.facingColKey, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.facingColKey, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.facingColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.facingColKey, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null on an instance whose context has not been injected, and the copy and insert
        // helpers dereference the result without a null check.
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table with ten persisted properties and no computed ones; the count must
        // stay in step with the columns added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShareshelfByBrandsTmp", 10, 0);
        // The three flags are primary key, indexed and required: no column here is a primary key
        // or indexed, string columns may hold null, and integer columns may not.
        builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_own", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("brand_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("brand_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("brand_owner_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_category_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_macrocat_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("value", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("value_previous", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-info object bound to the given schema, resolving every column key by
     * name.
     */
    public static ShareshelfByBrandsTmpColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShareshelfByBrandsTmpColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Profile createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // An empty exclusion list means no field is skipped when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The row is created in the Realm before any JSON is read, with default values accepted,
        // so keys absent from the JSON keep those defaults.
        Profile obj = realm.createObjectInternal(Profile.class, true, excludeFields);
        // Every key is optional. A present null clears a string column, and a present string is
        // stored as given.
        if (json.has("visit_id")) {
            if (json.isNull("visit_id")) {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setSerial(null);
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setSerial((String) json.getString("visit_id"));
            }
        }
        // Integer columns are required, so an explicit null throws. By then the row already exists
        // and earlier keys have been written into it.
        if (json.has("is_own")) {
            if (json.isNull("is_own")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_own' to null.");
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setLocation((int) json.getInt("is_own"));
            }
        }
        if (json.has("brand_id")) {
            if (json.isNull("brand_id")) {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setWeight(null);
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setWeight((String) json.getString("brand_id"));
            }
        }
        if (json.has("brand_name")) {
            if (json.isNull("brand_name")) {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setAisle(null);
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setAisle((String) json.getString("brand_name"));
            }
        }
        if (json.has("brand_owner_id")) {
            if (json.isNull("brand_owner_id")) {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setColor(null);
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setColor((String) json.getString("brand_owner_id"));
            }
        }
        if (json.has("product_category_id")) {
            if (json.isNull("product_category_id")) {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setVendor(null);
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setVendor((String) json.getString("product_category_id"));
            }
        }
        if (json.has("product_macrocat_id")) {
            if (json.isNull("product_macrocat_id")) {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setDescriptor(null);
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setDescriptor((String) json.getString("product_macrocat_id"));
            }
        }
        // Same null rule as is_own: an explicit null for value throws instead of writing 0.
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setBay((int) json.getInt("value"));
            }
        }
        // value_previous follows the same required-integer rule.
        if (json.has("value_previous")) {
            if (json.isNull("value_previous")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setShelfNumber((int) json.getInt("value_previous"));
            }
        }
        // facing is the last string column and is handled like visit_id.
        if (json.has("facing")) {
            if (json.isNull("facing")) {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setModel(null);
            } else {
                ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setModel((String) json.getString("facing"));
            }
        }
        // Returns the managed object created at the start, not a copy.
        return obj;
    }

    @SuppressWarnings("cast")
    public static Profile createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Collects fields in a plain Profile first; nothing reaches the Realm until copyToRealm at
        // the end, so a throw midway leaves no partial row.
        final Profile obj = new Profile();
        // The stream must be positioned at the start of a JSON object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("visit_id")) {
                // peek checks for a JSON null without consuming it, so the branch can choose
                // between nextString and skipValue.
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setSerial((String) reader.nextString());
                } else {
                    // The null token must still be consumed, or the next nextName call would fail
                    // on an unread value.
                    reader.skipValue();
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setSerial(null);
                }
            } else if (name.equals("is_own")) {
                // Integer keys check for null first, because nextInt cannot read a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the reader is left inside the
                    // object and the caller cannot continue the stream normally.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_own' to null.");
                } else {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setLocation((int) reader.nextInt());
                }
            } else if (name.equals("brand_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setWeight((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setWeight(null);
                }
            } else if (name.equals("brand_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setAisle((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setAisle(null);
                }
            } else if (name.equals("brand_owner_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setColor((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setColor(null);
                }
            } else if (name.equals("product_category_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setVendor((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setVendor(null);
                }
            } else if (name.equals("product_macrocat_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setDescriptor((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setDescriptor(null);
                }
            } else if (name.equals("value")) {
                // value uses the same required-integer handling as is_own.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                } else {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setBay((int) reader.nextInt());
                }
            } else if (name.equals("value_previous")) {
                // value_previous likewise rejects null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
                } else {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setShelfNumber((int) reader.nextInt());
                }
            } else if (name.equals("facing")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setModel((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ShareshelfByBrandsTmpRealmProxyInterface) obj).setModel(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra fields in the stream are tolerated.
                reader.skipValue();
            }
        }
        // Requires the closing brace next; after the loop above, only the end of the object can
        // follow.
        reader.endObject();
        // Copies the unmanaged object into the Realm and returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a managed proxy for an existing row by staging the realm, row and column info in the
     * thread-local context that realm$injectObjectContext reads during construction.
     */
    private static ShareshelfByBrandsTmpRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused (false) so that field initialisers run while the proxy is
        // constructed cannot overwrite the row that was just written.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Profile.class), false, Collections.<String>emptyList());
        ShareshelfByBrandsTmpRealmProxy obj = new ShareshelfByBrandsTmpRealmProxy();
        // Cleared straight away so a later construction on this thread does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by the given realm, reusing the input when it already belongs to
     * the same Realm file.
     */
    public static Profile copyOrUpdate(Realm realm, ShareshelfByBrandsTmpColumnInfo columnInfo, Profile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed objects have a realm in their proxy state; unmanaged Profile instances skip
        // this block and are copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Crossing threads is rejected before the path comparison, so even a same-file object
            // from another thread throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this Realm, so it is returned
            // unchanged rather than duplicated.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied earlier in this operation returns its existing managed
        // copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Profile) cachedRealmObject;
        }
        // The update flag is passed on, but copy does not read it.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Profile copy(Realm realm, ShareshelfByBrandsTmpColumnInfo columnInfo, Profile newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Profile) cachedRealmObject;
        }
        Table table = realm.getTable(Profile.class);
        // The builder buffers every column value and writes the row in one step in
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Values are read through the interface getters, so the source can be a plain Profile or a
        // proxy from another Realm.
        builder.addString(columnInfo.visitIdColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getSerial());
        builder.addInteger(columnInfo.isOwnColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getLocation());
        builder.addString(columnInfo.brandIdColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getWeight());
        builder.addString(columnInfo.brandNameColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getAisle());
        builder.addString(columnInfo.brandOwnerIdColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getColor());
        builder.addString(columnInfo.productCategoryIdColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getVendor());
        builder.addString(columnInfo.productMacrocatIdColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getDescriptor());
        builder.addInteger(columnInfo.valueColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getBay());
        builder.addInteger(columnInfo.valuePreviousColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getShelfNumber());
        builder.addString(columnInfo.facingColKey, ((ShareshelfByBrandsTmpRealmProxyInterface) newObject).getModel());
        // The row is created only after all ten values are buffered, then wrapped in a new proxy
        // for that row.
        ShareshelfByBrandsTmpRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the managed copy under the source object lets later references to the same
        // source resolve to this row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object into the table and returns its row index, without building a proxy.
     */
    public static long insert(Realm realm, Profile object, Map<RealmModel,Long> cache) {
        // An object already managed by this same Realm file is not written again; its row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Profile.class);
        // The native table pointer is read once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        ShareshelfByBrandsTmpColumnInfo columnInfo = (ShareshelfByBrandsTmpColumnInfo) realm.getSchema().getColumnInfo(Profile.class);
        // Creates an empty row first, and the values are then written into it one at a time.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the fields are written, under the source object.
        cache.put(object, rowIndex);
        String realmGet$serial = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getSerial();
        // Null strings are skipped, leaving that cell at its value in the freshly created row.
        if (realmGet$serial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdColKey, rowIndex, realmGet$serial, false);
        }
        // Integer columns are written unconditionally because the getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.isOwnColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getLocation(), false);
        String realmGet$weight = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getWeight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIdColKey, rowIndex, realmGet$weight, false);
        }
        String realmGet$aisle = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getAisle();
        if (realmGet$aisle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameColKey, rowIndex, realmGet$aisle, false);
        }
        String realmGet$color = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getColor();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColKey, rowIndex, realmGet$color, false);
        }
        String realmGet$vendor = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getVendor();
        if (realmGet$vendor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdColKey, rowIndex, realmGet$vendor, false);
        }
        String realmGet$descriptor = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getDescriptor();
        if (realmGet$descriptor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdColKey, rowIndex, realmGet$descriptor, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getBay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getShelfNumber(), false);
        String realmGet$model = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getModel();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facingColKey, rowIndex, realmGet$model, false);
        }
        // The returned index is the row created above, not a row looked up by content.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are resolved once and reused for
     * every object in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Profile.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByBrandsTmpColumnInfo columnInfo = (ShareshelfByBrandsTmpColumnInfo) realm.getSchema().getColumnInfo(Profile.class);
        Profile object = null;
        while (objects.hasNext()) {
            object = (Profile) objects.next();
            // Objects already in the cache are skipped, so repeats in the iterator or objects
            // written by an earlier call are not inserted again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm file is recorded with its existing row
                    // index and nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on the steps match the single-object insert: create a row, cache its
                // index, then write each column.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$serial = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getSerial();
                // As in the single insert, a null string is left unwritten instead of being set to
                // null explicitly.
                if (realmGet$serial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdColKey, rowIndex, realmGet$serial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isOwnColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getLocation(), false);
                String realmGet$weight = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getWeight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandIdColKey, rowIndex, realmGet$weight, false);
                }
                String realmGet$aisle = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getAisle();
                if (realmGet$aisle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandNameColKey, rowIndex, realmGet$aisle, false);
                }
                String realmGet$color = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getColor();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColKey, rowIndex, realmGet$color, false);
                }
                String realmGet$vendor = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getVendor();
                if (realmGet$vendor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdColKey, rowIndex, realmGet$vendor, false);
                }
                String realmGet$descriptor = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getDescriptor();
                if (realmGet$descriptor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdColKey, rowIndex, realmGet$descriptor, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getBay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getShelfNumber(), false);
                String realmGet$model = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getModel();
                if (realmGet$model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facingColKey, rowIndex, realmGet$model, false);
                }
            }
        }
    }

    /**
     * Differs from insert only in how null strings are handled: each nullable column is written
     * either with its value or with an explicit null.
     */
    public static long insertOrUpdate(Realm realm, Profile object, Map<RealmModel,Long> cache) {
        // Objects already managed by this Realm file are returned as their existing row index, as
        // in insert.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Profile.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByBrandsTmpColumnInfo columnInfo = (ShareshelfByBrandsTmpColumnInfo) realm.getSchema().getColumnInfo(Profile.class);
        // A new row is created for each call; no existing row is looked up first.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$serial = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getSerial();
        if (realmGet$serial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdColKey, rowIndex, realmGet$serial, false);
        } else {
            // nativeSetNull makes the null explicit instead of relying on the state of the new
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isOwnColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getLocation(), false);
        String realmGet$weight = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getWeight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIdColKey, rowIndex, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandIdColKey, rowIndex, false);
        }
        String realmGet$aisle = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getAisle();
        if (realmGet$aisle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandNameColKey, rowIndex, realmGet$aisle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandNameColKey, rowIndex, false);
        }
        String realmGet$color = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getColor();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColKey, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandOwnerIdColKey, rowIndex, false);
        }
        String realmGet$vendor = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getVendor();
        if (realmGet$vendor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdColKey, rowIndex, realmGet$vendor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryIdColKey, rowIndex, false);
        }
        String realmGet$descriptor = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getDescriptor();
        if (realmGet$descriptor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdColKey, rowIndex, realmGet$descriptor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getBay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getShelfNumber(), false);
        String realmGet$model = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getModel();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facingColKey, rowIndex, realmGet$model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.facingColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and managed-object shortcut as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Profile.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByBrandsTmpColumnInfo columnInfo = (ShareshelfByBrandsTmpColumnInfo) realm.getSchema().getColumnInfo(Profile.class);
        Profile object = null;
        while (objects.hasNext()) {
            object = (Profile) objects.next();
            // Cached objects are skipped, so each distinct source object produces at most one row
            // per cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$serial = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getSerial();
                if (realmGet$serial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdColKey, rowIndex, realmGet$serial, false);
                } else {
                    // Explicit nulls are written here, which the bulk insert does not do.
                    Table.nativeSetNull(tableNativePtr, columnInfo.visitIdColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isOwnColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getLocation(), false);
                String realmGet$weight = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getWeight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandIdColKey, rowIndex, realmGet$weight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandIdColKey, rowIndex, false);
                }
                String realmGet$aisle = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getAisle();
                if (realmGet$aisle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandNameColKey, rowIndex, realmGet$aisle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandNameColKey, rowIndex, false);
                }
                String realmGet$color = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getColor();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColKey, rowIndex, realmGet$color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandOwnerIdColKey, rowIndex, false);
                }
                String realmGet$vendor = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getVendor();
                if (realmGet$vendor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdColKey, rowIndex, realmGet$vendor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryIdColKey, rowIndex, false);
                }
                String realmGet$descriptor = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getDescriptor();
                if (realmGet$descriptor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdColKey, rowIndex, realmGet$descriptor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatIdColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getBay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousColKey, rowIndex, ((ShareshelfByBrandsTmpRealmProxyInterface) object).getShelfNumber(), false);
                String realmGet$model = ((ShareshelfByBrandsTmpRealmProxyInterface) object).getModel();
                if (realmGet$model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facingColKey, rowIndex, realmGet$model, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.facingColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed row into a new plain Profile, and the cache keeps repeated references from
     * producing several copies.
     */
    public static Profile createDetachedCopy(Profile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null when the recursion has gone past maxDepth. With maxDepth 0, the top-level
        // call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Profile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Profile();
            // The new copy is cached with the depth at which it was first reached, before its
            // fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or a shallower one is returned as is, because
            // filling it again would give the same result.
            if (currentDepth >= cachedObject.minDepth) {
                return (Profile) cachedObject.object;
            }
            // The object was first reached deeper than now, so its fields are filled again and
            // minDepth is lowered. First seen at depth 2 and now at depth 1, the copy is refilled
            // and minDepth becomes 1.
            unmanagedObject = (Profile) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setSerial(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getSerial());
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setLocation(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getLocation());
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setWeight(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getWeight());
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setAisle(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getAisle());
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setColor(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getColor());
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setVendor(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getVendor());
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setDescriptor(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getDescriptor());
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setBay(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getBay());
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setShelfNumber(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getShelfNumber());
        ((ShareshelfByBrandsTmpRealmProxyInterface) unmanagedObject).setModel(((ShareshelfByBrandsTmpRealmProxyInterface) realmObject).getModel());
        // The result is an unmanaged Profile with all ten fields set through the interface
        // setters.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid row, for example one already deleted, gives a fixed text instead of throwing
        // from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Labels each value with its column name, not with the accessor name; visit_id is the
        // value returned by getSerial.
        StringBuilder stringBuilder = new StringBuilder("ShareshelfByBrandsTmp = proxy[");
        stringBuilder.append("{visit_id:");
        // Null strings print as the word null, so the text cannot tell a null cell from a stored
        // string "null".
        stringBuilder.append(getSerial() != null ? getSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_own:");
        // Integer columns always print a number, since they cannot hold null.
        stringBuilder.append(getLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand_id:");
        stringBuilder.append(getWeight() != null ? getWeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand_name:");
        stringBuilder.append(getAisle() != null ? getAisle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand_owner_id:");
        stringBuilder.append(getColor() != null ? getColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_category_id:");
        stringBuilder.append(getVendor() != null ? getVendor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_macrocat_id:");
        stringBuilder.append(getDescriptor() != null ? getDescriptor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getBay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value_previous:");
        stringBuilder.append(getShelfNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing:");
        stringBuilder.append(getModel() != null ? getModel() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from where the row lives, not from its values: the Realm file path, the
        // table name and the row index.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17 and multiplies by 31 at each step, combining the three parts.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half; for
        // index 5 the high half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this proxy class, so a plain Profile never equals a proxy even when
        // their values match.
        if (o == null || ShareshelfByBrandsTmpRealmProxy.class != o.getClass()) return false;

        ShareshelfByBrandsTmpRealmProxy aShareshelfByBrandsTmp = (ShareshelfByBrandsTmpRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShareshelfByBrandsTmp.proxyState.getRealm$realm().getPath();
        // Compares paths with null on either side allowed; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShareshelfByBrandsTmp.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-tolerant way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final check is the row index, so two proxies for the same row of the same table and
        // file are equal and share a hash code.
        if (proxyState.getRow$realm().getIndex() != aShareshelfByBrandsTmp.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
