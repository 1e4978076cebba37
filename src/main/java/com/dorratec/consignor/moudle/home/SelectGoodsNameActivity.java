/*
 * Shows the second-level goods list passed as "twoList" under the title from "name" and returns
 * the tapped Twolist as "two" with RESULT_OK. The tapped position and the parent name are saved to
 * CacheStorageOld. On the next opening, that row gets a point mark only if the cached name equals
 * the current name and the position is still in range. Pull-to-refresh ends at once and load-more
 * is disabled.
 */
package com.dorratec.consignor.moudle.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;
import com.dorratec.consignor.storage.CacheStorageOld;
import com.dorratec.consignor.storage.entity.Cache;

import java.io.Serializable;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectGoodsNameActivity extends BaseTitleActivity{
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    @ViewInject(R.id.listView)
    private ListView listView;

    private String name = "";
    private QuickAdapter<WhzIcommon_GetGoodsType_Resp.Twolist> quickAdapter;
    private List<WhzIcommon_GetGoodsType_Resp.Twolist> twolist;

    @Override
    protected int getContentView() {
        return R.layout.activity_or_fragment_listview;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        String showPointIndex = CacheStorageOld.getCache(this).getShowPoint();
        if (getIntent() != null){
            twolist = (List<WhzIcommon_GetGoodsType_Resp.Twolist>) getIntent().getSerializableExtra("twoList");
            name = getIntent().getStringExtra("name");
            if (!TextUtils.isEmpty(name))
                getTitleBar().setTitle(name);
            if (twolist != null && twolist.size()>0) {
                // The mark is only restored for the same parent name, since positions from another
                // type's list would point at unrelated rows.
                if (!TextUtils.isEmpty(showPointIndex) && name.equals(CacheStorageOld.getCache(this).getGoodsName())){
                    // Range check: a cached "2" with three rows marks the third row, but with two
                    // rows (last index 1) nothing is marked.
                    if(Integer.parseInt(showPointIndex) <= twolist.size()-1)
                        twolist.get(Integer.parseInt(showPointIndex)).setShow(true);
                }
                // initListView creates quickAdapter, so it must run before addAll.
                initListView();
                quickAdapter.addAll(twolist);
            }
        }
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // There is nothing to reload, so a pull just ends the refresh animation.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setLoadMore(false);
    }

    private void displayRightListView(int position) {
        twolist.get(position).setShow(true);
    }

    private void initListView() {
        quickAdapter = new QuickAdapter<WhzIcommon_GetGoodsType_Resp.Twolist>(this, R.layout.listview_item_select_goodsname2,null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzIcommon_GetGoodsType_Resp.Twolist item) {
                helper.setText(R.id.tv_name,item.getName());
                // Only rows whose show flag was set get the point. The flag is set on the passed
                // list itself and never cleared here.
                if (item.isShow()){
                    helper.setVisible(R.id.point,true);
                }else {
                    helper.setVisibleInvisible(R.id.point,false);
                }
            }
        };
        listView.setAdapter(quickAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cache cache = CacheStorageOld.getCache(SelectGoodsNameActivity.this);
                // The position equals the twolist index because the adapter is filled from twolist
                // in order. This is what makes the restore at startup line up.
                cache.setShowPoint(String.valueOf(position));
                cache.setGoodsName(name);
                CacheStorageOld.setCache(SelectGoodsNameActivity.this,cache);
                Intent intent = new Intent();
                // putExtra needs a Serializable, so the Twolist item is cast and must be
                // serializable at runtime.
                intent.putExtra("two", (Serializable) quickAdapter.getAll().get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }

    @Override
    public void onRetryConnect() {

    }
}
