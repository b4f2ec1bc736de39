/*
 * Realm model persisted as the "RealogramAssortment" table, one row per recognized box with its
 * product columns, where @RealmField column names differ from the Java field names. All reads and
 * writes go through single-letter accessors, and the assignX/readX wrappers and box getters only
 * forward to them. The int getters read four raw edges, four corrected edges, the status column
 * and the is_other column. Both g(String) and i(String) write key.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p2;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "RealogramAssortment")
public class CatalogItem2 extends RealmObject implements p2 {

    /**
     * Column "photo_id". It is written by c(String) through assignTitle and read by b().
     */
    @RealmField("photo_id")
    private String title;
    /**
     * Column "product_id". It is written by e(String) through assignLabel and read by g().
     */
    @RealmField("product_id")
    private String label;
    /**
     * Column "product_name". getName() returns it through a().
     */
    @RealmField("product_name")
    private String note;
    @RealmField("tiny_name")
    private String category;
    private String color;
    /**
     * Column "id". It is written by g(String), which assignKey uses, and by i(String), and read by
     * i().
     */
    @RealmField("id")
    private String key;
    @RealmField("visit_id")
    private String subtitle;

    /**
     * Column "x01". It is read by getCorrectedLeft and readVersion through e(), and written by
     * both assignVersion and assignMaxQtyAgain through b(int).
     */
    @RealmField("x01")
    private int version;
    /**
     * Column "product_realo_status_id". getStatus() and readAmount() both return it through k().
     */
    @RealmField("product_realo_status_id")
    private int amount;
    @RealmField("y1")
    private int quantity;
    /**
     * Column "x1", which getLeft() returns.
     */
    @RealmField("x1")
    private int discount;
    @RealmField("x2")
    private int stock;
    @RealmField("x02")
    private int sortOrder;
    @RealmField("y01")
    private int reorderLevel;
    @RealmField("y2")
    private int minQty;

    /**
     * Column "scene_id". It is written by h(String) and read by u(). No wrapper reads it.
     */
    @RealmField("scene_id")
    private String description;
    /**
     * Column "is_other". It is read by getDisabled() and readMaxQty() through t(), and written by
     * assignMaxQty through g(int).
     */
    @RealmField("is_other")
    private int maxQty;
    @RealmField("y02")
    private int weight;

    public CatalogItem2() {
        // Only a Realm proxy subclass passes this check; it takes in its object context here,
        // while a plain new instance keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The readX methods call the lettered getter, not the field, so a proxy subclass that
     * overrides the getter supplies the value.
     */
    public int readMinQty() {
        return s();
    }

    public int readAmount() {
        return k();
    }

    public int readDiscount() {
        return h();
    }

    @Override
    public String a() {
        return note;
    }

    /**
     * This writes weight, column "y02", which getCorrectedBottom() and readWeight() read through
     * v().
     */
    public void assignWeight(int weight) {
        m(weight);
    }

    @Override
    public void a(String note) {
        this.note = note;
    }

    @Override
    public String b() {
        return title;
    }

    @Override
    public void b(int version) {
        this.version = version;
    }

    @Override
    public void b(String category) {
        this.category = category;
    }

    @Override
    public String c() {
        return category;
    }

    @Override
    public void c(int discount) {
        this.discount = discount;
    }

    @Override
    public void c(String title) {
        this.title = title;
    }

    @Override
    public String d() {
        return subtitle;
    }

    @Override
    public void d(int amount) {
        this.amount = amount;
    }

    @Override
    public void d(String color) {
        this.color = color;
    }

    @Override
    public int e() {
        return version;
    }

    @Override
    public void e(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void e(String label) {
        this.label = label;
    }

    @Override
    public String f() {
        return color;
    }

    public void assignMaxQty(int maxQty) {
        g(maxQty);
    }

    @Override
    public void f(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String g() {
        return label;
    }

    /**
     * Overloads are chosen by argument type. For example, g(5) sets maxQty, while g("k") sets key.
     */
    @Override
    public void g(int maxQty) {
        this.maxQty = maxQty;
    }

    @Override
    public void g(String key) {
        this.key = key;
    }

    @Override
    public int h() {
        return discount;
    }

    public void assignStock(int stock) {
        k(stock);
    }

    @Override
    public void h(String description) {
        this.description = description;
    }

    @Override
    public String i() {
        return key;
    }

    /**
     * i(String) writes key, which i() reads (as g(String) also does).
     */
    @Override
    public void i(String key) {
        this.key = key;
    }

    @Override
    public void i(int reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    public void assignTitle(String title) {
        c(title);
    }

    public int readWeight() {
        return v();
    }

    @Override
    public void j(int minQty) {
        this.minQty = minQty;
    }

    public void assignLabel(String label) {
        e(label);
    }

    @Override
    public int k() {
        return amount;
    }

    @Override
    public void k(int stock) {
        this.stock = stock;
    }

    public void assignColor(String color) {
        d(color);
    }

    @Override
    public int l() {
        return quantity;
    }

    @Override
    public void l(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void assignKey(String key) {
        g(key);
    }

    @Override
    public int m() {
        return sortOrder;
    }

    @Override
    public void m(int weight) {
        this.weight = weight;
    }

    public void assignCategory(String category) {
        b(category);
    }

    public int readMaxQty() {
        return t();
    }

    public void assignReorderLevel(int reorderLevel) {
        i(reorderLevel);
    }

    public void assignSubtitle(String subtitle) {
        f(subtitle);
    }

    public String readSubtitle() {
        return d();
    }

    public void assignVersion(int version) {
        b(version);
    }

    public void assignNote(String note) {
        a(note);
    }

    @Override
    public int p() {
        return stock;
    }

    public void assignQuantity(int quantity) {
        e(quantity);
    }

    @Override
    public int q() {
        return reorderLevel;
    }

    public void assignSortOrder(int sortOrder) {
        l(sortOrder);
    }

    public int readStock() {
        return p();
    }

    public void assignMinQty(int minQty) {
        j(minQty);
    }

    @Override
    public int s() {
        return minQty;
    }

    public void assignAmount(int amount) {
        d(amount);
    }

    @Override
    public int t() {
        return maxQty;
    }

    public void assignDiscount(int discount) {
        c(discount);
    }

    @Override
    public String u() {
        return description;
    }

    @Override
    public int v() {
        return weight;
    }

    public int readReorderLevel() {
        return q();
    }

    public int readVersion() {
        return e();
    }

    public int readQuantity() {
        return l();
    }

    public int readSortOrder() {
        return m();
    }

    public void assignDescription(String description) {
        this.h(description);
    }

    /**
     * This writes version through b(int). For example, after assignMaxQtyAgain(3), readVersion()
     * and getCorrectedLeft() return 3, while readMaxQty() is unchanged.
     */
    public void assignMaxQtyAgain(int version) {
        this.b(version);
    }

    // A realogram box as savePanoramaResponse saves it (saveCatalogItem): x1..y2, x01..y02, product name, status, is_other.

    public int getLeft() {
        // discount is column "x1". For example, after assignDiscount(12), getLeft() returns 12.
        return this.h();
    }

    public int getTop() {
        return this.l();
    }

    public int getRight() {
        return this.p();
    }

    public int getBottom() {
        return this.s();
    }

    /**
     * This returns version, column "x01".
     */
    public int getCorrectedLeft() {
        return this.e();
    }

    public int getCorrectedTop() {
        return this.q();
    }

    public int getCorrectedRight() {
        return this.m();
    }

    public int getCorrectedBottom() {
        return this.v();
    }

    /**
     * This returns note, column "product_name", which assignNote writes.
     */
    public String getName() {
        return this.a();
    }

    public int getStatus() {
        return this.k();
    }

    /**
     * This returns maxQty, column "is_other", the same value as readMaxQty().
     */
    public int getDisabled() {
        return this.t();
    }
}
