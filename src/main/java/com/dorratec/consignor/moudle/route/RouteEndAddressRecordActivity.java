/*
 * Lists the user's history of receiving addresses, fetched from the server with the stored token
 * and user id, and lets one be picked or deleted. A tap returns the chosen record to the calling
 * activity under the extra "list" with RESULT_OK and closes the screen. A long press asks for
 * confirmation, deletes the record by its endid and then reloads the list. Pull to refresh reloads
 * the list, loading more is turned off, and each reply to the list request ends the refresh
 * animation.
 */
package com.dorratec.consignor.moudle.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_DelHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetHistoryEndAddress_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_DelHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetHistoryEndAddress_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;

import java.io.Serializable;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *   收货地址历史记录
 */
public class RouteEndAddressRecordActivity extends BaseTitleActivity{

    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;

    @ViewInject(R.id.listView)
    private ListView listView;

    private QuickAdapter<WhzFreightSource_GetHistoryEndAddress_Resp.LineList> quickAdapter;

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
        // The loading state is shown before the adapter exists and the first request is sent. It
        // is replaced once a reply arrives.
        showLoading();
        initListView();

        getTitleBar().setTitle("历史记录");

        getHistoryEndAddress();
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getHistoryEndAddress();
            }
        });
    }

    private void getHistoryEndAddress() {
        WhzFreightSource_GetHistoryEndAddress_Req req = new WhzFreightSource_GetHistoryEndAddress_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());

        HttpHelper.WhzFreightSourcegetHistoryEndAddressReq(req, new ServerCallBack<WhzFreightSource_GetHistoryEndAddress_Resp>(WhzFreightSource_GetHistoryEndAddress_Resp.class, this) {
            @Override
            public void success(WhzFreightSource_GetHistoryEndAddress_Resp baseResp) {
                // A non-empty list replaces all adapter rows. An empty list shows the empty state
                // and leaves the adapter rows as they were.
                if (baseResp.getData().getList().size() > 0) {
                    refreshLayout.finishRefresh();
                    quickAdapter.replaceAll(baseResp.getData().getList());
                    showContent();
                } else {
                    refreshLayout.finishRefresh();
                    showEmpty();
                }
            }

            @Override
            public void failure(Throwable throwable, String s) {
                // A network failure shows the offline state, whose retry goes through
                // onRetryConnect.
                refreshLayout.finishRefresh();
                showOffline();
            }

            @Override
            public void svrError(int resultCode, String desc, String requestUrl) {
                // A server error keeps the current content visible and shows the server's message.
                showContent();
                refreshLayout.finishRefresh();
                Toast.makeText(RouteEndAddressRecordActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void initListView() {
        quickAdapter = new QuickAdapter<WhzFreightSource_GetHistoryEndAddress_Resp.LineList>(this, R.layout.listview_item_start_address_record, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_GetHistoryEndAddress_Resp.LineList item) {
                // Binding any row also switches the screen to the content state.
                showContent();
                // Address parts arrive comma-separated and are shown joined by dots: "A,B,C"
                // builds "A.B.C." and the last dot is removed, giving "A.B.C".
                String endAddress = item.getEndAddressName();
                String[] endAddresslist = endAddress.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < endAddresslist.length; i++) {
                    stringBuilder.append(endAddresslist[i]).append(".");
                }
                helper.setText(R.id.tv_coal, item.getShippingAddress());
                helper.setText(R.id.tv_address, stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
            }
        };
        listView.setAdapter(quickAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The record at the tapped position is handed back to the calling activity as a
                // Serializable extra.
                intent.putExtra("list",(Serializable)quickAdapter.getAll().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new SweetAlertDialog(RouteEndAddressRecordActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定删除该记录？")
                        .setCancelText(getString(R.string.cancel))
                        .setConfirmText(getString(R.string.make_sure))
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // position is captured when the long press happens and looked up
                                // in the adapter only when the user confirms.
                                delHistoryEndAddress(quickAdapter.getAll().get(position).getEndid());
                            }
                        })
                        .show();
                // Returning true consumes the long press so it does not also fire the item click.
                return true;
            }
        });

        // Applies the app's shared style to the refresh layout.
        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }

    private void delHistoryEndAddress(String endid) {
        WhzFreightSource_DelHistoryEndAddress_Req req = new WhzFreightSource_DelHistoryEndAddress_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setEndid(endid);

        HttpHelper.WhzFreightSourcedelHistoryEndAddressReq(req, new ServerCallBack<WhzFreightSource_DelHistoryEndAddress_Resp>(WhzFreightSource_DelHistoryEndAddress_Resp.class, this) {
            @Override
            public void success(WhzFreightSource_DelHistoryEndAddress_Resp baseResp) {
                // After a successful delete the list is requested again instead of removing the
                // row locally, so the screen matches the server.
                getHistoryEndAddress();
                Toast.makeText(RouteEndAddressRecordActivity.this, "您已删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(Throwable throwable, String s) {
                // A failed delete switches the whole screen to offline, and retrying from there
                // reloads the list rather than repeating the delete.
                showOffline();

            }

            @Override
            public void svrError(int resultCode, String desc, String requestUrl) {
                showContent();
                Toast.makeText(RouteEndAddressRecordActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    @Override
    public void onRetryConnect() {
        // Retry shows the loading state again and refetches the list.
        showLoading();
        getHistoryEndAddress();
    }
}
