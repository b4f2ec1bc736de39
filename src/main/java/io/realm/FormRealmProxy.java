/*
 * Binds the Store2 model to the Realm table named Form. It maps getParentId to the id column,
 * getDepth and setSequence to storeId, getTag to visit_id, getSummary to name, and getChildren to
 * the questionList link list of StoreEntry rows. Static methods move data into the table three
 * ways: direct native row writes (insert, insertOrUpdate and their list forms), builder-based
 * copies that return managed proxies (copyOrUpdate and copy), and JSON parsing. createDetachedCopy
 * goes the other way and builds unmanaged Store2 objects. Each route takes an identity cache map
 * so an object met twice is handled once, and list items are passed to QuestionRealmProxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of Store2. Every overridden accessor reads or writes the bound row rather than
 * Java fields, and the row's identity also drives equals and hashCode.
 */
public class FormRealmProxy extends com.eldatia.lib.model2.Store2
    implements RealmObjectProxy, ModelWithListRealmInterface {

  /**
   * Holds the column index of each Form property for one schema. Indexes are looked up by property
   * name once at construction and are then copied between instances rather than looked up again.
   */
  static final class FormColumnInfo extends ColumnInfo {
    /**
     * Highest column index in the Form schema. copy passes it to OsObjectBuilder so the builder
     * can size its column set.
     */
    long maxColumnIndexValue;
    long idIndex;
    long storeIdIndex;
    long visitIdIndex;
    long nameIndex;
    long questionListIndex;

    FormColumnInfo(OsSchemaInfo schemaInfo) {
      // Five matches the five properties added below and the five declared in
      // createExpectedObjectSchemaInfo.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Form");
      // Both names passed are the same, so each column index is found under the name the schema
      // declares, not the Java getter name.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.storeIdIndex = addColumnDetails("storeId", "storeId", objectSchemaInfo);
      this.visitIdIndex = addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.questionListIndex = addColumnDetails("questionList", "questionList", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Used by copy(boolean). The mutable flag goes to ColumnInfo, and the indexes come across
     * through copy(src, dst).
     */
    FormColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new FormColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final FormColumnInfo src = (FormColumnInfo) rawSrc;
      final FormColumnInfo dst = (FormColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.storeIdIndex = src.storeIdIndex;
      dst.visitIdIndex = src.visitIdIndex;
      dst.nameIndex = src.nameIndex;
      dst.questionListIndex = src.questionListIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance each
   * time.
   */
  private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

  /**
   * Set by realm$injectObjectContext. Every accessor uses it to pick its column in the bound row.
   */
  private FormColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs. It then holds the realm, row, default-value flag
   * and excluded fields for this proxy.
   */
  private ProxyState<com.eldatia.lib.model2.Store2> proxyState;
  /**
   * Built lazily by getChildren and reused afterwards, so repeated calls return the same RealmList
   * instance.
   */
  private RealmList<com.eldatia.lib.model2.StoreEntry> questionList;

  FormRealmProxy() {
    // Requires proxyState to be filled already by realm$injectObjectContext from the context
    // newProxyInstance sets; otherwise this call would throw NullPointerException. After it,
    // setters skip the under-construction branch and write straight to the row.
    proxyState.setConstructionFinished();
  }

  /**
   * Appends a new row and writes every field without creating a proxy. The row is cached before
   * the list is written, so later lookups of this same object in the operation reuse the row.
   */
  public static long insert(Realm realm, com.eldatia.lib.model2.Store2 object, Map<RealmModel, Long> cache) {
    // An object already managed by a realm at the same path is not copied; its existing row index
    // is returned and nothing is written.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(com.eldatia.lib.model2.Store2.class);
    long tableNativePtr = table.getNativePtr();
    FormColumnInfo columnInfo = (FormColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Store2.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    // The int values from getParentId and getDepth are widened to long for the native call.
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getParentId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, object.getDepth(), false);
    String realmGet$tag = object.getTag();
    // A null tag is skipped rather than written, so the new row keeps the column's initial value.
    // insertOrUpdate writes an explicit null instead; the same applies to the summary below.
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$tag, false);
    }
    String realmGet$summary = object.getSummary();
    if (realmGet$summary != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$summary, false);
    }

    RealmList<com.eldatia.lib.model2.StoreEntry> questionListList = object.getChildren();
    if (questionListList != null) {
      // The link list is opened on the row just created, which has no links yet, so items are only
      // appended.
      OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListIndex);
      for (com.eldatia.lib.model2.StoreEntry questionListItem : questionListList) {
        // Items already written in this operation reuse their cached row. Others are inserted
        // first, which also puts them in the cache.
        Long cacheItemIndexquestionList = cache.get(questionListItem);
        if (cacheItemIndexquestionList == null) {
          cacheItemIndexquestionList = QuestionRealmProxy.insert(realm, questionListItem, cache);
        }
        questionListOsList.addRow(cacheItemIndexquestionList);
      }
    }

    return rowIndex;
  }

  /**
   * Builds an unmanaged Store2 from a managed one, following questionList down to maxDepth. The
   * cache maps each source object to its copy and the smallest depth it was copied at, so shared
   * references resolve to one copy.
   */
  public static com.eldatia.lib.model2.Store2 createDetachedCopy(com.eldatia.lib.model2.Store2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A depth past the limit or a null source gives null. For example, with maxDepth 1, a call at
    // depth 2 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.eldatia.lib.model2.Store2 unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new com.eldatia.lib.model2.Store2();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at this depth or shallower already reaches at least as deep, so it is returned
      // as is; e.g. cached at depth 0 and met again at depth 1. Met shallower than before, the
      // copy is refilled so its list can go deeper.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.eldatia.lib.model2.Store2)cachedObject.object;
      }
      unmanagedObject = (com.eldatia.lib.model2.Store2) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    unmanagedObject.setParentId(realmObject.getParentId());
    unmanagedObject.setSequence(realmObject.getDepth());
    unmanagedObject.setTag(realmObject.getTag());
    unmanagedObject.setSummary(realmObject.getSummary());
    // At the depth limit the list is set to null rather than empty, so the copy carries no
    // children.
    if (currentDepth == maxDepth) {
      unmanagedObject.setChildren(null);
    } else {
      RealmList<com.eldatia.lib.model2.StoreEntry> managedquestionListList = realmObject.getChildren();
      RealmList<com.eldatia.lib.model2.StoreEntry> unmanagedquestionListList = new RealmList<com.eldatia.lib.model2.StoreEntry>();
      unmanagedObject.setChildren(unmanagedquestionListList);
      int nextDepth = currentDepth + 1;
      // The source list is read without a null check, so the source must return a non-null list
      // here.
      int size = managedquestionListList.size();
      for (int i = 0; i < size; i++) {
        // Children are copied at the next depth with the same cache, so the depth limit counts
        // from the root object.
        com.eldatia.lib.model2.StoreEntry item = QuestionRealmProxy.createDetachedCopy(managedquestionListList.get(i), nextDepth, maxDepth, cache);
        unmanagedquestionListList.add(item);
      }
    }
    return unmanagedObject;
  }

  @SuppressWarnings("cast")
  public static com.eldatia.lib.model2.Store2 createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    com.eldatia.lib.model2.Store2 obj = new com.eldatia.lib.model2.Store2();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null is consumed before throwing, so the reader is left past the value. id and
          // storeId are required columns.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          obj.setParentId((int)reader.nextInt());
        }
      } else if (name.equals("storeId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
        } else {
          obj.setSequence((int)reader.nextInt());
        }
      } else if (name.equals("visit_id")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.setTag((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.setTag((String) null);
        }
      } else if (name.equals("name")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.setSummary((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.setSummary((String) null);
        }
      } else if (name.equals("questionList")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setChildren((RealmList<com.eldatia.lib.model2.StoreEntry>) null);
        } else {
          // A fresh list is set first so the loop can append through getChildren. Each array
          // element must itself be a JSON object, which QuestionRealmProxy parses.
          obj.setChildren(new RealmList<com.eldatia.lib.model2.StoreEntry>());
          reader.beginArray();
          while (reader.hasNext()) {
            com.eldatia.lib.model2.StoreEntry item = QuestionRealmProxy.createUsingJsonStream(realm, reader);
            obj.getChildren().add(item);
          }
          reader.endArray();
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // Copying into the realm happens only after the whole object has been read.
    return realm.copyToRealm(obj);
  }

  /**
   * Creates a new managed row from an unmanaged Store2 through OsObjectBuilder and returns its
   * proxy. The proxy is cached before the list is filled, so later lookups of newObject within the
   * same operation find this copy instead of copying again.
   */
  public static com.eldatia.lib.model2.Store2 copy(Realm realm, FormColumnInfo columnInfo, com.eldatia.lib.model2.Store2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.eldatia.lib.model2.Store2) cachedRealmObject;
    }

    Table table = realm.getTable(com.eldatia.lib.model2.Store2.class);
    // Scalar fields are gathered in the builder and written by a single createNewObject call. The
    // link list is filled afterwards through the proxy, because the builder is not given it.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.addInteger(columnInfo.idIndex, newObject.getParentId());
    builder.addInteger(columnInfo.storeIdIndex, newObject.getDepth());
    builder.addString(columnInfo.visitIdIndex, newObject.getTag());
    builder.addString(columnInfo.nameIndex, newObject.getSummary());

    RealmList<com.eldatia.lib.model2.StoreEntry> questionListRealmList;
    FormRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);

    RealmList<com.eldatia.lib.model2.StoreEntry> questionListList = newObject.getChildren();
    if (questionListList != null) {
      questionListRealmList = realmObjectCopy.getChildren();
      // Empties the new row's list, then appends the source items in source order.
      questionListRealmList.clear();
      for (int i = 0; i < questionListList.size(); i++) {
        com.eldatia.lib.model2.StoreEntry questionListItem = questionListList.get(i);
        // Cache values are managed proxies keyed by source objects, so an item already copied is
        // linked again rather than copied twice.
        com.eldatia.lib.model2.StoreEntry cachequestionList = (com.eldatia.lib.model2.StoreEntry) cache.get(questionListItem);
        if (cachequestionList != null) {
          questionListRealmList.add(cachequestionList);
        } else {
          questionListRealmList.add(QuestionRealmProxy.copyOrUpdate(realm, (QuestionRealmProxy.QuestionColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.StoreEntry.class), questionListItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  @SuppressWarnings("cast")
  public static com.eldatia.lib.model2.Store2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    // When the JSON supplies questionList, that field is excluded from construction-time
    // assignment. setChildren then ignores it during construction, and the list is filled below
    // instead.
    if (json.has("questionList")) {
      excludeFields.add("questionList");
    }
    // The true argument asks for default values to be accepted while the object is built.
    com.eldatia.lib.model2.Store2 obj = realm.createObjectInternal(com.eldatia.lib.model2.Store2.class, true, excludeFields);
    if (json.has("id")) {
      if (json.isNull("id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
      } else {
        obj.setParentId((int) json.getInt("id"));
      }
    }
    if (json.has("storeId")) {
      if (json.isNull("storeId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
      } else {
        obj.setSequence((int) json.getInt("storeId"));
      }
    }
    if (json.has("visit_id")) {
      if (json.isNull("visit_id")) {
        obj.setTag((String) null);
      } else {
        obj.setTag((String) json.getString("visit_id"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.setSummary((String) null);
      } else {
        obj.setSummary((String) json.getString("name"));
      }
    }
    if (json.has("questionList")) {
      if (json.isNull("questionList")) {
        obj.setChildren((RealmList<com.eldatia.lib.model2.StoreEntry>) null);
      } else {
        // Existing entries are cleared. Each array element is created or updated through
        // QuestionRealmProxy and appended in array order. An element that is not an object makes
        // getJSONObject throw JSONException.
        obj.getChildren().clear();
        JSONArray array = json.getJSONArray("questionList");
        for (int i = 0; i < array.length(); i++) {
          com.eldatia.lib.model2.StoreEntry item = QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.getChildren().add(item);
        }
      }
    }
    return obj;
  }

  public static FormColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FormColumnInfo(schemaInfo);
  }

  /**
   * Points the thread-local context at this realm, row and column info, with no excluded fields,
   * then constructs the proxy, which takes its state from that context. The context is cleared
   * afterwards so later constructions on this thread do not pick it up.
   */
  private static FormRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are not accepted for the new proxy
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Store2.class), false, Collections.<String>emptyList());
    FormRealmProxy obj = new FormRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Does what insert does for each object from the iterator, sharing one table lookup and one
   * column info. Objects already in the cache are skipped.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.eldatia.lib.model2.Store2.class);
    long tableNativePtr = table.getNativePtr();
    FormColumnInfo columnInfo = (FormColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Store2.class);
    OsList questionListOsList;
    Long cacheItemIndexquestionList;
    com.eldatia.lib.model2.Store2 object = null;
    while (objects.hasNext()) {
      object = (com.eldatia.lib.model2.Store2) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // A managed object from a realm at this path is recorded with its existing row index, so
        // list items that reference it later link to that row.
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getParentId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, object.getDepth(), false);

      String realmGet$tag = object.getTag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$tag, false);
      }

      String realmGet$summary = object.getSummary();
      if (realmGet$summary != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$summary, false);
      }

      RealmList<com.eldatia.lib.model2.StoreEntry> questionListList = object.getChildren();
      if (questionListList != null) {
        questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListIndex);
        for (com.eldatia.lib.model2.StoreEntry questionListItem : questionListList) {
          cacheItemIndexquestionList = cache.get(questionListItem);
          if (cacheItemIndexquestionList == null) {
            cacheItemIndexquestionList = QuestionRealmProxy.insert(realm, questionListItem, cache);
          }
          questionListOsList.addRow(cacheItemIndexquestionList);
        }
      }
    }
  }

  /**
   * Like insert, except that null strings are written as explicit nulls and the link list is
   * reconciled rather than only appended. A new row is created on every call; no existing row is
   * looked up.
   */
  public static long insertOrUpdate(Realm realm, com.eldatia.lib.model2.Store2 object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(com.eldatia.lib.model2.Store2.class);
    long tableNativePtr = table.getNativePtr();
    FormColumnInfo columnInfo = (FormColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Store2.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getParentId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, object.getDepth(), false);
    String realmGet$tag = object.getTag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$tag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
    }
    String realmGet$summary = object.getSummary();
    if (realmGet$summary != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$summary, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }

    OsList questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListIndex);
    RealmList<com.eldatia.lib.model2.StoreEntry> questionListList = object.getChildren();
    // The row was just created, so its list is empty, and sizes match only when the source list is
    // empty too. For example, three children compare 3 against 0, so the else branch appends all
    // three.
    if (questionListList != null && questionListList.size() == questionListOsList.size()) {
      int objects = questionListList.size();
      for (int i = 0; i < objects; i++) {
        com.eldatia.lib.model2.StoreEntry questionListItem = questionListList.get(i);
        Long cacheItemIndexquestionList = cache.get(questionListItem);
        if (cacheItemIndexquestionList == null) {
          cacheItemIndexquestionList = QuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
        }
        questionListOsList.setRow(i, cacheItemIndexquestionList);
      }
    } else {
      // A null source list leaves the row's list empty after this.
      questionListOsList.removeAll();
      if (questionListList != null) {
        for (com.eldatia.lib.model2.StoreEntry questionListItem : questionListList) {
          Long cacheItemIndexquestionList = cache.get(questionListItem);
          if (cacheItemIndexquestionList == null) {
            cacheItemIndexquestionList = QuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
          }
          questionListOsList.addRow(cacheItemIndexquestionList);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Entry point for copying a Store2 into the realm. An object managed on another thread is
   * rejected; one managed by a realm at the same path is returned unchanged; one already copied in
   * this operation is returned from the cache. Anything else goes to copy.
   */
  public static com.eldatia.lib.model2.Store2 copyOrUpdate(Realm realm, FormColumnInfo columnInfo, com.eldatia.lib.model2.Store2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // Thread ids are compared before paths, so an object from the same file opened on another
      // thread still throws.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.eldatia.lib.model2.Store2) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * List form of insertOrUpdate, with the same skip rules as insertList. The list variables are
   * reused across iterations.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.eldatia.lib.model2.Store2.class);
    long tableNativePtr = table.getNativePtr();
    FormColumnInfo columnInfo = (FormColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Store2.class);
    OsList questionListOsList;
    Long cacheItemIndexquestionList;
    com.eldatia.lib.model2.Store2 object = null;
    while (objects.hasNext()) {
      object = (com.eldatia.lib.model2.Store2) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getParentId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, object.getDepth(), false);
      String realmGet$tag = object.getTag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$tag, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
      }
      String realmGet$summary = object.getSummary();
      if (realmGet$summary != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$summary, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
      }

      questionListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionListIndex);
      RealmList<com.eldatia.lib.model2.StoreEntry> questionListList = object.getChildren();
      // As in insertOrUpdate, a freshly created row has an empty list, so a non-empty source list
      // always takes the rebuild branch.
      if (questionListList != null && questionListList.size() == questionListOsList.size()) {
        int objectNum = questionListList.size();
        for (int i = 0; i < objectNum; i++) {
          com.eldatia.lib.model2.StoreEntry questionListItem = questionListList.get(i);
          cacheItemIndexquestionList = cache.get(questionListItem);
          if (cacheItemIndexquestionList == null) {
            cacheItemIndexquestionList = QuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
          }
          questionListOsList.setRow(i, cacheItemIndexquestionList);
        }
      } else {
        questionListOsList.removeAll();
        if (questionListList != null) {
          for (com.eldatia.lib.model2.StoreEntry questionListItem : questionListList) {
            cacheItemIndexquestionList = cache.get(questionListItem);
            if (cacheItemIndexquestionList == null) {
              cacheItemIndexquestionList = QuestionRealmProxy.insertOrUpdate(realm, questionListItem, cache);
            }
            questionListOsList.addRow(cacheItemIndexquestionList);
          }
        }
      }
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares five persisted properties and no computed ones. Form must match the name
    // FormColumnInfo looks up in the schema.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Form", 5, 0);
    // The flags after the type are primary key, indexed and required. So id and storeId are
    // required integers with no primary key, and the two strings below may hold null.
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("storeId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    // questionList links to the class named Question, which is how the StoreEntry items are
    // stored.
    builder.addPersistedLinkProperty("questionList", RealmFieldType.LIST, "Question");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return SCHEMA_INFO;
  }

  @Override
  public int getParentId() {
    // Checks the realm before reading, then narrows the stored long to int.
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  @Override
  public void setParentId(int value) {
    // While under construction, a value is written only if defaults are accepted, and then with
    // the default flag set. Otherwise the call is ignored, as for proxies made by
    // newProxyInstance.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo.idIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
  }

  @Override
  public int getDepth() {
    proxyState.getRealm$realm().checkIfValid();
    // getDepth and setSequence both use the storeId column.
    return (int) proxyState.getRow$realm().getLong(columnInfo.storeIdIndex);
  }

  @Override
  public void setSequence(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo.storeIdIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.storeIdIndex, value);
  }

  @Override
  public String getTag() {
    proxyState.getRealm$realm().checkIfValid();
    // Returns null when visit_id holds null.
    return proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
  }

  @Override
  public void setTag(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      // visit_id is nullable, so null is written with setNull; other values go through setString.
      // The same split is used after construction below.
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.visitIdIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.visitIdIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.visitIdIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.visitIdIndex, value);
    }
  }

  @Override
  public String getSummary() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  @Override
  public void setSummary(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.nameIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.nameIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }
  }

  @Override
  public RealmList<com.eldatia.lib.model2.StoreEntry> getChildren() {
    proxyState.getRealm$realm().checkIfValid();
    // Builds the RealmList over the row's link list on the first call and keeps it in
    // questionList. The list reflects the row, so later changes show through the same instance.
    if (questionList != null) {
      return questionList;
    }
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionListIndex);
    questionList = new RealmList<com.eldatia.lib.model2.StoreEntry>(com.eldatia.lib.model2.StoreEntry.class, osList, proxyState.getRealm$realm());
    return questionList;
  }

  @Override
  public void setChildren(RealmList<com.eldatia.lib.model2.StoreEntry> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("questionList")) {
        return;
      }
      // Builds a new list so the caller's list is left unchanged. Null and managed items are kept
      // as they are; unmanaged ones are replaced by their managed copies.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<com.eldatia.lib.model2.StoreEntry> original = value;
        value = new RealmList<com.eldatia.lib.model2.StoreEntry>();
        for (com.eldatia.lib.model2.StoreEntry item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionListIndex);
    // Equal sizes overwrite links in place by position; otherwise the list is emptied and rebuilt.
    // For example, a row with 2 links given 2 items gets two setRow calls, and given 3 items gets
    // removeAll and then three addRow calls.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      // Null clears the list and stops there.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    this.columnInfo = (FormColumnInfo) objectContext.getColumnInfo();
    this.proxyState = new ProxyState<com.eldatia.lib.model2.Store2>(this);
    proxyState.setRealm$realm(objectContext.getRealm());
    proxyState.setRow$realm(objectContext.getRow());
    proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String toString() {
    // Returns a fixed marker when the object is not valid. Otherwise each column is listed under
    // its schema name, with the link list shown only by its size; e.g. three items give
    // RealmList<Question>[3].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Form = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getParentId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{storeId:");
    stringBuilder.append(getDepth());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{visit_id:");
    stringBuilder.append(getTag() != null ? getTag() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(getSummary() != null ? getSummary() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{questionList:");
    stringBuilder.append("RealmList<Question>[").append(getChildren().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the realm path, table name and row index, the same three values equals compares, so
    // equal proxies hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits. For index 5 the high half is 0, so the term adds 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal when they point at the same row index in the same table of a realm at
    // the same path. Field values are not compared, and only exact FormRealmProxy instances can
    // match.
    if (this == o) return true;
    if (o == null || FormRealmProxy.class != o.getClass()) return false;

    FormRealmProxy aForm = (FormRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aForm.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aForm.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aForm.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
