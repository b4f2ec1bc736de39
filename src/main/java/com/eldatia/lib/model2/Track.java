/*
 * Persists a row of five strings and two ints stored under category and facing column names. There
 * are two read families: read methods named after the Java fields, and get methods named after the
 * stored columns. Both forward to the same one-letter getters. So getFacing and readNote return
 * the same note field, and getValue and readYear return the same year.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p3;

@RealmClass(name = "ShareshelfByCategories")
public class Track extends RealmObject implements p3 {

    @RealmField("product_macrocat_id")
    private String genre;
    @RealmField("product_category_id")
    private String artist;
    /**
     * note is a string stored under "facing".
     */
    @RealmField("facing")
    private String note;
    @RealmField("product_category_name")
    private String album;
    @RealmField("visit_id")
    private String title;
    /**
     * duration is stored under "value_previous" and year under "value", which is what
     * getValuePrevious and getValue read.
     */
    @RealmField("value_previous")
    private int duration;
    @RealmField("value")
    private int year;

    public void assignNote(String note) {
        d(note);
    }

    public int readDuration() {
        return f();
    }

    public void assignDuration(int duration) {
        b(duration);
    }

    public void assignTitle(String title) {
        a(title);
    }

    public void assignYear(int year) {
        a(year);
    }

    public void assignGenre(String genre) {
        f(genre);
    }

    public void assignAlbum(String album) {
        b(album);
    }

    public int readYear() {
        return d();
    }

    /**
     * a(int) writes year, while a(String) writes title and a() returns title.
     */
    @Override
    public void a(int year) {
        this.year = year;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public String a() {
        return title;
    }

    public Track() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String readAlbum() {
        return b();
    }

    @Override
    public String b() {
        return album;
    }

    @Override
    public void b(int duration) {
        this.duration = duration;
    }

    public void assignArtist(String artist) {
        e(artist);
    }

    @Override
    public void b(String album) {
        this.album = album;
    }

    public String readArtist() {
        return g();
    }

    @Override
    public int d() {
        return year;
    }

    @Override
    public int f() {
        return duration;
    }

    @Override
    public void d(String note) {
        this.note = note;
    }

    @Override
    public String g() {
        return artist;
    }

    @Override
    public void f(String genre) {
        this.genre = genre;
    }

    public String readNote() {
        return e();
    }

    /**
     * genre has no read wrapper; h() is its only getter.
     */
    @Override
    public String h() {
        return genre;
    }

    @Override
    public void e(String artist) {
        this.artist = artist;
    }

    @Override
    public String e() {
        return note;
    }

    /**
     * album is stored under "product_category_name", so this returns album.
     */
    public String getProductCategoryName() {
        return this.b();
    }

    public String getFacing() {
        return this.e();
    }

    /**
     * artist is stored under "product_category_id", so this returns artist.
     */
    public String getProductCategoryId() {
        return this.g();
    }

    public int getValue() {
        return this.d();
    }

    /**
     * Returns duration, the field stored as "value_previous".
     */
    public int getValuePrevious() {
        return this.f();
    }
}
