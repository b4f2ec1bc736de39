/*
 * Realm model persisted as the "RealogramAssortmentPlano" table. Only name has a @RealmField
 * mapping, to "photo_id"; the other fields use their own names as columns. Values go in through
 * assignX wrappers that call lettered setters and come out only through lettered getters. A getter
 * and setter with the same letter often touch different fields: for example, d(String) writes
 * email but d() returns address.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n2;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "RealogramAssortmentPlano")
public class Customer extends RealmObject implements n2 {

    /**
     * name is written only through c(String), since no assign wrapper exists for it, and is read
     * by b().
     */
    @RealmField("photo_id")
    private String name;
    private String note;
    private String email;
    private String phone;
    private String address;
    private int level;
    private int age;
    private int visits;
    private int rating;

    public Customer() {
        // Only a Realm proxy subclass passes this check; it takes in its object context here,
        // while a plain new instance keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void assignLevel(int level) {
        b(level);
    }

    public void assignNote(String note) {
        e(note);
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public void b(int level) {
        this.level = level;
    }

    public void assignEmail(String email) {
        d(email);
    }

    @Override
    public void c(int rating) {
        this.rating = rating;
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    /**
     * This returns address, which f(String)/assignAddress writes, not the email that d(String)
     * writes.
     */
    @Override
    public String d() {
        return address;
    }

    @Override
    public void d(int age) {
        this.age = age;
    }

    @Override
    public void d(String email) {
        this.email = email;
    }

    /**
     * This returns level, which b(int) writes. The e(int) and e(String) overloads write visits and
     * note instead.
     */
    @Override
    public int e() {
        return level;
    }

    @Override
    public void e(int visits) {
        this.visits = visits;
    }

    @Override
    public void e(String note) {
        this.note = note;
    }

    /**
     * This returns email, as set by assignEmail through d(String).
     */
    @Override
    public String f() {
        return email;
    }

    public void assignVisits(int visits) {
        e(visits);
    }

    @Override
    public void f(String address) {
        this.address = address;
    }

    @Override
    public String g() {
        return note;
    }

    public void assignAge(int age) {
        d(age);
    }

    @Override
    public void g(String phone) {
        this.phone = phone;
    }

    @Override
    public int h() {
        return rating;
    }

    public void assignRating(int rating) {
        c(rating);
    }

    public void assignPhone(String phone) {
        g(phone);
    }

    @Override
    public String i() {
        return phone;
    }

    public void assignAddress(String address) {
        f(address);
    }

    @Override
    public int k() {
        return age;
    }

    @Override
    public int l() {
        return visits;
    }

}
