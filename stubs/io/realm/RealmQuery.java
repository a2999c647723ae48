/*
 * Evaluates each condition in memory against the stored objects, comparing values with
 * RealmStore.same and compare; unlike Realm, which throws when a value's type does not fit the
 * field, equalTo with a String on an int field here just matches nothing and notEqualTo with it
 * matches every object.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's RealmQuery: filters and sorts the objects of one class in an in-memory
 * store. Conditions are joined by AND; or() starts a new group of AND-ed conditions. Field names
 * may be dotted paths through links; a list on the path matches if any of its elements does.
 */
public class RealmQuery<E> {
    final Realm realm;
    final RealmStore store;
    private final Class<?> type;
    private final boolean dynamic;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private final List<String[]> sortFields = new ArrayList<>();
    private final List<Sort[]> sortOrders = new ArrayList<>();

    /** realm is null for a DynamicRealm query, whose results are DynamicRealmObjects. */
    RealmQuery(Realm realm, RealmStore store, Class<?> type, boolean dynamic) {
        this.realm = realm;
        this.store = store;
        this.type = type;
        this.dynamic = dynamic;
        groups.add(new ArrayList<>());
    }

    private RealmQuery(RealmQuery<E> other) {
        this(other.realm, other.store, other.type, other.dynamic);
        groups.clear();
        for (List<Predicate<Object>> group : other.groups) {
            groups.add(new ArrayList<>(group));
        }
        sortFields.addAll(other.sortFields);
        sortOrders.addAll(other.sortOrders);
    }

    RealmQuery<E> copy() {
        return new RealmQuery<>(this);
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        if (type != null) {
            RealmStore.fieldType(type, field);
        }
        groups.get(groups.size() - 1).add(object -> {
            for (Object value : RealmStore.values(object, field)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return add(field, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Float value) {
        return add(field, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return add(field, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return add(field, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return add(field, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Double value) {
        return add(field, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Float value) {
        return add(field, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return add(field, v -> !RealmStore.same(v, value));
    }

    private RealmQuery<E> compared(String field, Object value, Predicate<Integer> accept) {
        return add(field, v -> v != null && accept.test(RealmStore.compare(v, value)));
    }

    public RealmQuery<E> lessThan(String field, double value) {
        return compared(field, value, c -> c < 0);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String field, double from, double to) {
        return add(field, v -> v != null && RealmStore.compare(v, from) >= 0 && RealmStore.compare(v, to) <= 0);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty()) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    /** A later sort call orders first; earlier ones break its ties (each sort is stable). */
    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        if (fields.length != orders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        if (type != null) {
            for (String field : fields) {
                RealmStore.fieldType(type, field);
            }
        }
        sortFields.add(fields.clone());
        sortOrders.add(orders.clone());
        return this;
    }

    public RealmResults<E> findAll() {
        checkRealm();
        return new RealmResults<>(copy());
    }

    public E findFirst() {
        checkRealm();
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        checkRealm();
        return evaluate().size();
    }

    private void checkRealm() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<Object> found = new ArrayList<>();
        synchronized (RealmStore.LOCK) {
            for (Object object : type == null ? new ArrayList<>() : store.rows(type)) {
                if (matches(object)) {
                    found.add(object);
                }
            }
            for (int s = 0; s < sortFields.size(); s++) {
                found.sort(comparator(sortFields.get(s), sortOrders.get(s)));
            }
        }
        List<E> result = new ArrayList<>(found.size());
        for (Object object : found) {
            result.add((E) (dynamic ? new DynamicRealmObject(object) : object));
        }
        return result;
    }

    private boolean matches(Object object) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static Comparator<Object> comparator(String[] fields, Sort[] orders) {
        return (a, b) -> {
            for (int i = 0; i < fields.length; i++) {
                List<Object> va = RealmStore.values(a, fields[i]);
                List<Object> vb = RealmStore.values(b, fields[i]);
                // On a path through a list the first element's value decides the order and an
                // empty list sorts as null, whereas Realm refuses to sort on a path through a
                // list.
                int c = RealmStore.compare(va.isEmpty() ? null : va.get(0), vb.isEmpty() ? null : vb.get(0));
                if (c != 0) {
                    return orders[i] == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
    }
}
