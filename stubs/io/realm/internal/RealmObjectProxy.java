package io.realm.internal;

/**
 * Stand-in for Realm's RealmObjectProxy, the interface of generated managed proxies. The in-memory
 * store stores the model classes themselves, so no class implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
