/*
 * Lists the user's past price inquiries page by page, with pull-down refresh, load-more and
 * long-press delete. The shared page field drives paging: each request sends it, each successful
 * reply overwrites it with the page the server returns, and each full reload first resets it to 1
 * and clears the adapter. Full reloads come from pull-down, retry, a successful delete or an
 * event-bus notice. Successful replies append rows rather than replace them, so that reset is what
 * keeps old rows from being repeated. The activity registers with the event bus on creation and
 * unregisters in onDestroy.
 */
package com.dorratec.consignor.moudle.inquiry;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_DelOnlineInquiry_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_GetOnlineInquiryList_Req;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_DelOnlineInquiry_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetOnlineInquiryList_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.utils.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * <p>
 *     描述：询价记录界面
 * </p>
 *
 */

public class InquiryHistoryActivity extends BaseTitleActivity {
    @ViewInject(R.id.listView)
    private ListView listView;

    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;

    private QuickAdapter<WhzOnlineInquiry_GetOnlineInquiryList_Resp.RecordList> quickAdapter;

    /**
     * Page number sent with each list request; it starts at 1 and is replaced by the server's page
     * value after each successful reply, so load-more sends whatever page the server last
     * reported.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.inquiry_history_activity;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // While registered, refreshInquiryHistory receives refresh notices; the registration is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        getTitleBar().setTitle("询价记录");
        x.view().inject(this);
        // initListView needs the fields injected on the line above.
        initListView();
        loadingData();
    }

    @Override
    protected void init() {

    }

    /**
     * 数据加载
     */
    @Override
    public void onRetryConnect() {
        // Retry restarts from page 1 with an empty adapter because replies are appended, not
        // replaced.
        page = 1;
        quickAdapter.clear();
        loadingData();
    }

    private void loadingData() {
        WhzOnlineInquiry_GetOnlineInquiryList_Req req = new WhzOnlineInquiry_GetOnlineInquiryList_Req();
        // The request carries the user's id and token plus the current page as a string.
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setToken(UserStorage.getUser(this).getToken());
        req.setPage(String.valueOf(page));
        HttpHelper.WhzOnlineInquirygetOnlineInquiryListReq(req, new ServerCallBack<WhzOnlineInquiry_GetOnlineInquiryList_Resp>(WhzOnlineInquiry_GetOnlineInquiryList_Resp.class, this) {
            @Override
            public void success(WhzOnlineInquiry_GetOnlineInquiryList_Resp object) {
                // The server's page value replaces the local counter, and the next load-more sends
                // it as is.
                page = Integer.parseInt(object.getData().getPage());
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                // A non-empty page is appended; an empty page shows the empty view only when
                // nothing is loaded, so if page 3 returns 0 rows while 20 are shown, those 20 stay
                // on screen.
                int count = object.getData().getRecordList().size();
                if (count > 0) {
                    quickAdapter.addAll(object.getData().getRecordList());
                    showContent();
                } else {
                    if (quickAdapter.getCount() <= 0) {
                        showEmpty();
                    }
                }
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {
                // Both spinners are stopped on every outcome, since either a pull-down or a
                // load-more may have started this request.
                showOffline();
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void svrError(int errCode, String msg, String response) {
                // A server error shows its message and the content view, keeping the rows already
                // loaded.
                Toast.makeText(InquiryHistoryActivity.this, msg, Toast.LENGTH_SHORT).show();
                showContent();
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });

    }

    private void initListView() {
        // Pull-down resets paging and clears the adapter before fetching; load-more fetches with
        // the stored page and no clear, so its rows are appended to the end.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                quickAdapter.clear();
                loadingData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadingData();
            }
        });

        quickAdapter = new QuickAdapter<WhzOnlineInquiry_GetOnlineInquiryList_Resp.RecordList>(this, R.layout.inquiry_history_listview_item, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzOnlineInquiry_GetOnlineInquiryList_Resp.RecordList item) {
                // Start label: when the area is set, "address·area" is built only if the address
                // is also set, otherwise it stays blank; without an area, province "P" and address
                // "A" give "P·A", an address alone gives "·A", a province alone gives "P".
                helper.setText(R.id.tv_time, TimeFormat.getTimeStrYmdhm(item.getAddTime()));
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(item.getStartAddressArea())) {
                    if (!TextUtils.isEmpty(item.getStartAddress())) {
                        sb.append(item.getStartAddress());
                        sb.append("·");
                        sb.append(item.getStartAddressArea());
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getStartAddressPro())) {
                        sb.append(item.getStartAddressPro());
                    }
                    if (!TextUtils.isEmpty(item.getStartAddress())) {
                        sb.append("·");
                        sb.append(item.getStartAddress());
                    }
                }
                helper.setText(R.id.tv_good_name, item.getGoodsName());
                // The weight text is set when non-empty and cleared otherwise.
                if (!TextUtils.isEmpty(item.getWeight())) {
                    helper.setText(R.id.tv_price, item.getWeight());
                } else {
                    helper.setText(R.id.tv_price, "");
                }
                // The task layout is shown on every row, and tapping its kufu_kayout view opens
                // the phone dialer with a fixed tel: number without placing the call.
                helper.setVisible(R.id.layout_enquiry_task, true);
                helper.setOnClickListener(R.id.kufu_kayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //客服
                        Intent intent_service = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "4000000000"));
                        startActivity(intent_service);
                    }
                });
                helper.setText(R.id.tv_address1, sb.toString());
                StringBuilder sb1 = new StringBuilder();
                // The end label follows the same rules as the start label but joins its parts with
                // "." instead of "·".
                if (!TextUtils.isEmpty(item.getEndAddressArea())) {
                    if (!TextUtils.isEmpty(item.getEndAddress())) {
                        sb1.append(item.getEndAddress());
                        sb1.append(".");
                        sb1.append(item.getEndAddressArea());
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getEndAddressPro())) {
                        sb1.append(item.getEndAddressPro());
                    }
                    if (!TextUtils.isEmpty(item.getEndAddress())) {
                        sb1.append(".");
                        sb1.append(item.getEndAddress());
                    }
                }
                helper.setText(R.id.tv_address2, sb1.toString());
                helper.setText(R.id.tv_pca1, item.getDeliveryAddress());
                helper.setText(R.id.tv_pca2, item.getShippingAddress());
                ImageView imageView = helper.getView(R.id.tv_order_status);
                // The empty check runs before equals, so a null isBid never reaches equals; only
                // the value "2" loads the accept image, and Picasso loads either image resource
                // into the row's status view.
                if (!TextUtils.isEmpty(item.getIsBid()) && item.getIsBid().equals("2")) {
                    Picasso.with(InquiryHistoryActivity.this).load(R.mipmap.inquiry_status_accept).into(imageView);
                } else {
                    //除去2的全是待接单
                    Picasso.with(InquiryHistoryActivity.this).load(R.mipmap.inquiry_status_accepting).into(imageView);
                }
            }
        };
        listView.setAdapter(quickAdapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Cancelling only closes the dialog; confirming closes it with animation and
                // deletes the inquiry at the long-pressed position by its record id.
                new SweetAlertDialog(InquiryHistoryActivity.this, SweetAlertDialog.WARNING_TYPE)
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
                                //调用删除询价任务接口
                                delTasks(quickAdapter.getAll().get(position).getRecordId());
                            }
                        })
                        .show();
                // Returning true consumes the long press so no item click follows it.
                return true;
            }
        });

        //设置刷新样式
        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }

    private void delTasks(String recordId) {
        // The delete request names the inquiry by record id together with the user's token and id.
        WhzOnlineInquiry_DelOnlineInquiry_Req req = new WhzOnlineInquiry_DelOnlineInquiry_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setRecordId(recordId);
        HttpHelper.WhzOnlineInquirydelOnlineInquiryReq(req, new ServerCallBack<WhzOnlineInquiry_DelOnlineInquiry_Resp>(WhzOnlineInquiry_DelOnlineInquiry_Resp.class, this) {
            @Override
            public void success(WhzOnlineInquiry_DelOnlineInquiry_Resp object) {
                // After a delete the list restarts from page 1 with an empty adapter, so rows from
                // later pages come back only through load-more.
                page = 1;
                quickAdapter.clear();
                loadingData();
                Utils.showToast(InquiryHistoryActivity.this, "询价任务已删除");
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {
                // A failed or rejected delete only shows a toast and leaves the list and state
                // view as they were.
                Utils.showToast(InquiryHistoryActivity.this, "网络异常");
            }

            @Override
            public void svrError(int errCode, String msg, String response) {
                Utils.showToast(InquiryHistoryActivity.this, msg);
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering notices to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ASYNC mode runs this off the main thread, so the reset and reload are posted with
     * runOnUiThread because they touch the adapter and views; only action 1 reloads, and a null
     * event or any other action is ignored.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "EVENT_BUS_ACTION_ONLINE_ENQUIRY_NOTICE")
    private void refreshInquiryHistory(EventBusAction data) {
        if (data != null && data.getAction() == 1) {  //刷新在线询价任务
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    quickAdapter.clear();
                    loadingData();
                }
            });

        }
    }
}
