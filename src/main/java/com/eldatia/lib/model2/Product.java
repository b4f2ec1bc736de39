/*
 * Maps the AssortmentAchievementTmp table: one row per visit and product, with category and
 * macro-category ids and names and facing figures for plan, fact, stock, price and real. It also
 * holds a price type, change and visibility flags, and lists of Tag and Payment rows. Field names
 * do not match the stored columns, so the RealmField names are the guide; for example price holds
 * facing_plan and weight holds facing_real. Many public methods read or write one column under
 * several names, all routed through the b0 accessors.
 */
package com.eldatia.lib.model2;

import io.realm.RealmList;
import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "AssortmentAchievementTmp")
public class Product extends RealmObject implements io.realm.b0 {

    @RealmField("id_")
    private long timestamp;
    @RealmField("visit_id")
    private String name;
    @RealmField("is_own")
    private int sortOrder;
    @RealmField("prod_cat_name")
    private String color;
    @RealmField("product_category_id")
    private String brand;
    @RealmField("product_name")
    private String category;
    @RealmField("product_id")
    private String description;
    @RealmField("external_id")
    private String imageUrl;
    @RealmField("product_macrocat_id")
    private String thumbnail;
    @RealmField("product_macrocat_name")
    private String code;
    /**
     * tags and variants have no RealmField name and are stored under their own names; variants
     * holds Payment rows, each a scene group id with its facing fact.
     */
    private RealmList<Tag> tags;
    private RealmList<Payment> variants;
    @RealmField("facing_plan")
    private int price;
    @RealmField("facing_fact")
    private int stock;
    @RealmField("facing_stock")
    private int discount;
    @RealmField("facing_price")
    private int rating;
    @RealmField("facing_real")
    private int weight;
    @RealmField("price_type")
    private String notes;
    @RealmField("changed")
    private int reorderLevel;
    @RealmField("visible")
    private boolean featured;
    /**
     * available has no RealmField name and no public accessor, and the full constructor leaves it
     * unset, so a new instance stays false until a(boolean) is called.
     */
    private boolean available;

    public Product() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets every column except available, in parameter order, through the accessors as the public
     * setters do. Parameters follow the field names, so sortOrder is is_own, color is
     * prod_cat_name, brand is product_category_id and category is product_name.
     */
    public Product(long timestamp, String name, int sortOrder, String color, String brand, String category, String description, String imageUrl, String thumbnail, String code, RealmList<Tag> tags, RealmList<Payment> variants, int price, int stock, int discount, int rating, int weight, String notes, int reorderLevel, boolean featured) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(timestamp);
        a(name);
        c(sortOrder);
        j(color);
        e(brand);
        g(category);
        d(description);
        h(imageUrl);
        f(thumbnail);
        i(code);
        b(tags);
        a(variants);
        e(price);
        d(stock);
        h(discount);
        f(rating);
        i(weight);
        k(notes);
        g(reorderLevel);
        b(featured);
    }

    @Override
    public long b() {
        return timestamp;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public int k() {
        return sortOrder;
    }

    @Override
    public void c(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String p() {
        return color;
    }

    @Override
    public void j(String color) {
        this.color = color;
    }

    @Override
    public String g() {
        return brand;
    }

    @Override
    public void e(String brand) {
        this.brand = brand;
    }

    @Override
    public String i() {
        return category;
    }

    @Override
    public void g(String category) {
        this.category = category;
    }

    @Override
    public String f() {
        return description;
    }

    @Override
    public void d(String description) {
        this.description = description;
    }

    @Override
    public String j() {
        return imageUrl;
    }

    @Override
    public void h(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String h() {
        return thumbnail;
    }

    @Override
    public void f(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String l() {
        return code;
    }

    @Override
    public void i(String code) {
        this.code = code;
    }

    /**
     * t() returns the tags list and s() the variants list as raw RealmList, so callers cast
     * elements to Tag or Payment.
     */
    @Override
    public RealmList t() {
        return tags;
    }

    @Override
    public void b(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public RealmList s() {
        return variants;
    }

    @Override
    public void a(RealmList variants) {
        this.variants = variants;
    }

    @Override
    public int n() {
        return price;
    }

    @Override
    public void e(int price) {
        this.price = price;
    }

    @Override
    public int m() {
        return stock;
    }

    @Override
    public void d(int stock) {
        this.stock = stock;
    }

    @Override
    public int u() {
        return discount;
    }

    @Override
    public void h(int discount) {
        this.discount = discount;
    }

    @Override
    public int v() {
        return rating;
    }

    @Override
    public void f(int rating) {
        this.rating = rating;
    }

    @Override
    public int q() {
        return weight;
    }

    @Override
    public void i(int weight) {
        this.weight = weight;
    }

    @Override
    public String o() {
        return notes;
    }

    @Override
    public void k(String notes) {
        this.notes = notes;
    }

    @Override
    public int r() {
        return reorderLevel;
    }

    @Override
    public void g(int reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    /**
     * d() reads featured, the visible column, whereas d(String) writes product_id and d(int)
     * writes facing_fact.
     */
    @Override
    public boolean d() {
        return featured;
    }

    @Override
    public void b(boolean featured) {
        this.featured = featured;
    }

    @Override
    public boolean c() {
        return available;
    }

    @Override
    public void a(boolean available) {
        this.available = available;
    }

    public void setReorderLevel(int reorderLevel) {
        g(reorderLevel);
    }

    public void setStock(int stock) {
        d(stock);
    }

    public void setRating(int rating) {
        f(rating);
    }

    public boolean isFeatured() {
        return d();
    }

    public String getName() {
        return a();
    }

    public String getColor() {
        return p();
    }

    public String getBrand() {
        return g();
    }

    public String getDescription() {
        return f();
    }

    public String getCategory() {
        return i();
    }

    public String getImageUrl() {
        return j();
    }

    public String getThumbnail() {
        return h();
    }

    public String getCode() {
        return l();
    }

    public int getPrice() {
        return n();
    }

    public int getStock() {
        return m();
    }

    public int getRating() {
        return v();
    }

    public int getWeight() {
        return q();
    }

    /**
     * getFacing_plan and getPrice both read price, the facing_plan column, through n().
     */
    public int getFacing_plan() {
        return this.n();
    }

    /**
     * getFacing_real and getWeight read the same facing_real column through q().
     */
    public int getFacing_real() {
        return this.q();
    }

    public String getVisit_id() {
        return this.a();
    }

    public void setFacing_real(int facingReal) {
        this.i(facingReal);
    }

    public void setVisitId(String visitId) {
        this.a(visitId);
    }

    public String getVisitId() {
        return this.a();
    }

    /**
     * getProductId, getEan and getDescription all return description, the product_id column, so
     * they always agree.
     */
    public String getProductId() {
        return this.f();
    }

    /**
     * getFacingPrice, getRating and getStore_planogram_align all read rating, the facing_price
     * column, and both setRating and setStore_planogram_align write it.
     */
    public int getFacingPrice() {
        return this.v();
    }

    public String getCat_name() {
        return this.p();
    }

    public String getEan() {
        return this.f();
    }

    public int getStore_planogram_align() {
        return this.v();
    }

    public void setStore_planogram_align(int storePlanogramAlign) {
        this.f(storePlanogramAlign);
    }

    /**
     * setTotal_stock writes discount, the facing_stock column, through h(int); no other public
     * setter reaches that column.
     */
    public void setTotal_stock(int totalStock) {
        this.h(totalStock);
    }

    /**
     * getImage and getImageUrl both return imageUrl, stored as external_id.
     */
    public String getImage() {
        return this.j();
    }

    /**
     * Returns sortOrder, the int is_own column, under another name; it is the only public getter
     * for that column.
     */
    public int getBeverage_product_type() {
        return this.k();
    }
}
