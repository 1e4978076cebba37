/*
 * Holds one inflated AdapterView row. get returns the helper already tagged on a recycled
 * convertView when it was built from the same layout, and otherwise inflates a fresh row and tags
 * it with a new helper. getView(int) finds each child view once and caches it, so the chained
 * setters, which all return this, skip findViewById when the row is bound again. associatedObject
 * keeps whatever was last passed to setAssociatedObject.
 */
package com.cx.tools.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * AdapterView的视图保持者: inflates a row once, keeps itself as the row's tag and caches the views
 * found by id.
 */
public class BaseAdapterHelper {
    /**
     * Keyed by view id and filled lazily by getView(int); it stays valid for the helper's whole
     * life because the row's view tree is inflated only once.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;
    /**
     * Kept so get can refuse a recycled row that came from a different layout, as in a list that
     * mixes two item layouts.
     */
    private int layoutId;

    /**
     * The item bound to this row last time; EnhancedQuickAdapter compares against it.
     */
    Object associatedObject;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        this.layoutId = layoutId;
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this helper again when the adapter hands the same row back as
        // convertView.
        convertView.setTag(this);
    }

    /**
     * Reuses convertView's helper when it was made from the same layout, else inflates a new row.
     */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            BaseAdapterHelper helper = (BaseAdapterHelper) convertView.getTag();
            // A row from another layout is not reused; a new one is inflated and the passed
            // convertView is dropped.
            if (helper.layoutId == layoutId) {
                return helper;
            }
        }
        return new BaseAdapterHelper(context, parent, layoutId);
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The cast is unchecked, so asking for the wrong type fails at the caller's assignment
        // with ClassCastException, e.g. setText on the id of an ImageView.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseAdapterHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * VISIBLE or GONE.
     */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * VISIBLE or INVISIBLE, so the view keeps its space.
     */
    public BaseAdapterHelper setVisibleInvisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseAdapterHelper setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public void setAssociatedObject(Object associatedObject) {
        this.associatedObject = associatedObject;
    }
}
