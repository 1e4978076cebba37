/*
 * Shows the current user's saved destination addresses in a pull-to-refresh list and lets them
 * pick or remove one. Setup injects the views, builds the adapter and starts the first fetch. Each
 * later fetch comes from a pull-down, a retry or a finished delete, and replaces the whole list
 * with the server's reply. Tapping a row hands that row back to the calling screen and closes;
 * long-pressing asks for confirmation, deletes the row by its end id and then refetches. The
 * loading, content, empty and offline views are switched through helpers inherited from the base
 * title activity.
 */
package com.dorratec.consignor.moudle.inquiry;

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
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_DelHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryEndAddress_Req;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_DelHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryEndAddress_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;

import java.io.Serializable;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 描述：在线询价-终点历史地址
 */
public class InquiryEndAddressRecordActivity extends BaseTitleActivity {

    /**
     * The list view and refresh layout are filled in by the xUtils injection in onInitBaseView, so
     * they are null until that call runs.
     */
    @ViewInject(R.id.listView)
    private ListView listView;

    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;

    //适配器
    private QuickAdapter<WhzOnlineInquiry_GetHistoryEndAddress_Resp.LineList> quickAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_or_fragment_listview;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Injection has to come first because initListView and the refresh-layout calls below use
        // the injected fields.
        x.view().inject(this);
        showLoading();
        // The adapter is built before the first fetch so the success callback always has an
        // adapter to fill.
        initListView();
        getTitleBar().setTitle("历史记录");
        getHistoryEndAddress();
        // Load-more is turned off because the request carries no page number; only pull-down
        // refresh is wired to refetch.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getHistoryEndAddress();
            }
        });

    }

    /**
     * 获取终点历史地址
     */
    private void getHistoryEndAddress() {
        // The request holds only the stored user's token and id, so one reply carries that user's
        // whole destination history.
        WhzOnlineInquiry_GetHistoryEndAddress_Req req = new WhzOnlineInquiry_GetHistoryEndAddress_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        HttpHelper.WhzOnlineInquirygetHistoryEndAddressReq(req, new ServerCallBack<WhzOnlineInquiry_GetHistoryEndAddress_Resp>(WhzOnlineInquiry_GetHistoryEndAddress_Resp.class, this) {
            @Override
            public void success(WhzOnlineInquiry_GetHistoryEndAddress_Resp object) {
                // Both branches stop the spinner and replace the adapter contents and differ only
                // in the state view, so an empty reply also wipes rows left from an earlier fetch
                // before showing the empty view.
                if (object.getData().getList().size() > 0) {
                    refreshLayout.finishRefresh();
                    quickAdapter.replaceAll(object.getData().getList());
                    showContent();
                } else {
                    refreshLayout.finishRefresh();
                    quickAdapter.replaceAll(object.getData().getList());
                    showEmpty();
                }
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {
                // A network failure leaves any loaded rows in the adapter but switches to the
                // offline view; onRetryConnect shows loading and fetches again.
                refreshLayout.finishRefresh();
                showOffline();
            }

            @Override
            public void svrError(int errCode, String msg, String response) {
                // A server-side error keeps the rows already loaded and only shows the server's
                // message.
                showContent();
                refreshLayout.finishRefresh();
                Toast.makeText(InquiryEndAddressRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // The adapter starts with no data and uses the start-address record row layout; its rows
        // appear only once a fetch replaces its contents.
        quickAdapter = new QuickAdapter<WhzOnlineInquiry_GetHistoryEndAddress_Resp.LineList>(this, R.layout.listview_item_start_address_record, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzOnlineInquiry_GetHistoryEndAddress_Resp.LineList item) {
                // showContent is called again for every row that is bound.
                showContent();
                // The comma-separated end address name is rejoined with dots: "A,B,C" builds
                // "A.B.C." and deleteCharAt below trims the last dot to "A.B.C"; an empty name
                // splits to one empty part, giving "." and then "".
                String[] ss = item.getEndAddressName().split(",");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ss.length; i++) {
                    sb.append(ss[i]);
                    sb.append(".");
                }
                // The shipping address goes into tv_coal and the dotted end address into
                // tv_address.
                helper.setText(R.id.tv_coal, item.getShippingAddress());
                helper.setText(R.id.tv_address, sb.deleteCharAt(sb.length() - 1).toString());
            }
        };
        listView.setAdapter(quickAdapter);
        //点击选中该地址并返回
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The whole row object is returned, cast to Serializable so it fits in the Intent,
                // and the caller reads it under the key "list".
                intent.putExtra("list", (Serializable) quickAdapter.getAll().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //长按删除记录
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Cancelling only closes the dialog; confirming closes it with animation and then
                // deletes the row at the long-pressed position.
                new SweetAlertDialog(InquiryEndAddressRecordActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定删除该记录？")
                        .setCancelText(getString(R.string.cancel))
                        .setConfirmText(getString(R.string.make_sure))
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                //删除
                                delHistoryEndAddress(quickAdapter.getAll().get(position).getEndid());
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the item click does not also fire and
                // close the screen with that row.
                return true;
            }
        });
        //设置刷新样式
        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }

    /**
     * 删除终点历史记录
     */
    private void delHistoryEndAddress(String endId) {
        // The delete request names the record by its end id together with the user's token and id.
        WhzOnlineInquiry_DelHistoryEndAddress_Req req = new WhzOnlineInquiry_DelHistoryEndAddress_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setEndid(endId);
        HttpHelper.WhzOnlineInquirydelHistoryEndAddressReq(req, new ServerCallBack<WhzOnlineInquiry_DelHistoryEndAddress_Resp>(WhzOnlineInquiry_DelHistoryEndAddress_Resp.class, this) {
            @Override
            public void success(WhzOnlineInquiry_DelHistoryEndAddress_Resp object) {
                // The list is refetched from the server after a delete instead of dropping the row
                // locally, so the rows shown come from the new reply.
                getHistoryEndAddress();//刷新
                Toast.makeText(InquiryEndAddressRecordActivity.this, "您已删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {
                // On failure only the offline view is shown; a retry refetches the list and does
                // not resend the delete.
                showOffline();
            }

            @Override
            public void svrError(int errCode, String msg, String response) {
                showContent();
                Toast.makeText(InquiryEndAddressRecordActivity.this, msg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {
        // Retry shows the loading view and refetches the full list.
        showLoading();
        getHistoryEndAddress();

    }
}
