/*
 * Supplies the rows of a pop-up menu list, building each row from a list of PopUpItem entries that
 * pair an icon resource with a title string resource. Rows are inflated once and reused when the
 * list hands back a recycled view.
 */
package com.fennera.utilities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fennera.utilities.R;

import java.util.List;

public class PopUpListAdapter extends ArrayAdapter<String> {

    /**
     * Kept here instead of being passed to ArrayAdapter, so getView and getCount both read this
     * list.
     */
    private final List<PopUpItem> mPopUpItems;

    public PopUpListAdapter(Context context, int resource, List<PopUpItem> items) {
        super(context, resource);
        this.mPopUpItems = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflate only when the list has no recycled row to hand back; otherwise the old row is
        // refilled.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.popup_trip_menu_item, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.item_tv);
        // Draws the item's icon on the left; the zeros leave the top, right and bottom sides
        // without a drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(mPopUpItems.get(position).getImageId(), 0, 0, 0);
        textView.setText(getContext().getString(mPopUpItems.get(position).getTitleId()));

        return convertView;
    }

    @Override
    public int getCount() {
        return mPopUpItems.size();
    }
}
