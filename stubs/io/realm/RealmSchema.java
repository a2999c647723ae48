package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Realm's RealmSchema. The in-memory store's layout is the model classes themselves
 * and no migration ever runs on it (see RealmMigration), so this only keeps the class and field
 * names a migration works with, starting from the classes the store holds; changing them moves no
 * data.
 */
public class RealmSchema {
    private final DynamicRealm realm;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(DynamicRealm realm, RealmStore store) {
        this.realm = realm;
        for (Object row : store.allRows()) {
            String name = row.getClass().getSimpleName();
            if (!classes.containsKey(name)) {
                RealmObjectSchema schema = new RealmObjectSchema(realm, name);
                for (Field f : RealmStore.fields(row.getClass())) {
                    schema.addField(f.getName(), f.getType());
                }
                classes.put(name, schema);
            }
        }
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(realm, className);
        classes.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        if (classes.containsKey(newClassName)) {
            throw new IllegalArgumentException(newClassName + " cannot be used as the new class name as it is already in use.");
        }
        RealmObjectSchema schema = classes.remove(oldClassName);
        if (schema == null) {
            throw new IllegalArgumentException("Cannot rename class because it is not in this Realm: " + oldClassName);
        }
        schema.className = newClassName;
        classes.put(newClassName, schema);
        return schema;
    }
}
