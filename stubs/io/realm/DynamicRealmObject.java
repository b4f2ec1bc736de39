// Stand-in for Realm Java's DynamicRealmObject, as the migration calls it (see DynamicRealm.java).
package io.realm;

public abstract class DynamicRealmObject {
    public abstract String getString(String fieldName);

    public abstract long getLong(String fieldName);

    public abstract void setString(String fieldName, String value);

    public abstract void setLong(String fieldName, long value);
}
