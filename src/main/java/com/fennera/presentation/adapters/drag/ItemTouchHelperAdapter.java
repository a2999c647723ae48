package com.fennera.presentation.adapters.drag;

/**
 * An adapter whose rows an ItemTouchHelper can move and dismiss.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A dragged row passed over another one: the adapter moves it in its data.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * A row was swiped away.
     */
    void onItemDismiss(int position);
}
