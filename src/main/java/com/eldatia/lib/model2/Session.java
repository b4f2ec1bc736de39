/*
 * Maps the PlanogramDetail table: a long, a store id, a string and four ints, with field names
 * matching the stored columns except kind, which is store_id. Two sets of public setters write the
 * same columns. setIndex writes store_id like setKind, setPath writes label, and setStartX,
 * setStartY, setEndX and setEndY write level, duration, weight and offset. setId writes startTime.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x1;

@RealmClass(name = "PlanogramDetail")
public class Session extends RealmObject implements x1 {

    private long startTime;
    @RealmField("store_id")
    private int kind;
    private String label;
    private int level;
    private int duration;
    private int weight;
    private int offset;

    public Session() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int j() {
        return kind;
    }

    @Override
    public void a(int kind) {
        this.kind = kind;
    }

    @Override
    public int o() {
        return level;
    }

    @Override
    public void f(int level) {
        this.level = level;
    }

    @Override
    public long b() {
        return startTime;
    }

    /**
     * a(long) and a(int) set different columns: setId(5L) writes startTime while setIndex(5)
     * writes store_id, and an int passed to setId widens and still reaches a(long).
     */
    @Override
    public void a(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int r() {
        return duration;
    }

    @Override
    public void h(int duration) {
        this.duration = duration;
    }

    @Override
    public int s() {
        return weight;
    }

    @Override
    public void i(int weight) {
        this.weight = weight;
    }

    @Override
    public int g() {
        return offset;
    }

    /**
     * d(int) writes offset and d(String) writes label, so setEndY and setPath share a letter but
     * not a column.
     */
    @Override
    public void d(int offset) {
        this.offset = offset;
    }

    @Override
    public String f() {
        return label;
    }

    @Override
    public void d(String label) {
        this.label = label;
    }

    /**
     * Only weight and label have public getters; the other columns are read through the x1
     * accessors.
     */
    public int getWeight() {
        return s();
    }

    public void setLabel(String label) {
        d(label);
    }

    public void setWeight(int weight) {
        i(weight);
    }

    public void setStartTime(long startTime) {
        a(startTime);
    }

    public String getLabel() {
        return f();
    }

    public void setDuration(int duration) {
        h(duration);
    }

    public void setKind(int kind) {
        a(kind);
    }

    public void setOffset(int offset) {
        d(offset);
    }

    public void setLevel(int level) {
        f(level);
    }

    public void setIndex(int index) {
        this.a(index);
    }

    public void setPath(String path) {
        this.d(path);
    }

    public void setStartX(int startX) {
        this.f(startX);
    }

    public void setStartY(int startY) {
        this.h(startY);
    }

    public void setEndX(int endX) {
        this.i(endX);
    }

    public void setEndY(int endY) {
        this.d(endY);
    }

    public void setId(long id) {
        this.a(id);
    }
}
