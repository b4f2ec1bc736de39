/*
 * Maps the Planogram table: an int id, three strings stored as title, subtitle and label, a
 * deletion flag, and a store id. The z1 accessors cover every column except store_id. The public
 * setters pair up on shared columns: setRank with setId, setTitle with setTagText, setSubtitle
 * with setClassList, and setLabel with setAnimation.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z1;

@RealmClass(name = "Planogram")
public class Listing extends RealmObject implements z1 {

    @RealmField("id")
    private int rank;
    private String title;
    private String subtitle;
    private String label;
    @RealmField("is_deleted")
    private int position;
    // The store column the planogram camera and getStoreName query by; z1 has no accessor for it.
    @RealmField("store_id")
    private int storeId;

    public Listing() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * b() returns rank, the id column, whose setter is a(int), not b.
     */
    @Override
    public int b() {
        return rank;
    }

    @Override
    public void a(int rank) {
        this.rank = rank;
    }

    /**
     * a() returns title but a(String) writes label, so getTitle reads title while setLabel and
     * setAnimation both land in label.
     */
    @Override
    public String a() {
        return title;
    }

    @Override
    public void c(String title) {
        this.title = title;
    }

    @Override
    public String d() {
        return label;
    }

    @Override
    public void a(String label) {
        this.label = label;
    }

    /**
     * g() reads position, the is_deleted column, which only setPosition writes through d(int).
     */
    @Override
    public int g() {
        return position;
    }

    @Override
    public void d(int position) {
        this.position = position;
    }

    @Override
    public String c() {
        return subtitle;
    }

    @Override
    public void b(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setRank(int rank) {
        a(rank);
    }

    public void setTitle(String title) {
        c(title);
    }

    public void setSubtitle(String subtitle) {
        b(subtitle);
    }

    public void setLabel(String label) {
        a(label);
    }

    public void setPosition(int position) {
        d(position);
    }

    public int getRank() {
        return b();
    }

    public String getTitle() {
        return a();
    }

    public String getLabel() {
        return d();
    }

    public void setId(int id) {
        this.a(id);
    }

    /**
     * setMetaId is the only member that writes storeId, and nothing in this class reads it.
     */
    public void setMetaId(int metaId) {
        this.storeId = metaId;
    }

    public void setTagText(String tagText) {
        this.c(tagText);
    }

    public void setClassList(String classList) {
        this.b(classList);
    }

    public void setAnimation(String animation) {
        this.a(animation);
    }
}
