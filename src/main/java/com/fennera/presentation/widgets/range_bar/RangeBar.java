/*
 * Keeps two tick indices and the held thumb, and maps between indices and x positions with getX
 * and getNearestIndex over a bar inset by one thumb radius at each end. ACTION_DOWN picks a thumb,
 * moveDraggedThumb snaps it to the nearest tick on each event until ACTION_UP or ACTION_CANCEL,
 * and each real change triggers a redraw through onDraw. Width comes from the parent; the height
 * asks only for one thumb plus padding.
 */
package com.fennera.presentation.widgets.range_bar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of evenly spaced ticks, 0 to 48 (the half hours of a day), with two thumbs that
 * the user drags from tick to tick. The listener hears every change of a thumb's tick while
 * dragging; the thumbs may cross, so the left index can end up greater than the right one.
 * setThumbIndices moves the thumbs without telling the listener.
 */
public class RangeBar extends View {

    /**
     * 49 ticks leave 48 gaps, so index i sits i/48 of the way along the bar.
     */
    private static final int TICK_COUNT = 49;

    private static final int BAR_COLOR = Color.LTGRAY;
    private static final int CONNECTING_LINE_COLOR = Color.rgb(0x33, 0xB5, 0xE5);
    private static final int THUMB_COLOR = Color.rgb(0x33, 0xB5, 0xE5);

    /**
     * Called with both indices whenever the dragged thumb lands on a new tick, including the jump
     * on ACTION_DOWN when the finger is away from the thumb.
     */
    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mConnectingLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 10 dp in pixels; sets both the inset of the bar ends and the desired height.
     */
    private float mThumbRadius;

    private int mLeftIndex = 0;
    /**
     * Starts with the full range selected, 0 to 48.
     */
    private int mRightIndex = TICK_COUNT - 1;

    // The thumb being dragged: -1 none, 0 left, 1 right.
    private int mDraggedThumb = -1;

    private OnRangeBarChangeListener mListener;

    public RangeBar(Context context) {
        super(context);
        init();
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * density;

        mBarPaint.setColor(BAR_COLOR);
        mBarPaint.setStrokeWidth(2 * density);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);

        mConnectingLinePaint.setColor(CONNECTING_LINE_COLOR);
        mConnectingLinePaint.setStrokeWidth(4 * density);
        mConnectingLinePaint.setStrokeCap(Paint.Cap.ROUND);

        mThumbPaint.setColor(THUMB_COLOR);
    }

    /**
     * Holds one listener; a later call replaces it, and null stops the calls.
     */
    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public int getRightIndex() {
        return mRightIndex;
    }

    /**
     * Indices outside 0..48 are clamped to it.
     */
    public void setThumbIndices(int leftThumbIndex, int rightThumbIndex) {
        mLeftIndex = clampIndex(leftThumbIndex);
        mRightIndex = clampIndex(rightThumbIndex);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Radius 30 px with 8 px of padding above and below asks for 76 px; resolveSize caps that
        // at an AT_MOST size or replaces it with an EXACTLY one.
        int desiredHeight = (int) (mThumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        // Takes the size the parent offers unless the spec is UNSPECIFIED, where the suggested
        // minimum is used.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(TICK_COUNT - 1, index));
    }

    /**
     * Inset by the radius so a thumb at tick 0 or 48 is drawn whole inside the padding.
     */
    private float getBarLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float getBarRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    /**
     * Width 1000, no padding and radius 30 give a bar from 30 to 970 and 940 / 48 ≈ 19.58 px per
     * tick. Before layout, or when the view is narrower than two radii, this is zero or negative.
     */
    private float getTickDistance() {
        return (getBarRight() - getBarLeft()) / (TICK_COUNT - 1);
    }

    /**
     * With the numbers above, index 24 lies at 30 + 24 × 19.58 ≈ 500, the middle of the view.
     */
    private float getX(int index) {
        return getBarLeft() + index * getTickDistance();
    }

    /**
     * Rounds to the closest tick and clamps, so a finger past either end still gives 0 or 48. With
     * 19.58 px per tick, x = 120 gives (120 − 30) / 19.58 ≈ 4.6, rounded to 5.
     */
    private int getNearestIndex(float x) {
        float tickDistance = getTickDistance();
        // Without a usable spacing the division would give meaningless indices, so every touch
        // maps to 0.
        if (tickDistance <= 0) {
            return 0;
        }
        return clampIndex(Math.round((x - getBarLeft()) / tickDistance));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the area inside the top and bottom padding.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float leftX = getX(mLeftIndex);
        float rightX = getX(mRightIndex);

        // Order matters: the grey bar first, then the coloured segment between the thumbs over it,
        // then both thumbs on top. With crossed thumbs the segment runs from right to left.
        canvas.drawLine(getBarLeft(), y, getBarRight(), y, mBarPaint);
        canvas.drawLine(leftX, y, rightX, y, mConnectingLinePaint);
        canvas.drawCircle(leftX, y, mThumbRadius, mThumbPaint);
        canvas.drawCircle(rightX, y, mThumbRadius, mThumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes nothing, so touches pass on to the parent.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both stand on one tick, the one on the side of
                // the touch.
                float leftDistance = Math.abs(x - getX(mLeftIndex));
                float rightDistance = Math.abs(x - getX(mRightIndex));
                // Both thumbs on tick 10, at x ≈ 226: a touch at 220 takes the left thumb, one at
                // 230 the right. A touch exactly midway between two separate thumbs takes the
                // right one.
                if (leftDistance < rightDistance || (leftDistance == rightDistance && x < getX(mLeftIndex))) {
                    mDraggedThumb = 0;
                } else {
                    mDraggedThumb = 1;
                }
                // Keeps a scrolling parent from taking the gesture while a thumb is held;
                // ACTION_UP and ACTION_CANCEL hand it back.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Moves the chosen thumb to the touched tick at once, so a tap away from the
                // thumbs makes one jump there.
                moveDraggedThumb(x);
                // Returning true on ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveDraggedThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the thumb, so moves after this do nothing until the next ACTION_DOWN.
                mDraggedThumb = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                // Other actions, such as a second pointer going down, get View's default handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveDraggedThumb(float x) {
        // No thumb is held, as after ACTION_UP or ACTION_CANCEL.
        if (mDraggedThumb < 0) {
            return;
        }
        int index = getNearestIndex(x);
        // Only a change of tick counts; moves within one tick return early, with no redraw and no
        // listener call.
        if (mDraggedThumb == 0 && index != mLeftIndex) {
            mLeftIndex = index;
        } else if (mDraggedThumb == 1 && index != mRightIndex) {
            mRightIndex = index;
        } else {
            return;
        }
        // Redraws before notifying; the listener gets both current indices, which may be crossed.
        invalidate();
        if (mListener != null) {
            mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
        }
    }
}
