/*
 * Shows a paged list of vehicles in transit for one goods id, which it reads from the host
 * activity's intent. onCreateView injects the views, builds the adapter and wires the retry,
 * pull-to-refresh and load-more listeners, which all end in orderShow. orderShow sends the token,
 * user id, goods id, page and keyword, then appends the returned rows and updates the loading
 * view. The fields page, quickAdapter and cancelable are shared by these paths. onDestroy cancels
 * the last pending request.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.squareup.picasso.Transformation;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_OrderShow_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_OrderShow_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.userCenter.TransportVehicleDetailsActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.RoundImageTransformation;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 在途
 */

public class TransportVehicleGoingFragment extends SupportFragment {
    /**
     * Its fields are filled by xUtils injection in onCreateView, so the views are null until then.
     */
    private TransportVehicleGoingFragment.ViewHolder mViewHolder = new TransportVehicleGoingFragment.ViewHolder();
    private QuickAdapter<WhzFreightSource_OrderShow_Resp.LineList> quickAdapter;
    /**
     * Starts at 1 and is reset to 1 by refresh and retry. A non-empty response overwrites it with
     * the page the server returns, and load-more sends that stored value back unchanged.
     */
    private int page = 1;
    private Callback.Cancelable cancelable;
    /**
     * Sent with every request. Nothing in this class changes it from the empty string.
     */
    private String searchKeyword = "";
    /**
     * True once the view exists, then kept equal to !hidden by onHiddenChanged. It is public so
     * code outside can read it.
     */
    public boolean current;
    /**
     * Set only from the host intent. If that extra is empty, no first request is sent and the
     * progress view stays up.
     */
    private String goodsid;

    /**
     * Takes no arguments because the goods id comes from the activity's intent, not from fragment
     * arguments.
     */
    public static TransportVehicleGoingFragment newInstance() {
        TransportVehicleGoingFragment fragment = new TransportVehicleGoingFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        // Must run before initListView, which reads mViewHolder.listView and refreshLayout.
        x.view().inject(mViewHolder, view);

        initListView();
        current = true;
        // The progress view stays until a response calls showContent, showEmpty or showOffline.
        mViewHolder.loading_view.showProgress();
        mViewHolder.loading_view.setOnRetryConnect(new LoadingViewLayout.onRetryConnect() {
            @Override
            public void onRetry() {
                // Retry is a full reload: rows are cleared and paging restarts at 1, so old and
                // new results never mix.
                quickAdapter.clear();
                mViewHolder.loading_view.showProgress();
                page = 1;
                orderShow();
            }
        });
        mViewHolder.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                quickAdapter.clear();
                page = 1;
                orderShow();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Keeps page and the current rows, so the response is appended below what is
                // already shown.
                orderShow();
            }
        });
        // Both hosts (TransportVehicleActivity and TransportVehicleActivity2) get the goodsid extra.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsid"))) {
            goodsid = getActivity().getIntent().getStringExtra("goodsid");
            orderShow();
        }
        return view;
    }

    public void orderShow() {
        WhzFreightSource_OrderShow_Req req = new WhzFreightSource_OrderShow_Req();
        req.setToken(UserStorage.getUser(getActivity()).getToken());
        req.setUserid(UserStorage.getUser(getActivity()).getUserid());
        req.setGoodsid(goodsid);
        req.setPage(String.valueOf(page));
        req.setSearchKeyword(searchKeyword);
        // Only the newest handle is kept, so onDestroy can cancel just the latest request.
        cancelable = HttpHelper.WhzFreightSourceorderShowReq(req, new ServerCallBack<WhzFreightSource_OrderShow_Resp>(WhzFreightSource_OrderShow_Resp.class, getActivity()) {
            @Override
            public void success(WhzFreightSource_OrderShow_Resp o) {
                // For a non-empty batch, the server's page string is parsed; a non-numeric value
                // would throw NumberFormatException. An empty batch shows the empty view only when
                // nothing is listed yet, so an empty load-more keeps earlier rows on screen.
                if (o.getData().getLineList().size() > 0) {
                    page = Integer.parseInt(o.getData().getPage());
                    quickAdapter.addAll(o.getData().getLineList());
                    mViewHolder.loading_view.showContent();
                } else {
                    if (quickAdapter.getCount() <= 0) {
                        mViewHolder.loading_view.showEmpty();
                    }
                }
                // Both finish calls run on every outcome, so whichever gesture started the request
                // stops its animation.
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {
                // The offline view's retry handler, set in onCreateView, reloads from page 1.
                mViewHolder.loading_view.showOffline();
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void svrError(int errCode, String fieldName, String message) {
                // The toast shows fieldName rather than message. The content view is restored, so
                // rows already listed remain.
                Toast.makeText(getActivity(), fieldName, Toast.LENGTH_SHORT).show();
                mViewHolder.loading_view.showContent();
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
        // Starts with no data; rows arrive only through addAll in orderShow.
        quickAdapter = new QuickAdapter<WhzFreightSource_OrderShow_Resp.LineList>(getActivity(), R.layout.listview_item_transport_vehicle_list2, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_OrderShow_Resp.LineList item) {
                StringBuffer sb = new StringBuffer();
                // Appending a null logo gives the text "null", which is not empty. Such a row
                // takes the URL branch, where the face2 error image covers the failed load.
                sb.append(item.getSjLogo());
                Transformation transfrmation = null;
                transfrmation = new RoundImageTransformation();

                if (TextUtils.isEmpty(sb.toString())) {
                    // An empty logo loads the bundled face2 directly, resized to 180 by 180 and
                    // rounded.
                    Picasso.with(getActivity()).load(R.mipmap.face2).resize(180, 180).transform(transfrmation).into((ImageView) helper.getView(R.id.iv_portrait));
                } else {
                    Picasso.with(getActivity()).load(sb.toString()).resize(180, 180).placeholder(R.mipmap.face2).transform(transfrmation).error(R.mipmap.face2).into((ImageView) helper.getView(R.id.iv_portrait));
                }

                helper.setText(R.id.tv_name, item.getSjUsername() + "·" + item.getSjLicensePlate());
                StringBuilder mine = new StringBuilder();
                mine.append("矿发:");
                // An empty tonnage shows placeholder text instead of a number followed by the ton
                // unit.
                if (TextUtils.isEmpty(item.getMineSentTons())) {
                    mine.append("暂无");
                } else {
                    mine.append(item.getMineSentTons());
                    mine.append("吨");
                }
                helper.setText(R.id.tv_kuangfa, mine.toString());
                // Seconds elapsed since addTime, with addTime treated as Unix seconds. (int)
                // binds before the divisions, so this is integer division truncating toward zero.
                // Example: 200000 s gives 200000/3600 = 55, then 55/24 = 2 days.
                double v = System.currentTimeMillis() / 1000 - Double.valueOf(item.getAddTime());
                int day = (int) v / 3600 / 24;
                Logger.e(String.valueOf(day));
                // Thresholds: under 1 day shows the less-than-a-day text, 1 to 3 days show the day
                // count in blue, and 4 or more days show it in yellow. An addTime in the future
                // gives a negative v that truncates to 0, so it also counts as under a day.
                if (day < 1) {
                    helper.setText(R.id.tv_time, getString(R.string.less_than_a_day));
                    helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.btn_blue));
                } else if (day >= 1 && day <= 3) {
                    helper.setText(R.id.tv_time, String.format(getString(R.string.driving_day), String.valueOf(day)));
                    helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.btn_blue));
                } else {
                    helper.setText(R.id.tv_time, String.format(getString(R.string.driving_day), String.valueOf(day)));
                    helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.text_yellow));
                }
                // The start time text is formatted by TimeFormat.getTimeStr.
                helper.setText(R.id.tv_start_time, "发货时间:" + TimeFormat.getTimeStr(item.getStartTime()));
            }
        };
        mViewHolder.listView.setAdapter(quickAdapter);
        // Styles the refresh layout through the app's shared helper.
        AppUtils.intRefreshLayoutStyle(mViewHolder.refreshLayout);
        mViewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TransportVehicleDetailsActivity.class);
                // The clicked row is passed whole as a Serializable extra under "lineList",
                // indexed straight into the adapter's list by position.
                intent.putExtra("lineList", (Serializable) quickAdapter.getAll().get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        current = !hidden;
    }

    private class ViewHolder {
        @ViewInject(R.id.statusLayout)
        private LoadingViewLayout loading_view;
        @ViewInject(R.id.listView)
        private ListView listView;
        @ViewInject(R.id.refreshLayout)
        private MaterialRefreshLayout refreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only a request that is still pending. Callbacks from it would otherwise touch
        // views of a destroyed fragment.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }
}
