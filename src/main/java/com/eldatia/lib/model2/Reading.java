/*
 * Persists a grouped reading: an id, a count stored as "planogram_id", a min/max pair of doubles,
 * a unit, a source, and a label stored as "visit_id". Assign wrappers forward to one-letter
 * setters chosen by argument type. There are no read wrappers, so min and max are read with d()
 * and f().
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r1;

@RealmClass(name = "PlanoAchievementGroup")
public class Reading extends RealmObject implements r1 {

    private long id;
    @RealmField("planogram_id")
    private int count;
    private double min, max;
    private String unit, source;
    @RealmField("visit_id")
    private String label;

    public Reading() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * a(double) writes max and b(double) writes min. For example, assignMin(1.5) reaches
     * b(double), and d() then returns 1.5.
     */
    @Override
    public void a(double max) {
        this.max = max;
    }

    public void assignCount(int count) {
        b(count);
    }

    /**
     * b(int) writes count, while b(double) writes min and b(String) writes unit.
     */
    @Override
    public void b(int count) {
        this.count = count;
    }

    public void assignMin(double min) {
        b(min);
    }

    public void assignMax(double max) {
        a(max);
    }

    public void assignSource(String source) {
        c(source);
    }

    @Override
    public double d() {
        return min;
    }

    @Override
    public double f() {
        return max;
    }

    @Override
    public int e() {
        return count;
    }

    public void assignLabel(String label) {
        a(label);
    }

    @Override
    public String c() {
        return unit;
    }

    @Override
    public String a() {
        return label;
    }

    @Override
    public void a(String label) {
        this.label = label;
    }

    @Override
    public String k() {
        return source;
    }

    @Override
    public void b(double min) {
        this.min = min;
    }

    @Override
    public void c(String source) {
        this.source = source;
    }

    /**
     * id has no assign wrapper; a(long) and b() are its only accessors.
     */
    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public long b() {
        return id;
    }

    /**
     * unit has no public setter; this is the only way to write it.
     */
    @Override
    public void b(String unit) {
        this.unit = unit;
    }

}
