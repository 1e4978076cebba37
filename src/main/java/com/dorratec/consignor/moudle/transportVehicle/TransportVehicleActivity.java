/*
 * Shows the in-progress and finished transport lists for one goods id, taken from the launching
 * intent, and a pop-up with that goods' details. Two root fragments share one container, and the
 * two title buttons switch which is visible while restyling themselves. The order button builds a
 * dialog, rebinds this activity's detail fields to the dialog's views, then requests the goods
 * info asynchronously; the callback fills those fields. The pending request handle is kept so
 * onDestroy can cancel it.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.manager.AppActivityManager;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseSupportActivity;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetGoodsInfo_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetGoodsInfo_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.orders.DataStatisticsWebActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TransportVehicleActivity extends BaseSupportActivity implements View.OnClickListener {

    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;

    @ViewInject(R.id.tv_gonging)
    private TextView tv_gonging;
    @ViewInject(R.id.tv_finish)
    private TextView tv_finish;
    @ViewInject(R.id.fl_search)
    private FrameLayout fl_search;

    @ViewInject(R.id.tv_order)
    private TextView tv_order;
    @ViewInject(R.id.tv_data)
    private TextView tv_data;
    /**
     * Index 0 is the in-progress fragment and index 1 the finished one; onClick and
     * loadMultipleRootFragment rely on this order.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    @ViewInject(R.id.fl_container)
    private FrameLayout fl_container;
    /**
     * Assigned only by the tv_order click; the iv_close click dismisses whichever dialog was
     * created most recently.
     */
    private MaterialDialog mMaterialDialog;
    @ViewInject(R.id.iv_close)
    private ImageView iv_close;
    /**
     * Holds only the handle of the latest goods-info request, since each call to getGoodsInfo
     * overwrites it, so onDestroy can cancel at most that one.
     */
    private org.xutils.common.Callback.Cancelable cancelable;

    //弹窗
    public String goodsid;
    /**
     * The fields from here down are bound by the injection against the dialog's custom view in the
     * tv_order click, and the success callback writes into them.
     */
    @ViewInject(R.id.statusLayout)
    private LoadingViewLayout statusLayout;
    //route
    @ViewInject(R.id.tv_route)
    private TextView tv_route;
    //waybill number
    @ViewInject(R.id.tv_waybill_number)
    private TextView tv_waybill_number;
    //发布时间
    @ViewInject(R.id.tv_time)
    private TextView tv_time;

    //装货日期
    @ViewInject(R.id.tv_good_time)
    private TextView tv_good_time;
    //车辆数
    @ViewInject(R.id.tv_count1)
    private TextView tv_count1;
    //确认 车辆
    @ViewInject(R.id.tv_count2)
    private TextView tv_count2;
    //货物名称
    @ViewInject(R.id.tv_supplys)
    private TextView tv_supplys;
    //车辆要求
    @ViewInject(R.id.tv_car)
    private TextView tv_car;
    //装货重量
    @ViewInject(R.id.tv_weight)
    private TextView tv_weight;
    //装货体积
    @ViewInject(R.id.tv_volume)
    private TextView tv_volume;
    //发货人
    @ViewInject(R.id.tv_consignor)
    private TextView tv_consignor;
    //备注
    @ViewInject(R.id.tv_note)
    private TextView tv_note;
    //货物金额(元)
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    //收货人
    @ViewInject(R.id.tv_consignee)
    private TextView tv_consignee;
    //送货地
    @ViewInject(R.id.tv_deliveryAddress)
    private TextView tv_deliveryAddress;
    @ViewInject(R.id.tv_shippingAddress)
    private TextView tv_shippingAddress;

    @ViewInject(R.id.tv_need)
    private TextView tv_need;


    @ViewInject(R.id.tv_confirm)
    private TextView tv_confirm;
    //发货人 电话
    @ViewInject(R.id.iv_phone1)
    private ImageView iv_phone1;
    //收货人 电话
    @ViewInject(R.id.iv_phone2)
    private ImageView iv_phone2;

    //内容
    @ViewInject(R.id.ll_content)
    private LinearLayout ll_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_vehicle2);
        x.view().inject(this);
        // Registers this activity with the shared manager; onDestroy pops it again.
        AppActivityManager.getInstance().pushOneActivity(this);
        fl_back.setOnClickListener(this);
        tv_gonging.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        fl_search.setOnClickListener(this);
        tv_order.setOnClickListener(this);
        tv_data.setOnClickListener(this);
        // On a fresh start the two fragments are created and loaded with index 0 visible. On
        // restore they already exist in the fragment manager, so they are found by class instead
        // of being added a second time.
        if (savedInstanceState == null) {
            mFragments[0] = TransportVehicleGoingFragment.newInstance();
            mFragments[1] = TransportVehicleFinishFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_container, 0,
                    mFragments[0],
                    mFragments[1]);
        } else {
            // 拿到已恢复的Fragment, 由.class 查找
            mFragments[0] = findFragment(TransportVehicleGoingFragment.class);
            mFragments[1] = findFragment(TransportVehicleFinishFragment.class);
        }
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("goodsid"))) {
            goodsid = getIntent().getStringExtra("goodsid");

        }

    }

    /**
     * A check of 0 gives the in-progress button the filled style with white text and outlines the
     * finished button; any other value reverses the two.
     */
    private void ChangTiltleState(int check) {
        if (check == 0) {
            tv_gonging.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_left_button));
            tv_gonging.setTextColor(getResources().getColor(R.color.white));
            tv_finish.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_stroke_right_button));
            tv_finish.setTextColor(getResources().getColor(R.color.text_black));
        } else {
            tv_gonging.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_stroke_left_button));
            tv_gonging.setTextColor(getResources().getColor(R.color.text_black));
            tv_finish.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_right_button));
            tv_finish.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_gonging:
                ChangTiltleState(0);
                showHideFragment(mFragments[0], mFragments[1]);
                break;
            case R.id.tv_finish:
                ChangTiltleState(1);
                showHideFragment(mFragments[1], mFragments[0]);
                break;
            case R.id.fl_search://当前正在执行
                // Reads the in-progress fragment's public current flag to choose between the
                // in-progress and finished search screens; both receive the same goods id.
                if ((findFragment(TransportVehicleGoingFragment.class)).current) {
                    Intent intent = new Intent(TransportVehicleActivity.this, SeachCarGoingActivity.class);
                    intent.putExtra("goodsid", goodsid);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(TransportVehicleActivity.this, SeachCarFinishActivity.class);
                    intent.putExtra("goodsid", goodsid);
                    startActivity(intent);
                }
                break;
            case R.id.tv_order:
                // A new dialog is built on every click, so the injection below rebinds the detail
                // fields to the new dialog's views before the request is sent. The close listener
                // is set after injection because iv_close then refers to the new view.
                mMaterialDialog = new MaterialDialog.Builder(TransportVehicleActivity.this)
                        .customView(R.layout.dialog_orders_details, false)
                        .show();
                View customView = mMaterialDialog.getCustomView();
                x.view().inject(this, customView);
                getGoodsInfo(goodsid);
                iv_close.setOnClickListener(this);


                break;
            case R.id.iv_close:
                mMaterialDialog.dismiss();
                break;
            case R.id.tv_data:
                Intent intent = new Intent(TransportVehicleActivity.this, DataStatisticsWebActivity.class);
                intent.putExtra("goodsid", goodsid);
                startActivity(intent);
                break;

        }
    }


    /**
     * Builds the request from the stored user's token and user id plus the given goods id. The
     * result arrives in the callback, which fills the views most recently bound by the dialog
     * injection.
     */
    private void getGoodsInfo(String id) {
        //获取货物详情

        WhzFreightSource_GetGoodsInfo_Req req = new WhzFreightSource_GetGoodsInfo_Req();
        req.setToken(UserStorage.getUser(TransportVehicleActivity.this).getToken());
        req.setUserid(UserStorage.getUser(TransportVehicleActivity.this).getUserid());
        req.setGoodsid(id);
        cancelable = HttpHelper.WhzFreightSourcegetGoodsInfoReq(req, new ServerCallBack<WhzFreightSource_GetGoodsInfo_Resp>(WhzFreightSource_GetGoodsInfo_Resp.class, this) {
            @Override
            public void success(final WhzFreightSource_GetGoodsInfo_Resp getGoodsInfoResp) {
                // Switches the status layout from its loading state to the content.
                statusLayout.showContent();
                tv_route.setText(String.format(getString(R.string.findcar_listview_item_route),
                        getGoodsInfoResp.getData().getStartAddress(),
                        getGoodsInfoResp.getData().getEndAddress()));
                tv_waybill_number.setText(String.format(getString(R.string.waybill_number), getGoodsInfoResp.getData().getTheAwb()));
                // addTime is a string of seconds that may hold a fraction. It is parsed as a
                // double and cast to long before the multiplication, so "12.9" becomes 12 and then
                // 12000 ms.
                tv_time.setText(TimeFormat.getTimeStr((long) Double.parseDouble(getGoodsInfoResp.getData().getAddTime()) * 1000L));
                try {
                    // Compares the start and end values through the String overload of
                    // getDateStr2. If they fall on the same date, one date is shown; otherwise
                    // "start 至 end" is shown. A parse failure is only printed and leaves the field
                    // unchanged.
                    if (TimeFormat.getDateStr2(getGoodsInfoResp.getData().getStartTime()).equals(TimeFormat.getDateStr2(getGoodsInfoResp.getData().getEndTime()))) {
                        tv_good_time.setText(TimeFormat.getDateStr2((long) Double.parseDouble(getGoodsInfoResp.getData().getStartTime()) * 1000L));
                    } else {
                        tv_good_time.setText(TimeFormat.getDateStr2((long) Double.parseDouble(getGoodsInfoResp.getData().getStartTime()) * 1000L) + " 至 " + TimeFormat.getDateStr2((long) Double.parseDouble(getGoodsInfoResp.getData().getEndTime()) * 1000L));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both counts use the same format string: the first is the requested vehicle count
                // and the second the confirmed count.
                tv_count1.setText(String.format(getString(R.string.count), getGoodsInfoResp.getData().getCarNum()));
                tv_count2.setText(String.format(getString(R.string.count), getGoodsInfoResp.getData().getConfirmCarNum()));

                tv_supplys.setText(getGoodsInfoResp.getData().getGoodsName());//货物名称

                //车辆要求
                if (TextUtils.isEmpty(getGoodsInfoResp.getData().getCarType()) &&
                        TextUtils.isEmpty(getGoodsInfoResp.getData().getCarLang()) &&
                        TextUtils.isEmpty(getStr2(getGoodsInfoResp.getData().getCarNum(), ""))) {
                    tv_car.setText("暂无");
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(getGoodsInfoResp.getData().getCarType())) {
                        stringBuffer.append(getGoodsInfoResp.getData().getCarType());
                        stringBuffer.append(" ");
                    }
                    if (!TextUtils.isEmpty(getGoodsInfoResp.getData().getCarLang())) {
                        stringBuffer.append(getGoodsInfoResp.getData().getCarLang());
                        stringBuffer.append(" ");
                    }

                    if (!TextUtils.isEmpty(getGoodsInfoResp.getData().getCarNum())) {
                        stringBuffer.append(getGoodsInfoResp.getData().getCarNum());
                        stringBuffer.append("辆");
                    }
                    tv_car.setText(stringBuffer.toString());
                }

                // Weight and volume show "暂无" for an empty value or exactly "0"; "0.0" is still
                // formatted.
                tv_weight.setText(TextUtils.isEmpty(getGoodsInfoResp.getData().getWeight()) || "0".equals(getGoodsInfoResp.getData().getWeight()) ? "暂无" : String.format(getString(R.string.weight), getGoodsInfoResp.getData().getWeight()));
                tv_volume.setText(TextUtils.isEmpty(getGoodsInfoResp.getData().getVolume()) || "0".equals(getGoodsInfoResp.getData().getVolume()) ? "暂无" : String.format(getString(R.string.volume), getGoodsInfoResp.getData().getVolume()));
                // The name gets two trailing spaces only when it is non-empty. For example, name
                // "A" and mobile "123" give "A  123". If both are empty the joined string is
                // empty, and getStr turns it into "暂无". The consignee line below works the same
                // way.
                tv_consignor.setText(getStr(replaceStr4(getGoodsInfoResp.getData().getConsignor()) + getStr(getGoodsInfoResp.getData().getConsignorMobile()), "暂无"));//发货人
                tv_note.setText(TextUtils.isEmpty(getGoodsInfoResp.getData().getNote()) ? "暂无" : getGoodsInfoResp.getData().getNote());//备注
                tv_price.setText(String.format(getString(R.string.yuan), getGoodsInfoResp.getData().getPrice()));
                tv_consignee.setText(getStr(replaceStr4(getGoodsInfoResp.getData().getConsignee()) + getStr(getGoodsInfoResp.getData().getConsigneeMobile()), "暂无"));//收货人
                tv_deliveryAddress.setText(getGoodsInfoResp.getData().getDeliveryAddress());
                tv_shippingAddress.setText(getGoodsInfoResp.getData().getShippingAddress());
                // The dial icon appears only when a mobile number exists. INVISIBLE keeps its
                // layout space. ACTION_DIAL only opens the dialer with the number filled in; the
                // listener reads the number from the captured response.
                if(!TextUtils.isEmpty(getGoodsInfoResp.getData().getConsignorMobile())){
                    iv_phone1.setVisibility(View.VISIBLE);
                    iv_phone1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +  getGoodsInfoResp.getData().getConsignorMobile()));
                            startActivity(intent);
                        }
                    });
                }else{
                    iv_phone1.setVisibility(View.INVISIBLE);
                }
                if(!TextUtils.isEmpty(getGoodsInfoResp.getData().getConsigneeMobile())){
                    iv_phone2.setVisibility(View.VISIBLE);
                    iv_phone2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +  getGoodsInfoResp.getData().getConsigneeMobile()));
                            startActivity(intent);
                        }
                    });
                }else{
                    iv_phone2.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void svrError(int stateCode, String code, String message) {

                // Toasts the code argument rather than the message.
                Toast.makeText(TransportVehicleActivity.this, code, Toast.LENGTH_SHORT).show();

            }

            // Transport failures produce no feedback, and the status layout keeps whatever state
            // it had.
            @Override
            public void failure(Throwable t, String strMsg) {
            }

            @Override
            public boolean isCache() {
                // Returning false asks the callback not to treat the response as cached.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivityManager.getInstance().popOneActivity(this);
        // Cancels the outstanding request so its callback does not fill views of a destroyed
        // activity.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }


    //加空格
    protected String replaceStr4(String s) {
        // Appends two spaces as a separator before a following phone number, and returns "" for
        // empty input so no stray spaces appear.
        return TextUtils.isEmpty(s) ? "" : s + "  ";
    }

    /**
     * Returns the hint for null or empty input, otherwise the string itself.
     */
    protected String getStr(String str, String sbHint) {
        return TextUtils.isEmpty(str) ? sbHint : str;
    }

    /**
     * Turns null into "" so string concatenation never yields "null".
     */
    protected String getStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Treats "0" the same as empty, returning the hint for either.
     */
    protected String getStr2(String str, String sbHint) {
        return TextUtils.isEmpty(str) || "0".equals(str) ? sbHint : str;
    }
}
