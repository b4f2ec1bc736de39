// Part of the Realm stand-in (see Realm.java): the table and columns of a model class. A column is a
// persisted field, named by its @RealmField annotation where it has one, else by the field's name.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Columns {
    private static final Map<Class<?>, Map<String, Field>> BY_CLASS = new ConcurrentHashMap<>();

    private Columns() {
    }

    static Map<String, Field> of(Class<?> clazz) {
        return BY_CLASS.computeIfAbsent(clazz, c -> {
            Map<String, Field> columns = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    RealmField name = field.getAnnotation(RealmField.class);
                    String column = name == null ? field.getName() : !name.name().isEmpty() ? name.name() : name.value();
                    columns.putIfAbsent(column, field);
                }
            }
            return columns;
        });
    }

    /** The table of a model class: the name its @RealmClass gives, else the class's simple name. */
    static String table(Class<?> clazz) {
        RealmClass realmClass = clazz.getAnnotation(RealmClass.class);
        if (realmClass != null) {
            String name = !realmClass.name().isEmpty() ? realmClass.name() : realmClass.value();
            if (!name.isEmpty()) {
                return name;
            }
        }
        return clazz.getSimpleName();
    }

    static List<Field> fields(Class<?> clazz) {
        return new ArrayList<>(of(clazz).values());
    }

    static Field field(Class<?> clazz, String column) {
        Field field = of(clazz).get(column);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + column + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : of(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object get(Object object, String column) {
        return get(object, field(object.getClass(), column));
    }

    /** Sets a field, converting a number to the field's numeric type as Realm's setters do. */
    static void set(Object object, Field field, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                value = n.intValue();
            } else if (type == long.class || type == Long.class) {
                value = n.longValue();
            } else if (type == double.class || type == Double.class) {
                value = n.doubleValue();
            } else if (type == float.class || type == Float.class) {
                value = n.floatValue();
            } else if (type == short.class || type == Short.class) {
                value = n.shortValue();
            }
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Field '" + field.getName() + "' of " + field.getDeclaringClass().getSimpleName() + " does not take " + value, e);
        }
    }
}
