/*
 * Shows a list of TripMenu entries, each as an icon and a title taken from its resource ids, and
 * reports taps back through TripMenuListener with the tapped entry and its position. The whole
 * list is replaced at once by setData, which redraws every row.
 */
package com.fennera.presentation.adapters.trip_adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennera.data.entities.TripMenu
import com.fennera.presentation.R
import com.fennera.utilities.kotlin_extensions.inflate

import kotterknife.bindView

class TripMenuListAdapter (private var data: List<TripMenu>,
                           private val listener: TripMenuListener): RecyclerView.Adapter<TripMenuListAdapter.TripMenuListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripMenuListViewHolder {
        return TripMenuListViewHolder(parent.inflate(R.layout.item_trip_menu_item)!!)
    }

    override fun onBindViewHolder(holder: TripMenuListViewHolder, position: Int) {
         holder.bind(data[position])
    }

    override fun getItemCount() =  data.size

    /**
     * Swaps in a new list and redraws every row. Click handlers read this field at tap time, so
     * they see the new list.
     */
    fun setData(data: List<TripMenu>) {
        this.data = data
        this.notifyDataSetChanged()
    }

    inner class TripMenuListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mMainContainer by bindView<ViewGroup>(R.id.item_trip_menu_list_main_container)
        val mContextTxt by bindView<TextView>(R.id.item_trip_menu_list_txt)
        val mIconImg by bindView<ImageView>(R.id.item_trip_menu_list_img)

        init {
            // The listener is set once per holder. The entry is looked up by the adapter position
            // at tap time rather than captured in bind, so a reused holder reports the row it
            // shows now.
            mMainContainer.setOnClickListener {
                listener.onMenuItemClicked(data[this.adapterPosition],this.adapterPosition)
            }
        }

        fun bind(menu: TripMenu) {
            mIconImg.setImageResource(menu.drawableResId)
            mContextTxt.setText(menu.titleResId)
        }
    }

    interface TripMenuListener{
        fun onMenuItemClicked(menuItem: TripMenu, position: Int)
    }
}
