/*
 * Realm model holding two strings and two long values under their Java field names, with no named
 * wrappers; each field has a one-letter setter and getter, and the constructor attaches a managed
 * proxy to its Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.h3;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ShareShelfCustom")
public class Category2 extends RealmObject implements h3 {
    private String name, description;
    private long createdAt, updatedAt;

    /**
     * For the longs, a(long) writes createdAt, read back by f(), and b(long) writes updatedAt,
     * read back by e(); the string pairs share letters, a for name and d for description.
     */
    @Override
    public void a(long endTime) {
        this.createdAt = endTime;
    }

    @Override
    public long e() {
        return updatedAt;
    }

    @Override
    public void b(long startTime) {
        this.updatedAt = startTime;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(String token) {
        this.name = token;
    }

    @Override
    public long f() {
        return createdAt;
    }

    @Override
    public String d() {
        return description;
    }

    @Override
    public void d(String url) {
        this.description = url;
    }

    public Category2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
