package com.fennera.presentation.presenters.activity;

import android.content.Context;

import com.fennera.presentation.contracts.activity.ProfileActivityContract;
import com.fennera.presentation.presenters.BaseViewPresenter;

public class ProfileActivityPresenter extends BaseViewPresenter<ProfileActivityContract.View> implements ProfileActivityContract.Actions {

    public ProfileActivityPresenter(Context context) {
        super(context);
    }
}
