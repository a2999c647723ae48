/*
 * Shows one recorded trip as a route on a map, with a bottom panel that slides up once the route
 * is drawn. The trip arrives as a parcelable argument set by newInstance. onCreateView decodes the
 * trip's encoded polyline into TripPoints that all carry one default speed, reads the max speed,
 * sets the speed legend and counts warning types. The map is requested only when a network
 * connection exists. onMapReady then draws either a speed-split route or a single polyline, frames
 * the camera and reveals the panel, while the lifecycle callbacks forward each state change to the
 * MapView.
 */
package com.fennera.presentation.fragments.trips;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.maps.android.PolyUtil;
import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.Trip;
import com.fennera.data.entities.network.TripPoint;
import com.fennera.data.entities.network.WarningPoint;
import com.fennera.data.utils.PreferencesUtils;
import com.fennera.domain.interactors.GeoConstants;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.TripDetailsFragmentContract;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.utilities.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * In this screen we display the trip route on a map
 */
public class TripDetailsFragment extends BaseFragment<TripDetailsFragmentContract.Actions>
        implements TripDetailsFragmentContract.View,
        OnMapReadyCallback {

    /**
     * Bundle key under which newInstance stores the trip and onCreateView reads it back.
     */
    public static final String TRIP = "trip";

    @BindView(R.id.mapview)
    MapView mMapView;

    @BindView(R.id.speed_info_tv)
    TextView mSpeedInfoTv;

    @BindView(R.id.bottom_sheet_container)
    LinearLayout mBottomLl;

    private Trip trip;
    private List<WarningPoint> mWarningsPoint;
    private List<TripPoint> mLocationPointsArrayList = new ArrayList<>();
    private GoogleMap mGoogleMap;
    private int hardBrake = 0;
    private int rapidAccel = 0;
    /**
     * A value of zero makes onMapReady draw one plain polyline instead of the speed-split route.
     */
    private float mTripMaxSpeed;

    public static TripDetailsFragment newInstance(Trip trip) {
        TripDetailsFragment tripDetailsFragment = new TripDetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(TRIP, trip);
        tripDetailsFragment.setArguments(bundle);

        return tripDetailsFragment;
    }

    @Override
    protected void inject() {
        ((App) getActivity().getApplication()).getTripActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView -> START");
        // ButterKnife binding must happen before any use of mMapView, mSpeedInfoTv or mBottomLl
        // below.
        View view = inflater.inflate(R.layout.fragment_trip_details, container, false);
        ButterKnife.bind(this, view);

        setToolbarTitle(getString(R.string.trip_map_title));

        // MapView requires onCreate before any other lifecycle call and before getMapAsync;
        // onResume is also sent here because the fragment's own onResume only forwards later
        // resumes.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(TRIP)) {
            trip = bundle.getParcelable(TRIP);

            if (trip != null) {
                List<LatLng> polylineList = PolyUtil.decode(trip.getPolyline());
                mTripMaxSpeed = trip.getMaxSpeed();
                // Cleared first so a second onCreateView on the same instance, for example after
                // returning from the back stack, does not append the route twice.
                mLocationPointsArrayList.clear();
                for (int i = 0; i < polylineList.size(); i++)
                    mLocationPointsArrayList.add(new TripPoint(Constants.DEFAULT_RECALC_TRIP_SPEED,
                            polylineList.get(i).latitude, polylineList.get(i).longitude));

                if (mLocationPointsArrayList != null)
                    updateView(trip);
            }
        }

        // When offline the map is never requested, so onMapReady never runs and neither the route
        // nor the bottom panel appears.
        if (!FenneraAppUtils.isConnectionAvailable(getActivity()))
            showSnackBarError(getString(R.string.check_network_connection));
        else
            mMapView.getMapAsync(this);

        Log.d(TAG, "onCreateView -> END");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // Both references are nulled after release; mGoogleMap.clear removes every marker and
        // polyline added to the map.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        if (mGoogleMap != null) {
            mGoogleMap.clear();
            mGoogleMap = null;
        }
        super.onDestroy();
    }

    /**
     * Callback for when the map is ready to be used, provides instance of GoogleMap.
     *
     * @param googleMap A non-null instance of a GoogleMap associated with the MapFragment or MapView
     * that defines the callback.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady -> START");
        mGoogleMap = googleMap;
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        List<LatLng> polylineList = new ArrayList<>();

        for (TripPoint tp : mLocationPointsArrayList)
            polylineList.add(new LatLng(tp.getLat(), tp.getLon()));
        // With fewer than three points nothing is drawn and the bottom panel stays hidden. The
        // check also keeps LatLngBounds.Builder.build from running with no points.
        if (mLocationPointsArrayList.size() < 3)
            return;

        //Instantiate LatLngBounds with all the trip points
        final LatLng[] latLngArray = new LatLng[mLocationPointsArrayList.size()];
        int counter = 0;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (LatLng latLng : polylineList) {
            latLngArray[counter] = new LatLng(latLng.latitude, latLng.longitude);
            builder.include(latLngArray[counter]);
            counter++;
        }
        LatLngBounds bounds = builder.build();

        // Every point built in onCreateView carries the same speed, so drawRoute here yields a
        // single polyline whose color depends on how that constant compares with the slow-traffic
        // threshold.
        if (mTripMaxSpeed != 0)
            drawRoute(mGoogleMap, mLocationPointsArrayList);
        else
            addNewPolyline(mGoogleMap, polylineList, Constants.POLYLINE_WIDTH, R.color.route_line_color);

        // An immediate zoom 13 on the route's centre; bounds with padding can only be applied once
        // the map has been laid out, so the fit to all points waits for the loaded callback.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 13));
        mGoogleMap.setOnMapLoadedCallback(() -> {
            Log.d(TAG, "onMapLoaded -> moveCamera...");
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, (int) DisplayUtils.dpToPx(getContext(), 50)));
        });
        animateShowUpViews();
        Log.d(TAG, "onMapReady -> END");
    }

    @Override
    public void onCachedLocationsReceived(List<Location> locations) {

    }

    private void animateShowUpViews() {
        Animation animation;

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        // The animation is attached before the panel becomes visible, so the panel slides in
        // rather than popping into place.
        mBottomLl.setAnimation(animation);
        animation.start();
        mBottomLl.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the points in order and flushes a run of one color whenever the speed class changes.
     * When switching, the current point is also added to the closing run, so adjacent segments
     * share an endpoint and leave no gap. Example: A and B below the threshold, then C and D above
     * it. At C, the slow run A-B-C is drawn and cleared and C starts the normal run. At D, the
     * last index, C-D is drawn.
     */
    private void drawRoute(GoogleMap googleMap, List<TripPoint> tripPoints) {
        Log.d(TAG, "drawRoute -> START");
        List<LatLng> slowTrafficPoints = new ArrayList<>();
        List<LatLng> normalTrafficPoints = new ArrayList<>();
        TripPoint tp;
        for (int i = 0; i < tripPoints.size(); i++) {
            tp = tripPoints.get(i);
            double lat = tp.getLat();
            double lng = tp.getLon();

            if (tp.getSpeed() < GeoConstants.SLOW_TRAFFIC_SPEED_THRESHOLD) {
                if (normalTrafficPoints.size() != 0) {
                    normalTrafficPoints.add(new LatLng(tripPoints.get(i).getLat(),
                            tripPoints.get(i).getLon()));
                    addNewPolyline(googleMap, normalTrafficPoints, Constants.POLYLINE_WIDTH, R.color.route_line_color);
                    normalTrafficPoints.clear();
                }

                slowTrafficPoints.add(new LatLng(lat, lng));

                // The final point has no successor to trigger a flush, so the open run is drawn
                // here.
                if (i == tripPoints.size() - 1) {
                    addNewPolyline(googleMap, slowTrafficPoints, Constants.POLYLINE_WIDTH, R.color.route_line_slow_traffic_color);
                    slowTrafficPoints.clear();
                }

            } else {
                if (slowTrafficPoints.size() != 0) {
                    slowTrafficPoints.add(new LatLng(tripPoints.get(i).getLat(),
                            tripPoints.get(i).getLon()));
                    addNewPolyline(googleMap, slowTrafficPoints, Constants.POLYLINE_WIDTH, R.color.route_line_slow_traffic_color);
                    slowTrafficPoints.clear();
                }

                normalTrafficPoints.add(new LatLng(lat, lng));

                if (i == tripPoints.size() - 1) {
                    addNewPolyline(googleMap, normalTrafficPoints, Constants.POLYLINE_WIDTH, R.color.route_line_color);
                    normalTrafficPoints.clear();
                }
            }
        }
        Log.d(TAG, "drawRoute -> END");
    }

    /**
     * Draw warning points
     *
     * @param googleMap map the warning markers are added to
     */
    private void drawWarningMarkers(GoogleMap googleMap) {
        Log.d(TAG, "drawWarningMarkers -> END");
        int markerId;
        // Iterates mWarningsPoint, which only updateView assigns, so this must run after
        // updateView. Each hard brake or rapid acceleration also increments the counters.
        for (WarningPoint wp : mWarningsPoint) {

            markerId = 0;

            if (wp.getType() == Constants.WARNING_TYPE_HARD_BRAKE) {
                markerId = R.drawable.ic_hard_brake;
                hardBrake++;
            } else if (wp.getType() == Constants.WARNING_TYPE_RAPID_ACCEL) {
                markerId = R.drawable.ic_rapid_accel;
                rapidAccel++;
            } else if (wp.getType() == Constants.WARNING_MAX_SPEED) {
                markerId = R.drawable.ic_max_speed;
            }
            // An unknown type is skipped, and the markers after it are still drawn.
            if (markerId == 0) {
                continue;
            }
            // Anchor 0.5,0.5 centres the icon on the warning position instead of placing its
            // bottom edge there.
            googleMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(markerId))
                    .position(new LatLng(wp.getLatitude(), wp.getLongitude())));
        }
        Log.d(TAG, "drawWarningMarkers -> END");
    }

    private void addMarker(GoogleMap googleMap, final int drawable, final LatLng location) {
        googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(drawable))
                .position(location));
    }

    private void addNewPolyline(GoogleMap googleMap, List<LatLng> polylineList, final int widthInDp, final int color) {
        Log.d(TAG, "addNewPolyline -> END");
        // Width is given in dp and converted to pixels, and the color resource is resolved against
        // the activity. The end cap is set on the options and the start cap on the returned
        // Polyline, so both ends are rounded.
        googleMap.addPolyline(new PolylineOptions()
                .add(getLatLngList(polylineList))
                .color(ContextCompat.getColor(getActivity(), color))
                .width(DisplayUtils.dpToPx(getContext(), widthInDp))
                .endCap(new RoundCap()))
                .setStartCap(new RoundCap());
        Log.d(TAG, "addNewPolyline -> END");
    }

    /**
     * Copies the list into an array because PolylineOptions.add takes LatLng varargs.
     */
    private LatLng[] getLatLngList(List<LatLng> polylineList) {
        final LatLng[] latLngArray = new LatLng[polylineList.size()];
        int counter = 0;

        for (LatLng latLng : polylineList) {
            latLngArray[counter] = new LatLng(latLng.latitude, latLng.longitude);
            counter++;
        }
        return latLngArray;
    }

    private void updateView(Trip trip) {
        // The unit string chosen from the metric preference is inserted into the min_speed format
        // for the speed legend.
        if (PreferencesUtils.isUseMetric(getContext())) {
            mSpeedInfoTv.setText(getString(R.string.min_speed,
                    getString(R.string.map_min_speed_km)));
        } else {
            mSpeedInfoTv.setText(getString(R.string.min_speed,
                    getString(R.string.map_min_speed_mph)));
        }

        // Update hardBrake and rapidAcceleration values
        mWarningsPoint = trip.getWarningPoints();

        // The counters are never reset, so every call adds to the totals already held.
        for (WarningPoint wp : mWarningsPoint) {
            if (wp.getType() == Constants.WARNING_TYPE_HARD_BRAKE)
                hardBrake++;
            else if (wp.getType() == Constants.WARNING_TYPE_RAPID_ACCEL)
                rapidAccel++;
        }
    }
}
