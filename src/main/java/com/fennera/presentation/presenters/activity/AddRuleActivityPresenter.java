/*
 * Presenter for the add-rule screen with no behaviour of its own; view attach, detach and the
 * default error action all come from the base class.
 */
package com.fennera.presentation.presenters.activity;

import android.content.Context;

import com.fennera.presentation.contracts.activity.AddRuleActivityContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class AddRuleActivityPresenter extends BaseViewPresenter<AddRuleActivityContract.View> implements AddRuleActivityContract.Actions {

    public AddRuleActivityPresenter(Context context) {
        super(context);
    }
}
