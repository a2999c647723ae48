/*
 * Lets the user edit a saved rule's purpose and its start and end points on a map, then save or
 * delete the rule through the injected actions. The rule arrives as an intent extra, and its two
 * points become markers A and B. Tapping a marker centres the camera on it, then swaps the marker
 * for a fixed pointer. While the pointer is shown, every camera move queues a background address
 * lookup, and the result comes back as an event that updates the matching label. mSelectedMarkerId
 * is the shared mode flag: while it is set, the toolbar's right and back buttons save or discard
 * the point instead of opening the menu or leaving.
 */
package com.fennera.presentation.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Rule
import com.fennera.presentation.App
import com.fennera.presentation.R
import com.fennera.presentation.contracts.fragment.ChangeRuleActivityContract
import com.fennera.presentation.events.UpdateAutocompleteEvent
import com.fennera.presentation.jobs.GetAddressJob
import com.fennera.presentation.jobs.JobManagerWrap
import com.fennera.presentation.logger.Logger
import com.fennera.utilities.DialogUtils
import com.fennera.utilities.adapters.PopUpItem
import com.fennera.utilities.kotlin_extensions.dpToPx
import com.fennera.utilities.kotlin_extensions.pxToDp
import com.fennera.utilities.kotlin_extensions.createBitmapFromResource
import com.fennera.utilities.kotlin_extensions.makeGone
import com.fennera.utilities.kotlin_extensions.makeVisible
import com.fennera.utilities.kotlin_extensions.resize
import com.fennera.utilities.kotlin_extensions.safeLet
import com.fennera.utilities.kotlin_extensions.safeWith

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import javax.inject.Inject

/**
 * Acts as its own map, camera-move, marker-click and click listener, so each of those entry points
 * checks mSelectedMarkerId to know which mode the screen is in.
 */
class ChangeRuleActivity : BaseToolbarActivity<ChangeRuleActivityContract.Actions>(), ChangeRuleActivityContract.View,
        OnMapReadyCallback, GoogleMap.OnCameraMoveListener, View.OnClickListener, GoogleMap.OnMarkerClickListener {

    companion object {
        /**
         * Intent extra key shared by start and onCreate.
         */
        private val RULE = "rule"

        @JvmStatic
        fun start(context: Context, rule: Rule) {
            val intent = Intent(context, ChangeRuleActivity::class.java)
            intent.putExtra(RULE, rule)
            context.startActivity(intent)
        }
    }

    /**
     * Used only in onCameraMove; when its get() yields null, no lookup is queued.
     */
    @Inject lateinit var mJobManagerWrap: JobManagerWrap

    @BindView(R.id.activity_autoclassify_change_rule_main_container)
    lateinit var mMainContainer: ConstraintLayout

    @BindView(R.id.activity_autoclassify_change_rule_map_view)
    lateinit var mMapView: MapView

    @BindView(R.id.activity_autoclassify_change_rule_location_pointer)
    lateinit var mLocationPointer: ImageView

    @BindView(R.id.activity_autoclassify_change_rule_trip_type_spinner)
    lateinit var mPurposeSpinner: Spinner

    @BindView(R.id.activity_autoclassify_change_rule_point_a_txt)
    lateinit var mPointATxt: TextView

    @BindView(R.id.activity_autoclassify_change_rule_point_b_txt)
    lateinit var mPointBTxt: TextView

    /**
     * Working copy of the rule. Save writes marker positions and label texts into it before
     * handing it to actions, and onRuleUpdated replaces it.
     */
    private lateinit var mRule: Rule

    /**
     * Null until onMapReady, so every map use goes through a safe call.
     */
    private var mGoogleMap: GoogleMap? = null

    private var mPointAMarker: Marker? = null

    private var mPointBMarker: Marker? = null

    /**
     * Id of the marker being relocated. It is set only when the centring animation ends or is
     * cancelled, and cleared by saveLocation or dismissLocationChanges.
     */
    private var mSelectedMarkerId: String? = null

    /** Id of the marker whose centring animation was started last. */
    private var mPendingMarkerId: String? = null

    /** Address text of the selected marker as it was before the move began. */
    private var mAddressBeforeMove: String? = null

    override fun inject() = (application as App).changeRuleActivityComponent.inject(this)

    override fun releaseActivityComponent() = (application as App).releaseChangeRuleActivityComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_autoclassify_change_rule)
        // A missing extra makes this cast to non-null Rule throw.
        mRule = intent?.getParcelableExtra<Rule>(RULE) as Rule
        setLabelText(getString(R.string.edit_rule))

        showToolbarRightButton(R.drawable.ic_more_vert_white_48dp)
        rightBtn.setOnClickListener(this)
        backBtn.setOnClickListener(this)
        showBackBtn()

        // Binding must follow setContentView, since the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this)

        checkHardwareState()
        actions.getPurposes()
        // MapView needs each lifecycle call forwarded, and onCreate must come before getMapAsync.
        mMapView.onCreate(savedInstanceState)
        mMapView.getMapAsync(this)
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so address results posted while the screen
        // is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
        mGoogleMap?.clear()
    }

    override fun onBackPressed() {
        // Marker positions are null if the map never became ready. Only when the data differs does
        // the user see a yes/no dialog; yes leaves, and no (a null listener) keeps the screen
        // open.
        if (actions.isDataChanged(mRule, mPurposeSpinner.selectedItem as String, mPointAMarker?.position, mPointBMarker?.position)) {

            DialogUtils.showDialog(
                    this,
                    getString(R.string.edit_rule_activity_exit_dialog_tile),
                    getString(R.string.edit_rule_activity_exit_dialog_message),
                    getString(R.string.yes),
                    { _: DialogInterface, _: Int -> super.onBackPressed() },
                    getString(R.string.no),
                    null)

        } else super.onBackPressed()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        isPermissionsGranted()

        mGoogleMap = googleMap
        mGoogleMap?.uiSettings?.let {
            it.isAllGesturesEnabled = true
            it.isCompassEnabled = false
            it.isZoomControlsEnabled = false
            it.isMyLocationButtonEnabled = false
            it.isIndoorLevelPickerEnabled = false
        }

        mGoogleMap?.let {
            it.setOnMarkerClickListener(this)
            it.setOnCameraMoveListener(this)
            mPointAMarker = it.addMarker(MarkerOptions()
                    .position(mRule.startPointLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_a_map)))
            mPointBMarker = it.addMarker(MarkerOptions()
                    .position(mRule.endPointLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_b_map)))

            val latLngBoundsBuilder = LatLngBounds.builder()
                    .include(mRule.startPointLatLng)
                    .include(mRule.endPointLatLng)

            // Centres on the midpoint of both points at zoom 13 straight away. For example, start
            // (0,0) and end (0,2) give (0,1). The fit-to-bounds move with 50dp padding waits for
            // the load callback because a bounds update needs the map to have its size.
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngBoundsBuilder.build().center, 13f))
            it.setOnMapLoadedCallback({
                it.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), this.dpToPx(50)))
                Logger.d(TAG, "onMapLoaded -> moveCamera...")
            })
        }

        mPointATxt.text = mRule.departureAddress
        mPointBTxt.text = mRule.destinationAddress
    }

    override fun onCameraMove() {
        Logger.d(TAG, "onCameraMove -> mSelectedMarkerId: $mSelectedMarkerId, mGoogleMap: $mGoogleMap, getGoogleApiClient(): $googleApiClient")
        // Outside location editing, camera moves trigger no lookup. This includes the initial fit
        // and plain panning.
        if (mSelectedMarkerId == null) {
            return
        }
        // While a marker is being moved, resolve the address under the camera target in the background
        safeLet(mGoogleMap, googleApiClient) { googleMap, googleApiClient ->
            Logger.d(TAG, "onCameraMove -> getGoogleApiClient().isConnected(): ${googleApiClient.isConnected}")
            if (googleApiClient.isConnected && Geocoder.isPresent()) {
                val cameraPosition = googleMap.cameraPosition
                // One job is queued per camera-move callback. Each is tagged with the selected
                // marker id so onEvent can route the address to the right label.
                mJobManagerWrap.get()?.addJobInBackground(GetAddressJob(cameraPosition.target, mSelectedMarkerId))
            } else showSnackBarError(getString(R.string.no_geocoder_available))
        }
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // While a marker is being relocated, returning false leaves the click to the map's default
        // handling instead of starting another selection.
        if (mSelectedMarkerId != null) {
            return false
        }
        return if (marker != null) {
            onMarkerSelected(getMarkerById(marker.id)!!)
        } else
            false
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // The same two toolbar buttons change meaning with mSelectedMarkerId: menu or save on the
        // right, leave or discard on the left.
        when (v.id) {
            rightBtn.id -> {
                if (mSelectedMarkerId == null) createPopup(v) else saveLocation()
            }
            backBtn.id -> {
                if (mSelectedMarkerId == null) onBackPressed() else dismissLocationChanges()
            }
        }
    }

    override fun setPurposes(purposes: MutableList<out Purpose>) {
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,
                actions.setDataForPurposeSpinner(purposes))
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mPurposeSpinner.adapter = arrayAdapter
        // Selection uses the matching purpose's index field, not its list position. When no
        // purpose id equals the rule's purposeId, it falls back to 0.
        mPurposeSpinner.setSelection(purposes.find { it.id == mRule.purposeId }?.index ?: 0)
    }

    override fun onRuleUpdated(rule: Rule) {
        mRule = rule
        // mRule is replaced first, so the unsaved-changes check in onBackPressed compares against
        // the returned rule.
        onBackPressed()
    }

    override fun onRuleDeleted() = finish()

    private fun createPopup(view: View) {
        val actionItems = listOf(PopUpItem(R.drawable.ic_action_save, R.string.save),
                PopUpItem(R.drawable.ic_delete, R.string.delete))
        DialogUtils.createTripPopupWindow(this, view, ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary)), actionItems) {
            // it is the tapped row's position in actionItems; dispatching on titleId keeps this
            // right if rows are reordered.
            when (actionItems[it].titleId) {
                R.string.save -> {
                    mPointAMarker?.let {
                        mRule.latStart = it.position.latitude
                        mRule.lonStart = it.position.longitude
                    }
                    mPointBMarker?.let {
                        mRule.latStop = it.position.latitude
                        mRule.lonStop = it.position.longitude
                    }
                    // The labels supply the addresses, so whatever text the last lookup wrote is
                    // what gets saved.
                    mRule.departureAddress = mPointATxt.text.toString()
                    mRule.destinationAddress = mPointBTxt.text.toString()
                    actions.updateUserRule(mRule, mPurposeSpinner.selectedItem as String)
                }
                R.string.delete -> DialogUtils.showDialog(
                        this,
                        getString(R.string.edit_rule_activity_confirm_deletion_dialog_title),
                        getString(R.string.edit_rule_activity_confirm_deletion_dialog_message),
                        getString(R.string.yes),
                        { _: DialogInterface, _: Int ->
                            actions.deleteRule(mRule.id)
                        },
                        getString(R.string.no),
                        null)
            }
        }
    }

    private fun setLocationPointerImage(activity: ChangeRuleActivity, resId: Int) {
        // Each side is scaled to its pxToDp value plus 5; if pxToDp gives 40 for the width, the
        // request is 45. If the resource yields no bitmap, apply runs on null and the pointer
        // image is cleared.
        activity.createBitmapFromResource(resId)?.let {
            it.resize(activity.pxToDp(it.width) + 5,
                    activity.pxToDp(it.height) + 5, 1, activity)
        }.apply {
            activity.mLocationPointer.setImageBitmap(this)
        }
    }

    private fun hideMarkerAndShowPointer(activity: ChangeRuleActivity, targetMarker: Marker) {
        // Cloning the container's constraints and reapplying them leaves the other views in place
        // while only the pointer is re-anchored.
        val constraintSet = ConstraintSet()
        constraintSet.clone(activity.mMainContainer)
        constraintSet.connect(activity.mLocationPointer.id, ConstraintSet.TOP, activity.mMapView.id, ConstraintSet.TOP)
        // With its top on the map's top and its bottom 25dp above the map's bottom, the pointer is
        // centred in that shorter span, which puts it 12.5dp above the map's centre.
        constraintSet.connect(activity.mLocationPointer.id, ConstraintSet.BOTTOM, activity.mMapView.id, ConstraintSet.BOTTOM, activity.dpToPx(25))
        constraintSet.applyTo(activity.mMainContainer)

        activity.mLocationPointer.makeVisible()
        targetMarker.isVisible = false
    }

    private fun onMarkerSelected(marker: Marker): Boolean {
        // Recording the pending id first lets the callbacks below ignore an earlier animation that
        // ends after another marker was tapped.
        mPendingMarkerId = marker.id
        // Kept so dismissLocationChanges can restore the label after lookups have overwritten it.
        mAddressBeforeMove = if (marker == mPointAMarker) mPointATxt.text.toString() else mPointBTxt.text.toString()
        mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLng(marker.position),
                object : GoogleMap.CancelableCallback {
                    // onFinish and onCancel do the same work, so a gesture that interrupts the
                    // centring still enters edit mode, with the camera wherever the gesture left
                    // it.
                    override fun onFinish() {
                        if (marker.id != mPendingMarkerId) return
                        // Set only here, so camera moves during the centring animation itself
                        // queue no lookups.
                        mSelectedMarkerId = marker.id
                        setLocationPointerImage(this@ChangeRuleActivity, getMarkersIconById(marker.id)!!)
                        hideMarkerAndShowPointer(this@ChangeRuleActivity, marker)
                    }

                    override fun onCancel() {
                        if (marker.id != mPendingMarkerId) return
                        mSelectedMarkerId = marker.id
                        setLocationPointerImage(this@ChangeRuleActivity, getMarkersIconById(marker.id)!!)
                        hideMarkerAndShowPointer(this@ChangeRuleActivity, marker)
                    }
                }
        )
        rightBtn.setImageResource(R.drawable.ic_action_save)
        backBtn.setImageResource(R.drawable.ic_cancel)
        return true
    }

    private fun saveLocation() {
        safeWith(getMarkerById(mSelectedMarkerId)) {
            // The marker takes the camera target, which is the spot under the pointer.
            position = mGoogleMap?.cameraPosition?.target
            isVisible = true
        }
        rightBtn.setImageResource(R.drawable.ic_more_vert_white_48dp)
        backBtn.setImageResource(R.drawable.ic_arrow_back_white_48dp)
        mLocationPointer.makeGone()
        // Clearing the flag stops further lookups.
        mSelectedMarkerId = null
    }

    private fun dismissLocationChanges() {
        mSelectedMarkerId?.let {
            getMarkerById(it)?.let {
                // The marker's position is unchanged while editing, so this returns the camera to
                // where editing began.
                mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLng(it.position))
                if (it == mPointAMarker) mPointATxt.text = mAddressBeforeMove else mPointBTxt.text = mAddressBeforeMove
                it.isVisible = true
            }
            backBtn.setImageResource(R.drawable.ic_arrow_back_white_48dp)
            rightBtn.setImageResource(R.drawable.ic_more_vert_white_48dp)
            mLocationPointer.makeGone()
            mSelectedMarkerId = null
        }
    }

    /**
     * Resolves an id to marker A or B; any other id gives null.
     */
    private fun getMarkerById(markerId: String?) =
            safeLet(mPointAMarker, mPointBMarker, markerId) { pointA, pointB, id ->
                when (id) {
                    pointA.id -> pointA
                    pointB.id -> pointB
                    else -> null
                }
            }

    /**
     * Returns the drawable each marker was created with in onMapReady, so the pointer looks like
     * the marker it replaces.
     */
    private fun getMarkersIconById(markerId: String?) =
            safeLet(mPointAMarker, mPointBMarker, markerId) { pointA, pointB, id ->
                when (id) {
                    pointA.id -> R.drawable.ic_a_map
                    pointB.id -> R.drawable.ic_b_map
                    else -> R.drawable.places_ic_clear
                }
            }

    /**
     * Requests both location permissions, with request code 4, only when neither is granted. It
     * returns true if at least one is already held.
     */
    private fun isPermissionsGranted(): Boolean {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION),
                    4)
            return false
        } else return true
    }

    /**
     * MAIN thread mode makes EventBus deliver on the main thread, where TextView text may be set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateAutocompleteEvent) {
        Logger.d(TAG, "onEvent-> event: $event, current thread: ${Thread.currentThread()}")
        safeLet(event, mPointAMarker, mPointBMarker) { receivedEvent, pointAMarker, pointBMarker ->
            when (receivedEvent.id) {
                pointAMarker.id -> mPointATxt.text = receivedEvent.message
                pointBMarker.id -> mPointBTxt.text = receivedEvent.message
            }
        }
    }
}
