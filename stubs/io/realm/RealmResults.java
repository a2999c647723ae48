package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Realm's RealmResults: the live result of a query. It runs its query again after any
 * change made through the Realm API (plain setters on stored objects show after the next such
 * change or commit). Iterating walks a snapshot, so deleting while iterating is safe, as in Realm.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        synchronized (RealmStore.LOCK) {
            if (version != query.store.version) {
                rows = query.evaluate();
                version = query.store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public E last() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    /** Returns false when there was nothing to delete. */
    public boolean deleteAllFromRealm() {
        List<E> current = rows();
        query.store.requireWrite();
        if (current.isEmpty()) {
            return false;
        }
        query.store.delete(new ArrayList<>(current));
        return true;
    }

    /** False once the Realm the results came from is closed. */
    public boolean isValid() {
        return query.realm == null || !query.realm.isClosed();
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort order) {
        return query.copy().sort(field, order).findAll();
    }
}
