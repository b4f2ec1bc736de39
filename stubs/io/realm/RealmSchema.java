// Stand-in for Realm Java's RealmSchema, as the migration calls it (see DynamicRealm.java).
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);

    public abstract RealmObjectSchema create(String className);

    public abstract boolean contains(String className);

    public abstract void remove(String className);
}
