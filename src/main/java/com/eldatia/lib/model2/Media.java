/*
 * Realm model persisted as the "RealogramAssortmentUpdatedPlano" table. alt maps to column
 * "photo_id" and duration to "is_sended"; the other fields keep their own names as columns. Writes
 * go through assignX wrappers to lettered setters, and reads use the lettered getters directly. A
 * getter and setter with the same letter often touch different fields: for example, d(String)
 * writes url while d() returns caption.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r2;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "RealogramAssortmentUpdatedPlano")
public class Media extends RealmObject implements r2 {

    private String fileName;
    private String hash;
    private String url;
    /**
     * alt is written by g(String) through assignAlt and read by i().
     */
    @RealmField("photo_id")
    private String alt;
    private String caption;
    private String mimeType;
    private int width;
    private int height;
    /**
     * duration is written by e(int) through assignDuration and read back by l().
     */
    @RealmField("is_sended")
    private int duration;
    private int quality;

    public Media() {
        // Only a Realm proxy subclass passes this check; it takes in its object context here,
        // while a plain new instance keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return mimeType;
    }

    public void assignWidth(int width) {
        b(width);
    }

    @Override
    public void a(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String b() {
        return fileName;
    }

    @Override
    public void b(int width) {
        this.width = width;
    }

    public void assignMimeType(String mimeType) {
        a(mimeType);
    }

    @Override
    public void c(int quality) {
        this.quality = quality;
    }

    @Override
    public void c(String fileName) {
        this.fileName = fileName;
    }

    /**
     * This returns caption, which f(String) writes, not the url set by d(String).
     */
    @Override
    public String d() {
        return caption;
    }

    @Override
    public void d(int height) {
        this.height = height;
    }

    @Override
    public void d(String url) {
        this.url = url;
    }

    /**
     * This returns width, written by b(int). The e(int) and e(String) overloads write duration and
     * hash instead.
     */
    @Override
    public int e() {
        return width;
    }

    @Override
    public void e(int duration) {
        this.duration = duration;
    }

    @Override
    public void e(String hash) {
        this.hash = hash;
    }

    @Override
    public String f() {
        return url;
    }

    public void assignDuration(int duration) {
        e(duration);
    }

    @Override
    public void f(String caption) {
        this.caption = caption;
    }

    @Override
    public String g() {
        return hash;
    }

    public void assignHeight(int height) {
        d(height);
    }

    @Override
    public void g(String alt) {
        this.alt = alt;
    }

    @Override
    public int h() {
        return quality;
    }

    public void assignQuality(int quality) {
        c(quality);
    }

    public void assignHash(String hash) {
        e(hash);
    }

    @Override
    public String i() {
        return alt;
    }

    public void assignUrl(String url) {
        d(url);
    }

    public void assignAlt(String alt) {
        g(alt);
    }

    @Override
    public int k() {
        return height;
    }

    public void assignCaption(String caption) {
        f(caption);
    }

    @Override
    public int l() {
        return duration;
    }

    /**
     * With a String argument, c sets fileName, which b() returns. An int argument would pick
     * c(int) and write quality instead.
     */
    public void assignFileName(String fileName) {
        this.c(fileName);
    }
}
