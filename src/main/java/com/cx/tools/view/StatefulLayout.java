package com.cx.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cx.tools.R;

/**
 * 状态布局: shows one of content, progress, offline or empty. The first child added is the
 * content; the other three are inflated from the layout ids (XML attributes stateProgressLayout,
 * stateOfflineLayout and stateEmptyLayout) and lie over it, only the shown one visible.
 */
public class StatefulLayout extends FrameLayout {

    public enum State {
        CONTENT, PROGRESS, OFFLINE, EMPTY
    }

    protected int mProgressLayoutId;
    protected int mOfflineLayoutId;
    protected int mEmptyLayoutId;

    private View contentLayout;
    private View progressLayout;
    private View offlineLayout;
    private View emptyLayout;
    private boolean addingStateLayout = false;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatefulLayout, defStyle, 0);
        mProgressLayoutId = a.getResourceId(R.styleable.StatefulLayout_stateProgressLayout, 0);
        mOfflineLayoutId = a.getResourceId(R.styleable.StatefulLayout_stateOfflineLayout, 0);
        mEmptyLayoutId = a.getResourceId(R.styleable.StatefulLayout_stateEmptyLayout, 0);
        a.recycle();
    }

    /**
     * The view that holds every state layout (this layout itself), to look views up in.
     */
    protected View getContentView() {
        return this;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (!addingStateLayout && contentLayout == null) {
            contentLayout = child;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initLayout();
    }

    /**
     * (Re)builds the state layouts from the current ids, hidden, with the content shown. An id of
     * 0 leaves that state without a layout.
     */
    public void initLayout() {
        progressLayout = replace(progressLayout, mProgressLayoutId);
        offlineLayout = replace(offlineLayout, mOfflineLayoutId);
        emptyLayout = replace(emptyLayout, mEmptyLayoutId);
        show(contentLayout, true);
    }

    private View replace(View old, int layoutId) {
        if (old != null) {
            removeView(old);
        }
        if (layoutId == 0) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(GONE);
        addingStateLayout = true;
        addView(view);
        addingStateLayout = false;
        return view;
    }

    public void showContent() {
        setState(State.CONTENT);
    }

    public void showProgress() {
        setState(State.PROGRESS);
    }

    public void showOffline() {
        setState(State.OFFLINE);
    }

    public void showEmpty() {
        setState(State.EMPTY);
    }

    private void setState(State state) {
        show(contentLayout, state == State.CONTENT);
        show(progressLayout, state == State.PROGRESS);
        show(offlineLayout, state == State.OFFLINE);
        show(emptyLayout, state == State.EMPTY);
        onSetState(state);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Called after each switch, with the state now shown.
     */
    protected void onSetState(State state) {
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public View getProgressLayout() {
        return progressLayout;
    }

    public View getOfflineLayout() {
        return offlineLayout;
    }

    public View getEmptyLayout() {
        return emptyLayout;
    }
}
