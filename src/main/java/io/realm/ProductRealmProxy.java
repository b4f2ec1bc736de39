/*
 * Binds the Profile2 model to a Realm table whose schema name is "Product", with 24 persisted
 * columns. ProductColumnInfo resolves each column's index once from the live schema. Every
 * accessor on a managed instance then reads or writes its native row through those indices, using
 * the proxyState filled in by realm$injectObjectContext. Static helpers bring data in: JSON
 * objects and streams are parsed key by key, and unmanaged objects are copied through an
 * OsObjectBuilder or written straight into native rows by the insert variants. createDetachedCopy
 * copies a managed row back out into a plain Profile2, and caches keyed by the source object
 * record what each call has already written.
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

import com.eldatia.lib.model2.Profile2;

/**
 * Managed view of one Profile2 row. Its accessor overrides send every read and write to the native
 * row, so code that holds a Profile2 reference works against the database whenever the instance is
 * this proxy. The static methods below are the entry points that create such rows, and
 * newProxyInstance is the only place here that constructs the proxy.
 */
public class ProductRealmProxy extends Profile2 implements RealmObjectProxy, ProductRealmInterface {

    /**
     * Maps each field to its column index in the current schema. Instances are either built from a
     * live schema by createColumnInfo or copied from another instance through the two copy
     * methods. Both copy methods must keep all 25 long fields in step, so any field added here
     * needs a line in each.
     */
    static final class ProductColumnInfo extends ColumnInfo {
        /**
         * Native column indices, declared in the same order as the schema properties. Every
         * getter, setter and insert path passes one of these to the row or table instead of
         * looking the column up by name on each access.
         */
        long idColumnIndex;
        long productCategoryIdColumnIndex;
        long tinyNameColumnIndex;
        long nameColumnIndex;
        long artColumnIndex;
        long codeColumnIndex;
        long widthColumnIndex;
        long heightColumnIndex;
        long hGapColumnIndex;
        long otherColumnIndex;
        long notUseColumnIndex;
        long colorRColumnIndex;
        long colorGColumnIndex;
        long colorBColumnIndex;
        long textOnColumnIndex;
        long miniatureColumnIndex;
        long producerColumnIndex;
        long brandIdColumnIndex;
        long brandLocalColumnIndex;
        long subbrandLocalColumnIndex;
        long sizeNameColumnIndex;
        long brandOwnerIdColumnIndex;
        long subbrandIdColumnIndex;
        long packageTypeIdColumnIndex;
        /**
         * Highest column index reported by the schema after registration; copy passes it to
         * OsObjectBuilder together with the table.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the "Product" object schema and records one column index per field by name, in
         * the same order as the field list above.
         */
        ProductColumnInfo(OsSchemaInfo schemaInfo) {
            // 24 equals the number of addColumnDetails calls below, one per persisted field; keep
            // the two equal when the field list changes.
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Product");
            // Each call pairs the Java-side key with the schema column name, identical strings in
            // every case here, and stores the index that the given schema assigns to that column.
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.productCategoryIdColumnIndex = addColumnDetails("product_category_id", "product_category_id", objectSchemaInfo);
            this.tinyNameColumnIndex = addColumnDetails("tiny_name", "tiny_name", objectSchemaInfo);
            this.nameColumnIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.artColumnIndex = addColumnDetails("art", "art", objectSchemaInfo);
            this.codeColumnIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.widthColumnIndex = addColumnDetails("width", "width", objectSchemaInfo);
            this.heightColumnIndex = addColumnDetails("height", "height", objectSchemaInfo);
            this.hGapColumnIndex = addColumnDetails("h_gap", "h_gap", objectSchemaInfo);
            this.otherColumnIndex = addColumnDetails("other", "other", objectSchemaInfo);
            this.notUseColumnIndex = addColumnDetails("not_use", "not_use", objectSchemaInfo);
            this.colorRColumnIndex = addColumnDetails("color_r", "color_r", objectSchemaInfo);
            this.colorGColumnIndex = addColumnDetails("color_g", "color_g", objectSchemaInfo);
            this.colorBColumnIndex = addColumnDetails("color_b", "color_b", objectSchemaInfo);
            this.textOnColumnIndex = addColumnDetails("text_on", "text_on", objectSchemaInfo);
            this.miniatureColumnIndex = addColumnDetails("miniature", "miniature", objectSchemaInfo);
            this.producerColumnIndex = addColumnDetails("producer", "producer", objectSchemaInfo);
            this.brandIdColumnIndex = addColumnDetails("brand_id", "brand_id", objectSchemaInfo);
            this.brandLocalColumnIndex = addColumnDetails("brand_local", "brand_local", objectSchemaInfo);
            this.subbrandLocalColumnIndex = addColumnDetails("subbrand_local", "subbrand_local", objectSchemaInfo);
            this.sizeNameColumnIndex = addColumnDetails("size_name", "size_name", objectSchemaInfo);
            this.brandOwnerIdColumnIndex = addColumnDetails("brand_owner_id", "brand_owner_id", objectSchemaInfo);
            this.subbrandIdColumnIndex = addColumnDetails("subbrand_id", "subbrand_id", objectSchemaInfo);
            this.packageTypeIdColumnIndex = addColumnDetails("package_type_id", "package_type_id", objectSchemaInfo);
            // Read only after all columns are registered, so it reflects the schema object as a
            // whole rather than any single field.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the mutable flag is passed to the base class
         * unchanged.
         */
        ProductColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor handles the shared column details; this call then fills the 25
            // long fields of this subclass from src, so the new instance holds exactly the same
            // indices as its source.
            copy(src, this);
        }

        /**
         * Returns a new ProductColumnInfo holding the same indices, with the mutability the caller
         * asks for, by delegating to the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutableColumns) {
            return new ProductColumnInfo(this, mutableColumns);
        }

        /**
         * Field-by-field copy from src into dst. A field added to the class but left out of this
         * method would keep the destination's previous value in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be ProductColumnInfo; any other ColumnInfo subclass fails at
            // these casts with ClassCastException.
            final ProductColumnInfo src = (ProductColumnInfo) rawSrc;
            final ProductColumnInfo dst = (ProductColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.productCategoryIdColumnIndex = src.productCategoryIdColumnIndex;
            dst.tinyNameColumnIndex = src.tinyNameColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.artColumnIndex = src.artColumnIndex;
            dst.codeColumnIndex = src.codeColumnIndex;
            dst.widthColumnIndex = src.widthColumnIndex;
            dst.heightColumnIndex = src.heightColumnIndex;
            dst.hGapColumnIndex = src.hGapColumnIndex;
            dst.otherColumnIndex = src.otherColumnIndex;
            dst.notUseColumnIndex = src.notUseColumnIndex;
            dst.colorRColumnIndex = src.colorRColumnIndex;
            dst.colorGColumnIndex = src.colorGColumnIndex;
            dst.colorBColumnIndex = src.colorBColumnIndex;
            dst.textOnColumnIndex = src.textOnColumnIndex;
            dst.miniatureColumnIndex = src.miniatureColumnIndex;
            dst.producerColumnIndex = src.producerColumnIndex;
            dst.brandIdColumnIndex = src.brandIdColumnIndex;
            dst.brandLocalColumnIndex = src.brandLocalColumnIndex;
            dst.subbrandLocalColumnIndex = src.subbrandLocalColumnIndex;
            dst.sizeNameColumnIndex = src.sizeNameColumnIndex;
            dst.brandOwnerIdColumnIndex = src.brandOwnerIdColumnIndex;
            dst.subbrandIdColumnIndex = src.subbrandIdColumnIndex;
            dst.packageTypeIdColumnIndex = src.packageTypeIdColumnIndex;
            // The max index is copied along with the column indices, so a copied info can still
            // feed OsObjectBuilder in copy.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Resolved column indices for this instance's table, taken from the thread's object context;
     * stays null until realm$injectObjectContext runs.
     */
    private ProductColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it, so no accessor can work
     * on an instance that was never injected.
     */
    private ProxyState<Profile2> proxyState;

    /**
     * Package-private, with no parameters, so the realm and row arrive through the thread-local
     * context that newProxyInstance fills. The body dereferences proxyState, so it depends on
     * realm$injectObjectContext having run before this body.
     */
    ProductRealmProxy() {
        // Marking construction finished switches every setter from the default-value branch to the
        // validated row writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending realm, row, column info and flags from the thread-local context into this
     * proxy. newProxyInstance sets that context just before construction and clears it right
     * after, so this has to run while the instance is being built.
     */
    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once per instance: a second call returns here and keeps the
        // first realm and row.
        if (this.proxyState != null) {
            return;
        }

        // A per-thread context, so objects built on different threads never see each other's
        // pending realm and row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, which
        // newProxyInstance does through getColumnInfo(Profile2.class).
        this.columnInfo = (ProductColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Profile2>(this);
        // Realm and row are bound here for the proxy's lifetime; nothing else in this class
        // rebinds them.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write anything; see the guard in the
        // setters below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter follows this shape: validate the realm, then read the column at the cached
     * index from the bound row.
     */
    @Override
    public String realmGet$id() {
        // checkIfValid throws when the realm is closed or used from another thread, before any
        // native access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    /**
     * Every String setter has two branches. While the object is under construction it writes
     * straight to the table as a default value, or does nothing when default values are not
     * accepted. Once construction has finished it validates the realm and writes through the row.
     * In both branches a null value clears the column with setNull instead of storing text.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context carried acceptDefaultValue false, assignments made during
            // construction are dropped; newProxyInstance always passes false, so proxies it builds
            // ignore such writes.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // This branch calls no checkIfValid and writes through the row's table with the row's
            // index instead of through the row itself.
            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.idColumnIndex, row.getIndex(), true);
            } else {
                // The trailing true is passed only on this construction branch; the branch below
                // writes through Row setters, which take no such argument.
                row.getTable().setString(columnInfo.idColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validation comes before the null test, so even clearing a field throws on a closed
        // realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idColumnIndex, value);
        }
    }

    /**
     * Integer columns are stored as long, and the getter narrows with an int cast that keeps only
     * the low 32 bits: a stored 4294967301 reads back as 5.
     */
    @Override
    public int realmGet$productCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productCategoryIdColumnIndex);
    }

    /**
     * The int widens to long with no loss on write, and there is no null branch because an int
     * field cannot hold null.
     */
    @Override
    public void realmSet$productCategoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            // Default-value write for the integer column, skipped entirely when the guard above
            // returned.
            row.getTable().setLong(columnInfo.productCategoryIdColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any int value is accepted; the column receives it as a long.
        proxyState.getRow$realm().setLong(columnInfo.productCategoryIdColumnIndex, value);
    }

    @Override
    public String realmGet$tinyName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tinyNameColumnIndex);
    }

    @Override
    public void realmSet$tinyName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.tinyNameColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tinyNameColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tinyNameColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tinyNameColumnIndex, value);
        }
    }

    /**
     * Same validation, null handling and construction branches as the id accessors; only the
     * column index differs.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColumnIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.nameColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColumnIndex, value);
        }
    }

    @Override
    public String realmGet$art() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artColumnIndex);
    }

    @Override
    public void realmSet$art(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.artColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.artColumnIndex, value);
        }
    }

    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeColumnIndex);
    }

    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.codeColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.codeColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeColumnIndex, value);
        }
    }

    /**
     * width, height and hGap share the narrowing cast described for productCategoryId.
     */
    @Override
    public int realmGet$width() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.widthColumnIndex);
    }

    @Override
    public void realmSet$width(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            row.getTable().setLong(columnInfo.widthColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.widthColumnIndex, value);
    }

    @Override
    public int realmGet$height() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.heightColumnIndex);
    }

    @Override
    public void realmSet$height(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            row.getTable().setLong(columnInfo.heightColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.heightColumnIndex, value);
    }

    @Override
    public int realmGet$hGap() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hGapColumnIndex);
    }

    @Override
    public void realmSet$hGap(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            row.getTable().setLong(columnInfo.hGapColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hGapColumnIndex, value);
    }

    /**
     * other and notUse are plain nullable string columns with the same accessor shape as id.
     */
    @Override
    public String realmGet$other() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.otherColumnIndex);
    }

    @Override
    public void realmSet$other(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.otherColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.otherColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.otherColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.otherColumnIndex, value);
        }
    }

    @Override
    public String realmGet$notUse() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notUseColumnIndex);
    }

    @Override
    public void realmSet$notUse(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.notUseColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notUseColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notUseColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notUseColumnIndex, value);
        }
    }

    /**
     * colorR, colorG and colorB are string columns like the rest; nothing here parses their
     * contents, so any text stored is read back unchanged.
     */
    @Override
    public String realmGet$colorR() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.colorRColumnIndex);
    }

    @Override
    public void realmSet$colorR(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.colorRColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.colorRColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorRColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorRColumnIndex, value);
        }
    }

    @Override
    public String realmGet$colorG() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.colorGColumnIndex);
    }

    @Override
    public void realmSet$colorG(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.colorGColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.colorGColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorGColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorGColumnIndex, value);
        }
    }

    @Override
    public String realmGet$colorB() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.colorBColumnIndex);
    }

    @Override
    public void realmSet$colorB(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.colorBColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.colorBColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorBColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorBColumnIndex, value);
        }
    }

    @Override
    public String realmGet$textOn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textOnColumnIndex);
    }

    @Override
    public void realmSet$textOn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.textOnColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.textOnColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textOnColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textOnColumnIndex, value);
        }
    }

    @Override
    public String realmGet$miniature() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.miniatureColumnIndex);
    }

    @Override
    public void realmSet$miniature(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.miniatureColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.miniatureColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.miniatureColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.miniatureColumnIndex, value);
        }
    }

    @Override
    public String realmGet$producer() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.producerColumnIndex);
    }

    @Override
    public void realmSet$producer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.producerColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.producerColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.producerColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.producerColumnIndex, value);
        }
    }

    /**
     * brandId, brandLocal, subbrandLocal, brandOwnerId and subbrandId all hold strings; none of
     * them is linked to another table in this schema.
     */
    @Override
    public String realmGet$brandId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.brandIdColumnIndex);
    }

    @Override
    public void realmSet$brandId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.brandIdColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.brandIdColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandIdColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.brandIdColumnIndex, value);
        }
    }

    @Override
    public String realmGet$brandLocal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.brandLocalColumnIndex);
    }

    @Override
    public void realmSet$brandLocal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.brandLocalColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.brandLocalColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandLocalColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.brandLocalColumnIndex, value);
        }
    }

    @Override
    public String realmGet$subbrandLocal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subbrandLocalColumnIndex);
    }

    @Override
    public void realmSet$subbrandLocal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.subbrandLocalColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subbrandLocalColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subbrandLocalColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subbrandLocalColumnIndex, value);
        }
    }

    /**
     * sizeName is a double column, read and written with getDouble and setDouble, so unlike the
     * int getters no narrowing happens.
     */
    @Override
    public double realmGet$sizeName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.sizeNameColumnIndex);
    }

    @Override
    public void realmSet$sizeName(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            // The double default-value write mirrors the integer setters: no null branch, and it
            // is skipped when default values are not accepted.
            row.getTable().setDouble(columnInfo.sizeNameColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.sizeNameColumnIndex, value);
    }

    @Override
    public String realmGet$brandOwnerId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.brandOwnerIdColumnIndex);
    }

    @Override
    public void realmSet$brandOwnerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.brandOwnerIdColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.brandOwnerIdColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandOwnerIdColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.brandOwnerIdColumnIndex, value);
        }
    }

    @Override
    public String realmGet$subbrandId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subbrandIdColumnIndex);
    }

    @Override
    public void realmSet$subbrandId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.subbrandIdColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subbrandIdColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subbrandIdColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subbrandIdColumnIndex, value);
        }
    }

    /**
     * Last accessor pair; same validation and null handling as realmGet$id and realmSet$id.
     */
    @Override
    public String realmGet$packageTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.packageTypeIdColumnIndex);
    }

    @Override
    public void realmSet$packageTypeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.packageTypeIdColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.packageTypeIdColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.packageTypeIdColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.packageTypeIdColumnIndex, value);
        }
    }

    /**
     * Describes the schema this proxy expects the "Product" table to have: 24 persisted properties
     * whose names, order and types match the indices in ProductColumnInfo and the JSON keys used
     * by the parsers below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 24 is the count of addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product", 24, 0);
        // Every string column passes false as the last flag, while the int and double columns pass
        // true; those flagged columns are exactly the fields the JSON readers refuse to set to
        // null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        // product_category_id, width and height are INTEGER columns, which the accessors narrow to
        // int.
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
        // size_name is the only DOUBLE column, which is why the readers use getDouble and
        // nextDouble for it.
        builder.addPersistedProperty("size_name", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("brand_owner_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subbrand_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("package_type_id", RealmFieldType.STRING, false, false, false);
        // The built info is returned once and cached in the static field below rather than rebuilt
        // per call.
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema; the result is what copy, insert and the
     * accessors index with.
     */
    public static ProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed object first and then applies the JSON keys to it one by one through
     * the normal setters. An absent key leaves that column as the new row holds it. A key present
     * with JSON null clears a string column but throws IllegalArgumentException for the int and
     * double fields. This method does not remove the row when a later key throws, so fields set
     * before the failure stay written.
     */
    public static Profile2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object comes back already managed, so each setter call below writes to its row at
        // once, in the order the keys are tested.
        Profile2 obj = realm.createObjectInternal(Profile2.class, true, Collections.<String> emptyList());
        // has() separates an absent key, which is skipped, from a key whose value is JSON null,
        // which isNull() reports and which maps to a null column.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                obj.realmSet$id(json.getString("id"));
            }
        }
        if (json.has("product_category_id")) {
            if (json.isNull("product_category_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'product_category_id' to null.");
            } else {
                // getInt coerces numbers and numeric strings: both 12.9 and "12" give 12, while a
                // value that is not numeric throws JSONException.
                obj.realmSet$productCategoryId(json.getInt("product_category_id"));
            }
        }
        if (json.has("tiny_name")) {
            if (json.isNull("tiny_name")) {
                obj.realmSet$tinyName(null);
            } else {
                obj.realmSet$tinyName(json.getString("tiny_name"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("art")) {
            if (json.isNull("art")) {
                obj.realmSet$art(null);
            } else {
                obj.realmSet$art(json.getString("art"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code(json.getString("code"));
            }
        }
        if (json.has("width")) {
            if (json.isNull("width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
            } else {
                obj.realmSet$width(json.getInt("width"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
            } else {
                obj.realmSet$height(json.getInt("height"));
            }
        }
        if (json.has("h_gap")) {
            if (json.isNull("h_gap")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'h_gap' to null.");
            } else {
                obj.realmSet$hGap(json.getInt("h_gap"));
            }
        }
        if (json.has("other")) {
            if (json.isNull("other")) {
                obj.realmSet$other(null);
            } else {
                obj.realmSet$other(json.getString("other"));
            }
        }
        if (json.has("not_use")) {
            if (json.isNull("not_use")) {
                obj.realmSet$notUse(null);
            } else {
                obj.realmSet$notUse(json.getString("not_use"));
            }
        }
        if (json.has("color_r")) {
            if (json.isNull("color_r")) {
                obj.realmSet$colorR(null);
            } else {
                obj.realmSet$colorR(json.getString("color_r"));
            }
        }
        if (json.has("color_g")) {
            if (json.isNull("color_g")) {
                obj.realmSet$colorG(null);
            } else {
                obj.realmSet$colorG(json.getString("color_g"));
            }
        }
        if (json.has("color_b")) {
            if (json.isNull("color_b")) {
                obj.realmSet$colorB(null);
            } else {
                obj.realmSet$colorB(json.getString("color_b"));
            }
        }
        if (json.has("text_on")) {
            if (json.isNull("text_on")) {
                obj.realmSet$textOn(null);
            } else {
                obj.realmSet$textOn(json.getString("text_on"));
            }
        }
        if (json.has("miniature")) {
            if (json.isNull("miniature")) {
                obj.realmSet$miniature(null);
            } else {
                obj.realmSet$miniature(json.getString("miniature"));
            }
        }
        if (json.has("producer")) {
            if (json.isNull("producer")) {
                obj.realmSet$producer(null);
            } else {
                obj.realmSet$producer(json.getString("producer"));
            }
        }
        if (json.has("brand_id")) {
            if (json.isNull("brand_id")) {
                obj.realmSet$brandId(null);
            } else {
                obj.realmSet$brandId(json.getString("brand_id"));
            }
        }
        if (json.has("brand_local")) {
            if (json.isNull("brand_local")) {
                obj.realmSet$brandLocal(null);
            } else {
                obj.realmSet$brandLocal(json.getString("brand_local"));
            }
        }
        if (json.has("subbrand_local")) {
            if (json.isNull("subbrand_local")) {
                obj.realmSet$subbrandLocal(null);
            } else {
                obj.realmSet$subbrandLocal(json.getString("subbrand_local"));
            }
        }
        // getDouble accepts numbers and numeric strings; JSON null throws before any write because
        // the double field has no null.
        if (json.has("size_name")) {
            if (json.isNull("size_name")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'size_name' to null.");
            } else {
                obj.realmSet$sizeName(json.getDouble("size_name"));
            }
        }
        if (json.has("brand_owner_id")) {
            if (json.isNull("brand_owner_id")) {
                obj.realmSet$brandOwnerId(null);
            } else {
                obj.realmSet$brandOwnerId(json.getString("brand_owner_id"));
            }
        }
        if (json.has("subbrand_id")) {
            if (json.isNull("subbrand_id")) {
                obj.realmSet$subbrandId(null);
            } else {
                obj.realmSet$subbrandId(json.getString("subbrand_id"));
            }
        }
        if (json.has("package_type_id")) {
            if (json.isNull("package_type_id")) {
                obj.realmSet$packageTypeId(null);
            } else {
                obj.realmSet$packageTypeId(json.getString("package_type_id"));
            }
        }
        // The returned object is the managed one created at the start, not a detached copy.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Profile2, then copies it into the realm in a
     * single step at the end. Unlike the JSONObject variant, no row exists until the whole object
     * has parsed, so a failure part way writes nothing. Keys are matched by exact name, and a
     * repeated key overwrites the earlier value.
     */
    public static Profile2 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance that only collects values until copyToRealm.
        Profile2 obj = new Profile2();
        // The stream must start with an object; each pass of the loop then consumes one name and
        // its value until the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token has to be consumed with skipValue; otherwise the next nextName
                // call would find a value where a name is expected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$id(null);
                } else {
                    obj.realmSet$id(reader.nextString());
                }
            } else if (name.equals("product_category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, but the exception still ends parsing
                    // of this object, and nothing reaches the realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'product_category_id' to null.");
                } else {
                    // nextInt accepts a quoted "3" but throws NumberFormatException for a value
                    // such as 3.5 that is not exactly an int.
                    obj.realmSet$productCategoryId(reader.nextInt());
                }
            } else if (name.equals("tiny_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$tinyName(null);
                } else {
                    obj.realmSet$tinyName(reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name(reader.nextString());
                }
            } else if (name.equals("art")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$art(null);
                } else {
                    obj.realmSet$art(reader.nextString());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$code(null);
                } else {
                    obj.realmSet$code(reader.nextString());
                }
            } else if (name.equals("width")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
                } else {
                    obj.realmSet$width(reader.nextInt());
                }
            } else if (name.equals("height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
                } else {
                    obj.realmSet$height(reader.nextInt());
                }
            } else if (name.equals("h_gap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'h_gap' to null.");
                } else {
                    obj.realmSet$hGap(reader.nextInt());
                }
            } else if (name.equals("other")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$other(null);
                } else {
                    obj.realmSet$other(reader.nextString());
                }
            } else if (name.equals("not_use")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$notUse(null);
                } else {
                    obj.realmSet$notUse(reader.nextString());
                }
            } else if (name.equals("color_r")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$colorR(null);
                } else {
                    obj.realmSet$colorR(reader.nextString());
                }
            } else if (name.equals("color_g")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$colorG(null);
                } else {
                    obj.realmSet$colorG(reader.nextString());
                }
            } else if (name.equals("color_b")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$colorB(null);
                } else {
                    obj.realmSet$colorB(reader.nextString());
                }
            } else if (name.equals("text_on")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$textOn(null);
                } else {
                    obj.realmSet$textOn(reader.nextString());
                }
            } else if (name.equals("miniature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$miniature(null);
                } else {
                    obj.realmSet$miniature(reader.nextString());
                }
            } else if (name.equals("producer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$producer(null);
                } else {
                    obj.realmSet$producer(reader.nextString());
                }
            } else if (name.equals("brand_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$brandId(null);
                } else {
                    obj.realmSet$brandId(reader.nextString());
                }
            } else if (name.equals("brand_local")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$brandLocal(null);
                } else {
                    obj.realmSet$brandLocal(reader.nextString());
                }
            } else if (name.equals("subbrand_local")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$subbrandLocal(null);
                } else {
                    obj.realmSet$subbrandLocal(reader.nextString());
                }
            } else if (name.equals("size_name")) {
                // nextDouble also accepts a numeric string for size_name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'size_name' to null.");
                } else {
                    obj.realmSet$sizeName(reader.nextDouble());
                }
            } else if (name.equals("brand_owner_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$brandOwnerId(null);
                } else {
                    obj.realmSet$brandOwnerId(reader.nextString());
                }
            } else if (name.equals("subbrand_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$subbrandId(null);
                } else {
                    obj.realmSet$subbrandId(reader.nextString());
                }
            } else if (name.equals("package_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$packageTypeId(null);
                } else {
                    obj.realmSet$packageTypeId(reader.nextString());
                }
            } else {
                // Unknown keys, including nested objects or arrays, are skipped whole so the loop
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left positioned after this object.
        reader.endObject();
        // copyToRealm writes the collected values as a new managed row and returns the managed
        // object; it needs an open write transaction on realm.
        return realm.copyToRealm(obj);
    }

    /**
     * The constructor takes no parameters, so the realm, row and column info travel through the
     * thread-local object context: set it, construct, then clear it. The proxy picks them up in
     * realm$injectObjectContext.
     */
    private static ProductRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so setter calls made while the
        // proxy is being constructed are ignored.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Profile2.class), false, Collections.<String>emptyList());
        ProductRealmProxy obj = new ProductRealmProxy();
        // Clearing right after construction keeps this context from leaking into the next object
        // built on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a realm at the same path, rejects a
     * managed object from another thread, and otherwise reuses a cached copy or makes a new one.
     * Matching paths count as the same realm even when the Realm instances differ.
     */
    public static Profile2 copyOrUpdate(Realm realm, ProductColumnInfo columnInfo, Profile2 object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An unmanaged Profile2, or a proxy with no realm, skips this block and goes to the
            // cache and copy.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Checked before the path test, so an object managed on another thread is rejected
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already copied in this operation to their managed copies,
        // so one source reached twice ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Profile2) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds every column into one OsObjectBuilder and creates the row in a single step, then
     * wraps it in a new proxy. The source is read only through its getters, so it may be unmanaged
     * or managed by another realm.
     */
    public static Profile2 copy(Realm realm, ProductColumnInfo columnInfo, Profile2 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Profile2) cachedRealmObject;
        } else {
            Table table = realm.getTable(Profile2.class);
            // The builder receives the table, the max column index held in columnInfo, and the
            // caller's import flags.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            // Each value is read from the source once, here, so changes made to the source
            // afterwards do not reach the new row.
            builder.addString(columnInfo.idColumnIndex, newObject.realmGet$id());
            // Integer fields are boxed to Integer for addInteger; the double goes through
            // addDouble directly.
            builder.addInteger(columnInfo.productCategoryIdColumnIndex, Integer.valueOf(newObject.realmGet$productCategoryId()));
            builder.addString(columnInfo.tinyNameColumnIndex, newObject.realmGet$tinyName());
            builder.addString(columnInfo.nameColumnIndex, newObject.realmGet$name());
            builder.addString(columnInfo.artColumnIndex, newObject.realmGet$art());
            builder.addString(columnInfo.codeColumnIndex, newObject.realmGet$code());
            builder.addInteger(columnInfo.widthColumnIndex, Integer.valueOf(newObject.realmGet$width()));
            builder.addInteger(columnInfo.heightColumnIndex, Integer.valueOf(newObject.realmGet$height()));
            builder.addInteger(columnInfo.hGapColumnIndex, Integer.valueOf(newObject.realmGet$hGap()));
            builder.addString(columnInfo.otherColumnIndex, newObject.realmGet$other());
            builder.addString(columnInfo.notUseColumnIndex, newObject.realmGet$notUse());
            builder.addString(columnInfo.colorRColumnIndex, newObject.realmGet$colorR());
            builder.addString(columnInfo.colorGColumnIndex, newObject.realmGet$colorG());
            builder.addString(columnInfo.colorBColumnIndex, newObject.realmGet$colorB());
            builder.addString(columnInfo.textOnColumnIndex, newObject.realmGet$textOn());
            builder.addString(columnInfo.miniatureColumnIndex, newObject.realmGet$miniature());
            builder.addString(columnInfo.producerColumnIndex, newObject.realmGet$producer());
            builder.addString(columnInfo.brandIdColumnIndex, newObject.realmGet$brandId());
            builder.addString(columnInfo.brandLocalColumnIndex, newObject.realmGet$brandLocal());
            builder.addString(columnInfo.subbrandLocalColumnIndex, newObject.realmGet$subbrandLocal());
            builder.addDouble(columnInfo.sizeNameColumnIndex, newObject.realmGet$sizeName());
            builder.addString(columnInfo.brandOwnerIdColumnIndex, newObject.realmGet$brandOwnerId());
            builder.addString(columnInfo.subbrandIdColumnIndex, newObject.realmGet$subbrandId());
            builder.addString(columnInfo.packageTypeIdColumnIndex, newObject.realmGet$packageTypeId());
            // createNewObject produces the row, and newProxyInstance binds a fresh proxy to it.
            ProductRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Recorded under the source object, so a later copy of the same source within this
            // operation returns this proxy.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight into a new native row and returns its row index, bypassing
     * proxies and the builder. A managed object already in a realm at the same path is not copied,
     * and its existing index is returned. Unlike the bulk variant, this one writes without
     * checking cache first.
     */
    public static long insert(Realm realm, Profile2 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are looked up on every call; the bulk variant
        // looks them up once outside its loop.
        Table table = realm.getTable(Profile2.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Profile2.class);
        // createRow adds an empty row; any column not written below keeps the value that row
        // starts with.
        long rowIndex = OsObject.createRow(table);
        // Cached before the columns are written, mapping the source to its new row index.
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        // A null string is simply not written, leaving the new row's initial value in that column;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
        }
        // Primitive fields are always written: an int widens to long, and sizeName goes through
        // nativeSetDouble below.
        Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdColumnIndex, rowIndex, object.realmGet$productCategoryId(), false);
        String realmGet$tinyName = object.realmGet$tinyName();
        if (realmGet$tinyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tinyNameColumnIndex, rowIndex, realmGet$tinyName, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$art = object.realmGet$art();
        if (realmGet$art != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artColumnIndex, rowIndex, realmGet$art, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColumnIndex, rowIndex, realmGet$code, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.widthColumnIndex, rowIndex, object.realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightColumnIndex, rowIndex, object.realmGet$height(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hGapColumnIndex, rowIndex, object.realmGet$hGap(), false);
        String realmGet$other = object.realmGet$other();
        if (realmGet$other != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otherColumnIndex, rowIndex, realmGet$other, false);
        }
        String realmGet$notUse = object.realmGet$notUse();
        if (realmGet$notUse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notUseColumnIndex, rowIndex, realmGet$notUse, false);
        }
        String realmGet$colorR = object.realmGet$colorR();
        if (realmGet$colorR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorRColumnIndex, rowIndex, realmGet$colorR, false);
        }
        String realmGet$colorG = object.realmGet$colorG();
        if (realmGet$colorG != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorGColumnIndex, rowIndex, realmGet$colorG, false);
        }
        String realmGet$colorB = object.realmGet$colorB();
        if (realmGet$colorB != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorBColumnIndex, rowIndex, realmGet$colorB, false);
        }
        String realmGet$textOn = object.realmGet$textOn();
        if (realmGet$textOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textOnColumnIndex, rowIndex, realmGet$textOn, false);
        }
        String realmGet$miniature = object.realmGet$miniature();
        if (realmGet$miniature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.miniatureColumnIndex, rowIndex, realmGet$miniature, false);
        }
        String realmGet$producer = object.realmGet$producer();
        if (realmGet$producer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.producerColumnIndex, rowIndex, realmGet$producer, false);
        }
        String realmGet$brandId = object.realmGet$brandId();
        if (realmGet$brandId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIdColumnIndex, rowIndex, realmGet$brandId, false);
        }
        String realmGet$brandLocal = object.realmGet$brandLocal();
        if (realmGet$brandLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandLocalColumnIndex, rowIndex, realmGet$brandLocal, false);
        }
        String realmGet$subbrandLocal = object.realmGet$subbrandLocal();
        if (realmGet$subbrandLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subbrandLocalColumnIndex, rowIndex, realmGet$subbrandLocal, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.sizeNameColumnIndex, rowIndex, object.realmGet$sizeName(), false);
        String realmGet$brandOwnerId = object.realmGet$brandOwnerId();
        if (realmGet$brandOwnerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColumnIndex, rowIndex, realmGet$brandOwnerId, false);
        }
        String realmGet$subbrandId = object.realmGet$subbrandId();
        if (realmGet$subbrandId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subbrandIdColumnIndex, rowIndex, realmGet$subbrandId, false);
        }
        String realmGet$packageTypeId = object.realmGet$packageTypeId();
        if (realmGet$packageTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIdColumnIndex, rowIndex, realmGet$packageTypeId, false);
        }
        // The returned index is the same value stored in cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table and column info are resolved once, then each object from the
     * iterator is written to its own row. Objects already in cache are skipped, and managed
     * objects from a realm at the same path are only recorded with their existing index.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Profile2.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Profile2.class);
        while (objects.hasNext()) {
            // Each element must be a Profile2; any other RealmModel from the iterator raises
            // ClassCastException at this cast.
            ProductRealmInterface object = (Profile2) objects.next();
            // containsKey makes a repeated object in the iterator map to its first row instead of
            // creating a second one.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // After recording the managed object's existing index, continue skips row
                    // creation for it.
                    continue;
                }
                // A new row per uncached object, cached at once under that object.
                long rowIndex = OsObject.createRow(table);
                ((Map) cache).put(object, rowIndex);
                // From here the per-field writes match the single-object insert, including leaving
                // null strings unwritten.
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdColumnIndex, rowIndex, object.realmGet$productCategoryId(), false);
                String realmGet$tinyName = object.realmGet$tinyName();
                if (realmGet$tinyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tinyNameColumnIndex, rowIndex, realmGet$tinyName, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$art = object.realmGet$art();
                if (realmGet$art != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artColumnIndex, rowIndex, realmGet$art, false);
                }
                String realmGet$code = object.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeColumnIndex, rowIndex, realmGet$code, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.widthColumnIndex, rowIndex, object.realmGet$width(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heightColumnIndex, rowIndex, object.realmGet$height(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hGapColumnIndex, rowIndex, object.realmGet$hGap(), false);
                String realmGet$other = object.realmGet$other();
                if (realmGet$other != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.otherColumnIndex, rowIndex, realmGet$other, false);
                }
                String realmGet$notUse = object.realmGet$notUse();
                if (realmGet$notUse != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notUseColumnIndex, rowIndex, realmGet$notUse, false);
                }
                String realmGet$colorR = object.realmGet$colorR();
                if (realmGet$colorR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorRColumnIndex, rowIndex, realmGet$colorR, false);
                }
                String realmGet$colorG = object.realmGet$colorG();
                if (realmGet$colorG != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorGColumnIndex, rowIndex, realmGet$colorG, false);
                }
                String realmGet$colorB = object.realmGet$colorB();
                if (realmGet$colorB != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorBColumnIndex, rowIndex, realmGet$colorB, false);
                }
                String realmGet$textOn = object.realmGet$textOn();
                if (realmGet$textOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textOnColumnIndex, rowIndex, realmGet$textOn, false);
                }
                String realmGet$miniature = object.realmGet$miniature();
                if (realmGet$miniature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.miniatureColumnIndex, rowIndex, realmGet$miniature, false);
                }
                String realmGet$producer = object.realmGet$producer();
                if (realmGet$producer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.producerColumnIndex, rowIndex, realmGet$producer, false);
                }
                String realmGet$brandId = object.realmGet$brandId();
                if (realmGet$brandId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandIdColumnIndex, rowIndex, realmGet$brandId, false);
                }
                String realmGet$brandLocal = object.realmGet$brandLocal();
                if (realmGet$brandLocal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandLocalColumnIndex, rowIndex, realmGet$brandLocal, false);
                }
                String realmGet$subbrandLocal = object.realmGet$subbrandLocal();
                if (realmGet$subbrandLocal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subbrandLocalColumnIndex, rowIndex, realmGet$subbrandLocal, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.sizeNameColumnIndex, rowIndex, object.realmGet$sizeName(), false);
                String realmGet$brandOwnerId = object.realmGet$brandOwnerId();
                if (realmGet$brandOwnerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColumnIndex, rowIndex, realmGet$brandOwnerId, false);
                }
                String realmGet$subbrandId = object.realmGet$subbrandId();
                if (realmGet$subbrandId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subbrandIdColumnIndex, rowIndex, realmGet$subbrandId, false);
                }
                String realmGet$packageTypeId = object.realmGet$packageTypeId();
                if (realmGet$packageTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIdColumnIndex, rowIndex, realmGet$packageTypeId, false);
                }
            }
        }
    }

    /**
     * Same steps as the single-object insert with one difference: a null string is written as an
     * explicit null with nativeSetNull instead of being skipped. Each call still creates a new row
     * through createRow; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, Profile2 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Profile2.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Profile2.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
        } else {
            // For example, an object whose name is null gets null stored in name here, whereas
            // insert leaves name at the new row's starting value.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
        }
        // Primitive fields are written exactly as in insert, since they can never be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdColumnIndex, rowIndex, object.realmGet$productCategoryId(), false);
        String realmGet$tinyName = object.realmGet$tinyName();
        if (realmGet$tinyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tinyNameColumnIndex, rowIndex, realmGet$tinyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tinyNameColumnIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
        }
        String realmGet$art = object.realmGet$art();
        if (realmGet$art != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artColumnIndex, rowIndex, realmGet$art, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artColumnIndex, rowIndex, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColumnIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.widthColumnIndex, rowIndex, object.realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightColumnIndex, rowIndex, object.realmGet$height(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hGapColumnIndex, rowIndex, object.realmGet$hGap(), false);
        String realmGet$other = object.realmGet$other();
        if (realmGet$other != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otherColumnIndex, rowIndex, realmGet$other, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.otherColumnIndex, rowIndex, false);
        }
        String realmGet$notUse = object.realmGet$notUse();
        if (realmGet$notUse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notUseColumnIndex, rowIndex, realmGet$notUse, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notUseColumnIndex, rowIndex, false);
        }
        String realmGet$colorR = object.realmGet$colorR();
        if (realmGet$colorR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorRColumnIndex, rowIndex, realmGet$colorR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorRColumnIndex, rowIndex, false);
        }
        String realmGet$colorG = object.realmGet$colorG();
        if (realmGet$colorG != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorGColumnIndex, rowIndex, realmGet$colorG, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorGColumnIndex, rowIndex, false);
        }
        String realmGet$colorB = object.realmGet$colorB();
        if (realmGet$colorB != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorBColumnIndex, rowIndex, realmGet$colorB, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorBColumnIndex, rowIndex, false);
        }
        String realmGet$textOn = object.realmGet$textOn();
        if (realmGet$textOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textOnColumnIndex, rowIndex, realmGet$textOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textOnColumnIndex, rowIndex, false);
        }
        String realmGet$miniature = object.realmGet$miniature();
        if (realmGet$miniature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.miniatureColumnIndex, rowIndex, realmGet$miniature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.miniatureColumnIndex, rowIndex, false);
        }
        String realmGet$producer = object.realmGet$producer();
        if (realmGet$producer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.producerColumnIndex, rowIndex, realmGet$producer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.producerColumnIndex, rowIndex, false);
        }
        String realmGet$brandId = object.realmGet$brandId();
        if (realmGet$brandId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIdColumnIndex, rowIndex, realmGet$brandId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandIdColumnIndex, rowIndex, false);
        }
        String realmGet$brandLocal = object.realmGet$brandLocal();
        if (realmGet$brandLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandLocalColumnIndex, rowIndex, realmGet$brandLocal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandLocalColumnIndex, rowIndex, false);
        }
        String realmGet$subbrandLocal = object.realmGet$subbrandLocal();
        if (realmGet$subbrandLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subbrandLocalColumnIndex, rowIndex, realmGet$subbrandLocal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subbrandLocalColumnIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.sizeNameColumnIndex, rowIndex, object.realmGet$sizeName(), false);
        String realmGet$brandOwnerId = object.realmGet$brandOwnerId();
        if (realmGet$brandOwnerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColumnIndex, rowIndex, realmGet$brandOwnerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandOwnerIdColumnIndex, rowIndex, false);
        }
        String realmGet$subbrandId = object.realmGet$subbrandId();
        if (realmGet$subbrandId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subbrandIdColumnIndex, rowIndex, realmGet$subbrandId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subbrandIdColumnIndex, rowIndex, false);
        }
        String realmGet$packageTypeId = object.realmGet$packageTypeId();
        if (realmGet$packageTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIdColumnIndex, rowIndex, realmGet$packageTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageTypeIdColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: one lookup of table and column info, a cache check per object,
     * and explicit nulls for null strings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Profile2.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Profile2.class);
        while (objects.hasNext()) {
            ProductRealmInterface object = (Profile2) objects.next();
            // Objects already written in this call, or already recorded, are skipped, so
            // duplicates in the iterator share one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // A managed object at the same path only gets its existing index recorded; no
                    // row is created.
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                ((Map) cache).put(object, rowIndex);
                // Every string column takes either its value or an explicit null, so each column
                // of the new row is written.
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdColumnIndex, rowIndex, object.realmGet$productCategoryId(), false);
                String realmGet$tinyName = object.realmGet$tinyName();
                if (realmGet$tinyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tinyNameColumnIndex, rowIndex, realmGet$tinyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tinyNameColumnIndex, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
                }
                String realmGet$art = object.realmGet$art();
                if (realmGet$art != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artColumnIndex, rowIndex, realmGet$art, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.artColumnIndex, rowIndex, false);
                }
                String realmGet$code = object.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeColumnIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.widthColumnIndex, rowIndex, object.realmGet$width(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.heightColumnIndex, rowIndex, object.realmGet$height(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hGapColumnIndex, rowIndex, object.realmGet$hGap(), false);
                String realmGet$other = object.realmGet$other();
                if (realmGet$other != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.otherColumnIndex, rowIndex, realmGet$other, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.otherColumnIndex, rowIndex, false);
                }
                String realmGet$notUse = object.realmGet$notUse();
                if (realmGet$notUse != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notUseColumnIndex, rowIndex, realmGet$notUse, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notUseColumnIndex, rowIndex, false);
                }
                String realmGet$colorR = object.realmGet$colorR();
                if (realmGet$colorR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorRColumnIndex, rowIndex, realmGet$colorR, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorRColumnIndex, rowIndex, false);
                }
                String realmGet$colorG = object.realmGet$colorG();
                if (realmGet$colorG != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorGColumnIndex, rowIndex, realmGet$colorG, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorGColumnIndex, rowIndex, false);
                }
                String realmGet$colorB = object.realmGet$colorB();
                if (realmGet$colorB != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorBColumnIndex, rowIndex, realmGet$colorB, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorBColumnIndex, rowIndex, false);
                }
                String realmGet$textOn = object.realmGet$textOn();
                if (realmGet$textOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textOnColumnIndex, rowIndex, realmGet$textOn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textOnColumnIndex, rowIndex, false);
                }
                String realmGet$miniature = object.realmGet$miniature();
                if (realmGet$miniature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.miniatureColumnIndex, rowIndex, realmGet$miniature, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.miniatureColumnIndex, rowIndex, false);
                }
                String realmGet$producer = object.realmGet$producer();
                if (realmGet$producer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.producerColumnIndex, rowIndex, realmGet$producer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.producerColumnIndex, rowIndex, false);
                }
                String realmGet$brandId = object.realmGet$brandId();
                if (realmGet$brandId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandIdColumnIndex, rowIndex, realmGet$brandId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandIdColumnIndex, rowIndex, false);
                }
                String realmGet$brandLocal = object.realmGet$brandLocal();
                if (realmGet$brandLocal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandLocalColumnIndex, rowIndex, realmGet$brandLocal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandLocalColumnIndex, rowIndex, false);
                }
                String realmGet$subbrandLocal = object.realmGet$subbrandLocal();
                if (realmGet$subbrandLocal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subbrandLocalColumnIndex, rowIndex, realmGet$subbrandLocal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subbrandLocalColumnIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.sizeNameColumnIndex, rowIndex, object.realmGet$sizeName(), false);
                String realmGet$brandOwnerId = object.realmGet$brandOwnerId();
                if (realmGet$brandOwnerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandOwnerIdColumnIndex, rowIndex, realmGet$brandOwnerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandOwnerIdColumnIndex, rowIndex, false);
                }
                String realmGet$subbrandId = object.realmGet$subbrandId();
                if (realmGet$subbrandId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subbrandIdColumnIndex, rowIndex, realmGet$subbrandId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subbrandIdColumnIndex, rowIndex, false);
                }
                String realmGet$packageTypeId = object.realmGet$packageTypeId();
                if (realmGet$packageTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packageTypeIdColumnIndex, rowIndex, realmGet$packageTypeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packageTypeIdColumnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a row's values into a new or cached unmanaged Profile2, limited by maxDepth. The
     * cache, keyed by the source, tracks the shallowest depth at which each object was copied.
     * With no link fields in this schema, depth only decides whether to reuse the copy or refill
     * it.
     */
    public static Profile2 createDetachedCopy(Profile2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null both for a null input and once currentDepth exceeds maxDepth: with maxDepth
        // 0, depth 0 copies and depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Profile2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Profile2();
            // Recorded before the fields are filled, with the current depth as its minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth){
                // Example: an object cached at depth 2 and met again at depth 3 is returned as is;
                // met at depth 1, it falls through and is refilled.
                return (Profile2)cachedObject.object;
            }
            unmanagedObject = (Profile2)cachedObject.object;
            // Lowering minDepth before refilling means later visits at this depth or deeper reuse
            // the copy.
            cachedObject.minDepth = currentDepth;
        }
        // Every field is read through the source's getters; on a managed source each read runs
        // checkIfValid and throws if the realm is closed.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$productCategoryId(realmObject.realmGet$productCategoryId());
        unmanagedObject.realmSet$tinyName(realmObject.realmGet$tinyName());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$art(realmObject.realmGet$art());
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$width(realmObject.realmGet$width());
        unmanagedObject.realmSet$height(realmObject.realmGet$height());
        unmanagedObject.realmSet$hGap(realmObject.realmGet$hGap());
        unmanagedObject.realmSet$other(realmObject.realmGet$other());
        unmanagedObject.realmSet$notUse(realmObject.realmGet$notUse());
        unmanagedObject.realmSet$colorR(realmObject.realmGet$colorR());
        unmanagedObject.realmSet$colorG(realmObject.realmGet$colorG());
        unmanagedObject.realmSet$colorB(realmObject.realmGet$colorB());
        unmanagedObject.realmSet$textOn(realmObject.realmGet$textOn());
        unmanagedObject.realmSet$miniature(realmObject.realmGet$miniature());
        unmanagedObject.realmSet$producer(realmObject.realmGet$producer());
        unmanagedObject.realmSet$brandId(realmObject.realmGet$brandId());
        unmanagedObject.realmSet$brandLocal(realmObject.realmGet$brandLocal());
        unmanagedObject.realmSet$subbrandLocal(realmObject.realmGet$subbrandLocal());
        unmanagedObject.realmSet$sizeName(realmObject.realmGet$sizeName());
        unmanagedObject.realmSet$brandOwnerId(realmObject.realmGet$brandOwnerId());
        unmanagedObject.realmSet$subbrandId(realmObject.realmGet$subbrandId());
        unmanagedObject.realmSet$packageTypeId(realmObject.realmGet$packageTypeId());
        return unmanagedObject;
    }

    /**
     * Reads every field of the managed row, so it first returns "Invalid object" when the object
     * is deleted or its realm is closed.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field appears as {schema_name:value} in schema order; null strings print as the
        // word null, so an empty name shows as {name:} and a null one as {name:null}.
        return new StringBuilder("Product = proxy[")
                .append("{id:").append(realmGet$id() != null ? realmGet$id() : "null").append("}")
                .append(",")
                .append("{product_category_id:").append(realmGet$productCategoryId()).append("}")
                .append(",")
                .append("{tiny_name:").append(realmGet$tinyName() != null ? realmGet$tinyName() : "null").append("}")
                .append(",")
                .append("{name:").append(realmGet$name() != null ? realmGet$name() : "null").append("}")
                .append(",")
                .append("{art:").append(realmGet$art() != null ? realmGet$art() : "null").append("}")
                .append(",")
                .append("{code:").append(realmGet$code() != null ? realmGet$code() : "null").append("}")
                .append(",")
                .append("{width:").append(realmGet$width()).append("}")
                .append(",")
                .append("{height:").append(realmGet$height()).append("}")
                .append(",")
                .append("{h_gap:").append(realmGet$hGap()).append("}")
                .append(",")
                .append("{other:").append(realmGet$other() != null ? realmGet$other() : "null").append("}")
                .append(",")
                .append("{not_use:").append(realmGet$notUse() != null ? realmGet$notUse() : "null").append("}")
                .append(",")
                .append("{color_r:").append(realmGet$colorR() != null ? realmGet$colorR() : "null").append("}")
                .append(",")
                .append("{color_g:").append(realmGet$colorG() != null ? realmGet$colorG() : "null").append("}")
                .append(",")
                .append("{color_b:").append(realmGet$colorB() != null ? realmGet$colorB() : "null").append("}")
                .append(",")
                .append("{text_on:").append(realmGet$textOn() != null ? realmGet$textOn() : "null").append("}")
                .append(",")
                .append("{miniature:").append(realmGet$miniature() != null ? realmGet$miniature() : "null").append("}")
                .append(",")
                .append("{producer:").append(realmGet$producer() != null ? realmGet$producer() : "null").append("}")
                .append(",")
                .append("{brand_id:").append(realmGet$brandId() != null ? realmGet$brandId() : "null").append("}")
                .append(",")
                .append("{brand_local:").append(realmGet$brandLocal() != null ? realmGet$brandLocal() : "null").append("}")
                .append(",")
                .append("{subbrand_local:").append(realmGet$subbrandLocal() != null ? realmGet$subbrandLocal() : "null").append("}")
                .append(",")
                .append("{size_name:").append(realmGet$sizeName()).append("}")
                .append(",")
                .append("{brand_owner_id:").append(realmGet$brandOwnerId() != null ? realmGet$brandOwnerId() : "null").append("}")
                .append(",")
                .append("{subbrand_id:").append(realmGet$subbrandId() != null ? realmGet$subbrandId() : "null").append("}")
                .append(",")
                .append("{package_type_id:").append(realmGet$packageTypeId() != null ? realmGet$packageTypeId() : "null").append("}")
                .append("]")
                .toString();
    }

    /**
     * Gives code that works with RealmObjectProxy, such as copyOrUpdate and the insert paths here,
     * access to the realm and row behind this object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same table name and
     * same row index. Field values are never compared, so two rows holding identical data are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects plain Profile2 instances and any other subclass, even
        // when their field values match.
        if (o == null || getClass() != o.getClass()) return false;

        ProductRealmProxy aProduct = (ProductRealmProxy)o;

        // Two null paths compare equal; a null path against a non-null one is unequal.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProduct.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProduct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after realm path and table name.
        if (proxyState.getRow$realm().getIndex() != aProduct.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Hashes the same three parts that equals compares, so equal proxies always produce the same
     * hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds in each part by multiplying by 31 and adding, the usual combining
        // scheme.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the long into the low ones before the int cast: for row index
        // 5 the high half is 0 and this adds 5, while for 4294967301 it adds 5 xor 1, which is 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
