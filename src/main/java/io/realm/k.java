/*
 * Backs the SosProductCategory model with a Realm row: each getter and setter reads or writes one
 * column through the proxy state f, using the column indices held in the nested a. A proxy is
 * bound to its row when realm$injectObjectContext pulls realm, row and column info from the
 * thread's object context, which the row-wrapping helper fills just before building the proxy and
 * clears right after. Static helpers bring data in from a JSONObject or JsonReader, by copying an
 * unmanaged object through OsObjectBuilder, or by native row inserts; another builds unmanaged
 * copies. The copy and insert helpers use an identity cache, so an object already in the cache
 * maps to the same row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.data.model.plan.sos.SosProductCategory;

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
 * Implements l with crossed names: l's getter b() and setter c(String) form the id pair, and c()
 * and b(String) form the name pair.
 */
public class k extends SosProductCategory
    implements RealmObjectProxy, l {

  // Column indices of the "SosProductCategory" table
  static final class a extends ColumnInfo {
    // id
    long b;
    // name
    long c;
    // planValueShare
    long d;
    // sceneType
    long e;
    // highest column index
    long a;

    /**
     * Looks up each column's index by name in the live schema; the 4 passed to super is the number
     * of columns registered here, and a records the schema's highest index for OsObjectBuilder.
     */
    a(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SosProductCategory");
      this.b = addColumnDetails("id", "id", objectSchemaInfo);
      this.c = addColumnDetails("name", "name", objectSchemaInfo);
      this.d = addColumnDetails("planValueShare", "planValueShare", objectSchemaInfo);
      this.e = addColumnDetails("sceneType", "sceneType", objectSchemaInfo);
      this.a = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * The index fields are filled by copy(src, this) after super(src, mutable) runs.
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
      // Both arguments must be instances of a, or these casts throw ClassCastException; every
      // index field, including the highest index a, is copied.
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.b = src.b;
      dst.c = src.c;
      dst.d = src.d;
      dst.e = src.e;
      dst.a = src.a;
    }
  }

  /**
   * Built once when the class loads, by e(); f() returns this same instance.
   */
  private static final OsObjectSchemaInfo g = e();

  /**
   * Column indices and row state of this proxy; both stay null until realm$injectObjectContext
   * runs.
   */
  private a e;
  private ProxyState<SosProductCategory> f;

  k() {
    // f has no initializer, so realm$injectObjectContext must already have set it by the time this
    // body runs, or this throws NullPointerException; setters read the construction state through
    // isUnderConstruction.
    f.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs at most once per proxy: a non-null f means the row is already bound, and a second call
    // keeps that binding.
    if (this.f != null) {
      return;
    }

    // Realm, row, column info, default-value flag and excluded fields all come from this thread's
    // context, so the context must be filled before the proxy is built.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.e = (a) context.getColumnInfo();
    //noinspection unchecked
    this.f = new ProxyState<SosProductCategory>(this);
    f.setRealm$realm(context.getRealm());
    f.setRow$realm(context.getRow());
    f.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    f.setExcludeFields$realm(context.getExcludeFields());
  }

  // id
  @Override
  @SuppressWarnings("cast")
  public String b() {
    // Reads the id column; checkIfValid throws if the Realm can no longer be used, and every
    // accessor calls it before touching the row.
    f.getRealm$realm().checkIfValid();
    return (java.lang.String) f.getRow$realm().getString(e.b);
  }

  // id
  @Override
  public void c(String value) {
    // Writes id, whose getter is b(). While the proxy is under construction the write is dropped
    // unless default values are accepted, and an accepted write goes straight to the table with
    // the default flag true; otherwise the Realm is checked first and null becomes setNull.
    if (f.isUnderConstruction()) {
      if (!f.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = f.getRow$realm();
      if (value == null) {
        row.getTable().setNull(e.b, row.getIndex(), true);
        return;
      }
      row.getTable().setString(e.b, row.getIndex(), value, true);
      return;
    }

    f.getRealm$realm().checkIfValid();
    if (value == null) {
      f.getRow$realm().setNull(e.b);
      return;
    }
    f.getRow$realm().setString(e.b, value);
  }

  // name
  @Override
  @SuppressWarnings("cast")
  public String c() {
    // Reads name; its setter is b(String).
    f.getRealm$realm().checkIfValid();
    return (java.lang.String) f.getRow$realm().getString(e.c);
  }

  // name
  @Override
  public void b(String value) {
    // Writes name under the same construction and null rules as the id setter c(String).
    if (f.isUnderConstruction()) {
      if (!f.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = f.getRow$realm();
      if (value == null) {
        row.getTable().setNull(e.c, row.getIndex(), true);
        return;
      }
      row.getTable().setString(e.c, row.getIndex(), value, true);
      return;
    }

    f.getRealm$realm().checkIfValid();
    if (value == null) {
      f.getRow$realm().setNull(e.c);
      return;
    }
    f.getRow$realm().setString(e.c, value);
  }

  // planValueShare
  @Override
  public long d() {
    // planValueShare is a required integer column, so the getter returns a primitive long and has
    // no null case.
    f.getRealm$realm().checkIfValid();
    return (long) f.getRow$realm().getLong(e.d);
  }

  // planValueShare
  @Override
  public void a(long value) {
    // Follows the same construction rule as the string setters, with no null branch because the
    // value is a primitive long.
    if (f.isUnderConstruction()) {
      if (!f.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = f.getRow$realm();
      row.getTable().setLong(e.d, row.getIndex(), value, true);
      return;
    }

    f.getRealm$realm().checkIfValid();
    f.getRow$realm().setLong(e.d, value);
  }

  // sceneType
  @Override
  @SuppressWarnings("cast")
  public String a() {
    // Reads sceneType; its setter is a(String).
    f.getRealm$realm().checkIfValid();
    return (java.lang.String) f.getRow$realm().getString(e.e);
  }

  // sceneType
  @Override
  public void a(String value) {
    // Writes sceneType under the same rules as the other string setters.
    if (f.isUnderConstruction()) {
      if (!f.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = f.getRow$realm();
      if (value == null) {
        row.getTable().setNull(e.e, row.getIndex(), true);
        return;
      }
      row.getTable().setString(e.e, row.getIndex(), value, true);
      return;
    }

    f.getRealm$realm().checkIfValid();
    if (value == null) {
      f.getRow$realm().setNull(e.e);
      return;
    }
    f.getRow$realm().setString(e.e, value);
  }

  // Builds the expected schema of the "SosProductCategory" table
  private static OsObjectSchemaInfo e() {
    // Leaves room for 4 persisted and 0 computed properties; the three booleans are primary key,
    // indexed and required, so only planValueShare is required and the three strings may hold
    // null.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SosProductCategory", 4, 0);
    builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("planValueShare", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("sceneType", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo f() {
    return g;
  }

  /**
   * Builds a fresh column-index holder from the given schema on every call.
   */
  public static a a(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  // Creates a managed object from a JSON object
  public static SosProductCategory a(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // The managed row is created before any key is read; keys are then applied in the fixed order
    // id, name, planValueShare, sceneType, and a key missing from json leaves that column
    // untouched.
    final SosProductCategory obj = realm.createObjectInternal(SosProductCategory.class, true,
        Collections.<String>emptyList());
    if (json.has("id")) {
      if (json.isNull("id")) {
        ((l) obj).c(null);
      } else {
        ((l) obj).c((String) json.getString("id"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        ((l) obj).b(null);
      } else {
        ((l) obj).b((String) json.getString("name"));
      }
    }
    if (json.has("planValueShare")) {
      if (json.isNull("planValueShare")) {
        // Throws after the row already exists: for {"id":"x","planValueShare":null} the row is
        // created and id set to "x" before the exception.
        throw new IllegalArgumentException("Trying to set non-nullable field 'planValueShare' to null.");
      } else {
        ((l) obj).a((long) json.getLong("planValueShare"));
      }
    }
    if (json.has("sceneType")) {
      if (json.isNull("sceneType")) {
        ((l) obj).a(null);
      } else {
        ((l) obj).a((String) json.getString("sceneType"));
      }
    }
    return obj;
  }

  // Reads an object from a JSON stream and copies it into the Realm
  public static SosProductCategory a(Realm realm,
      JsonReader reader) throws IOException {
    // Fills an unmanaged object in stream order and copies it into the Realm only after the whole
    // JSON object is read, so a failure partway through writes nothing to the Realm.
    final SosProductCategory obj = new SosProductCategory();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() != JsonToken.NULL) {
          ((l) obj).c((String) reader.nextString());
        } else {
          // skipValue consumes the JSON null token before the field is set to null.
          reader.skipValue();
          ((l) obj).c(null);
        }
      } else if (name.equals("name")) {
        if (reader.peek() != JsonToken.NULL) {
          ((l) obj).b((String) reader.nextString());
        } else {
          reader.skipValue();
          ((l) obj).b(null);
        }
      } else if (name.equals("planValueShare")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before the throw, and no row exists yet because copyToRealm
          // has not run.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'planValueShare' to null.");
        } else {
          ((l) obj).a((long) reader.nextLong());
        }
      } else if (name.equals("sceneType")) {
        if (reader.peek() != JsonToken.NULL) {
          ((l) obj).a((String) reader.nextString());
        } else {
          reader.skipValue();
          ((l) obj).a(null);
        }
      } else {
        // Skips the value of any unknown key, including a nested object or array, so reading can
        // go on.
        reader.skipValue();
      }
    }
    reader.endObject();
    // copyToRealm turns the filled unmanaged object into a managed one and returns that.
    return realm.copyToRealm(obj);
  }

  // Creates a proxy bound to the given row
  private static k a(BaseRealm realm, Row row) {
    // Wraps an existing row: the thread's context is filled with default values not accepted, the
    // proxy is built from that context, and the context is then cleared so no later proxy picks up
    // this row.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(SosProductCategory.class), false,
        Collections.<String>emptyList());
    k proxyObject = new k();
    objectContext.clear();
    return proxyObject;
  }

  // Copies an object into the Realm unless it is already cached
  public static SosProductCategory b(Realm realm, a columnInfo, SosProductCategory object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object already managed by a Realm is handled first: one from another thread's Realm
    // throws, one from a Realm at the same path is returned as is, and one from a Realm at another
    // path falls through to be copied.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A cached entry means this object was already copied with this cache, so its managed copy is
    // reused.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SosProductCategory) cachedRealmObject;
    }

    return a(realm, columnInfo, object, update, cache, flags);
  }

  // Creates a new managed row holding the values of the given object
  public static SosProductCategory a(Realm realm, a columnInfo, SosProductCategory newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Returns the earlier copy if this object is already in the cache.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (SosProductCategory) cachedRealmObject;
    }

    Table table = realm.getTable(SosProductCategory.class);
    // The builder takes columnInfo.a, the highest column index, and the import flags; the four
    // values are collected and written as one new row by createNewObject.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
    builder.addString(columnInfo.b, ((l) newObject).b());
    builder.addString(columnInfo.c, ((l) newObject).c());
    builder.addInteger(columnInfo.d, Long.valueOf(((l) newObject).d()));
    builder.addString(columnInfo.e, ((l) newObject).a());
    // The new row is wrapped in a proxy and cached under the source object, so later references to
    // that same object through this cache reuse the row instead of making another.
    k managedCopy = a(realm, builder.createNewObject());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  // Inserts an object, leaving null fields unset
  public static long a(Realm realm, SosProductCategory object,
      Map<RealmModel, Long> cache) {
    // An object already managed in a Realm at this path is not written again: its existing row
    // index is returned and it is not added to the cache.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(SosProductCategory.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(SosProductCategory.class);
    // The row is created and cached before its fields are written. Null strings are skipped and
    // keep whatever the new row starts with, while planValueShare is always written; the false
    // arguments mark these as non-default writes.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$id = ((l) object).b();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$id, false);
    }
    String realmGet$name = ((l) object).c();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$name, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((l) object).d(), false);
    String realmGet$sceneType = ((l) object).a();
    if (realmGet$sceneType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$sceneType, false);
    }
    return rowIndex;
  }

  // Inserts objects, leaving null fields unset
  public static void a(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Table, native pointer and column info are looked up once for the whole batch.
    Table table = realm.getTable(SosProductCategory.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(SosProductCategory.class);
    SosProductCategory object = null;
    while (objects.hasNext()) {
      // Every element is cast to SosProductCategory, so any other type in the iterator throws
      // ClassCastException.
      object = (SosProductCategory) objects.next();
      // Objects already in the cache are skipped, so passing the same object twice, as in [x, x],
      // creates only one row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // A managed object of this Realm only records its existing row index.
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$id = ((l) object).b();
      if (realmGet$id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$id, false);
      }
      String realmGet$name = ((l) object).c();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$name, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((l) object).d(), false);
      String realmGet$sceneType = ((l) object).a();
      if (realmGet$sceneType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$sceneType, false);
      }
    }
  }

  // Inserts an object, writing nulls explicitly
  public static long b(Realm realm, SosProductCategory object,
      Map<RealmModel, Long> cache) {
    // Works like the single-object insert above, except that null strings are written with
    // nativeSetNull rather than skipped.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(SosProductCategory.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(SosProductCategory.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$id = ((l) object).b();
    // columnIndex is reused for each nullable string column, so one variable serves both the set
    // and the setNull branch.
    long columnIndex = columnInfo.b;
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
    }
    String realmGet$name = ((l) object).c();
    columnIndex = columnInfo.c;
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((l) object).d(), false);
    String realmGet$sceneType = ((l) object).a();
    columnIndex = columnInfo.e;
    if (realmGet$sceneType != null) {
      Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$sceneType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
    }
    return rowIndex;
  }

  // Inserts objects, writing nulls explicitly
  public static void b(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Batch form of the explicit-null insert; the cache and managed-object rules match the batch
    // insert above.
    Table table = realm.getTable(SosProductCategory.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(SosProductCategory.class);
    SosProductCategory object = null;
    while (objects.hasNext()) {
      object = (SosProductCategory) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$id = ((l) object).b();
      long columnIndex = columnInfo.b;
      if (realmGet$id != null) {
        Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
      }
      String realmGet$name = ((l) object).c();
      columnIndex = columnInfo.c;
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, ((l) object).d(), false);
      String realmGet$sceneType = ((l) object).a();
      columnIndex = columnInfo.e;
      if (realmGet$sceneType != null) {
        Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$sceneType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
      }
    }
  }

  // Creates an unmanaged copy of the object
  public static SosProductCategory a(SosProductCategory realmObject,
      int currentDepth,
      int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null for a null object or once currentDepth passes maxDepth: with maxDepth 0, a call
    // at depth 0 copies and a call at depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SosProductCategory unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SosProductCategory();
      // Reference the Unmanaged object in the cache even before copying the data
      // because a child might point back to this object in the cache
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object
      if (currentDepth >= cachedObject.minDepth) {
        // A copy already made at this depth or a shallower one is returned as is.
        return (SosProductCategory) cachedObject.object;
      }
      // Reached now at a shallower depth than before, for example cached at 3 and now at 1: the
      // same object is reused, minDepth drops to 1, and its fields are copied again.
      unmanagedObject = (SosProductCategory) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ((l) unmanagedObject).c(((l) realmObject).b());
    ((l) unmanagedObject).b(((l) realmObject).c());
    ((l) unmanagedObject).a(((l) realmObject).d());
    ((l) unmanagedObject).a(((l) realmObject).a());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A proxy that is no longer valid prints as "Invalid object" without reading any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Each non-null string getter is called twice here, and nulls print as "null", giving for
    // example SosProductCategory = proxy[{id:x},{name:null},{planValueShare:5},{sceneType:null}].
    StringBuilder stringBuilder = new StringBuilder("SosProductCategory = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(b() != null ? b() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(c() != null ? c() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{planValueShare:");
    stringBuilder.append(d());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sceneType:");
    stringBuilder.append(a() != null ? a() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns f, which stays null until realm$injectObjectContext has run.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return f;
  }

  @Override
  public int hashCode() {
    // The hash uses the Realm path, table name and row index, the same three values equals
    // compares, so equal proxies hash alike.
    String realmName = f.getRealm$realm().getPath();
    String tableName = f.getRow$realm().getTable().getName();
    long rowIndex = f.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XORing its high and low halves; for row 5 this
    // adds 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another k can be equal, so a plain SosProductCategory object never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    k aSosProductCategory = (k)o;

    String path = f.getRealm$realm().getPath();
    String otherPath = aSosProductCategory.f.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = f.getRow$realm().getTable().getName();
    String otherTableName = aSosProductCategory.f.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Equality is by row identity, not by field values: two proxies fetched separately for row 3
    // of this table in the same file are equal.
    if (f.getRow$realm().getIndex() != aSosProductCategory.f.getRow$realm().getIndex()) return false;

    return true;
  }

}
