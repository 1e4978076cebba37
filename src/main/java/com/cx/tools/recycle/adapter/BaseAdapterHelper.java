/*
 * Wraps a RecyclerView row view as a ViewHolder and adds nothing beyond the base holder.
 */
package com.cx.tools.recycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的视图保持者 of BaseQuickAdapter's rows.
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }
}
