package io.realm;

/**
 * Stand-in for Realm's Sort: the order of a query sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
