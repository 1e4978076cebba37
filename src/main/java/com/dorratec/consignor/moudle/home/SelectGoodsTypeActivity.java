/*
 * Loads the top-level goods types from the server and lists them. Tapping one opens
 * SelectGoodsNameActivity with that type's sub-list and name under request code 0. A RESULT_OK
 * reply carrying "two" is forwarded to this activity's caller. The screen shows loading during the
 * request, content on success or server error, and offline on failure, where onRetryConnect
 * repeats the request. The request handle is kept so onDestroy can cancel it.
 */
package com.dorratec.consignor.moudle.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_GetGoodsType_Req;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;
import com.dorratec.consignor.http.HttpHelper;

import java.io.Serializable;

import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectGoodsTypeActivity extends BaseTitleActivity{
    /**
     * Handle of the most recent goods-type request, cancelled in onDestroy.
     */
    private Cancelable cancelable;
    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;

    private QuickAdapter<WhzIcommon_GetGoodsType_Resp.Onelist> quickAdapter;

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
        getTitleBar().setTitle("货物类型");
        showLoading();
        // The success callback uses quickAdapter, so initListView must have created it before a
        // result is delivered.
        getGoodsType();
        initListView();
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setLoadMore(false);
    }

    private void getGoodsType() {
        cancelable = HttpHelper.WhzIcommongetGoodsTypeReq(new WhzIcommon_GetGoodsType_Req(), new ServerCallBack<WhzIcommon_GetGoodsType_Resp>(WhzIcommon_GetGoodsType_Resp.class,this) {
            @Override
            public void success(WhzIcommon_GetGoodsType_Resp data) {
                showContent();
                // addAll appends to any rows already present.
                quickAdapter.addAll(data.getData().getOnelist());
            }

            @Override
            public void failure(Throwable t, String strMsg) {
                showOffline();
            }

            @Override
            public void svrError(int svrCode, String errTitle, String errContent) {
                // On a server error the (possibly empty) list is shown and the error title is
                // toasted.
                showContent();
                Toast.makeText(SelectGoodsTypeActivity.this,errTitle,Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void initListView() {
        quickAdapter = new QuickAdapter<WhzIcommon_GetGoodsType_Resp.Onelist>(this, R.layout.listview_item_select_goodsname,null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzIcommon_GetGoodsType_Resp.Onelist item) {
                helper.setText(R.id.tv_name,item.getName());
            }
        };
        listView.setAdapter(quickAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelectGoodsTypeActivity.this,SelectGoodsNameActivity.class);
                // The sub-list is cast to Serializable for the extra, so its runtime list type
                // must be serializable.
                intent.putExtra("twoList", (Serializable) quickAdapter.getAll().get(position).getTwolist());
                intent.putExtra("name",quickAdapter.getAll().get(position).getName());
                startActivityForResult(intent,0);
            }
        });
        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call above, and the picked "two" item
        // is passed on unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null){
            Intent intent = new Intent();
            intent.putExtra("two",data.getSerializableExtra("two"));
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onRetryConnect() {
        // Retrying shows the loading view again and repeats the same request, replacing the stored
        // cancelable.
        showLoading();
        getGoodsType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel is skipped when the request was already cancelled.
        if (cancelable != null && !cancelable.isCancelled()){
            cancelable.cancel();
        }
    }
}
