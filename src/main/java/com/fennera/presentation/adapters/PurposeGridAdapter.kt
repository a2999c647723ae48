/*
 * Feeds a grid of Purpose items, where each cell is a PurposeView showing the purpose name and an
 * icon picked from that name. The adapter holds one list reference, which updateAdapterData can
 * swap before asking the grid to redraw. getView, getItem and getCount all index that current
 * list.
 */
package com.fennera.presentation.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.fennera.data.entities.network.Purpose
import com.fennera.presentation.R
import com.fennera.presentation.widgets.PurposeView

import java.util.ArrayList

/**
 * PurposeGridAdapter : Adapter for Purpose Grid
 */
class PurposeGridAdapter(private val context: Context?, private var mPurposeArrayList: List<Purpose>) : BaseAdapter() {
    /**
     * Each call builds a new PurposeView and looks up its icon and title by id. The casts throw if
     * those ids are missing or belong to other view types.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = PurposeView(context)

        // The Purpose is stored as the view's tag, so it can be read back from the cell itself.
        view.tag = mPurposeArrayList[position]
        val icon = view.findViewById<View>(R.id.item_trip_list_purpose_icon) as ImageView
        val title = view.findViewById<View>(R.id.purpose_title) as TextView
        title.text = mPurposeArrayList[position].name

        // The name must match exactly, including case. Both "Travel/Airport" and "Airport/Travel"
        // give the airport icon, and unlisted names get ic_default_purpose.
        icon.setImageResource(when (mPurposeArrayList[position].name) {
            "Moving" -> R.drawable.ic_moving
            "Charity" -> R.drawable.ic_charity
            "Medical" -> R.drawable.ic_medical
            "Meeting" -> R.drawable.ic_meeting_more_options
            "Business" -> R.drawable.ic_business_purpose
            "Between Offices" -> R.drawable.ic_between_offices_more_options
            "Customer Visit" -> R.drawable.ic_customer_visit_more_options
            "Travel/Airport" -> R.drawable.ic_airport_more_options
            "Temporary Workplace" -> R.drawable.ic_temporary_work_more_options
            "Airport/Travel" -> R.drawable.ic_airport_more_options
            "Personal" -> R.drawable.ic_personal_purpose
            "Errand/Supplies" -> R.drawable.ic_errand_supplies_more_options
            "Supplier Visit" -> R.drawable.ic_errand_supplies_more_options
            else -> R.drawable.ic_default_purpose
        })

        return view
    }


    override fun getItem(position: Int): Any {
        return mPurposeArrayList[position]
    }

    /**
     * The id is the position, so an id names a slot rather than a purpose and can point elsewhere
     * once the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getCount(): Int {
        return mPurposeArrayList.size
    }

    private fun createBitmap(context: Context, id: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, id)
    }

    /**
     * Keeps the passed list itself rather than a copy, then notifies the grid so it asks again for
     * the count and the views.
     */
    fun updateAdapterData(purposeArrayList: ArrayList<Purpose>) {
        mPurposeArrayList = purposeArrayList
        notifyDataSetChanged()
    }

    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
}
