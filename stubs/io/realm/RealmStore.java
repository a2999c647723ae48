/*
 * Shares the very same object instances with every Realm of a configuration on every thread, where
 * Realm gives each instance its own accessors and throws on access from the wrong thread. Setters
 * on stored objects are plain field writes here, so they are not refused outside a write
 * transaction or when they change a primary key, both of which Realm rejects with an exception.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's storage engine (not a public Realm class): one in-memory object store per
 * configuration name, kept for the life of the process. The objects held here are the managed
 * objects handed to callers, so setters on them change the store directly; unmanaged objects are
 * deep-copied in. Fields are read and written by reflection (declared fields up to RealmObject,
 * static and transient ones left out). All structure changes happen under LOCK; a write
 * transaction holds the store's writeLock, so writers on other threads wait, as in Realm. Readers
 * see uncommitted changes of another thread's open transaction (Realm would show the last commit).
 */
final class RealmStore {
    static final Object LOCK = new Object();
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    // Ownership of RealmModel classes that do not extend RealmObject (RealmObject keeps its own).
    private static final Map<Object, RealmStore> MODEL_OWNERS = new IdentityHashMap<>();
    private static final Set<Object> DELETED_MODELS = Collections.newSetFromMap(new IdentityHashMap<>());

    final ReentrantLock writeLock = new ReentrantLock();
    /** Raised on every change made through the Realm API; RealmResults re-run their query on a change. */
    long version;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Set<RealmList<?>> lists = Collections.newSetFromMap(new IdentityHashMap<>());
    private Snapshot snapshot;

    static RealmStore forConfiguration(RealmConfiguration configuration) {
        synchronized (LOCK) {
            RealmStore store = STORES.get(configuration.name);
            if (store == null) {
                store = new RealmStore();
                STORES.put(configuration.name, store);
            }
            return store;
        }
    }

    // ---- object state ----

    static Object unwrap(Object object) {
        return object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).target : object;
    }

    static RealmStore ownerOf(Object object) {
        object = unwrap(object);
        synchronized (LOCK) {
            return object instanceof RealmObject ? ((RealmObject) object).realm$store : MODEL_OWNERS.get(object);
        }
    }

    static boolean isDeleted(Object object) {
        object = unwrap(object);
        synchronized (LOCK) {
            return object instanceof RealmObject ? ((RealmObject) object).realm$deleted : DELETED_MODELS.contains(object);
        }
    }

    /** owner null marks the object deleted (no longer valid). */
    private static void setOwner(Object object, RealmStore owner) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm$store = owner;
            ((RealmObject) object).realm$deleted = owner == null;
        } else if (owner != null) {
            MODEL_OWNERS.put(object, owner);
            DELETED_MODELS.remove(object);
        } else {
            MODEL_OWNERS.remove(object);
            DELETED_MODELS.add(object);
        }
    }

    // ---- reflection ----

    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, c -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Only static, transient and synthetic fields are left out; a field marked
                    // with Realm's Ignore annotation is still stored, copied and restored here,
                    // while Realm keeps no value for it.
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        result.add(f);
                    }
                }
            }
            return result;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in class '" + type.getSimpleName() + "'.");
    }

    /** Checks a (dotted) field path against the class and returns the type of its last field. */
    static Class<?> fieldType(Class<?> type, String path) {
        Class<?> current = type;
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            Field f = field(current, parts[i]);
            current = f.getType();
            if (i < parts.length - 1 && RealmList.class.isAssignableFrom(current)) {
                current = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            }
        }
        return current;
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, coerce(value, field.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object coerce(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        return value;
    }

    static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an instance of " + type.getName(), e);
        }
    }

    /** Values at a dotted path; a list on the way gives one value per element, a null link a null. */
    static List<Object> values(Object object, String path) {
        List<Object> current = Collections.singletonList(unwrap(object));
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Object v = get(field(o.getClass(), parts[i]), o);
                if (i < parts.length - 1 && v instanceof RealmList) {
                    next.addAll((RealmList<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    /** Orders numbers by value, other Comparables naturally; null sorts first. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static boolean integral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    // ---- tables ----

    List<Object> rows(Class<?> type) {
        synchronized (LOCK) {
            List<Object> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    List<Object> allRows() {
        synchronized (LOCK) {
            List<Object> all = new ArrayList<>();
            for (List<Object> table : tables.values()) {
                all.addAll(table);
            }
            return all;
        }
    }

    /** The stored class with this simple name (Realm's class name), or null. */
    Class<?> classNamed(String name) {
        synchronized (LOCK) {
            for (Class<?> type : tables.keySet()) {
                if (type.getSimpleName().equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    private void add(Object object) {
        List<Object> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        setOwner(object, this);
    }

    private Object findByKey(Class<?> type, Field key, Object value) {
        List<Object> table = tables.get(type);
        if (table != null) {
            for (Object o : table) {
                if (same(get(key, o), value)) {
                    return o;
                }
            }
        }
        return null;
    }

    // ---- writes ----

    void requireWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** copyToRealm (update false) or copyToRealmOrUpdate (update true) of one object graph. */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        requireWrite();
        synchronized (LOCK) {
            version++;
            return (E) copyObject(unwrap(object), update, new IdentityHashMap<>());
        }
    }

    /** What a managed RealmList does with an element it is given: stores it if it is not yet stored. */
    Object copyIfNeeded(Object element) {
        element = unwrap(element);
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        requireWrite();
        synchronized (LOCK) {
            version++;
            return ownerOf(element) == this ? element : copyObject(element, true, new IdentityHashMap<>());
        }
    }

    private Object copyObject(Object source, boolean update, Map<Object, Object> done) {
        if (ownerOf(source) == this) {
            adopt(source, done);
            return source;
        }
        if (isDeleted(source)) {
            throw new IllegalArgumentException("Only valid objects can be copied into Realm: the object was deleted.");
        }
        Object copy = done.get(source);
        if (copy != null) {
            return copy;
        }
        Class<?> type = source.getClass();
        Field key = primaryKey(type);
        Object target = null;
        if (key != null) {
            Object value = get(key, source);
            target = findByKey(type, key, value);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + value
                        + " ('" + type.getSimpleName() + "')");
            }
        }
        boolean created = target == null;
        if (created) {
            target = newInstance(type);
        }
        done.put(source, target);
        for (Field f : fields(type)) {
            Object old = get(f, target);
            if (old instanceof RealmList) {
                lists.remove(old);
            }
            set(f, target, copyValue(get(f, source), update, done));
        }
        if (created) {
            add(target);
        }
        return target;
    }

    private Object copyValue(Object value, boolean update, Map<Object, Object> done) {
        value = unwrap(value);
        if (value instanceof RealmModel) {
            return copyObject(value, update, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.items.add(copyValue(element, update, done));
            }
            list.store = this;
            lists.add(list);
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /**
     * Brings into the store whatever unmanaged objects or lists were set on a stored object, as
     * Realm's generated setters would have done at once.
     */
    @SuppressWarnings("unchecked")
    private void adopt(Object object, Map<Object, Object> done) {
        if (done.containsKey(object)) {
            return;
        }
        done.put(object, object);
        for (Field f : fields(object.getClass())) {
            Object value = get(f, object);
            if (value instanceof RealmModel || (value instanceof RealmList && ((RealmList<?>) value).store != this)) {
                set(f, object, copyValue(value, true, done));
            } else if (value instanceof RealmList) {
                List<Object> items = ((RealmList<Object>) value).items;
                for (int i = 0; i < items.size(); i++) {
                    items.set(i, copyValue(items.get(i), true, done));
                }
            }
        }
    }

    Object create(Class<?> type, Object primaryKeyValue, boolean withKey) {
        requireWrite();
        synchronized (LOCK) {
            Field key = primaryKey(type);
            if (key != null && !withKey) {
                throw new IllegalArgumentException("'" + type.getSimpleName()
                        + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
            }
            if (key == null && withKey) {
                throw new IllegalArgumentException("'" + type.getSimpleName() + "' has no primary key.");
            }
            if (key != null && findByKey(type, key, primaryKeyValue) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue
                        + " ('" + type.getSimpleName() + "')");
            }
            Object object = newInstance(type);
            if (key != null) {
                set(key, object, primaryKeyValue);
            }
            for (Field f : fields(type)) {
                if (RealmList.class.isAssignableFrom(f.getType())) {
                    set(f, object, copyValue(new RealmList<>(), true, new IdentityHashMap<>()));
                }
            }
            add(object);
            version++;
            return object;
        }
    }

    /** Removes objects from their tables, from every stored list and from every link to them. */
    void delete(Collection<?> objects) {
        requireWrite();
        synchronized (LOCK) {
            Set<Object> dead = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object o : objects) {
                o = unwrap(o);
                if (ownerOf(o) != this) {
                    throw new IllegalStateException(isDeleted(o)
                            ? "Object is no longer valid to operate on. Was it deleted by another thread?"
                            : "Object not managed by this Realm, so it cannot be removed.");
                }
                dead.add(o);
            }
            if (dead.isEmpty()) {
                return;
            }
            for (List<Object> table : tables.values()) {
                table.removeIf(dead::contains);
            }
            for (Object o : dead) {
                setOwner(o, null);
            }
            for (RealmList<?> list : lists) {
                list.items.removeIf(dead::contains);
            }
            for (List<Object> table : tables.values()) {
                for (Object o : table) {
                    for (Field f : fields(o.getClass())) {
                        if (RealmModel.class.isAssignableFrom(f.getType()) && dead.contains(get(f, o))) {
                            set(f, o, null);
                        }
                    }
                }
            }
            version++;
        }
    }

    /** A deep unmanaged copy of a stored object (Realm's copyFromRealm). */
    Object detach(Object object, Map<Object, Object> done) {
        object = unwrap(object);
        if (ownerOf(object) == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Object copy = done.get(object);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field f : fields(object.getClass())) {
            Object value = get(f, object);
            if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.items.add(element instanceof RealmModel ? detach(element, done) : element);
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            set(f, copy, value);
        }
        return copy;
    }

    // ---- transactions ----

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (LOCK) {
            snapshot = new Snapshot();
        }
    }

    void commit() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        }
        try {
            synchronized (LOCK) {
                Map<Object, Object> done = new IdentityHashMap<>();
                // Until this pass, an unmanaged object assigned to a field of a stored object is
                // in no table, so queries made earlier in the same transaction do not return it.
                for (Object o : allRows()) {
                    adopt(o, done);
                }
                snapshot = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    void cancel() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        try {
            synchronized (LOCK) {
                snapshot.restore();
                snapshot = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /** The store as it was when the transaction began: tables, field values and list contents. */
    private final class Snapshot {
        private final Map<Class<?>, List<Object>> savedTables = new LinkedHashMap<>();
        private final Map<Object, Object[]> savedValues = new IdentityHashMap<>();
        private final Map<RealmList<?>, List<Object>> savedLists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object o : e.getValue()) {
                    List<Field> fs = fields(o.getClass());
                    Object[] values = new Object[fs.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = get(fs.get(i), o);
                    }
                    savedValues.put(o, values);
                }
            }
            for (RealmList<?> list : lists) {
                savedLists.put(list, new ArrayList<>(list.items));
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            for (Object o : allRows()) {
                if (!savedValues.containsKey(o)) {
                    setOwner(o, null);
                }
            }
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, Object[]> e : savedValues.entrySet()) {
                List<Field> fs = fields(e.getKey().getClass());
                for (int i = 0; i < fs.size(); i++) {
                    set(fs.get(i), e.getKey(), e.getValue()[i]);
                }
                setOwner(e.getKey(), RealmStore.this);
            }
            lists.clear();
            for (Map.Entry<RealmList<?>, List<Object>> e : savedLists.entrySet()) {
                List<Object> items = ((RealmList<Object>) e.getKey()).items;
                items.clear();
                items.addAll(e.getValue());
                lists.add(e.getKey());
            }
        }
    }
}
