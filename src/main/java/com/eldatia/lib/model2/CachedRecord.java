/*
 * Maps a row of the Thumbs Realm table, keyed by the product_id primary key held in uuid.
 * @RealmField puts displayName, count and version under the url, is_loaded and is_loaded_sd
 * columns. Getters and setters route through the one-letter interface methods rather than the
 * fields.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.j4;

@RealmClass(name = "Thumbs")
public class CachedRecord extends RealmObject implements j4 {
    /**
     * Not renamed, so it is stored under its own name; only a(long) writes it and only b() reads
     * it, with no named accessor.
     */
    private long timestamp;
    /**
     * Primary key column, so two stored rows cannot share a product_id value; d(String) is its
     * only writer, with no named setter.
     */
    @PrimaryKey
    @RealmField("product_id")
    private String uuid;
    @RealmField("url")
    private String displayName;
    @RealmField("is_loaded")
    private int count;
    @RealmField("is_loaded_sd")
    private int version;

    public CachedRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return this.displayName;
    }

    @Override
    public void a(int version) {
        this.version = version;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDisplayName(String displayName) {
        this.c(displayName);
    }

    @Override
    public long b() {
        return this.timestamp;
    }

    @Override
    public void b(int count) {
        this.count = count;
    }

    @Override
    public int c() {
        return this.version;
    }

    /**
     * setCount writes is_loaded through b(int), read by d(); setVersion writes is_loaded_sd
     * through a(int), read by c().
     */
    public void setCount(int count) {
        this.b(count);
    }

    @Override
    public void c(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public int d() {
        return this.count;
    }

    public void setVersion(int version) {
        this.a(version);
    }

    @Override
    public void d(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return this.f();
    }

    @Override
    public String f() {
        return this.uuid;
    }

    public String getDisplayName() {
        return this.a();
    }
}
