/*
 * Supplies the title area for TemplateActivity: onInitTemplate first runs the subclass init, then
 * creates the TitleBar that the base class adds as the title view. onInitView is forwarded to
 * onCreateTitleBarOver, by which point the bar is attached.
 */
package com.cx.tools.activity;

import android.os.Bundle;
import android.view.View;

import com.cx.tools.view.TitleBar;

/**
 * 展示带标题栏的界面
 *
 */
public abstract class TitleBarActivity extends TemplateActivity {
    private TitleBar titleBar = null;

    @Override
    protected void onInitTemplate() {
        // init runs before the bar is created, so getTitleBar returns null inside init.
        init();
        titleBar = new TitleBar(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        onCreateTitleBarOver(savedInstanceState);
    }

    protected abstract void init();

    @Override
    protected View getTitleView() {
        return titleBar;
    }

    protected TitleBar getTitleBar() {
        return titleBar;
    }

    protected abstract void onCreateTitleBarOver(Bundle savedInstanceState);

}
