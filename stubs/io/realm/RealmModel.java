// Stand-in for Realm Java's RealmModel (Realm can't be had here; see Realm.java): the mark of a
// model class.
package io.realm;

public interface RealmModel {
}
