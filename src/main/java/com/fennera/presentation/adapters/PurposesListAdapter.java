/*
 * Shows purposes in an editable, reorderable list whose rows come from a PurposeFilter, followed
 * by one extra row for entering a new purpose. The filter holds both the original list and the
 * filtered list the rows show, and it is replaced whenever data is set. Purpose rows show the name
 * and a rate with a currency symbol and a per-km or per-mile unit. They swipe open to reveal
 * hide/restore and delete actions. Those actions, finished drags and new entries are reported to
 * OnPurposeListListener, which does any saving.
 */
package com.fennera.presentation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.User;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.adapters.drag.ItemTouchHelperAdapter;
import com.fennera.presentation.adapters.drag.ItemTouchHelperViewHolder;
import com.fennera.presentation.adapters.filters.PurposeFilter;
import com.fennera.utilities.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PurposesListAdapter extends RecyclerView.Adapter<PurposesListAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    protected final String TAG = getClass().getSimpleName();

    private Context mContext;
    private PurposeFilter mFilter;
    private User mUser;
    private OnStartDragListener mDragStartListener;
    private OnPurposeListListener mListener;

    /**
     * Set only in the constructor and setUser, and only when the user has settings.
     */
    private String mCurrencySymbol = "";
    private Double mCustomBusinessRate;

    public PurposesListAdapter(Context context, User user, List<Purpose> purposeList,
                               OnStartDragListener dragListener,
                               OnPurposeListListener listener) {
        mContext = context;
        mUser = user;
        mFilter = new PurposeFilter(this, purposeList);
        mDragStartListener = dragListener;
        mListener = listener;
        if ((user != null) && (user.getSettings() != null)) {
            mCurrencySymbol = StringUtils.getCurrencySymbol(mUser.getSettings().getCurrency());
        }
    }

    public void setUser(User user) {
        mUser = user;
        // A user without settings keeps the previous currency symbol. All rows are then rebound,
        // so rates and symbols refresh.
        if ((user != null) && (user.getSettings() != null)) {
            mCurrencySymbol = StringUtils.getCurrencySymbol(mUser.getSettings().getCurrency());
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new PurposeFilter around the list and redraws every row.
     */
    public void setData(List<Purpose> purposeList) {
        mFilter = new PurposeFilter(this, purposeList);
        notifyDataSetChanged();
    }

    /**
     * Unlike the one-argument version, this makes no notify call here. It runs the new filter's
     * performFiltering with the flag instead.
     */
    public void setData(List<Purpose> purposeList, boolean deletePurposeWithTrip) {
        mFilter = new PurposeFilter(this, purposeList);
        mFilter.performFiltering(deletePurposeWithTrip);
    }

    public PurposeFilter getFilter() {
        return mFilter;
    }

    public List<Purpose> getFilteredList() {
        return mFilter.getFilteredList();
    }

    public List<Purpose> getOriginalList() {
        return mFilter.getOriginalList();
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public interface OnPurposeListListener {
        void createPurpose(String purposeName, String rate, int index);
        void updatePurposeVisibility(Purpose purpose, boolean canHide);
        void deletePurpose(long id);
        void onPurposeListOrderingChanged(List<Purpose> purposeList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purposes_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions inside the filtered list are purpose rows, and the one extra position is the
        // add row. With 3 filtered purposes, positions 0 to 2 bind purposes and position 3 binds
        // the add row.
        if (position < getFilteredList().size()) {
            holder.setPurposeData(getFilteredList().get(position), position);
        } else {
            holder.setAddPurposeData(position);
        }
    }

    private void setPurposeVisibility(Purpose purpose, int position) {
        // Called after the purpose's hidden flag has already been toggled. canHide is true when
        // this purpose is now hidden or any filtered row is hidden. It stays false only when
        // nothing in the filtered list is hidden.
        boolean canHide = purpose.isHidden();
        if (!canHide) {
            for (Purpose p : mFilter.getFilteredList()) {
                if (p.isHidden()) {
                    canHide = true;
                    break;
                }
            }
        }
        // While hidden rows are shown, the row just redraws in place. Otherwise it is taken out of
        // the filtered list and animated out at that position.
        if (mFilter.isShowHidden()) {
            notifyItemChanged(position);
        } else {
            getFilteredList().remove(purpose);
            notifyItemRemoved(position);
        }
        // The listener receives the purpose with its flag already toggled.
        mListener.updatePurposeVisibility(purpose, canHide);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add-purpose row, so the count is at least 1 even when the filtered
        // list is empty.
        return getFilteredList().size() + 1;
    }

    /**
     * Counts the unfiltered list. It is used as the index of a newly created purpose, so 5 stored
     * purposes give index 5 even when some are filtered out.
     */
    private int getPurposesCount() {
        return getOriginalList().size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Log.d(TAG, "onItemMove -> fromPosition: " + fromPosition + ", toPosition: " + toPosition + ", getFilteredList().size(): " + getFilteredList().size());

        // Moves onto or from the add row, whose position equals the filtered size, are ignored, so
        // that row stays last.
        if (toPosition < getFilteredList().size() && fromPosition < getFilteredList().size()) {
            // The two purposes trade index values before trading places. If A at position 1 has
            // index 4 and B at position 2 has index 7, afterwards B sits at 1 with index 4 and A
            // sits at 2 with index 7.
            int tempIndex = getFilteredList().get(fromPosition).getIndex();
            getFilteredList().get(fromPosition).setIndex(getFilteredList().get(toPosition).getIndex());
            getFilteredList().get(toPosition).setIndex(tempIndex);
            Collections.swap(getFilteredList(), fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Only logs. Deletion goes through the swipe menu's delete action instead.
        Log.d(TAG, "onItemDismiss -> position: " + position);
    }


    /**
     * One layout serves both row kinds: the swipe layout for a purpose, or the empty block with
     * edit fields for adding one. Each bind sets which of the two is visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {
        private Purpose mPurpose;
        private RelativeLayout mPurposeEmptyRl;
        private SwipeLayout mSwipeLayout;
        private ImageView mHandleIv;
        private TextView mPurposeTitleTv, mPurposeValueTv, mPurposeEmptyTv;
        private TextView mHideRestoreTv, mDeleteTv, mCurrencyTv;
        private EditText mPurposeTitleEt, mPurposeValueEt;
        /**
         * Makes sure the swipe listener is added once per holder. The listener reads mPurpose at
         * click time, so it acts on whatever purpose was bound last.
         */
        private boolean mSwipeListenerAdded;

        public ViewHolder(View itemView) {
            super(itemView);
            mSwipeLayout = itemView.findViewById(R.id.swipe);
            mHandleIv = itemView.findViewById(R.id.iv_purpose);
            mPurposeTitleTv = itemView.findViewById(R.id.tv_purpose_title);
            mPurposeValueTv = itemView.findViewById(R.id.tv_purpose_value);
            mPurposeTitleEt = itemView.findViewById(R.id.et_purpose_title);
            mPurposeValueEt = itemView.findViewById(R.id.et_purpose_value);
            mPurposeEmptyTv = itemView.findViewById(R.id.metric_tv);
            mCurrencyTv = itemView.findViewById(R.id.tv_currency);
            mPurposeEmptyRl = itemView.findViewById(R.id.rl_purpose_empty);
            mHideRestoreTv = itemView.findViewById(R.id.tv_action_hide_restore);
            mDeleteTv = itemView.findViewById(R.id.tv_action_delete);
        }

        @Override
        public void onItemSelected() {
            Log.d(TAG, "onItemSelected...");
            // Highlights the row while the touch helper has it selected.
            itemView.setBackgroundColor(Color.WHITE);
        }

        @Override
        public void onItemClear() {
            Log.d(TAG, "onItemClear...");
            // Colour 0 is fully transparent, which clears the highlight.
            itemView.setBackgroundColor(0);
            // The whole unfiltered list is reported each time this is called, even if nothing
            // moved.
            mListener.onPurposeListOrderingChanged(getOriginalList());
        }

        public void setPurposeData(Purpose purpose, final int position) {
            mPurpose = purpose;
            // A recycled holder may last have been the add row, so the entry block is hidden and
            // the swipe layout is shown again.
            mPurposeEmptyRl.setVisibility(View.GONE);
            mPurposeTitleTv.setText(purpose.getName());
            mSwipeLayout.setVisibility(View.VISIBLE);
            //set show mode.
            mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            //add drag edge.
            mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, mSwipeLayout.findViewById(R.id.bottom_wrapper));

            mSwipeLayout.setSwipeEnabled(true);

            if (!mSwipeListenerAdded) {
                mSwipeListenerAdded = true;
                mSwipeLayout.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        layout.findViewById(R.id.tv_action_hide_restore).setOnClickListener(view -> {
                            // The adapter position is read at click time because rows can move
                            // after binding. NO_POSITION means the holder is not currently laid
                            // out, so the tap is dropped.
                            int currentPosition = getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) return;
                            // The flag is toggled first because setPurposeVisibility reads it to
                            // work out canHide.
                            mPurpose.setHidden(!mPurpose.isHidden());
                            setPurposeVisibility(mPurpose, currentPosition);
                            // Closing is posted to the current thread's queue, so it runs after
                            // this click handling returns.
                            new Handler().post(layout::close);
                            notifyItemChanged(currentPosition);
                        });

                        layout.findViewById(R.id.tv_action_delete).setOnClickListener(view -> {
                            // Deletion is left to the listener; the row is not removed from either
                            // list here.
                            mListener.deletePurpose(mPurpose.getId());
                            new Handler().post(layout::close);
                        });
                    }
                });
            }

            // Hidden purposes show a "restore" action and the hint colour; visible ones show
            // "hide" and normal text.
            if (purpose.isHidden()) {
                mHideRestoreTv.setText(mContext.getString(R.string.restore));
                mPurposeTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.login_hint_color));
                mPurposeValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.login_hint_color));
            } else {
                mHideRestoreTv.setText(mContext.getString(R.string.hide));
                mPurposeTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                mPurposeValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            }
            // Purposes of type personal or business, or named business, ignoring case, get no
            // delete action.
            if (purpose.getType().equalsIgnoreCase("personal")
                    || purpose.getType().equalsIgnoreCase("business")
                    || purpose.getName().equalsIgnoreCase("business")) {
                mDeleteTv.setVisibility(View.GONE);
            } else {
                mDeleteTv.setVisibility(View.VISIBLE);
            }

            // The rate comes from TripsUtils, using the user and the whole unfiltered list.
            double rate = TripsUtils.getRateForPurpose(mUser, mFilter.getOriginalList(), purpose, false);
            if(PreferencesUtils.isUseMetric(mContext)) {
                // The rate is shown with three decimals, so 0.5 becomes "0.500", set between the
                // currency symbol and the /km or /mi string.
                mPurposeValueTv.setText(mContext.getString(R.string.placeholder_three_string,
                        mCurrencySymbol, String.format(Locale.ENGLISH, "%.3f", rate).replace(",", "."),
                        mContext.getString(R.string.slash_km)));
            } else {
                mPurposeValueTv.setText(mContext.getString(R.string.placeholder_three_string,
                        mCurrencySymbol, String.format(Locale.ENGLISH, "%.3f", rate).replace(",", "."),
                        mContext.getString(R.string.slash_mi)));
            }
        }

        public void setAddPurposeData(int position) {
            // Hides the swipe row and shows the entry fields, with the unit label following the
            // metric preference.
            mSwipeLayout.setVisibility(View.GONE);
            mPurposeEmptyRl.setVisibility(View.VISIBLE);
            if(PreferencesUtils.isUseMetric(mContext)) {
                mPurposeEmptyTv.setText(mContext.getString(R.string.slash_km));
            } else {
                mPurposeEmptyTv.setText(mContext.getString(R.string.slash_mi));
            }

            mPurposeTitleEt.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mPurposeValueEt.setFocusable(true);
                }
                return false;
            });
            // A press on the handle starts dragging this holder at once. Returning false leaves
            // the touch unconsumed.
            mHandleIv.setOnTouchListener((view, event) -> {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(ViewHolder.this);
                }
                return false;

            });
            mCurrencyTv.setText(mCurrencySymbol);
            mPurposeValueEt.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    String purposeName = mPurposeTitleEt.getText().toString();
                    // An empty field or a lone "." falls back to "0.00".
                    String purposeRate = "0.00";
                    if (!mPurposeValueEt.getText().toString().equals("") && !mPurposeValueEt.getText().toString().equals(".")) {
                        // In metric mode the text is kept as typed. Otherwise it is parsed and
                        // printed back, so ".5" becomes "0.5".
                        if(PreferencesUtils.isUseMetric(mContext)) {
                            purposeRate = mPurposeValueEt.getText().toString();
                        } else {
                            purposeRate = String.valueOf(Double.parseDouble(mPurposeValueEt.getText().toString()));
                        }
                    }
                    // A name is required. A name that exactly matches an existing purpose,
                    // case-sensitive, is ignored, and the fields keep their text.
                    if (purposeRate.length() != 0 && purposeName.length() != 0) {
                        boolean isNew = true;
                        for (Purpose p : mFilter.getOriginalList()) {
                            if (p.getName().equals(purposeName)) {
                                isNew = false;
                                break;
                            }
                        }
                        if (isNew) {
                            // The fields are cleared before the listener is asked to create the
                            // purpose, with the unfiltered count as its index.
                            mPurposeTitleEt.setText("");
                            mPurposeValueEt.setText("");
                            mListener.createPurpose(purposeName, purposeRate,
                                    getPurposesCount());
                        }
                        // Returning false leaves the editor action unconsumed, so the default
                        // handling for the action still applies.
                        return false;
                    }
                }
                return false;

            });
        }
    }
}
