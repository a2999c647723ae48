// Stand-in for daimajia AndroidSwipeLayout's SimpleSwipeListener (com.daimajia.swipe:library): a
// SwipeListener that does nothing, to override only what is needed.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
