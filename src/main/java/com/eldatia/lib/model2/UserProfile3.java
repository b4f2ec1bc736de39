/*
 * Realm model with six strings and five longs stored under their Java names, each reached through
 * a one-letter setter and getter. There are no named wrappers, so callers use the letters
 * directly. The constructor attaches a managed proxy to its Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.z2;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ShareShelfCustomBrands")
public class UserProfile3 extends RealmObject implements z2 {
    private String name, email, phone, address, city, token;
    private long createdAt, lastLogin, updatedAt, loginCount, expiresAt;

    @Override
    public long e() {
        return createdAt;
    }

    @Override
    public long k() {
        return loginCount;
    }

    /**
     * Long pairs: a(long) writes lastLogin, read by h(); b(long) writes loginCount, read by k();
     * d(long) writes expiresAt, read by j(); e(long) writes createdAt, read by e(); and f(long)
     * writes updatedAt, read by f().
     */
    @Override
    public void a(long start) {
        this.lastLogin = start;
    }

    /**
     * String pairs: a(String) sets name, read by a(); b(String) sets city, read by c(); c(String)
     * sets address, read by b(); d(String) sets email, read by d(); e(String) sets token, read by
     * g(); and i(String) sets phone, read by q().
     */
    @Override
    public void e(String kind) {
        this.token = kind;
    }

    @Override
    public String g() {
        return token;
    }

    @Override
    public void b(long end) {
        this.loginCount = end;
    }

    @Override
    public void c(String note) {
        this.address = note;
    }

    @Override
    public long h() {
        return lastLogin;
    }

    @Override
    public String q() {
        return phone;
    }

    @Override
    public void d(String title) {
        this.email = title;
    }

    @Override
    public void b(String label) {
        this.city = label;
    }

    @Override
    public long j() {
        return expiresAt;
    }

    @Override
    public String c() {
        return city;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(String code) {
        this.name = code;
    }

    @Override
    public void d(long rank) {
        this.expiresAt = rank;
    }

    @Override
    public void i(String owner) {
        this.phone = owner;
    }

    @Override
    public void f(long duration) {
        this.updatedAt = duration;
    }

    @Override
    public void e(long count) {
        this.createdAt = count;
    }

    @Override
    public String b() {
        return address;
    }

    @Override
    public long f() {
        return updatedAt;
    }

    @Override
    public String d() {
        return email;
    }

    public UserProfile3() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

}
