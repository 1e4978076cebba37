/*
 * Shows a paged, searchable list of vehicle lines for the goods id passed as the "goodsid" extra.
 * orderShow sends the token, user id, goods id, page and current keyword. A non-empty reply
 * appends its LineList items to quickAdapter and takes the page number from the response.
 * Pull-to-refresh, retry and every change of the search text clear the list, reset page to 1 and
 * query again, while load-more queries without clearing. Replies for a keyword that is no longer
 * current are dropped, and tapping a row opens TransportVehicleDetailsActivity with that row's
 * item.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.utlis.Logger;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_OrderShow_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_OrderShow_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.userCenter.TransportVehicleDetailsActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.view.ClearEditText;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import java.io.Serializable;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SeachCarActivity extends BaseTitleActivity {
    @ViewInject(R.id.listView)
    private ListView listView;

    @ViewInject(R.id.cet_seach)
    private ClearEditText cet_seach;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout
            refreshLayout;
    @ViewInject(R.id.statusLayout)
    private LoadingViewLayout statusLayout;
    private QuickAdapter<WhzFreightSource_OrderShow_Resp.LineList> quickAdapter;
    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;
    /**
     * Holds only the latest request. Each orderShow call overwrites it, so onDestroy can cancel
     * only that one.
     */
    private Callback.Cancelable cancelable;
    /**
     * Starts at 1 and is reset to 1 before each fresh query. After a non-empty reply it holds the
     * page value the server returned, which load-more sends back.
     */
    private int page = 1;
    private ImageOptions options;
    private String goodsid;
    public boolean current;
    /**
     * Trimmed text of the search box; starts empty.
     */
    private String searchKeyword = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_search_orders_result;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        hideTitleBar();
        initListView();
        statusLayout.showProgress();
        options = new ImageOptions.Builder().setIgnoreGif(false).setSize(180, 180).setLoadingDrawableId
                (R.mipmap.face2).setFailureDrawableId(R.mipmap.face2)
                .build();
        current = true;
        if (getIntent() != null) {
            goodsid = getIntent().getStringExtra("goodsid");
            // Without a goodsid no first query runs, so the progress view stays until a refresh, a
            // retry or typed text starts one.
            if (!TextUtils.isEmpty(goodsid)) {
                orderShow();
            }
        }
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing first keeps the refreshed rows from being appended after the old ones.
                quickAdapter.clear();
                page = 1;
                orderShow();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more keeps the current rows and appends whatever the next reply returns.
                orderShow();
            }
        });
        cet_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke starts a new request; stale replies are
                // filtered in success.
                searchKeyword = s.toString().trim();
                quickAdapter.clear();
                page = 1;
                orderShow();

            }
        });
        statusLayout.setOnRetryConnect(new LoadingViewLayout.onRetryConnect() {
            @Override
            public void onRetry() {
                page = 1;
                quickAdapter.clear();
                statusLayout.showProgress();
                orderShow();
            }
        });

    }

    public void orderShow() {
        WhzFreightSource_OrderShow_Req req = new WhzFreightSource_OrderShow_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setGoodsid(goodsid);
        req.setPage(String.valueOf(page));
        req.setSearchKeyword(searchKeyword);
        // Snapshot of the keyword this request was sent with, compared against the live field when
        // the reply arrives.
        final String keyword = searchKeyword;
        cancelable = HttpHelper.WhzFreightSourceorderShowReq(req, new ServerCallBack<WhzFreightSource_OrderShow_Resp>
                (WhzFreightSource_OrderShow_Resp.class,
                        this) {
            @Override
            public void success(WhzFreightSource_OrderShow_Resp data) {
                // For example, typing "a" then "ab" starts two requests. If the "a" reply arrives
                // last, "a" no longer equals "ab" and its rows are not added.
                if (!keyword.equals(searchKeyword)) {
                    return;
                }
                if (data.getData().getLineList().size() > 0) {
                    page = Integer.parseInt(data.getData().getPage());
                    quickAdapter.addAll(data.getData().getLineList());
                    statusLayout.showContent();
                } else {
                    // An empty reply shows the empty view only when no rows are listed, so an
                    // empty load-more page leaves the earlier rows in place.
                    if (quickAdapter.getCount() <= 0) {
                        statusLayout.showEmpty();
                    }
                }
                // Both finish calls run on every accepted reply, so whichever spinner started the
                // request stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();

            }

            @Override
            public void failure(Throwable error, String content) {
                statusLayout.showOffline();
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void svrError(int status, String info, String dialogMsg) {
                Toast.makeText(SeachCarActivity.this, info, Toast.LENGTH_SHORT).show();
                // A server error keeps the current rows visible and only adds the server's
                // message.
                statusLayout.showContent();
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
        quickAdapter = new QuickAdapter<WhzFreightSource_OrderShow_Resp.LineList>(this,
                R.layout.listview_item_transport_vehicle_list, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_OrderShow_Resp.LineList item) {
                StringBuffer imageUrl = new StringBuffer();
                imageUrl.append(item.getSjLogo());
                // A non-empty logo URL is loaded into the portrait; otherwise the face1 resource
                // is shown. Both are sized to 180 x 180.
                if (!TextUtils.isEmpty(imageUrl.toString())) {
                    Picasso.with(SeachCarActivity.this).load(imageUrl.toString()).resize(180, 180).placeholder(R.mipmap.face1).error(R.mipmap.face1).into((ImageView) helper.getView(R.id.iv_portrait));
                } else {
                    Picasso.with(SeachCarActivity.this).load(R.mipmap.face1).resize(180, 180).placeholder(R.mipmap.face1).error(R.mipmap.face1).into((ImageView) helper.getView(R.id.iv_portrait));
                }
                helper.setText(R.id.tv_name, item.getSjUsername());
                helper.setText(R.id.tv_license_plate, String.format(getString(R.string.license_plate), item.getSjLicensePlate()));
                // addTime is read as seconds and compared with the current time in seconds.
                double a = Double.valueOf(item.getAddTime());
                double addTime = System.currentTimeMillis() / 1000 - a;
                // The cast applies to addTime before the divisions, so both divide as integers and
                // round down. For example, 300000 s elapsed gives 300000 / 3600 = 83 hours, and 83
                // / 24 = 3 days.
                int time = (int) addTime / 3600 / 24;
                Logger.e(String.valueOf(time));
                // Under one day shows less_than_a_day. One to three days shows the day count in
                // blue, and more than three days shows it in yellow, so the 3-day example above
                // stays blue.
                if (time < 1) {
                    helper.setText(R.id.tv_time, getString(R.string.less_than_a_day));
                    helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.btn_blue));
                } else if (time >= 1 && time <= 3) {
                    helper.setText(R.id.tv_time, String.format(getString(R.string.driving_day), String.valueOf(time)));
                    helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.btn_blue));
                } else {
                    helper.setText(R.id.tv_time, String.format(getString(R.string.driving_day), String.valueOf(time)));
                    helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.text_yellow));
                }

            }
        };
        listView.setAdapter(quickAdapter);
        AppUtils.intRefreshLayoutStyle(refreshLayout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SeachCarActivity.this, TransportVehicleDetailsActivity.class);
                // The cast needs LineList to be Serializable for the detail screen to receive it.
                // Position i indexes the adapter's current list.
                intent.putExtra("lineList", (Serializable) quickAdapter.getAll().get(i));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {
        // The same reset as a pull-to-refresh, but without switching the status view to progress.
        quickAdapter.clear();
        page = 1;
        orderShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the latest request when the screen is destroyed, if it is still pending.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }
}
