package com.fennera.presentation.adapters.drag;

/**
 * A view holder that shows when it is being dragged or swiped.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * The row was picked up.
     */
    void onItemSelected();

    /**
     * The row was dropped, or its drag or swipe was cancelled.
     */
    void onItemClear();
}
