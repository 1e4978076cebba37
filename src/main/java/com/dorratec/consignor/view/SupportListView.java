/*
 * ListView that reports as its height the total of all its rows, instead of scrolling within a
 * height given by its parent.
 */
package com.dorratec.consignor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度随内容完全展开的ListView
 */
public class SupportListView extends ListView {
    public SupportListView(Context context) {
        super(context);
    }

    public SupportListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportListView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;

        // AT_MOST with a huge size makes ListView measure every row. Shifting right by 2 keeps
        // that size clear of the spec's two mode bits.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightSpec);
    }


}
