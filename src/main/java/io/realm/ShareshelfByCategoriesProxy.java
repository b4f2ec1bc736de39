/*
 * Maps the Track model onto a Realm table named "ShareshelfByCategories" with seven columns: four
 * nullable strings, two required integers and one more nullable string. Column positions are
 * resolved per schema into ShareshelfByCategoriesColumnInfo, and instance accessors reach them
 * through the columnInfo field. The static helpers look the same indices up again from the schema
 * or take them as an argument. Managed instances come from newProxyInstance, which publishes
 * realm, row and column info in the thread's object context around construction, and
 * realm$injectObjectContext copies that context into columnInfo and proxyState. The JSON
 * importers, copy and insert helpers move data between plain Track objects and rows, and
 * createDetachedCopy goes the other way.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

import com.eldatia.lib.model2.Track;

/**
 * Every getter here reads from, and every setter writes to, the Realm row held in proxyState
 * instead of Track's own fields. An instance can therefore only be used once columnInfo and
 * proxyState have been filled in.
 */
public class ShareshelfByCategoriesProxy extends Track
        implements RealmObjectProxy, ShareshelfByCategoriesRealmInterface {

    /**
     * Holds one column index per persisted property for a single schema. Each index is looked up
     * by property name, so it stays correct even if the table's physical column order differs from
     * the declaration order below.
     */
    static final class ShareshelfByCategoriesColumnInfo extends ColumnInfo {
        /**
         * Highest column index of the object schema, passed to OsObjectBuilder in copy together
         * with the table and the import flags.
         */
        long maxColumnIndexValue;
        long visitIdIndex;
        long productCategoryIdIndex;
        long productCategoryNameIndex;
        long productMacrocatIdIndex;
        long valueIndex;
        long valuePreviousIndex;
        long facingIndex;

        /**
         * The capacity 7 given to super matches the seven addColumnDetails calls below. Adding or
         * removing a property means changing both, as well as copy(ColumnInfo, ColumnInfo) and
         * createExpectedObjectSchemaInfo.
         */
        ShareshelfByCategoriesColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShareshelfByCategories");
            this.visitIdIndex = addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
            this.productCategoryIdIndex = addColumnDetails("product_category_id", "product_category_id", objectSchemaInfo);
            this.productCategoryNameIndex = addColumnDetails("product_category_name", "product_category_name", objectSchemaInfo);
            this.productMacrocatIdIndex = addColumnDetails("product_macrocat_id", "product_macrocat_id", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.valuePreviousIndex = addColumnDetails("value_previous", "value_previous", objectSchemaInfo);
            this.facingIndex = addColumnDetails("facing", "facing", objectSchemaInfo);
            // Read only after every column has been registered, from the same object schema the
            // indices came from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base class takes src and the mutability flag. copy(src, this) then moves over the
         * index fields declared in this subclass, which the base constructor has no knowledge of.
         */
        ShareshelfByCategoriesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indices and the requested mutability, built through
         * the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShareshelfByCategoriesColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ShareshelfByCategoriesColumnInfo, or the casts throw
         * ClassCastException. Every index field, maxColumnIndexValue included, is copied, so any
         * new index field has to be added here as well.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ShareshelfByCategoriesColumnInfo src = (ShareshelfByCategoriesColumnInfo) rawSrc;
            ShareshelfByCategoriesColumnInfo dst = (ShareshelfByCategoriesColumnInfo) rawDst;
            dst.visitIdIndex = src.visitIdIndex;
            dst.productCategoryIdIndex = src.productCategoryIdIndex;
            dst.productCategoryNameIndex = src.productCategoryNameIndex;
            dst.productMacrocatIdIndex = src.productMacrocatIdIndex;
            dst.valueIndex = src.valueIndex;
            dst.valuePreviousIndex = src.valuePreviousIndex;
            dst.facingIndex = src.facingIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo. It describes the table shape this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread's object context. Every accessor
     * dereferences it, so none of them work before injection has run.
     */
    private ShareshelfByCategoriesColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded fields for this object. Its
     * under-construction state decides which path each setter takes.
     */
    private ProxyState<Track> proxyState;

    /**
     * Ends the construction phase. After this, setters validate the Realm and write the row
     * directly instead of taking the default-value path.
     */
    ShareshelfByCategoriesProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs only once per instance: if proxyState already exists the call returns at once.
     * Otherwise it copies realm, row, column info, the default-value flag and the excluded fields
     * out of the thread-local object context that newProxyInstance fills.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds because newProxyInstance stores the column info for Track.class in the
        // context. A context holding another model's column info would throw ClassCastException
        // here.
        this.columnInfo = (ShareshelfByCategoriesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Track>(this);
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
     * checkIfValid makes the read fail when the Realm can no longer be used, before the row is
     * touched. A null column comes back as null.
     */
    @Override
    public String getVisitId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
    }

    /**
     * Setters have two paths. After construction, the Realm is validated and the row is written
     * directly. During construction, the value is written only when default values are accepted,
     * and then through the table with the default flag set and without a validity check.
     */
    @Override
    public void setValue(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.valueIndex, value);
            return;
        }
        // While under construction with default values rejected, the value given by the caller is
        // dropped and the row stays as it was.
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        // The trailing true marks this write as a default value rather than an explicit one.
        row.getTable().setLong(columnInfo.valueIndex, row.getIndex(), value, true);
    }

    /**
     * Same two-path pattern as setValue. A null value becomes setNull, which is allowed because
     * the schema declares this string column nullable.
     */
    @Override
    public void setVisitId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.visitIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.visitIdIndex, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        // The null branch comes first on the construction path as well, because setString is only
        // handed non-null values.
        if (value == null) {
            row.getTable().setNull(columnInfo.visitIdIndex, row.getIndex(), true);
            return;
        }
        row.getTable().setString(columnInfo.visitIdIndex, row.getIndex(), value, true);
    }

    /**
     * Returns null when the column holds null; no conversion is done.
     */
    @Override
    public String getProductCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productCategoryIdIndex);
    }

    @Override
    public String getProductCategoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productCategoryNameIndex);
    }

    /**
     * Follows the same construction and default-value rules as setValue, on the value_previous
     * column.
     */
    @Override
    public void setValuePrevious(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.valuePreviousIndex, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        row.getTable().setLong(columnInfo.valuePreviousIndex, row.getIndex(), value, true);
    }

    /**
     * Same null handling and two-path pattern as setVisitId, on the product_category_name column.
     */
    @Override
    public void setProductCategoryName(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productCategoryNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.productCategoryNameIndex, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.productCategoryNameIndex, row.getIndex(), true);
            return;
        }
        row.getTable().setString(columnInfo.productCategoryNameIndex, row.getIndex(), value, true);
    }

    @Override
    public String getProductMacrocatId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productMacrocatIdIndex);
    }

    /**
     * Same null handling and two-path pattern as setVisitId, on the product_macrocat_id column.
     */
    @Override
    public void setProductMacrocatId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productMacrocatIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.productMacrocatIdIndex, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.productMacrocatIdIndex, row.getIndex(), true);
            return;
        }
        row.getTable().setString(columnInfo.productMacrocatIdIndex, row.getIndex(), value, true);
    }

    /**
     * The column holds a 64-bit integer and the cast keeps only the low 32 bits. A stored
     * 4294967297 (2^32 + 1) reads back as 1.
     */
    @Override
    public int getValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.valueIndex);
    }

    /**
     * Same narrowing as getValue, applied to value_previous.
     */
    @Override
    public int getValuePrevious() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.valuePreviousIndex);
    }

    @Override
    public String getFacing() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.facingIndex);
    }

    /**
     * Same null handling and two-path pattern as setVisitId, on the product_category_id column.
     */
    @Override
    public void setProductCategoryId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productCategoryIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.productCategoryIdIndex, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.productCategoryIdIndex, row.getIndex(), true);
            return;
        }
        row.getTable().setString(columnInfo.productCategoryIdIndex, row.getIndex(), value, true);
    }

    /**
     * Same null handling and two-path pattern as setVisitId, on the facing column.
     */
    @Override
    public void setFacing(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.facingIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.facingIndex, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(columnInfo.facingIndex, row.getIndex(), true);
            return;
        }
        row.getTable().setString(columnInfo.facingIndex, row.getIndex(), value, true);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh indices against the given schema. The result can differ from another schema's
     * if the columns sit in a different physical order there.
     */
    public static ShareshelfByCategoriesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShareshelfByCategoriesColumnInfo(schemaInfo);
    }

    /**
     * The builder is created for seven persisted properties and no computed ones. Of the three
     * flags on each property, only the last is ever true, for value and value_previous, marking
     * them required. That matches their int getters and the null checks in both JSON importers,
     * while the five string properties stay nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShareshelfByCategories", 7, 0);
        builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_category_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_category_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_macrocat_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("value", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("value_previous", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Creates a managed object first and then sets only the keys present in json. A missing key
     * keeps the row's default, a JSON null clears a string column, and a JSON null on value or
     * value_previous throws IllegalArgumentException after the row already exists.
     */
    @SuppressWarnings("cast")
    public static Track createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument lets default values be written while the new object is being set up,
        // and the empty list excludes no fields.
        Track obj = realm.createObjectInternal(Track.class, true, excludeFields);
        if (json.has("visit_id")) {
            if (json.isNull("visit_id")) {
                ((ShareshelfByCategoriesRealmInterface) obj).setVisitId(null);
            } else {
                ((ShareshelfByCategoriesRealmInterface) obj).setVisitId((String) json.getString("visit_id"));
            }
        }
        if (json.has("product_category_id")) {
            if (json.isNull("product_category_id")) {
                ((ShareshelfByCategoriesRealmInterface) obj).setProductCategoryId(null);
            } else {
                ((ShareshelfByCategoriesRealmInterface) obj).setProductCategoryId((String) json.getString("product_category_id"));
            }
        }
        if (json.has("product_category_name")) {
            if (json.isNull("product_category_name")) {
                ((ShareshelfByCategoriesRealmInterface) obj).setProductCategoryName(null);
            } else {
                ((ShareshelfByCategoriesRealmInterface) obj).setProductCategoryName((String) json.getString("product_category_name"));
            }
        }
        if (json.has("product_macrocat_id")) {
            if (json.isNull("product_macrocat_id")) {
                ((ShareshelfByCategoriesRealmInterface) obj).setProductMacrocatId(null);
            } else {
                ((ShareshelfByCategoriesRealmInterface) obj).setProductMacrocatId((String) json.getString("product_macrocat_id"));
            }
        }
        // getInt throws JSONException when the value cannot be read as a number. Any field set
        // before that point stays on the already-created row.
        if (json.has("value")) {
            if (json.isNull("value")) {
                // Thrown before any later key is handled, so only the fields checked above this
                // one have been written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                ((ShareshelfByCategoriesRealmInterface) obj).setValue((int) json.getInt("value"));
            }
        }
        if (json.has("value_previous")) {
            if (json.isNull("value_previous")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
            } else {
                ((ShareshelfByCategoriesRealmInterface) obj).setValuePrevious((int) json.getInt("value_previous"));
            }
        }
        // Handled last. A failure on value or value_previous therefore leaves facing unset.
        if (json.has("facing")) {
            if (json.isNull("facing")) {
                ((ShareshelfByCategoriesRealmInterface) obj).setFacing(null);
            } else {
                ((ShareshelfByCategoriesRealmInterface) obj).setFacing((String) json.getString("facing"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged Track from the stream and only then copies it into Realm. A stream that
     * fails halfway never creates a row.
     */
    @SuppressWarnings("cast")
    public static Track createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Track obj = new Track();
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("visit_id")) {
                // skipValue consumes the null token; without it, the next nextName call would meet
                // a value instead of a name and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ShareshelfByCategoriesRealmInterface) obj).setVisitId(null);
                } else {
                    ((ShareshelfByCategoriesRealmInterface) obj).setVisitId((String) reader.nextString());
                }
            } else if (name.equals("product_category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ShareshelfByCategoriesRealmInterface) obj).setProductCategoryId(null);
                } else {
                    ((ShareshelfByCategoriesRealmInterface) obj).setProductCategoryId((String) reader.nextString());
                }
            } else if (name.equals("product_category_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ShareshelfByCategoriesRealmInterface) obj).setProductCategoryName(null);
                } else {
                    ((ShareshelfByCategoriesRealmInterface) obj).setProductCategoryName((String) reader.nextString());
                }
            } else if (name.equals("product_macrocat_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ShareshelfByCategoriesRealmInterface) obj).setProductMacrocatId(null);
                } else {
                    ((ShareshelfByCategoriesRealmInterface) obj).setProductMacrocatId((String) reader.nextString());
                }
            } else if (name.equals("value")) {
                // The null token is consumed before throwing, so the reader is left just after the
                // offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                } else {
                    ((ShareshelfByCategoriesRealmInterface) obj).setValue((int) reader.nextInt());
                }
            } else if (name.equals("value_previous")) {
                // Same rule as value: value_previous cannot be null, and the exception stops the
                // whole import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
                } else {
                    ((ShareshelfByCategoriesRealmInterface) obj).setValuePrevious((int) reader.nextInt());
                }
            } else if (name.equals("facing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ShareshelfByCategoriesRealmInterface) obj).setFacing(null);
                } else {
                    ((ShareshelfByCategoriesRealmInterface) obj).setFacing((String) reader.nextString());
                }
            } else {
                // Keys that match no property are skipped together with their value, including
                // nested objects or arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. On return, the reader is positioned just after this object.
        reader.endObject();
        // copyToRealm returns the managed copy; the local unmanaged obj is not stored anywhere.
        return realm.copyToRealm(obj);
    }

    private static ShareshelfByCategoriesProxy newProxyInstance(BaseRealm realm, Row row) {
        // The constructor picks up the thread's object context, so it is set only around the construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument means default values are not accepted, so setter calls made while the
        // proxy is still under construction leave the row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Track.class), false, Collections.<String>emptyList());
        ShareshelfByCategoriesProxy proxy = new ShareshelfByCategoriesProxy();
        // Cleared right after construction so that a later proxy built on this thread cannot pick
        // up this row or column info.
        objectContext.clear();
        return proxy;
    }

    /**
     * Returns the object itself when a Realm with the same path already manages it. It throws if
     * the managing Realm runs on another thread. Otherwise it reuses a cached copy or creates one.
     * For example, an object managed by a Realm file at another path on this thread falls through
     * to copy and gets a new row here.
     */
    public static Track copyOrUpdate(Realm realm, ShareshelfByCategoriesColumnInfo columnInfo, Track object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object met twice within one
        // copy operation yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Track) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads each field through the interface getters, so newObject must implement
     * ShareshelfByCategoriesRealmInterface. All values are gathered into an OsObjectBuilder and
     * the row is created in a single createNewObject call. No existing row is looked up, since
     * none of the properties is a primary key.
     */
    public static Track copy(Realm realm, ShareshelfByCategoriesColumnInfo columnInfo, Track newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Track) cachedRealmObject;
        }
        Table table = realm.getTable(Track.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.visitIdIndex, ((ShareshelfByCategoriesRealmInterface) newObject).getVisitId());
        builder.addString(columnInfo.productCategoryIdIndex, ((ShareshelfByCategoriesRealmInterface) newObject).getProductCategoryId());
        builder.addString(columnInfo.productCategoryNameIndex, ((ShareshelfByCategoriesRealmInterface) newObject).getProductCategoryName());
        builder.addString(columnInfo.productMacrocatIdIndex, ((ShareshelfByCategoriesRealmInterface) newObject).getProductMacrocatId());
        // Integer.valueOf boxes the int for addInteger; the value is stored as a 64-bit integer.
        builder.addInteger(columnInfo.valueIndex, Integer.valueOf(((ShareshelfByCategoriesRealmInterface) newObject).getValue()));
        builder.addInteger(columnInfo.valuePreviousIndex, Integer.valueOf(((ShareshelfByCategoriesRealmInterface) newObject).getValuePrevious()));
        builder.addString(columnInfo.facingIndex, ((ShareshelfByCategoriesRealmInterface) newObject).getFacing());
        // The new row is wrapped in a proxy through newProxyInstance, so the returned object reads
        // and writes that row.
        ShareshelfByCategoriesProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached only after the row exists, so a later lookup for the same source object within
        // this operation returns this proxy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Objects already managed by a Realm with the same path return their existing row index and
     * are not copied. For all others a new row is created and recorded in the cache before any
     * field is written. Null strings are skipped, leaving the new row's initial value, while both
     * int columns are always written. The trailing false on each native setter marks the writes as
     * explicit, not default.
     */
    public static long insert(Realm realm, Track object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Track.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByCategoriesColumnInfo columnInfo = (ShareshelfByCategoriesColumnInfo) realm.getSchema().getColumnInfo(Track.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGetterTmpVisitId = ((ShareshelfByCategoriesRealmInterface) object).getVisitId();
        if (realmGetterTmpVisitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGetterTmpVisitId, false);
        }
        String realmGetterTmpProductCategoryId = ((ShareshelfByCategoriesRealmInterface) object).getProductCategoryId();
        if (realmGetterTmpProductCategoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, realmGetterTmpProductCategoryId, false);
        }
        String realmGetterTmpProductCategoryName = ((ShareshelfByCategoriesRealmInterface) object).getProductCategoryName();
        if (realmGetterTmpProductCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryNameIndex, rowIndex, realmGetterTmpProductCategoryName, false);
        }
        String realmGetterTmpProductMacrocatId = ((ShareshelfByCategoriesRealmInterface) object).getProductMacrocatId();
        if (realmGetterTmpProductMacrocatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGetterTmpProductMacrocatId, false);
        }
        // The int is widened to long for the native setter, so negative values keep their sign.
        Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((ShareshelfByCategoriesRealmInterface) object).getValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((ShareshelfByCategoriesRealmInterface) object).getValuePrevious(), false);
        String realmGetterTmpFacing = ((ShareshelfByCategoriesRealmInterface) object).getFacing();
        if (realmGetterTmpFacing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facingIndex, rowIndex, realmGetterTmpFacing, false);
        }
        return rowIndex;
    }

    /**
     * The table, native pointer and column info are looked up once for the whole batch. Objects
     * already in the cache are skipped, so an iterator yielding [a, b, a] with a and b unmanaged
     * creates two rows, and a is recorded only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Track.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByCategoriesColumnInfo columnInfo = (ShareshelfByCategoriesColumnInfo) realm.getSchema().getColumnInfo(Track.class);
        Track object = null;
        while (objects.hasNext()) {
            // Each element must be a Track, or the cast throws ClassCastException.
            object = (Track) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm are recorded with their current row
                    // index and are not copied.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // Cached before the fields are written, matching the single-object insert.
                cache.put(object, rowIndex);
                String realmGetterTmpVisitId = ((ShareshelfByCategoriesRealmInterface) object).getVisitId();
                if (realmGetterTmpVisitId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGetterTmpVisitId, false);
                }
                String realmGetterTmpProductCategoryId = ((ShareshelfByCategoriesRealmInterface) object).getProductCategoryId();
                if (realmGetterTmpProductCategoryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, realmGetterTmpProductCategoryId, false);
                }
                String realmGetterTmpProductCategoryName = ((ShareshelfByCategoriesRealmInterface) object).getProductCategoryName();
                if (realmGetterTmpProductCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCategoryNameIndex, rowIndex, realmGetterTmpProductCategoryName, false);
                }
                String realmGetterTmpProductMacrocatId = ((ShareshelfByCategoriesRealmInterface) object).getProductMacrocatId();
                if (realmGetterTmpProductMacrocatId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGetterTmpProductMacrocatId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((ShareshelfByCategoriesRealmInterface) object).getValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((ShareshelfByCategoriesRealmInterface) object).getValuePrevious(), false);
                String realmGetterTmpFacing = ((ShareshelfByCategoriesRealmInterface) object).getFacing();
                if (realmGetterTmpFacing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facingIndex, rowIndex, realmGetterTmpFacing, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a null string is written as an explicit null instead of being
     * skipped. Since no property is a primary key, there is nothing to match an existing row on,
     * and a new row is created on every call.
     */
    public static long insertOrUpdate(Realm realm, Track object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Track.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByCategoriesColumnInfo columnInfo = (ShareshelfByCategoriesColumnInfo) realm.getSchema().getColumnInfo(Track.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGetterTmpVisitId = ((ShareshelfByCategoriesRealmInterface) object).getVisitId();
        if (realmGetterTmpVisitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGetterTmpVisitId, false);
        } else {
            // The explicit null makes the row's column value null for a null getter result, rather
            // than leaving it at the initial value as insert does.
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
        }
        String realmGetterTmpProductCategoryId = ((ShareshelfByCategoriesRealmInterface) object).getProductCategoryId();
        if (realmGetterTmpProductCategoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, realmGetterTmpProductCategoryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, false);
        }
        String realmGetterTmpProductCategoryName = ((ShareshelfByCategoriesRealmInterface) object).getProductCategoryName();
        if (realmGetterTmpProductCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCategoryNameIndex, rowIndex, realmGetterTmpProductCategoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryNameIndex, rowIndex, false);
        }
        String realmGetterTmpProductMacrocatId = ((ShareshelfByCategoriesRealmInterface) object).getProductMacrocatId();
        if (realmGetterTmpProductMacrocatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGetterTmpProductMacrocatId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((ShareshelfByCategoriesRealmInterface) object).getValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((ShareshelfByCategoriesRealmInterface) object).getValuePrevious(), false);
        String realmGetterTmpFacing = ((ShareshelfByCategoriesRealmInterface) object).getFacing();
        if (realmGetterTmpFacing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facingIndex, rowIndex, realmGetterTmpFacing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.facingIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skipping of repeated objects as the
     * batch insert and the same explicit nulls as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Track.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByCategoriesColumnInfo columnInfo = (ShareshelfByCategoriesColumnInfo) realm.getSchema().getColumnInfo(Track.class);
        Track object = null;
        while (objects.hasNext()) {
            object = (Track) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row for each uncached, unmanaged object; no existing row is searched for.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGetterTmpVisitId = ((ShareshelfByCategoriesRealmInterface) object).getVisitId();
                if (realmGetterTmpVisitId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGetterTmpVisitId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
                }
                String realmGetterTmpProductCategoryId = ((ShareshelfByCategoriesRealmInterface) object).getProductCategoryId();
                if (realmGetterTmpProductCategoryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, realmGetterTmpProductCategoryId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, false);
                }
                String realmGetterTmpProductCategoryName = ((ShareshelfByCategoriesRealmInterface) object).getProductCategoryName();
                if (realmGetterTmpProductCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCategoryNameIndex, rowIndex, realmGetterTmpProductCategoryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryNameIndex, rowIndex, false);
                }
                String realmGetterTmpProductMacrocatId = ((ShareshelfByCategoriesRealmInterface) object).getProductMacrocatId();
                if (realmGetterTmpProductMacrocatId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGetterTmpProductMacrocatId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((ShareshelfByCategoriesRealmInterface) object).getValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((ShareshelfByCategoriesRealmInterface) object).getValuePrevious(), false);
                String realmGetterTmpFacing = ((ShareshelfByCategoriesRealmInterface) object).getFacing();
                if (realmGetterTmpFacing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facingIndex, rowIndex, realmGetterTmpFacing, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.facingIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache holds one
     * unmanaged copy per source object together with the lowest depth at which it was filled.
     */
    public static Track createDetachedCopy(Track realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Track unmanagedObject;
        // First visit: the copy is cached before its fields are filled, so any repeat lookup
        // during this call finds it.
        if (cachedObject == null) {
            unmanagedObject = new Track();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the existing copy is returned as
                // it is. For example, with minDepth 1 and currentDepth 2, nothing is recopied.
                return (Track)cachedObject.object;
            }
            // Reached at a shallower depth, for example at currentDepth 1 after being cached at 3,
            // minDepth becomes 1 and the fields are copied again into the same object.
            unmanagedObject = (Track)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // All seven fields are read through realmObject's getters, which validate the Realm when
        // realmObject is a managed proxy.
        unmanagedObject.setVisitId(realmObject.getVisitId());
        unmanagedObject.setProductCategoryId(realmObject.getProductCategoryId());
        unmanagedObject.setProductCategoryName(realmObject.getProductCategoryName());
        unmanagedObject.setProductMacrocatId(realmObject.getProductMacrocatId());
        unmanagedObject.setValue(realmObject.getValue());
        unmanagedObject.setValuePrevious(realmObject.getValuePrevious());
        unmanagedObject.setFacing(realmObject.getFacing());
        return unmanagedObject;
    }

    /**
     * An invalid object gives "Invalid object" instead of an exception from the getters. A valid
     * one prints, for example, ShareshelfByCategories =
     * proxy[{visit_id:v1},{product_category_id:null},...,{value:3},...] in schema column order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShareshelfByCategories = proxy[");
        stringBuilder.append("{visit_id:");
        // Each string getter is called twice, once for the null test and once for the value, and
        // each call reads the row again.
        stringBuilder.append(getVisitId() != null ? getVisitId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_category_id:");
        stringBuilder.append(getProductCategoryId() != null ? getProductCategoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_category_name:");
        stringBuilder.append(getProductCategoryName() != null ? getProductCategoryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_macrocat_id:");
        stringBuilder.append(getProductMacrocatId() != null ? getProductMacrocatId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value_previous:");
        stringBuilder.append(getValuePrevious());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing:");
        stringBuilder.append(getFacing() != null ? getFacing() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Equality depends on row identity, not field values: the same Realm path, the same table name
     * and the same row index. Two proxies for one row taken from different Realm instances on the
     * same file are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain Track is never equal to a proxy, even with identical
        // field values.
        if (o == null || ShareshelfByCategoriesProxy.class != o.getClass()) return false;

        ShareshelfByCategoriesProxy aTrack = (ShareshelfByCategoriesProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTrack.proxyState.getRealm$realm().getPath();
        // A null-safe comparison: both paths null counts as equal, and only one being null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTrack.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after path and table, because a row index alone does not identify a row
        // across tables or files.
        if (proxyState.getRow$realm().getIndex() != aTrack.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Built from the same three parts as equals, so equal proxies always have equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17 and folds in each part multiplied by 31. A null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones. Row index 5 contributes 5, and row index 2^32
        // + 3 gives (2^32 + 3) ^ 1 = 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
