/*
 * Maps the ShelvesPlano table: a photo_id string, an int count, and two doubles named minimum and
 * maximum. Apart from the b4 accessors it has only setters, so reads go through g(), b(), a() and
 * d().
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.b4;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ShelvesPlano")
public class Interval extends RealmObject implements b4 {

    @RealmField("photo_id")
    private String name;
    private int count;
    private double minimum;
    private double maximum;

    public Interval() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String g() {
        return name;
    }

    @Override
    public void e(String name) {
        this.name = name;
    }

    /**
     * a() reads minimum, but the minimum setter is b(double), while a(double) writes maximum.
     */
    @Override
    public double a() {
        return minimum;
    }

    @Override
    public void b(double minimum) {
        this.minimum = minimum;
    }

    @Override
    public double d() {
        return maximum;
    }

    @Override
    public void a(double maximum) {
        this.maximum = maximum;
    }

    @Override
    public int b() {
        return count;
    }

    /**
     * a(int) and a(double) set different fields: an int argument sets count and a double sets
     * maximum, so a(3) stores count while a(3.0) stores maximum.
     */
    @Override
    public void a(int count) {
        this.count = count;
    }

    public void setName(String name) {
        e(name);
    }

    public void setMinimum(double minimum) {
        b(minimum);
    }

    public void setMaximum(double maximum) {
        a(maximum);
    }

    public void setCount(int count) {
        a(count);
    }

}
