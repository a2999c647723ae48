/*
 * Shows the user's rules in a list with pull-to-refresh and registers mFirstScreenLl as the list's
 * empty view. Once the view exists it asks the injected actions to check the feature and to load
 * rules. The actions answer through setRules, onRulesFeatureDisallowed and hideSwipeProgress. A
 * pull refresh asks the server only when a connection is available. An UpdateRulesEvent on the
 * default EventBus, received only between onStart and onStop, reloads the rules from cache. A
 * tapped row is passed to the host activity, which must implement OnFragmentListener.
 */
package com.fennera.presentation.fragments.rules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.data.entities.network.Rule;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.adapters.RulesAdapter;
import com.fennera.presentation.contracts.fragment.RulesFragmentContract;
import com.fennera.presentation.events.UpdateRulesEvent;
import com.fennera.presentation.fragments.BaseMenuFragment;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.presentation.widgets.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RulesFragment extends BaseMenuFragment<RulesFragmentContract.Actions> implements RulesFragmentContract.View, RulesAdapter.RulesListAdapterListener {

    @BindView(R.id.rules_recycle_view)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.first_screen_ll)
    LinearLayout mFirstScreenLl;
    private RulesAdapter mAdapter;
    /**
     * Host activity captured in onAttach; onItemClicked relies on it being non-null.
     */
    private OnFragmentListener mListener;

    public RulesFragment() {
    }

    public static RulesFragment newInstance() {
        return new RulesFragment();
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.auto_classify);
    }

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnFragmentListener fails at once instead of
        // failing later on the first row tap.
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement AddMyLocationFragment.OnFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_autoclassify, container, false);
        ButterKnife.bind(this, view);
        setToolbarTitle(getFragmentTitle());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmptyView(mFirstScreenLl);
        // The adapter starts with an empty list so the recycler has an adapter before any data
        // arrives; rules are pushed in later through onDataChanged.
        mAdapter = new RulesAdapter(new ArrayList<>(), this);
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpSwipeContainer();
        // Both requests are sent every time the view is created, whatever the feature check
        // answers; a disallowed result only adds the alert.
        getActions().checkIsRulesFeatureAllowed();
        getActions().getRules();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events reach the fragment only
        // while it is started; registering twice without unregistering would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The cast requires the host to be MainActivity; any other host throws ClassCastException
     * here.
     */
    @Override
    public void onRulesFeatureDisallowed() {
        ((MainActivity) getActivity()).createCompareAlertDialog();
    }

    @Override
    public void setRules(List<Rule> rules) {
        // Replaces the adapter's contents with the list delivered by the actions.
        mAdapter.onDataChanged(rules);
    }

    @Override
    public void hideSwipeProgress() {
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void onRuleDeleted(int ruleId) {
    }

    @Override
    public void onItemClicked(Rule rule) {
        mListener.showChangeRuleActivity(rule);
    }

    @Override
    public void onRulesListChanged(List<Rule> rules) {
        // Adapter callback; routes a list changed inside the adapter back through the same
        // onDataChanged path as setRules.
        mAdapter.onDataChanged(rules);
    }

    private void setUpSwipeContainer() {
        mSwipeContainer.setColorSchemeResources(android.R.color.holo_red_dark,
                android.R.color.darker_gray,
                android.R.color.holo_orange_dark,
                android.R.color.darker_gray);
        // Online, the spinner keeps turning until the actions call hideSwipeProgress; offline, no
        // request is made, so the spinner must be stopped here or it would spin forever.
        mSwipeContainer.setOnRefreshListener(() -> {
            if (FenneraAppUtils.isConnectionAvailable(getActivity())) {
                getActions().getRulesFromServer();
            } else {
                showSnackBarError(getString(R.string.check_network_connection));
                mSwipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Runs on the thread that posts the event (EventBus default mode) and reads the cache rather
     * than the server.
     */
    @Subscribe
    public void onEvent(UpdateRulesEvent event) {
        getActions().getRulesFromCache();
    }

    /**
     * Contract the host activity must fulfil; it opens the screen for editing the tapped rule.
     */
    public interface OnFragmentListener {
        void showChangeRuleActivity(Rule rule);
    }

}
