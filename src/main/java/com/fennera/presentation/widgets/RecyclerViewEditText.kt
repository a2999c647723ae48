/*
 * Lets a text field sit inside scrolling containers without its drags being taken over by them.
 * Each constructor installs the same touch listener. On every event it asks each view from
 * getParents to stop intercepting and disables any SwipeRefreshLayout among them, then undoes both
 * once the touch is lifted or cancelled. Returning false keeps normal EditText touch handling. The
 * Done action hides the keyboard, and horizontal scrolling is off so text wraps.
 */
package com.fennera.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fennera.utilities.kotlin_extensions.getParents
import com.fennera.utilities.kotlin_extensions.hideKeyboard

class RecyclerViewEditText: EditText {
    constructor(context: Context?) : super(context) {
        setOnTouchListener { view, motionEvent ->
            view.getParents().forEach {
                it.requestDisallowInterceptTouchEvent(true)
                // Disabling the SwipeRefreshLayout stops pull-to-refresh for the length of the
                // touch, on top of the disallow request.
                if (it is SwipeRefreshLayout) it.isEnabled = false
            }
            // Only UP or CANCEL restores the ancestors, after the block above has already run for
            // this same event.
            if (motionEvent.endsTouch()) {
                view.getParents().forEach {
                    it.requestDisallowInterceptTouchEvent(false)
                    if (it is SwipeRefreshLayout) it.isEnabled = true
                }
            }
            false
        }
        // Done is consumed after hiding the keyboard; other actions return false so their default
        // handling still runs.
        setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard()
                    true
                }
                else -> false
            }
        }
        // With horizontal scrolling off, long text wraps onto new lines instead of sliding
        // sideways inside the field.
        setHorizontallyScrolling(false)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Same touch and editor listeners as the first constructor; keep the three copies in step.
        setOnTouchListener { view, motionEvent ->
            view.getParents().forEach {
                it.requestDisallowInterceptTouchEvent(true)
                if (it is SwipeRefreshLayout) it.isEnabled = false
            }
            if (motionEvent.endsTouch()) {
                view.getParents().forEach {
                    it.requestDisallowInterceptTouchEvent(false)
                    if (it is SwipeRefreshLayout) it.isEnabled = true
                }
            }
            false
        }
        setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard()
                    true
                }
                else -> false
            }
        }
        setHorizontallyScrolling(false)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Same touch and editor listeners as the first constructor; keep the three copies in step.
        setOnTouchListener { view, motionEvent ->
            view.getParents().forEach {
                it.requestDisallowInterceptTouchEvent(true)
                if (it is SwipeRefreshLayout) it.isEnabled = false
            }
            if (motionEvent.endsTouch()) {
                view.getParents().forEach {
                    it.requestDisallowInterceptTouchEvent(false)
                    if (it is SwipeRefreshLayout) it.isEnabled = true
                }
            }
            false
        }
        setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard()
                    true
                }
                else -> false
            }
        }
        setHorizontallyScrolling(false)
    }

    /** Masking strips the pointer index, so a lifted or cancelled touch counts whatever its pointer. */
    private fun MotionEvent.endsTouch() = actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL
}
