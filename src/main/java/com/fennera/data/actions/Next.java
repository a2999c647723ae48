/*
 * Generic single-method callback that receives each value of type T.
 */
package com.fennera.data.actions;

public interface Next<T> {
    void onNext(T value);
}
