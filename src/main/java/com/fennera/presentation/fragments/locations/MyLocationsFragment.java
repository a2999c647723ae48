/*
 * Lists the user's saved locations and routes add, edit and remove requests. The list is loaded
 * through the injected actions when the view is created, and reloaded when the fragment returns to
 * the top of the back stack or when the add/edit screen returns RESULT_OK. The floating button
 * opens AddMyLocationActivity in add mode and a list item opens it in edit mode, each with its own
 * request code. Removals go straight to the actions, and results come back through updateListData
 * and showErrorMessage.
 */
package com.fennera.presentation.fragments.locations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;
import com.fennera.data.entities.network.LocationAddress;
import com.fennera.presentation.App;
import com.fennera.presentation.R;
import com.fennera.presentation.activities.AddMyLocationActivity;
import com.fennera.presentation.activities.MainActivity;
import com.fennera.presentation.adapters.LocationsListAdapter;
import com.fennera.presentation.contracts.fragment.MyLocationsFragmentContract;
import com.fennera.presentation.decoration.CustomDividerItemDecoration;
import com.fennera.presentation.fragments.BaseMenuFragment;

import java.util.ArrayList;
import java.util.List;

public class MyLocationsFragment extends BaseMenuFragment<MyLocationsFragmentContract.Actions>
    implements MyLocationsFragmentContract.View, View.OnClickListener,
    LocationsListAdapter.LocationListener {

  @BindView(R.id.location_recycle_view)
  RecyclerView mLocationsRv;

  /**
   * Starts empty and is handed to the adapter at creation; later data reaches the adapter through
   * setData, not through this field.
   */
  private List<LocationAddress> mLocations = new ArrayList<>();
  private LocationsListAdapter mLocationsListAdapter;

  public static MyLocationsFragment newInstance() {
    return new MyLocationsFragment();
  }

  @Override
  protected void inject() {
    ((App) getActivity().getApplication()).getMainActivityComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_locations, container, false);
    ButterKnife.bind(this, view);
    setToolbarTitle(getFragmentTitle());

    FloatingActionButton fab = view.findViewById(R.id.fab);
    fab.setOnClickListener(this);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    //Setup locations RecyclerView
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    mLocationsRv.setLayoutManager(linearLayoutManager);
    // The adapter receives the footer height in pixels, and the divider decoration is built with a
    // thickness argument of 1 and vertical orientation.
    mLocationsRv.setHasFixedSize(true);
    mLocationsRv.addItemDecoration(
        new CustomDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_item_decoration), LinearLayoutManager.VERTICAL, 1, false));
    mLocationsListAdapter = new LocationsListAdapter(getContext(), mLocations, getResources().getDimensionPixelSize(R.dimen.footer_height), this);
    mLocationsRv.setAdapter(mLocationsListAdapter);
    //Load data
    getActions().getLocations();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Removing before adding keeps exactly one registration of this fragment even though onStart
    // runs on every restart.
    getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
    getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
  }

  @Override
  public void onDestroy() {
    getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
    super.onDestroy();
  }

  @Override
  protected String getFragmentTitle() {
    return getString(R.string.menu_my_locations);
  }

  @Override
  protected void onFragmentBackToStackTop() {
    super.onFragmentBackToStackTop();
    // Skipped when no actions object is set, so the callback cannot fail before injection.
    if (getActions() != null) {
      //Reload updated list
      getActions().getLocations();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d(TAG, "onActivityResult -> requestCode: " + requestCode + ", resultCode: " + resultCode);
    // Both the add and the update screens trigger a reload, and only on RESULT_OK; a cancelled
    // screen leaves the list as it is. All other request codes go to the base class.
    if ((requestCode == MainActivity.REQUEST_CODE_ADD_MY_LOCATION) || (requestCode == MainActivity.REQUEST_CODE_UPDATE_MY_LOCATION)) {
      if (resultCode == Activity.RESULT_OK) {
        getActions().getLocations();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onClick(View v) {
    // Every click on this fragment's click listener, which is the floating button, opens the add
    // screen.
    AddMyLocationActivity.startForResult(MyLocationsFragment.this, MainActivity.REQUEST_CODE_ADD_MY_LOCATION);
  }

  /**
   * Updates the data displayed at MyLocationsFragment
   *
   * @param locations List of LocationAddress object
   */
  @Override
  public void updateListData(List<LocationAddress> locations) {
    mLocationsListAdapter.setData(locations);
  }

  @Override
  public void onItemClicked(LocationAddress locationAddress) {
    // Opens the same activity in edit mode with the tapped address and a separate request code, so
    // onActivityResult can tell the two flows apart.
    AddMyLocationActivity.startForResult(MyLocationsFragment.this, MainActivity.REQUEST_CODE_UPDATE_MY_LOCATION, locationAddress);
  }

  @Override
  public void onItemRemoved(LocationAddress locationAddress) {
    // Only forwards the request; the list changes when the actions send new data through
    // updateListData.
    getActions().removeLocation(locationAddress);
  }

  @Override
  public void showErrorMessage(String message) {
    showSnackBarError(message);
  }
}
