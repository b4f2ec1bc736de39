// Stand-in for Realm Java's RealmObject (see Realm.java): the base class of the models. An object
// is managed while a Realm store holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {
    // The store that holds this object, or null while it is standalone.
    transient Realm.Store store;

    public boolean isManaged() {
        return store != null;
    }
}
