/*
 * Binds the ShareShelfCustomCategoriesV2 model to a Realm object schema of that name. The schema
 * has twelve columns: six strings that accept null and six required integers. Each proxy instance
 * is tied to one row through ProxyState and reads or writes it by column indices held in the
 * nested column-info class. Static helpers fill rows from a JSONObject or a streaming JsonReader,
 * copy unmanaged objects in, bulk insert with an identity cache, and build detached copies.
 * realm$injectObjectContext must load the thread-local object context before any accessor runs;
 * newProxyInstance sets that context, constructs the proxy, then clears it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.model.ShareShelfCustomCategoriesV2;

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
 * Proxy subclass of the model whose instances stand for a stored row rather than holding their own
 * field values. Each overridden accessor goes through proxyState. equals and hashCode compare
 * Realm path, table name and row index, not field contents.
 */
@SuppressWarnings("all")
public class ShareShelfCustomCategoriesV2RealmProxy extends ShareShelfCustomCategoriesV2
        implements RealmObjectProxy, ShareShelfCustomCategoriesV2RealmProxyInterface {

    /**
     * Caches the column index of each of the twelve persisted properties so accessors need no name
     * lookup per call. Accessor pairs map to columns as follows: Label to visit_id, Unit to
     * expression_name, Scale to expression_id, Key to id, Value to name, Note to parent_category,
     * End to total_facing, Start to total_width, Offset (read back by getOffsetValue) to
     * relevant_facing, Precision to relevant_width, Min to total_facing_value and Max to
     * total_width_value.
     */
    static final class ShareShelfCustomCategoriesV2ColumnInfo extends ColumnInfo {

        long visitIdIndex;
        long expressionNameIndex;
        long expressionIdIndex;
        long idIndex;
        long nameIndex;
        long parentCategoryIndex;
        long totalFacingIndex;
        long totalWidthIndex;
        long relevantFacingIndex;
        long relevantWidthIndex;
        long totalFacingValueIndex;
        long totalWidthValueIndex;
        /**
         * Highest column index reported by the object schema; copy hands it to OsObjectBuilder
         * together with the table.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column index by name from the live schema, so the stored indices come
         * from the schema and not from the order of these lines. super(12) matches the twelve
         * addColumnDetails calls, and each call passes the same string as both the field name and
         * the column name.
         */
        ShareShelfCustomCategoriesV2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShareShelfCustomCategoriesV2");
            this.visitIdIndex = addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
            this.expressionNameIndex = addColumnDetails("expression_name", "expression_name", objectSchemaInfo);
            this.expressionIdIndex = addColumnDetails("expression_id", "expression_id", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.parentCategoryIndex = addColumnDetails("parent_category", "parent_category", objectSchemaInfo);
            this.totalFacingIndex = addColumnDetails("total_facing", "total_facing", objectSchemaInfo);
            this.totalWidthIndex = addColumnDetails("total_width", "total_width", objectSchemaInfo);
            this.relevantFacingIndex = addColumnDetails("relevant_facing", "relevant_facing", objectSchemaInfo);
            this.relevantWidthIndex = addColumnDetails("relevant_width", "relevant_width", objectSchemaInfo);
            this.totalFacingValueIndex = addColumnDetails("total_facing_value", "total_facing_value", objectSchemaInfo);
            this.totalWidthValueIndex = addColumnDetails("total_width_value", "total_width_value", objectSchemaInfo);
            // Read from the same schema object the indices above were resolved against.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base constructor takes the shared state and the mutable flag, then
         * copy fills this class's twelve index fields and maxColumnIndexValue from src. src must
         * be this same type, or the cast inside copy throws ClassCastException.
         */
        ShareShelfCustomCategoriesV2ColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShareShelfCustomCategoriesV2ColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShareShelfCustomCategoriesV2ColumnInfo src = (ShareShelfCustomCategoriesV2ColumnInfo) rawSrc;
            final ShareShelfCustomCategoriesV2ColumnInfo dst = (ShareShelfCustomCategoriesV2ColumnInfo) rawDst;
            dst.visitIdIndex = src.visitIdIndex;
            dst.expressionNameIndex = src.expressionNameIndex;
            dst.expressionIdIndex = src.expressionIdIndex;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.parentCategoryIndex = src.parentCategoryIndex;
            dst.totalFacingIndex = src.totalFacingIndex;
            dst.totalWidthIndex = src.totalWidthIndex;
            dst.relevantFacingIndex = src.relevantFacingIndex;
            dst.relevantWidthIndex = src.relevantWidthIndex;
            dst.totalFacingValueIndex = src.totalFacingValueIndex;
            dst.totalWidthValueIndex = src.totalWidthValueIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indices for the Realm this proxy belongs to, taken from the thread-local context in
     * realm$injectObjectContext.
     */
    private ShareShelfCustomCategoriesV2ColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields for this instance.
     * It is null until realm$injectObjectContext runs, and that null is how the method tells
     * whether injection has already happened.
     */
    private ProxyState<ShareShelfCustomCategoriesV2> proxyState;
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marks construction finished; from then on setters write straight to the row instead of
     * taking the default-value path. proxyState must already be set by realm$injectObjectContext
     * here, otherwise this line throws NullPointerException.
     */
    ShareShelfCustomCategoriesV2RealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShareShelfCustomCategoriesV2ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShareShelfCustomCategoriesV2>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getLabel() {
        // The Realm is checked before every read, so an unusable Realm instance fails here before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // visit_id is declared nullable, so this may return null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
    }

    @Override
    public void setLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With acceptDefaultValue false, which is what newProxyInstance passes, a value
                // set during construction is dropped and the row keeps what was already written to
                // it.
                return;
            }
            // The table-level setters take the row index explicitly and a trailing flag, true
            // here, that marks the write as a default value; the Row setters used below take no
            // such flag.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.visitIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.visitIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Reached only after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // The return after setNull keeps setString from running with a null value.
            proxyState.getRow$realm().setNull(columnInfo.visitIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.visitIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getUnit() {
        // Reads expression_name, a nullable string column, so null is a possible result.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expressionNameIndex);
    }

    @Override
    public void setUnit(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null during construction becomes a null default on the row rather than an
                // empty string.
                row.getTable().setNull(columnInfo.expressionNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.expressionNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction, every write is preceded by the Realm validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expressionNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expressionNameIndex, value);
    }

    @Override
    public long getScale() {
        proxyState.getRealm$realm().checkIfValid();
        // expression_id is a required integer column, so there is no null case; the (long) cast
        // leaves the value unchanged.
        return (long) proxyState.getRow$realm().getLong(columnInfo.expressionIdIndex);
    }

    @Override
    public void setScale(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Written with the default flag set, like the string setters during construction.
            row.getTable().setLong(columnInfo.expressionIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A direct write to the live row once construction is over.
        proxyState.getRow$realm().setLong(columnInfo.expressionIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getKey() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the id column, which here is an ordinary nullable string with no primary-key or
        // index flag.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void setKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        // Any string value, including an empty one, is stored as is; only null takes the setNull
        // branch.
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the name column; null is possible.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void setValue(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getNote() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads parent_category; null is possible.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentCategoryIndex);
    }

    @Override
    public void setNote(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentCategoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parentCategoryIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentCategoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parentCategoryIndex, value);
    }

    @Override
    public long getEnd() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads total_facing, a required integer column.
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalFacingIndex);
    }

    @Override
    public void setEnd(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalFacingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalFacingIndex, value);
    }

    @Override
    public long getStart() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads total_width, a required integer column.
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalWidthIndex);
    }

    @Override
    public void setStart(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalWidthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalWidthIndex, value);
    }

    @Override
    public long getOffsetValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads relevant_facing; setOffset is the matching writer.
        return (long) proxyState.getRow$realm().getLong(columnInfo.relevantFacingIndex);
    }

    @Override
    public void setOffset(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.relevantFacingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.relevantFacingIndex, value);
    }

    @Override
    public long getPrecision() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads relevant_width, a required integer column.
        return (long) proxyState.getRow$realm().getLong(columnInfo.relevantWidthIndex);
    }

    @Override
    public void setPrecision(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.relevantWidthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.relevantWidthIndex, value);
    }

    @Override
    public long getMin() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads total_facing_value, a required integer column.
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalFacingValueIndex);
    }

    @Override
    public void setMin(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalFacingValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalFacingValueIndex, value);
    }

    @Override
    public long getMax() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads total_width_value, a required integer column.
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalWidthValueIndex);
    }

    @Override
    public void setMax(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set if needed in the `copy` method.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalWidthValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalWidthValueIndex, value);
    }

    /**
     * Describes the schema this proxy expects: twelve persisted properties and no computed ones,
     * per the 12 and 0 arguments. The three booleans on each property are primary key, indexed and
     * required. None is a primary key or indexed; the strings are not required and the integers
     * are. These flags match the JSON readers, which accept null for the string keys and throw on
     * null for the integer keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShareShelfCustomCategoriesV2", 12, 0);
        builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expression_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expression_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parent_category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("total_facing", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("total_width", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("relevant_facing", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("relevant_width", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("total_facing_value", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("total_width_value", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded; no new schema object is created per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against a given runtime schema; accessors, copy and the insert
     * helpers cast the result back to this column-info type.
     */
    public static ShareShelfCustomCategoriesV2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShareShelfCustomCategoriesV2ColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed row first, with default values accepted and no excluded fields, then
     * applies each key present in json through the proxy setters. Those setters write straight to
     * that row. Keys absent from json leave their columns as created, and keys not listed here are
     * ignored.
     */
    public static ShareShelfCustomCategoriesV2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The object returned is a managed proxy, so each setter call below writes to the database
        // at once.
        ShareShelfCustomCategoriesV2 obj = realm.createObjectInternal(ShareShelfCustomCategoriesV2.class, true, Collections.<String>emptyList());
        if (json.has("visit_id")) {
            // JSON null is told apart from an absent key: an explicit null clears a string column,
            // while an absent key leaves it untouched.
            if (json.isNull("visit_id")) {
                obj.setLabel(null);
            } else {
                obj.setLabel(json.getString("visit_id"));
            }
        }
        if (json.has("expression_name")) {
            if (json.isNull("expression_name")) {
                obj.setUnit(null);
            } else {
                obj.setUnit(json.getString("expression_name"));
            }
        }
        if (json.has("expression_id")) {
            if (json.isNull("expression_id")) {
                // A null for an integer key throws IllegalArgumentException after the row already
                // exists and the earlier keys have been written. For example,
                // {"visit_id":"a","expression_id":null} sets visit_id to "a" and then throws,
                // because keys are handled in the order of these checks, not the order in the
                // JSON.
                throw new IllegalArgumentException("Trying to set non-nullable field 'expression_id' to null.");
            }
            // getLong throws JSONException when the value cannot be read as a number.
            obj.setScale(json.getLong("expression_id"));
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setKey(null);
            } else {
                obj.setKey(json.getString("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setValue(null);
            } else {
                obj.setValue(json.getString("name"));
            }
        }
        if (json.has("parent_category")) {
            if (json.isNull("parent_category")) {
                obj.setNote(null);
            } else {
                obj.setNote(json.getString("parent_category"));
            }
        }
        if (json.has("total_facing")) {
            if (json.isNull("total_facing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_facing' to null.");
            }
            // total_facing lands in the column that setEnd writes.
            obj.setEnd(json.getLong("total_facing"));
        }
        if (json.has("total_width")) {
            if (json.isNull("total_width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_width' to null.");
            }
            // total_width lands in the column that setStart writes.
            obj.setStart(json.getLong("total_width"));
        }
        if (json.has("relevant_facing")) {
            if (json.isNull("relevant_facing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relevant_facing' to null.");
            }
            // relevant_facing goes through setOffset.
            obj.setOffset(json.getLong("relevant_facing"));
        }
        if (json.has("relevant_width")) {
            if (json.isNull("relevant_width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relevant_width' to null.");
            }
            obj.setPrecision(json.getLong("relevant_width"));
        }
        if (json.has("total_facing_value")) {
            if (json.isNull("total_facing_value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_facing_value' to null.");
            }
            obj.setMin(json.getLong("total_facing_value"));
        }
        if (json.has("total_width_value")) {
            if (json.isNull("total_width_value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_width_value' to null.");
            }
            obj.setMax(json.getLong("total_width_value"));
        }
        // The returned object is the managed proxy created at the start, not a detached copy.
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged instance and copies it into the Realm only at
     * the end, so nothing is written if parsing throws partway. Keys may arrive in any order.
     * Unknown keys are skipped, and a repeated key overwrites the earlier value because its setter
     * runs again. The result is the managed copy returned by copyToRealm.
     */
    public static ShareShelfCustomCategoriesV2 createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance, not a proxy, so no row exists while parsing.
        final ShareShelfCustomCategoriesV2 obj = new ShareShelfCustomCategoriesV2();
        // beginObject throws if the next token does not open an object; it pairs with endObject
        // below.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("visit_id")) {
                // peek checks for JSON null before reading, because nextString throws on a null
                // token.
                if (reader.peek() != JsonToken.NULL) {
                    obj.setLabel(reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves on to the next name.
                    reader.skipValue();
                    obj.setLabel(null);
                }
            } else if (name.equals("expression_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setUnit(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setUnit(null);
                }
            } else if (name.equals("expression_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong throws NumberFormatException for a number it cannot hold exactly as
                    // a long, such as 2.5.
                    obj.setScale(reader.nextLong());
                } else {
                    // The null token is consumed before throwing; the exception ends the read
                    // before copyToRealm, so no row is created.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expression_id' to null.");
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setKey(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setKey(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setValue(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setValue(null);
                }
            } else if (name.equals("parent_category")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setNote(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setNote(null);
                }
            } else if (name.equals("total_facing")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setEnd(reader.nextLong());
                } else {
                    reader.skipValue();
                    // Each required integer key follows the same rule: a null ends the whole read
                    // with IllegalArgumentException.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total_facing' to null.");
                }
            } else if (name.equals("total_width")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setStart(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total_width' to null.");
                }
            } else if (name.equals("relevant_facing")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setOffset(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'relevant_facing' to null.");
                }
            } else if (name.equals("relevant_width")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setPrecision(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'relevant_width' to null.");
                }
            } else if (name.equals("total_facing_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setMin(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total_facing_value' to null.");
                }
            } else if (name.equals("total_width_value")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setMax(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total_width_value' to null.");
                }
            } else {
                // skipValue discards the whole value, nested objects and arrays included, so extra
                // fields in the input are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; reading continues with whatever follows this object in the
        // stream.
        reader.endObject();
        // The copy goes through the Realm's own copy path, which reaches copyOrUpdate and copy for
        // this class.
        return realm.copyToRealm(obj);
    }

    // Builds the proxy while the thread-local object context points at the given row.
    private static ShareShelfCustomCategoriesV2RealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Sets the context with this Realm's column info, acceptDefaultValue false and no excluded
        // fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ShareShelfCustomCategoriesV2.class), false, Collections.<String>emptyList());
        // The new instance takes its row from the context just set, through
        // realm$injectObjectContext, before its constructor marks construction finished.
        ShareShelfCustomCategoriesV2RealmProxy proxyObject = new ShareShelfCustomCategoriesV2RealmProxy();
        // Cleared right away so a later proxy built on this thread cannot pick up this row.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * If the object is already managed by a Realm at the same path, the same object comes back. An
     * object from a Realm on another thread causes IllegalArgumentException. Otherwise the cached
     * managed copy is returned, or copy makes a new one. The thread check runs before the path
     * check, so an object from a same-path Realm on another thread also throws.
     */
    public static ShareShelfCustomCategoriesV2 copyOrUpdate(Realm realm, ShareShelfCustomCategoriesV2ColumnInfo columnInfo, ShareShelfCustomCategoriesV2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy whose Realm is null skips this block and is copied like a plain object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so an object reached twice during one copy
        // operation maps to one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShareShelfCustomCategoriesV2) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all twelve values from newObject through its getters, passes them to OsObjectBuilder
     * and creates the row in one step. The new managed proxy is cached under the source object, so
     * a repeat call with the same cache returns it.
     */
    public static ShareShelfCustomCategoriesV2 copy(Realm realm, ShareShelfCustomCategoriesV2ColumnInfo columnInfo, ShareShelfCustomCategoriesV2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShareShelfCustomCategoriesV2) cachedRealmObject;
        }
        Table table = realm.getTable(ShareShelfCustomCategoriesV2.class);
        // The builder is tied to this table and receives the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.visitIdIndex, newObject.getLabel());
        builder.addString(columnInfo.expressionNameIndex, newObject.getUnit());
        // Integer values are boxed for addInteger; the primitive getters cannot yield null, so
        // each required column receives a value.
        builder.addInteger(columnInfo.expressionIdIndex, Long.valueOf(newObject.getScale()));
        builder.addString(columnInfo.idIndex, newObject.getKey());
        builder.addString(columnInfo.nameIndex, newObject.getValue());
        builder.addString(columnInfo.parentCategoryIndex, newObject.getNote());
        builder.addInteger(columnInfo.totalFacingIndex, Long.valueOf(newObject.getEnd()));
        builder.addInteger(columnInfo.totalWidthIndex, Long.valueOf(newObject.getStart()));
        builder.addInteger(columnInfo.relevantFacingIndex, Long.valueOf(newObject.getOffsetValue()));
        builder.addInteger(columnInfo.relevantWidthIndex, Long.valueOf(newObject.getPrecision()));
        builder.addInteger(columnInfo.totalFacingValueIndex, Long.valueOf(newObject.getMin()));
        builder.addInteger(columnInfo.totalWidthValueIndex, Long.valueOf(newObject.getMax()));
        // createNewObject writes the row, and newProxyInstance wraps it in a bound proxy.
        ShareShelfCustomCategoriesV2RealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached only after the row exists.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    @SuppressWarnings("cast")
    public static long insert(Realm realm, ShareShelfCustomCategoriesV2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ShareShelfCustomCategoriesV2.class);
        long tableNativePtr = table.getNativePtr();
        ShareShelfCustomCategoriesV2ColumnInfo columnInfo = (ShareShelfCustomCategoriesV2ColumnInfo) realm.getSchema().getColumnInfo(ShareShelfCustomCategoriesV2.class);
        // createRow appends a row and returns its index, which every write below targets.
        long rowIndex = OsObject.createRow(table);
        // The mapping is recorded as soon as the row exists, before any column is filled.
        cache.put(object, rowIndex);
        String realmGet$label = object.getLabel();
        if (realmGet$label != null) {
            // The trailing false marks this as an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$unit = object.getUnit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expressionNameIndex, rowIndex, realmGet$unit, false);
        }
        // Integer columns are written without a null check because the getter returns a primitive.
        Table.nativeSetLong(tableNativePtr, columnInfo.expressionIdIndex, rowIndex, object.getScale(), false);
        String realmGet$key = object.getKey();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$key, false);
        }
        String realmGet$value = object.getValue();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$value, false);
        }
        String realmGet$note = object.getNote();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, realmGet$note, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalFacingIndex, rowIndex, object.getEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWidthIndex, rowIndex, object.getStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relevantFacingIndex, rowIndex, object.getOffsetValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relevantWidthIndex, rowIndex, object.getPrecision(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalFacingValueIndex, rowIndex, object.getMin(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWidthValueIndex, rowIndex, object.getMax(), false);
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ShareShelfCustomCategoriesV2.class);
        long tableNativePtr = table.getNativePtr();
        ShareShelfCustomCategoriesV2ColumnInfo columnInfo = (ShareShelfCustomCategoriesV2ColumnInfo) realm.getSchema().getColumnInfo(ShareShelfCustomCategoriesV2.class);
        // Declared outside the loop and reassigned on each iteration.
        ShareShelfCustomCategoriesV2 object = null;
        while (objects.hasNext()) {
            object = (ShareShelfCustomCategoriesV2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing row index is recorded so callers can resolve this object
                    // without a new row being created.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new row is cached before its columns are written, the same order as the
                // single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$label = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getLabel();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$label, false);
                }
                String realmGet$unit = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getUnit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expressionNameIndex, rowIndex, realmGet$unit, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.expressionIdIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getScale(), false);
                String realmGet$key = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getKey();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$key, false);
                }
                String realmGet$value = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getValue();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$value, false);
                }
                String realmGet$note = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getNote();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, realmGet$note, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalFacingIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getEnd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWidthIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getStart(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.relevantFacingIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getOffsetValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.relevantWidthIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getPrecision(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalFacingValueIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getMin(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWidthValueIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getMax(), false);
            }
        }
    }

    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, ShareShelfCustomCategoriesV2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ShareShelfCustomCategoriesV2.class);
        long tableNativePtr = table.getNativePtr();
        ShareShelfCustomCategoriesV2ColumnInfo columnInfo = (ShareShelfCustomCategoriesV2ColumnInfo) realm.getSchema().getColumnInfo(ShareShelfCustomCategoriesV2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$label = object.getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$label, false);
        } else {
            // The explicit null is what sets this apart from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
        }
        String realmGet$unit = object.getUnit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expressionNameIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expressionNameIndex, rowIndex, false);
        }
        // Integer columns are handled exactly as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.expressionIdIndex, rowIndex, object.getScale(), false);
        String realmGet$key = object.getKey();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$value = object.getValue();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$note = object.getNote();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalFacingIndex, rowIndex, object.getEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWidthIndex, rowIndex, object.getStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relevantFacingIndex, rowIndex, object.getOffsetValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.relevantWidthIndex, rowIndex, object.getPrecision(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalFacingValueIndex, rowIndex, object.getMin(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWidthValueIndex, rowIndex, object.getMax(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache rules as the batch insert: cached objects
     * are skipped, same-path managed objects are recorded by their existing index, and every other
     * object gets a new row with all twelve columns set, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ShareShelfCustomCategoriesV2.class);
        long tableNativePtr = table.getNativePtr();
        ShareShelfCustomCategoriesV2ColumnInfo columnInfo = (ShareShelfCustomCategoriesV2ColumnInfo) realm.getSchema().getColumnInfo(ShareShelfCustomCategoriesV2.class);
        ShareShelfCustomCategoriesV2 object = null;
        while (objects.hasNext()) {
            object = (ShareShelfCustomCategoriesV2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A row is created for each object not yet seen in this batch or in earlier
                // batches that share the cache.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$label = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getLabel();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
                }
                String realmGet$unit = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getUnit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expressionNameIndex, rowIndex, realmGet$unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expressionNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.expressionIdIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getScale(), false);
                String realmGet$key = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getKey();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$value = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getValue();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$note = ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getNote();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentCategoryIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalFacingIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getEnd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWidthIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getStart(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.relevantFacingIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getOffsetValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.relevantWidthIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getPrecision(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalFacingValueIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getMin(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWidthValueIndex, rowIndex, ((ShareShelfCustomCategoriesV2RealmProxyInterface) object).getMax(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object. The cache maps each source to its copy and to
     * the shallowest depth at which that copy was filled. A repeat visit at that depth or deeper
     * returns the cached copy, while a shallower visit refills the same copy and lowers minDepth.
     * For example, a copy cached at depth 2 and reached again at depth 1 fails the 1 >= 2 test, so
     * its fields are copied again and minDepth becomes 1; a later visit at depth 3 returns it at
     * once.
     */
    public static ShareShelfCustomCategoriesV2 createDetachedCopy(ShareShelfCustomCategoriesV2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 0 proceeds and one at currentDepth 1 returns
        // null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShareShelfCustomCategoriesV2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShareShelfCustomCategoriesV2();
            // The cache entry is stored before any field is copied, so a later lookup of this
            // source during the same operation finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ShareShelfCustomCategoriesV2) cachedObject.object;
            }
            unmanagedObject = (ShareShelfCustomCategoriesV2) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setLabel(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getLabel());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setUnit(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getUnit());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setScale(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getScale());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setKey(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getKey());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setValue(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getValue());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setNote(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getNote());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setEnd(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getEnd());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setStart(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getStart());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setOffset(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getOffsetValue());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setPrecision(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getPrecision());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setMin(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getMin());
        ((ShareShelfCustomCategoriesV2RealmProxyInterface) unmanagedObject).setMax(((ShareShelfCustomCategoriesV2RealmProxyInterface) realmObject).getMax());
        // The unmanaged copy is returned, holding the values the getters read during this call.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // RealmObject.isValid is false for a deleted row or a closed Realm; the placeholder is
        // returned without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as ShareShelfCustomCategoriesV2 =
        // proxy[{visit_id:null},{expression_name:kg},{expression_id:3},...,{total_width_value:0}].
        // Keys are the column names, not the accessor names, and strings are appended unquoted, so
        // a null column and the string "null" print the same.
        StringBuilder stringBuilder = new StringBuilder("ShareShelfCustomCategoriesV2 = proxy[");
        stringBuilder.append("{visit_id:");
        // Each nullable string getter is called twice, once for the null test and once for the
        // value, and each call checks the Realm again.
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expression_name:");
        stringBuilder.append(getUnit() != null ? getUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expression_id:");
        // Integer columns are appended directly, with no null case.
        stringBuilder.append(getScale());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_category:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_facing:");
        stringBuilder.append(getEnd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_width:");
        stringBuilder.append(getStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relevant_facing:");
        stringBuilder.append(getOffsetValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relevant_width:");
        stringBuilder.append(getPrecision());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_facing_value:");
        stringBuilder.append(getMin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_width_value:");
        stringBuilder.append(getMax());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ShareShelfCustomCategoriesV2RealmProxy.class != o.getClass()) return false;

        ShareShelfCustomCategoriesV2RealmProxy aShareShelfCustomCategoriesV2 = (ShareShelfCustomCategoriesV2RealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShareShelfCustomCategoriesV2.proxyState.getRealm$realm().getPath();
        // The comparison handles null: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShareShelfCustomCategoriesV2.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null handling as paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // A mismatch in any of the three values returns false; only when all match is the result
        // true.
        if (proxyState.getRow$realm().getIndex() != aShareShelfCustomCategoriesV2.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
