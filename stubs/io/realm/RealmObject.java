package io.realm;

/**
 * Stand-in for Realm's RealmObject: base class of stored models. An object is managed once it is
 * held by an in-memory store (see RealmStore) and stays valid until it is deleted from it;
 * unmanaged objects are always valid.
 */
public abstract class RealmObject implements RealmModel {
    transient RealmStore realm$store;
    transient boolean realm$deleted;

    public final boolean isValid() {
        return RealmObject.isValid(this);
    }

    public final boolean isManaged() {
        return RealmObject.isManaged(this);
    }

    public final void deleteFromRealm() {
        RealmObject.deleteFromRealm(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && !RealmStore.isDeleted(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.ownerOf(object) != null || RealmStore.isDeleted(object);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.ownerOf(object);
        if (store == null) {
            if (RealmStore.isDeleted(object)) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(java.util.Collections.singletonList(object));
    }
}
