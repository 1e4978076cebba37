/*
 * Draws a circular progress ring: a background circle, an arc whose sweep shows the animated share
 * of the maximum, and the number with a percent sign centred inside. The ring size comes from the
 * screen width, not from the layout. setProgress stores the value in the base ProgressBar and
 * starts a ValueAnimator from 0 to that value. Each frame writes mCurrentProgress through
 * onAnimationUpdate and redraws, so onDraw paints the animated value rather than getProgress().
 */
package com.dorratec.consignor.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

public class RoundPercentTextProgressBar extends ProgressBar implements
        ValueAnimator.AnimatorUpdateListener {
    private static final int DEFAULT_WIDTH_REACHED_BAR = 8;
    private static final int DEFAULT_WIDTH_UNREACHED_BAR = 8;
    private static final int DEFAULT_COLOR_UNREACHED = 0xff0180ce;
    private static final int[] DEFAULT_COLOR_REACHED = new int[]{
            0xffffffff, 0xffffffff
    };
    private int defualtRadius = dp2px(10);
    private int mReachBarWidth = dp2px(DEFAULT_WIDTH_REACHED_BAR);
    private int[] mReachBarColor = DEFAULT_COLOR_REACHED;
    private int mUnReachBarWidth = dp2px(DEFAULT_WIDTH_UNREACHED_BAR);
    private int mUnReachBarColor = DEFAULT_COLOR_UNREACHED;
    protected Paint mPaint = new Paint();
    protected Paint mPaintUnReach = new Paint();
    protected Paint mTextPaint = new Paint();
    private int mRadius = defualtRadius;
    private int mMaxPaintWidth = 0;
    private int mCurrentProgress = 0;
    private int mSize = 0;
    private ValueAnimator anim = null;
    private Context context;
    private String percent = "";
    private String percentUnit = "%";
    private String descContent = "未认证";
    private int percentTextColorId = 0xffffffff;

    public RoundPercentTextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundPercentTextProgressBar(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs);
        // The radius is the screen width minus 120dp, divided by 3.5, and it replaces the default
        // radius. For example, 1080px wide at density 3 gives (1080 - 360) / 3.5 = 205 after
        // truncation. Half the stroke width is then subtracted below so the stroke stays inside
        // the measured square.
        mRadius = (int) ((getResources().getDisplayMetrics().widthPixels
                - dp2px(120)) / 3.5);
        initPaint();
        mMaxPaintWidth = Math.max(mUnReachBarWidth, mReachBarWidth);
        mRadius -= mMaxPaintWidth / 2;
        mPaint.setStrokeWidth(mMaxPaintWidth);
        mPaintUnReach.setStrokeWidth(mMaxPaintWidth);
    }

    private void initPaint() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaintUnReach.setStyle(Paint.Style.STROKE);
        mPaintUnReach.setAntiAlias(true);
        mPaintUnReach.setDither(true);
        mPaintUnReach.setColor(mUnReachBarColor);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
    }

    private void initAttr(AttributeSet attrs) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. The side is twice the radius plus the stroke width, made
        // even by the integer halving; radius 193 with a 24px stroke gives 410.
        int expect = mRadius * 2 + mMaxPaintWidth / 2 * 2;
        mSize = Math.min(expect, expect);
        setMeasuredDimension(mSize, mSize);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Rotating by -90 degrees about the centre puts angle 0 of the arc at the top, so progress
        // grows clockwise from there.
        canvas.rotate(-90f, mSize / 2, mSize / 2);
        canvas.drawCircle(mSize / 2, mSize / 2, mRadius, mPaintUnReach);
        mPaint.setColor(percentTextColorId);
        // The sweep is the share of the maximum in degrees: progress 30 of max 100 gives 108
        // degrees.
        float sweepAngle = mCurrentProgress * 1.0f / getMax() * 360;

        // The bounds are inset by half the stroke on every side. The arc's centre line therefore
        // has radius mSize/2 minus half the stroke, which equals mRadius, so it lies on the
        // background circle.
        canvas.drawArc(
                new RectF(mMaxPaintWidth / 2,
                        mMaxPaintWidth / 2,
                        mSize - mMaxPaintWidth / 2,
                        mSize - mMaxPaintWidth / 2), 0, sweepAngle, false,
                mPaint);
        canvas.restore();
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {

        mTextPaint.setColor(percentTextColorId);
        mTextPaint.setTextSize(dp2px(22));

        String text = mCurrentProgress + percentUnit;
        float textWidth = mTextPaint.measureText(text);
        // The text is centred horizontally by subtracting half its measured width. Its baseline
        // sits 3dp above the centre, and it is drawn after restore, so it is not rotated.
        canvas.drawText(text, mSize / 2 - textWidth / 2, mSize / 2 - dp2px(3),
                mTextPaint);
    }

    public void setProgress(int progress1, String descContent) {
        super.setProgress(progress1);
        this.percent = "" + progress1;
        this.descContent = descContent;
        // Once an animator has been created and has finished, later calls return here. The base
        // progress is updated, but the ring keeps the earlier animated value until cancelAnim
        // clears the animator.
        if (anim != null && !anim.isRunning()) {
            return;
        }
        if (anim != null) {
            anim.cancel();
        }
        // The end value is read back through getProgress(), so the animation ends at the value the
        // base class kept.
        anim = ValueAnimator.ofInt(0, getProgress());
        anim.setDuration(1500);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(this);
        anim.start();
    }

    public void cancelAnim() {
        if (anim != null) {
            anim.cancel();
            anim = null;
        }
    }

    /**
     * Converts dp using the display density and truncates the result, e.g. 10dp at density 2.75
     * becomes 27.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mCurrentProgress = (Integer) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a running animator is cancelled and cleared here; a finished one stays referenced.
        if (anim != null && anim.isRunning()) {
            anim.cancel();
            anim = null;
        }
    }

    public class IntEvaluator implements TypeEvaluator<Integer> {
        @Override
        public Integer evaluate(float fraction, Integer startValue,
                                Integer endValue) {
            // Interpolates linearly and truncates toward zero: fraction 0.5 from 0 to 75 gives 37.
            return (int) (startValue + fraction * (endValue - startValue));
        }
    }
}
