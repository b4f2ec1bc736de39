/*
 * Binds the Store model to a Realm table named "Answer" with three required integer columns (id,
 * question_id, storeId) and two nullable string columns (name, type). An instance of s is a
 * managed proxy: realm$injectObjectContext takes the realm, row and column indices from a
 * thread-local context, and each accessor then reads or writes that row. The static methods build
 * the schema and column lookup, create rows from JSON or from a plain Store (copy, insert and
 * insert-or-update, each with a cache so one source object maps to one row), and detach rows back
 * into plain Store objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.model2.Store;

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
 * Because s extends Store, a managed row can be used wherever a Store is expected. Store itself
 * must also implement t, since the batch inserts assign a Store to a t variable.
 */
public class s extends Store
    implements RealmObjectProxy, t {

    /**
     * Holds the column index of each persisted property of "Answer", resolved from the schema by
     * name. The second constructor and copy(boolean) let callers get mutable or frozen duplicates
     * that carry the same indices.
     */
    static final class a extends ColumnInfo {
        long b; // id
        long c; // question_id
        long d; // storeId
        long e; // name
        long f; // type
        long a; // max column index

        a(OsSchemaInfo schemaInfo) {
            // The 5 must equal the number of addColumnDetails calls below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Answer");
            this.b = addColumnDetails("id", "id", objectSchemaInfo);
            this.c = addColumnDetails("question_id", "question_id", objectSchemaInfo);
            this.d = addColumnDetails("storeId", "storeId", objectSchemaInfo);
            this.e = addColumnDetails("name", "name", objectSchemaInfo);
            this.f = addColumnDetails("type", "type", objectSchemaInfo);
            // Read after all columns are registered, and later passed to OsObjectBuilder when a
            // row is built in the copy path.
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        a(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Fills the six index fields from src so the duplicate resolves the same columns as
            // the original.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume instances of a; any other ColumnInfo subclass throws
            // ClassCastException here.
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.a = src.a;
        }
    }

    /**
     * Built once when the class loads and handed out by k(), so every caller shares one schema
     * description.
     */
    private static final OsObjectSchemaInfo h = j();

    /**
     * Both f and g stay null until realm$injectObjectContext runs; every accessor dereferences
     * them.
     */
    private a f;
    private ProxyState<Store> g;

    s() {
        g.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call never rebinds the proxy to a different
        // row.
        if (this.g != null) {
            return;
        }

        // The thread-local context has to be filled before this runs, as a(BaseRealm, Row) does
        // just before it calls new s().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.f = (a) context.getColumnInfo();
        this.g = new ProxyState<Store>(this);
        g.setRealm$realm(context.getRealm());
        g.setRow$realm(context.getRow());
        g.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        g.setExcludeFields$realm(context.getExcludeFields());
    }

    // id
    @Override
    @SuppressWarnings("cast")
    public int b() {
        // The realm is checked before every read and every non-construction write on this proxy.
        g.getRealm$realm().checkIfValid();
        // The column holds a long; the narrowing cast keeps only the low 32 bits, so a stored
        // 4294967303 (2^32 + 7) would read back as 7.
        return (int) g.getRow$realm().getLong(f.b);
    }

    // id
    @Override
    public void a(int value) {
        // While the proxy is still under construction, the write happens only if the context
        // accepted default values; otherwise the value is dropped and the row is left as it is.
        if (g.isUnderConstruction()) {
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            // The final true marks this write as a default value rather than an explicit set.
            row.getTable().setLong(f.b, row.getIndex(), value, true);
        } else {
            g.getRealm$realm().checkIfValid();
            g.getRow$realm().setLong(f.b, (long) value);
        }
    }

    // question_id
    @Override
    @SuppressWarnings("cast")
    public int a() {
        g.getRealm$realm().checkIfValid();
        return (int) g.getRow$realm().getLong(f.c);
    }

    // question_id
    @Override
    public void c(int value) {
        if (g.isUnderConstruction()) {
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            row.getTable().setLong(f.c, row.getIndex(), value, true);
        } else {
            g.getRealm$realm().checkIfValid();
            g.getRow$realm().setLong(f.c, (long) value);
        }
    }

    // storeId
    @Override
    @SuppressWarnings("cast")
    public int f() {
        g.getRealm$realm().checkIfValid();
        return (int) g.getRow$realm().getLong(f.d);
    }

    // storeId
    @Override
    public void b(int value) {
        if (g.isUnderConstruction()) {
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            row.getTable().setLong(f.d, row.getIndex(), value, true);
        } else {
            g.getRealm$realm().checkIfValid();
            g.getRow$realm().setLong(f.d, (long) value);
        }
    }

    // name
    @Override
    public String c() {
        g.getRealm$realm().checkIfValid();
        return g.getRow$realm().getString(f.e);
    }

    // name
    @Override
    public void b(String value) {
        // name is a nullable column, so null is written as a real null instead of being passed to
        // setString.
        if (g.isUnderConstruction()) {
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            if (value == null) {
                row.getTable().setNull(f.e, row.getIndex(), true);
                return;
            }
            row.getTable().setString(f.e, row.getIndex(), value, true);
        } else {
            g.getRealm$realm().checkIfValid();
            if (value == null) {
                g.getRow$realm().setNull(f.e);
                return;
            }
            g.getRow$realm().setString(f.e, value);
        }
    }

    // type
    @Override
    public String d() {
        g.getRealm$realm().checkIfValid();
        return g.getRow$realm().getString(f.f);
    }

    // type
    @Override
    public void a(String value) {
        if (g.isUnderConstruction()) {
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            if (value == null) {
                row.getTable().setNull(f.f, row.getIndex(), true);
                return;
            }
            row.getTable().setString(f.f, row.getIndex(), value, true);
        } else {
            g.getRealm$realm().checkIfValid();
            if (value == null) {
                g.getRow$realm().setNull(f.f);
                return;
            }
            g.getRow$realm().setString(f.f, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return g;
    }

    public static OsObjectSchemaInfo k() {
        return h;
    }

    private static OsObjectSchemaInfo j() {
        // The counts are 5 persisted and 0 computed properties, which must match the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Answer", 5, 0);
        // The flags mean: not a primary key, not indexed, required. Only the integers pass true
        // for required, which is why both JSON readers reject null only for id, question_id and
        // storeId.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("question_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("storeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static a a(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Creates the managed row first, accepting defaults and excluding no fields, and then sets
     * only the keys present in json. For {"id":3,"name":null}, id becomes 3 and name null, while
     * question_id and storeId keep the new row's defaults. A null integer key throws
     * IllegalArgumentException after the row already exists.
     */
    public static Store a(Realm realm, JSONObject json, boolean update) throws JSONException {
        final Store obj = realm.createObjectInternal(Store.class, true, Collections.<String>emptyList());

        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // getInt also converts a numeric string, so "id":"12" is stored as 12.
            obj.a(json.getInt("id"));
        }
        if (json.has("question_id")) {
            if (json.isNull("question_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'question_id' to null.");
            }
            obj.c(json.getInt("question_id"));
        }
        if (json.has("storeId")) {
            if (json.isNull("storeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
            }
            obj.b(json.getInt("storeId"));
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.b((String) null);
            } else {
                obj.b(json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.a((String) null);
            } else {
                obj.a(json.getString("type"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain Store in memory and only then calls copyToRealm. Nothing reaches the realm
     * until the whole object has been read, so a null integer aborts before any row is created.
     */
    public static Store a(Realm realm, JsonReader reader) throws IOException {
        final Store obj = new Store();
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            if (fieldName.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                obj.a(reader.nextInt());
            } else if (fieldName.equals("question_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'question_id' to null.");
                }
                obj.c(reader.nextInt());
            } else if (fieldName.equals("storeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
                }
                obj.b(reader.nextInt());
            } else if (fieldName.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.b(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.b((String) null);
                }
            } else if (fieldName.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.a(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.a((String) null);
                }
            } else {
                // Keys not in the schema are skipped, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread-local context, constructs the proxy (its injection reads the context), then
     * clears it. Clearing stops a later construction from picking up this row. Defaults are not
     * accepted here (false).
     */
    private static s a(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Store.class), false,
                Collections.<String>emptyList());
        s obj = new s();
        objectContext.clear();
        return obj;
    }

    /**
     * The checks run in this order. An object managed by a realm on another thread throws. One
     * already in a realm with this path is returned unchanged. Otherwise, an object already copied
     * during this call comes from the cache. Anything else is copied through a(...).
     */
    public static Store b(Realm realm, a columnInfo, Store object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a Store that appears twice in one copy
        // produces a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Store) cachedRealmObject;
        }
        return a(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all five values in an OsObjectBuilder, creates the row in one step, wraps it in a
     * proxy and caches that proxy against the source.
     */
    public static Store a(Realm realm, a columnInfo, Store newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Store) cachedRealmObject;
        }

        Table table = realm.getTable(Store.class);
        // columnInfo.a is the max column index resolved in a's constructor.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addInteger(columnInfo.b, Integer.valueOf(newObject.b()));
        builder.addInteger(columnInfo.c, Integer.valueOf(newObject.a()));
        builder.addInteger(columnInfo.d, Integer.valueOf(newObject.f()));
        builder.addString(columnInfo.e, newObject.c());
        builder.addString(columnInfo.f, newObject.d());

        s managedCopy = a(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns the row index. A proxy already in a realm with this path returns its existing index
     * and writes nothing. Otherwise a new row is always created, and a null name or type is
     * skipped, leaving that column as the new row holds it.
     */
    public static long a(Realm realm, Store object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Store.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Store.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the fields are written, so the cache names the row even while
        // it is being filled.
        cache.put(object, rowIndex);
        // The final false marks these as explicit values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.a(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.f(), false);
        String name = object.c();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, name, false);
        }
        String type = object.d();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, type, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the single insert. Objects already in the cache are skipped, so the same
     * instance repeated in the iterator yields one row. Proxies already in a realm with this path
     * are only recorded with their existing index.
     */
    @SuppressWarnings("unchecked")
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Store.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Store.class);
        while (objects.hasNext()) {
            // Held as t so the same accessor calls work on a plain Store and on a proxy.
            t object = (Store) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.a(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.f(), false);
            String name = object.c();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, name, false);
            }
            String type = object.d();
            if (type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, type, false);
            }
        }
    }

    /**
     * Same path as the single insert, except a null name or type is written as an explicit null.
     * The schema declares no primary key, so an unmanaged object always gets a new row and is
     * never matched to an existing one.
     */
    public static long b(Realm realm, Store object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Store.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Store.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.a(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.f(), false);
        String name = object.c();
        long nameIndex = columnInfo.e;
        if (name != null) {
            Table.nativeSetString(tableNativePtr, nameIndex, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, nameIndex, rowIndex, false);
        }
        String type = object.d();
        long typeIndex = columnInfo.f;
        if (type != null) {
            Table.nativeSetString(tableNativePtr, typeIndex, rowIndex, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, typeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the insert that writes explicit nulls, with the same cache and same-realm
     * skipping as the other batch insert.
     */
    @SuppressWarnings("unchecked")
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Store.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Store.class);
        while (objects.hasNext()) {
            t object = (Store) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.a(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.f(), false);
            String name = object.c();
            long nameIndex = columnInfo.e;
            if (name != null) {
                Table.nativeSetString(tableNativePtr, nameIndex, rowIndex, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, nameIndex, rowIndex, false);
            }
            String type = object.d();
            long typeIndex = columnInfo.f;
            if (type != null) {
                Table.nativeSetString(tableNativePtr, typeIndex, rowIndex, type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, typeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Detaches a row into a plain Store. It returns null when realmObject is null or minDepth
     * exceeds maxDepth, so a(x, 1, 0, cache) is null while a(x, 0, 0, cache) copies. If an object
     * was first reached at depth 2 and later at depth 1, the same instance is refilled and its
     * cached depth drops to 1.
     */
    public static Store a(Store realmObject, int minDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (minDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            Store unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Store();
                // The copy is cached before its fields are filled, so a later lookup during the
                // same detach finds this instance.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(minDepth, unmanagedObject));
            } else {
                // Reuse the cached copy unless it was made at a deeper level
                if (minDepth >= cachedObject.minDepth) {
                    return (Store) cachedObject.object;
                }
                unmanagedObject = (Store) cachedObject.object;
                cachedObject.minDepth = minDepth;
            }
            // Only plain values are copied, with no linked objects, so depth affects only cache
            // reuse here.
            unmanagedObject.a(realmObject.b());
            unmanagedObject.c(realmObject.a());
            unmanagedObject.b(realmObject.f());
            unmanagedObject.b(realmObject.c());
            unmanagedObject.a(realmObject.d());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects print a fixed placeholder instead of reading a row that no longer
        // exists.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Answer =
        // proxy[{id:1},{question_id:2},{storeId:3},{name:null},{type:x}].
        StringBuilder stringBuilder = new StringBuilder("Answer = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question_id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * proxies that are equal hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = g.getRealm$realm().getPath();
        String tableName = g.getRow$realm().getTable().getName();
        long rowIndex = g.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its halves; for index 4294967297 (2^32 + 1)
        // that gives 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check needs the exact class, so a plain Store never equals a proxy, even with the
        // same values.
        if (o == null || s.class != o.getClass()) return false;

        s aAnswer = (s) o;

        String path = g.getRealm$realm().getPath();
        String otherPath = aAnswer.g.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.getRow$realm().getTable().getName();
        String otherTableName = aAnswer.g.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects are equal only when path, table name and row index all match; field values are
        // never compared.
        if (g.getRow$realm().getIndex() != aAnswer.g.getRow$realm().getIndex()) return false;

        return true;
    }
}
