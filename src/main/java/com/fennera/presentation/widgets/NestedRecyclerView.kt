/*
 * Keeps a vertical RecyclerView nested inside another scrolling view from fighting its parent for
 * drags. Whichever constructor runs registers a one-shot layout check. If every item is completely
 * visible, the check swaps in a layout manager that cannot scroll vertically. Otherwise it
 * installs a touch listener that blocks parent interception on down and frees it on up. That
 * listener, dispatchTouchEvent and the detach and visibility hooks all go through
 * enableParentScroll and disableParentScroll. Those two share the isParentScrollEnabled flag, so a
 * request reaches the parent only when the state actually changes.
 */
package com.fennera.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennera.presentation.R
import com.fennera.presentation.decoration.CustomDividerItemDecoration
import com.fennera.presentation.logger.Logger
import com.fennera.utilities.kotlin_extensions.getDrawableFromId
import com.fennera.utilities.kotlin_extensions.isClicked

/**
 * View for handling nested (vertical inside vertical) RecyclerView
 */
class NestedRecyclerView : RecyclerView {

    private val TAG = javaClass.simpleName

    /**
     * Mirrors the last value sent through parent.requestDisallowInterceptTouchEvent: true means
     * the parent may intercept. It starts true because nothing has been requested yet.
     */
    private var isParentScrollEnabled = true

    // After the first layout, disable scrolling if all items fit, otherwise manage parent scroll on touch
    constructor(context: Context) : super(context) {
        // The cast at the top of the callback needs a LinearLayoutManager set before the first
        // global layout; any other manager, or none, throws here.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val itemCount = linearLayoutManager.itemCount
                val lastIndex = itemCount - 1
                val firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                // With an empty adapter, itemCount is 0 and lastIndex is -1, while the first
                // completely visible position is RecyclerView.NO_POSITION (-1). The test fails and
                // the touch branch runs. With 3 items all fully on screen, first is 0 and last is
                // 2, so scrolling is switched off.
                if (firstVisibleItem == 0 && lastVisibleItem == lastIndex) {
                    Logger.d(TAG, "onGlobalLayout", "content is not scrollable, disabling scroll for this view")
                    // A touch may already have blocked the parent before this first layout; hand
                    // interception back, since this list will no longer scroll.
                    if (!isParentScrollEnabled) {
                        enableParentScroll(this@NestedRecyclerView)
                    }
                    // The replacement keeps orientation and reverse layout but reports no vertical
                    // scrolling, so vertical drags go to the parent. Setting it requests another
                    // layout, but the listener removes itself at the end of this same callback, so
                    // the check does not run again.
                    layoutManager = object : LinearLayoutManager(context, linearLayoutManager.orientation, linearLayoutManager.reverseLayout) {
                        override fun canScrollVertically(): Boolean = false
                    }
                } else {
                    addOnScrollListener(object : OnScrollListener() {})
                    // Returns false so RecyclerView still handles the event after the parent state
                    // is set. Only ACTION_DOWN and ACTION_UP are matched, compared on the raw
                    // action value.
                    setOnTouchListener { v, event ->
                        Logger.d(TAG, "onTouch", "event.action: ${MotionEvent.actionToString(event.action)}")
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> disableParentScroll(v)
                            MotionEvent.ACTION_UP -> enableParentScroll(v)
                        }
                        false
                    }
                }
                // Unregistering makes the fit check run once; items added or removed later are not
                // re-evaluated.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    // After the first layout, disable scrolling if all items fit, otherwise manage parent scroll on touch
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Same one-shot check as the first constructor; keep the three copies in step when
        // changing it.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val itemCount = linearLayoutManager.itemCount
                val lastIndex = itemCount - 1
                val firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (firstVisibleItem == 0 && lastVisibleItem == lastIndex) {
                    Logger.d(TAG, "onGlobalLayout", "content is not scrollable, disabling scroll for this view")
                    if (!isParentScrollEnabled) {
                        enableParentScroll(this@NestedRecyclerView)
                    }
                    layoutManager = object : LinearLayoutManager(context, linearLayoutManager.orientation, linearLayoutManager.reverseLayout) {
                        override fun canScrollVertically(): Boolean = false
                    }
                } else {
                    addOnScrollListener(object : OnScrollListener() {})
                    setOnTouchListener { v, event ->
                        Logger.d(TAG, "onTouch", "event.action: ${MotionEvent.actionToString(event.action)}")
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> disableParentScroll(v)
                            MotionEvent.ACTION_UP -> enableParentScroll(v)
                        }
                        false
                    }
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    // After the first layout, disable scrolling if all items fit, otherwise manage parent scroll on touch
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Same one-shot check as the first constructor; keep the three copies in step when
        // changing it.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val itemCount = linearLayoutManager.itemCount
                val lastIndex = itemCount - 1
                val firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (firstVisibleItem == 0 && lastVisibleItem == lastIndex) {
                    Logger.d(TAG, "onGlobalLayout", "content is not scrollable, disabling scroll for this view")
                    if (!isParentScrollEnabled) {
                        enableParentScroll(this@NestedRecyclerView)
                    }
                    layoutManager = object : LinearLayoutManager(context, linearLayoutManager.orientation, linearLayoutManager.reverseLayout) {
                        override fun canScrollVertically(): Boolean = false
                    }
                } else {
                    addOnScrollListener(object : OnScrollListener() {})
                    setOnTouchListener { v, event ->
                        Logger.d(TAG, "onTouch", "event.action: ${MotionEvent.actionToString(event.action)}")
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> disableParentScroll(v)
                            MotionEvent.ACTION_UP -> enableParentScroll(v)
                        }
                        false
                    }
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Only View.GONE is handled; the parent gets interception back, so a list that is gone does
     * not keep it blocked.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.GONE -> enableParentScroll(this)
        }
    }

    /**
     * Hands interception back when the view leaves the window, so a block set during an unfinished
     * touch does not stay in force.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onDetachedFromWindow")
        enableParentScroll(this)
    }

    // Manage parent scroll (enable/disable)
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    Logger.d(TAG, "dispatchTouchEvent")
                    // This runs before super, so the parent state is set before the
                    // OnTouchListener and RecyclerView see the down event. When isClicked is false
                    // the parent is freed here, but the listener's own DOWN handling may then
                    // block it again. The else path still defers to allowDisablingParentScroll.
                    if (!isClicked(ev)) {
                        enableParentScroll(this)
                    } else {
                        disableParentScroll(this)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each call adds another decoration, so calling it twice stacks two dividers in every gap.
     */
    fun enableDivider() {
        val decorationDrawable = context.getDrawableFromId(R.drawable.list_item_decoration)
        val decoration = CustomDividerItemDecoration(decorationDrawable, 1, 1, false)
        addItemDecoration(decoration)
    }

    /**
     * v is only null-checked; the request always goes to this view's own parent, whatever view is
     * passed. The flag guard turns repeat calls into no-ops until a disable succeeds.
     */
    fun enableParentScroll(v: View?) {
        Logger.d(TAG, "enableParentScroll", "view == null: ${v == null}, isParentScrollEnabled: $isParentScrollEnabled")
        if (v != null && !isParentScrollEnabled) {
            parent.requestDisallowInterceptTouchEvent(false)
            isParentScrollEnabled = true
            Logger.d(TAG, "enableParentScroll", "enabled parent scroll")
        }
    }

    /**
     * Unlike enabling, the parent is blocked only when allowDisablingParentScroll finds content to
     * scroll. Otherwise the flag stays true and the parent keeps the gesture.
     */
    fun disableParentScroll(v: View?) {
        Logger.d(TAG, "disableParentScroll", "view == null: ${v == null}, isParentScrollEnabled: $isParentScrollEnabled")
        if (v != null && isParentScrollEnabled) {
            if (allowDisablingParentScroll()) {
                parent.requestDisallowInterceptTouchEvent(true)
                isParentScrollEnabled = false
                Logger.d(TAG, "disableParentScroll", "disabled parent scroll")
            }
        }
    }

    private fun allowDisablingParentScroll(): Boolean {
        val linearLayoutManager = layoutManager as LinearLayoutManager
        // This holds the last index: 5 items give 4. Disabling is refused only
        // when items 0 through 4 are all completely visible.
        val lastIndex = linearLayoutManager.itemCount - 1
        val firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        // For 8 items with positions 2 to 6 fully visible, first is 2, so disabling is allowed. An
        // empty list gives -1 for both positions against a lastIndex of -1, and is also allowed
        // because first is not 0.
        val allowDisablingParentScroll = firstVisibleItem != 0 || lastVisibleItem != lastIndex
        Logger.d(
            TAG, "allowDisablingParentScroll", "lastIndex: $lastIndex, firstVisible: $firstVisibleItem," +
                " lastVisible: $lastVisibleItem, allowDisablingParentScroll: $allowDisablingParentScroll"
        )
        return allowDisablingParentScroll
    }
}
