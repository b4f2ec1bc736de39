/*
 * Realm model persisted as the "FixScenes" table. Its rows carry a long id_, visit_id, scene_id
 * and scene_no, received flags, error flags and texts, and sent, closed and deleted columns.
 * @RealmField column names differ from the Java field names. Many wrappers share one lettered
 * setter and so one column. g(int), behind assignWidth, assignClosed, setUploadState and setSync,
 * writes "is_closed". m(int), behind assignSortOrder, assignSended and setStatus, writes
 * "is_sended". f(int), behind assignCount, setState and assignMinQty, writes "is_error".
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "FixScenes")
public class Product2 extends RealmObject implements io.realm.t0 {

    /**
     * This is the only long column. a(long) writes it and b() reads it, with no wrapper.
     */
    @RealmField("id_")
    private long serial;
    /**
     * Column "visit_id". It is written by assignCode and setProductGroupId through a(String), and
     * read by readCode through a().
     */
    @RealmField("visit_id")
    private String code;
    /**
     * Column "scene_id". It is written by assignBarcode and setSceneId through b(String), and read
     * by readBarcode and readSceneId through c().
     */
    @RealmField("scene_id")
    private String barcode;
    /**
     * Column "scene_no". It is read by readLimit and readSceneNo through g(), and written by
     * assignLimit through a(int).
     */
    @RealmField("scene_no")
    private int limit;
    @RealmField("photo_number")
    private int quantity;
    @RealmField("is_recived_plano")
    private int weight;
    @RealmField("is_recived_assortment")
    private int amount;
    @RealmField("is_recived_shareshelf")
    private int tax;
    @RealmField("is_recived_shareshelf_custom")
    private int discount;
    @RealmField("is_plano_error")
    private int height;
    @RealmField("is_assortment_error")
    private int position;
    @RealmField("plano_error_text")
    private String brand;
    @RealmField("is_error")
    private int count;
    @RealmField("error_text")
    private String displayName;
    @RealmField("assortment_error_text")
    private String unit;
    @RealmField("is_sended")
    private int sortOrder;
    /**
     * Column "is_closed". Four wrappers write it through g(int), and f() reads it.
     */
    @RealmField("is_closed")
    private int width;
    /**
     * Column "scene_type". It is written by setSceneType and assignReorderLevel through n(int),
     * and read by readSceneType through C().
     */
    @RealmField("scene_type")
    private int reorderLevel;
    /**
     * Column "is_deleted". It is written by assignCost through c(int) and read by h().
     */
    @RealmField("is_deleted")
    private int cost;

    public Product2() {
        // Only a Realm proxy subclass passes this check; it takes in its object context here,
        // while a plain new instance keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String A() {
        return unit;
    }

    @Override
    public int B() {
        return sortOrder;
    }

    @Override
    public int C() {
        return reorderLevel;
    }

    @Override
    public String a() {
        return code;
    }

    /**
     * Overloads are chosen by argument type. For example, a(5) sets limit, a(5L) sets serial, and
     * a("v") sets code.
     */
    @Override
    public void a(int limit) {
        this.limit = limit;
    }

    @Override
    public void a(long serial) {
        this.serial = serial;
    }

    @Override
    public void a(String code) {
        this.code = code;
    }

    @Override
    public long b() {
        return serial;
    }

    @Override
    public void b(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void b(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public String c() {
        return barcode;
    }

    @Override
    public void c(int cost) {
        this.cost = cost;
    }

    @Override
    public void c(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public int d() {
        return quantity;
    }

    @Override
    public void d(int discount) {
        this.discount = discount;
    }

    public void assignDisplayName(String displayName) {
        c(displayName);
    }

    public int readQuantity() {
        return d();
    }

    @Override
    public void e(int tax) {
        this.tax = tax;
    }

    public void assignBarcode(String barcode) {
        b(barcode);
    }

    @Override
    public int f() {
        return width;
    }

    @Override
    public void f(int count) {
        this.count = count;
    }

    public void assignCode(String code) {
        a(code);
    }

    @Override
    public int g() {
        return limit;
    }

    @Override
    public void g(int width) {
        this.width = width;
    }

    @Override
    public void g(String brand) {
        this.brand = brand;
    }

    @Override
    public int h() {
        return cost;
    }

    @Override
    public void h(int amount) {
        this.amount = amount;
    }

    @Override
    public void h(String unit) {
        this.unit = unit;
    }

    @Override
    public int i() {
        return discount;
    }

    @Override
    public void i(int position) {
        this.position = position;
    }

    public String readBarcode() {
        return c();
    }

    @Override
    public void j(int weight) {
        this.weight = weight;
    }

    @Override
    public int k() {
        return tax;
    }

    public void assignSortOrder(int sortOrder) {
        m(sortOrder);
    }

    @Override
    public int l() {
        return count;
    }

    @Override
    public void l(int height) {
        this.height = height;
    }

    @Override
    public String m() {
        return displayName;
    }

    @Override
    public void m(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String n() {
        return brand;
    }

    @Override
    public void n(int reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    @Override
    public int o() {
        return position;
    }

    public void assignCost(int cost) {
        c(cost);
    }

    @Override
    public int p() {
        return weight;
    }

    public void assignCount(int count) {
        f(count);
    }

    @Override
    public int q() {
        return amount;
    }

    public void assignWeight(int weight) {
        j(weight);
    }

    public int readLimit() {
        return g();
    }

    public void assignWidth(int width) {
        g(width);
    }

    public int readSceneType() {
        return C();
    }

    public void assignQuantity(int quantity) {
        b(quantity);
    }

    public String readCode() {
        return a();
    }

    public void assignLimit(int limit) {
        a(limit);
    }

    public void assignReorderLevel(int reorderLevel) {
        n(reorderLevel);
    }

    @Override
    public int x() {
        return height;
    }

    public void setSceneId(String sceneId) {
        this.b(sceneId);
    }

    public void setSceneType(int sceneType) {
        this.n(sceneType);
    }

    public void assignClosed(int closed) {
        this.g(closed);
    }

    public void assignSended(int sended) {
        this.m(sended);
    }

    public int readSceneNo() {
        return this.g();
    }

    public String readSceneId() {
        return this.c();
    }

    public void assignHeight(int height) {
        this.l(height);
    }

    public void assignPosition(int position) {
        this.i(position);
    }

    /**
     * This writes count, column "is_error". For example, after setState(1), l() returns 1, the
     * same column that assignCount writes.
     */
    public void setState(int state) {
        this.f(state);
    }

    /**
     * This writes amount, column "is_recived_assortment", which q() reads back. The h() getter
     * returns cost instead.
     */
    public void setRecognitionState(int recognitionState) {
        this.h(recognitionState);
    }

    public void setUploadState(int uploadState) {
        this.g(uploadState);
    }

    public void setProductGroupId(String productGroupId) {
        this.a(productGroupId);
    }

    public void setStatus(int status) {
        this.m(status);
    }

    public void setSync(int sync) {
        this.g(sync);
    }

    /**
     * This writes count, column "is_error", through f(int), the same write as setState and
     * assignCount.
     */
    public void assignMinQty(int error) {
        this.f(error);
    }
}
