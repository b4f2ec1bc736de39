/*
 * Maps the Shelves table: scene and photo strings, a shelf number, and two doubles stored in
 * columns a and b. The f4 accessors use the same letters as Interval's b4 for name, count, minimum
 * and maximum, and add c() and b(String) for scene_id. Alias setters share columns with the named
 * ones: setVisitId writes scene_id, setPosition writes shelf_number, setLatitude writes a like
 * setMinimum, and setLongitude writes b like setMaximum.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.f4;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "Shelves")
public class Measurement2 extends RealmObject implements f4 {

    @RealmField("scene_id")
    private String unit;
    @RealmField("photo_id")
    private String name;
    @RealmField("shelf_number")
    private int count;
    @RealmField("a")
    private double minimum;
    @RealmField("b")
    private double maximum;

    public Measurement2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String c() {
        return unit;
    }

    /**
     * The letter b covers three columns, chosen by argument type: b(String) writes scene_id,
     * b(double) writes minimum, and b() returns count.
     */
    @Override
    public void b(String unit) {
        this.unit = unit;
    }

    @Override
    public String g() {
        return name;
    }

    @Override
    public void e(String name) {
        this.name = name;
    }

    @Override
    public double a() {
        return minimum;
    }

    /**
     * There is no b(int), so an int literal passed to b widens to b(double): b(3) stores 3.0 in
     * column a, while setCount has to use a(int).
     */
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

    public double getMinimum() {
        return a();
    }

    public double getMaximum() {
        return d();
    }

    public void setVisitId(String visitId) {
        this.b(visitId);
    }

    public void setPosition(int position) {
        this.a(position);
    }

    public void setLatitude(double latitude) {
        this.b(latitude);
    }

    public void setLongitude(double longitude) {
        this.a(longitude);
    }
}
