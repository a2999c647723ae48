package io.realm;

/**
 * Stand-in for Realm's FieldAttribute: extra attributes of a schema field.
 */
public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
