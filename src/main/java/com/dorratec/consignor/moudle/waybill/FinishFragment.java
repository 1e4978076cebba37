/*
 * Shows a paged list of tasks of type "3", with pull-to-refresh, load-more and a retry button on
 * the status layout. onCreateView binds the view holder, registers on the event bus and wires the
 * refresh and retry listeners. It then starts the first fetch before initListView creates the
 * adapter, so the fetch callback needs the adapter to exist by the time it runs. The shared page
 * field is reset to 1 and the adapter cleared before each full reload, and each successful
 * response overwrites page with the value the server returns. Tapping a row opens
 * FinishTaskDetailsActivity with that row's task.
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
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Resp.TaskList;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 已结束
 */
public class FinishFragment extends SupportFragment {

    /**
     * Page number sent with each list request. The first request from onCreateView sends "0", the
     * int default, because nothing sets the field before it; after that it holds the last page
     * value returned by the server.
     */
    public int page;
    /**
     * Holds every loaded row; created in initListView, and item clicks index into its getAll()
     * list by position.
     */
    public QuickAdapter<TaskList> quickAdapter;
    private ViewHolder mViewHolder = new ViewHolder();
    /**
     * Only the latest list request and the latest delete request are kept, so onDestroy can cancel
     * only those two.
     */
    private Callback.Cancelable cancelable, httpDelTasks;

    public static FinishFragment newInstance() {
        return new FinishFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        // Fills the ViewHolder's @ViewInject fields from the inflated layout; every later use of
        // mViewHolder depends on this running first.
        x.view().inject(mViewHolder, view);
        // Needed for updateMessageAsync to receive events; balanced by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        mViewHolder.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh restarts at page 1 and empties the rows, so the response replaces the
                // list instead of being appended.
                page = 1;
                quickAdapter.clear();
                getTasksList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more keeps page and the existing rows, so the response is appended below
                // them.
                getTasksList();
            }
        });

        // The progress view stays up until a callback switches it to content, empty or offline.
        mViewHolder.statusLayout.showProgress();
        mViewHolder.statusLayout.setOnRetryConnect(new LoadingViewLayout.onRetryConnect() {
            @Override
            public void onRetry() {
                page = 1;
                quickAdapter.clear();
                mViewHolder.statusLayout.showProgress();
                getTasksList();
            }
        });

        getTasksList();
        initListView();

        return view;
    }

    public void getTasksList() {
        WhzDelegateTasks_GetTasksList_Req req = new WhzDelegateTasks_GetTasksList_Req();
        req.setUserid(UserStorage.getUser(getActivity()).getUserid());
        req.setToken(UserStorage.getUser(getActivity()).getToken());
        req.setType("3");
        req.setPage(String.valueOf(page));

        cancelable = HttpHelper.WhzDelegateTasksgetTasksListReq(req, new ServerCallBack<WhzDelegateTasks_GetTasksList_Resp>(WhzDelegateTasks_GetTasksList_Resp.class, getActivity()) {
            @Override
            public void success(WhzDelegateTasks_GetTasksList_Resp response) {
                // The server's page replaces the local counter; Integer.parseInt throws
                // NumberFormatException if the value is not a whole number.
                page = Integer.parseInt(response.getData().getPage());
                // Both are finished because either a pull-to-refresh or a load-more may be the one
                // in progress.
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
                // A non-empty page is appended. An empty page shows the empty view only when
                // nothing is loaded yet, so an empty load-more leaves the earlier rows on screen.
                if (response.getData().getTaskList().size() > 0) {
                    quickAdapter.addAll(response.getData().getTaskList());
                    mViewHolder.statusLayout.showContent();
                } else if (quickAdapter.getCount() <= 0) {
                    mViewHolder.statusLayout.showEmpty();
                }
            }

            @Override
            public void failure(Throwable e, String errMsg) {
                // On a transport failure the offline view is shown; its retry handler restarts
                // from page 1.
                mViewHolder.statusLayout.showOffline();
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void svrError(int errCode, String errTitle, String errMsg) {
                // A server-reported error shows its title as a toast and keeps whatever rows are
                // already loaded.
                Toast.makeText(getActivity(), errTitle, Toast.LENGTH_SHORT).show();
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

    private void initListView() {
        // Starts with no data; rows arrive only through addAll in the list callback.
        quickAdapter = new QuickAdapter<TaskList>(getActivity(), R.layout.v2_listview_item_find_car_order_going, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, TaskList taskListData) {
                helper.setText(R.id.tv_time, TimeFormat.getTimeStrYmdhm(taskListData.getAddTime()));

                // With an area, the text is "address.area", or stays empty when the address is
                // missing, and the province is ignored. Without an area it is the province, then
                // "." and the address. For example area "B", address "A" gives "A.B"; no area,
                // province "P", address "A" gives "P.A"; no area and no province gives ".A".
                StringBuilder startAddressBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(taskListData.getStartAddressArea())) {
                    if (!TextUtils.isEmpty(taskListData.getStartAddress())) {
                        startAddressBuilder.append(taskListData.getStartAddress());
                        startAddressBuilder.append(".");
                        startAddressBuilder.append(taskListData.getStartAddressArea());
                    }
                } else {
                    if (!TextUtils.isEmpty(taskListData.getStartAddressPro())) {
                        startAddressBuilder.append(taskListData.getStartAddressPro());
                    }
                    if (!TextUtils.isEmpty(taskListData.getStartAddress())) {
                        startAddressBuilder.append(".");
                        startAddressBuilder.append(taskListData.getStartAddress());
                    }
                }

                helper.setText(R.id.tv_address1, startAddressBuilder.toString());

                // Same composition rule as the start address, applied to the end fields.
                StringBuilder endAddressBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(taskListData.getEndAddressArea())) {
                    if (!TextUtils.isEmpty(taskListData.getEndAddress())) {
                        endAddressBuilder.append(taskListData.getEndAddress());
                        endAddressBuilder.append(".");
                        endAddressBuilder.append(taskListData.getEndAddressArea());
                    }
                } else {
                    if (!TextUtils.isEmpty(taskListData.getEndAddressPro())) {
                        endAddressBuilder.append(taskListData.getEndAddressPro());
                    }
                    if (!TextUtils.isEmpty(taskListData.getEndAddress())) {
                        endAddressBuilder.append(".");
                        endAddressBuilder.append(taskListData.getEndAddress());
                    }
                }

                helper.setText(R.id.tv_address2, endAddressBuilder.toString());
                helper.setText(R.id.tv_pca1, taskListData.getDeliveryAddress());
                helper.setText(R.id.tv_pca2, taskListData.getShippingAddress());
                // The bottom divider and bottom bar are hidden on every row of this list.
                helper.setVisible(R.id.bottom_line, false);
                helper.setVisible(R.id.ll_bottom, false);
                helper.setText(R.id.tv_good_name, taskListData.getGoodsName());

                // An empty or null weight sets "" explicitly, so the view never keeps text from an
                // earlier row.
                if (!TextUtils.isEmpty(taskListData.getWeight())) {
                    helper.setText(R.id.tv_price, taskListData.getWeight());
                } else {
                    helper.setText(R.id.tv_price, "");
                }
            }
        };
        mViewHolder.listView.setAdapter(quickAdapter);

        mViewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FinishTaskDetailsActivity.class);
                // The cast requires TaskList to be Serializable; otherwise it throws
                // ClassCastException.
                intent.putExtra("taskListData", (Serializable) quickAdapter.getAll().get(position));
                startActivity(intent);
            }
        });

        AppUtils.intRefreshLayoutStyle(mViewHolder.refreshLayout);
    }

    /**
     * Shows progress and sends a delete for taskid. On success it reloads from page 1 and shows a
     * toast. On a transport failure it shows the offline view, and on a server error it restores
     * the content view and shows the error title.
     */
    private void delTasks(String taskid) {
        mViewHolder.statusLayout.showProgress();
        WhzDelegateTasks_DelTasks_Req req = new WhzDelegateTasks_DelTasks_Req();
        req.setToken(UserStorage.getUser(getActivity()).getToken());
        req.setUserid(UserStorage.getUser(getActivity()).getUserid());
        req.setTaskid(taskid);

        httpDelTasks = HttpHelper.WhzDelegateTasksdelTasksReq(req, new ServerCallBack<WhzDelegateTasks_DelTasks_Resp>(WhzDelegateTasks_DelTasks_Resp.class, getActivity()) {
            @Override
            public void success(WhzDelegateTasks_DelTasks_Resp response) {
                page = 1;
                quickAdapter.clear();
                getTasksList();
                Utils.showToast(getActivity(), "删除成功");
            }

            @Override
            public void failure(Throwable e, String errMsg) {
                mViewHolder.statusLayout.showOffline();
            }

            @Override
            public void svrError(int errCode, String errTitle, String errMsg) {
                mViewHolder.statusLayout.showContent();
                Utils.showToast(getActivity(), errTitle);
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    /**
     * ASYNC mode runs this off the main thread, which is why the reload is posted through
     * runOnUiThread. Only actions 1, 3 and 4 trigger a reload; any other action, or a null
     * message, is ignored.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "refreshEnquiryFragment")
    private void updateMessageAsync(EventBusAction msg) {
        // && binds tighter than ||, so each alternative carries its own null check.
        if (msg != null && msg.getAction() == 1
                || msg != null && msg.getAction() == 3
                || msg != null && msg.getAction() == 4) {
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

    /**
     * Returns defaultStr for a null or empty msg, otherwise msg unchanged.
     */
    protected String getStr(String msg, String defaultStr) {
        if (TextUtils.isEmpty(msg)) {
            return defaultStr;
        }
        return msg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each handle is cancelled only if it exists and is not already cancelled.
        if (cancelable != null) {
            if (!cancelable.isCancelled()) {
                cancelable.cancel();
            }
        }
        if (httpDelTasks != null) {
            if (!httpDelTasks.isCancelled()) {
                httpDelTasks.cancel();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Like getStr, but "0" also counts as empty: getStr2("0", "-") returns "-".
     */
    protected String getStr2(String msg, String defaultStr) {
        if (TextUtils.isEmpty(msg) || "0".equals(msg)) {
            return defaultStr;
        }
        return msg;
    }

    /**
     * Fields are filled by x.view().inject in onCreateView, matched by the view ids in
     * fragment_listview.
     */
    private class ViewHolder {

        @ViewInject(R.id.refreshLayout)
        private MaterialRefreshLayout refreshLayout;

        @ViewInject(R.id.listView)
        private ListView listView;

        @ViewInject(R.id.statusLayout)
        private LoadingViewLayout statusLayout;

    }

}
