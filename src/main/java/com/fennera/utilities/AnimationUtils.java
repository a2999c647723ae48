/*
 * Helpers that animate Android views in four ways: ViewCompat/ViewPropertyAnimator runs for fades,
 * scale, rotation and translation; custom Animation subclasses whose applyTransformation linearly
 * interpolates a position, alpha, size or margin; and a ValueAnimator with ArgbEvaluator for
 * background colour. Each family has short overloads that fill in defaults and delegate to one
 * full-argument method. Completion is reported through EndCallback (end only) or Callback (start
 * and end). In the Animation-based helpers the end is detected when the interpolated time equals
 * 1. The methods not declared static need an AnimationUtils instance.
 */
package com.fennera.utilities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public class AnimationUtils {
    public static final int DURATION_SHORT = 150;
    public static final int DURATION_MEDIUM = 400;
    public static final int DURATION_LONG = 800;
    public static final int DURATION_TOOLBAR = 100;
    public static final int DURATION_NAV_TAB = 200;
    public static final int DURATION_SHOW_HIDE = 200;
    public static final int DURATION_DETAILS = 200;

    /**
     * Defaults to a 200 ms fade from fully transparent with no callback.
     */
    public static void fadeInView(final View view) {
        fadeInView(view, 200);
    }

    public static void fadeInView(final View view, int duration) {
        fadeInView(view, 0f, duration);
    }

    public static void fadeInView(final View view, float alpha, int duration) {
        fadeInView(view, alpha, duration, null);
    }

    public static void fadeInView(final View view, EndCallback cb) {
        fadeInView(view, 0f, 200, cb);
    }

    /**
     * The alpha and visibility are set before the animator starts, so the view is shown from the
     * given alpha rather than flashing at its old one. The target is always 1, whatever alpha is
     * passed; e.g. alpha 0.3 and duration 200 rises 0.3 → 1 over 200 ms.
     */
    public static void fadeInView(final View view, float alpha, int duration,
            final EndCallback cb) {
        view.setAlpha(alpha);
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .alpha(1f)
                .setDuration(duration)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        // The drawing cache is enabled only for the length of the run and turned
                        // off again in onAnimationEnd.
                        view.setDrawingCacheEnabled(true);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        view.setDrawingCacheEnabled(false);
                        if (cb != null) {
                            cb.onAnimationEnd();
                        }
                    }

                    // Cancellation does nothing here: it neither calls cb nor turns the drawing
                    // cache off.
                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
    }

    /**
     * This overload uses 150 ms, while fadeOutView(view, cb) uses 200 ms.
     */
    public static void fadeOutView(final View view) {
        fadeOutView(view, 150);
    }

    public static void fadeOutView(final View view, int duration) {
        fadeOutView(view, 1f, duration);
    }

    public static void fadeOutView(final View view, float alpha, int duration) {
        fadeOutView(view, alpha, 0f, duration);
    }

    public static void fadeOutView(final View view, float alpha1, float alpha2, int duration) {
        fadeOutView(view, alpha1, alpha2, duration, null);
    }

    public static void fadeOutView(final View view, EndCallback cb) {
        fadeOutView(view, 1f, 0f, 200, cb);
    }

    /**
     * The fade runs from alpha1 to alpha2, and the view is forced VISIBLE first. Visibility is
     * never reset, so a view faded to 0 stays VISIBLE, still takes its layout space and can still
     * receive touches.
     */
    public static void fadeOutView(final View view, float alpha1, float alpha2, int duration,
            final EndCallback cb) {
        view.setAlpha(alpha1);
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .alpha(alpha2)
                .setDuration(duration)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        view.setDrawingCacheEnabled(true);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        view.setDrawingCacheEnabled(false);
                        if (cb != null) {
                            cb.onAnimationEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
    }

    public static void moveViewHorizontally(final View view, final float fromTranslation,
            final float toTranslation) {
        moveViewHorizontally(view, fromTranslation, toTranslation, 200, null, null);
    }

    public static void moveViewHorizontally(final View view, final float fromTranslation,
            final float toTranslation, long duration) {
        moveViewHorizontally(view, fromTranslation, toTranslation, duration, null, null);
    }

    public static void moveViewHorizontally(final View view, final float fromTranslation,
            final float toTranslation, long duration, final EndCallback endCallback) {
        moveViewHorizontally(view, fromTranslation, toTranslation, duration, endCallback, null);
    }

    public static void moveViewHorizontally(final View view, final float fromTranslation,
            final float toTranslation, long duration, final Callback callback) {
        moveViewHorizontally(view, fromTranslation, toTranslation, duration, null, callback);
    }

    /**
     * callback.onAnimationStart runs synchronously here, before startAnimation, not when the first
     * frame is drawn. The position is written straight to translationX on each frame, and the
     * Transformation is left untouched. Because of that, the new translation persists after the
     * Animation object finishes.
     */
    public static void moveViewHorizontally(final View view, final float fromTranslation,
            final float toTranslation, long duration, final EndCallback endCallback,
            final Callback callback) {
        if (callback != null) {
            callback.onAnimationStart();
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float matrixInterpolation, Transformation t) {
                // The time value has already passed through the Animation's interpolator; e.g.
                // from 0 to 300 at 0.5 gives 150.
                float xS = (toTranslation - fromTranslation) * matrixInterpolation +
                        fromTranslation;
                view.setTranslationX(xS);
                // The callbacks fire only on a frame whose interpolated time is exactly 1, so an
                // animation cancelled or replaced before the end never reports completion.
                if (matrixInterpolation == 1) {
                    if (endCallback != null) {
                        endCallback.onAnimationEnd();
                    }
                    if (callback != null) {
                        callback.onAnimationEnd();
                    }
                }
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void moveViewVertically(final View view, final float fromTranslation,
            final float toTranslation) {
        moveViewVertically(view, fromTranslation, toTranslation, 200, null, null);
    }

    public static void moveViewVertically(final View view, final float fromTranslation,
            final float toTranslation, long duration) {
        moveViewVertically(view, fromTranslation, toTranslation, duration, null, null);
    }

    public static void moveViewVertically(final View view, final float fromTranslation,
            final float toTranslation, long duration, final EndCallback endCallback) {
        moveViewVertically(view, fromTranslation, toTranslation, duration, endCallback, null);
    }

    public static void moveViewVertically(final View view, final float fromTranslation,
            final float toTranslation, long duration, final Callback callback) {
        moveViewVertically(view, fromTranslation, toTranslation, duration, null, callback);
    }

    /**
     * Same steps as the horizontal version, but applied to translationY.
     */
    public static void moveViewVertically(final View view, final float fromTranslation,
            final float toTranslation, long duration, final EndCallback endCallback,
            final Callback callback) {
        if (callback != null) {
            callback.onAnimationStart();
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float matrixInterpolation, Transformation t) {
                float yS = (toTranslation - fromTranslation)
                        * matrixInterpolation + fromTranslation;
                view.setTranslationY(yS);
                if (matrixInterpolation == 1) {
                    if (endCallback != null) {
                        endCallback.onAnimationEnd();
                    }
                    if (callback != null) {
                        callback.onAnimationEnd();
                    }
                }
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Translation and alpha share one interpolated time, so both reach their targets together;
     * e.g. alpha 0→1 and Y 100→0 at 0.5 give alpha 0.5 and Y 50. There is no start callback.
     */
    public static void moveViewVerticallyWithAlpha(final View view, final float fromTranslation,
            final float toTranslation, final float fromAlpha, final float toAlpha, long duration,
            final EndCallback endCallback) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float Matrixinterpolation, Transformation t) {
                float y_s = (toTranslation - fromTranslation)
                        * Matrixinterpolation + fromTranslation;
                view.setTranslationY(y_s);
                float a_s = (toAlpha - fromAlpha)
                        * Matrixinterpolation + fromAlpha;
                view.setAlpha(a_s);
                if (Matrixinterpolation == 1) {
                    if (endCallback != null) {
                        endCallback.onAnimationEnd();
                    }
                }
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * setStartDelay(0) clears any delay left on the view's shared ViewPropertyAnimator by an
     * earlier animate() call. Visibility is not changed.
     */
    public void hideViewHorizontal(View view, final int final_destination, int duration) {
        view.animate()
                .setStartDelay(0)
                .setDuration(duration)
                .translationX(final_destination)
                .start();
    }

    /**
     * Only GONE is switched to VISIBLE, because a GONE view is neither laid out nor drawn; an
     * INVISIBLE view stays invisible while it slides back to translation 0.
     */
    public void showViewHorizontal(View view, int duration) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.animate()
                .setStartDelay(0)
                .setDuration(duration)
                .translationX(0)
                .start();
    }

    public void hideViewVertical(View view, final int final_destination, int duration) {
        view.animate()
                .setStartDelay(0)
                .setDuration(duration)
                .translationY(final_destination)
                .start();
    }

    /**
     * Unlike showViewHorizontal, this does not touch visibility.
     */
    public void showViewVertical(View view, int duration) {
        view.animate()
                .setStartDelay(0)
                .setDuration(duration)
                .translationY(0)
                .start();
    }

    /**
     * The scale is an int, so only whole-number factors such as 0 or 1 can be targeted.
     */
    public void scaleHeight(View view, int final_scale, int duration) {
        view.animate()
                .setStartDelay(0)
                .setDuration(duration)
                .scaleY(final_scale)
                .start();
    }

    /**
     * Only alpha animates; a GONE or INVISIBLE view stays hidden.
     */
    public void appear(View view, int duration) {
        view.animate()
                .setStartDelay(0)
                .setDuration(duration)
                .alpha(1)
                .start();
    }

    public void disappear(View view, int duration) {
        view.animate()
                .setStartDelay(0)
                .setDuration(duration)
                .alpha(0)
                .start();
    }

    /**
     * Animates the layout height from currentHeight to finalHeight, calling requestLayout each
     * frame. Both values are pixel sizes.
     */
    public void expandCollapse(final View view, final int currentHeight, final int finalHeight, int duration, final EndCallback cb) {

        // A start height of 0 is written as 1 pixel for the first layout, while the interpolation
        // itself still starts from 0; e.g. 0→400 at 0.25 gives 100.
        if (currentHeight != 0) {
            view.getLayoutParams().height = currentHeight;
        } else {
            view.getLayoutParams().height = 1;
        }
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float Matrixinterpolation, Transformation t) {
                float height = (finalHeight - currentHeight) * Matrixinterpolation + currentHeight;
                view.getLayoutParams().height = (int) height;
                view.requestLayout();
                if (Matrixinterpolation == 1) {
                    if (cb != null) {
                        cb.onAnimationEnd();
                    }
                }
            }

            // Returning true tells the framework the animation resizes the view, so it is not
            // treated as a pure drawing transform.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * The height ramps from 1 toward final_height, e.g. 600 at 0.5 is 300. On the last frame it
     * switches to MATCH_PARENT, so the final size comes from the parent, not from final_height.
     */
    public void expand(final View v, final int final_height, int duration) {
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float Matrixinterpolation, Transformation t) {
                v.getLayoutParams().height = Matrixinterpolation == 1
                        ? ViewGroup.LayoutParams.MATCH_PARENT
                        : (int) (final_height * Matrixinterpolation);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * The start height is the measured height at call time. A view that has not been measured yet
     * gives 0, so nothing visible shrinks.
     */
    public void collapse(final View v, int duration) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float Matrixinterpolation, Transformation t) {
                // On the last frame the view becomes GONE, and its height parameter is left at the
                // last intermediate value rather than restored. Example: initialHeight 300 at 0.5
                // gives 150.
                if (Matrixinterpolation == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * Matrixinterpolation);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    public static void setBackgroundColor(View view, int fromColor, int toColor) {
        setBackgroundColor(view, fromColor, toColor, 0, 200);
    }

    public static void setBackgroundColor(View view, int fromColor, int toColor, int duration) {
        setBackgroundColor(view, fromColor, toColor, 0, duration);
    }

    /**
     * ArgbEvaluator interpolates each of the alpha, red, green and blue channels of the packed
     * colour ints separately. The delay and duration are passed straight to the ValueAnimator.
     * Each update sets the whole background to the current colour.
     */
    public static void setBackgroundColor(final View view, int fromColor, int toColor, long delay, int duration) {
        ValueAnimator animator = ValueAnimator.ofObject(
                new ArgbEvaluator(), fromColor, toColor);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
            }
        });
        animator.start();
    }

    public static void scale(final View view, final float alpha, final float scale,
            float pivotX, float pivotY) {
        scale(view, alpha, scale, pivotX, pivotY, 400, null, null);
    }

    public static void scale(final View view, final float alpha, final float scale,
            float pivotX, float pivotY, final EndCallback endCallback) {
        scale(view, alpha, scale, pivotX, pivotY, 400, endCallback, null);
    }

    public static void scale(final View view, final float alpha, final float scale,
            float pivotX, float pivotY, final Callback callback) {
        scale(view, alpha, scale, pivotX, pivotY, 400, null, callback);
    }

    /**
     * A pivot of -1 means "keep the current pivot". Scale is uniform on both axes and runs
     * together with alpha. The listener stays attached to the view's shared animator, so later
     * animate() runs on this view that set no listener of their own will report to it again.
     */
    public static void scale(final View view, final float alpha, final float scale,
            float pivotX, float pivotY, long duration, final EndCallback endCallback,
            final Callback callback) {
        if (pivotX != -1) {
            view.setPivotX(pivotX);
        }
        if (pivotY != -1) {
            view.setPivotY(pivotY);
        }
        view.animate().scaleX(scale).scaleY(scale).alpha(alpha).setDuration(duration).
                setInterpolator(new FastOutLinearInInterpolator()).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (callback != null) {
                            callback.onAnimationStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (endCallback != null) {
                            endCallback.onAnimationEnd();
                        }
                        if (callback != null) {
                            callback.onAnimationEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
    }

    /**
     * The default is 1400 ms with unchanged pivots. rotation() is absolute, so calling this twice
     * with 90 leaves the view at 90 degrees.
     */
    public static void rotate(View view, float degree) {
        rotate(view, degree, -1, -1, 1400, null, null);
    }

    public static void rotate(final View view, final float degree, float pivotX, float pivotY,
            long duration, final EndCallback endCallback, final Callback callback) {
        if (pivotX != -1) {
            view.setPivotX(pivotX);
        }
        if (pivotY != -1) {
            view.setPivotY(pivotY);
        }
        view.animate().rotation(degree).setDuration(duration).
                setInterpolator(new FastOutLinearInInterpolator()).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (callback != null) {
                            callback.onAnimationStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (endCallback != null) {
                            endCallback.onAnimationEnd();
                        }
                        if (callback != null) {
                            callback.onAnimationEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
    }

    /**
     * Instance shortcut that uses the same scale for both axes, with no delay and no callbacks.
     */
    public void changeViewVisibility(View view, float final_scale, float final_alpha, long duration) {
        changeViewVisibility(view, final_scale, final_scale, final_alpha, 0, duration, null, null);
    }

    public static void changeViewVisibility(View view, float final_scaleX, float final_scaleY,
            float final_alpha, long start_delay, long duration) {
        changeViewVisibility(view, final_scaleX, final_scaleY, final_alpha, start_delay, duration, null, null);
    }

    public static void changeViewVisibility(View view, float final_scaleX, float final_scaleY,
            float final_alpha, long start_delay, long duration, final EndCallback endCallback) {
        changeViewVisibility(view, final_scaleX, final_scaleY, final_alpha, start_delay, duration, endCallback, null);
    }

    public static void changeViewVisibility(View view, float final_scaleX, float final_scaleY,
            float final_alpha, long start_delay, long duration, final Callback callback) {
        changeViewVisibility(view, final_scaleX, final_scaleY, final_alpha, start_delay, duration, null, callback);
    }

    /**
     * cancel() stops any running property animation at its current values, so the new one starts
     * from there instead of jumping. Only scale and alpha change; the visibility flag is never
     * touched.
     */
    public static void changeViewVisibility(View view, float final_scaleX, float final_scaleY,
            float final_alpha, long start_delay, long duration,
            final EndCallback endCallback, final Callback callback) {
        view.animate().cancel();
        view.animate()
                .scaleX(final_scaleX)
                .scaleY(final_scaleY)
                .alpha(final_alpha)
                .setStartDelay(start_delay)
                .setDuration(duration)
                .setInterpolator(new FastOutLinearInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (callback != null) {
                            callback.onAnimationStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (endCallback != null) {
                            endCallback.onAnimationEnd();
                        }
                        if (callback != null) {
                            callback.onAnimationEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
    }

    /**
     * getTextSize returns pixels, so the size is set back in COMPLEX_UNIT_PX, and toSize must be
     * in pixels too; e.g. 30→60 at 0.5 gives 45. No completion is reported.
     */
    public static void setTextSize(final TextView view, float toSize, int duration) {
        final float fromSize = view.getTextSize();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float Matrixinterpolation, Transformation t) {
                float size = (toSize - fromSize) * Matrixinterpolation + fromSize;
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * from and to need at least four entries: left, top, right, bottom. The view's layout params
     * must be RelativeLayout.LayoutParams, or the cast throws. Example: left 0→40 at 0.25 gives
     * 10.
     */
    public static void setMargin(final View view, final int[] from, final int[] to, int duration) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float Matrixinterpolation, Transformation t) {
                int left = (int) ((to[0] - from[0]) * Matrixinterpolation + from[0]);
                int top = (int) ((to[1] - from[1]) * Matrixinterpolation + from[1]);
                int right = (int) ((to[2] - from[2]) * Matrixinterpolation + from[2]);
                int bottom = (int) ((to[3] - from[3]) * Matrixinterpolation + from[3]);
                ((RelativeLayout.LayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
                view.requestLayout();
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public void setNewWidth(View view, int width, int duration) {
        setNewWidth(view, width, duration, null);
    }

    /**
     * fromW is the raw layout width. It must be a pixel size, because the negative
     * MATCH_PARENT/WRAP_CONTENT constants would be interpolated as plain numbers. cb runs on the
     * frame with interpolated time 1.
     */
    public void setNewWidth(final View view, final int width, int duration, final EndCallback cb) {
        final int fromW = view.getLayoutParams().width;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float Matrixinterpolation, Transformation t) {
                // Example: fromW 100, width 300 at 0.5 gives 200, truncated to int.
                float X = (width - fromW) * Matrixinterpolation + fromW;
                view.getLayoutParams().width = (int) X;
                view.requestLayout();
                if (Matrixinterpolation == 1) {
                    if (cb != null) {
                        cb.onAnimationEnd();
                    }
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void setNewHeight(View view, int height, int duration) {
        setNewHeight(view, height, duration, null);
    }

    public static void setNewHeight(View view, int height1, int height2, int duration) {
        setNewHeight(view, height1, height2, duration, null);
    }

    /**
     * The start height is read from the current layout params, so the same pixel-size rule as
     * setNewWidth applies.
     */
    public static void setNewHeight(View view, int height, int duration, EndCallback cb) {
        setNewHeight(view, view.getLayoutParams().height, height, duration, cb);
    }

    /**
     * Interpolates the layout height from fromHeight to toHeight and relayouts each frame; e.g.
     * 50→250 at 0.5 gives 150.
     */
    public static void setNewHeight(final View view, final int fromHeight, final int toHeight,
            int duration, final EndCallback cb) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float Matrixinterpolation, Transformation t) {
                float X = (toHeight - fromHeight) * Matrixinterpolation + fromHeight;
                view.getLayoutParams().height = (int) X;
                view.requestLayout();
                if (Matrixinterpolation == 1) {
                    if (cb != null) {
                        cb.onAnimationEnd();
                    }
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void setViewParams(View view, int[] from, int[] to, int duration) {
        setViewParams(view, from, to, duration, null);
    }

    /**
     * from and to need at least six entries: width, height, then left, top, right and bottom
     * margins. The layout params must be RelativeLayout.LayoutParams. Size and margins share one
     * interpolated time, so they all arrive together.
     */
    public static void setViewParams(final View view, final int[] from, final int[] to, int duration, final EndCallback cb) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float Matrixinterpolation, Transformation t) {
                view.getLayoutParams().width = (int) ((to[0] - from[0]) * Matrixinterpolation + from[0]);
                view.getLayoutParams().height = (int) ((to[1] - from[1]) * Matrixinterpolation + from[1]);
                int left = (int) ((to[2] - from[2]) * Matrixinterpolation + from[2]);
                int top = (int) ((to[3] - from[3]) * Matrixinterpolation + from[3]);
                int right = (int) ((to[4] - from[4]) * Matrixinterpolation + from[4]);
                int bottom = (int) ((to[5] - from[5]) * Matrixinterpolation + from[5]);
                ((RelativeLayout.LayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
                view.requestLayout();
                if (Matrixinterpolation == 1) {
                    if (cb != null) {
                        cb.onAnimationEnd();
                    }
                }
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Used where only completion matters.
     */
    public interface EndCallback {
        void onAnimationEnd();
    }

    /**
     * Used where the caller also needs the start. In moveViewHorizontally and moveViewVertically,
     * the start is reported before the animation is launched.
     */
    public interface Callback {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
