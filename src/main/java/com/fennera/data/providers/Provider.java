/*
 * Contract for a holder of one value that can be set, read and null-checked, and observed by
 * subscribers identified by string keys.
 */
package com.fennera.data.providers;

import com.fennera.data.actions.Complete;
import com.fennera.data.actions.Next;

public interface Provider<T> {
    void set(T data);

    boolean isNotNull();

    T get();

    void subscribeOnDataChange(String subscriberKey, Next<T> next, com.fennera.data.actions.Error error, Complete complete);

    void unsubscribeFromDataChange(String subscriberKey);

    boolean isSubscribed(String subscriberKey);
}
