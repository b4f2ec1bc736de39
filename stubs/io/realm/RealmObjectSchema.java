// Stand-in for Realm Java's RealmObjectSchema, as the migration calls it (see DynamicRealm.java).
package io.realm;

public abstract class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType);

    public abstract RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType);

    public abstract RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema);

    public abstract RealmObjectSchema removeField(String fieldName);

    public abstract RealmObjectSchema renameField(String currentFieldName, String newFieldName);

    public abstract RealmObjectSchema addPrimaryKey(String fieldName);

    public abstract boolean hasField(String fieldName);

    public abstract boolean hasPrimaryKey();

    public abstract RealmObjectSchema transform(Function function);
}
