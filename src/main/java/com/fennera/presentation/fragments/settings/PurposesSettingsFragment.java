/*
 * Settings tab listing the user's purposes in a RecyclerView, with drag reordering and a switch
 * for showing hidden purposes. The user and purposes are requested on first selection and arrive
 * through setUser and setPurposes. Reordering and visibility changes go to the actions at once and
 * set a flag, and the flag triggers a single uploadPurposes on the next onPause. Between onStart
 * and onStop it listens on the default EventBus and reloads from cache on purpose or rate updates.
 */
package com.fennera.presentation.fragments.settings;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.User;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.adapters.PurposesListAdapter;
import com.fennera.presentation.adapters.drag.SimpleItemTouchHelperCallback;
import com.fennera.presentation.contracts.fragment.PurposesSettingsFragmentContract;
import com.fennera.presentation.events.UpdatePurposesEvent;
import com.fennera.presentation.events.UpdateRatesEvent;
import com.fennera.presentation.widgets.SettingItem;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurposesSettingsFragment extends BaseSettingFragment<PurposesSettingsFragmentContract.Actions> implements PurposesSettingsFragmentContract.View, PurposesListAdapter.OnPurposeListListener, PurposesListAdapter.OnStartDragListener {

    @BindView(R.id.root_layout) LinearLayout mRootLayout;
    @BindView(R.id.purpose_recycle_view) RecyclerView mPurposesRV;
    @BindView(R.id.show_hidden_purposes_si) SettingItem mShowHiddenPurposesSI;

    private ItemTouchHelper mItemTouchHelper;
    private PurposesListAdapter mPurposesListAdapter;

    /**
     * Guards the one-time load in onFragmentSelected. It is reset in onViewCreated, so a recreated
     * view loads again on its next selection.
     */
    private boolean mHasData;
    private boolean mShowHiddenPurposes;
    /**
     * Set by a reorder or a visibility change, and consumed in onPause.
     */
    private boolean isUploadPurposesNeeded = false;

    @Override
    protected void onFragmentSelected() {
        if (!mHasData) {
            mHasData = true;

            getActions().getUser();
            getActions().getPurposes();
        }
    }

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purpose_settings, container, false);
        ButterKnife.bind(this, view);

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's contents.
        mPurposesRV.setHasFixedSize(true);
        mPurposesRV.setLayoutManager(linearLayoutManager);
        mPurposesRV.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.light_gray).size(2).build());

        return view;
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        mHasData = false;

        mShowHiddenPurposes = PreferencesUtils.isShowHiddenPurposes(getContext());

        // Transitions stay off until updatePurposeVisibility first turns them on. Until then, the
        // show-hidden row's visibility changes from setPurposes are not animated.
        mRootLayout.setLayoutTransition(null);

        // The adapter starts with a null user and an empty list, which setUser and setPurposes
        // replace. This fragment serves as both the list listener and the drag-start listener.
        mPurposesListAdapter = new PurposesListAdapter(getActivity(), null, new ArrayList<>(), this, this);

        mPurposesRV.setAdapter(mPurposesListAdapter);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mPurposesListAdapter);
        // The helper is kept in a field so onStartDrag can start a drag on the touched row.
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mPurposesRV);

        mShowHiddenPurposesSI.setChecked(mShowHiddenPurposes);
        // A toggle persists the choice, updates the field used by later setPurposes calls, and
        // re-filters the current list at once.
        mShowHiddenPurposesSI.setListener(show -> {
            PreferencesUtils.setShowHiddenPurposes(getContext(), show);

            mShowHiddenPurposes = show;

            mPurposesListAdapter.getFilter().performFiltering(mShowHiddenPurposes);
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration here is paired with unregistration in onStop, so the @Subscribe handlers
        // only run while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        // The flag is cleared before uploading, so a later pause with no new edits sends nothing.
        if (isUploadPurposesNeeded) {
            isUploadPurposesNeeded = false;
            getActions().uploadPurposes();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onPurposeListOrderingChanged(List<Purpose> purposeList) {
        isUploadPurposesNeeded = true;
        // Indexes are updated through the actions right away. The upload itself waits for onPause,
        // so several drags produce one upload.
        getActions().updatePurposesIndexes(purposeList);
    }

    @Override
    public void createPurpose(String value, String description, int taxDeductionType) {
        getActions().createPurpose(value, description, taxDeductionType);
    }

    @Override
    public void deletePurpose(long purposeId) {
        getActions().deletePurpose(purposeId);
    }

    @Override
    public void updatePurposeVisibility(Purpose purpose, boolean isChecked) {
        isUploadPurposesNeeded = true;
        // Sends the purpose's id together with its current isHidden() value. The show-hidden row
        // is then shown when isChecked is true and hidden otherwise.
        getActions().updatePurposeVisibility(purpose.getId(), purpose.isHidden());

        // The transition is created only once. From then on, visibility changes in the root layout
        // are animated.
        if (mRootLayout.getLayoutTransition() == null) {
            mRootLayout.setLayoutTransition(new LayoutTransition());
        }
        mShowHiddenPurposesSI.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void setPurposes(List<Purpose> purposes) {
        Log.d(TAG, "setPurposes...");
        // The list is handed to the adapter, then handed again below with the saved show-hidden
        // flag so the adapter's filtering is applied.
        mPurposesListAdapter.setData(purposes);

        boolean showHiddenPurposes = false;
        // The row is shown when at least one purpose is hidden. For example, with one visible and
        // one hidden purpose the loop stops at the hidden one and the row is VISIBLE. With no
        // hidden purposes, or an empty list, it is GONE.
        for (Purpose purpose : purposes) {
            if (purpose.isHidden()) {
                showHiddenPurposes = true;
                break;
            }
        }

        mShowHiddenPurposesSI.setVisibility(showHiddenPurposes ? View.VISIBLE : View.GONE);
        mPurposesListAdapter.setData(purposes, mShowHiddenPurposes);
    }

    @Override
    public void setUser(User user) {
        mPurposesListAdapter.setUser(user);
    }

    @Subscribe
    public void onEvent(UpdatePurposesEvent event) {
        Log.d(TAG, "onEvent -> UpdatePurposesEvent...");
        if (event.mValue) {
            // Skips the reload while no actions object is available.
            if (getActions() != null) {
                Log.d(TAG, "onEvent -> UpdatePurposesEvent -> getPurposesFromCache...");
                getActions().getUser();
                getActions().getPurposesFromCache();
            }
        }
    }

    @Subscribe
    public void onEvent(UpdateRatesEvent event) {
        Log.d(TAG, "onEvent -> UpdateRatesEvent...");
        if (event.mValue) {
            if (getActions() != null) {
                Log.d(TAG, "onEvent -> UpdateRatesEvent -> getPurposesFromCache...");
                getActions().getUser();
                getActions().getPurposesFromCache();
            }
        }
    }

}
