/*
 * Keeps only field names and at most one primary key for a class; unlike Realm, adding, removing
 * or renaming a field here changes no stored object or column.
 */
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Realm's RealmObjectSchema: keeps the field names of one class for a migration (see
 * RealmSchema; changing them moves no data). transform runs on the stored objects of the class.
 */
public class RealmObjectSchema {
    private final DynamicRealm realm;
    String className;
    private final Set<String> fields = new LinkedHashSet<>();
    private String primaryKey;

    public interface Function {
        void apply(DynamicRealmObject object);
    }

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    private void checkAbsent(String fieldName) {
        if (fields.contains(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void checkPresent(String fieldName) {
        if (!fields.contains(fieldName)) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
    }

    /**
     * The field type and every attribute but PRIMARY_KEY are ignored, whereas Realm rejects
     * unsupported field types and applies attributes such as INDEXED and REQUIRED.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkAbsent(fieldName);
        fields.add(fieldName);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                addPrimaryKey(fieldName);
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkAbsent(fieldName);
        fields.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkAbsent(fieldName);
        fields.add(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkPresent(fieldName);
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkPresent(currentFieldName);
        checkAbsent(newFieldName);
        fields.remove(currentFieldName);
        fields.add(newFieldName);
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkPresent(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject object : realm.where(className).findAll()) {
            function.apply(object);
        }
        return this;
    }
}
