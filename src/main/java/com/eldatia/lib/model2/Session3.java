/*
 * Realm model with a long id, three ints and two strings, all stored under remapped column names
 * except endHour and details. One-letter accessors are overloaded by argument type, and named
 * wrappers forward to them so that a managed proxy persists the writes; the timestamp has no
 * wrapper. The constructor attaches a managed proxy to its Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.x2;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "Scenes")
public class Session3 extends RealmObject implements x2 {
    @RealmField("id_")
    private long timestamp;
    private int endHour;
    @RealmField("scene_group_id")
    private int startHour;
    @RealmField("type_id")
    private int flag;
    private String details;
    @RealmField("name_id")
    private String label;

    @Override
    public int a() {
        return endHour;
    }

    /**
     * c(int) writes endHour, which a() reads, while a(int) writes startHour, which e() reads;
     * c(String) is a separate overload for details.
     */
    @Override
    public void c(int endHour) {
        this.endHour = endHour;
    }

    @Override
    public long b() {
        return timestamp;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int e() {
        return startHour;
    }

    @Override
    public void a(int startHour) {
        this.startHour = startHour;
    }

    @Override
    public String c() {
        return label;
    }

    @Override
    public void b(String label) {
        this.label = label;
    }

    @Override
    public int f() {
        return flag;
    }

    @Override
    public void b(int flag) {
        this.flag = flag;
    }

    @Override
    public String d() {
        return details;
    }

    @Override
    public void c(String details) {
        this.details = details;
    }

    public Session3() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // wrappers over the Realm accessors

    public void setEndHour(int endHour) {
        this.c(endHour);
    }

    /**
     * Writes startHour, stored as scene_group_id, through a(int).
     */
    public void setStartHour(int startHour) {
        this.a(startHour);
    }

    public void setLabel(String label) {
        this.b(label);
    }

    /**
     * setFlag(int) and setLabel(String) both call b but reach different fields by argument type:
     * flag, stored as type_id, and label, stored as name_id.
     */
    public void setFlag(int flag) {
        this.b(flag);
    }

    public void setDetails(String details) {
        this.c(details);
    }

    public String getLabel() {
        return this.c();
    }

    public int getEndHour() {
        return this.a();
    }

    public int getStartHour() {
        return this.e();
    }

    public String getDetails() {
        return this.d();
    }

    /**
     * Reads flag, the type_id column, which is the field setFlag writes.
     */
    public int getSceneType() {
        return this.f();
    }
}
