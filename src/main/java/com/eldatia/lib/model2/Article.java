/*
 * Realm model whose ten fields are read and written only through one-letter overridden accessors,
 * one setter and one getter per field, with different letters in each pair; for example e(int)
 * writes rank while k() reads it. Every field keeps its Java name as its stored column except
 * count, which is mapped to is_processed. The constructor attaches a managed proxy to its Realm
 * context.
 */
package com.eldatia.lib.model2;

import io.realm.b1;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "PanoramsAuto")
public class Article extends RealmObject implements b1 {
    private long timestamp;
    private int priority, score, rank;
    @RealmField("is_processed")
    private int count;
    private String title, subtitle, author, url, imagePath;

    @Override
    public int k() {
        return rank;
    }

    @Override
    public int j() {
        return score;
    }

    @Override
    public String i() {
        return title;
    }

    @Override
    public void b(int size) {
        this.count = size;
    }

    @Override
    public void a(int kind) {
        this.priority = kind;
    }

    @Override
    public void a(long stamp) {
        this.timestamp = stamp;
    }

    @Override
    public void g(String label) {
        this.imagePath = label;
    }

    @Override
    public void d(int count) {
        this.score = count;
    }

    @Override
    public long b() {
        return timestamp;
    }

    @Override
    public void f(String name) {
        this.title = name;
    }

    @Override
    public void e(String body) {
        this.url = body;
    }

    @Override
    public int d() {
        return count;
    }

    @Override
    public void e(int order) {
        this.rank = order;
    }

    @Override
    public void b(String tag) {
        this.subtitle = tag;
    }

    @Override
    public String l() {
        return imagePath;
    }

    @Override
    public String c() {
        return subtitle;
    }

    @Override
    public void d(String title) {
        this.author = title;
    }

    @Override
    public String e() {
        return author;
    }

    @Override
    public int g() {
        return priority;
    }

    @Override
    public String f() {
        return url;
    }

    /**
     * The instanceof test is true only for a Realm proxy subclass; an object made with new
     * Article() skips the call and stays unmanaged, keeping values in its own fields.
     */
    public Article() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // wrappers over the Realm accessors

    public void setRank(int rank) {
        // Calling e(int) rather than assigning the field lets a managed proxy, which overrides the
        // accessor, persist the rank.
        this.e(rank);
    }
}
