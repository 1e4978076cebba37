/*
 * Drives a form for submitting an online freight inquiry: the user picks a start and end region, a
 * detail address for each (from a picker or from a history record), and a goods type with weight,
 * then submits. The region and detail pickers are launched with startActivityForResult, and their
 * answers arrive in onActivityResult, which fills the two ProvinceCityArea fields and the address
 * labels. The goods type arrives instead as an event-bus message. The submit handler checks those
 * fields, builds comma-joined id strings and sends them through addDelegateTasks. On success the
 * form is cleared and the history screen opens. The two history requests run on view creation, on
 * each visibility and after a submit, and only decide whether the history icons show.
 */
package com.dorratec.consignor.moudle.inquiry;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.http.ServerCallBack;
import com.google.gson.Gson;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryStartAddress_Req;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryStartAddress_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.findcar.v2.SelectColliery_v2_Activity;
import com.dorratec.consignor.moudle.findcar.v2.SelectGoodsType_V2_Activity;
import com.dorratec.consignor.moudle.home.ProvinceSelectActivity;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.ClearEditText;
import com.dorratec.consignor.view.layout.LoadingViewLayout;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class InquiryHomeFragment extends SupportFragment {

    /**
     * Codes 1 to 6 are the request codes that onActivityResult switches on to tell which picker
     * answered. The value 0 is only sent as the ACTION_FLAG extra to the goods-type screen, whose
     * answer comes back through the event bus rather than as an activity result.
     */
    private final int FIND_CAR_ACTION_FLAG = 0;
    private final int SELECT_START_ADDRESS_FLAG = 1;
    private final int SELECT_END_ADDRESS_FLAG = 2;
    private final int SELECT_START_ADDRESS_DETAIL_FLAG = 3;
    private final int SELECT_END_ADDRESS_DETAIL_FLAG = 4;

    /**
     * Request codes for the two history lists. Their results carry a history line instead of a
     * ProvinceCityArea, so onActivityResult parses them differently.
     */
    private final int SELECT_START_ADDRESS_BY_HISTORY_FLAG = 5;
    private final int SELECT_END_ADDRESS_BY_HISTORY_FLAG = 6;

    /**
     * The goods category pair chosen on the goods-type screen, set only by the event-bus
     * subscriber. Submit requires both to have a non-empty linkage id and sends the second level's
     * id as the goods name.
     */
    private WhzIcommon_GetGoodsType_Resp.Onelist goods_type_onelist;
    private WhzIcommon_GetGoodsType_Resp.Twolist goods_type_twolist;
    /**
     * Weight text from the same event. cleanData resets it to empty rather than null, and the
     * submit check treats empty as missing.
     */
    private String goods_type_weight;//发货重量
    /**
     * 存储选中省市区的数据
     */
    private ProvinceCityArea startProvinceCityAreaDao;
    /**
     * Set by the region, detail and history results. On submit each is turned into a
     * "province,city,area" id string, and the detail pickers receive it as their starting region.
     */
    private ProvinceCityArea endProvinceCityAreaDao;

    /**
     * Set from the return value of the submit call. The history requests are not stored, so only
     * the submit can be cancelled.
     */
    private Callback.Cancelable cancelable;
    /**
     * The contact dialog that is currently shown, kept so its own buttons and onDestroyView can
     * dismiss it.
     */
    private MaterialDialog uhoDialog;

    /**
     * Runs each time the fragment becomes visible, so the history icons reflect records added
     * while another screen was on top.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getHistoryStartAddress();
        getHistoryEndAddress();
    }

    public static InquiryHomeFragment newInstance() {
        return new InquiryHomeFragment();
    }

    private class ViewHolder {

        @ViewInject(R.id.warp_layout)
        private LinearLayout warp_layout;

        @ViewInject(R.id.from_split_line)
        private View from_split_line;

        @ViewInject(R.id.to_split_line)
        private View to_split_line;

        @ViewInject(R.id.img_from_history)
        private ImageView img_from_history;//发货历史

        @ViewInject(R.id.img_to_history)
        private ImageView img_to_history;//到货历史

        @ViewInject(R.id.good_type_layout)
        private LinearLayout good_type_layout;//货物种类

        @ViewInject(R.id.layout_start_address)
        private LinearLayout layout_start_address;//发货地区

        @ViewInject(R.id.layout_end_address)
        private LinearLayout layout_end_address;//终点地区

        @ViewInject(R.id.tv_from)
        private TextView tv_from;//发货地区文本

        @ViewInject(R.id.tv_to)
        private TextView tv_to;//终点地区文本

        @ViewInject(R.id.call_uho_service)
        private TextView call_uho_service;//联系uho客服

        @ViewInject(R.id.find_car_order)
        private TextView find_car_order;//发货历史

        @ViewInject(R.id.tv_from_placeholder)
        private TextView tv_from_placeholder;//发货地址

        @ViewInject(R.id.tv_to_placeholder)
        private TextView tv_to_placeholder;//收货地址

        @ViewInject(R.id.ed_price)
        private ClearEditText ed_price;//发货重量

        @ViewInject(R.id.tv_cargo_type)
        private TextView tv_cargo_type;//货物类型

        /**
         * Switches between a progress view and the content while the submit request is pending.
         */
        @ViewInject(R.id.statusLayout)
        private LoadingViewLayout statusLayout;

        @ViewInject(R.id.to_submit)
        private LinearLayout to_submit;//提交

        @ViewInject(R.id.img_cargo_type_arrow)
        private ImageView img_cargo_type_arrow;
        @ViewInject(R.id.img_from_arrow)
        private ImageView img_from_arrow;
        @ViewInject(R.id.img_to_arrow)
        private ImageView img_to_arrow;
    }

    private ViewHolder viewHolder = new ViewHolder();

    /**
     * Wires every click handler. Each handler reads the fragment fields at click time, not when it
     * is wired.
     */
    private void initView() {

        viewHolder.good_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen type is not returned as an activity result. The goods-type screen
                // posts it on the event bus, where eventBusUpdateGoodTypeAction handles it.
                Intent intent = new Intent();
                intent.putExtra("ACTION_FLAG", FIND_CAR_ACTION_FLAG);
                intent.setClass(getActivity(), SelectGoodsType_V2_Activity.class);
                startActivity(intent);
            }
        });

        viewHolder.layout_start_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The region picker gets the selectcoal extra as false, and its answer arrives in
                // onActivityResult under SELECT_START_ADDRESS_FLAG.
                Intent i = new Intent(getActivity(), ProvinceSelectActivity.class);
                i.putExtra("selectcoal", false);
                startActivityForResult(i, SELECT_START_ADDRESS_FLAG);
            }
        });

        viewHolder.layout_end_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ProvinceSelectActivity.class);
                i.putExtra("selectcoal", false);
                startActivityForResult(i, SELECT_END_ADDRESS_FLAG);
            }
        });

        // This icon is visible only when getHistoryStartAddress found at least one record. The
        // chosen record comes back under the "list" extra.
        viewHolder.img_from_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InquiryStartAddressRecordActivity.class);
                startActivityForResult(intent, SELECT_START_ADDRESS_BY_HISTORY_FLAG);
            }
        });

        viewHolder.img_to_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InquiryEndAddressRecordActivity.class);
                startActivityForResult(intent, SELECT_END_ADDRESS_BY_HISTORY_FLAG);
            }
        });

        viewHolder.tv_from_placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty region label means no origin region has been picked, so the detail
                // picker would get no starting region. In that case a toast asks the user to pick
                // the origin first.
                if (TextUtils.isEmpty(viewHolder.tv_from.getText().toString().trim())) {
                    Utils.showToast(getActivity(), "请先选择发货地，再填写发货地详细地址");
                } else {
                    // Hands the current start region to the detail picker, which returns an
                    // updated ProvinceCityArea under SELECT_START_ADDRESS_DETAIL_FLAG.
                    Intent intent2 = new Intent(getActivity(), SelectColliery_v2_Activity.class);
                    intent2.putExtra("provinceCityArea", startProvinceCityAreaDao);
                    startActivityForResult(intent2, SELECT_START_ADDRESS_DETAIL_FLAG);
                }
            }
        });

        viewHolder.tv_to_placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard and flow as the origin side, using the destination region and its
                // request code.
                if (TextUtils.isEmpty(viewHolder.tv_to.getText().toString().trim())) {
                    Utils.showToast(getActivity(), "请先选择收货地，再填写收货地详细地址");
                } else {
                    Intent intent2 = new Intent(getActivity(), SelectColliery_v2_Activity.class);
                    intent2.putExtra("provinceCityArea", endProvinceCityAreaDao);
                    startActivityForResult(intent2, SELECT_END_ADDRESS_DETAIL_FLAG);
                }
            }
        });

        viewHolder.to_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation reads the detail labels, not the region labels. Each failed check
                // shows a toast and stops, in this order: start detail, end detail, weight,
                // first-level type, second-level type.
                String sender_address_detail = viewHolder.tv_from_placeholder.getText().toString().trim();
                String receiving_address_detail = viewHolder.tv_to_placeholder.getText().toString().trim();

                if (TextUtils.isEmpty(sender_address_detail)) {
                    Utils.showToast(getActivity(), "请填写发货地详细地址");
                    return;
                }

                if (TextUtils.isEmpty(receiving_address_detail)) {
                    Utils.showToast(getActivity(), "请填写收货地详细地址");
                    return;
                }

                if (TextUtils.isEmpty(goods_type_weight)) {
                    Utils.showToast(getActivity(), "请填写发货重量");
                    return;
                }

                if (goods_type_onelist == null
                        || TextUtils.isEmpty(goods_type_onelist.getLinkageid())) {
                    Utils.showToast(getActivity(), "请选择货物分类");
                    return;
                }

                if (goods_type_twolist == null
                        || TextUtils.isEmpty(goods_type_twolist.getLinkageid())) {
                    Utils.showToast(getActivity(), "请选择货物分类");
                    return;
                }

                // Builds the id string "provinceId,cityId,areaId", with 0 when the area id is
                // empty. For example, province 11, city 1101 and no area give "11,1101,0". A null
                // region leaves the string empty, and the empty string is still sent.
                StringBuffer startAddress = new StringBuffer();
                if (startProvinceCityAreaDao != null) {
                    startAddress.append(startProvinceCityAreaDao.getProvinceId());
                    startAddress.append(",");
                    startAddress.append(startProvinceCityAreaDao.getCityId());
                    if (TextUtils.isEmpty(startProvinceCityAreaDao.getAreaId())) {
                        startAddress.append(",");
                        startAddress.append("0");
                    } else {
                        startAddress.append(",");
                        startAddress.append(startProvinceCityAreaDao.getAreaId());
                    }

                }

                // Same format for the destination region.
                StringBuilder endAddress = new StringBuilder();
                if (endProvinceCityAreaDao != null) {
                    endAddress.append(endProvinceCityAreaDao.getProvinceId());
                    endAddress.append(",");
                    endAddress.append(endProvinceCityAreaDao.getCityId());
                    if (TextUtils.isEmpty(endProvinceCityAreaDao.getAreaId())) {
                        endAddress.append(",");
                        endAddress.append("0");
                    } else {
                        endAddress.append(",");
                        endAddress.append(endProvinceCityAreaDao.getAreaId());
                    }

                }

                // The second-level linkage id is passed as the goods name, and the last argument
                // is always empty.
                addDelegateTasks(startAddress.toString(),
                        endAddress.toString(),
                        sender_address_detail,
                        receiving_address_detail,
                        goods_type_twolist.getLinkageid(),
                        goods_type_weight,
                        "");
            }
        });

        // Opens the inquiry history list without a request code.
        viewHolder.find_car_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), InquiryHistoryActivity.class);
                startActivity(intent);
            }
        });

        viewHolder.call_uho_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating without a parent means the layout root's own layout params are not applied.
        View view = inflater.inflate(R.layout.inquiry_home_fragment, null);

        // Registered here and unregistered in onDestroyView, so registration follows the view's
        // lifetime, and a recreated view registers again.
        EventBus.getDefault().register(this);

        // Injection must come before initView and updateUi, because both dereference the holder's
        // views.
        x.view().inject(viewHolder, view);

        initView();
        // Restores the cargo label from fragment fields, which outlive a recreated view.
        updateUi();

        getHistoryStartAddress();
        getHistoryEndAddress();

        return view;
    }

    /**
     * 更新货物类型
     */
    private void updateUi() {
        // The label changes only when all three parts are set. For example, names Coal and Lump
        // with weight 30 give "Coal-Lump 30 吨".
        if (goods_type_onelist != null && goods_type_twolist != null && goods_type_weight != null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(goods_type_onelist.getName()).append("-");//名称
            buffer.append(goods_type_twolist.getName()).append(" ");//名称
            buffer.append(goods_type_weight).append(" 吨");//重量
            viewHolder.tv_cargo_type.setText(buffer.toString());
        }
    }

    /**
     * Builds the short region label. City and area are cut to their first three characters plus
     * "..." when longer. The province is kept whole and joined with "--", and an empty province or
     * empty area drops its part and separator. For example, p "Prov", c "Cityname", a "Ar" give
     * "Prov--Cit...--Ar".
     */
    private String toAppend(String p, String c, String a) {

        StringBuffer end_c = new StringBuffer();
        end_c.append(c);
        // Length counts chars, so a four-character name already becomes three characters plus the
        // ellipsis.
        if (end_c.length() > 3) {
            end_c.delete(3, end_c.length());
            end_c.append("...");
        }

        StringBuffer end_a = new StringBuffer();
        if (!TextUtils.isEmpty(a)) {
            end_a.append(a);
            if (end_a.length() > 3) {
                end_a.delete(3, end_a.length());
                end_a.append("...");
            }

        }

        StringBuffer sb = new StringBuffer();
        sb.append(!TextUtils.isEmpty(p) ? p + "--" : "");
        sb.append(end_c.toString());
        sb.append((end_a.length() > 0 ? ("--" + end_a.toString()) : ""));

        return sb.toString();
    }

    /**
     * Receives the goods-type choice posted with this tag. ASYNC mode delivers it off the main
     * thread, so the label update is posted through runOnUiThread.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "EVENT_BUS_ACTION_SELECT_GOODS_TYPE_ACTION")
    private void eventBusUpdateGoodTypeAction(final EventBusAction ebAction) {

        try {

            // Only action 0 is handled. The param is a JSON object whose onelist and twolist
            // values are themselves JSON strings, so each is decoded a second time.
            if (ebAction != null && ebAction.getAction() == 0) {

                Gson gson = new Gson();
                HashMap map = gson.fromJson(ebAction.getParam(), HashMap.class);

                WhzIcommon_GetGoodsType_Resp.Onelist d1 = gson.fromJson((String) map.get(
                        "onelist"), WhzIcommon_GetGoodsType_Resp.Onelist.class);
                WhzIcommon_GetGoodsType_Resp.Twolist d2 = gson.fromJson((String) map.get(
                        "twolist"), WhzIcommon_GetGoodsType_Resp.Twolist.class);
                String d3 = (String) map.get("weight");

                // These fields are written on the background thread and read later by click
                // handlers on the main thread.
                goods_type_onelist = d1;
                goods_type_twolist = d2;
                goods_type_weight = d3;

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUi();
                    }
                });
            }

        } catch (Exception e) {
            // A parse failure is printed and dropped. If it happens before the assignments, the
            // previous selection stays.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker that returns no data is ignored. resultCode is not checked, so any result that
        // carries data is applied.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            // Region picker: replaces the whole start region object, dropping any coal mine picked
            // before, and relabels the origin. The detail label is left as it was.
            case SELECT_START_ADDRESS_FLAG:
                try {
                    startProvinceCityAreaDao = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");
                    if (startProvinceCityAreaDao != null) {
                        viewHolder.tv_from.setText(toAppend(startProvinceCityAreaDao.getProvince(),
                                startProvinceCityAreaDao.getCity(),
                                startProvinceCityAreaDao.getArea()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case SELECT_END_ADDRESS_FLAG:
                try {
                    endProvinceCityAreaDao = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");
                    if (endProvinceCityAreaDao != null) {
                        viewHolder.tv_to.setText(toAppend(endProvinceCityAreaDao.getProvince(),
                                endProvinceCityAreaDao.getCity(),
                                endProvinceCityAreaDao.getArea()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Detail picker: also replaces the region and relabels it. The detail label is filled
            // only when a coal mine name came back; otherwise it keeps its previous text.
            case SELECT_START_ADDRESS_DETAIL_FLAG:
                try {
                    startProvinceCityAreaDao = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");
                    if (startProvinceCityAreaDao != null) {
                        viewHolder.tv_from.setText(toAppend(startProvinceCityAreaDao.getProvince(),
                                startProvinceCityAreaDao.getCity(),
                                startProvinceCityAreaDao.getArea()));
                        if (!TextUtils.isEmpty(startProvinceCityAreaDao.getCoalMine())) {
                            viewHolder.tv_from_placeholder.setText(startProvinceCityAreaDao.getCoalMine());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case SELECT_END_ADDRESS_DETAIL_FLAG:
                try {
                    endProvinceCityAreaDao = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");
                    if (endProvinceCityAreaDao != null) {
                        viewHolder.tv_to.setText(toAppend(endProvinceCityAreaDao.getProvince(),
                                endProvinceCityAreaDao.getCity(),
                                endProvinceCityAreaDao.getArea()));
                        if (!TextUtils.isEmpty(endProvinceCityAreaDao.getCoalMine())) {
                            viewHolder.tv_to_placeholder.setText(endProvinceCityAreaDao.getCoalMine());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // History line: rebuilds a ProvinceCityArea from two parallel comma lists on the
            // record, taking names from getStartAddressName and ids from getStartAddress. The
            // fourth id becomes the coal mine id, and the record's name becomes the coal mine.
            case SELECT_START_ADDRESS_BY_HISTORY_FLAG:
                try {
                    WhzOnlineInquiry_GetHistoryStartAddress_Resp.LineList listDao = (WhzOnlineInquiry_GetHistoryStartAddress_Resp.LineList) data.
                            getSerializableExtra("list");
                    if (listDao != null) {


                        startProvinceCityAreaDao = new ProvinceCityArea();

                        // The limit of 4 keeps any further commas inside the fourth element. A
                        // list with fewer parts than are indexed throws here and is caught below.
                        // By then the field already holds the new, partly filled object.
                        String[] d1 = listDao.getStartAddressName().split(",", 4);
                        String[] d2 = listDao.getStartAddress().split(",", 4);

                        startProvinceCityAreaDao.setProvinceId(d2[0]);
                        startProvinceCityAreaDao.setProvince(d1[0]);

                        startProvinceCityAreaDao.setCityId(d2[1]);
                        startProvinceCityAreaDao.setCity(d1[1]);

                        startProvinceCityAreaDao.setAreaId(d2[2]);
                        startProvinceCityAreaDao.setArea(d1[2]);

                        startProvinceCityAreaDao.setCoalMineId(d2[3]);
                        startProvinceCityAreaDao.setCoalMine(listDao.getName());

                        if (startProvinceCityAreaDao != null) {
                            viewHolder.tv_from.setText(toAppend(startProvinceCityAreaDao.getProvince(),
                                    startProvinceCityAreaDao.getCity(),
                                    startProvinceCityAreaDao.getArea()));
                            if (!TextUtils.isEmpty(startProvinceCityAreaDao.getCoalMine())) {
                                viewHolder.tv_from_placeholder.setText(startProvinceCityAreaDao.getCoalMine());
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Same rebuild for the destination, except that no coal mine id is set and the
            // record's shipping address becomes the detail text.
            case SELECT_END_ADDRESS_BY_HISTORY_FLAG:
                try {
                    WhzOnlineInquiry_GetHistoryEndAddress_Resp.LineList listDao = (WhzOnlineInquiry_GetHistoryEndAddress_Resp.LineList) data.
                            getSerializableExtra("list");
                    if (listDao != null) {
                        endProvinceCityAreaDao = new ProvinceCityArea();

                        String[] d1 = listDao.getEndAddressName().split(",", 4);
                        String[] d2 = listDao.getEndAddress().split(",", 4);

                        endProvinceCityAreaDao.setProvinceId(d2[0]);
                        endProvinceCityAreaDao.setProvince(d1[0]);

                        endProvinceCityAreaDao.setCityId(d2[1]);
                        endProvinceCityAreaDao.setCity(d1[1]);

                        endProvinceCityAreaDao.setAreaId(d2[2]);
                        endProvinceCityAreaDao.setArea(d1[2]);

                        endProvinceCityAreaDao.setCoalMine(listDao.getShippingAddress());

                        if (endProvinceCityAreaDao != null) {
                            viewHolder.tv_to.setText(toAppend(endProvinceCityAreaDao.getProvince(),
                                    endProvinceCityAreaDao.getCity(),
                                    endProvinceCityAreaDao.getArea()));
                            if (!TextUtils.isEmpty(endProvinceCityAreaDao.getCoalMine())) {
                                viewHolder.tv_to_placeholder.setText(endProvinceCityAreaDao.getCoalMine());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so the event bus no longer holds this fragment, and dismisses any open
        // dialog so its window does not outlive the view. It also cancels a pending submit so its
        // callback does not reach a detached fragment.
        EventBus.getDefault().unregister(this);
        if (uhoDialog != null) {
            uhoDialog.dismiss();
            uhoDialog = null;
        }
        if (cancelable != null) {
            cancelable.cancel();
            cancelable = null;
        }
    }

    /**
     * Asks the server for the user's past origins only to decide whether the history icon and its
     * divider show; the returned list is not kept here. Network failures are ignored, and server
     * errors show their message as a toast.
     */
    private void getHistoryStartAddress() {
        WhzOnlineInquiry_GetHistoryStartAddress_Req getHistoryStartAddressReq = new WhzOnlineInquiry_GetHistoryStartAddress_Req();
        getHistoryStartAddressReq.setToken(UserStorage.getUser(getActivity()).getToken());
        getHistoryStartAddressReq.setUserid(UserStorage.getUser(getActivity()).getUserid());

        HttpHelper.WhzOnlineInquirygetHistoryStartAddressReq(getHistoryStartAddressReq, new ServerCallBack<WhzOnlineInquiry_GetHistoryStartAddress_Resp>
                (WhzOnlineInquiry_GetHistoryStartAddress_Resp.class, getActivity()) {

            @Override
            public void success(WhzOnlineInquiry_GetHistoryStartAddress_Resp response) {
                // An empty list hides both views, so a user with no past origins gets no history
                // entry point.
                if (response.getData().getList().size() > 0) {
                    viewHolder.from_split_line.setVisibility(View.VISIBLE);
                    viewHolder.img_from_history.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.from_split_line.setVisibility(View.GONE);
                    viewHolder.img_from_history.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(Throwable ex, String errorStatus) {

            }

            @Override
            public void svrError(int code, String msg, String data) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }


    /**
     * Mirror of getHistoryStartAddress for destinations, toggling the destination icon and
     * divider.
     */
    private void getHistoryEndAddress() {
        WhzOnlineInquiry_GetHistoryEndAddress_Req getHistoryEndAddressReq = new WhzOnlineInquiry_GetHistoryEndAddress_Req();
        getHistoryEndAddressReq.setToken(UserStorage.getUser(getActivity()).getToken());
        getHistoryEndAddressReq.setUserid(UserStorage.getUser(getActivity()).getUserid());

        HttpHelper.WhzOnlineInquirygetHistoryEndAddressReq(getHistoryEndAddressReq, new ServerCallBack<WhzOnlineInquiry_GetHistoryEndAddress_Resp>
                (WhzOnlineInquiry_GetHistoryEndAddress_Resp.class, getActivity()) {

            @Override
            public void success(WhzOnlineInquiry_GetHistoryEndAddress_Resp response) {
                if (response.getData().getList().size() > 0) {
                    viewHolder.to_split_line.setVisibility(View.VISIBLE);
                    viewHolder.img_to_history.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.to_split_line.setVisibility(View.GONE);
                    viewHolder.img_to_history.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(Throwable ex, String errorStatus) {

            }

            @Override
            public void svrError(int code, String msg, String data) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }


    /**
     * Resets the form after a successful submit. The selections are nulled, so the next submit's
     * checks require them to be picked again.
     */
    private void cleanData() {
        startProvinceCityAreaDao = null;
        endProvinceCityAreaDao = null;

        goods_type_onelist = null;
        goods_type_twolist = null;
        // Empty rather than null: updateUi's null check would pass on it, but the type fields are
        // null, so the cargo label stays blank until a new choice arrives.
        goods_type_weight = "";

        viewHolder.tv_from.setText("");
        viewHolder.tv_to.setText("");
        viewHolder.tv_from_placeholder.setText("");
        viewHolder.tv_to_placeholder.setText("");
        viewHolder.tv_cargo_type.setText("");
        viewHolder.ed_price.setText("");
    }


    /**
     * 创建运价询价
     *
     * @param startAddress         起点地址
     * @param endAddress           终点地址
     * @param deliveryAddressName  起点地址
     * @param shippingAddress      终点地址
     * @param goodsName            品名
     * @param weight               重量
     * @param deliveryAddressExtra 发货地扩展地址
     */
    private void addDelegateTasks(String startAddress,
                                  String endAddress,
                                  String deliveryAddressName,
                                  String shippingAddress,
                                  String goodsName,
                                  String weight,
                                  String deliveryAddressExtra) {

        // The progress view stays up until one of the callbacks calls showContent.
        viewHolder.statusLayout.showProgress();

        WhzOnlineInquiry_AddOnlineInquiry_Req req = new WhzOnlineInquiry_AddOnlineInquiry_Req();
        // The token and user id come from stored user data, looked up once for each field.
        req.setToken(UserStorage.getUser(getActivity()).getToken());
        req.setUserid(UserStorage.getUser(getActivity()).getUserid());

        req.setStartAddress(startAddress);
        req.setEndAddress(endAddress);
        req.setDeliveryAddressName(deliveryAddressName);

        req.setShippingAddress(shippingAddress);
        req.setGoodsName(goodsName);
        req.setWeight(weight);

        cancelable = HttpHelper.WhzOnlineInquiryaddOnlineInquiryReq(req, new ServerCallBack<WhzOnlineInquiry_AddOnlineInquiry_Resp>
                (WhzOnlineInquiry_AddOnlineInquiry_Resp.class, getActivity()) {

            @Override
            public void success(WhzOnlineInquiry_AddOnlineInquiry_Resp resp) {
                viewHolder.statusLayout.showContent();

                getHistoryStartAddress();
                getHistoryEndAddress();

                cleanData();
                Intent intent = new Intent(getActivity(), InquiryHistoryActivity.class);
                // Request code 0 matches no case in onActivityResult, so whatever the history
                // screen returns is ignored.
                startActivityForResult(intent, 0);
            }

            @Override
            public void failure(Throwable ex, String errorStatus) {
                // A network failure only removes the progress view. The form keeps its input, so
                // the user can submit again.
                viewHolder.statusLayout.showContent();
            }

            @Override
            public void svrError(int code, String msg, String data) {
                viewHolder.statusLayout.showContent();
                Utils.showToast(getActivity(), msg);
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }


    /**
     * Each call builds a new dialog and overwrites the field, so only the most recent dialog is
     * reachable for dismissal.
     */
    private void showDialog() {
        uhoDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_call_uho_phone, false)
                .show();
        View dialogview = uhoDialog.getCustomView();
        TextView cancle = (TextView) dialogview.findViewById(R.id.cancle);
        TextView call_phone_btn = (TextView) dialogview.findViewById(R.id.call_phone_btn);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uhoDialog != null) {
                    uhoDialog.dismiss();
                }
            }
        });
        call_phone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in.
                Intent intent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:4000000000"));
                // The dialog is dismissed after the dialer starts, so it is not still shown when
                // the user returns.
                startActivity(intent);
                if (uhoDialog != null) {
                    uhoDialog.dismiss();
                }
            }
        });

    }
}
