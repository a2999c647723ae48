/*
 * Shows a list of Rule objects in a RecyclerView and passes row taps to a listener.
 * onCreateViewHolder inflates one row per holder, onBindViewHolder fills it from the current list,
 * and onDataChanged swaps in a new list and redraws every row. The click handler reads the list at
 * tap time, so it always sees what onDataChanged last set.
 */
package com.fennera.presentation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fennera.data.entities.network.Rule
import com.fennera.presentation.R
import com.fennera.presentation.logger.Logger
import com.fennera.utilities.kotlin_extensions.inflate
import com.fennera.utilities.kotlin_extensions.parseAsDateAndFormat

class RulesAdapter(private var mData: List<Rule>, private val mListener: RulesListAdapterListener) : RecyclerView.Adapter<RulesAdapter.RulesViewHolder>() {

    private val TAG = javaClass.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RulesViewHolder {
        return RulesViewHolder(parent.inflate(R.layout.item_autoclassify_rule))
    }

    override fun onBindViewHolder(holder: RulesViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Replaces the list reference outright; notifyDataSetChanged makes every visible row rebind,
     * with no per-item change animations.
     */
    fun onDataChanged(rules: List<Rule>) {
        Logger.d(TAG, "onDataChanged -> new rules: $rules")
        this.mData = rules
        notifyDataSetChanged()
    }

    /**
     * Inner so it can read mData and mListener; the non-null assertion throws if a null view is
     * passed.
     */
    inner class RulesViewHolder(v: View?) : RecyclerView.ViewHolder(v!!) {
        private val mMainContainer: ConstraintLayout = itemView.findViewById(R.id.item_autoclassify_rule_main_container)
        private val mNameTv: TextView = itemView.findViewById(R.id.item_autoclassify_rule_name_txt)
        private val mDepartureAddressTv: TextView = itemView.findViewById(R.id.item_autoclassify_rule_departure_address_txt)
        private val mDestinationAddressTv: TextView = itemView.findViewById(R.id.item_autoclassify_rule_destination_address_txt)
        private val mDateAddedTv: TextView = itemView.findViewById(R.id.item_autoclassify_rule_date_added_txt)

        init {
            mMainContainer.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached or a layout update
                // is pending, so the check keeps -1 from indexing mData.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) mListener.onItemClicked(mData[pos])
            }
        }

        fun bind(rule: Rule) {
            mNameTv.text = rule.purposeName
            mDepartureAddressTv.text = rule.departureAddress
            mDestinationAddressTv.text = rule.destinationAddress
            // updatedAt is parsed with a pattern that has literal T and Z, then reformatted as
            // abbreviated month, day and year before being placed into the string resource.
            mDateAddedTv.text = itemView.context.getString(R.string.auto_classify_active_since_date, rule.updatedAt.parseAsDateAndFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "MMM d, yyyy"))
        }
    }

    /**
     * Implemented by the host to receive the Rule behind a tapped row.
     */
    interface RulesListAdapterListener {

        fun onItemClicked(rule: Rule)

    }

}
