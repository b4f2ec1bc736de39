// Stand-in for Realm Java's RealmMigration (see Realm.java). The in-memory store always starts at
// the configuration's schema version, so no migration is ever run.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
