/*
 * Screen for adding a saved location or editing an existing one: the user pans a map under a fixed
 * centre marker, types a name, and the camera target plus the looked-up address text are saved as
 * a LocationAddress. Data flows from the optional bundle argument, or from the device's last known
 * position, into mLatLng and the camera. Each camera move queues a GetAddressJob, and the address
 * text is replaced when an UpdateAutocompleteEvent arrives. Saving reads the camera centre back
 * through getAddressData and passes the result to the injected actions. The host activity must
 * implement OnFragmentListener and is told when the locations list changes.
 */
package com.fennera.presentation.fragments.locations;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.fennera.data.constants.Constants;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.AddMyLocationFragmentContract;
import com.fennera.presentation.events.UpdateAutocompleteEvent;
import com.fennera.presentation.fragments.BaseFragment;
import com.fennera.presentation.jobs.GetAddressJob;
import com.fennera.presentation.jobs.JobManagerWrap;
import com.fennera.presentation.logger.Logger;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;
import com.fennera.utilities.interfaces.OnTouchCallBack;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddMyLocationFragment extends BaseFragment<AddMyLocationFragmentContract.Actions> implements AddMyLocationFragmentContract.View, OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    OnTouchCallBack, TextView.OnEditorActionListener {

  /**
   * Bundle key for the LocationAddress being edited; when it is present the screen runs in edit
   * mode instead of add mode.
   */
  private static final String LOCATION_ADDRESS = "location_address";

  @BindView(R.id.mapview)
  MapView mMapView;
  @BindView(R.id.address_tv)
  TextView mAddressTv;
  @BindView(R.id.location_name_et)
  EditText mLocationNameEt;
  @BindView(R.id.location_container_ll)
  LinearLayout mLocationContainer;
  @BindView(R.id.marker)
  ImageView mMarkerIv;
  @BindView(R.id.current_location_ib)
  ImageButton mCurrentLocationBtn;

  @Inject
  JobManagerWrap mJobManagerWrap;

  private GoogleMap mGoogleMap;
  /**
   * Last chosen coordinates: set from the bundle argument, from the device location or from the
   * camera target. getAddressData returns null while this is still null.
   */
  private LatLng mLatLng;
  /**
   * False until the map has first been centred on the device location; it chooses between an
   * instant jump and an animated move.
   */
  private boolean mIsMapCentered;
  /**
   * Null on the add screen; getAddressData creates it on first save and overwrites its fields on
   * each save.
   */
  private LocationAddress mLocationAddress;

  private OnFragmentListener mListener;

  public static AddMyLocationFragment newInstance() {
    return new AddMyLocationFragment();
  }

  /**
   * Edit-mode factory: the address is stored as a Parcelable argument and read back by
   * getBundleData in onCreateView.
   */
  public static AddMyLocationFragment newInstance(LocationAddress locationAddress) {
    Bundle args = new Bundle();
    args.putParcelable(LOCATION_ADDRESS, locationAddress);

    AddMyLocationFragment fragment = new AddMyLocationFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected void inject() {
    ((App) getActivity().getApplication()).getAddMyLocationActivityComponent().inject(this);
  }

  /**
   * Fails fast with a RuntimeException when the host context does not implement
   * OnFragmentListener, so onMyLocationsUpdated can forward without a type check.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnFragmentListener) {
      mListener = (OnFragmentListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement AddMyLocationFragment.OnFragmentListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_add_my_location, container, false);
    ButterKnife.bind(this, view);
    ViewUtils.setUpListener(view, this);

    setHasOptionsMenu(true);
    setMenuVisibility(true);
    // Must run before the title branch below and before onMapReady, since both decide between add
    // and edit mode from mLocationAddress.
    getBundleData();

    setUpMarkerPosition();

    // The MapView has to receive onCreate before getMapAsync; the lifecycle overrides below
    // forward the remaining events.
    mMapView.onCreate(savedInstanceState);
    mMapView.getMapAsync(this);

    if (mLocationAddress == null) {
      setToolbarTitle(getString(R.string.add_location));
    } else {
      setToolbarTitle(getString(R.string.edit_location));
      //Update UI with current LocationAddress
      mLocationNameEt.setText(mLocationAddress.getName());
      mAddressTv.setText(mLocationAddress.getAddress());
    }

    mCurrentLocationBtn.setOnClickListener(v -> setCurrentLocationOnMap());

    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The Done key on the name field hides the keyboard, saves, and returns true so the key event
    // is consumed.
    mLocationNameEt.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        clearKeyboardAndFocus();
        getActions().saveLocation(getAddressData());
        return true;
      }
      return false;
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only between onStart and onStop, so address events posted while the screen is
    // stopped are not received.
    EventBus.getDefault().register(this);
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
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The view is destroyed once and then nulled, so a repeated onDestroy does not touch it again.
    if (mMapView != null) {
      mMapView.onDestroy();
      mMapView = null;
    }
    if (mGoogleMap != null) {
      // The my-location layer is switched off only when a location permission is granted, since
      // GoogleMap refuses this call without one.
      if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
          == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(),
          Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        mGoogleMap.setMyLocationEnabled(false);
      }

      mGoogleMap.clear();
    }
  }

  /**
   * Public save entry point for callers outside the fragment; it may pass null to saveLocation
   * when no coordinates are known yet.
   */
  public void saveLocation() {
    getActions().saveLocation(getAddressData());
  }

  @Override public void onTouchDetected() {
    clearKeyboardAndFocus();
  }

  /**
   * Search only hides the keyboard and consumes the event; Done saves but returns false, so
   * default handling still runs.
   */
  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      clearKeyboardAndFocus();
      return true;
    } else if (actionId == EditorInfo.IME_ACTION_DONE) {
      getActions().saveLocation(getAddressData());
    }
    return false;
  }

  // -------------------------------- MAP METHOD -------------------------------- //
  @Override
  public void onMapReady(GoogleMap googleMap) {
    // mGoogleMap is assigned here, so every method that checks it for null does nothing until this
    // callback has run.
    googleMap.setOnCameraMoveListener(this);
    mGoogleMap = googleMap;

    // Permissions are requested only when both fine and coarse are denied; otherwise the blue-dot
    // layer is enabled. The map's own my-location button is hidden because mCurrentLocationBtn
    // replaces it.
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(getActivity(), new String[] {
          Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
      }, 4);
    } else {
      mGoogleMap.setMyLocationEnabled(true);
    }
    googleMap.getUiSettings().setAllGesturesEnabled(true);
    googleMap.getUiSettings().setZoomControlsEnabled(false);
    googleMap.getUiSettings().setCompassEnabled(false);
    googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
    googleMap.getUiSettings().setMyLocationButtonEnabled(false);

    // Centres the camera on either the edited address or the device location.
    setLocationOnMap();
  }

  @Override
  public void onCameraMove() {
    Logger.d(TAG, "onCameraMove -> mGoogleMap: " + mGoogleMap + ", getGoogleApiClient(): "
        + getGoogleApiClient());
    // Address lookups need both the map and a connected Google API client; otherwise the move is
    // ignored and the address text stays as it is.
    if (mGoogleMap != null && getGoogleApiClient() != null) {
      Logger.d(TAG,
          "onCameraMove -> getGoogleApiClient().isConnected(): " + getGoogleApiClient().isConnected());
      if (getGoogleApiClient().isConnected()) {
        //Retrieve LatLng from Map Center position in case of location has been moved by user
        if (!Geocoder.isPresent()) {
          showSnackBarError(getString(R.string.no_geocoder_available));
          return;
        }
        CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
        mLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // One background job is queued per camera-move callback, with a copy of the centre
        // coordinates; the result reaches the UI only through onEvent.
        mJobManagerWrap.get().addJobInBackground(new GetAddressJob(new LatLng(mLatLng.latitude, mLatLng.longitude)));
      }
    }
  }

  /**
   * Called after a permission result; it asks again, using the same request code, if both
   * permissions are still denied, and otherwise enables the my-location layer once the map exists.
   */
  public void onAccessLocationPermissionGranted() {
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(getActivity(), new String[] {
          Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
      }, 4);
    } else {
      if (mGoogleMap != null) {
        mGoogleMap.setMyLocationEnabled(true);
      }
    }
  }

  public void setLocationOnMap() {
    // Edit mode jumps without animation to the stored coordinates; add mode tries the device's
    // last location instead.
    boolean isNewLocationScreen = mLocationAddress == null;

    Logger.d(TAG, "setLocationOnMap -> isNewLocationScreen: " + isNewLocationScreen);
    if (isNewLocationScreen) {
      //Current Location Screen
      setCurrentLocationOnMap();
    } else {
      //Demanded Location Screen
      setCustomLocationOnMap(new LatLng(mLocationAddress.getLat(), mLocationAddress.getLon()),
          false);
    }
  }

  /**
   * Does nothing when either the coordinates or the map are null; both paths use the same fixed
   * zoom level from Constants.
   */
  private void setCustomLocationOnMap(LatLng latLng, boolean animate) {
    Logger.d(TAG, "setCustomLocationOnMap -> latLng: " + latLng);
    if (latLng != null && mGoogleMap != null) {
      if (animate) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_ZOOM_LEVEL));
      } else {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_ZOOM_LEVEL));
      }
    }
  }

  private void setCurrentLocationOnMap() {
    Logger.d(TAG, "setCurrentLocationOnMap...");
    // Does nothing while the Google API client is null. Without either permission it only requests
    // them and returns, so the camera stays where it is.
    if (getGoogleApiClient() != null) {
      if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED
          && ActivityCompat.checkSelfPermission(getContext(),
          Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(getActivity(), new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        }, 4);
        return;
      }

      // The last known location may be null, for example before any fix; in that case the camera
      // and mIsMapCentered are left unchanged.
      Location currentLocation =
          LocationServices.FusedLocationApi.getLastLocation(getGoogleApiClient());
      if (currentLocation != null && mGoogleMap != null) {
        mLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        // The first centring jumps at once and calls onCameraMove directly so an address lookup is
        // queued for the new centre. Later presses of the current-location button animate instead.
        if (!mIsMapCentered) {
          mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, Constants.MAP_ZOOM_LEVEL));
          onCameraMove();
        } else {
          mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, Constants.MAP_ZOOM_LEVEL));
        }
        mIsMapCentered = true;
      }
    }
  }

  /**
   * Runs once, after the first layout pass, because view heights are zero before layout; the
   * listener removes itself on its first call.
   */
  private void setUpMarkerPosition() {
    ViewTreeObserver viewTreeObserver = mMarkerIv.getViewTreeObserver();
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          mMarkerIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          //Place Marker in the center of Map view
          int mapHeight = ((View) mMarkerIv.getParent()).getHeight();
          RelativeLayout.LayoutParams params =
              (RelativeLayout.LayoutParams) mMarkerIv.getLayoutParams();
          // The top margin places the marker image's bottom edge on the parent's vertical centre,
          // for example parent 800 px and marker 64 px give a margin of 336, so the image ends at
          // 400 px.
          params.setMargins(0, mapHeight / 2 - mMarkerIv.getHeight(), 0, 0);
          mMarkerIv.setLayoutParams(params);
        }
      });
    }
  }

  /**
   * Retrieve Bundle Data from Activity/Fragment calling this Fragment Class
   */
  private void getBundleData() {
    Bundle args = getArguments();
    if (args != null && args.containsKey(LOCATION_ADDRESS)) {
      mLocationAddress = args.getParcelable(LOCATION_ADDRESS);
      if (mLocationAddress != null) {
        mLatLng = new LatLng(mLocationAddress.getLat(), mLocationAddress.getLon());
      }
    }
  }

  private LocationAddress getAddressData() {
    // When the map is ready, the saved coordinates are the current camera centre rather than the
    // original ones, so panning while editing changes the stored lat/lon.
    if (mLatLng != null && mGoogleMap != null) {
      CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
      mLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
    }
    // With no coordinates at all (add mode before any location or camera fix) null is returned and
    // mLocationAddress is left untouched.
    if (mLatLng != null) {
      if (mLocationAddress == null) {
        mLocationAddress = new LocationAddress();
      }
      mLocationAddress.setLat(mLatLng.latitude);
      mLocationAddress.setLon(mLatLng.longitude);
      mLocationAddress.setName(mLocationNameEt.getText().toString());
      mLocationAddress.setAddress(mAddressTv.getText().toString());

      return mLocationAddress;
    }

    return null;
  }

  @Subscribe
  public void onEvent(UpdateAutocompleteEvent event) {
    Logger.d(TAG, "onEvent -> event: " + event);

    getActivity().runOnUiThread(() -> mAddressTv.setText(event.getMessage()));
  }

  @Override public void onMyLocationsUpdated() {
    mListener.onMyLocationsUpdated();
  }

  /**
   * Hides the keyboard when an activity is attached, clears focus from the name field and its
   * container, then moves focus to the map so it does not fall back onto the text field.
   */
  private void clearKeyboardAndFocus() {
    if (getActivity() != null) {
      DisplayUtils.hideKeyboard(getActivity());
    }
    mLocationNameEt.clearFocus();
    mLocationContainer.clearFocus();

    //Set focus on MapView
    mMapView.requestFocus();
  }

  /**
   * Must be implemented by the host activity; onAttach enforces this.
   */
  public interface OnFragmentListener {
    void onMyLocationsUpdated();
  }
}
