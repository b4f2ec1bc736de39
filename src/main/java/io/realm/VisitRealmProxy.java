/*
 * Maps Schedule objects onto the fifteen-property "Visit" table of a Realm database and back
 * again. VisitColumnInfo looks up each property name in the schema and keeps its column key, and
 * the static writers (insert, insertOrUpdate, the two list variants, copy) and the instance
 * accessors all address cells through those keys. Unmanaged objects reach the table either through
 * insert-style calls that write native cells one at a time, or through copyOrUpdate and copy,
 * which build a row with OsObjectBuilder and wrap it in a new proxy. JSON input is parsed into the
 * same fields. A proxy instance can only be used after realm$injectObjectContext has filled
 * columnInfo and proxyState from the per-thread object context, and newProxyInstance sets that
 * context only while the constructor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.model2.Schedule;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one Visit row. It overrides each Schedule accessor so that reads and writes go
 * to the row held in proxyState instead of to Java fields, and equality and hashing follow row
 * identity (realm path, table name, row index) instead of field values.
 */
public class VisitRealmProxy extends Schedule
    implements RealmObjectProxy, StatFields {

    /**
     * Column keys for the Visit table, each resolved by property name from an OsSchemaInfo. A
     * ColumnInfo can be copied into another instance, and the copy carries every key across, so
     * the copy must name each field.
     */
    static final class VisitColumnInfo extends ColumnInfo {
        /**
         * Each of the following index fields holds the key of one persisted property. The field
         * names do not always match the property names; for example, externalIdIndex addresses
         * "external_id" and isRecivedShareshelfIndex addresses "is_recived_shareshelf".
         */
        long idIndex;
        long externalIdIndex;
        long storeIdIndex;
        long externalStoreIdIndex;
        long timestampIndex;
        long timestampFullIndex;
        long datetimeIndex;
        long closeDateTimeIndex;
        long todayIndex;
        long closeDateTimeV2Index;
        long todayV2Index;
        long isSentIndex;
        long isRecivedShareshelfIndex;
        long isRecivedShareshelfCustomIndex;
        long isRecivedProductGroupIndex;
        /**
         * The table's highest column index as reported by the schema. copy passes it to
         * OsObjectBuilder so the builder can size its value buffer for the whole row.
         */
        long maxColumnIndex;

        VisitColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 given to the base constructor matches the fifteen addColumnDetails calls
            // below and the fifteen properties declared in createExpectedObjectSchemaInfo. Adding
            // a property means changing all three places.
            super(15);
            // All later lookups go through the schema entry for the table named "Visit", so these
            // keys are valid only for the schema they were read from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Visit");
            // The Java-side and Realm-side names passed here are identical for every property, so
            // a property name is also its column name.
            this.idIndex = addColumnDetails("id_", "id_", objectSchemaInfo);
            this.externalIdIndex = addColumnDetails("external_id", "external_id", objectSchemaInfo);
            this.storeIdIndex = addColumnDetails("store_id", "store_id", objectSchemaInfo);
            this.externalStoreIdIndex = addColumnDetails("externalStoreId", "externalStoreId", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.timestampFullIndex = addColumnDetails("timestamp_full", "timestamp_full", objectSchemaInfo);
            this.datetimeIndex = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.closeDateTimeIndex = addColumnDetails("closeDateTime", "closeDateTime", objectSchemaInfo);
            this.todayIndex = addColumnDetails("today", "today", objectSchemaInfo);
            this.closeDateTimeV2Index = addColumnDetails("closeDateTimeV2", "closeDateTimeV2", objectSchemaInfo);
            this.todayV2Index = addColumnDetails("todayV2", "todayV2", objectSchemaInfo);
            this.isSentIndex = addColumnDetails("isSent", "isSent", objectSchemaInfo);
            this.isRecivedShareshelfIndex = addColumnDetails("is_recived_shareshelf", "is_recived_shareshelf", objectSchemaInfo);
            this.isRecivedShareshelfCustomIndex = addColumnDetails("is_recived_shareshelf_custom", "is_recived_shareshelf_custom", objectSchemaInfo);
            this.isRecivedProductGroupIndex = addColumnDetails("is_recived_product_group", "is_recived_product_group", objectSchemaInfo);
            // Read after all columns are registered. Its value comes from the schema, not from the
            // count of columns added above.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor receives src and the
         * mutability flag, and copy(src, this) then transfers every column key so the new instance
         * addresses the same columns as src.
         */
        VisitColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VisitColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VisitColumnInfo src = (VisitColumnInfo) rawSrc;
            final VisitColumnInfo dst = (VisitColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.externalIdIndex = src.externalIdIndex;
            dst.storeIdIndex = src.storeIdIndex;
            dst.externalStoreIdIndex = src.externalStoreIdIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.timestampFullIndex = src.timestampFullIndex;
            dst.datetimeIndex = src.datetimeIndex;
            dst.closeDateTimeIndex = src.closeDateTimeIndex;
            dst.todayIndex = src.todayIndex;
            dst.closeDateTimeV2Index = src.closeDateTimeV2Index;
            dst.todayV2Index = src.todayV2Index;
            dst.isSentIndex = src.isSentIndex;
            dst.isRecivedShareshelfIndex = src.isRecivedShareshelfIndex;
            dst.isRecivedShareshelfCustomIndex = src.isRecivedShareshelfCustomIndex;
            dst.isRecivedProductGroupIndex = src.isRecivedProductGroupIndex;
            // maxColumnIndex is copied along with the keys. A new index field that is left out of
            // this list would stay 0 in every copy.
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Filled by realm$injectObjectContext from the object context and used by every accessor to
     * find its column. It is null until injection has run.
     */
    private VisitColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this proxy. Every accessor
     * dereferences it, so it must be set by realm$injectObjectContext before the constructor body
     * runs.
     */
    private ProxyState<Schedule> proxyState;
    /**
     * Built once when the class is initialised and handed out as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * setConstructionFinished switches the setters from the under-construction path to the normal
     * path. It assumes proxyState was already injected, because it dereferences proxyState
     * directly.
     */
    VisitRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Describes the Visit table as this class expects it: fifteen persisted properties and no
     * computed ones, which is what the 15 and 0 passed to the builder state.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Visit", 15, 0);
        // The flags after the type are primary key, indexed and required. Every property here is
        // neither a primary key nor indexed. The required flag is false for the five String
        // properties and closeDateTime, so those columns can hold null.
        builder.addPersistedProperty("id_", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("external_id", RealmFieldType.STRING, false, false, false);
        // store_id is required. This matches the JSON readers, which throw
        // IllegalArgumentException when store_id is null.
        builder.addPersistedProperty("store_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("externalStoreId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timestamp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timestamp_full", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("datetime", RealmFieldType.INTEGER, false, false, true);
        // closeDateTime is the only integer column declared nullable. This is why its Java type is
        // Long and why every writer checks it for null before writing, unlike closeDateTimeV2,
        // which is required.
        builder.addPersistedProperty("closeDateTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("today", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("closeDateTimeV2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("todayV2", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isSent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_recived_shareshelf", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_recived_shareshelf_custom", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_recived_product_group", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes object into a new row and returns the row's key. It does not use the OsObjectBuilder
     * path, returns no proxy and leaves object unmanaged. Column keys are read from the realm's
     * schema on each call instead of being passed in.
     */
    public static long insert(Realm realm, Schedule object, Map<RealmModel, Long> cache) {
        // An object that is already a proxy bound to a realm with the same path is not written
        // again; its existing row index is returned instead. A proxy of a different realm file
        // falls through and is copied cell by cell.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are looked up once and reused for
        // every cell write below.
        Table table = realm.getTable(Schedule.class);
        long tableNativePtr = table.getNativePtr();
        VisitColumnInfo columnInfo = (VisitColumnInfo) realm.getSchema().getColumnInfo(Schedule.class);
        // A fresh row is created for every call, so inserting the same unmanaged object twice
        // through separate calls yields two rows.
        long objKey = OsObject.createRow(table);
        // The key is cached before the cells are filled, so a caller sharing the cache sees object
        // mapped to its row even if a later write throws.
        cache.put(object, objKey);
        String realmGet$id_ = object.realmGet$id_();
        // Null strings are skipped rather than written, so those cells keep whatever value the new
        // row started with.
        if (realmGet$id_ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id_, false);
        }
        String realmGet$external_id = object.realmGet$external_id();
        if (realmGet$external_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$external_id, false);
        }
        // Primitive columns are written unconditionally, so a Schedule whose store_id was never
        // set stores its Java default (0 for a long).
        Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, objKey, object.realmGet$store_id(), false);
        String realmGet$externalStoreId = object.realmGet$externalStoreId();
        if (realmGet$externalStoreId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalStoreIdIndex, objKey, realmGet$externalStoreId, false);
        }
        String realmGet$timestamp = object.realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, objKey, realmGet$timestamp, false);
        }
        String realmGet$timestamp_full = object.realmGet$timestamp_full();
        if (realmGet$timestamp_full != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampFullIndex, objKey, realmGet$timestamp_full, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.datetimeIndex, objKey, object.realmGet$datetime(), false);
        // closeDateTime is nullable, so it is boxed and written only when non-null. Unlike the
        // other Long writes it is unboxed only inside the guarded branch.
        Long realmGet$closeDateTime = object.realmGet$closeDateTime();
        if (realmGet$closeDateTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.closeDateTimeIndex, objKey, realmGet$closeDateTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.todayIndex, objKey, object.realmGet$today(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.closeDateTimeV2Index, objKey, object.realmGet$closeDateTimeV2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todayV2Index, objKey, object.realmGet$todayV2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSentIndex, objKey, object.realmGet$isSent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedShareshelfIndex, objKey, object.realmGet$is_recived_shareshelf(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedShareshelfCustomIndex, objKey, object.realmGet$is_recived_shareshelf_custom(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedProductGroupIndex, objKey, object.realmGet$is_recived_product_group(), false);
        // The returned key is the same value placed in cache for object.
        return objKey;
    }

    /**
     * Builds an unmanaged Schedule holding the current field values of realmObject, so the result
     * can be used after the realm is closed. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth; for example, with maxDepth 0 a call at depth 1 returns null.
     */
    public static Schedule createDetachedCopy(Schedule realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the source object and remembers the shallowest depth at which it
        // was copied. This lets one source seen several times in a graph map to a single unmanaged
        // copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Schedule unmanagedObject;
        // First visit: a new Schedule is created and recorded at currentDepth before the fields
        // are copied.
        if (cachedObject == null) {
            unmanagedObject = new Schedule();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so the earlier copy is returned
                // unchanged. For example, cached at depth 1 and reached again at depth 2, the
                // depth-1 copy is returned.
                return (Schedule) cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same instance is reused, its
            // recorded depth is lowered, and its fields are copied again below.
            unmanagedObject = (Schedule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Every property is a scalar, so the copy is flat and depth only controls the null cutoff
        // and the cache, not how many fields are filled.
        unmanagedObject.realmSet$id_(realmObject.realmGet$id_());
        unmanagedObject.realmSet$external_id(realmObject.realmGet$external_id());
        unmanagedObject.realmSet$store_id(realmObject.realmGet$store_id());
        unmanagedObject.realmSet$externalStoreId(realmObject.realmGet$externalStoreId());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());
        unmanagedObject.realmSet$timestamp_full(realmObject.realmGet$timestamp_full());
        unmanagedObject.realmSet$datetime(realmObject.realmGet$datetime());
        unmanagedObject.realmSet$closeDateTime(realmObject.realmGet$closeDateTime());
        unmanagedObject.realmSet$today(realmObject.realmGet$today());
        unmanagedObject.realmSet$closeDateTimeV2(realmObject.realmGet$closeDateTimeV2());
        unmanagedObject.realmSet$todayV2(realmObject.realmGet$todayV2());
        unmanagedObject.realmSet$isSent(realmObject.realmGet$isSent());
        unmanagedObject.realmSet$is_recived_shareshelf(realmObject.realmGet$is_recived_shareshelf());
        unmanagedObject.realmSet$is_recived_shareshelf_custom(realmObject.realmGet$is_recived_shareshelf_custom());
        unmanagedObject.realmSet$is_recived_product_group(realmObject.realmGet$is_recived_product_group());
        // The returned object is detached: later changes to realmObject are not reflected in it.
        return unmanagedObject;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Schedule, then passes it to
     * copyToRealm and returns what that call gives back. Names that appear twice overwrite each
     * other, so the last occurrence wins.
     */
    public static Schedule createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Schedule obj = new Schedule();
        // beginObject requires the next token to be an object start. Otherwise JsonReader throws,
        // before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each name is matched exactly against the fifteen property names. Case matters, so
            // "Today" would fall through to the skip branch.
            String name = reader.nextName();
            if (name.equals("id_")) {
                // A JSON null is detected with peek and consumed with skipValue, so the reader
                // stays positioned on the next name even when the field ends up null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$id_(null);
                } else {
                    obj.realmSet$id_(reader.nextString());
                }
            } else if (name.equals("external_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$external_id(null);
                } else {
                    obj.realmSet$external_id(reader.nextString());
                }
            } else if (name.equals("store_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the exception is thrown, but nothing has been
                    // written to the realm yet, because copyToRealm runs only after the whole
                    // object is read.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'store_id' to null.");
                } else {
                    // nextLong throws NumberFormatException when the value cannot be represented
                    // as a long, for example a fractional number such as 1.5.
                    obj.realmSet$store_id((long) reader.nextLong());
                }
            } else if (name.equals("externalStoreId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$externalStoreId(null);
                } else {
                    obj.realmSet$externalStoreId(reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp(null);
                } else {
                    obj.realmSet$timestamp(reader.nextString());
                }
            } else if (name.equals("timestamp_full")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timestamp_full(null);
                } else {
                    obj.realmSet$timestamp_full(reader.nextString());
                }
            } else if (name.equals("datetime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'datetime' to null.");
                } else {
                    obj.realmSet$datetime((long) reader.nextLong());
                }
            } else if (name.equals("closeDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$closeDateTime(null);
                } else {
                    // closeDateTime accepts null, unlike the other integer fields, so a number is
                    // boxed into Long here.
                    obj.realmSet$closeDateTime(reader.nextLong());
                }
            } else if (name.equals("today")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'today' to null.");
                } else {
                    // nextInt throws NumberFormatException for values outside int range, so a JSON
                    // "today" of 3000000000 fails instead of wrapping.
                    obj.realmSet$today((int) reader.nextInt());
                }
            } else if (name.equals("closeDateTimeV2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'closeDateTimeV2' to null.");
                } else {
                    obj.realmSet$closeDateTimeV2((long) reader.nextLong());
                }
            } else if (name.equals("todayV2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'todayV2' to null.");
                } else {
                    obj.realmSet$todayV2((int) reader.nextInt());
                }
            } else if (name.equals("isSent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSent' to null.");
                } else {
                    obj.realmSet$isSent((int) reader.nextInt());
                }
            } else if (name.equals("is_recived_shareshelf")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_shareshelf' to null.");
                } else {
                    obj.realmSet$is_recived_shareshelf((int) reader.nextInt());
                }
            } else if (name.equals("is_recived_shareshelf_custom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_shareshelf_custom' to null.");
                } else {
                    obj.realmSet$is_recived_shareshelf_custom((int) reader.nextInt());
                }
            } else if (name.equals("is_recived_product_group")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_product_group' to null.");
                } else {
                    obj.realmSet$is_recived_product_group((int) reader.nextInt());
                }
            } else {
                // Unknown names have their value skipped whole, nested objects and arrays
                // included, so extra keys in the JSON are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left after this object for the caller's
        // next read.
        reader.endObject();
        // Only this step touches the realm. A parse error earlier leaves the realm unchanged.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a managed Visit row first and then assigns each property found in json through the
     * proxy's setters, so every assignment is a live write. Keys absent from json leave the row's
     * initial values, while an explicit null clears nullable fields and throws for required ones.
     */
    public static Schedule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // createObjectInternal receives true and an empty exclusion list. The returned object is a
        // proxy whose row already exists, so a later exception leaves this row with the fields set
        // so far.
        Schedule obj = realm.createObjectInternal(Schedule.class, true, Collections.<String>emptyList());
        // has() is checked before isNull(), so a missing key and a key mapped to JSON null take
        // different paths: the first is skipped, the second writes null or throws.
        if (json.has("id_")) {
            if (json.isNull("id_")) {
                obj.realmSet$id_(null);
            } else {
                // getString converts non-string values to their string form, so a JSON number 42
                // is stored as "42".
                obj.realmSet$id_(json.getString("id_"));
            }
        }
        if (json.has("external_id")) {
            if (json.isNull("external_id")) {
                obj.realmSet$external_id(null);
            } else {
                obj.realmSet$external_id(json.getString("external_id"));
            }
        }
        if (json.has("store_id")) {
            if (json.isNull("store_id")) {
                // Raised after earlier fields were already written to the managed row, unlike the
                // stream reader, which throws before touching the realm.
                throw new IllegalArgumentException("Trying to set non-nullable field 'store_id' to null.");
            } else {
                // getLong also accepts numeric strings, so "7" stores 7; a non-numeric value makes
                // getLong throw JSONException.
                obj.realmSet$store_id(json.getLong("store_id"));
            }
        }
        if (json.has("externalStoreId")) {
            if (json.isNull("externalStoreId")) {
                obj.realmSet$externalStoreId(null);
            } else {
                obj.realmSet$externalStoreId(json.getString("externalStoreId"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                obj.realmSet$timestamp(null);
            } else {
                obj.realmSet$timestamp(json.getString("timestamp"));
            }
        }
        if (json.has("timestamp_full")) {
            if (json.isNull("timestamp_full")) {
                obj.realmSet$timestamp_full(null);
            } else {
                obj.realmSet$timestamp_full(json.getString("timestamp_full"));
            }
        }
        if (json.has("datetime")) {
            if (json.isNull("datetime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'datetime' to null.");
            } else {
                obj.realmSet$datetime(json.getLong("datetime"));
            }
        }
        if (json.has("closeDateTime")) {
            if (json.isNull("closeDateTime")) {
                obj.realmSet$closeDateTime(null);
            } else {
                obj.realmSet$closeDateTime(json.getLong("closeDateTime"));
            }
        }
        if (json.has("today")) {
            if (json.isNull("today")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'today' to null.");
            } else {
                // getInt narrows whatever number is present to int.
                obj.realmSet$today(json.getInt("today"));
            }
        }
        if (json.has("closeDateTimeV2")) {
            if (json.isNull("closeDateTimeV2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'closeDateTimeV2' to null.");
            } else {
                obj.realmSet$closeDateTimeV2(json.getLong("closeDateTimeV2"));
            }
        }
        if (json.has("todayV2")) {
            if (json.isNull("todayV2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'todayV2' to null.");
            } else {
                obj.realmSet$todayV2(json.getInt("todayV2"));
            }
        }
        if (json.has("isSent")) {
            if (json.isNull("isSent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSent' to null.");
            } else {
                obj.realmSet$isSent(json.getInt("isSent"));
            }
        }
        if (json.has("is_recived_shareshelf")) {
            if (json.isNull("is_recived_shareshelf")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_shareshelf' to null.");
            } else {
                obj.realmSet$is_recived_shareshelf(json.getInt("is_recived_shareshelf"));
            }
        }
        if (json.has("is_recived_shareshelf_custom")) {
            if (json.isNull("is_recived_shareshelf_custom")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_shareshelf_custom' to null.");
            } else {
                obj.realmSet$is_recived_shareshelf_custom(json.getInt("is_recived_shareshelf_custom"));
            }
        }
        if (json.has("is_recived_product_group")) {
            if (json.isNull("is_recived_product_group")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_product_group' to null.");
            } else {
                obj.realmSet$is_recived_product_group(json.getInt("is_recived_product_group"));
            }
        }
        // The returned object is the managed proxy created at the start, not a detached copy.
        return obj;
    }

    /**
     * Returns a managed Schedule for object in this realm. A proxy already bound to a realm with
     * the same path is returned as is, an object already copied in this operation is returned from
     * cache, and anything else is copied into a new row.
     */
    public static Schedule copyOrUpdate(Realm realm, VisitColumnInfo columnInfo, Schedule object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Realm instances are bound to threads, so an object managed on another thread is
                // rejected before any path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm file and same thread, so object is already managed here and needs no
                // copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for this operation, so a source
        // reached twice yields one row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (Schedule) realmObject;
        } else {
            // copy checks the same cache again before building a row.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row holding all of newObject's fields and returns a proxy bound to it. It
     * assumes the caller supplies columnInfo for this realm's schema, since every builder call
     * uses its keys.
     */
    public static Schedule copy(Realm realm, VisitColumnInfo columnInfo, Schedule newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its existing proxy, so no second row
        // is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Schedule) cachedRealmObject;
        }

        Table table = realm.getTable(Schedule.class);
        // The builder collects every column value first and creates the row in one step, instead
        // of writing cells one by one as insert does.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Strings are passed to the builder even when null, so null values are recorded explicitly
        // rather than skipped.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id_());
        builder.addString(columnInfo.externalIdIndex, newObject.realmGet$external_id());
        builder.addInteger(columnInfo.storeIdIndex, newObject.realmGet$store_id());
        builder.addString(columnInfo.externalStoreIdIndex, newObject.realmGet$externalStoreId());
        builder.addString(columnInfo.timestampIndex, newObject.realmGet$timestamp());
        builder.addString(columnInfo.timestampFullIndex, newObject.realmGet$timestamp_full());
        builder.addInteger(columnInfo.datetimeIndex, newObject.realmGet$datetime());
        // closeDateTime may be null here; the builder receives the Long as is.
        builder.addInteger(columnInfo.closeDateTimeIndex, newObject.realmGet$closeDateTime());
        builder.addInteger(columnInfo.todayIndex, newObject.realmGet$today());
        builder.addInteger(columnInfo.closeDateTimeV2Index, newObject.realmGet$closeDateTimeV2());
        builder.addInteger(columnInfo.todayV2Index, newObject.realmGet$todayV2());
        builder.addInteger(columnInfo.isSentIndex, newObject.realmGet$isSent());
        builder.addInteger(columnInfo.isRecivedShareshelfIndex, newObject.realmGet$is_recived_shareshelf());
        builder.addInteger(columnInfo.isRecivedShareshelfCustomIndex, newObject.realmGet$is_recived_shareshelf_custom());
        builder.addInteger(columnInfo.isRecivedProductGroupIndex, newObject.realmGet$is_recived_product_group());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // Wraps the newly created row in a proxy through newProxyInstance, which sets the object
        // context around construction.
        VisitRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the proxy under the unmanaged source lets later references to the same source
        // resolve to this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Same flow as insert, and it also creates a fresh row for every object that is not already
     * managed by this realm. The difference is in null handling: each nullable column is written
     * explicitly as null, instead of being left at the new row's initial value.
     */
    public static long insertOrUpdate(Realm realm, Schedule object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Schedule.class);
        long tableNativePtr = table.getNativePtr();
        VisitColumnInfo columnInfo = (VisitColumnInfo) realm.getSchema().getColumnInfo(Schedule.class);
        // No lookup of an existing row is made, so calling this twice for one unmanaged object
        // with separate caches creates two rows.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id_ = object.realmGet$id_();
        if (realmGet$id_ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id_, false);
        } else {
            // Writing null explicitly means the cell holds null regardless of what the new row
            // started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        String realmGet$external_id = object.realmGet$external_id();
        if (realmGet$external_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$external_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, objKey, object.realmGet$store_id(), false);
        String realmGet$externalStoreId = object.realmGet$externalStoreId();
        if (realmGet$externalStoreId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalStoreIdIndex, objKey, realmGet$externalStoreId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalStoreIdIndex, objKey, false);
        }
        String realmGet$timestamp = object.realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, objKey, realmGet$timestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, objKey, false);
        }
        String realmGet$timestamp_full = object.realmGet$timestamp_full();
        if (realmGet$timestamp_full != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampFullIndex, objKey, realmGet$timestamp_full, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampFullIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.datetimeIndex, objKey, object.realmGet$datetime(), false);
        Long realmGet$closeDateTime = object.realmGet$closeDateTime();
        if (realmGet$closeDateTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.closeDateTimeIndex, objKey, realmGet$closeDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.closeDateTimeIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.todayIndex, objKey, object.realmGet$today(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.closeDateTimeV2Index, objKey, object.realmGet$closeDateTimeV2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.todayV2Index, objKey, object.realmGet$todayV2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSentIndex, objKey, object.realmGet$isSent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedShareshelfIndex, objKey, object.realmGet$is_recived_shareshelf(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedShareshelfCustomIndex, objKey, object.realmGet$is_recived_shareshelf_custom(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedProductGroupIndex, objKey, object.realmGet$is_recived_product_group(), false);
        return objKey;
    }

    /**
     * Inserts every object from the iterator into the table, recording each object's row key in
     * cache. Table, pointer and column keys are resolved once before the loop, and each element is
     * cast to Schedule, so an element of another model type throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Schedule.class);
        long tableNativePtr = table.getNativePtr();
        VisitColumnInfo columnInfo = (VisitColumnInfo) realm.getSchema().getColumnInfo(Schedule.class);
        Schedule object = null;
        while (objects.hasNext()) {
            object = (Schedule) objects.next();
            // Objects already in cache are skipped, so an object repeated in the iterator, or one
            // inserted earlier with the same cache, gets only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy of this same realm is recorded under its existing row index without
                    // writing anything.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    // As in insert, the key is cached before the cells are written and null
                    // strings and a null closeDateTime are left unwritten.
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    String realmGet$id_ = object.realmGet$id_();
                    if (realmGet$id_ != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id_, false);
                    }
                    String realmGet$external_id = object.realmGet$external_id();
                    if (realmGet$external_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$external_id, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, objKey, object.realmGet$store_id(), false);
                    String realmGet$externalStoreId = object.realmGet$externalStoreId();
                    if (realmGet$externalStoreId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externalStoreIdIndex, objKey, realmGet$externalStoreId, false);
                    }
                    String realmGet$timestamp = object.realmGet$timestamp();
                    if (realmGet$timestamp != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, objKey, realmGet$timestamp, false);
                    }
                    String realmGet$timestamp_full = object.realmGet$timestamp_full();
                    if (realmGet$timestamp_full != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timestampFullIndex, objKey, realmGet$timestamp_full, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.datetimeIndex, objKey, object.realmGet$datetime(), false);
                    Long realmGet$closeDateTime = object.realmGet$closeDateTime();
                    if (realmGet$closeDateTime != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.closeDateTimeIndex, objKey, realmGet$closeDateTime, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.todayIndex, objKey, object.realmGet$today(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.closeDateTimeV2Index, objKey, object.realmGet$closeDateTimeV2(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.todayV2Index, objKey, object.realmGet$todayV2(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isSentIndex, objKey, object.realmGet$isSent(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedShareshelfIndex, objKey, object.realmGet$is_recived_shareshelf(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedShareshelfCustomIndex, objKey, object.realmGet$is_recived_shareshelf_custom(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedProductGroupIndex, objKey, object.realmGet$is_recived_product_group(), false);
                }
            }
        }
    }

    /**
     * List form of insertOrUpdate. It walks the iterator like insertList, but writes explicit
     * nulls for null strings and a null closeDateTime.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Schedule.class);
        long tableNativePtr = table.getNativePtr();
        VisitColumnInfo columnInfo = (VisitColumnInfo) realm.getSchema().getColumnInfo(Schedule.class);
        Schedule object = null;
        while (objects.hasNext()) {
            object = (Schedule) objects.next();
            // The cache check runs before the same-realm check, so an object recorded earlier is
            // not even inspected.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    String realmGet$id_ = object.realmGet$id_();
                    if (realmGet$id_ != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id_, false);
                    } else {
                        // Each nullable column gets an explicit null when its value is null,
                        // matching insertOrUpdate.
                        Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
                    }
                    String realmGet$external_id = object.realmGet$external_id();
                    if (realmGet$external_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$external_id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, objKey, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, objKey, object.realmGet$store_id(), false);
                    String realmGet$externalStoreId = object.realmGet$externalStoreId();
                    if (realmGet$externalStoreId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externalStoreIdIndex, objKey, realmGet$externalStoreId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.externalStoreIdIndex, objKey, false);
                    }
                    String realmGet$timestamp = object.realmGet$timestamp();
                    if (realmGet$timestamp != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, objKey, realmGet$timestamp, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, objKey, false);
                    }
                    String realmGet$timestamp_full = object.realmGet$timestamp_full();
                    if (realmGet$timestamp_full != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timestampFullIndex, objKey, realmGet$timestamp_full, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.timestampFullIndex, objKey, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.datetimeIndex, objKey, object.realmGet$datetime(), false);
                    Long realmGet$closeDateTime = object.realmGet$closeDateTime();
                    if (realmGet$closeDateTime != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.closeDateTimeIndex, objKey, realmGet$closeDateTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.closeDateTimeIndex, objKey, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.todayIndex, objKey, object.realmGet$today(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.closeDateTimeV2Index, objKey, object.realmGet$closeDateTimeV2(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.todayV2Index, objKey, object.realmGet$todayV2(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isSentIndex, objKey, object.realmGet$isSent(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedShareshelfIndex, objKey, object.realmGet$is_recived_shareshelf(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedShareshelfCustomIndex, objKey, object.realmGet$is_recived_shareshelf_custom(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isRecivedProductGroupIndex, objKey, object.realmGet$is_recived_product_group(), false);
                }
            }
        }
    }

    /**
     * Builds column keys from the given schema through the schema-reading constructor; each call
     * resolves the keys anew.
     */
    public static VisitColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VisitColumnInfo(schemaInfo);
    }

    /**
     * Creates a proxy bound to row. The per-thread object context is filled before the constructor
     * runs and cleared right after, because realm$injectObjectContext reads this same context and
     * must find this realm and row.
     */
    private static VisitRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false passed here means values assigned while the proxy is under construction are
        // dropped by the setters. The column info comes from the realm's schema, not from the
        // caller.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Schedule.class), false, Collections.<String>emptyList());
        VisitRealmProxy obj = new VisitRealmProxy();
        // The context is cleared so a later construction on this thread cannot pick up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.datetimeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$todayV2(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Values assigned during construction are dropped when default values are not
                // accepted, so construction does not overwrite what is already in the row.
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The under-construction path writes through the row's table with the row index and
            // the flag true, not through the row setter used after construction.
            row$realm.getTable().setLong(columnInfo.todayV2Index, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // An int is widened to long for storage, so every int value round-trips unchanged.
            proxyState.getRow$realm().setLong(columnInfo.todayV2Index, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$datetime(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.datetimeIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.datetimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$closeDateTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Checking for null before calling setLong avoids unboxing a null Long, which would
            // throw NullPointerException.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.closeDateTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.closeDateTimeIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.closeDateTimeIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.closeDateTimeIndex, value);
            }
        }
    }

    @Override
    public void realmSet$timestamp(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.timestampIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.timestampIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.timestampIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.timestampIndex, value);
            }
        }
    }

    @Override
    public String realmGet$id_() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$is_recived_product_group(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.isRecivedProductGroupIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isRecivedProductGroupIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$store_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.storeIdIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.storeIdIndex, value);
        }
    }

    @Override
    public void realmSet$timestamp_full(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.timestampFullIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.timestampFullIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.timestampFullIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.timestampFullIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$closeDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.closeDateTimeIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.closeDateTimeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$isSent(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.isSentIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isSentIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$closeDateTimeV2(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.closeDateTimeV2Index, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.closeDateTimeV2Index, value);
        }
    }

    @Override
    public void realmSet$externalStoreId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.externalStoreIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.externalStoreIdIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.externalStoreIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.externalStoreIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$isSent() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSentIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$is_recived_shareshelf_custom(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.isRecivedShareshelfCustomIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isRecivedShareshelfCustomIndex, value);
        }
    }

    @Override
    public String realmGet$externalStoreId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externalStoreIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$is_recived_shareshelf(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.isRecivedShareshelfIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isRecivedShareshelfIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_recived_product_group() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isRecivedProductGroupIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$today(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.todayIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.todayIndex, value);
        }
    }

    @Override
    public void realmSet$id_(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.idIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.idIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$store_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.storeIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$todayV2() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.todayV2Index);
    }

    @Override
    public void realmSet$external_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.externalIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.externalIdIndex, row$realm.getIndex(), value, true);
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

    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_recived_shareshelf_custom() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isRecivedShareshelfCustomIndex);
    }

    @Override
    public String realmGet$external_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externalIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_recived_shareshelf() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isRecivedShareshelfIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$closeDateTimeV2() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.closeDateTimeV2Index);
    }

    @Override
    public String realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timestampIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$today() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.todayIndex);
    }

    @Override
    public String realmGet$timestamp_full() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timestampFullIndex);
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so repeated calls keep the first binding and
        // cannot rebind the proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds VisitColumnInfo; newProxyInstance supplies the
        // schema's column info for Schedule.
        this.columnInfo = (VisitColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Schedule>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag read here decides whether setters called before
        // setConstructionFinished store their values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, for example one whose row was deleted, returns a fixed text instead of
        // reading fields, since reading would fail the validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Visit = proxy[");
        stringBuilder.append("{id_:");
        // Nullable getters are called twice, once to test and once to append, so each is read from
        // the row twice.
        stringBuilder.append(realmGet$id_() != null ? realmGet$id_() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{external_id:");
        stringBuilder.append(realmGet$external_id() != null ? realmGet$external_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(realmGet$store_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalStoreId:");
        stringBuilder.append(realmGet$externalStoreId() != null ? realmGet$externalStoreId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp_full:");
        stringBuilder.append(realmGet$timestamp_full() != null ? realmGet$timestamp_full() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datetime:");
        stringBuilder.append(realmGet$datetime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closeDateTime:");
        stringBuilder.append(realmGet$closeDateTime() != null ? realmGet$closeDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{today:");
        stringBuilder.append(realmGet$today());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closeDateTimeV2:");
        stringBuilder.append(realmGet$closeDateTimeV2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todayV2:");
        stringBuilder.append(realmGet$todayV2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSent:");
        stringBuilder.append(realmGet$isSent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_recived_shareshelf:");
        stringBuilder.append(realmGet$is_recived_shareshelf());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_recived_shareshelf_custom:");
        stringBuilder.append(realmGet$is_recived_shareshelf_custom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_recived_product_group:");
        stringBuilder.append(realmGet$is_recived_product_group());
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix; entries are joined by commas with no spaces.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 and 31 combine the three parts in order, so swapping path and table name gives a
        // different hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high and low halves of the index are folded together. For example, index 5
        // contributes 5, while index 4294967297 folds to 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so an unmanaged Schedule never equals a proxy even when
        // its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        VisitRealmProxy aVisit = (VisitRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVisit.proxyState.getRealm$realm().getPath();
        // Paths are compared with null handled on both sides: two null paths count as equal, and a
        // single null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVisit.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the row index, which combined with path and table identifies one row.
        return proxyState.getRow$realm().getIndex() == aVisit.proxyState.getRow$realm().getIndex();
    }
}
