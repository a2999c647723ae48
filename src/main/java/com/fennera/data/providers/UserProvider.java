/*
 * Caches the current User. getFlowable returns the cached user when there is one; otherwise it
 * loads from UserDBUC and stores the result through set, which notifies subscribers.
 * getAuthTokenFlowable maps that same stream to the user's auth token.
 */
package com.fennera.data.providers;

import com.fennera.data.entities.network.User;
import com.fennera.data.usecaces.realm.UserDBUC;

import io.reactivex.Flowable;

public class UserProvider extends SingleProvider<User> {

    private UserDBUC mUserDBUC;

    public UserProvider(UserDBUC userDBUC) {
        mUserDBUC = userDBUC;
    }

    @Override
    public User get() {
        return mAtomicData.get();
    }

    public synchronized Flowable<User> getFlowable() {
        if (isNotNull()) {
            return Flowable.just(get());
        } else {
            return mUserDBUC.getUser()
                    .map(user -> {
                        set(user);
                        return user;
                    });
        }
    }

    public synchronized Flowable<String> getAuthTokenFlowable() {
        return getFlowable().map(User::getAuthToken);
    }

}
