/*
 * Binds the model class's fields to the columns of a Realm table whose schema is built here. The
 * schema has nine persisted properties: three integer columns, one double and five nullable
 * strings. Column indices live in the nested type a, which each proxy reads from the per-thread
 * object context when its state is injected. Every getter and setter then reaches the underlying
 * row through the proxy state k. Static helpers create rows from a JSONObject, a streaming
 * JsonReader or an unmanaged instance (copy, insert, insert-with-nulls), and also build detached
 * unmanaged copies. Each of these takes an identity map so a source object is written only once.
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

public class q extends com.eldatia.lib.model2.Account
    implements RealmObjectProxy, r {

  /**
   * Holds the column index of each persisted property, looked up by name in the schema, plus the
   * highest column index. Copies are made through the base class's copy hooks with a mutability
   * flag, so every index field must be handled in both copy paths.
   */
  static final class a extends ColumnInfo {
    // column "id_"
    long b;
    // column "photo_id"
    long c;
    // column "product_id"
    long d;
    // column "external_id"
    long e;
    // column "category_id"
    long f;
    // column "facing"
    long g;
    // column "price"
    long h;
    // column "price_type"
    long i;
    // column "width"
    long j;
    // highest column index of the table
    long a;

    a(OsSchemaInfo schemaInfo) {
      // Passes 9, the number of properties this constructor registers below and that n() declares.
      super(9);
      // The name must match the one given to the builder in n(), since both describe the same
      // table.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActualAssortment");
      this.b = addColumnDetails("id_", "id_", objectSchemaInfo);
      this.c = addColumnDetails("photo_id", "photo_id", objectSchemaInfo);
      this.d = addColumnDetails("product_id", "product_id", objectSchemaInfo);
      this.e = addColumnDetails("external_id", "external_id", objectSchemaInfo);
      this.f = addColumnDetails("category_id", "category_id", objectSchemaInfo);
      this.g = addColumnDetails("facing", "facing", objectSchemaInfo);
      this.h = addColumnDetails("price", "price", objectSchemaInfo);
      this.i = addColumnDetails("price_type", "price_type", objectSchemaInfo);
      this.j = addColumnDetails("width", "width", objectSchemaInfo);
      // Kept for OsObjectBuilder, which the copy helper constructs with this value so the builder
      // can size its column slots.
      this.a = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * The base constructor carries over its shared state and the mutability flag. copy(src, this)
     * then fills in the subclass's own index fields, which the base class does not know about.
     */
    a(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new a(this, mutable);
    }

    /**
     * Both arguments must be instances of a, or the casts throw ClassCastException. Every index
     * field, including the max index, is copied so a copy resolves the same columns as its source.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.b = src.b;
      dst.c = src.c;
      dst.d = src.d;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.a = src.a;
    }
  }

  /**
   * Built once by n() when the class loads and shared by all instances; r() hands out this same
   * object.
   */
  private static final OsObjectSchemaInfo l = n();

  /**
   * Column indices for this proxy's table, taken from the object context in
   * realm$injectObjectContext. Every accessor indexes the row with these values.
   */
  private a j;
  /**
   * Ties this proxy to its Realm, row, default-value flag and excluded fields. Each getter and
   * setter goes through it.
   */
  private ProxyState<com.eldatia.lib.model2.Account> k;

  /**
   * k is dereferenced here, so it must already be set. realm$injectObjectContext is the only shown
   * method that assigns it. The call ends the construction phase, which changes how the setters
   * behave (see a(long)).
   */
  q() {
    k.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs at most once: a non-null k means the context was already injected, and running again
    // would rebind the proxy to whatever row the context holds now.
    if (this.k != null) {
      return;
    }
    // The per-thread context is filled by a(BaseRealm, Row) just before it constructs q and
    // cleared right after. This read therefore has to happen within that window to see the
    // intended row.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.j = (a) context.getColumnInfo();
    this.k = new ProxyState<com.eldatia.lib.model2.Account>(this);
    k.setRealm$realm(context.getRealm());
    k.setRow$realm(context.getRow());
    k.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    k.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return k;
  }

  @Override
  public long b() {
    k.getRealm$realm().checkIfValid();
    return (long) k.getRow$realm().getLong(j.b);
  }

  @Override
  public void a(long value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = k.getRow$realm();
      row$realm.getTable().setLong(j.b, row$realm.getIndex(), value, true);
      return;
    }

    k.getRealm$realm().checkIfValid();
    k.getRow$realm().setLong(j.b, value);
  }

  @Override
  public String g() {
    k.getRealm$realm().checkIfValid();
    return (java.lang.String) k.getRow$realm().getString(j.c);
  }

  @Override
  public void e(String value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = k.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(j.c, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(j.c, row$realm.getIndex(), value, true);
      return;
    }

    k.getRealm$realm().checkIfValid();
    if (value == null) {
      k.getRow$realm().setNull(j.c);
      return;
    }
    k.getRow$realm().setString(j.c, value);
  }

  @Override
  public String f() {
    k.getRealm$realm().checkIfValid();
    return (java.lang.String) k.getRow$realm().getString(j.d);
  }

  @Override
  public void d(String value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = k.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(j.d, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(j.d, row$realm.getIndex(), value, true);
      return;
    }

    k.getRealm$realm().checkIfValid();
    if (value == null) {
      k.getRow$realm().setNull(j.d);
      return;
    }
    k.getRow$realm().setString(j.d, value);
  }

  @Override
  public String j() {
    k.getRealm$realm().checkIfValid();
    return (java.lang.String) k.getRow$realm().getString(j.e);
  }

  @Override
  public void h(String value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = k.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(j.e, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(j.e, row$realm.getIndex(), value, true);
      return;
    }

    k.getRealm$realm().checkIfValid();
    if (value == null) {
      k.getRow$realm().setNull(j.e);
      return;
    }
    k.getRow$realm().setString(j.e, value);
  }

  @Override
  public String q() {
    k.getRealm$realm().checkIfValid();
    return (java.lang.String) k.getRow$realm().getString(j.f);
  }

  @Override
  public void i(String value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = k.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(j.f, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(j.f, row$realm.getIndex(), value, true);
      return;
    }

    k.getRealm$realm().checkIfValid();
    if (value == null) {
      k.getRow$realm().setNull(j.f);
      return;
    }
    k.getRow$realm().setString(j.f, value);
  }

  @Override
  public int e() {
    k.getRealm$realm().checkIfValid();
    return (int) k.getRow$realm().getLong(j.g);
  }

  @Override
  public void a(int value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = k.getRow$realm();
      row$realm.getTable().setLong(j.g, row$realm.getIndex(), value, true);
      return;
    }

    k.getRealm$realm().checkIfValid();
    k.getRow$realm().setLong(j.g, value);
  }

  @Override
  public double p() {
    k.getRealm$realm().checkIfValid();
    return (double) k.getRow$realm().getDouble(j.h);
  }

  @Override
  public void a(double value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = k.getRow$realm();
      row$realm.getTable().setDouble(j.h, row$realm.getIndex(), value, true);
      return;
    }

    k.getRealm$realm().checkIfValid();
    k.getRow$realm().setDouble(j.h, value);
  }

  @Override
  public int o() {
    k.getRealm$realm().checkIfValid();
    return (int) k.getRow$realm().getLong(j.i);
  }

  @Override
  public void b(int value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = k.getRow$realm();
      row$realm.getTable().setLong(j.i, row$realm.getIndex(), value, true);
      return;
    }

    k.getRealm$realm().checkIfValid();
    k.getRow$realm().setLong(j.i, value);
  }

  @Override
  public String h() {
    k.getRealm$realm().checkIfValid();
    return (java.lang.String) k.getRow$realm().getString(j.j);
  }

  @Override
  public void f(String value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = k.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(j.j, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setString(j.j, row$realm.getIndex(), value, true);
      return;
    }

    k.getRealm$realm().checkIfValid();
    if (value == null) {
      k.getRow$realm().setNull(j.j);
      return;
    }
    k.getRow$realm().setString(j.j, value);
  }

  public static OsObjectSchemaInfo r() {
    return l;
  }

  /**
   * Declares the columns in the same order that a looks them up. The three flags are primary key,
   * indexed and required, so no column is a key or indexed, and only the integer and double
   * columns are required. The builder's 9 and 0 size the persisted and computed property lists.
   */
  private static OsObjectSchemaInfo n() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ActualAssortment", 9, 0);
    builder.addPersistedProperty("id_", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("photo_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("product_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("external_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("category_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("facing", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("price", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("price_type", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("width", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Builds the column info for this table from the full schema. It reads the entry that n()
   * defined.
   */
  public static a a(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static com.eldatia.lib.model2.Account a(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    com.eldatia.lib.model2.Account obj = realm.createObjectInternal(com.eldatia.lib.model2.Account.class, true, excludeFields);
    // has() is checked before isNull() because isNull is also true for an absent key, which would
    // wrongly throw for required columns left out of the JSON.
    if (json.has("id_")) {
      if (json.isNull("id_")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
      } else {
        ((r) obj).a((long) json.getLong("id_"));
      }
    }
    if (json.has("photo_id")) {
      if (json.isNull("photo_id")) {
        ((r) obj).e(null);
      } else {
        ((r) obj).e((String) json.getString("photo_id"));
      }
    }
    if (json.has("product_id")) {
      if (json.isNull("product_id")) {
        ((r) obj).d(null);
      } else {
        ((r) obj).d((String) json.getString("product_id"));
      }
    }
    if (json.has("external_id")) {
      if (json.isNull("external_id")) {
        ((r) obj).h(null);
      } else {
        ((r) obj).h((String) json.getString("external_id"));
      }
    }
    if (json.has("category_id")) {
      if (json.isNull("category_id")) {
        ((r) obj).i(null);
      } else {
        ((r) obj).i((String) json.getString("category_id"));
      }
    }
    if (json.has("facing")) {
      if (json.isNull("facing")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'facing' to null.");
      } else {
        ((r) obj).a((int) json.getInt("facing"));
      }
    }
    if (json.has("price")) {
      if (json.isNull("price")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
      } else {
        ((r) obj).a((double) json.getDouble("price"));
      }
    }
    if (json.has("price_type")) {
      if (json.isNull("price_type")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'price_type' to null.");
      } else {
        ((r) obj).b((int) json.getInt("price_type"));
      }
    }
    if (json.has("width")) {
      if (json.isNull("width")) {
        ((r) obj).f(null);
      } else {
        ((r) obj).f((String) json.getString("width"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static com.eldatia.lib.model2.Account a(Realm realm, JsonReader reader)
      throws IOException {
    com.eldatia.lib.model2.Account obj = new com.eldatia.lib.model2.Account();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id_")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing so the reader is left past the value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
        } else {
          ((r) obj).a((long) reader.nextLong());
        }
      } else if (name.equals("photo_id")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the null token so the next nextName call sees the following key.
          reader.skipValue();
          ((r) obj).e(null);
        } else {
          ((r) obj).e((String) reader.nextString());
        }
      } else if (name.equals("product_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((r) obj).d(null);
        } else {
          ((r) obj).d((String) reader.nextString());
        }
      } else if (name.equals("external_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((r) obj).h(null);
        } else {
          ((r) obj).h((String) reader.nextString());
        }
      } else if (name.equals("category_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((r) obj).i(null);
        } else {
          ((r) obj).i((String) reader.nextString());
        }
      } else if (name.equals("facing")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'facing' to null.");
        } else {
          ((r) obj).a((int) reader.nextInt());
        }
      } else if (name.equals("price")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
        } else {
          ((r) obj).a((double) reader.nextDouble());
        }
      } else if (name.equals("price_type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'price_type' to null.");
        } else {
          ((r) obj).b((int) reader.nextInt());
        }
      } else if (name.equals("width")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((r) obj).f(null);
        } else {
          ((r) obj).f((String) reader.nextString());
        }
      } else {
        // Unknown keys are skipped with their whole value, including nested objects or arrays.
        reader.skipValue();
      }
    }
    // Closes the object opened by beginObject; the reader must sit at its end brace, which the
    // loop guarantees.
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a proxy. It stores the Realm, row and column info in the per-thread
   * context, constructs q (whose injection reads them), then clears the context so later
   * constructions do not pick up this row.
   */
  private static q a(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account.class), false,
        Collections.<String> emptyList());
    q obj = new q();
    objectContext.clear();
    return obj;
  }

  public static com.eldatia.lib.model2.Account b(Realm realm,
      a columnInfo, com.eldatia.lib.model2.Account object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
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
      return (com.eldatia.lib.model2.Account) cachedRealmObject;
    } else {
      return a(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static com.eldatia.lib.model2.Account a(Realm realm,
      a columnInfo, com.eldatia.lib.model2.Account newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.eldatia.lib.model2.Account) cachedRealmObject;
    } else {
      Table table = realm.getTable(com.eldatia.lib.model2.Account.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);
      builder.addInteger(columnInfo.b, ((r) newObject).b());
      builder.addString(columnInfo.c, ((r) newObject).g());
      builder.addString(columnInfo.d, ((r) newObject).f());
      builder.addString(columnInfo.e, ((r) newObject).j());
      builder.addString(columnInfo.f, ((r) newObject).q());
      builder.addInteger(columnInfo.g, ((r) newObject).e());
      builder.addDouble(columnInfo.h, ((r) newObject).p());
      builder.addInteger(columnInfo.i, ((r) newObject).o());
      builder.addString(columnInfo.j, ((r) newObject).h());
      // The row exists from this point; the next step only wraps it in a proxy.
      Row row = builder.createNewObject();
      q realmObject = a(realm, row);
      cache.put(newObject, realmObject);
      return realmObject;
    }
  }

  public static long a(Realm realm, com.eldatia.lib.model2.Account object, Map<RealmModel, Long> cache) {
    // Writes through the native table and returns a row index rather than a proxy. An object
    // already managed by a Realm at this path just returns its own index, and no new row is made.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null
          && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(com.eldatia.lib.model2.Account.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account.class);
    long rowIndex = OsObject.createRow(table);
    // The row is recorded before its columns are filled, matching the bulk insert below.
    cache.put(object, rowIndex);
    // The final false means these are ordinary writes, not defaults.
    Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((r) object).b(), false);
    String photoId = ((r) object).g();
    // A null string is skipped and the new row keeps its value for that column. b(Realm, Account,
    // Map) writes an explicit null instead.
    if (photoId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, photoId, false);
    }
    String productId = ((r) object).f();
    if (productId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, productId, false);
    }
    String externalId = ((r) object).j();
    if (externalId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, externalId, false);
    }
    String categoryId = ((r) object).q();
    if (categoryId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, categoryId, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((r) object).e(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, ((r) object).p(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((r) object).o(), false);
    String width = ((r) object).h();
    if (width != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, width, false);
    }
    return rowIndex;
  }

  /**
   * Runs the same per-object steps as a(Realm, Account, Map), but looks up the table, native
   * pointer and column info once for all objects. Objects already in cache are skipped, so an
   * object appearing twice gets one row. Managed objects of this Realm are recorded with their
   * existing index.
   */
  public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.eldatia.lib.model2.Account.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account.class);
    while (objects.hasNext()) {
      // Each element must be the model class; any other RealmModel throws ClassCastException.
      com.eldatia.lib.model2.Account object = (com.eldatia.lib.model2.Account) objects.next();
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
      Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((r) object).b(), false);
      String photoId = ((r) object).g();
      if (photoId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, photoId, false);
      }
      String productId = ((r) object).f();
      if (productId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, productId, false);
      }
      String externalId = ((r) object).j();
      if (externalId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, externalId, false);
      }
      String categoryId = ((r) object).q();
      if (categoryId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, categoryId, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((r) object).e(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, ((r) object).p(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((r) object).o(), false);
      String width = ((r) object).h();
      if (width != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, width, false);
      }
    }
  }

  public static long b(Realm realm, com.eldatia.lib.model2.Account object, Map<RealmModel, Long> cache) {
    // Matches a(Realm, Account, Map) except that each null string is written as an explicit null.
    // n() declares no primary key, so every unmanaged object still gets a new row rather than
    // updating an existing one.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null
          && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(com.eldatia.lib.model2.Account.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((r) object).b(), false);
    String photoId = ((r) object).g();
    if (photoId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, photoId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
    }
    String productId = ((r) object).f();
    if (productId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, productId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
    }
    String externalId = ((r) object).j();
    if (externalId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, externalId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
    }
    String categoryId = ((r) object).q();
    if (categoryId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, categoryId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((r) object).e(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, ((r) object).p(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((r) object).o(), false);
    String width = ((r) object).h();
    if (width != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, width, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of b(Realm, Account, Map): the same skip rules as the bulk insert, with explicit
   * nulls for null strings.
   */
  public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.eldatia.lib.model2.Account.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Account.class);
    while (objects.hasNext()) {
      com.eldatia.lib.model2.Account object = (com.eldatia.lib.model2.Account) objects.next();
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
      Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((r) object).b(), false);
      String photoId = ((r) object).g();
      if (photoId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, photoId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
      }
      String productId = ((r) object).f();
      if (productId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, productId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
      }
      String externalId = ((r) object).j();
      if (externalId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, externalId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
      }
      String categoryId = ((r) object).q();
      if (categoryId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, categoryId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((r) object).e(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, ((r) object).p(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((r) object).o(), false);
      String width = ((r) object).h();
      if (width != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, width, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
      }
    }
  }

  public static com.eldatia.lib.model2.Account a(
      com.eldatia.lib.model2.Account realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    // A depth past maxDepth or a null source yields null, which is how the depth limit ends the
    // copy.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.eldatia.lib.model2.Account unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new com.eldatia.lib.model2.Account();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A cached copy made at this depth or shallower is reused as is. For example, a copy cached
      // at depth 2 is returned unchanged when met again at depth 3. Met at depth 1, it is refilled
      // and its minDepth becomes 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.eldatia.lib.model2.Account) cachedObject.object;
      }
      unmanagedObject = (com.eldatia.lib.model2.Account) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ((r) unmanagedObject).a(((r) realmObject).b());
    ((r) unmanagedObject).e(((r) realmObject).g());
    ((r) unmanagedObject).d(((r) realmObject).f());
    ((r) unmanagedObject).h(((r) realmObject).j());
    ((r) unmanagedObject).i(((r) realmObject).q());
    ((r) unmanagedObject).a(((r) realmObject).e());
    ((r) unmanagedObject).a(((r) realmObject).p());
    ((r) unmanagedObject).b(((r) realmObject).o());
    ((r) unmanagedObject).f(((r) realmObject).h());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Checked first because each getter below validates the Realm and would throw on an invalid
    // object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as ActualAssortment = proxy[{id_:1},{photo_id:null},...,{width:null}],
    // with properties in schema order.
    StringBuilder stringBuilder = new StringBuilder("ActualAssortment = proxy[");
    stringBuilder.append("{id_:");
    stringBuilder.append(b());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{photo_id:");
    // A null string prints as the text null.
    stringBuilder.append(g() != null ? g() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{product_id:");
    stringBuilder.append(f() != null ? f() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{external_id:");
    stringBuilder.append(j() != null ? j() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{category_id:");
    stringBuilder.append(q() != null ? q() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{facing:");
    stringBuilder.append(e());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{price:");
    stringBuilder.append(p());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{price_type:");
    stringBuilder.append(o());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{width:");
    stringBuilder.append(h() != null ? h() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes only the Realm path, table name and row index, never field values. The hash therefore
    // follows the row and stays the same while its columns change, consistent with equals.
    String realmName = k.getRealm$realm().getPath();
    String tableName = k.getRow$realm().getTable().getName();
    long rowIndex = k.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int. For example, index 5 gives 5, and 0x100000001 gives
    // 0x100000000 after the xor, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // An exact class check, so an unmanaged instance of the model class is never equal to a proxy.
    if (q.class != o.getClass()) return false;

    q aActualAssortment = (q)o;

    String path = k.getRealm$realm().getPath();
    String otherPath = aActualAssortment.k.getRealm$realm().getPath();
    // Null-safe comparison: two null paths count as equal, while null against non-null does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = k.getRow$realm().getTable().getName();
    String otherTableName = aActualAssortment.k.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (k.getRow$realm().getIndex() != aActualAssortment.k.getRow$realm().getIndex()) return false;

    return true;
  }
}
