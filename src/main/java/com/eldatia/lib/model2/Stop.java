/*
 * Realm model stored under the class name PlacementDeviation. Only sortOrder and name carry
 * @RealmField, saved as planogram_shelving_id and visit_id; the other fields use their Java names
 * as column names. Single-letter methods implementing n1 are the only field accessors, and every
 * named setter hands off to them. A letter does not pair a getter with its setter: c() reads
 * address while c(String) writes city, and j() returns type while j(String) writes phone.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "PlacementDeviation")
public class Stop extends RealmObject implements io.realm.n1 {
    /**
     * No primary key is declared here, so Realm does not enforce that id values are unique.
     */
    private long id;
    @RealmField("planogram_shelving_id")
    private int sortOrder;
    private int type;
    private int rank;
    @RealmField("visit_id")
    private String name;
    private String address;
    private String city;
    private String region;
    private String zone;
    private String code;
    private String phone;
    private String website;
    private int status;

    public Stop() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return name;
    }

    /**
     * The three a overloads write different fields by argument type: an int goes to type, a long
     * to id, and a String to name.
     */
    @Override
    public void a(int type) {
        this.type = type;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public void b(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void b(String address) {
        this.address = address;
    }

    @Override
    public String c() {
        return address;
    }

    @Override
    public void c(int status) {
        this.status = status;
    }

    @Override
    public void c(String city) {
        this.city = city;
    }

    public void setStatus(int status) {
        c(status);
    }

    public void setPhone(String phone) {
        j(phone);
    }

    @Override
    public int e() {
        return sortOrder;
    }

    @Override
    public void e(int rank) {
        this.rank = rank;
    }

    public void setWebsite(String website) {
        i(website);
    }

    public void setSortOrder(int sortOrder) {
        b(sortOrder);
    }

    public void setCode(String code) {
        l(code);
    }

    public void setType(int type) {
        a(type);
    }

    public void setRegion(String region) {
        h(region);
    }

    public void setRank(int rank) {
        e(rank);
    }

    @Override
    public void h(String region) {
        this.region = region;
    }

    @Override
    public int i() {
        return rank;
    }

    @Override
    public void i(String website) {
        this.website = website;
    }

    @Override
    public int j() {
        return type;
    }

    @Override
    public void j(String phone) {
        this.phone = phone;
    }

    @Override
    public String k() {
        return city;
    }

    @Override
    public void k(String zone) {
        this.zone = zone;
    }

    @Override
    public void l(String code) {
        this.code = code;
    }

    public void setZone(String zone) {
        k(zone);
    }

    @Override
    public String n() {
        return region;
    }

    public void setCity(String city) {
        c(city);
    }

    @Override
    public String o() {
        return zone;
    }

    public void setName(String name) {
        a(name);
    }

    @Override
    public String p() {
        return website;
    }

    @Override
    public String q() {
        return code;
    }

    @Override
    public int r() {
        return status;
    }

    @Override
    public String s() {
        return phone;
    }

    /**
     * A String argument resolves to a(String), so this writes name (visit_id) and leaves the long
     * id unchanged; only a(long) writes id.
     */
    public void setId(String id) {
        this.a(id);
    }

    /**
     * b(int) writes sortOrder, stored as planogram_shelving_id and read back through e().
     */
    public void setSize(int size) {
        this.b(size);
    }

    public void setProductGroupId(String productGroupId) {
        this.b(productGroupId);
    }

    /**
     * a(int) writes type, read back through j().
     */
    public void setUploadInterval(int uploadInterval) {
        this.a(uploadInterval);
    }

    /**
     * e(int) writes rank, read back through i().
     */
    public void setMinPhotoCount(int minPhotoCount) {
        this.e(minPhotoCount);
    }

    /**
     * c(String) writes city, read back through k(), not c().
     */
    public void setTitle(String title) {
        this.c(title);
    }

    public void setCategoryTitle(String categoryTitle) {
        this.h(categoryTitle);
    }

    public void setShelfTitle(String shelfTitle) {
        this.k(shelfTitle);
    }

    public void setBlockImagePath(String blockImagePath) {
        this.l(blockImagePath);
    }

    /**
     * j(String) writes phone, read back through s().
     */
    public void setSceneTitle(String sceneTitle) {
        this.j(sceneTitle);
    }

    /**
     * c(int) writes status, read back through r().
     */
    public void setRadiusReport(int radiusReport) {
        this.c(radiusReport);
    }
}
