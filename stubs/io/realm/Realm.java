/*
 * Keeps one open instance per thread and configuration name in OPEN; getInstance counts it up and
 * close counts it down. Realm keys this cache by the file's full path and throws
 * IllegalArgumentException when a different configuration opens a file that is already open. This
 * stub instead looks up the name alone and returns the instance first opened under that name,
 * whatever the other settings of the configuration passed in.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's Realm: a thread-confined, reference-counted handle on the in-memory store of
 * its configuration (see RealmStore). getInstance on one thread returns the same open instance
 * until it has been closed as many times as it was got. Writes need a write transaction; objects
 * returned by queries and copyToRealm* are the stored objects themselves.
 */
public class Realm implements Closeable {
    private static final ThreadLocal<Map<String, Realm>> OPEN = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private final Thread thread = Thread.currentThread();
    private int references;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forConfiguration(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.name);
        if (realm == null) {
            realm = new Realm(configuration);
            open.put(configuration.name, realm);
        }
        realm.references++;
        return realm;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, store, clazz, false);
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.writeLock.isHeldByCurrentThread();
    }

    /** Commits when the transaction returns, cancels and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores a deep copy; an object whose primary key is already stored is refused. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return store.copyIn(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    /** Stores a deep copy, replacing the stored objects with the same primary keys. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        checkHasPrimaryKey(object);
        return store.copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    private void checkHasPrimaryKey(RealmModel object) {
        if (object != null && RealmStore.primaryKey(RealmStore.unwrap(object).getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        return (E) store.create(clazz, null, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        return (E) store.create(clazz, primaryKeyValue, true);
    }

    /** A deep, unmanaged copy of a stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        synchronized (RealmStore.LOCK) {
            return (E) store.detach(realmObject, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        synchronized (RealmStore.LOCK) {
            for (E object : realmObjects) {
                copies.add((E) store.detach(object, done));
            }
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.requireWrite();
        store.delete(store.rows(clazz));
    }

    public void deleteAll() {
        checkIfValid();
        store.requireWrite();
        store.delete(store.allRows());
    }

    public boolean isClosed() {
        return closed;
    }

    /** The last close of this thread's instance closes it, cancelling an open transaction. */
    @Override
    public void close() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed || --references > 0) {
            return;
        }
        if (store.writeLock.isHeldByCurrentThread()) {
            store.cancel();
        }
        closed = true;
        OPEN.get().remove(configuration.name);
    }
}
