/*
 * Maps the Session2 model onto rows of a Realm table named "Tracking" with eleven columns, so a
 * managed Session2 reads and writes its fields directly on the stored row. TrackingColumnInfo
 * resolves each column's index once from the schema. Every accessor uses those indexes through the
 * ProxyState that realm$injectObjectContext fills from the shared object context, which
 * newProxyInstance sets just before constructing a proxy. Static helpers bring data in from a
 * JSONObject or a JsonReader, from another object via copy and copyOrUpdate with an object
 * builder, or column by column through native table setters in insert and insertOrUpdate.
 * createDetachedCopy moves data back out into a plain Session2, and equals and hashCode identify a
 * proxy by realm path, table name and row index rather than by field values.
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

public class TrackingProxy extends com.eldatia.lib.model2.Session2
    implements RealmObjectProxy, MetricAccessors {

    /**
     * Holds the column index of each "Tracking" column so accessors and writers never look columns
     * up by name; one constructor resolves the indexes from a live schema, the other duplicates an
     * existing instance.
     */
    static final class TrackingColumnInfo extends ColumnInfo {
        /**
         * Index of the "id_" column, read and written by getStart and setStart.
         */
        long idIndex;
        /**
         * Index of the nullable string column "name_id", used by getDescription and
         * setDescription.
         */
        long nameIdIndex;
        /**
         * Index of "delta_time", used by getDuration and setDuration.
         */
        long deltaTimeIndex;
        /**
         * Index of "is_sent", an integer column exposed as an int by getCount and setCount.
         */
        long isSentIndex;
        /**
         * Index of the nullable string column "visit_id", used by getAmount and setAmount.
         */
        long visitIdIndex;
        /**
         * Index of the nullable string column "photo_id", used by getLabel and setLabel.
         */
        long photoIdIndex;
        /**
         * Index of "count", used by getMinimum and setMinimum.
         */
        long countIndex;
        /**
         * Index of the float column "max_cpu", used by getRatio and setRatio.
         */
        long maxCpuIndex;
        /**
         * Index of the float column "avg_cpu", used by getScale and setScale.
         */
        long avgCpuIndex;
        /**
         * Index of "max_mem", used by getMaximum and setMaximum.
         */
        long maxMemIndex;
        /**
         * Index of "avg_mem", used by getOffset and setOffset.
         */
        long avgMemIndex;
        // highest column index of the "Tracking" schema
        long workInfoKey;

        /**
         * The super call copies the base state with the requested mutability, then copy(src, this)
         * fills in the eleven indexes and workInfoKey; src must be a TrackingColumnInfo or the
         * cast in copy throws ClassCastException.
         */
        TrackingColumnInfo(final ColumnInfo src, final boolean mutable) {
            super(src, mutable);
            this.copy(src, (TrackingColumnInfo) this);
        }

        /**
         * super(11) sizes the base for the eleven columns registered below. Each addColumnDetails
         * call receives the same column name twice, and the index it returns is stored in the
         * matching field. The "Tracking" class must be present in the given schema for these
         * lookups to succeed.
         */
        TrackingColumnInfo(final OsSchemaInfo schemaInfo) {
            super(11);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Tracking");
            this.idIndex = this.addColumnDetails("id_", "id_", objectSchemaInfo);
            this.nameIdIndex = this.addColumnDetails("name_id", "name_id", objectSchemaInfo);
            this.deltaTimeIndex = this.addColumnDetails("delta_time", "delta_time", objectSchemaInfo);
            this.isSentIndex = this.addColumnDetails("is_sent", "is_sent", objectSchemaInfo);
            this.visitIdIndex = this.addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
            this.photoIdIndex = this.addColumnDetails("photo_id", "photo_id", objectSchemaInfo);
            this.countIndex = this.addColumnDetails("count", "count", objectSchemaInfo);
            this.maxCpuIndex = this.addColumnDetails("max_cpu", "max_cpu", objectSchemaInfo);
            this.avgCpuIndex = this.addColumnDetails("avg_cpu", "avg_cpu", objectSchemaInfo);
            this.maxMemIndex = this.addColumnDetails("max_mem", "max_mem", objectSchemaInfo);
            this.avgMemIndex = this.addColumnDetails("avg_mem", "avg_mem", objectSchemaInfo);
            // Read only after every column is registered; copy later passes this value to
            // OsObjectBuilder as the column bound for a new object.
            this.workInfoKey = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final ColumnInfo copy(final boolean mutable) {
            return new TrackingColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final TrackingColumnInfo src = (TrackingColumnInfo) rawSrc;
            final TrackingColumnInfo dst = (TrackingColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIdIndex = src.nameIdIndex;
            dst.deltaTimeIndex = src.deltaTimeIndex;
            dst.isSentIndex = src.isSentIndex;
            dst.visitIdIndex = src.visitIdIndex;
            dst.photoIdIndex = src.photoIdIndex;
            dst.countIndex = src.countIndex;
            dst.maxCpuIndex = src.maxCpuIndex;
            dst.avgCpuIndex = src.avgCpuIndex;
            dst.maxMemIndex = src.maxMemIndex;
            dst.avgMemIndex = src.avgMemIndex;
            dst.workInfoKey = src.workInfoKey;
        }
    }

    /**
     * Built once during class initialization, so every call to getSchemaInfo returns this same
     * instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchema();

    /**
     * Assigned only in realm$injectObjectContext and null until that runs; every accessor depends
     * on it.
     */
    private TrackingColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction state and the default-value flag that each
     * accessor consults before touching data.
     */
    private ProxyState<com.eldatia.lib.model2.Session2> proxyState;

    @Override
    public long getStart() {
        // checkIfValid runs before the row is read, so a read on a realm that is no longer usable
        // fails instead of touching the row; the "id_" column is then returned as a long.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    @Override
    public void setStart(long value) {
        // There are two paths. While the proxy is still under construction (the Session2
        // constructor runs before this class's constructor body), the write is dropped unless the
        // context accepts default values; when accepted, it goes to the table with the final true
        // marking it as a default value. After construction the realm is validated and the row is
        // written directly. Every other setter in this class follows the same pattern.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.idIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value);
        }
    }

    @Override
    public String getDescription() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null, since "name_id" is declared nullable.
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameIdIndex);
    }

    @Override
    public void setDescription(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            // A null value is stored as a column null rather than as a string, under both the
            // construction path and the normal path.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.nameIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.nameIdIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.nameIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.nameIdIndex, value);
            }
        }
    }

    @Override
    public long getDuration() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Reads "delta_time" after the same validity check as the other getters.
        return this.proxyState.getRow$realm().getLong(this.columnInfo.deltaTimeIndex);
    }

    @Override
    public void setDuration(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.deltaTimeIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.deltaTimeIndex, value);
        }
    }

    @Override
    public int getCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; the cast keeps only the low 32 bits, so a stored 4294967297
        // (2^32 + 1) is returned as 1.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.isSentIndex);
    }

    @Override
    public void setCount(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            // The int is widened to long without loss before it is written to "is_sent".
            row.getTable().setLong(this.columnInfo.isSentIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.isSentIndex, value);
        }
    }

    @Override
    public String getAmount() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.visitIdIndex);
    }

    @Override
    public void setAmount(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            // Same null handling as setDescription, applied to the "visit_id" column.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.visitIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.visitIdIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.visitIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.visitIdIndex, value);
            }
        }
    }

    @Override
    public String getLabel() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.photoIdIndex);
    }

    @Override
    public void setLabel(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            // Same null handling as setDescription, applied to the "photo_id" column.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.photoIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.photoIdIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.photoIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.photoIdIndex, value);
            }
        }
    }

    @Override
    public long getMinimum() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.countIndex);
    }

    @Override
    public void setMinimum(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.countIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.countIndex, value);
        }
    }

    @Override
    public float getRatio() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Reads "max_cpu" as a float column; no conversion takes place.
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.maxCpuIndex);
    }

    @Override
    public void setRatio(float value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            // Float values are written with the float setter, matching the FLOAT type declared for
            // "max_cpu" in buildSchema.
            row.getTable().setFloat(this.columnInfo.maxCpuIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setFloat(this.columnInfo.maxCpuIndex, value);
        }
    }

    @Override
    public float getScale() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.avgCpuIndex);
    }

    @Override
    public void setScale(float value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setFloat(this.columnInfo.avgCpuIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setFloat(this.columnInfo.avgCpuIndex, value);
        }
    }

    @Override
    public long getMaximum() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Reads "max_mem" as a long after the validity check.
        return this.proxyState.getRow$realm().getLong(this.columnInfo.maxMemIndex);
    }

    @Override
    public void setMaximum(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.maxMemIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.maxMemIndex, value);
        }
    }

    @Override
    public long getOffset() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.avgMemIndex);
    }

    @Override
    public void setOffset(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.avgMemIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.avgMemIndex, value);
        }
    }

    /**
     * proxyState must already be non-null when this body runs. Only realm$injectObjectContext
     * assigns it, so that method has to run during the superclass construction, using the context
     * that newProxyInstance sets.
     */
    TrackingProxy() {
        // From this call on, the setters write straight to the row instead of taking the
        // default-value path.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Resolves the "Tracking" column indexes against the given schema; the result is the
     * columnInfo that copy and copyOrUpdate expect.
     */
    public static TrackingColumnInfo createColumnInfo(final OsSchemaInfo osSchemaInfo) {
        return new TrackingColumnInfo(osSchemaInfo);
    }

    /**
     * Creates the managed row first with createObjectInternal (passing true and no excluded
     * fields), then applies each key present in the JSON through the setters. Absent keys leave
     * their column at its initial value. An explicit null is accepted only for "name_id",
     * "visit_id" and "photo_id"; any other null throws IllegalArgumentException. Because the row
     * exists before parsing begins, a throw partway through leaves a row holding only the keys
     * applied before it.
     */
    public static com.eldatia.lib.model2.Session2 createUsingJsonObject(final Realm realm, final JSONObject json, final boolean update) throws JSONException {
        final com.eldatia.lib.model2.Session2 obj = realm.createObjectInternal(com.eldatia.lib.model2.Session2.class, true, Collections.<String>emptyList());
        if (json.has("id_")) {
            if (json.isNull("id_")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
            }
            obj.setStart(json.getLong("id_"));
        }
        if (json.has("name_id")) {
            if (json.isNull("name_id")) {
                obj.setDescription(null);
            } else {
                obj.setDescription(json.getString("name_id"));
            }
        }
        if (json.has("delta_time")) {
            if (json.isNull("delta_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delta_time' to null.");
            }
            obj.setDuration(json.getLong("delta_time"));
        }
        if (json.has("is_sent")) {
            if (json.isNull("is_sent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_sent' to null.");
            }
            // getInt is used because setCount takes an int, unlike the long-based setters.
            obj.setCount(json.getInt("is_sent"));
        }
        if (json.has("visit_id")) {
            if (json.isNull("visit_id")) {
                obj.setAmount(null);
            } else {
                obj.setAmount(json.getString("visit_id"));
            }
        }
        if (json.has("photo_id")) {
            if (json.isNull("photo_id")) {
                obj.setLabel(null);
            } else {
                obj.setLabel(json.getString("photo_id"));
            }
        }
        if (json.has("count")) {
            if (json.isNull("count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'count' to null.");
            }
            obj.setMinimum(json.getLong("count"));
        }
        if (json.has("max_cpu")) {
            if (json.isNull("max_cpu")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'max_cpu' to null.");
            }
            // The double is narrowed to float, so a value such as 0.1 is stored as the nearest
            // float rather than the exact double.
            obj.setRatio((float) json.getDouble("max_cpu"));
        }
        if (json.has("avg_cpu")) {
            if (json.isNull("avg_cpu")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avg_cpu' to null.");
            }
            obj.setScale((float) json.getDouble("avg_cpu"));
        }
        if (json.has("max_mem")) {
            if (json.isNull("max_mem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'max_mem' to null.");
            }
            obj.setMaximum(json.getLong("max_mem"));
        }
        if (json.has("avg_mem")) {
            if (json.isNull("avg_mem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avg_mem' to null.");
            }
            obj.setOffset(json.getLong("avg_mem"));
        }
        return obj;
    }

    /**
     * Parses into an unmanaged Session2 and copies it into the realm only after endObject. A null
     * in a numeric field or a parse error therefore throws before this call creates any row. Keys
     * may arrive in any order, and a repeated key simply calls its setter again, so the last value
     * wins.
     */
    public static com.eldatia.lib.model2.Session2 createUsingJsonStream(final Realm realm, final JsonReader reader) throws IOException {
        final com.eldatia.lib.model2.Session2 obj = new com.eldatia.lib.model2.Session2();
        // The reader must be positioned at the start of an object; beginObject fails otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("id_")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader has moved past
                    // the offending value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
                }
                obj.setStart(reader.nextLong());
            } else if (name.equals("name_id")) {
                // String fields accept null: a non-null token is read as a string, and a null
                // token is skipped and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.setDescription(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setDescription(null);
                }
            } else if (name.equals("delta_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'delta_time' to null.");
                }
                obj.setDuration(reader.nextLong());
            } else if (name.equals("is_sent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_sent' to null.");
                }
                obj.setCount(reader.nextInt());
            } else if (name.equals("visit_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setAmount(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setAmount(null);
                }
            } else if (name.equals("photo_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setLabel(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setLabel(null);
                }
            } else if (name.equals("count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'count' to null.");
                }
                obj.setMinimum(reader.nextLong());
            } else if (name.equals("max_cpu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'max_cpu' to null.");
                }
                // Narrowed from double to float, as in the JSONObject path.
                obj.setRatio((float) reader.nextDouble());
            } else if (name.equals("avg_cpu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'avg_cpu' to null.");
                }
                obj.setScale((float) reader.nextDouble());
            } else if (name.equals("max_mem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'max_mem' to null.");
                }
                obj.setMaximum(reader.nextLong());
            } else if (name.equals("avg_mem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'avg_mem' to null.");
                }
                obj.setOffset(reader.nextLong());
            } else {
                // Unknown keys are skipped, including any nested object or array value, which
                // skipValue consumes as a whole.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm creates the managed row from the parsed values; the managed instance it
        // returns is passed back, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Puts the realm, the row and the column info into the shared object context so that the proxy
     * can read them in realm$injectObjectContext while it is being constructed. acceptDefaultValue
     * is false, so any setter call made during construction is ignored and the existing row values
     * are kept.
     */
    private static TrackingProxy newProxyInstance(final BaseRealm realm, final Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Session2.class), false, Collections.<String>emptyList());
        final TrackingProxy obj = new TrackingProxy();
        // Cleared right after construction so that a later, unrelated construction cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when a realm at the same path already manages it, and rejects
     * an object managed by a realm on another thread. Otherwise it returns the cached managed copy
     * if there is one, or delegates to copy. For example, an object managed at path P passed with
     * a realm at P comes back as is, while one managed at a different path on the same thread is
     * copied.
     */
    public static com.eldatia.lib.model2.Session2 copyOrUpdate(final Realm realm, final TrackingColumnInfo columnInfo, final com.eldatia.lib.model2.Session2 object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so an object from a realm with the same
            // path on another thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the current operation, so an
        // object reached twice is copied only once.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Session2) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds the new row in one step: each column value is added to the OsObjectBuilder by index,
     * createNewObject writes the row, and newProxyInstance wraps it in a proxy. The source is read
     * only through its getters, so it may be unmanaged or managed elsewhere.
     */
    public static com.eldatia.lib.model2.Session2 copy(final Realm realm, final TrackingColumnInfo columnInfo, final com.eldatia.lib.model2.Session2 newObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Session2) cachedRealmObject;
        }
        final Table table = realm.getTable(com.eldatia.lib.model2.Session2.class);
        // workInfoKey bounds the builder's columns, and flags pass the caller's import options
        // through unchanged.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.workInfoKey, flags);
        builder.addInteger(columnInfo.idIndex, Long.valueOf(newObject.getStart()));
        builder.addString(columnInfo.nameIdIndex, newObject.getDescription());
        builder.addInteger(columnInfo.deltaTimeIndex, Long.valueOf(newObject.getDuration()));
        // getCount returns an int, so the value is boxed as an Integer before it is added as an
        // integer column.
        builder.addInteger(columnInfo.isSentIndex, Integer.valueOf(newObject.getCount()));
        builder.addString(columnInfo.visitIdIndex, newObject.getAmount());
        builder.addString(columnInfo.photoIdIndex, newObject.getLabel());
        builder.addInteger(columnInfo.countIndex, Long.valueOf(newObject.getMinimum()));
        builder.addFloat(columnInfo.maxCpuIndex, newObject.getRatio());
        builder.addFloat(columnInfo.avgCpuIndex, newObject.getScale());
        builder.addInteger(columnInfo.maxMemIndex, Long.valueOf(newObject.getMaximum()));
        builder.addInteger(columnInfo.avgMemIndex, Long.valueOf(newObject.getOffset()));
        final TrackingProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached under the source object before it is returned, so later lookups in
        // copyOrUpdate and copy yield this same managed instance.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object as a new row without creating a proxy and returns that row's index. An
     * object already managed by a realm at the same path is not written again; its current row
     * index is returned instead.
     */
    public static long insert(final Realm realm, final com.eldatia.lib.model2.Session2 obj, final Map<RealmModel, Long> cache) {
        if ((obj instanceof RealmObjectProxy) && ((RealmObjectProxy) obj).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) obj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) obj).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(com.eldatia.lib.model2.Session2.class);
        final long tableNativePtr = table.getNativePtr();
        final TrackingColumnInfo columnInfo = (TrackingColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Session2.class);
        final long rowIndex = OsObject.createRow(table);
        // The row index is recorded in the cache before any column is written.
        cache.put(obj, rowIndex);
        // The final false, unlike the true used on the setters' construction path, marks each
        // written value as not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, obj.getStart(), false);
        final String realmGet$description = obj.getDescription();
        // A null string is skipped rather than written, so that column keeps the value a freshly
        // created row starts with.
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIdIndex, rowIndex, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deltaTimeIndex, rowIndex, obj.getDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSentIndex, rowIndex, obj.getCount(), false);
        final String realmGet$amount = obj.getAmount();
        if (realmGet$amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$amount, false);
        }
        final String realmGet$label = obj.getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$label, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, obj.getMinimum(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxCpuIndex, rowIndex, obj.getRatio(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgCpuIndex, rowIndex, obj.getScale(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxMemIndex, rowIndex, obj.getMaximum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.avgMemIndex, rowIndex, obj.getOffset(), false);
        return rowIndex;
    }

    /**
     * Follows the same steps as the single-object insert, but fetches the table, its native
     * pointer and the column info once for the whole iterator. Objects already in the cache are
     * skipped, so an object that appears twice produces one row. A managed object at the same path
     * is only recorded with its existing row index.
     */
    public static void insert(final Realm realm, final Iterator<? extends RealmModel> objects, final Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(com.eldatia.lib.model2.Session2.class);
        final long tableNativePtr = table.getNativePtr();
        final TrackingColumnInfo columnInfo = (TrackingColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Session2.class);
        while (objects.hasNext()) {
            // Every element must be a Session2; any other type throws ClassCastException here.
            final RealmModel object = (com.eldatia.lib.model2.Session2) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                final long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getStart(), false);
                final String realmGet$description = ((MetricAccessors) object).getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIdIndex, rowIndex, realmGet$description, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deltaTimeIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isSentIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getCount(), false);
                final String realmGet$amount = ((MetricAccessors) object).getAmount();
                if (realmGet$amount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$amount, false);
                }
                final String realmGet$label = ((MetricAccessors) object).getLabel();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$label, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getMinimum(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxCpuIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getRatio(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.avgCpuIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getScale(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxMemIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getMaximum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.avgMemIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getOffset(), false);
            }
        }
    }

    /**
     * Works like the single-object insert, except that each null string is written as an explicit
     * null instead of being skipped. Every object not already managed at the same path gets a new
     * row from createRow.
     */
    public static long insertOrUpdate(final Realm realm, final com.eldatia.lib.model2.Session2 obj, final Map<RealmModel, Long> cache) {
        if ((obj instanceof RealmObjectProxy) && ((RealmObjectProxy) obj).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) obj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) obj).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(com.eldatia.lib.model2.Session2.class);
        final long tableNativePtr = table.getNativePtr();
        final TrackingColumnInfo columnInfo = (TrackingColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Session2.class);
        final long rowIndex = OsObject.createRow(table);
        cache.put(obj, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, obj.getStart(), false);
        final String realmGet$description = obj.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIdIndex, rowIndex, realmGet$description, false);
        } else {
            // The explicit null write is the only step that differs from insert for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deltaTimeIndex, rowIndex, obj.getDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSentIndex, rowIndex, obj.getCount(), false);
        final String realmGet$amount = obj.getAmount();
        if (realmGet$amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
        }
        final String realmGet$label = obj.getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, obj.getMinimum(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxCpuIndex, rowIndex, obj.getRatio(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.avgCpuIndex, rowIndex, obj.getScale(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxMemIndex, rowIndex, obj.getMaximum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.avgMemIndex, rowIndex, obj.getOffset(), false);
        return rowIndex;
    }

    /**
     * Works like the batch insert, with the same cache skip and same-path handling, but writes
     * explicit nulls for null strings as the single-object insertOrUpdate does.
     */
    public static void insertOrUpdate(final Realm realm, final Iterator<? extends RealmModel> objects, final Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(com.eldatia.lib.model2.Session2.class);
        final long tableNativePtr = table.getNativePtr();
        final TrackingColumnInfo columnInfo = (TrackingColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Session2.class);
        while (objects.hasNext()) {
            final RealmModel object = (com.eldatia.lib.model2.Session2) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                final long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getStart(), false);
                final String realmGet$description = ((MetricAccessors) object).getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIdIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deltaTimeIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isSentIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getCount(), false);
                final String realmGet$amount = ((MetricAccessors) object).getAmount();
                if (realmGet$amount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$amount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
                }
                final String realmGet$label = ((MetricAccessors) object).getLabel();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getMinimum(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxCpuIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getRatio(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.avgCpuIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getScale(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxMemIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getMaximum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.avgMemIndex, rowIndex, ((com.eldatia.lib.model2.Session2) object).getOffset(), false);
            }
        }
    }

    /**
     * Returns a plain Session2 filled from realmObject's getters, or null when realmObject is null
     * or currentDepth exceeds maxDepth. For each source object, the cache records its copy and the
     * shallowest depth at which it was made. For example, with maxDepth 1 a call at depth 2
     * returns null, while a first call at depth 0 creates a copy and records minDepth 0.
     */
    public static com.eldatia.lib.model2.Session2 createDetachedCopy(final com.eldatia.lib.model2.Session2 realmObject, final int currentDepth, final int maxDepth, final Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatia.lib.model2.Session2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.eldatia.lib.model2.Session2();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When the object was already copied at this depth or a shallower one, the cached copy
            // is returned untouched. When it is now reached at a shallower depth (say cached at 2,
            // now at 1), the same instance is refilled and minDepth is lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.eldatia.lib.model2.Session2) cachedObject.object;
            }
            unmanagedObject = (com.eldatia.lib.model2.Session2) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // All eleven scalar fields are copied through the setters of the unmanaged instance; there
        // are no references to follow deeper.
        unmanagedObject.setStart(realmObject.getStart());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setDuration(realmObject.getDuration());
        unmanagedObject.setCount(realmObject.getCount());
        unmanagedObject.setAmount(realmObject.getAmount());
        unmanagedObject.setLabel(realmObject.getLabel());
        unmanagedObject.setMinimum(realmObject.getMinimum());
        unmanagedObject.setRatio(realmObject.getRatio());
        unmanagedObject.setScale(realmObject.getScale());
        unmanagedObject.setMaximum(realmObject.getMaximum());
        unmanagedObject.setOffset(realmObject.getOffset());

        return unmanagedObject;
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TrackingColumnInfo) context.getColumnInfo();
        (this.proxyState = new ProxyState<com.eldatia.lib.model2.Session2>(this)).setRealm$realm((BaseRealm) context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Declares "Tracking" with 11 persisted properties and 0 computed ones. Numeric columns pass
     * true as the last flag and the three string columns pass false, which matches the JSON
     * readers, where only "name_id", "visit_id" and "photo_id" accept null. The property names
     * here must match the names TrackingColumnInfo looks up.
     */
    private static OsObjectSchemaInfo buildSchema() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Tracking", 11, 0);
        builder.addPersistedProperty("id_", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("delta_time", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_sent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("photo_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("max_cpu", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("avg_cpu", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("max_mem", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("avg_mem", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance prebuilt at class initialization; no new schema is built per
     * call.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return TrackingProxy.schemaInfo;
    }

    @Override
    public String toString() {
        // Checked first so that an invalid object yields a fixed string instead of having its row
        // read.
        if (!RealmObject.isValid(this)) return "Invalid object";
        // Produces text such as Tracking = proxy[{id_:1},{name_id:null},...,{avg_mem:0}], labelled
        // with the stored column names and printing null strings as "null".
        final StringBuilder stringBuilder = new StringBuilder("Tracking = proxy[");
        stringBuilder.append("{id_:");
        stringBuilder.append(getStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_id:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delta_time:");
        stringBuilder.append(getDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_sent:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visit_id:");
        stringBuilder.append(getAmount() != null ? getAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo_id:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count:");
        stringBuilder.append(getMinimum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{max_cpu:");
        stringBuilder.append(getRatio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avg_cpu:");
        stringBuilder.append(getScale());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{max_mem:");
        stringBuilder.append(getMaximum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avg_mem:");
        stringBuilder.append(getOffset());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index with the 17/31 scheme, the same three
        // values equals compares, so equal proxies hash alike; field values play no part, so
        // changing a field does not change the hash.
        final String realmName = this.proxyState.getRealm$realm().getPath();
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long rowIndex = this.proxyState.getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves: row 5 gives 5,
        // and row 4294967299 (2^32 + 3) gives 1 XOR 3 = 2.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an unmanaged Session2 is never equal to a
        // proxy.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final TrackingProxy aSession2 = (TrackingProxy)o;
        final String path = this.proxyState.getRealm$realm().getPath();
        final String otherPath = aSession2.proxyState.getRealm$realm().getPath();
        // A null path matches only another null path; otherwise the two paths must be equal
        // strings.
        if ((path != null) ? (!path.equals(otherPath)) : (otherPath != null)) {
            return false;
        }
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final String otherTableName = aSession2.proxyState.getRow$realm().getTable().getName();
        return ((tableName != null) ? tableName.equals(otherTableName) : (otherTableName == null)) && this.proxyState.getRow$realm().getIndex() == aSession2.proxyState.getRow$realm().getIndex();
    }
}
