/*
 * Replaces ViewPager touch handling with one switch. While it is off, the pager neither intercepts
 * nor consumes touches, so it never pages by swipe. While it is on, the pager takes every touch
 * from its children, runs the stored callback and consumes the touch.
 */
package com.fennera.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NotSwipableViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var isTouchInterceptionEnabled = false

    private var onTouchDetected: () -> Unit = {}

    /**
     * Disable swiping in ViewPager
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = isTouchInterceptionEnabled

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (isTouchInterceptionEnabled) {
            onTouchDetected()
        }
        return isTouchInterceptionEnabled
    }

    /**
     * Enable/Disable swipe feature
     */
    fun setTouchEnabled(enabled: Boolean, onTouchDetectedAction: () -> Unit = {}) {
        isTouchInterceptionEnabled = enabled
        // Each call replaces the callback; leaving it out resets it to a no-op.
        onTouchDetected = onTouchDetectedAction
    }
}
