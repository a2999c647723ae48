/*
 * Shows a grid of purposes so the user can classify one trip. newInstance stores the trip in the
 * fragment arguments. onViewCreated reads it back and asks the presenter for purposes, and the
 * presenter replies through setPurposeAdapter, which fills the grid. A tap sets the trip's
 * purposeId and asks the presenter to update the trip. When the update is reported through
 * onTripUpdated, the hosting activity is finished.
 */
package com.fennera.presentation.fragments.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView

import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip
import com.fennera.presentation.App
import com.fennera.presentation.R
import com.fennera.presentation.adapters.PurposeGridAdapter
import com.fennera.presentation.contracts.fragment.MoreOptionsFragmentContract
import com.fennera.presentation.fragments.BaseFragment
import com.fennera.utilities.DisplayUtils
import com.fennera.utilities.ViewUtils
import com.fennera.utilities.interfaces.OnTouchCallBack
import com.fennera.utilities.kotlin_extensions.inflate

import kotterknife.bindView

class MoreOptionsFragment : BaseFragment<MoreOptionsFragmentContract.Actions>(),
        MoreOptionsFragmentContract.View,
        OnTouchCallBack,
        AdapterView.OnItemClickListener {

    internal val mGridView: GridView by bindView(R.id.more_options_fragment_grid_view)

    private lateinit var mPurposeAdapter: PurposeGridAdapter
    private lateinit var mTrip: Trip
    private lateinit var mPurposeList: List<Purpose>

    private var mTabType: String? = null

    companion object {
        private const val SETTINGS = "Settings"
        /**
         * SETTINGS is a compile-time constant declared above, so it can be interpolated into this
         * const string.
         */
        private const val MORE_OPTIONS_TEXT = "Selecting a purpose automatically saves the details entered above (if any) and classifies the " +
                "trip. You can customize the list of purposes in your $SETTINGS."
        /**
         * KEY_TRIP holds the whole parcelable Trip; its value still reads "TRIP_ID".
         */
        val KEY_TAB_TYPE = "TRIKEY_TAB_TYPEP_ID"
        val KEY_TRIP = "TRIP_ID"

        /**
         * Arguments in a Bundle survive the fragment being recreated by the system, unlike
         * constructor parameters.
         */
        @JvmStatic
        fun newInstance(trip: Trip, tabType: String) : MoreOptionsFragment {
            val fragment = MoreOptionsFragment()
            val bundle = Bundle()

            bundle.apply {
                putString(KEY_TAB_TYPE, tabType)
                putParcelable(KEY_TRIP, trip)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assumes the application object is App; the fragment's actions come from the trip activity
     * component.
     */
    override fun inject() {
        (activity?.application as App)
                .getTripActivityComponent()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = container.inflate(R.layout.fragment_more_options)
        setToolbarTitle(getString(R.string.classify_with_purpose))
        // Passes this fragment as the OnTouchCallBack, whose onTouchDetected hides the soft
        // keyboard.
        ViewUtils.setUpListener(v, this)
        return v
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing tab type becomes an empty string.
            mTabType = args.getString(KEY_TAB_TYPE) ?: ""
            // If there are no arguments or no trip, mTrip stays uninitialized, so the fragment
            // must be created through newInstance before any grid tap.
            args.getParcelable<Trip>(KEY_TRIP)?.let {
                mTrip = it
            }
        }

        // The purposes arrive later through setPurposeAdapter.
        actions.getPurposesDb()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
        // position indexes mPurposeList, the same list handed to the grid adapter, so grid item 2
        // maps to mPurposeList[2].
        mTrip.purposeId = mPurposeList[position].getId()
        actions.updateTrip(mTrip)
    }

    override fun onTripUpdated() {
        // Closes the whole screen once the purpose is saved.
        activity?.finish()
    }

    override fun onTouchDetected() {
        DisplayUtils.hideKeyboard(activity)
    }

    override fun setPurposeAdapter(purposes: List<Purpose>?) {
        // A null list becomes an empty grid.
        mPurposeList = purposes?.toList() ?: emptyList()
        mPurposeAdapter = PurposeGridAdapter(context, mPurposeList)
        // The click listener is attached only here, after mPurposeList is assigned, so onItemClick
        // never reads an uninitialized list.
        mGridView.onItemClickListener = this
        mGridView.adapter = mPurposeAdapter
    }
}
