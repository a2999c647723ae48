/*
 * Keeps a provider's value in an AtomicReference, so set and isNotNull see the latest value across
 * threads. Subclasses supply get and the subscription methods.
 */
package com.fennera.data.providers;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseProvider<T> implements Provider<T> {

    protected final String TAG = this.getClass().getSimpleName();

    protected AtomicReference<T> mAtomicData;

    protected BaseProvider() {
        mAtomicData = new AtomicReference<>();
    }

    @Override
    public boolean isNotNull() {
        return mAtomicData.get() != null;
    }

    @Override
    public void set(T data) {
        mAtomicData.set(data);
    }


}
