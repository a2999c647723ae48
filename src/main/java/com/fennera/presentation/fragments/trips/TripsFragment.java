/*
 * Runs the trips screen. It holds a four-tab pager of MainTripsFragment pages, a stats panel of
 * four StatsColumn views and a filter panel of seven date-range buttons, and both panels are
 * SlidingUpPanelLayouts. The presenter, reached through getActions(), loads the summary, and
 * updateTripsStats fills the expense text, the total distance and the columns from it. Picking a
 * filter saves its tag through PreferencesUtils, hides that button, reloads each pager page and
 * asks for a new summary. Selecting a tab highlights the column at the same index. The host must
 * implement OnFragmentListener and is cast to MainActivity, and EventBus UpdateExpenseEvent posts
 * can trigger summary reloads.
 */
package com.fennera.presentation.fragments.trips;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fennera.data.entities.network.Summary;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.TripsUtils;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.adapters.TripsTabsPagerAdapter;
import com.fennera.presentation.contracts.fragment.TripsFragmentContract;
import com.fennera.presentation.events.UpdateExpenseEvent;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.presentation.interfaces.TripSlidingPanelListener;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.presentation.widgets.StatsColumn;
import com.fennera.presentation.widgets.TripsViewPager;
import com.fennera.utilities.DialogUtils;
import com.fennera.utilities.StringUtils;
import com.fennera.utilities.adapters.PopUpItem;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TripsFragment extends BaseFragment<TripsFragmentContract.Actions> implements TripsFragmentContract.View, TripSlidingPanelListener, FragmentManager.OnBackStackChangedListener {

    @BindView(R.id.unclassified_trips_layout)
    StatsColumn mNonClassifiedColumn;
    @BindView(R.id.autoclassified_trips_layout)
    StatsColumn mAutoClassifiedColumn;
    @BindView(R.id.viewpager)
    TripsViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.shadow0)
    android.view.View mShadow0;
    @BindView(R.id.shadow1)
    android.view.View mShadow1;
    @BindView(R.id.shadow2)
    android.view.View mShadow2;
    @BindView(R.id.shadow3)
    android.view.View mShadow3;
    @BindView(R.id.shadow4)
    android.view.View mShadow4;
    @BindView(R.id.shadow5)
    android.view.View mShadow5;
    @BindView(R.id.shadow6)
    android.view.View mShadow6;
    @BindView(R.id.expense_text_view)
    TextView mExpenseTv;
    @BindView(R.id.distance_text_view)
    TextView mTotalDistanceTv;
    @BindView(R.id.block_view)
    android.view.View mBlockView;
    @BindView(R.id.filter_sliding_layout)
    SlidingUpPanelLayout mFilterSlidingLayout;
    @BindView(R.id.stats_sliding_layout)
    SlidingUpPanelLayout mStatsSlidingLayout;
    @BindView(R.id.filter_this_week_btn)
    Button mFilterThisWeekBtn;
    @BindView(R.id.filter_all_trips_btn)
    Button mFilterAllTripsBtn;
    @BindView(R.id.filter_previous_month_btn)
    Button mFilterPreviousMonthBtn;
    @BindView(R.id.filter_this_month_btn)
    Button mFilterThisMonthBtn;
    @BindView(R.id.filter_previous_week_btn)
    Button mFilterPreviousWeekBtn;
    @BindView(R.id.filter_last_three_month_btn)
    Button mFilterLastThreeMonthBtn;
    @BindView(R.id.filter_last_year_btn)
    Button mFilterLastYearTripsBtn;
    @BindView(R.id.arrow_stats_iv)
    ImageView mArrowStatIv;
    @BindView(R.id.main_container_ll)
    LinearLayout mStatContainerLl;
    @BindView(R.id.personal_trips_layout)
    StatsColumn mPersonalColumn;
    @BindView(R.id.business_trips_layout)
    StatsColumn mBusinessColumn;

    /**
     * Tab index of the auto-classify page, which is the fourth icon set in onViewCreated and index
     * 3 of mColumnsArray.
     */
    private static final int TAB_POSITION_AUTOCLASSIFY = 3;
    private OnFragmentListener mListener;
    private TripsTabsPagerAdapter mTripsTabsPagerAdapter;
    /**
     * Stats columns kept in tab order, so passing a tab position to setEnabledStatTitle highlights
     * the matching column.
     */
    private List<StatsColumn> mColumnsArray;
    /**
     * Parallel to mFilterButtons: shadow i is shown or hidden together with button i, so both
     * lists must keep the same order and length.
     */
    private ArrayList<android.view.View> mFilterShadows;
    private ArrayList<Button> mFilterButtons;
    /**
     * Stored so that the same toggle listener is attached again each time the toolbar title is
     * rebuilt after a filter change.
     */
    private android.view.View.OnClickListener mToolbarTitleOnClickListener;

    public static TripsFragment newInstance() {
        return new TripsFragment();
    }

    /**
     * Asks the application's main-activity component to fill this fragment's injected fields, such
     * as the actions returned by getActions().
     */
    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
    }

    /**
     * Navigation callbacks the host activity must provide. onAttach rejects any context that lacks
     * them, and the popup menu calls them.
     */
    public interface OnFragmentListener {

        void navigateToAddTrip();

        void navigateToCustomReport();

        void generateTestTrip();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at once with a RuntimeException, so the popup actions can count on a host listener
        // while the fragment is attached.
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement TripsFragment.OnFragmentListener");
        }

        // Pairs with the unregister call in onDetach, so onEvent is only delivered while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

        EventBus.getDefault().unregister(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_trips, container, false);

        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        // The toolbar title acts as a toggle: it collapses an expanded filter panel and opens it
        // otherwise.
        mToolbarTitleOnClickListener = v -> {
            if (isFilterPanelExpanded()) {
                closeTripFilterPanel();
            } else {
                openTripFilterPanel();
            }
        };

        setToolbarTitle(FenneraAppUtils.getTripFragmentTitle(getActivity()), true, mToolbarTitleOnClickListener);
        showToolbarRightButton(R.drawable.ic_more_vert_white_48dp);
        // closeTripFilterPanel collapses both panels before the overflow popup is shown.
        setToolbarRightButtonOnClickListener(rightButton -> {
            closeTripFilterPanel();
            createPopupMenu(rightButton);
        });

        // Shadows and buttons are added in matching order, so index i in each list refers to the
        // same filter row.
        mFilterShadows = new ArrayList<>();
        mFilterShadows.add(mShadow0);
        mFilterShadows.add(mShadow1);
        mFilterShadows.add(mShadow2);
        mFilterShadows.add(mShadow3);
        mFilterShadows.add(mShadow4);
        mFilterShadows.add(mShadow5);
        mFilterShadows.add(mShadow6);

        mFilterButtons = new ArrayList<>();
        mFilterButtons.add(mFilterAllTripsBtn);
        mFilterButtons.add(mFilterLastYearTripsBtn);
        mFilterButtons.add(mFilterThisMonthBtn);
        mFilterButtons.add(mFilterPreviousMonthBtn);
        mFilterButtons.add(mFilterLastThreeMonthBtn);
        mFilterButtons.add(mFilterThisWeekBtn);
        mFilterButtons.add(mFilterPreviousWeekBtn);

        // One listener serves all seven buttons. It finds the clicked button by tag, saves that
        // tag as the summary filter type, hides that button and its shadow, and shows every other
        // pair. It then rebuilds the title, asks each pager page to refetch its trips, requests a
        // new summary and collapses the panel. Example: tapping the this-month button, at index 2,
        // hides index 2 and shows indexes 0, 1 and 3 to 6.
        android.view.View.OnClickListener onClickListener = filterButton -> {
            String tag = filterButton.getTag().toString();
            for (int i = 0; i < mFilterButtons.size(); i++) {
                if (tag.equals(mFilterButtons.get(i).getTag().toString())) {
                    PreferencesUtils.setTripSummaryFilterType(getContext(), tag);
                    mFilterButtons.get(i).setVisibility(android.view.View.GONE);
                    mFilterShadows.get(i).setVisibility(android.view.View.GONE);
                } else {
                    mFilterButtons.get(i).setVisibility(android.view.View.VISIBLE);
                    mFilterShadows.get(i).setVisibility(android.view.View.VISIBLE);
                }
            }

            setToolbarTitle(FenneraAppUtils.getTripFragmentTitle(getActivity()), true, mToolbarTitleOnClickListener);
            // Pages that getItem returns as null are skipped rather than reloaded.
            for (int idx = 0; idx < mTripsTabsPagerAdapter.getCount(); idx++) {
                MainTripsFragment mainTripsFragment = (MainTripsFragment) mTripsTabsPagerAdapter.getItem(idx);
                if (mainTripsFragment != null) {
                    mainTripsFragment.getTripsByNewFilter();
                }
            }

            getActions().getSummary();
            mFilterSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        };

        for (Button button : mFilterButtons) {
            button.setOnClickListener(onClickListener);
        }

        // Applies the saved filter when the view is first built, using the same hide rule as the
        // click listener.
        hideDefaultFilterButton();

        mColumnsArray = new ArrayList<>();
        mColumnsArray.add(0, mNonClassifiedColumn);
        mColumnsArray.add(1, mPersonalColumn);
        mColumnsArray.add(2, mBusinessColumn);
        mColumnsArray.add(3, mAutoClassifiedColumn);

        // Highlights column 0 to match the pager's first page.
        setEnabledStatTitle(0);

        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reuses the presenter's current summary when there is one and only requests a new one
        // otherwise.
        if (getActions().hasCurrentSummary()) {
            getActions().getCurrentSummary();
        } else {
            getActions().getSummary();
        }

        mTripsTabsPagerAdapter = new TripsTabsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mTripsTabsPagerAdapter);
        // With four tabs, a limit of 3 keeps every other page retained beside the current one.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        // The icon order fixes the tab meaning: 0 all trips, 1 personal, 2 business, 3
        // auto-classify. getTabAt assumes the adapter supplies at least four pages.
        mTabLayout.getTabAt(0).setIcon(R.drawable.selector_tab_all_trips);
        mTabLayout.getTabAt(1).setIcon(R.drawable.selector_tab_personal);
        mTabLayout.getTabAt(2).setIcon(R.drawable.selector_tab_bussiness);
        mTabLayout.getTabAt(3).setIcon(R.drawable.selector_tab_auto_classify);

        // The block view is an overlay shown while a panel is expanded. Tapping it collapses both
        // panels.
        mBlockView.setOnClickListener(v -> {
            Log.d(TAG, "onViewCreated -> mBlockView OnClick...");
            closeTripFilterPanel();
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position doubles as the index into mColumnsArray.
                setEnabledStatTitle(tab.getPosition());

                if (tab.getPosition() == TAB_POSITION_AUTOCLASSIFY) {
                    // Only the auto-classify tab triggers the presenter's feature check.
                    getActions().checkIsAutoclassifyFeatureAllowed();
                }

                mViewPager.setCurrentItem(tab.getPosition());

                // Scroll trips list to top
                MainTripsFragment currFragment = (MainTripsFragment) mTripsTabsPagerAdapter.getItem(tab.getPosition());
                currFragment.scrollListToTop();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // empty
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // empty
            }
        });

        mStatsSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(android.view.View view, float slideOffset) {
                // The arrow turns from 0 degrees when collapsed to -180 when expanded, and sits at
                // -90 when slideOffset is 0.5.
                mArrowStatIv.setRotation(-(slideOffset * 180));
                // The overlay is hidden during any slide and only comes back once the panel
                // settles in EXPANDED.
                mBlockView.setVisibility(View.GONE);
            }

            @Override
            public void onPanelStateChanged(android.view.View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mBlockView.setVisibility(View.VISIBLE);
                }
            }
        });

        mFilterSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(android.view.View view, float slideOffset) {
                // Hides the overlay during the slide and turns MainActivity's title arrow by
                // slideOffset*180, which is 90 degrees halfway open.
                mBlockView.setVisibility(View.GONE);
                ((MainActivity) getActivity()).rotateTitleArrowIv(slideOffset * 180);
            }

            @Override
            public void onPanelStateChanged(android.view.View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                switch (newState) {
                    case EXPANDED:
                        mBlockView.setVisibility(View.VISIBLE);
                        break;
                    case COLLAPSED:
                        // A fully collapsed filter layout is made invisible, and
                        // openTripFilterPanel makes it visible again before expanding it.
                        mFilterSlidingLayout.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });

        mArrowStatIv.setOnClickListener(v -> {
            if (isStatsPanelExpanded()) {
                mStatsSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                mStatsSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }

        });

        // Collapses the filter panel 100 ms after the view is created, through a Handler on the
        // current thread's looper.
        new Handler().postDelayed(() -> mFilterSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED), 100);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back-stack listener is registered from onStart to onStop, and its callback body is
        // empty.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onStop() {
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void updateTripsStats(Summary summary, String currencySymbol) {
        // A deduction of exactly zero is shown in the transparent text colour, and any other value
        // in gold.
        double deduction = summary.getDeduction();

        if (deduction == 0) {
            mExpenseTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_transparent_color));
        } else {
            mExpenseTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.gold));
        }

        // The expense text is the currency symbol and StringUtils.moneyFormat of the deduction,
        // put into the two-string placeholder.
        String statsStr = getString(R.string.placeholder_two_strings, currencySymbol, StringUtils.moneyFormat(deduction));
        mExpenseTv.setText(statsStr);

        double nonClassifiedDistance = summary.getUnClassifiedDistance();
        double personalDistance = summary.getPersonalDistance();
        double bussinessDistance = summary.getBusinessDistance();
        double autoClassifiedDistance = summary.getAutoClassifiedDistance();

        // The total is the sum of the four categories, and every column gets it as its reference.
        // The summary values are treated as kilometres: metric shows them directly, otherwise
        // kmToMiles converts them first.
        double totalDistance = nonClassifiedDistance + personalDistance + bussinessDistance + autoClassifiedDistance;

        // Example: category distances of 10, 20, 30 and 40 give a totalDistance of 100. When
        // metric is on, TripsUtils.round(100, 2) is shown with the km label. When it is off,
        // kmToMiles(100) is rounded the same way and shown with the mi label.
        boolean isMetric = PreferencesUtils.isUseMetric(getContext());
        if (isMetric) {
            mTotalDistanceTv.setText(getString(R.string.placeholder_two_strings,
                    String.valueOf(TripsUtils.round(totalDistance, 2)), getString(R.string.km)));
        } else {
            double totalMi = FenneraAppUtils.kmToMiles(totalDistance);
            mTotalDistanceTv.setText(getString(R.string.placeholder_two_strings,
                    String.valueOf(TripsUtils.round(totalMi, 2)), getString(R.string.mi)));
        }

        // Each column receives its own distance, the shared total and the unit flag.
        mNonClassifiedColumn.setData(getString(R.string.unclassify_tab_text), nonClassifiedDistance, totalDistance, isMetric);
        mPersonalColumn.setData(getString(R.string.personal_tab_text), personalDistance, totalDistance, isMetric);
        mBusinessColumn.setData(getString(R.string.bussiness_tab_text), bussinessDistance, totalDistance, isMetric);
        mAutoClassifiedColumn.setData(getString(R.string.auto_classify_tab_text), autoClassifiedDistance, totalDistance, isMetric);
    }

    @Override
    public void onAutoclassifyFeatureDisallowed() {
        ((MainActivity) getActivity()).createCompareAlertDialog();
    }

    @Override
    public void openTripFilterPanel() {
        // The null check covers calls made before the view is bound. The stats panel is collapsed
        // first so that only the filter panel ends up open.
        if (mFilterSlidingLayout != null) {
            mStatsSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            mFilterSlidingLayout.setVisibility(android.view.View.VISIBLE);
            mFilterSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    @Override
    public boolean isFilterPanelExpanded() {
        // Returns false while the views are not bound.
        return mFilterSlidingLayout != null && mFilterSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ? true : false;
    }

    @Override
    public boolean isStatsPanelExpanded() {
        return mStatsSlidingLayout != null && mStatsSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ? true : false;
    }

    @Override
    public void closeTripFilterPanel() {
        // Collapses both panels, which is the shared exit path for the overlay tap, the toolbar
        // toggle and the popup.
        mFilterSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        mStatsSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void onBackStackChanged() {
    }

    /**
     * Highlights only the column at position and resets the rest. A position outside 0 to 3 leaves
     * every column in the default colour.
     */
    private void setEnabledStatTitle(int position) {

        for (int i = 0; i < mColumnsArray.size(); i++) {
            if (i == position) {
                mColumnsArray.get(position).highlightColumn();
            } else {
                mColumnsArray.get(i).setDefaultColumnColor();
            }
        }
    }

    private void hideDefaultFilterButton() {
        for (int i = 0; i < mFilterButtons.size(); i++) {
            // Compares the saved filter type with each button's tag. A saved value that matches no
            // tag leaves all seven buttons and shadows visible.
            if (PreferencesUtils.getTripSummaryFilterType(getContext()).equals(mFilterButtons.get(i).getTag().toString())) {
                mFilterButtons.get(i).setVisibility(android.view.View.GONE);
                mFilterShadows.get(i).setVisibility(android.view.View.GONE);
            } else {
                mFilterButtons.get(i).setVisibility(android.view.View.VISIBLE);
                mFilterShadows.get(i).setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    private void createPopupMenu(android.view.View view) {
        // Three entries. The callback matches by title resource id rather than by index, so
        // reordering the list does not change which action runs.
        List<PopUpItem> popUpItems = new ArrayList<>();
        popUpItems.add(new PopUpItem(R.drawable.ic_generate_report, R.string.pop_menu_generate_report));
        popUpItems.add(new PopUpItem(R.drawable.ic_add_new_trip, R.string.pop_menu_add_trip));
        popUpItems.add(new PopUpItem(R.drawable.ic_help, R.string.pop_menu_help_support));

        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        DialogUtils.createTripPopupWindow(getContext(), view, colorDrawable, popUpItems, position -> {
            if (popUpItems.get(position).getTitleId() == R.string.pop_menu_generate_report) {
                // mListener is null after onDetach, so navigation is skipped if the popup outlives
                // the attachment.
                if (mListener != null) {
                    mListener.navigateToCustomReport();
                }
            } else if (popUpItems.get(position).getTitleId() == R.string.pop_menu_add_trip) {
                if (mListener != null) {
                    mListener.navigateToAddTrip();
                }
            } else if (popUpItems.get(position).getTitleId() == R.string.pop_menu_help_support) {
                FenneraAppUtils.openHelpPage(getActivity());
            } else if (popUpItems.get(position).getTitleId() == R.string.pop_menu_generate_trip) {
                if (mListener != null) {
                    mListener.generateTestTrip();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(UpdateExpenseEvent updateExpenseEvent) {
        // Reloads the summary only when the flag is true, the views are bound and the fragment is
        // visible.
        if (updateExpenseEvent.mValue && mExpenseTv != null && isVisible()) {
            getActions().getSummary();
        }
    }
}
