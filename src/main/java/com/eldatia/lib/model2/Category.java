/*
 * Stores one persisted record with four unannotated string columns, a name stored as "visit_id",
 * and two ints. Each assign method forwards to a one-letter setter. There are no read wrappers, so
 * reads go straight through the one-letter getters. Getter and setter letters don't pair up:
 * b(String) sets description while b(int) sets count, so the field a call reaches depends on its
 * argument type.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r3;

@RealmClass(name = "ShareshelfByCategoriesTmp")
public class Category extends RealmObject implements r3 {
    private String slug, description, color, code;
    @RealmField("visit_id")
    private String name;
    private int rank, count;

    public void assignName(String name) {
        a(name);
    }

    public void assignCode(String code) {
        f(code);
    }

    public void assignColor(String color) {
        d(color);
    }

    public void assignDescription(String description) {
        b(description);
    }

    @Override
    public int f() {
        return count;
    }

    @Override
    public String h() {
        return code;
    }

    /**
     * b(int) writes count, while f() is the getter that returns it.
     */
    public void assignCount(int count) {
        b(count);
    }

    @Override
    public void a(int rank) {
        this.rank = rank;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public String a() {
        return name;
    }

    public void assignSlug(String slug) {
        e(slug);
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    @Override
    public String g() {
        return slug;
    }

    @Override
    public void d(String color) {
        this.color = color;
    }

    @Override
    public String b() {
        return description;
    }

    @Override
    public String e() {
        return color;
    }

    @Override
    public void b(int count) {
        this.count = count;
    }

    public void assignRank(int rank) {
        a(rank);
    }

    @Override
    public int d() {
        return rank;
    }

    @Override
    public void f(String code) {
        this.code = code;
    }

    /**
     * Injects the Realm object context only for proxy instances; a plain new Category skips it.
     */
    public Category() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void e(String slug) {
        this.slug = slug;
    }

}
