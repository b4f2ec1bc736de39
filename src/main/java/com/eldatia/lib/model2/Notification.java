/*
 * Realm model persisted as the "UpdatedPlanogram" table with no column renames and no wrappers,
 * only lettered accessors. Tag is written by c(String) and read by a(). Note is written by
 * a(String) and read by d(). Timestamp is written by a(long) and read by b(). Label is written by
 * b(String) and read by c(). Level is written by d(int) and read by g().
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n4;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "UpdatedPlanogram")
public class Notification extends RealmObject implements n4 {

    private long timestamp;
    private String tag;
    private String label;
    private String note;
    private int level;

    public Notification() {
        // Only a Realm proxy subclass passes this check; it takes in its object context here,
        // while a plain new instance keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return tag;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void a(String note) {
        this.note = note;
    }

    @Override
    public long b() {
        return timestamp;
    }

    @Override
    public void b(String label) {
        this.label = label;
    }

    @Override
    public String c() {
        return label;
    }

    @Override
    public void c(String tag) {
        this.tag = tag;
    }

    @Override
    public String d() {
        return note;
    }

    @Override
    public void d(int level) {
        this.level = level;
    }

    @Override
    public int g() {
        return level;
    }

}
