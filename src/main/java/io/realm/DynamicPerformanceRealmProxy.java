/*
 * Maps the Ranking model onto a stored table named DynamicPerformance, with one nullable string
 * column and three int columns, and backs managed instances by reading and writing that row
 * instead of Java fields. Data comes in through the static methods: copy and copyOrUpdate build a
 * row with OsObjectBuilder and wrap it via newProxyInstance, the JSON methods parse values onto a
 * managed object, and the insert methods write rows through native table calls, keeping an
 * identity cache of row indices. createDetachedCopy goes the other way and fills a plain Ranking
 * from a managed one. Each proxy takes its realm, row and column positions from the thread's
 * object context, which newProxyInstance sets before construction and clears after.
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

import com.eldatia.lib.model2.Ranking;

public class DynamicPerformanceRealmProxy extends Ranking
    implements RealmObjectProxy, CounterFields {

    /**
     * Holds the column position of each Ranking field in this realm's table, so accessors and the
     * insert methods can address cells by number rather than by name.
     */
    static final class DynamicPerformanceColumnInfo extends ColumnInfo {
        /**
         * Column positions, filled by the schema constructor or by copy; they are valid only for
         * the schema they were read from.
         */
        long visitIdIndex;
        long performanceAssortmentIndex;
        long lackOfAssortmentDeltaIndex;
        long performanceAssortmentDeltaIndex;
        // Highest column index of the schema, passed on to OsObjectBuilder.
        long maxColumnIndexValue;

        /**
         * Duplicates another column info through the copy method below; the mutable flag is passed
         * on to the base class unchanged.
         */
        DynamicPerformanceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        DynamicPerformanceColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 4 because four columns are registered below, one per persisted property.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DynamicPerformance");
            // Each call looks up the stored column whose internal name matches the Java field name
            // and returns its position.
            this.visitIdIndex = addColumnDetails("visitId", "visitId", objectSchemaInfo);
            this.performanceAssortmentIndex = addColumnDetails("performanceAssortment", "performanceAssortment", objectSchemaInfo);
            this.lackOfAssortmentDeltaIndex = addColumnDetails("lackOfAssortmentDelta", "lackOfAssortmentDelta", objectSchemaInfo);
            this.performanceAssortmentDeltaIndex = addColumnDetails("performanceAssortmentDelta", "performanceAssortmentDelta", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Creates a copy through the copying constructor, so every index field, including
            // maxColumnIndexValue, comes across.
            return new DynamicPerformanceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts assume both arguments are of this class; a column info for another model
            // would throw ClassCastException.
            DynamicPerformanceColumnInfo src = (DynamicPerformanceColumnInfo) rawSrc;
            DynamicPerformanceColumnInfo dst = (DynamicPerformanceColumnInfo) rawDst;
            dst.visitIdIndex = src.visitIdIndex;
            dst.performanceAssortmentIndex = src.performanceAssortmentIndex;
            dst.lackOfAssortmentDeltaIndex = src.lackOfAssortmentDeltaIndex;
            dst.performanceAssortmentDeltaIndex = src.performanceAssortmentDeltaIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * each call.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext and used by every accessor to locate this object's cells.
     */
    private DynamicPerformanceColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it carries the realm, row, default-value flag and
     * excluded fields for this proxy.
     */
    private ProxyState<Ranking> proxyState;

    DynamicPerformanceRealmProxy() {
        // Marks construction as finished, so later setter calls take the normal write path instead
        // of the under-construction branch in each setter.
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row holding the values of an unmanaged Ranking and returns a proxy for that
     * row. The cache maps source objects to the proxies already made during one operation, so the
     * same source passed twice yields one row.
     */
    public static Ranking copy(Realm realm, DynamicPerformanceColumnInfo columnInfo, Ranking newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Ranking) cachedRealmObject;
        }

        Ranking realmObject = null;

        Table table = realm.getTable(Ranking.class);
        long maxColumnIndex = columnInfo.maxColumnIndexValue;

        // The builder gathers all four values and createNewObject then writes the row in one step;
        // maxColumnIndex sizes the builder for the schema.
        OsObjectBuilder builder = new OsObjectBuilder(table, maxColumnIndex, flags);
        builder.addString(columnInfo.visitIdIndex, newObject.getVisitId());
        builder.addInteger(columnInfo.performanceAssortmentIndex, newObject.getPerformanceAssortment());
        builder.addInteger(columnInfo.lackOfAssortmentDeltaIndex, newObject.getLackOfAssortmentDelta());
        builder.addInteger(columnInfo.performanceAssortmentDeltaIndex, newObject.getPerformanceAssortmentDelta());
        realmObject = newProxyInstance(realm, builder.createNewObject());
        // Stored only after the row exists, so a later lookup for the same source returns this
        // proxy and makes no second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Returns the object unchanged when it already belongs to a realm at the same path; otherwise
     * it copies it. An object from a realm on another thread throws before anything is written.
     */
    public static Ranking copyOrUpdate(Realm realm, DynamicPerformanceColumnInfo columnInfo, Ranking object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Two managed instances with the same path refer to the same file, so no copy is
                // needed; a realm with a different path falls through to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Catches sources already copied earlier in the same operation and returns their proxy
        // instead of making another row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Ranking) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new managed object with default values accepted, then overwrites only the keys
     * present in the JSON; missing keys keep their defaults. For example,
     * {"visitId":null,"performanceAssortment":3} sets visitId to null and performanceAssortment to
     * 3 and leaves the two delta columns alone.
     */
    public static Ranking createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        Ranking obj = realm.createObjectInternal(Ranking.class,  true, excludeFields);
        if (json.has("visitId")) {
            if (json.isNull("visitId")) {
                obj.setVisitId(null);
            } else {
                obj.setVisitId((String) json.getString("visitId"));
            }
        }
        if (json.has("performanceAssortment")) {
            // The three int columns cannot hold null, so an explicit JSON null throws instead of
            // being stored as 0.
            if (json.isNull("performanceAssortment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'performanceAssortment' to null.");
            } else {
                obj.setPerformanceAssortment((int) json.getInt("performanceAssortment"));
            }
        }
        if (json.has("lackOfAssortmentDelta")) {
            if (json.isNull("lackOfAssortmentDelta")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lackOfAssortmentDelta' to null.");
            } else {
                obj.setLackOfAssortmentDelta((int) json.getInt("lackOfAssortmentDelta"));
            }
        }
        if (json.has("performanceAssortmentDelta")) {
            if (json.isNull("performanceAssortmentDelta")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'performanceAssortmentDelta' to null.");
            } else {
                obj.setPerformanceAssortmentDelta((int) json.getInt("performanceAssortmentDelta"));
            }
        }
        return obj;
    }

    public static Ranking createOrUpdateUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills a plain, unmanaged Ranking first and copies it into the realm only after the whole
        // JSON object has been read, so a throw partway through leaves no row behind.
        Ranking obj = new Ranking();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("visitId")) {
                // A JSON null must still be consumed with skipValue so the reader moves on to the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setVisitId(null);
                } else {
                    obj.setVisitId((String) reader.nextString());
                }
            } else if (name.equals("performanceAssortment")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which keeps the reader's
                    // position consistent with the other branches.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'performanceAssortment' to null.");
                } else {
                    obj.setPerformanceAssortment((int) reader.nextInt());
                }
            } else if (name.equals("lackOfAssortmentDelta")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lackOfAssortmentDelta' to null.");
                } else {
                    obj.setLackOfAssortmentDelta((int) reader.nextInt());
                }
            } else if (name.equals("performanceAssortmentDelta")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'performanceAssortmentDelta' to null.");
                } else {
                    obj.setPerformanceAssortmentDelta((int) reader.nextInt());
                }
            } else {
                reader.skipValue(); // unknown properties are ignored
            }
        }
        reader.endObject();
        // Hands the filled object to the realm, which stores it as a new row and returns the
        // managed copy.
        return realm.copyToRealm(obj);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    public static DynamicPerformanceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DynamicPerformanceColumnInfo(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares four persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DynamicPerformance", 4, 0);
        // visitId's last flag is false and the three ints' is true, matching the code elsewhere
        // that lets visitId be null while rejecting null for the ints.
        builder.addPersistedProperty("visitId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("performanceAssortment", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("lackOfAssortmentDelta", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("performanceAssortmentDelta", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Writes one Ranking as a new row through native setters and returns its row index. An object
     * already managed by a realm at the same path is not written again; its existing index is
     * returned.
     */
    public static long insert(Realm realm, Ranking object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Ranking.class);
        long tableNativePtr = table.getNativePtr();
        DynamicPerformanceColumnInfo columnInfo = (DynamicPerformanceColumnInfo) realm.getSchema().getColumnInfo(Ranking.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields are written, so the cache maps the source to its row as soon
        // as the row exists.
        cache.put(object, rowIndex);
        String realmGet$visitId = object.getVisitId();
        // A null visitId is skipped, so the column keeps whatever value the new row was created
        // with.
        if (realmGet$visitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.performanceAssortmentIndex, rowIndex, object.getPerformanceAssortment(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lackOfAssortmentDeltaIndex, rowIndex, object.getLackOfAssortmentDelta(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.performanceAssortmentDeltaIndex, rowIndex, object.getPerformanceAssortmentDelta(), false);
        return rowIndex;
    }

    /**
     * Same as insert for each object, with the table and column info looked up once for the whole
     * run. Objects already in the cache are skipped, so a source repeated in the iterator is
     * stored once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Ranking.class);
        long tableNativePtr = table.getNativePtr();
        DynamicPerformanceColumnInfo columnInfo = (DynamicPerformanceColumnInfo) realm.getSchema().getColumnInfo(Ranking.class);
        Ranking object = null;
        while (objects.hasNext()) {
            object = (Ranking) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                       // A managed object from the same realm is recorded with its existing index
                       // and written no further.
                       cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                       continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                // Reads through CounterFields, which this proxy class also implements, so managed
                // and unmanaged sources are read the same way.
                String realmGet$visitId = ((CounterFields) object).getVisitId();
                if (realmGet$visitId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.performanceAssortmentIndex, rowIndex, ((CounterFields) object).getPerformanceAssortment(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lackOfAssortmentDeltaIndex, rowIndex, ((CounterFields) object).getLackOfAssortmentDelta(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.performanceAssortmentDeltaIndex, rowIndex, ((CounterFields) object).getPerformanceAssortmentDelta(), false);
            }
        }
    }

    /**
     * Follows insert except that a null visitId is written as an explicit null instead of being
     * skipped.
     */
    public static long insertOrUpdate(Realm realm, Ranking object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Ranking.class);
        long tableNativePtr = table.getNativePtr();
        DynamicPerformanceColumnInfo columnInfo = (DynamicPerformanceColumnInfo) realm.getSchema().getColumnInfo(Ranking.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$visitId = object.getVisitId();
        if (realmGet$visitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
        }
        else {
            // Writes null on purpose so the visitId cell ends up null, not left unset.
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.performanceAssortmentIndex, rowIndex, object.getPerformanceAssortment(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lackOfAssortmentDeltaIndex, rowIndex, object.getLackOfAssortmentDelta(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.performanceAssortmentDeltaIndex, rowIndex, object.getPerformanceAssortmentDelta(), false);
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate: objects already in the cache are skipped, and a null visitId is
     * written as an explicit null.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Ranking.class);
        long tableNativePtr = table.getNativePtr();
        DynamicPerformanceColumnInfo columnInfo = (DynamicPerformanceColumnInfo) realm.getSchema().getColumnInfo(Ranking.class);
        Ranking object = null;
        while (objects.hasNext()) {
            object = (Ranking) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$visitId = ((CounterFields)object).getVisitId();
                if (realmGet$visitId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.performanceAssortmentIndex, rowIndex, ((CounterFields)object).getPerformanceAssortment(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lackOfAssortmentDeltaIndex, rowIndex, ((CounterFields)object).getLackOfAssortmentDelta(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.performanceAssortmentDeltaIndex, rowIndex, ((CounterFields)object).getPerformanceAssortmentDelta(), false);
            }
        }
    }

    private static DynamicPerformanceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor runs, since realm$injectObjectContext
        // reads the realm, row and column info from it; default values are not accepted for rows
        // that already exist.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Ranking.class), false, Collections.<String>emptyList());
        DynamicPerformanceRealmProxy obj = new DynamicPerformanceRealmProxy();
        // Cleared right away so the next object built on this thread cannot pick up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Makes an unmanaged copy of a managed Ranking, and returns null once cur_depth exceeds
     * max_depth or the source is null. The cache keeps one copy per source and the shallowest
     * depth at which it was reached.
     */
    public static Ranking createDetachedCopy(Ranking realmObjectSource, int cur_depth, int max_depth, Map<RealmModel,CacheData<RealmModel>> cache) {

        if (cur_depth > max_depth || realmObjectSource == null) {
            return null;
        }
        CacheData<RealmModel> cache_data = cache.get(realmObjectSource);
        Ranking newObject;
        if (cache_data == null) {
            newObject = new Ranking();
            cache.put(realmObjectSource, new RealmObjectProxy.CacheData<RealmModel>(cur_depth, newObject));
        } else {
            // A copy made at this depth or shallower is reused as is. For example, a copy cached
            // at depth 1 reached again at depth 2 is returned unchanged, while one cached at depth
            // 2 reached at depth 1 is refilled and its minDepth becomes 1.
            if (cur_depth >= cache_data.minDepth) {
                return (Ranking) cache_data.object;
            }
            newObject = (Ranking) cache_data.object;
            cache_data.minDepth = cur_depth;
        }
        newObject.setVisitId(realmObjectSource.getVisitId());
        newObject.setPerformanceAssortment(realmObjectSource.getPerformanceAssortment());
        newObject.setLackOfAssortmentDelta(realmObjectSource.getLackOfAssortmentDelta());
        newObject.setPerformanceAssortmentDelta(realmObjectSource.getPerformanceAssortmentDelta());
        return newObject;
    }

    @Override
    public int getPerformanceAssortmentDelta() {
        // Throws if the realm was closed or is used from the wrong thread, before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and cast down to int on read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.performanceAssortmentDeltaIndex);
    }

    @Override
    public void setLackOfAssortmentDelta(int value) {
        // While the object is still being constructed, field initializers in the model run through
        // these setters; they are ignored unless default values are accepted, so they cannot
        // overwrite values stored in the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and needs to be changed
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // Writes through the table with the final true, marking the value as a default rather
            // than a normal edit.
            row$realm.getTable().setLong(columnInfo.lackOfAssortmentDeltaIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long for the native column.
        proxyState.getRow$realm().setLong(columnInfo.lackOfAssortmentDeltaIndex, value);
    }

    @Override
    public String getVisitId() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the stored cell is null, which visitId allows.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
    }

    @Override
    public void setVisitId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and needs to be changed
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // Null needs its own native call because setString takes only a non-null value.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.visitIdIndex, row$realm.getIndex(), true);
                return;
            }

            row$realm.getTable().setString(columnInfo.visitIdIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null is stored through setNull for the same reason.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.visitIdIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.visitIdIndex, value);
    }

    @Override
    public int getPerformanceAssortment() {
        proxyState.getRealm$realm().checkIfValid();
        // Same pattern as the other int getters: validity check, read as long, cast to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.performanceAssortmentIndex);
    }

    @Override
    public void setPerformanceAssortmentDelta(int value) {
        // Same construction rules as setLackOfAssortmentDelta: writes are dropped unless defaults
        // are accepted, and an accepted write is flagged as a default.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and needs to be changed
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.performanceAssortmentDeltaIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.performanceAssortmentDeltaIndex, value);
    }

    @Override
    public int getLackOfAssortmentDelta() {
        proxyState.getRealm$realm().checkIfValid();
        // Validity is checked first, so a closed realm throws here instead of returning a stale
        // value.
        return (int) proxyState.getRow$realm().getLong(columnInfo.lackOfAssortmentDeltaIndex);
    }

    @Override
    public void setPerformanceAssortment(int value) {
        // Same construction rules as the other int setters, applied to the performanceAssortment
        // column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and needs to be changed
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.performanceAssortmentIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.performanceAssortmentIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets the static methods check which realm and row a managed object belongs to.
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once per instance; later calls leave the proxy state that was already set
        // untouched.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's column info, as newProxyInstance
        // does.
        this.columnInfo = (DynamicPerformanceColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<Ranking>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public String toString() {
        // An object whose row or realm is gone prints "Invalid object" instead of reading cells
        // that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces output such as DynamicPerformance =
        // proxy[{visitId:null},{performanceAssortment:3},{lackOfAssortmentDelta:0},{performanceAssortmentDelta:1}].
        StringBuilder stringBuilder = new StringBuilder("DynamicPerformance = proxy[");
        {
            stringBuilder.append("{visitId:");
            stringBuilder.append(getVisitId() != null ? getVisitId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{performanceAssortment:");
            stringBuilder.append(getPerformanceAssortment());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{lackOfAssortmentDelta:");
            stringBuilder.append(getLackOfAssortmentDelta());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{performanceAssortmentDelta:");
            stringBuilder.append(getPerformanceAssortmentDelta());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the identity of the row, meaning realm path, table name and row index, and never
        // the field values, so editing a field does not change the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for an index of 5 the high half is 0 and the term
        // is just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Requires the exact proxy class, so a plain unmanaged Ranking is never equal to a managed
        // one, even with the same values.
        if (o == null || o.getClass() != DynamicPerformanceRealmProxy.class) return false;
        DynamicPerformanceRealmProxy aDynamicPerformance = (DynamicPerformanceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDynamicPerformance.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; a null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDynamicPerformance.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table name matching, the row index alone decides whether both proxies
        // point at the same stored object.
        if (proxyState.getRow$realm().getIndex() != aDynamicPerformance.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
