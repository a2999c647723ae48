/*
 * Shows a list of Purpose records as clickable rows, each with the purpose name and an icon chosen
 * from that name. The adapter hands each row's Purpose to PurposeViewHolder.bind. The holder keeps
 * that Purpose, so a tap on the row's main container reports its id to the PurposeAdapterCallback
 * given at construction. The list is read by index and never changed here.
 */
package com.fennera.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennera.data.entities.network.Purpose
import com.fennera.utilities.kotlin_extensions.inflate

import kotterknife.bindView

class PurposeRecyclerAdapter(private val purposeList: List<Purpose>, private val listener: PurposeAdapterCallback) : RecyclerView.Adapter<PurposeRecyclerAdapter.PurposeViewHolder>() {

    interface PurposeAdapterCallback {
        fun onItemClicked(purposeId: Long)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeViewHolder {
        return PurposeViewHolder(parent.inflate(R.layout.item_purpose_details), listener)
    }

    override fun getItemCount(): Int = purposeList.size

    override fun onBindViewHolder(holder: PurposeViewHolder, position: Int) {
        holder.bind(purposeList[position])
    }

    /**
     * The item view must be non-null, because the !! throws on null before the holder exists.
     */
    class PurposeViewHolder(view: View?, private val listener: PurposeAdapterCallback) : RecyclerView.ViewHolder(view!!) {
        /**
         * Set by bind. A tap arriving before the first bind would read an uninitialised lateinit
         * and throw, so bind must run before the row can be clicked.
         */
        private lateinit var mPurpose: Purpose
        internal val mMainContainer: ViewGroup by bindView(R.id.item_purpose_details_main_container)
        internal val mTitle: TextView by bindView(R.id.item_purpose_details_title)
        internal val mIcon: ImageView by bindView(R.id.item_purpose_details_icon)

        init {
            // The listener is attached once per holder and reads mPurpose at tap time, so after
            // the holder is rebound to another position the tap reports the new purpose's id.
            mMainContainer.setOnClickListener { listener.onItemClicked(mPurpose.id) }
        }

        fun bind(purpose: Purpose) {
            mPurpose = purpose
            mTitle.text = purpose.name

            // The name must match exactly, including case: "Moving" gets ic_moving, while "moving"
            // or any unlisted name falls to ic_default_purpose.
            mIcon.setImageResource(when (purpose.name) {
                "Moving" -> R.drawable.ic_moving
                "Charity" -> R.drawable.ic_charity
                "Medical" -> R.drawable.ic_medical
                "Meeting" -> R.drawable.ic_meeting_more_options
                "Business" -> R.drawable.ic_business_purpose
                "Between Offices" -> R.drawable.ic_between_offices_more_options
                "Customer Visit" -> R.drawable.ic_customer_visit_more_options
                "Supplier Visit" -> R.drawable.ic_customer_visit_more_options
                "Travel/Airport" -> R.drawable.ic_airport_more_options
                "Temporary Workplace" -> R.drawable.ic_temporary_work_more_options
                "Personal" -> R.drawable.ic_personal_purpose
                "Errand/Supplies" -> R.drawable.ic_errand_supplies_more_options
                else -> R.drawable.ic_default_purpose
            })
        }
    }
}
