// Stand-in for the old support library's android.support.v4.view.ViewCompat (com.android.support:
// support-compat), which the slidinguppanel library calls: the platform View methods it wrapped.
// The support-compat AAR itself cannot join the build, as its resources clash with androidx core's.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean canScrollHorizontally(View view, int direction) {
        return view.canScrollHorizontally(direction);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }
}
