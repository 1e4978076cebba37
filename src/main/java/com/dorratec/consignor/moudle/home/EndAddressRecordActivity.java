/*
 * Shows the user's history of unloading (end) addresses fetched from the server. A tap returns the
 * chosen record to the caller, and a long press deletes a record after confirmation.
 * onInitBaseView injects the views, builds the adapter and then requests the list. First load,
 * pull refresh, retry and a successful delete all go through getHistoryEndAddress, whose callback
 * swaps the adapter contents and switches between the content, empty and offline states.
 */
package com.dorratec.consignor.moudle.home;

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
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;

import java.io.Serializable;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class EndAddressRecordActivity extends BaseTitleActivity {

    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout; //下拉刷新

    /**
     * Created in initListView with no data. Only replaceAll in the history callback fills it, and
     * the click handlers read rows back from it by position.
     */
    private QuickAdapter<WhzFreightSource_GetHistoryEndAddress_Resp.LineList> quickAdapter;

    @Override
    protected void init() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_or_fragment_listview;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Views must be injected before anything below touches listView or refreshLayout.
        x.view().inject(this);
        showLoading();
        // The adapter has to exist before the request is sent, because the success callback writes
        // into it.
        initListView();
        getTitleBar().setTitle("历史记录");
        getHistoryEndAddress();
        // Only pull-down refresh is enabled; the history is loaded in one request, with no paging.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getHistoryEndAddress();
            }
        });

    }

    @Override
    public void onRetryConnect() {
        // Reached from the offline view shown on failure; it shows the loading state again and
        // repeats the same request.
        showLoading();
        getHistoryEndAddress();
    }

    /**
     * @描述 获取历史卸货地址记录
     */
    private void getHistoryEndAddress() {
        // Token and user id come from the stored user, and the same request serves first load,
        // pull refresh, retry and the reload after a delete.
        WhzFreightSource_GetHistoryEndAddress_Req req = new WhzFreightSource_GetHistoryEndAddress_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        HttpHelper.WhzFreightSourcegetHistoryEndAddressReq(req, new ServerCallBack<WhzFreightSource_GetHistoryEndAddress_Resp>(WhzFreightSource_GetHistoryEndAddress_Resp.class, this) {
            @Override
            public void success(WhzFreightSource_GetHistoryEndAddress_Resp data) {
                // Every branch calls finishRefresh, so the pull-to-refresh spinner stops whichever
                // way the call ends.
                if (data.getData().getList().size() > 0) {
                    refreshLayout.finishRefresh();
                    quickAdapter.replaceAll(data.getData().getList());
                    showContent();
                } else {
                    refreshLayout.finishRefresh();
                    showEmpty();
                    // With no records, the empty view is shown and an EventBusAction with action 1
                    // is posted under the tag "hidden_endaddressrecode", so subscribers of that
                    // tag can react to the history being empty.
                    EventBusAction eventBusAction = new EventBusAction();
                    eventBusAction.setAction(1);
                    EventBus.getDefault().post(eventBusAction, "hidden_endaddressrecode");
                }

            }

            @Override
            public void failure(Throwable ex, String msg) {
                refreshLayout.finishRefresh();
                // A transport failure replaces the screen with the offline view, and
                // onRetryConnect reloads from there.
                showOffline();
            }

            @Override
            public void svrError(int errorCode, String errMsg, String msg) {
                // A server-reported error keeps the current list visible and only shows the
                // server's message.
                showContent();
                refreshLayout.finishRefresh();
                Toast.makeText(EndAddressRecordActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                // Responses are not cached, so each call reflects the server's current history.
                return false;
            }
        });
    }

    /**
     * @描述 初始化ListView
     */
    private void initListView() {
        // convert runs for each bound row and also calls showContent, so the content view is shown
        // as soon as any row is bound.
        quickAdapter = new QuickAdapter<WhzFreightSource_GetHistoryEndAddress_Resp.LineList>(this, R.layout.listview_item_start_address_record, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_GetHistoryEndAddress_Resp.LineList item) {
                showContent();
                // The stored address name is comma separated; the parts are joined with dots and
                // the trailing dot is removed, e.g. "A,B,C" becomes "A.B.C". split always returns
                // at least one element, so the builder is never empty when deleteCharAt runs.
                String[] split = item.getEndAddressName().split(",");
                StringBuilder address = new StringBuilder();
                for (int j = 0; j < split.length; j++) {
                    address.append(split[j]);
                    address.append(".");
                }
                helper.setText(R.id.tv_coal, item.getShippingAddress());
                helper.setText(R.id.tv_address, address.deleteCharAt(address.length() - 1).toString());
            }
        };
        listView.setAdapter(quickAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped record is returned to the caller under "list" and the screen closes.
                // The cast requires LineList to be Serializable at run time.
                intent.putExtra("list", (Serializable) quickAdapter.getAll().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the confirm listener can read it later, and the row is
                // looked up only when the user confirms.
                new SweetAlertDialog(EndAddressRecordActivity.this, SweetAlertDialog.WARNING_TYPE)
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
                                // The dialog is dismissed first, then the record's endid is sent
                                // for deletion.
                                delHistoryEndAddress(quickAdapter.getAll().get(position).getEndid());
                            }
                        }).show();
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire and finish the screen.
                return true;
            }
        });
        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }

    /**
     * @描述 删除历史记录
     */
    private void delHistoryEndAddress(String endid) {
        WhzFreightSource_DelHistoryEndAddress_Req req = new WhzFreightSource_DelHistoryEndAddress_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setEndid(endid);

        HttpHelper.WhzFreightSourcedelHistoryEndAddressReq(req, new ServerCallBack<WhzFreightSource_DelHistoryEndAddress_Resp>(WhzFreightSource_DelHistoryEndAddress_Resp.class, this) {
            @Override
            public void success(WhzFreightSource_DelHistoryEndAddress_Resp data) {
                // After a successful delete the list is fetched again from the server instead of
                // removing the row locally.
                getHistoryEndAddress();
                Toast.makeText(EndAddressRecordActivity.this, "您已删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(Throwable ex, String msg) {
               // Shows the offline view; onRetryConnect from there reloads the list, it does not
               // repeat the delete.
               showOffline();
            }

            @Override
            public void svrError(int errorCode, String errMsg, String msg) {
                showContent();
                Toast.makeText(EndAddressRecordActivity.this, errMsg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }
}
