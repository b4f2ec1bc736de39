/*
 * Realm model stored under the class name ShareshelfByBrands, with each Java field saved to the
 * column named by its @RealmField annotation. Only the single-letter methods, which implement n3,
 * read or write the fields. Every named getter and setter hands off to one of them, so a subclass
 * that overrides those accessors sees all access. Several setters store into columns whose names
 * differ from the setter's own name, so follow the chain down to the field before relying on a
 * setter.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n3;

@RealmClass(name = "ShareshelfByBrands")
public class Contact extends RealmObject implements n3 {
    /**
     * Java field names are not the stored names: label is the visit_id column, note is facing,
     * address is brand_name, and so on for every field below.
     */
    @RealmField("visit_id")
    private String label;
    @RealmField("facing")
    private String note;
    @RealmField("brand_name")
    private String address;
    @RealmField("product_category_id")
    private String email;
    @RealmField("brand_owner_id")
    private String website;
    @RealmField("value_previous")
    private int level;
    @RealmField("is_own")
    private int rank;
    @RealmField("value")
    private int count;
    @RealmField("brand_id")
    private String code;
    @RealmField("product_macrocat_id")
    private String region;

    public Contact() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return label;
    }

    /**
     * Overloads share a letter but not a field: a(int) writes level and a(String) writes label,
     * and Java picks one by argument type.
     */
    @Override
    public void a(int level) {
        this.level = level;
    }

    @Override
    public void a(String label) {
        this.label = label;
    }

    @Override
    public String b() {
        return address;
    }

    @Override
    public void b(int rank) {
        this.rank = rank;
    }

    @Override
    public void b(String address) {
        this.address = address;
    }

    public String getNote() {
        return j();
    }

    @Override
    public void c(int count) {
        this.count = count;
    }

    public void setNote(String note) {
        h(note);
    }

    @Override
    public int d() {
        return level;
    }

    public void setCount(int count) {
        c(count);
    }

    @Override
    public void d(String region) {
        this.region = region;
    }

    @Override
    public String e() {
        return region;
    }

    public void setLevel(int level) {
        a(level);
    }

    @Override
    public void e(String website) {
        this.website = website;
    }

    @Override
    public int f() {
        return rank;
    }

    public void setRank(int rank) {
        b(rank);
    }

    @Override
    public void f(String code) {
        this.code = code;
    }

    @Override
    public String g() {
        return website;
    }

    @Override
    public void g(String email) {
        this.email = email;
    }

    @Override
    public String h() {
        return code;
    }

    @Override
    public void h(String note) {
        this.note = note;
    }

    @Override
    public String i() {
        return email;
    }

    public void setAddress(String address) {
        b(address);
    }

    @Override
    public String j() {
        return note;
    }

    public void setEmail(String email) {
        g(email);
    }

    @Override
    public int k() {
        return count;
    }

    public void setRegion(String region) {
        d(region);
    }

    public String getAddress() {
        return b();
    }

    public void setWebsite(String website) {
        e(website);
    }

    public String getEmail() {
        return i();
    }

    public void setCode(String code) {
        f(code);
    }

    public String getRegion() {
        return e();
    }

    public void setLabel(String label) {
        a(label);
    }

    public int getCount() {
        return k();
    }

    public String getWebsite() {
        return g();
    }

    public int getLevel() {
        return d();
    }

    public int getRank() {
        return f();
    }

    /**
     * Reads code through h(), which is the brand_id column.
     */
    public String getBrandId() {
        return this.h();
    }

    /**
     * Reads note through j(), the same value getNote returns, stored in the facing column.
     */
    public String getFacing() {
        return this.j();
    }

    /**
     * Goes through a(String) into label, so the id lands in the visit_id column.
     */
    public void setId(String id) {
        this.a(id);
    }

    /**
     * b(int) writes rank, the is_own column; for example setPlanogramId(7) makes getRank() return
     * 7.
     */
    public void setPlanogramId(int planogramId) {
        this.b(planogramId);
    }

    public void setPlanogramTitle(String planogramTitle) {
        this.f(planogramTitle);
    }

    /**
     * b(String) writes address, so getAddress() then returns this value from the brand_name
     * column.
     */
    public void setVisitStartDate(String visitStartDate) {
        this.b(visitStartDate);
    }

    public void setVisitEndDate(String visitEndDate) {
        this.e(visitEndDate);
    }

    public void setVisitRank(String visitRank) {
        this.g(visitRank);
    }

    /**
     * c(int) writes count, the value column, read back by getCount().
     */
    public void setRetailerId(int retailerId) {
        this.c(retailerId);
    }

    /**
     * a(int) writes level, the value_previous column.
     */
    public void setCategoryId(int categoryId) {
        this.a(categoryId);
    }

    /**
     * h(String) writes note, the facing column, so getFacing() then returns the time slots string.
     */
    public void setTimeSlots(String timeSlots) {
        this.h(timeSlots);
    }

    /**
     * d(String) writes region, the product_macrocat_id column.
     */
    public void setVisitScore(String visitScore) {
        this.d(visitScore);
    }
}
