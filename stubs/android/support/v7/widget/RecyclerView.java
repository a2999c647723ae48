// Stand-in for the old support library's android.support.v7.widget.RecyclerView (recyclerview-v7),
// which the melnykov FloatingActionButton names in its attachToRecyclerView methods: the class must
// load for the button to inflate. The app lists through androidx's RecyclerView and never attaches
// the button to a list, so this one only keeps the scroll listener it is given.
package android.support.v7.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {

    private OnScrollListener mScrollListener;

    public RecyclerView(Context context) {
        super(context);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
