package com.fennera.presentation.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennera.utilities.DisplayUtils;

import java.util.List;

/**
 * Adapter that can put one header row before the items and one footer row after them. Whether each
 * is shown is fixed at construction. The heights are read again each time a header or footer is
 * bound.
 */
public abstract class BaseAdapter<V, H extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * View types for header, footer and item rows. Any extra type a subclass handles in
     * onCreateCustomViewHolder must avoid these three values, or it is routed to the built-in
     * holders instead.
     */
    protected final static int TYPE_HEADER = 100;
    protected final static int TYPE_FOOTER = 200;
    protected final static int TYPE_ITEM = 300;

    protected Context mContext;
    protected List<V> mValues;
    protected int mHeaderHeight;
    protected int mFooterHeight;
    protected final boolean SHOW_HEADER;
    protected final boolean SHOW_FOOTER;

    //do not display header and footer views (only item list)
    public BaseAdapter(Context context) {
        // mValues is left unset here, so setData must run before the list is counted or read.
        mContext = context;
        SHOW_HEADER = false;
        SHOW_FOOTER = false;

        mHeaderHeight = 0;
        mFooterHeight = 0;
    }

    // Manage header and footer views
    public BaseAdapter(Context context, List<V> values, int headerHeight, int footerHeight) {
        mContext = context;
        mValues = values;

        // A height of zero or less turns the header or footer off for the adapter's lifetime. Only
        // a positive height shows it.
        SHOW_HEADER = headerHeight > 0;
        mHeaderHeight = headerHeight;
        SHOW_FOOTER = footerHeight > 0;
        mFooterHeight = footerHeight;
    }

    public void setData(List<V> items) {
        // items must not be null, because its size is logged first. The list is stored as given,
        // not copied, so later addData calls append to this same list.
        Log.d(TAG, "setData -> items.size(): " + items.size());
        mValues = items;
        notifyDataSetChanged();
    }

    public void addData(List<V> items) {
        // Appends to the stored list, so that list must support addAll.
        mValues.addAll(items);
        notifyDataSetChanged();
    }

    public List<V> getData() {
        return mValues;
    }

    public void setHeaderHeight(int headerHeight) {
        // Changes only the height applied when a header is next bound. It neither shows nor hides
        // the header and does not trigger a redraw.
        mHeaderHeight = headerHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return onCreateItemViewHolder(parent);
        }
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent);
        }

        return onCreateCustomViewHolder(parent, viewType);
    }

    /**
     * Creates an empty header view as tall as the action bar plus the status bar.
     *
     * @param parent from onCreateHeaderViewHolder
     * @return a viewHolder with an empty view
     */
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View headerView = new View(parent.getContext());
        // This is only the initial height; onBindViewHolder replaces these layout params with
        // mHeaderHeight.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.getActionBarHeight(mContext) +
                        DisplayUtils.getStatusBarHeight(mContext)));
        return new HeaderViewHolder(headerView);
    }

    /**
     * Creates an empty footer view as tall as the action bar plus the status bar.
     *
     * @param parent
     * @return a viewHolder with an empty view
     */
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View footerView = new View(parent.getContext());
        // This is only the initial height; onBindViewHolder replaces these layout params with
        // mFooterHeight.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.getActionBarHeight(mContext) +
                        DisplayUtils.getStatusBarHeight(mContext)));
        return new FooterViewHolder(footerView);
    }

    public RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        throw new RuntimeException("You should override onCreateCustomViewHolder, " +
                "or make sure your using types correctly.");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder that is neither header nor footer, custom holders included, is passed on as
        // H.
        if (holder instanceof BaseAdapter.HeaderViewHolder) {
            ((HeaderViewHolder) holder).setHeaderHeight();
        } else
            if (holder instanceof BaseAdapter.FooterViewHolder) {
                ((FooterViewHolder) holder).setFooterHeight();
            } else {
                onBindItemViewHolder((H) holder, position);
            }
    }

    public int getCurrentPosition(int position) {
        // Turns an adapter position into a list index by skipping the header row. For example,
        // position 3 becomes index 2 with a header and stays 3 without one. The footer comes after
        // the items, so it needs no shift.
        if (SHOW_HEADER) {
            return position - 1;
        } else {
            return position;
        }
    }

    public void removeCurrentItem(int position) {
        int currentPosition = getCurrentPosition(position);
        mValues.remove(currentPosition);
        notifyDataSetChanged();
    }

    public V getValue(int position) {
        int currentPosition = getCurrentPosition(position);
        // Header and footer positions map outside the list and return null.
        if (currentPosition >= 0 && currentPosition < mValues.size()) {
            return mValues.get(currentPosition);
        } else {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     *
     * @return the number of items including the header and footer
     */
    @Override
    public int getItemCount() {
        // For example, 5 values with both header and footer give 7 rows, and an empty list with
        // both gives 2.
        int count = mValues.size();
        if (SHOW_HEADER) {
            count++;
        }
        if (SHOW_FOOTER) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {

        // The header test runs first. With an empty list and both shown, position 0 is the header
        // and position 1 the footer.
        if (SHOW_HEADER) {
            if (position == 0) {
                return TYPE_HEADER;
            }
        }

        if (SHOW_FOOTER) {
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_ITEM;
    }


    /**
     * Create View Holder for a content item.
     * @param parent ViewGroup
     * @return holder
     */
    public abstract H onCreateItemViewHolder(ViewGroup parent);


    /**
     * Bind View Holder for a content item.
     * @param holder View Holder
     * @param position adapter position of the item.
     */
    public abstract void onBindItemViewHolder(H holder, int position);

    /**
     * Holder for custom the header view
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        /**
         * @param itemView a header view
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        /**
         * Sets the header height to the action bar height.
         */
        public void setHeaderActionBarHeight() {

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.getActionBarHeight(mContext));

            mView.setLayoutParams(params);
        }

        public void setHeaderHeight() {
            // Uses mHeaderHeight as it stands at bind time.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeaderHeight);

            mView.setLayoutParams(params);
        }
    }

    /**
     * Holder for custom the footer view
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        /**
         * @param itemView a footer view
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        /**
         * Sets the footer height to the action bar height.
         */
        public void setFooterActionBarHeight() {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.getActionBarHeight(mContext));
            mView.setLayoutParams(params);
        }

        public void setFooterHeight() {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mFooterHeight);
            mView.setLayoutParams(params);
        }
    }
}
