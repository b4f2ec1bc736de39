/*
 * Realm model of twelve fields whose Java names differ from their stored columns, so each
 * annotation value names the column. One-letter accessors, overloaded by argument type, read and
 * write the fields. Named setters forward to them, and two groups of named getters read them, one
 * named like the fields and one like the columns, where each column getter returns the same value
 * as a field getter. title and summary have setters but no named getters. The constructor attaches
 * a managed proxy to its Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.f3;
import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ShareShelfCustomCategoriesV2")
public class Reminder extends RealmObject implements f3 {
    @RealmField("visit_id")
    private String title;
    @RealmField("expression_name")
    private String summary;
    @RealmField("name")
    private String comment;
    @RealmField("id")
    private String place;
    @RealmField("parent_category")
    private String state;
    @RealmField("total_width")
    private long openTime;
    @RealmField("total_facing")
    private long closeTime;
    @RealmField("expression_id")
    private long deadline;
    @RealmField("total_width_value")
    private long alarmTime;
    @RealmField("relevant_width")
    private long doneTime;
    @RealmField("relevant_facing")
    private long modifiedAt;
    @RealmField("total_facing_value")
    private long createdAt;

    @Override
    public long e() {
        return deadline;
    }

    @Override
    public String b() {
        return comment;
    }

    @Override
    public long k() {
        return doneTime;
    }

    @Override
    public String c() {
        return place;
    }

    /**
     * Setter and getter letters differ per field: a(long) writes closeTime, which f() reads, and
     * c(long) writes openTime, which i() reads; c(String) is a separate overload that writes
     * comment.
     */
    @Override
    public void a(long end) {
        this.closeTime = end;
    }

    @Override
    public void c(long start) {
        this.openTime = start;
    }

    @Override
    public long l() {
        return alarmTime;
    }

    @Override
    public void d(String unit) {
        this.summary = unit;
    }

    @Override
    public void b(String key) {
        this.place = key;
    }

    @Override
    public long h() {
        return createdAt;
    }

    @Override
    public void a(String label) {
        this.title = label;
    }

    @Override
    public String a() {
        return this.title;
    }

    @Override
    public void e(String note) {
        this.state = note;
    }

    @Override
    public void b(long scale) {
        this.deadline = scale;
    }

    @Override
    public long i() {
        return openTime;
    }

    @Override
    public void g(long min) {
        this.createdAt = min;
    }

    @Override
    public String d() {
        return summary;
    }

    @Override
    public void f(long offset) {
        this.modifiedAt = offset;
    }

    @Override
    public void d(long precision) {
        this.doneTime = precision;
    }

    @Override
    public void c(String value) {
        this.comment = value;
    }

    @Override
    public long g() {
        return modifiedAt;
    }

    @Override
    public void e(long max) {
        this.alarmTime = max;
    }

    @Override
    public String j() {
        return state;
    }

    @Override
    public long f() {
        return closeTime;
    }

    public Reminder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // wrappers over the Realm accessors

    public void setTitle(String title) {
        this.a(title);
    }

    public void setSummary(String summary) {
        this.d(summary);
    }

    public void setComment(String comment) {
        this.c(comment);
    }

    public void setPlace(String place) {
        this.b(place);
    }

    public void setState(String state) {
        this.e(state);
    }

    /**
     * The overload follows the argument type, so setOpenTime(long) reaches c(long) and openTime
     * while setComment(String) reaches c(String) and comment.
     */
    public void setOpenTime(long openTime) {
        this.c(openTime);
    }

    public void setCloseTime(long closeTime) {
        this.a(closeTime);
    }

    public void setDeadline(long deadline) {
        this.b(deadline);
    }

    public void setAlarmTime(long alarmTime) {
        this.e(alarmTime);
    }

    public void setDoneTime(long doneTime) {
        this.d(doneTime);
    }

    public void setModifiedAt(long modifiedAt) {
        this.f(modifiedAt);
    }

    public void setCreatedAt(long createdAt) {
        this.g(createdAt);
    }

    /**
     * Field-named getters, each forwarding to the one-letter reader of its field; for example
     * getDeadline reads deadline, the expression_id column, through e().
     */
    public long getCreatedAt() {
        return this.h();
    }

    public String getComment() {
        return this.b();
    }

    public String getPlace() {
        return this.c();
    }

    public String getState() {
        return this.j();
    }

    public long getDeadline() {
        return this.e();
    }

    public long getAlarmTime() {
        return this.l();
    }

    public long getOpenTime() {
        return this.i();
    }

    public long getDoneTime() {
        return this.k();
    }

    public long getCloseTime() {
        return this.f();
    }

    public long getModifiedAt() {
        return this.g();
    }

    /**
     * Column-named getters, each returning the same field as an earlier getter: getName matches
     * getComment, getId matches getPlace and getParentCategory matches getState.
     */
    public String getName() {
        return this.b();
    }

    public String getId() {
        return this.c();
    }

    public String getParentCategory() {
        return this.j();
    }

    /**
     * The long column getters follow the annotations; for example getRelevantFacing reads
     * modifiedAt and getTotalWidthValue reads alarmTime, the same values that getModifiedAt and
     * getAlarmTime return.
     */
    public long getRelevantFacing() {
        return this.g();
    }

    public long getRelevantWidth() {
        return this.k();
    }

    public long getTotalFacing() {
        return this.f();
    }

    public long getTotalFacingValue() {
        return this.h();
    }

    public long getTotalWidth() {
        return this.i();
    }

    public long getTotalWidthValue() {
        return this.l();
    }
}
