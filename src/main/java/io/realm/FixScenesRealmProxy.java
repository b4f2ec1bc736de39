/*
 * Maps the model class Product2 onto rows of a Realm table named "FixScenes", which has fourteen
 * required integer columns and five nullable string columns. FixScenesColumnInfo resolves each
 * property name to a column key once per schema. Each accessor of a managed proxy checks that its
 * Realm is still usable, then reads or writes its own row through those keys. The static helpers
 * move data in and out: insert and insertOrUpdate write raw rows from any Product2, copy and
 * copyOrUpdate build a managed proxy through OsObjectBuilder, createDetachedCopy reads a managed
 * object back into a plain instance, and two JSON readers fill objects from org.json or Android's
 * streaming reader. A proxy takes its Realm, row and column info from the thread-local object
 * context, which newProxyInstance fills just before construction and clears just after.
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

/**
 * Managed view of one FixScenes row, typed as Product2 so callers can use it wherever a Product2
 * is expected. Every realmGet/realmSet override goes through proxyState, so values live in the
 * Realm row and not in the Java object. As a result, reads always show the current stored value,
 * and writes need the Realm to be open on this thread.
 */
public class FixScenesRealmProxy extends com.eldatia.lib.model2.Product2
    implements RealmObjectProxy, FixScenesRealmProxyInterface {

    /**
     * Holds the column key of every FixScenes property. Accessors can then address a column by a
     * stored long instead of looking up a name on each call. An instance can be copied as mutable
     * or immutable through the copy methods below, and every key field must be carried over by
     * those copies.
     */
    static final class FixScenesColumnInfo extends ColumnInfo {
        /**
         * Column key for id_. Like every key field here, it is the value that addColumnDetails
         * returned for the property's name in the live schema, not a position chosen by this
         * class.
         */
        long id_Index;
        long visit_idIndex;
        long scene_idIndex;
        long scene_noIndex;
        long photo_numberIndex;
        long is_recived_planoIndex;
        long is_recived_assortmentIndex;
        long is_recived_shareshelfIndex;
        long is_recived_shareshelf_customIndex;
        long is_plano_errorIndex;
        long is_assortment_errorIndex;
        long plano_error_textIndex;
        long is_errorIndex;
        long error_textIndex;
        long assortment_error_textIndex;
        long is_closedIndex;
        long is_sendedIndex;
        long scene_typeIndex;
        long is_deletedIndex;
        /**
         * Highest column index in the FixScenes schema. copy passes it to OsObjectBuilder, which
         * sizes its value buffer by it.
         */
        long maxColumnIndexValue;

        /**
         * Copy constructor used by copy(boolean). The super call covers the base ColumnInfo state,
         * and copy(src, this) then transfers the nineteen subclass keys and the maximum index,
         * which the base class cannot see.
         */
        FixScenesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call, the new instance would keep zero in every key field, and each
            // accessor would address the wrong column.
            copy(src, this);
        }

        /**
         * Builds column info from a live schema. super(19) reserves one entry per persisted
         * property, which matches the nineteen addPersistedProperty calls in createSchemaInfo.
         */
        FixScenesColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            // The lookup name must equal the table name given in createSchemaInfo, or no object
            // schema is found for the column lookups that follow.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FixScenes");
            // Both names passed here are the same, so the Java field name and the stored column
            // name match. The call records that mapping in the base class and returns the key that
            // the accessors use.
            this.id_Index = addColumnDetails("id_", "id_", objectSchemaInfo);
            this.visit_idIndex = addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
            this.scene_idIndex = addColumnDetails("scene_id", "scene_id", objectSchemaInfo);
            this.scene_noIndex = addColumnDetails("scene_no", "scene_no", objectSchemaInfo);
            this.photo_numberIndex = addColumnDetails("photo_number", "photo_number", objectSchemaInfo);
            this.is_recived_planoIndex = addColumnDetails("is_recived_plano", "is_recived_plano", objectSchemaInfo);
            this.is_recived_assortmentIndex = addColumnDetails("is_recived_assortment", "is_recived_assortment", objectSchemaInfo);
            this.is_recived_shareshelfIndex = addColumnDetails("is_recived_shareshelf", "is_recived_shareshelf", objectSchemaInfo);
            this.is_recived_shareshelf_customIndex = addColumnDetails("is_recived_shareshelf_custom", "is_recived_shareshelf_custom", objectSchemaInfo);
            this.is_plano_errorIndex = addColumnDetails("is_plano_error", "is_plano_error", objectSchemaInfo);
            this.is_assortment_errorIndex = addColumnDetails("is_assortment_error", "is_assortment_error", objectSchemaInfo);
            this.plano_error_textIndex = addColumnDetails("plano_error_text", "plano_error_text", objectSchemaInfo);
            this.is_errorIndex = addColumnDetails("is_error", "is_error", objectSchemaInfo);
            this.error_textIndex = addColumnDetails("error_text", "error_text", objectSchemaInfo);
            this.assortment_error_textIndex = addColumnDetails("assortment_error_text", "assortment_error_text", objectSchemaInfo);
            this.is_closedIndex = addColumnDetails("is_closed", "is_closed", objectSchemaInfo);
            this.is_sendedIndex = addColumnDetails("is_sended", "is_sended", objectSchemaInfo);
            this.scene_typeIndex = addColumnDetails("scene_type", "scene_type", objectSchemaInfo);
            this.is_deletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            // Read after every column is registered, so it reflects the complete FixScenes schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Delegates to the copy constructor. The result holds the same keys, and its mutable
            // flag is taken from the argument.
            return new FixScenesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a ColumnInfo of another
            // model. Callers must pass FixScenesColumnInfo on both sides.
            final FixScenesColumnInfo src = (FixScenesColumnInfo) rawSrc;
            final FixScenesColumnInfo dst = (FixScenesColumnInfo) rawDst;
            // Each assignment copies one key across. The list must stay in step with the key
            // fields above: a key left out here would stay at zero in any copy.
            dst.id_Index = src.id_Index;
            dst.visit_idIndex = src.visit_idIndex;
            dst.scene_idIndex = src.scene_idIndex;
            dst.scene_noIndex = src.scene_noIndex;
            dst.photo_numberIndex = src.photo_numberIndex;
            dst.is_recived_planoIndex = src.is_recived_planoIndex;
            dst.is_recived_assortmentIndex = src.is_recived_assortmentIndex;
            dst.is_recived_shareshelfIndex = src.is_recived_shareshelfIndex;
            dst.is_recived_shareshelf_customIndex = src.is_recived_shareshelf_customIndex;
            dst.is_plano_errorIndex = src.is_plano_errorIndex;
            dst.is_assortment_errorIndex = src.is_assortment_errorIndex;
            dst.plano_error_textIndex = src.plano_error_textIndex;
            dst.is_errorIndex = src.is_errorIndex;
            dst.error_textIndex = src.error_textIndex;
            dst.assortment_error_textIndex = src.assortment_error_textIndex;
            dst.is_closedIndex = src.is_closedIndex;
            dst.is_sendedIndex = src.is_sendedIndex;
            dst.scene_typeIndex = src.scene_typeIndex;
            dst.is_deletedIndex = src.is_deletedIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned as the same instance by every getSchemaInfo
     * call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the thread-local context. Every accessor
     * reads its column keys through this field.
     */
    private FixScenesColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields of this proxy. It stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<com.eldatia.lib.model2.Product2> proxyState;

    /**
     * Expects proxyState to be set already. newProxyInstance puts the Realm, row and column info
     * into the thread-local context just before this constructor runs, so that
     * realm$injectObjectContext can read them. Once construction is marked finished, setters write
     * straight to the row and no longer take the under-construction path.
     */
    FixScenesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending object context of the current thread into this proxy. The thread must
     * have filled BaseRealm.objectContext beforehand, as newProxyInstance does. Otherwise, the
     * context returned here does not describe this row.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once proxyState exists, a second call returns without
        // replacing the Realm, row or column info already bound to this proxy.
        if (this.proxyState != null) {
            return;
        }

        // Thread-local, so concurrent construction on different threads cannot see each other's
        // pending Realm and row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Cast to this model's column info. A context filled with another model's ColumnInfo would
        // fail here with ClassCastException.
        this.columnInfo = (FixScenesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.eldatia.lib.model2.Product2>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides what the setters do while the proxy is under construction. When false, as
        // newProxyInstance sets it, values assigned during construction are dropped and do not
        // reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Recorded in the proxy state together with the Realm and row; newProxyInstance passes an
        // empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads id_ straight from the row, so the result always shows the stored value and never a
     * value cached on the Java object.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id_() {
        // Every accessor starts with this check. It throws IllegalStateException if the Realm is
        // closed or is being used from a thread other than the one that opened it.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.id_Index);
    }

    /**
     * Writes id_ to the row. During construction, the write happens only if default values are
     * accepted, and it is then marked as a default.
     */
    @Override
    public void realmSet$id_(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With acceptDefaultValue false, an assignment made while the proxy is still under
                // construction is ignored, and the row keeps the value it already had.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table with the final argument true, which marks the value as a
            // default instead of an ordinary update. The validity check below is skipped on this
            // path.
            row.getTable().setLong(columnInfo.id_Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Ordinary path once construction has finished. It checks validity first, then writes the
        // new long into the id_ column.
        proxyState.getRow$realm().setLong(columnInfo.id_Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$visit_id() {
        // String columns are nullable, so this getter can return null; the cast to String only
        // narrows the static type.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.visit_idIndex);
    }

    /**
     * Null is stored as an explicit null through setNull, since setString is given only non-null
     * values on both paths.
     */
    @Override
    public void realmSet$visit_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null during construction becomes a default null, marked with the same final true
            // flag as default strings.
            if (value == null) {
                row.getTable().setNull(columnInfo.visit_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.visit_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null clears the column with setNull instead of calling
            // setString.
            proxyState.getRow$realm().setNull(columnInfo.visit_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.visit_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$scene_id() {
        // Same read pattern as visit_id: it checks validity, then returns the column value, which
        // may be null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scene_idIndex);
    }

    /**
     * Mirrors realmSet$visit_id for the scene_id column: null goes to setNull and any other value
     * to setString, on both the construction and the ordinary path.
     */
    @Override
    public void realmSet$scene_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scene_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.scene_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scene_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scene_idIndex, value);
    }

    /**
     * Every int property is stored in a 64-bit integer column. The getter narrows it with a cast
     * to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$scene_no() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps only the low 32 bits. For example, a stored 4294967297 (2^32 + 1) reads
        // back as 1. Values written through the int setter always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.scene_noIndex);
    }

    /**
     * The int argument widens to long before it is written, so every int value is stored exactly.
     */
    @Override
    public void realmSet$scene_no(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scene_noIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scene_noIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$photo_number() {
        // Same narrowing read as scene_no, applied to the photo_number column.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.photo_numberIndex);
    }

    /**
     * The two paths follow the same order as the other setters: the construction check comes
     * first, and the validity check runs only on the ordinary path.
     */
    @Override
    public void realmSet$photo_number(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.photo_numberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.photo_numberIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_recived_plano() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_recived_planoIndex);
    }

    /**
     * Writes is_recived_plano. Like every int setter, it takes the default-value path only while
     * the proxy is still under construction.
     */
    @Override
    public void realmSet$is_recived_plano(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_recived_planoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_recived_planoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_recived_assortment() {
        // Reads is_recived_assortment and narrows it from long to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_recived_assortmentIndex);
    }

    /**
     * Writes is_recived_assortment through the same construction and ordinary paths as the other
     * int setters.
     */
    @Override
    public void realmSet$is_recived_assortment(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_recived_assortmentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_recived_assortmentIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_recived_shareshelf() {
        // Reads is_recived_shareshelf after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_recived_shareshelfIndex);
    }

    /**
     * Writes is_recived_shareshelf and accepts any int value.
     */
    @Override
    public void realmSet$is_recived_shareshelf(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_recived_shareshelfIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_recived_shareshelfIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_recived_shareshelf_custom() {
        // Reads is_recived_shareshelf_custom, which is a separate column from
        // is_recived_shareshelf.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_recived_shareshelf_customIndex);
    }

    /**
     * Writes is_recived_shareshelf_custom. A write during construction is dropped unless default
     * values are accepted.
     */
    @Override
    public void realmSet$is_recived_shareshelf_custom(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_recived_shareshelf_customIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_recived_shareshelf_customIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_plano_error() {
        // Reads is_plano_error and returns it as an int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_plano_errorIndex);
    }

    /**
     * Writes is_plano_error. It does not touch plano_error_text; the two columns are set
     * independently.
     */
    @Override
    public void realmSet$is_plano_error(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_plano_errorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_plano_errorIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_assortment_error() {
        // Reads is_assortment_error after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_assortment_errorIndex);
    }

    /**
     * Writes is_assortment_error. Like the other int setters, it cannot store null.
     */
    @Override
    public void realmSet$is_assortment_error(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_assortment_errorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_assortment_errorIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$plano_error_text() {
        // Nullable text column read as-is, so null comes back when nothing was stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plano_error_textIndex);
    }

    /**
     * Writes plano_error_text. null is stored as a null and not as the text "null".
     */
    @Override
    public void realmSet$plano_error_text(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.plano_error_textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.plano_error_textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plano_error_textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.plano_error_textIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_error() {
        // Reads is_error and returns it as an int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_errorIndex);
    }

    /**
     * Writes is_error, independently of error_text.
     */
    @Override
    public void realmSet$is_error(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_errorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_errorIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$error_text() {
        // Reads error_text, which may be null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.error_textIndex);
    }

    /**
     * Writes error_text. The null branches mirror those of the other string setters.
     */
    @Override
    public void realmSet$error_text(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.error_textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.error_textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.error_textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.error_textIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$assortment_error_text() {
        // Reads assortment_error_text, which may be null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assortment_error_textIndex);
    }

    /**
     * Writes assortment_error_text. Null and non-null values take different table calls on both
     * paths.
     */
    @Override
    public void realmSet$assortment_error_text(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assortment_error_textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.assortment_error_textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assortment_error_textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assortment_error_textIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_closed() {
        // Reads is_closed and narrows it to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_closedIndex);
    }

    /**
     * Writes is_closed through the shared pattern for int setters.
     */
    @Override
    public void realmSet$is_closed(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_closedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_closedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_sended() {
        // Reads is_sended after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_sendedIndex);
    }

    /**
     * Writes is_sended. Any int value is accepted.
     */
    @Override
    public void realmSet$is_sended(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_sendedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_sendedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$scene_type() {
        // Reads scene_type and narrows it to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scene_typeIndex);
    }

    /**
     * Writes scene_type. Any int value is accepted, and no mapping to other values happens here.
     */
    @Override
    public void realmSet$scene_type(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scene_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scene_typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_deleted() {
        // Reads is_deleted. Reading it does not delete the row, and the row stays readable
        // whatever value it holds.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_deletedIndex);
    }

    /**
     * Writes is_deleted as an ordinary integer column and does not remove the row.
     */
    @Override
    public void realmSet$is_deleted(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_deletedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_deletedIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the proxy state to the static helpers. insert, insertOrUpdate and copyOrUpdate
        // use it to tell whether an object already belongs to the target Realm.
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row: the same Realm file path, the same
     * table name and the same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so a plain Product2 never equals a proxy, even when
        // every field holds the same value.
        if (FixScenesRealmProxy.class != o.getClass()) return false;

        FixScenesRealmProxy aFixScenes = (FixScenesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFixScenes.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFixScenes.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison, applied to the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With file and table matching, the row index alone decides equality.
        return proxyState.getRow$realm().getIndex() == aFixScenes.proxyState.getRow$realm().getIndex();
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies always produce equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Worked example: with a null path, a null table name and row index 5, the steps give
        // 31*17 = 527, then 31*527 = 16337, then 16337 + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half. Any
        // index below 2^32 contributes its own value unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // For an object that is no longer valid, such as one whose row was removed, the method
        // returns a fixed text and calls no getter, so it does not throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form FixScenes = proxy[{id_:1},{visit_id:...},...]. Fields appear in
        // schema order, each inside braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("FixScenes = proxy[");
        stringBuilder.append("{").append("id_").append(":");
        stringBuilder.append(realmGet$id_());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("visit_id").append(":");
        // A null string passed to StringBuilder.append already prints as "null", so visit_id and
        // scene_id show null the same way the explicit checks further down do.
        stringBuilder.append(realmGet$visit_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("scene_id").append(":");
        stringBuilder.append(realmGet$scene_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("scene_no").append(":");
        stringBuilder.append(realmGet$scene_no());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("photo_number").append(":");
        stringBuilder.append(realmGet$photo_number());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_recived_plano").append(":");
        stringBuilder.append(realmGet$is_recived_plano());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_recived_assortment").append(":");
        stringBuilder.append(realmGet$is_recived_assortment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_recived_shareshelf").append(":");
        stringBuilder.append(realmGet$is_recived_shareshelf());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_recived_shareshelf_custom").append(":");
        stringBuilder.append(realmGet$is_recived_shareshelf_custom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_plano_error").append(":");
        stringBuilder.append(realmGet$is_plano_error());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_assortment_error").append(":");
        stringBuilder.append(realmGet$is_assortment_error());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("plano_error_text").append(":");
        // The getter runs twice here, once for the null test and once for the value, so the row is
        // read twice.
        stringBuilder.append(realmGet$plano_error_text() != null ? realmGet$plano_error_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_error").append(":");
        stringBuilder.append(realmGet$is_error());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("error_text").append(":");
        stringBuilder.append(realmGet$error_text() != null ? realmGet$error_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("assortment_error_text").append(":");
        stringBuilder.append(realmGet$assortment_error_text() != null ? realmGet$assortment_error_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_closed").append(":");
        stringBuilder.append(realmGet$is_closed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_sended").append(":");
        stringBuilder.append(realmGet$is_sended());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("scene_type").append(":");
        stringBuilder.append(realmGet$scene_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("is_deleted").append(":");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Writes one Product2 as a new row without creating a proxy and returns its row index. An
     * object already managed by a Realm at the same path is not written again; its existing index
     * is returned instead.
     */
    public static long insert(Realm realm, com.eldatia.lib.model2.Product2 object, Map<RealmModel, Long> cache) {
        // The check compares Realm file paths only. A managed object from another Realm instance
        // on the same file also counts as already present.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Looked up by the Product2 class, which the schema maps to the FixScenes table.
        Table table = realm.getTable(com.eldatia.lib.model2.Product2.class);
        long tableNativePtr = table.getNativePtr();
        FixScenesColumnInfo columnInfo = (FixScenesColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Product2.class);
        // Creates an empty row. Like any write to a Realm, this has to run inside a write
        // transaction.
        long rowIndex = OsObject.createRow(table);
        // The object is cached before its fields are written, so later lookups in the same call
        // map it to this row.
        cache.put(object, rowIndex);
        // The final false argument marks each write as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.id_Index, rowIndex, object.realmGet$id_(), false);
        String realmGet$visit_id = object.realmGet$visit_id();
        // A null string is skipped, so the new row keeps the column's initial value and no
        // explicit null is written.
        if (realmGet$visit_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visit_idIndex, rowIndex, realmGet$visit_id, false);
        }
        String realmGet$scene_id = object.realmGet$scene_id();
        if (realmGet$scene_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scene_idIndex, rowIndex, realmGet$scene_id, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scene_noIndex, rowIndex, object.realmGet$scene_no(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photo_numberIndex, rowIndex, object.realmGet$photo_number(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_planoIndex, rowIndex, object.realmGet$is_recived_plano(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_assortmentIndex, rowIndex, object.realmGet$is_recived_assortment(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_shareshelfIndex, rowIndex, object.realmGet$is_recived_shareshelf(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_shareshelf_customIndex, rowIndex, object.realmGet$is_recived_shareshelf_custom(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_plano_errorIndex, rowIndex, object.realmGet$is_plano_error(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_assortment_errorIndex, rowIndex, object.realmGet$is_assortment_error(), false);
        String realmGet$plano_error_text = object.realmGet$plano_error_text();
        if (realmGet$plano_error_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plano_error_textIndex, rowIndex, realmGet$plano_error_text, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_errorIndex, rowIndex, object.realmGet$is_error(), false);
        String realmGet$error_text = object.realmGet$error_text();
        if (realmGet$error_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.error_textIndex, rowIndex, realmGet$error_text, false);
        }
        String realmGet$assortment_error_text = object.realmGet$assortment_error_text();
        if (realmGet$assortment_error_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assortment_error_textIndex, rowIndex, realmGet$assortment_error_text, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_closedIndex, rowIndex, object.realmGet$is_closed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_sendedIndex, rowIndex, object.realmGet$is_sended(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scene_typeIndex, rowIndex, object.realmGet$scene_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);
        // The index belongs to the row just created and stays valid only until later changes to
        // the table move rows.
        return rowIndex;
    }

    /**
     * Inserts many objects into the table of a single lookup. Objects already in the cache are
     * skipped, so an object repeated in the iterator produces only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Product2.class);
        long tableNativePtr = table.getNativePtr();
        FixScenesColumnInfo columnInfo = (FixScenesColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Product2.class);
        com.eldatia.lib.model2.Product2 object = null;
        // An empty iterator writes nothing and leaves the cache unchanged.
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Product2) objects.next();
            // An object met earlier in this call or an earlier one keeps its first row index.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed at this Realm's path is only recorded under its
                    // existing index, and no row is created for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                }
                else {
                    // Every other object gets a fresh row. Its fields are written in the same
                    // order, and with the same null skipping, as in the single-object insert.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.id_Index, rowIndex, object.realmGet$id_(), false);
                    String realmGet$visit_id = object.realmGet$visit_id();
                    if (realmGet$visit_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.visit_idIndex, rowIndex, realmGet$visit_id, false);
                    }
                    String realmGet$scene_id = object.realmGet$scene_id();
                    if (realmGet$scene_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.scene_idIndex, rowIndex, realmGet$scene_id, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.scene_noIndex, rowIndex, object.realmGet$scene_no(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.photo_numberIndex, rowIndex, object.realmGet$photo_number(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_planoIndex, rowIndex, object.realmGet$is_recived_plano(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_assortmentIndex, rowIndex, object.realmGet$is_recived_assortment(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_shareshelfIndex, rowIndex, object.realmGet$is_recived_shareshelf(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_shareshelf_customIndex, rowIndex, object.realmGet$is_recived_shareshelf_custom(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_plano_errorIndex, rowIndex, object.realmGet$is_plano_error(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_assortment_errorIndex, rowIndex, object.realmGet$is_assortment_error(), false);
                    String realmGet$plano_error_text = object.realmGet$plano_error_text();
                    if (realmGet$plano_error_text != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.plano_error_textIndex, rowIndex, realmGet$plano_error_text, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_errorIndex, rowIndex, object.realmGet$is_error(), false);
                    String realmGet$error_text = object.realmGet$error_text();
                    if (realmGet$error_text != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.error_textIndex, rowIndex, realmGet$error_text, false);
                    }
                    String realmGet$assortment_error_text = object.realmGet$assortment_error_text();
                    if (realmGet$assortment_error_text != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.assortment_error_textIndex, rowIndex, realmGet$assortment_error_text, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_closedIndex, rowIndex, object.realmGet$is_closed(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_sendedIndex, rowIndex, object.realmGet$is_sended(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.scene_typeIndex, rowIndex, object.realmGet$scene_type(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);
                }
            }
        }
    }

    /**
     * Unlike insert, every null string is written as an explicit null. The other steps match
     * insert, and this method also creates a new row for each object that is not already managed
     * at this path.
     */
    public static long insertOrUpdate(Realm realm, com.eldatia.lib.model2.Product2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Product2.class);
        long tableNativePtr = table.getNativePtr();
        FixScenesColumnInfo columnInfo = (FixScenesColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Product2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.id_Index, rowIndex, object.realmGet$id_(), false);
        String realmGet$visit_id = object.realmGet$visit_id();
        if (realmGet$visit_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visit_idIndex, rowIndex, realmGet$visit_id, false);
        } else {
            // Sets the column to null on purpose, where insert leaves a null visit_id unwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.visit_idIndex, rowIndex, false);
        }
        String realmGet$scene_id = object.realmGet$scene_id();
        if (realmGet$scene_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scene_idIndex, rowIndex, realmGet$scene_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scene_idIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scene_noIndex, rowIndex, object.realmGet$scene_no(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photo_numberIndex, rowIndex, object.realmGet$photo_number(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_planoIndex, rowIndex, object.realmGet$is_recived_plano(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_assortmentIndex, rowIndex, object.realmGet$is_recived_assortment(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_shareshelfIndex, rowIndex, object.realmGet$is_recived_shareshelf(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_shareshelf_customIndex, rowIndex, object.realmGet$is_recived_shareshelf_custom(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_plano_errorIndex, rowIndex, object.realmGet$is_plano_error(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_assortment_errorIndex, rowIndex, object.realmGet$is_assortment_error(), false);
        String realmGet$plano_error_text = object.realmGet$plano_error_text();
        if (realmGet$plano_error_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plano_error_textIndex, rowIndex, realmGet$plano_error_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plano_error_textIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_errorIndex, rowIndex, object.realmGet$is_error(), false);
        String realmGet$error_text = object.realmGet$error_text();
        if (realmGet$error_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.error_textIndex, rowIndex, realmGet$error_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.error_textIndex, rowIndex, false);
        }
        String realmGet$assortment_error_text = object.realmGet$assortment_error_text();
        if (realmGet$assortment_error_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assortment_error_textIndex, rowIndex, realmGet$assortment_error_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assortment_error_textIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_closedIndex, rowIndex, object.realmGet$is_closed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_sendedIndex, rowIndex, object.realmGet$is_sended(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scene_typeIndex, rowIndex, object.realmGet$scene_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Duplicates and already-managed objects are handled as in the
     * bulk insert, and null strings are written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Product2.class);
        long tableNativePtr = table.getNativePtr();
        FixScenesColumnInfo columnInfo = (FixScenesColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Product2.class);
        com.eldatia.lib.model2.Product2 object = null;
        while(objects.hasNext()) {
            object = (com.eldatia.lib.model2.Product2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // Jumps to the next object once a managed object is cached, in place of the
                    // else branch used by the bulk insert.
                    continue;
                }
                // Each object that reaches this point gets a new row, even if an equal row already
                // exists.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.id_Index, rowIndex, object.realmGet$id_(), false);
                String realmGet$visit_id = object.realmGet$visit_id();
                if (realmGet$visit_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visit_idIndex, rowIndex, realmGet$visit_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visit_idIndex, rowIndex, false);
                }
                String realmGet$scene_id = object.realmGet$scene_id();
                if (realmGet$scene_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scene_idIndex, rowIndex, realmGet$scene_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scene_idIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.scene_noIndex, rowIndex, object.realmGet$scene_no(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.photo_numberIndex, rowIndex, object.realmGet$photo_number(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_planoIndex, rowIndex, object.realmGet$is_recived_plano(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_assortmentIndex, rowIndex, object.realmGet$is_recived_assortment(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_shareshelfIndex, rowIndex, object.realmGet$is_recived_shareshelf(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_recived_shareshelf_customIndex, rowIndex, object.realmGet$is_recived_shareshelf_custom(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_plano_errorIndex, rowIndex, object.realmGet$is_plano_error(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_assortment_errorIndex, rowIndex, object.realmGet$is_assortment_error(), false);
                String realmGet$plano_error_text = object.realmGet$plano_error_text();
                if (realmGet$plano_error_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plano_error_textIndex, rowIndex, realmGet$plano_error_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plano_error_textIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_errorIndex, rowIndex, object.realmGet$is_error(), false);
                String realmGet$error_text = object.realmGet$error_text();
                if (realmGet$error_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.error_textIndex, rowIndex, realmGet$error_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.error_textIndex, rowIndex, false);
                }
                String realmGet$assortment_error_text = object.realmGet$assortment_error_text();
                if (realmGet$assortment_error_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assortment_error_textIndex, rowIndex, realmGet$assortment_error_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assortment_error_textIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_closedIndex, rowIndex, object.realmGet$is_closed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_sendedIndex, rowIndex, object.realmGet$is_sended(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.scene_typeIndex, rowIndex, object.realmGet$scene_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain Product2 that holds every field value. It returns null
     * when realmObject is null or currentDepth exceeds maxDepth. The cache makes repeated
     * references to one object return one copy.
     */
    public static com.eldatia.lib.model2.Product2 createDetachedCopy(com.eldatia.lib.model2.Product2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 and currentDepth 0 a copy is made. With currentDepth 1, the
        // method returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatia.lib.model2.Product2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.eldatia.lib.model2.Product2();
            // The cache entry is recorded before the fields are copied, with the depth at which
            // the object was first seen.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object was already copied at this depth or a shallower one, the existing
                // copy is returned unchanged. For example, a copy cached at minDepth 1 is reused
                // when met again at depth 3.
                return (com.eldatia.lib.model2.Product2)cachedObject.object;
            }
            // If the object is met at a shallower depth than before, say depth 1 after depth 2,
            // the same instance is refilled and its recorded depth lowered. Callers that already
            // hold it see the update.
            unmanagedObject = (com.eldatia.lib.model2.Product2) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Every field goes through getter and setter: each getter reads the managed row, and each
        // setter writes the plain object. null strings stay null.
        unmanagedObject.realmSet$id_(realmObject.realmGet$id_());
        unmanagedObject.realmSet$visit_id(realmObject.realmGet$visit_id());
        unmanagedObject.realmSet$scene_id(realmObject.realmGet$scene_id());
        unmanagedObject.realmSet$scene_no(realmObject.realmGet$scene_no());
        unmanagedObject.realmSet$photo_number(realmObject.realmGet$photo_number());
        unmanagedObject.realmSet$is_recived_plano(realmObject.realmGet$is_recived_plano());
        unmanagedObject.realmSet$is_recived_assortment(realmObject.realmGet$is_recived_assortment());
        unmanagedObject.realmSet$is_recived_shareshelf(realmObject.realmGet$is_recived_shareshelf());
        unmanagedObject.realmSet$is_recived_shareshelf_custom(realmObject.realmGet$is_recived_shareshelf_custom());
        unmanagedObject.realmSet$is_plano_error(realmObject.realmGet$is_plano_error());
        unmanagedObject.realmSet$is_assortment_error(realmObject.realmGet$is_assortment_error());
        unmanagedObject.realmSet$plano_error_text(realmObject.realmGet$plano_error_text());
        unmanagedObject.realmSet$is_error(realmObject.realmGet$is_error());
        unmanagedObject.realmSet$error_text(realmObject.realmGet$error_text());
        unmanagedObject.realmSet$assortment_error_text(realmObject.realmGet$assortment_error_text());
        unmanagedObject.realmSet$is_closed(realmObject.realmGet$is_closed());
        unmanagedObject.realmSet$is_sended(realmObject.realmGet$is_sended());
        unmanagedObject.realmSet$scene_type(realmObject.realmGet$scene_type());
        unmanagedObject.realmSet$is_deleted(realmObject.realmGet$is_deleted());
        // The returned object is not managed, so later changes to it do not reach the Realm.
        return unmanagedObject;
    }

    /**
     * Builds a proxy bound to an existing row. The order matters: the context has to be set before
     * the constructor runs and cleared afterwards, so that no later construction on this thread
     * picks up this row.
     */
    private static FixScenesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false as the default-value flag, so any field assignment made while the proxy is
        // being constructed is dropped and the row keeps its stored values. The exclude list is
        // empty.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Product2.class), false, Collections.<String>emptyList());
        FixScenesRealmProxy obj = new FixScenesRealmProxy();
        // Clearing right after construction returns the thread-local context to empty. It is not
        // wrapped in try/finally, so an exception thrown while constructing would leave it set.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Product2 for the given object. An object already managed by this Realm is
     * returned as it is, an object copied earlier in this call comes from the cache, and any other
     * object is copied into a new row.
     */
    public static com.eldatia.lib.model2.Product2 copyOrUpdate(Realm realm, FixScenesColumnInfo columnInfo, com.eldatia.lib.model2.Product2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their Realm, so an object from
                // another thread's Realm is refused with IllegalArgumentException before any row
                // is created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Keyed by the source object, so an object met twice during one import maps to the single
        // managed copy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Product2) cachedRealmObject;
        }

        // Reached for unmanaged objects and for managed objects from another Realm file on the
        // same thread.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new FixScenes row from the values of newObject and returns a proxy for it. The
     * cache is checked first, so one source object yields at most one new row per import.
     */
    public static com.eldatia.lib.model2.Product2 copy(Realm realm, FixScenesColumnInfo columnInfo, com.eldatia.lib.model2.Product2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.eldatia.lib.model2.Product2) cachedRealmObject;
        }

        Table table = realm.getTable(com.eldatia.lib.model2.Product2.class);
        // Collects the column values first, then creates the row in one step. maxColumnIndexValue
        // sizes the builder, and the import flags are passed through.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Every int and long value is passed through addInteger, so each integer column is filled
        // the same way whatever its Java type.
        builder.addInteger(columnInfo.id_Index, newObject.realmGet$id_());
        // addString is given the getter's value directly, so null reaches the builder for nullable
        // string columns.
        builder.addString(columnInfo.visit_idIndex, newObject.realmGet$visit_id());
        builder.addString(columnInfo.scene_idIndex, newObject.realmGet$scene_id());
        builder.addInteger(columnInfo.scene_noIndex, newObject.realmGet$scene_no());
        builder.addInteger(columnInfo.photo_numberIndex, newObject.realmGet$photo_number());
        builder.addInteger(columnInfo.is_recived_planoIndex, newObject.realmGet$is_recived_plano());
        builder.addInteger(columnInfo.is_recived_assortmentIndex, newObject.realmGet$is_recived_assortment());
        builder.addInteger(columnInfo.is_recived_shareshelfIndex, newObject.realmGet$is_recived_shareshelf());
        builder.addInteger(columnInfo.is_recived_shareshelf_customIndex, newObject.realmGet$is_recived_shareshelf_custom());
        builder.addInteger(columnInfo.is_plano_errorIndex, newObject.realmGet$is_plano_error());
        builder.addInteger(columnInfo.is_assortment_errorIndex, newObject.realmGet$is_assortment_error());
        builder.addString(columnInfo.plano_error_textIndex, newObject.realmGet$plano_error_text());
        builder.addInteger(columnInfo.is_errorIndex, newObject.realmGet$is_error());
        builder.addString(columnInfo.error_textIndex, newObject.realmGet$error_text());
        builder.addString(columnInfo.assortment_error_textIndex, newObject.realmGet$assortment_error_text());
        builder.addInteger(columnInfo.is_closedIndex, newObject.realmGet$is_closed());
        builder.addInteger(columnInfo.is_sendedIndex, newObject.realmGet$is_sended());
        builder.addInteger(columnInfo.scene_typeIndex, newObject.realmGet$scene_type());
        builder.addInteger(columnInfo.is_deletedIndex, newObject.realmGet$is_deleted());

        // The builder creates the row, and newProxyInstance then binds a proxy to it with the
        // current column info.
        FixScenesRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is added after the row exists, so a later lookup of the same object
        // returns this proxy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Creates a managed object first, then applies each key that is present in the JSON. Keys that
     * are absent leave the values the new object got on creation, and keys this model does not
     * know are ignored.
     */
    public static com.eldatia.lib.model2.Product2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The row exists before any JSON value is read, so an exception thrown later leaves a
        // partly filled object in the current transaction unless the caller cancels it.
        com.eldatia.lib.model2.Product2 obj = realm.createObjectInternal(com.eldatia.lib.model2.Product2.class, true, excludeFields);
        // Present keys only: a missing id_ keeps the value the new row got on creation.
        if (json.has("id_")) {
            // JSON null is refused for integer columns, because each of them is required in the
            // schema.
            if (json.isNull("id_")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$id_((long) json.getLong("id_"));
        }
        // String keys accept JSON null and store it as a null column value.
        if (json.has("visit_id")) {
            if (json.isNull("visit_id")) {
                ((FixScenesRealmProxyInterface) obj).realmSet$visit_id((java.lang.String) null);
            } else {
                ((FixScenesRealmProxyInterface) obj).realmSet$visit_id((java.lang.String) json.getString("visit_id"));
            }
        }
        if (json.has("scene_id")) {
            if (json.isNull("scene_id")) {
                ((FixScenesRealmProxyInterface) obj).realmSet$scene_id((java.lang.String) null);
            } else {
                ((FixScenesRealmProxyInterface) obj).realmSet$scene_id((java.lang.String) json.getString("scene_id"));
            }
        }
        // getInt throws JSONException when the value cannot be read as a number, which stops the
        // method partway through.
        if (json.has("scene_no")) {
            if (json.isNull("scene_no")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scene_no' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$scene_no((int) json.getInt("scene_no"));
        }
        if (json.has("photo_number")) {
            if (json.isNull("photo_number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photo_number' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$photo_number((int) json.getInt("photo_number"));
        }
        if (json.has("is_recived_plano")) {
            if (json.isNull("is_recived_plano")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_plano' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_recived_plano((int) json.getInt("is_recived_plano"));
        }
        if (json.has("is_recived_assortment")) {
            if (json.isNull("is_recived_assortment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_assortment' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_recived_assortment((int) json.getInt("is_recived_assortment"));
        }
        if (json.has("is_recived_shareshelf")) {
            if (json.isNull("is_recived_shareshelf")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_shareshelf' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_recived_shareshelf((int) json.getInt("is_recived_shareshelf"));
        }
        if (json.has("is_recived_shareshelf_custom")) {
            if (json.isNull("is_recived_shareshelf_custom")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_shareshelf_custom' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_recived_shareshelf_custom((int) json.getInt("is_recived_shareshelf_custom"));
        }
        if (json.has("is_plano_error")) {
            if (json.isNull("is_plano_error")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_plano_error' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_plano_error((int) json.getInt("is_plano_error"));
        }
        if (json.has("is_assortment_error")) {
            if (json.isNull("is_assortment_error")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_assortment_error' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_assortment_error((int) json.getInt("is_assortment_error"));
        }
        // Same null handling as visit_id: JSON null becomes a stored null, and any other value is
        // read with getString.
        if (json.has("plano_error_text")) {
            if (json.isNull("plano_error_text")) {
                ((FixScenesRealmProxyInterface) obj).realmSet$plano_error_text((java.lang.String) null);
            } else {
                ((FixScenesRealmProxyInterface) obj).realmSet$plano_error_text((java.lang.String) json.getString("plano_error_text"));
            }
        }
        if (json.has("is_error")) {
            if (json.isNull("is_error")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_error' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_error((int) json.getInt("is_error"));
        }
        if (json.has("error_text")) {
            if (json.isNull("error_text")) {
                ((FixScenesRealmProxyInterface) obj).realmSet$error_text((java.lang.String) null);
            } else {
                ((FixScenesRealmProxyInterface) obj).realmSet$error_text((java.lang.String) json.getString("error_text"));
            }
        }
        if (json.has("assortment_error_text")) {
            if (json.isNull("assortment_error_text")) {
                ((FixScenesRealmProxyInterface) obj).realmSet$assortment_error_text((java.lang.String) null);
            } else {
                ((FixScenesRealmProxyInterface) obj).realmSet$assortment_error_text((java.lang.String) json.getString("assortment_error_text"));
            }
        }
        if (json.has("is_closed")) {
            if (json.isNull("is_closed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_closed' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_closed((int) json.getInt("is_closed"));
        }
        if (json.has("is_sended")) {
            if (json.isNull("is_sended")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_sended' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_sended((int) json.getInt("is_sended"));
        }
        if (json.has("scene_type")) {
            if (json.isNull("scene_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scene_type' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$scene_type((int) json.getInt("scene_type"));
        }
        // is_deleted is the last key checked. After it, the partly or fully filled managed object
        // is returned.
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            }
            ((FixScenesRealmProxyInterface) obj).realmSet$is_deleted((int) json.getInt("is_deleted"));
        }
        // The object returned is already managed and belongs to this Realm.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain Product2, then copies it into the Realm.
     * Values are applied in stream order, and fields absent from the stream keep whatever the
     * plain Product2 holds after construction.
     */
    @SuppressWarnings("cast")
    public static com.eldatia.lib.model2.Product2 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain object collects the values first, so no row is created until every token of the
        // object has been read.
        final com.eldatia.lib.model2.Product2 obj = new com.eldatia.lib.model2.Product2();
        // The reader must be positioned at the start of an object; otherwise JsonReader throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id_")) {
                // The reader has to be advanced past the null before throwing, so the error is
                // raised on a consistent reader position.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$id_((long) reader.nextLong());
                }
            } else if (name.equals("visit_id")) {
                // For nullable strings, the null token is consumed and the field is set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FixScenesRealmProxyInterface) obj).realmSet$visit_id((java.lang.String) null);
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$visit_id((java.lang.String) reader.nextString());
                }
            } else if (name.equals("scene_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FixScenesRealmProxyInterface) obj).realmSet$scene_id((java.lang.String) null);
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$scene_id((java.lang.String) reader.nextString());
                }
            } else if (name.equals("scene_no")) {
                // nextInt fails when the token cannot be read as an int, and that failure ends the
                // whole import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scene_no' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$scene_no((int) reader.nextInt());
                }
            } else if (name.equals("photo_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'photo_number' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$photo_number((int) reader.nextInt());
                }
            } else if (name.equals("is_recived_plano")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_plano' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_recived_plano((int) reader.nextInt());
                }
            } else if (name.equals("is_recived_assortment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_assortment' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_recived_assortment((int) reader.nextInt());
                }
            } else if (name.equals("is_recived_shareshelf")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_shareshelf' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_recived_shareshelf((int) reader.nextInt());
                }
            } else if (name.equals("is_recived_shareshelf_custom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_recived_shareshelf_custom' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_recived_shareshelf_custom((int) reader.nextInt());
                }
            } else if (name.equals("is_plano_error")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_plano_error' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_plano_error((int) reader.nextInt());
                }
            } else if (name.equals("is_assortment_error")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_assortment_error' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_assortment_error((int) reader.nextInt());
                }
            } else if (name.equals("plano_error_text")) {
                // plano_error_text follows the same null and string handling as the other text
                // fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FixScenesRealmProxyInterface) obj).realmSet$plano_error_text((java.lang.String) null);
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$plano_error_text((java.lang.String) reader.nextString());
                }
            } else if (name.equals("is_error")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_error' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_error((int) reader.nextInt());
                }
            } else if (name.equals("error_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FixScenesRealmProxyInterface) obj).realmSet$error_text((java.lang.String) null);
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$error_text((java.lang.String) reader.nextString());
                }
            } else if (name.equals("assortment_error_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FixScenesRealmProxyInterface) obj).realmSet$assortment_error_text((java.lang.String) null);
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$assortment_error_text((java.lang.String) reader.nextString());
                }
            } else if (name.equals("is_closed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_closed' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_closed((int) reader.nextInt());
                }
            } else if (name.equals("is_sended")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_sended' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_sended((int) reader.nextInt());
                }
            } else if (name.equals("scene_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scene_type' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$scene_type((int) reader.nextInt());
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                } else {
                    ((FixScenesRealmProxyInterface) obj).realmSet$is_deleted((int) reader.nextInt());
                }
            } else {
                // Unknown names have their value skipped, so extra keys in the stream are ignored
                // and no exception is raised.
                reader.skipValue();
            }
        }
        // Reached only after every name in the object has been handled. A repeated key is applied
        // again, and the later value wins.
        reader.endObject();
        // copyToRealm creates the managed row from the plain object, so this call must run inside
        // a write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Describes the FixScenes table for the Realm schema. The arguments to addPersistedProperty
     * are the name, type, primary-key flag, indexed flag and required flag. No property is a
     * primary key or indexed, integers are required and strings are nullable.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        // The counts are 19 persisted properties and 0 computed ones. The first must match the
        // number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FixScenes", 19, 0);
        // id_ is a required integer with no primary-key flag, so nothing here stops two rows from
        // sharing an id_.
        builder.addPersistedProperty("id_", RealmFieldType.INTEGER, false, false, true);
        // Required set to false makes visit_id nullable, which matches the setNull branches in the
        // string setters.
        builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("scene_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("scene_no", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("photo_number", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_recived_plano", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_recived_assortment", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_recived_shareshelf", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_recived_shareshelf_custom", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_plano_error", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_assortment_error", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("plano_error_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_error", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("error_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assortment_error_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_closed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_sended", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("scene_type", RealmFieldType.INTEGER, false, false, true);
        // is_deleted is the last of the nineteen properties. Their order here matches the order in
        // which the column info looks the columns up.
        builder.addPersistedProperty("is_deleted", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schema description built when the class loaded; the same instance is
     * returned on every call.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds fresh column info by resolving every FixScenes column against the given schema, which
     * must contain a "FixScenes" object schema.
     */
    public static FixScenesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FixScenesColumnInfo(schemaInfo);
    }
}
