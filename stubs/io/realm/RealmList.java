// Part of the Realm stand-in (see Realm.java): a model's list of linked objects (or of values).
// It is managed once the object that holds it is in a store.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    boolean managed;

    public RealmList() {
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public boolean isManaged() {
        return managed;
    }

    /**
     * Unmanaged lists can be queried here too; Realm throws for them.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, null, () -> new ArrayList<>(this));
    }

    public RealmResults<E> sort(String column) {
        return where().sort(column).findAll();
    }
}
