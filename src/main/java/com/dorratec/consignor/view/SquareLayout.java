/*
 * Measures as a square whose side is the width the parent allows, and lays out children inside
 * that square.
 */
package com.dorratec.consignor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 以测得的宽度为边长的正方形布局
 */
public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED. The
        // provisional dimension is set so that getMeasuredWidth can read it.
        int iW = getDefaultSize(0, widthMeasureSpec);
        int iH = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(iW, iH);
        int childWH = getMeasuredWidth();
        // The width becomes an EXACTLY spec for both axes, so a 300-wide, 500-high allowance ends
        // up 300 by 300.
        childWH = MeasureSpec.makeMeasureSpec(childWH, MeasureSpec.EXACTLY);
        super.onMeasure(childWH, childWH);
    }
}
