/*
 * Shows one row per CountryRate: its name, an icon picked by that name, and the rate of its first
 * mileage range priced per kilometre or per mile. The adapter holds both the list and the currency
 * symbol. updateData and setCurrencySymbol replace them and call notifyDataSetChanged, so every
 * visible row is rebound through onBindViewHolder, which hands the value text to
 * ViewHolder.setRateValue. The unit suffix is read from PreferencesUtils on each bind, so a change
 * to the metric setting shows up at the next rebind.
 */
package com.fennera.presentation.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennera.data.entities.network.CountryRate;
import com.fennera.data.entities.network.MileageRange;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;

import java.util.List;
import java.util.Locale;

public class RatesListAdapter extends RecyclerView.Adapter<RatesListAdapter.ViewHolder> {

    /**
     * Replaced as a whole by updateData, and indexed directly by onBindViewHolder, so getItemCount
     * and binding always read the same list.
     */
    private List<CountryRate> mRates;

    private Context mContext;
    private String mCurrencySymbol;

    public RatesListAdapter(Context context,
                            List<CountryRate> rates) {
        mContext = context;
        mRates = rates;
        // Starts empty, so rate values show no currency symbol until setCurrencySymbol is called.
        mCurrencySymbol = "";
    }

    public void setCurrencySymbol(String currencySymbol) {
        mCurrencySymbol = currencySymbol;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_rates_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CountryRate rate = mRates.get(position);
        // The row's view carries its CountryRate as a tag, so code holding only the view can
        // recover the bound rate.
        holder.itemView.setTag(rate);

        // Rates with an empty range list get a blank row, because setRateValue reads
        // getMileageRanges().get(0) and would throw on an empty list.
        if (rate.getMileageRanges().size() != 0) {
            holder.rateTitleTextView.setText(rate.getName());

            holder.setRateValue(holder, rate,mCurrencySymbol);

            // Only these five exact names set an image in this switch; a rate with any other name
            // gets no setImageBitmap call here.
            switch (rate.getName()){
                case "Personal":
                    holder.rateImageView.setImageBitmap(BitmapFactory.decodeResource
                            (mContext.getResources(), R.drawable.ic_personal_rate));
                    break;
                case "Business":
                    holder.rateImageView.setImageBitmap(BitmapFactory.decodeResource
                            (mContext.getResources(), R.drawable.ic_business_rate));
                    break;
                case "Moving":
                    holder.rateImageView.setImageBitmap(BitmapFactory.decodeResource
                            (mContext.getResources(), R.drawable.ic_moving_rate));
                    break;
                case "Medical":
                    holder.rateImageView.setImageBitmap(BitmapFactory.decodeResource
                            (mContext.getResources(), R.drawable.ic_medical_rate));
                    break;
                case "Charity":
                    holder.rateImageView.setImageBitmap(BitmapFactory.decodeResource
                            (mContext.getResources(), R.drawable.ic_charity_rate));
                    break;
            }
        } else {
            // Clears all three views so a recycled holder shows nothing of the rate it was last
            // bound to.
            holder.rateTitleTextView.setText("");
            holder.rateValueTextView.setText("");
            holder.rateImageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mRates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView rateImageView;
        private TextView rateTitleTextView;
        private TextView rateValueTextView;

        public ViewHolder(View view) {
            super(view);
            rateImageView = view.findViewById(R.id.iv_rate);
            rateTitleTextView = view.findViewById(R.id.tv_rate_title);
            rateValueTextView = view.findViewById(R.id.tv_rate_value);
        }

        /**
         * Builds the value text from three parts: the currency symbol, the first range's rate and
         * a unit suffix. For example, a rate of 0.5 formats as "0.500". Locale.ENGLISH keeps the
         * dot as the decimal separator whatever the device locale. The caller must make sure the
         * rate has at least one mileage range.
         */
        public void setRateValue(ViewHolder holder,
                                      CountryRate rate, String currencySymbol) {
            // The suffix follows the metric preference: slash_km when it is on, slash_mi
            // otherwise.
            if(PreferencesUtils.isUseMetric(mContext)) {
                rateValueTextView.setText(mContext.getString(R.string.placeholder_three_string,
                        currencySymbol,
                        String.format(Locale.ENGLISH,"%.3f", rate.getMileageRanges().get(0).getRate()),
                        mContext.getString(R.string.slash_km)));
            }else{
                rateValueTextView.setText(mContext.getString(R.string.placeholder_three_string,
                        currencySymbol,
                        String.format(Locale.ENGLISH,"%.3f", rate.getMileageRanges().get(0).getRate()),
                        mContext.getString(R.string.slash_mi)));
            }

            // Runs after the text is set and overrides it. A zero rate blanks the value for every
            // name except "Personal", which still shows 0.000 with its symbol and unit.
            if(rate.getMileageRanges().get(0).getRate() == 0.0 && !rate.getName().equals("Personal")) {
                rateValueTextView.setText("");
            }
        }
    }

    /**
     * Swaps in the new list reference and rebinds everything, with no per-item change
     * notifications.
     */
    public void updateData(List<CountryRate> rates){
        mRates = rates;
        notifyDataSetChanged();
    }
}
