/*
 * Fills a read-only details screen for a finished freight order from a serialized line record
 * passed in the intent extra "data". It shows the driver and plate, shipping and receiving times
 * and parties, normal loss, goods and freight unit prices, other fees, sent and received
 * quantities, the ton gain or loss with its cost, and the attached oil or gas cards. Empty fields
 * get fixed fallbacks such as "暂无", "-元" or "0元". The cards are mapped into OilEntity rows for a
 * QuickAdapter whose rows show a logo, the amount and a card number grouped by getNumberFromatStr.
 */
package com.dorratec.consignor.moudle.route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_CloseOrderShow_Resp;
import com.dorratec.consignor.moudle.transportVehicle.OilEntity;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.view.SupportListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @Desciption: 完结货单详情
 */
public class InvoiceDetailsActivity extends BaseTitleActivity {

    @ViewInject(R.id.scrollView)
    private ScrollView scrollView;//大滚动布局
    @ViewInject(R.id.tv_name)
    private TextView tv_name;//司机名字和车牌号
    @ViewInject(R.id.start_time)
    private TextView start_time;//发货时间
    @ViewInject(R.id.end_time)
    private TextView end_time;//收货时间
    @ViewInject(R.id.start_people)
    private TextView start_people;//发货人
    @ViewInject(R.id.end_people)
    private TextView end_people;//收货人
    @ViewInject(R.id.tv_luhao)
    private TextView tv_luhao;//正常路耗
    @ViewInject(R.id.tv_good_price)
    private TextView tv_good_price;//货物单价
    @ViewInject(R.id.tv_yunfei)
    private TextView tv_yunfei;//运费
    @ViewInject(R.id.tv_youka)
    private TextView tv_youka;//油卡
    @ViewInject(R.id.oreSendNum)
    private TextView oreSendNum;//发货量
    @ViewInject(R.id.paidInNum)
    private TextView paidInNum;//收货量
    @ViewInject(R.id.kuiTonsNum)
    private TextView kuiTonsNum;//盈亏吨数
    @ViewInject(R.id.tv_tun)
    private TextView tv_tun;//盈亏吨数左边：涨吨或亏吨
    @ViewInject(R.id.tv_loss_money)
    private TextView tv_loss_money;//亏损费用
    @ViewInject(R.id.oneListView)
    private SupportListView oneListView;
    @ViewInject(R.id.tv_qita)
    private TextView tv_qita;//其他费用
    @ViewInject(R.id.fl)
    private FrameLayout fl;
    private QuickAdapter<OilEntity> onelistQuickAdapter;
    /**
     * Line record taken from the intent. When the extra is missing, initView is never called and
     * every view keeps its layout text.
     */
    private WhzFreightSource_CloseOrderShow_Resp.LineList data;

    @Override
    protected int getContentView() {
        return R.layout.route_invoicedetails_activity;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        // Scrolls the outer scroll view to its top as the screen opens.
        scrollView.smoothScrollTo(0, 0);
        getTitleBar().setTitle("货单详情");
        Intent intent = getIntent();
        data = (WhzFreightSource_CloseOrderShow_Resp.LineList) intent.getSerializableExtra("data");
        if (data != null) {
            initView(data);
        }
    }

    private void initView(WhzFreightSource_CloseOrderShow_Resp.LineList data) {
        // Joins driver name and plate with a middle dot, e.g. name "N" and plate "P1" give "N·P1".
        // With no name only the plate is shown, and with no plate the dot is left trailing.
        StringBuffer nameStr = new StringBuffer();
        if (!TextUtils.isEmpty(data.getSjUsername())) {
            nameStr.append(data.getSjUsername());
            nameStr.append("·");
        }
        if (!TextUtils.isEmpty(data.getSjLicensePlate())) {
            nameStr.append(data.getSjLicensePlate());
        }
        tv_name.setText(nameStr.toString());

        StringBuffer sStr = new StringBuffer();
        StringBuffer eStr = new StringBuffer();
        StringBuffer estar = new StringBuffer();
        StringBuffer eend = new StringBuffer();
        sStr.append("发货时间： ");
        eStr.append("收货时间： ");
        estar.append("发货人： ");
        eend.append("收货人： ");

        if (!TextUtils.isEmpty(data.getStartTime())) {
            sStr.append(TimeFormat.getTimeStr2(data.getStartTime()));
        }
        start_time.setText(sStr.toString());

        StringBuffer destr = new StringBuffer();
        // Loss cost shows "0元" when the field is empty, otherwise the raw value with a yuan
        // suffix.
        if (!TextUtils.isEmpty(data.getKuiTonsPrice())) {
            destr.append(data.getKuiTonsPrice());
            destr.append("元");
        } else {
            destr.append("0元");
        }
        tv_loss_money.setText(destr.toString());

        if (!TextUtils.isEmpty(data.getEndTime())) {
            eStr.append(TimeFormat.getTimeStr2(data.getEndTime()));
        }
        end_time.setText(eStr.toString());

        if (!TextUtils.isEmpty(data.getConsignor())) {
            estar.append(data.getConsignor());
        }
        if (!TextUtils.isEmpty(data.getConsignorMobile())) {
            estar.append(" ");
            estar.append(data.getConsignorMobile());
        }
        start_people.setText(estar.toString());

        if (!TextUtils.isEmpty(data.getConsignee())) {
            eend.append(data.getConsignee());
        }
        if (!TextUtils.isEmpty(data.getConsigneeMobile())) {
            eend.append(" ");
            eend.append(data.getConsigneeMobile());
        }
        end_people.setText(eend.toString());


        tv_luhao.setText(data.getNormalLoss() + "吨");
        if (TextUtils.isEmpty(data.getGoodsPrice())) {
            tv_good_price.setText("暂无");
        } else {
            tv_good_price.setText(data.getGoodsPrice() + "元/吨");
        }
        if (TextUtils.isEmpty(data.getPrice())) {
            tv_yunfei.setText("暂无");
        } else {
            tv_yunfei.setText(data.getPrice() + "元/吨");
        }
        if (!TextUtils.isEmpty(data.getOtherFees())) {
            tv_qita.setText(data.getOtherFees() + "元");
        } else {
            tv_qita.setText("-元");
        }
        // Total oil card amount: each non-empty start card amount is parsed as a float, the values
        // are summed, and the total is truncated to whole yuan for display. For example, "500.5"
        // and "300" sum to 800.5 and show "800元". A null card list leaves the total at 0.
        float youka = 0.00f;
        for (int i = 0; data.getOilCardList() != null && i < data.getOilCardList().size(); i++) {
            if (!TextUtils.isEmpty(data.getOilCardList().get(i).getStartCardAmount())) {
                youka += Float.parseFloat(data.getOilCardList().get(i).getStartCardAmount());
            }
        }
        tv_youka.setText(String.valueOf((int) youka) + "元");
        oreSendNum.setText(data.getOreSendNum());
        paidInNum.setText(data.getPaidInNum());
        // A negative value means the cargo gained weight, so the label becomes 涨吨 and the minus
        // sign is dropped by splitting on "-" and taking the second part. For example, "-1.25"
        // splits into "" and "1.25" and shows 1.25. Zero or positive is shown as 亏吨 with the raw
        // value. An empty value shows 0 and leaves the label as laid out.
        if (!TextUtils.isEmpty(data.getKuiTonsNum())) {
            if (Double.parseDouble(data.getKuiTonsNum()) < 0) {
                tv_tun.setText("涨吨");
                String str[] = data.getKuiTonsNum().split("-");
                kuiTonsNum.setText(str[1]);
            } else {
                tv_tun.setText("亏吨");
                kuiTonsNum.setText(data.getKuiTonsNum());
            }
        } else {
            kuiTonsNum.setText("0");
        }
        //oneListView   start
        onelistQuickAdapter = new QuickAdapter<OilEntity>(this, R.layout.list_item_sender_info_oil, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, OilEntity item) {
                // Logos are loaded at 180 by 180 pixels, with a placeholder while loading and a
                // failure image on error. Without a logo the placeholder image itself is shown.
                if (!TextUtils.isEmpty(item.getLogo())) {
                    Picasso.with(InvoiceDetailsActivity.this).load(item.getLogo()).resize(180, 180).placeholder(R.mipmap.loading_def_img)
                            .error(R.mipmap.loading_fail).into((ImageView) helper.getView(R.id.image));
                } else {
                    Picasso.with(InvoiceDetailsActivity.this).load(R.mipmap.loading_def_img).resize(180, 180).into((ImageView) helper.getView(R.id.image));
                }
                helper.setText(R.id.text, new StringBuffer().append("金额：").append(getStr(item.getCardPrice(), "-")).append(" 元").toString());
                helper.setText(R.id.cardNumber, new StringBuffer().append("编号：").append(getNumberFromatStr(item.getCardNumber(), "-")).toString());
                // Card type 2 is labelled as a gas card, and every other value as an oil card.
                if (item.getSelectCardType() == 2) {
                    helper.setText(R.id.cardType, "/气卡");
                } else {
                    helper.setText(R.id.cardType, "/油卡");
                }
            }
        };
        oneListView.setAdapter(onelistQuickAdapter);

        // A null card list leaves the list and its frame at their layout visibility, while an
        // empty one hides both.
        if (data.getOilCardList() != null) {
            if (data.getOilCardList().size() > 0) {
                oneListView.setVisibility(View.VISIBLE);
                fl.setVisibility(View.VISIBLE);
            } else {
                oneListView.setVisibility(View.GONE);
                fl.setVisibility(View.GONE);
            }
        }
        if (data != null && data.getOilCardList() != null && data.getOilCardList().size() > 0) {
            List<OilEntity> gghasChooseGasStations = new ArrayList<>();
            // Each server card becomes an OilEntity marked CanNotChange. The sorting field must be
            // an integer string because it feeds Integer.parseInt, and it becomes the card type
            // tested in convert.
            for (WhzFreightSource_CloseOrderShow_Resp.OilCardList oilCardList : data.getOilCardList()) {
                OilEntity entity = new OilEntity();
                entity.setName(oilCardList.getStartGasStationName());
                entity.setSelectCardType(Integer.parseInt(oilCardList.getStartCardSorting()));
                entity.setCardPrice(oilCardList.getStartCardAmount());
                entity.setCanNotChange(true);
                entity.setLinkageid(oilCardList.getStartGasStationType());
                entity.setLogo(oilCardList.getStartGasLogo());
                entity.setCardNumber(oilCardList.getStartCardNumber());
                gghasChooseGasStations.add(entity);
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(oilCardList.getStartCardAmount())) {
                    sb.append(oilCardList.getStartCardAmount() + " 元");
                }
                if (!TextUtils.isEmpty(oilCardList.getStartCardNumber())) {
                    sb.append(" ").append(oilCardList.getStartCardNumber());
                }
            }
            if (gghasChooseGasStations.size() > 0) {
                oneListView.setVisibility(View.VISIBLE);
                onelistQuickAdapter.replaceAll(gghasChooseGasStations);
            } else {
                oneListView.setVisibility(View.GONE);
            }
        }
        //oneListView   end

    }

    /**
     * Formats a card number into groups of four separated by dashes, or returns defaultvalue for
     * an empty number or "0". A dash is inserted wherever the index is a multiple of five while
     * the buffer grows, then the leading dash is removed. For example, "1234567890" becomes
     * "-1234-5678-90" in the loop and "1234-5678-90" at the end.
     */
    protected String getNumberFromatStr(String str, String defaultvalue) {
        String returnvalue = !TextUtils.isEmpty(str) && !"0".equals(str) ? str : defaultvalue;
        // Also returns early when the number itself equals defaultvalue.
        if (returnvalue.equals(defaultvalue)) {
            return returnvalue;
        }
        StringBuffer sb = new StringBuffer(str);
        for (int i = 0; i < sb.length(); i++) {
            if (i % 5 == 0) {
                sb.insert(i, "-");
            }
        }
        if (sb.length() > 0) sb.delete(0, 1);
        return sb.toString();
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }
}
