// Stand-in for the old support library's android.support.v4.view.VelocityTrackerCompat, which the
// slidinguppanel library calls: the platform VelocityTracker methods it wrapped.
package android.support.v4.view;

import android.view.VelocityTracker;

public class VelocityTrackerCompat {

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
