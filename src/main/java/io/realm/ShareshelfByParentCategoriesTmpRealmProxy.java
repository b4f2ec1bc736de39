/*
 * Stores objects of type Message3 as rows of the "ShareshelfByParentCategoriesTmp" table, which
 * has eight columns: four nullable strings and four required integers. The nested column-info
 * class resolves each column's index once per schema, and every accessor, insert, copy and JSON
 * path writes through those indexes. A managed proxy reads and writes its bound row through
 * proxyState, which is filled from the per-thread object context set just before the proxy is
 * built. Static helpers turn unmanaged objects or JSON into rows and turn rows back into unmanaged
 * copies. Accessor names do not follow column names: for example, setQuantity writes "value" and
 * getMaximum reads it back.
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

import com.eldatia.lib.model2.Message3;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one table row: every getter reads and every setter writes the row held in
 * proxyState, so an instance is usable only after its context has been injected.
 */
public class ShareshelfByParentCategoriesTmpRealmProxy extends Message3
    implements RealmObjectProxy, CountersRealmInterface {

    /**
     * Holds the column index of each persisted property, looked up by property name in the schema.
     * Copies can be mutable or immutable, which lets the schema keep a shared instance and still
     * refresh indexes in place.
     */
    static final class ShareshelfByParentCategoriesTmpColumnInfo extends ColumnInfo {
        long visitIdIndex;
        long productMacrocatIdIndex;
        long productMacrocatNameIndex;
        long valueIndex;
        long valuePreviousIndex;
        long isOwnIndex;
        long facingOwnIndex;
        long facingIndex;
        /**
         * Highest column index in the table, which OsObjectBuilder uses to size its buffer when a
         * new row is built in copy.
         */
        long maxColumnIndex;

        /**
         * Resolves all eight indexes from the live schema; each addColumnDetails call both records
         * the Java-to-internal name mapping and returns the index used later.
         */
        ShareshelfByParentCategoriesTmpColumnInfo(OsSchemaInfo schemaInfo) {
            // Eight matches the number of properties registered in createExpectedObjectSchemaInfo;
            // a new column needs both counts raised.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShareshelfByParentCategoriesTmp");
            this.visitIdIndex = addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
            this.productMacrocatIdIndex = addColumnDetails("product_macrocat_id", "product_macrocat_id", objectSchemaInfo);
            this.productMacrocatNameIndex = addColumnDetails("product_macrocat_name", "product_macrocat_name", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.valuePreviousIndex = addColumnDetails("value_previous", "value_previous", objectSchemaInfo);
            this.isOwnIndex = addColumnDetails("is_own", "is_own", objectSchemaInfo);
            this.facingOwnIndex = addColumnDetails("facing_own", "facing_own", objectSchemaInfo);
            this.facingIndex = addColumnDetails("facing", "facing", objectSchemaInfo);
            // Read after all columns are added so it covers every index above.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base class copies shared state and copy(src,
         * this) fills in this class's own index fields.
         */
        ShareshelfByParentCategoriesTmpColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same indexes, with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ShareshelfByParentCategoriesTmpColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be of this exact class, or the casts throw ClassCastException; each
         * index and maxColumnIndex is copied field by field, so a new column must be added here
         * too.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShareshelfByParentCategoriesTmpColumnInfo src = (ShareshelfByParentCategoriesTmpColumnInfo) rawSrc;
            final ShareshelfByParentCategoriesTmpColumnInfo dst = (ShareshelfByParentCategoriesTmpColumnInfo) rawDst;
            dst.visitIdIndex = src.visitIdIndex;
            dst.productMacrocatIdIndex = src.productMacrocatIdIndex;
            dst.productMacrocatNameIndex = src.productMacrocatNameIndex;
            dst.valueIndex = src.valueIndex;
            dst.valuePreviousIndex = src.valuePreviousIndex;
            dst.isOwnIndex = src.isOwnIndex;
            dst.facingOwnIndex = src.facingOwnIndex;
            dst.facingIndex = src.facingIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so it must be set
     * before any getter or setter runs.
     */
    private ShareshelfByParentCategoriesTmpColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded fields for this proxy; null until
     * realm$injectObjectContext runs, which then makes that method a no-op.
     */
    private ProxyState<Message3> proxyState;

    /**
     * Package-private so that proxies are made through newProxyInstance, which fills the object
     * context first. proxyState must already be non-null when this body runs, or the call throws
     * NullPointerException.
     */
    ShareshelfByParentCategoriesTmpRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the "visit_id" string column; returns null when the column holds null, as
     * setSerial(null) stores.
     */
    @Override
    public String getSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
    }

    /**
     * Writes the "value" integer column, which getMaximum reads back.
     */
    @Override
    public void setQuantity(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically while under construction
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            // During construction the value goes straight to the table with the default flag set,
            // so it is recorded as a default rather than an explicit user write.
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.valueIndex, row$realm.getIndex(), value, true);
        } else {
            // Outside construction the realm is checked before the row is touched, the same order
            // as every getter here.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.valueIndex, value);
        }
    }

    /**
     * Writes the "visit_id" column; null is stored as a real null because the column is nullable
     * in the schema.
     */
    @Override
    public void setSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically while under construction
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.visitIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.visitIdIndex, row$realm.getIndex(), value, true);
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
     * Reads "facing_own", the column setMaximum writes. The stored long is cast to int, so a value
     * outside int range wraps, e.g. 4294967297 reads as 1.
     */
    @Override
    public int getBatch() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.facingOwnIndex);
    }

    /**
     * Writes "value_previous", the column getStock reads back.
     */
    @Override
    public void setBatch(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically while under construction
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.valuePreviousIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.valuePreviousIndex, value);
        }
    }

    /**
     * Writes "is_own", the column getCapacity reads back.
     */
    @Override
    public void setMinimum(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically while under construction
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.isOwnIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isOwnIndex, value);
        }
    }

    /**
     * Reads "value", the column setQuantity writes; the long to int cast wraps values outside int
     * range.
     */
    @Override
    public int getMaximum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.valueIndex);
    }

    /**
     * Writes "facing_own", the column getBatch reads back.
     */
    @Override
    public void setMaximum(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically while under construction
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.facingOwnIndex, row$realm.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.facingOwnIndex, value);
        }
    }

    /**
     * Writes the nullable "facing" string column, read back by getOwner.
     */
    @Override
    public void setOwner(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically while under construction
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.facingIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.facingIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.facingIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.facingIndex, value);
            }
        }
    }

    /**
     * Reads "facing"; null if the column holds null.
     */
    @Override
    public String getOwner() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.facingIndex);
    }

    /**
     * Reads "value_previous", written by setBatch; cast from long to int.
     */
    @Override
    public int getStock() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.valuePreviousIndex);
    }

    /**
     * Writes the nullable "product_macrocat_id" column, read back by getNote.
     */
    @Override
    public void setNote(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically while under construction
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.productMacrocatIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.productMacrocatIdIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productMacrocatIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productMacrocatIdIndex, value);
            }
        }
    }

    /**
     * Reads "product_macrocat_id", written by setNote.
     */
    @Override
    public String getNote() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productMacrocatIdIndex);
    }

    /**
     * Writes the nullable "product_macrocat_name" column, read back by getLocation.
     */
    @Override
    public void setLocation(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically while under construction
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.productMacrocatNameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.productMacrocatNameIndex, row$realm.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productMacrocatNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productMacrocatNameIndex, value);
            }
        }
    }

    /**
     * Reads "is_own", written by setMinimum; cast from long to int.
     */
    @Override
    public int getCapacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isOwnIndex);
    }

    /**
     * Reads "product_macrocat_name", written by setLocation.
     */
    @Override
    public String getLocation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productMacrocatNameIndex);
    }

    /**
     * Binds this proxy to the realm, row and column info that newProxyInstance placed in the
     * thread's object context. It must run while that context is set, because the context is
     * cleared right after construction.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call keeps the first binding instead of reading a context that may by then be
        // cleared or hold another row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShareshelfByParentCategoriesTmpColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Message3>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes the state so the static helpers can test whether an object is already managed and
     * find its realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Writes one object as a new row and returns its row index. An object already managed by a
     * realm with the same file path is not copied; its own row index is returned instead.
     */
    public static long insert(Realm realm, Message3 object, Map<RealmModel, Long> cache) {
        // The path comparison is what decides "same realm": a proxy from a different file falls
        // through and gets a new row here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Message3.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByParentCategoriesTmpColumnInfo columnInfo = (ShareshelfByParentCategoriesTmpColumnInfo) realm.getSchema().getColumnInfo(Message3.class);
        // A fresh row is always created; there is no lookup of an existing row.
        long rowIndex = OsObject.createRow(table);
        // Recording the row before its fields are written lets callers map this source object to
        // its row index.
        cache.put(object, rowIndex);
        String realmGet$serial = ((CountersRealmInterface)object).getSerial();
        // A null string is skipped, so the column keeps whatever the new row started with;
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$serial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$serial, false);
        }
        String realmGet$note = ((CountersRealmInterface)object).getNote();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGet$note, false);
        }
        String realmGet$location = ((CountersRealmInterface)object).getLocation();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, realmGet$location, false);
        }
        // Integer columns are always written, since they are required and cannot hold null. The
        // last argument marks each write as not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((CountersRealmInterface)object).getMaximum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((CountersRealmInterface)object).getStock(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, ((CountersRealmInterface)object).getCapacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingOwnIndex, rowIndex, ((CountersRealmInterface)object).getBatch(), false);
        String realmGet$owner = ((CountersRealmInterface)object).getOwner();
        if (realmGet$owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facingIndex, rowIndex, realmGet$owner, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator. The table, pointer and column info are fetched once
     * for the whole batch, and nothing is returned; row indexes are left in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Message3.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByParentCategoriesTmpColumnInfo columnInfo = (ShareshelfByParentCategoriesTmpColumnInfo) realm.getSchema().getColumnInfo(Message3.class);
        Message3 object = null;
        while (objects.hasNext()) {
            object = (Message3) objects.next();
            // An object already in cache is skipped, so an object that appears twice in the
            // iterator gets only one row.
            if(!cache.containsKey(object)) {
                // A proxy already managed by a realm at the same path is cached with its existing
                // row index and no row is written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Same per-object writes as the single-object insert, including leaving columns
                // untouched for null strings.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$serial = ((CountersRealmInterface)object).getSerial();
                if (realmGet$serial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$serial, false);
                }
                String realmGet$note = ((CountersRealmInterface)object).getNote();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatIdIndex, rowIndex, realmGet$note, false);
                }
                String realmGet$location = ((CountersRealmInterface)object).getLocation();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMacrocatNameIndex, rowIndex, realmGet$location, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((CountersRealmInterface)object).getMaximum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((CountersRealmInterface)object).getStock(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, ((CountersRealmInterface)object).getCapacity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingOwnIndex, rowIndex, ((CountersRealmInterface)object).getBatch(), false);
                String realmGet$owner = ((CountersRealmInterface)object).getOwner();
                if (realmGet$owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.facingIndex, rowIndex, realmGet$owner, false);
                }
            }
        }
    }

    /**
     * Same flow as the single-object insert, except that each null string is written as an
     * explicit null. No key lookup happens, so every unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, Message3 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Message3.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByParentCategoriesTmpColumnInfo columnInfo = (ShareshelfByParentCategoriesTmpColumnInfo) realm.getSchema().getColumnInfo(Message3.class);
        // A new row is created every time; nothing is matched against existing rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$serial = ((CountersRealmInterface)object).getSerial();
        long visitIdIndex = columnInfo.visitIdIndex;
        // Null strings go in as an explicit null, unlike insert, which leaves the column
        // untouched.
        if (realmGet$serial != null) {
            Table.nativeSetString(tableNativePtr, visitIdIndex, rowIndex, realmGet$serial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, visitIdIndex, rowIndex, false);
        }
        String realmGet$note = ((CountersRealmInterface)object).getNote();
        long productMacrocatIdIndex = columnInfo.productMacrocatIdIndex;
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, productMacrocatIdIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, productMacrocatIdIndex, rowIndex, false);
        }
        String realmGet$location = ((CountersRealmInterface)object).getLocation();
        long productMacrocatNameIndex = columnInfo.productMacrocatNameIndex;
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, productMacrocatNameIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, productMacrocatNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((CountersRealmInterface)object).getMaximum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((CountersRealmInterface)object).getStock(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, ((CountersRealmInterface)object).getCapacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.facingOwnIndex, rowIndex, ((CountersRealmInterface)object).getBatch(), false);
        String realmGet$owner = ((CountersRealmInterface)object).getOwner();
        long facingIndex = columnInfo.facingIndex;
        if (realmGet$owner != null) {
            Table.nativeSetString(tableNativePtr, facingIndex, rowIndex, realmGet$owner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, facingIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping of duplicates and of objects
     * managed by a realm at the same path.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Message3.class);
        long tableNativePtr = table.getNativePtr();
        ShareshelfByParentCategoriesTmpColumnInfo columnInfo = (ShareshelfByParentCategoriesTmpColumnInfo) realm.getSchema().getColumnInfo(Message3.class);
        Message3 object = null;
        while (objects.hasNext()) {
            object = (Message3) objects.next();
            // Objects already mapped in cache are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$serial = ((CountersRealmInterface)object).getSerial();
                long visitIdIndex = columnInfo.visitIdIndex;
                if (realmGet$serial != null) {
                    Table.nativeSetString(tableNativePtr, visitIdIndex, rowIndex, realmGet$serial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, visitIdIndex, rowIndex, false);
                }
                String realmGet$note = ((CountersRealmInterface)object).getNote();
                long productMacrocatIdIndex = columnInfo.productMacrocatIdIndex;
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, productMacrocatIdIndex, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, productMacrocatIdIndex, rowIndex, false);
                }
                String realmGet$location = ((CountersRealmInterface)object).getLocation();
                long productMacrocatNameIndex = columnInfo.productMacrocatNameIndex;
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, productMacrocatNameIndex, rowIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, productMacrocatNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((CountersRealmInterface)object).getMaximum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.valuePreviousIndex, rowIndex, ((CountersRealmInterface)object).getStock(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isOwnIndex, rowIndex, ((CountersRealmInterface)object).getCapacity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.facingOwnIndex, rowIndex, ((CountersRealmInterface)object).getBatch(), false);
                String realmGet$owner = ((CountersRealmInterface)object).getOwner();
                long facingIndex = columnInfo.facingIndex;
                if (realmGet$owner != null) {
                    Table.nativeSetString(tableNativePtr, facingIndex, rowIndex, realmGet$owner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, facingIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Creates a managed object first, then copies only the keys present in json onto it through
     * the proxy setters, so keys that are absent keep the new row's values.
     */
    public static Message3 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument makes the proxy accept values set during its construction as defaults.
        Message3 obj = realm.createObjectInternal(Message3.class, true, Collections.<String>emptyList());
        // A key holding JSON null sets the nullable string to null; a missing key leaves the field
        // as created.
        if (json.has("visit_id")) {
            if (json.isNull("visit_id")) {
                ((CountersRealmInterface)obj).setSerial(null);
            } else {
                ((CountersRealmInterface)obj).setSerial((String) json.getString("visit_id"));
            }
        }
        if (json.has("product_macrocat_id")) {
            if (json.isNull("product_macrocat_id")) {
                ((CountersRealmInterface)obj).setNote(null);
            } else {
                ((CountersRealmInterface)obj).setNote((String) json.getString("product_macrocat_id"));
            }
        }
        if (json.has("product_macrocat_name")) {
            if (json.isNull("product_macrocat_name")) {
                ((CountersRealmInterface)obj).setLocation(null);
            } else {
                ((CountersRealmInterface)obj).setLocation((String) json.getString("product_macrocat_name"));
            }
        }
        // Integer keys map to required columns, so a JSON null is rejected with
        // IllegalArgumentException rather than stored.
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                ((CountersRealmInterface)obj).setQuantity((int) json.getInt("value"));
            }
        }
        if (json.has("value_previous")) {
            if (json.isNull("value_previous")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
            } else {
                ((CountersRealmInterface)obj).setBatch((int) json.getInt("value_previous"));
            }
        }
        if (json.has("is_own")) {
            if (json.isNull("is_own")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_own' to null.");
            } else {
                ((CountersRealmInterface)obj).setMinimum((int) json.getInt("is_own"));
            }
        }
        if (json.has("facing_own")) {
            if (json.isNull("facing_own")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'facing_own' to null.");
            } else {
                ((CountersRealmInterface)obj).setMaximum((int) json.getInt("facing_own"));
            }
        }
        if (json.has("facing")) {
            if (json.isNull("facing")) {
                ((CountersRealmInterface)obj).setOwner(null);
            } else {
                ((CountersRealmInterface)obj).setOwner((String) json.getString("facing"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Message3 and copies it into the
     * realm only after the whole object has been read.
     */
    public static Message3 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Working on an unmanaged object means an exception thrown mid-stream leaves nothing in
        // the realm, since copyToRealm is the last step.
        Message3 obj = new Message3();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("visit_id")) {
                // A JSON null must be consumed with skipValue before the next name can be read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CountersRealmInterface) obj).setSerial(null);
                } else {
                    ((CountersRealmInterface) obj).setSerial((String) reader.nextString());
                }
            } else if (name.equals("product_macrocat_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CountersRealmInterface) obj).setNote(null);
                } else {
                    ((CountersRealmInterface) obj).setNote((String) reader.nextString());
                }
            } else if (name.equals("product_macrocat_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CountersRealmInterface) obj).setLocation(null);
                } else {
                    ((CountersRealmInterface) obj).setLocation((String) reader.nextString());
                }
            } else if (name.equals("value")) {
                // For required integer columns, the null token is consumed and then rejected; the
                // reader is left inside the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                } else {
                    ((CountersRealmInterface) obj).setQuantity((int) reader.nextInt());
                }
            } else if (name.equals("value_previous")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value_previous' to null.");
                } else {
                    ((CountersRealmInterface) obj).setBatch((int) reader.nextInt());
                }
            } else if (name.equals("is_own")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_own' to null.");
                } else {
                    ((CountersRealmInterface) obj).setMinimum((int) reader.nextInt());
                }
            } else if (name.equals("facing_own")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'facing_own' to null.");
                } else {
                    ((CountersRealmInterface) obj).setMaximum((int) reader.nextInt());
                }
            } else if (name.equals("facing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CountersRealmInterface) obj).setOwner(null);
                } else {
                    ((CountersRealmInterface) obj).setOwner((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the one schema built at class load, so callers share the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Declares the schema this proxy expects, with property names matching the JSON keys and the
     * lookups in the column-info class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Eight persisted properties and zero computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShareshelfByParentCategoriesTmp", 8, 0);
        // Flags are primary key, indexed, required: all false, so string columns accept null.
        builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_macrocat_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_macrocat_name", RealmFieldType.STRING, false, false, false);
        // Required is true for every integer column, which is why the JSON importers reject null
        // for these keys.
        builder.addPersistedProperty("value", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("value_previous", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_own", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing_own", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("facing", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Resolves column indexes against the given schema; the result is what the static helpers cast
     * back to this nested type.
     */
    public static ShareshelfByParentCategoriesTmpColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShareshelfByParentCategoriesTmpColumnInfo(schemaInfo);
    }

    /**
     * Builds a proxy bound to row by filling the thread's object context, constructing, then
     * clearing the context so no later construction on this thread picks up the same row. The
     * false flag means values set during construction are not written as defaults, and no fields
     * are excluded.
     */
    private static ShareshelfByParentCategoriesTmpRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Proxy construction reads its realm, row and column info from the thread's object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info is taken from the realm's own schema, not passed in, so it matches that
        // realm's table layout.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Message3.class), false, Collections.<String>emptyList());
        ShareshelfByParentCategoriesTmpRealmProxy obj = new ShareshelfByParentCategoriesTmpRealmProxy();
        // Runs after construction, by which point realm$injectObjectContext has copied everything
        // it needs out of the context.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself if it is already managed by a realm at the same path, a previously
     * made copy if cache has one, and otherwise a new managed copy. A managed object from another
     * thread's realm throws IllegalArgumentException.
     */
    public static Message3 copyOrUpdate(Realm realm, ShareshelfByParentCategoriesTmpColumnInfo columnInfo, Message3 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // object may already be managed by this Realm
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a realm at a different path on the same thread falls
                // through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache makes repeated copies of one source object within a call return the same
        // managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Message3) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from all eight field values in one step and wraps it in a proxy.
     */
    public static Message3 copy(Realm realm, ShareshelfByParentCategoriesTmpColumnInfo columnInfo, Message3 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Message3) cachedRealmObject;
        }

        CountersRealmInterface realmObjectSource = (CountersRealmInterface) newObject;

        Table table = realm.getTable(Message3.class);
        // Values are gathered into the builder first; the row is only created when createNewObject
        // runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.addString(columnInfo.visitIdIndex, realmObjectSource.getSerial());
        builder.addString(columnInfo.productMacrocatIdIndex, realmObjectSource.getNote());
        builder.addString(columnInfo.productMacrocatNameIndex, realmObjectSource.getLocation());
        builder.addInteger(columnInfo.valueIndex, realmObjectSource.getMaximum());
        builder.addInteger(columnInfo.valuePreviousIndex, realmObjectSource.getStock());
        builder.addInteger(columnInfo.isOwnIndex, realmObjectSource.getCapacity());
        builder.addInteger(columnInfo.facingOwnIndex, realmObjectSource.getBatch());
        builder.addString(columnInfo.facingIndex, realmObjectSource.getOwner());

        // Indexes come from the columnInfo argument while the proxy takes its column info from the
        // realm's schema in newProxyInstance, so both must describe the same table.
        ShareshelfByParentCategoriesTmpRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the managed copy under the source object lets copyOrUpdate and later copy calls
        // reuse it.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Makes an unmanaged copy of a managed object, limited by depth; cache maps each source to the
     * copy and the smallest depth it was made at.
     */
    public static Message3 createDetachedCopy(Message3 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null input, null is returned. For example, maxDepth 0
        // copies at depth 0 but returns null at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check cache
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Message3 unmanagedObject;
        // A cached copy made at depth 2 and reached again at depth 3 is returned as is; reached at
        // depth 1, it is filled again and its minDepth drops to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Message3)cachedObject.object;
            }
            // The existing instance is reused rather than replaced, so references already handed
            // out still point at it.
            unmanagedObject = (Message3)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new copy is cached before its fields are filled, so any later request for the
            // same source finds it.
            unmanagedObject = new Message3();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CountersRealmInterface unmanagedCopy = (CountersRealmInterface) unmanagedObject;
        CountersRealmInterface realmSource = (CountersRealmInterface) realmObject;

        // Copy of all fields.
        unmanagedCopy.setSerial(realmSource.getSerial());
        unmanagedCopy.setNote(realmSource.getNote());
        unmanagedCopy.setLocation(realmSource.getLocation());
        // Each setter is paired with the getter that reads the same column: setQuantity with
        // getMaximum, setBatch with getStock, setMinimum with getCapacity, and setMaximum with
        // getBatch.
        unmanagedCopy.setQuantity(realmSource.getMaximum());
        unmanagedCopy.setBatch(realmSource.getStock());
        unmanagedCopy.setMinimum(realmSource.getCapacity());
        unmanagedCopy.setMaximum(realmSource.getBatch());
        unmanagedCopy.setOwner(realmSource.getOwner());

        return unmanagedObject;
    }

    /**
     * Lists each column by its schema name with the value read through the matching getter, for
     * example "{value:3}" from getMaximum.
     */
    @Override
    public String toString() {
        // Checked first, because the getters below check the realm and would fail on an object
        // that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShareshelfByParentCategoriesTmp = proxy[");
        stringBuilder.append("{visit_id:");
        // A null string is shown as the text "null".
        stringBuilder.append(getSerial() != null ? getSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_macrocat_id:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_macrocat_name:");
        stringBuilder.append(getLocation() != null ? getLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getMaximum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value_previous:");
        stringBuilder.append(getStock());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_own:");
        stringBuilder.append(getCapacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing_own:");
        stringBuilder.append(getBatch());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facing:");
        stringBuilder.append(getOwner() != null ? getOwner() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is the realm path, table name and row index, the same three values equals compares,
     * so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves; index 5 gives 5,
        // and index 4294967297 gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in realms at the
     * same path, whatever their field values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only instances of this exact proxy class can be equal, so an unmanaged Message3 never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ShareshelfByParentCategoriesTmpRealmProxy aShareshelfByParentCategoriesTmp = (ShareshelfByParentCategoriesTmpRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShareshelfByParentCategoriesTmp.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShareshelfByParentCategoriesTmp.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last because it is the cheapest check once path and table already match.
        if (proxyState.getRow$realm().getIndex() != aShareshelfByParentCategoriesTmp.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
