/*
 * Maps the model type CatalogItem onto the Realm table named "ProductPlano", which has 24
 * persisted columns: five non-null numbers and nineteen nullable strings. The schema description
 * and ProductPlanoColumnInfo, the per-Realm lookup of column indices, fix where each field lives.
 * Every getter reads its own row through ProxyState after checking that the Realm is still valid,
 * and so does every setter once construction is over. Static helpers bring data in: copy and
 * copyOrUpdate build a new row and wrap it with newProxyInstance, insert and insertOrUpdate write
 * straight into native table cells, and two JSON entry points parse a stream or a JSONObject.
 * createDetachedCopy moves a row's values back out into a plain CatalogItem.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.model2.CatalogItem;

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
 * Proxy subclass of CatalogItem whose accessors are overridden so that reads and writes go to a
 * row of the "ProductPlano" table instead of to the object's own fields. One instance is bound to
 * exactly one row, set up through realm$injectObjectContext.
 */
@SuppressWarnings("all")
public class ProductPlanoRealmProxy extends CatalogItem
        implements RealmObjectProxy, ProductPlanoRealmProxyInterface {

    /**
     * Name of the table in the schema. It differs from the Java class name, so the schema builder
     * and the ColumnInfo lookup must both use this constant. Because it is a compile-time
     * constant, it is available to the static schema initializer below whatever the field order.
     */
    private static final String OBJECT_CLASS_NAME = "ProductPlano";

    /**
     * Built once when the class is initialised and shared by every Realm. It describes the columns
     * the table is expected to have, and the same instance is always returned by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Binds this proxy to the Realm, row and column indices that newProxyInstance placed in the
     * thread-local object context. The early return makes a second call a no-op, so a proxy
     * already bound to a row cannot be silently moved to another one.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so this only sees values set on the current thread just
        // before construction. If it was cleared, getColumnInfo and getRow would not describe this
        // object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductPlanoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CatalogItem>(this);

        // All four values must be copied before the constructor body runs setConstructionFinished.
        // The setters consult getAcceptDefaultValue$realm while the object is still under
        // construction.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Holds the column index of each persisted field for one Realm's copy of the table. Accessors
     * use these longs instead of looking columns up by name on every call. Instances are copied,
     * not shared, when the library asks for a mutable or immutable copy.
     */
    static final class ProductPlanoColumnInfo extends ColumnInfo {
        long idColumn;
        long productCategoryIdColumn;
        long tinyNameColumn;
        long nameColumn;
        long artColumn;
        long codeColumn;
        long widthColumn;
        long heightColumn;
        long hGapColumn;
        long otherColumn;
        long notUseColumn;
        long colorRColumn;
        long colorGColumn;
        long colorBColumn;
        long textOnColumn;
        long miniatureColumn;
        long producerColumn;
        long brandIdColumn;
        long brandLocalColumn;
        long subbrandLocalColumn;
        long sizeNameColumn;
        long brandOwnerIdColumn;
        long subbrandIdColumn;
        long packageTypeIdColumn;
        /**
         * Highest column index in the table, read from the schema. copy passes it to
         * OsObjectBuilder so the builder can size its value buffer.
         */
        long maxColumnIndex;

        /**
         * Resolves each field against the live schema of the "ProductPlano" table. The field name
         * and the column name are identical here, so addColumnDetails receives the same string
         * twice and returns the index stored in the matching field.
         */
        ProductPlanoColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 24, the number of persisted columns registered below, to the base class. The
            // count must change if a column is added or removed.
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(OBJECT_CLASS_NAME);
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.productCategoryIdColumn = addColumnDetails("product_category_id", "product_category_id", objectSchemaInfo);
            this.tinyNameColumn = addColumnDetails("tiny_name", "tiny_name", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            this.artColumn = addColumnDetails("art", "art", objectSchemaInfo);
            this.codeColumn = addColumnDetails("code", "code", objectSchemaInfo);
            this.widthColumn = addColumnDetails("width", "width", objectSchemaInfo);
            this.heightColumn = addColumnDetails("height", "height", objectSchemaInfo);
            this.hGapColumn = addColumnDetails("h_gap", "h_gap", objectSchemaInfo);
            this.otherColumn = addColumnDetails("other", "other", objectSchemaInfo);
            this.notUseColumn = addColumnDetails("not_use", "not_use", objectSchemaInfo);
            this.colorRColumn = addColumnDetails("color_r", "color_r", objectSchemaInfo);
            this.colorGColumn = addColumnDetails("color_g", "color_g", objectSchemaInfo);
            this.colorBColumn = addColumnDetails("color_b", "color_b", objectSchemaInfo);
            this.textOnColumn = addColumnDetails("text_on", "text_on", objectSchemaInfo);
            this.miniatureColumn = addColumnDetails("miniature", "miniature", objectSchemaInfo);
            this.producerColumn = addColumnDetails("producer", "producer", objectSchemaInfo);
            this.brandIdColumn = addColumnDetails("brand_id", "brand_id", objectSchemaInfo);
            this.brandLocalColumn = addColumnDetails("brand_local", "brand_local", objectSchemaInfo);
            this.subbrandLocalColumn = addColumnDetails("subbrand_local", "subbrand_local", objectSchemaInfo);
            this.sizeNameColumn = addColumnDetails("size_name", "size_name", objectSchemaInfo);
            this.brandOwnerIdColumn = addColumnDetails("brand_owner_id", "brand_owner_id", objectSchemaInfo);
            this.subbrandIdColumn = addColumnDetails("subbrand_id", "subbrand_id", objectSchemaInfo);
            this.packageTypeIdColumn = addColumnDetails("package_type_id", "package_type_id", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the full table as the schema
            // sees it.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class records the mutability flag, and copy(src, this) then
         * duplicates every column index, so the new instance resolves columns exactly as src does.
         */
        ProductPlanoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the library to obtain an independent copy whose indices can be changed, or
         * frozen, according to mutable.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductPlanoColumnInfo(this, mutable);
        }

        /**
         * Copies all 24 column indices plus maxColumnIndex field by field. A field added to the
         * class but left out here would stay 0 in copies and send reads and writes to column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductPlanoColumnInfo src = (ProductPlanoColumnInfo) rawSrc;
            final ProductPlanoColumnInfo dst = (ProductPlanoColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.productCategoryIdColumn = src.productCategoryIdColumn;
            dst.tinyNameColumn = src.tinyNameColumn;
            dst.nameColumn = src.nameColumn;
            dst.artColumn = src.artColumn;
            dst.codeColumn = src.codeColumn;
            dst.widthColumn = src.widthColumn;
            dst.heightColumn = src.heightColumn;
            dst.hGapColumn = src.hGapColumn;
            dst.otherColumn = src.otherColumn;
            dst.notUseColumn = src.notUseColumn;
            dst.colorRColumn = src.colorRColumn;
            dst.colorGColumn = src.colorGColumn;
            dst.colorBColumn = src.colorBColumn;
            dst.textOnColumn = src.textOnColumn;
            dst.miniatureColumn = src.miniatureColumn;
            dst.producerColumn = src.producerColumn;
            dst.brandIdColumn = src.brandIdColumn;
            dst.brandLocalColumn = src.brandLocalColumn;
            dst.subbrandLocalColumn = src.subbrandLocalColumn;
            dst.sizeNameColumn = src.sizeNameColumn;
            dst.brandOwnerIdColumn = src.brandOwnerIdColumn;
            dst.subbrandIdColumn = src.subbrandIdColumn;
            dst.packageTypeIdColumn = src.packageTypeIdColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Column indices of the Realm that owns this proxy, taken from the object context. It stays
     * null until realm$injectObjectContext runs.
     */
    @SuppressWarnings("unchecked")
    private ProductPlanoColumnInfo columnInfo;

    /**
     * Holds the owning Realm, the bound row, and the construction flags. Every accessor goes
     * through it, so a proxy whose proxyState was never injected cannot be used.
     */
    private ProxyState<CatalogItem> proxyState;

    /**
     * Reads proxyState, so realm$injectObjectContext must have populated it before this body
     * executes. newProxyInstance prepares the thread-local context that makes that possible. After
     * this call the setters stop checking getAcceptDefaultValue$realm and write through the row
     * normally.
     */
    ProductPlanoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Lists the 24 persisted properties in the same order as ProductPlanoColumnInfo. The builder
     * gets 24 persisted and 0 computed properties, so the counts must match the calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(OBJECT_CLASS_NAME, 24, 0);
        // The three flags are primary key, indexed and required. No property here is a primary key
        // or indexed, so the table has no key to match rows on. Strings are not required, so they
        // may hold null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        // Required integer: the column cannot hold null, which is why the JSON readers reject null
        // for product_category_id, width, height and h_gap.
        builder.addPersistedProperty("product_category_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("tiny_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("art", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("width", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("height", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("h_gap", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("other", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("not_use", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("color_r", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("color_g", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("color_b", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("text_on", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("miniature", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("producer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("brand_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("brand_local", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subbrand_local", RealmFieldType.STRING, false, false, false);
        // Despite the name, size_name is a required double, not a string. createUsingJsonStream
        // reads it with nextDouble and createOrUpdateUsingJsonObject with getDouble.
        builder.addPersistedProperty("size_name", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("brand_owner_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subbrand_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("package_type_id", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation; callers compare it against the
     * table found on disk.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Every setter follows this pattern. While the proxy is under construction, a write is kept
     * only if the context allowed default values, and it goes through the Table with the trailing
     * true that marks it as a default. After construction the Realm's validity is checked and the
     * bound row is written directly.
     */
    @Override
    @SuppressWarnings("cast")
    public void setHeight(int height) {
        // Under construction means the CatalogItem constructor, including its field initialisers,
        // is still running. newProxyInstance passes false for default values, so initialisers
        // cannot overwrite data already in the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            // Writes via the Table and the row index rather than Row.setLong so the trailing flag
            // can mark the value as a default; the int widens to long without loss.
            table.setLong(
                    columnInfo.heightColumn,
                    row.getIndex(),
                    height,
                    true
            );
            return;
        }

        // Throws if the Realm was closed or is used from another thread, before any row access is
        // attempted.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.heightColumn, (long) height);
    }

    /**
     * Reads the nullable "name" column; a null cell comes back as null.
     */
    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    /**
     * Nullable string setter. A null argument clears the cell with setNull instead of writing an
     * empty string, in both the construction path and the normal path.
     */
    @Override
    public void setCode(String code) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            // setString would not accept null, so the null case has its own branch that writes a
            // null cell.
            if (code == null) {
                table.setNull(
                        columnInfo.codeColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.codeColumn,
                        row.getIndex(),
                        code,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Same null split as the construction path, but through Row, which needs no row index and
        // no default flag.
        if (code == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeColumn, (String) code);
        }
    }

    /**
     * The column is stored as a long. The cast keeps only the low 32 bits, so a stored 4294967297
     * would read back as 1; values written through setHeight always fit.
     */
    @Override
    public int getHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.heightColumn);
    }

    /**
     * Returns the stored string unchanged; any format it carries is not checked here.
     */
    @Override
    public String getColorR() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorRColumn);
    }

    /**
     * size_name is a required double column, so this never returns null and a fresh row reads
     * whatever default the table holds.
     */
    @SuppressWarnings("unused")
    @Override
    public double getSizeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.sizeNameColumn);
    }

    /**
     * Nullable string setter for "brand_local", following the same construction and null rules as
     * setCode.
     */
    @Override
    public void setBrandLocal(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.brandLocalColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.brandLocalColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandLocalColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.brandLocalColumn, (String) str);
        }
    }

    /**
     * Writes one object into a brand new row without building a proxy, and returns that row's
     * index. An object that is already a proxy of this same Realm file is not copied; its existing
     * row index is returned instead.
     */
    public static long insert(Realm realm,
                              CatalogItem object,
                              Map<RealmModel,Long> cache) {
        // A proxy from another Realm, or an unmanaged proxy whose Realm is null, falls through and
        // is copied into a new row like a plain object.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // Table, native pointer and column indices are resolved once per call; every write below
        // uses the static native setters, so no Java row object is created.
        Table table = realm.getTable(CatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        ProductPlanoColumnInfo columnInfo = (ProductPlanoColumnInfo) realm.getSchema().getColumnInfo(CatalogItem.class);
        // Each call appends a row. The table has no primary key, so nothing is matched or
        // replaced.
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields are written, so other inserts in the same batch can see that
        // this object already has a row.
        cache.put(object, rowIndex);
        String realmGet$id = object.getId();
        // Null strings are skipped rather than written, leaving the new row's cell as created. The
        // false argument marks each write as a real value rather than a default.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
        }
        // Integer fields are always written: an unset int on the source arrives as 0 and is stored
        // as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdColumn, rowIndex, object.getProductCategoryId(), false);
        String realmGet$tinyName = object.getTinyName();
        if (realmGet$tinyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tinyNameColumn, rowIndex, realmGet$tinyName, false);
        }
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        String realmGet$art = object.getArt();
        if (realmGet$art != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artColumn, rowIndex, realmGet$art, false);
        }
        String realmGet$code = object.getCode();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.widthColumn, rowIndex, object.getWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightColumn, rowIndex, object.getHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hGapColumn, rowIndex, object.getHGap(), false);
        String realmGet$other = object.getOther();
        if (realmGet$other != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otherColumn, rowIndex, realmGet$other, false);
        }
        String realmGet$notUse = object.getNotUse();
        if (realmGet$notUse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notUseColumn, rowIndex, realmGet$notUse, false);
        }
        String realmGet$colorR = object.getColorR();
        if (realmGet$colorR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorRColumn, rowIndex, realmGet$colorR, false);
        }
        String realmGet$colorG = object.getColorG();
        if (realmGet$colorG != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorGColumn, rowIndex, realmGet$colorG, false);
        }
        String realmGet$colorB = object.getColorB();
        if (realmGet$colorB != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorBColumn, rowIndex, realmGet$colorB, false);
        }
        String realmGet$textOn = object.getTextOn();
        if (realmGet$textOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textOnColumn, rowIndex, realmGet$textOn, false);
        }
        String realmGet$miniature = object.getMiniature();
        if (realmGet$miniature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.miniatureColumn, rowIndex, realmGet$miniature, false);
        }
        String realmGet$producer = object.getProducer();
        if (realmGet$producer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.producerColumn, rowIndex, realmGet$producer, false);
        }
        String realmGet$brandId = object.getBrandId();
        if (realmGet$brandId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIdColumn, rowIndex, realmGet$brandId, false);
        }
        String realmGet$brandLocal = object.getBrandLocal();
        if (realmGet$brandLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandLocalColumn, rowIndex, realmGet$brandLocal, false);
        }
        String realmGet$subbrandLocal = object.getSubbrandLocal();
        if (realmGet$subbrandLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subbrandLocalColumn, rowIndex, realmGet$subbrandLocal, false);
        }
        // size_name goes through nativeSetDouble because the column is a double; it is always
        // written.
        Table.nativeSetDouble(tableNativePtr, columnInfo.sizeNameColumn, rowIndex, object.getSizeName(), false);
        String realmGet$brandOwnerId = object.getBrandOwnerId();
        if (realmGet$brandOwnerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColumn, rowIndex, realmGet$brandOwnerId, false);
        }
        String realmGet$subbrandId = object.getSubbrandId();
        if (realmGet$subbrandId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subbrandIdColumn, rowIndex, realmGet$subbrandId, false);
        }
        String realmGet$packageTypeId = object.getPackageTypeId();
        if (realmGet$packageTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIdColumn, rowIndex, realmGet$packageTypeId, false);
        }
        // The returned index refers to the row just created in this Realm, not to any row of the
        // source object.
        return rowIndex;
    }

    /**
     * Same 32-bit narrowing as getHeight applies to the stored long.
     */
    @Override
    public int getWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.widthColumn);
    }

    /**
     * Reads "code" through the bound row; null in the cell gives null.
     */
    @Override
    public String getCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColumn);
    }

    /**
     * Stored as a required integer column, so this never sees null; the value is cast from long to
     * int.
     */
    @Override
    public int getProductCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productCategoryIdColumn);
    }

    /**
     * Returns a managed CatalogItem for newObject. It is returned as is if it already belongs to
     * this Realm file, taken from cache if already copied in this operation, and otherwise copied
     * into a new row. The update flag is passed on to copy.
     */
    public static CatalogItem copyOrUpdate(Realm realm, ProductPlanoColumnInfo columnInfo, CatalogItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)newObject).realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to their Realm's thread, so reading one here from
                // another thread's Realm is rejected before any field is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this Realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created earlier in the same operation, so an
        // object reached twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CatalogItem) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, newObject, update, cache, flags);
        }
    }

    /**
     * Nullable "id" setter. The column is a plain nullable string, not a key, so duplicate ids are
     * stored without complaint.
     */
    @Override
    public void setId(String id) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (id == null) {
                table.setNull(
                        columnInfo.idColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.idColumn,
                        row.getIndex(),
                        id,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (id == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColumn, (String) id);
        }
    }

    /**
     * Writes the "width" integer; the construction path records it as a default only when the
     * context allows defaults.
     */
    @Override
    @SuppressWarnings("cast")
    public void setWidth(int width) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            table.setLong(
                    columnInfo.widthColumn,
                    row.getIndex(),
                    width,
                    true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.widthColumn, (long) width);
    }

    @Override
    public String getColorB() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorBColumn);
    }

    /**
     * Same pattern as setWidth for the "h_gap" integer column.
     */
    @Override
    @SuppressWarnings("cast")
    public void setHGap(int hGap) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            table.setLong(
                    columnInfo.hGapColumn,
                    row.getIndex(),
                    hGap,
                    true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hGapColumn, (long) hGap);
    }

    /**
     * Double setter for "size_name"; the cast to double is a no-op and NaN or infinity are passed
     * on unchanged.
     */
    @SuppressWarnings("unused")
    @Override
    public void setSizeName(double sizeName) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            table.setDouble(
                    columnInfo.sizeNameColumn,
                    row.getIndex(),
                    sizeName,
                    true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.sizeNameColumn, (double) sizeName);
    }

    /**
     * Nullable string setter for "brand_id"; the column holds text, so an id that is numeric in
     * the source must be written as a string.
     */
    @Override
    public void setBrandId(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.brandIdColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.brandIdColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandIdColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.brandIdColumn, (String) str);
        }
    }

    /**
     * Integer setter for the required "product_category_id" column; 0 is stored as an ordinary
     * value, since there is no null.
     */
    @Override
    @SuppressWarnings("cast")
    public void setProductCategoryId(int productCategoryId) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            table.setLong(
                    columnInfo.productCategoryIdColumn,
                    row.getIndex(),
                    productCategoryId,
                    true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productCategoryIdColumn, (long) productCategoryId);
    }

    /**
     * Nullable string setter for "other", following the common construction and null split.
     */
    @Override
    public void setOther(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.otherColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.otherColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.otherColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.otherColumn, (String) str);
        }
    }

    /**
     * Bulk form of insert. The table and column indices are resolved once and every object from
     * the iterator is written to a fresh row. Unlike insert, nothing is returned; row indices are
     * left in cache, keyed by object.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        ProductPlanoColumnInfo columnInfo = (ProductPlanoColumnInfo) realm.getSchema().getColumnInfo(CatalogItem.class);
        while (objects.hasNext()) {
            CatalogItem object = (CatalogItem) objects.next();
            // An object seen earlier in this batch, or in an earlier call sharing the cache, is
            // skipped, so duplicates in the iterator produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy already in this Realm file gets its existing index cached and no new row.
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // Same null-skipping field writes as in insert follow, for each object in turn.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$id = object.getId();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdColumn, rowIndex, object.getProductCategoryId(), false);
            String realmGet$tinyName = object.getTinyName();
            if (realmGet$tinyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tinyNameColumn, rowIndex, realmGet$tinyName, false);
            }
            String realmGet$name = object.getName();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
            }
            String realmGet$art = object.getArt();
            if (realmGet$art != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.artColumn, rowIndex, realmGet$art, false);
            }
            String realmGet$code = object.getCode();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.widthColumn, rowIndex, object.getWidth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.heightColumn, rowIndex, object.getHeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hGapColumn, rowIndex, object.getHGap(), false);
            String realmGet$other = object.getOther();
            if (realmGet$other != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.otherColumn, rowIndex, realmGet$other, false);
            }
            String realmGet$notUse = object.getNotUse();
            if (realmGet$notUse != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notUseColumn, rowIndex, realmGet$notUse, false);
            }
            String realmGet$colorR = object.getColorR();
            if (realmGet$colorR != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorRColumn, rowIndex, realmGet$colorR, false);
            }
            String realmGet$colorG = object.getColorG();
            if (realmGet$colorG != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorGColumn, rowIndex, realmGet$colorG, false);
            }
            String realmGet$colorB = object.getColorB();
            if (realmGet$colorB != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorBColumn, rowIndex, realmGet$colorB, false);
            }
            String realmGet$textOn = object.getTextOn();
            if (realmGet$textOn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textOnColumn, rowIndex, realmGet$textOn, false);
            }
            String realmGet$miniature = object.getMiniature();
            if (realmGet$miniature != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.miniatureColumn, rowIndex, realmGet$miniature, false);
            }
            String realmGet$producer = object.getProducer();
            if (realmGet$producer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.producerColumn, rowIndex, realmGet$producer, false);
            }
            String realmGet$brandId = object.getBrandId();
            if (realmGet$brandId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandIdColumn, rowIndex, realmGet$brandId, false);
            }
            String realmGet$brandLocal = object.getBrandLocal();
            if (realmGet$brandLocal != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandLocalColumn, rowIndex, realmGet$brandLocal, false);
            }
            String realmGet$subbrandLocal = object.getSubbrandLocal();
            if (realmGet$subbrandLocal != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subbrandLocalColumn, rowIndex, realmGet$subbrandLocal, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.sizeNameColumn, rowIndex, object.getSizeName(), false);
            String realmGet$brandOwnerId = object.getBrandOwnerId();
            if (realmGet$brandOwnerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColumn, rowIndex, realmGet$brandOwnerId, false);
            }
            String realmGet$subbrandId = object.getSubbrandId();
            if (realmGet$subbrandId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subbrandIdColumn, rowIndex, realmGet$subbrandId, false);
            }
            String realmGet$packageTypeId = object.getPackageTypeId();
            if (realmGet$packageTypeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIdColumn, rowIndex, realmGet$packageTypeId, false);
            }
        }
    }

    /**
     * Reads "art" through the bound row after the validity check.
     */
    @Override
    public String getArt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artColumn);
    }

    /**
     * Reads the nullable "brand_owner_id" string column.
     */
    @Override
    public String getBrandOwnerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandOwnerIdColumn);
    }

    /**
     * Derived from Realm path, table name and row index, which are the three values equals
     * compares, so equal proxies hash alike. Two proxies of the same row give the same hash even
     * though they are distinct objects.
     */
    @SuppressWarnings("SynchronizeOnThis")
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds in each part with the factor 31. A null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5, while index 4294967297 (2^32 + 1)
        // gives 4294967297 ^ 1 = 4294967296, whose low 32 bits cast to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Reads "id"; because the column is nullable, callers must handle null.
     */
    @Override
    public String getId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    /**
     * Builds a new row from newObject's values through OsObjectBuilder, wraps it in a fresh proxy
     * and records it in cache. The cache check repeats the one in copyOrUpdate because copy may be
     * reached directly.
     */
    static CatalogItem copy(Realm realm, ProductPlanoColumnInfo columnInfo, CatalogItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CatalogItem) cachedRealmObject;
        }
        Table table = realm.getTable(CatalogItem.class);
        // The builder collects values by column index up to maxColumnIndex and writes them all at
        // once in createNewObject. flags is passed on to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // addString is given the getter result directly, so a null string is handed to the builder
        // as null.
        builder.addString(columnInfo.idColumn, newObject.getId());
        // Primitive getters are boxed because the builder takes objects; the boxes are never null,
        // so required columns always get a value.
        builder.addInteger(columnInfo.productCategoryIdColumn, Integer.valueOf(newObject.getProductCategoryId()));
        builder.addString(columnInfo.tinyNameColumn, newObject.getTinyName());
        builder.addString(columnInfo.nameColumn, newObject.getName());
        builder.addString(columnInfo.artColumn, newObject.getArt());
        builder.addString(columnInfo.codeColumn, newObject.getCode());
        builder.addInteger(columnInfo.widthColumn, Integer.valueOf(newObject.getWidth()));
        builder.addInteger(columnInfo.heightColumn, Integer.valueOf(newObject.getHeight()));
        builder.addInteger(columnInfo.hGapColumn, Integer.valueOf(newObject.getHGap()));
        builder.addString(columnInfo.otherColumn, newObject.getOther());
        builder.addString(columnInfo.notUseColumn, newObject.getNotUse());
        builder.addString(columnInfo.colorRColumn, newObject.getColorR());
        builder.addString(columnInfo.colorGColumn, newObject.getColorG());
        builder.addString(columnInfo.colorBColumn, newObject.getColorB());
        builder.addString(columnInfo.textOnColumn, newObject.getTextOn());
        builder.addString(columnInfo.miniatureColumn, newObject.getMiniature());
        builder.addString(columnInfo.producerColumn, newObject.getProducer());
        builder.addString(columnInfo.brandIdColumn, newObject.getBrandId());
        builder.addString(columnInfo.brandLocalColumn, newObject.getBrandLocal());
        builder.addString(columnInfo.subbrandLocalColumn, newObject.getSubbrandLocal());
        builder.addDouble(columnInfo.sizeNameColumn, Double.valueOf(newObject.getSizeName()));
        builder.addString(columnInfo.brandOwnerIdColumn, newObject.getBrandOwnerId());
        builder.addString(columnInfo.subbrandIdColumn, newObject.getSubbrandId());
        builder.addString(columnInfo.packageTypeIdColumn, newObject.getPackageTypeId());
        // createNewObject makes the row; newProxyInstance binds a proxy to it without letting
        // CatalogItem's initialisers overwrite the values just written.
        ProductPlanoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded after creation, so later lookups of newObject in this operation reuse this
        // proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Nullable string setter for "color_g"; it stores any text, with no check of format or range.
     */
    @Override
    @SuppressWarnings("cast")
    public void setColorG(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.colorGColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.colorGColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorGColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorGColumn, (String) str);
        }
    }

    /**
     * Reads the nullable "subbrand_id" string column.
     */
    @Override
    public String getSubbrandId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subbrandIdColumn);
    }

    /**
     * Nullable string setter for "color_r", with the same rules as setColorG.
     */
    @Override
    @SuppressWarnings("cast")
    public void setColorR(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.colorRColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.colorRColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorRColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorRColumn, (String) str);
        }
    }

    /**
     * Entry point for building the column index lookup from a Realm's schema; the resulting object
     * is what realm$injectObjectContext later receives from the context.
     */
    public static ProductPlanoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductPlanoColumnInfo(schemaInfo);
    }

    /**
     * Nullable string setter for "not_use". The value is text, so any flag meaning must be encoded
     * by callers.
     */
    @Override
    @SuppressWarnings("cast")
    public void setNotUse(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.notUseColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.notUseColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.notUseColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notUseColumn, (String) str);
        }
    }

    /**
     * Reads the nullable "package_type_id" string column.
     */
    @Override
    public String getPackageTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packageTypeIdColumn);
    }

    /**
     * Nullable string setter for "package_type_id", following the common construction and null
     * split.
     */
    @Override
    public void setPackageTypeId(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.packageTypeIdColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.packageTypeIdColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.packageTypeIdColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.packageTypeIdColumn, (String) str);
        }
    }

    /**
     * Creates a proxy bound to row by staging the Realm, row and column info in the thread-local
     * context, running the constructor, then clearing the context.
     */
    private static ProductPlanoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy is created without accepting default values
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument is acceptDefaultValue, which makes the construction-time setters
        // return early, and the empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CatalogItem.class), false, Collections.<String>emptyList());
        // The constructor chain consumes the staged context; after it returns the proxy no longer
        // needs the context.
        ProductPlanoRealmProxy obj = new ProductPlanoRealmProxy();
        // Clearing prevents a later construction on the same thread from binding to this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Reads "h_gap" as a long and narrows it to int.
     */
    @Override
    public int getHGap() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hGapColumn);
    }

    /**
     * Nullable string setter for "art".
     */
    @Override
    public void setArt(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.artColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.artColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.artColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.artColumn, (String) str);
        }
    }

    /**
     * Reads the nullable "tiny_name" string column.
     */
    @Override
    public String getTinyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tinyNameColumn);
    }

    /**
     * Returns the stored "miniature" string as is; nothing here loads or checks what it refers to.
     */
    @Override
    public String getMiniature() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.miniatureColumn);
    }

    /**
     * Reads the nullable "not_use" string column.
     */
    @Override
    public String getNotUse() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notUseColumn);
    }

    /**
     * Reads the nullable "other" string column.
     */
    @Override
    public String getOther() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.otherColumn);
    }

    /**
     * Reads the nullable "brand_local" string column.
     */
    @Override
    public String getBrandLocal() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandLocalColumn);
    }

    /**
     * Reads the nullable "color_g" string column.
     */
    @Override
    public String getColorG() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorGColumn);
    }

    /**
     * Reads the nullable "text_on" string column; the value is a string, not a boolean.
     */
    @Override
    public String getTextOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textOnColumn);
    }

    /**
     * Reads the nullable "producer" string column.
     */
    @Override
    public String getProducer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.producerColumn);
    }

    /**
     * Reads the nullable "brand_id" string column.
     */
    @Override
    public String getBrandId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandIdColumn);
    }

    /**
     * Reads the nullable "subbrand_local" string column.
     */
    @Override
    public String getSubbrandLocal() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subbrandLocalColumn);
    }

    /**
     * Nullable string setter for "tiny_name".
     */
    @Override
    public void setTinyName(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.tinyNameColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.tinyNameColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.tinyNameColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tinyNameColumn, (String) str);
        }
    }

    /**
     * Nullable string setter for "name"; getName reads the same column back.
     */
    @Override
    public void setName(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.nameColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.nameColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColumn, (String) str);
        }
    }

    /**
     * Nullable string setter for "color_b".
     */
    @Override
    public void setColorB(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.colorBColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.colorBColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorBColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorBColumn, (String) str);
        }
    }

    /**
     * Nullable string setter for "text_on".
     */
    @Override
    public void setTextOn(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.textOnColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.textOnColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.textOnColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textOnColumn, (String) str);
        }
    }

    /**
     * Nullable string setter for "miniature".
     */
    @Override
    public void setMiniature(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.miniatureColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.miniatureColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.miniatureColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.miniatureColumn, (String) str);
        }
    }

    /**
     * Nullable string setter for "producer".
     */
    @Override
    public void setProducer(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.producerColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.producerColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.producerColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.producerColumn, (String) str);
        }
    }

    /**
     * Nullable string setter for "subbrand_local".
     */
    @Override
    public void setSubbrandLocal(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.subbrandLocalColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.subbrandLocalColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.subbrandLocalColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subbrandLocalColumn, (String) str);
        }
    }

    /**
     * Nullable string setter for "brand_owner_id".
     */
    @Override
    public void setBrandOwnerId(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.brandOwnerIdColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.brandOwnerIdColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandOwnerIdColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.brandOwnerIdColumn, (String) str);
        }
    }

    /**
     * Nullable string setter for "subbrand_id".
     */
    @Override
    public void setSubbrandId(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = (Row) proxyState.getRow$realm();
            Table table = row.getTable();
            if (str == null) {
                table.setNull(
                        columnInfo.subbrandIdColumn,
                        row.getIndex(),
                        true
                );
                return;
            } else {
                table.setString(
                        columnInfo.subbrandIdColumn,
                        row.getIndex(),
                        str,
                        true
                );
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.subbrandIdColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subbrandIdColumn, (String) str);
        }
    }

    /**
     * Exposes the binding state so static helpers can tell which Realm and row a proxy belongs to,
     * for example in insert's same-path check.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact proxy class, so a plain CatalogItem with identical values is never
        // equal to a proxy.
        if (o == null || ProductPlanoRealmProxy.class != o.getClass()) {
            return false;
        }
        ProductPlanoRealmProxy other = (ProductPlanoRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and null against non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Row index is compared last, after the cheaper path and table-name checks have ruled out
        // other tables.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

    /**
     * Produces a plain CatalogItem holding the row's current values, reusing copies through cache.
     * Returns null when realmObject is null or currentDepth exceeds maxDepth; for example with
     * maxDepth 0, depth 0 is copied and depth 1 returns null.
     */
    public static CatalogItem createDetachedCopy(CatalogItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CatalogItem unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before its fields are filled, so a cycle back to this object
            // would find it instead of recursing.
            unmanagedObject = new CatalogItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a deeper level
            if (currentDepth >= cachedObject.minDepth) {
                return (CatalogItem) cachedObject.object;
            }
            // Reached only when the object is now seen at a shallower depth than before: cached at
            // 2 and now at 1 means 1 >= 2 is false, so the copy is refilled and minDepth becomes
            // 1.
            unmanagedObject = (CatalogItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Each value is read through realmObject's getters, so any read fails if the source Realm
        // is closed or on another thread.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setProductCategoryId(realmObject.getProductCategoryId());
        unmanagedObject.setTinyName(realmObject.getTinyName());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setArt(realmObject.getArt());
        unmanagedObject.setCode(realmObject.getCode());
        unmanagedObject.setWidth(realmObject.getWidth());
        unmanagedObject.setHeight(realmObject.getHeight());
        unmanagedObject.setHGap(realmObject.getHGap());
        unmanagedObject.setOther(realmObject.getOther());
        unmanagedObject.setNotUse(realmObject.getNotUse());
        unmanagedObject.setColorR(realmObject.getColorR());
        unmanagedObject.setColorG(realmObject.getColorG());
        unmanagedObject.setColorB(realmObject.getColorB());
        unmanagedObject.setTextOn(realmObject.getTextOn());
        unmanagedObject.setMiniature(realmObject.getMiniature());
        unmanagedObject.setProducer(realmObject.getProducer());
        unmanagedObject.setBrandId(realmObject.getBrandId());
        unmanagedObject.setBrandLocal(realmObject.getBrandLocal());
        unmanagedObject.setSubbrandLocal(realmObject.getSubbrandLocal());
        unmanagedObject.setSizeName(realmObject.getSizeName());
        unmanagedObject.setBrandOwnerId(realmObject.getBrandOwnerId());
        unmanagedObject.setSubbrandId(realmObject.getSubbrandId());
        unmanagedObject.setPackageTypeId(realmObject.getPackageTypeId());
        return unmanagedObject;
    }

    /**
     * Reads one JSON object into an unmanaged CatalogItem and then copies it into the Realm. Only
     * keys matching column names are used; a missing key leaves the field as the unmanaged object
     * holds it.
     */
    public static CatalogItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final CatalogItem obj = new CatalogItem();
        // Consumes the opening brace; the stream must be positioned on an object or beginObject
        // throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek looks at the value without consuming it, so null and non-null can be
                // handled differently.
                if (reader.peek() != JsonToken.NULL) {
                    obj.setId(reader.nextString());
                } else {
                    // The null token must be consumed with skipValue before moving on, or the next
                    // nextName call would fail.
                    reader.skipValue();
                    obj.setId(null);
                }
            } else if (name.equals("product_category_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt rejects values that are not whole numbers, so a value like 2.5
                    // raises an exception instead of truncating.
                    obj.setProductCategoryId(reader.nextInt());
                } else {
                    reader.skipValue();
                    // Null is rejected for the five required columns. The null is skipped first,
                    // but the exception still abandons the whole object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'product_category_id' to null.");
                }
            } else if (name.equals("tiny_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setTinyName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setTinyName(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setName(null);
                }
            } else if (name.equals("art")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setArt(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setArt(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setCode(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setCode(null);
                }
            } else if (name.equals("width")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setWidth(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
                }
            } else if (name.equals("height")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setHeight(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
                }
            } else if (name.equals("h_gap")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setHGap(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'h_gap' to null.");
                }
            } else if (name.equals("other")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setOther(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setOther(null);
                }
            } else if (name.equals("not_use")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setNotUse(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setNotUse(null);
                }
            } else if (name.equals("color_r")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setColorR(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setColorR(null);
                }
            } else if (name.equals("color_g")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setColorG(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setColorG(null);
                }
            } else if (name.equals("color_b")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setColorB(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setColorB(null);
                }
            } else if (name.equals("text_on")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setTextOn(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setTextOn(null);
                }
            } else if (name.equals("miniature")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setMiniature(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setMiniature(null);
                }
            } else if (name.equals("producer")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setProducer(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setProducer(null);
                }
            } else if (name.equals("brand_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setBrandId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setBrandId(null);
                }
            } else if (name.equals("brand_local")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setBrandLocal(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setBrandLocal(null);
                }
            } else if (name.equals("subbrand_local")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setSubbrandLocal(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setSubbrandLocal(null);
                }
            } else if (name.equals("size_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    // size_name is parsed as a double, so 12 and 12.0 both become 12.0.
                    obj.setSizeName(reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'size_name' to null.");
                }
            } else if (name.equals("brand_owner_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setBrandOwnerId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setBrandOwnerId(null);
                }
            } else if (name.equals("subbrand_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setSubbrandId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setSubbrandId(null);
                }
            } else if (name.equals("package_type_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setPackageTypeId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setPackageTypeId(null);
                }
            } else {
                // Unknown keys, nested values included, are skipped whole, so extra server fields
                // do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; it must follow the loop so the reader is left after this
        // object.
        reader.endObject();
        // Nothing is written to the Realm until the whole object has parsed, so a parse error
        // leaves the Realm untouched.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a managed CatalogItem first and then sets each column whose key is present in json.
     * Absent keys leave the new row's values as created. The update argument is not read in this
     * method.
     */
    public static CatalogItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The object is managed from the start, so every setter below writes straight into the
        // Realm and must run inside a write transaction.
        final CatalogItem obj = realm.createObjectInternal(CatalogItem.class, true, Collections.<String>emptyList());
        // has is checked before isNull, so a missing key and an explicit null are treated
        // differently: missing is skipped, null is stored for nullable columns.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                // getString turns non-string values into text, so a JSON number 7 is stored as
                // "7".
                obj.setId(json.getString("id"));
            }
        }
        if (json.has("product_category_id")) {
            if (json.isNull("product_category_id")) {
                // Required columns reject an explicit null, and by this point earlier fields have
                // already been written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'product_category_id' to null.");
            }
            // getInt accepts numeric strings and truncates doubles, so "12" becomes 12 and 12.9
            // becomes 12.
            obj.setProductCategoryId(json.getInt("product_category_id"));
        }
        if (json.has("tiny_name")) {
            if (json.isNull("tiny_name")) {
                obj.setTinyName(null);
            } else {
                obj.setTinyName(json.getString("tiny_name"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("art")) {
            if (json.isNull("art")) {
                obj.setArt(null);
            } else {
                obj.setArt(json.getString("art"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.setCode(null);
            } else {
                obj.setCode(json.getString("code"));
            }
        }
        if (json.has("width")) {
            if (json.isNull("width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
            }
            obj.setWidth(json.getInt("width"));
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
            }
            obj.setHeight(json.getInt("height"));
        }
        if (json.has("h_gap")) {
            if (json.isNull("h_gap")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'h_gap' to null.");
            }
            obj.setHGap(json.getInt("h_gap"));
        }
        if (json.has("other")) {
            if (json.isNull("other")) {
                obj.setOther(null);
            } else {
                obj.setOther(json.getString("other"));
            }
        }
        if (json.has("not_use")) {
            if (json.isNull("not_use")) {
                obj.setNotUse(null);
            } else {
                obj.setNotUse(json.getString("not_use"));
            }
        }
        if (json.has("color_r")) {
            if (json.isNull("color_r")) {
                obj.setColorR(null);
            } else {
                obj.setColorR(json.getString("color_r"));
            }
        }
        if (json.has("color_g")) {
            if (json.isNull("color_g")) {
                obj.setColorG(null);
            } else {
                obj.setColorG(json.getString("color_g"));
            }
        }
        if (json.has("color_b")) {
            if (json.isNull("color_b")) {
                obj.setColorB(null);
            } else {
                obj.setColorB(json.getString("color_b"));
            }
        }
        if (json.has("text_on")) {
            if (json.isNull("text_on")) {
                obj.setTextOn(null);
            } else {
                obj.setTextOn(json.getString("text_on"));
            }
        }
        if (json.has("miniature")) {
            if (json.isNull("miniature")) {
                obj.setMiniature(null);
            } else {
                obj.setMiniature(json.getString("miniature"));
            }
        }
        if (json.has("producer")) {
            if (json.isNull("producer")) {
                obj.setProducer(null);
            } else {
                obj.setProducer(json.getString("producer"));
            }
        }
        if (json.has("brand_id")) {
            if (json.isNull("brand_id")) {
                obj.setBrandId(null);
            } else {
                obj.setBrandId(json.getString("brand_id"));
            }
        }
        if (json.has("brand_local")) {
            if (json.isNull("brand_local")) {
                obj.setBrandLocal(null);
            } else {
                obj.setBrandLocal(json.getString("brand_local"));
            }
        }
        if (json.has("subbrand_local")) {
            if (json.isNull("subbrand_local")) {
                obj.setSubbrandLocal(null);
            } else {
                obj.setSubbrandLocal(json.getString("subbrand_local"));
            }
        }
        if (json.has("size_name")) {
            if (json.isNull("size_name")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'size_name' to null.");
            }
            // getDouble also accepts numeric strings, so "1.5" becomes 1.5.
            obj.setSizeName(json.getDouble("size_name"));
        }
        if (json.has("brand_owner_id")) {
            if (json.isNull("brand_owner_id")) {
                obj.setBrandOwnerId(null);
            } else {
                obj.setBrandOwnerId(json.getString("brand_owner_id"));
            }
        }
        if (json.has("subbrand_id")) {
            if (json.isNull("subbrand_id")) {
                obj.setSubbrandId(null);
            } else {
                obj.setSubbrandId(json.getString("subbrand_id"));
            }
        }
        if (json.has("package_type_id")) {
            if (json.isNull("package_type_id")) {
                obj.setPackageTypeId(null);
            } else {
                obj.setPackageTypeId(json.getString("package_type_id"));
            }
        }
        // Returns the managed object; unlike createUsingJsonStream, no extra copy is made.
        return obj;
    }

    /**
     * Like insert, but string fields are written with setStringOrNull so a null explicitly clears
     * the cell. With no primary key in the schema there is nothing to match an existing row on, so
     * a new row is created for each object not already in this Realm.
     */
    public static long insertOrUpdate(Realm realm, CatalogItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this same Realm file is neither rewritten nor updated;
            // its current index is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(CatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        ProductPlanoColumnInfo columnInfo = (ProductPlanoColumnInfo) realm.getSchema().getColumnInfo(CatalogItem.class);
        // Row creation and the cache entry come before the field writes, the same order as in
        // insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Writes null as well as text, so a null string on the source leaves an explicit null
        // cell.
        setStringOrNull(tableNativePtr, columnInfo.idColumn, rowIndex, object.getId());
        Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdColumn, rowIndex, object.getProductCategoryId(), false);
        setStringOrNull(tableNativePtr, columnInfo.tinyNameColumn, rowIndex, object.getTinyName());
        setStringOrNull(tableNativePtr, columnInfo.nameColumn, rowIndex, object.getName());
        setStringOrNull(tableNativePtr, columnInfo.artColumn, rowIndex, object.getArt());
        setStringOrNull(tableNativePtr, columnInfo.codeColumn, rowIndex, object.getCode());
        Table.nativeSetLong(tableNativePtr, columnInfo.widthColumn, rowIndex, object.getWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightColumn, rowIndex, object.getHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hGapColumn, rowIndex, object.getHGap(), false);
        setStringOrNull(tableNativePtr, columnInfo.otherColumn, rowIndex, object.getOther());
        setStringOrNull(tableNativePtr, columnInfo.notUseColumn, rowIndex, object.getNotUse());
        setStringOrNull(tableNativePtr, columnInfo.colorRColumn, rowIndex, object.getColorR());
        setStringOrNull(tableNativePtr, columnInfo.colorGColumn, rowIndex, object.getColorG());
        setStringOrNull(tableNativePtr, columnInfo.colorBColumn, rowIndex, object.getColorB());
        setStringOrNull(tableNativePtr, columnInfo.textOnColumn, rowIndex, object.getTextOn());
        setStringOrNull(tableNativePtr, columnInfo.miniatureColumn, rowIndex, object.getMiniature());
        setStringOrNull(tableNativePtr, columnInfo.producerColumn, rowIndex, object.getProducer());
        setStringOrNull(tableNativePtr, columnInfo.brandIdColumn, rowIndex, object.getBrandId());
        setStringOrNull(tableNativePtr, columnInfo.brandLocalColumn, rowIndex, object.getBrandLocal());
        setStringOrNull(tableNativePtr, columnInfo.subbrandLocalColumn, rowIndex, object.getSubbrandLocal());
        Table.nativeSetDouble(tableNativePtr, columnInfo.sizeNameColumn, rowIndex, object.getSizeName(), false);
        setStringOrNull(tableNativePtr, columnInfo.brandOwnerIdColumn, rowIndex, object.getBrandOwnerId());
        setStringOrNull(tableNativePtr, columnInfo.subbrandIdColumn, rowIndex, object.getSubbrandId());
        setStringOrNull(tableNativePtr, columnInfo.packageTypeIdColumn, rowIndex, object.getPackageTypeId());
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: each object from the iterator gets its own new row unless it is
     * already cached or already managed by this Realm file.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CatalogItem.class);
        long tableNativePtr = table.getNativePtr();
        ProductPlanoColumnInfo columnInfo = (ProductPlanoColumnInfo) realm.getSchema().getColumnInfo(CatalogItem.class);
        while (objects.hasNext()) {
            CatalogItem object = (CatalogItem) objects.next();
            // Cache hits are skipped, so an object repeated in the iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // One row per remaining object, filled with setStringOrNull and the native number
            // setters.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            setStringOrNull(tableNativePtr, columnInfo.idColumn, rowIndex, object.getId());
            Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdColumn, rowIndex, object.getProductCategoryId(), false);
            setStringOrNull(tableNativePtr, columnInfo.tinyNameColumn, rowIndex, object.getTinyName());
            setStringOrNull(tableNativePtr, columnInfo.nameColumn, rowIndex, object.getName());
            setStringOrNull(tableNativePtr, columnInfo.artColumn, rowIndex, object.getArt());
            setStringOrNull(tableNativePtr, columnInfo.codeColumn, rowIndex, object.getCode());
            Table.nativeSetLong(tableNativePtr, columnInfo.widthColumn, rowIndex, object.getWidth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.heightColumn, rowIndex, object.getHeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hGapColumn, rowIndex, object.getHGap(), false);
            setStringOrNull(tableNativePtr, columnInfo.otherColumn, rowIndex, object.getOther());
            setStringOrNull(tableNativePtr, columnInfo.notUseColumn, rowIndex, object.getNotUse());
            setStringOrNull(tableNativePtr, columnInfo.colorRColumn, rowIndex, object.getColorR());
            setStringOrNull(tableNativePtr, columnInfo.colorGColumn, rowIndex, object.getColorG());
            setStringOrNull(tableNativePtr, columnInfo.colorBColumn, rowIndex, object.getColorB());
            setStringOrNull(tableNativePtr, columnInfo.textOnColumn, rowIndex, object.getTextOn());
            setStringOrNull(tableNativePtr, columnInfo.miniatureColumn, rowIndex, object.getMiniature());
            setStringOrNull(tableNativePtr, columnInfo.producerColumn, rowIndex, object.getProducer());
            setStringOrNull(tableNativePtr, columnInfo.brandIdColumn, rowIndex, object.getBrandId());
            setStringOrNull(tableNativePtr, columnInfo.brandLocalColumn, rowIndex, object.getBrandLocal());
            setStringOrNull(tableNativePtr, columnInfo.subbrandLocalColumn, rowIndex, object.getSubbrandLocal());
            Table.nativeSetDouble(tableNativePtr, columnInfo.sizeNameColumn, rowIndex, object.getSizeName(), false);
            setStringOrNull(tableNativePtr, columnInfo.brandOwnerIdColumn, rowIndex, object.getBrandOwnerId());
            setStringOrNull(tableNativePtr, columnInfo.subbrandIdColumn, rowIndex, object.getSubbrandId());
            setStringOrNull(tableNativePtr, columnInfo.packageTypeIdColumn, rowIndex, object.getPackageTypeId());
        }
    }

    // Writes the string, or clears the cell when the value is null
    private static void setStringOrNull(long tableNativePtr, long columnIndex, long rowIndex, String value) {
        // The false argument marks the write as a real value, not a default.
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }
    }

    /**
     * Lists every column as {name:value} pairs, for example ProductPlano =
     * proxy[{id:null},{product_category_id:3},...] up to package_type_id. Null strings are shown
     * as the word null.
     */
    @Override
    public String toString() {
        // Checked first so that an invalid or deleted object yields a fixed text instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductPlano = proxy[");
        stringBuilder.append("{id:");
        // Each nullable getter is called twice, once to test and once to append, so each string
        // column is read from the row twice.
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_category_id:");
        stringBuilder.append(getProductCategoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tiny_name:");
        stringBuilder.append(getTinyName() != null ? getTinyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{art:");
        stringBuilder.append(getArt() != null ? getArt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{width:");
        stringBuilder.append(getWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(getHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{h_gap:");
        stringBuilder.append(getHGap());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{other:");
        stringBuilder.append(getOther() != null ? getOther() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{not_use:");
        stringBuilder.append(getNotUse() != null ? getNotUse() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color_r:");
        stringBuilder.append(getColorR() != null ? getColorR() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color_g:");
        stringBuilder.append(getColorG() != null ? getColorG() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color_b:");
        stringBuilder.append(getColorB() != null ? getColorB() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text_on:");
        stringBuilder.append(getTextOn() != null ? getTextOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniature:");
        stringBuilder.append(getMiniature() != null ? getMiniature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{producer:");
        stringBuilder.append(getProducer() != null ? getProducer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand_id:");
        stringBuilder.append(getBrandId() != null ? getBrandId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand_local:");
        stringBuilder.append(getBrandLocal() != null ? getBrandLocal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subbrand_local:");
        stringBuilder.append(getSubbrandLocal() != null ? getSubbrandLocal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size_name:");
        stringBuilder.append(getSizeName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand_owner_id:");
        stringBuilder.append(getBrandOwnerId() != null ? getBrandOwnerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subbrand_id:");
        stringBuilder.append(getSubbrandId() != null ? getSubbrandId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{package_type_id:");
        stringBuilder.append(getPackageTypeId() != null ? getPackageTypeId() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix; the entries are separated by commas with none
        // after the last.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
