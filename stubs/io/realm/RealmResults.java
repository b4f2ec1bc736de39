// Part of the Realm stand-in (see Realm.java): the rows a query found, in its order. It is a
// snapshot: a query run again sees later changes.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<?> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<?> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, new ArrayList<>(rows));
    }

    public RealmResults<E> sort(String column) {
        return sort(column, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String column, Sort order) {
        return where().sort(column, order).findAll();
    }

    /** Deletes these rows from the Realm; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        boolean any = !rows.isEmpty();
        realm.remove((List<RealmModel>) rows);
        rows.clear();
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
        for (E row : rows) {
            Columns.set(row, Columns.field(row.getClass(), column), value);
        }
    }
}
