/*
 * Realm model holding five strings and two longs under their Java names, reached through
 * one-letter accessors with no named wrappers; the constructor attaches a managed proxy to its
 * Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.d3;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ShareShelfCustomCategories")
public class Snippet extends RealmObject implements d3 {
    private String title, summary, caption, body, url;
    private long createdAt, updatedAt;

    @Override
    public long e() {
        return updatedAt;
    }

    @Override
    public void e(String url) {
        this.url = url;
    }

    @Override
    public String d() {
        return summary;
    }

    @Override
    public long f() {
        return createdAt;
    }

    /**
     * For the longs, a(long) writes createdAt, which f() reads, and b(long) writes updatedAt,
     * which e() reads.
     */
    @Override
    public void a(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Setter and getter letters cross for the strings: c(String) writes caption, which b() reads,
     * b(String) writes body, which c() reads, and e(String) writes url, which j() reads.
     */
    @Override
    public void c(String caption) {
        this.caption = caption;
    }

    @Override
    public void b(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String j() {
        return url;
    }

    @Override
    public void d(String summary) {
        this.summary = summary;
    }

    @Override
    public String b() {
        return caption;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public String a() {
        return title;
    }

    @Override
    public void b(String body) {
        this.body = body;
    }

    public Snippet() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
