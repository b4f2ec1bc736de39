/*
 * Binds the StoreObject model to a Realm table named "Store" with 23 columns, keyed by the long
 * primary key "id_". Instance accessors read and write the bound row through proxyState and the
 * column keys held in columnInfo. Both fields stay null until realm$injectObjectContext copies
 * them from the thread-local BaseRealm.objectContext, which the static factories fill before
 * constructing a proxy and clear afterwards. insert and insertOrUpdate write rows directly through
 * native table calls and return row indices, while copy and copyOrUpdate go through
 * OsObjectBuilder and return managed proxies. The JSON readers fill an object field by field,
 * createDetachedCopy copies values back out into a plain StoreObject, and
 * createExpectedObjectSchemaInfo declares the schema that StoreColumnInfo resolves its keys
 * against.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.data.model.store.StoreObject;

import io.realm.exceptions.RealmException;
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
 * Extends StoreObject and implements RealmObjectProxy, so an instance can stand in for a model
 * object while every realmGet$ and realmSet$ call here goes to the native row bound in proxyState
 * rather than to inherited state.
 */
public class StoreRealmProxy extends StoreObject implements RealmObjectProxy, AccountFields {

    /**
     * Like every getter in this class, it checks the owning Realm before touching the row, so a
     * read on a closed Realm fails at once. cityId is a nullable STRING column, so null is a
     * normal result.
     */
    @Override
    public String realmGet$cityId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIdColumn);
    }

    /**
     * Reads the territory column only; territory1Id is a separate column with its own getter, and
     * neither is derived from the other.
     */
    @Override
    public String realmGet$territory() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.territoryColumn);
    }

    /**
     * Returns the stored storeTypeId text as is; the schema declares it a plain nullable string,
     * so no related object is looked up here.
     */
    @Override
    public String realmGet$storeTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeTypeIdColumn);
    }

    /**
     * Setters take one of two paths. While the proxy is under construction, a write is kept only
     * when the context allowed default values; copyOrUpdate, newProxyInstance and
     * createOrUpdateUsingJsonObject's update branch pass false, so no value reaches an existing
     * row during their construction. After construction, the Realm is checked and the row is
     * written directly.
     */
    @Override
    public void realmSet$lon(double value) {
        // isUnderConstruction stays true until the constructor calls setConstructionFinished, so
        // only writes made while the proxy is being built take this branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // lon is a required double, so there is no null branch; the trailing true flags the
            // value as a default-value write, and row.getIndex() addresses the same row the proxy
            // is bound to.
            row.getTable().setDouble(columnInfo.lonColumn, row.getIndex(), value, true);
            return;
        }
        // After construction, checkIfValid runs before the write so a closed Realm is reported
        // before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lonColumn, value);
    }

    /**
     * The primary key cannot be changed through a proxy. During construction the value is dropped,
     * because every factory here creates the row with its key already set
     * (createRowWithPrimaryKey, the builder's id_ entry, or the key passed to
     * createObjectInternal). Any call after construction throws.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }
        // The validity check comes first, so on a closed Realm that error is raised instead of the
        // primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id_' cannot be changed after object was created.");
    }

    /**
     * Template for every nullable String setter in this class: a null value is stored as a real
     * null through setNull, in both the construction path and the normal path, so the getter later
     * returns null rather than an empty string.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // Null is routed to its own table call so the cell reads back as null; the same check
            // is repeated after construction below.
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColumn, row.getIndex(), true);
                return;
            }
            // The trailing true marks the value as a default-value write, the same flag every
            // construction-time write in this class uses.
            row.getTable().setString(columnInfo.typeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColumn);
            return;
        }
        // Normal path: writes straight into the bound row, replacing whatever text the column
        // held.
        proxyState.getRow$realm().setString(columnInfo.typeColumn, value);
    }

    /**
     * Reads the primary-key column; its value cannot change for the life of the row, since
     * realmSet$id refuses changes after construction.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColumn);
    }

    /**
     * Same two-path shape as realmSet$lon; lat is a required double, so no null branch exists and
     * any value passed is stored.
     */
    @Override
    public void realmSet$lat(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.latColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latColumn, value);
    }

    /**
     * regionId is the only integer column besides id_. It is declared required, which is why both
     * JSON readers throw on a JSON null for it instead of calling this setter.
     */
    @Override
    public void realmSet$regionId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.regionIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.regionIdColumn, value);
    }

    /**
     * name and lowerCaseName are independent columns; nothing in this setter derives lowerCaseName
     * from name, so callers who rely on the two matching must set both.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
    }

    /**
     * Returns the name column as stored; it may be null, since the schema declares name nullable.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    /**
     * distance is a stored required double like lat and lon; it changes only when a caller sets it
     * and is never computed from lat and lon in this class.
     */
    @Override
    public void realmSet$distance(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.distanceColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.distanceColumn, value);
    }

    /**
     * dtUpdate is declared STRING, so the column holds exactly the text given; no parsing, format
     * check or ordering happens here.
     */
    @Override
    public void realmSet$dtUpdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dtUpdateColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dtUpdateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dtUpdateColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dtUpdateColumn, value);
    }

    /**
     * Reads the nullable type column; the value is whatever text was last written, or null.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColumn);
    }

    /**
     * externalId is an ordinary nullable string: it is neither indexed nor a key, so several rows
     * may hold the same value. Only id_ identifies a row.
     */
    @Override
    public void realmSet$externalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.externalIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externalIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externalIdColumn, value);
    }

    /**
     * Same nullable string pattern as realmSet$type, applied to segmentId; a null clears the
     * column rather than leaving the old value.
     */
    @Override
    public void realmSet$segmentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.segmentIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.segmentIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.segmentIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.segmentIdColumn, value);
    }

    /**
     * Caches the native column key for each of the 23 properties, looked up by name in the "Store"
     * object schema, so accessors address columns without a name lookup on each call. Every key is
     * filled in the schema constructor and transferred in copy(ColumnInfo, ColumnInfo); a new
     * property has to be added to both and to createExpectedObjectSchemaInfo, or its key is left
     * unset.
     */
    static final class StoreColumnInfo extends ColumnInfo {
        long idColumn;
        long nameColumn;
        long lowerCaseNameColumn;
        long addressColumn;
        long cityIdColumn;
        long cityNameColumn;
        long regionIdColumn;
        long regionNameColumn;
        long storeTypeIdColumn;
        long segmentIdColumn;
        long externalIdColumn;
        long externalId2Column;
        long territory1IdColumn;
        long territoryColumn;
        long retailerIdColumn;
        long retailerNameColumn;
        long latColumn;
        long lonColumn;
        long categoryColumn;
        long typeColumn;
        long dtUpdateColumn;
        long activeMatricesCountColumn;
        long distanceColumn;
        /**
         * Taken from the object schema rather than counted here; copy and updateExistingObject
         * hand it to each OsObjectBuilder they create.
         */
        long maxColumnIndex;

        StoreColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 matches the number of addColumnDetails calls that follow, one per persisted
            // property.
            super(23);
            // Looks up the schema registered as "Store", the same class name
            // createExpectedObjectSchemaInfo builds, so the keys below belong to the table this
            // proxy reads and writes.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Store");
            // Each call passes the Java-side field name and the internal column name; here they
            // are identical, including the trailing underscore on id_.
            this.idColumn = addColumnDetails("id_", "id_", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            this.lowerCaseNameColumn = addColumnDetails("lowerCaseName", "lowerCaseName", objectSchemaInfo);
            this.addressColumn = addColumnDetails("address", "address", objectSchemaInfo);
            this.cityIdColumn = addColumnDetails("cityId", "cityId", objectSchemaInfo);
            this.cityNameColumn = addColumnDetails("cityName", "cityName", objectSchemaInfo);
            this.regionIdColumn = addColumnDetails("regionId", "regionId", objectSchemaInfo);
            this.regionNameColumn = addColumnDetails("regionName", "regionName", objectSchemaInfo);
            this.storeTypeIdColumn = addColumnDetails("storeTypeId", "storeTypeId", objectSchemaInfo);
            this.segmentIdColumn = addColumnDetails("segmentId", "segmentId", objectSchemaInfo);
            this.externalIdColumn = addColumnDetails("externalId", "externalId", objectSchemaInfo);
            this.externalId2Column = addColumnDetails("externalId2", "externalId2", objectSchemaInfo);
            this.territory1IdColumn = addColumnDetails("territory1Id", "territory1Id", objectSchemaInfo);
            this.territoryColumn = addColumnDetails("territory", "territory", objectSchemaInfo);
            this.retailerIdColumn = addColumnDetails("retailerId", "retailerId", objectSchemaInfo);
            this.retailerNameColumn = addColumnDetails("retailerName", "retailerName", objectSchemaInfo);
            this.latColumn = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.lonColumn = addColumnDetails("lon", "lon", objectSchemaInfo);
            this.categoryColumn = addColumnDetails("category", "category", objectSchemaInfo);
            this.typeColumn = addColumnDetails("type", "type", objectSchemaInfo);
            this.dtUpdateColumn = addColumnDetails("dtUpdate", "dtUpdate", objectSchemaInfo);
            this.activeMatricesCountColumn = addColumnDetails("activeMatricesCount", "activeMatricesCount", objectSchemaInfo);
            this.distanceColumn = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base constructor handles the mutable flag, then
         * copy(ColumnInfo, ColumnInfo) transfers every column key from the source.
         */
        StoreColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StoreColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StoreColumnInfo src = (StoreColumnInfo) rawSrc;
            final StoreColumnInfo dst = (StoreColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.nameColumn = src.nameColumn;
            dst.lowerCaseNameColumn = src.lowerCaseNameColumn;
            dst.addressColumn = src.addressColumn;
            dst.cityIdColumn = src.cityIdColumn;
            dst.cityNameColumn = src.cityNameColumn;
            dst.regionIdColumn = src.regionIdColumn;
            dst.regionNameColumn = src.regionNameColumn;
            dst.storeTypeIdColumn = src.storeTypeIdColumn;
            dst.segmentIdColumn = src.segmentIdColumn;
            dst.externalIdColumn = src.externalIdColumn;
            dst.externalId2Column = src.externalId2Column;
            dst.territory1IdColumn = src.territory1IdColumn;
            dst.territoryColumn = src.territoryColumn;
            dst.retailerIdColumn = src.retailerIdColumn;
            dst.retailerNameColumn = src.retailerNameColumn;
            dst.latColumn = src.latColumn;
            dst.lonColumn = src.lonColumn;
            dst.categoryColumn = src.categoryColumn;
            dst.typeColumn = src.typeColumn;
            dst.dtUpdateColumn = src.dtUpdateColumn;
            dst.activeMatricesCountColumn = src.activeMatricesCountColumn;
            dst.distanceColumn = src.distanceColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Null until realm$injectObjectContext runs; every accessor reads its column keys from here,
     * so an accessor called before injection fails with a NullPointerException.
     */
    private StoreColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy; set once by
     * realm$injectObjectContext, whose early return stops a later call from replacing it.
     */
    private ProxyState<StoreObject> proxyState;

    /**
     * Package-private; the factories in this class fill BaseRealm.objectContext before calling it.
     * By the time this body runs, proxyState must already exist, and marking construction finished
     * switches every setter from the default-value path to direct row writes.
     */
    StoreRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A repeated call returns here and leaves the first row binding, column info and flags in
        // place.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this table's StoreColumnInfo, as copyOrUpdate,
        // newProxyInstance and createOrUpdateUsingJsonObject supply.
        this.columnInfo = (StoreColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StoreObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag captured here is what every setter consults until construction
        // finishes.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * retailerName is independent of retailerId; reading one does not look at the other.
     */
    @Override
    public String realmGet$retailerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.retailerNameColumn);
    }

    /**
     * territory1Id is a nullable string separate from territory; both may be null at once.
     */
    @Override
    public String realmGet$territory1Id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.territory1IdColumn);
    }

    /**
     * Returns the category text as stored, or null when the column holds no value.
     */
    @Override
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.categoryColumn);
    }

    /**
     * Reads the nullable address column; the getter performs no formatting or trimming.
     */
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressColumn);
    }

    /**
     * Returns lowerCaseName exactly as it was written; nothing here lowercases anything or checks
     * it against name.
     */
    @Override
    public String realmGet$lowerCaseName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lowerCaseNameColumn);
    }

    /**
     * Reads cityName from its own column; it is not looked up through cityId.
     */
    @Override
    public String realmGet$cityName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityNameColumn);
    }

    /**
     * Reads the required distance column, so a double is always returned and null is impossible.
     */
    @Override
    public double realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.distanceColumn);
    }

    /**
     * regionName and regionId are separate columns; this returns the stored name, not one derived
     * from the id.
     */
    @Override
    public String realmGet$regionName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.regionNameColumn);
    }

    /**
     * storeTypeId setter, same shape as realmSet$type: null clears the column, and a
     * construction-time write is kept only when defaults are accepted.
     */
    @Override
    public void realmSet$storeTypeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeTypeIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeTypeIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeTypeIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeTypeIdColumn, value);
    }

    /**
     * Writes territory only; territory1Id has its own setter and is left unchanged here.
     */
    @Override
    public void realmSet$territory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.territoryColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.territoryColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.territoryColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.territoryColumn, value);
    }

    /**
     * Writes territory1Id only; setting it leaves the territory column as it was.
     */
    @Override
    public void realmSet$territory1Id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.territory1IdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.territory1IdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.territory1IdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.territory1IdColumn, value);
    }

    /**
     * address follows the nullable string pattern: null becomes a stored null, otherwise the text
     * replaces the column.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressColumn, value);
    }

    /**
     * Reads the required lat column; the validity check runs before the native read, as in every
     * getter.
     */
    @Override
    public double realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.latColumn);
    }

    /**
     * retailerId and retailerName are written by separate setters; updating the id does not clear
     * or change the name.
     */
    @Override
    public void realmSet$retailerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.retailerIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.retailerIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retailerIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.retailerIdColumn, value);
    }

    /**
     * Reads the required lon column; pairing it with lat is left to callers.
     */
    @Override
    public double realmGet$lon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.lonColumn);
    }

    /**
     * The column is declared STRING, so whatever text is passed is stored without any numeric
     * check, and null is allowed.
     */
    @Override
    public void realmSet$activeMatricesCount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activeMatricesCountColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.activeMatricesCountColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activeMatricesCountColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activeMatricesCountColumn, value);
    }

    /**
     * Returns the activeMatricesCount text as stored; callers needing a number must parse it
     * themselves.
     */
    @Override
    public String realmGet$activeMatricesCount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.activeMatricesCountColumn);
    }

    /**
     * Same nullable string shape as the other setters; null clears retailerName.
     */
    @Override
    public void realmSet$retailerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.retailerNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.retailerNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retailerNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.retailerNameColumn, value);
    }

    /**
     * The cast leaves the long unchanged; the required column always yields a value.
     */
    @Override
    public long realmGet$regionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.regionIdColumn);
    }

    /**
     * cityName and cityId are independent columns; setting one leaves the other as it was.
     */
    @Override
    public void realmSet$cityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityNameColumn, value);
    }

    /**
     * externalId2 is a second, independent nullable string column alongside externalId.
     */
    @Override
    public String realmGet$externalId2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externalId2Column);
    }

    /**
     * Writes cityId only; cityName is not updated to match.
     */
    @Override
    public void realmSet$cityId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIdColumn, value);
    }

    /**
     * Returns the stored retailerId text or null.
     */
    @Override
    public String realmGet$retailerId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.retailerIdColumn);
    }

    /**
     * Stores lowerCaseName as given; no case conversion happens in this setter.
     */
    @Override
    public void realmSet$lowerCaseName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lowerCaseNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lowerCaseNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lowerCaseNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lowerCaseNameColumn, value);
    }

    /**
     * Reads externalId; since the column is not unique, several rows may return the same value.
     */
    @Override
    public String realmGet$externalId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externalIdColumn);
    }

    /**
     * regionName setter; a null clears the column, independent of regionId.
     */
    @Override
    public void realmSet$regionName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regionNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.regionNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regionNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.regionNameColumn, value);
    }

    /**
     * Returns segmentId as stored, or null.
     */
    @Override
    public String realmGet$segmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.segmentIdColumn);
    }

    /**
     * externalId2 setter following the nullable string pattern.
     */
    @Override
    public void realmSet$externalId2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalId2Column, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.externalId2Column, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externalId2Column);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externalId2Column, value);
    }

    /**
     * Returns dtUpdate as the stored string, or null.
     */
    @Override
    public String realmGet$dtUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dtUpdateColumn);
    }

    /**
     * category setter; null clears the column, otherwise the text replaces it.
     */
    @Override
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryColumn, value);
    }

    /**
     * Returns the schema built once when the class initializes, so callers always receive the same
     * instance.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Declares the expected "Store" table. Each addPersistedProperty takes the property name, its
     * type, then primary-key, indexed and required flags. id_ is the only primary key and the only
     * indexed column; regionId, lat, lon and distance are required; every STRING column is
     * nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for 23 persisted properties and no computed ones, matching the calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Store", 23, 0);
        builder.addPersistedProperty("id_", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lowerCaseName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cityId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cityName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("regionId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("regionName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeTypeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("segmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externalId2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("territory1Id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("territory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("retailerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("retailerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("lon", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dtUpdate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("activeMatricesCount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("distance", RealmFieldType.DOUBLE, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class initializes, so getSchemaInfo never rebuilds it.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns a new StoreColumnInfo on each call, holding the keys the given schema assigns to the
     * "Store" columns.
     */
    public static StoreColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreColumnInfo(schemaInfo);
    }

    /**
     * Writes one object as a new row through native table calls and returns its row index without
     * creating a proxy. An object already managed by a Realm at the same path is returned by its
     * existing index and nothing is written. Otherwise a row is created with its key; if a row
     * already holds that id_, a duplicate-key exception is raised instead. The object is recorded
     * in cache before its fields are written.
     */
    public static long insert(Realm realm, StoreObject object, Map<RealmModel, Long> cache) {
        // The path comparison decides whether the object is already stored; a managed object from
        // a Realm at another path falls through and is written as a new row here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StoreObject.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.getSchema().getColumnInfo(StoreObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        // realmGet$id returns a primitive long, so the boxed value is never null and the lookup
        // below always runs.
        Long nextLongId = (Long) object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (nextLongId != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with id_ already set, which is why id_ is not written again among
            // the fields below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // A matching id_ means another row owns the key, so insert raises a duplicate-key
            // error instead of overwriting; insertOrUpdate reuses the row in the same situation.
            Table.throwDuplicatePrimaryKeyException(nextLongId);
        }
        cache.put(object, rowIndex);
        // On a freshly created row, null strings are simply skipped and the cell keeps its value
        // from row creation. insertOrUpdate writes explicit nulls instead, because it may be
        // reusing a row with old data.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        String realmGet$lowerCaseName = object.realmGet$lowerCaseName();
        if (realmGet$lowerCaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseNameColumn, rowIndex, realmGet$lowerCaseName, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColumn, rowIndex, realmGet$address, false);
        }
        String realmGet$cityId = object.realmGet$cityId();
        if (realmGet$cityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIdColumn, rowIndex, realmGet$cityId, false);
        }
        String realmGet$cityName = object.realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameColumn, rowIndex, realmGet$cityName, false);
        }
        // Primitive columns are written unconditionally, since a long has no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.regionIdColumn, rowIndex, (long) object.realmGet$regionId(), false);
        String realmGet$regionName = object.realmGet$regionName();
        if (realmGet$regionName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionNameColumn, rowIndex, realmGet$regionName, false);
        }
        String realmGet$storeTypeId = object.realmGet$storeTypeId();
        if (realmGet$storeTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeTypeIdColumn, rowIndex, realmGet$storeTypeId, false);
        }
        String realmGet$segmentId = object.realmGet$segmentId();
        if (realmGet$segmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.segmentIdColumn, rowIndex, realmGet$segmentId, false);
        }
        String realmGet$externalId = object.realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdColumn, rowIndex, realmGet$externalId, false);
        }
        String realmGet$externalId2 = object.realmGet$externalId2();
        if (realmGet$externalId2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalId2Column, rowIndex, realmGet$externalId2, false);
        }
        String realmGet$territory1Id = object.realmGet$territory1Id();
        if (realmGet$territory1Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.territory1IdColumn, rowIndex, realmGet$territory1Id, false);
        }
        String realmGet$territory = object.realmGet$territory();
        if (realmGet$territory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.territoryColumn, rowIndex, realmGet$territory, false);
        }
        String realmGet$retailerId = object.realmGet$retailerId();
        if (realmGet$retailerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retailerIdColumn, rowIndex, realmGet$retailerId, false);
        }
        String realmGet$retailerName = object.realmGet$retailerName();
        if (realmGet$retailerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retailerNameColumn, rowIndex, realmGet$retailerName, false);
        }
        // lat and lon are written as given; nothing here checks their range.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latColumn, rowIndex, object.realmGet$lat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lonColumn, rowIndex, object.realmGet$lon(), false);
        String realmGet$category = object.realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryColumn, rowIndex, realmGet$category, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        }
        String realmGet$dtUpdate = object.realmGet$dtUpdate();
        if (realmGet$dtUpdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dtUpdateColumn, rowIndex, realmGet$dtUpdate, false);
        }
        String realmGet$activeMatricesCount = object.realmGet$activeMatricesCount();
        if (realmGet$activeMatricesCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeMatricesCountColumn, rowIndex, realmGet$activeMatricesCount, false);
        }
        // distance is written last; the returned index is the one already stored in cache.
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColumn, rowIndex, object.realmGet$distance(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are fetched once for
     * the whole iterator. Objects already in cache are skipped, and managed objects from a Realm
     * at the same path only have their row index recorded. Each remaining object is looked up by
     * id_, reported as a duplicate on a clash, and otherwise written to a new row field by field.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StoreObject.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.getSchema().getColumnInfo(StoreObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        while (objects.hasNext()) {
            // Every element must be a StoreObject; any other RealmModel in the iterator fails this
            // cast with ClassCastException.
            AccountFields object = (StoreObject) objects.next();
            // cache is keyed by object, so skipping relies on equals and hashCode; for proxies
            // those compare Realm path, table and row index, so the same object appearing twice in
            // the iterator is written once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    Long nextLongId = (Long) object.realmGet$id();
                    long rowIndex = Table.NO_MATCH;
                    if (nextLongId != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                    } else {
                        // A distinct object whose id_ is already in the table, including one
                        // inserted earlier in this same loop, is reported as a duplicate.
                        Table.throwDuplicatePrimaryKeyException(nextLongId);
                    }
                    ((Map) cache).put(object, rowIndex);
                    // Null strings are skipped here exactly as in insert, since the row was just
                    // created.
                    String realmGet$name = object.realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                    }
                    String realmGet$lowerCaseName = object.realmGet$lowerCaseName();
                    if (realmGet$lowerCaseName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseNameColumn, rowIndex, realmGet$lowerCaseName, false);
                    }
                    String realmGet$address = object.realmGet$address();
                    if (realmGet$address != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.addressColumn, rowIndex, realmGet$address, false);
                    }
                    String realmGet$cityId = object.realmGet$cityId();
                    if (realmGet$cityId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.cityIdColumn, rowIndex, realmGet$cityId, false);
                    }
                    String realmGet$cityName = object.realmGet$cityName();
                    if (realmGet$cityName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.cityNameColumn, rowIndex, realmGet$cityName, false);
                    }
                    // regionId is always written, with no null branch, as in insert.
                    Table.nativeSetLong(tableNativePtr, columnInfo.regionIdColumn, rowIndex, (long) object.realmGet$regionId(), false);
                    String realmGet$regionName = object.realmGet$regionName();
                    if (realmGet$regionName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.regionNameColumn, rowIndex, realmGet$regionName, false);
                    }
                    String realmGet$storeTypeId = object.realmGet$storeTypeId();
                    if (realmGet$storeTypeId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.storeTypeIdColumn, rowIndex, realmGet$storeTypeId, false);
                    }
                    String realmGet$segmentId = object.realmGet$segmentId();
                    if (realmGet$segmentId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.segmentIdColumn, rowIndex, realmGet$segmentId, false);
                    }
                    String realmGet$externalId = object.realmGet$externalId();
                    if (realmGet$externalId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externalIdColumn, rowIndex, realmGet$externalId, false);
                    }
                    String realmGet$externalId2 = object.realmGet$externalId2();
                    if (realmGet$externalId2 != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.externalId2Column, rowIndex, realmGet$externalId2, false);
                    }
                    String realmGet$territory1Id = object.realmGet$territory1Id();
                    if (realmGet$territory1Id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.territory1IdColumn, rowIndex, realmGet$territory1Id, false);
                    }
                    String realmGet$territory = object.realmGet$territory();
                    if (realmGet$territory != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.territoryColumn, rowIndex, realmGet$territory, false);
                    }
                    String realmGet$retailerId = object.realmGet$retailerId();
                    if (realmGet$retailerId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.retailerIdColumn, rowIndex, realmGet$retailerId, false);
                    }
                    String realmGet$retailerName = object.realmGet$retailerName();
                    if (realmGet$retailerName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.retailerNameColumn, rowIndex, realmGet$retailerName, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latColumn, rowIndex, object.realmGet$lat(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.lonColumn, rowIndex, object.realmGet$lon(), false);
                    String realmGet$category = object.realmGet$category();
                    if (realmGet$category != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.categoryColumn, rowIndex, realmGet$category, false);
                    }
                    String realmGet$type = object.realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
                    }
                    String realmGet$dtUpdate = object.realmGet$dtUpdate();
                    if (realmGet$dtUpdate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.dtUpdateColumn, rowIndex, realmGet$dtUpdate, false);
                    }
                    String realmGet$activeMatricesCount = object.realmGet$activeMatricesCount();
                    if (realmGet$activeMatricesCount != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.activeMatricesCountColumn, rowIndex, realmGet$activeMatricesCount, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColumn, rowIndex, object.realmGet$distance(), false);
                }
            }
        }
    }

    /**
     * Upsert for one object: finds the row whose id_ equals the object's id, or creates one, then
     * writes every column. Unlike insert, an existing row is overwritten, so each null string is
     * written as an explicit null; skipping it would leave the old value in place. Returns the row
     * index, which is also stored in cache.
     */
    public static long insertOrUpdate(Realm realm, StoreObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StoreObject.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.getSchema().getColumnInfo(StoreObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = Table.NO_MATCH;
        // The boxed id is never null, so the primary-key lookup always runs.
        if (((Long) object.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Reached only when no row has this id_; a found row keeps its key and is reused
            // without a duplicate error.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.realmGet$id()));
        }
        cache.put(object, rowIndex);
        // Example: an existing row with name "A" and an object whose name is null ends with name
        // null, not "A", because of the else branch.
        String realmGet$name = object.realmGet$name();
        long j = columnInfo.nameColumn;
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, j, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j, rowIndex, false);
        }
        String realmGet$lowerCaseName = object.realmGet$lowerCaseName();
        long j2 = columnInfo.lowerCaseNameColumn;
        if (realmGet$lowerCaseName != null) {
            Table.nativeSetString(tableNativePtr, j2, rowIndex, realmGet$lowerCaseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j2, rowIndex, false);
        }
        String realmGet$address = object.realmGet$address();
        long j3 = columnInfo.addressColumn;
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, j3, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j3, rowIndex, false);
        }
        String realmGet$cityId = object.realmGet$cityId();
        long j4 = columnInfo.cityIdColumn;
        if (realmGet$cityId != null) {
            Table.nativeSetString(tableNativePtr, j4, rowIndex, realmGet$cityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j4, rowIndex, false);
        }
        String realmGet$cityName = object.realmGet$cityName();
        long j5 = columnInfo.cityNameColumn;
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, j5, rowIndex, realmGet$cityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j5, rowIndex, false);
        }
        // Required primitives have no null branch; the object's current value always replaces the
        // row's.
        Table.nativeSetLong(tableNativePtr, columnInfo.regionIdColumn, rowIndex, (long) object.realmGet$regionId(), false);
        String realmGet$regionName = object.realmGet$regionName();
        long j6 = columnInfo.regionNameColumn;
        if (realmGet$regionName != null) {
            Table.nativeSetString(tableNativePtr, j6, rowIndex, realmGet$regionName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j6, rowIndex, false);

        }

        String realmGet$storeTypeId = object.realmGet$storeTypeId();
        long j7 = columnInfo.storeTypeIdColumn;
        if (realmGet$storeTypeId != null) {
            Table.nativeSetString(tableNativePtr, j7, rowIndex, realmGet$storeTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j7, rowIndex, false);
        }
        String realmGet$segmentId = object.realmGet$segmentId();
        long j8 = columnInfo.segmentIdColumn;
        if (realmGet$segmentId != null) {
            Table.nativeSetString(tableNativePtr, j8, rowIndex, realmGet$segmentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j8, rowIndex, false);
        }
        String realmGet$externalId = object.realmGet$externalId();
        long j9 = columnInfo.externalIdColumn;
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, j9, rowIndex, realmGet$externalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j9, rowIndex, false);
        }
        String realmGet$externalId2 = object.realmGet$externalId2();
        long j10 = columnInfo.externalId2Column;
        if (realmGet$externalId2 != null) {
            Table.nativeSetString(tableNativePtr, j10, rowIndex, realmGet$externalId2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j10, rowIndex, false);
        }
        String realmGet$territory1Id = object.realmGet$territory1Id();
        long j11 = columnInfo.territory1IdColumn;
        if (realmGet$territory1Id != null) {
            Table.nativeSetString(tableNativePtr, j11, rowIndex, realmGet$territory1Id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j11, rowIndex, false);
        }
        String realmGet$territory = object.realmGet$territory();
        long j12 = columnInfo.territoryColumn;
        if (realmGet$territory != null) {
            Table.nativeSetString(tableNativePtr, j12, rowIndex, realmGet$territory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j12, rowIndex, false);

        }
        String realmGet$retailerId = object.realmGet$retailerId();
        long j13 = columnInfo.retailerIdColumn;
        if (realmGet$retailerId != null) {
            Table.nativeSetString(tableNativePtr, j13, rowIndex, realmGet$retailerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j13, rowIndex, false);
        }
        String realmGet$retailerName = object.realmGet$retailerName();
        long j14 = columnInfo.retailerNameColumn;
        if (realmGet$retailerName != null) {
            Table.nativeSetString(tableNativePtr, j14, rowIndex, realmGet$retailerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j14, rowIndex, false);
        }
        // lat and lon overwrite the existing coordinates unconditionally.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latColumn, rowIndex, object.realmGet$lat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lonColumn, rowIndex, object.realmGet$lon(), false);
        String realmGet$category = object.realmGet$category();
        long j15 = columnInfo.categoryColumn;
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, j15, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j15, rowIndex, false);

        }
        String realmGet$type = object.realmGet$type();
        long j16 = columnInfo.typeColumn;
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, j16, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j16, rowIndex, false);
        }
        String realmGet$dtUpdate = object.realmGet$dtUpdate();
        long j17 = columnInfo.dtUpdateColumn;
        if (realmGet$dtUpdate != null) {
            Table.nativeSetString(tableNativePtr, j17, rowIndex, realmGet$dtUpdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j17, rowIndex, false);

        }
        String realmGet$activeMatricesCount = object.realmGet$activeMatricesCount();
        long j18 = columnInfo.activeMatricesCountColumn;
        if (realmGet$activeMatricesCount != null) {
            Table.nativeSetString(tableNativePtr, j18, rowIndex, realmGet$activeMatricesCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, j18, rowIndex, false);

        }
        // Returns the same index recorded in cache, whether the row was found or newly created.
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColumn, rowIndex, object.realmGet$distance(), false);
        return rowIndex;
    }

    /**
     * Bulk upsert with the same skip rules as insertList: objects already in cache are passed over
     * and managed objects from a Realm at the same path only have their index recorded. Each
     * remaining object's row is found by id_ or created, then every column is overwritten, nulls
     * included. Two distinct objects with the same id_ both write to one row: the second lookup
     * finds the row the first created, so the later object's values win.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StoreObject.class);
        long tableNativePtr = table.getNativePtr();
        StoreColumnInfo columnInfo = (StoreColumnInfo) realm.getSchema().getColumnInfo(StoreObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        while (objects.hasNext()) {
            AccountFields object = (StoreObject) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    if (((Long) object.realmGet$id()) != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        // No duplicate check here; a found row is simply reused and overwritten.
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                    }
                    ((Map) cache).put(object, rowIndex);
                    String realmGet$name = object.realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                    } else {
                        // An explicit null replaces any old name in a reused row, as in
                        // insertOrUpdate.
                        Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                    }
                    String realmGet$lowerCaseName = object.realmGet$lowerCaseName();
                    long j = columnInfo.lowerCaseNameColumn;
                    if (realmGet$lowerCaseName != null) {
                        Table.nativeSetString(tableNativePtr, j, rowIndex, realmGet$lowerCaseName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j, rowIndex, false);
                    }
                    String realmGet$address = object.realmGet$address();
                    long j2 = columnInfo.addressColumn;
                    if (realmGet$address != null) {
                        Table.nativeSetString(tableNativePtr, j2, rowIndex, realmGet$address, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j2, rowIndex, false);
                    }
                    String realmGet$cityId = object.realmGet$cityId();
                    long j3 = columnInfo.cityIdColumn;
                    if (realmGet$cityId != null) {
                        Table.nativeSetString(tableNativePtr, j3, rowIndex, realmGet$cityId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j3, rowIndex, false);
                    }
                    String realmGet$cityName = object.realmGet$cityName();
                    long j4 = columnInfo.cityNameColumn;
                    if (realmGet$cityName != null) {
                        Table.nativeSetString(tableNativePtr, j4, rowIndex, realmGet$cityName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j4, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.regionIdColumn, rowIndex, (long) object.realmGet$regionId(), false);
                    String realmGet$regionName = object.realmGet$regionName();
                    long j5 = columnInfo.regionNameColumn;
                    if (realmGet$regionName != null) {
                        Table.nativeSetString(tableNativePtr, j5, rowIndex, realmGet$regionName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j5, rowIndex, false);
                    }
                    String realmGet$storeTypeId = object.realmGet$storeTypeId();
                    long j6 = columnInfo.storeTypeIdColumn;
                    if (realmGet$storeTypeId != null) {
                        Table.nativeSetString(tableNativePtr, j6, rowIndex, realmGet$storeTypeId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j6, rowIndex, false);
                    }
                    String realmGet$segmentId = object.realmGet$segmentId();
                    long j7 = columnInfo.segmentIdColumn;
                    if (realmGet$segmentId != null) {
                        Table.nativeSetString(tableNativePtr, j7, rowIndex, realmGet$segmentId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j7, rowIndex, false);
                    }
                    String realmGet$externalId = object.realmGet$externalId();
                    long j8 = columnInfo.externalIdColumn;
                    if (realmGet$externalId != null) {
                        Table.nativeSetString(tableNativePtr, j8, rowIndex, realmGet$externalId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j8, rowIndex, false);
                    }
                    String realmGet$externalId2 = object.realmGet$externalId2();
                    long j9 = columnInfo.externalId2Column;
                    if (realmGet$externalId2 != null) {
                        Table.nativeSetString(tableNativePtr, j9, rowIndex, realmGet$externalId2, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j9, rowIndex, false);
                    }
                    String realmGet$territory1Id = object.realmGet$territory1Id();
                    long j10 = columnInfo.territory1IdColumn;
                    if (realmGet$territory1Id != null) {
                        Table.nativeSetString(tableNativePtr, j10, rowIndex, realmGet$territory1Id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j10, rowIndex, false);
                    }
                    String realmGet$territory = object.realmGet$territory();
                    long j11 = columnInfo.territoryColumn;
                    if (realmGet$territory != null) {
                        Table.nativeSetString(tableNativePtr, j11, rowIndex, realmGet$territory, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j11, rowIndex, false);
                    }
                    String realmGet$retailerId = object.realmGet$retailerId();
                    long j12 = columnInfo.retailerIdColumn;
                    if (realmGet$retailerId != null) {
                        Table.nativeSetString(tableNativePtr, j12, rowIndex, realmGet$retailerId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j12, rowIndex, false);
                    }
                    String realmGet$retailerName = object.realmGet$retailerName();
                    long j13 = columnInfo.retailerNameColumn;
                    if (realmGet$retailerName != null) {
                        Table.nativeSetString(tableNativePtr, j13, rowIndex, realmGet$retailerName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j13, rowIndex, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latColumn, rowIndex, object.realmGet$lat(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.lonColumn, rowIndex, object.realmGet$lon(), false);
                    String realmGet$category = object.realmGet$category();
                    long j14 = columnInfo.categoryColumn;
                    if (realmGet$category != null) {
                        Table.nativeSetString(tableNativePtr, j14, rowIndex, realmGet$category, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j14, rowIndex, false);
                    }
                    String realmGet$type = object.realmGet$type();
                    long j15 = columnInfo.typeColumn;
                    if (realmGet$type != null) {
                        Table.nativeSetString(tableNativePtr, j15, rowIndex, realmGet$type, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j15, rowIndex, false);
                    }
                    String realmGet$dtUpdate = object.realmGet$dtUpdate();
                    long j16 = columnInfo.dtUpdateColumn;
                    if (realmGet$dtUpdate != null) {
                        Table.nativeSetString(tableNativePtr, j16, rowIndex, realmGet$dtUpdate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j16, rowIndex, false);
                    }
                    String realmGet$activeMatricesCount = object.realmGet$activeMatricesCount();
                    long j17 = columnInfo.activeMatricesCountColumn;
                    if (realmGet$activeMatricesCount != null) {
                        Table.nativeSetString(tableNativePtr, j17, rowIndex, realmGet$activeMatricesCount, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, j17, rowIndex, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColumn, rowIndex, object.realmGet$distance(), false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged StoreObject holding the current values of a managed one. Past maxDepth,
     * or for a null input, null is returned. cache maps each source to its copy and the shallowest
     * depth at which it was reached, so a source met again at the same or a deeper level returns
     * the existing copy, while one now reached at a shallower level reuses that copy and refills
     * its fields.
     */
    public static StoreObject createDetachedCopy(StoreObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        StoreObject unmanagedObject;
        // Example: with maxDepth 0, a call at currentDepth 0 copies, while a call at currentDepth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        // First visit: a new unmanaged object is created and cached with the current depth as its
        // minimum.
        if (cachedObject == null) {
            unmanagedObject = new StoreObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (StoreObject) cachedObject.object;
        } else {
            unmanagedObject = (StoreObject) cachedObject.object;
            // Lowering minDepth records the shallower visit, so later visits at that depth or
            // deeper return straight away.
            cachedObject.minDepth = currentDepth;
        }
        // Every value is read through the source's getters, so a source on a closed Realm fails on
        // the first read.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$lowerCaseName(realmObject.realmGet$lowerCaseName());
        unmanagedObject.realmSet$address(realmObject.realmGet$address());
        unmanagedObject.realmSet$cityId(realmObject.realmGet$cityId());
        unmanagedObject.realmSet$cityName(realmObject.realmGet$cityName());
        unmanagedObject.realmSet$regionId(realmObject.realmGet$regionId());
        unmanagedObject.realmSet$regionName(realmObject.realmGet$regionName());
        unmanagedObject.realmSet$storeTypeId(realmObject.realmGet$storeTypeId());
        unmanagedObject.realmSet$segmentId(realmObject.realmGet$segmentId());
        unmanagedObject.realmSet$externalId(realmObject.realmGet$externalId());
        unmanagedObject.realmSet$externalId2(realmObject.realmGet$externalId2());
        unmanagedObject.realmSet$territory1Id(realmObject.realmGet$territory1Id());
        unmanagedObject.realmSet$territory(realmObject.realmGet$territory());
        unmanagedObject.realmSet$retailerId(realmObject.realmGet$retailerId());
        unmanagedObject.realmSet$retailerName(realmObject.realmGet$retailerName());
        unmanagedObject.realmSet$lat(realmObject.realmGet$lat());
        unmanagedObject.realmSet$lon(realmObject.realmGet$lon());
        unmanagedObject.realmSet$category(realmObject.realmGet$category());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$dtUpdate(realmObject.realmGet$dtUpdate());
        unmanagedObject.realmSet$activeMatricesCount(realmObject.realmGet$activeMatricesCount());
        unmanagedObject.realmSet$distance(realmObject.realmGet$distance());
        return unmanagedObject;
    }

    /**
     * Overwrites a row with every value from newObject. All 23 columns, id_ included, are added to
     * an OsObjectBuilder together with flags, and builder.updateExistingObject applies them. The
     * builder is given the table and the values, not realmObject's row, so the row written is the
     * one the id_ value selects; copyOrUpdate passes a proxy found by that same id_. The returned
     * object is the proxy passed in.
     */
    static StoreObject updateExistingObject(Realm realm, StoreColumnInfo columnInfo, StoreObject realmObject, StoreObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(StoreObject.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // id_ is added along with the other columns; it equals the key copyOrUpdate looked up, so
        // the key itself does not change.
        builder.addInteger(columnInfo.idColumn, Long.valueOf(newObject.realmGet$id()));
        builder.addString(columnInfo.nameColumn, newObject.realmGet$name());
        builder.addString(columnInfo.lowerCaseNameColumn, newObject.realmGet$lowerCaseName());
        builder.addString(columnInfo.addressColumn, newObject.realmGet$address());
        builder.addString(columnInfo.cityIdColumn, newObject.realmGet$cityId());
        builder.addString(columnInfo.cityNameColumn, newObject.realmGet$cityName());
        builder.addInteger(columnInfo.regionIdColumn, Long.valueOf(newObject.realmGet$regionId()));
        builder.addString(columnInfo.regionNameColumn, newObject.realmGet$regionName());
        builder.addString(columnInfo.storeTypeIdColumn, newObject.realmGet$storeTypeId());
        builder.addString(columnInfo.segmentIdColumn, newObject.realmGet$segmentId());
        builder.addString(columnInfo.externalIdColumn, newObject.realmGet$externalId());
        builder.addString(columnInfo.externalId2Column, newObject.realmGet$externalId2());
        builder.addString(columnInfo.territory1IdColumn, newObject.realmGet$territory1Id());
        builder.addString(columnInfo.territoryColumn, newObject.realmGet$territory());
        builder.addString(columnInfo.retailerIdColumn, newObject.realmGet$retailerId());
        builder.addString(columnInfo.retailerNameColumn, newObject.realmGet$retailerName());
        builder.addDouble(columnInfo.latColumn, newObject.realmGet$lat());
        builder.addDouble(columnInfo.lonColumn, newObject.realmGet$lon());
        builder.addString(columnInfo.categoryColumn, newObject.realmGet$category());
        builder.addString(columnInfo.typeColumn, newObject.realmGet$type());
        builder.addString(columnInfo.dtUpdateColumn, newObject.realmGet$dtUpdate());
        builder.addString(columnInfo.activeMatricesCountColumn, newObject.realmGet$activeMatricesCount());
        builder.addDouble(columnInfo.distanceColumn, newObject.realmGet$distance());
        // Nothing is written until this call; the add calls above only collect values.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns a managed StoreObject for object in realm. A managed object from a Realm on another
     * thread is rejected, one already in this Realm (same path) is returned unchanged, and one
     * already copied during this operation comes from cache. With update true and a row already
     * holding object's id_, that row is wrapped and overwritten; otherwise copy makes a new row.
     */
    public static StoreObject copyOrUpdate(Realm realm, StoreColumnInfo columnInfo,
                                           StoreObject object, boolean update,
                                           Map<RealmModel, RealmObjectProxy> cache,
                                           Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            final BaseRealm cachedRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
            if (cachedRealm != null) {
                // Checked before the path test, so an object from the same file but opened on
                // another thread is rejected rather than returned.
                if (cachedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so no copy is made and
                // cache is not updated.
                if (cachedRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache holds proxies made earlier in the same operation, so an unmanaged object
        // referenced twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoreObject) cachedRealmObject;
        }

        StoreObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StoreObject.class);
            long pkColumnIndex = columnInfo.idColumn;
            // Searches the id_ column for the object's key; Table.NO_MATCH means no row holds it
            // yet.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row to update, so control falls through to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    // The proxy reads this thread-local context through realm$injectObjectContext.
                    // Passing false disables default-value writes, so nothing written during
                    // construction reaches the existing row. The finally block clears the context
                    // even if construction throws, so a later proxy on this thread cannot pick up
                    // this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new StoreRealmProxy();
                    // Cached before the update runs, so any later reference to the same object in
                    // this operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Both branches return a managed proxy bound to the row holding object's id_.
        return (canUpdate) ? updateExistingObject(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns a proxy bound to it. If newObject was
     * already copied in this operation, the cached proxy is returned instead. All 23 values, id_
     * included, go into an OsObjectBuilder; createNewObject makes the row, and the proxy is cached
     * against newObject before returning.
     */
    public static StoreObject copy(Realm realm, StoreColumnInfo columnInfo, StoreObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StoreObject) cachedRealmObject;
        }

        Table table = realm.getTable(StoreObject.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Long.valueOf boxes the primitive id for addInteger; regionId is boxed the same way
        // below.
        builder.addInteger(columnInfo.idColumn, Long.valueOf(newObject.realmGet$id()));
        builder.addString(columnInfo.nameColumn, newObject.realmGet$name());
        builder.addString(columnInfo.lowerCaseNameColumn, newObject.realmGet$lowerCaseName());
        builder.addString(columnInfo.addressColumn, newObject.realmGet$address());
        builder.addString(columnInfo.cityIdColumn, newObject.realmGet$cityId());
        builder.addString(columnInfo.cityNameColumn, newObject.realmGet$cityName());
        builder.addInteger(columnInfo.regionIdColumn, Long.valueOf(newObject.realmGet$regionId()));
        builder.addString(columnInfo.regionNameColumn, newObject.realmGet$regionName());
        builder.addString(columnInfo.storeTypeIdColumn, newObject.realmGet$storeTypeId());
        builder.addString(columnInfo.segmentIdColumn, newObject.realmGet$segmentId());
        builder.addString(columnInfo.externalIdColumn, newObject.realmGet$externalId());
        builder.addString(columnInfo.externalId2Column, newObject.realmGet$externalId2());
        builder.addString(columnInfo.territory1IdColumn, newObject.realmGet$territory1Id());
        builder.addString(columnInfo.territoryColumn, newObject.realmGet$territory());
        builder.addString(columnInfo.retailerIdColumn, newObject.realmGet$retailerId());
        builder.addString(columnInfo.retailerNameColumn, newObject.realmGet$retailerName());
        builder.addDouble(columnInfo.latColumn, newObject.realmGet$lat());
        builder.addDouble(columnInfo.lonColumn, newObject.realmGet$lon());
        builder.addString(columnInfo.categoryColumn, newObject.realmGet$category());
        builder.addString(columnInfo.typeColumn, newObject.realmGet$type());
        builder.addString(columnInfo.dtUpdateColumn, newObject.realmGet$dtUpdate());
        builder.addString(columnInfo.activeMatricesCountColumn, newObject.realmGet$activeMatricesCount());
        builder.addDouble(columnInfo.distanceColumn, newObject.realmGet$distance());

        // createNewObject returns the new row, which newProxyInstance wraps in a proxy.
        StoreRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Caching the proxy lets copyOrUpdate and copy return it if the same source object is met
        // again in this operation.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Wraps a row in a new proxy by filling the thread-local object context that the proxy reads
     * during construction, then clearing it. Default-value writes are disabled and no fields are
     * excluded.
     */
    private static StoreRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(StoreObject.class),
                false, Collections.<String>emptyList());
        StoreRealmProxy obj = new StoreRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index. Values are not compared, so two rows with identical contents are still
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a plain StoreObject, or any other class, never equals a
        // proxy.
        if (o == null || StoreRealmProxy.class != o.getClass()) return false;

        StoreRealmProxy aStore = (StoreRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStore.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStore.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aStore.proxyState.getRow$realm().getIndex();
    }

    /**
     * Combines the same three parts equals uses, so equal proxies hash alike. The row index is
     * folded to an int by XORing its high half into its low half: index 5 gives 5, while index
     * 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 seeds the hash and each part is added after multiplying by 31; a null path or table
        // name contributes 0.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Lists every column as {name:value}, comma-separated, inside "Store = proxy[...]"; for
     * example a row with id 7 and no name begins "Store = proxy[{id_:7},{name:null},". An invalid
     * object returns "Invalid object" before any getter runs.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Columns are appended in schema order, so the output lines up with
        // createExpectedObjectSchemaInfo.
        StringBuilder stringBuilder = new StringBuilder("Store = proxy[");
        stringBuilder.append("{")
                .append("id_")
                .append(":")
                .append(realmGet$id())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("name")
                .append(":")
                .append(realmGet$name() != null ? realmGet$name() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("lowerCaseName")
                .append(":")
                .append(realmGet$lowerCaseName() != null ? realmGet$lowerCaseName() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("address")
                .append(":")
                .append(realmGet$address() != null ? realmGet$address() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("cityId")
                .append(":")
                .append(realmGet$cityId() != null ? realmGet$cityId() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("cityName")
                .append(":")
                .append(realmGet$cityName() != null ? realmGet$cityName() : "null")
                .append("}");
        stringBuilder.append(",");
        // Primitive columns are appended directly, with no null handling, since they cannot be
        // null.
        stringBuilder.append("{")
                .append("regionId")
                .append(":")
                .append(realmGet$regionId())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("regionName")
                .append(":")
                .append(realmGet$regionName() != null ? realmGet$regionName() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("storeTypeId")
                .append(":")
                .append(realmGet$storeTypeId() != null ? realmGet$storeTypeId() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("segmentId")
                .append(":")
                .append(realmGet$segmentId() != null ? realmGet$segmentId() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("externalId")
                .append(":")
                .append(realmGet$externalId() != null ? realmGet$externalId() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("externalId2")
                .append(":")
                .append(realmGet$externalId2() != null ? realmGet$externalId2() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("territory1Id")
                .append(":")
                .append(realmGet$territory1Id() != null ? realmGet$territory1Id() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("territory")
                .append(":")
                .append(realmGet$territory() != null ? realmGet$territory() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("retailerId")
                .append(":")
                .append(realmGet$retailerId() != null ? realmGet$retailerId() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("retailerName")
                .append(":")
                .append(realmGet$retailerName() != null ? realmGet$retailerName() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("lat")
                .append(":")
                .append(realmGet$lat())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("lon")
                .append(":")
                .append(realmGet$lon())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("category")
                .append(":")
                .append(realmGet$category() != null ? realmGet$category() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("type")
                .append(":")
                .append(realmGet$type() != null ? realmGet$type() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("dtUpdate")
                .append(":")
                .append(realmGet$dtUpdate() != null ? realmGet$dtUpdate() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("activeMatricesCount")
                .append(":")
                .append(realmGet$activeMatricesCount() != null ? realmGet$activeMatricesCount() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("distance")
                .append(":")
                .append(realmGet$distance())
                .append("}");
        // The closing bracket pairs with the "proxy[" opened at the start.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Applies a JSONObject to a managed Store row. With update true and a non-null id_ that
     * matches a row, that row is reused; otherwise a new row is created with the key from id_, and
     * a JSON object lacking id_ is rejected. Every other key is applied only if present: a JSON
     * null clears a string column but is rejected for regionId, lat, lon and distance. Keys not
     * named here are ignored.
     */
    public static StoreObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        StoreRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(StoreObject.class);
            long pkColumnIndex = ((StoreColumnInfo) realm.getSchema().getColumnInfo(StoreObject.class)).idColumn;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when id_ is missing, so an absent key and a null key
            // both skip the lookup.
            if (!json.isNull("id_")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id_"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Same context handling as copyOrUpdate: the proxy reads this context during
                    // construction, and the finally block clears it whatever happens.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StoreObject.class), false, Collections.<String> emptyList());
                    obj = new StoreRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the new row takes its id_ from the JSON.
        if (obj == null) {
            if (json.has("id_")) {
                if (json.isNull("id_")) {
                    // A present but null id_ passes null as the key value.
                    obj = (StoreRealmProxy) realm.createObjectInternal(StoreObject.class, null, true, excludeFields);
                } else {
                    obj = (StoreRealmProxy) realm.createObjectInternal(StoreObject.class, json.getLong("id_"), true, excludeFields);
                }
            } else {
                // has() is false only when the key is absent, so this covers a missing id_;
                // createUsingJsonStream uses the same message.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id_'.");
            }
        }
        // obj has finished construction, so each setter below writes straight to the row. A key
        // absent from the JSON leaves that column unchanged, which on a reused row keeps its old
        // value.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("lowerCaseName")) {
            if (json.isNull("lowerCaseName")) {
                obj.realmSet$lowerCaseName(null);
            } else {
                obj.realmSet$lowerCaseName((String) json.getString("lowerCaseName"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.realmSet$address(null);
            } else {
                obj.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("cityId")) {
            if (json.isNull("cityId")) {
                obj.realmSet$cityId(null);
            } else {
                obj.realmSet$cityId((String) json.getString("cityId"));
            }
        }
        if (json.has("cityName")) {
            if (json.isNull("cityName")) {
                obj.realmSet$cityName(null);
            } else {
                obj.realmSet$cityName((String) json.getString("cityName"));
            }
        }
        if (json.has("regionId")) {
            if (json.isNull("regionId")) {
                // Throws partway through: columns handled above this point have already been
                // written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'regionId' to null.");
            } else {
                obj.realmSet$regionId((long) json.getLong("regionId"));
            }
        }
        if (json.has("regionName")) {
            if (json.isNull("regionName")) {
                obj.realmSet$regionName(null);
            } else {
                obj.realmSet$regionName((String) json.getString("regionName"));
            }
        }
        if (json.has("storeTypeId")) {
            if (json.isNull("storeTypeId")) {
                obj.realmSet$storeTypeId(null);
            } else {
                obj.realmSet$storeTypeId((String) json.getString("storeTypeId"));
            }
        }
        if (json.has("segmentId")) {
            if (json.isNull("segmentId")) {
                obj.realmSet$segmentId(null);
            } else {
                obj.realmSet$segmentId((String) json.getString("segmentId"));
            }
        }
        if (json.has("externalId")) {
            if (json.isNull("externalId")) {
                obj.realmSet$externalId(null);
            } else {
                obj.realmSet$externalId((String) json.getString("externalId"));
            }
        }
        if (json.has("externalId2")) {
            if (json.isNull("externalId2")) {
                obj.realmSet$externalId2(null);
            } else {
                obj.realmSet$externalId2((String) json.getString("externalId2"));
            }
        }
        if (json.has("territory1Id")) {
            if (json.isNull("territory1Id")) {
                obj.realmSet$territory1Id(null);
            } else {
                obj.realmSet$territory1Id((String) json.getString("territory1Id"));
            }
        }
        if (json.has("territory")) {
            if (json.isNull("territory")) {
                obj.realmSet$territory(null);
            } else {
                obj.realmSet$territory((String) json.getString("territory"));
            }
        }
        if (json.has("retailerId")) {
            if (json.isNull("retailerId")) {
                obj.realmSet$retailerId(null);
            } else {
                obj.realmSet$retailerId((String) json.getString("retailerId"));
            }
        }
        if (json.has("retailerName")) {
            if (json.isNull("retailerName")) {
                obj.realmSet$retailerName(null);
            } else {
                obj.realmSet$retailerName((String) json.getString("retailerName"));
            }
        }
        // lat, lon and distance follow the same rule as regionId: present and null is an error,
        // absent leaves the column alone.
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
            } else {
                obj.realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lon")) {
            if (json.isNull("lon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lon' to null.");
            } else {
                obj.realmSet$lon((double) json.getDouble("lon"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                obj.realmSet$category(null);
            } else {
                obj.realmSet$category((String) json.getString("category"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("dtUpdate")) {
            if (json.isNull("dtUpdate")) {
                obj.realmSet$dtUpdate(null);
            } else {
                obj.realmSet$dtUpdate((String) json.getString("dtUpdate"));
            }
        }
        if (json.has("activeMatricesCount")) {
            if (json.isNull("activeMatricesCount")) {
                obj.realmSet$activeMatricesCount(null);
            } else {
                obj.realmSet$activeMatricesCount((String) json.getString("activeMatricesCount"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                obj.realmSet$distance((double) json.getDouble("distance"));
            }
        }
        // The result is the managed proxy, whether it wraps a reused row or a new one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged StoreObject, then copies it into
     * realm with copyToRealm. Names are matched exactly and unknown names have their value
     * skipped. A null for id_, regionId, lat, lon or distance throws, while a null for a string
     * field stores null. The id_ presence check runs only after the whole object is consumed.
     */
    public static StoreObject createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final StoreObject obj = new StoreObject();
        boolean jsonHasPrimaryKey = false;
        // The stream must be positioned at the start of an object; endObject below closes the same
        // object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id_")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null first, so the reader is already past the value
                    // when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
                } else {
                    obj.realmSet$id((long) reader.nextLong());
                }
                // Set only after a non-null id_ was read, since the null branch throws first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter runs so the next nextName call
                    // sees a name, not the null.
                    reader.skipValue();
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("lowerCaseName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$lowerCaseName(null);
                } else {
                    obj.realmSet$lowerCaseName((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$address(null);
                } else {
                    obj.realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("cityId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$cityId(null);
                } else {
                    obj.realmSet$cityId((String) reader.nextString());
                }
            } else if (name.equals("cityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$cityName(null);
                } else {
                    obj.realmSet$cityName((String) reader.nextString());
                }
            } else if (name.equals("regionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'regionId' to null.");
                } else {
                    obj.realmSet$regionId((long) reader.nextLong());
                }
            } else if (name.equals("regionName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$regionName(null);
                } else {
                    obj.realmSet$regionName((String) reader.nextString());
                }
            } else if (name.equals("storeTypeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$storeTypeId(null);
                } else {
                    obj.realmSet$storeTypeId((String) reader.nextString());
                }
            } else if (name.equals("segmentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$segmentId(null);
                } else {
                    obj.realmSet$segmentId((String) reader.nextString());
                }
            } else if (name.equals("externalId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$externalId(null);
                } else {
                    obj.realmSet$externalId((String) reader.nextString());
                }
            } else if (name.equals("externalId2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$externalId2(null);
                } else {
                    obj.realmSet$externalId2((String) reader.nextString());
                }
            } else if (name.equals("territory1Id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$territory1Id(null);
                } else {
                    obj.realmSet$territory1Id((String) reader.nextString());
                }
            } else if (name.equals("territory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$territory(null);
                } else {
                    obj.realmSet$territory((String) reader.nextString());
                }
            } else if (name.equals("retailerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$retailerId(null);
                } else {
                    obj.realmSet$retailerId((String) reader.nextString());
                }
            } else if (name.equals("retailerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$retailerName(null);
                } else {
                    obj.realmSet$retailerName((String) reader.nextString());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
                } else {
                    obj.realmSet$lat((double) reader.nextDouble());
                }
            } else if (name.equals("lon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lon' to null.");
                } else {
                    obj.realmSet$lon((double) reader.nextDouble());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$category(null);
                } else {
                    obj.realmSet$category((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$type(null);
                } else {
                    obj.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("dtUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dtUpdate(null);
                } else {
                    obj.realmSet$dtUpdate((String) reader.nextString());
                }
            } else if (name.equals("activeMatricesCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$activeMatricesCount(null);
                } else {
                    obj.realmSet$activeMatricesCount((String) reader.nextString());
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    obj.realmSet$distance((double) reader.nextDouble());
                }
            } else {
                // Unknown names are consumed with skipValue so the loop stays aligned on the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing id_ is detected only here, after all other fields were read into the unmanaged
        // object; nothing has been written to the Realm yet.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id_'.");
        }
        // copyToRealm creates the managed row; until this call every value lived only in the
        // unmanaged object.
        return realm.copyToRealm(obj);
    }
}
