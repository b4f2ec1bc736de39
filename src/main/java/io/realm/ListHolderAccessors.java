/*
 * Declares get and set accessors for int fields, a String label and a list of Store items. It
 * holds no state, so the implementing class keeps the values and the calls can come in any order.
 */
package io.realm;

import com.eldatia.lib.model2.Store;

public interface ListHolderAccessors {
    int realmGet$sequence();
    void realmSet$items(RealmList<Store> value);

    void realmSet$sequence(int value);
    int realmGet$flags();
    void realmSet$label(String value);

    void realmSet$flags(int value);
    String realmGet$label();
    void realmSet$status(int value);

    int realmGet$status();
    void realmSet$priority(int value);

    int realmGet$priority();
    void realmSet$count(int value);

    int realmGet$count();
    /**
     * The list is typed to Store, so only Store objects can be placed in it through this accessor.
     */
    RealmList<Store> realmGet$items();

}
