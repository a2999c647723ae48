/*
 * Presenter for the rates settings screen. It shows the user's currency symbol, the country rates
 * (fresh or cached) and the custom business rate. The custom rate is shown with three decimals in
 * Locale.ENGLISH, next to a per-km or per-mile suffix chosen by PreferencesUtils.isUseMetric.
 * Saving a rate goes through updateCBR, which posts UpdatePurposesEvent(true) on success so
 * subscribers to that event can refresh. Empty input sends null as the rate.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.util.Log;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.RatesSettingsFragmentContract;
import com.fennera.presentation.events.UpdatePurposesEvent;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.utilities.StringUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class RatesSettingsFragmentPresenter
        extends BaseViewPresenter<RatesSettingsFragmentContract.View>
        implements RatesSettingsFragmentContract.Actions {
    private UserInteractor mUserInteractor;

    public RatesSettingsFragmentPresenter(Context context, UserInteractor userInteractor) {
        super(context);
        mUserInteractor = userInteractor;
    }

    @Override
    public void getCurrencySymbol() {
        // The error callback is null, so a failure to load settings shows nothing to the user.
        mUserInteractor.getUserSettings(settings -> {
            if (isViewAttached()) {
                // The symbol comes from the settings' currency value through StringUtils and is
                // logged before it is shown.
                String currencySymbol = StringUtils.getCurrencySymbol(settings.getCurrency());

                Log.d(TAG, "currencySymbol: " + currencySymbol);

                mView.setCurrencySymbol(currencySymbol);
            }
        }, null);
    }

    @Override
    public void getCountryRates() {
        // Both country-rate loaders end in setCountryRates; only the interactor method, network or
        // cache, differs.
        mUserInteractor.getCountryRates(country -> {
            if (isViewAttached()) {
                mView.setCountryRates(country);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getCountryRatesFromCache() {
        mUserInteractor.getCountryRatesFromCache(country -> {
            if (isViewAttached()) {
                mView.setCountryRates(country);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public void getCustomBusinessRate() {
        mUserInteractor.getCustomBusinessRate(rate -> {
            if (isViewAttached()) {
                // A negative rate is treated as no custom rate: the view gets empty text but still
                // the unit suffix for the current measuring system.
                if (rate >= 0) {
                    if (PreferencesUtils.isUseMetric(mAppContext)) {
                        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device
                        // locale, so 0.58 is shown as "0.580".
                        mView.setCustomBusinessRate(String.format(Locale.ENGLISH, "%.3f", rate), mAppContext.getString(R.string.slash_km));
                    } else {
                        mView.setCustomBusinessRate(String.format(Locale.ENGLISH, "%.3f", rate), mAppContext.getString(R.string.slash_mi));
                    }
                } else {
                    if (PreferencesUtils.isUseMetric(mAppContext)) {
                        mView.setCustomBusinessRate("", mAppContext.getString(R.string.slash_km));
                    } else {
                        mView.setCustomBusinessRate("", mAppContext.getString(R.string.slash_mi));
                    }
                }
            }
        }, getDefaultOnErrorAction());
    }

    /**
     * Update the custom business rate
     *
     * @param rate the new business rate
     */
    @Override
    public void updateCustomBusinessRate(String rate) {
        Log.d(TAG, "updateBusinessRate -> rate: " + rate);

        // Empty input skips parsing and display and goes straight to sending null.
        if (!rate.isEmpty()) {
            // Only one edge is padded: ".5" becomes "0.5", or else "5." becomes "5.0". A lone "."
            // starts with a dot and becomes "0.", which parses as 0.0.
            if (rate.startsWith(".")) {
                rate = "0" + rate;
            } else if (rate.endsWith(".")) {
                rate = rate + "0";
            }

            // The view shows this value rounded to three decimals, but updateCBR receives the
            // unrounded double: 1.23456 is shown as "1.235" and 1.23456 is sent.
            double rateDouble = Double.parseDouble(rate);

            // Both branches send the same value; they differ only in the km or mi suffix shown.
            if (PreferencesUtils.isUseMetric(mAppContext)) {
                mView.setCustomBusinessRate(String.format(Locale.ENGLISH, "%.3f", rateDouble), mAppContext.getString(R.string.slash_km));

                updateCBR(rateDouble);
            } else {
                mView.setCustomBusinessRate(String.format(Locale.ENGLISH, "%.3f", rateDouble), mAppContext.getString(R.string.slash_mi));

                updateCBR(rateDouble);
            }
        } else {
            // Null is sent as the new rate, and the view's rate text is left unchanged here.
            updateCBR(null);
        }
    }

    /**
     * @param newRate nullable new custom business rate
     */
    private void updateCBR(Double newRate) {
        Log.d(TAG, "updateCBR -> newRate: " + newRate);

        // Shown without an attach check, so updateCustomBusinessRate must run while the view is
        // attached.
        mView.showLoading();

        mUserInteractor.updateCustomBusinessRate(newRate, user -> {
            // Posted before the attach check, so the rate change is broadcast even if this view
            // has detached.
            EventBus.getDefault().post(new UpdatePurposesEvent(true));
            if (isViewAttached()) {
                mView.hideLoading();
            }
        }, throwable -> {
            if (isViewAttached()) {
                mView.hideLoading();
                mView.showSnackBarError(throwable.getMessage());
            }
        });
    }
}
