/*
 * Maps the Measurement model onto a ten-column Realm table named PlanoAchievementShelving, where
 * each Java property reads and writes a column with a different name (for example getStamp uses
 * id_ and getVotes uses realogram_photo_id). A nested ColumnInfo records each property's column
 * index once per schema, and the accessors, copy helpers and insert helpers all address columns
 * through those indexes. Managed instances come from newProxyInstance, which places realm, row and
 * column info in a thread-local context that realm$injectObjectContext reads, so that context must
 * be set before construction. Static helpers load data from JSON objects, JSON streams, unmanaged
 * objects or iterators, and createDetachedCopy copies a managed row back out into a plain object.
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

public class PlanoAchievementShelvingRealmProxy extends com.eldatia.lib.model2.Measurement
    implements RealmObjectProxy, PlanoAchievementShelvingRealmProxyInterface {

    /**
     * Holds the resolved column index of every persisted property, so accessors never look columns
     * up by name. One instance is built per schema and can be duplicated, mutable or not, through
     * copy(boolean).
     */
    static final class PlanoAchievementShelvingColumnInfo extends ColumnInfo {
        /**
         * Each index field below pairs a Java accessor with the column it reads and writes:
         * idIndex backs getStamp/setStamp and visitIdIndex backs getCaption/setCaption, continuing
         * in declaration order down to realogramPhotoIdIndex for getVotes/setVotes.
         */
        long idIndex;
        long visitIdIndex;
        long sceneIdIndex;
        long planogramIdIndex;
        long planogramName2Index;
        long planogramShelvingIdIndex;
        long shelvingNumberIndex;
        long valueIndex;
        long valuePreviousIndex;
        long realogramPhotoIdIndex;
        /**
         * Highest column index in the table's schema. OsObjectBuilder in copy() receives it to
         * size its buffer of values for the new row.
         */
        long maxColumnIndexValue;

        /**
         * Duplicates an existing column info. The base constructor handles the mutability flag,
         * and copy(src, this) then carries over every index field declared here.
         */
        PlanoAchievementShelvingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every index in the duplicate would stay 0, and every accessor
            // would then read and write the first column.
            copy(src, this);
        }

        /**
         * Resolves each column name against the live schema and stores the index it gets back. The
         * schema must contain an object named PlanoAchievementShelving with all ten columns.
         */
        PlanoAchievementShelvingColumnInfo(OsSchemaInfo schemaInfo) {
            // 10 matches the ten addColumnDetails calls below and the ten persisted properties
            // declared in createExpectedObjectSchemaInfo.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PlanoAchievementShelving");
            this.idIndex = addColumnDetails("id_", "id_", objectSchemaInfo);
            this.visitIdIndex = addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
            this.sceneIdIndex = addColumnDetails("scene_id", "scene_id", objectSchemaInfo);
            this.planogramIdIndex = addColumnDetails("planogram_id", "planogram_id", objectSchemaInfo);
            this.planogramName2Index = addColumnDetails("planogram_name_2", "planogram_name_2", objectSchemaInfo);
            this.planogramShelvingIdIndex = addColumnDetails("planogram_shelving_id", "planogram_shelving_id", objectSchemaInfo);
            this.shelvingNumberIndex = addColumnDetails("shelving_number", "shelving_number", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.valuePreviousIndex = addColumnDetails("value_previous", "value_previous", objectSchemaInfo);
            this.realogramPhotoIdIndex = addColumnDetails("realogram_photo_id", "realogram_photo_id", objectSchemaInfo);
            // Read after the ten columns are registered, from the same schema entry that supplied
            // their indexes.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Returns a new column info of this subclass, so callers holding only the ColumnInfo type
         * still receive the typed index fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PlanoAchievementShelvingColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PlanoAchievementShelvingColumnInfo; any other ColumnInfo subclass
         * makes the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlanoAchievementShelvingColumnInfo src = (PlanoAchievementShelvingColumnInfo) rawSrc;
            final PlanoAchievementShelvingColumnInfo dst = (PlanoAchievementShelvingColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.visitIdIndex = src.visitIdIndex;
            dst.sceneIdIndex = src.sceneIdIndex;
            dst.planogramIdIndex = src.planogramIdIndex;
            dst.planogramName2Index = src.planogramName2Index;
            dst.planogramShelvingIdIndex = src.planogramShelvingIdIndex;
            dst.shelvingNumberIndex = src.shelvingNumberIndex;
            dst.valueIndex = src.valueIndex;
            dst.valuePreviousIndex = src.valuePreviousIndex;
            dst.realogramPhotoIdIndex = src.realogramPhotoIdIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. It describes the table layout this class expects and is
     * returned unchanged by every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext and read by every getter and setter. It stays null until
     * the thread-local context has been injected.
     */
    private PlanoAchievementShelvingColumnInfo columnInfo;
    /**
     * Links this object to its realm and row, and records whether it is under construction,
     * whether default values are accepted, and which fields are excluded.
     */
    private ProxyState<com.eldatia.lib.model2.Measurement> proxyState;

    /**
     * Marks construction finished. From then on the setters skip their default-value branch and
     * write directly to the row after a validity check.
     */
    PlanoAchievementShelvingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes realm, row, column info and flags from the thread-local object context that
     * newProxyInstance fills before calling the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the state from the first call in place, so the proxy stays bound to
        // its original row.
        if (this.proxyState != null) {
            return;
        }
        // The context belongs to the current thread, so the values read here are the ones that
        // thread placed in it just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlanoAchievementShelvingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.eldatia.lib.model2.Measurement>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the long stored in column id_ of the bound row.
     */
    @Override
    public long getStamp() {
        // checkIfValid fails when the realm is closed or used from another thread, so a stale
        // proxy never reads a row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Setters share one pattern. While the proxy is under construction they write only when
     * default values are accepted, passing true as the default flag to the table. Once
     * construction is finished they check validity and write straight to the row.
     */
    @Override
    public void setStamp(long value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, a value set during construction is dropped
            // silently rather than written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Reads the nullable string column visit_id, so the result may be null.
     */
    @Override
    public String getCaption() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
    }

    /**
     * A null value becomes setNull on the column rather than a string write. The schema declares
     * visit_id as not required, so null is allowed there.
     */
    @Override
    public void setCaption(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.visitIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.visitIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.visitIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.visitIdIndex, value);
            }
        }
    }

    /**
     * Reads the nullable string column scene_id.
     */
    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sceneIdIndex);
    }

    /**
     * Same null handling as setCaption, applied to column scene_id.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sceneIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sceneIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sceneIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sceneIdIndex, value);
            }
        }
    }

    /**
     * The column holds a long and is narrowed to int here. A stored 4294967297 (2^32 + 1) would
     * come back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int getTotal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.planogramIdIndex);
    }

    /**
     * The int is widened to long before storage, so any int round-trips through getTotal
     * unchanged.
     */
    @Override
    public void setTotal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.planogramIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.planogramIdIndex, value);
        }
    }

    /**
     * Reads the nullable string column planogram_name_2.
     */
    @Override
    public String getNote() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.planogramName2Index);
    }

    /**
     * Same null handling as setCaption, applied to column planogram_name_2.
     */
    @Override
    public void setNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.planogramName2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.planogramName2Index, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.planogramName2Index);
            } else {
                proxyState.getRow$realm().setString(columnInfo.planogramName2Index, value);
            }
        }
    }

    /**
     * Narrows the long in planogram_shelving_id to int, which truncates values beyond the int
     * range.
     */
    @Override
    @SuppressWarnings("cast")
    public int getLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.planogramShelvingIdIndex);
    }

    /**
     * Writes into planogram_shelving_id, following the same construction rules as setStamp.
     */
    @Override
    public void setLimit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.planogramShelvingIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.planogramShelvingIdIndex, value);
        }
    }

    /**
     * Narrows the long in shelving_number to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int getCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shelvingNumberIndex);
    }

    /**
     * Writes into shelving_number, following the same construction rules as setStamp.
     */
    @Override
    public void setCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.shelvingNumberIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.shelvingNumberIndex, value);
        }
    }

    /**
     * Reads the double stored in column value.
     */
    @Override
    public double getScore() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.valueIndex);
    }

    /**
     * Writes into column value. The schema marks it required, so it has no null path.
     */
    @Override
    public void setScore(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.valueIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.valueIndex, value);
        }
    }

    /**
     * Reads the double stored in column value_previous.
     */
    @Override
    public double getRatio() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.valuePreviousIndex);
    }

    /**
     * Writes into column value_previous, following the same construction rules as setStamp.
     */
    @Override
    public void setRatio(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.valuePreviousIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.valuePreviousIndex, value);
        }
    }

    /**
     * Narrows the long in realogram_photo_id to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int getVotes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.realogramPhotoIdIndex);
    }

    /**
     * Writes into realogram_photo_id, following the same construction rules as setStamp.
     */
    @Override
    public void setVotes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.realogramPhotoIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.realogramPhotoIdIndex, value);
        }
    }

    /**
     * Returns the schema built at class load, with no per-call work.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh column info from whatever schema it is given.
     */
    public static PlanoAchievementShelvingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlanoAchievementShelvingColumnInfo(schemaInfo);
    }

    /**
     * Lists the ten persisted columns in table order, with types, and marks which are required.
     * The trailing flag is true for the integer and double columns and false for the three string
     * columns, which is why only the string setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments give the table name, 10 persisted properties and 0 computed properties.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PlanoAchievementShelving", 10, 0);
        builder.addPersistedProperty("id_", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("scene_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("planogram_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("planogram_name_2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("planogram_shelving_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("shelving_number", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("value", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("value_previous", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("realogram_photo_id", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Creates a new object in the realm, then applies each key the JSON contains through the
     * matching setter. Keys the JSON lacks leave the new row's values as created, and the update
     * flag is not read here.
     */
    public static com.eldatia.lib.model2.Measurement createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so no field is excluded from the object being created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.eldatia.lib.model2.Measurement obj = realm.createObjectInternal(com.eldatia.lib.model2.Measurement.class, true, excludeFields);
        // JSON null for a required column throws IllegalArgumentException. By then
        // createObjectInternal has already run, and setters applied to earlier keys have already
        // taken effect.
        if (json.has("id_")) {
            if (json.isNull("id_")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setStamp(json.getLong("id_"));
            }
        }
        // JSON null for a nullable string column becomes a null write instead of an error.
        if (json.has("visit_id")) {
            if (json.isNull("visit_id")) {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setCaption(null);
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setCaption(json.getString("visit_id"));
            }
        }
        if (json.has("scene_id")) {
            if (json.isNull("scene_id")) {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setTitle(null);
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setTitle(json.getString("scene_id"));
            }
        }
        // getInt also converts numeric strings and truncates doubles, so "7" or 7.9 both store 7.
        // A value that cannot be converted raises JSONException.
        if (json.has("planogram_id")) {
            if (json.isNull("planogram_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'planogram_id' to null.");
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setTotal(json.getInt("planogram_id"));
            }
        }
        if (json.has("planogram_name_2")) {
            if (json.isNull("planogram_name_2")) {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setNote(null);
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setNote(json.getString("planogram_name_2"));
            }
        }
        if (json.has("planogram_shelving_id")) {
            if (json.isNull("planogram_shelving_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'planogram_shelving_id' to null.");
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setLimit(json.getInt("planogram_shelving_id"));
            }
        }
        if (json.has("shelving_number")) {
            if (json.isNull("shelving_number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shelving_number' to null.");
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setCount(json.getInt("shelving_number"));
            }
        }
        // getDouble reads the number as a double, including integer JSON values such as 3, which
        // become 3.0.
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setScore(json.getDouble("value"));
            }
        }
        if (json.has("value_previous")) {
            if (json.isNull("value_previous")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setRatio(json.getDouble("value_previous"));
            }
        }
        if (json.has("realogram_photo_id")) {
            if (json.isNull("realogram_photo_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realogram_photo_id' to null.");
            } else {
                ((PlanoAchievementShelvingRealmProxyInterface) obj).setVotes(json.getInt("realogram_photo_id"));
            }
        }
        return obj;
    }

    /**
     * Reads a single JSON object into an unmanaged Measurement, then copies that object into the
     * realm. Nothing reaches the realm if parsing fails partway through.
     */
    public static com.eldatia.lib.model2.Measurement createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.eldatia.lib.model2.Measurement obj = new com.eldatia.lib.model2.Measurement();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id_")) {
                // The null token is consumed before throwing, which keeps the reader positioned
                // after the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setStamp(reader.nextLong());
                }
            } else if (name.equals("visit_id")) {
                // For nullable strings the null token is skipped and null is stored, then the loop
                // continues with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setCaption(null);
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setCaption(reader.nextString());
                }
            } else if (name.equals("scene_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setTitle(null);
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setTitle(reader.nextString());
                }
            } else if (name.equals("planogram_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'planogram_id' to null.");
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setTotal(reader.nextInt());
                }
            } else if (name.equals("planogram_name_2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setNote(null);
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setNote(reader.nextString());
                }
            } else if (name.equals("planogram_shelving_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'planogram_shelving_id' to null.");
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setLimit(reader.nextInt());
                }
            } else if (name.equals("shelving_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shelving_number' to null.");
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setCount(reader.nextInt());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setScore(reader.nextDouble());
                }
            } else if (name.equals("value_previous")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setRatio(reader.nextDouble());
                }
            } else if (name.equals("realogram_photo_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realogram_photo_id' to null.");
                } else {
                    ((PlanoAchievementShelvingRealmProxyInterface) obj).setVotes(reader.nextInt());
                }
            } else {
                // Names that match no column are skipped along with their values, so extra JSON
                // keys do no harm.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject. A missing closing brace raises here, before
        // anything is copied into the realm.
        reader.endObject();
        // The returned object is the managed copy, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a realm at the same path. Otherwise
     * it returns a copy cached earlier in this operation, or creates a new row through copy.
     */
    public static com.eldatia.lib.model2.Measurement copyOrUpdate(Realm realm, PlanoAchievementShelvingColumnInfo columnInfo, com.eldatia.lib.model2.Measurement object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            // Unmanaged objects have no realm, so they skip these checks and go straight to the
            // cache lookup.
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's realm is rejected before any row is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created earlier in this operation, so one
        // source is never copied into two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Measurement) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Collects all ten values from newObject into an OsObjectBuilder, creates the row in one step,
     * wraps the row in a new proxy and records it in the cache.
     */
    public static com.eldatia.lib.model2.Measurement copy(Realm realm, PlanoAchievementShelvingColumnInfo columnInfo, com.eldatia.lib.model2.Measurement newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Measurement) cachedRealmObject;
        } else {
            Table table = realm.getTable(com.eldatia.lib.model2.Measurement.class);
            // The builder is sized by maxColumnIndexValue and passes along the import flags from
            // the caller.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Values are read through the interface getters, so the source may be either an
            // unmanaged object or another proxy.
            builder.addInteger(columnInfo.idIndex, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getStamp());
            builder.addString(columnInfo.visitIdIndex, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getCaption());
            builder.addString(columnInfo.sceneIdIndex, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getTitle());
            builder.addInteger(columnInfo.planogramIdIndex, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getTotal());
            builder.addString(columnInfo.planogramName2Index, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getNote());
            builder.addInteger(columnInfo.planogramShelvingIdIndex, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getLimit());
            builder.addInteger(columnInfo.shelvingNumberIndex, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getCount());
            builder.addDouble(columnInfo.valueIndex, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getScore());
            builder.addDouble(columnInfo.valuePreviousIndex, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getRatio());
            builder.addInteger(columnInfo.realogramPhotoIdIndex, ((PlanoAchievementShelvingRealmProxyInterface) newObject).getVotes());

            // The row is written here with every value added above. Before this call nothing is in
            // the table.
            Row row = builder.createNewObject();
            PlanoAchievementShelvingRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // The cache is keyed by the source object, so copyOrUpdate and copy return this proxy
            // if the same source comes up again.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Builds an unmanaged object with the same field values. Depths beyond maxDepth and null
     * inputs give null. The cache ensures each source row yields one unmanaged object, refreshed
     * when it is reached again at a shallower depth.
     */
    public static com.eldatia.lib.model2.Measurement createDetachedCopy(com.eldatia.lib.model2.Measurement realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 0 copies and a call at currentDepth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatia.lib.model2.Measurement unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at minDepth 1 and reached again at depth 2 is
                // returned as is, without copying again.
                return (com.eldatia.lib.model2.Measurement)cachedObject.object;
            }
            // When the object is reached at a shallower depth than before, the existing instance
            // is reused and its fields are overwritten below.
            unmanagedObject = (com.eldatia.lib.model2.Measurement)cachedObject.object;
            // Recording the shallower depth means later visits at this depth or deeper return the
            // object without copying.
            cachedObject.minDepth = currentDepth;
        } else {
            // The object is cached before its fields are copied, so a repeated visit during the
            // copy finds the same instance.
            unmanagedObject = new com.eldatia.lib.model2.Measurement();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Copy of all fields.
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setStamp(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getStamp());
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setCaption(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getCaption());
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setTitle(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getTitle());
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setTotal(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getTotal());
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setNote(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getNote());
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setLimit(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getLimit());
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setCount(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getCount());
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setScore(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getScore());
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setRatio(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getRatio());
        ((PlanoAchievementShelvingRealmProxyInterface) unmanagedObject).setVotes(((PlanoAchievementShelvingRealmProxyInterface) realmObject).getVotes());

        // Every field of the result has been set from the source, whether the object was new or
        // reused.
        return unmanagedObject;
    }

    /**
     * Writes one object into a new row through direct native table calls, and returns the row
     * index. A proxy already in this realm returns its own row index, and nothing is written.
     */
    public static long insert(Realm realm, com.eldatia.lib.model2.Measurement object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // No row is created and the cache is left unchanged in this case.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Measurement.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from the realm's current schema, not from any per-proxy column info.
        PlanoAchievementShelvingColumnInfo columnInfo = (PlanoAchievementShelvingColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement.class);
        // The row is created before any values are set. Each nativeSet call below then fills one
        // column of that row by index.
        long rowIndex = OsObject.createRow(table);
        // The source is recorded against its new row index before its columns are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getStamp(), false);
        String realmGet$caption = ((PlanoAchievementShelvingRealmProxyInterface)object).getCaption();
        // A null string is skipped, so the column keeps whatever value the new row was created
        // with.
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$caption, false);
        }
        String realmGet$title = ((PlanoAchievementShelvingRealmProxyInterface)object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$title, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.planogramIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getTotal(), false);
        String realmGet$note = ((PlanoAchievementShelvingRealmProxyInterface)object).getNote();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planogramName2Index, rowIndex, realmGet$note, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.planogramShelvingIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getLimit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shelvingNumberIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getCount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getScore(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getRatio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realogramPhotoIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getVotes(), false);
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator into its own new row. Objects already in the cache,
     * and proxies that already live in this realm, are not written again.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Measurement.class);
        long tableNativePtr = table.getNativePtr();
        PlanoAchievementShelvingColumnInfo columnInfo = (PlanoAchievementShelvingColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement.class);
        com.eldatia.lib.model2.Measurement object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Measurement) objects.next();
            // A repeated object in the iterator is written only once, because its first pass put
            // it in the cache.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects from this realm are cached with their existing row index, and no
                // new row is made for them.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // The steps from here match the single-object insert, including skipping null strings.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getStamp(), false);
            String realmGet$caption = ((PlanoAchievementShelvingRealmProxyInterface)object).getCaption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$caption, false);
            }
            String realmGet$title = ((PlanoAchievementShelvingRealmProxyInterface)object).getTitle();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$title, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.planogramIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getTotal(), false);
            String realmGet$note = ((PlanoAchievementShelvingRealmProxyInterface)object).getNote();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planogramName2Index, rowIndex, realmGet$note, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.planogramShelvingIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getLimit(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shelvingNumberIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getCount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getScore(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getRatio(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.realogramPhotoIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getVotes(), false);
        }
    }

    /**
     * Differs from insert in one way: a null string is written to its column as an explicit null
     * instead of being skipped. The method still creates a new row for each object it writes.
     */
    public static long insertOrUpdate(Realm realm, com.eldatia.lib.model2.Measurement object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Measurement.class);
        long tableNativePtr = table.getNativePtr();
        PlanoAchievementShelvingColumnInfo columnInfo = (PlanoAchievementShelvingColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getStamp(), false);
        String realmGet$caption = ((PlanoAchievementShelvingRealmProxyInterface)object).getCaption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$caption, false);
        } else {
            // An explicit null write, where insert would leave the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
        }
        String realmGet$title = ((PlanoAchievementShelvingRealmProxyInterface)object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.planogramIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getTotal(), false);
        String realmGet$note = ((PlanoAchievementShelvingRealmProxyInterface)object).getNote();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.planogramName2Index, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.planogramName2Index, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.planogramShelvingIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getLimit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.shelvingNumberIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getCount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getScore(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getRatio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.realogramPhotoIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getVotes(), false);
        return rowIndex;
    }

    /**
     * Loops like the bulk insert, with the cache and same-realm checks, but writes nulls
     * explicitly as the single-object insertOrUpdate does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Measurement.class);
        long tableNativePtr = table.getNativePtr();
        PlanoAchievementShelvingColumnInfo columnInfo = (PlanoAchievementShelvingColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement.class);
        com.eldatia.lib.model2.Measurement object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Measurement) objects.next();
            // Objects seen earlier in this call, or already in the caller's cache, are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this realm keeps its row, and only its index is cached.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here each object gets a new row, filled column by column.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getStamp(), false);
            String realmGet$caption = ((PlanoAchievementShelvingRealmProxyInterface)object).getCaption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$caption, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
            }
            String realmGet$title = ((PlanoAchievementShelvingRealmProxyInterface)object).getTitle();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.planogramIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getTotal(), false);
            String realmGet$note = ((PlanoAchievementShelvingRealmProxyInterface)object).getNote();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.planogramName2Index, rowIndex, realmGet$note, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.planogramName2Index, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.planogramShelvingIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getLimit(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.shelvingNumberIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getCount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getScore(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getRatio(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.realogramPhotoIdIndex, rowIndex, ((PlanoAchievementShelvingRealmProxyInterface)object).getVotes(), false);
        }
    }

    /**
     * Loads realm, row and column info into the thread-local context, constructs the proxy, which
     * reads that context during injection, then clears the context. Default values are not
     * accepted and no fields are excluded.
     */
    private static PlanoAchievementShelvingRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Measurement.class), false, Collections.<String> emptyList());
        PlanoAchievementShelvingRealmProxy obj = new PlanoAchievementShelvingRealmProxy();
        // Clearing right away keeps later constructions on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Exposes the proxy's binding to its realm and row to static helpers such as copyOrUpdate and
     * insert.
     */
    @Override
    @SuppressWarnings("unchecked,rawtypes")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they are the same class and share the realm path, the table name
     * and the row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlanoAchievementShelvingRealmProxy aPlanoAchievementShelving = (PlanoAchievementShelvingRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPlanoAchievementShelving.proxyState.getRealm$realm().getPath();
        // The null checks treat two null paths as equal and a null path paired with a non-null one
        // as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPlanoAchievementShelving.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aPlanoAchievementShelving.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies always give equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // With 17 and 31 as seeds, a null path and a null table name each add 0 to the result.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XOR-ing its high and low halves. For example,
        // 2^32 + 3 becomes 2, and 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Produces one {column:value} entry for each of the ten columns, labelled with the column
     * names rather than the Java property names.
     */
    @Override
    public String toString() {
        // Checked first because the getters below would fail on an object that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlanoAchievementShelving = proxy[");
        stringBuilder.append("{id_:");
        stringBuilder.append(getStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visit_id:");
        // Null strings appear as the text null. Each getter is called twice here, once for the
        // check and once for the value.
        stringBuilder.append(getCaption() != null ? getCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scene_id:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planogram_id:");
        stringBuilder.append(getTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planogram_name_2:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planogram_shelving_id:");
        stringBuilder.append(getLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shelving_number:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value_previous:");
        stringBuilder.append(getRatio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realogram_photo_id:");
        stringBuilder.append(getVotes());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
