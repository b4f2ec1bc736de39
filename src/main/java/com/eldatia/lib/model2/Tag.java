/*
 * Persists a scene entry: a label stored as "scene_id" and an int count stored as "facing_fact".
 * The assign and set wrappers forward to b(String) and d(int), and the read wrappers forward to
 * c() and m(). setCode and assignLabel both write the label.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "AssortmentAchievementScene")
public class Tag extends RealmObject implements io.realm.z {
    @RealmField("scene_id")
    private String label;
    @RealmField("facing_fact")
    private int count;

    /**
     * Injects the Realm object context only for proxy instances.
     */
    public Tag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String readLabel() {
        return c();
    }

    @Override
    public void b(String label) {
        this.label = label;
    }

    @Override
    public String c() {
        return label;
    }

    public void assignLabel(String label) {
        b(label);
    }

    @Override
    public void d(int count) {
        this.count = count;
    }

    public void assignCount(int count) {
        d(count);
    }

    @Override
    public int m() {
        return count;
    }

    public int readCount() {
        return m();
    }

    /**
     * A String argument reaches b(String), so this writes label.
     */
    public void setCode(String code) {
        this.b(code);
    }

    public void setCount(int count) {
        this.d(count);
    }
}
