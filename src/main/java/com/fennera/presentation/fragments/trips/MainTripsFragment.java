/*
 * Shows a swipeable, paged list of trips with map previews and forwards the user's trip actions to
 * the `getActions()` object, whose callbacks come back through the contract's View methods. Paging
 * and pull-to-refresh go through getTrips, which records the requested page and time, shows the
 * spinner and calls one of three action methods. Results arrive in onTripsListChanged, which feeds
 * the adapter on the UI thread. Feature-gated actions run in two steps: a check on the actions
 * object, then an allowed or denied callback. Map view lifecycle events are forwarded by hand, and
 * the swipe helpers draw a coloured strip and icon behind the swiped row.
 */
package com.fennera.presentation.fragments.trips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.MapView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.fennera.data.entities.app.TripsProviderMeta;
import com.fennera.data.entities.network.Purpose;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.User;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.LinearLayoutManagerWrap;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.AddRuleActivity;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.activities.TripActivity;
import com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter;
import com.fennera.presentation.adapters.trip_adapters.BaseTripViewHolder;
import com.fennera.presentation.contracts.fragment.MainTripsFragmentContract;
import com.fennera.presentation.events.UpdateExpenseEvent;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.presentation.widgets.CustomRecyclerViewPager;
import com.fennera.presentation.widgets.EndlessRecyclerOnScrollListener;
import com.fennera.presentation.widgets.trips_views.FenneRaTripMapView;
import com.fennera.presentation.widgets.trips_views.FenneRaTripMenuView;
import com.fennera.presentation.widgets.trips_views.FenneRaTripNotesView;
import com.fennera.presentation.widgets.trips_views.FenneRaTripVehiclesView;
import com.fennera.utilities.ConnectivityUtils;
import com.fennera.utilities.DialogUtils;
import com.fennera.utilities.DisplayUtils;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses provide the layout, the adapter, the map views and the tab type; the actions object
 * must already exist by onViewCreated, which calls it at once.
 */
public abstract class MainTripsFragment<A extends MainTripsFragmentContract.Actions> extends BaseFragment<A>
        implements MainTripsFragmentContract.View, FenneRaTripVehiclesView.FenneRaTripVehiclesViewCallback, FenneRaTripNotesView.FenneRaTripNotesViewCallback, FenneRaTripMenuView.FenneRaTripMenuViewCallback,  FenneRaTripMapView.FenneRaTripViewCallback {

    /**
     * Minimum gap in milliseconds between a filter refresh and the previous trip request;
     * refreshTrips compares it with System.currentTimeMillis() differences.
     */
    private static final long REQUEST_TIME_THRESHOLD = 5000;

    /**
     * The returned view is what ButterKnife binds, so it must contain the recycle_view,
     * swipe_container and btn_replay_intro ids.
     */
    protected abstract View setUpLayout(LayoutInflater inflater, ViewGroup container);

    /**
     * Every map view in this set gets onResume, onPause, onLowMemory and onDestroy forwarded, but
     * only while getAdapter() is non-null.
     */
    protected abstract HashSet<MapView> getMapViews();

    /**
     * Called from onViewCreated after the layout manager and scroll listener are attached and
     * before the decoration and replay-button setup, which read the adapter's state.
     */
    protected abstract void setUpAdapter();

    /**
     * The host activity must implement this; onAttach rejects any other context.
     */
    public interface OnFragmentListener {
        void onReplayIntroClick();
    }

    @BindView(R.id.recycle_view)
    CustomRecyclerViewPager mRecyclerView;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.btn_replay_intro)
    Button mReplayIntroBtn;

    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    private static final int DEFAULT_FIRST_PAGE = 1;
    /**
     * Last page passed to getTrips; -1 means no request yet. getTripsNextPage compares against it
     * so a page already requested is not requested again.
     */
    private int mPageCount = -1;
    /**
     * Time of the last trip request in milliseconds, -1 before any; refreshTrips skips its
     * throttle check while it is -1.
     */
    private long mLastUpdate = -1;
    private OnFragmentListener mListener;

    /**
     * These three fields are shared by both swipe callbacks and are reassigned by whichever
     * callback draws, so each init() sets all three before they are used.
     */
    private Drawable background;
    private Drawable swipeIcon;
    private int swipeIconMargin;

    protected abstract BaseTripListAdapter getAdapter();

    protected abstract boolean isAutoclassify();

    protected abstract String getCurrentTabType();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        } else {
            // Failing at attach time guarantees mListener is non-null whenever the replay button
            // can be clicked.
            throw new RuntimeException(context.toString()
                    + " must implement " + TAG + ".OnFragmentListener");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity.
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_unclassified_trips, container, false);
        View view = setUpLayout(inflater, container);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mReplayIntroBtn.setOnClickListener(v -> mListener.onReplayIntroClick());

        setUpSwipeContainer();
        // The scroll listener takes this same layout manager, so the manager must be created
        // before the listener.
        LinearLayoutManagerWrap layoutManager = new LinearLayoutManagerWrap(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page number is ignored here; getTripsNextPage works out its own page from
                // the provider's trip count.
                getTripsNextPage();
            }

            @Override
            public void onEnableSwipe(boolean enable) {
            }
        };

        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
        // Each recycled holder is cast to BaseTripViewHolder so it can release its resources; the
        // adapter must therefore only create that holder type.
        mRecyclerView.setRecyclerListener(holder -> ((BaseTripViewHolder) holder).freeUpResources());
        setUpAdapter();
        setUpAnimationDecoratorHelper();
        setReplayButtonVisibility();
        // Stamping the time here means a filter refresh within five seconds of the view being
        // created is throttled by refreshTrips.
        mLastUpdate = System.currentTimeMillis();
        getActions().onViewCreated();
    }

    private void setUpSwipeContainer() {
        // Offsets are in dp converted to pixels, so the spinner starts 10 dp down and settles at
        // 60 dp.
        mSwipeContainer.setProgressViewOffset(true, (int) DisplayUtils.dpToPx(getActivity(), 10), (int) DisplayUtils.dpToPx(getActivity(), 60));
        mSwipeContainer.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.darker_gray, android.R.color.holo_orange_dark, android.R.color.darker_gray);
        mSwipeContainer.setOnRefreshListener(() -> {
            if (ConnectivityUtils.checkInternetConnection(getActivity())) {
                // Moving the stamp back by the threshold makes the elapsed time at least 5000 ms,
                // so a manual pull always passes the throttle: a request 2000 ms ago becomes 7000
                // ms ago.
                mLastUpdate -= REQUEST_TIME_THRESHOLD;
                refreshTrips(true);
            } else {
                // Without a connection no request is made, so the spinner is stopped here or it
                // would keep turning.
                mSwipeContainer.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The adapter null check guards map forwarding before setUpAdapter has run.
        if (getAdapter() != null) {
            for (MapView view : getMapViews()) {
                view.onLowMemory();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When Play services are unavailable the library's error dialog is shown, with 1 as its
        // request code; the map views are still resumed afterwards.
        int check = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (check != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(check, getActivity(), 1).show();
        }
        if (getAdapter() != null) {
            for (MapView view : getMapViews()) {
                view.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getAdapter() != null) {
            for (MapView view : getMapViews()) {
                view.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {

        // Map views are destroyed before super.onDestroy so they are torn down while the fragment
        // is still alive.
        if (getAdapter() != null) {
            for (MapView view : getMapViews()) {
                view.onDestroy();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult -> requestCode: " + requestCode + ", resultCode: " + resultCode);
        if (requestCode == MainActivity.REQUEST_CODE_UPDATE_TRIP && resultCode == Activity.RESULT_OK) {
            // The expense update event is posted 400 ms later on this thread's looper rather than
            // immediately.
            new Handler().postDelayed(() -> EventBus.getDefault().post(new UpdateExpenseEvent(true)), 400L);
        } else if (requestCode == MainActivity.REQUEST_CODE_ADD_RULE && resultCode == Activity.RESULT_OK) {
            // a successful add-rule result needs no handling here
        } else {
            // Only results not matched above reach the superclass; a successful add-rule result is
            // consumed with no action.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void updateTrip(Trip trip) {
        // The second argument tags why the trip is updated; reclassifyTrip passes a different tag
        // and the recalculation dialog passes null.
        getActions().updateTrip(trip, "trip_update");
    }

    @Override
    public void updateRecyclerValues(Trip trip) {
        // The trip argument is ignored; the whole list is redrawn.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void reclassifyTrip(Trip trip) {
        getActions().updateTrip(trip, "trip_reclyssify");
    }

    @Override
    public void deleteTrip(Trip trip, int position) {
        ((MainActivity) getActivity()).createDeleteTripDialog(getContext(), () -> {
            if (FenneraAppUtils.isConnectionAvailable(getContext())) {
                getActions().deleteTrip(trip);
            } else {
                showErrorMessage(getContext().getString(R.string.check_network_connection));
            }
        });
    }

    @Override
    public void onTripMapClick(Trip trip) {
        // The current tab type travels with the trip so the details screen knows which list it
        // came from.
        TripActivity.startTripDetails(this, trip, getCurrentTabType());
    }

    @Override
    public void onMoreClick(Trip trip) {
        // The more-options screen is started for a result, so returning with RESULT_OK leads to
        // the delayed expense event in onActivityResult.
        TripActivity.startTripMoreOptionsForResult(this, trip, getCurrentTabType(), MainActivity.REQUEST_CODE_UPDATE_TRIP);
    }

    @Override
    public void onMoreFeatureAllowed(Trip trip) {
        // Same launch as onMoreClick; this is the allowed branch of the feature check.
        TripActivity.startTripMoreOptionsForResult(this, trip, getCurrentTabType(), MainActivity.REQUEST_CODE_UPDATE_TRIP);
    }

    @Override
    public void onMoreFeatureDenied() {
        ((MainActivity) getActivity()).createCompareAlertDialog();
    }

    @Override
    public void onAddRuleClick(Trip trip) {
        // Only asks whether the feature is allowed; the answer comes back through
        // onAddRuleFeatureAllowed or onAddRuleFeatureDenied.
        getActions().checkIsAddRuleFeatureAllowed(trip);
    }

    @Override
    public void onAddRuleFeatureAllowed(Trip trip) {
        // A successful result is consumed in onActivityResult without further action.
        AddRuleActivity.startForResult(this, MainActivity.REQUEST_CODE_ADD_RULE, trip);
    }

    @Override
    public void onAddRuleFeatureDenied() {
        ((MainActivity) getActivity()).createCompareAlertDialog();
    }

    @Override
    public void mergeTrips(Trip currentTrip, Trip tripToDelete, int positionOfTripToDelete) {
        getActions().mergeTrips(currentTrip, tripToDelete, positionOfTripToDelete);
    }

    @Override
    public void addRoundTrip(Trip trip) {
        // The round trip is not created here; creation waits for onAddRoundTripFeatureAllowed.
        getActions().checkIfAddRoundTripFeatureAllowed(trip);
    }
    @Override
    public void onAddRoundTripFeatureAllowed(Trip trip) {
        getActions().createRoundTrip(trip);
    }

    @Override
    public void onAddRoundTripFeatureIsNotAllowed() {
        ((MainActivity) getActivity()).createCompareAlertDialog();
    }

    @Override
    public void onRoundTripCreated(Trip trip) {
        // Scrolls one item up from the current position, clamped at 0: from position 3 it goes to
        // 2, from 0 it stays at 0.
        mRecyclerView.smoothScrollToPosition(mRecyclerView.getCurrentPosition() - 1 < 0 ? 0 : mRecyclerView.getCurrentPosition() - 1);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void recalculateTrip(Trip trip) {
        getActions().recalculateTrip(trip);
    }

    @Override
    public void saveLocation(String locationType, String address, String location, Trip trip) {
        getActions().saveLocation(locationType, address, location, trip);
    }

    @Override
    public void onAddLocation(Trip trip, String locationType, String address, String location) {
        // The answer arrives in onAddNewLocation with a flag saying whether the location is new.
        getActions().checkIsNewLocation(trip, locationType, address, location);
    }

    @Override
    public void onAddNewLocation(Trip trip, String location, String address, String locationType, boolean isNewLocation) {
        // A new location asks to save it and then calls saveLocation; a known one asks to rewrite
        // it and then calls updateLocation. Either way the trip is updated afterwards.
        if (isNewLocation) {
            DialogUtils.showDialog(getContext(), "", getString(R.string.save_location), getString(R.string.save), (dialog, which) -> {
                getActions().saveLocation(locationType, address, location, trip);
                updateTrip(trip);
            }, getString(R.string.cancel), (dialog, which) -> {
                // On cancel the raw location string becomes the trip's address, only in memory.
                // Any locationType other than "location_type_departure" is treated as destination.
                if (locationType.equals("location_type_departure")) {
                    trip.setDepartureAddress(location);
                } else {
                    trip.setDestinationAddress(location);
                }

                // The adapter is null-checked because the dialog can be dismissed after the list
                // has lost its adapter.
                if (mRecyclerView.getAdapter() != null) {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        } else {
            DialogUtils.showDialog(getContext(), "", getString(R.string.rewrite_location), getString(R.string.save), (dialog, which) -> {
                updateLocation(locationType, address, trip);
                updateTrip(trip);
            }, getString(R.string.cancel), (dialog, which) -> {
                if (locationType.equals("location_type_departure")) {
                    trip.setDepartureAddress(location);
                } else {
                    trip.setDestinationAddress(location);
                }

                if (mRecyclerView.getAdapter() != null) {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void updateLocation(String locationType, String address, Trip trip) {
        getActions().updateLocation(locationType, address, trip);
    }

    //--------------------------------------------------------------------------------------------
    // MainTripsFragmentContract
    //--------------------------------------------------------------------------------------------

    @Override
    public void showErrorMessage(String error) {
        showSnackBarError(error);
    }

    @Override
    public void hideKeyboard() {
        DisplayUtils.hideKeyboard(getActivity());
    }

    @Override
    public boolean hasRoundTrip(Trip trip) {
        // Answered by the actions object, not by the adapter's data.
        return getActions().hasRoundTrip(trip);
    }

    @Override
    public void showKeyboard(View view) {
        DisplayUtils.showKeyboard(getActivity(), view);
    }

    public void scrollListToTop() {
        // The recycler is null before view binding, and then the call does nothing.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUser(User user) {
        getAdapter().setUser(user);
    }

    @Override
    public void setPurposes(List<Purpose> purposes) {
        getAdapter().setPurposes(purposes);
    }

    @Override
    public void showRecalculateTripResultDialog(Trip trip) {
        // The distance is taken as kilometres and converted only when the user does not prefer
        // metric, so 10 km becomes about 6.2 miles.
        double tripDistance = trip.getDistance();
        String unitLabel;
        if (PreferencesUtils.isUseMetric(getContext())) {
            unitLabel = getString(R.string.title_km);
        } else {
            unitLabel = getString(R.string.title_miles);
            tripDistance = FenneraAppUtils.kmToMiles(tripDistance);
        }

        DialogUtils.showDialog(
                getContext(),
                getString(R.string.recalculate_trip_dialog_title),
                getString(R.string.recalculate_trip_dialog_message, tripDistance, unitLabel),
                getString(R.string.recalculate_trip_dialog_positive_btn_title),
                (dialog, which) -> {
                    // Confirming saves the recalculated trip with a null tag; the dialog is
                    // created with its last argument set to false.
                    getActions().updateTrip(trip, null);
                    dialog.dismiss();
                },
                getString(R.string.recalculate_trip_dialog_negative_btn_title),
                (dialog, which) -> dialog.dismiss(),
                false);
    }

//--------------------------------------------------------------------------------------------
// Communication with service
//--------------------------------------------------------------------------------------------

    protected void refreshTrips(boolean isFilterUpdated) {
        // Only filter refreshes are throttled: with isFilterUpdated true and a request 3000 ms
        // ago, nothing happens and the spinner is left as it is.
        if (isFilterUpdated && (mLastUpdate != -1) && ((System.currentTimeMillis() - mLastUpdate) < REQUEST_TIME_THRESHOLD)) {
            Log.d(TAG, "getRefreshTrips -> not allowed!!!");
        } else {
            getTrips(DEFAULT_FIRST_PAGE, true);
        }
    }

    protected void getTripsByNewFilter() {
        // Page 1 with isFilterUpdated false makes getTrips call getTripsByNewFilter.
        getTrips(DEFAULT_FIRST_PAGE, false);
    }

    protected void getTripsNextPage() {
        // The next page comes from the trip count by integer division by 10 plus 1: 20 or 25 trips
        // both give page 3, and an empty list gives page 1, which getTrips treats as a new-filter
        // load.
        int page = ((getActions().getTripsFromProvider().size()) / 10) + DEFAULT_FIRST_PAGE;
        // Equal pages mean this page was the last one requested, so repeated scroll callbacks do
        // not send it again.
        if (mPageCount == page) {
            Log.d(TAG, "getTripsNextPage -> not allowed -> mPageCount == nextPage");
        } else {
            getTrips(page, false);
        }
    }

    protected void getTrips(int page, boolean isFilterUpdated) {
        // Without an activity or actions object nothing is recorded and no spinner is shown.
        if (getActivity() != null && getActions() != null) {
            Log.d(TAG, "getTrips -> page: " + page + ", isRefresh: " + isFilterUpdated);
            // Page and time are recorded before the request is sent, so the page guard and the
            // throttle apply even if the request fails.
            mPageCount = page;
            mLastUpdate = System.currentTimeMillis();
            mSwipeContainer.setRefreshing(true);
            // A filter refresh always wins; otherwise any page other than 1 loads the next page,
            // and page 1 reloads with the current filter.
            if (isFilterUpdated) {
                getActions().refreshTrips(isAutoclassify(), getCurrentTabType());
            } else if (page != DEFAULT_FIRST_PAGE) {
                getActions().getTripsNextPage(isAutoclassify(), getCurrentTabType(), page);
            } else {
                getActions().getTripsByNewFilter(isAutoclassify(), getCurrentTabType());
            }
        }
    }

    //--------------------------------------------------------------------------------------------
    // MainTripsFragmentContract - View functions
    //--------------------------------------------------------------------------------------------

    @Override
    public void getTripsFail() {
        // Failure only stops the spinner; mPageCount keeps the failed page, so getTripsNextPage
        // will not retry it until the trip count changes.
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void hideRefreshProgress() {
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void onTripsListChanged(List<Trip> tripList, TripsProviderMeta meta) {
        Log.d(TAG, "onTripsListChanged -> meta: " + meta);
        Log.d(TAG, "onTripsListChanged -> getTripsFromProvider.size: " + getActions().getTripsFromProvider().size());
        if (getActivity() != null) {
            // The update is posted to the UI thread because the spinner and adapter must be
            // touched there.
            getActivity().runOnUiThread(() -> {
                mSwipeContainer.setRefreshing(false);
                getAdapter().onDataChanged(tripList, meta);

                // Visibility is recalculated only for a non-empty list, so emptying the list here
                // does not bring the replay button back.
                if (getActions().getTripsFromProvider().size() != 0) {
                    setReplayButtonVisibility();
                }
            });
        }
    }
    public void setReplayButtonVisibility() {
        // The replay-intro button shows only when the provider holds no trips, and is hidden in
        // any case when the empty view is hive_five_screen_rl.
        if (getActions().getTripsFromProvider().size() == 0) {
            mReplayIntroBtn.setVisibility(View.VISIBLE);
        } else {
            mReplayIntroBtn.setVisibility(View.GONE);
        }
        if (mRecyclerView.getEmptyView().getId() == R.id.hive_five_screen_rl) {
            mReplayIntroBtn.setVisibility(View.GONE);
        }
    }

    public void setUpItemRightTouchHelper() {
        // No drag directions and only right swipes: a right swipe marks the trip as business.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

            // Reassigns the shared drawing fields with the gold background and business icon,
            // overwriting the left-swipe values.
            private void init() {
                background = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.gold_tab));
                swipeIcon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_business_swipe);
                swipeIconMargin = (int) getActivity().getResources().getDimension(R.dimen.big_margin);
            }


            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false means rows never move.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // Each right swipe starts an in-app review request before the trip type changes.
                requestReview();
                int position = holder.getAdapterPosition();
                ((BaseTripListAdapter) mRecyclerView.getAdapter()).setTripTypeBusiness(position);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;

                // Rows already removed from the adapter are not drawn.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                init();

                // The strip grows from the row's left edge by dX, the positive offset of a right
                // swipe.
                background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX), itemView.getBottom());
                background.draw(c);

                int itemHeight = itemView.getBottom() - itemView.getTop();
                int intrinsicWidth = swipeIcon.getIntrinsicWidth();
                int intrinsicHeight = swipeIcon.getIntrinsicHeight();

                int iconLeft = itemView.getLeft() + swipeIconMargin;
                int iconRight = itemView.getLeft() + swipeIconMargin + intrinsicWidth;
                // The icon is centred vertically: in a 200 px row with a 48 px icon it starts 76
                // px below the row top.
                int iconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                int iconBottom = iconTop + intrinsicHeight;
                swipeIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                swipeIcon.draw(c);

                // The superclass call runs after the background is drawn so the row is drawn over
                // the strip while it moves.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }


        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void requestReview() {
        // Uses the Play in-app review API: request a ReviewInfo, then launch the flow with it.
        // Both outcomes are ignored, so a failure never stops the swipe action.
        ReviewManager manager = ReviewManagerFactory.create(getContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(getActivity(), reviewInfo);
                flow.addOnCompleteListener(flowTask -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            } else {
                // There was some problem, continue regardless of the result.
                task.getException().getMessage();
            }
        });
    }

    public void setUpItemLeftTouchHelper() {
        // The mirror of the right-swipe helper: left swipes mark the trip as personal, with the
        // blue background and personal icon.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            private void init() {
                background = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.blue_tab));
                swipeIcon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_personal_swipe);
                swipeIconMargin = (int) getActivity().getResources().getDimension(R.dimen.big_margin);
            }


            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // Unlike the right swipe, this does not request a review.
                int position = holder.getAdapterPosition();
                ((BaseTripListAdapter) mRecyclerView.getAdapter()).setTripTypePersonal(position);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;

                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                init();

                // dX is negative for a left swipe, so the strip runs from right plus dX to the
                // row's right edge.
                background.setBounds(itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(c);

                int itemHeight = itemView.getBottom() - itemView.getTop();
                int intrinsicWidth = swipeIcon.getIntrinsicWidth();
                int intrinsicHeight = swipeIcon.getIntrinsicHeight();

                // The icon sits against the right edge, inset by the margin.
                int iconLeft = itemView.getRight() - swipeIconMargin - intrinsicWidth;
                int iconRight = itemView.getRight() - swipeIconMargin;
                int iconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                int iconBottom = iconTop + intrinsicHeight;
                swipeIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                swipeIcon.draw(c);

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }


        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }
    /**
     * Fills the gap left while rows animate by translationY with the list background colour, so
     * the space behind moving rows is not left blank.
     */
    public void setUpAnimationDecoratorHelper() {
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
                Drawable background = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.list_bg_color));
                int width = recyclerView.getWidth();
                int top = 0;
                int childCount = recyclerView.getLayoutManager().getChildCount();
                View aboveItem = null;
                View belowItem = null;
                // aboveItem ends as the last child moved up, and belowItem as the first child
                // moved down.
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getLayoutManager().getChildAt(i);
                    if (child.getTranslationY() < 0) {
                        aboveItem = child;
                    }
                    else if (child.getTranslationY() > 0) {
                        if (belowItem == null) {
                            belowItem = child;
                        }
                    }
                }
                if (aboveItem != null && belowItem != null) {
                    // The fill runs from the moved-up row's shifted bottom to the moved-down row's
                    // shifted top; a bottom of 300 shifted by -100 gives a top of 200.
                    top = aboveItem.getBottom() + (int) aboveItem.getTranslationY();
                    int bottom = belowItem.getTop() + (int) belowItem.getTranslationY();
                    background.setBounds(0, top, width, bottom);
                    background.draw(c);
                }
                else if (aboveItem != null) {
                    // With only rows moving up, the fill covers from the shifted bottom back to
                    // the original bottom.
                    top = aboveItem.getBottom() + (int) aboveItem.getTranslationY();
                    int bottom = aboveItem.getBottom();
                    background.setBounds(0, top, width, bottom);
                    background.draw(c);
                }
                else if (belowItem != null) {
                    // With only rows moving down, the fill covers from the original top to the
                    // shifted top.
                    top = belowItem.getTop();
                    int bottom = belowItem.getTop() + (int) belowItem.getTranslationY();
                    background.setBounds(0, top, width, bottom);
                    background.draw(c);
                }
                else {
                    // With no row translated nothing is drawn; the bounds are only reset.
                    background.setBounds(0, 0, 0, 0);
                }
                super.onDraw(c, recyclerView, state);
            }
        });
    }

    /**
     * This view does nothing with cached locations; the list is dropped.
     */
    @Override
    public void onCachedLocationsReceived(List<Location> cachedLocations) {

    }


}
