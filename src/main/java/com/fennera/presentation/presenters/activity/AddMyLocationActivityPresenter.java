/*
 * Presenter for the add-my-location screen that adds nothing of its own: it only passes the
 * context up, so all view handling comes from the base class.
 */
package com.fennera.presentation.presenters.activity;

import android.content.Context;

import com.fennera.presentation.contracts.activity.AddMyLocationActivityContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class AddMyLocationActivityPresenter extends BaseViewPresenter<AddMyLocationActivityContract.View> implements AddMyLocationActivityContract.Actions {

    public AddMyLocationActivityPresenter(Context context) {
        super(context);
    }
}
