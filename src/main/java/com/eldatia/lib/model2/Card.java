package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model class with a title, a subtitle, a footer and a count. They are reached through the
 * io.realm.f0 accessors.
 */
@RealmClass(name = "AssortmentProductGroup")
public class Card extends RealmObject implements io.realm.f0 {

    @RealmField("visit_id")
    private String title;
    @RealmField("product_id")
    private String subtitle;
    @RealmField("code")
    private String footer;
    @RealmField("value")
    private int count;
    /** The column clearPhotoEntries queries. */
    @RealmField("photo_id")
    private String photoId;

    /**
     * Context injection runs only for proxy instances.
     */
    public Card() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int d() {
        return count;
    }

    /**
     * a is overloaded by type: a(int) sets count and a(String) sets title.
     */
    @Override
    public void a(int count) {
        this.count = count;
    }

    @Override
    public String a() {
        return title;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public String f() {
        return subtitle;
    }

    @Override
    public void d(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String e() {
        return footer;
    }

    @Override
    public void e(String footer) {
        this.footer = footer;
    }

    public int getCount() {
        return d();
    }

    public void setCount(int count) {
        a(count);
    }

    /**
     * Writes subtitle through accessor d so that a managed instance stores the value.
     */
    public void setSubtitle2(String subtitle) {
        d(subtitle);
    }

    public void setFooter(String footer) {
        e(footer);
    }

    /**
     * Writes title through accessor a(String), not the int overload.
     */
    public void setTitle2(String title) {
        a(title);
    }

    public void setCode(String code) {
        this.e(code);
    }

    public void setProductId(String productId) {
        this.d(productId);
    }

    public void setValue(int value) {
        this.a(value);
    }

    public void setVisitId(String visitId) {
        this.a(visitId);
    }
}
