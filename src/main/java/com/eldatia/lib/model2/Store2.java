/*
 * Realm model persisted as the "Form" table with an int id, an int storeId, a visit_id, a name and
 * a questionList of StoreEntry rows. The Java field storeId holds column "id", while capacity
 * holds column "storeId". As a result, readStoreId and assignStoreId touch "id", and
 * queryByStoreId filters on capacity's column. The list is set by a(RealmList) and read by h().
 */
package com.eldatia.lib.model2;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "Form")
public class Store2 extends RealmObject implements io.realm.v0 {

    /**
     * Column "id". It is written by a(int) through assignStoreId and read by b() through
     * readStoreId.
     */
    @RealmField("id")
    private int storeId;
    @RealmField("storeId")
    private int capacity;
    @RealmField("visit_id")
    private String storeName;
    @RealmField("name")
    private String address;
    /**
     * a(RealmList) and h() use the raw type, so only assignItems and readItems carry the
     * StoreEntry element type.
     */
    @RealmField("questionList")
    private RealmList<StoreEntry> items;

    public Store2() {
        // Only a Realm proxy subclass passes this check; it takes in its object context here,
        // while a plain new instance keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Matches on the "storeId" column (the capacity field). Results may contain several forms,
     * since nothing here enforces unique ids.
     */
    public static RealmQuery<Store2> queryByStoreId(Realm realm, int storeId) {
        // Integer.valueOf boxes the id for equalTo(String, Integer). For example,
        // queryByStoreId(realm, 42) matches rows whose capacity is 42, whatever readStoreId()
        // returns.
        return RealmQueries.queryOf(realm, Store2.class).equalTo("storeId", Integer.valueOf(storeId));
    }

    @Override
    public String a() {
        return storeName;
    }

    @Override
    public void a(int storeId) {
        this.storeId = storeId;
    }

    @Override
    public void a(RealmList items) {
        this.items = items;
    }

    @Override
    public void a(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public int b() {
        return storeId;
    }

    @Override
    public void b(int capacity) {
        this.capacity = capacity;
    }

    public void assignItems(RealmList<StoreEntry> items) {
        a(items);
    }

    @Override
    public void b(String address) {
        this.address = address;
    }

    @Override
    public String c() {
        return address;
    }

    public void assignStoreId(int storeId) {
        a(storeId);
    }

    public void assignAddress(String address) {
        b(address);
    }

    /**
     * This returns the storeId field, column "id", not the "storeId" column.
     */
    public int readStoreId() {
        return b();
    }

    /**
     * This writes capacity, column "storeId", the one that queryByStoreId matches.
     */
    public void assignCapacity(int capacity) {
        b(capacity);
    }

    public void assignStoreName(String storeName) {
        a(storeName);
    }

    public String readAddress() {
        return c();
    }

    @Override
    public int f() {
        return capacity;
    }

    public RealmList<StoreEntry> readItems() {
        return h();
    }

    @Override
    public RealmList h() {
        return items;
    }

}
