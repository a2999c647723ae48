/*
 * Lets the user fix the departure or destination of an unclassified trip card, either by picking a
 * nearby saved location or by typing a new address, and lets them mark the trip personal or
 * business. The adapter keeps the user's saved locations and a parallel list of their names. Every
 * view holder's suggestion adapter is fed from that shared name list. The address fields stay
 * unfocusable until tapped. A tap resets both texts, fills suggestions from saved locations within
 * 500 m of that end of the route, and opens the keyboard. A pick then rewrites the route end, Done
 * reports a typed name, and Back or touching elsewhere restores the trip's own addresses.
 */
package com.fennera.presentation.adapters

import android.content.Context
import android.location.Location
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.fennera.data.entities.network.LocationAddress
import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.data.entities.network.User
import com.fennera.data.entities.network.Vehicle
import com.fennera.data.providers.VehiclesProvider
import com.fennera.data.providers.trips.TripsProvider
import com.fennera.presentation.R
import com.fennera.presentation.adapters.trip_adapters.BaseTripListAdapter
import com.fennera.presentation.adapters.trip_adapters.BaseTripViewHolder
import com.fennera.presentation.widgets.trips_views.BaseFenneRaTripCallback
import com.fennera.utilities.ConnectivityUtils
import com.fennera.utilities.ViewUtils
import com.fennera.utilities.interfaces.OnTouchCallBack
import com.fennera.utilities.kotlin_extensions.safeLet
import com.fennera.utilities.kotlin_extensions.safeWith
import kotterknife.bindView

class UnclassifiedTripListAdapter(context: Context,
                                  user: User?,
                                  tripsProvider: TripsProvider,
                                  vehiclesProvider: VehiclesProvider?,
                                  purposes: List<Purpose>,
                                  viewCallback: BaseFenneRaTripCallback):
        BaseTripListAdapter<UnclassifiedTripListAdapter.UnclassifiedTripViewHolder>(context, user, tripsProvider, vehiclesProvider, purposes, viewCallback) {

    /**
     * Saved locations offered as suggestions, nearest first, in the same order as the names in
     * mAutocompleteLocations. A dropdown position is used directly as an index into this list.
     */
    private var mLocationAddresses: List<LocationAddress>? = ArrayList()
    /**
     * Suggestion names shared by all view holders. After the first build it is cleared and
     * refilled in place rather than replaced, and it is null after destroy, so every use goes
     * through ?.
     */
    private var mAutocompleteLocations: MutableList<String>? = ArrayList()

    init {
        // Fills the name list from the initial user before any view holder is created, because
        // each holder hands this list to its suggestion adapter.
        this.updateAutocompleteLocations(user);
    }
    
    override fun destroy() {
        super.destroy()
        
        // Nulling both lists turns every later ?. access in the view holders into a no-op instead
        // of touching released data.
        this.mLocationAddresses = null
        this.mAutocompleteLocations = null
    }

    override fun setUser(user: User) {
        // Runs before super.setUser so the names already match the new user when the base class
        // handles the change.
        this.updateAutocompleteLocations(user)

        super.setUser(user)
    }

    private fun updateAutocompleteLocations(user: User?) {
        // With no user or no locations the current list is left untouched. Otherwise it is
        // replaced by a new list of all saved names, unfiltered by distance.
        val locationAddresses = user?.getLocations() ?: return
        this.mAutocompleteLocations = ArrayList()
        for(addr: LocationAddress in locationAddresses) {
            this.mAutocompleteLocations?.add(addr.getName())
        }
    }

    override fun getViewHolder(itemView: View): UnclassifiedTripViewHolder {
        return UnclassifiedTripViewHolder(itemView)
    }

    override fun getAdapterType(): String {
        return "Unclassified"
    }

    override fun getLayoutView(): Int {
        return R.layout.item_unclassified_trip
    }

    /**
     * Left empty because every field of this card is filled in the view holder's own bind.
     */
    override fun onBindTripViewHolder(viewHolder: UnclassifiedTripViewHolder, trip: Trip, tripPurpose: Purpose?, position: Int) {
    }

    /**
     * One trip card. It listens to its two address fields for touches, focus, text edits, Done and
     * Back, and uses the adapter's shared lists for suggestions.
     */
    inner class UnclassifiedTripViewHolder(itemView: View):
            BaseTripViewHolder(this@UnclassifiedTripListAdapter, this@UnclassifiedTripListAdapter.mViewCallback, itemView),
            TextWatcher, View.OnTouchListener, View.OnFocusChangeListener, OnTouchCallBack, TextView.OnEditorActionListener, View.OnKeyListener {

        private val mDepartureAddressEt: AutoCompleteTextView by bindView(R.id.layout_trip_info_departure_txt)

        private val mDestinationAddressEt: AutoCompleteTextView by bindView(R.id.layout_trip_info_destination_txt)

        private  val mPersonalIBtn: ImageButton by bindView(R.id.personal_image_btn)

        private  val mBusinessIBtn: ImageButton by bindView(R.id.business_image_btn)

        private  val mMoreOptionIBtn: ImageButton by bindView(R.id.more_button)

        /**
         * Suggestion adapter shared by both address fields of this card. It is refreshed through
         * updateData whenever the suggestions are recomputed.
         */
        private val mAdapter: AutoCompleteAdapter

        init {
            ViewUtils.setUpListener(this.itemView, this)

            // Receives the adapter-level name list, which is later cleared and refilled in place.
            this.mAdapter = AutoCompleteAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, mAutocompleteLocations)
            this.mDepartureAddressEt.setAdapter(mAdapter)
            this.mDestinationAddressEt.setAdapter(mAdapter)

            this.mDepartureAddressEt.isEnabled = true
            this.mDestinationAddressEt.isEnabled = true
            this.mDepartureAddressEt.setBackgroundResource(R.drawable.background_et_border)
            this.mDestinationAddressEt.setBackgroundResource(R.drawable.background_et_border)

            this.mDepartureAddressEt.setOnItemClickListener { _, _, index, _ ->
                replaceAddressAndUpdateTrip(index, "type_departure")
            }

            this.mDestinationAddressEt.setOnItemClickListener { _, _, index, _ ->
                replaceAddressAndUpdateTrip(index, "type_destination")
            }

            this.mDepartureAddressEt.addTextChangedListener(this)
            this.mDestinationAddressEt.addTextChangedListener(this)
            // Fields start unfocusable so a tap reaches onTouch first. enableView makes the
            // touched field editable only after suggestions are prepared.
            this.mDepartureAddressEt.isFocusable = false
            this.mDestinationAddressEt.isFocusable = false
            this.mDestinationAddressEt.setOnTouchListener(this)
            this.mDepartureAddressEt.setOnTouchListener(this)
            this.mDestinationAddressEt.setOnEditorActionListener(this)
            this.mDepartureAddressEt.setOnEditorActionListener(this)
            this.mDestinationAddressEt.onFocusChangeListener = this
            this.mDepartureAddressEt.onFocusChangeListener = this

            this.mDepartureAddressEt.setOnKeyListener(this)
            this.mDestinationAddressEt.setOnKeyListener(this)
        }

        /**
         * Resets both fields to the trip's stored addresses on every rebind, so unsaved text from
         * a recycled card is not carried over.
         */
        override fun bind(trip: Trip, position: Int, tripPurpose: Purpose?, vehicles: List<Vehicle>?, cachedLocations: List<Location>?) {
            super.bind(trip, position, tripPurpose, vehicles, cachedLocations)

            this.mDepartureAddressEt.setText(trip.getDepartureAddress())
            this.mDestinationAddressEt.setText(trip.getDestinationAddress())
            this.mExpenseTv.text = this@UnclassifiedTripListAdapter.getTripExpenseText(trip, null)

            this.mPersonalIBtn.setOnClickListener {
                // -1L marks a purpose id that is not available; the tap is then ignored.
                if (this@UnclassifiedTripListAdapter.mPersonalPurposeId != -1L) {
                    // The listener captures the position from this bind, so a rebind is needed for
                    // the button to act on a moved item.
                    this@UnclassifiedTripListAdapter.setTripTypePersonal(position)
                }
            }

            this.mBusinessIBtn.setOnClickListener {
                if (this@UnclassifiedTripListAdapter.mBusinessPurposeId != -1L) {
                    this@UnclassifiedTripListAdapter.setTripTypeBusiness(position)
                }
            }

            this.mMoreOptionIBtn.setOnClickListener {
                this@UnclassifiedTripListAdapter.mViewCallback.onMoreClick(trip)
            }
        }

        /**
         * Called when a touch lands outside the fields: drops any half-typed text and closes
         * editing.
         */
        override fun onTouchDetected() {
            val trip = this.mTrip

            this.mDepartureAddressEt.setText(trip.getDepartureAddress())
            this.mDestinationAddressEt.setText(trip.getDestinationAddress())

            this.clearKeyboardAndFocus()
        }

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Suggestions are emptied first, so if the route has no points the dropdown stays
                // empty rather than showing another card's list.
                this@UnclassifiedTripListAdapter.mAutocompleteLocations?.clear()
                this.mAdapter.updateData(this@UnclassifiedTripListAdapter.mAutocompleteLocations)
                val trip = mTrip

                // Both fields are reset so that a half-edited other field is discarded before the
                // tapped one opens.
                this.mDepartureAddressEt.setText(trip.getDepartureAddress())
                this.mDestinationAddressEt.setText(trip.getDestinationAddress())

                val id = view.id
                // Compares view ids because this holder is the touch listener for both fields.
                if (id == this.mDepartureAddressEt.id) {

                    this.updateAutocompleteData(mTrip, "type_departure")
                    this.enableView(this.mDepartureAddressEt)
                    // The field is cleared after enableView so the user types from scratch.
                    // afterTextChanged only dismisses the dropdown for texts of two or more
                    // characters, so it stays open.
                    this.mDepartureAddressEt.setText("")
                    this@UnclassifiedTripListAdapter.mViewCallback.showKeyboard(this.mDepartureAddressEt)

                    // Show the suggestions once the keyboard has had time to appear
                    Handler().postDelayed({this.mDepartureAddressEt.showDropDown()}, 300)
                } else if (id == this.mDestinationAddressEt.id){
                    this.updateAutocompleteData(mTrip, "type_destination")
                    this.enableView(this.mDestinationAddressEt)
                    this.mDestinationAddressEt.setText("")
                    this@UnclassifiedTripListAdapter.mViewCallback.showKeyboard(this.mDestinationAddressEt)

                    Handler().postDelayed({this.mDestinationAddressEt.showDropDown()}, 300)
                } else {
                    this.clearKeyboardAndFocus()
                }

                // Consumes only ACTION_UP, so the field's default tap handling never runs on
                // release.
                return true
            }

            return false
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if(!hasFocus) {
                // While no field has focus the pager's touch handling is off, and both touch
                // listeners are attached again.
                this.mViewPager.setTouchEnabled(false)
                this.mDepartureAddressEt.setOnTouchListener(this)
                this.mDestinationAddressEt.setOnTouchListener(this)
            } else {
                // While a field has focus the pager gets a callback that ends editing, so a touch
                // there closes the keyboard.
                this.mViewPager
                        .setTouchEnabled(true) { this.clearKeyboardAndFocus() }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            // Once two or more characters are typed, both dropdowns close. For example, "H" keeps
            // the suggestions visible, but "Ho" hides them, leaving free text for onEditorAction.
            if (editable.length > 1)
            {
                this.mDepartureAddressEt.dismissDropDown()
                this.mDestinationAddressEt.dismissDropDown()
            }
        }

        override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
            // Back is consumed only if a field differs from the trip, so the first press restores
            // the addresses. A later press, with nothing changed, passes through to normal Back
            // handling.
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                val trip = mTrip

                if (this.mDepartureAddressEt.text.toString() != trip.getDepartureAddress()
                        || this.mDestinationAddressEt.text.toString() != trip.getDestinationAddress()) {
                    this.setDefaultAddresses(trip)
                    return true
                }
            }
            return false
        }

        /**
         * Puts the trip's stored addresses back into both fields. It is used by every path that
         * rejects or cancels an edit.
         */
        internal fun setDefaultAddresses(trip: Trip) {
            this.mDepartureAddressEt.setText(trip.getDepartureAddress())
            this.mDestinationAddressEt.setText(trip.getDestinationAddress())
        }

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Stays false unless a new name is reported, so a rejected or cancelled entry returns
            // false.
            var isAddressValid = false

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (v != null) {
                    // Editing is closed before the text is checked, so the keyboard hides whether
                    // the name is kept or not.
                    this.clearKeyboardAndFocus()
                    this.mTrip.safeWith {
                        val locationName = v.text.toString()
                        var locationType = ""
                        var currentLocationAddress = ""
                        // A name is rejected if it is empty or equal to either current address.
                        // For example, typing the existing destination into the departure field
                        // just restores both texts.
                        if (locationName.isNotEmpty() && locationName != getDepartureAddress() && locationName != getDestinationAddress()) {
                            if (ConnectivityUtils.checkInternetConnection(mContext)) {
                                when (v.getId()) {
                                    R.id.layout_trip_info_departure_txt -> {
                                        locationType = "location_type_departure"
                                        // The old address is read before setDepartureAddress
                                        // overwrites it, because onAddLocation receives both the
                                        // previous and the new name.
                                        currentLocationAddress = getDepartureAddress()
                                        setDepartureAddress(locationName)
                                    }

                                    R.id.layout_trip_info_destination_txt -> {
                                        locationType = "location_type_destination"
                                        currentLocationAddress = getDestinationAddress()
                                        setDestinationAddress(locationName)
                                    }
                                }

                                // The trip already carries the new name when onAddLocation runs,
                                // together with the previous address, the typed name and the
                                // location type.
                                safeLet(this@UnclassifiedTripListAdapter.mViewCallback, this@UnclassifiedTripViewHolder.mTrip) { viewCallback, newTrip ->
                                    viewCallback.onAddLocation(newTrip, currentLocationAddress, locationName, locationType)
                                }
                                isAddressValid = true
                            } else {
                                // Offline, the typed text is discarded and an error is shown. The
                                // trip is not changed.
                                this@UnclassifiedTripViewHolder.setDefaultAddresses(this)
                                this@UnclassifiedTripListAdapter.mViewCallback.showErrorMessage(mContext.getString(R.string.check_network_connection))
                            }
                        } else {
                            this@UnclassifiedTripViewHolder.setDefaultAddresses(this)
                        }
                    }
                }
            }

            return isAddressValid
        }

        /**
         * Applies a picked suggestion: index is the dropdown position, read from
         * mLocationAddresses, whose order matches the names shown.
         */
        private fun replaceAddressAndUpdateTrip(index: Int, type: String) {
            this.mTrip.safeWith {
                if (ConnectivityUtils.checkInternetConnection(mContext)) {
                    val address = this@UnclassifiedTripListAdapter.mLocationAddresses?.get(index)

                    // A null address or list gives an empty name, which the check below rejects,
                    // restoring the fields.
                    val locationName = address?.getName() ?: ""

                    if (locationName.isNotEmpty() && locationName != getDepartureAddress() && locationName != getDestinationAddress()) {
                        // replaceTripLocation edits the given trip and returns it, so mTrip keeps
                        // pointing at the same trip object.
                        mTrip = replaceTripLocation(this, address, type)

                        // The changed trip goes to the callback's updateTrip. Unlike typed input,
                        // no onAddLocation call is made.
                        this@UnclassifiedTripListAdapter.mViewCallback.updateTrip(this)
                    } else {
                        this@UnclassifiedTripViewHolder.setDefaultAddresses(this)
                    }
                } else {
                    this@UnclassifiedTripViewHolder.setDefaultAddresses(this)
                    this@UnclassifiedTripListAdapter.mViewCallback.showErrorMessage(mContext.getString(R.string.check_network_connection))
                }
            }

            // Runs after every outcome, including offline and rejected picks, so the field never
            // stays in edit mode.
            this.clearKeyboardAndFocus()
        }

        /**
         * Hides the keyboard, makes both fields unfocusable again and moves focus to the card
         * container, so the next tap goes through onTouch.
         */
        override fun clearKeyboardAndFocus() {
            mFenneRaViewListener.hideKeyboard()
            this.disableView(this.mDestinationAddressEt)
            this.disableView(this.mDepartureAddressEt)
            mTripCardMainContainer.requestFocus()
        }

        // Moves the first or last point of the route to the chosen saved location
        internal fun replaceTripLocation(trip: Trip, address: LocationAddress?, type: String): Trip {
            // Expects the route to decode to at least one point, since the first and last entries
            // are read by index.
            val latlngs = PolyUtil.decode(trip.getPolyline())
            val speeds = trip.getSpeeds()

            if (type == "type_departure") {
                address?.let {
                    // Only the first point of the route moves. For example, a route of 40 points
                    // keeps points 1 to 39 and gets the saved location's coordinates as point 0.
                    latlngs[0] = LatLng(address.getLat(), address.getLon())
                    trip.setDepartureAddress(address.getName())
                    speeds[0] = speeds[0]
                }
            } else if (type == "type_destination") {
                address?.let {
                    latlngs[latlngs.size-1] = LatLng(address.getLat(), address.getLon())
                    speeds[speeds.size-1] = speeds[speeds.size-1]
                    // For destination, the last point of the route moves to the saved coordinates
                    // and the destination name is replaced. Any other type leaves the route as it
                    // was.
                    trip.setDestinationAddress(address.getName())
                }
            }

            trip.setSpeeds(speeds)
            // The route is encoded again after the end point moves, so the stored polyline
            // includes the new coordinates.
            trip.setPolyline(PolyUtil.encode(latlngs))

            return trip
        }

        private fun enableView(editText: EditText) {
            // Places the cursor after any current text before the field becomes focusable and
            // takes focus.
            editText.setSelection(editText.text.toString().length)
            editText.isFocusableInTouchMode = true
            editText.isFocusable = true
            editText.requestFocus()
        }

        /**
         * Undoes enableView, so a later tap again goes to onTouch instead of opening the keyboard
         * directly.
         */
        private fun disableView(editText: EditText) {
            editText.isFocusableInTouchMode = false
            editText.isFocusable = false
            editText.clearFocus()
        }

        /**
         * Recomputes the suggestions for one end of the route. Any type other than
         * "type_departure" uses the last point.
         */
        private fun updateAutocompleteData(trip: Trip?, addressType: String) {
            trip ?: return

            var location: Location? = null
            val latLngs = PolyUtil.decode(trip.getPolyline())
            // A route with no points leaves location null and returns early, so the suggestions
            // cleared by onTouch stay empty.
            if (latLngs.isNotEmpty()) {
                location = Location("gps")
                if (addressType.equals("type_departure", ignoreCase = true)) {
                    location.latitude = latLngs[0].latitude
                    location.longitude = latLngs[0].longitude
                } else {
                    location.latitude = latLngs[latLngs.size - 1].latitude
                    location.longitude = latLngs[latLngs.size - 1].longitude
                }
            }

            if (location == null) {
                return
            }

            val locations = ArrayList<LocationAddress>()

            // Suggest only saved locations within 500 m of the trip point, nearest first
            this@UnclassifiedTripListAdapter.mUser?.getLocations()?.forEach { loc ->
                val savedLocation = Location("gps")
                savedLocation.latitude = loc.getLat()
                savedLocation.longitude = loc.getLon()
                // distanceTo gives metres, so the 500f check keeps only saved places closer than
                // 500 m. For example, places at 120 m, 480 m and 650 m keep the first two.
                val distance = location.distanceTo(savedLocation)
                if (distance < 500f) {
                    locations.add(loc)
                }
            }
            // Sorts in ascending order of distance from the route point, so with places at 480 m
            // and 120 m the one at 120 m is listed first.
            locations.sortWith(Comparator { firstAddress, secondAddress ->
                val first = Location("gps")
                first.latitude = firstAddress.getLat()
                first.longitude = firstAddress.getLon()

                val second = Location("gps")
                second.latitude = secondAddress.getLat()
                second.longitude = secondAddress.getLon()

                val firstDistance = location.distanceTo(first)
                val secondDistance = location.distanceTo(second)

                when {
                    firstDistance < secondDistance -> -1
                    firstDistance == secondDistance -> 0
                    else -> 1
                }
            })
            // The sorted list replaces the adapter field, so a later pick's position matches the
            // names rebuilt below.
            this@UnclassifiedTripListAdapter.mLocationAddresses = locations

            // Clears and refills the same list each view holder's suggestion adapter received,
            // instead of making a new one. After destroy it is null and stays empty.
            this@UnclassifiedTripListAdapter.mAutocompleteLocations?.clear()
            this@UnclassifiedTripListAdapter.mLocationAddresses?.forEach { addr ->
                this@UnclassifiedTripListAdapter.mAutocompleteLocations?.add(addr.getName())
            }
            this.mAdapter.updateData(this@UnclassifiedTripListAdapter.mAutocompleteLocations)
            
        }

    }
}
