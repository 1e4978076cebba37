/*
 * Binds BaseQuickAdapter to BaseAdapterHelper as its view holder. Each helper is built from the
 * layout id that MultiItemTypeSupport gives for the row when that support is set. Otherwise it
 * uses the single layoutResId passed to the constructor.
 */
package com.cx.tools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseQuickAdapter的具体实现
 *
 */
public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> items) {
        super(context, layoutResId, items);
    }

    public QuickAdapter(Context context, ArrayList<T> items, MultiItemTypeSupport<T> multiItemSupport) {
        super(context, items, multiItemSupport);
    }

    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        // The multi-layout branch reads data.get(position) directly. It is reached only for rows
        // that getView did not send to the progress view, and with the trailing progress row
        // shown, those are positions below data.size().
        return mMultiItemSupport != null ?
                BaseAdapterHelper.get(context, convertView, parent, mMultiItemSupport.getLayoutId(position, data.get(position)), position)
                : BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
    }
}
