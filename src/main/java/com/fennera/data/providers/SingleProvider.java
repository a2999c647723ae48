/*
 * Adds change notification to BaseProvider through a BehaviorSubject. Each non-null set pushes the
 * value, and every subscriber receives the latest value as soon as it subscribes, plus later ones,
 * on the main thread. Subscriptions are keyed by string. The observer's onSubscribe stores its
 * Disposable under that key, so unsubscribeFromDataChange can dispose and remove it, and a
 * repeated key is refused.
 */
package com.fennera.data.providers;

import android.util.ArrayMap;
import android.util.Log;

import com.fennera.data.actions.Complete;
import com.fennera.data.actions.Next;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public abstract class SingleProvider<T> extends BaseProvider<T> {
    protected BehaviorSubject<T> mBehaviorSubject;
    /**
     * Created lazily on the first subscription and null before then, which is why every use checks
     * for null.
     */
    protected ArrayMap<String, Disposable> mDisposablesMap;

    protected SingleProvider() {
        mBehaviorSubject = BehaviorSubject.create();
    }

    @Override
    public boolean isSubscribed(String subscriber) {
        return mDisposablesMap != null && mDisposablesMap.containsKey(subscriber);
    }

    @Override
    public void set(T data) {
        super.set(data);
        // A null value is stored but not emitted, because an RxJava 2 subject's onNext rejects
        // null.
        if (data != null) {
            notifyDataChange();
        }
    }


    @Override
    public void subscribeOnDataChange(String subscriberKey, Next<T> next, com.fennera.data.actions.Error error, Complete complete) {
        // A second subscription under an existing key is only logged; the first one stays in
        // place.
        if (mDisposablesMap != null && mDisposablesMap.containsKey(subscriberKey))
            Log.d(TAG, "subscribeOnDataChange -> " + subscriberKey + " already subscribed!!!");
        else {
            Log.d(TAG, "subscribeOnDataChange -> key: " + subscriberKey);
            // The BehaviorSubject replays its last value to the new observer, and delivery is
            // moved to the Android main thread.
            mBehaviorSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createObserver(subscriberKey, next, error, complete));
        }
    }

    @Override
    public void unsubscribeFromDataChange(String subscriber) {
        Log.d(TAG, "unsubscribeFromDataChange -> key: " + subscriber);
        // Unknown keys are ignored, so calling this twice is harmless.
        if (mDisposablesMap != null && mDisposablesMap.containsKey(subscriber)) {
            mDisposablesMap.get(subscriber).dispose();
            mDisposablesMap.remove(subscriber);
        }
    }

    private void addDisposable(String key, Disposable disposable) {
        if (mDisposablesMap == null) {
            mDisposablesMap = new ArrayMap<>();
        }
        mDisposablesMap.put(key, disposable);
    }

    /**
     * This method's own type parameter T shadows the class's T.
     */
    private <T> Observer<T> createObserver(String subscriber, Next<T> next, com.fennera.data.actions.Error error, Complete complete) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable here, as soon as the subscription starts, is what
                // lets isSubscribed and unsubscribe find it by key.
                addDisposable(subscriber, d);
            }

            @Override
            public void onNext(T data) {
                if (next != null)
                    next.onNext(data);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                if (complete != null) {
                    complete.onComplete();
                }
            }
        };
    }

    /**
     * Re-emits the current get() value to all subscribers; a null value is skipped.
     */
    protected void notifyDataChange() {
        if (mBehaviorSubject != null) {
            if (get() != null)
                mBehaviorSubject.onNext(get());
        } else {
            Log.d(TAG, "notifyDataChange -----> mBehaviorSubject == null!!!");
        }
    }
}
