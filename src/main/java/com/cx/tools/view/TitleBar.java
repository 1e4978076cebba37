/*
 * Builds a title bar in code: a vertical LinearLayout holding a 48dp RelativeLayout row and a 1dp
 * divider below it. The row pins the left TextView to the left edge, centres the title and holds a
 * horizontal LinearLayout of actions at the right edge. addAction makes one TextView per
 * TextAction, coloured with mActionTextColor, whose click calls performAction. setActionTextColor
 * updates both the stored colour and the actions already added. The static dip2px is also used by
 * other views for dp sizes.
 */
package com.cx.tools.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏: a back text on the left, the title in the middle, text actions on the right and a
 * divider line under them.
 */
public class TitleBar extends LinearLayout {
    private static final int BAR_HEIGHT_DP = 48;

    private final TextView mLeftText;
    private final TextView mCenterText;
    private final LinearLayout mRightLayout;
    private final View mDivider;
    /**
     * Read by addAction for each new action; changed only through setActionTextColor.
     */
    private int mActionTextColor = Color.BLACK;

    public TitleBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout bar = new RelativeLayout(context);
        // The row height is fixed in pixels at construction, e.g. 48dp at density 3 is 144 px.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(BAR_HEIGHT_DP)));

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(mLeftText, leftParams);

        mCenterText = new TextView(context);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine(true);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // CENTER_IN_PARENT centres the title on the full row width, whatever the widths of the
        // left text and the actions.
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(mCenterText, centerParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(mRightLayout, rightParams);

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.LTGRAY);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(1)));
    }

    public static int dip2px(int dpValue) {
        // Uses the system display density, so no Context is needed; the +0.5f rounds to the
        // nearest pixel, e.g. 1dp at density 1.5 gives 1.5 + 0.5 = 2.0, so 2 px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    /**
     * Drawn left of the left text; its bounds must be set. Null removes it.
     */
    public void setLeftImageDrawable(Drawable drawable) {
        mLeftText.setCompoundDrawables(drawable, null, null, null);
    }

    public void setLeftTextBackground(int resId) {
        mLeftText.setBackgroundResource(resId);
    }

    public void setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public TextView getmCenterText() {
        return mCenterText;
    }

    public void setTitle(CharSequence title) {
        mCenterText.setText(title);
    }

    public void setTitle(int resId) {
        mCenterText.setText(resId);
    }

    public void setTitleColor(int color) {
        mCenterText.setTextColor(color);
    }

    public void setDividerHeight(int height) {
        // The height is in pixels, not dp; the layout params exist because the constructor added
        // the divider with them.
        mDivider.getLayoutParams().height = height;
        mDivider.requestLayout();
    }

    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    /**
     * Colours the actions added so far and those added later.
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
        // Every child is cast to TextView, which holds because addAction is the only code here
        // that adds to mRightLayout.
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            ((TextView) mRightLayout.getChildAt(i)).setTextColor(color);
        }
    }

    /**
     * Adds a text action on the right; a click calls its performAction.
     */
    public View addAction(final TextAction action) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // 16dp of padding on each side widens the touch target beyond the text.
        view.setPadding(dip2px(16), 0, dip2px(16), 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(mActionTextColor);
        view.setText(action.mText);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // LayoutParams resolves to LinearLayout.LayoutParams here, the type mRightLayout expects.
        mRightLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * 文字按钮
     */
    public static abstract class TextAction {
        /**
         * Fixed at construction and read once by addAction, so the shown text cannot change
         * afterwards.
         */
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public abstract void performAction(View view);
    }
}
