/*
 * Wraps a TextView's text changes as an RxJava Observable of strings. Each subscription creates
 * its own Listener, which serves both as the TextWatcher and as the Disposable handed to the
 * observer. Every onTextChanged call emits the full current text. Nothing is emitted on subscribe,
 * and the stream never completes. Disposing removes the watcher on the main thread, as
 * MainThreadDisposable arranges.
 */
package com.fennera.presentation.utils

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class RxTextWatcher {

    companion object {

        fun from(view: TextView): Observable<String> = TextWatcherTextObservable(view)
    }

    class TextWatcherTextObservable(internal val view: TextView) : Observable<String>() {
        internal val TAG = RxTextWatcher::class.java.simpleName

        override fun subscribeActual(observer: Observer<in String>) {
            val listener = Listener(view, observer)
            // The observer receives the disposable before the watcher is attached, so it can
            // dispose before any text event arrives.
            observer.onSubscribe(listener)
            view.addTextChangedListener(listener)
        }

        inner class Listener(private val view: TextView, private val observer: Observer<in String>) :
                MainThreadDisposable(), TextWatcher {

            override fun onTextChanged(s: CharSequence,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                // Logs every change, including the full text.
                Log.d(TAG, "onTextChanged -> isDisposed: $isDisposed, string: $s, start: $start, before: $before, count: $count")
                // Guards the window between disposal and the watcher's removal, which
                // MainThreadDisposable may post to the main thread.
                if (!isDisposed()) {
                    observer.onNext(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence,
                                           start: Int,
                                           count: Int,
                                           after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun onDispose() {
                // Detaching the watcher releases the view's reference to this listener and its
                // observer.
                view.removeTextChangedListener(this)
            }
        }
    }
}
