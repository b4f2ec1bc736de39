// Stand-in for Realm Java's DynamicRealm, the migration's view of an older file (see Realm.java and
// RealmMigration.java): the in-memory store has no older file, so nothing creates one.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();

    public abstract void delete(String className);
}
