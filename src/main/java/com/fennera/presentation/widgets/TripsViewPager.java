package com.fennera.presentation.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab pager of the trips and settings screens. Pages change only through the tabs
 * (setCurrentItem); the pager takes no swipes, so horizontal swipes inside a page, such as the
 * swipe actions and pagers of the list rows, stay with the rows.
 */
public class TripsViewPager extends ViewPager {

    public TripsViewPager(Context context) {
        super(context);
    }

    public TripsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
