// Part of the Realm stand-in (see Realm.java): a query over the rows of one table (or of one list
// or result). Conditions join with AND; or() starts another alternative of the current group,
// and beginGroup()/endGroup() bracket a group. distinct, sort and limit apply in the order given.
// Its results are live: they run the query again over the current rows whenever they are read.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<?> clazz;
    private final Supplier<List<E>> rows;
    // Each open group: alternatives joined by OR, each a list of conditions joined by AND.
    private final List<List<List<Predicate<Object>>>> groups = new ArrayList<>();
    private final List<Function<List<E>, List<E>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<?> clazz, Supplier<List<E>> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
        beginGroup();
    }

    public RealmQuery<E> equalTo(String column, String value) {
        return condition(column, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String column, Integer value) {
        return condition(column, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String column, Long value) {
        return condition(column, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String column, Boolean value) {
        return condition(column, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String column, Integer value) {
        return condition(column, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String column, Boolean value) {
        return condition(column, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> greaterThan(String column, long value) {
        return condition(column, v -> v != null && ((Number) v).doubleValue() > value);
    }

    public RealmQuery<E> greaterThan(String column, double value) {
        return condition(column, v -> v != null && ((Number) v).doubleValue() > value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String column, long value) {
        return condition(column, v -> v != null && ((Number) v).doubleValue() >= value);
    }

    public RealmQuery<E> lessThan(String column, long value) {
        return condition(column, v -> v != null && ((Number) v).doubleValue() < value);
    }

    public RealmQuery<E> lessThan(String column, double value) {
        return condition(column, v -> v != null && ((Number) v).doubleValue() < value);
    }

    public RealmQuery<E> contains(String column, String value) {
        return condition(column, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> isNull(String column) {
        return condition(column, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String column) {
        return condition(column, Objects::nonNull);
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.add(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() called without a matching beginGroup()");
        }
        Predicate<Object> group = matcher(groups.remove(groups.size() - 1));
        current().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.get(groups.size() - 1).add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String column) {
        return sort(new String[]{column}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String column, Sort order) {
        return sort(new String[]{column}, new Sort[]{order});
    }

    public RealmQuery<E> sort(String[] columns, Sort[] orders) {
        if (columns.length != orders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Arrays.stream(columns).forEach(this::check);
        steps.add(list -> sorted(list, columns, orders));
        return this;
    }

    public RealmQuery<E> distinct(String column, String... more) {
        List<String> columns = new ArrayList<>();
        columns.add(column);
        columns.addAll(Arrays.asList(more));
        columns.forEach(this::check);
        steps.add(list -> {
            Set<List<Object>> seen = new HashSet<>();
            List<E> out = new ArrayList<>();
            for (E row : list) {
                List<Object> key = new ArrayList<>();
                for (String c : columns) {
                    key.add(Columns.get(row, c));
                }
                if (seen.add(key)) {
                    out.add(row);
                }
            }
            return out;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        steps.add(list -> new ArrayList<>(list.subList(0, (int) Math.min(limit, list.size()))));
        return this;
    }

    public RealmResults<E> findAll() {
        // The open state is checked only here, when results are made. Realm checks it in each
        // query method, and it also rejects use from a thread other than the Realm's own; this
        // stub checks neither.
        if (realm != null) {
            realm.checkOpen();
        }
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup() for a beginGroup()");
        }
        Predicate<Object> matcher = matcher(groups.get(0));
        List<Function<List<E>, List<E>>> steps = new ArrayList<>(this.steps);
        return new RealmResults<>(realm, clazz, () -> {
            List<E> result = new ArrayList<>();
            for (E row : rows.get()) {
                if (matcher.test(row)) {
                    result.add(row);
                }
            }
            for (Function<List<E>, List<E>> step : steps) {
                result = step.apply(result);
            }
            return result;
        });
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }

    static <E> List<E> sorted(List<E> list, String[] columns, Sort[] orders) {
        Comparator<E> comparator = (a, b) -> 0;
        for (int i = 0; i < columns.length; i++) {
            String column = columns[i];
            Comparator<E> byColumn = (a, b) -> compare(Columns.get(a, column), Columns.get(b, column));
            comparator = comparator.thenComparing(orders[i] == Sort.DESCENDING ? byColumn.reversed() : byColumn);
        }
        List<E> out = new ArrayList<>(list);
        out.sort(comparator);
        return out;
    }

    // Nulls come first in ascending order.
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static boolean same(Object fieldValue, Number value) {
        if (fieldValue == null || value == null) {
            return fieldValue == value;
        }
        return fieldValue instanceof Number && ((Number) fieldValue).longValue() == value.longValue()
                && ((Number) fieldValue).doubleValue() == value.doubleValue();
    }

    private List<Predicate<Object>> current() {
        List<List<Predicate<Object>>> group = groups.get(groups.size() - 1);
        return group.get(group.size() - 1);
    }

    private RealmQuery<E> condition(String column, Predicate<Object> test) {
        check(column);
        current().add(row -> test.test(Columns.get(row, column)));
        return this;
    }

    // Rows of a known class are checked at once; a list's rows when they are read.
    private void check(String column) {
        if (clazz != null) {
            // Only the column's existence is checked, not its type. A comparison on a column of
            // the wrong type fails with a ClassCastException only when rows are read, whereas
            // Realm rejects the condition when it is added.
            Columns.field(clazz, column);
        }
    }

    private static Predicate<Object> matcher(List<List<Predicate<Object>>> alternatives) {
        return row -> {
            for (List<Predicate<Object>> all : alternatives) {
                if (all.stream().allMatch(p -> p.test(row))) {
                    return true;
                }
            }
            return false;
        };
    }
}
