/*
 * Realm model whose eleven fields have Java names that differ from their stored columns, so the
 * annotation value, not the field name, names each column. One-letter accessors read and write the
 * fields and are overloaded by argument type, so a(String) and a(long) reach different fields.
 * Named setters forward to the accessors, and two groups of named getters read them back, one
 * named like the fields and one named like the columns. The constructor attaches a managed proxy
 * to its Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.b3;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ShareShelfCustomBrandsV2")
public class Event extends RealmObject implements b3 {
    @RealmField("id")
    private String location;
    @RealmField("product_category_id")
    private String status;
    @RealmField("name")
    private String notes;
    @RealmField("expression_name")
    private String description;
    @RealmField("visit_id")
    private String name;
    @RealmField("width_value")
    private long createdAt;
    @RealmField("facing_value")
    private long completedAt;
    @RealmField("is_relevant")
    private long dueTime;
    @RealmField("width")
    private long endTime;
    @RealmField("facing")
    private long startTime;
    @RealmField("expression_id")
    private long remindAt;

    /**
     * Setter and getter letters differ per field: b(String) writes notes, which c() reads, and
     * c(String) writes location, which b() reads.
     */
    @Override
    public void b(String middleName) {
        this.notes = middleName;
    }

    @Override
    public void b(long nicknameSeen) {
        this.completedAt = nicknameSeen;
    }

    @Override
    public void e(long longTerm) {
        this.startTime = longTerm;
    }

    @Override
    public long j() {
        return remindAt;
    }

    @Override
    public long e() {
        return startTime;
    }

    @Override
    public void c(String lastName) {
        this.location = lastName;
    }

    @Override
    public long f() {
        return dueTime;
    }

    @Override
    public void d(String nickname) {
        this.description = nickname;
    }

    @Override
    public void a(String firstName) {
        this.name = firstName;
    }

    @Override
    public long k() {
        return completedAt;
    }

    @Override
    public String c() {
        return notes;
    }

    @Override
    public void d(long timestamp) {
        this.remindAt = timestamp;
    }

    @Override
    public void c(long middleSeen) {
        this.createdAt = middleSeen;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public String g() {
        return status;
    }

    @Override
    public String d() {
        return description;
    }

    @Override
    public long h() {
        return endTime;
    }

    @Override
    public long i() {
        return createdAt;
    }

    @Override
    public void a(long firmwareVersion) {
        this.endTime = firmwareVersion;
    }

    @Override
    public String b() {
        return location;
    }

    @Override
    public void e(String city) {
        this.status = city;
    }

    @Override
    public void f(long zip) {
        this.dueTime = zip;
    }

    public Event() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // wrappers over the Realm accessors

    public void setEndTime(long endTime) {
        this.a(endTime);
    }

    /**
     * Writes the name field, stored in the visit_id column, whereas getName below reads notes,
     * stored in the name column, so a value set here is not the value getName returns.
     */
    public void setName(String name) {
        this.a(name);
    }

    public void setCompletedAt(long completedAt) {
        this.b(completedAt);
    }

    public void setDueTime(long dueTime) {
        this.f(dueTime);
    }

    public void setStatus(String status) {
        this.e(status);
    }

    public void setLocation(String location) {
        this.c(location);
    }

    public void setNotes(String notes) {
        this.b(notes);
    }

    /**
     * Writes createdAt through c(long), stored in the width_value column, which getWidthValue
     * reads back.
     */
    public void setCreatedAt(long createdAt) {
        this.c(createdAt);
    }

    public void setRemindAt(long remindAt) {
        this.d(remindAt);
    }

    public void setDescription(String description) {
        this.d(description);
    }

    public void setStartTime(long startTime) {
        this.e(startTime);
    }

    public long getStartTime() {
        return this.e();
    }

    public long getRemindAt() {
        return this.j();
    }

    public String getNotes() {
        return this.c();
    }

    public long getDueTime() {
        return this.f();
    }

    public String getLocation() {
        return this.b();
    }

    public String getStatus() {
        return this.g();
    }

    public long getEndTime() {
        return this.h();
    }

    public long getCompletedAt() {
        return this.k();
    }

    /**
     * Returns notes through c(), the same field that getNotes returns and the one stored in the
     * name column.
     */
    public String getName() {
        return this.c();
    }

    /**
     * From here the getters are named after the stored columns, and each repeats a field-named
     * getter: getProductCategoryId matches getStatus, getFacing matches getStartTime, getWidth
     * matches getEndTime and getId matches getLocation.
     */
    public String getProductCategoryId() {
        return this.g();
    }

    public long getFacing() {
        return this.e();
    }

    public long getWidth() {
        return this.h();
    }

    public long getIsRelevant() {
        return this.f();
    }

    public long getFacingValue() {
        return this.k();
    }

    public long getWidthValue() {
        return this.i();
    }

    public String getId() {
        return this.b();
    }
}
