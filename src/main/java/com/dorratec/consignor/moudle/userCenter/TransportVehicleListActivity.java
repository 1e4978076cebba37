/*
 * Lists the drivers who took one goods order, one page at a time, and opens a driver's details on
 * tap. orderShow sends the token, user id, goodsid, current page and a sort flag ("1" while mSort
 * is true, "2" otherwise). A non-empty response is appended to the adapter, and its reported page
 * is stored for the next request. Pull-to-refresh and the sort toggle clear the list and reset the
 * page to 1, while load-more keeps the stored page. The latest pending request is cancelled in
 * onDestroy.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.utlis.Logger;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_OrderShow_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_OrderShow_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.view.layout.TransparentLoadingViewLayout;

import java.io.Serializable;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TransportVehicleListActivity extends BaseTitleActivity {

    @ViewInject(R.id.iv_jiantou)
    private ImageView iv_jiantou;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.loading_view)
    private TransparentLoadingViewLayout loading_view;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    @ViewInject(R.id.fl_menu)
    private FrameLayout fl_menu;
    @ViewInject(R.id.ll_sort)
    private LinearLayout ll_sort;
    /**
     * Holds every page loaded since the last clear, so a row position indexes straight into
     * getAll().
     */
    private QuickAdapter<WhzFreightSource_OrderShow_Resp.LineList> quickAdapter;
    private ImageOptions options;//头像图片加载配置
    /**
     * Only the most recent request is kept here; earlier ones are not tracked for cancelling.
     */
    private org.xutils.common.Callback.Cancelable cancelable;
    /**
     * Starts at 1, is reset to 1 on refresh and on sort change, and is otherwise overwritten with
     * the page reported by each non-empty response.
     */
    private int page = 1;
    /**
     * true pairs flag "1" with the jiantou arrow; false pairs flag "2" with jiantou_down.
     */
    private boolean mSort = true;
    private String goodsid;

    @Override
    protected int getContentView() {
        return R.layout.activity_transport_vehicle;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        hideTitleBar();
        initListView();
        // The progress view stays up until a non-empty page shows content, or an empty first
        // result shows the empty view.
        loading_view.showProgress();
        options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setSize(180, 180)
                .setLoadingDrawableId(R.mipmap.face2)
                .setFailureDrawableId(R.mipmap.face2)
                .build();
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh clears the list and starts again from page 1, in the chosen order.
                quickAdapter.clear();
                page = 1;
                orderShow(mSort ? "1" : "2");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {


                // Load-more neither clears the list nor resets the page, so it requests the page
                // stored from the last non-empty response.
                orderShow(mSort ? "1" : "2");
            }
        });
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickAdapter.clear();
                page = 1;
                // Flips the order, for example from mSort true to the down arrow, flag "2" and
                // mSort false, starting again from an empty list at page 1.
                if (mSort) {
                    iv_jiantou.setImageResource(R.mipmap.jiantou_down);
                    orderShow("2");
                    mSort = false;
                } else {
                    iv_jiantou.setImageResource(R.mipmap.jiantou);
                    orderShow("1");
                    mSort = true;
                }
            }
        });
        if (getIntent() != null) {
            goodsid = getIntent().getStringExtra("goodsid");
            // Without a goodsid no request is made and the progress view stays up.
            if (!TextUtils.isEmpty(goodsid))
                orderShow("1");
        }
    }

    private void orderShow(String flag) {
        Logger.e("getUserid" + UserStorage.getUser(TransportVehicleListActivity.this).getUserid());
        Logger.e("goodsid" + goodsid);
        WhzFreightSource_OrderShow_Req orderShow_req = new WhzFreightSource_OrderShow_Req();
        orderShow_req.setToken(UserStorage.getUser(TransportVehicleListActivity.this).getToken());
        orderShow_req.setUserid(UserStorage.getUser(TransportVehicleListActivity.this).getUserid());
        orderShow_req.setGoodsid(goodsid);
        orderShow_req.setPage(String.valueOf(page));
        orderShow_req.setFlag(flag);
        cancelable = HttpHelper.WhzFreightSourceorderShowReq(orderShow_req, new ServerCallBack<WhzFreightSource_OrderShow_Resp>
                (WhzFreightSource_OrderShow_Resp.class, TransportVehicleListActivity.this) {

            @Override
            public void success(WhzFreightSource_OrderShow_Resp whzFreightSource_orderShow_resp) {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                // An empty page after earlier rows keeps those rows; only an empty page with no
                // rows loaded shows the empty view.
                if (whzFreightSource_orderShow_resp.getData().getLineList().size() > 0) {
                    page = Integer.parseInt(whzFreightSource_orderShow_resp.getData().getPage());
                    quickAdapter.addAll(whzFreightSource_orderShow_resp.getData().getLineList());
                    loading_view.showContent();
                } else if (quickAdapter.getCount() <= 0) {
                    loading_view.showEmpty();
                }

            }

            @Override
            public void failure(Throwable ex, String error) {
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                showContent();
            }

            @Override
            public void svrError(int code, String msg, String errorMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                showContent();
                // Shows the server's message after the indicators are stopped.
                Toast.makeText(TransportVehicleListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });

    }

    private void initListView() {
        // Starts with no data; rows arrive only through addAll in orderShow.
        quickAdapter = new QuickAdapter<WhzFreightSource_OrderShow_Resp.LineList>(this, R.layout.listview_item_transport_vehicle_list, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_OrderShow_Resp.LineList item) {
                helper.setText(R.id.tv_name, item.getSjUsername());
                helper.setText(R.id.tv_license_plate, String.format(getString(R.string.license_plate), item.getSjLicensePlate()));


                // addTime is read as seconds, matching the current time divided by 1000 on the
                // next line.
                double updateTime = Double.valueOf(item.getAddTime());
                double time = (System.currentTimeMillis() / 1000);
                // 距添加时间已过去的天数
                int day = (int) (time - updateTime) / 3600 / 24;
                Logger.e(String.valueOf(day));
                if (day < 1) {
                    helper.setText(R.id.tv_time, getString(R.string.less_than_a_day));
                    helper.setTextColor(R.id.tv_time, R.color.btn_blue);
                } else if (day >= 1 && day <= 3) {
                    helper.setText(R.id.tv_time, String.format(getString(R.string.driving_day), String.valueOf(day)));
                    helper.setTextColor(R.id.tv_time, R.color.btn_blue);
                } else {
                    helper.setText(R.id.tv_time, String.format(getString(R.string.driving_day), String.valueOf(day)));
                    helper.setTextColor(R.id.tv_time, R.color.text_yellow);
                }


                // A null logo is replaced with "" before binding the image.
                StringBuffer stringBuffer = new StringBuffer(item.getSjLogo() == null ? "" : item.getSjLogo());
                x.image().bind((ImageView) helper.getView(R.id.iv_portrait), stringBuffer.toString(), options);

            }

        };


        listView.setAdapter(quickAdapter);
        AppUtils.intRefreshLayoutStyle(refreshLayout);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TransportVehicleListActivity.this, TransportVehicleDetailsActivity.class);
                // The entry must be Serializable for this cast; the details screen reads it back
                // under the same "lineList" key.
                intent.putExtra("lineList", (Serializable) quickAdapter.getAll().get(position));
                startActivity(intent);
            }
        });


    }

    @Override
    public void onRetryConnect() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the latest request if it is still running when the screen is destroyed.
        if (cancelable != null && !cancelable.isCancelled()) cancelable.cancel();
    }
}
