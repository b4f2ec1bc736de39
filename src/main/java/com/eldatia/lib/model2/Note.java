/*
 * Realm model holding one int and three strings under their Java names. Each field is reached
 * through a one-letter setter and getter, and a few named wrappers forward to them. The
 * constructor attaches a managed proxy to its Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v2;

@RealmClass(name = "ReasonsLackOfAssortment")
public class Note extends RealmObject implements v2 {
    private int count;
    private String title, subtitle, note;

    @Override
    public int b() {
        return count;
    }

    @Override
    public String a() {
        return subtitle;
    }

    @Override
    public String d() {
        return note;
    }

    @Override
    public String c() {
        return title;
    }

    /**
     * a(String) writes title, which c() reads, while c(String) writes subtitle, which a() reads;
     * subtitle has no named wrapper.
     */
    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public void c(String titleEng) {
        this.subtitle = titleEng;
    }

    @Override
    public void b(String value) {
        this.note = value;
    }

    @Override
    public void a(int id) {
        this.count = id;
    }

    public Note() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // wrappers over the Realm accessors

    public void setCount(int count) {
        // The wrappers pick accessors by argument type: setCount(int) reaches a(int) and count,
        // while setTitle(String) reaches a(String) and title.
        this.a(count);
    }

    public void setTitle(String title) {
        this.a(title);
    }

    public void setNote(String note) {
        this.b(note);
    }

    public int getCount() {
        return this.b();
    }

    public String getTitle() {
        return this.c();
    }
}
