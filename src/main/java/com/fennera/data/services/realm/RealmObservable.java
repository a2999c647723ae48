package com.fennera.data.services.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

/**
 * Wraps a function that runs against a Realm in a Flowable built on OnSubscribeRealm. Any
 * exception from the function is printed and passed on to the subscriber as an error.
 * BackpressureStrategy.LATEST keeps only the newest item when the subscriber falls behind.
 */
public class RealmObservable {

    public static <T> Flowable<T> object(RealmConfiguration realmConfiguration, Function<Realm, T> function) {
        return Flowable.create(
                new OnSubscribeRealm<T>(realmConfiguration) {
                    @Override public T get(Realm realm) {
                        try {
                            return function.apply(realm);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw Exceptions.propagate(e);
                        }
                    }
                },
                BackpressureStrategy.LATEST
        );
    }

    public static <T> Flowable<List<T>> list(RealmConfiguration realmConfiguration, Function<Realm, List<T>> function) {
        return Flowable.create(
                new OnSubscribeRealm<List<T>>(realmConfiguration) {
                    @Override public List<T> get(Realm realm) {
                        try {
                            return function.apply(realm);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw Exceptions.propagate(e);
                        }
                    }
                },
                BackpressureStrategy.LATEST
        );
    }

}
