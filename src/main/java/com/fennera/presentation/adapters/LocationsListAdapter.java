/*
 * Shows saved location addresses in swipeable rows, with no header and an optional blank footer
 * from BaseAdapter. Binding a row fills in its name and address, sends row taps to the
 * LocationListener, and attaches a swipe listener. Once the row is swiped open, the revealed
 * bottom_wrapper view becomes a remove button. The removal request goes to the listener only when
 * ConnectivityUtils reports a connection; otherwise the listener gets the network error string.
 * The adapter never removes the item itself; the listener decides what happens to the address.
 */
package com.fennera.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.presentation.R;
import com.fennera.utilities.ConnectivityUtils;

import java.util.List;

public class LocationsListAdapter extends BaseAdapter<LocationAddress, LocationsListAdapter.ViewHolder> {

    private LocationListener mListener;

    public LocationsListAdapter(Context context, List<LocationAddress> locationAddresses, int footerHeight, LocationListener listener) {
        // A header height of 0 turns the header off in BaseAdapter, so adapter positions map
        // straight to list indices. A footerHeight above zero adds one trailing footer slot that
        // BaseAdapter binds itself.
        super(context, locationAddresses, 0, footerHeight);
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        // getValue returns null for a position outside the list. The footer slot never reaches
        // here, because BaseAdapter binds footer holders separately.
        final LocationAddress locationAddress = getValue(position);
        holder.setData(locationAddress);
        holder.mRoot.setOnClickListener(v -> mListener.onItemClicked(locationAddress));
        holder.mSwipeLayout.setSwipeEnabled(true);
        // Holders are recycled, so the listener from the previous bind is removed first. Otherwise
        // listeners, each holding a different address, could pile up on the same row.
        if (holder.mSwipeListener != null) {
            holder.mSwipeLayout.removeSwipeListener(holder.mSwipeListener);
        }
        holder.mSwipeListener = new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                layout.findViewById(R.id.bottom_wrapper).setOnClickListener(view -> {
                    if(ConnectivityUtils.checkInternetConnection(mContext)) {
                        mListener.onItemRemoved(locationAddress);
                    } else {
                        mListener.showErrorMessage(mContext.getString(R.string.check_network_connection));
                    }
                });
            }
        };
        holder.mSwipeLayout.addSwipeListener(holder.mSwipeListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SwipeLayout mSwipeLayout;
        private TextView    mLocationNameTv;
        private TextView    mLocationAddressTv;
        private RelativeLayout mRoot;
        private SimpleSwipeListener mSwipeListener;

        public ViewHolder(View v) {
            super(v);
            mRoot = v.findViewById(R.id.location_root_rl);
            mLocationNameTv = v.findViewById(R.id.location_name_tv);
            mLocationAddressTv = v.findViewById(R.id.location_address_tv);
            mSwipeLayout = v.findViewById(R.id.swipe);
        }

        public void setData(LocationAddress locationAddress) {
            mLocationNameTv.setText(locationAddress.getName());
            mLocationAddressTv.setText(locationAddress.getAddress());
        }
    }

    public interface LocationListener {
        void onItemRemoved(LocationAddress locationAddress);
        void onItemClicked(LocationAddress locationAddress);
        void showErrorMessage(String error);
    }
}
