/*
 * Maps a Question row whose int id, form_id, storeId, type and required columns sit on fields with
 * other names, along with the name column and an answerList of Store rows. A static helper builds
 * a query on the storeId column, and named accessors pass through the one-letter interface
 * methods.
 */
package com.eldatia.lib.model2;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.internal.RealmObjectProxy;
import io.realm.l2;

@RealmClass(name = "Question")
public class StoreEntry extends RealmObject implements l2 {
    /**
     * The id column: setStoreId and getStoreId reach it through a(int) and b(), while the storeId
     * column is a different field, flags.
     */
    @RealmField("id")
    private int storeId;
    /**
     * form_id is written only by setSortIndex through d(int) and read only by a(), with no named
     * getter.
     */
    @RealmField("form_id")
    private int sortIndex;
    /**
     * setFlags2 writes this column through b(int), and getFlags2 reads it through f().
     */
    @RealmField("storeId")
    private int flags;
    @RealmField("name")
    private String label;
    @RealmField("type")
    private int color;
    @RealmField("required")
    private int weight;
    /**
     * answerList is set by setEntries through a(RealmList) and returned by getEntries through g().
     */
    @RealmField("answerList")
    private RealmList<Store> entries;

    public StoreEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a query over StoreEntry rows whose "storeId" column (the flags field) equals the
     * given id.
     */
    public static RealmQuery<StoreEntry> queryByStoreId(Realm realm, int storeId) {
        // This is an equality test on an int column; an id that no row carries gives a query that
        // matches nothing.
        return RealmQueries.queryOf(realm, StoreEntry.class).equalTo("storeId", storeId);
    }

    @Override
    public int a() {
        return this.sortIndex;
    }

    @Override
    public void a(int storeId) {
        this.storeId = storeId;
    }

    @Override
    public void a(RealmList entries) {
        this.entries = entries;
    }

    /**
     * setLabel2 and getLabel2 reach the name column through b(String) and c().
     */
    public void setLabel2(String label2) {
        this.b(label2);
    }

    @Override
    public int b() {
        return this.storeId;
    }

    @Override
    public void b(int flags) {
        this.flags = flags;
    }

    public void setEntries(RealmList<Store> entries) {
        this.a(entries);
    }

    @Override
    public void b(String label) {
        this.label = label;
    }

    @Override
    public String c() {
        return this.label;
    }

    @Override
    public void c(int color) {
        this.color = color;
    }

    @Override
    public int d() {
        return this.color;
    }

    @Override
    public void d(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public int e() {
        return this.weight;
    }

    @Override
    public void e(int weight) {
        this.weight = weight;
    }

    @Override
    public int f() {
        return this.flags;
    }

    public void setSortIndex(int sortIndex) {
        this.d(sortIndex);
    }

    @Override
    public RealmList g() {
        return this.entries;
    }

    public void setStoreId(int storeId) {
        this.a(storeId);
    }

    public RealmList<Store> getEntries() {
        return this.g();
    }

    public void setWeight(int weight) {
        this.e(weight);
    }

    public int getStoreId() {
        return this.b();
    }

    public void setFlags2(int flags2) {
        this.b(flags2);
    }

    public String getLabel2() {
        return this.c();
    }

    public void setColor(int color) {
        this.c(color);
    }

    public int getWeight() {
        return this.e();
    }

    public int getFlags2() {
        return this.f();
    }

    public int getColor() {
        return this.d();
    }
}
