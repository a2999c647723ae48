/*
 * Lists vehicles with swipe-to-delete and a radio icon marking the primary vehicle, and reports
 * every user action to a VehicleListener. The data lives in the base adapter and is read through
 * getValue and getData. Delete and primary changes mutate that list and the Vehicle objects in
 * place, notify the affected rows, then tell the listener. Both actions first check connectivity;
 * when offline, they send an error message through the listener and change nothing.
 */
package com.fennera.presentation.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.presentation.R;
import com.fennera.utilities.ConnectivityUtils;

import java.util.List;

public class VehiclesListAdapter extends BaseAdapter<Vehicle, VehiclesListAdapter.ViewHolder> {
    private VehicleListener mListener;

    public VehiclesListAdapter(Context context,
                               List<Vehicle> vehicles,
                               int footerHeight,
                               VehicleListener listener) {
        super(context, vehicles, 0, footerHeight);
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_vehicle_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder viewHolder, int position) {
        final Vehicle vehicle = getValue(position);
        viewHolder.itemView.setTag(vehicle);

        if (!TextUtils.isEmpty(vehicle.getNickname())) {
            viewHolder.mVehicleTitleTv.
                    setText(vehicle.getNickname());
        } else {
            viewHolder.mVehicleTitleTv.
                    setText(vehicle.getMake() + " " + vehicle.getModel());
        }

        // setOnClickListener replaces any listener left from an earlier bind, so a recycled row
        // always edits the vehicle it now shows.
        viewHolder.mContainerRl.setOnClickListener(v -> mListener.editVehicle(vehicle));

        // Holders are recycled, so the swipe listener added for an earlier vehicle has to be
        // detached. Otherwise it would stay attached, and its remove button could act on that
        // earlier vehicle.
        if (viewHolder.mSwipeListener != null) {
            viewHolder.mSwipeLayout.removeSwipeListener(viewHolder.mSwipeListener);
            viewHolder.mSwipeListener = null;
        }

        // The primary vehicle cannot be swiped or re-selected, so this row never offers to delete
        // it.
        if (vehicle.isPrimary()) {
            viewHolder.mSwipeLayout.setSwipeEnabled(false);
            viewHolder.mCheckIconIV.setImageResource(R.drawable.ic_radio_button_settings_active);
            viewHolder.mCheckIconIV.setOnClickListener(null);
        } else {
            viewHolder.mSwipeLayout.setSwipeEnabled(true);
            SwipeLayout swipeLayout = viewHolder.mSwipeLayout;
            viewHolder.mSwipeListener = new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    // The remove button gets its click handler only once the row has been swiped
                    // open.
                    View buttonRemove = layout.findViewById(R.id.bottom_wrapper);
                    buttonRemove.setOnClickListener(v -> {
                        if (ConnectivityUtils.checkInternetConnection(mContext)) {
                            // Removes the vehicle from the local list before notifying.
                            // getAdapterPosition is read at click time, so it reflects moves since
                            // binding. The listener is then asked to delete by id.
                            getData().remove(vehicle);
                            notifyItemRemoved(viewHolder.getAdapterPosition());
                            mListener.deleteVehicle(vehicle.getId());
                        } else {
                            mListener.showErrorMessage(mContext.getString(R.string.check_network_connection));
                        }
                    });
                }
            };
            swipeLayout.addSwipeListener(viewHolder.mSwipeListener);

            viewHolder.mCheckIconIV.
                    setImageResource(R.drawable.ic_radio_button_settings);

            viewHolder.mCheckIconIV.setOnClickListener(v -> {
                if (ConnectivityUtils.checkInternetConnection(mContext)) {
                    // Demotes the first vehicle found marked primary, rebinds its row and reports
                    // it. The listener therefore sees the old primary demoted before the new one
                    // is promoted.
                    for (int i = 0; i < getData().size(); i++) {
                        Vehicle prevPrimaryVehicle = getData().get(i);
                        if (prevPrimaryVehicle.isPrimary()) {
                            prevPrimaryVehicle.setPrimary(false);
                            notifyItemChanged(i);
                            mListener.updateVehicle(prevPrimaryVehicle);
                            break;
                        }
                    }
                    // The tapped vehicle becomes primary. Its rebind then takes the primary branch
                    // above, which disables swipe and the icon click.
                    vehicle.setPrimary(true);
                    notifyItemChanged(viewHolder.getAdapterPosition());
                    mListener.updateVehicle(vehicle);
                } else {
                    mListener.showErrorMessage(mContext.getString(R.string.check_network_connection));
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mVehicleTitleTv;
        private ImageView mCheckIconIV;
        private SwipeLayout mSwipeLayout;
        private RelativeLayout mContainerRl;
        /**
         * Kept so the next bind can remove exactly the listener this holder added.
         */
        private SimpleSwipeListener mSwipeListener;

        public ViewHolder(View view) {
            super(view);

            mVehicleTitleTv = view.findViewById(R.id.tv_vehicle_title);
            mCheckIconIV = view.findViewById(R.id.check_icon_iv);
            mSwipeLayout = view.findViewById(R.id.swipe);
            mContainerRl = view.findViewById(R.id.vehicle_item_rl);
        }
    }

    /**
     * Callbacks to the host: edit on a row tap, update for each vehicle whose primary flag
     * changes, delete by id after the local removal, and error text when offline.
     */
    public interface VehicleListener {
        void editVehicle(Vehicle vehicle);

        void updateVehicle(Vehicle vehicle);

        void deleteVehicle(long id);

        void showErrorMessage(String messageError);
    }
}
