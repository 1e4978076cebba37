/*
 * Shows a paged list of finished transport orders for the goods id in the host activity's intent,
 * loading each page through HttpHelper's close-order-show request into quickAdapter. Retry and
 * pull-to-refresh clear the list and go back to page 1, while load-more resends the page value
 * stored from the last non-empty response. Tapping a row either opens BillDetailWindows with that
 * row's weights or starts InvoiceDetailsActivity with the row, depending on the intent's
 * consigedTask flag. createChangePriceAlert fills a separate bill dialog, including an oil-card
 * list in onelistQuickAdapter that getOilformatCard and getOilCardPrice read back. onDestroy
 * cancels the last request and dismisses both popups.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_CloseOrderShow_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_CloseOrderShow_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.route.InvoiceDetailsActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.RoundImageTransformation;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.view.SupportListView;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 运送完成的列表
 */
public class TransportVehicleFinishFragment extends SupportFragment {
    /**
     * Filled by xUtils injection in onCreateView before any of its views are touched.
     */
    private ViewHolder mViewHolder = new ViewHolder();
    /**
     * Created in initListView, which runs before the retry and refresh listeners or orderShow can
     * reach it.
     */
    private QuickAdapter<WhzFreightSource_CloseOrderShow_Resp.LineList> quickAdapter;
    private String goodsid;
    /**
     * Only the most recent request handle is kept, so onDestroy can cancel only the last request
     * started.
     */
    private Callback.Cancelable cancelable;
    /**
     * Starts at 1, goes back to 1 on refresh or retry, and after each non-empty response takes the
     * page value the server returned.
     */
    private int page = 1;
    /**
     * Set true once the view is built, then follows visibility in onHiddenChanged; nothing in this
     * class reads it.
     */
    public boolean current;
    /**
     * Sent with every request; it starts empty and nothing here changes it.
     */
    private String searchKeyword = "";
    /**
     * Re-injected each time createChangePriceAlert inflates a dialog, so its fields point at the
     * newest dialog's views.
     */
    private ViewHolder2 mViewHolder2 = new ViewHolder2();
    private Dialog mMaterialDialog = null;
    /**
     * Built at the end of onCreateView and used by row clicks when consigedTask is true.
     */
    private BillDetailWindows billDetailWindows;

    /**
     * Created only inside createChangePriceAlert; getOilformatCard reads it without a null check,
     * so that dialog must be built first, while getOilCardPrice checks for null.
     */
    private QuickAdapter<OilEntity> onelistQuickAdapter;


    /**
     * Views of fragment_listview: the list, the loading/empty/offline status layout and the
     * refresh container.
     */
    private class ViewHolder {
        @ViewInject(R.id.listView)
        private ListView listView;
        @ViewInject(R.id.statusLayout)
        private LoadingViewLayout loading_view;
        @ViewInject(R.id.refreshLayout)
        private MaterialRefreshLayout refreshLayout;
    }

    /**
     * Views of the alert_order_description2 bill dialog, re-bound on each inflation.
     */
    private class ViewHolder2 {
        @ViewInject(R.id.tv_name)//司机姓名·车牌号
        private TextView tv_name;
        @ViewInject(R.id.close)
        private ImageView close;
        @ViewInject(R.id.ll_note)
        private LinearLayout ll_note;//备注布局
        @ViewInject(R.id.tv_note)//备注
        private TextView tv_note;
        @ViewInject(R.id.tv_luhao)//运输过程中损耗
        private TextView tv_luhao;
        @ViewInject(R.id.tv_tun)//亏吨/涨吨
        private TextView tv_tun;
        @ViewInject(R.id.tv_good_price)//货物单价
        private TextView tv_good_price;
        @ViewInject(R.id.tv_yunfei)//运费单价
        private TextView tv_yunfei;
        @ViewInject(R.id.tv_yingfu)//应付
        private TextView tv_yingfu;
        @ViewInject(R.id.tv_kui)//亏吨金额
        private TextView tv_kui;
        @ViewInject(R.id.tv_qita)//其他费用
        private TextView tv_qita;
        @ViewInject(R.id.tv_youka)//油卡
        private TextView tv_youka;
        @ViewInject(R.id.scrollView)
        private ScrollView scrollView;

        @ViewInject(R.id.oreSendNum)//出厂重量
        private TextView oreSendNum;
        @ViewInject(R.id.paidInNum)//入厂重量
        private TextView paidInNum;
        @ViewInject(R.id.kuiTonsNum)//亏吨
        private TextView kuiTonsNum;

        @ViewInject(R.id.oneListView)
        private SupportListView oneListView;
        @ViewInject(R.id.fl)
        private FrameLayout fl;
    }

    /**
     * Takes no arguments; the goods id and mode flag are read from the host activity's intent
     * instead.
     */
    public static TransportVehicleFinishFragment newInstance() {
        return new TransportVehicleFinishFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come before initListView, which sets the adapter on the injected
        // listView.
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        x.view().inject(mViewHolder, view);
        initListView();

        // The progress state stays until a response arrives and switches it to content, empty or
        // offline.
        mViewHolder.loading_view.showProgress();
        current = true;
        mViewHolder.loading_view.setOnRetryConnect(new LoadingViewLayout.onRetryConnect() {
            @Override
            public void onRetry() {
                // Clearing and resetting the page makes the reload replace the rows instead of
                // appending to the old ones.
                quickAdapter.clear();
                page = 1;
                mViewHolder.loading_view.showProgress();
                orderShow();
            }
        });
        mViewHolder.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Same reset as retry, so a refresh starts again from page 1.
                quickAdapter.clear();

                page = 1;
                orderShow();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more keeps the current rows and page, so new rows are appended after the
                // existing ones.
                orderShow();
            }
        });

        // Both hosts get the goodsid extra; when it is empty no request is made
        // and the progress view stays up until retry or refresh.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsid"))) {
            goodsid = getActivity().getIntent().getStringExtra("goodsid");
            orderShow();
        }
        billDetailWindows = new BillDetailWindows(getActivity());
        return view;
    }


    /**
     * 运送完成账单
     */
    public void orderShow() {
        WhzFreightSource_CloseOrderShow_Req req = new WhzFreightSource_CloseOrderShow_Req();
        // Token and user id are read from UserStorage on every call, not cached in the fragment.
        req.setToken(UserStorage.getUser(getActivity()).getToken());
        req.setUserid(UserStorage.getUser(getActivity()).getUserid());
        req.setGoodsid(goodsid);
        req.setPage(String.valueOf(page));
        req.setSearchKeyword(searchKeyword);
        // Overwrites the previous handle; an earlier request still running is no longer
        // cancellable from here.
        cancelable = HttpHelper.WhzFreightSourcecloseOrderShowReq(req, new ServerCallBack<WhzFreightSource_CloseOrderShow_Resp>(WhzFreightSource_CloseOrderShow_Resp.class, getActivity()) {
            @Override
            public void success(WhzFreightSource_CloseOrderShow_Resp resp) {
                // A non-empty page is appended and shown; an empty page shows the empty view only
                // when nothing is loaded yet. For example, page 1 gives 10 rows and load-more
                // gives 0, so the count is 10 and the list stays visible.
                if (resp.getData().getLineList().size() > 0) {
                    page = Integer.parseInt(resp.getData().getPage());
                    quickAdapter.addAll(resp.getData().getLineList());
                    mViewHolder.loading_view.showContent();
                } else {
                    if (quickAdapter.getCount() <= 0) {
                        mViewHolder.loading_view.showEmpty();
                    }
                }
                // Both refresh and load-more indicators are stopped, whichever gesture started the
                // request.
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void failure(Throwable ex, String error) {
                // A network failure switches to the offline view, whose retry clears the list and
                // starts again at page 1.
                mViewHolder.loading_view.showOffline();
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public void svrError(int errorcode, String errormsg, String orgdata) {
                // A server error shows the server's message and leaves the existing content
                // visible.
                Toast.makeText(TransportVehicleFinishFragment.this.getActivity(), errormsg, Toast.LENGTH_SHORT).show();
                mViewHolder.loading_view.showContent();
                mViewHolder.refreshLayout.finishRefresh();
                mViewHolder.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            public boolean isCache() {
                // Responses for this list are not served from cache.
                return false;
            }

        });
    }

    private void initListView() {
        // Starts with no data; rows arrive only through addAll in orderShow.
        quickAdapter = new QuickAdapter<WhzFreightSource_CloseOrderShow_Resp.LineList>(getActivity(), R.layout.listview_item_transport_vehicle_list_finish, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzFreightSource_CloseOrderShow_Resp.LineList item) {

                StringBuffer sb = new StringBuffer();
                sb.append(item.getSjLogo());
                // Portrait is drawn at 180x180, rounded, with face2 as placeholder and error
                // image; an empty logo string loads face2 directly.
                RoundImageTransformation roundImageTransformation = new RoundImageTransformation();
                if (!TextUtils.isEmpty(sb.toString())) {
                    Picasso.with(TransportVehicleFinishFragment.this.getActivity()).load(sb.toString()).resize(180, 180).placeholder(R.mipmap.face2).transform(roundImageTransformation).error(R.mipmap.face2).into((ImageView) helper.getView(R.id.iv_portrait));
                } else {
                    Picasso.with(TransportVehicleFinishFragment.this.getActivity()).load(R.mipmap.face2).resize(180, 180).placeholder(R.mipmap.face2).transform(roundImageTransformation).error(R.mipmap.face2).into((ImageView) helper.getView(R.id.iv_portrait));

                }
                helper.setText(R.id.tv_time, "收货时间:" + TimeFormat.getTimeStr(item.getEndTime()));
                // Driver name and plate are joined with "·", the same format used in the bill
                // dialog and the bill window.
                helper.setText(R.id.tv_name, item.getSjUsername() + "·" + item.getSjLicensePlate());
            }
        };
        mViewHolder.listView.setAdapter(quickAdapter);
        AppUtils.intRefreshLayoutStyle(mViewHolder.refreshLayout);

        mViewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The consigedTask extra chooses the click action; when it is missing it defaults
                // to false, which opens the invoice screen.
                if (getActivity().getIntent().getBooleanExtra("consigedTask", false)) {//我的货源
                    String sjUsername = quickAdapter.getAll().get(position).getSjUsername();
                    String sjLicensePlate = quickAdapter.getAll().get(position).getSjLicensePlate();


                    // Arguments go in the order shortfall tons, sent weight, received weight, then
                    // name·plate.
                    billDetailWindows.show(quickAdapter.getAll().get(position).getKuiTonsNum(), quickAdapter.getAll().get(position).getOreSendNum(), quickAdapter.getAll().get(position).getPaidInNum(), sjUsername + "·" + sjLicensePlate);

                } else {//我的路线
                    // The row is cast to Serializable for the extra; any exception here is printed
                    // and no activity is started.
                    try {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), InvoiceDetailsActivity.class);
                        intent.putExtra("data", (Serializable) quickAdapter.getAll().get(position));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Converts the cards in onelistQuickAdapter that can still be edited; returns null when the
     * adapter is empty, and an empty list when every card is locked, as all cards built by
     * createChangePriceAlert are.
     */
    private List<OilCardEntity> getOilformatCard() {
        if (onelistQuickAdapter.getCount() <= 0) {
            return null;
        }
        List<OilCardEntity> oilCardEntityList = new ArrayList<>();
        for (OilEntity oil : onelistQuickAdapter.getAll()) {
            if (!oil.isCanNotChange()) {//只取可修改的油卡
                OilCardEntity oilCardEntity = new OilCardEntity();
                oilCardEntity.setStartCardAmount(oil.getCardPrice());
                oilCardEntity.setStartCardNumber(oil.getCardNumber());
                // The numeric card type is stored as its decimal string, e.g. 2 becomes "2".
                oilCardEntity.setStartCardSorting(String.valueOf(oil.getSelectCardType()));
                oilCardEntity.setStartGasStationName(oil.getName());
                oilCardEntity.setStartGasStationType(oil.getLinkageid());
                oilCardEntityList.add(oilCardEntity);
            }
        }
        return oilCardEntityList;
    }

    /**
     * Sums card prices as doubles; the first price that fails to parse ends the loop and the
     * partial total is returned. For example, prices "100", "200", "x" give 300.0.
     */
    private Double getOilCardPrice() {
        Double havePay = 0D;
        try {
            if (onelistQuickAdapter != null && onelistQuickAdapter.getCount() > 0) {
                for (OilEntity oilEntity : onelistQuickAdapter.getAll()) {
                    havePay = havePay + Double.parseDouble(oilEntity.getCardPrice());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return havePay;

    }

    private void createChangePriceAlert(final Context context, WhzFreightSource_CloseOrderShow_Resp.LineList lineList) {
        // A new dialog is built on every call and replaces the field, so onDestroy dismisses only
        // the latest one.
        mMaterialDialog = new Dialog(getActivity(), R.style.myTransparent);
        View inflate = View.inflate(getActivity(), R.layout.alert_order_description2, null);
        mMaterialDialog.setContentView(inflate);
        x.view().inject(mViewHolder2, inflate);
        mViewHolder2.scrollView.smoothScrollTo(0, 20);
        mViewHolder2.tv_name.setText(lineList.getSjUsername() + "·" + lineList.getSjLicensePlate());
        // The note row is hidden entirely when the order has no end note.
        if (TextUtils.isEmpty(lineList.getEndNote())) {
            mViewHolder2.ll_note.setVisibility(View.GONE);
        } else {
            mViewHolder2.ll_note.setVisibility(View.VISIBLE);
            mViewHolder2.tv_note.setText(lineList.getEndNote());
        }
        // Normal loss is shown with a tons suffix and no empty-value fallback.
        mViewHolder2.tv_luhao.setText(lineList.getNormalLoss() + "吨");
        if (TextUtils.isEmpty(lineList.getGoodsPrice())) {
            mViewHolder2.tv_good_price.setText("暂无");
        } else {
            mViewHolder2.tv_good_price.setText(lineList.getGoodsPrice() + "元/吨");
        }

        if (TextUtils.isEmpty(lineList.getPrice())) {
            mViewHolder2.tv_yunfei.setText("暂无");
        } else {
            mViewHolder2.tv_yunfei.setText(lineList.getPrice() + "元/吨");
        }
        // Whether the freight field is empty decides between showing the real-freight figure and a
        // "-元" placeholder.
        if (!TextUtils.isEmpty(lineList.getFreight())) {
            mViewHolder2.tv_yingfu.setText(lineList.getRealFreight() + "元");
        } else {
            mViewHolder2.tv_yingfu.setText("-元");
        }
        if (!TextUtils.isEmpty(lineList.getKuiTonsPrice())) {
            mViewHolder2.tv_kui.setText(lineList.getKuiTonsPrice() + "元");
        } else {
            mViewHolder2.tv_kui.setText("-元");
        }
        if (!TextUtils.isEmpty(lineList.getOtherFees())) {
            mViewHolder2.tv_qita.setText(lineList.getOtherFees() + "元");
        } else {
            mViewHolder2.tv_qita.setText("-元");
        }
        // Card amounts are summed as floats and truncated to int for display; for example, 150.5 +
        // 200.7 = 351.2 shows "351元".
        float youka = 0;
        for (int i = 0; i < lineList.getOilCardList().size(); i++) {
            youka = youka + Float.parseFloat(lineList.getOilCardList().get(i).getStartCardAmount());
        }
        mViewHolder2.tv_youka.setText(String.valueOf((int) youka) + "元");
        mViewHolder2.oreSendNum.setText(lineList.getOreSendNum());
        mViewHolder2.paidInNum.setText(lineList.getPaidInNum());

        // A negative shortfall means a weight gain, so the label switches to 涨吨 and the minus sign
        // is dropped. Splitting "-1.25" on "-" gives ["", "1.25"], and the second part is shown.
        // When the value is empty, "0" is shown and the label keeps its layout text.
        if (!TextUtils.isEmpty(lineList.getKuiTonsNum())) {
            if (Double.parseDouble(lineList.getKuiTonsNum()) < 0) {
                mViewHolder2.tv_tun.setText("涨吨");
                String[] split = lineList.getKuiTonsNum().split("-");
                mViewHolder2.kuiTonsNum.setText(split[1]);
            } else {
                mViewHolder2.tv_tun.setText("亏吨");
                mViewHolder2.kuiTonsNum.setText(lineList.getKuiTonsNum());
            }
        } else {
            mViewHolder2.kuiTonsNum.setText("0");
        }

        // Per-card row: logo with default and failure images, amount and formatted number with "-"
        // fallbacks, and a type suffix.
        onelistQuickAdapter = new QuickAdapter<OilEntity>(getActivity(), R.layout.list_item_sender_info_oil, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, OilEntity item) {
                if (!TextUtils.isEmpty(item.getLogo())) {
                    Picasso.with(TransportVehicleFinishFragment.this.getActivity()).load(item.getLogo()).resize(180, 180).placeholder(R.mipmap.loading_def_img).error(R.mipmap.loading_fail).into((ImageView) helper.getView(R.id.image));
                } else {
                    Picasso.with(TransportVehicleFinishFragment.this.getActivity()).load(R.mipmap.loading_def_img).resize(180, 180).into((ImageView) helper.getView(R.id.image));
                }
                helper.setText(R.id.text, new StringBuffer("金额：").append(getStr(item.getCardPrice(), "-")).append(" 元").toString());
                helper.setText(R.id.cardNumber, new StringBuffer("编号：").append(getNumberFromatStr(item.getCardNumber(), "-")).toString());
                // Type 2 is labelled as a gas card; every other value is labelled as an oil card.
                if (item.getSelectCardType() == 2) {
                    helper.setText(R.id.cardType, "/气卡");
                } else {
                    helper.setText(R.id.cardType, "/油卡");
                }
            }
        };
        mViewHolder2.oneListView.setAdapter(onelistQuickAdapter);
        // The oil-card section and its frame are shown only for a non-empty card list, and both
        // are hidden for an empty one.
        if (lineList.getOilCardList() != null) {
            if (lineList.getOilCardList().size() > 0) {
                mViewHolder2.oneListView.setVisibility(View.VISIBLE);
                mViewHolder2.fl.setVisibility(View.VISIBLE);
                if (lineList != null && lineList.getOilCardList() != null && lineList.getOilCardList().size() > 0) {//添加油卡
                    List<OilEntity> list = new ArrayList<>();
                    for (WhzFreightSource_CloseOrderShow_Resp.OilCardList oilCardList : lineList.getOilCardList()) {
                        OilEntity oilEntity = new OilEntity();
                        oilEntity.setName(oilCardList.getStartGasStationName());
                        // The card type is parsed with Integer.parseInt, so a non-numeric value
                        // throws before the dialog is shown.
                        oilEntity.setSelectCardType(Integer.parseInt(oilCardList.getStartCardSorting()));
                        oilEntity.setCardPrice(oilCardList.getStartCardAmount());
                        // Cards coming from the server are marked unchangeable, which makes
                        // getOilformatCard skip them.
                        oilEntity.setCanNotChange(true);
                        oilEntity.setLinkageid(oilCardList.getStartGasStationType());
                        oilEntity.setLogo(oilCardList.getStartGasLogo());
                        oilEntity.setCardNumber(oilCardList.getStartCardNumber());
                        list.add(oilEntity);
                        StringBuffer buffer = new StringBuffer();
                        if (!TextUtils.isEmpty(oilCardList.getStartCardAmount())) {
                            buffer.append(oilCardList.getStartCardAmount() + " 元");
                        }
                        if (!TextUtils.isEmpty(oilCardList.getStartCardNumber())) {
                            buffer.append(" ").append(oilCardList.getStartCardNumber());
                        }

                    }

                    if (list.size() > 0) {
                        mViewHolder2.oneListView.setVisibility(View.VISIBLE);
                        // replaceAll swaps out any cards left in the adapter from an earlier
                        // dialog.
                        onelistQuickAdapter.replaceAll(list);
                    } else {
                        mViewHolder2.oneListView.setVisibility(View.GONE);
                    }


                }
            } else {
                mViewHolder2.oneListView.setVisibility(View.GONE);
                mViewHolder2.fl.setVisibility(View.GONE);
            }
        }


        // The close icon is the only control here that dismisses the dialog.
        mViewHolder2.close.setClickable(true);
        mViewHolder2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Keeps current in step with show/hide transactions, as opposed to the view lifecycle.
        current = !hidden;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the pending callback from reaching the views of a destroyed fragment.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        }
        // The bill window is dismissed and dropped together with the dialog, so no popup outlives
        // the fragment.
        if (billDetailWindows != null){
            billDetailWindows.dismiss();
            billDetailWindows = null;
        }
    }

    /**
     * Returns the default for both null and empty input, as TextUtils.isEmpty treats them alike.
     */
    protected String getStr(String str, String defaultStr) {
        if (TextUtils.isEmpty(str)) {
            return defaultStr;
        } else {
            return str;
        }
    }

    /**
     * 卡号每4位用"-"分隔，空或"0"时返回默认值
     */
    protected String getNumberFromatStr(String str, String defaultStr) {
        if (!TextUtils.isEmpty(str)) {
            if ("0".equals(str)) {
                str = defaultStr;
            }

        } else {
            str = defaultStr;
        }
        // A value equal to the default, whether real or substituted, is returned without dashes.
        if (str.equals(defaultStr)) {
            return str;
        }
        StringBuffer sb = new StringBuffer(str);
        // Each insert makes the buffer longer, so indexes 0, 5, 10 and so on each end up holding a
        // dash followed by four digits. For "12345678", a dash goes in at 0, giving "-12345678",
        // then at 5, giving "-1234-5678"; at length 10 the loop stops.
        for (int i =0;i<sb.length();i++){
            if (i%5 == 0){
                sb.insert(i,"-");
            }
        }
        // Removes the leading dash added at index 0, so "-1234-5678" becomes "1234-5678".
        if ( sb.length() > 0){
            sb.delete(0,1);
        }
        return sb.toString();
    }
}
