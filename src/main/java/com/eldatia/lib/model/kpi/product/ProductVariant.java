/*
 * Realm model stored under the class name ProductCategory, with the same fields and one-letter
 * accessors as ProductItem. Gson fills id, name, sku, width and facing from their keys. Getters
 * and setters that share a letter can hit different fields: c() reads name while c(String) writes
 * id. The constructor injects the Realm context on a proxy instance, then zeroes version, and
 * getSku is the one named accessor.
 */
package com.eldatia.lib.model.kpi.product;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.d;
import io.realm.internal.RealmObjectProxy;

// Accessors implement the generated Realm proxy interface.
@RealmClass(name = "ProductCategory")
public class ProductVariant extends RealmObject implements d {

    /**
     * Primary key: Realm refuses two stored ProductVariant objects that share this value.
     */
    @PrimaryKey
    private String primaryKey;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("sku")
    private String sku;

    @SerializedName("width")
    private String width;

    @SerializedName("facing")
    private String facing;

    /**
     * Stored in the Realm column named storeId although the Java field is version. Schema lookups
     * by column name must use storeId.
     */
    @RealmField("storeId")
    private long version;

    public ProductVariant() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Uses a instead of assigning the field, so a proxy that overrides a records the 0.
        a(0L);
    }

    /**
     * Reads sku through i() rather than the field, so on a Realm proxy that overrides i the value
     * comes from the stored object.
     */
    public String getSku() {
        return i();
    }

    @Override
    public void a(long version) {
        this.version = version;
    }

    @Override
    public String b() {
        return id;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public void c(String id) {
        this.id = id;
    }

    @Override
    public void d(String facing) {
        this.facing = facing;
    }

    @Override
    public String e() {
        return facing;
    }

    @Override
    public long f() {
        return version;
    }

    @Override
    public void f(String width) {
        this.width = width;
    }

    @Override
    public void g(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public String h() {
        return width;
    }

    @Override
    public void h(String sku) {
        this.sku = sku;
    }

    @Override
    public String i() {
        return sku;
    }

    @Override
    public String j() {
        return primaryKey;
    }
}
