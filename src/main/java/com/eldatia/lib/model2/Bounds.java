/*
 * Maps the PlanogramShelving table as six ints: row id, planogram id, a deletion flag, shelving
 * number, store id and a column named fourth. The b2 accessors pair each getter and setter under
 * different letters; for example a(int) writes start while a() reads first. The public getX and
 * setX methods hide that pairing, so callers should use them.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.b2;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "PlanogramShelving")
public class Bounds extends RealmObject implements b2 {

    @RealmField("id")
    private int start;
    @RealmField("planogram_id")
    private int end;
    @RealmField("is_deleted")
    private int first;
    @RealmField("shelving_number")
    private int second;
    @RealmField("store_id")
    private int third;
    private int fourth;

    public Bounds() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads first, the is_deleted column, not start; its setter is f(int).
     */
    @Override
    public int a() {
        return first;
    }

    @Override
    public void a(int start) {
        this.start = start;
    }

    /**
     * b() returns start, the id column, whereas b(int) writes end (planogram_id), which e() reads
     * back.
     */
    @Override
    public int b() {
        return start;
    }

    @Override
    public void b(int end) {
        this.end = end;
    }

    @Override
    public int c() {
        return third;
    }

    @Override
    public void c(int third) {
        this.third = third;
    }

    @Override
    public int e() {
        return end;
    }

    @Override
    public void d(int fourth) {
        this.fourth = fourth;
    }

    @Override
    public int g() {
        return fourth;
    }

    @Override
    public void f(int first) {
        this.first = first;
    }

    @Override
    public int i() {
        return second;
    }

    @Override
    public void e(int second) {
        this.second = second;
    }

    /**
     * getStart reads through b() because a() returns the deletion flag.
     */
    public int getStart() {
        return b();
    }

    public int getEnd() {
        return e();
    }

    public int getThird() {
        return c();
    }

    public void setStart(int start) {
        a(start);
    }

    public void setEnd(int end) {
        b(end);
    }

    public void setThird(int third) {
        c(third);
    }

    public void setSecond(int second) {
        e(second);
    }

    public void setFirst(int first) {
        f(first);
    }

    public void setFourth(int fourth) {
        d(fourth);
    }

}
