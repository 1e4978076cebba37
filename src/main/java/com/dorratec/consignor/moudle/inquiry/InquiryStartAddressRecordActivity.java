/*
 * Shows the signed-in user's saved start-address history, fetched from the server, and lets the
 * user pick one record or delete one. getHistoryStartAddress loads the list into quickAdapter, and
 * both pull-to-refresh and onRetryConnect call it again. A tap hands the chosen record back to the
 * caller through setResult and closes the screen. A confirmed long press calls
 * delHistoryStartAddress, which reloads the list on success. initListView must build the adapter
 * before any load response arrives, since every success path writes into it.
 */
package com.dorratec.consignor.moudle.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_DelHistoryStartAddress_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryStartAddress_Req;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_DelHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryStartAddress_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;

import java.io.Serializable;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述：新建询价单_起始地_历史记录
 *
 */

public class InquiryStartAddressRecordActivity extends BaseTitleActivity {


    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    private QuickAdapter<WhzOnlineInquiry_GetHistoryStartAddress_Resp.LineList> quickAdapter;


    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Views must be injected before initListView and the refresh setup touch listView and
        // refreshLayout.
        x.view().inject(this);
        // Builds quickAdapter before the first request so the response callback always has an
        // adapter to fill.
        initListView();

        getTitleBar().setTitle("历史记录");
        getHistoryStartAddress();
        showLoading();
        // The request sets no paging fields, so only pull-down refresh is offered.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getHistoryStartAddress();
            }
        });

    }

    /**
     * Requests the history with the stored user's token and id. Every outcome stops the refresh
     * spinner and switches the page state: content, empty, offline, or content plus a toast of the
     * server message.
     */
    private void getHistoryStartAddress() {
        WhzOnlineInquiry_GetHistoryStartAddress_Req _req = new WhzOnlineInquiry_GetHistoryStartAddress_Req();
        _req.setToken(UserStorage.getUser(this).getToken());
        _req.setUserid(UserStorage.getUser(this).getUserid());
        HttpHelper.WhzOnlineInquirygetHistoryStartAddressReq(_req, new ServerCallBack<WhzOnlineInquiry_GetHistoryStartAddress_Resp>(WhzOnlineInquiry_GetHistoryStartAddress_Resp.class, this) {
            @Override
            public void success(WhzOnlineInquiry_GetHistoryStartAddress_Resp _resp) {
                // Both branches replace the adapter data, so an empty reply also clears rows left
                // from an earlier load, for example after the last record is deleted.
                if (_resp.getData().getList().size() > 0) {
                    refreshLayout.finishRefresh();
                    quickAdapter.replaceAll(_resp.getData().getList());
                    showContent();
                } else {
                    refreshLayout.finishRefresh();
                    quickAdapter.replaceAll(_resp.getData().getList());
                    showEmpty();
                }

            }

            @Override
            public void failure(Throwable ex, String detailMsg) {
                refreshLayout.finishRefresh();
                showOffline();
            }

            @Override
            public void svrError(int code, String msg, String detailMsg) {
                // A server error keeps the current rows visible instead of showing the offline
                // page, and shows the server's message.
                showContent();
                refreshLayout.finishRefresh();
                Toast.makeText(InquiryStartAddressRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void initListView() {
        // Each row shows the record name and a dotted form of the comma-separated start address,
        // so "A,B,C" becomes "A.B.C" and "A,B" becomes "A.B". The address needs at least two
        // comma-separated parts, since split[1] is read unconditionally.
        quickAdapter = new QuickAdapter<WhzOnlineInquiry_GetHistoryStartAddress_Resp.LineList>(this, R.layout.listview_item_start_address_record, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzOnlineInquiry_GetHistoryStartAddress_Resp.LineList item) {
                // Runs for each bound row, so any non-empty list switches the page to its content
                // state.
                showContent();
                String[] split = item.getStartAddressName().split(",");
                StringBuilder builder = new StringBuilder();
                builder.append(split[0]);
                builder.append(".");
                builder.append(split[1]);
                // split() drops a trailing empty part, so the third part may be absent
                if(split.length > 2 && !TextUtils.isEmpty(split[2])){
                    builder.append(".");
                    builder.append(split[2]);
                }
                helper.setText(R.id.tv_coal, item.getName());
                helper.setText(R.id.tv_address, builder.toString());

            }
        };
        listView.setAdapter(quickAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes straight into the adapter's data, and the whole record goes
                // back to the caller as a Serializable extra under "list".
                intent.putExtra("list", (Serializable) quickAdapter.getAll().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Asks for confirmation before deleting; returning true consumes the long press so
                // the tap handler does not also return the record.
                new SweetAlertDialog(InquiryStartAddressRecordActivity.this, SweetAlertDialog.WARNING_TYPE)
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
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // The record id is read when the user confirms, from the row that
                                // was pressed.
                                delHistoryStartAddress(quickAdapter.getAll().get(position).getAddid());
                            }
                        })
                        .show();
                return true;
            }
        });

        AppUtils.intRefreshLayoutStyle(refreshLayout);

    }


    /**
     * Deletes one history record by its id, then reloads the list on success so the rows match the
     * server; the deleted row stays visible until that reload finishes.
     */
    private void delHistoryStartAddress(String addId) {
        WhzOnlineInquiry_DelHistoryStartAddress_Req _req = new WhzOnlineInquiry_DelHistoryStartAddress_Req();
        _req.setToken(UserStorage.getUser(this).getToken());
        _req.setUserid(UserStorage.getUser(this).getUserid());
        _req.setAddid(addId);
        HttpHelper.WhzOnlineInquirydelHistoryStartAddressReq(_req, new ServerCallBack<WhzOnlineInquiry_DelHistoryStartAddress_Resp>(WhzOnlineInquiry_DelHistoryStartAddress_Resp.class, this) {

            @Override
            public void success(WhzOnlineInquiry_DelHistoryStartAddress_Resp _resp) {
                getHistoryStartAddress();
                Toast.makeText(InquiryStartAddressRecordActivity.this, "您已删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(Throwable ex, String detailMsg) {
                // A network failure switches to the offline page.
                showOffline();
            }

            @Override
            public void svrError(int code, String msg, String detailMsg) {
                showContent();
                Toast.makeText(InquiryStartAddressRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    @Override
    public void onRetryConnect() {
        // Shows the loading state again before refetching the history, as on first open.
        showLoading();
        getHistoryStartAddress();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_or_fragment_listview;
    }


    @Override
    protected void init() {

    }




}
