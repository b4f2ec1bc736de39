/*
 * Binds the Notification model to a Realm table named "UpdatedPlanogram" with five columns: a
 * required integer id_, three nullable strings (entry_date, name, name_2) and a required integer
 * store_id. A managed instance reads and writes its row through column indexes held in the nested
 * a, which it takes from the thread-local object context that a(BaseRealm, Row) fills just before
 * construction. The static methods move data into and out of Realm. Bulk inserts write straight to
 * the native table, copies go through OsObjectBuilder and return new proxies, and there is a
 * depth-bounded unmanaged copy and parsing from JSONObject or JsonReader. Maps keyed by the source
 * object keep the same object from being written or copied twice within one call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.model2.Notification;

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

public class m4 extends Notification
    implements RealmObjectProxy, n4 {

    /**
     * Holds the column index of every field in the current schema: b to f are id_, entry_date,
     * name, name_2 and store_id in that order, and a is passed to OsObjectBuilder when new rows
     * are built.
     */
    static final class a extends ColumnInfo {
        // highest column index of the table
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;

        a(OsSchemaInfo schemaInfo) {
            // Sizes the base ColumnInfo for the five columns registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UpdatedPlanogram");
            this.b = addColumnDetails("id_", "id_", objectSchemaInfo);
            this.c = addColumnDetails("entry_date", "entry_date", objectSchemaInfo);
            this.d = addColumnDetails("name", "name", objectSchemaInfo);
            this.e = addColumnDetails("name_2", "name_2", objectSchemaInfo);
            this.f = addColumnDetails("store_id", "store_id", objectSchemaInfo);
            // Read only after all five columns are registered, so the stored maximum covers each
            // of them.
            this.a = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); copy(src, this) fills the six index fields,
         * which would otherwise stay at zero.
         */
        a(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts assume both arguments are this nested type; any other ColumnInfo fails
            // with ClassCastException.
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of f().
     */
    private static final OsObjectSchemaInfo h = e();

    /**
     * Column indexes for this proxy's table, set by realm$injectObjectContext and used by every
     * getter and setter.
     */
    private a f;
    /**
     * Realm, row and construction flags for this proxy; stays null until realm$injectObjectContext
     * runs.
     */
    private ProxyState<Notification> g;

    /**
     * Marks construction finished, so later setter calls take the normal write path rather than
     * the default-value path.
     */
    m4() {
        g.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once initialised, so a second call cannot swap the row or Realm under an
        // existing proxy.
        if (this.g != null) {
            return;
        }
        // The thread-local context must already be filled, as a(BaseRealm, Row) does before it
        // constructs a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.f = (a) context.getColumnInfo();
        this.g = new ProxyState<Notification>(this);
        g.setRealm$realm(context.getRealm());
        g.setRow$realm(context.getRow());
        g.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        g.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long b() {
        // Validates the Realm before the row is read; the same check precedes every read in this
        // class.
        g.getRealm$realm().checkIfValid();
        return (long) g.getRow$realm().getLong(f.b);
    }

    @Override
    public void a(long value) {
        // While the proxy is under construction the write counts as a default value: it is dropped
        // unless defaults are accepted, and otherwise stored with the default flag set to true.
        if (g.isUnderConstruction()) {
            // default value of the field.
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            row.getTable().setLong(f.b, row.getIndex(), value, true);
            return;
        }

        g.getRealm$realm().checkIfValid();
        // After construction the Realm is validated first and the value is written to the live
        // row.
        g.getRow$realm().setLong(f.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String a() {
        g.getRealm$realm().checkIfValid();
        return (java.lang.String) g.getRow$realm().getString(f.c);
    }

    @Override
    public void c(String value) {
        if (g.isUnderConstruction()) {
            // default value of the field.
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            if (value == null) {
                row.getTable().setNull(f.c, row.getIndex(), true);
            } else {
                row.getTable().setString(f.c, row.getIndex(), value, true);
            }
            return;
        }

        g.getRealm$realm().checkIfValid();
        if (value == null) {
            g.getRow$realm().setNull(f.c);
        } else {
            g.getRow$realm().setString(f.c, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String c() {
        g.getRealm$realm().checkIfValid();
        return (java.lang.String) g.getRow$realm().getString(f.d);
    }

    @Override
    public void b(String value) {
        if (g.isUnderConstruction()) {
            // default value of the field.
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            if (value == null) {
                row.getTable().setNull(f.d, row.getIndex(), true);
            } else {
                row.getTable().setString(f.d, row.getIndex(), value, true);
            }
            return;
        }

        g.getRealm$realm().checkIfValid();
        if (value == null) {
            g.getRow$realm().setNull(f.d);
        } else {
            g.getRow$realm().setString(f.d, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String d() {
        g.getRealm$realm().checkIfValid();
        return (java.lang.String) g.getRow$realm().getString(f.e);
    }

    @Override
    public void a(String value) {
        if (g.isUnderConstruction()) {
            // default value of the field.
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            if (value == null) {
                row.getTable().setNull(f.e, row.getIndex(), true);
            } else {
                row.getTable().setString(f.e, row.getIndex(), value, true);
            }
            return;
        }

        g.getRealm$realm().checkIfValid();
        if (value == null) {
            g.getRow$realm().setNull(f.e);
        } else {
            g.getRow$realm().setString(f.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int g() {
        g.getRealm$realm().checkIfValid();
        return (int) g.getRow$realm().getLong(f.f);
    }

    @Override
    public void d(int value) {
        if (g.isUnderConstruction()) {
            // default value of the field.
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            row.getTable().setLong(f.f, row.getIndex(), value, true);
            return;
        }

        g.getRealm$realm().checkIfValid();
        g.getRow$realm().setLong(f.f, value);
    }

    private static OsObjectSchemaInfo e() {
        // Five persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UpdatedPlanogram", 5, 0);
        // The three flags are primary key, indexed and required; only id_ and store_id are
        // required, so only the three strings accept null.
        builder.addPersistedProperty("id_", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("entry_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name_2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("store_id", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schema built by e().
     */
    public static OsObjectSchemaInfo f() {
        return h;
    }

    /**
     * Builds column info by resolving each field's index against the given schema.
     */
    public static a a(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    // Inserts a new row; null strings are left unset
    public static long a(Realm realm, Notification object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not inserted again; its row
        // index is returned and, unlike in the iterator overload, not put in cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Notification.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Notification.class);
        long rowIndex = OsObject.createRow(table);
        // The new row index is recorded before any field is written.
        cache.put(object, rowIndex);
        // The final false marks the write as a real value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
        String realmGet$entry_date = object.a();
        if (realmGet$entry_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$entry_date, false);
        }
        String realmGet$name = object.c();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        }
        String realmGet$name_2 = object.d();
        if (realmGet$name_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name_2, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.g(), false);
        return rowIndex;
    }

    /**
     * Bulk form of a(Realm, Notification, Map): objects already in cache are skipped, and those
     * already managed here only get their existing row index recorded.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Notification.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Notification.class);
        n4 object = null;
        while (objects.hasNext()) {
            // Every element must be a Notification, or the cast throws ClassCastException.
            object = (Notification) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                ((Map) cache).put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
            String realmGet$entry_date = object.a();
            if (realmGet$entry_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$entry_date, false);
            }
            String realmGet$name = object.c();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
            }
            String realmGet$name_2 = object.d();
            if (realmGet$name_2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name_2, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.g(), false);
        }
    }

    // Inserts a new row; null strings are written as null
    public static long b(Realm realm, Notification object, Map<RealmModel, Long> cache) {
        // Same managed-object check as a(Realm, Notification, Map), again without touching cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Notification.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Notification.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
        String realmGet$entry_date = object.a();
        if (realmGet$entry_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$entry_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$name = object.c();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$name_2 = object.d();
        if (realmGet$name_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name_2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.g(), false);
        return rowIndex;
    }

    /**
     * Bulk form of b(Realm, Notification, Map), with the same cache skip and managed-object check
     * as the iterator overload of a.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Notification.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Notification.class);
        n4 object = null;
        while (objects.hasNext()) {
            object = (Notification) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                ((Map) cache).put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
            String realmGet$entry_date = object.a();
            if (realmGet$entry_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$entry_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
            }
            String realmGet$name = object.c();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
            }
            String realmGet$name_2 = object.d();
            if (realmGet$name_2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name_2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.g(), false);
        }
    }

    // Builds an unmanaged copy of the object
    public static Notification a(Notification realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth the copy stops: with maxDepth 2, a call at depth 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Notification unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Notification();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at this depth or shallower is reused. If the object was first
            // copied at depth 3 and is now reached at depth 1, the copy is refilled and its
            // minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Notification)cachedObject.object;
            }
            unmanagedObject = (Notification)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // Each getter is paired with its setter: b to a(long), a to c(String), c to b(String), d
        // to a(String) and g to d(int).
        unmanagedObject.a(realmObject.b());
        unmanagedObject.c(realmObject.a());
        unmanagedObject.b(realmObject.c());
        unmanagedObject.a(realmObject.d());
        unmanagedObject.d(realmObject.g());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        // Combines Realm path, table name and row index, the same three values equals compares, so
        // equal proxies hash alike.
        String realmName = g.getRealm$realm().getPath();
        String tableName = g.getRow$realm().getTable().getName();
        long rowIndex = g.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires exactly this class, so a proxy never equals a plain Notification or a subclass.
        if (m4.class != o.getClass()) return false;

        m4 aUpdatedPlanogram = (m4)o;

        String path = g.getRealm$realm().getPath();
        String otherPath = aUpdatedPlanogram.g.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.getRow$realm().getTable().getName();
        String otherTableName = aUpdatedPlanogram.g.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (g.getRow$realm().getIndex() != aUpdatedPlanogram.g.getRow$realm().getIndex()) return false;

        return true;
    }

    public static Notification a(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Creates the managed row before reading json, so each setter below writes straight into
        // it; keys absent from json leave their column at its default.
        Notification obj = realm.createObjectInternal(Notification.class, true, Collections.<String>emptyList());
        if (json.has("id_")) {
            if (json.isNull("id_")) {
                // Non-nullable column: an explicit JSON null throws IllegalArgumentException.
                throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
            } else {
                obj.a((long) json.getLong("id_"));
            }
        }
        if (json.has("entry_date")) {
            if (json.isNull("entry_date")) {
                obj.c(null);
            } else {
                obj.c(json.getString("entry_date"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.b(null);
            } else {
                obj.b(json.getString("name"));
            }
        }
        if (json.has("name_2")) {
            if (json.isNull("name_2")) {
                obj.a(null);
            } else {
                obj.a(json.getString("name_2"));
            }
        }
        if (json.has("store_id")) {
            if (json.isNull("store_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'store_id' to null.");
            } else {
                // JSONObject.getInt also accepts numeric strings, and a value that cannot be read
                // as a number throws JSONException.
                obj.d((int) json.getInt("store_id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Notification a(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged object first, so the Realm is touched only by copyToRealm once the
        // whole JSON object has been read.
        Notification obj = new Notification();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id_")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the throw.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
                } else {
                    obj.a((long) reader.nextLong());
                }
            } else if (name.equals("entry_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.c(null);
                } else {
                    obj.c((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.b(null);
                } else {
                    obj.b((String) reader.nextString());
                }
            } else if (name.equals("name_2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.a(null);
                } else {
                    obj.a((String) reader.nextString());
                }
            } else if (name.equals("store_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'store_id' to null.");
                } else {
                    obj.d((int) reader.nextInt());
                }
            } else {
                // Keys this model does not know are skipped, value included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the thread-local context is filled so the proxy can
     * pick up Realm, row and column info, then cleared so later constructions cannot reuse it.
     */
    private static m4 a(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accepting default values, so setter calls made while this proxy is
        // under construction are dropped.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Notification.class), false, Collections.<String> emptyList());
        m4 obj = new m4();
        objectContext.clear();
        return obj;
    }

    // Returns the object itself if it already belongs to this Realm, otherwise a managed copy
    public static Notification b(Realm realm, a columnInfo, Notification object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // An object managed on another thread is rejected with IllegalArgumentException before
            // any path comparison.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Notification) cachedRealmObject;
        }

        return  a(realm, columnInfo, object, update, cache, flags);
    }

    public static Notification a(Realm _realm, a columnInfo, Notification newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because a is also callable on its own; a cached copy is returned as
        // is.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Notification) cachedRealmObject;
        }

        Table table = _realm.getTable(Notification.class);
        // OsObjectBuilder needs the highest column index to size its value buffer, and flags pass
        // the import options through.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.b, newObject.b());
        builder.addString(columnInfo.c, newObject.a());
        builder.addString(columnInfo.d, newObject.c());
        builder.addString(columnInfo.e, newObject.d());
        builder.addInteger(columnInfo.f, newObject.g());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        m4 realmObjectCopy = a(_realm, row);
        // Caching the new proxy under the source object lets later references to the same object
        // reuse this row instead of building another.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }


    @Override
    public ProxyState<?> realmGet$proxyState() {
        return g;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints as "Invalid object" instead of failing on the first
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like UpdatedPlanogram =
        // proxy[{id_:7},{entry_date:null},{name:A},{name_2:null},{store_id:3}], with null strings
        // written as the text null.
        StringBuilder stringBuilder = new StringBuilder("UpdatedPlanogram = proxy[");
        stringBuilder.append("{id_:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entry_date:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_2:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
