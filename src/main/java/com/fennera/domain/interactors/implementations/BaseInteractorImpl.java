/*
 * Turns RxJava Flowables into callback-style results for the interactors. createSubscriber wraps
 * Next, Error and Complete callbacks, records each live subscription so release() can cancel it,
 * and sends every error through handleError. handleError maps Retrofit HTTP failures onto the
 * app's BaseThrowable types and reports an expired token to the application-wide
 * CommonAppErrorListener. getInternetCheckFlowable lets a chain fail early with
 * NO_INTERNET_CONNECTION before any network call. The application context must implement
 * CommonAppErrorListener, or the first error delivered to any subscriber throws.
 */
package com.fennera.domain.interactors.implementations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.fennera.data.actions.Complete;
import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.actions.Subscribe;
import com.fennera.data.entities.network.ApiErrorResponse;
import com.fennera.data.errors.AppError;
import com.fennera.data.errors.CommonAppErrorListener;
import com.fennera.data.errors.throwable.ApiThrowable;
import com.fennera.data.errors.throwable.BaseThrowable;
import com.fennera.data.errors.throwable.CriticalAppThrowable;
import com.fennera.data.errors.throwable.UnknownThrowable;
import com.fennera.domain.interactors.interfaces.BaseInteractor;
import com.fennera.utilities.ConnectivityUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseInteractorImpl implements BaseInteractor {

    /**
     * Resolved on the concrete subclass, so log lines carry names such as AppInteractorImpl rather
     * than this base class name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Created lazily on the first subscribe. A copy-on-write list lets release() iterate while
     * subscribers on io threads remove themselves at the same time.
     */
    protected List<Subscription> mSubscriptions;
    protected Context mAppContext;

    // *********** BaseInteractor ************

    public BaseInteractorImpl(Context appContext) {
        // Only the application context is kept. The error-listener checks below test this object,
        // so it is the Application that must implement CommonAppErrorListener.
        mAppContext = appContext.getApplicationContext();
    }

    @Override
    public void release() {
        // Nothing has been subscribed yet, so there is nothing to cancel.
        if (mSubscriptions == null) {
            return;
        }

        for (Subscription subscription : mSubscriptions) {
            subscription.cancel();
        }

        // The list is emptied after cancelling, so a later release() does not cancel the same
        // subscriptions again.
        mSubscriptions.clear();
    }

    public void addSubscriptions(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CopyOnWriteArrayList<>();
        }

        mSubscriptions.add(subscription);
    }

    protected <T> Subscriber<T> createSubscriber(final Subscribe subscribeAction, final Next<T> nextAction,
                                                 final Error errorAction) {
        return createSubscriber(subscribeAction, nextAction, errorAction, null);
    }

    /**
     * subscribeAction must be non-null because it is called without a check. nextAction,
     * errorAction and completeAction may each be null and are then skipped. The interactors shown
     * all pass subscription -> subscription.request(1), so only one item is requested.
     */
    protected <T> Subscriber<T> createSubscriber(final Subscribe subscribeAction, final Next<T> nextAction,
                                                 final Error errorAction, final Complete completeAction) {
        return new Subscriber<T>() {
            private Subscription mSubscription;

            @Override
            public void onSubscribe(Subscription subscription) {
                mSubscription = subscription;
                // Registered before subscribeAction runs. Requesting can make the source emit and
                // finish at once, and onComplete's remove must then find the entry already in the
                // list.
                addSubscriptions(subscription);

                subscribeAction.onSubscribe(subscription);
            }

            @Override
            public void onNext(T t) {
                if (nextAction != null) {
                    nextAction.onNext(t);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mSubscriptions != null) {
                    mSubscriptions.remove(mSubscription);
                }
                Log.d(TAG, "createSubscriber -> onError: " + throwable);
                Log.d(TAG, "===error stack trace: ===");
                throwable.printStackTrace();
                Log.d(TAG, "=====end stack trace: ===");

                // This is thrown from onError itself, so an app without the listener fails on the
                // first error instead of silently losing it.
                if (!(mAppContext instanceof CommonAppErrorListener)) {
                    throw new RuntimeException("App should implement CommonAppErrorListener");
                }

                BaseThrowable baseThrowable = handleError(throwable);

                // Critical errors go only to the app-wide listener, which handleError has already
                // told of a 401 it turned critical. errorAction is not called for them.
                if (baseThrowable instanceof CriticalAppThrowable) {
                    if (throwable instanceof CriticalAppThrowable) {
                        ((CommonAppErrorListener) mAppContext).onApiError(baseThrowable.getApiError());
                    }
                } else {
                    // Non-critical errors reach errorAction, including unrecognised exceptions
                    // wrapped as UnknownThrowable. When errorAction is null, as in fire-and-forget
                    // calls, they are only logged.
                    if (errorAction != null) {
                        errorAction.onError(baseThrowable);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Completed flows leave the list, so release() only cancels flows that are still
                // running.
                if (mSubscriptions != null) {
                    mSubscriptions.remove(mSubscription);
                }
                if (completeAction != null) {
                    completeAction.onComplete();
                }
            }
        };
    }

    /**
     * Existing BaseThrowables pass through unchanged, HTTP failures are inspected, and everything
     * else becomes an UnknownThrowable carrying the original message. An HttpException without a
     * response or error body also stays an UnknownThrowable.
     */
    protected BaseThrowable handleError(Throwable throwable) {
        if (throwable instanceof BaseThrowable) {
            return (BaseThrowable) throwable;
        }

        BaseThrowable baseThrowable = new UnknownThrowable(throwable.getMessage());
        if (throwable instanceof HttpException) {
            Log.d(TAG, "createSubscriber -> onError -> HttpException code: " + ((HttpException) throwable).code()
                    + ", message:: " + ((HttpException) throwable).message() + ", localizedMessage: " + throwable.getLocalizedMessage());
            //something with token
            if (!TextUtils.isEmpty(throwable.getLocalizedMessage()) &&
                    throwable.getLocalizedMessage().equalsIgnoreCase("HTTP 401 Unauthorized")) {
                ((CommonAppErrorListener) mAppContext).onApiError(AppError.newInstance(AppError.INVALID_TOKEN));
                // A 401 is recognised only by its localized message text, compared ignoring case.
                // The listener is told of INVALID_TOKEN just above, and the returned
                // CriticalAppThrowable keeps errorAction from being called.
                baseThrowable = new CriticalAppThrowable(AppError.newInstance(AppError.INVALID_TOKEN));
            } else if (((HttpException) throwable).response() != null && ((HttpException) throwable).response()
                    .errorBody() != null) {
                String errorBodyString = "";
                try {
                    // The response body can be read only once, so its text is kept in a local
                    // variable before parsing.
                    errorBodyString = ((HttpException) throwable).response()
                            .errorBody().string();

                    Log.d(TAG, "createSubscriber -> onError -> HttpException errorBodyString: " + errorBodyString);
                    if (!TextUtils.isEmpty(errorBodyString)) {
                        ApiErrorResponse apiErrorResponse = new Gson().fromJson(errorBodyString, ApiErrorResponse.class);
                        if (apiErrorResponse != null && apiErrorResponse.getErrors() != null && apiErrorResponse.getErrors().size() > 0) {
                            // Only the first server error is used. For errors ["a","b"] the result
                            // is an ApiThrowable carrying "a" and the AppError that getApiError
                            // finds for "a".
                            String errorBodyText = apiErrorResponse.getErrors().get(0);
                            baseThrowable = new ApiThrowable(errorBodyText, AppError.getApiError(errorBodyText));
                        } else {
                            // A parsed body with no errors list, or an empty one, falls back to
                            // UNKNOWN_SERVER_ERROR with the HTTP message.
                            baseThrowable = new ApiThrowable(throwable.getLocalizedMessage(), AppError.newInstance(AppError.UNKNOWN_SERVER_ERROR));
                        }
                    } else {
                        baseThrowable = new ApiThrowable(throwable.getLocalizedMessage(), AppError.newInstance(AppError.UNKNOWN_SERVER_ERROR));
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON, a shape Gson cannot map (IllegalStateException) and a failed
                    // body read (IOException) each give the same UNKNOWN_SERVER_ERROR result as an
                    // empty body.
                    e.printStackTrace();
                    baseThrowable = new ApiThrowable(throwable.getLocalizedMessage(), AppError.newInstance(AppError.UNKNOWN_SERVER_ERROR));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    baseThrowable = new ApiThrowable(throwable.getLocalizedMessage(), AppError.newInstance(AppError.UNKNOWN_SERVER_ERROR));
                } catch (IOException e) {
                    e.printStackTrace();
                    baseThrowable = new ApiThrowable(throwable.getLocalizedMessage(), AppError.newInstance(AppError.UNKNOWN_SERVER_ERROR));
                }
            }
        }

        return baseThrowable;
    }

    /**
     * Returns a one-element list of message strings. It holds the literal "HTTP 401 Unauthorized"
     * for a 401, the first server error from the JSON body when there is one, and otherwise the
     * throwable's localized message, which may be null.
     */
    protected List<String> getErrorsFromThrowable(final Throwable throwable) {
        List<String> errors = new ArrayList<>();
        if (throwable instanceof HttpException) {
            if (!TextUtils.isEmpty(throwable.getLocalizedMessage()) &&
                    throwable.getLocalizedMessage().equalsIgnoreCase("HTTP 401 Unauthorized")) {
                errors.add("HTTP 401 Unauthorized");
                return errors;
            } else if (((HttpException) throwable).response() != null && ((HttpException) throwable).response()
                    .errorBody() != null) {
                String errorBodyString = "";
                try {
                    errorBodyString = ((HttpException) throwable).response()
                            .errorBody().string();
                    Log.d(TAG, "createSubscriber -> onError -> HttpException errorBodyString: " + errorBodyString);
                    if (!TextUtils.isEmpty(errorBodyString)) {
                        ApiErrorResponse apiErrorResponse = new Gson().fromJson(errorBodyString, ApiErrorResponse.class);
                        if (apiErrorResponse != null && apiErrorResponse.getErrors() != null && apiErrorResponse.getErrors().size() > 0) {
                            errors.add(apiErrorResponse.getErrors().get(0));
                            return errors;
                        }
                    }
                } catch (JsonSyntaxException e) {
                } catch (IllegalStateException e) {
                } catch (IOException e) {
                }
            }
        }

        // This is reached for non-HTTP throwables, for HTTP errors with no usable body, and for
        // body read or parse failures, which the empty catch blocks above let fall through.
        errors.add(throwable.getLocalizedMessage());
        return errors;
    }

    /**
     * The connection is checked once, when this method is called, not when the Flowable is
     * subscribed. With true, an offline result becomes an error and an online one emits true. With
     * false, the raw flag is emitted and the chain continues either way.
     */
    protected Flowable<Boolean> getInternetCheckFlowable(boolean checkForInternet) {
        if (checkForInternet) {
            return Flowable.just(ConnectivityUtils.checkInternetConnection(mAppContext))
                    .flatMap(checkForNoInternetError());
        } else {
            return Flowable.just(ConnectivityUtils.checkInternetConnection(mAppContext));
        }

    }

    /**
     * Gate used inside flatMap. It passes true through and turns false into an ApiThrowable, which
     * handleError returns unchanged, so callers receive NO_INTERNET_CONNECTION.
     */
    protected Function<Boolean, Publisher<Boolean>> checkForNoInternetError() {
        return internet -> {
            if (internet) {
                return Flowable.just(internet);
            }

            return Flowable.error(new ApiThrowable(AppError.NO_INTERNET_CONNECTION));
        };
    }
}
