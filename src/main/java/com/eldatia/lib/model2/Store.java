/*
 * Persists an answer row with three ints and two strings whose column names differ sharply from
 * the Java names. storeId is stored as "id", priority as "question_id", version as "storeId" and
 * address as "type". Public assign and read wrappers forward to one-letter methods. A static
 * helper builds a query filtered on one column.
 */
package com.eldatia.lib.model2;

import io.realm.Realm;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "Answer")
public class Store extends RealmObject implements io.realm.t {

    @RealmField("id")
    private int storeId;
    @RealmField("question_id")
    private int priority;
    @RealmField("storeId")
    private int version;
    private String name;
    @RealmField("type")
    private String address;

    public Store() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * a(int) sets storeId, while a(String) sets address and a() returns priority.
     */
    public void assignStoreId(int storeId) {
        a(storeId);
    }

    public int readStoreId() {
        return b();
    }

    @Override
    public void a(String address) {
        this.address = address;
    }

    public void assignPriority(int priority) {
        c(priority);
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public void c(int priority) {
        this.priority = priority;
    }

    /**
     * b(int) writes version but b() returns storeId, so readVersion reads through f() instead.
     */
    public void assignVersion(int version) {
        b(version);
    }

    public String readAddress() {
        return d();
    }

    @Override
    public void a(int storeId) {
        this.storeId = storeId;
    }

    public String readName() {
        return c();
    }

    @Override
    public int b() {
        return storeId;
    }

    @Override
    public int a() {
        return priority;
    }

    @Override
    public void b(int version) {
        this.version = version;
    }

    public void assignAddress(String address) {
        a(address);
    }

    public void assignName(String name) {
        b(name);
    }

    @Override
    public String d() {
        return address;
    }

    public int readVersion() {
        return f();
    }

    /**
     * Builds a query matching answers whose "storeId" column (the version field) equals the
     * argument. Realm resolves the column by name at run time.
     */
    public static RealmQuery<Store> queryByStoreId(Realm realm, int storeId) {
        // equalTo takes the stored column name. Renaming the Java field does not break this
        // string, but changing that field's @RealmField value would.
        return RealmQueries.queryOf(realm, Store.class).equalTo("storeId", storeId);
    }

    @Override
    public int f() {
        return version;
    }

}
