/*
 * Realm model with three int fields, five strings and a RealmList of strings, each behind a
 * one-letter setter and a getter that mostly uses a different letter. No column names are remapped
 * and there are no named wrappers, so callers use the letters directly. The constructor attaches a
 * managed proxy to its Realm context and does nothing for an object made with new.
 */
package com.eldatia.lib.model2;

import io.realm.h1;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "PanoramsRawResult")
public class Bookmark2 extends RealmObject implements h1 {
    private int count, priority, score;
    private RealmList<String> tags;
    private String note, label, url, summary, imagePath;

    /**
     * Letters do not pair by field: g(int) writes priority, which n() reads, while g() reads
     * count, which a(int) writes; likewise b(String) writes url but b() reads note.
     */
    @Override
    public void g(int size) {
        this.priority = size;
    }

    @Override
    public String f() {
        return imagePath;
    }

    @Override
    public void c(String title) {
        this.note = title;
    }

    @Override
    public int g() {
        return count;
    }

    @Override
    public String b() {
        return note;
    }

    @Override
    public String i() {
        return label;
    }

    @Override
    public String c() {
        return url;
    }

    @Override
    public void d(String url) {
        this.summary = url;
    }

    @Override
    public void b(String nickname) {
        this.url = nickname;
    }

    @Override
    public void f(int priority) {
        this.score = priority;
    }

    @Override
    public int n() {
        return priority;
    }

    @Override
    public void e(String owner) {
        this.imagePath = owner;
    }

    /**
     * Stores the list reference as passed, and a() returns that same reference, so on an unmanaged
     * object later changes to the list show through a().
     */
    @Override
    public void a(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void a(int rating) {
        this.count = rating;
    }

    @Override
    public String e() {
        return summary;
    }

    @Override
    public void f(String description) {
        this.label = description;
    }

    @Override
    public int m() {
        return score;
    }

    @Override
    public RealmList a() {
        return tags;
    }

    public Bookmark2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
