package com.fennera.data.services.realm;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Runs get inside one write transaction of a Realm opened for the subscriber, emits its result and
 * completes. A null result is emitted too, which RxJava 2 turns into a NullPointerException error.
 * A failure cancels the transaction and is passed on as the error. The Realm is closed in every case.
 */
public abstract class OnSubscribeRealm<T> implements FlowableOnSubscribe<T> {

    private final RealmConfiguration mRealmConfiguration;

    public OnSubscribeRealm(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
    }

    public abstract T get(Realm realm);

    @Override
    public void subscribe(FlowableEmitter<T> emitter) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        T result;
        try {
            realm.beginTransaction();
            result = get(realm);
            realm.commitTransaction();
        } catch (Throwable e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
            emitter.onError(e);
            return;
        }
        realm.close();
        emitter.onNext(result);
        emitter.onComplete();
    }
}
