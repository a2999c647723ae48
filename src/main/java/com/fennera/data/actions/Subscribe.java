/*
 * Callback handed the Reactive Streams Subscription, through which items can be requested or
 * cancelled.
 */
package com.fennera.data.actions;

import org.reactivestreams.Subscription;

public interface Subscribe {
    void onSubscribe(Subscription subscription);
}
