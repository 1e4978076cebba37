/*
 * Lets an adapter choose a layout and view type for each position.
 */
package com.cx.tools.adapter;

/**
 * 多布局
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}
