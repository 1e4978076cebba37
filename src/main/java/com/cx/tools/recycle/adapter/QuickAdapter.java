/*
 * Fixes the holder type of BaseQuickAdapter to BaseAdapterHelper, the class onCreateViewHolder
 * builds, and passes each constructor through unchanged, so subclasses only implement convert. The
 * multi-type constructors are protected, so only subclasses can use them.
 */
package com.cx.tools.recycle.adapter;

import android.content.Context;

import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    protected QuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, multiItemTypeSupport);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    protected QuickAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport, List<T> data) {
        super(context, multiItemTypeSupport, data);
    }

}
