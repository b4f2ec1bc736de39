/*
 * Maps the Window model class onto the Realm table "ShareshelfTmp", which has one nullable string
 * column and four required integer columns. Static helpers move data in. insert, insertAll,
 * insertOrUpdate and insertOrUpdateAll write raw columns through the table's native pointer, copy
 * and copyOrUpdate build a managed proxy through OsObjectBuilder, and the two JSON readers parse
 * their input first. A managed proxy takes its realm, row and column indices from a thread-local
 * object context, which newProxyInstance fills and realm$injectObjectContext reads.
 * createDetachedCopy goes the other way and fills a plain Window from a proxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Realm proxy for the "ShareshelfTmp" table.
 */
public class ShareshelfTmpProxy extends com.eldatia.lib.model2.Window
    implements RealmObjectProxy, ShareshelfTmpAccessor {

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * gets the same schema description instance.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this table, taken from the thread-local context in
     * realm$injectObjectContext; every getter and setter looks up its column here.
     */
    private ShareshelfTmpColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this proxy. It is null
     * until realm$injectObjectContext runs, and later calls of that method keep the first value.
     */
    private ProxyState<com.eldatia.lib.model2.Window> proxyState;

    /**
     * proxyState must already be set by realm$injectObjectContext when this constructor runs,
     * since it is dereferenced here without a null check.
     */
    ShareshelfTmpProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Writes an object as a new row and returns its row index. A proxy already managed by a realm
     * with the same path is not copied, and its existing row index is returned instead. Otherwise
     * a fresh row is created and recorded in cache before any column is written.
     */
    public static long insert(Realm realm, com.eldatia.lib.model2.Window object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Window.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfTmpColumnInfo columnInfo = (ShareshelfTmpColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Window.class);
        long rowIndex = OsObject.createRow(table);
        // The mapping is stored before the columns are filled, so a later insertAll or
        // insertOrUpdateAll using the same cache skips this object.
        cache.put(object, rowIndex);
        String realmGet$visitId = ((ShareshelfTmpAccessor) object).getVisitId();
        // A null visit_id is not written, which leaves the new row's column as it was created;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$visitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
        }
        // The four integer columns are required in the schema, so each is written unconditionally,
        // widened from int to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((ShareshelfTmpAccessor) object).getValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((ShareshelfTmpAccessor) object).getValuePrevious(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.globalFacingCalcGroupIndex, rowIndex, ((ShareshelfTmpAccessor) object).getGlobalFacingCalcGroup(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.globalFacingCalcWidthIndex, rowIndex, ((ShareshelfTmpAccessor) object).getGlobalFacingCalcWidth(), false);
        return rowIndex;
    }

    /**
     * Returns an unmanaged Window carrying the proxy's five column values. It returns null when
     * realmObject is null or currentDepth already exceeds maxDepth; depth 0 with maxDepth 0 still
     * copies. The cache maps each source to its copy and to the shallowest depth it was reached
     * at, so one source yields one copy per call tree.
     */
    public static com.eldatia.lib.model2.Window createDetachedCopy(com.eldatia.lib.model2.Window realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.eldatia.lib.model2.Window unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.eldatia.lib.model2.Window();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or a shallower one is reused as is. If it was made deeper,
            // for example at depth 3 and now reached at depth 1, the same object is refilled and
            // minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.eldatia.lib.model2.Window) cachedObject.object;
            }
            unmanagedObject = (com.eldatia.lib.model2.Window) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ShareshelfTmpAccessor) unmanagedObject).setVisitId(((ShareshelfTmpAccessor) realmObject).getVisitId());
        ((ShareshelfTmpAccessor) unmanagedObject).setValue(((ShareshelfTmpAccessor) realmObject).getValue());
        ((ShareshelfTmpAccessor) unmanagedObject).setValuePrevious(((ShareshelfTmpAccessor) realmObject).getValuePrevious());
        ((ShareshelfTmpAccessor) unmanagedObject).setGlobalFacingCalcGroup(((ShareshelfTmpAccessor) realmObject).getGlobalFacingCalcGroup());
        ((ShareshelfTmpAccessor) unmanagedObject).setGlobalFacingCalcWidth(((ShareshelfTmpAccessor) realmObject).getGlobalFacingCalcWidth());
        return unmanagedObject;
    }

    /**
     * Reads one JSON object into a plain Window, then copies it into the realm and returns the
     * managed result. Keys are matched against the column names: visit_id and value_previous in
     * snake case, and the two globalFacingCalc keys in camel case. A null for any of the four
     * integer keys throws IllegalArgumentException.
     */
    public static com.eldatia.lib.model2.Window createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.eldatia.lib.model2.Window obj = new com.eldatia.lib.model2.Window();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("visit_id")) {
                // A JSON null for visit_id is consumed and stored as null, because that column is
                // optional.
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfTmpAccessor) obj).setVisitId(reader.nextString());
                } else {
                    reader.skipValue();
                    ((ShareshelfTmpAccessor) obj).setVisitId(null);
                }
            } else if (name.equals("value")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfTmpAccessor) obj).setValue((int) reader.nextInt());
                } else {
                    // The null token is consumed before the throw. The partly filled object never
                    // reaches copyToRealm, so this call writes nothing to the realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                }
            } else if (name.equals("value_previous")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfTmpAccessor) obj).setValuePrevious((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
                }
            } else if (name.equals("globalFacingCalcGroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfTmpAccessor) obj).setGlobalFacingCalcGroup((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'globalFacingCalcGroup' to null.");
                }
            } else if (name.equals("globalFacingCalcWidth")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ShareshelfTmpAccessor) obj).setGlobalFacingCalcWidth((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'globalFacingCalcWidth' to null.");
                }
            } else {
                // Keys with no matching column are consumed and ignored, so extra JSON fields do
                // not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled plain object into a managed one; the caller gets that
        // managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a new managed row from an object's values and returns its proxy, or returns the
     * proxy already cached for this object. OsObjectBuilder collects all five values, sized by
     * maxColumnIndex, and createNewObject writes them as one row; flags are passed through to the
     * builder.
     */
    public static com.eldatia.lib.model2.Window copy(Realm realm, ShareshelfTmpColumnInfo columnInfo, com.eldatia.lib.model2.Window object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Window) cachedRealmObject;
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Window.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.addString(columnInfo.visitIdIndex, ((ShareshelfTmpAccessor) object).getVisitId());
        builder.addInteger(columnInfo.valueIndex, Integer.valueOf(((ShareshelfTmpAccessor) object).getValue()));
        builder.addInteger(columnInfo.valuePreviousIndex, Integer.valueOf(((ShareshelfTmpAccessor) object).getValuePrevious()));
        builder.addInteger(columnInfo.globalFacingCalcGroupIndex, Integer.valueOf(((ShareshelfTmpAccessor) object).getGlobalFacingCalcGroup()));
        builder.addInteger(columnInfo.globalFacingCalcWidthIndex, Integer.valueOf(((ShareshelfTmpAccessor) object).getGlobalFacingCalcWidth()));
        ShareshelfTmpProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the proxy lets copyOrUpdate, with the same cache, return it for the same source
        // object instead of creating a second row.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Creates the managed row first, then sets only the keys present in json, so absent keys keep
     * the values the new row started with. A null for any integer key throws
     * IllegalArgumentException, and by then the row already exists.
     */
    public static com.eldatia.lib.model2.Window createUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.eldatia.lib.model2.Window realmObject = realm.createObjectInternal(com.eldatia.lib.model2.Window.class, true, Collections.emptyList());
        if (json.has("visit_id")) {
            // has and isNull are checked separately. A missing key leaves the column untouched,
            // while an explicit null sets visit_id to null.
            if (json.isNull("visit_id")) {
                ((ShareshelfTmpAccessor) realmObject).setVisitId(null);
            } else {
                ((ShareshelfTmpAccessor) realmObject).setVisitId((String) json.getString("visit_id"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                ((ShareshelfTmpAccessor) realmObject).setValue((int) json.getInt("value"));
            }
        }
        if (json.has("value_previous")) {
            if (json.isNull("value_previous")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
            } else {
                ((ShareshelfTmpAccessor) realmObject).setValuePrevious((int) json.getInt("value_previous"));
            }
        }
        if (json.has("globalFacingCalcGroup")) {
            if (json.isNull("globalFacingCalcGroup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'globalFacingCalcGroup' to null.");
            } else {
                ((ShareshelfTmpAccessor) realmObject).setGlobalFacingCalcGroup((int) json.getInt("globalFacingCalcGroup"));
            }
        }
        if (json.has("globalFacingCalcWidth")) {
            if (json.isNull("globalFacingCalcWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'globalFacingCalcWidth' to null.");
            } else {
                ((ShareshelfTmpAccessor) realmObject).setGlobalFacingCalcWidth((int) json.getInt("globalFacingCalcWidth"));
            }
        }
        return realmObject;
    }

    /**
     * Builds this table's column index map from the realm's schema information; see
     * ShareshelfTmpColumnInfo.
     */
    public static ShareshelfTmpColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShareshelfTmpColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context must carry the realm, row and
     * this table's column info while the constructor runs. It is cleared right afterwards, so the
     * next proxy built on this thread does not pick up this row.
     */
    private static ShareshelfTmpProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is built
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Window.class), false, Collections.<String>emptyList());
        ShareshelfTmpProxy obj = new ShareshelfTmpProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Inserts every object from the iterator as insert does, using one table lookup and one column
     * map for the whole loop. Objects already in cache are skipped, so an object that appears
     * twice gets one row. Managed objects of the same realm are recorded with their existing row
     * index and are not copied.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Window.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfTmpColumnInfo columnInfo = (ShareshelfTmpColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Window.class);
        com.eldatia.lib.model2.Window object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Window) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$visitId = ((ShareshelfTmpAccessor) object).getVisitId();
            if (realmGet$visitId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((ShareshelfTmpAccessor) object).getValue(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((ShareshelfTmpAccessor) object).getValuePrevious(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.globalFacingCalcGroupIndex, rowIndex, ((ShareshelfTmpAccessor) object).getGlobalFacingCalcGroup(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.globalFacingCalcWidthIndex, rowIndex, ((ShareshelfTmpAccessor) object).getGlobalFacingCalcWidth(), false);
        }
    }

    /**
     * Follows the same path as insert, except that a null visit_id is written as an explicit null.
     * The schema has no primary key, so no existing row is matched and every object not managed by
     * this realm gets a new row.
     */
    public static long insertOrUpdate(Realm realm, com.eldatia.lib.model2.Window object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Window.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfTmpColumnInfo columnInfo = (ShareshelfTmpColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Window.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$visitId = ((ShareshelfTmpAccessor) object).getVisitId();
        if (realmGet$visitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
        } else {
            // Writing null explicitly means the column does not depend on how the fresh row was
            // initialised.
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((ShareshelfTmpAccessor) object).getValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((ShareshelfTmpAccessor) object).getValuePrevious(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.globalFacingCalcGroupIndex, rowIndex, ((ShareshelfTmpAccessor) object).getGlobalFacingCalcGroup(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.globalFacingCalcWidthIndex, rowIndex, ((ShareshelfTmpAccessor) object).getGlobalFacingCalcWidth(), false);
        return rowIndex;
    }

    /**
     * Returns a managed object for the given object. That is the object itself if a realm with the
     * same path manages it, a cached copy if one exists, or otherwise a fresh copy made by copy.
     * An object managed on another thread is rejected with IllegalArgumentException, and one
     * managed by a different realm on the same thread is copied.
     */
    public static com.eldatia.lib.model2.Window copyOrUpdate(Realm realm, ShareshelfTmpColumnInfo columnInfo, com.eldatia.lib.model2.Window object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is refused even when both instances use the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.eldatia.lib.model2.Window) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Loop form of insertOrUpdate with the same skipping rules as insertAll. Cached objects are
     * skipped, and managed objects of the same realm are recorded with their row index. Every
     * other object gets a new row, with a null visit_id written explicitly.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Window.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfTmpColumnInfo columnInfo = (ShareshelfTmpColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Window.class);
        com.eldatia.lib.model2.Window object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Window) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$visitId = ((ShareshelfTmpAccessor) object).getVisitId();
            if (realmGet$visitId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((ShareshelfTmpAccessor) object).getValue(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((ShareshelfTmpAccessor) object).getValuePrevious(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.globalFacingCalcGroupIndex, rowIndex, ((ShareshelfTmpAccessor) object).getGlobalFacingCalcGroup(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.globalFacingCalcWidthIndex, rowIndex, ((ShareshelfTmpAccessor) object).getGlobalFacingCalcWidth(), false);
        }
    }

    /**
     * Describes the table as it should exist. visit_id is an optional string, and value,
     * value_previous, globalFacingCalcGroup and globalFacingCalcWidth are required integers. None
     * is a primary key or indexed, and these names are the keys both JSON readers match.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShareshelfTmp", 5, 0);
        builder.addPersistedProperty("visit_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("value", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("value_previous", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("globalFacingCalcGroup", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("globalFacingCalcWidth", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Each getter first checks that the owning realm is still valid, then reads the column at the
     * index held in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String getVisitId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
    }

    /**
     * Once construction is finished, the value is written straight to the row after a validity
     * check. While the proxy is under construction, the write happens only if default values are
     * accepted, and then goes through the table with true as the final argument. In any other case
     * the value is dropped.
     */
    @Override
    public void setValue(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.valueIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.valueIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Follows the same construction rule as setValue. A null value is stored as a column null in
     * both branches, which the optional visit_id column allows.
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

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.visitIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.visitIdIndex, row.getIndex(), value, true);
        }
    }

    /**
     * The stored long is narrowed to int, so a value outside the int range wraps; for example,
     * 4294967297 becomes 1.
     */
    @Override
    public int getGlobalFacingCalcGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.globalFacingCalcGroupIndex);
    }

    /**
     * Same construction-time rule as setValue, applied to the value_previous column.
     */
    @Override
    public void setValuePrevious(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.valuePreviousIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.valuePreviousIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Reads globalFacingCalcWidth with the same validity check and int narrowing as
     * getGlobalFacingCalcGroup.
     */
    @Override
    public int getGlobalFacingCalcWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.globalFacingCalcWidthIndex);
    }

    /**
     * Same construction-time rule as setValue, applied to the globalFacingCalcGroup column.
     */
    @Override
    public void setGlobalFacingCalcGroup(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.globalFacingCalcGroupIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.globalFacingCalcGroupIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Same construction-time rule as setValue, applied to the globalFacingCalcWidth column.
     */
    @Override
    public void setGlobalFacingCalcWidth(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.globalFacingCalcWidthIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.globalFacingCalcWidthIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Reads the value column with a validity check, narrowing the stored long to int.
     */
    @Override
    public int getValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.valueIndex);
    }

    /**
     * Reads the value_previous column with a validity check, narrowing the stored long to int.
     */
    @Override
    public int getValuePrevious() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.valuePreviousIndex);
    }

    /**
     * Two proxies are equal when they are the same class and point at the same realm path, table
     * name and row index. Field values are not compared, so two rows holding identical data are
     * still unequal.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass exactly means a subclass instance or an unmanaged Window never equals
        // a proxy.
        if (o == null || ShareshelfTmpProxy.class != o.getClass()) return false;
        ShareshelfTmpProxy aShareshelfTmp = (ShareshelfTmpProxy)o;
        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aShareshelfTmp.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShareshelfTmp.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getIndex() != aShareshelfTmp.proxyState.getRow$realm().getIndex()) return false;
        return true;
    }

    /**
     * Combines the same three keys as equals, so equal proxies hash alike. Starting from 17, each
     * part is added after multiplying by 31. With a null path, a null table name and row index 5,
     * the result is 17*31*31 + 5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded to 32 bits by XOR-ing its high half into its low half; for
        // indexes below 2^32 this is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Copies the thread-local context, as filled by newProxyInstance, into this proxy's state. It
     * takes effect once per proxy: a second call returns early, so a later context on the same
     * thread cannot rebind an existing proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShareshelfTmpColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.eldatia.lib.model2.Window>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Gives the static helpers access to proxyState, which they use to compare realm paths and
     * read the row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads every column through the getters, so it needs a valid object; an invalid one returns
     * "Invalid object" instead. A valid one prints like ShareshelfTmp =
     * proxy[{visit_id:null},{value:3},{value_previous:2},{globalFacingCalcGroup:0},{globalFacingCalcWidth:0}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShareshelfTmp = proxy[");
        {
            stringBuilder.append("{visit_id:");
            stringBuilder.append(getVisitId() != null ? getVisitId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{value:");
            stringBuilder.append(getValue());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{value_previous:");
            stringBuilder.append(getValuePrevious());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{globalFacingCalcGroup:");
            stringBuilder.append(getGlobalFacingCalcGroup());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{globalFacingCalcWidth:");
            stringBuilder.append(getGlobalFacingCalcWidth());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Maps each field to its column index in the ShareshelfTmp table and also holds the highest
     * column index, which copy passes to OsObjectBuilder.
     */
    static final class ShareshelfTmpColumnInfo extends ColumnInfo {
        long visitIdIndex;
        long valueIndex;
        long valuePreviousIndex;
        long globalFacingCalcGroupIndex;
        long globalFacingCalcWidthIndex;
        long maxColumnIndex;

        /**
         * Looks up the ShareshelfTmp schema and records one index per column; super(5) matches the
         * five columns added here. Each addColumnDetails call pairs a field name with its column
         * name, and the two are identical for all five.
         */
        ShareshelfTmpColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShareshelfTmp");
            this.visitIdIndex = addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.valuePreviousIndex = addColumnDetails("value_previous", "value_previous", objectSchemaInfo);
            this.globalFacingCalcGroupIndex = addColumnDetails("globalFacingCalcGroup", "globalFacingCalcGroup", objectSchemaInfo);
            this.globalFacingCalcWidthIndex = addColumnDetails("globalFacingCalcWidth", "globalFacingCalcWidth", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base class copies its own state first, then copy(src, this) fills the six index
         * fields.
         */
        ShareshelfTmpColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indices, built by the copy constructor with the
         * requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShareshelfTmpColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ShareshelfTmpColumnInfo, or the casts throw ClassCastException.
         * Every index field, maxColumnIndex included, is copied, so any index field added to this
         * class must also be copied here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShareshelfTmpColumnInfo src = (ShareshelfTmpColumnInfo) rawSrc;
            final ShareshelfTmpColumnInfo dst = (ShareshelfTmpColumnInfo) rawDst;
            dst.visitIdIndex = src.visitIdIndex;
            dst.valueIndex = src.valueIndex;
            dst.valuePreviousIndex = src.valuePreviousIndex;
            dst.globalFacingCalcGroupIndex = src.globalFacingCalcGroupIndex;
            dst.globalFacingCalcWidthIndex = src.globalFacingCalcWidthIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
}
