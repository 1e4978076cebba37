package com.cx.tools.view;

/**
 * 状态布局切换的回调
 */
public interface IStatusLayoutChange {
    /**
     * Called after the layout has switched to state, so the new state's layout is already shown.
     */
    void onSetStateChange(StatefulLayout.State state);
}
