/*
 * Draws a rounded-end shape behind a TextView's text, choosing the shape from an integer type and
 * its color from d_color. Both are read from styled XML attributes at construction and can be
 * changed later through setType and setDcolor. onDraw hands off by type to a private draw method,
 * which reconfigures the one shared Paint before drawing, and then lets TextView draw the text on
 * top. The rounded ends are semicircles whose diameter is the view height, so the shapes assume
 * the view is wider than it is tall.
 */
package com.dorratec.consignor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorratec.consignor.R;

public class MyButton extends TextView {
    /**
     * Fill or stroke color for every shape; 0 when the attribute is absent, which in ARGB is fully
     * transparent.
     */
    private int d_color;
    /**
     * Selector read by onDraw; 2, negatives and anything above 8 match no case, so only the text
     * is drawn.
     */
    private int type;
    /**
     * Shared by all draw methods, so each sets its own color and style rather than rely on what an
     * earlier call left.
     */
    private Paint paint;

    public MyButton(Context context) {
        this(context, null);
    }

    public MyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        initView(context, attrs);
    }

    /**
     * description ：自定义组件内容
     */
    private void initView(Context context, AttributeSet attrs) {
        // A missing type attribute defaults to 0, the full outline.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyButton);
        // index 1: shape type, index 0: color
        type = typedArray.getInteger(1, 0);
        d_color = typedArray.getColor(0, 0);
        typedArray.recycle();
        paint.setAntiAlias(true);
    }

    public void setType(int type) {
        this.type = type;
        // postInvalidate only schedules a redraw, so it may be called from a non-UI thread; the
        // new shape appears on the next onDraw.
        postInvalidate();
    }

    public void setDcolor(int d_color) {
        this.d_color = d_color;
        postInvalidate();
    }
    /**
     * The shape is painted first so the text drawn by super.onDraw lands on top of it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 0 is a full outline and 1 a full fill; 3 and 4 are outlines with only the left or right
        // end rounded; 5 and 6 are fills plus edge lines; 7 and 8 are fills with only the left or
        // right end rounded.
        switch (type) {
            case 0:
                drawHollow(canvas, d_color);
                break;
            case 1:
                drawSolid(canvas, d_color);
                break;
            case 3:
                drawHollowLeft(canvas, d_color);
                break;
            case 4:
                drawHollowRight(canvas, d_color);
                break;
            case 5:
                drawSoildRight(canvas, d_color);
                break;
            case 6:
                drawSoildLeft(canvas, d_color);
                break;
            case 7:
                drawLeft(canvas, d_color);
                break;
            case 8:
                drawRight(canvas, d_color);
                break;
        }
        super.onDraw(canvas);
    }

    /**
     * Both shapes are filled, since the last style set before drawing is what counts, and drawArc
     * with FILL and useCenter false fills the half-disc closed by its chord. Example: width 200,
     * height 40, stroke 2 gives a rect from x 0 to 180 and an arc box from x 161 to 199.
     */
    private void drawRight(Canvas canvas, int color) {
        paint.setColor(color);
        // px2dip shrinks the constant 5 on denser screens: density 1 gives 5, 2 gives 3, 3 gives
        // 2.
        float strokeWidth = px2dip(getContext(), 5);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF rect_right = new RectF(getWidth() - getHeight() + strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, strokeWidth / 2, getWidth() - getHeight() / 2, getHeight() - strokeWidth / 2, paint);
        canvas.drawArc(rect_right, -90, 180, false, paint);
    }

    private void drawLeft(Canvas canvas, int color) {
        paint.setColor(color);
        float strokeWidth = px2dip(getContext(), 5);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF rect_left = new RectF(strokeWidth / 2, strokeWidth / 2, getHeight() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(getHeight() / 2, strokeWidth / 2, getWidth(), getHeight() - strokeWidth / 2, paint);
        // Android angles run clockwise from three o'clock, so starting at 90 and sweeping 180
        // covers bottom through left to top.
        canvas.drawArc(rect_left, 90, 180, false, paint);
    }

    /**
     * Fills the same pill as drawSolid, then adds lines along the top and bottom edges over the
     * leftmost height-wide square; drawLine uses the stroke width whatever the style, each line
     * centred half a stroke in from the edge.
     */
    private void drawSoildLeft(Canvas canvas, int color) {
        float strokeWidth = px2dip(getContext(), 5);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(getHeight() / 2, 0, getWidth() - getHeight() / 2, getHeight(), paint);
        canvas.drawCircle(getWidth() - getHeight() / 2, getHeight() / 2, getHeight() / 2, paint);
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2, paint);
        canvas.drawLine(0, strokeWidth / 2, getHeight(), strokeWidth / 2, paint);
        canvas.drawLine(0, getHeight() - strokeWidth / 2, getHeight(), getHeight() - strokeWidth / 2, paint);

    }

    private void drawSoildRight(Canvas canvas, int color) {
        float strokeWidth = px2dip(getContext(), 5);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(getHeight() / 2, 0, getWidth() - getHeight() / 2, getHeight(), paint);
        canvas.drawCircle(getWidth() - getHeight() / 2, getHeight() / 2, getHeight() / 2, paint);
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2, paint);
        // The 2f divisor keeps the fractional half, unlike the integer halves used for the rect
        // and circles.
        canvas.drawLine(getWidth() - getHeight() / 2f, strokeWidth / 2, getWidth(), strokeWidth / 2, paint);
        canvas.drawLine(getWidth() - getHeight() / 2f, getHeight() - strokeWidth / 2, getWidth(), getHeight() - strokeWidth / 2, paint);
    }

    private void drawHollowRight(Canvas canvas, int color) {
        paint.setColor(color);
        float strokeWidth = px2dip(getContext(), 5);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF rect_right = new RectF(getWidth() - getHeight() + strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // The left side is left open; the lines run from x 0 to the right circle's centre, where
        // the arc from -90 sweeping 180 closes them.
        canvas.drawLine(0, strokeWidth / 2, getWidth() - getHeight() / 2, strokeWidth / 2, paint);
        canvas.drawLine(0, getHeight() - strokeWidth / 2, getWidth() - getHeight() / 2, getHeight() - strokeWidth / 2, paint);
        canvas.drawArc(rect_right, -90, 180, false, paint);
    }

    private void drawHollowLeft(Canvas canvas, int color) {
        paint.setColor(color);
        float strokeWidth = px2dip(getContext(), 5);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF rect_left = new RectF(strokeWidth / 2, strokeWidth / 2, getHeight() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        canvas.drawLine(getHeight() / 2, strokeWidth / 2, getWidth(), strokeWidth / 2, paint);
        canvas.drawLine(getHeight() / 2, getHeight() - strokeWidth / 2, getWidth(), getHeight() - strokeWidth / 2, paint);
        canvas.drawArc(rect_left, 90, 180, false, paint);

    }

    /**
     * @description : 画空心按钮
     */
    private void drawHollow(Canvas canvas, int color) {
        // Coordinates are inset by half the stroke because strokes are centred on their path; with
        // height 40 and stroke 3 the left arc box spans 1.5 to 38.5, so the stroke's outer edge
        // meets 0 and 40.
        paint.setColor(color);
        float strokeWidth = px2dip(getContext(), 5);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // 左边半圆的弧
        RectF rect_left = new RectF(strokeWidth / 2, strokeWidth / 2, getHeight() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // 右边半圆的弧
        RectF rect_right = new RectF(getWidth() - getHeight() + strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        canvas.drawLine(getHeight() / 2f, strokeWidth / 2, getWidth() - getHeight() / 2f, strokeWidth / 2, paint);
        canvas.drawLine(getHeight() / 2f, getHeight() - strokeWidth / 2, getWidth() - getHeight() / 2f, getHeight() - strokeWidth / 2, paint);
        canvas.drawArc(rect_left, 90, 180, false, paint);
        canvas.drawArc(rect_right, -90, 180, false, paint);
    }

    /**
     * @description ：实心按钮
     */
    private void drawSolid(Canvas canvas, int color) {
        // The pill is a centre rect plus a circle at each end; integer division truncates, so with
        // height 45 both circles have radius 22 centred at y 22.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(getHeight() / 2, 0, getWidth() - getHeight() / 2, getHeight(), paint);
        canvas.drawCircle(getWidth() - getHeight() / 2, getHeight() / 2, getHeight() / 2, paint);
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2, paint);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Dividing by density and adding 0.5 before the int cast rounds to nearest: pxValue 5 at
        // density 1.5 gives 3.33 + 0.5 = 3.83, returned as 3.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
