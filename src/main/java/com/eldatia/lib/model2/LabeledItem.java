/*
 * Models a ShelvingTypes row of an int sortOrder, a label, a size and a level; each named setter
 * forwards to a one-letter method, and every read goes through b(), c(), h() or k().
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.h4;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ShelvingTypes")
public class LabeledItem extends RealmObject implements h4 {
    private int sortOrder;
    private String label;
    private int size;
    private int level;

    public LabeledItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void a(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setLabel(String label) {
        this.b(label);
    }

    @Override
    public int b() {
        return this.sortOrder;
    }

    /**
     * c(int) writes size while c() reads label; the int and String overloads of b likewise split
     * between level and label.
     */
    @Override
    public void c(int size) {
        this.size = size;
    }

    @Override
    public void b(String label) {
        this.label = label;
    }

    @Override
    public String c() {
        return this.label;
    }

    @Override
    public void b(int level) {
        this.level = level;
    }

    public void setSize(int size) {
        this.c(size);
    }

    public void setSortOrder(int sortOrder) {
        this.a(sortOrder);
    }

    public void setLevel(int level) {
        this.b(level);
    }

    @Override
    public int k() {
        return this.level;
    }

    @Override
    public int h() {
        return this.size;
    }

    /**
     * setId, setName, setCount and setSourceId act as setSortOrder, setLabel, setSize and
     * setLevel, writing through a(int), b(String), c(int) and b(int).
     */
    public void setId(int id) {
        this.a(id);
    }

    public void setName(String name) {
        this.b(name);
    }

    public void setCount(int count) {
        this.c(count);
    }

    public void setSourceId(int sourceId) {
        this.b(sourceId);
    }
}
