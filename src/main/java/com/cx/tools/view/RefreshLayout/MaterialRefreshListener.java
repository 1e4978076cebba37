package com.cx.tools.view.RefreshLayout;

/**
 * 下拉刷新和上拉加载的回调
 */
public abstract class MaterialRefreshListener {

    /**
     * 下拉刷新; the layout shows its indicator until finishRefresh.
     */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 上拉加载更多, only while load-more is on; the indicator stays until finishRefreshLoadMore.
     */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
