/*
 * Collects a freight posting: the user picks start and end regions and detailed addresses through
 * picker activities, receives the cargo category and weight over EventBus, types a price, and
 * submits it to the server. Picker results arrive in onActivityResult keyed by the request-code
 * constants and are kept in two ProvinceCityArea fields, which feed both the on-screen labels and
 * the submitted address codes. The layout must be inflated and injected before listeners are
 * wired. The view's lifetime brackets the EventBus registration and the pending submit request. On
 * a successful submit the history lookups rerun, the form is cleared and a success screen opens.
 */
package com.dorratec.consignor.moudle.findcar.v2;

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

import com.cx.tools.http.ServerCallBack;
import com.google.gson.Gson;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_AddFreightSource_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetHistoryEndAddress_Req;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_GetHistoryStartAddress_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_AddFreightSource_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.home.ProvinceSelectActivity;
import com.dorratec.consignor.moudle.home.SendSuccessActivity;
import com.dorratec.consignor.moudle.route.RouteEndAddressRecordActivity;
import com.dorratec.consignor.moudle.route.RouteStartAddressRecordActivity;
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

public class FindCar_V2_Fragment extends SupportFragment {

    /**
     * Holds the views that xUtils injects from the inflated layout; its fields stay null until
     * onCreateView runs the injection, so nothing may touch them earlier.
     */
    private ViewHolder viewHolder = new ViewHolder();
    /**
     * Written under ACTION_FLAG in the goods-type click handler.
     */
    private final int FIND_CAR_ACTION_FLAG = 0;
    /**
     * Request codes 1 to 6 pair each picker screen with its branch in onActivityResult; they must
     * stay distinct so each result lands in the right case.
     */
    private final int SELECT_START_ADDRESS_FLAG = 1;
    private final int SELECT_END_ADDRESS_FLAG = 2;
    private final int SELECT_START_ADDRESS_DETAIL_FLAG = 3;
    private final int SELECT_END_ADDRESS_DETAIL_FLAG = 4;
    private final int SELECT_START_ADDRESS_BY_HISTORY_FLAG = 5;
    private final int SELECT_END_ADDRESS_BY_HISTORY_FLAG = 6;

    /**
     * Start region from the latest start-related picker result. It fills tv_from, is handed to the
     * detail picker, and supplies the province, city and area ids for the submitted start code. It
     * is null until a pick arrives and again after cleanData.
     */
    private ProvinceCityArea startProvinceCityAreaDao;
    /**
     * Same role as the start region, for the destination side.
     */
    private ProvinceCityArea endProvinceCityAreaDao;
    /**
     * Cargo category levels and weight are set only by the EventBus handler. updateUi shows them
     * only when all three are non-null, and submit needs both category ids plus a non-empty
     * weight.
     */
    private WhzIcommon_GetGoodsType_Resp.Onelist goods_type_onelist;
    private WhzIcommon_GetGoodsType_Resp.Twolist goods_type_twolist;
    private String goods_type_weight;
    /**
     * Handle of the pending submit request, kept so onDestroyView can cancel it; the history
     * lookups are not stored here.
     */
    private Callback.Cancelable cancelable;


    public static FindCar_V2_Fragment newInstance() {
        return new FindCar_V2_Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        View view = inflater.inflate(R.layout.v2_find_car_plaform_fragment, null);
        // Registered on each view creation and unregistered in onDestroyView, so goods-type events
        // are received only while the view exists.
        EventBus.getDefault().register(this);
        // Injection must come before initView, which reads the holder's fields to attach
        // listeners.
        x.view().inject(viewHolder, view);
        initView();
        // Refills the cargo text from fields that outlive the view, so a recreated view shows an
        // earlier selection.
        updateUi();
        // Both lookups only toggle the history icons and dividers; they run again on every view
        // creation.
        getHistoryStartAddress();
        getHistoryEndAddress();
        return view;
    }

    /**
     * Renders the cargo line as first-level name, a dash, second-level name, then the weight and
     * the ton unit; names A and B with weight 30 give "A-B 30 吨". Returns without touching the
     * view while any of the three values is null.
     */
    private void updateUi() {
        if (goods_type_onelist == null || goods_type_twolist == null || goods_type_weight == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(goods_type_onelist.getName()).append("-").append(goods_type_twolist.getName());
        sb.append(" ").append(goods_type_weight).append(" 吨");
        viewHolder.tv_cargo_type.setText(sb.toString());
    }


    /**
     * Joins the province, a shortened city and a shortened area into the region label for tv_from
     * or tv_to; Shanxi, Taiyuan and Xiaodian give Shanxi--Tai...--Xia....
     */
    private String toAppend(String province, String city, String area) {

        // This buffer holds the city; a city longer than three characters keeps its first three
        // and gains an ellipsis, so Taiyuan becomes Tai....
        StringBuffer sb_province = new StringBuffer();
        sb_province.append(city);
        if (sb_province.length() > 3) {
            sb_province.delete(3, sb_province.length());
            sb_province.append("...");
        }

        StringBuffer sb_area = new StringBuffer();

        // An empty or null area leaves this buffer empty, which later drops the trailing separator
        // as well.
        if (!TextUtils.isEmpty(area)) {
            sb_area.append(area);
            if (sb_area.length() > 3) {
                sb_area.delete(3, sb_area.length());
                sb_area.append("...");
            }
        }

        StringBuffer sb = new StringBuffer();
        // The province is never shortened; an empty one is left out together with its separator,
        // so the label then starts with the city.
        if (!TextUtils.isEmpty(province)) {
            sb.append(province);
            sb.append("--");
        }
        sb.append(sb_province.toString());

        if (sb_area.length() > 0) {
            sb.append("--");
            sb.append(sb_area.toString());
        }
        return sb.toString();
    }

    /**
     * Runs on a background thread for events posted under this tag, and only action 0 is handled.
     * The param is JSON whose onelist and twolist entries are themselves JSON text, so each is
     * parsed a second time into its category class, while weight is read as a plain string. Any
     * failure is printed and swallowed, and fields assigned before the failure keep their new
     * values.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "EVENT_BUS_ACTION_SELECT_GOODS_TYPE_ACTION")
    private void eventBusUpdateGoodTypeAction(EventBusAction action) {
        try {
            if (action != null && action.getAction() == 0) {
                Gson gson = new Gson();
                HashMap<String, String> hashMap = gson.fromJson(action.getParam(), HashMap.class);
                goods_type_onelist = gson.fromJson(hashMap.get("onelist"),
                        WhzIcommon_GetGoodsType_Resp.Onelist.class);
                goods_type_twolist = gson.fromJson(hashMap.get("twolist")
                        , WhzIcommon_GetGoodsType_Resp.Twolist.class);
                goods_type_weight = hashMap.get("weight");
                // View updates must run on the main thread, so the cargo text refresh is posted
                // there after the fields are set.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUi();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wires every click listener on the injected views; it assumes the holder has already been
     * filled.
     */
    private void initView() {
        // The chosen category and weight come back through the EventBus handler, not through
        // onActivityResult.
        viewHolder.good_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("ACTION_FLAG", FIND_CAR_ACTION_FLAG);
                intent.setClass(getActivity(), SelectGoodsType_V2_Activity.class);
                startActivity(new Intent(getActivity(), SelectGoodsType_V2_Activity.class));
            }
        });


        // Start and end region pickers use different request codes so onActivityResult knows which
        // side to update.
        viewHolder.layout_start_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProvinceSelectActivity.class);
                intent.putExtra("selectcoal", false);
                startActivityForResult(intent, SELECT_START_ADDRESS_FLAG);
            }
        });

        viewHolder.layout_end_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProvinceSelectActivity.class);
                intent.putExtra("selectcoal", false);
                startActivityForResult(intent, SELECT_END_ADDRESS_FLAG);
            }
        });

        // The history icons stay hidden unless the history lookup found entries; picking an entry
        // fills the region and the detail address together.
        viewHolder.img_from_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RouteStartAddressRecordActivity.class);
                startActivityForResult(intent, SELECT_START_ADDRESS_BY_HISTORY_FLAG);
            }
        });

        viewHolder.img_to_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RouteEndAddressRecordActivity.class);
                startActivityForResult(intent, SELECT_END_ADDRESS_BY_HISTORY_FLAG);
            }
        });

        // The detail picker is seeded with the current start region, so it refuses to open until
        // tv_from shows a region. Its result replaces the whole start region.
        viewHolder.tv_from_placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(viewHolder.tv_from.getText().toString().trim())) {
                    Utils.showToast(getActivity(), "请先选择发货地，再填写发货地详细地址");
                    return;
                }
                Intent intent = new Intent(getActivity(), SelectColliery_v2_Activity.class);
                intent.putExtra("provinceCityArea", startProvinceCityAreaDao);
                startActivityForResult(intent, SELECT_START_ADDRESS_DETAIL_FLAG);
            }
        });

        // Same guard for the destination: a region must be shown in tv_to before the detail picker
        // opens with it.
        viewHolder.tv_to_placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(viewHolder.tv_to.getText().toString().trim())) {
                    Utils.showToast(getActivity(), "请先选择收货地，再填写收货地详细地址");
                    return;

                }
                Intent intent = new Intent(getActivity(), SelectColliery_v2_Activity.class);
                intent.putExtra("provinceCityArea", endProvinceCityAreaDao);
                startActivityForResult(intent, SELECT_END_ADDRESS_DETAIL_FLAG);
            }
        });


        // Validates in a fixed order and stops at the first gap with a toast: start detail, end
        // detail, weight, first and second category ids, then price. The detail texts themselves
        // are sent as the address names.
        viewHolder.to_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String from_address_name = viewHolder.tv_from_placeholder.getText().toString().trim();
                String to_address_name = viewHolder.tv_to_placeholder.getText().toString().trim();
                String price = viewHolder.ed_price.getText().toString().trim();

                if (TextUtils.isEmpty(from_address_name)) {
                    Utils.showToast(getActivity(), "请填写发货地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(to_address_name)) {
                    Utils.showToast(getActivity(), "请填写收货地详细地址");
                    return;
                }
                if (TextUtils.isEmpty(goods_type_weight)) {
                    Utils.showToast(getActivity(), "请填写发货重量");
                    return;
                }
                if (goods_type_onelist == null || TextUtils.isEmpty(goods_type_onelist.getLinkageid())) {
                    Utils.showToast(getActivity(), "请选择货物分类");
                    return;
                }
                if (goods_type_twolist == null || TextUtils.isEmpty(goods_type_twolist.getLinkageid())) {
                    Utils.showToast(getActivity(), "请选择货物分类");
                    return;
                }

                if (TextUtils.isEmpty(price)) {
                    Utils.showToast(getActivity(), "请填写货物价格");
                    return;
                }


                // Builds the start code as provinceId,cityId,areaId, writing 0 for an empty area;
                // ids 14 and 1401 with no area give 14,1401,0. A null region leaves the code
                // empty.
                StringBuffer from_address = new StringBuffer();
                if (startProvinceCityAreaDao != null) {
                    from_address.append(startProvinceCityAreaDao.getProvinceId()).append(",").append(startProvinceCityAreaDao.getCityId());
                    if (TextUtils.isEmpty(startProvinceCityAreaDao.getAreaId())) {
                        // 当第三级没有数据时，传"0"
                        from_address.append(",").append("0");

                    } else {
                        from_address.append(",").append(startProvinceCityAreaDao.getAreaId());
                    }

                }


                // The destination code follows the same format as the start code.
                StringBuilder to_address = new StringBuilder();
                if (endProvinceCityAreaDao != null) {
                    to_address.append(endProvinceCityAreaDao.getProvinceId()).append(",").append(endProvinceCityAreaDao.getCityId());
                    if (TextUtils.isEmpty(endProvinceCityAreaDao.getAreaId())) {
                        to_address.append(",").append("0");
                    } else {
                        to_address.append(",").append(endProvinceCityAreaDao.getAreaId());
                    }
                }

                // Only the second-level category id is sent, and it goes in the goods name field.
                addDelegateTasks(from_address.toString(), to_address.toString(), from_address_name, to_address_name,
                        goods_type_twolist.getLinkageid(), goods_type_weight, price);
            }
        });

        viewHolder.find_car_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FindCar_Order_Activity.class);
                startActivity(intent);
            }
        });

        viewHolder.call_uho_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                // The dialer only shows the number, so no call permission is needed.
                startActivity(intent);
            }
        });
    }

    /**
     * Applies a picker's result by request code. Results without data are ignored, and resultCode
     * is not checked, so any returned intent that carries data is used. Each branch catches its
     * own exceptions, prints them and leaves the rest of the form as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // A plain region pick replaces the region and its label but leaves the detail text
            // untouched.
            case SELECT_START_ADDRESS_FLAG:
                try {
                    startProvinceCityAreaDao = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");
                    if (startProvinceCityAreaDao != null) {
                        viewHolder.tv_from.setText(toAppend(startProvinceCityAreaDao.getProvince(),
                                startProvinceCityAreaDao.getCity(), startProvinceCityAreaDao.getArea()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Same as the start branch, for the destination region and tv_to.
            case SELECT_END_ADDRESS_FLAG:
                try {
                    endProvinceCityAreaDao = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");
                    if (endProvinceCityAreaDao != null) {
                        viewHolder.tv_to.setText(toAppend(endProvinceCityAreaDao.getProvince(),
                                endProvinceCityAreaDao.getCity(), endProvinceCityAreaDao.getArea()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // A detail pick returns a full region. The detail text changes only when the returned
            // mine name is non-empty; otherwise the earlier text stays.
            case SELECT_START_ADDRESS_DETAIL_FLAG:
                try {
                    startProvinceCityAreaDao = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");

                    if (startProvinceCityAreaDao != null) {
                        viewHolder.tv_from.setText(toAppend(startProvinceCityAreaDao.getProvince(),
                                startProvinceCityAreaDao.getCity(), startProvinceCityAreaDao.getArea()));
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
                                endProvinceCityAreaDao.getCity(), endProvinceCityAreaDao.getArea()));
                        if (!TextUtils.isEmpty(endProvinceCityAreaDao.getCoalMine())) {
                            viewHolder.tv_to_placeholder.setText(endProvinceCityAreaDao.getCoalMine());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // History entries carry comma-separated names and ids. Split with limit 4, each yields
            // at most four parts, and the last part keeps any further commas. Ids 0 to 3 fill
            // province, city, area and mine id, so an id string with fewer than four parts, or a
            // name string with fewer than three, throws. The catch below prints it after the
            // region object has already been replaced.
            case SELECT_START_ADDRESS_BY_HISTORY_FLAG:
                try {
                    WhzFreightSource_GetHistoryStartAddress_Resp.LineList line_list = (WhzFreightSource_GetHistoryStartAddress_Resp.LineList) data.getSerializableExtra("list");
                    if (line_list != null) {
                        startProvinceCityAreaDao = new ProvinceCityArea();
                        String[] startAddressName = line_list.getStartAddressName().split(",", 4);
                        String[] startAddress = line_list.getStartAddress().split(",", 4);
                        startProvinceCityAreaDao.setProvinceId(startAddress[0]);
                        startProvinceCityAreaDao.setProvince(startAddressName[0]);
                        startProvinceCityAreaDao.setCityId(startAddress[1]);
                        startProvinceCityAreaDao.setCity(startAddressName[1]);
                        startProvinceCityAreaDao.setAreaId(startAddress[2]);
                        startProvinceCityAreaDao.setArea(startAddressName[2]);
                        startProvinceCityAreaDao.setCoalMineId(startAddress[3]);
                        // The entry's name becomes the detail text shown in tv_from_placeholder.
                        startProvinceCityAreaDao.setCoalMine(line_list.getName());

                        if (startProvinceCityAreaDao != null) {
                            viewHolder.tv_from.setText(toAppend(startProvinceCityAreaDao.getProvince(),
                                    startProvinceCityAreaDao.getCity(), startProvinceCityAreaDao.getArea()));
                            if (!TextUtils.isEmpty(startProvinceCityAreaDao.getCoalMine())) {
                                viewHolder.tv_from_placeholder.setText(startProvinceCityAreaDao.getCoalMine());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // End history needs only three id parts: no mine id is set, and the shipping address
            // serves as the detail text.
            case SELECT_END_ADDRESS_BY_HISTORY_FLAG:
                try {
                    WhzFreightSource_GetHistoryEndAddress_Resp.LineList line_list = (WhzFreightSource_GetHistoryEndAddress_Resp.LineList) data.getSerializableExtra("list");
                    if (line_list != null) {
                        endProvinceCityAreaDao = new ProvinceCityArea();
                        String[] endAddressName = line_list.getEndAddressName().split(",", 4);
                        String[] endAddress = line_list.getEndAddress().split(",", 4);
                        endProvinceCityAreaDao.setProvinceId(endAddress[0]);
                        endProvinceCityAreaDao.setProvince(endAddressName[0]);
                        endProvinceCityAreaDao.setCityId(endAddress[1]);
                        endProvinceCityAreaDao.setCity(endAddressName[1]);
                        endProvinceCityAreaDao.setAreaId(endAddress[2]);
                        endProvinceCityAreaDao.setArea(endAddressName[2]);
                        endProvinceCityAreaDao.setCoalMine(line_list.getShippingAddress());

                        if (endProvinceCityAreaDao != null) {
                            viewHolder.tv_to.setText(toAppend(endProvinceCityAreaDao.getProvince(),
                                    endProvinceCityAreaDao.getCity(), endProvinceCityAreaDao.getArea()));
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

    /**
     * Cancels an unfinished submit and undoes the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cancelable != null) {
            cancelable.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取历史起始地址
     */
    private void getHistoryStartAddress() {
        // Sends the stored user's token and id. On success, the start history icon and its divider
        // show only when the list has at least one entry. Transport failures are ignored, while
        // server errors are toasted.
        WhzFreightSource_GetHistoryStartAddress_Req param = new WhzFreightSource_GetHistoryStartAddress_Req();
        param.setToken(UserStorage.getUser(getActivity()).getToken());
        param.setUserid(UserStorage.getUser(getActivity()).getUserid());
        HttpHelper.WhzFreightSourcegetHistoryStartAddressReq(param, new ServerCallBack<WhzFreightSource_GetHistoryStartAddress_Resp>(WhzFreightSource_GetHistoryStartAddress_Resp.class, getActivity()) {
            @Override
            public void success(WhzFreightSource_GetHistoryStartAddress_Resp whzFreightSource_getHistoryStartAddress_resp) {
                if (whzFreightSource_getHistoryStartAddress_resp.getData().getList().size() > 0) {
                    viewHolder.from_split_line.setVisibility(View.VISIBLE);
                    viewHolder.img_from_history.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.from_split_line.setVisibility(View.GONE);
                    viewHolder.img_from_history.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {

            }

            @Override
            public void svrError(int errorCode, String errorMsg, String errorJson) {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    /**
     * 获取历史结束地址
     */
    private void getHistoryEndAddress() {
        // Mirror of the start lookup, toggling the destination icon and divider.
        WhzFreightSource_GetHistoryEndAddress_Req param = new WhzFreightSource_GetHistoryEndAddress_Req();
        param.setToken(UserStorage.getUser(getActivity()).getToken());
        param.setUserid(UserStorage.getUser(getActivity()).getUserid());
        HttpHelper.WhzFreightSourcegetHistoryEndAddressReq(param, new ServerCallBack<WhzFreightSource_GetHistoryEndAddress_Resp>(WhzFreightSource_GetHistoryEndAddress_Resp.class, getActivity()) {
            @Override
            public void success(WhzFreightSource_GetHistoryEndAddress_Resp whzFreightSource_getHistoryEndAddress_resp) {
                if (whzFreightSource_getHistoryEndAddress_resp.getData().getList().size() > 0) {
                    viewHolder.to_split_line.setVisibility(View.VISIBLE);
                    viewHolder.img_to_history.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.to_split_line.setVisibility(View.GONE);
                    viewHolder.img_to_history.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {

            }

            @Override
            public void svrError(int errorCode, String errorMsg, String errorJson) {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });

    }


    /**
     * Resets the form after a successful submit. Weight becomes an empty string rather than null,
     * which the submit check still rejects. Because tv_from and tv_to are emptied along with the
     * regions, the detail pickers refuse to open until a region is chosen again.
     */
    private void cleanData() {
        startProvinceCityAreaDao = null;
        endProvinceCityAreaDao = null;
        goods_type_onelist = null;
        goods_type_twolist = null;
        goods_type_weight = "";
        viewHolder.tv_from.setText("");
        viewHolder.tv_to.setText("");
        viewHolder.tv_from_placeholder.setText("");
        viewHolder.tv_to_placeholder.setText("");
        viewHolder.tv_cargo_type.setText("");
        viewHolder.ed_price.setText("");
    }

    /**
     * 提交运输信息
     */
    private void addDelegateTasks(String startAddressCode, String endAddressCode, String startAddress, String endAddress, String goodsType, String weight, String freight) {
        // Shows the progress view; every callback below returns to content first.
        viewHolder.statusLayout.showProgress();
        WhzFreightSource_AddFreightSource_Req param = new WhzFreightSource_AddFreightSource_Req();
        param.setToken(UserStorage.getUser(getActivity()).getToken());
        param.setUserid(UserStorage.getUser(getActivity()).getUserid());
        param.setStartAddress(startAddressCode);
        param.setEndAddress(endAddressCode);
        param.setDeliveryAddressName(startAddress);
        param.setShippingAddress(endAddress);
        param.setGoodsName(goodsType);
        param.setWeight(weight);
        param.setPrice(freight);
        // The handle is stored so onDestroyView can cancel this request.
        cancelable = HttpHelper.WhzFreightSourceaddFreightSourceReq(param, new ServerCallBack<WhzFreightSource_AddFreightSource_Resp>(WhzFreightSource_AddFreightSource_Resp.class, getActivity()) {

            @Override
            public void success(WhzFreightSource_AddFreightSource_Resp whzFreightSource_addFreightSource_resp) {
                viewHolder.statusLayout.showContent();
                // History is reloaded because the posted route may now appear in it, which can
                // reveal the history icons. The form is then cleared before the success screen
                // opens.
                getHistoryStartAddress();
                getHistoryEndAddress();
                cleanData();
                startActivity(new Intent(getActivity(), SendSuccessActivity.class));
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {
                viewHolder.statusLayout.showContent();
            }

            @Override
            public void svrError(int errorCode, String errorMsg, String errorJson) {
                viewHolder.statusLayout.showContent();
                Utils.showToast(getActivity(), errorMsg);
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }


    private class ViewHolder {
        @ViewInject(R.id.statusLayout)
        private LoadingViewLayout statusLayout;
        @ViewInject(R.id.tv_from)
        private TextView tv_from;
        @ViewInject(R.id.tv_to)
        private TextView tv_to;
        @ViewInject(R.id.tv_cargo_type)
        private TextView tv_cargo_type;
        @ViewInject(R.id.img_from_arrow)
        private ImageView img_from_arrow;
        @ViewInject(R.id.img_to_arrow)
        private ImageView img_to_arrow;
        @ViewInject(R.id.img_cargo_type_arrow)
        private ImageView img_cargo_type_arrow;
        @ViewInject(R.id.tv_from_placeholder)
        private TextView tv_from_placeholder;
        @ViewInject(R.id.tv_to_placeholder)
        private TextView tv_to_placeholder;
        @ViewInject(R.id.ed_price)
        private ClearEditText ed_price;
        @ViewInject(R.id.call_uho_service)
        private TextView call_uho_service;
        @ViewInject(R.id.to_submit)
        private LinearLayout to_submit;
        @ViewInject(R.id.good_type_layout)
        private LinearLayout good_type_layout;
        @ViewInject(R.id.layout_start_address)
        private LinearLayout layout_start_address;
        @ViewInject(R.id.layout_end_address)
        private LinearLayout layout_end_address;
        @ViewInject(R.id.from_split_line)
        private View from_split_line;
        @ViewInject(R.id.to_split_line)
        private View to_split_line;
        @ViewInject(R.id.img_from_history)
        private ImageView img_from_history;
        @ViewInject(R.id.img_to_history)
        private ImageView img_to_history;
        @ViewInject(R.id.warp_layout)
        private LinearLayout warp_layout;
        @ViewInject(R.id.find_car_order)
        private TextView find_car_order;
    }
}
