/*
 * Lists the user's saved start addresses fetched from the server, with pull-to-refresh and no
 * paging. Tapping a row returns that LineList as the Serializable extra "list" with RESULT_OK. A
 * long press asks for confirmation, deletes the record by its addid, and then reloads the whole
 * list. An empty result shows the empty state and posts an EventBus event tagged
 * "hidden_startaddressrecode". Network failures show the offline view, and onRetryConnect reloads
 * from there.
 */
package com.dorratec.consignor.moudle.home;

import android.app.Activity;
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
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;

import java.io.Serializable;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 记录出发地址
 */
public class StartAddressRecordActivity extends BaseTitleActivity {

    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    /**
     * Holds the rows currently shown; click and long-click positions index into getAll(), so they
     * refer to whatever the adapter holds at the time of the tap.
     */
    private QuickAdapter<WhzFreightSource_GetHistoryStartAddress_Resp.LineList>   quickAdapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_or_fragment_listview;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

        // Called from the offline state; it shows the loading view again and repeats the fetch.
        showLoading();
        getHistoryStartAddress();
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {

        // Injection must precede initListView, which uses listView and refreshLayout.
        x.view().inject(this);
        initListView();
        getTitleBar().setTitle("历史记录");
        getHistoryStartAddress();
        showLoading();
        // Load-more is disabled because each fetch returns and replaces the full list.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                getHistoryStartAddress();
            }
        });
    }

    /**
     * 获取最近的地址
     */
    private void getHistoryStartAddress() {

        WhzFreightSource_GetHistoryStartAddress_Req req = new WhzFreightSource_GetHistoryStartAddress_Req();
        // The token and userid of the stored user identify whose history is fetched.
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        HttpHelper.WhzFreightSourcegetHistoryStartAddressReq(req, new ServerCallBack<WhzFreightSource_GetHistoryStartAddress_Resp>(WhzFreightSource_GetHistoryStartAddress_Resp.class, this) {
            @Override
            public void success(WhzFreightSource_GetHistoryStartAddress_Resp data) {

                // getData() and getList() must be non-null here; a non-empty list replaces all
                // adapter contents at once.
                if(data.getData().getList().size()>0){
                    refreshLayout.finishRefresh();
                    quickAdapter.replaceAll(data.getData().getList());
                    showContent();
                }else{
                    refreshLayout.finishRefresh();
                    showEmpty();
                    EventBusAction eventBusAction=new EventBusAction();
                    eventBusAction.setAction(1);
                    // Action 1 under this tag signals that there are no history records.
                    EventBus.getDefault().post(eventBusAction, "hidden_startaddressrecode");
                }
            }
            @Override
            public void failure(Throwable ex, String error) {
                // Every outcome stops the refresh spinner, so pull-to-refresh never stays stuck.
                refreshLayout.finishRefresh();
                showOffline();
            }

            @Override
            public void svrError(int code, String message, String extraMessage) {
                // On a server error the content view stays with the rows already loaded, and the
                // server's message is shown as a toast.
                showContent();
                refreshLayout.finishRefresh();
                Toast.makeText(StartAddressRecordActivity.this, message, Toast.LENGTH_SHORT).show();

            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void initListView() {

        // The adapter starts with no data (null) and is filled only by replaceAll in the fetch
        // callback.
        quickAdapter = new QuickAdapter<WhzFreightSource_GetHistoryStartAddress_Resp.LineList>
                (this, R.layout.listview_item_start_address_record, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_GetHistoryStartAddress_Resp.LineList item) {


                // showContent runs on every row bind, so any row being drawn switches the screen
                // to the content state.
                showContent();
                // startAddressName must split into at least two comma-separated parts, because
                // str[1] is read unconditionally. String.split drops trailing empty
                // parts, so "A,B," yields only two. For example, "A,B,C" displays as "A.B.C". An
                // empty or missing third part is left out of the display.
                String str[]=item.getStartAddressName().split(",");
                StringBuilder aAdress=new StringBuilder();
                aAdress.append(str[0]);
                aAdress.append(".");
                aAdress.append(str[1]);
                // For example, "A,B,C" shows "A.B.C" and "A,B" shows "A.B".
                if(str.length>2 && !TextUtils.isEmpty(str[2])){
                    aAdress.append(".");
                    aAdress.append(str[2]);
                }
                // The row shows the item's name in tv_coal and the formatted address in
                // tv_address.
                helper.setText(R.id.tv_coal, item.getName());
                helper.setText(R.id.tv_address, aAdress.toString());
            }
        };

        listView.setAdapter(quickAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent=new Intent();
                // The cast requires LineList to implement Serializable, or it throws
                // ClassCastException; the caller reads the item back from "list".
                intent.putExtra("list", (Serializable) quickAdapter.getAll().get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                SweetAlertDialog dialog = new SweetAlertDialog(StartAddressRecordActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定删除该记录？")
                        .setCancelText(getString(R.string.cancel))
                        .setConfirmText(getString(R.string.make_sure))
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Cancelling closes the dialog without deleting anything.
                                sweetAlertDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // The item is looked up when confirm is pressed, not when the long
                                // press happened, so the addid comes from the adapter's contents
                                // at that moment.
                                delHistoryStartAddress(quickAdapter.getAll().get(position).getAddid());
                            }
                        });
                dialog.show();

                // Returning true consumes the long press, so onItemClick does not also fire and
                // return the row.
                return true;
            }
        });
        AppUtils.intRefreshLayoutStyle(refreshLayout);

    }

    /**
     * 删除历史出发地
     */
    private void delHistoryStartAddress(String id) {

        // The delete request carries the same token and userid as the fetch, plus the addid of the
        // record to remove.
        WhzFreightSource_DelHistoryStartAddress_Req req = new WhzFreightSource_DelHistoryStartAddress_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setAddid(id);
        HttpHelper.WhzFreightSourcedelHistoryStartAddressReq(req, new ServerCallBack<WhzFreightSource_DelHistoryStartAddress_Resp>(WhzFreightSource_DelHistoryStartAddress_Resp.class, this) {
            @Override
            public void success(WhzFreightSource_DelHistoryStartAddress_Resp data) {
                // After a successful delete the whole list is fetched again rather than removing
                // the row locally. If that was the last record, the fetch shows the empty state
                // and posts the hide event.
                getHistoryStartAddress();
                Toast.makeText(StartAddressRecordActivity.this, "您已删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(Throwable ex, String error) {
                // A failed delete shows the offline view; retrying from there reloads the list but
                // does not repeat the delete.
                showOffline();
            }

            @Override
            public void svrError(int code, String message, String extraMessage) {
                // A server error on delete keeps the current list and shows the server's message.
                showContent();
                Toast.makeText(StartAddressRecordActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });

    }

}
