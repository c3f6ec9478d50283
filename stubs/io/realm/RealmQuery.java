// Stand-in for Realm Java's io.realm.RealmQuery: conditions (a field path such as "chatUser.id" may
// follow links), one sort, and findAll/findFirst over the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public final class RealmQuery<E extends RealmObject> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<RealmObject>> conditions = new ArrayList<>();
    private Comparator<RealmObject> order;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /** Follows a dotted field path; a null link on the way gives null. */
    private Predicate<RealmObject> on(String fieldPath, Predicate<Object> test) {
        String[] parts = fieldPath.split("\\.");
        Class<?> c = clazz;
        Field[] path = new Field[parts.length];
        for (int i = 0; i < parts.length; i++) {
            Field f = store.field(c, parts[i]);
            if (f == null) throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' not found in class '" + c.getSimpleName() + "'.");
            path[i] = f;
            c = f.getType();
        }
        return obj -> {
            Object value = obj;
            for (Field f : path) {
                if (value == null) return false;
                value = RealmStore.read(f, value);
            }
            return test.test(value);
        };
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        @SuppressWarnings("unchecked") Comparable<Object> ca = (Comparable<Object>) a;
        return ca.compareTo(b);
    }

    /**
     * A value of the wrong type for the field simply matches nothing here, whereas Realm throws on
     * a type mismatch. Numbers are compared as doubles, so an Integer 5 matches a stored long 5.
     */
    private RealmQuery<E> equal(String fieldName, Object value) {
        conditions.add(on(fieldName, v -> v instanceof Number && value instanceof Number
                ? compare(v, value) == 0
                : Objects.equals(v, value)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> list = Arrays.asList(values);
        conditions.add(on(fieldName, v -> v instanceof Number && list.contains(((Number) v).intValue())));
        return this;
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        conditions.add(on(fieldName, v -> v != null && compare(v, value) >= 0));
        return this;
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        conditions.add(on(fieldName, v -> v != null && compare(v, value) <= 0));
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        conditions.add(on(fieldName, v -> v != null && compare(v, value) > 0));
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        conditions.add(on(fieldName, v -> v != null && compare(v, value) < 0));
        return this;
    }

    /** Nulls come first in ascending order and last in descending order. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field f = store.field(clazz, fieldName);
        if (f == null) throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        Comparator<RealmObject> ascending = (a, b) -> {
            Object va = RealmStore.read(f, a);
            Object vb = RealmStore.read(f, b);
            if (va == null || vb == null) return va == null ? (vb == null ? 0 : -1) : 1;
            return compare(va, vb);
        };
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    Class<E> clazz() {
        return clazz;
    }

    /** The stored objects that meet every condition, in sort order (else in the order stored). */
    List<E> run() {
        List<E> result = new ArrayList<>();
        for (RealmObject o : store.all(clazz)) {
            boolean ok = true;
            for (Predicate<RealmObject> c : conditions) {
                if (!c.test(o)) {
                    ok = false;
                    break;
                }
            }
            if (ok) result.add(clazz.cast(o));
        }
        if (order != null) result.sort(order);
        return result;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this);
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }
}
