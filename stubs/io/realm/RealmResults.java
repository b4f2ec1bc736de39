// Part of the Realm stand-in (see Realm.java): the rows a query finds, in its order. As in Realm,
// the results are live: each read runs the query again, so rows added, changed or deleted since
// show at once; an iterator walks a snapshot of the rows taken when it starts. Once the Realm is
// closed, the last rows read stay.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<?> clazz;
    private final Supplier<List<E>> query;
    private List<E> rows;

    RealmResults(Realm realm, Class<?> clazz, Supplier<List<E>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        this.rows = query.get();
    }

    /**
     * Realm throws IllegalStateException on reads after close; this stub returns the last rows
     * instead.
     */
    private List<E> rows() {
        if (realm == null || !realm.isClosed()) {
            rows = query.get();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>(rows()));
    }

    public RealmResults<E> sort(String column) {
        return sort(column, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String column, Sort order) {
        return where().sort(column, order).findAll();
    }

    /** Deletes these rows from the Realm; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        List<E> rows = rows();
        boolean any = !rows.isEmpty();
        realm.remove((List<RealmModel>) rows);
        return any;
    }

    public void setInt(String column, int value) {
        setValue(column, value);
    }

    public void setLong(String column, long value) {
        setValue(column, value);
    }

    public void setDouble(String column, double value) {
        setValue(column, value);
    }

    private void setValue(String column, Object value) {
        realm.checkInTransaction();
        for (E row : rows()) {
            Columns.set(row, Columns.field(row.getClass(), column), value);
        }
    }
}
