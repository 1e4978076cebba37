/*
 * Shows the vehicles that have finished loading for one goods source, named by the "goodsid"
 * intent extra, as a paged, pull-to-refresh list fetched from the server, with a search box whose
 * suggestions come from the drivers' mobile numbers and plates. getDriverMobile fills the
 * suggestion list once, and orderShow loads pages into quickAdapter using the shared page and
 * searchKeyword fields. Every refresh, search, suggestion pick or retry resets page to 1 and
 * clears the adapter before calling orderShow. Tapping a row opens a detail popup when
 * consigedTask is set, and otherwise opens an invoice details screen. createChangePriceAlert
 * builds a dialog with a vehicle's freight, loss and oil card figures.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_CloseOrderShow_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetDriverMobile_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_CloseOrderShow_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetDriverMobile_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.route.InvoiceDetailsActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.view.SupportListView;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Each request reads the token and user id from UserStorage on every call, so it always uses the
 * user stored at that moment.
 */
public class SeachCarFinishActivity extends BaseTitleActivity {

    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.tv_seach)
    private TextView tv_seach;
    @ViewInject(R.id.cet_seach)
    private AutoCompleteTextView autoText;//输入框
    @ViewInject(R.id.statusLayout)
    private LoadingViewLayout statusLayout;
    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;
   /**
    * Holds all loaded pages in order. It is built in initListView, which must run before any
    * orderShow call because the callbacks use it.
    */
   private QuickAdapter<WhzFreightSource_CloseOrderShow_Resp.LineList> quickAdapter;
    /**
     * Sent as the page number. After a non-empty reply it is overwritten with the page the server
     * returns, and load-more sends that value unchanged, so the next index comes from the server's
     * reply and not from a local increment.
     */
    private int page = 1;
    private String goodsid;
    /**
     * Read from the intent, false by default; it decides whether a row tap shows billDetailWindows
     * or opens InvoiceDetailsActivity.
     */
    private boolean consigedTask;
    /**
     * Only the most recent orderShow request is kept here, so onDestroy can cancel that one.
     */
    private Cancelable cancelable;
    /**
     * Starts empty and is sent with every page request; the search button and a picked suggestion
     * set it.
     */
    private String searchKeyword="";  //搜索框关键字
    /**
     * Suggestion strings for autoText; duplicates are kept out by CheckIsHave.
     */
    private List<String> books = new ArrayList<>();

    /**
     * Stays null until createChangePriceAlert runs, and is replaced each time that method runs.
     */
    private QuickAdapter<OilEntity> onelistQuickAdapter;
    /**
     * One holder is reused for every dialog, and its views are injected again from each newly
     * inflated layout.
     */
    private ViewHolder2 mViewHolder2 = new ViewHolder2();
    private Dialog mMaterialDialog = null;
    private BillDetailWindows billDetailWindows;
    @Override
    protected int getContentView() {
        return R.layout.activity_search_orders_result;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Injection must come first, since every following line uses the injected views.
        x.view().inject(this);
        hideTitleBar();
        initListView();
        // If goodsid is missing or empty, no request is sent, so the progress view stays up.
        statusLayout.showProgress();
        if (getIntent()!=null){
            goodsid = getIntent().getStringExtra("goodsid");
            consigedTask = getIntent().getBooleanExtra("consigedTask", false);
            if (!TextUtils.isEmpty(goodsid))
            {
                // Both requests go out together; the suggestions and the first page arrive
                // independently.
                getDriverMobile();
                orderShow();   //查询货源装车完成的车辆信息
            }
        }
        // Pull-down starts again from page 1 with an empty list; load-more keeps page and appends
        // whatever the server returns.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                quickAdapter.clear();
                page = 1;
                orderShow();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                orderShow();
            }
        });
        tv_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text replaces the keyword, even when empty, and the list reloads from
                // page 1.
                searchKeyword=autoText.getText().toString().trim();
                page = 1;
                quickAdapter.clear();
                orderShow();
            }
        });
        // Shows the progress view again before reloading, unlike the pull-down refresh.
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
        // Created last; only the row tap uses it, so it only has to exist before the user can tap
        // a row.
        billDetailWindows = new BillDetailWindows(this);
    }

    @Override
    protected void init() {
    }

    /**
     * Fetches the driver mobile numbers and plates for this goods source. Failures and server
     * errors are ignored, so the search box simply gets no suggestions.
     */
    private void getDriverMobile() {
        WhzFreightSource_GetDriverMobile_Req whzFreightSource_getDriverMobile_req = new WhzFreightSource_GetDriverMobile_Req();
        whzFreightSource_getDriverMobile_req.setToken(UserStorage.getUser(this).getToken());
        whzFreightSource_getDriverMobile_req.setUserid(UserStorage.getUser(this).getUserid());
        whzFreightSource_getDriverMobile_req.setGoodsid(goodsid);
        whzFreightSource_getDriverMobile_req.setType("2");
        HttpHelper.WhzFreightSourcegetDriverMobileReq(whzFreightSource_getDriverMobile_req, new ServerCallBack<WhzFreightSource_GetDriverMobile_Resp>(WhzFreightSource_GetDriverMobile_Resp.class, this) {


            @Override
            public void success(WhzFreightSource_GetDriverMobile_Resp response) {
                          //收集司机手机号和车牌号作为搜索提示
                for (WhzFreightSource_GetDriverMobile_Resp.LineList lineList : response.getData().getLineList()) {
                    if (!CheckIsHave(lineList.getSjMobile())) {
                        books.add(lineList.getSjMobile());
                    }
                    if (!CheckIsHave(lineList.getSjLicensePlate())) {
                        books.add(lineList.getSjLicensePlate());
                    }
                }
                // The dropdown adapter is attached only when at least one suggestion was
                // collected.
                if (books.size() > 0) {
                    setAdpater();
                }
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {

            }

            @Override
            public boolean isCache() {
                return false;
            }

            @Override
            public void svrError(int errorno, String errorMsg, String strerrorcode) {
            }


        });
    }

    /**
     * Linear scan with equals. It returns false for null or empty input, so the caller treats such
     * a value as not yet present.
     */
    private boolean CheckIsHave(String phone) {
        if (books == null) {
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (books != null && books.size() > 0) {
            Iterator<String> it = books.iterator();
            while (it.hasNext()) {
                String s = it.next();
                if (s.equals(phone)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The ArrayAdapter wraps books directly. Picking an entry makes it the keyword and reloads
     * page 1; the keyword is taken from the adapter, not from the text box.
     */
    private void setAdpater() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(SeachCarFinishActivity.this, android.R.layout.simple_dropdown_item_1line, books);
        autoText.setAdapter(adapter);
        autoText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String phone = adapter.getItem(arg2);
                if (!TextUtils.isEmpty(phone)) {
                    page = 1;
                    quickAdapter.clear();
                    searchKeyword = phone;
                    orderShow();
                }
            }
        });
    }

    /**
     * Requests one page for goodsid with the current page and keyword. All three callbacks end
     * both refresh animations, so the pull and load-more indicators never stay spinning.
     */
    public void orderShow() {
        WhzFreightSource_CloseOrderShow_Req whzFreightSource_getDriverMobile_req = new WhzFreightSource_CloseOrderShow_Req();
        whzFreightSource_getDriverMobile_req.setToken(UserStorage.getUser(this).getToken());
        whzFreightSource_getDriverMobile_req.setUserid(UserStorage.getUser(this).getUserid());
        whzFreightSource_getDriverMobile_req.setGoodsid(goodsid);
        whzFreightSource_getDriverMobile_req.setPage(String.valueOf(page));
        whzFreightSource_getDriverMobile_req.setSearchKeyword(searchKeyword);
        cancelable = HttpHelper.WhzFreightSourcecloseOrderShowReq(whzFreightSource_getDriverMobile_req, new ServerCallBack<WhzFreightSource_CloseOrderShow_Resp>(WhzFreightSource_CloseOrderShow_Resp.class, this) {
            @Override
            public boolean isCache() {
                return false;
            }

            @Override
            public void success(WhzFreightSource_CloseOrderShow_Resp response) {
                // A non-empty page is appended and the content is shown. An empty page shows the
                // empty view only when nothing is loaded yet; an empty later page leaves the list
                // as it is, so load-more simply ends.
                if (response.getData().getLineList().size() > 0) {
                    page = Integer.parseInt(response.getData().getPage());
                    quickAdapter.addAll(response.getData().getLineList());
                    statusLayout.showContent();//显示内容，该方法一般加载成功后或者刷新成功后回调调用
                } else if (quickAdapter.getCount() <= 0) {
                    statusLayout.showEmpty();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
            @Override
            public void failure(Throwable ex, String errorMsg) {
                // The offline page replaces the view even when earlier pages are already loaded.
                statusLayout.showOffline();//显示网络错误页
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void svrError(int errorno, String errorMsg, String strerrorcode) {
                // Server errors show their message and keep whatever content is already there.
                Toast.makeText(SeachCarFinishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                statusLayout.showContent();
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Builds the row adapter and the tap handling, then attaches the adapter and applies the
     * shared refresh style.
     */
    private void initListView() {
        quickAdapter = new QuickAdapter<WhzFreightSource_CloseOrderShow_Resp.LineList>(this, R.layout.listview_item_transport_vehicle_list_finish, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_CloseOrderShow_Resp.LineList item) {
                // A null logo becomes an empty string, so both null and empty fall back to the
                // default face image.
                StringBuffer sjLogo=new StringBuffer(item.getSjLogo() == null ? "" : item.getSjLogo());
                if (!TextUtils.isEmpty(sjLogo.toString())){
                    Picasso.with(SeachCarFinishActivity.this).load(sjLogo.toString()).resize(180, 180).placeholder(R.mipmap.face1).error(R.mipmap.face1).into((ImageView)helper.getView(R.id.iv_portrait));
                }else {
                    Picasso.with(SeachCarFinishActivity.this).load(R.mipmap.face1).resize(180, 180).placeholder(R.mipmap.face1).error(R.mipmap.face1).into((ImageView)helper.getView(R.id.iv_portrait));
                }
                // Row title is driver name and plate joined by a middle dot, such as "Name·Plate".
                helper.setText(R.id.tv_name, item.getSjUsername() + "·" + item.getSjLicensePlate());
            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows loss tons, entry amount and paid-in amount for the tapped row in the
                // popup, titled with the same "name·plate" text.
                if (consigedTask) {
                    String sjUsername =quickAdapter.getAll().get(position).getSjUsername();
                    String sjLicensePlate =quickAdapter.getAll().get(position).getSjLicensePlate();
                    billDetailWindows.show(quickAdapter.getAll().get(position).getKuiTonsNum(),  //亏吨数
                            quickAdapter.getAll().get(position).getOreSendNum(),//入场
                            quickAdapter.getAll().get(position).getPaidInNum(),  //升火数
                            sjUsername+"·"+sjLicensePlate); //车牌号  司机名字
                } else {
                    // The row item is cast to Serializable for the extra. Any exception while
                    // building or starting the intent is printed and the tap does nothing.
                    try {
                        Intent intent = new Intent();
                        intent.setClass(SeachCarFinishActivity.this, InvoiceDetailsActivity.class);
                        intent.putExtra("data",(Serializable) quickAdapter.getAll().get(position));
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        listView.setAdapter(quickAdapter);
        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }

    /**
     * Converts the dialog's oil card entries into OilCardEntity objects, skipping entries marked
     * as unchangeable. It returns null when there are no entries. Entries made in
     * createChangePriceAlert are all marked unchangeable, so for them the result is an empty list.
     */
    private List<OilCardEntity> getOilformatCard() {
        if (onelistQuickAdapter.getCount() <= 0) {
            return null;
        }
        List<OilCardEntity> list = new ArrayList<>();
        for (OilEntity entity : onelistQuickAdapter.getAll()) {
            if (!entity.isCanNotChange()) {
                OilCardEntity oilCardEntity = new OilCardEntity();
                oilCardEntity.setStartCardAmount(entity.getCardPrice());
                oilCardEntity.setStartCardNumber(entity.getCardNumber());
                oilCardEntity.setStartCardSorting(String.valueOf(entity.getSelectCardType()));
                oilCardEntity.setStartGasStationName(entity.getName());
                oilCardEntity.setStartGasStationType(entity.getLinkageid());
                list.add(oilCardEntity);
            }
        }
        return list;
    }

    /**
     * Adds up the card prices. An unparsable price stops the loop and returns the sum so far; for
     * example, "100", "abc", "50" gives 100.0. A null or empty adapter gives 0.0.
     */
    private Double getOilCardPrice() {
        Double cardPrice = 0.0;
        try {
            if (onelistQuickAdapter == null || onelistQuickAdapter.getCount() <= 0) {
                return cardPrice;
            }
            for (OilEntity entity : onelistQuickAdapter.getAll()) {
                cardPrice += Double.parseDouble(entity.getCardPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardPrice;
    }
    /**
     * Views of the alert_order_description2 layout, filled by createChangePriceAlert.
     */
    private class ViewHolder2 {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;//司机名称与车牌号
        @ViewInject(R.id.ll_note)
        private LinearLayout ll_note;//备注整体布局
        @ViewInject(R.id.tv_note)
        private TextView tv_note;//备注内容
        @ViewInject(R.id.tv_luhao)
        private TextView tv_luhao;//路耗
        @ViewInject(R.id.tv_good_price)
        private TextView tv_good_price;//货物单价
        @ViewInject(R.id.tv_yunfei)
        private TextView tv_yunfei;//运费单价
        @ViewInject(R.id.tv_yingfu)
        private TextView tv_yingfu;//应付运费
        @ViewInject(R.id.tv_youka)
        private TextView tv_youka;//油卡
        @ViewInject(R.id.tv_kui)
        private TextView tv_kui;//亏吨
        @ViewInject(R.id.tv_qita)
        private TextView tv_qita;//其他费用
        @ViewInject(R.id.close)
        private ImageView close;
        @ViewInject(R.id.scrollView)
        private ScrollView scrollView;
        @ViewInject(R.id.tv_tun)
        private TextView tv_tun;
        @ViewInject(R.id.oneListView)
        private SupportListView oneListView;
        @ViewInject(R.id.fl)
        private FrameLayout fl;

        @ViewInject(R.id.oreSendNum)
        private TextView oreSendNum;

        @ViewInject(R.id.paidInNum)
        private TextView paidInNum;

        @ViewInject(R.id.kuiTonsNum)
        private TextView kuiTonsNum;
    }

    /**
     * Builds and shows a transparent-style dialog for one row: name and plate, note, loss, unit
     * prices, freight, loss charge, other fees, oil card total, entry and paid-in amounts, plus a
     * list of oil cards.
     */
    private void createChangePriceAlert(Context context, WhzFreightSource_CloseOrderShow_Resp.LineList item) {
        mMaterialDialog = new Dialog(this,R.style.myTransparent);
        View inflate = View.inflate(this, R.layout.alert_order_description2, null);
        mMaterialDialog.setContentView(inflate);
        x.view().inject(mViewHolder2, inflate);
        // Scrolls the dialog content a little way down from the top.
        mViewHolder2.scrollView.smoothScrollTo(0, 20);
        mViewHolder2.tv_name.setText(item.getSjUsername() + "·" + item.getSjLicensePlate());
        // The note section is hidden entirely when there is no note.
        if (TextUtils.isEmpty(item.getEndNote())) {
            mViewHolder2.ll_note.setVisibility(View.GONE);
        } else {
            mViewHolder2.ll_note.setVisibility(View.VISIBLE);
            mViewHolder2.tv_note.setText(item.getEndNote());//备注
        }
        mViewHolder2.tv_luhao.setText(item.getNormalLoss() + "吨");//磅差
        if (TextUtils.isEmpty(item.getGoodsPrice())) {
            mViewHolder2.tv_good_price.setText("暂无");//货物单价
        } else {
            mViewHolder2.tv_good_price.setText(item.getGoodsPrice() + "元/吨");//货物单价
        }
        if (TextUtils.isEmpty(item.getPrice())) {
            mViewHolder2.tv_yunfei.setText("暂无");//运费单价
        } else {
            mViewHolder2.tv_yunfei.setText(item.getPrice() + "元/吨");//运费单价
        }
        if (!TextUtils.isEmpty(item.getFreight())) {
            mViewHolder2.tv_yingfu.setText(item.getRealFreight() + "元");//应付运费
        }else {
            mViewHolder2.tv_yingfu.setText("-元");//应付运费
        }
        if (!TextUtils.isEmpty(item.getKuiTonsPrice())) {
            mViewHolder2.tv_kui.setText(item.getKuiTonsPrice() + "元");//亏吨
        } else {
            mViewHolder2.tv_kui.setText("-元");//亏吨
        }
        if (!TextUtils.isEmpty(item.getOtherFees())) {
            mViewHolder2.tv_qita.setText(item.getOtherFees() + "元");//其他费用
        } else {
            mViewHolder2.tv_qita.setText("-元");//其他费用
        }
        // Sums the start card amounts as floats, then truncates to an int for display. For
        // example, 100.5 and 50.7 give 151.2, shown as "151元".
        float amount = 0;
        for (int i = 0; i < item.getOilCardList().size(); i++) {
            amount += Float.parseFloat(item.getOilCardList().get(i).getStartCardAmount());
        }
        mViewHolder2.tv_youka.setText(String.valueOf((int)amount) + "元");//油卡
        mViewHolder2.oreSendNum.setText(item.getOreSendNum());//入场
        mViewHolder2.paidInNum.setText(item.getPaidInNum());//升火
        if (!TextUtils.isEmpty(item.getKuiTonsNum())) {
            // A negative value gets the 涨吨 label and shows the text after the minus sign. For
            // example, "-1.25" splits into "" and "1.25", so "1.25" is shown. An empty value shows
            // "0" and leaves tv_tun with its layout text.
            if (Double.parseDouble(item.getKuiTonsNum())<0) {
                mViewHolder2.tv_tun.setText("涨吨");//盈亏
                String[] kuiTonsNum = item.getKuiTonsNum().split("-");
                mViewHolder2.kuiTonsNum.setText(kuiTonsNum[1]);//盈亏
            }else{
                mViewHolder2.tv_tun.setText("亏吨");//盈亏
                mViewHolder2.kuiTonsNum.setText(item.getKuiTonsNum());//盈亏
            }
        }else{
            mViewHolder2.kuiTonsNum.setText("0");//盈亏
        }

        // Rows for oil cards: logo, amount, card number grouped by getNumberFromatStr, and a type
        // suffix; type 2 shows "/气卡" and any other value shows "/油卡".
        onelistQuickAdapter = new QuickAdapter<OilEntity>(this, R.layout.list_item_sender_info_oil, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, OilEntity item) {
                if (!TextUtils.isEmpty(item.getLogo())) {
                    Picasso.with(SeachCarFinishActivity.this).load(item.getLogo()).resize(180, 180).placeholder(R.mipmap.loading_def_img).error(R.mipmap.loading_fail).into((ImageView) helper.getView(R.id.image));
                } else {
                    Picasso.with(SeachCarFinishActivity.this).load(R.mipmap.loading_def_img).resize(180, 180).into((ImageView) helper.getView(R.id.image));
                }
                helper.setText(R.id.text, new StringBuffer()
                                .append("金额：")
                                .append(getStr(item.getCardPrice(), "-"))
                                .append(" ")
                                .append("元")
                                .toString()
                );
                helper.setText(R.id.cardNumber, new StringBuffer()
                                .append("编号：")
                                .append(getNumberFromatStr(item.getCardNumber(), "-"))
                                .toString()
                );
                if (item.getSelectCardType() == 2) {
                    helper.setText(R.id.cardType, "/气卡");
                } else {
                    helper.setText(R.id.cardType, "/油卡");
                }

            }
        };
        mViewHolder2.oneListView.setAdapter(onelistQuickAdapter);
        // With a null card list, the visibility of the list and its frame stays as set in the
        // layout.
        if (item.getOilCardList()!=null)
        {
            if (item.getOilCardList().size()>0){
                mViewHolder2.oneListView.setVisibility(View.VISIBLE);
                mViewHolder2.fl.setVisibility(View.VISIBLE);
                if (item!=null && item.getOilCardList()!=null && item.getOilCardList().size()>0) {
                // Each server card becomes an OilEntity marked unchangeable; the card sorting text
                // is parsed as the int card type.
                List<OilEntity> list = new ArrayList<>();
                for (WhzFreightSource_CloseOrderShow_Resp.OilCardList oilOrder : item.getOilCardList()) {
                    OilEntity oilEntity = new OilEntity();
                    oilEntity.setName(oilOrder.getStartGasStationName());
                    oilEntity.setSelectCardType(Integer.parseInt(oilOrder.getStartCardSorting()));
                    oilEntity.setCardPrice(oilOrder.getStartCardAmount());
                    oilEntity.setCanNotChange(true);
                    oilEntity.setLinkageid(oilOrder.getStartGasStationType());
                    oilEntity.setLogo(oilOrder.getStartGasLogo());
                    oilEntity.setCardNumber(oilOrder.getStartCardNumber());
                    list.add(oilEntity);
                    StringBuffer sb = new StringBuffer();
                    if (!TextUtils.isEmpty(oilOrder.getStartCardAmount())) {
                        sb.append(oilOrder.getStartCardAmount() + " 元");
                    }
                    if (!TextUtils.isEmpty(oilOrder.getStartCardNumber())) {
                        sb.append(" ").append(oilOrder.getStartCardNumber());
                    }
                }
                if (list.size() > 0) {
                    mViewHolder2.oneListView.setVisibility(View.VISIBLE);
                    onelistQuickAdapter.replaceAll(list);
                }else{
                    mViewHolder2.oneListView.setVisibility(View.GONE);
                }
              }
            }else{
                mViewHolder2.oneListView.setVisibility(View.GONE);
                mViewHolder2.fl.setVisibility(View.GONE);
           }
        }
        // The close icon only dismisses the dialog; mMaterialDialog still refers to it afterwards.
        mViewHolder2.close.setClickable(true);
        mViewHolder2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
            mMaterialDialog.show();
    }

    /**
     * Same reset as the retry listener, but without showing the progress view first.
     */
    @Override
    public void onRetryConnect() {
        quickAdapter.clear();
        page = 1;
        orderShow();
    }

    /**
     * Cancels a pending page request so its callbacks do not run against a destroyed screen, then
     * closes the dialog and the popup and clears their references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        }
        if (billDetailWindows!=null){
            billDetailWindows.dismiss();
            billDetailWindows=null;
        }

    }

    /**
     * Returns emptyText for an empty value or "0". Otherwise it inserts "-" at every index
     * divisible by 5 of the growing buffer, then drops the leading one, which yields groups of
     * four. For example, "123456789012" becomes "-1234-5678-9012" and then "1234-5678-9012";
     * "12345" becomes "1234-5"; "1234" stays "1234".
     */
    protected String getNumberFromatStr(String defaultText, String emptyText) {
        if (TextUtils.isEmpty(defaultText) || "0".equals(defaultText)) {
            defaultText = emptyText;
        }
        // A value equal to emptyText, whether replaced above or passed in, is returned without
        // grouping.
        if (defaultText.equals(emptyText)) {
            return defaultText;
        }
        // 每4位插入一个分隔符
        StringBuffer sb = new StringBuffer(defaultText);
        // The loop bound uses the current length, so each insert extends the scan; only index 0
        // and later multiples of 5 ever hold an inserted separator.
        for (int i = 0; i < sb.length(); i++) {
            if (i % 5 == 0) {
                sb.insert(i, "-");
            }
        }
        if (sb.length() > 0) {
            sb.delete(0, 1);
        }
        return sb.toString();
    }




}
