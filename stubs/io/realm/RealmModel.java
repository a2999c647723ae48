package io.realm;

/**
 * Stand-in for Realm's RealmModel: the marker interface of classes the store can hold (with
 * RealmClass), for model classes that do not extend RealmObject.
 */
public interface RealmModel {
}
