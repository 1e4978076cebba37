/*
 * Shows a searchable, paginated list of the vehicles carrying one goods entry, which is identified
 * by the "goodsid" intent extra. On start it sends two independent requests. One collects driver
 * mobiles and license plates into a de-duplicated suggestion list for the search box, and the
 * other loads the first page of vehicle rows. Pull-to-refresh, the search button, a picked
 * suggestion and the status layout's retry each reset page to 1, clear the adapter and call
 * orderShow again, while load-more calls it with the page value kept from the last response.
 * Tapping a row opens a details screen and passes that row as a serializable extra.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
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
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetDriverMobile_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_OrderShow_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetDriverMobile_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_OrderShow_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.userCenter.TransportVehicleDetailsActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.RoundImageTransformation;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 搜索在途车辆的activity
 */
public class SeachCarGoingActivity extends BaseTitleActivity {


    /**
     * The injected views are filled by x.view().inject in onInitBaseView and are null before that
     * call.
     */
    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    @ViewInject(R.id.statusLayout)
    private LoadingViewLayout statusLayout;
    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;
    @ViewInject(R.id.tv_seach)
    private TextView tv_seach;
    @ViewInject(R.id.cet_seach)
    private AutoCompleteTextView autoText;

    //当前请求，用于销毁时取消
    private Callback.Cancelable cancelable;
    /**
     * Backs listView and is created in initListView; every orderShow callback calls addAll or
     * getCount on it, so it must exist before any request is sent.
     */
    private QuickAdapter<WhzFreightSource_OrderShow_Resp.LineList> quickAdapter;
    //页数
    private int page = 1;
    /**
     * Read from the intent; when it is empty no request is sent, so the status layout stays on
     * progress.
     */
    private String goodsid;
    /**
     * Starts empty so the first request is unfiltered; it is later replaced by the trimmed search
     * text or by a picked suggestion.
     */
    private String searchKeyword ="";
    /**
     * Shared with the ArrayAdapter built in setAdpater; values are added only after CheckIsHave,
     * so each non-empty value appears once.
     */
    private List<String> books = new ArrayList<>();
    /**
     * Restarts from the first page without calling showProgress, unlike the retry listener
     * registered in onInitBaseView.
     */
    @Override
    public void onRetryConnect() {
        quickAdapter.clear();
        page = 1;
        orderShow();
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        hideTitleBar();
        // Must run before orderShow so the callbacks find quickAdapter built.
        initListView();
        // Progress stays shown until a response switches the layout to content, empty or offline.
        statusLayout.showProgress();
        if (getIntent()!=null){
            goodsid = getIntent().getStringExtra("goodsid");
            if (!TextUtils.isEmpty(goodsid)){
                getDriverMobile();
                orderShow();
            }
        }
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                quickAdapter.clear();
                page = 1;
                orderShow();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Does not increment page here; it sends the page value set from the last
                // successful response, and the returned rows are appended.
                orderShow();


            }
        });
        tv_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming turns a blank entry into the same empty keyword used by default, which
                // gives an unfiltered search.
                searchKeyword = autoText.getText().toString().trim();
                page = 1;
                quickAdapter.clear();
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
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Asks with type "1" for the drivers of this goods entry and adds each row's mobile and plate
     * to books. Failures and server errors are ignored, which leaves the box with no suggestions.
     * Example: rows (A, P1) and (A, P2) give books [A, P1, P2].
     */
    private void getDriverMobile() {
        WhzFreightSource_GetDriverMobile_Req req = new WhzFreightSource_GetDriverMobile_Req();
        req.setToken(UserStorage.getUser(SeachCarGoingActivity.this).getToken());
        req.setUserid(UserStorage.getUser(SeachCarGoingActivity.this).getUserid());
        req.setGoodsid(goodsid);
        req.setType("1");
        HttpHelper.WhzFreightSourcegetDriverMobileReq(req, new ServerCallBack<WhzFreightSource_GetDriverMobile_Resp>(WhzFreightSource_GetDriverMobile_Resp.class, this) {
            @Override
            public void success(WhzFreightSource_GetDriverMobile_Resp retInfo) {
                List<WhzFreightSource_GetDriverMobile_Resp.LineList> lineList = retInfo.getData().getLineList();
                for (WhzFreightSource_GetDriverMobile_Resp.LineList list : lineList
                     ) {
                    if (!CheckIsHave(list.getSjMobile())){
                        books.add(list.getSjMobile());
                    }
                    if (!CheckIsHave(list.getSjLicensePlate())){
                        books.add(list.getSjLicensePlate());
                    }
                }
                // The dropdown adapter is only attached once at least one suggestion exists.
                if (books!=null&&books.size()>0){
                    setAdpater();
                }
            }

            @Override
            public void failure(Throwable ex, String errMsg) {

            }

            @Override
            public void svrError(int errCode, String errInfo, String requestUrl) {
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    /**
     * Linear search using equals over books; a null or empty value returns false without scanning,
     * and a match returns true at the first equal entry.
     */
    private boolean CheckIsHave(String sjMobile) {
        if (books == null){
            return false;
        }
        if (TextUtils.isEmpty(sjMobile)){
            return false;
        }
        if (books!=null&&books.size()>0){
            for (String book :books
                    ) {
                if (book.equals(sjMobile)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each call builds a new ArrayAdapter over books; picking a suggestion runs a fresh search
     * from page 1 with that exact text as the keyword.
     */
    private void setAdpater() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(SeachCarGoingActivity.this, android.R.layout.simple_dropdown_item_1line, books);
        autoText.setAdapter(adapter);
        autoText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads from the local adapter captured by the listener rather than from the view,
                // so the text is the suggestion string itself.
                String string = adapter.getItem(i);
                if(!TextUtils.isEmpty(string)){
                    page=1;
                    quickAdapter.clear();
                    searchKeyword = string;
                    orderShow();
                }
            }
        });
    }

    /**
     * 发起请求
     */
    public void orderShow(){
        // Builds the request from the shared fields page, searchKeyword and goodsid, so callers
        // set those before calling.
        WhzFreightSource_OrderShow_Req req = new WhzFreightSource_OrderShow_Req();
        req.setToken(UserStorage.getUser(SeachCarGoingActivity.this).getToken());
        req.setUserid(UserStorage.getUser(SeachCarGoingActivity.this).getUserid());
        req.setGoodsid(goodsid);
        req.setPage(String.valueOf(page));
        req.setSearchKeyword(searchKeyword);
        // Only the latest request is kept here, for onDestroy to cancel.
        cancelable = HttpHelper.WhzFreightSourceorderShowReq(req, new ServerCallBack<WhzFreightSource_OrderShow_Resp>(WhzFreightSource_OrderShow_Resp.class, this) {
            @Override
            public void success(WhzFreightSource_OrderShow_Resp retInfo) {
                // On a non-empty page, page takes the server's page value and the rows are
                // appended. Example: a reply with page "2" and 10 rows sets page to 2, and the
                // next load-more sends page 2. Integer.parseInt throws if that value is not
                // numeric.
                if (retInfo.getData().getLineList().size() > 0) {
                    page = Integer.parseInt(retInfo.getData().getPage());
                    quickAdapter.addAll(retInfo.getData().getLineList());
                    statusLayout.showContent();
                }else {
                    //没有数据且列表为空时显示空页面
                    if (quickAdapter.getCount()<=0){
                        // An empty reply keeps rows that are already listed and only shows the
                        // empty view when nothing has been loaded.
                        statusLayout.showEmpty();
                    }
                }
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void failure(Throwable ex, String errMsg) {
                // Any network failure switches to the offline view, even when rows are already
                // listed.
                statusLayout.showOffline();
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void svrError(int errCode, String errInfo, String requestUrl) {
                // A server error shows its message but keeps the content view, so the existing
                // rows stay visible.
                Toast.makeText(SeachCarGoingActivity.this, errInfo, Toast.LENGTH_SHORT).show();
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
    /**
     * 1.添加adapter
     * 2.设置上拉刷新 下拉加载
     * 3.快速封装适配器
     * 4.添加点击事件
     */

    private void initListView() {
        // Starts with no data; convert binds one LineList to each row view.
        quickAdapter = new QuickAdapter<WhzFreightSource_OrderShow_Resp.LineList>(this, R.layout.listview_item_transport_vehicle_list2,null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_OrderShow_Resp.LineList recordList) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(recordList.getSjLogo());
                RoundImageTransformation transformation =new RoundImageTransformation();
                // An empty logo loads the bundled face image directly; otherwise the URL loads
                // with that image as placeholder and error fallback, and both cases are resized to
                // 180x180 and rounded.
                if (TextUtils.isEmpty(stringBuffer.toString())) {
                    Picasso.with(SeachCarGoingActivity.this)
                            .load(R.mipmap.face2)
                            .resize(180, 180)
                            .transform(transformation)
                            .into(helper.<ImageView>getView(R.id.iv_portrait));
                } else {
                    Picasso.with(SeachCarGoingActivity.this)
                            .load(stringBuffer.toString())
                            .resize(180, 180)
                            .placeholder(R.mipmap.face2)
                            .transform(transformation)
                            .error(R.mipmap.face2)
                            .into(helper.<ImageView>getView(R.id.iv_portrait));

                }
                //司机名字+车牌号
                helper.setText(R.id.tv_name, recordList.getSjUsername() + "·" + recordList.getSjLicensePlate());
                StringBuilder kuangFaStr =new StringBuilder();
                //矿发
                kuangFaStr.append("矿发:");
                // A missing tonnage shows placeholder text instead of a number and unit.
                if (TextUtils.isEmpty(recordList.getMineSentTons())){
                    kuangFaStr.append("暂无");
                }else{
                    kuangFaStr.append(recordList.getMineSentTons());
                    kuangFaStr.append("吨");
                }
                helper.setText(R.id.tv_kuangfa,kuangFaStr.toString());
                //运送天数
                double endTimestamp = Double.valueOf(recordList.getAddTime());
                long endTimestamp2 = System.currentTimeMillis() / 1000;
                double dvalue = endTimestamp2 - endTimestamp;


                // The cast applies before the divisions, so whole seconds are divided by 3600 and
                // then 24 with truncation. Example: 200000 s gives 55 hours, which gives 2 days.
                int ivalue = (int) dvalue / 3600 / 24;
                Logger.e(String.valueOf(ivalue));
                // Under one day shows a fixed string in blue, 1 to 3 days shows the count in blue
                // and more than 3 shows it in yellow. A negative difference, where addTime is in
                // the future, falls into the first branch.
                if (ivalue < 1) {
                    helper.setText(R.id.tv_time, getString(R.string.less_than_a_day));
                    helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.btn_blue));
                } else if (ivalue >= 1 && ivalue <= 3) {
                    helper.setText(R.id.tv_time, String.format(getString(R.string.driving_day), String.valueOf(ivalue)));
                    helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.btn_blue));
                } else if (ivalue > 3) {
                    helper.setText(R.id.tv_time, String.format(getString(R.string.driving_day), String.valueOf(ivalue)));
                    helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.text_yellow));
                }
                //发车时间
                helper.setText(R.id.tv_start_time,"发货时间:"+ TimeFormat.getTimeStr(recordList.getStartTime()));
            }
        };
        listView.setAdapter(quickAdapter);
        AppUtils.intRefreshLayoutStyle(refreshLayout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //调转司机信息界面
                Intent intent = new Intent(SeachCarGoingActivity.this, TransportVehicleDetailsActivity.class);
                // The row at the tapped position is sent under "lineList"; the cast needs the
                // LineList object to be Serializable at runtime.
                intent.putExtra("lineList",(Serializable)quickAdapter.getAll().get(i));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getContentView() {
        // Supplies the layout holding every view injected above.
        return R.layout.activity_search_orders_result;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the orderShow request stored last, and skips it when it is already
        // cancelled.
        if (cancelable != null) {
            if (!cancelable.isCancelled())
                cancelable.cancel();
        }
    }

}
