/*
 * Settings tab showing tax rates by year, plus an editable custom business rate with currency and
 * unit labels. The first selection requests country rates, the custom rate and the currency
 * symbol, and these arrive through setCountryRates, setCustomBusinessRate and setCurrencySymbol.
 * setCountryRates builds the year spinner from the country's tax periods, and picking a year shows
 * that period's rates in the list. Pressing Enter in the rate field submits it, and an
 * UpdateRatesEvent while started reloads rates from cache.
 */
package com.fennera.presentation.fragments.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.data.entities.network.Country;
import com.fennera.data.entities.network.CountryRate;
import com.fennera.data.entities.network.TaxPeriod;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.adapters.RatesListAdapter;
import com.fennera.presentation.contracts.fragment.RatesSettingsFragmentContract;
import com.fennera.presentation.events.UpdateRatesEvent;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;
import com.fennera.utilities.old.TimestampUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RatesSettingsFragment extends BaseSettingFragment<RatesSettingsFragmentContract.Actions> implements RatesSettingsFragmentContract.View, OnTouchCallBack {

    @BindView(R.id.years_spinner) Spinner mYearsSpinner;
    @BindView(R.id.rates_recycle_view) RecyclerView mRatesRV;

    @BindView(R.id.custom_rate_et) EditText mCustomRateEt;

    @BindView(R.id.custom_rate_currency_tv) TextView mCustomRateCurrencyTV;
    @BindView(R.id.custom_rate_metric_tv) TextView mCustomRateMetricTV;

    /**
     * Backs the year spinner adapter. It is cleared and refilled on each setCountryRates.
     */
    private List<String> mYears;
    private ArrayAdapter<String> mYearAdapter;

    private RatesListAdapter mRatesListAdapter;

    private boolean mHasData;

    private List<CountryRate> mRates;
    /**
     * Null until setCountryRates runs, and year selections are ignored until then.
     */
    private Country mCountry;

    @Override
    protected void onFragmentSelected() {
        if (!mHasData) {
            mHasData = true;

            getActions().getCountryRates();
            getActions().getCustomBusinessRate();

            getActions().getCurrencySymbol();
        }
    }

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rates_settings, container, false);
        ButterKnife.bind(this, view);
        ViewUtils.setUpListener(view, this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHasData = false;

        mRates = new ArrayList<>();

        mRatesRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The overscroll glow appears only when the list is long enough to scroll.
        mRatesRV.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);

        mRatesListAdapter = new RatesListAdapter(getActivity(), mRates);
        mRatesRV.setAdapter(mRatesListAdapter);

        mYears = new ArrayList<>();

        mYearAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_rate_row, mYears);
        mYearsSpinner.setAdapter(mYearAdapter);

        mYearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mCountry != null) {
                    // The spinner position is used directly as an index into the country's tax
                    // periods.
                    mRatesListAdapter.updateData(mCountry.getTaxPeriods().get(position).getRates());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Skip method
            }
        });

        mCustomRateEt.setOnKeyListener((v, keyCode, event) -> {
            Log.d(TAG, "setOnKeyListener -> event.getAction(): " + event.getAction());

            // Only the ACTION_DOWN of Enter submits, so the matching ACTION_UP does not submit a
            // second time. Returning true consumes the key.
            if ((event.getAction() == KeyEvent.ACTION_DOWN)
                    && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                Log.d(TAG, "setOnKeyListener -> ACTION_DOWN");

                // Commas become dots before the text is sent, so "12,5" is passed as "12.5".
                getActions().updateCustomBusinessRate(mCustomRateEt.getText().toString().replace(",", "."));

                clearKeyboardAndFocus();
                return true;
            }

            return false;
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setCurrencySymbol(String currencySymbol) {
        mCustomRateCurrencyTV.setText(currencySymbol);
        mRatesListAdapter.setCurrencySymbol(currencySymbol);
    }

    @Override
    public void setCountryRates(Country country) {
        mYears.clear();
        mCountry = country;

        List<TaxPeriod> taxPeriods = country.getTaxPeriods();
        if (taxPeriods != null) {
            for (int i = 0; i < taxPeriods.size(); i++) {
                // During the rebuild, the period at the spinner's current position (0 on a fresh
                // spinner) fills the rates list. If that period's rates are null, the list keeps
                // what it had.
                if (i == mYearsSpinner.getSelectedItemPosition() && taxPeriods.get(i).getRates() != null) {
                    mRatesListAdapter.updateData(taxPeriods.get(i).getRates());
                }

                // The year is parsed from the period's start date using the yyyy-MM-dd pattern. A
                // period whose year comes back as -1 gets no spinner entry.
                int year = TimestampUtils.getDateTimeFromUTC(taxPeriods.get(i).getStartDate(), "yyyy-MM-dd").getYear();
                if (year != -1) {
                    mYears.add(getString(R.string.placeholder_year_rates, year));
                }
            }

            // This only runs when the country has a tax period list.
            mYearAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCustomBusinessRate(String rateFormat, String rateMeasures) {
        Log.d(TAG, "setCustomRate -> rateFormat: " + rateFormat + ", rateMeasures: " + rateMeasures);

        // Filling the field does not submit it, since submission happens only on Enter.
        mCustomRateEt.setText(rateFormat);
        mCustomRateMetricTV.setText(rateMeasures);
    }

    @Override
    public void onTouchDetected() {
        clearKeyboardAndFocus();
    }

    @Subscribe
    public void onEvent(UpdateRatesEvent event) {
        // Reloads country rates from cache and refetches the custom rate. The currency symbol is
        // not requested again.
        if (event.mValue && getActions() != null) {
            getActions().getCountryRatesFromCache();
            getActions().getCustomBusinessRate();
        }
    }

    private void clearKeyboardAndFocus() {
        DisplayUtils.hideKeyboard(getActivity());
        // Focus is cleared after hiding the keyboard, so the rate field no longer shows as active.
        mCustomRateEt.clearFocus();
    }

}
