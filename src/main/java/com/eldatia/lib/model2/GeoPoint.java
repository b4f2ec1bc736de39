/*
 * Stores a labelled, indexed point from the ShelvesPlanoUpdated table as a latitude and longitude
 * pair of doubles, with no named accessors, so callers use the one-letter methods directly.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.d4;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ShelvesPlanoUpdated")
public class GeoPoint extends RealmObject implements d4 {
    private String label;
    private int index;
    private double latitude;
    private double longitude;

    public GeoPoint() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public double a() {
        return this.latitude;
    }

    /**
     * a(double) writes longitude, yet a() reads latitude; latitude is written by b(double) and
     * longitude read by d().
     */
    @Override
    public void a(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void a(int index) {
        this.index = index;
    }

    @Override
    public int b() {
        return this.index;
    }

    @Override
    public void b(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double d() {
        return this.longitude;
    }

    @Override
    public void e(String label) {
        this.label = label;
    }

    @Override
    public String g() {
        return this.label;
    }
}
