/*
 * Forwards saving, reading and deleting the user to RealmDataService; getUser and deleteUser take
 * no id, so the service alone decides which user record is meant.
 */
package com.fennera.data.usecaces.realm;

import com.fennera.data.entities.network.User;
import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.usecaces.UseCase;

import io.reactivex.Flowable;

public class UserDBUC extends UseCase {

    private RealmDataService mRealmDataService;

    public UserDBUC(RealmDataService realmDataService) {
        mRealmDataService = realmDataService;
    }

    public Flowable<User> saveUser(User user) {
        return mRealmDataService.saveUser(user);
    }

    public Flowable<User> getUser() {
        return mRealmDataService.getUser();
    }

    public Flowable<Boolean> deleteUser() {
        return mRealmDataService.deleteUser();
    }
}
