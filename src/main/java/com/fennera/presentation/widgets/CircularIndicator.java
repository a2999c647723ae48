/*
 * Draws a round status dot as two concentric filled circles: an outer ring in the main colour and
 * an inner disc in the centre colour. Both colours come from app resources at construction and can
 * be replaced at runtime through the setters, which trigger a redraw.
 */
package com.fennera.presentation.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennera.presentation.R;

public class CircularIndicator extends View {


    private Paint mBgPaint;
    private Paint mMainCirclePaint;
    private Paint mCenterCirclePaint;
    private int mMainCircleColor;
    private int mCenterCircleColor;

    public CircularIndicator(Context context) {
        super(context);
        initView(context);
    }

    public CircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircularIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the paints exist before onDraw or either setter can run.
     */
    private void initView(Context context){
        mMainCircleColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
        mCenterCircleColor = ContextCompat.getColor(context, R.color.green);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(Color.WHITE);

        mMainCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMainCirclePaint.setStyle(Paint.Style.FILL);
        mMainCirclePaint.setColor(mMainCircleColor);

        mCenterCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterCirclePaint.setStyle(Paint.Style.FILL);
        mCenterCirclePaint.setColor(mCenterCircleColor);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both radii come from the width alone; the height only sets the vertical centre. Integer
        // division applies, so a 101 px wide view draws radii of 50 and 25.
        canvas.drawCircle(getWidth()/2,getHeight()/2, getWidth()/2 ,mMainCirclePaint);
        canvas.drawCircle(getWidth()/2,getHeight()/2, getWidth()/4 ,mCenterCirclePaint);
    }

    public void setMainCircleColor(int mainCircleColor) {
        this.mMainCircleColor = mainCircleColor;
        mMainCirclePaint.setColor(mMainCircleColor);
        // invalidate schedules onDraw so the new colour shows without a layout pass.
        invalidate();
    }

    public void setCenterCircleColor(int centerCircleColor) {
        this.mCenterCircleColor = centerCircleColor;
        mCenterCirclePaint.setColor(mCenterCircleColor);
        invalidate();
    }
}
