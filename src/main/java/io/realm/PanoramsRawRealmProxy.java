/*
 * Backs the Gallery model with a Realm table named PanoramsRaw, mapping its fourteen getter and
 * setter pairs onto columns whose names differ from the accessors: getDate reads id_, getCount
 * reads orientation_rotate, and setOffset writes is_deleted. The nested column-info class resolves
 * each column name to an index once per schema, and every accessor of a managed proxy goes through
 * that index and the row held in proxyState. Static helpers bring data in from a JSONObject, a
 * JsonReader stream or an unmanaged Gallery, and turn a managed object back into a detached copy.
 * Identity caches passed by the caller keep one source object from producing two rows in one call.
 * A proxy can only be built after newProxyInstance has filled the thread's object context, because
 * construction takes proxyState from it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatia.lib.model2.Gallery;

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
 * Extends Gallery so a managed row can be handed out wherever a Gallery is expected, while the
 * overridden accessors read and write the row instead of anything Gallery itself declares.
 */
@SuppressWarnings("all")
public class PanoramsRawRealmProxy extends com.eldatia.lib.model2.Gallery
    implements RealmObjectProxy, PanoramsRawRealmProxyInterface {

    /**
     * Holds the column index of each persisted property for one schema, so accessors never look a
     * column up by name; snapshots are made through copy(boolean), which fills a new instance
     * field by field through copy(ColumnInfo, ColumnInfo).
     */
    static final class PanoramsRawColumnInfo extends ColumnInfo {
        /**
         * Column index of id_, used by getDate and setDate; the index fields below follow the same
         * pattern and are named after their column, not after the accessor that uses them.
         */
        long idIndex;
        long panoramaIdIndex;
        long sceneIdIndex;
        long sceneNoIndex;
        long photoNumberIndex;
        long filenameIndex;
        long pathIndex;
        long panoPathIndex;
        long imagesIndex;
        long isProcessedIndex;
        long inProcessIndex;
        long isDeletedIndex;
        long orientationRotateIndex;
        long statusIndex;
        /**
         * Largest column index in the object schema, passed to OsObjectBuilder in copy together
         * with the table and import flags.
         */
        long maxColumnIndex;

        PanoramsRawColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 matches the number of addColumnDetails calls below and should be kept equal
            // to their count when a column is added or removed.
            super(14);
            // Looks up the PanoramsRaw class in the live schema; each addColumnDetails call
            // returns the index that name has there, so the indices follow the stored schema
            // rather than the order of the calls in this constructor.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PanoramsRaw");
            this.idIndex = addColumnDetails("id_", "id_", objectSchemaInfo);
            this.panoramaIdIndex = addColumnDetails("panorama_id", "panorama_id", objectSchemaInfo);
            this.sceneIdIndex = addColumnDetails("scene_id", "scene_id", objectSchemaInfo);
            this.sceneNoIndex = addColumnDetails("scene_no", "scene_no", objectSchemaInfo);
            this.photoNumberIndex = addColumnDetails("photo_number", "photo_number", objectSchemaInfo);
            this.filenameIndex = addColumnDetails("filename", "filename", objectSchemaInfo);
            this.pathIndex = addColumnDetails("path", "path", objectSchemaInfo);
            this.panoPathIndex = addColumnDetails("pano_path", "pano_path", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.isProcessedIndex = addColumnDetails("is_processed", "is_processed", objectSchemaInfo);
            this.inProcessIndex = addColumnDetails("in_process", "in_process", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.orientationRotateIndex = addColumnDetails("orientation_rotate", "orientation_rotate", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            // Read after every column is registered, from the same schema object that supplied the
            // indices.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean): the base constructor receives src and mutable,
         * then copy(src, this) transfers the fourteen column indices and maxColumnIndex.
         */
        PanoramsRawColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a separate snapshot of the indices; the mutable flag is passed through
         * unchanged to the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PanoramsRawColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PanoramsRawColumnInfo or the casts throw ClassCastException;
         * every index field of dst, maxColumnIndex included, is overwritten with the value from
         * src.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PanoramsRawColumnInfo src = (PanoramsRawColumnInfo) rawSrc;
            final PanoramsRawColumnInfo dst = (PanoramsRawColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.panoramaIdIndex = src.panoramaIdIndex;
            dst.sceneIdIndex = src.sceneIdIndex;
            dst.sceneNoIndex = src.sceneNoIndex;
            dst.photoNumberIndex = src.photoNumberIndex;
            dst.filenameIndex = src.filenameIndex;
            dst.pathIndex = src.pathIndex;
            dst.panoPathIndex = src.panoPathIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.isProcessedIndex = src.isProcessedIndex;
            dst.inProcessIndex = src.inProcessIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.orientationRotateIndex = src.orientationRotateIndex;
            dst.statusIndex = src.statusIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this proxy's schema, taken from the object context in
     * realm$injectObjectContext and null until that method has run; every accessor dereferences
     * it.
     */
    private PanoramsRawColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields of this proxy; it stays null
     * until realm$injectObjectContext runs, and that null is how the method tells that injection
     * has not yet happened.
     */
    private ProxyState<com.eldatia.lib.model2.Gallery> proxyState;

    /**
     * Calls setConstructionFinished on proxyState, so proxyState must already be set when this
     * body runs; newProxyInstance fills the thread's object context first so
     * realm$injectObjectContext has values to bind. Until this line the setters take their
     * under-construction branch.
     */
    PanoramsRawRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into a new ProxyState. A second call returns at once because
     * proxyState is already set, so context values set later on the same thread cannot rebind a
     * proxy that already has its row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this sees only what the same thread stored before
        // constructing the proxy, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PanoramsRawColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.eldatia.lib.model2.Gallery>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the id_ column as a long with no narrowing; checkIfValid runs first so a closed or
     * otherwise unusable Realm fails before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public long getDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes id_. While the proxy is under construction the value is written through the table
     * with the trailing flag true, marking it as a default value, or dropped when default values
     * are not accepted; once construction has finished it goes straight to the row.
     */
    @Override
    public void setDate(long value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so values set through this setter while
            // such a proxy is being constructed are discarded and the row keeps what it held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Row index and table come from the row bound during injection; writing through the
            // table is what lets the default-value flag be passed.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        // After construction the write goes through the row, after the same validity check the
        // getters make; Realm refuses writes made outside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Reads panorama_id; the column is declared nullable, so a null stored value comes back as
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getAuthor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.panoramaIdIndex);
    }

    /**
     * A null value is routed to setNull in both phases, since panorama_id is nullable; any other
     * string, an empty one included, is stored as given.
     */
    @Override
    public void setAuthor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.panoramaIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.panoramaIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.panoramaIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.panoramaIdIndex, value);
    }

    /**
     * Reads scene_id, which is nullable like every string column of this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String getUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sceneIdIndex);
    }

    /**
     * Writes scene_id with the same two phases as setAuthor: during construction nothing is
     * written unless default values are accepted, and null always becomes setNull.
     */
    @Override
    public void setUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sceneIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sceneIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sceneIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sceneIdIndex, value);
    }

    /**
     * Reads scene_no as a long and narrows it to int, keeping only the low 32 bits: a stored
     * 4294967297 comes back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int getSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sceneNoIndex);
    }

    /**
     * The int widens to long without loss before it reaches scene_no, so any int written here
     * reads back unchanged through getSize.
     */
    @Override
    public void setSize(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sceneNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sceneNoIndex, value);
    }

    /**
     * Reads photo_number and narrows it to int in the same way as getSize.
     */
    @Override
    @SuppressWarnings("cast")
    public int getWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.photoNumberIndex);
    }

    /**
     * Writes photo_number; like the other integer setters it has no null branch because the column
     * is required.
     */
    @Override
    public void setWidth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.photoNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.photoNumberIndex, value);
    }

    /**
     * Reads the filename column, which is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String getCaption() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.filenameIndex);
    }

    /**
     * Writes filename, sending null to setNull in both the under-construction and the normal
     * phase.
     */
    @Override
    public void setCaption(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filenameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.filenameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filenameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.filenameIndex, value);
    }

    /**
     * Reads the path column, which is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSummary() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathIndex);
    }

    /**
     * Writes path; during construction the write is dropped unless default values are accepted.
     */
    @Override
    public void setSummary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pathIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pathIndex, value);
    }

    /**
     * Reads the pano_path column, which is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String getNotes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.panoPathIndex);
    }

    /**
     * Writes pano_path with the same null handling as the other string setters.
     */
    @Override
    public void setNotes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.panoPathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.panoPathIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.panoPathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.panoPathIndex, value);
    }

    /**
     * Reads the images column as a single nullable string, not as a list.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imagesIndex);
    }

    /**
     * Writes images; a null value clears the column through setNull.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imagesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imagesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imagesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imagesIndex, value);
    }

    /**
     * Reads is_processed and narrows it to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int getHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isProcessedIndex);
    }

    /**
     * Writes is_processed, which getHeight reads back.
     */
    @Override
    public void setHeight(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isProcessedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isProcessedIndex, value);
    }

    /**
     * Reads in_process and narrows it to int; its writer is setOffsetValue, not setOffset.
     */
    @Override
    @SuppressWarnings("cast")
    public int getOffset() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inProcessIndex);
    }

    /**
     * Writes in_process, the column getOffset reads.
     */
    @Override
    public void setOffsetValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inProcessIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.inProcessIndex, value);
    }

    /**
     * Reads is_deleted and narrows it to int; its writer is setOffset.
     */
    @Override
    @SuppressWarnings("cast")
    public int getDepth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

    /**
     * Writes is_deleted, the column getDepth reads, so setOffset followed by getOffset does not
     * see the value just written.
     */
    @Override
    public void setOffset(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeletedIndex, value);
    }

    /**
     * Reads orientation_rotate and narrows it to int; its writer is setDepth.
     */
    @Override
    @SuppressWarnings("cast")
    public int getCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orientationRotateIndex);
    }

    /**
     * Writes orientation_rotate, the column getCount reads.
     */
    @Override
    public void setDepth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orientationRotateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orientationRotateIndex, value);
    }

    /**
     * Reads status and narrows it to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int getRank() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Writes status, the last of the eight required integer columns.
     */
    @Override
    public void setRank(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Returns the state object itself; copyOrUpdate, insert and insertOrUpdate read its realm and
     * row through this to tell whether an object already has a row.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares PanoramsRaw with 14 persisted and 0 computed properties; the three booleans are
     * primary key, indexed and required, so none is a key or indexed, the eight INTEGER columns
     * are required and the six STRING columns are nullable, which is why the JSON readers reject
     * null only for integer keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PanoramsRaw", 14, 0);
        builder.addPersistedProperty("id_", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("panorama_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("scene_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("scene_no", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("photo_number", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("filename", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pano_path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("images", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_processed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("in_process", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("is_deleted", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("orientation_rotate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once by the static initialiser, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column indices for the given schema on every call; nothing is cached here.
     */
    public static PanoramsRawColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PanoramsRawColumnInfo(schemaInfo);
    }

    /**
     * Stores realm, row and the Gallery column info in the thread's object context, constructs the
     * proxy so it can pick them up, and clears the context afterwards. acceptDefaultValue is false
     * and no field is excluded.
     */
    private static PanoramsRawRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Gallery.class), false, Collections.<String>emptyList());
        PanoramsRawRealmProxy proxyObject = new PanoramsRawRealmProxy();
        // Clearing after construction keeps a later construction on this thread from reusing this
        // row; if the constructor throws, this line is skipped and the context keeps its values.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Creates a new managed Gallery, then copies each key present in json through the matching
     * setter; a key that is absent leaves its column as the new row holds it, and keys outside the
     * schema are ignored. Must run inside a write transaction on realm.
     */
    @SuppressWarnings("cast")
    public static com.eldatia.lib.model2.Gallery createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from the new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument is the accept-default-value flag recorded for the new object.
        com.eldatia.lib.model2.Gallery obj = realm.createObjectInternal(com.eldatia.lib.model2.Gallery.class, true, excludeFields);
        // A null for a required integer key throws IllegalArgumentException after the row already
        // exists, with the keys handled earlier already written: {"scene_id":"a","scene_no":null}
        // leaves a row whose scene_id is "a".
        if (json.has("id_")) {
            if (json.isNull("id_")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
            }
            ((PanoramsRawRealmProxyInterface) obj).setDate((long) json.getLong("id_"));
        }
        // String keys accept JSON null and clear the column through the setter; a missing key and
        // an explicit null therefore differ only when the column already held something.
        if (json.has("panorama_id")) {
            if (json.isNull("panorama_id")) {
                ((PanoramsRawRealmProxyInterface) obj).setAuthor(null);
            } else {
                ((PanoramsRawRealmProxyInterface) obj).setAuthor((String) json.getString("panorama_id"));
            }
        }
        // scene_id is fed to setUrl, the setter for that column.
        if (json.has("scene_id")) {
            if (json.isNull("scene_id")) {
                ((PanoramsRawRealmProxyInterface) obj).setUrl(null);
            } else {
                ((PanoramsRawRealmProxyInterface) obj).setUrl((String) json.getString("scene_id"));
            }
        }
        // getInt throws JSONException when the value cannot be converted to an int; the check
        // before it turns an explicit null into IllegalArgumentException instead.
        if (json.has("scene_no")) {
            if (json.isNull("scene_no")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scene_no' to null.");
            }
            ((PanoramsRawRealmProxyInterface) obj).setSize((int) json.getInt("scene_no"));
        }
        // photo_number is fed to setWidth.
        if (json.has("photo_number")) {
            if (json.isNull("photo_number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'photo_number' to null.");
            }
            ((PanoramsRawRealmProxyInterface) obj).setWidth((int) json.getInt("photo_number"));
        }
        // filename is fed to setCaption, path to setSummary, pano_path to setNotes and images to
        // setTitle.
        if (json.has("filename")) {
            if (json.isNull("filename")) {
                ((PanoramsRawRealmProxyInterface) obj).setCaption(null);
            } else {
                ((PanoramsRawRealmProxyInterface) obj).setCaption((String) json.getString("filename"));
            }
        }
        if (json.has("path")) {
            if (json.isNull("path")) {
                ((PanoramsRawRealmProxyInterface) obj).setSummary(null);
            } else {
                ((PanoramsRawRealmProxyInterface) obj).setSummary((String) json.getString("path"));
            }
        }
        if (json.has("pano_path")) {
            if (json.isNull("pano_path")) {
                ((PanoramsRawRealmProxyInterface) obj).setNotes(null);
            } else {
                ((PanoramsRawRealmProxyInterface) obj).setNotes((String) json.getString("pano_path"));
            }
        }
        if (json.has("images")) {
            if (json.isNull("images")) {
                ((PanoramsRawRealmProxyInterface) obj).setTitle(null);
            } else {
                ((PanoramsRawRealmProxyInterface) obj).setTitle((String) json.getString("images"));
            }
        }
        // is_processed is fed to setHeight.
        if (json.has("is_processed")) {
            if (json.isNull("is_processed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_processed' to null.");
            }
            ((PanoramsRawRealmProxyInterface) obj).setHeight((int) json.getInt("is_processed"));
        }
        // in_process is written through setOffsetValue, not setOffset.
        if (json.has("in_process")) {
            if (json.isNull("in_process")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'in_process' to null.");
            }
            ((PanoramsRawRealmProxyInterface) obj).setOffsetValue((int) json.getInt("in_process"));
        }
        // is_deleted is written through setOffset.
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            }
            ((PanoramsRawRealmProxyInterface) obj).setOffset((int) json.getInt("is_deleted"));
        }
        // orientation_rotate is written through setDepth.
        if (json.has("orientation_rotate")) {
            if (json.isNull("orientation_rotate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orientation_rotate' to null.");
            }
            ((PanoramsRawRealmProxyInterface) obj).setDepth((int) json.getInt("orientation_rotate"));
        }
        // status is written through setRank.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            ((PanoramsRawRealmProxyInterface) obj).setRank((int) json.getInt("status"));
        }
        // Returns the managed object created at the start, with every accepted key applied.
        return obj;
    }

    /**
     * Fills an unmanaged Gallery from the stream and copies it into realm only at the end, so a
     * null for a required key or a read error throws before anything reaches the Realm. Keys may
     * come in any order and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static com.eldatia.lib.model2.Gallery createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.eldatia.lib.model2.Gallery obj = new com.eldatia.lib.model2.Gallery();
        // The reader must sit at the start of a JSON object; beginObject throws
        // IllegalStateException otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id_")) {
                // skipValue consumes the null token before the exception, so the reader is left
                // past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id_' to null.");
                } else {
                    ((PanoramsRawRealmProxyInterface) obj).setDate((long) reader.nextLong());
                }
            } else if (name.equals("panorama_id")) {
                // peek chooses between nextString and skipValue because nextString throws on a
                // JSON null token; a JSON number here is returned as its text.
                if (reader.peek() != JsonToken.NULL) {
                    ((PanoramsRawRealmProxyInterface) obj).setAuthor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PanoramsRawRealmProxyInterface) obj).setAuthor(null);
                }
            } else if (name.equals("scene_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PanoramsRawRealmProxyInterface) obj).setUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PanoramsRawRealmProxyInterface) obj).setUrl(null);
                }
            } else if (name.equals("scene_no")) {
                // nextInt throws NumberFormatException when the number cannot be held exactly in
                // an int, for example 3000000000 or 1.5 for scene_no.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scene_no' to null.");
                } else {
                    ((PanoramsRawRealmProxyInterface) obj).setSize((int) reader.nextInt());
                }
            } else if (name.equals("photo_number")) {
                // photo_number follows the same required-integer rule as scene_no.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'photo_number' to null.");
                } else {
                    ((PanoramsRawRealmProxyInterface) obj).setWidth((int) reader.nextInt());
                }
            } else if (name.equals("filename")) {
                // filename accepts null and clears the field through setCaption.
                if (reader.peek() != JsonToken.NULL) {
                    ((PanoramsRawRealmProxyInterface) obj).setCaption((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PanoramsRawRealmProxyInterface) obj).setCaption(null);
                }
            } else if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PanoramsRawRealmProxyInterface) obj).setSummary((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PanoramsRawRealmProxyInterface) obj).setSummary(null);
                }
            } else if (name.equals("pano_path")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PanoramsRawRealmProxyInterface) obj).setNotes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PanoramsRawRealmProxyInterface) obj).setNotes(null);
                }
            } else if (name.equals("images")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PanoramsRawRealmProxyInterface) obj).setTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PanoramsRawRealmProxyInterface) obj).setTitle(null);
                }
            } else if (name.equals("is_processed")) {
                // is_processed, in_process, is_deleted, orientation_rotate and status below follow
                // the same required-integer pattern with their own setters.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_processed' to null.");
                } else {
                    ((PanoramsRawRealmProxyInterface) obj).setHeight((int) reader.nextInt());
                }
            } else if (name.equals("in_process")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'in_process' to null.");
                } else {
                    ((PanoramsRawRealmProxyInterface) obj).setOffsetValue((int) reader.nextInt());
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                } else {
                    ((PanoramsRawRealmProxyInterface) obj).setOffset((int) reader.nextInt());
                }
            } else if (name.equals("orientation_rotate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orientation_rotate' to null.");
                } else {
                    ((PanoramsRawRealmProxyInterface) obj).setDepth((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((PanoramsRawRealmProxyInterface) obj).setRank((int) reader.nextInt());
                }
            } else {
                // Any other key is consumed whole, nested objects and arrays included, so the loop
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; whatever follows the object is left in the reader for the
        // caller.
        reader.endObject();
        // The managed copy returned by copyToRealm replaces the unmanaged object, so the caller
        // never receives the unmanaged instance.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns object unchanged when it already belongs to a Realm with this path, the cached
     * managed copy when this copy operation has already handled it, and otherwise the result of
     * copy.
     */
    public static com.eldatia.lib.model2.Gallery copyOrUpdate(Realm realm, PanoramsRawColumnInfo columnInfo, Gallery object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object managed on another thread is rejected before the path check, even if
                // both instances use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this Realm, so no row is made;
                // an object managed by a Realm with another path falls through and is copied like
                // an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for one copy operation, so the
        // same source reached twice yields one row.
        com.eldatia.lib.model2.Gallery realmObject = (com.eldatia.lib.model2.Gallery)cache.get(object);
        if (realmObject != null) {
            return realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads every value through the source's getters, gathers them in an OsObjectBuilder, creates
     * the row in one call and wraps it in a new proxy.
     */
    public static Gallery copy(Realm realm, PanoramsRawColumnInfo columnInfo, Gallery newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check from copyOrUpdate, so calling copy directly still never makes a
        // second row for a source already copied.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Gallery)cachedRealmObject;
        } else {
            Table table = realm.getTable(com.eldatia.lib.model2.Gallery.class);
            // flags is passed to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // Each add call pairs a column index with the getter that reads that same column on a
            // managed object, for example getOffset for in_process and getCount for
            // orientation_rotate.
            builder.addInteger(columnInfo.idIndex, newObject.getDate());
            builder.addString(columnInfo.panoramaIdIndex, newObject.getAuthor());
            builder.addString(columnInfo.sceneIdIndex, newObject.getUrl());
            builder.addInteger(columnInfo.sceneNoIndex, newObject.getSize());
            builder.addInteger(columnInfo.photoNumberIndex, newObject.getWidth());
            builder.addString(columnInfo.filenameIndex, newObject.getCaption());
            builder.addString(columnInfo.pathIndex, newObject.getSummary());
            builder.addString(columnInfo.panoPathIndex, newObject.getNotes());
            builder.addString(columnInfo.imagesIndex, newObject.getTitle());
            builder.addInteger(columnInfo.isProcessedIndex, newObject.getHeight());
            builder.addInteger(columnInfo.inProcessIndex, newObject.getOffset());
            builder.addInteger(columnInfo.isDeletedIndex, newObject.getDepth());
            builder.addInteger(columnInfo.orientationRotateIndex, newObject.getCount());
            builder.addInteger(columnInfo.statusIndex, newObject.getRank());

            // createNewObject inserts the row with all fourteen values in one step.
            Row row = builder.createNewObject();
            // The proxy is bound to the new row through the thread's object context.
            PanoramsRawRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Stored under the source object so later references to it in the same operation
            // return this proxy.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Writes object into a new row without building a proxy and returns its row index; an object
     * already managed by a Realm with this path is not written again and its existing index is
     * returned.
     */
    public static long insert(Realm realm, com.eldatia.lib.model2.Gallery object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // Table, native pointer and column info are fetched on every call here; the batch overload
        // fetches them once for all objects.
        Table table = realm.getTable(com.eldatia.lib.model2.Gallery.class);
        long tableNativePtr = table.getNativePtr();
        PanoramsRawColumnInfo columnInfo = (PanoramsRawColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Gallery.class);
        // The row is created before any field is written and recorded in cache at once, so the
        // cache holds the index even if a later write throws.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The trailing false marks each native write as an ordinary value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getDate(), false);
        String realmGet$author = ((PanoramsRawRealmProxyInterface) object).getAuthor();
        // A null string is skipped rather than written, leaving the column as the new row holds
        // it.
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.panoramaIdIndex, rowIndex, realmGet$author, false);
        }
        String realmGet$url = ((PanoramsRawRealmProxyInterface) object).getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$url, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sceneNoIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photoNumberIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getWidth(), false);
        String realmGet$caption = ((PanoramsRawRealmProxyInterface) object).getCaption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$caption, false);
        }
        String realmGet$summary = ((PanoramsRawRealmProxyInterface) object).getSummary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$summary, false);
        }
        String realmGet$notes = ((PanoramsRawRealmProxyInterface) object).getNotes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.panoPathIndex, rowIndex, realmGet$notes, false);
        }
        String realmGet$title = ((PanoramsRawRealmProxyInterface) object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$title, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isProcessedIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inProcessIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getOffset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orientationRotateIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getRank(), false);
        // The returned index is the same one stored in cache.
        return rowIndex;
    }

    /**
     * Same writes as the single insert, but objects already in cache are skipped and objects
     * already managed by this Realm are recorded with their existing index without a new row: an
     * iterator yielding A, A, B creates two rows, because the second A is found in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Gallery.class);
        long tableNativePtr = table.getNativePtr();
        PanoramsRawColumnInfo columnInfo = (PanoramsRawColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Gallery.class);
        // Reassigned on each pass; every element must be a Gallery or the cast throws
        // ClassCastException.
        com.eldatia.lib.model2.Gallery object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Gallery) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        // continue skips row creation for an object that already has a row in this
                        // Realm.
                        continue;
                    }
                }
                // Row creation and the cache entry come before the field writes, as in the single
                // insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getDate(), false);
                String realmGet$author = ((PanoramsRawRealmProxyInterface) object).getAuthor();
                if (realmGet$author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.panoramaIdIndex, rowIndex, realmGet$author, false);
                }
                String realmGet$url = ((PanoramsRawRealmProxyInterface) object).getUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$url, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sceneNoIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.photoNumberIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getWidth(), false);
                String realmGet$caption = ((PanoramsRawRealmProxyInterface) object).getCaption();
                if (realmGet$caption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$caption, false);
                }
                String realmGet$summary = ((PanoramsRawRealmProxyInterface) object).getSummary();
                if (realmGet$summary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$summary, false);
                }
                String realmGet$notes = ((PanoramsRawRealmProxyInterface) object).getNotes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.panoPathIndex, rowIndex, realmGet$notes, false);
                }
                String realmGet$title = ((PanoramsRawRealmProxyInterface) object).getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$title, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isProcessedIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getHeight(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inProcessIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getOffset(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getDepth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orientationRotateIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getRank(), false);
            }
        }
    }

    /**
     * Follows insert step for step except that a null string is written with nativeSetNull instead
     * of being skipped, so every column of the new row is set explicitly.
     */
    public static long insertOrUpdate(Realm realm, com.eldatia.lib.model2.Gallery object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.eldatia.lib.model2.Gallery.class);
        long tableNativePtr = table.getNativePtr();
        PanoramsRawColumnInfo columnInfo = (PanoramsRawColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Gallery.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getDate(), false);
        String realmGet$author = ((PanoramsRawRealmProxyInterface) object).getAuthor();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.panoramaIdIndex, rowIndex, realmGet$author, false);
        } else {
            // The null write also passes false, so it counts as an ordinary value.
            Table.nativeSetNull(tableNativePtr, columnInfo.panoramaIdIndex, rowIndex, false);
        }
        String realmGet$url = ((PanoramsRawRealmProxyInterface) object).getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sceneNoIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photoNumberIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getWidth(), false);
        String realmGet$caption = ((PanoramsRawRealmProxyInterface) object).getCaption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filenameIndex, rowIndex, false);
        }
        String realmGet$summary = ((PanoramsRawRealmProxyInterface) object).getSummary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathIndex, rowIndex, false);
        }
        String realmGet$notes = ((PanoramsRawRealmProxyInterface) object).getNotes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.panoPathIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.panoPathIndex, rowIndex, false);
        }
        String realmGet$title = ((PanoramsRawRealmProxyInterface) object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imagesIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isProcessedIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inProcessIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getOffset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getDepth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orientationRotateIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getRank(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the cache and same-Realm skips of the batch insert: an
     * iterator yielding A, B, A creates rows for A and B only, and null strings are written as
     * null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatia.lib.model2.Gallery.class);
        long tableNativePtr = table.getNativePtr();
        PanoramsRawColumnInfo columnInfo = (PanoramsRawColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Gallery.class);
        com.eldatia.lib.model2.Gallery object = null;
        while (objects.hasNext()) {
            object = (com.eldatia.lib.model2.Gallery) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Each object that reaches this line gets its own new row, recorded in cache
                // before its fields are written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getDate(), false);
                String realmGet$author = ((PanoramsRawRealmProxyInterface) object).getAuthor();
                if (realmGet$author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.panoramaIdIndex, rowIndex, realmGet$author, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.panoramaIdIndex, rowIndex, false);
                }
                String realmGet$url = ((PanoramsRawRealmProxyInterface) object).getUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sceneNoIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.photoNumberIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getWidth(), false);
                String realmGet$caption = ((PanoramsRawRealmProxyInterface) object).getCaption();
                if (realmGet$caption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$caption, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filenameIndex, rowIndex, false);
                }
                String realmGet$summary = ((PanoramsRawRealmProxyInterface) object).getSummary();
                if (realmGet$summary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$summary, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pathIndex, rowIndex, false);
                }
                String realmGet$notes = ((PanoramsRawRealmProxyInterface) object).getNotes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.panoPathIndex, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.panoPathIndex, rowIndex, false);
                }
                String realmGet$title = ((PanoramsRawRealmProxyInterface) object).getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imagesIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isProcessedIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getHeight(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inProcessIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getOffset(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getDepth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orientationRotateIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((PanoramsRawRealmProxyInterface) object).getRank(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Gallery holding the values of realmObject. Returns null when realmObject
     * is null or currentDepth exceeds maxDepth: with maxDepth 0, a call at depth 0 copies and a
     * call at depth 1 returns null.
     */
    public static com.eldatia.lib.model2.Gallery createDetachedCopy(com.eldatia.lib.model2.Gallery realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, for each managed object, its unmanaged copy and the smallest depth at
        // which it was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatia.lib.model2.Gallery unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.eldatia.lib.model2.Gallery();
            // The new copy is cached before its fields are set.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: first reached at depth 2 and again at depth 3, the cached copy is
                // returned as is; reached again at depth 1, it is refilled below and its recorded
                // depth drops to 1.
                return (com.eldatia.lib.model2.Gallery)cachedObject.object;
            } else {
                unmanagedObject = (com.eldatia.lib.model2.Gallery)cachedObject.object;
                // After lowering minDepth, any later visit at depth 1 or deeper reuses this copy
                // without refilling it.
                cachedObject.minDepth = currentDepth;
            }
        }
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setDate(((PanoramsRawRealmProxyInterface) realmObject).getDate());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setAuthor(((PanoramsRawRealmProxyInterface) realmObject).getAuthor());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setUrl(((PanoramsRawRealmProxyInterface) realmObject).getUrl());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setSize(((PanoramsRawRealmProxyInterface) realmObject).getSize());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setWidth(((PanoramsRawRealmProxyInterface) realmObject).getWidth());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setCaption(((PanoramsRawRealmProxyInterface) realmObject).getCaption());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setSummary(((PanoramsRawRealmProxyInterface) realmObject).getSummary());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setNotes(((PanoramsRawRealmProxyInterface) realmObject).getNotes());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setTitle(((PanoramsRawRealmProxyInterface) realmObject).getTitle());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setHeight(((PanoramsRawRealmProxyInterface) realmObject).getHeight());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setOffsetValue(((PanoramsRawRealmProxyInterface) realmObject).getOffset());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setOffset(((PanoramsRawRealmProxyInterface) realmObject).getDepth());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setDepth(((PanoramsRawRealmProxyInterface) realmObject).getCount());
        ((PanoramsRawRealmProxyInterface) unmanagedObject).setRank(((PanoramsRawRealmProxyInterface) realmObject).getRank());
        // Each setter above receives the value of the getter that reads the same column, so
        // setOffset takes getDepth because both use is_deleted, and setDepth takes getCount
        // because both use orientation_rotate.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid; otherwise lists every column as
     * {name:value} in schema order, such as PanoramsRaw = proxy[{id_:7},{panorama_id:null},...],
     * with a null string printed as the text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix uses the table's class name PanoramsRaw and the braces use column names, not
        // the getter names.
        StringBuilder stringBuilder = new StringBuilder("PanoramsRaw = proxy[");
        stringBuilder.append("{id_:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{panorama_id:");
        // Each string getter is called twice, once for the null test and once for the value, and
        // each call repeats checkIfValid.
        stringBuilder.append(getAuthor() != null ? getAuthor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scene_id:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scene_no:");
        stringBuilder.append(getSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo_number:");
        stringBuilder.append(getWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filename:");
        stringBuilder.append(getCaption() != null ? getCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(getSummary() != null ? getSummary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pano_path:");
        stringBuilder.append(getNotes() != null ? getNotes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_processed:");
        stringBuilder.append(getHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{in_process:");
        stringBuilder.append(getOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(getDepth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orientation_rotate:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getRank());
        stringBuilder.append("}");
        // The closing bracket follows the last entry with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The row index is folded to 32 bits: for 4294967299, rowIndex >>>
     * 32 is 1, the XOR gives 4294967298, and its low 32 bits are 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 is the seed and 31 the multiplier for each part; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index; any other class,
     * an unmanaged Gallery or a subclass of this proxy included, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PanoramsRawRealmProxy.class != o.getClass()) return false;

        PanoramsRawRealmProxy aPanoramsRaw = (PanoramsRawRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPanoramsRaw.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, and a null path never equals a non-null one; the table
        // name check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPanoramsRaw.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, so a matching index alone is not enough: row 3 in two
        // different Realm files already differs at the path check.
        return proxyState.getRow$realm().getIndex() == aPanoramsRaw.proxyState.getRow$realm().getIndex();

    }
}
