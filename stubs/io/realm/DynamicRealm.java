package io.realm;

/**
 * Stand-in for Realm's DynamicRealm, the string-based view of a Realm given to a migration. It
 * works on the in-memory store by class simple name. No migration ever runs on the in-memory store
 * (see RealmMigration), so nothing creates one today.
 */
public class DynamicRealm {
    private final RealmStore store;
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.store = store;
        this.schema = new RealmSchema(this, store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    private Class<?> type(String className) {
        Class<?> type = store.classNamed(className);
        if (type == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        }
        return type;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(null, store, type(className), true);
    }

    public void delete(String className) {
        store.delete(store.rows(type(className)));
    }

    public DynamicRealmObject createObject(String className) {
        return new DynamicRealmObject(store.create(type(className), null, false));
    }
}
