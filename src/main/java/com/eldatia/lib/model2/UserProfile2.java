/*
 * Maps a ProductInfo row of string, int and boolean fields, several renamed onto columns such as
 * id, reason, visit_id, isSent and isFilled. Two sets of named setters reach the same fields:
 * profile-style ones such as setAddress and setScore, and plan/fact ones such as setProductName
 * and setPlanCount, all routed through the one-letter methods. The constructor starts each object
 * with isSent and isFilled set to false.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.f2;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ProductInfo")
public class UserProfile2 extends RealmObject implements f2 {
    /**
     * Not renamed; setPriority2 writes it through c(int) and k() reads it.
     */
    private int priority;
    // The product's id: the lack-of-assortment list keys its thumbnails and reasons by getItemId();
    // address holds the name it shows (ProductInfo's id and name, in its migration's order).
    @RealmField("id")
    private String name;
    /**
     * The reason column: setEmail writes it through g(String) and getEmail reads it through n().
     */
    @RealmField("reason")
    private String email;
    /**
     * Not renamed; setPhone writes it through f(String) and getPhone reads it through l().
     */
    private String phone;
    /**
     * isSent is written by setActive and setPhotoDownloaded through c(boolean) and read by d().
     */
    @RealmField("isSent")
    private boolean active;
    /**
     * isFilled is written by setVerified and setHasPhoto through b(boolean) and read by isVerified
     * through j().
     */
    @RealmField("isFilled")
    private boolean verified;
    /**
     * visit_id is written by setAvatar and setVisitId through a(String) and read by getAvatar and
     * readVisitId through a().
     */
    @RealmField("visit_id")
    private String avatar;
    /**
     * The name column is written by setAddress and setProductName through b(String) and read by
     * getAddress through c(); c() returns this field while c(String) writes the id field, and b()
     * returns the id.
     */
    @RealmField("name")
    private String address;
    /**
     * setPhotoUrl writes here through d(String), and h() reads it.
     */
    private String city;
    /**
     * setSceneId writes here through e(String), and i() reads it.
     */
    private String country;
    /**
     * setScore and setPlanCount write here through a(int), and getScore reads it through g().
     */
    private int score;
    /**
     * setRank and setFactCount write here through b(int), and m() reads it.
     */
    private int rank;
    /**
     * setNotes and setThumbUrl write here through h(String), and e() reads it.
     */
    private String notes;
    /**
     * setCount and setStatus write here through d(int), and o() reads it.
     */
    private int count;
    /**
     * isSends is written by setEnabled2 and setShowPhoto through a(boolean) and read by f().
     */
    @RealmField("isSends")
    private boolean enabled;

    public UserProfile2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Injection runs first, so these writes go to an object whose context is set. Writing
        // through c(boolean) and b(boolean), rather than relying on the fields' default of false,
        // lets an overriding subclass see both writes.
        this.c(false);
        this.b(false);
    }

    @Override
    public String a() {
        return this.avatar;
    }

    @Override
    public void a(int score) {
        this.score = score;
    }

    @Override
    public void a(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String b() {
        return this.name;
    }

    @Override
    public void b(int rank) {
        this.rank = rank;
    }

    @Override
    public void b(String address) {
        this.address = address;
    }

    @Override
    public void b(boolean verified) {
        this.verified = verified;
    }

    @Override
    public String c() {
        return this.address;
    }

    @Override
    public void c(int priority) {
        this.priority = priority;
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    @Override
    public void c(boolean active) {
        this.active = active;
    }

    @Override
    public void d(int count) {
        this.count = count;
    }


    @Override
    public void d(String city) {
        this.city = city;
    }

    public void setVerified(boolean verified) {
        this.b(verified);
    }

    @Override
    public boolean d() {
        return this.active;
    }

    @Override
    public String e() {
        return this.notes;
    }

    public void setRank(int rank) {
        this.b(rank);
    }

    @Override
    public void e(String country) {
        this.country = country;
    }

    public void setEnabled2(boolean enabled) {
        this.a(enabled);
    }

    public void setCount(int count) {
        this.d(count);
    }

    @Override
    public void f(String phone) {
        this.phone = phone;
    }

    public void setActive(boolean active) {
        this.c(active);
    }

    @Override
    public boolean f() {
        return this.enabled;
    }

    @Override
    public int g() {
        return this.score;
    }

    public void setPriority2(int priority) {
        this.c(priority);
    }

    @Override
    public void g(String email) {
        this.email = email;
    }

    @Override
    public String h() {
        return this.city;
    }

    public void setScore(int score) {
        this.a(score);
    }

    @Override
    public void h(String notes) {
        this.notes = notes;
    }

    @Override
    public String i() {
        return this.country;
    }

    public void setPhone(String phone) {
        this.f(phone);
    }

    /**
     * setName3 and getItemId both reach the name field, through c(String) and b().
     */
    public void setName3(String name3) {
        this.c(name3);
    }

    @Override
    public boolean j() {
        return this.verified;
    }

    @Override
    public int k() {
        return this.priority;
    }

    public void setAddress(String address) {
        this.b(address);
    }

    @Override
    public String l() {
        return this.phone;
    }

    public void setNotes(String notes) {
        this.h(notes);
    }

    @Override
    public int m() {
        return this.rank;
    }

    public void setEmail(String email) {
        this.g(email);
    }

    @Override
    public String n() {
        return this.email;
    }

    public void setAvatar(String avatar) {
        this.a(avatar);
    }

    @Override
    public int o() {
        return this.count;
    }

    public String getPhone() {
        return this.l();
    }

    public String getItemId() {
        return this.b();
    }

    public String getAddress() {
        return this.c();
    }

    public int getScore() {
        return this.g();
    }

    public String getEmail() {
        return this.n();
    }

    public String getAvatar() {
        return this.a();
    }

    public boolean isVerified() {
        return this.j();
    }

    public void setVisitId(String visitId) {
        this.a(visitId);
    }

    // A plan/fact row: the product id in the id column (getItemId, the thumbnail's key), its name in
    // the name column (getAddress, the row's text).
    public void setItemId(String itemId) {
        this.c(itemId);
    }

    public void setProductName(String productName) {
        this.b(productName);
    }

    public void setPlanCount(int planCount) {
        this.a(planCount);
    }

    public void setFactCount(int factCount) {
        this.b(factCount);
    }

    public void setShowPhoto(boolean showPhoto) {
        this.a(showPhoto);
    }

    public void setHasPhoto(boolean hasPhoto) {
        this.b(hasPhoto);
    }

    public void setPhotoUrl(String photoUrl) {
        this.d(photoUrl);
    }

    public void setThumbUrl(String thumbUrl) {
        this.h(thumbUrl);
    }

    public void setPhotoDownloaded(boolean photoDownloaded) {
        this.c(photoDownloaded);
    }

    public void setSceneId(String sceneId) {
        this.e(sceneId);
    }

    public void setStatus(int status) {
        this.d(status);
    }

    public String readVisitId() {
        return this.a();
    }

    /**
     * Gives the same read as getItemId: both return the id column through b().
     */
    public String readProductId() {
        return this.b();
    }
}
