/*
 * Draws a circular download indicator: a background ring, then, depending on status, a progress
 * arc with a centered percentage, an animated check mark or a red cross. Callers push progress
 * through upDateProgress or drive it with startProgressAnimation. setProgressInternal starts the
 * prepare animator while in PREPARE, and that animator switches status to DOWNLOADING when it
 * ends; a progress of 1 or more switches to DOWNLOADED. showDownloadOk and showDownloadError build
 * their shapes into path1 and the path measures, then run lazily created AnimatorSets whose update
 * listeners write the fractions that onDraw reads. Colors, sizes, progress and status survive
 * recreation through DownloadStatus.
 */
package com.fennera.presentation.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.AbsSavedState;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

import com.fennera.presentation.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Square view sized from the radius plus an edge margin on each side; all drawing shares one Paint
 * whose style, color and text settings are reset per draw step.
 */
public class CircularProgressView extends View {

    /**
     * Sub-phase of DOWNLOADED: the short arc plays first, then the check mark path is traced.
     */
    private enum STATUS_MARK {
        DRAW_ARC,
        DRAW_MARK
    }

    /**
     * Public lifecycle read by onDraw to pick what is drawn over the background ring; its ordinal
     * is what DownloadStatus writes to the parcel.
     */
    public enum STATUS {
        PREPARE,
        DOWNLOADING,
        DOWNLOADED,
        ERROR
    }

    /**
     * Angles in degrees as used by Canvas.drawArc, where 0 is three o'clock and positive sweeps
     * run clockwise, so -90 starts the progress arc at twelve o'clock.
     */
    private static final float START_ANGLE = -90f;
    private static final float TOTAL_ANGLE = 360f;
    /**
     * End value of the arc animator, stored in mMarkArcAngle and subtracted from DEGREE_END_ANGLE
     * to place the short arc.
     */
    private static final float MARK_START_ANGLE = 65f;
    private static final float DEGREE_END_ANGLE = 270f;

    private float radius;       //半径
    private float circular_width;       //内容宽度
    private int circular_color;     //背景颜色
    private int circular_progress_color;        //进度条颜色
    /**
     * Inset applied to each side of the padded bounds before the ring is drawn, and added twice to
     * the diameter when measuring.
     */
    private float circular_edge;

    private STATUS status;
    /**
     * Set while the Animation-driven progress run is active; compareAndSet makes start and stop
     * act once per transition.
     */
    private AtomicBoolean mIsProgressAnimating;
    private RectF mTempBounds;
    private Rect bounds;

    /**
     * Download fraction, normally 0 to 1; drawDownLoading multiplies it by 360 for the sweep and
     * by 100 for the text.
     */
    private float mProgress;
    /**
     * Fractions of the check path length: mMarkOkstart is where the drawn segment begins and
     * mMarkOkdegree how much of the path it covers past that start.
     */
    private float mMarkOkdegree;
    private float mMarkOklength;
    private float mMarkOkstart;
    /**
     * Animated 0 to MARK_START_ANGLE while status_mark is DRAW_ARC.
     */
    private float mMarkArcAngle;

    /**
     * Fractions of each cross diagonal's length where the drawn segment ends; both animate from
     * 0.2 so each stroke grows out of a point 20% along its line.
     */
    private float mErrorRightDegree;
    private float mErrorLeftDegree;
    /**
     * Full lengths of the two cross diagonals, measured in makeErrorPath.
     */
    private float mErrorPathLengthLeft;
    private float mErrorPathLengthRight;

    private float mProgressTextSize;

    private Paint publicPaint;     //画笔

    private Animation mAnimation;

    /**
     * path1 is rebuilt by both makeOkPath and makeErrorPath, and pathMeasure1 is rebound to it
     * each time, so whichever ran last defines what pathMeasure1 measures.
     */
    private Path path1;
    private Path path3;
    private PathMeasure pathMeasure1;
    private PathMeasure pathMeasure2;
    private Rect textBounds;

    private final String TAG = "CircularProgressView";
    private boolean mAttached;
    private AnimatorSet prepareAnimator;
    private AnimatorSet mOkAnimatorSet;
    private AnimatorSet mErrorAnimatorSet;

    /**
     * Set by startDownload and cleared only by a successful resetStatus; exposed through using().
     */
    private boolean mUsing;
    /**
     * Running flags of the check-mark set, the mark's start-offset animator and the error set;
     * resetStatus refuses to run while the check or error flag is set.
     */
    private boolean mMarkOkAniRun;

    private boolean mPrepareAniRun = false;
    private final String STR_PERCENT = "%";
    /**
     * Starts as DRAW_MARK, so a DOWNLOADED state drawn before the arc animator starts shows the
     * mark segment.
     */
    private STATUS_MARK status_mark = STATUS_MARK.DRAW_MARK;
    private boolean mIfShowMarkRun = false;
    private boolean mIfShowError;

    /**
     * Reusable output path for PathMeasure.getSegment so onDraw does not allocate; it must be
     * reset before each segment because getSegment appends.
     */
    private Path mDst = new Path();


    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fields are created before parseAttrs because the setters only store values; initPaint runs
     * last since it reads the parsed stroke width.
     */
    public CircularProgressView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        status = STATUS.PREPARE;
        circular_edge = getResources().getDimension(R.dimen.edge);
        bounds = new Rect();
        mTempBounds = new RectF();
        publicPaint = new Paint();
        path1 = new Path();
        path3 = new Path();
        pathMeasure1 = new PathMeasure();
        pathMeasure2 = new PathMeasure();
        textBounds = new Rect();
        mIsProgressAnimating = new AtomicBoolean(false);
        // Each attribute falls back to a dimension or color resource when it is absent from the
        // XML.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DownloadView);
        parseAttrs(array);
        initPaint();
    }

    private void parseAttrs(TypedArray array){
        if (array != null){
            try {
                setRadius(array.getDimension(R.styleable.DownloadView_dvCircularRadius, getResources().getDimension(R.dimen.default_radius)));
                setCircularColor(array.getColor(R.styleable.DownloadView_dvCircularColor, getResources().getColor(R.color.default_circular_color)));
                setProgressColor(array.getColor(R.styleable.DownloadView_dvCircularProgressColor, getResources().getColor(R.color.default_circular_progress_color)));
                setCircularWidth(array.getDimension(R.styleable.DownloadView_dvCircularWidth, getResources().getDimension(R.dimen.default_circular_width)));
                setProgressTextSize(array.getDimension(R.styleable.DownloadView_dvProgressTextSize, getResources().getDimension(R.dimen.circular_progress_text_size)));
            } finally {
                // Recycled in finally so the TypedArray is returned even if a resource lookup
                // throws.
                array.recycle();
            }
        }
    }

    /**
     * Round caps give the arcs and mark strokes rounded ends; stroke width is applied only here,
     * so a later setCircularWidth does not change the stroke.
     */
    private void initPaint(){
        publicPaint.setStrokeCap(Paint.Cap.ROUND);
        publicPaint.setStrokeWidth(getCircularWidth());
        publicPaint.setStyle(Paint.Style.STROKE);
        publicPaint.setAntiAlias(true);
    }


    /**
     * 开始进行下载前的动画
     */
    public void startDownload(){
        // Marks the view in use even when the prepare animation is already running and the call
        // returns early.
        mUsing = true;
        // A second call while the set runs would restart it, so it is skipped until onAnimationEnd
        // or onAnimationCancel clears mPrepareAniRun.
        if (prepareAnimator != null && mPrepareAniRun){
            return;
        }

        if (prepareAnimator == null){
            prepareAnimator = getPrepareAnimator();
        }
        prepareAnimator.start();
    }

    /**
     * The set is created once and kept in prepareAnimator; its end listener is what moves status
     * from PREPARE to DOWNLOADING, so the arc and text only appear after this set finishes.
     */
    private AnimatorSet getPrepareAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Values go 0 to 0.3 and back to 0 over 500 ms; the listener only invalidates and does not
        // store the value.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 0.3f, 0).setDuration(500);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> invalidate());
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                status = STATUS.DOWNLOADING;
                invalidate();
            }
        });
        // A separate listener tracks whether the set is running; cancel clears the flag as well so
        // startDownload can start it again.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mPrepareAniRun = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mPrepareAniRun = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mPrepareAniRun = false;
            }
        });
        return animatorSet;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Preferred size is the padding plus diameter plus both edges, e.g. radius 100 and edge 10
        // with no padding gives 220 by 220.
        final int desiredWidth = getPaddingLeft() + getPaddingRight()
                + getCurrentWidth();
        final int desiredHeight = getPaddingTop() + getPaddingBottom()
                + getCurrentHeight();

        // resolveSizeAndState honors EXACTLY and AT_MOST specs, so the final size can differ from
        // the desired one.
        int measuredWidth = resolveSizeAndState(desiredWidth, widthMeasureSpec, 0);
        int measuredHeight = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0);
        measuredWidth = Math.max(getSuggestedMinimumWidth(), measuredWidth);
        measuredHeight = Math.max(getSuggestedMinimumHeight(), measuredHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int getCurrentHeight() {
        return (int) (getRadius() * 2 + circular_edge * 2);
    }

    private int getCurrentWidth() {
        return (int) (getRadius() * 2 + circular_edge * 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bounds are the content area inside the padding; drawing and the cross geometry are
        // centered on it.
        updateBounds(getPaddingTop(), h - getPaddingBottom(),
                getPaddingLeft(), w - getPaddingRight());
    }

    private void updateBounds(int top, int bottom, int left, int right) {
        bounds.set(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint can be left in FILL style with text settings by drawText, so stroke mode and
        // the ring color are set again before every frame.
        publicPaint.setPathEffect(null);
        publicPaint.setStyle(Paint.Style.STROKE);
        publicPaint.setColor(getCircularColor());
        RectF mTempBounds = this.mTempBounds;
        mTempBounds.set(bounds);

        float edge = circular_edge;
        // The ring is drawn on the bounds shrunk by the edge on every side so the stroke is not
        // clipped at the view border.
        mTempBounds.inset(edge, edge);
        // Full 360 degree background ring, drawn under every status.
        canvas.drawArc(mTempBounds, 0, TOTAL_ANGLE, false, publicPaint);

        switch (status){
            case PREPARE:
                drawPrepare(canvas);
                break;
            case DOWNLOADING:
                drawDownLoading(canvas, mTempBounds);
                break;
            case DOWNLOADED:
                drawDownLoaded(canvas, status_mark, mTempBounds, mMarkArcAngle);
                break;
            case ERROR:
                drawDownError(canvas);
                break;
            default:
                break;
        }
    }

    private void drawPrepare(Canvas canvas) {
        publicPaint.setColor(getProgressColor());
        canvas.drawPath(path3, publicPaint);
    }

    /**
     * Draws the arc clockwise from twelve o'clock, e.g. progress 0.25 sweeps 90 degrees to three
     * o'clock; the percentage text is drawn even at zero.
     */
    private void drawDownLoading(Canvas canvas, RectF pathRectF){
        float degree = mProgress;
        publicPaint.setColor(getProgressColor());
        if (degree > 0){
            canvas.drawArc(pathRectF, START_ANGLE, degree * TOTAL_ANGLE, false, publicPaint);
        }
        drawText(canvas,degree);
    }

    private void drawText(Canvas canvas, float degree) {
        // Rounds to a whole percent, e.g. 0.456 becomes 46.
        String text = String.valueOf(Math.round(degree * 100));
        Rect bounds = this.bounds;
        publicPaint.setStyle(Paint.Style.FILL);

        publicPaint.setTextSize(getProgressTextSize());
        publicPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = publicPaint.getFontMetricsInt();
        // Centers the text vertically: FontMetricsInt.top is negative and bottom positive, so
        // subtracting both from twice the center puts the baseline where the glyph box is
        // centered.
        int y = (bounds.bottom + bounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        canvas.drawText(text, bounds.centerX(), y, publicPaint);
        // The measured width of the number is kept in textBounds to place the percent sign to its
        // right.
        publicPaint.getTextBounds(text, 0, text.length(), textBounds);
        
        publicPaint.setTextSize(getProgressTextSize() / 2);
        publicPaint.setTextAlign(Paint.Align.LEFT);
        // The half-size percent sign starts half the number width right of center plus a gap of
        // 10% of the radius, left-aligned on the same baseline.
        canvas.drawText(STR_PERCENT, bounds.centerX() + textBounds.width() / 2 + radius * 0.1f, y, publicPaint);
    }

    private void drawDownLoaded(Canvas canvas, STATUS_MARK status, RectF pathRectF, float arc_angle){
        publicPaint.setColor(getProgressColor());
        switch (status){
            case DRAW_ARC:
                // The arc starts at 270 degrees minus the animated angle; the sweep is a fixed
                // 0.36 degrees, so with round caps it draws as a short dot.
                canvas.drawArc(pathRectF, DEGREE_END_ANGLE - arc_angle, 0.36f, false, publicPaint);
                break;
            case DRAW_MARK:
                Path dst = mDst;
                dst.reset();
                // Traces the check path from start to start plus degree fractions of its length;
                // with the animators' end values 0.2 and 0.7 the segment spans 20% to 90% of the
                // mark.
                pathMeasure1.getSegment(mMarkOkstart * mMarkOklength, (mMarkOkstart + mMarkOkdegree) * mMarkOklength, dst, true);
                canvas.drawPath(dst, publicPaint);
                break;
        }
    }

    private void drawDownError(Canvas canvas){
        // The percentage is drawn under the cross only while the check mark's offset animator has
        // mIfShowMarkRun set.
        if (mIfShowMarkRun){
            drawText(canvas, mProgress);
        }
        publicPaint.setColor(Color.RED);
        Path dst = mDst;
        dst.reset();
        // Each diagonal is drawn from 20% of its length to its animated fraction; for radius 100 a
        // diagonal is about 200 px long, so at 0.8 the segment runs from 40 to 160 px.
        pathMeasure1.getSegment(mErrorPathLengthLeft * 0.2f, mErrorPathLengthLeft * mErrorRightDegree, dst, true);
        canvas.drawPath(dst, publicPaint);
        dst.reset();
        // pathMeasure1 holds the top-left to bottom-right diagonal and pathMeasure2 the top-right
        // to bottom-left one.
        pathMeasure2.getSegment(mErrorPathLengthRight * 0.2f, mErrorPathLengthRight * mErrorLeftDegree, dst, true);
        canvas.drawPath(dst, publicPaint);
    }

    /**
     * A progress run still flagged as active is resumed after reattaching, with a fresh Animation
     * of the default 5000 ms duration because detaching drops mAnimation.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        if (mIsProgressAnimating.get()) {
            initProgressBarAnimation();
            startAnimation(mAnimation);
        }
    }

    /**
     * Cancels and clears any view animation and drops the Animation object, while
     * mIsProgressAnimating keeps its value for the next attach.
     */
    protected void onDetachedFromWindow() {
        if (mIsProgressAnimating.get()) {
            mAnimation.cancel();
            mAnimation.reset();
            clearAnimation();
        }
        mAnimation = null;
        mAttached = false;
        super.onDetachedFromWindow();
    }

    private void initProgressBarAnimation() {
        initProgressBarAnimation(5000);
    }

    /**
     * Reuses an existing Animation and only updates its duration.
     */
    private void initProgressBarAnimation(long duration) {
        if (mAnimation == null) {
            mAnimation = createProgressAnimation();
        }
        mAnimation.setDuration(duration);
    }

    /**
     * The Animation draws no transformation; it only feeds its interpolated time from 0 to 1 into
     * the progress, so a full run reaches 1 and triggers the completed state.
     */
    private Animation createProgressAnimation() {
        return new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                upDateProgress(interpolatedTime);
                // Stopping at time 1 clears the atomic flag so a later startProgressAnimation can
                // run again.
                if (interpolatedTime == 1.0) {
                    stopProgressAnimation();
                }
            }
        };
    }

    /**
     * Synchronized together with compareAndSet so concurrent callers cannot start two runs; a call
     * while one is active is ignored, including its duration.
     */
    public synchronized void startProgressAnimation(long duration) {
        if (mIsProgressAnimating.compareAndSet(false, true)) {
            Log.d(TAG, "startProgressBarAnimation...");
            initProgressBarAnimation(duration);
            startAnimation(mAnimation);
        }
    }

    /**
     * Only the call that flips the flag from true to false cancels and clears, so repeated stops
     * are no-ops.
     */
    public synchronized void stopProgressAnimation() {
        if (mIsProgressAnimating.compareAndSet(true, false)) {
            Log.d(TAG, "stopProgressBarAnimation...");
            if (mAnimation != null) {
                mAnimation.cancel();
                mAnimation.reset();
            }
            clearAnimation();
            invalidate();
        }
    }

    public void upDateProgress(float progress) {
        setProgressInternal(progress);
    }

    /**
     * Integer percentage form, e.g. 45 becomes 0.45.
     */
    public void upDateProgress(int progress) {
        upDateProgress(progress / 100f);
    }

    public void reset(){
        resetStatus();
    }

    private void  resetStatus(){
        // Only resets when status is not DOWNLOADING and neither the prepare, error nor check-mark
        // set is running, so a call during those states does nothing.
        if (status != STATUS.DOWNLOADING && !mPrepareAniRun && !mIfShowError && !mMarkOkAniRun){
            status = STATUS.PREPARE;
            // postInvalidate queues the redraw, so the fields below are already reset when the
            // frame is drawn.
            postInvalidate();
            mProgress = 0f;
            mMarkOkdegree = 0f;
            mMarkArcAngle = 0f;
            mMarkOkstart = 0f;
            mUsing = false;
            mErrorLeftDegree = 0f;
            mErrorRightDegree = 0f;
        }
    }

    public boolean using(){
        return mUsing;
    }

    /**
     * In PREPARE the first update starts the prepare animator; status stays PREPARE until that set
     * ends.
     */
    synchronized void setProgressInternal(float currentProgress){
        mProgress = currentProgress;
        if (status == STATUS.PREPARE){
            startDownload();
        }

        invalidate();
        // Any value of 1 or more moves to DOWNLOADED, and every later call with such a value runs
        // showDownloadOk again.
        if (currentProgress >= 1f){
            showDownloadOk();
        }
    }

    /**
     * The path is rebuilt on every call, but a check-mark set already running is not restarted.
     */
    public void showDownloadOk(){
        status = STATUS.DOWNLOADED;
        makeOkPath();
        if (mOkAnimatorSet != null && mMarkOkAniRun){
            return;
        }

        if (mOkAnimatorSet == null){
            mOkAnimatorSet = getDownloadOkAnimator();
        }
        mOkAnimatorSet.start();
    }

    /**
     * Builds a two-stroke check mark centered on the measured size; its length normalizes the
     * animated fractions in drawDownLoaded.
     */
    private void makeOkPath() {
        path1.reset();
        int cx = getMeasuredWidth() / 2;
        int cy = getMeasuredHeight() / 2;
        // The first point sits on the circle at 25 degrees above the horizontal on the left; for
        // radius 100, x is about 90.6 and y about 42.3.
        double x = Math.cos(Math.toRadians(25)) * getRadius();
        double y = Math.sin(Math.toRadians(25)) * getRadius();
        // Continuing radius 100: x1 is about 109.1, y1 about 87.1 and nx about 65.7, so the bottom
        // vertex lands near cx - 25, cy + 44.9.
        double x1 = Math.cos(Math.toRadians(53)) * 2 * x;
        double y1 = Math.sin(Math.toRadians(53)) * x1;
        double nx = Math.cos(Math.toRadians(53)) * x1;

        path1.moveTo((float)(cx - x),(float) (cy - y));
        path1.lineTo((float)(cx - x + nx),(float) (cy - y + y1));
        // The last point mirrors the first across the vertical center line, giving a short left
        // stroke down and a longer right stroke up.
        path1.lineTo((float)(cx + x),(float) (cy - y));

        pathMeasure1.setPath(path1, false);
        mMarkOklength = pathMeasure1.getLength();
    }

    /**
     * Created once and kept in mOkAnimatorSet; the arc phase runs 100 ms, then the mark grows over
     * 200 ms, while the offset animator starts 200 ms after the set begins and runs 500 ms.
     */
    private AnimatorSet getDownloadOkAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        // While this runs status_mark is DRAW_ARC; its end switches drawing to the mark.
        ValueAnimator arcValueAnimator = ValueAnimator.ofFloat(0, MARK_START_ANGLE).setDuration(100);
        arcValueAnimator.addUpdateListener(animation -> {
            mMarkArcAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        arcValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                status_mark = STATUS_MARK.DRAW_ARC;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                status_mark = STATUS_MARK.DRAW_MARK;
            }
        });

        // AccelerateInterpolator makes the mark grow faster toward its 0.7 end.
        ValueAnimator degreeValueAnimator = ValueAnimator.ofFloat(0, 0.7f).setDuration(200);
        degreeValueAnimator.setInterpolator(new AccelerateInterpolator());
        degreeValueAnimator.addUpdateListener(animation -> {
            mMarkOkdegree = (float) animation.getAnimatedValue();
            invalidate();
        });

        // The segment start moves forward to 0.35 and back to 0.2 while the degree keeps growing,
        // so the trace shifts then settles.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 0.35f, 0.2f).setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            mMarkOkstart = (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mIfShowMarkRun = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIfShowMarkRun = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mIfShowMarkRun = true;
            }
        });
        // Builder.after(Animator) orders the mark growth to start when the arc animator ends.
        animatorSet.play(degreeValueAnimator).after(arcValueAnimator);
        // Builder.after(long) delays the offset animator by 200 ms from the set's start.
        animatorSet.play(valueAnimator).after(200);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mMarkOkAniRun = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mMarkOkAniRun = false;
            }

            public void onAnimationCancel(Animator animation) {
                mMarkOkAniRun = false;
            }
        });
        return animatorSet;
    }

    /**
     * Status and paths change at once and a redraw is requested even if the error set is already
     * running, in which case it is not restarted.
     */
    public void showDownloadError(){
        status = STATUS.ERROR;
        makeErrorPath();
        invalidate();
        // mIfShowError is true only between the set's start and its end or cancel.
        if (mErrorAnimatorSet != null && mIfShowError){
            return;
        }
        if (mErrorAnimatorSet == null){
            mErrorAnimatorSet = getDownLoadErrorAnimator();
        }
        mErrorAnimatorSet.start();
    }

    /**
     * Builds the two diagonals of an X inside the bounds' circle, each from a point at 45 degrees
     * on the circle to the opposite point; for radius 100 the offsets are about 70.7 px.
     */
    private void makeErrorPath() {
        Rect rect = bounds;
        int cx = rect.centerX();
        int cy = rect.centerY();
        path1.reset();
        float startx = (float)(cx - Math.cos(Math.toRadians(45)) * getRadius());
        float starty = (float) (cy - Math.sin(Math.toRadians(45)) * getRadius());
        path1.moveTo(startx, starty);
        float endx = (float) (cx + Math.cos(Math.toRadians(45)) * getRadius());
        float endy = (float)(cy + Math.sin(Math.toRadians(45)) * getRadius());
        path1.lineTo(endx, endy);

        pathMeasure1.setPath(path1, false);
        // Both lengths are read right after binding, before path1 is reset for the next diagonal.
        mErrorPathLengthLeft = pathMeasure1.getLength();

        path1.reset();
        float startx1 = (float) (cx + Math.cos(Math.toRadians(45)) * getRadius());
        float starty1 = (float) (cy - Math.sin(Math.toRadians(45)) * getRadius());
        path1.moveTo(startx1, starty1);
        float endx1 = (float)(cx - Math.cos(Math.toRadians(45)) * getRadius());
        float endy1 = (float)(cy + Math.sin(Math.toRadians(45)) * getRadius());
        path1.lineTo(endx1, endy1);

        pathMeasure2.setPath(path1, false);
        mErrorPathLengthRight = pathMeasure2.getLength();
    }

    /**
     * Created once and kept in mErrorAnimatorSet; the two strokes each grow from 0.2 to 0.8 over
     * 300 ms, the second starting 100 ms after the set begins.
     */
    private AnimatorSet getDownLoadErrorAnimator(){
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(0.2f, 0.8f).setDuration(300);
        // OvershootInterpolator pushes the fraction briefly past 0.8 before it settles.
        valueAnimator1.setInterpolator(new OvershootInterpolator());
        valueAnimator1.addUpdateListener(animation -> {
            // valueAnimator1 writes mErrorLeftDegree, which drawDownError uses for the
            // pathMeasure2 diagonal; valueAnimator2 writes mErrorRightDegree, used for
            // pathMeasure1.
            mErrorLeftDegree = (float) animation.getAnimatedValue();
            invalidate();
        });

        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0.2f, 0.8f).setDuration(300);
        valueAnimator2.setInterpolator(new OvershootInterpolator());
        valueAnimator2.addUpdateListener(animation -> {
            mErrorRightDegree = (float) animation.getAnimatedValue();
            invalidate();
        });
        animatorSet.play(valueAnimator1);
        animatorSet.play(valueAnimator2).after(100);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mIfShowError = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIfShowError = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mIfShowError = true;
            }
        });
        return animatorSet;
    }

    public float getProgressTextSize() {
        return mProgressTextSize;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.mProgressTextSize = progressTextSize;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getCircularColor() {
        return circular_color;
    }

    public void setCircularColor(int circular_color) {
        this.circular_color = circular_color;
    }

    public int getProgressColor() {
        return circular_progress_color;
    }

    public void setProgressColor(int circular_progress_color) {
        this.circular_progress_color = circular_progress_color;
    }

    public float getCircularWidth() {
        return circular_width;
    }

    public void setCircularWidth(float circular_width) {
        this.circular_width = circular_width;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        try {
            Parcelable superState = super.onSaveInstanceState();
            DownloadStatus ss = new DownloadStatus(superState);
            ss.circular_color = circular_color;
            ss.circular_progress_color = circular_progress_color;
            ss.circular_width = circular_width;
            ss.progress = mProgress;
            ss.radius = radius;
            ss.status = status;
            ss.mProgressTextSize = mProgressTextSize;
            return ss;
        }catch (Exception e){
            return super.onSaveInstanceState();
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        try {
            if (!(state instanceof DownloadStatus)) {
                super.onRestoreInstanceState(state);
                return;
            }

            DownloadStatus ss = (DownloadStatus) state;
            // The wrapped superclass state is restored before the fields are copied back.
            super.onRestoreInstanceState(ss.getSuperState());
            circular_color = ss.circular_color;
            circular_progress_color = ss.circular_progress_color;
            circular_width = ss.circular_width;
            mProgress = ss.progress;
            radius = ss.radius;
            status = ss.status;
            mProgressTextSize = ss.mProgressTextSize;

        }catch (Exception e){
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Parcel record for the saved fields; writeToParcel and the Parcel constructor must read and
     * write the same fields in the same order.
     */
    static class DownloadStatus extends AbsSavedState {
        public DownloadStatus(Parcelable superState) {
            super(superState);
        }


        public STATUS status;
        public float progress;
        public float radius;
        public int circular_color;     //背景颜色
        public int circular_progress_color;        //进度条颜色
        public float circular_width;
        public float mProgressTextSize;


        public static final Creator<DownloadStatus> CREATOR = new Creator<DownloadStatus>() {
            public DownloadStatus createFromParcel(Parcel in) {
                return new DownloadStatus(in);
            }

            public DownloadStatus[] newArray(int size) {
                return new DownloadStatus[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // A null status is written as -1 so the reader can tell it apart from any ordinal.
            dest.writeInt(status == null ? -1 : status.ordinal());
            dest.writeFloat(progress);
            dest.writeFloat(radius);
            dest.writeInt(circular_color);
            dest.writeInt(circular_progress_color);
            dest.writeFloat(circular_width);
            dest.writeFloat(mProgressTextSize);
        }

        protected DownloadStatus(Parcel in) {
            super(in);
            int tmpSTATUS = in.readInt();
            // Rebuilds the status by ordinal, so it relies on STATUS keeping its constant order
            // between saving and restoring.
            this.status = tmpSTATUS == -1 ? null : STATUS.values()[tmpSTATUS];
            this.progress = in.readFloat();
            this.radius = in.readFloat();
            this.circular_color = in.readInt();
            this.circular_progress_color = in.readInt();
            this.circular_width = in.readFloat();
            this.mProgressTextSize = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
