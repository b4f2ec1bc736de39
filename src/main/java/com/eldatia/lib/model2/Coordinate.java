/*
 * Keeps a latitude/longitude pair together with an id, a unit and a label stored as "visit_id".
 * Two families of public setters, assign and set, forward to the same one-letter methods, so
 * setLatitude and assignLatitude have the same effect. readLatitude and readLongitude read through
 * d() and f().
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v1;

/**
 * The stored class name is "PlanoAchievementVisit", not the Java name.
 */
@RealmClass(name = "PlanoAchievementVisit")
public class Coordinate extends RealmObject implements v1 {
    private double latitude, longitude;
    private long id;
    private String unit;
    @RealmField("visit_id")
    private String label;

    public Coordinate() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public void a(String label) {
        this.label = label;
    }

    public void assignLabel(String label) {
        a(label);
    }

    @Override
    public long b() {
        return id;
    }

    public double readLatitude() {
        return d();
    }

    /**
     * a(double) writes longitude and b(double) writes latitude. assignLongitude and setLongitude
     * both end here, so assignLongitude(30.5) leaves latitude untouched.
     */
    @Override
    public void a(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String a() {
        return label;
    }

    /**
     * unit has no public wrapper; b(String) and c() are its only access paths.
     */
    @Override
    public void b(String unit) {
        this.unit = unit;
    }

    @Override
    public String c() {
        return unit;
    }

    public double readLongitude() {
        return f();
    }

    @Override
    public double f() {
        return longitude;
    }

    public void assignLatitude(double latitude) {
        b(latitude);
    }

    public void assignLongitude(double longitude) {
        a(longitude);
    }

    @Override
    public void b(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double d() {
        return latitude;
    }

    public void setId(String id) {
        this.a(id);
    }

    public void setLatitude(double latitude) {
        this.b(latitude);
    }

    public void setLongitude(double longitude) {
        this.a(longitude);
    }
}
