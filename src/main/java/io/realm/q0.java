/*
 * Backs the Account2 model with rows of the "Emails" table, whose columns are a required integer
 * id_ and a nullable string email. Instance accessors read and write the row held by the
 * ProxyState d, using column keys from c; both are filled by realm$injectObjectContext from a
 * thread-local context that a(BaseRealm, Row) sets just before construction. Static methods build
 * the table schema, import JSON, copy unmanaged objects in, write rows directly for bulk inserts
 * and make detached copies, with identity maps stopping one object from producing two rows.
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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so code typed against Account2 can hold this proxy; the accessors it overrides
 * come from r0.
 */
public class q0 extends com.eldatia.lib.model2.Account2
    implements RealmObjectProxy, r0 {

    /**
     * Built once at class load by c() and handed out unchanged by d().
     */
    private static final OsObjectSchemaInfo e = c();

  /**
   * Sets id_. While the proxy is still under construction the write is dropped unless the context
   * accepted default values; an accepted write goes through the table with the default flag true.
   * After construction the Realm is checked before the row is written, which throws if the
   * instance cannot be used.
   */
  @Override
  public void a(long id) {
      if (d.isUnderConstruction()) {
          if (!d.getAcceptDefaultValue$realm()) {
              return;
          }
          final Row row = this.d.getRow$realm();
          row.getTable().setLong(c.b, row.getIndex(), id, true);
          return;
      }
      this.d.getRealm$realm().checkIfValid();
      this.d.getRow$realm().setLong(c.b, id);
  }

  // Column indices of the "Emails" table
  static final class a extends ColumnInfo {
    long b; // id_
    long c; // email
    long a; // highest column index

    /**
     * Looks up each column key by name in the "Emails" schema; super(2) sizes the base for the two
     * columns.
     */
    a(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Emails");
      this.b = addColumnDetails("id_", "id_", objectSchemaInfo);
      this.c = addColumnDetails("email", "email", objectSchemaInfo);
      this.a = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copies all three keys from src, handing mutable to ColumnInfo unchanged.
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
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.b = src.b;
      dst.c = src.c;
      dst.a = src.a;
    }
  }

  /**
   * Column keys for this proxy's table; only realm$injectObjectContext assigns it.
   */
  private a c;
  /**
   * Holds the Realm, row and construction flags that every accessor goes through; null until
   * realm$injectObjectContext runs.
   */
  private ProxyState<com.eldatia.lib.model2.Account2> d;

    /**
     * Marks construction finished on d, so d must already be non-null here; a(BaseRealm, Row)
     * fills the thread-local context before calling this, and realm$injectObjectContext reads it
     * to set d.
     */
    q0() {
        d.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.d != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        c = (a) context.getColumnInfo();
        d = new ProxyState<com.eldatia.lib.model2.Account2>(this);
        d.setRealm$realm(context.getRealm());
        d.setRow$realm(context.getRow());
        d.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        d.setExcludeFields$realm(context.getExcludeFields());
    }


    @Override
    public long b() {
        d.getRealm$realm().checkIfValid();
        return this.d.getRow$realm().getLong(c.b);
    }


    @Override
    public String a() {
        d.getRealm$realm().checkIfValid();
        return this.d.getRow$realm().getString(c.c);
    }


    @Override
    public void a(String email) {
        if (d.isUnderConstruction()) {
            if (!d.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.d.getRow$realm();
            if (email == null) {
                row.getTable().setNull(c.c, row.getIndex(), true);
            } else {
                row.getTable().setString(c.c, row.getIndex(), email, true);
            }
            return;
        }
        this.d.getRealm$realm().checkIfValid();
        if (email == null) {
            this.d.getRow$realm().setNull(c.c);
        } else {
            this.d.getRow$realm().setString(c.c, email);
        }

    }

    /**
     * Declares 2 persisted and 0 computed properties; the three booleans are primary key, indexed
     * and required, so only id_ is required and neither column is a key or indexed.
     */
    private static OsObjectSchemaInfo c() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Emails", 2, 0);
        builder.addPersistedProperty("id_", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo d() {
        return e;
    }

    /**
     * Builds fresh column keys from schemaInfo on every call; nothing is cached here.
     */
    public static a a(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Creates the managed row first, accepting default values, then applies only keys present in
     * json: a missing key leaves the column as created, a null email stores null, and a null id_
     * throws IllegalArgumentException. For {"id_":7} only id_ becomes 7.
     */
    public static com.eldatia.lib.model2.Account2 a(Realm realm, JSONObject json, boolean update) throws JSONException {
        com.eldatia.lib.model2.Account2 object = realm.createObjectInternal(com.eldatia.lib.model2.Account2.class,
                true,
                Collections.<String>emptyList());

        if (json.has("id_")) {
            if (json.isNull("id_")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
            }
            object.a(json.getLong("id_"));
        }

        if (json.has("email")) {
            object.a(json.isNull("email") ? null : json.getString("email"));
        }
        return object;
    }

    /**
     * Fills an unmanaged Account2 while streaming and skips unknown names; only after the whole
     * object is read is it copied into the Realm, so an exception midway adds no row. A null id_
     * token is consumed before the exception is thrown.
     */
    public static com.eldatia.lib.model2.Account2 a(Realm realm, JsonReader reader) throws IOException {
        final com.eldatia.lib.model2.Account2 object = new com.eldatia.lib.model2.Account2();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id_")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
                }
                object.a(reader.nextLong());
            } else if (name.equals("email")) {
                String email;
                if (reader.peek() != JsonToken.NULL) {
                    email = reader.nextString();
                } else {
                    reader.skipValue();
                    email = null;
                }
                object.a(email);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(object);
    }

    /**
     * Sets the thread-local context with acceptDefaultValue false, so setter calls made while the
     * object is built are dropped, then clears it so the next construction does not pick up this
     * row.
     */
    private static q0 a(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account2.class), false, Collections.<String>emptyList());
        q0 proxy = new q0();
        objectContext.clear();
        return proxy;
    }

    /**
     * Returns object itself when it is already managed by a Realm at the same path, returns an
     * earlier copy from cache, and otherwise copies through a(...). The thread check comes first,
     * so a managed object from another thread throws even when its path matches.
     */
    public static com.eldatia.lib.model2.Account2 b(Realm realm, a columnInfo, com.eldatia.lib.model2.Account2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Account2) cachedRealmObject;
        }
        return a(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts one object and returns its row index. An object already managed by a Realm at this
     * path just returns its existing index; otherwise a new row is created and recorded in cache
     * before values are written. This method only records into cache and does not look it up.
     */
    public static long a(Realm realm, com.eldatia.lib.model2.Account2 object, Map<RealmModel,Long> cache){
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Account2.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
        String email = object.a();
        // A null email is not written, leaving the column as the new row holds it; the native
        // setters pass false for the default flag.
        if (email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, email, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of the insert above: objects already in cache add no row, and objects managed at
     * this path are recorded with their existing index instead of being copied.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache){
        Table table = realm.getTable(com.eldatia.lib.model2.Account2.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account2.class);
        while (objects.hasNext()) {
            com.eldatia.lib.model2.Account2 object = (com.eldatia.lib.model2.Account2) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
            String email = object.a();
            if (email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, email, false);
            }
        }
    }

    /**
     * Matches the single insert above except that a null email is written as an explicit null, so
     * the email column is always set on the new row.
     */
    public static long b(Realm realm, com.eldatia.lib.model2.Account2 object, Map<RealmModel,Long> cache){
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Account2.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
        String email = object.a();
        long emailColumn = columnInfo.c;
        if (email != null) {
            Table.nativeSetString(tableNativePtr, emailColumn, rowIndex, email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, emailColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of b(Realm, Account2, Map), with the same skipping rules as the bulk insert and
     * the explicit null write for email.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache){
        Table table = realm.getTable(com.eldatia.lib.model2.Account2.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account2.class);
        while (objects.hasNext()) {
            com.eldatia.lib.model2.Account2 object = (com.eldatia.lib.model2.Account2) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, object.b(), false);
            String email = object.a();
            long emailColumn = columnInfo.c;
            if (email != null) {
                Table.nativeSetString(tableNativePtr, emailColumn, rowIndex, email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, emailColumn, rowIndex, false);
            }
        }
    }

    /**
     * Builds the row in one step with OsObjectBuilder, sized by the highest column index, then
     * wraps the returned row in a proxy via a(BaseRealm, Row). Recording the proxy in cache makes
     * a later copy of the same unmanaged object return this proxy instead of a second row.
     */
    public static com.eldatia.lib.model2.Account2 a(Realm realm, a columnInfo, com.eldatia.lib.model2.Account2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Account2) cachedRealmObject;
        }

        Table table = realm.getTable(com.eldatia.lib.model2.Account2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
        builder.addInteger(columnInfo.b, newObject.b());
        builder.addString(columnInfo.c, newObject.a());

        q0 realmObject = a(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Returns an unmanaged copy, or null when realmObject is null or currentDepth exceeds
     * maxDepth: depth 3 with a maximum of 2 gives null.
     */
    public static com.eldatia.lib.model2.Account2 a(com.eldatia.lib.model2.Account2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatia.lib.model2.Account2 unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.eldatia.lib.model2.Account2) cachedObject.object;
            }
            unmanagedObject = (com.eldatia.lib.model2.Account2) cachedObject.object;
            // Example: an object first copied at depth 2 and met again at depth 1 is refilled and
            // its minDepth drops to 1; a later visit at depth 2 returns it as is.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.eldatia.lib.model2.Account2();
            // Recorded before the fields are copied, so a nested visit to the same object finds
            // this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Copy of all fields
        unmanagedObject.a(realmObject.b());
        unmanagedObject.a(realmObject.a());
        return unmanagedObject;
    }


    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Emails = proxy[");
        stringBuilder.append("{id_:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @Override
    public int hashCode() {
        String realmName = d.getRealm$realm().getPath();
        String tableName = d.getRow$realm().getTable().getName();
        long rowIndex = d.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (q0.class != o.getClass()) return false;

        q0 otherObj = (q0) o;
        String realmName = d.getRealm$realm().getPath();
        String otherRealmName = otherObj.d.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = d.getRow$realm().getTable().getName();
        String otherTableName = otherObj.d.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.getRow$realm().getIndex() != otherObj.d.getRow$realm().getIndex()) return false;

        return true;
    }


}
