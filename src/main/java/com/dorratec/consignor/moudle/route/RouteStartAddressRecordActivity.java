/*
 * Shows the signed-in user's past start addresses from the server in a pull-to-refresh list.
 * Tapping a row returns that record to the calling screen, and a long press deletes it after the
 * user confirms. onInitBaseView injects the views, builds the adapter and sends the first request.
 * Pull-to-refresh, retry from the offline state and a successful delete all call
 * getHistoryStartAddress again. quickAdapter is the shared state: tap and long-press positions
 * index into its getAll() list, so it must hold the rows in the order they are shown.
 */
package com.dorratec.consignor.moudle.route;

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
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_DelHistoryStartAddress_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetHistoryStartAddress_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_DelHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetHistoryStartAddress_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;

import java.io.Serializable;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RouteStartAddressRecordActivity extends BaseTitleActivity {
    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    /**
     * Holds the rows from the last non-empty fetch; replaceAll swaps the whole list, so it never
     * merges results across requests.
     */
    private QuickAdapter<WhzFreightSource_GetHistoryStartAddress_Resp.LineList> quickAdapter;


    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // The @ViewInject fields stay null until this runs, so it must come before initListView
        // and before refreshLayout is used below.
        x.view().inject(this);
        initListView();
        getTitleBar().setTitle("历史记录");
        // showLoading keeps the screen in the loading state until a callback switches it to
        // content, empty or offline.
        getHistoryStartAddress();
        showLoading();
        // Only pull-to-refresh is used: the request carries just token and userid, with no page
        // field, so each response is the whole list.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getHistoryStartAddress();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_or_fragment_listview;
    }

    @Override
    public void onRetryConnect() {
        showLoading();
        getHistoryStartAddress();
    }

    /**
     * 获取历史记录
     */
    private void getHistoryStartAddress() {

        WhzFreightSource_GetHistoryStartAddress_Req historyStartAddressReq =
                new WhzFreightSource_GetHistoryStartAddress_Req();
        // Both the fetch and the delete identify the user by the token and userid of the stored
        // user.
        historyStartAddressReq.setToken(UserStorage.getUser(RouteStartAddressRecordActivity.this).getToken());
        historyStartAddressReq.setUserid(UserStorage.getUser(RouteStartAddressRecordActivity.this).getUserid());

        HttpHelper.WhzFreightSourcegetHistoryStartAddressReq(historyStartAddressReq,
                new ServerCallBack<WhzFreightSource_GetHistoryStartAddress_Resp>(WhzFreightSource_GetHistoryStartAddress_Resp.class,
                        RouteStartAddressRecordActivity.this) {

                    @Override
                    public void success(WhzFreightSource_GetHistoryStartAddress_Resp getHistoryStartAddress) {
                        // The list size picks the branch; an empty list skips replaceAll, so rows
                        // from an earlier fetch stay in the adapter behind the empty view.
                        if (getHistoryStartAddress.getData().getList().size() > 0) {
                            // finishRefresh runs on every branch and in both error callbacks, so
                            // the pull spinner stops whatever the outcome.
                            refreshLayout.finishRefresh();
                            quickAdapter.replaceAll(getHistoryStartAddress.getData().getList());
                            showContent();
                        } else {
                            refreshLayout.finishRefresh();
                            showEmpty();
                        }
                    }

                    @Override
                    public void failure(Throwable tr, String des) {
                        refreshLayout.finishRefresh();
                        showOffline();
                    }

                    @Override
                    public void svrError(int status, String err, String des) {
                        // A server error keeps whatever rows the adapter already had visible and
                        // only toasts the message.
                        showContent();
                        refreshLayout.finishRefresh();
                        Toast.makeText(RouteStartAddressRecordActivity.this, err, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public boolean isCache() {
                        return false;
                    }
                });
    }

    /**
     * 初始化 listview
     */
    private void initListView() {
        // Starts with no data; rows arrive only through replaceAll in the fetch callback.
        quickAdapter = new QuickAdapter<WhzFreightSource_GetHistoryStartAddress_Resp.LineList>(this, R.layout.listview_item_start_address_record, null) {

            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_GetHistoryStartAddress_Resp.LineList item) {
                // Runs for every row drawn, so content is shown whenever the list has at least one
                // row to render.
                showContent();

                // The stored name is comma-joined and shown dot-joined: "A,B,C" becomes "A.B.C",
                // and "A,B,,D" gives ["A","B","","D"], whose empty third part stops the output at
                // "A.B", with the fourth part never used.
                String[] split = item.getStartAddressName().split(",");
                StringBuilder builder = new StringBuilder();
                builder.append(split[0]);
                builder.append(".");
                builder.append(split[1]);
                // split() drops trailing empty parts, so the third part may be absent
                if (split.length > 2 && !TextUtils.isEmpty(split[2])){
                    builder.append(".");
                    builder.append(split[2]);
                }


                // The record's name goes in tv_coal and the reformatted address in tv_address.
                helper.setText(R.id.tv_coal, item.getName());
                helper.setText(R.id.tv_address, builder.toString());

            }
        };
        listView.setAdapter(quickAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen LineList goes back under the extra "list" with RESULT_OK, and the
                // screen closes; the cast needs LineList to implement Serializable.
                Intent data = new Intent();
                data.putExtra("list", (Serializable) quickAdapter.getAll().get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                // position is final so the confirm listener can read it later; the addid is looked
                // up only when confirm is pressed.
                new SweetAlertDialog(RouteStartAddressRecordActivity.this, SweetAlertDialog.WARNING_TYPE)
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
                                delHistoryStartAddress(quickAdapter.getAll().get(position).getAddid());
                            }
                        })
                        .show();
                // Returning true consumes the long press, so Android does not also fire
                // onItemClick and return the record.
                return true;
            }
        });

        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }

    /**
     * 删除某条历史出发地
     *
     * @param addId
     */
    private void delHistoryStartAddress(String addId) {
        // The delete request reuses the fetch's token and userid and adds the record's addid.
        WhzFreightSource_DelHistoryStartAddress_Req delHistoryStartAdressReq = new WhzFreightSource_DelHistoryStartAddress_Req();
        delHistoryStartAdressReq.setToken(UserStorage.getUser(RouteStartAddressRecordActivity.this).getToken());
        delHistoryStartAdressReq.setUserid(UserStorage.getUser(RouteStartAddressRecordActivity.this).getUserid());
        delHistoryStartAdressReq.setAddid(addId);

        HttpHelper.WhzFreightSourcedelHistoryStartAddressReq(delHistoryStartAdressReq,
                new ServerCallBack<WhzFreightSource_DelHistoryStartAddress_Resp>(WhzFreightSource_DelHistoryStartAddress_Resp.class,
                        RouteStartAddressRecordActivity.this) {

                    @Override
                    public void success(WhzFreightSource_DelHistoryStartAddress_Resp delHistoryStartAddress) {
                        // On success the whole list is fetched again instead of dropping the row
                        // locally, so the adapter matches the server and the new list refreshes
                        // the view.
                        getHistoryStartAddress();
                        Toast.makeText(RouteStartAddressRecordActivity.this, "您已删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(Throwable tr, String des) {
                        // From the offline view, retry calls onRetryConnect, which reloads the
                        // list; the delete itself is not sent again.
                        showOffline();
                    }

                    @Override
                    public void svrError(int status, String err, String des) {
                        showContent();
                        Toast.makeText(RouteStartAddressRecordActivity.this, err, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public boolean isCache() {
                        return false;
                    }
                });
    }
}
