/*
 * Persists a measurement row of an id, three strings, four ints and two doubles; three fields
 * carry column names set by annotation. Public assign methods and a second family of set methods
 * both forward to one-letter setters. The field a call reaches is decided only by the letter and
 * the argument type, not by the public name. For example, setX(double) resolves to b(double) and
 * stores scale, and setHeight(int) resolves to b(int) and stores count.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t1;

@RealmClass(name = "PlanoAchievementShelving")
public class Measurement extends RealmObject implements t1 {
    private long id;
    private String unit, source;
    @RealmField("visit_id")
    private String label;
    private int minCount, precision;
    /**
     * maxCount is stored under "planogram_shelving_id" and count under "shelving_number". Queries
     * must use those column names.
     */
    @RealmField("planogram_shelving_id")
    private int maxCount;
    @RealmField("shelving_number")
    private int count;
    private double scale, offset;

    public Measurement() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * c(int) stores precision, while c(String) stores source and c() returns unit. The three share
     * a letter but touch different fields.
     */
    public void assignPrecision(int precision) {
        c(precision);
    }

    @Override
    public String c() {
        return unit;
    }

    /**
     * Reaches c(String), so source is written; it is read back through k(), not c().
     */
    public void assignSource(String source) {
        c(source);
    }

    public void assignCount(int count) {
        b(count);
    }

    @Override
    public void c(int precision) {
        this.precision = precision;
    }

    public void assignLabel(String label) {
        a(label);
    }

    @Override
    public String k() {
        return source;
    }

    @Override
    public void b(String unit) {
        this.unit = unit;
    }

    @Override
    public double f() {
        return offset;
    }

    @Override
    public int j() {
        return maxCount;
    }

    @Override
    public double d() {
        return scale;
    }

    @Override
    public void b(double scale) {
        this.scale = scale;
    }

    @Override
    public void a(double offset) {
        this.offset = offset;
    }

    public void assignMinCount(int minCount) {
        e(minCount);
    }

    @Override
    public void e(int minCount) {
        this.minCount = minCount;
    }

    /**
     * id has no assign wrapper; a(long) and b() are its only accessors.
     */
    @Override
    public long b() {
        return id;
    }

    public void assignOffset(double offset) {
        a(offset);
    }

    public void assignScale(double scale) {
        b(scale);
    }

    public void assignMaxCount(int maxCount) {
        // a(int) writes maxCount, a(double) writes offset and a(long) writes id, so the argument's
        // static type decides the field.
        a(maxCount);
    }

    @Override
    public int i() {
        return minCount;
    }

    @Override
    public void b(int count) {
        this.count = count;
    }

    @Override
    public int g() {
        return precision;
    }

    @Override
    public void a(String label) {
        this.label = label;
    }

    @Override
    public int e() {
        return count;
    }

    @Override
    public void c(String source) {
        this.source = source;
    }

    @Override
    public void a(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public String a() {
        return label;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    public void setId(String id) {
        this.b(id);
    }

    public void setThumbUpload(int thumbUpload) {
        this.c(thumbUpload);
    }

    public void setThumb(String thumb) {
        this.c(thumb);
    }

    public void setWidth(int width) {
        this.e(width);
    }

    public void setHeight(int height) {
        this.b(height);
    }

    /**
     * A double argument reaches b(double), so this writes scale, the same field assignScale
     * writes.
     */
    public void setX(double x) {
        this.b(x);
    }

    /**
     * A double argument reaches a(double), so this writes offset.
     */
    public void setY(double y) {
        this.a(y);
    }

    public void setUploadBD(int uploadBD) {
        this.a(uploadBD);
    }
}
