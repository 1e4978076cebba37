/*
 * Shows a paged list of delegated tasks that are in progress, each with its route, goods, weight
 * and a completion percentage, and reloads it on pull-to-refresh, load-more, retry and event-bus
 * signals. Every load goes through getTasksList, which sends the shared page counter and appends
 * the returned rows to quickAdapter. The success, failure and server-error callbacks switch the
 * loading, empty, offline and content states of statusLayout. Every full reload follows the same
 * order: reset page to 1, clear the adapter, then request. Tapping a row opens its details, and
 * the row's button opens its progress screen.
 */
package com.dorratec.consignor.moudle.waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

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

import java.io.Serializable;
import java.math.BigDecimal;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GoingFragment extends SupportFragment {
    /**
     * The views are filled by xUtils injection in onCreateView; until then every field is null, so
     * no view may be touched before that call.
     */
    private ViewHolder mViewHolder = new ViewHolder();

    private class ViewHolder {
        @ViewInject(R.id.refreshLayout)
        private MaterialRefreshLayout refreshLayout;

        @ViewInject(R.id.listView)
        private ListView listView;

        @ViewInject(R.id.statusLayout)
        LoadingViewLayout statusLayout;
    }

    public static GoingFragment newInstance() {
        return new GoingFragment();
    }

    /**
     * This value is sent as the page of the next request and is overwritten with the page the
     * server returns. It starts at 0, so the first load from onCreateView sends "0", while
     * refresh, retry and events send "1".
     */
    public int page;
    /**
     * Holds the handle of the most recent list request, which onDestroy cancels if it is still
     * running.
     */
    private Callback.Cancelable cancelable;
    /**
     * Created in initListView, and it must exist before the refresh handlers or the request
     * callbacks run, because they all clear or fill it.
     */
    public QuickAdapter<WhzDelegateTasks_GetTasksList_Resp.TaskList> quickAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        // Injection must happen first, because initListView and the listeners below read
        // mViewHolder's views.
        x.view().inject(mViewHolder, view);
        EventBus.getDefault().register(this);
        initListView();
        mViewHolder.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A full reload: the page is reset and old rows are dropped, so the response
                // replaces the list instead of adding to it.
                page = 1;
                quickAdapter.clear();
                getTasksList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more keeps both the page and the adapter, so the returned rows are appended
                // after the existing ones.
                getTasksList();
            }
        });

        // The progress state stays until one of the getTasksList callbacks switches it to content,
        // empty or offline.
        mViewHolder.statusLayout.showProgress();
        mViewHolder.statusLayout.setOnRetryConnect(new LoadingViewLayout.onRetryConnect() {
            @Override
            public void onRetry() {
                // The retry view is shown after failure(), so it restarts from page 1 on an empty
                // adapter with the progress state visible.
                page = 1;
                quickAdapter.clear();
                mViewHolder.statusLayout.showProgress();
                getTasksList();
            }
        });

        // This is the initial load, which sends the page field while it is still 0.
        getTasksList();
        return view;
    }

    /**
     * Builds a list request from the stored user's id and token and the current page, then hands
     * it to HttpHelper. Each callback ends both refresh animations, so a pull or a load-more never
     * stays spinning.
     */
    public void getTasksList() {
        WhzDelegateTasks_GetTasksList_Req req = new WhzDelegateTasks_GetTasksList_Req();
        req.setUserid(UserStorage.getUser(getActivity()).getUserid());
        req.setToken(UserStorage.getUser(getActivity()).getToken());
        // The same fixed type value "2" is sent on every list request from this screen.
        req.setType("2");
        req.setPage(String.valueOf(page));
        cancelable = HttpHelper.WhzDelegateTasksgetTasksListReq(req, new ServerCallBack<WhzDelegateTasks_GetTasksList_Resp>(
                WhzDelegateTasks_GetTasksList_Resp.class, getActivity()) {
            @Override
            public void success(WhzDelegateTasks_GetTasksList_Resp whzDelegateTasks_getTasksListResp) {
                // The page is taken from the response, so the page number of the next load-more
                // comes from the server and not from a local increment.
                page = Integer.parseInt(whzDelegateTasks_getTasksListResp.getData().getPage());
                mViewHolder.refreshLayout.finishRefresh();

                mViewHolder.refreshLayout.finishRefreshLoadMore();
                // A non-empty page is appended and content is shown. An empty page shows the empty
                // state only when the adapter has no rows either, so an empty load-more after
                // earlier rows leaves the list as it is.
                if (whzDelegateTasks_getTasksListResp.getData().getTaskList().size() > 0) {
                    quickAdapter.addAll(whzDelegateTasks_getTasksListResp.getData().getTaskList());
                    mViewHolder.statusLayout.showContent();
                } else if (quickAdapter.getCount() <= 0) {
                    mViewHolder.statusLayout.showEmpty();
                }
            }

            @Override
            public void failure(Throwable throwable, String errMsg) {
                // A transport failure switches to the offline view, whose retry handler restarts
                // the load from page 1.
                mViewHolder.statusLayout.showOffline();
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void svrError(int errCode, String errMsg, String id) {
                // A server-reported error shows its message as a toast and returns to the content
                // state, even when the adapter is empty.
                Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                mViewHolder.statusLayout.showContent();
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public boolean isCache() {
                // Returning false opts every list request out of the callback's cache handling, so
                // each load comes from the server.
                return false;
            }

        });
    }


    /**
     * Creates the adapter that binds each TaskList row to the item layout, attaches it and the row
     * click handler to the list, and styles the refresh layout.
     */
    private void initListView() {
        quickAdapter = new QuickAdapter<WhzDelegateTasks_GetTasksList_Resp.TaskList>(getActivity(),
                R.layout.v2_listview_item_find_car_order_going, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, final WhzDelegateTasks_GetTasksList_Resp.TaskList
                    item) {
                // addTime is formatted as year-month-day hour:minute by TimeFormat.
                helper.setText(R.id.tv_time, TimeFormat.getTimeStrYmdhm(item.getAddTime()));
                // The start label has two forms. If the area is set, it is "address.area", or
                // empty when the address is missing. If the area is empty, it is province then
                // ".address", so province "P" with address "A" gives "P.A", and an empty province
                // gives ".A".
                StringBuilder sb1 = new StringBuilder();
                if (!TextUtils.isEmpty(item.getStartAddressArea())) {
                    if (!TextUtils.isEmpty(item.getStartAddress())) {
                        sb1.append(item.getStartAddress());
                        sb1.append(".");
                        sb1.append(item.getStartAddressArea());
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getStartAddressPro())) {
                        sb1.append(item.getStartAddressPro());
                    }
                    if (!TextUtils.isEmpty(item.getStartAddress())) {
                        sb1.append(".");
                        sb1.append(item.getStartAddress());
                    }
                }

                // The enquiry block of this shared item layout is hidden for every row in this
                // list.
                helper.setVisible(R.id.layout_enquiry_task, false);
                helper.setText(R.id.tv_address1, sb1.toString());
                StringBuilder sb2 = new StringBuilder();
                if (!TextUtils.isEmpty(item.getEndAddressArea())) {
                    if (!TextUtils.isEmpty(item.getEndAddress())) {
                        sb2.append(item.getEndAddress());
                        sb2.append(".");
                        sb2.append(item.getEndAddressArea());
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getEndAddressPro())) {
                        sb2.append(item.getEndAddressPro());
                    }
                    if (!TextUtils.isEmpty(item.getEndAddress())) {
                        sb2.append(".");
                        sb2.append(item.getEndAddress());
                    }
                }

                helper.setText(R.id.tv_address2, sb2.toString());
                helper.setText(R.id.tv_pca1, item.getDeliveryAddress());
                helper.setText(R.id.tv_pca2, item.getShippingAddress());
                helper.setVisible(R.id.my_progress, true);
                // Progress arrives as a fraction string and is scaled through BigDecimal to avoid
                // binary rounding. "0.29" becomes 29, whereas 0.29 * 100 as a double is
                // 28.999999999999996 and would truncate to 28. The label then reads "已完成29%", and
                // the bar gets the same value.
                int progress = BigDecimal.valueOf(Double.parseDouble(item.getProgress()))
                        .multiply(BigDecimal.valueOf(100)).intValue();
                helper.setText(R.id.tv_progress, "已完成" + String.valueOf(progress) + "%");
                helper.setProgress(R.id.my_progress, progress);
                helper.setText(R.id.btn, "查看进度");
                // The button opens TaskProgressActivity with the row's goods id under the key
                // "goodId"; it does not use the task id.
                helper.setOnClickListener(R.id.btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TaskProgressActivity.class);
                        intent.putExtra("goodId", item.getGoodsid());
                        startActivity(intent);
                    }

                });
                helper.setText(R.id.tv_good_name, item.getGoodsName());
                // An empty weight is written as "" so a recycled row view does not keep the
                // previous row's weight.
                if (!TextUtils.isEmpty(item.getWeight())) {
                    helper.setText(R.id.tv_price, item.getWeight());
                } else {
                    helper.setText(R.id.tv_price, "");
                }

                helper.setVisible(R.id.my_progress, true);
            }
        };
        mViewHolder.listView.setAdapter(quickAdapter);
        // The clicked position is used directly as the index into the adapter's list, and the
        // whole TaskList is passed as a Serializable under "taskListData".
        mViewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                intent.putExtra("taskListData", (Serializable)quickAdapter.getAll().get(position));
                startActivity(intent);
            }
        });
        AppUtils.intRefreshLayoutStyle(mViewHolder.refreshLayout);
    }


    private Callback.Cancelable httpDelTasks;

    private void delTasks(final String taskId) {
        mViewHolder.statusLayout.showProgress();
        WhzDelegateTasks_DelTasks_Req req = new WhzDelegateTasks_DelTasks_Req();
        req.setToken(UserStorage.getUser(getActivity()).getToken());
        req.setUserid(UserStorage.getUser(getActivity()).getUserid());
        req.setTaskid(taskId);
        httpDelTasks = HttpHelper.WhzDelegateTasksdelTasksReq(
                req,
                new ServerCallBack<WhzDelegateTasks_DelTasks_Resp>(WhzDelegateTasks_DelTasks_Resp.class, getActivity()) {
                    @Override
                    public void success(WhzDelegateTasks_DelTasks_Resp response) {
                        page = 1;
                        quickAdapter.clear();
                        getTasksList();
                        Utils.showToast(getActivity(), "删除成功");
                    }

                    @Override
                    public void failure(Throwable throwable, String errMsg) {
                        mViewHolder.statusLayout.showOffline();
                    }

                    @Override
                    public void svrError(int errCode, String errMsg, String id) {
                        mViewHolder.statusLayout.showContent();
                        Utils.showToast(getActivity(), errMsg);
                    }

                    @Override
                    public boolean isCache() {
                        return false;
                    }

                });

    }


    /**
     * Runs on a background thread (ASYNC), so each branch posts its work to the UI thread before
     * touching views or the adapter. HistoryTaskDetailsActivity posts action 1 on this tag after a
     * delete.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "refreshEnquiryFragment")
    private void updateMessageAsync(EventBusAction eventBusAction) {
        // Actions 1, 3 and 4 each trigger the same full reload from page 1; any other action, or a
        // null event, is ignored.
        if (eventBusAction != null && eventBusAction.getAction() == 1) {
            //更新任务列表
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    quickAdapter.clear();
                    mViewHolder.statusLayout.showProgress();
                    getTasksList();
                }
            });

        } else if (eventBusAction != null && eventBusAction.getAction() == 3) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    quickAdapter.clear();
                    mViewHolder.statusLayout.showProgress();
                    getTasksList();
                }
            });
        } else if (eventBusAction != null && eventBusAction.getAction() == 4) {
            getActivity().runOnUiThread(new Runnable() {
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

    protected String getStr(String str, String defaultStr) {
        return TextUtils.isEmpty(str) ? defaultStr : str;
    }

    /**
     * Cancelling the pending requests keeps their callbacks from updating views that are being
     * destroyed. Unregistering pairs with the register call in onCreateView, so the bus stops
     * delivering to this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        if (httpDelTasks != null && !httpDelTasks.isCancelled()) {
            httpDelTasks.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    protected String getStr2(String str, String defaultStr) {
        if (TextUtils.isEmpty(str) || "0".equals(str)) {
            return defaultStr;
        } else {
            return str;
        }
    }


}
