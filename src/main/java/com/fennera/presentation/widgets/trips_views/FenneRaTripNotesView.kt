/*
 * A trip page view that edits a trip's notes and its parking and toll expenses, and shows dismiss
 * and save buttons only while the fields differ from the bound trip. Each constructor inflates the
 * layout, merges the three fields' text changes into one stream, wires both buttons, applies the
 * expense filters and adds a touch handler that drops focus. bind stores the trip and positions
 * and refills the fields. Dismiss re-binds the same trip, and save sends an edited copy to the
 * listener. Both buttons need bind to have run first, and save also needs
 * provideWithBaseFenneRaViewListener, because both read lateinit fields.
 */
package com.fennera.presentation.widgets.trips_views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.fennera.data.entities.network.Trip
import com.fennera.presentation.R
import com.fennera.presentation.utils.RxTextWatcher
import com.fennera.presentation.widgets.EditTextWithImage
import com.fennera.utilities.input_filters.DecimalDigitsInputFilter
import com.fennera.utilities.kotlin_extensions.parseAsDouble
import com.fennera.utilities.kotlin_extensions.showView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotterknife.bindView

class FenneRaTripNotesView : ConstraintLayout, BaseTripView {

    private val TAG = this::class.java.simpleName

    override var viewPagerPosition = 0

    internal val mMainContainer: ViewGroup by bindView(R.id.layout_notes_view_main_container)
    internal val mParkingEtxtWithImage: EditTextWithImage by bindView(R.id.layout_notes_view_parking_etxt_with_image)
    internal val mTollEtxtWithImage: EditTextWithImage by bindView(R.id.layout_notes_view_toll_etxt_with_image)
    internal val mNotesEtxt: EditText by bindView(R.id.layout_notes_view_notes_etxt)
    internal val mDismissBtn: Button by bindView(R.id.layout_notes_view_dismiss_btn)
    internal val mSaveBtn: Button by bindView(R.id.layout_notes_view_save_btn)

    /**
     * Set only by bind. Text changes before then are ignored by the isInitialized check, but a
     * button press before bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var mTrip: Trip
    private var mCurrentAdapterPosition = 0
    private lateinit var mListener: FenneRaTripNotesViewCallback

    /**
     * inflate must run first in every constructor, because the bindView properties look up
     * children of the inflated layout.
     */
    constructor(context: Context?) : super(context) {
        inflate()
        setupRXInputHelpers()
        setAdapterPositionActionButton()
        setUpActionButtons()
        setExpenseFilters()
        setupTouchListenerForClearingKeyboard()
        clearKeyboardAndFocus()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate()
        setupRXInputHelpers()
        setAdapterPositionActionButton()
        setUpActionButtons()
        setExpenseFilters()
        setupTouchListenerForClearingKeyboard()
        clearKeyboardAndFocus()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflate()
        setupRXInputHelpers()
        setAdapterPositionActionButton()
        setUpActionButtons()
        setExpenseFilters()
        setupTouchListenerForClearingKeyboard()
        clearKeyboardAndFocus()
    }

    override fun provideWithBaseFenneRaViewListener(listener: BaseFenneRaTripCallback) {
        // The listener must implement FenneRaTripNotesViewCallback; any other callback throws
        // IllegalArgumentException.
        if (listener is FenneRaTripNotesViewCallback) mListener = listener
        else throw IllegalArgumentException("$listener must be inherited by ${FenneRaTripNotesViewCallback::class.java.simpleName}")
    }

    override fun bind(trip: Trip, adapterPosition: Int, viewPagerPosition: Int) {
        mTrip = trip
        mCurrentAdapterPosition = adapterPosition
        this.viewPagerPosition = viewPagerPosition
        mNotesEtxt.setText(trip.notes)
        setExpense(trip.tollExpense).invoke(mTollEtxtWithImage)
        setExpense(trip.parkingExpense).invoke(mParkingEtxtWithImage)
        // The fields now hold the trip's own values, so the buttons are hidden.
        showActionButtons(false)
    }

    override fun onTabSwitched(tabIndex: Int) {
        super.onTabSwitched(tabIndex)
    }

    private fun setupTouchListenerForClearingKeyboard() {
        // On ACTION_DOWN the container clears focus and returns true, consuming the gesture; every
        // other action returns false.
        mMainContainer.setOnTouchListener( { _: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                clearKeyboardAndFocus()
                true
            }
            else false
        })
    }

    private fun setupRXInputHelpers() {
        Observable.merge(
                RxTextWatcher.from(mNotesEtxt),
                RxTextWatcher.from(mTollEtxtWithImage.mEditText),
                RxTextWatcher.from(mParkingEtxtWithImage.mEditText))
                .doOnNext {
                    // Each change in any of the three fields recomputes visibility, so the buttons
                    // hide again if the user types the original values back.
                    if (this::mTrip.isInitialized) showActionButtons(isTextChanged())
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    private fun showActionButtons(show: Boolean) {
        Log.d(TAG, "showActionButtons -> show: $show")
        mDismissBtn.showView(show)
        mSaveBtn.showView(show)
    }

    private fun setAdapterPositionActionButton() {
        mDismissBtn.setOnClickListener {
            // Dismiss rebinds the stored trip, which restores all three fields and hides the
            // buttons.
            bind(mTrip, mCurrentAdapterPosition, viewPagerPosition)
        }
    }

    private fun setUpActionButtons() {
        mSaveBtn.setOnClickListener {
            saveChanges()
        }
    }

    private fun saveChanges() {
        // The edits go into a copy, and that copy is what reaches the listener, so mTrip keeps the
        // values from the last bind.
        val trip = mTrip.createCopy()
        trip.parkingExpense = mParkingEtxtWithImage.getText().parseAsDouble()
        trip.tollExpense = mTollEtxtWithImage.getText().parseAsDouble()
        trip.notes = mNotesEtxt.text.toString()
        showActionButtons(false)
        mListener.updateTrip(trip)
    }

    // True when any of the fields differs from the bound trip's values
    private fun isTextChanged(): Boolean {
        val trip = mTrip
        // A null note counts as an empty string. For example, with null notes and an empty field,
        // notesTextChanged is false.
        val notes = trip.notes?:""
        val parkingTextChanged = trip.parkingExpenseString != mParkingEtxtWithImage.getText()
        val tollTextChanged = trip.tollExpenseString != mTollEtxtWithImage.getText()
        val notesTextChanged = notes != mNotesEtxt.text.toString()

        return parkingTextChanged || tollTextChanged || notesTextChanged
    }

    private fun setExpenseFilters() {
        mParkingEtxtWithImage.setInputFilter(DecimalDigitsInputFilter(20, 2))
        mTollEtxtWithImage.setInputFilter(DecimalDigitsInputFilter(20, 2))
    }

    /**
     * Returns a lambda that bind applies to one expense field. For 0.0 the field is left empty
     * with hint "0.0", while 12.5 puts the text "12.5" in the field.
     */
    private fun setExpense(numberValue: Double) : (EditTextWithImage) -> Unit = { editText ->
        if (numberValue == 0.0) {
            editText.setText("")
            editText.setHint(numberValue.toString())
        } else {
            editText.setText(numberValue.toString())
        }
    }

    private fun clearKeyboardAndFocus() {
        // The constructors call this before a listener is provided, so it does nothing until
        // provideWithBaseFenneRaViewListener has run.
        if (!this::mListener.isInitialized) return
        mMainContainer.requestFocus()
        mListener.hideKeyboard()
        mNotesEtxt.clearFocus()
        mParkingEtxtWithImage.clearFocus()
        mTollEtxtWithImage.clearFocus()
    }


    /**
     * Passing this as the root attaches the layout's children directly to this view, where
     * bindView finds them.
     */
    private inline fun inflate() = inflate(context, R.layout.layout_notes_view, this)

    interface FenneRaTripNotesViewCallback : BaseFenneRaTripCallback

}
