package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's RealmList: a list of links. Unmanaged it is a plain list; once its owner
 * object is stored it is managed: adding an unmanaged object stores it (updating by primary key
 * where there is one), and changes need a write transaction. Removing or clearing only drops the
 * links; the objects stay in the store.
 */
public class RealmList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();
    transient RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        synchronized (RealmStore.LOCK) {
            return items.get(index);
        }
    }

    @Override
    public int size() {
        synchronized (RealmStore.LOCK) {
            return items.size();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public E set(int index, E element) {
        if (store == null) {
            return items.set(index, element);
        }
        synchronized (RealmStore.LOCK) {
            return items.set(index, (E) store.copyIfNeeded(element));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void add(int index, E element) {
        modCount++;
        if (store == null) {
            items.add(index, element);
            return;
        }
        synchronized (RealmStore.LOCK) {
            items.add(index, (E) store.copyIfNeeded(element));
        }
    }

    @Override
    public E remove(int index) {
        modCount++;
        if (store == null) {
            return items.remove(index);
        }
        store.requireWrite();
        synchronized (RealmStore.LOCK) {
            store.version++;
            return items.remove(index);
        }
    }

    @Override
    public void clear() {
        modCount++;
        if (store == null) {
            items.clear();
            return;
        }
        store.requireWrite();
        synchronized (RealmStore.LOCK) {
            store.version++;
            items.clear();
        }
    }
}
