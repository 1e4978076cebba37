package com.cx.tools.adapter;

import android.content.Context;

import java.util.List;

/**
 *  用于保存构建项的状态的快速适配器
 *
 */
public abstract class EnhancedQuickAdapter<T> extends QuickAdapter<T> {
    public EnhancedQuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public EnhancedQuickAdapter(Context context, int layoutResId, List<T> items) {
        super(context, layoutResId, items);
    }
    // 第三个参数表示该视图绑定的项是否发生了变化
    protected abstract void convert(BaseAdapterHelper adapterHelper, T item, boolean wasUsedBefore);

    //true if the view had no item before or held a different item
    @Override
    protected final void convert(BaseAdapterHelper adapterHelper, T item) {
        // The flag is true when the view held no item before or held one not equal to the new
        // item. In that case the subclass must rebind fully.
        boolean wasUsedBefore = adapterHelper.associatedObject == null;
        if (!wasUsedBefore) {
            //check if the last item that was in this cell equals the new item
            wasUsedBefore = !adapterHelper.associatedObject.equals(item);
        }
        // The item is stored so the next bind of this view can compare against it.
        adapterHelper.associatedObject = item;
        convert(adapterHelper, item, wasUsedBefore);
    }
}
