/*
 * Declares a version check and a database clear, reported through Next and Error callbacks; it has
 * no release().
 */
package com.fennera.domain.interactors.interfaces;

import com.fennera.data.actions.Error;
import com.fennera.data.actions.Next;
import com.fennera.data.entities.network.VersionResponse;

public interface AppInteractor {

    void checkAppVersion(Next<VersionResponse> next, Error error);

    void clearDB(Next<Boolean> next, Error error);
}
