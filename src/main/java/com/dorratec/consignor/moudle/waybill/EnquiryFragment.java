/*
 * Lists the current user's delegated tasks of type "1" in a pull-to-refresh list, and lets each
 * task be deleted after a confirmation dialog. onCreateView injects the views, registers with the
 * event bus, wires the refresh and retry listeners, sends the first request and builds the
 * adapter. getTasksList fills the adapter from the server and switches the status layout between
 * progress, content, empty and offline. A successful delete, or a bus event tagged
 * "refreshEnquiryFragment", clears the list and reloads from page 1. onDestroy cancels pending
 * requests and unregisters from the bus.
 */
package com.dorratec.consignor.moudle.waybill;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_DelTasks_Req;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Req;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_DelTasks_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class EnquiryFragment extends SupportFragment {

    /**
     * Handle for the pending delete request, cancelled in onDestroy if it is still running.
     */
    private Callback.Cancelable httpDelTasks;
    /**
     * Holds the accumulated task rows. Refresh, retry, delete and bus events clear it before
     * reloading from page 1, so rows are not duplicated.
     */
    public QuickAdapter<WhzDelegateTasks_GetTasksList_Resp.TaskList> quickAdapter;
    /**
     * Page number sent with the next list request. It is set to 1 before a fresh load and
     * overwritten with the page value the server returns.
     */
    public int page;
    /**
     * Its annotated fields stay null until x.view().inject fills them in onCreateView.
     */
    private ViewHolder mViewHolder = new ViewHolder();
    /**
     * Handle for the latest list request. Each getTasksList call overwrites it, so onDestroy
     * cancels only the most recent one.
     */
    private Callback.Cancelable cancelable;

    public static EnquiryFragment newInstance() {
        return new EnquiryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        x.view().inject(mViewHolder, view);
        EventBus.getDefault().register(this);
        //下拉刷新
        mViewHolder.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                quickAdapter.clear();
                getTasksList();
            }

            // Load-more sends the current page value as it stands, which is whatever the last
            // response set, and the returned rows are appended after the existing ones.
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                getTasksList();
            }

        });
        // Progress stays visible until the first response switches the layout to content, empty or
        // offline.
        mViewHolder.statusLayout.showProgress();
        mViewHolder.statusLayout.setOnRetryConnect(new LoadingViewLayout.onRetryConnect() {
            @Override
            public void onRetry() {
                // Retry comes from the offline view and restarts exactly like a pull-down refresh,
                // with the progress view shown again.
                page = 1;
                quickAdapter.clear();
                mViewHolder.statusLayout.showProgress();
                getTasksList();
            }
        });
        // The success callback uses quickAdapter, which initListView assigns on the next line, so
        // both calls must stay in onCreateView in this order.
        getTasksList();
        initListView();
        return view;
    }


    /**
     * Builds the request from the stored user's id and token, type "1" and the current page, then
     * appends the returned rows. Every callback branch stops both refresh indicators, so neither
     * spinner stays on.
     */
    public void getTasksList() {
        WhzDelegateTasks_GetTasksList_Req req =new WhzDelegateTasks_GetTasksList_Req();
        req.setUserid(UserStorage.getUser(getActivity()).getUserid());
        req.setToken(UserStorage.getUser(getActivity()).getToken());
        req.setType("1");
        req.setPage(String.valueOf(page));
        cancelable = HttpHelper.WhzDelegateTasksgetTasksListReq(req, new ServerCallBack<WhzDelegateTasks_GetTasksList_Resp>(WhzDelegateTasks_GetTasksList_Resp.class, getActivity()) {
            @Override
            public void success(WhzDelegateTasks_GetTasksList_Resp data) {
                // A page value from the server that is not numeric makes parseInt throw
                // NumberFormatException.
                page = Integer.parseInt(data.getData().getPage());
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
                // An empty result only shows the empty view when nothing is listed yet. For
                // example, page 1 with 0 rows and an adapter count of 0 calls showEmpty, while 0
                // rows with 20 already listed leaves the list unchanged.
                if (data.getData().getTaskList().size() > 0) {
                    quickAdapter.addAll(data.getData().getTaskList());
                    mViewHolder.statusLayout.showContent();
                } else if (quickAdapter.getCount() <= 0) {
                    mViewHolder.statusLayout.showEmpty();
                }
            }

            @Override
            public void failure(Throwable ex, String msg) {
                mViewHolder.statusLayout.showOffline();
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void svrError(int svrMsgId, String showMsg, String svrMsgDetail) {
                // A server-side error shows its message and switches to the content layout, even
                // when the list is empty.
                Toast.makeText(getActivity(),
                    showMsg,Toast.LENGTH_SHORT).show();
                mViewHolder.statusLayout.showContent();
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    /**
     * 初始化listView
     */
    private void initListView() {
        // The adapter starts with no data. convert binds one task to a row, and it sets every
        // field on each call because rows are reused.
        quickAdapter = new QuickAdapter<WhzDelegateTasks_GetTasksList_Resp.TaskList>(getActivity(), R.layout.v2_listview_item_find_car_order_going, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, final WhzDelegateTasks_GetTasksList_Resp.TaskList item) {
                helper.setText(R.id.tv_time, TimeFormat.getTimeStrYmdhm(item.getAddTime()));
                StringBuilder sb = new StringBuilder();
                // Start line: when an area is present, it shows "address·area" only if the address
                // is also present, otherwise nothing. Without an area it shows the province and/or
                // "·address". For example, province "P" with address "A" gives "P·A", and a
                // missing province gives "·A".
                if (!TextUtils.isEmpty(item.getStartAddressArea())) {
                    if (!TextUtils.isEmpty(item.getStartAddress())) {
                        sb.append(item.getStartAddress()).append("·").append(item.getStartAddressArea());
                    }
                } else {
                    if(!TextUtils.isEmpty(item.getStartAddressPro())){
                        sb.append(item.getStartAddressPro());
                    }
                    if(!TextUtils.isEmpty(item.getStartAddress())){
                        sb.append("·").append(item.getStartAddress());
                    }
                }
                helper.setText(R.id.tv_good_name, item.getGoodsName());
                // The weight goes into the tv_price view. An empty weight is set to "" explicitly
                // so a reused row does not keep the previous task's text.
                if (!TextUtils.isEmpty(item.getWeight())) {
                    helper.setText(R.id.tv_price, item.getWeight());
                } else {
                    helper.setText(R.id.tv_price, "");
                }
                helper.setVisible(R.id.layout_enquiry_task,true);
                helper.setText(R.id.tv_address1,sb.toString());
                StringBuilder sb2 = new StringBuilder();
                // The destination line follows the same rules as the start line, but uses "." as
                // the separator instead of "·".
                if (!TextUtils.isEmpty(item.getEndAddressArea())) {
                    if (!TextUtils.isEmpty(item.getEndAddress())) {
                        sb2.append(item.getEndAddress()).append(".").append(item.getEndAddressArea());
                    }
                } else {
                    if(!TextUtils.isEmpty(item.getEndAddressPro())){
                        sb2.append(item.getEndAddressPro());
                    }
                    if(!TextUtils.isEmpty(item.getEndAddress())){
                        sb2.append(".").append(item.getEndAddress());
                    }
                }
                helper.setText(R.id.tv_address2,sb2.toString());
                helper.setText(R.id.tv_pca1,item.getDeliveryAddress());
                helper.setText(R.id.tv_pca2,item.getShippingAddress());
                helper.setVisible(R.id.ll_bottom,true);
                // The row's task is captured as the final item, so the confirm button deletes the
                // task of this row.
                helper.setOnClickListener(R.id.btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("确定删除此任务")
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
                                        // The delete request is sent first and the dialog then
                                        // closes whatever the outcome, which is reported by
                                        // delTasks' callbacks.
                                        delTasks(item.getTaskid());
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }
                });
            }
        };
        mViewHolder.listView.setAdapter(quickAdapter);
        AppUtils.intRefreshLayoutStyle(mViewHolder.refreshLayout);
    }

    /**
     * 删除找车任务
     */
    private void delTasks(String taskid) {
        // Shows progress over the list while the delete is pending.
        mViewHolder.statusLayout.showProgress();
        WhzDelegateTasks_DelTasks_Req req =new WhzDelegateTasks_DelTasks_Req();
        req.setToken(UserStorage.getUser(getActivity()).getToken());
        req.setUserid(UserStorage.getUser(getActivity()).getUserid());
        req.setTaskid(taskid);
        httpDelTasks = HttpHelper.WhzDelegateTasksdelTasksReq(req, new ServerCallBack<WhzDelegateTasks_DelTasks_Resp>(WhzDelegateTasks_DelTasks_Resp.class, getActivity()) {
            @Override
            public void success(WhzDelegateTasks_DelTasks_Resp data) {
                // After a delete, the whole list is reloaded from page 1 rather than one row being
                // removed. An event with action 1 is posted under the order-count tag so
                // subscribers can update their counts.
                page = 1;
                quickAdapter.clear();
                // 刷新订单数量
                EventBusAction action = new EventBusAction();
                action.setAction(1);
                EventBus.getDefault().post(action, "EVENT_BUS_ACTION_UPDATE_WABIL_ORDER_COUNT");
                getTasksList();
                Utils.showToast(getActivity(), "删除成功");
            }

            @Override
            public void failure(Throwable ex, String msg) {
                // A network failure shows the offline view. Its retry reloads the list but does
                // not repeat the delete.
                mViewHolder.statusLayout.showOffline();
            }

            @Override
            public void svrError(int svrMsgId, String showMsg, String svrMsgDetail) {
                // A server error hides the progress by restoring the content view, then shows the
                // server's message.
                mViewHolder.statusLayout.showContent();
                Utils.showToast(getActivity(), showMsg);
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    /**
     * Fields are filled by xUtils injection from the ids in fragment_listview.
     */
    private class ViewHolder {
        @ViewInject(R.id.listView)
        private ListView listView;
        @ViewInject(R.id.refreshLayout)
        private MaterialRefreshLayout refreshLayout;
        @ViewInject(R.id.statusLayout)
        private LoadingViewLayout statusLayout;
    }

    /**
     * Runs on a background thread (ThreadMode.ASYNC), so the reload is posted to the UI thread
     * because it touches views and the adapter. Only actions 1, 3 and 4 trigger it; a null event
     * and any other action are ignored.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "refreshEnquiryFragment")
    private void updateMessageAsync(EventBusAction action) {
        if ((action != null && action.getAction() == 1) || (action != null && action.getAction() == 3) || (action != null && action.getAction() == 4)) {
            // getActivity() is null once the fragment is detached, so the event is then ignored.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    quickAdapter.clear();
                    mViewHolder.statusLayout.showProgress();
                    getTasksList();
                }
            });
        }
    }

    /**
     * Returns the fallback when str is null or empty. For example, getStr("", "-") gives "-" and
     * getStr("A", "-") gives "A".
     */
    protected String getStr(String str, String maker) {
        return TextUtils.isEmpty(str) ? maker : str;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests are cancelled only if they are still running. Unregistering matches the
        // register call in onCreateView, so bus events stop reaching this fragment.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        if (httpDelTasks != null && !httpDelTasks.isCancelled()) {
            httpDelTasks.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    protected String getStr2(String str, String maker) {
        // Like getStr, but "0" also counts as missing. For example, getStr2("0", "-") gives "-"
        // and getStr2("5", "-") gives "5".
        return TextUtils.isEmpty(str) || "0".equals(str) ? maker : str;
    }
}
