// Stand-in for Realm Java (io.realm:realm-android-library). The library's generated glue targets
// the internal API of Realm 5.8-6.1, which no registry serves, and the served 10.x ships only
// Android native code, which can't load under Robolectric. This is an in-memory store, one per
// configuration (by its file path), holding the model objects themselves in one table per model
// class (named by its @RealmClass annotation where it has one); queries read their fields by
// column name (see Columns.java). Only the members that the library calls are here. Opening a
// configuration creates its file, as Realm does, but the data stays in memory and the file empty,
// so a migration never runs.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {
    static Context applicationContext;
    private static final Map<String, Store> STORES = new HashMap<>();

    /** The data of one configuration: the objects of each table, in insertion order. */
    static final class Store {
        final Map<String, List<RealmModel>> tables = new HashMap<>();
        int openInstances;

        synchronized List<RealmModel> table(Class<?> clazz) {
            return tables.computeIfAbsent(Columns.table(clazz), c -> new ArrayList<>());
        }
    }

    private final RealmConfiguration configuration;
    final Store store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            Store store = STORES.computeIfAbsent(configuration.getPath(), p -> new Store());
            try {
                new java.io.File(configuration.getPath()).createNewFile();
            } catch (java.io.IOException ignored) {
            }
            store.openInstances++;
            // Realm hands back one counted instance per thread and configuration, usable on that
            // thread only; here each call makes a new instance with its own transaction flag, and
            // no thread is checked.
            return new Realm(configuration, store);
        }
    }

    /** Compaction needs the file to have no open instance; an in-memory store has nothing to shrink. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getPath());
            return store == null || store.openInstances == 0;
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        // Realm blocks here while another instance holds the write lock; here instances write
        // straight into the shared store, so changes show before commit and nothing rolls them
        // back.
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Queries always read the store's current data, so there is nothing to refresh. */
    public void refresh() {
        checkOpen();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        synchronized (STORES) {
            store.openInstances--;
        }
        closed = true;
        inTransaction = false;
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, () -> {
            synchronized (store) {
                return new ArrayList<>((List<E>) store.table(clazz));
            }
        });
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        if (Columns.primaryKey(clazz) != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return add(newInstance(clazz));
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Field key = Columns.primaryKey(clazz);
        if (key == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key defined, use 'createObject(Class<E>)' instead.");
        }
        E object = newInstance(clazz);
        Columns.set(object, key, primaryKeyValue);
        return add(object);
    }

    /** Stores a copy of the object (and of the standalone objects it links to). */
    public void insert(RealmModel object) {
        add(copy(object, false));
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        copy(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        for (RealmModel object : objects) {
            copy(object, true);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (store) {
            for (RealmModel object : store.table(clazz)) {
                detach(object);
            }
            store.table(clazz).clear();
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (store) {
            for (List<RealmModel> table : store.tables.values()) {
                table.forEach(Realm::detach);
                table.clear();
            }
        }
    }

    void remove(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        synchronized (store) {
            for (RealmModel object : objects) {
                if (store.table(object.getClass()).removeIf(o -> o == object)) {
                    detach(object);
                }
            }
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private <E extends RealmModel> E add(E object) {
        checkInTransaction();
        synchronized (store) {
            Field key = Columns.primaryKey(object.getClass());
            if (key != null && find(object.getClass(), key, Columns.get(object, key)) != null) {
                throw new RealmException("Primary key value already exists: " + Columns.get(object, key) + " .");
            }
            store.table(object.getClass()).add(object);
            if (object instanceof RealmObject) {
                ((RealmObject) object).store = store;
            }
        }
        return object;
    }

    private RealmModel find(Class<?> clazz, Field key, Object value) {
        for (RealmModel row : store.table(clazz)) {
            if (Objects.equals(Columns.get(row, key), value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Copies a standalone object into the store; with update, an object of the same primary key
     * takes the new values in place. Linked objects and lists are copied the same way.
     */
    private RealmModel copy(RealmModel source, boolean update) {
        if (source instanceof RealmObject && ((RealmObject) source).store == store) {
            return source;
        }
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) source.getClass();
        Field key = Columns.primaryKey(clazz);
        RealmModel target = null;
        if (update && key != null) {
            synchronized (store) {
                target = find(clazz, key, Columns.get(source, key));
            }
        }
        boolean existing = target != null;
        if (!existing) {
            target = newInstance(clazz);
        }
        for (Field field : Columns.fields(clazz)) {
            Object value = Columns.get(source, field);
            if (value instanceof RealmModel) {
                value = copy((RealmModel) value, update);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(item instanceof RealmModel ? copy((RealmModel) item, update) : item);
                }
                list.managed = true;
                value = list;
            }
            Columns.set(target, field, value);
        }
        return existing ? target : add(target);
    }

    private <E extends RealmModel> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            for (Field field : Columns.fields(clazz)) {
                if (field.getType() == RealmList.class && Columns.get(object, field) == null) {
                    RealmList<Object> list = new RealmList<>();
                    list.managed = true;
                    Columns.set(object, field, list);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    private static void detach(RealmModel object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = null;
        }
    }
}
