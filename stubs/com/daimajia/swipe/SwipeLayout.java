// Stand-in for daimajia AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe:library): a
// FrameLayout whose surface view (its last child) slides aside to reveal the bottom view (its first
// child, or the view given to addDrag) at the drag edge. open() and close() move it at once. While
// swiping is enabled, a sideways drag moves the surface with the finger, and on release the row
// opens when more than half of the bottom view shows, else closes. Swipe listeners hear each
// change to open or closed.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Right
    }

    /**
     * LayDown: the bottom view lies still under the surface. PullOut: it slides in with it.
     */
    public enum ShowMode {
        LayDown, PullOut
    }

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private DragEdge dragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private View bottomView;
    private boolean swipeEnabled = true;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startOffset;
    private float dragOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyOffset();
    }

    public void addDrag(DragEdge edge, View bottom) {
        dragEdge = edge;
        bottomView = bottom;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public void open() {
        setOpen(true);
    }

    public void close() {
        setOpen(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View under = bottom();
        if (under != null) {
            // The bottom view sits against the drag edge.
            int x = dragEdge == DragEdge.Right
                    ? getWidth() - getPaddingRight() - under.getWidth() : getPaddingLeft();
            under.layout(x, under.getTop(), x + under.getWidth(), under.getBottom());
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && bottom() != null && track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || bottom() == null) {
            return super.onTouchEvent(event);
        }
        track(event);
        return true;
    }

    /**
     * Follows one gesture; returns whether it has become a sideways drag.
     */
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = open ? bottomWidth() : 0;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    float towardsOpen = dragEdge == DragEdge.Right ? -dx : dx;
                    dragOffset = Math.max(0, Math.min(bottomWidth(), startOffset + towardsOpen));
                    applyOffset();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setOpen(dragOffset > bottomWidth() / 2f);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void setOpen(boolean open) {
        boolean changed = this.open != open;
        this.open = open;
        applyOffset();
        if (changed) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                if (open) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }

    private void applyOffset() {
        View surface = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        View under = bottom();
        if (surface == null || under == null || surface == under) {
            return;
        }
        float offset = dragging ? dragOffset : open ? bottomWidth() : 0;
        float direction = dragEdge == DragEdge.Right ? -1 : 1;
        surface.setTranslationX(direction * offset);
        under.setTranslationX(showMode == ShowMode.PullOut ? direction * (offset - bottomWidth()) : 0);
    }

    private View bottom() {
        if (bottomView != null) {
            return bottomView;
        }
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int bottomWidth() {
        View under = bottom();
        return under != null ? under.getWidth() : 0;
    }
}
