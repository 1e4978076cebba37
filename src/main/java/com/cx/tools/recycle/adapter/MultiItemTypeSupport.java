/*
 * Maps each item to a view type and each view type to a row layout.
 */
package com.cx.tools.recycle.adapter;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
