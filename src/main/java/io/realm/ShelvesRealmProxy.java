/*
 * Binds the Shelves table to Measurement2 objects: a proxy subclass reads and writes its five
 * columns straight through a database row, and static helpers move data in and out.
 * ShelvesColumnInfo resolves each column's index from the schema once, and every accessor and
 * insert path then addresses columns through those indexes. A proxy takes its realm, row and
 * column info from the thread-local BaseRealm.objectContext in realm$injectObjectContext, so
 * newProxyInstance fills that context before construction. Data enters from JSON objects, JSON
 * streams, copyOrUpdate/copy or the bulk insert paths, and leaves as unmanaged objects via
 * createDetachedCopy.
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
 * Managed subclass of Measurement2: its getters and setters read and write the bound row rather
 * than Java fields, so a value read reflects the row's current content.
 */
@SuppressWarnings("all")
public class ShelvesRealmProxy extends com.eldatia.lib.model2.Measurement2
    implements RealmObjectProxy, ShelvesModelInterface {

    /**
     * Caches the column index of each Shelves property for one schema; all row reads and writes in
     * this class find their columns through these fields.
     */
    static final class ShelvesColumnInfo extends ColumnInfo {
        /**
         * Indexes are resolved from the schema at runtime and can differ between schemas, so they
         * are never fixed numbers.
         */
        long sceneIdIndex;
        long photoIdIndex;
        long shelfNumberIndex;
        long aIndex;
        long bIndex;
        /**
         * Highest column index reported by the object schema; copy hands it to OsObjectBuilder
         * when building a new row.
         */
        long maxColumnIndexValue;

        ShelvesColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the five columns registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Shelves");
            // Each call maps a field name to a column name, identical here, and returns that
            // column's index; the names must match those in createExpectedObjectSchemaInfo.
            this.sceneIdIndex = addColumnDetails("scene_id", "scene_id", objectSchemaInfo);
            this.photoIdIndex = addColumnDetails("photo_id", "photo_id", objectSchemaInfo);
            this.shelfNumberIndex = addColumnDetails("shelf_number", "shelf_number", objectSchemaInfo);
            this.aIndex = addColumnDetails("a", "a", objectSchemaInfo);
            this.bIndex = addColumnDetails("b", "b", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the mutable flag goes to ColumnInfo unchanged,
         * then the indexes are copied field by field.
         */
        ShelvesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShelvesColumnInfo(this, mutable);
        }

        /**
         * Copies all six index fields; a column added to this class must also be copied here, or
         * copies keep the Java default of 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShelvesColumnInfo src = (ShelvesColumnInfo) rawSrc;
            final ShelvesColumnInfo dst = (ShelvesColumnInfo) rawDst;
            dst.sceneIdIndex = src.sceneIdIndex;
            dst.photoIdIndex = src.photoIdIndex;
            dst.shelfNumberIndex = src.shelfNumberIndex;
            dst.aIndex = src.aIndex;
            dst.bIndex = src.bIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy is only usable after that call.
     */
    private ShelvesColumnInfo columnInfo;
    private ProxyState<com.eldatia.lib.model2.Measurement2> proxyState;

    /**
     * proxyState is read here, so realm$injectObjectContext must already have run for this
     * instance; finishing construction moves the setters off the default-value branch onto normal
     * row writes.
     */
    ShelvesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs once per instance: a second call keeps the existing realm and row.
        if (proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance set on this thread just before constructing the
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ShelvesColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.eldatia.lib.model2.Measurement2>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable before reading the string from the bound row.
     */
    @SuppressWarnings("cast")
    public String getSceneId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sceneIdIndex);
    }

    /**
     * Two paths: during construction the value is a field default, written through the table with
     * the trailing true marking it as a default; afterwards it is a normal row write after the
     * realm is validated.
     */
    public void setSceneId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and
            // a Row accessor was not yet instantiated.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Defaults are dropped when the context was built with acceptDefaultValue false,
                // as newProxyInstance does, so field initialisers cannot overwrite values already
                // in the row.
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // Null is stored as a column null, which scene_id permits because the schema declares
            // it not required.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.sceneIdIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.sceneIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Validation comes after the construction branch, so default writes skip it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sceneIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sceneIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPhotoId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoIdIndex);
    }

    /**
     * Same two-path scheme as setSceneId, applied to photo_id.
     */
    public void setPhotoId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and
            // a Row accessor was not yet instantiated.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.photoIdIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.photoIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photoIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.photoIdIndex, value);
    }

    /**
     * The column holds a long that is narrowed to int; for example, a stored 4294967301 reads back
     * as 5 because only the low 32 bits survive.
     */
    public int getShelfNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shelfNumberIndex);
    }

    /**
     * The int is widened to long for storage; there is no null branch because shelf_number is
     * required.
     */
    public void setShelfNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and
            // a Row accessor was not yet instantiated.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.shelfNumberIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shelfNumberIndex, (long) value);
    }

    public double getA() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.aIndex);
    }

    /**
     * Same scheme as setShelfNumber for the required double column a.
     */
    public void setA(double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and
            // a Row accessor was not yet instantiated.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.aIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.aIndex, (double) value);
    }

    public double getB() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.bIndex);
    }

    /**
     * Mirrors setA for column b.
     */
    public void setB(double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and
            // a Row accessor was not yet instantiated.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.bIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.bIndex, (double) value);
    }

    /**
     * Reads every value through the getters, so the text reflects the current row, e.g. Shelves =
     * proxy[{scene_id:s1},{photo_id:null},{shelf_number:3},{a:1.5},{b:0.0}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns fixed text for a deleted row or closed realm instead of reading from it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Shelves = proxy[");
        stringBuilder.append("{scene_id:");
        stringBuilder.append(getSceneId() != null ? getSceneId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo_id:");
        stringBuilder.append(getPhotoId() != null ? getPhotoId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shelf_number:");
        stringBuilder.append(getShelfNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{a:");
        stringBuilder.append(getA());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{b:");
        stringBuilder.append(getB());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not values: realm path, table name and row index, the same triple
     * equals compares, so separately created proxies of one row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: index 5 gives 5, while 4294967297 gives 0 because
        // its high and low halves are both 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another ShelvesRealmProxy with the same realm path, table name and row index;
     * field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class, so a plain Measurement2 holding the same values is never equal
        // to a proxy.
        if (ShelvesRealmProxy.class != o.getClass()) return false;

        ShelvesRealmProxy aShelves = (ShelvesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShelves.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShelves.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aShelves.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Built once at class load and shared; the schema expects exactly these five properties.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Five persisted properties and no computed ones, matching ShelvesColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Shelves", 5, 0);
        // The final flag marks a property required; false here lets scene_id and photo_id hold
        // null.
        builder.addPersistedProperty("scene_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("photo_id", RealmFieldType.STRING, false, false, false);
        // Required numeric columns, which is why the JSON readers reject null for them.
        builder.addPersistedProperty("shelf_number", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("a", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("b", RealmFieldType.DOUBLE, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema; the result is the columnInfo that
     * copyOrUpdate and copy take.
     */
    public static ShelvesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShelvesColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy without accepting defaults and with no excluded fields.
     */
    private static ShelvesRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be filled before the constructor runs so that realm$injectObjectContext
        // can read it.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement2.class), false, Collections.emptyList());
        ShelvesRealmProxy obj = new ShelvesRealmProxy();
        // Cleared right away so that a later construction on this thread does not pick up this
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * Creates a managed row first, then applies only the keys present in json: absent keys keep
     * their creation values, and present nulls clear the string columns or throw for the numeric
     * ones.
     */
    @SuppressWarnings("cast")
    public static com.eldatia.lib.model2.Measurement2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument lets field defaults be written while the object is being built.
        com.eldatia.lib.model2.Measurement2 obj = realm.createObjectInternal(com.eldatia.lib.model2.Measurement2.class, true, Collections.emptyList());
        if (json.has("scene_id")) {
            if (json.isNull("scene_id")) {
                ((ShelvesModelInterface) obj).setSceneId(null);
            } else {
                ((ShelvesModelInterface) obj).setSceneId((String) json.getString("scene_id"));
            }
        }
        if (json.has("photo_id")) {
            if (json.isNull("photo_id")) {
                ((ShelvesModelInterface) obj).setPhotoId(null);
            } else {
                ((ShelvesModelInterface) obj).setPhotoId((String) json.getString("photo_id"));
            }
        }
        // Null throws here because shelf_number is required; by then the row exists and any string
        // keys above have already been applied.
        if (json.has("shelf_number")) {
            if (json.isNull("shelf_number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shelf_number' to null.");
            } else {
                ((ShelvesModelInterface) obj).setShelfNumber((int) json.getInt("shelf_number"));
            }
        }
        if (json.has("a")) {
            if (json.isNull("a")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'a' to null.");
            } else {
                ((ShelvesModelInterface) obj).setA((double) json.getDouble("a"));
            }
        }
        if (json.has("b")) {
            if (json.isNull("b")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'b' to null.");
            } else {
                ((ShelvesModelInterface) obj).setB((double) json.getDouble("b"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged Measurement2 from one JSON object and then copies it into the realm, so
     * nothing is written until the whole object has parsed.
     */
    @SuppressWarnings("cast")
    public static com.eldatia.lib.model2.Measurement2 createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain object, not a proxy, so the setters below only fill Java fields.
        com.eldatia.lib.model2.Measurement2 obj = new com.eldatia.lib.model2.Measurement2();
        reader.beginObject();
        // Keys may arrive in any order; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("scene_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed so the reader moves on to the next name.
                    reader.skipValue();
                    ((ShelvesModelInterface) obj).setSceneId(null);
                } else {
                    ((ShelvesModelInterface) obj).setSceneId((String) reader.nextString());
                }
            } else if (name.equals("photo_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ShelvesModelInterface) obj).setPhotoId(null);
                } else {
                    ((ShelvesModelInterface) obj).setPhotoId((String) reader.nextString());
                }
            } else if (name.equals("shelf_number")) {
                // Null throws after its token is consumed; the unmanaged object is discarded and
                // the realm stays untouched because copyToRealm is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shelf_number' to null.");
                } else {
                    ((ShelvesModelInterface) obj).setShelfNumber((int) reader.nextInt());
                }
            } else if (name.equals("a")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'a' to null.");
                } else {
                    ((ShelvesModelInterface) obj).setA((double) reader.nextDouble());
                }
            } else if (name.equals("b")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'b' to null.");
                } else {
                    ((ShelvesModelInterface) obj).setB((double) reader.nextDouble());
                }
            } else {
                // Unknown keys are skipped together with their values, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled object into a managed one and returns it.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when a realm at this path already manages it; otherwise reuses
     * a copy made earlier in this operation or makes a new one.
     */
    public static com.eldatia.lib.model2.Measurement2 copyOrUpdate(Realm realm, ShelvesColumnInfo columnInfo, com.eldatia.lib.model2.Measurement2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads, so this throws before any row is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives here, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made during the current operation, so an object
        // reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Measurement2) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all five values into a new row through one builder and returns a proxy bound to that
     * row.
     */
    public static com.eldatia.lib.model2.Measurement2 copy(Realm realm, ShelvesColumnInfo columnInfo, com.eldatia.lib.model2.Measurement2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Measurement2) cachedRealmObject;
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Measurement2.class);
        // Values are collected on the builder; the row itself is only created by createNewObject
        // below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.sceneIdIndex, ((ShelvesModelInterface) newObject).getSceneId());
        builder.addString(columnInfo.photoIdIndex, ((ShelvesModelInterface) newObject).getPhotoId());
        builder.addInteger(columnInfo.shelfNumberIndex, Integer.valueOf(((ShelvesModelInterface) newObject).getShelfNumber()));
        builder.addDouble(columnInfo.aIndex, ((ShelvesModelInterface) newObject).getA());
        builder.addDouble(columnInfo.bIndex, ((ShelvesModelInterface) newObject).getB());
        ShelvesRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded so that later references to the same source object in this operation return
        // this copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns the row index of a new row holding the object's values, or the existing index when
     * this realm already manages the object; no proxy is created.
     */
    public static long insert(Realm realm, com.eldatia.lib.model2.Measurement2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Measurement2.class);
        long tableNativePtr = table.getNativePtr();
        ShelvesColumnInfo columnInfo = (ShelvesColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement2.class);
        // A new row is created on this path; the schema declares no primary key to match an
        // existing row against.
        long rowIndex = OsObject.createRow(table);
        // Recorded in cache so that callers can map the source object to its row index.
        cache.put(object, rowIndex);
        String realmGet$sceneId = ((ShelvesModelInterface) object).getSceneId();
        // A null string is skipped, leaving the column as the new row was created.
        if (realmGet$sceneId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$sceneId, false);
        }
        String realmGet$photoId = ((ShelvesModelInterface) object).getPhotoId();
        if (realmGet$photoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$photoId, false);
        }
        // The trailing false marks these as normal writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.shelfNumberIndex, rowIndex, ((ShelvesModelInterface) object).getShelfNumber(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.aIndex, rowIndex, ((ShelvesModelInterface) object).getA(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.bIndex, rowIndex, ((ShelvesModelInterface) object).getB(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for all
     * objects, and an empty iterator writes nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Measurement2.class);
        long tableNativePtr = table.getNativePtr();
        ShelvesColumnInfo columnInfo = (ShelvesColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement2.class);
        com.eldatia.lib.model2.Measurement2 object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Measurement2) objects.next();
            // Objects already in cache, from earlier in this call or from the caller, are skipped,
            // so a repeated object gets only one row.
            if(!cache.containsKey(object)) {
                // Objects this realm already manages are only recorded with their current index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here each object follows the same steps as the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$sceneId = ((ShelvesModelInterface) object).getSceneId();
                if (realmGet$sceneId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$sceneId, false);
                }
                String realmGet$photoId = ((ShelvesModelInterface) object).getPhotoId();
                if (realmGet$photoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$photoId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.shelfNumberIndex, rowIndex, ((ShelvesModelInterface) object).getShelfNumber(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.aIndex, rowIndex, ((ShelvesModelInterface) object).getA(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.bIndex, rowIndex, ((ShelvesModelInterface) object).getB(), false);
            }
        }
    }

    /**
     * Like insert, except that null strings are written as explicit nulls instead of being
     * skipped; a new row is still created rather than an existing one updated.
     */
    public static long insertOrUpdate(Realm realm, com.eldatia.lib.model2.Measurement2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Measurement2.class);
        long tableNativePtr = table.getNativePtr();
        ShelvesColumnInfo columnInfo = (ShelvesColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$sceneId = ((ShelvesModelInterface) object).getSceneId();
        if (realmGet$sceneId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$sceneId, false);
        } else {
            // An explicit null, so the column ends up null however the new row was initialised.
            Table.nativeSetNull(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, false);
        }
        String realmGet$photoId = ((ShelvesModelInterface) object).getPhotoId();
        if (realmGet$photoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$photoId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.shelfNumberIndex, rowIndex, ((ShelvesModelInterface) object).getShelfNumber(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.aIndex, rowIndex, ((ShelvesModelInterface) object).getA(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.bIndex, rowIndex, ((ShelvesModelInterface) object).getB(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same caching and skipping rules as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Measurement2.class);
        long tableNativePtr = table.getNativePtr();
        ShelvesColumnInfo columnInfo = (ShelvesColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement2.class);
        com.eldatia.lib.model2.Measurement2 object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Measurement2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$sceneId = ((ShelvesModelInterface) object).getSceneId();
                if (realmGet$sceneId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$sceneId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, false);
                }
                String realmGet$photoId = ((ShelvesModelInterface) object).getPhotoId();
                if (realmGet$photoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$photoId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.shelfNumberIndex, rowIndex, ((ShelvesModelInterface) object).getShelfNumber(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.aIndex, rowIndex, ((ShelvesModelInterface) object).getA(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.bIndex, rowIndex, ((ShelvesModelInterface) object).getB(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, stopping past maxDepth; the cache keeps one
     * copy per source along with the shallowest depth at which it was reached.
     */
    public static com.eldatia.lib.model2.Measurement2 createDetachedCopy(com.eldatia.lib.model2.Measurement2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, for example, the top object at depth 0 is copied but anything at depth
        // 1 returns null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatia.lib.model2.Measurement2 unmanagedObject;
        // On the first visit the copy is created and cached before it is filled, so a cycle
        // leading back to this object finds it.
        if (cachedObject == null) {
            unmanagedObject = new com.eldatia.lib.model2.Measurement2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, e.g. cached at 1 and now at 2: the
                // existing copy already holds as much, so it is returned as is.
                return (com.eldatia.lib.model2.Measurement2)cachedObject.object;
            }
            unmanagedObject = (com.eldatia.lib.model2.Measurement2)cachedObject.object;
            // Reached shallower than before, e.g. cached at 2 and now at 1: the same copy is
            // refilled and its recorded depth lowered.
            cachedObject.minDepth = currentDepth;
        }
        // Each value is read through the managed getters, so the copy holds the row's values at
        // this moment.
        unmanagedObject.setSceneId(((ShelvesModelInterface) realmObject).getSceneId());
        unmanagedObject.setPhotoId(((ShelvesModelInterface) realmObject).getPhotoId());
        unmanagedObject.setShelfNumber(((ShelvesModelInterface) realmObject).getShelfNumber());
        unmanagedObject.setA(((ShelvesModelInterface) realmObject).getA());
        unmanagedObject.setB(((ShelvesModelInterface) realmObject).getB());
        return unmanagedObject;
    }

}
