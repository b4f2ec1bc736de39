/*
 * Maps the Book model onto a Realm table whose schema is named "Realogram", with 8 optional string
 * columns and 13 required integer columns. RealogramColumnInfo looks up each column's key in the
 * schema, and every managed accessor reads or writes the row held in proxyState through those keys
 * after checking that the owning realm is still valid. Static helpers move data into and out of
 * the table: insert and insertOrUpdate write plain Book objects straight into native rows, copy
 * and copyOrUpdate build a managed proxy through OsObjectBuilder, createDetachedCopy reads a
 * managed object back into a plain Book, and two JSON readers fill objects from a JSONObject or a
 * streaming JsonReader. A proxy works only after realm$injectObjectContext has taken the realm,
 * row and column info from the thread's object context, which newProxyInstance sets just before
 * construction and clears right after.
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
 * Extends Book so a managed object can be used wherever a Book is, with each accessor redirected
 * to a table column. The column an accessor touches is given by the key it uses, not by its name:
 * getBody reads "id", getAuthor reads "visit_id" and getWeight reads "product_realo_status_id", so
 * check the key in each method before changing one.
 */
public class RealogramProxy extends com.eldatia.lib.model2.Book
    implements RealmObjectProxy, RealogramProxyInterface {

  /**
   * Holds the key of each of the 21 persisted columns, looked up by name once per schema, so
   * accessors and the insert helpers address columns by key without string lookups at each access.
   * Copies are made through copy(boolean), which the constructor taking a ColumnInfo and copy(src,
   * dst) carry out together.
   */
  static final class RealogramColumnInfo extends ColumnInfo {
    /**
     * Each key field holds the key of the column whose snake_case name matches it, e.g.
     * visitIdIndex for "visit_id" and x01Index for "x01"; accessors, insert helpers and
     * OsObjectBuilder calls use these fields and never the column names.
     */
    long idIndex;
    long photoIdIndex;
    long visitIdIndex;
    long sceneIdIndex;
    long productIdIndex;
    long planoProductIdIndex;
    long productNameIndex;
    long tinyNameIndex;
    long productRealoStatusIdIndex;
    long x1Index;
    long y1Index;
    long x2Index;
    long y2Index;
    long x01Index;
    long y01Index;
    long x02Index;
    long y02Index;
    long vPosIndex;
    long hPosIndex;
    long vFacingNoIndex;
    long planogramShelvingIdIndex;
    /**
     * Taken from the object schema rather than counted from the registrations below; copy passes
     * it to OsObjectBuilder along with the table.
     */
    long maxColumnIndex;

    /**
     * Looks up the "Realogram" object schema and registers each column under the same name on both
     * sides. The 21 passed to super matches the 21 addColumnDetails calls below, so adding a
     * column means changing the count, this list, createExpectedObjectSchemaInfo and copy(src,
     * dst) together.
     */
    RealogramColumnInfo(OsSchemaInfo schemaInfo) {
      super(21);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Realogram");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.photoIdIndex = addColumnDetails("photo_id", "photo_id", objectSchemaInfo);
      this.visitIdIndex = addColumnDetails("visit_id", "visit_id", objectSchemaInfo);
      this.sceneIdIndex = addColumnDetails("scene_id", "scene_id", objectSchemaInfo);
      this.productIdIndex = addColumnDetails("product_id", "product_id", objectSchemaInfo);
      this.planoProductIdIndex = addColumnDetails("plano_product_id", "plano_product_id", objectSchemaInfo);
      this.productNameIndex = addColumnDetails("product_name", "product_name", objectSchemaInfo);
      this.tinyNameIndex = addColumnDetails("tiny_name", "tiny_name", objectSchemaInfo);
      this.productRealoStatusIdIndex = addColumnDetails("product_realo_status_id", "product_realo_status_id", objectSchemaInfo);
      this.x1Index = addColumnDetails("x1", "x1", objectSchemaInfo);
      this.y1Index = addColumnDetails("y1", "y1", objectSchemaInfo);
      this.x2Index = addColumnDetails("x2", "x2", objectSchemaInfo);
      this.y2Index = addColumnDetails("y2", "y2", objectSchemaInfo);
      this.x01Index = addColumnDetails("x01", "x01", objectSchemaInfo);
      this.y01Index = addColumnDetails("y01", "y01", objectSchemaInfo);
      this.x02Index = addColumnDetails("x02", "x02", objectSchemaInfo);
      this.y02Index = addColumnDetails("y02", "y02", objectSchemaInfo);
      this.vPosIndex = addColumnDetails("v_pos", "v_pos", objectSchemaInfo);
      this.hPosIndex = addColumnDetails("h_pos", "h_pos", objectSchemaInfo);
      this.vFacingNoIndex = addColumnDetails("v_facing_no", "v_facing_no", objectSchemaInfo);
      this.planogramShelvingIdIndex = addColumnDetails("planogram_shelving_id", "planogram_shelving_id", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * The base constructor copies the shared column details with the given mutability, and
     * copy(src, this) then fills the key fields of this subclass, which the base class does not
     * hold.
     */
    RealogramColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealogramColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealogramColumnInfo src = (RealogramColumnInfo) rawSrc;
      final RealogramColumnInfo dst = (RealogramColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.photoIdIndex = src.photoIdIndex;
      dst.visitIdIndex = src.visitIdIndex;
      dst.sceneIdIndex = src.sceneIdIndex;
      dst.productIdIndex = src.productIdIndex;
      dst.planoProductIdIndex = src.planoProductIdIndex;
      dst.productNameIndex = src.productNameIndex;
      dst.tinyNameIndex = src.tinyNameIndex;
      dst.productRealoStatusIdIndex = src.productRealoStatusIdIndex;
      dst.x1Index = src.x1Index;
      dst.y1Index = src.y1Index;
      dst.x2Index = src.x2Index;
      dst.y2Index = src.y2Index;
      dst.x01Index = src.x01Index;
      dst.y01Index = src.y01Index;
      dst.x02Index = src.x02Index;
      dst.y02Index = src.y02Index;
      dst.vPosIndex = src.vPosIndex;
      dst.hPosIndex = src.hPosIndex;
      dst.vFacingNoIndex = src.vFacingNoIndex;
      dst.planogramShelvingIdIndex = src.planogramShelvingIdIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Built once when the class is loaded and returned to every caller of
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column keys of the realm this proxy belongs to, taken from the object context in
   * realm$injectObjectContext; every accessor reads its key from here.
   */
  private RealogramColumnInfo columnInfo;
  /**
   * Realm, row and construction flags of this managed object; it stays null until
   * realm$injectObjectContext runs, and any accessor called before then throws
   * NullPointerException.
   */
  private ProxyState<com.eldatia.lib.model2.Book> proxyState;

  /**
   * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
   * have filled it first. Marking construction finished switches every setter from the
   * default-value path to the normal checked write path.
   */
  RealogramProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context holds the column info of this class, which newProxyInstance
    // arranges by asking the schema for the Book column info.
    this.columnInfo = (RealogramColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<com.eldatia.lib.model2.Book>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setters called before construction finishes may write; newProxyInstance
    // passes false, so such calls leave the row untouched.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public String getAuthor() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.visitIdIndex);
  }

  @Override
  public void setAuthor(String value) {
    if (proxyState.isUnderConstruction()) {
      // Returning here drops the value without error; for a proxy made by newProxyInstance, which
      // passes false, any setter call during construction leaves the row as created.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // Goes through the table with the row's index instead of through the row, and the final
        // true marks the write as a default value.
        row.getTable().setNull(columnInfo.visitIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.visitIdIndex, row.getIndex(), value, true);
      return;
    }
    // From here on the object is fully built, so every write checks the realm first, as the
    // getters do.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.visitIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.visitIdIndex, value);
  }

  @Override
  public String getBody() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  @Override
  public void setUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  @Override
  public String getUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.sceneIdIndex);
  }

  @Override
  public void setBody(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.idIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.idIndex, value);
  }

  @Override
  public String getLocale() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.photoIdIndex);
  }

  @Override
  public void setLocale(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.photoIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.photoIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.photoIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.photoIdIndex, value);
  }

  @Override
  public String getOwner() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.planoProductIdIndex);
  }

  @Override
  public void setOwner(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.planoProductIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.planoProductIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.planoProductIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.planoProductIdIndex, value);
  }

  @Override
  public String getSummary() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.productNameIndex);
  }

  @Override
  public void setSummary(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.productNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.productNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.productNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.productNameIndex, value);
  }

  @Override
  public String getPath4() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.productIdIndex);
  }

  @Override
  public void setPath4(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.productIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.productIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.productIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.productIdIndex, value);
  }

  @Override
  public String getSource() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.tinyNameIndex);
  }

  @Override
  public void setSource(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.tinyNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.tinyNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tinyNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.tinyNameIndex, value);
  }

  @Override
  public int getWeight() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.productRealoStatusIdIndex);
  }

  @Override
  public void setWeight(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.productRealoStatusIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.productRealoStatusIdIndex, value);
  }

  @Override
  public int getStatus() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.x1Index);
  }

  @Override
  public void setStatus(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.x1Index, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.x1Index, value);
  }

  @Override
  public int getLength() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.y1Index);
  }

  @Override
  public void setLength(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.y1Index, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.y1Index, value);
  }

  @Override
  public int getMode() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.x2Index);
  }

  @Override
  public void setMode(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.x2Index, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.x2Index, value);
  }

  @Override
  public int getHeight() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.y2Index);
  }

  @Override
  public void setHeight(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.y2Index, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.y2Index, value);
  }

  @Override
  public int getRevision() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.x01Index);
  }

  @Override
  public void setRevision(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.x01Index, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.x01Index, value);
  }

  @Override
  public int getColorIndex() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.y01Index);
  }

  @Override
  public void setColorIndex(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.y01Index, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.y01Index, value);
  }

  @Override
  public int getWidth() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.x02Index);
  }

  @Override
  public void setWidth(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.x02Index, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.x02Index, value);
  }

  @Override
  public int getScoreValue() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.y02Index);
  }

  @Override
  public void setScoreValue(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.y02Index, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.y02Index, value);
  }

  @Override
  public int getVersion() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.vPosIndex);
  }

  @Override
  public void setVersion(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.vPosIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.vPosIndex, value);
  }

  @Override
  public int getFlagCount() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.hPosIndex);
  }

  @Override
  public void setFlagCount(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.hPosIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.hPosIndex, value);
  }

  @Override
  public int getOffsetValue() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.vFacingNoIndex);
  }

  @Override
  public void setOffsetValue(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.vFacingNoIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.vFacingNoIndex, value);
  }

  @Override
  public int getDepth() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.planogramShelvingIdIndex);
  }

  @Override
  public void setDepth(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.planogramShelvingIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.planogramShelvingIdIndex, value);
  }

  /**
   * Describes the schema this class expects. The three flags of each property are primary key,
   * indexed and required: no property is a primary key or indexed, the eight strings are optional
   * and the thirteen integers are required, which is why both JSON readers reject null for the
   * integer keys.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 21 persisted and 0 computed properties declared here must match the addPersistedProperty
    // calls below and the count in RealogramColumnInfo.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Realogram", 21, 0);
    builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("photo_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("visit_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("scene_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("product_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("plano_product_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("product_name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("tiny_name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("product_realo_status_id", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("x1", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("y1", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("x2", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("y2", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("x01", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("y01", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("x02", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("y02", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("v_pos", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("h_pos", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("v_facing_no", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("planogram_shelving_id", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Returns the shared instance built at class load, not a new one per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * The schema must contain a "Realogram" object schema, since the constructor looks up every
   * column key in it.
   */
  public static RealogramColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealogramColumnInfo(schemaInfo);
  }

  /**
   * Writes a plain Book into a new row and returns the row index. An object already managed by a
   * realm with the same path is not written again; its current index is returned and the cache is
   * not touched. Unlike the iterator overload, this one does not consult the cache first, so
   * inserting the same plain object twice creates two rows.
   */
  public static long insert(Realm realm, com.eldatia.lib.model2.Book object,
      Map<RealmModel, Long> cache) {
    // The realm path decides what counts as the same realm: a managed object from a different
    // realm file falls through and is copied field by field through its getters.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(com.eldatia.lib.model2.Book.class);
    long tableNativePtr = table.getNativePtr();
    RealogramColumnInfo columnInfo = (RealogramColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Book.class);
    long rowIndex = OsObject.createRow(table);
    // Recorded before any column is filled, so the cache already maps the object to its row if a
    // later setter throws.
    cache.put(object, rowIndex);
    String realmGet$body = ((com.eldatia.lib.model2.Book) object).getBody();
    // A null string is skipped, leaving the column as createRow left it, whereas insertOrUpdate
    // writes an explicit null; the final false on every native setter marks the write as not a
    // default value.
    if (realmGet$body != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$body, false);
    }
    String realmGet$locale = ((com.eldatia.lib.model2.Book) object).getLocale();
    if (realmGet$locale != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$locale, false);
    }
    String realmGet$author = ((com.eldatia.lib.model2.Book) object).getAuthor();
    if (realmGet$author != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$author, false);
    }
    String realmGet$url = ((com.eldatia.lib.model2.Book) object).getUrl();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$url, false);
    }
    String realmGet$path4 = ((com.eldatia.lib.model2.Book) object).getPath4();
    if (realmGet$path4 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$path4, false);
    }
    String realmGet$owner = ((com.eldatia.lib.model2.Book) object).getOwner();
    if (realmGet$owner != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.planoProductIdIndex, rowIndex, realmGet$owner, false);
    }
    String realmGet$summary = ((com.eldatia.lib.model2.Book) object).getSummary();
    if (realmGet$summary != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$summary, false);
    }
    String realmGet$source = ((com.eldatia.lib.model2.Book) object).getSource();
    if (realmGet$source != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tinyNameIndex, rowIndex, realmGet$source, false);
    }
    // Integer columns are always written, since the int getters cannot yield null.
    Table.nativeSetLong(tableNativePtr, columnInfo.productRealoStatusIdIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getWeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.x1Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getStatus(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.y1Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getLength(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.x2Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getMode(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.y2Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getHeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.x01Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getRevision(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.y01Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getColorIndex(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.x02Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getWidth(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.y02Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getScoreValue(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.vPosIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getVersion(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.hPosIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getFlagCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.vFacingNoIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getOffsetValue(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.planogramShelvingIdIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getDepth(), false);
    return rowIndex;
  }

  /**
   * Iterator version of insert: the table, native pointer and column info are fetched once for all
   * elements, and every element must be a Book or the cast throws ClassCastException. Elements
   * already in the cache are skipped, so a duplicate in the iterator, or an object written by an
   * earlier call sharing the cache, produces only one row.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.eldatia.lib.model2.Book.class);
    long tableNativePtr = table.getNativePtr();
    RealogramColumnInfo columnInfo = (RealogramColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Book.class);
    com.eldatia.lib.model2.Book object = null;
    while (objects.hasNext()) {
      object = (com.eldatia.lib.model2.Book) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // A managed object of this realm is recorded under its existing row index without writing
        // anything, so later cache lookups treat it as done.
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      // Each remaining element gets a fresh row; from here on the steps match the single-object
      // insert, including skipping null strings.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$body = ((RealogramProxyInterface)object).getBody();
      if (realmGet$body != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$body, false);
      }
      String realmGet$locale = ((RealogramProxyInterface)object).getLocale();
      if (realmGet$locale != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$locale, false);
      }
      String realmGet$author = ((RealogramProxyInterface)object).getAuthor();
      if (realmGet$author != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$author, false);
      }
      String realmGet$url = ((RealogramProxyInterface)object).getUrl();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$url, false);
      }
      String realmGet$path4 = ((RealogramProxyInterface)object).getPath4();
      if (realmGet$path4 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$path4, false);
      }
      String realmGet$owner = ((RealogramProxyInterface)object).getOwner();
      if (realmGet$owner != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.planoProductIdIndex, rowIndex, realmGet$owner, false);
      }
      String realmGet$summary = ((RealogramProxyInterface)object).getSummary();
      if (realmGet$summary != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$summary, false);
      }
      String realmGet$source = ((RealogramProxyInterface)object).getSource();
      if (realmGet$source != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tinyNameIndex, rowIndex, realmGet$source, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.productRealoStatusIdIndex, rowIndex, ((RealogramProxyInterface)object).getWeight(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.x1Index, rowIndex, ((RealogramProxyInterface)object).getStatus(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.y1Index, rowIndex, ((RealogramProxyInterface)object).getLength(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.x2Index, rowIndex, ((RealogramProxyInterface)object).getMode(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.y2Index, rowIndex, ((RealogramProxyInterface)object).getHeight(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.x01Index, rowIndex, ((RealogramProxyInterface)object).getRevision(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.y01Index, rowIndex, ((RealogramProxyInterface)object).getColorIndex(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.x02Index, rowIndex, ((RealogramProxyInterface)object).getWidth(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.y02Index, rowIndex, ((RealogramProxyInterface)object).getScoreValue(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.vPosIndex, rowIndex, ((RealogramProxyInterface)object).getVersion(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.hPosIndex, rowIndex, ((RealogramProxyInterface)object).getFlagCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.vFacingNoIndex, rowIndex, ((RealogramProxyInterface)object).getOffsetValue(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.planogramShelvingIdIndex, rowIndex, ((RealogramProxyInterface)object).getDepth(), false);
    }
  }

  /**
   * Same flow as the single-object insert, returning the existing index for an object already
   * managed by a realm with the same path, but null strings are stored as explicit nulls. A new
   * row is created on each call; nothing here looks up an existing row to update.
   */
  public static long insertOrUpdate(Realm realm, com.eldatia.lib.model2.Book object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(com.eldatia.lib.model2.Book.class);
    long tableNativePtr = table.getNativePtr();
    RealogramColumnInfo columnInfo = (RealogramColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Book.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$body = ((com.eldatia.lib.model2.Book) object).getBody();
    if (realmGet$body != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$body, false);
    } else {
      // Writing null explicitly means every string column of the new row is set by this method
      // rather than left as createRow made it.
      Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
    }
    String realmGet$locale = ((com.eldatia.lib.model2.Book) object).getLocale();
    if (realmGet$locale != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$locale, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.photoIdIndex, rowIndex, false);
    }
    String realmGet$author = ((com.eldatia.lib.model2.Book) object).getAuthor();
    if (realmGet$author != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$author, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
    }
    String realmGet$url = ((com.eldatia.lib.model2.Book) object).getUrl();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, false);
    }
    String realmGet$path4 = ((com.eldatia.lib.model2.Book) object).getPath4();
    if (realmGet$path4 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$path4, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
    }
    String realmGet$owner = ((com.eldatia.lib.model2.Book) object).getOwner();
    if (realmGet$owner != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.planoProductIdIndex, rowIndex, realmGet$owner, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.planoProductIdIndex, rowIndex, false);
    }
    String realmGet$summary = ((com.eldatia.lib.model2.Book) object).getSummary();
    if (realmGet$summary != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$summary, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
    }
    String realmGet$source = ((com.eldatia.lib.model2.Book) object).getSource();
    if (realmGet$source != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tinyNameIndex, rowIndex, realmGet$source, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tinyNameIndex, rowIndex, false);
    }
    // Integer columns are written unconditionally, exactly as in insert.
    Table.nativeSetLong(tableNativePtr, columnInfo.productRealoStatusIdIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getWeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.x1Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getStatus(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.y1Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getLength(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.x2Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getMode(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.y2Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getHeight(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.x01Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getRevision(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.y01Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getColorIndex(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.x02Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getWidth(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.y02Index, rowIndex, ((com.eldatia.lib.model2.Book) object).getScoreValue(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.vPosIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getVersion(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.hPosIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getFlagCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.vFacingNoIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getOffsetValue(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.planogramShelvingIdIndex, rowIndex, ((com.eldatia.lib.model2.Book) object).getDepth(), false);
    return rowIndex;
  }

  /**
   * Iterator version of insertOrUpdate: it skips cached objects and records managed objects of
   * this realm as the iterator insert does, and handles null strings as the single-object
   * insertOrUpdate does.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.eldatia.lib.model2.Book.class);
    long tableNativePtr = table.getNativePtr();
    RealogramColumnInfo columnInfo = (RealogramColumnInfo) realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Book.class);
    com.eldatia.lib.model2.Book object = null;
    while (objects.hasNext()) {
      object = (com.eldatia.lib.model2.Book) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      // Each remaining element gets a fresh row and every column, null strings included, is
      // written.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$body = ((RealogramProxyInterface)object).getBody();
      if (realmGet$body != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$body, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
      }
      String realmGet$locale = ((RealogramProxyInterface)object).getLocale();
      if (realmGet$locale != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.photoIdIndex, rowIndex, realmGet$locale, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.photoIdIndex, rowIndex, false);
      }
      String realmGet$author = ((RealogramProxyInterface)object).getAuthor();
      if (realmGet$author != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$author, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
      }
      String realmGet$url = ((RealogramProxyInterface)object).getUrl();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, realmGet$url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.sceneIdIndex, rowIndex, false);
      }
      String realmGet$path4 = ((RealogramProxyInterface)object).getPath4();
      if (realmGet$path4 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$path4, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
      }
      String realmGet$owner = ((RealogramProxyInterface)object).getOwner();
      if (realmGet$owner != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.planoProductIdIndex, rowIndex, realmGet$owner, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.planoProductIdIndex, rowIndex, false);
      }
      String realmGet$summary = ((RealogramProxyInterface)object).getSummary();
      if (realmGet$summary != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$summary, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
      }
      String realmGet$source = ((RealogramProxyInterface)object).getSource();
      if (realmGet$source != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tinyNameIndex, rowIndex, realmGet$source, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tinyNameIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.productRealoStatusIdIndex, rowIndex, ((RealogramProxyInterface)object).getWeight(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.x1Index, rowIndex, ((RealogramProxyInterface)object).getStatus(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.y1Index, rowIndex, ((RealogramProxyInterface)object).getLength(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.x2Index, rowIndex, ((RealogramProxyInterface)object).getMode(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.y2Index, rowIndex, ((RealogramProxyInterface)object).getHeight(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.x01Index, rowIndex, ((RealogramProxyInterface)object).getRevision(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.y01Index, rowIndex, ((RealogramProxyInterface)object).getColorIndex(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.x02Index, rowIndex, ((RealogramProxyInterface)object).getWidth(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.y02Index, rowIndex, ((RealogramProxyInterface)object).getScoreValue(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.vPosIndex, rowIndex, ((RealogramProxyInterface)object).getVersion(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.hPosIndex, rowIndex, ((RealogramProxyInterface)object).getFlagCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.vFacingNoIndex, rowIndex, ((RealogramProxyInterface)object).getOffsetValue(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.planogramShelvingIdIndex, rowIndex, ((RealogramProxyInterface)object).getDepth(), false);
    }
  }

  /**
   * Returns a plain Book holding the current values of a managed one, tracking in cache the
   * shallowest depth at which each source object was copied. A hit at the same or a deeper depth
   * returns the earlier copy unchanged; a hit at a shallower depth refills that same copy and
   * lowers its recorded depth.
   */
  public static com.eldatia.lib.model2.Book createDetachedCopy(com.eldatia.lib.model2.Book realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 0 and currentDepth 1 the result is null; a null source gives null at any
    // depth.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.eldatia.lib.model2.Book unmanagedObject;
    // First visit: the new plain object is cached at currentDepth before its fields are filled.
    if (cachedObject == null) {
      unmanagedObject = new com.eldatia.lib.model2.Book();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Cached at depth 2 and reached now at depth 2 or 3: returned as is. Reached at depth 1: 1 <
      // 2, so the same object is refilled below and its minDepth becomes 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.eldatia.lib.model2.Book)cachedObject.object;
      }
      unmanagedObject = (com.eldatia.lib.model2.Book) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Each getter here goes through the managed accessors, so it reads the column noted on that
    // accessor and checks that the realm is valid.
    unmanagedObject.setBody(((com.eldatia.lib.model2.Book) realmObject).getBody());
    unmanagedObject.setLocale(((com.eldatia.lib.model2.Book) realmObject).getLocale());
    unmanagedObject.setAuthor(((com.eldatia.lib.model2.Book) realmObject).getAuthor());
    unmanagedObject.setUrl(((com.eldatia.lib.model2.Book) realmObject).getUrl());
    unmanagedObject.setPath4(((com.eldatia.lib.model2.Book) realmObject).getPath4());
    unmanagedObject.setOwner(((com.eldatia.lib.model2.Book) realmObject).getOwner());
    unmanagedObject.setSummary(((com.eldatia.lib.model2.Book) realmObject).getSummary());
    unmanagedObject.setSource(((com.eldatia.lib.model2.Book) realmObject).getSource());
    unmanagedObject.setWeight(((com.eldatia.lib.model2.Book) realmObject).getWeight());
    unmanagedObject.setStatus(((com.eldatia.lib.model2.Book) realmObject).getStatus());
    unmanagedObject.setLength(((com.eldatia.lib.model2.Book) realmObject).getLength());
    unmanagedObject.setMode(((com.eldatia.lib.model2.Book) realmObject).getMode());
    unmanagedObject.setHeight(((com.eldatia.lib.model2.Book) realmObject).getHeight());
    unmanagedObject.setRevision(((com.eldatia.lib.model2.Book) realmObject).getRevision());
    unmanagedObject.setColorIndex(((com.eldatia.lib.model2.Book) realmObject).getColorIndex());
    unmanagedObject.setWidth(((com.eldatia.lib.model2.Book) realmObject).getWidth());
    unmanagedObject.setScoreValue(((com.eldatia.lib.model2.Book) realmObject).getScoreValue());
    unmanagedObject.setVersion(((com.eldatia.lib.model2.Book) realmObject).getVersion());
    unmanagedObject.setFlagCount(((com.eldatia.lib.model2.Book) realmObject).getFlagCount());
    unmanagedObject.setOffsetValue(((com.eldatia.lib.model2.Book) realmObject).getOffsetValue());
    unmanagedObject.setDepth(((com.eldatia.lib.model2.Book) realmObject).getDepth());
    return unmanagedObject;
  }

  /**
   * Builds a new managed row from a plain Book's values and returns a proxy for it. A source
   * object already in the cache returns its earlier proxy, so copying the same object twice yields
   * one row. All 21 values are collected in OsObjectBuilder by column key and written when
   * createNewObject runs; the import flags are handed to the builder.
   */
  public static com.eldatia.lib.model2.Book copy(Realm realm, RealogramColumnInfo columnInfo,
      com.eldatia.lib.model2.Book newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.eldatia.lib.model2.Book) cachedRealmObject;
    }

    Table table = realm.getTable(com.eldatia.lib.model2.Book.class);
    // The builder is bound to the table and given maxColumnIndex from the column info passed in,
    // which must belong to this realm.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.addString(columnInfo.idIndex, ((com.eldatia.lib.model2.Book) newObject).getBody());
    builder.addString(columnInfo.photoIdIndex, ((com.eldatia.lib.model2.Book) newObject).getLocale());
    builder.addString(columnInfo.visitIdIndex, ((com.eldatia.lib.model2.Book) newObject).getAuthor());
    builder.addString(columnInfo.sceneIdIndex, ((com.eldatia.lib.model2.Book) newObject).getUrl());
    builder.addString(columnInfo.productIdIndex, ((com.eldatia.lib.model2.Book) newObject).getPath4());
    builder.addString(columnInfo.planoProductIdIndex, ((com.eldatia.lib.model2.Book) newObject).getOwner());
    builder.addString(columnInfo.productNameIndex, ((com.eldatia.lib.model2.Book) newObject).getSummary());
    builder.addString(columnInfo.tinyNameIndex, ((com.eldatia.lib.model2.Book) newObject).getSource());
    builder.addInteger(columnInfo.productRealoStatusIdIndex, ((com.eldatia.lib.model2.Book) newObject).getWeight());
    builder.addInteger(columnInfo.x1Index, ((com.eldatia.lib.model2.Book) newObject).getStatus());
    builder.addInteger(columnInfo.y1Index, ((com.eldatia.lib.model2.Book) newObject).getLength());
    builder.addInteger(columnInfo.x2Index, ((com.eldatia.lib.model2.Book) newObject).getMode());
    builder.addInteger(columnInfo.y2Index, ((com.eldatia.lib.model2.Book) newObject).getHeight());
    builder.addInteger(columnInfo.x01Index, ((com.eldatia.lib.model2.Book) newObject).getRevision());
    builder.addInteger(columnInfo.y01Index, ((com.eldatia.lib.model2.Book) newObject).getColorIndex());
    builder.addInteger(columnInfo.x02Index, ((com.eldatia.lib.model2.Book) newObject).getWidth());
    builder.addInteger(columnInfo.y02Index, ((com.eldatia.lib.model2.Book) newObject).getScoreValue());
    builder.addInteger(columnInfo.vPosIndex, ((com.eldatia.lib.model2.Book) newObject).getVersion());
    builder.addInteger(columnInfo.hPosIndex, ((com.eldatia.lib.model2.Book) newObject).getFlagCount());
    builder.addInteger(columnInfo.vFacingNoIndex, ((com.eldatia.lib.model2.Book) newObject).getOffsetValue());
    builder.addInteger(columnInfo.planogramShelvingIdIndex, ((com.eldatia.lib.model2.Book) newObject).getDepth());

    // The row is created only here, after every value has been collected, and is written with all
    // of them in a single step.
    Row row = builder.createNewObject();
    RealogramProxy realmObjectCopy = newProxyInstance(realm, row);
    // Cached under the source object, so later copies of the same object within this operation
    // reuse this proxy.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Sets the thread's object context to this realm, row and column info, with acceptDefaultValue
   * false and no excluded fields, builds the proxy and clears the context. The order matters:
   * realm$injectObjectContext reads that context while the proxy is being built, so the
   * constructor must run after set and before clear.
   */
  private static RealogramProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatia.lib.model2.Book.class), false, Collections.<String>emptyList());
    RealogramProxy proxyObject = new RealogramProxy();
    objectContext.clear();
    return proxyObject;
  }

  /**
   * Returns a managed Book for the given object. An object managed by a realm on another thread is
   * rejected with IllegalArgumentException; one managed by a realm with the same path is returned
   * unchanged; anything else is looked up in the cache or copied into this realm by copy.
   */
  public static com.eldatia.lib.model2.Book copyOrUpdate(Realm realm, RealogramColumnInfo columnInfo,
      com.eldatia.lib.model2.Book object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
        // The thread check runs before the path check, so an object from another thread is
        // rejected even if its realm uses the same file.
        if (objectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A plain object copied earlier in the same operation maps to its proxy here, so it is not
    // copied a second time.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.eldatia.lib.model2.Book) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a managed object first, with acceptDefaultValue true, and then applies only the keys
   * present in the JSON; absent keys keep whatever the object got when created. A JSON null for an
   * integer key throws IllegalArgumentException after the object has already been created and the
   * keys above it applied.
   */
  public static com.eldatia.lib.model2.Book createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    com.eldatia.lib.model2.Book obj = realm.createObjectInternal(com.eldatia.lib.model2.Book.class, true, excludeFields);
    // has and isNull separate the cases: a missing key leaves the field alone, while an explicit
    // null sets the optional string column to null.
    if (json.has("id")) {
      if (json.isNull("id")) {
        obj.setBody(null);
      } else {
        // org.json's getString turns a non-string value into its text, so a number 12 under "id"
        // is stored as "12".
        obj.setBody(json.getString("id"));
      }
    }
    if (json.has("photo_id")) {
      if (json.isNull("photo_id")) {
        obj.setLocale(null);
      } else {
        obj.setLocale(json.getString("photo_id"));
      }
    }
    if (json.has("visit_id")) {
      if (json.isNull("visit_id")) {
        obj.setAuthor(null);
      } else {
        obj.setAuthor(json.getString("visit_id"));
      }
    }
    if (json.has("scene_id")) {
      if (json.isNull("scene_id")) {
        obj.setUrl(null);
      } else {
        obj.setUrl(json.getString("scene_id"));
      }
    }
    if (json.has("product_id")) {
      if (json.isNull("product_id")) {
        obj.setPath4(null);
      } else {
        obj.setPath4(json.getString("product_id"));
      }
    }
    if (json.has("plano_product_id")) {
      if (json.isNull("plano_product_id")) {
        obj.setOwner(null);
      } else {
        obj.setOwner(json.getString("plano_product_id"));
      }
    }
    if (json.has("product_name")) {
      if (json.isNull("product_name")) {
        obj.setSummary(null);
      } else {
        obj.setSummary(json.getString("product_name"));
      }
    }
    if (json.has("tiny_name")) {
      if (json.isNull("tiny_name")) {
        obj.setSource(null);
      } else {
        obj.setSource(json.getString("tiny_name"));
      }
    }
    // The integer columns are required, so null is refused here instead of being written.
    if (json.has("product_realo_status_id")) {
      if (json.isNull("product_realo_status_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'product_realo_status_id' to null.");
      } else {
        // org.json's getInt accepts numbers and numeric strings: "7" gives 7 and 7.9 gives 7,
        // while text that is not a number throws JSONException.
        obj.setWeight(json.getInt("product_realo_status_id"));
      }
    }
    if (json.has("x1")) {
      if (json.isNull("x1")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'x1' to null.");
      } else {
        obj.setStatus(json.getInt("x1"));
      }
    }
    if (json.has("y1")) {
      if (json.isNull("y1")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'y1' to null.");
      } else {
        obj.setLength(json.getInt("y1"));
      }
    }
    if (json.has("x2")) {
      if (json.isNull("x2")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'x2' to null.");
      } else {
        obj.setMode(json.getInt("x2"));
      }
    }
    if (json.has("y2")) {
      if (json.isNull("y2")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'y2' to null.");
      } else {
        obj.setHeight(json.getInt("y2"));
      }
    }
    if (json.has("x01")) {
      if (json.isNull("x01")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'x01' to null.");
      } else {
        obj.setRevision(json.getInt("x01"));
      }
    }
    if (json.has("y01")) {
      if (json.isNull("y01")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'y01' to null.");
      } else {
        obj.setColorIndex(json.getInt("y01"));
      }
    }
    if (json.has("x02")) {
      if (json.isNull("x02")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'x02' to null.");
      } else {
        obj.setWidth(json.getInt("x02"));
      }
    }
    if (json.has("y02")) {
      if (json.isNull("y02")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'y02' to null.");
      } else {
        obj.setScoreValue(json.getInt("y02"));
      }
    }
    if (json.has("v_pos")) {
      if (json.isNull("v_pos")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'v_pos' to null.");
      } else {
        obj.setVersion(json.getInt("v_pos"));
      }
    }
    if (json.has("h_pos")) {
      if (json.isNull("h_pos")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'h_pos' to null.");
      } else {
        obj.setFlagCount(json.getInt("h_pos"));
      }
    }
    if (json.has("v_facing_no")) {
      if (json.isNull("v_facing_no")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'v_facing_no' to null.");
      } else {
        obj.setOffsetValue(json.getInt("v_facing_no"));
      }
    }
    if (json.has("planogram_shelving_id")) {
      if (json.isNull("planogram_shelving_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'planogram_shelving_id' to null.");
      } else {
        obj.setDepth(json.getInt("planogram_shelving_id"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object into a plain Book and then copies it into the realm with copyToRealm, so
   * no row exists until every key has been read. Keys may come in any order; unknown keys are
   * skipped, and when a key repeats the last value wins. copyToRealm needs an open write
   * transaction on this realm.
   */
  public static com.eldatia.lib.model2.Book createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    com.eldatia.lib.model2.Book obj = new com.eldatia.lib.model2.Book();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // peek tells a JSON null apart from a value; skipValue consumes the null token so the
        // reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setBody(null);
        } else {
          obj.setBody(reader.nextString());
        }
      } else if (name.equals("photo_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setLocale(null);
        } else {
          obj.setLocale(reader.nextString());
        }
      } else if (name.equals("visit_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setAuthor(null);
        } else {
          obj.setAuthor(reader.nextString());
        }
      } else if (name.equals("scene_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setUrl(null);
        } else {
          obj.setUrl(reader.nextString());
        }
      } else if (name.equals("product_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setPath4(null);
        } else {
          obj.setPath4(reader.nextString());
        }
      } else if (name.equals("plano_product_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setOwner(null);
        } else {
          obj.setOwner(reader.nextString());
        }
      } else if (name.equals("product_name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setSummary(null);
        } else {
          obj.setSummary(reader.nextString());
        }
      } else if (name.equals("tiny_name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setSource(null);
        } else {
          obj.setSource(reader.nextString());
        }
      } else if (name.equals("product_realo_status_id")) {
        // A null for a required integer key throws after the token has been consumed; since the
        // object is still plain at this point, nothing has been written to the realm.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'product_realo_status_id' to null.");
        } else {
          // JsonReader.nextInt also accepts a string that parses as an int, and throws
          // NumberFormatException for a value that is not a whole int, such as 7.5.
          obj.setWeight(reader.nextInt());
        }
      } else if (name.equals("x1")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'x1' to null.");
        } else {
          obj.setStatus(reader.nextInt());
        }
      } else if (name.equals("y1")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'y1' to null.");
        } else {
          obj.setLength(reader.nextInt());
        }
      } else if (name.equals("x2")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'x2' to null.");
        } else {
          obj.setMode(reader.nextInt());
        }
      } else if (name.equals("y2")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'y2' to null.");
        } else {
          obj.setHeight(reader.nextInt());
        }
      } else if (name.equals("x01")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'x01' to null.");
        } else {
          obj.setRevision(reader.nextInt());
        }
      } else if (name.equals("y01")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'y01' to null.");
        } else {
          obj.setColorIndex(reader.nextInt());
        }
      } else if (name.equals("x02")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'x02' to null.");
        } else {
          obj.setWidth(reader.nextInt());
        }
      } else if (name.equals("y02")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'y02' to null.");
        } else {
          obj.setScoreValue(reader.nextInt());
        }
      } else if (name.equals("v_pos")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'v_pos' to null.");
        } else {
          obj.setVersion(reader.nextInt());
        }
      } else if (name.equals("h_pos")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'h_pos' to null.");
        } else {
          obj.setFlagCount(reader.nextInt());
        }
      } else if (name.equals("v_facing_no")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'v_facing_no' to null.");
        } else {
          obj.setOffsetValue(reader.nextInt());
        }
      } else if (name.equals("planogram_shelving_id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'planogram_shelving_id' to null.");
        } else {
          obj.setDepth(reader.nextInt());
        }
      } else {
        // An unknown key has its whole value skipped, nested objects and arrays included, so the
        // loop stays on the next key.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The returned object is the managed copy, not the plain obj built above.
    return realm.copyToRealm(obj);
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Realogram = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getBody() != null ? getBody() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{photo_id:");
    stringBuilder.append(getLocale() != null ? getLocale() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{visit_id:");
    stringBuilder.append(getAuthor() != null ? getAuthor() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{scene_id:");
    stringBuilder.append(getUrl() != null ? getUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{product_id:");
    stringBuilder.append(getPath4() != null ? getPath4() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{plano_product_id:");
    stringBuilder.append(getOwner() != null ? getOwner() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{product_name:");
    stringBuilder.append(getSummary() != null ? getSummary() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tiny_name:");
    stringBuilder.append(getSource() != null ? getSource() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{product_realo_status_id:");
    stringBuilder.append(getWeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{x1:");
    stringBuilder.append(getStatus());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{y1:");
    stringBuilder.append(getLength());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{x2:");
    stringBuilder.append(getMode());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{y2:");
    stringBuilder.append(getHeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{x01:");
    stringBuilder.append(getRevision());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{y01:");
    stringBuilder.append(getColorIndex());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{x02:");
    stringBuilder.append(getWidth());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{y02:");
    stringBuilder.append(getScoreValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{v_pos:");
    stringBuilder.append(getVersion());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{h_pos:");
    stringBuilder.append(getFlagCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{v_facing_no:");
    stringBuilder.append(getOffsetValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{planogram_shelving_id:");
    stringBuilder.append(getDepth());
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
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || RealogramProxy.class != o.getClass()) return false;

    RealogramProxy aRealogram = (RealogramProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRealogram.proxyState.getRealm$realm().getPath();
    // Null-safe comparison: two null paths count as equal, and a null and a non-null path do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealogram.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aRealogram.proxyState.getRow$realm().getIndex())
      return false;

    return true;
  }
}
