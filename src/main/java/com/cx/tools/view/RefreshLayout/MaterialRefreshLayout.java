/*
 * Wraps one scrollable child with two hidden spinner ProgressBars, one at the top and one at the
 * bottom, each mTrigger pixels square. onInterceptTouchEvent takes over a vertical drag once it
 * passes the touch slop while the child cannot scroll further that way. onTouchEvent then, on
 * release beyond mTrigger, sets the matching busy flag, shows the spinner and calls the listener.
 * While either flag is set no gesture is intercepted, and only finishRefresh or
 * finishRefreshLoadMore clears its flag and hides its spinner.
 */
package com.cx.tools.view.RefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cx.tools.view.TitleBar;

/**
 * 下拉刷新/上拉加载: holds one list (or other view). Pulling down while the list is at its top
 * calls onRefresh, pulling up at its bottom calls onRefreshLoadMore when load-more is on; a spinner
 * shows until finishRefresh / finishRefreshLoadMore.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private static final int INDICATOR_DP = 48;

    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final int mTouchSlop;
    /**
     * Both the spinner's side length and the drag distance in pixels that a release must exceed;
     * at density 2 it is 96 px.
     */
    private final int mTrigger;
    private MaterialRefreshListener mListener;
    private boolean mLoadMore = false;
    private boolean mOverLay = true;
    private boolean mWaveShow = false;
    private int mWaveColor;
    private boolean mRefreshing = false;
    private boolean mLoadingMore = false;
    private float mDownY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = TitleBar.dip2px(INDICATOR_DP);
        mHeader = indicator(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = indicator(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar indicator(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context);
        int padding = TitleBar.dip2px(8);
        bar.setPadding(padding, padding, padding, padding);
        bar.setVisibility(GONE);
        // Added in the constructor, before any XML children, so getTarget has to skip these two by
        // identity rather than by position.
        addView(bar, new LayoutParams(mTrigger, mTrigger, gravity));
        return bar;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    /**
     * true: the spinner lies over the list; false: the list moves aside for it.
     */
    public void setIsOverLay(boolean overLay) {
        mOverLay = overLay;
    }

    /**
     * Whether the spinner has a background of the wave colour.
     */
    public void setWaveShow(boolean waveShow) {
        mWaveShow = waveShow;
    }

    public void setWaveColor(int waveColor) {
        mWaveColor = waveColor;
    }

    public void finishRefresh() {
        mRefreshing = false;
        hide(mHeader);
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
        hide(mFooter);
    }

    /**
     * The list: the first child that is not a spinner.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View target = getTarget();
        // Direction -1 asks whether the list can still scroll toward its top, 1 toward its bottom;
        // with no list the answer is false, so any drag counts as being at the edge.
        return target != null && target.canScrollVertically(direction);
    }

    private void show(ProgressBar indicator, float offset) {
        // Colour 0 is transparent, so without the wave setting the spinner has no background.
        indicator.setBackgroundColor(mWaveShow ? mWaveColor : 0);
        indicator.setVisibility(VISIBLE);
        // The spinner shares the frame with the list, so it is raised to stay drawn above it.
        indicator.bringToFront();
        View target = getTarget();
        if (!mOverLay && target != null) {
            // The header passes +mTrigger and pushes the list down by the spinner's height; the
            // footer passes -mTrigger and lifts it up.
            target.setTranslationY(offset);
        }
    }

    private void hide(ProgressBar indicator) {
        indicator.setVisibility(GONE);
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh or load is running, every touch is left to the list so it can still
        // scroll.
        if (mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // With a 16 px slop, a 20 px drag down is taken only if the list is at its top; a
                // 20 px drag up only when load-more is on and the list is at its bottom.
                return (dy > mTouchSlop && !canScroll(-1)) || (mLoadMore && dy < -mTouchSlop && !canScroll(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN keeps the rest of the gesture coming here when no child
                // consumed it.
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // mDownY comes from whichever method saw DOWN, so for an intercepted drag it is
                // still the original touch point.
                float dy = ev.getY() - mDownY;
                if (mRefreshing || mLoadingMore || mListener == null) {
                    break;
                }
                // With mTrigger 96 px, releasing 100 px below the start refreshes; releasing at 60
                // px does nothing and no spinner is left shown.
                if (dy > mTrigger && !canScroll(-1)) {
                    mRefreshing = true;
                    show(mHeader, mTrigger);
                    mListener.onRefresh(this);
                } else if (mLoadMore && dy < -mTrigger && !canScroll(1)) {
                    mLoadingMore = true;
                    show(mFooter, -mTrigger);
                    mListener.onRefreshLoadMore(this);
                }
                break;
        }
        return true;
    }
}
