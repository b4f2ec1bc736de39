/*
 * Persists a person-like row with six unannotated strings, a name stored as "visit_id", and three
 * ints. Every public method is a write-only assign wrapper, so reads happen only through the
 * one-letter getters. A getter's letter often differs from its matching setter's: g(String) sets
 * postalCode but g() returns country, and e(String) sets country while e() returns email.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n3;

@RealmClass(name = "ShareshelfByBrandsTmp")
public class Profile extends RealmObject implements n3 {
    private int rank;
    private String phone, address, postalCode, country, nickname, email;
    @RealmField("visit_id")
    private String name;
    private int score;
    private int level;

    public Profile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return name;
    }

    /**
     * Written by assignCountry and read back through g(), not e().
     */
    @Override
    public void e(String country) {
        this.country = country;
    }

    public void assignPostalCode(String postalCode) {
        g(postalCode);
    }

    @Override
    public String g() {
        return country;
    }

    /**
     * f() returns level, which is written by b(int).
     */
    @Override
    public int f() {
        return level;
    }

    @Override
    public void f(String nickname) {
        this.nickname = nickname;
    }

    public void assignEmail(String email) {
        d(email);
    }

    public void assignLevel(int level) {
        b(level);
    }

    @Override
    public String b() {
        return address;
    }

    @Override
    public String i() {
        return postalCode;
    }

    @Override
    public void c(int rank) {
        this.rank = rank;
    }

    public void assignRank(int rank) {
        c(rank);
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public void g(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * b(int) sets level, while b(String) sets address and b() returns address.
     */
    @Override
    public void b(int level) {
        this.level = level;
    }

    public void assignScore(int score) {
        a(score);
    }

    public void assignAddress(String address) {
        b(address);
    }

    @Override
    public String j() {
        return phone;
    }

    public void assignNickname(String nickname) {
        f(nickname);
    }

    @Override
    public void a(int score) {
        this.score = score;
    }

    public void assignName(String name) {
        a(name);
    }

    public void assignPhone(String phone) {
        h(phone);
    }

    @Override
    public void b(String address) {
        this.address = address;
    }

    @Override
    public void h(String phone) {
        this.phone = phone;
    }

    @Override
    public String e() {
        return email;
    }

    @Override
    public String h() {
        return nickname;
    }

    /**
     * d() returns score, which a(int) writes; d(String) writes email.
     */
    @Override
    public int d() {
        return score;
    }

    /**
     * k() is the only read path for rank.
     */
    @Override
    public int k() {
        return rank;
    }

    @Override
    public void d(String email) {
        this.email = email;
    }

    public void assignColor(String color) {
        e(color);
    }

    public void assignCountry(String country) {
        this.e(country);
    }
}
