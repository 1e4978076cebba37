/*
 * Gives Weex JavaScript pages access to native Android screens, dialogs and stored user data. Each
 * @JSMethod does one of four things: it starts an activity, changes the hosting page through
 * IPageUpdate, shows a dialog, or reads from UserStorage. Pickers that return data through another
 * screen all work the same way. The caller's JSCallback is stored in jsCallBackMap under a request
 * code, and the activity is started for result with that code. onActivityResult then turns the
 * chosen item into a plain map, invokes the callback and removes it. Dialog pickers instead invoke
 * the callback from their own click listeners, and onActivityDestroy closes any dialog left open.
 */
package com.dorratec.consignor.moudle.wxmoudle.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.manager.AppActivityManager;
import com.squareup.picasso.Picasso;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.util.core.activty.ImageOnlyDisplayActivity;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_LoginWithToken_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetHistoryEndAddress_Resp;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetHistoryStartAddress_Resp;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_LoginWithToken_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.moudle.findcar.v2.SelectColliery_v2_Activity;
import com.dorratec.consignor.moudle.findcar.v2.SelectGoodsType_V2_Activity;
import com.dorratec.consignor.moudle.home.ProvinceSelectActivity;
import com.dorratec.consignor.moudle.home.SettlementRulesActivity;
import com.dorratec.consignor.moudle.map.ZJMapDataActivity;
import com.dorratec.consignor.moudle.orders.DataStatisticsWebActivity;
import com.dorratec.consignor.moudle.route.RouteEndAddressRecordActivity;
import com.dorratec.consignor.moudle.route.RouteStartAddressRecordActivity;
import com.dorratec.consignor.moudle.userCenter.LoginActivity;
import com.dorratec.consignor.moudle.userCenter.ManageActivity;
import com.dorratec.consignor.moudle.userCenter.SettingCenterActivity;
import com.dorratec.consignor.moudle.userCenter.verification.PerfectCarrierInfoActivity;
import com.dorratec.consignor.moudle.wxmoudle.IPageUpdate;
import com.dorratec.consignor.moudle.wxmoudle.WexPageActivity;
import com.dorratec.consignor.moudle.wxmoudle.nav.NavEntity;
import com.dorratec.consignor.moudle.wxmoudle.nav.NavItem;
import com.dorratec.consignor.moudle.wxmoudle.ui.rackmonthpicker.RackMonthPicker;
import com.dorratec.consignor.moudle.wxmoudle.ui.rackmonthpicker.listener.DateMonthDialogListener;
import com.dorratec.consignor.moudle.wxmoudle.ui.rackmonthpicker.listener.OnCancelMonthDialogListener;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.BeanUtils;
import com.dorratec.consignor.utils.TimeFormat;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.SublimePickerFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Extends WXModule, which supplies mWXSDKInstance. Its onActivityResult and onActivityDestroy
 * hooks are overridden below to return picker results and to close dialogs.
 */
public class WxEventModule extends WXModule {
    /**
     * Kept in fields so their own listeners and onActivityDestroy can dismiss them. showSelectView
     * and selectCarType both assign carTypeSelectDialog, so it refers to whichever of them opened
     * last.
     */
    private MaterialDialog dayTypeSelectDialog, carTypeSelectDialog;
    /**
     * Held so the picker's own button listeners and onActivityDestroy can dismiss it.
     */
    private RackMonthPicker rackMonthPicker;
    /**
     * Request codes passed to startActivityForResult. The same values are the keys of
     * jsCallBackMap, so each picker needs its own distinct code for its result to reach its own
     * callback. SELECT_SENDER_FLAG and SELECT_REVCER_FLAG open the same screen and are told apart
     * only by these codes.
     */
    private final int SELECT_START_ADDRESS_FLAG = 1000, SELECT_END_ADDRESS_FLAG = 1001,
            SELECT_START_ADDRESS_DETAIL_FLAG = 1002, SELECT_END_ADDRESS_DETAIL_FLAG = 1003,
            SELECT_START_ADDRESS_BY_HISTORY_FLAG = 1004, SELECT_END_ADDRESS_BY_HISTORY_FLAG = 1005,
            SELECT_CARGO_WEIGHT_FLAG = 1006, SELECT_COUNT_RULE = 1007, SELECT_SENDER_FLAG = 1008,
            SELECT_REVCER_FLAG = 1009;

    /**
     * Pending callbacks, keyed by request code, with only one callback held per code. Calling the
     * same picker twice before a result replaces the first callback. An entry is removed only
     * after a successful invoke in onActivityResult, so a picker closed without data leaves its
     * callback here until the next call with that code overwrites it.
     */
    private HashMap<Integer, JSCallback> jsCallBackMap = new HashMap<>();

    @JSMethod(uiThread = true)
    public void openURL(String url) {
        // Opens url in a new WexPageActivity under the "OPEN_URL" extra. If the context is not an
        // Activity nothing starts, and any exception is only printed, so the page gets no signal
        // either way.
        try {
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                Intent i = new Intent();
                i.putExtra("OPEN_URL", url);
                i.setClass(mWXSDKInstance.getContext(), WexPageActivity.class);
                this.mWXSDKInstance.getContext().startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void openURL(String url, HashMap<String, Object> params) {
        try {
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                Intent i = new Intent();
                i.putExtra("OPEN_URL", url);
                if (params != null)
                    i.putExtra("wxParams", params);
                i.setClass(mWXSDKInstance.getContext(), WexPageActivity.class);
                this.mWXSDKInstance.getContext().startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void openURLHideNavi(String url) {
        try {
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                Intent i = new Intent();
                i.putExtra("OPEN_URL", url);
                i.putExtra("DISPLAY_TITLE_BAR", false);
                i.setClass(mWXSDKInstance.getContext(), WexPageActivity.class);
                this.mWXSDKInstance.getContext().startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void openURLHideNavi(String url, HashMap<String, Object> params) {
        // Combines the two variants above: the title-bar flag set to false plus the optional
        // "wxParams" map. The order in which extras are put has no effect.
        try {
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                Intent i = new Intent();
                i.putExtra("DISPLAY_TITLE_BAR", false);
                i.putExtra("OPEN_URL", url);
                if (params != null)
                    i.putExtra("wxParams", params);
                i.setClass(mWXSDKInstance.getContext(), WexPageActivity.class);
                this.mWXSDKInstance.getContext().startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void reload() {
        try {
            // The check is for AppCompatActivity, but the call casts to IPageUpdate, so the host
            // must be both. If it is not, the ClassCastException goes to the catch and is only
            // printed. Code 4 is sent with this instance's id; the other methods here send 1 for
            // title changes and 2 and 3 for the HUD.
            if (this.mWXSDKInstance.getContext() instanceof AppCompatActivity)
                ((IPageUpdate) this.mWXSDKInstance.getContext()).pageUpdate(
                        mWXSDKInstance.getInstanceId(),
                        4, null);
        } catch (Exception e) {
            // Printing is wrapped in its own try so that nothing thrown here escapes reload into
            // the bridge.
            try {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    @JSMethod(uiThread = true)
    public void showHUD() {
        // There is no type check here: the context is cast straight to IPageUpdate and code 2 is
        // sent with the instance id, so the host can tell which Weex instance asked. A host that
        // does not implement IPageUpdate only prints a ClassCastException.
        try {
            ((IPageUpdate) this.mWXSDKInstance.getContext()).pageUpdate(
                    mWXSDKInstance.getInstanceId(),
                    2, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void hideHUD() {
        // Counterpart of showHUD, sending code 3. Nothing here counts calls, so pairing show and
        // hide is left to the page script and the host.
        try {
            ((IPageUpdate) this.mWXSDKInstance.getContext()).pageUpdate(
                    mWXSDKInstance.getInstanceId(),
                    3, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void goBack() {
        try {
            // Finishes only the hosting activity. Unlike goBackWithStep, it does not go through
            // AppActivityManager.
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                ((Activity) mWXSDKInstance.getContext()).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the three navigation setters. It sends code 1 with a NavEntity that carries only
     * the part being changed (the title, the left item or the right item). How the host treats the
     * parts left unset is decided in its pageUpdate.
     */
    private void updateTitle(NavEntity entity) {
        try {
            ((IPageUpdate) this.mWXSDKInstance.getContext()).pageUpdate(
                    mWXSDKInstance.getInstanceId(),
                    1, entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void setLeftNavItem(String ico, String title, JSCallback jsCallback) {
        try {
            // The only nav setter that checks for IPageUpdate before building. ico, title and
            // jsCallback travel together in one NavItem, so the host receives the callback along
            // with the icon and text it belongs to.
            if (this.mWXSDKInstance.getContext() instanceof IPageUpdate) {
                NavEntity navEntity = new NavEntity();
                NavItem items = new NavItem();
                items.setIco(ico);
                items.setNavCallBack(jsCallback);
                items.setTitle(title);
                navEntity.setLeftNav(items);
                updateTitle(navEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void setNavTitle(String title) {
        try {
            // Sends a NavEntity with only the title set. The Activity check does not guarantee
            // IPageUpdate; that cast happens inside updateTitle, and a failure there is caught and
            // printed.
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                NavEntity navEntity = new NavEntity();
                navEntity.setTitle(title);
                updateTitle(navEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void setRightNavItem(String ico, String title, JSCallback jsCallback) {
        try {
            // Mirror of setLeftNavItem that fills setRightNav. It checks only for Activity; the
            // IPageUpdate cast is left to updateTitle.
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                NavEntity navEntity = new NavEntity();
                NavItem items = new NavItem();
                items.setIco(ico);
                items.setNavCallBack(jsCallback);
                items.setTitle(title);
                navEntity.setRightNav(items);
                updateTitle(navEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void goBackWithStep(int step) {
        try {
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                // A step of zero or less does nothing. Each pass asks AppActivityManager again for
                // its last activity, so the loop depends on popOneActivity removing that activity
                // from the manager's list. When getLastActivity returns null, that pass is skipped
                // and the loop goes on. A step of 5 with only 2 tracked activities therefore pops
                // 2 and then runs 3 empty passes.
                if (step > 0) {
                    for (int i = 0; i < step; i++) {
                        Activity activity = AppActivityManager.getInstance().getLastActivity();
                        if (activity != null) {
                            AppActivityManager.getInstance().popOneActivity(activity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void finishCurPage() {
        try {
            // Behaves the same as goBack and finishes only the hosting activity.
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                ((Activity) this.mWXSDKInstance.getContext()).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void selectStartAddress(JSCallback jsCallback) {
        // Opens ProvinceSelectActivity with "selectcoal" set to false. The callback is stored
        // after the activity starts, which still works because the result arrives later through
        // onActivityResult. The returned "provinceCityArea" is rebuilt by createAddressDetailMap
        // into province, city, area and detail maps.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(),
                    ProvinceSelectActivity.class);
            intent.putExtra("selectcoal", false);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_START_ADDRESS_FLAG);
            jsCallBackMap.put(SELECT_START_ADDRESS_FLAG, jsCallback);
        }
    }


    @JSMethod(uiThread = true)
    public void openDataStatistics(String goodsId, JSCallback jsCallback) {
        try {
            // Starts DataStatisticsWebActivity for result with goodsId as the "goodsid" extra,
            // under the SELECT_START_ADDRESS_BY_HISTORY_FLAG code. jsCallback is not put into
            // jsCallBackMap. There is no Activity check; a failed cast is caught and printed.
            Intent intent = new Intent(this.mWXSDKInstance.getContext(), DataStatisticsWebActivity.class);
            intent.putExtra("goodsid", goodsId);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_START_ADDRESS_BY_HISTORY_FLAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void selectStartDetail(HashMap<String, Object> map, JSCallback jsCallback) {
        try {
            // map must have the nested province/city/area/detail shape that createAddressDetailMap
            // produces. It is converted so that SelectColliery_v2_Activity opens with the current
            // region. If a linkageid is not a String, mapConvertToProvinceCityArea throws before
            // the callback is stored, and the catch only prints it.
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                Intent intent = new Intent(this.mWXSDKInstance.getContext(), SelectColliery_v2_Activity.class);
                ProvinceCityArea provinceCityArea = mapConvertToProvinceCityArea(map);
                intent.putExtra("provinceCityArea", provinceCityArea);
                jsCallBackMap.put(SELECT_START_ADDRESS_DETAIL_FLAG, jsCallback);
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_START_ADDRESS_DETAIL_FLAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JSMethod(uiThread = true)
    public void selectStartHistory(JSCallback jsCallback) {

        // The record screen returns a start-address LineList under "list". onActivityResult splits
        // its comma-joined names and ids into province, city, area and coal-mine fields.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(this.mWXSDKInstance.getContext(), RouteStartAddressRecordActivity.class);
            jsCallBackMap.put(SELECT_START_ADDRESS_BY_HISTORY_FLAG, jsCallback);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_START_ADDRESS_BY_HISTORY_FLAG);
        }
    }

    @JSMethod(uiThread = true)
    public void selectEndHistory(JSCallback jsCallback) {
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            // Same flow for end addresses, keyed by SELECT_END_ADDRESS_BY_HISTORY_FLAG and reading
            // the end-address fields of the returned LineList.
            Intent intent = new Intent();
            intent.setClass(mWXSDKInstance.getContext(), RouteEndAddressRecordActivity.class);
            jsCallBackMap.put(SELECT_END_ADDRESS_BY_HISTORY_FLAG, jsCallback);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_END_ADDRESS_BY_HISTORY_FLAG);
        }
    }

    @JSMethod(uiThread = true)
    public void loginWithToken(JSCallback jsCallback) {

        // Refreshes the stored user. The token and userid come from the user already saved in
        // UserStorage, and the server reply replaces that user. The page gets "success" on
        // success, and "fail" from both failure and svrError. If no user is stored, the getter
        // chain throws before any request is made, the catch prints it, and jsCallback is never
        // invoked.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            try {
                WhzUser_LoginWithToken_Req whzUser_loginWithToken_req = new WhzUser_LoginWithToken_Req();
                whzUser_loginWithToken_req.setToken(UserStorage.getUser(this.mWXSDKInstance.getContext()).getToken());
                whzUser_loginWithToken_req.setUserid(UserStorage.getUser(this.mWXSDKInstance.getContext()).getUserid());
                HttpHelper.WhzUserloginWithTokenReq(whzUser_loginWithToken_req, new ServerCallBack<WhzUser_LoginWithToken_Resp>(WhzUser_LoginWithToken_Resp.class, mWXSDKInstance.getContext()) {
                    @Override
                    public void success(WhzUser_LoginWithToken_Resp resp) {
                        try {
                            User user = new User();
                            // A new User is filled from resp.getData() and saved through
                            // UserStorage.setUser before the page hears "success". If any step
                            // here throws, the exception is only printed and the page gets no
                            // reply at all.
                            BeanUtils.copyProperties(resp.getData(), user);
                            UserStorage.setUser(mWXSDKInstance.getContext(), user);
                            jsCallback.invoke("success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(Throwable throwable, String s) {
                        jsCallback.invoke("fail");
                    }

                    @Override
                    public void svrError(int i, String s, String s1) {
                        jsCallback.invoke("fail");
                    }

                    @Override
                    public boolean isCache() {
                        return false;
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JSMethod(uiThread = true)
    public void logout() {
        // Clears the tracked activities through AppActivityManager first, then starts
        // LoginActivity with "LOGIN_IN_OTHER_FLAG" set to true. The start is issued from this
        // page's context even though that page has just been asked to finish.
        try {
            AppActivityManager.getInstance().finishAllActivity();
            Intent intent = new Intent(this.mWXSDKInstance.getContext(), LoginActivity.class);
            intent.putExtra("LOGIN_IN_OTHER_FLAG", true);
            this.mWXSDKInstance.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JSMethod(uiThread = true)
    public void selectEndAddress(JSCallback jsCallback) {
        // Same screen and "selectcoal" extra as selectStartAddress. Only the request code differs,
        // and that alone routes the result to this callback instead of the start one.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(),
                    ProvinceSelectActivity.class);
            intent.putExtra("selectcoal", false);
            jsCallBackMap.put(SELECT_END_ADDRESS_FLAG, jsCallback);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_END_ADDRESS_FLAG);
        }
    }


    @JSMethod(uiThread = true)
    public void selectEndDetail(HashMap<String, Object> map, JSCallback jsCallback) {
        try {
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                Intent intent = new Intent(this.mWXSDKInstance.getContext(), SelectColliery_v2_Activity.class);
                ProvinceCityArea provinceCityArea = mapConvertToProvinceCityArea(map);
                intent.putExtra("provinceCityArea", provinceCityArea);
                jsCallBackMap.put(SELECT_END_ADDRESS_DETAIL_FLAG, jsCallback);
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_END_ADDRESS_DETAIL_FLAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void selectCargoCategory(JSCallback jsCallback) {
        // Opens the goods-type picker with "ACTION_FLAG" 0 and "START_ACTIVITY_BY_RESULT" true. A
        // result is reported only when both a "twolist" item and a non-empty "weight" string come
        // back. It arrives as cargoId, cargoName and cargoWeight.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(),
                    SelectGoodsType_V2_Activity.class);
            intent.putExtra("ACTION_FLAG", 0);
            intent.putExtra("START_ACTIVITY_BY_RESULT", true);
            jsCallBackMap.put(SELECT_CARGO_WEIGHT_FLAG, jsCallback);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_CARGO_WEIGHT_FLAG);
        }
    }

    @JSMethod(uiThread = true)
    public void selectCountRule(Map<String, String> linkage, JSCallback jsCallback) {
        // Opens SettlementRulesActivity for result. The page later receives a map with id taken
        // from the "settlementRules" extra and name from "text".
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(),
                    SettlementRulesActivity.class);
            jsCallBackMap.put(SELECT_COUNT_RULE, jsCallback);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_COUNT_RULE);
        }
    }


    @JSMethod(uiThread = true)
    public void showSelectView(List<Map<String, String>> linkage_list, String linkageid) {
        // Sets "check" to "1" on every entry whose "linkageid" equals linkageid and to "0" on the
        // rest, writing into the caller's maps. An entry with no "linkageid" throws
        // NullPointerException at the equals call.
        for (Map<String, String> map : linkage_list) {
            if (map.get("linkageid").equals(linkageid)) {
                map.put("check", "1");
            } else {
                map.put("check", "0");
            }
        }

        // Each row shows the entry's "name" and loads the check2 or uncheck image depending on the
        // "check" flag set above. The adapter starts empty and is filled by replaceAll once the
        // dialog's ListView exists.
        QuickAdapter<Map<String, String>> mAdapter =
                new QuickAdapter<Map<String, String>>(
                        this.mWXSDKInstance.getContext(), R.layout.dialog_item_cartype, null) {
                    @Override
                    protected void convert(BaseAdapterHelper helper,
                                           Map<String, String> item) {
                        helper.setText(R.id.tv_car_name, item.get("name"));
                        ImageView imageView = helper.getView(R.id.iv_check);
                        if (item.get("check").equals("1")) {
                            Picasso.with(mWXSDKInstance.getContext())
                                    .load(R.mipmap.check2)
                                    .into(imageView);
                        } else {
                            Picasso.with(mWXSDKInstance.getContext())
                                    .load(R.mipmap.uncheck)
                                    .into(imageView);
                        }
                    }
                };

        // The ListView comes from the dialog's custom layout, so it is looked up only after the
        // dialog has been built and shown.
        carTypeSelectDialog = new MaterialDialog.Builder(this.mWXSDKInstance.getContext())
                .customView(R.layout.dialog_radio_listview, false)
                .show();

        carTypeSelectDialog.setTitle("选择车辆类型");
        ListView listView = (ListView) carTypeSelectDialog.findViewById(R.id.listView);
        mAdapter.replaceAll(linkage_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @JSMethod(uiThread = true)
    public void selectNumType(HashMap<String, Object> default_select_item, JSCallback jsCallback) {
        // Two-choice dialog. The row for 总共需要 sends linkageid "1" and the row for 每日需要 sends "2".
        // The passed map becomes the result only if it already has a linkageid; otherwise a new
        // map starts at "1". Because the chosen name and id are written into that same map, a
        // passed-in default is changed in place.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            final HashMap<String, Object> typeSelectResult;
            if (default_select_item != null && default_select_item.get("linkageid") != null) {
                typeSelectResult = default_select_item;
            } else {
                typeSelectResult = new HashMap<>();
                typeSelectResult.put("name", "总共需要");
                typeSelectResult.put("linkageid", "1");
            }
            dayTypeSelectDialog = new MaterialDialog.Builder(this.mWXSDKInstance.getContext())
                    .customView(R.layout.dialog_home_day, false)
                    .show();
            View view = dayTypeSelectDialog.getCustomView();
            //总共需要
            LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
            //每日需要
            LinearLayout ll_evday = (LinearLayout) view.findViewById(R.id.ll_evday);
            ImageView iv1 = (ImageView) view.findViewById(R.id.iv_1);
            ImageView iv2 = (ImageView) view.findViewById(R.id.iv_2);
            // Any linkageid other than "1" (for example "2", or an unexpected "3") shows the
            // second row's icon as selected.
            if (typeSelectResult.get("linkageid") != null && typeSelectResult.get("linkageid").equals("1")) {
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.INVISIBLE);
            } else {
                iv1.setVisibility(View.INVISIBLE);
                iv2.setVisibility(View.VISIBLE);
            }
            //总共需要点击事件
            ll_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    typeSelectResult.put("name", "总共需要");
                    typeSelectResult.put("linkageid", "1");
                    // Both rows dismiss and invoke in the same click, so the differing order has
                    // no visible effect. Closing the dialog any other way sends nothing to the
                    // page.
                    dayTypeSelectDialog.dismiss();
                    jsCallback.invoke(typeSelectResult);
                }
            });
            //每日需要点击事件
            ll_evday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    typeSelectResult.put("name", "每日需要");
                    typeSelectResult.put("linkageid", "2");
                    jsCallback.invoke(typeSelectResult);
                    dayTypeSelectDialog.dismiss();
                }
            });
        }
    }

    /**
     * Car types come from AreaDao.getCarType with a fixed key. selectCarType marks the returned
     * list and shows it.
     */
    private List<AreaDao> getCarTypeList() {
        return AreaDao.getCarType("6416");
    }

    @JSMethod(uiThread = true)
    public void selectCarType(HashMap<String, Object> default_select_item, JSCallback jsCallback) {
        // Multi-select car-type dialog. linkageid holds a comma-separated list of ids. A missing
        // default, or one without a linkageid, is replaced by an empty name and id, meaning
        // nothing is preselected. On confirm, the result is written back into this same map.
        if (default_select_item == null || default_select_item.get("linkageid") == null) {
            default_select_item = new HashMap<>();
            default_select_item.put("name", "");
            default_select_item.put("linkageid", "");
        }
        final HashMap<String, Object> typeSelectResult = default_select_item;
        QuickAdapter<AreaDao> mAdapter =
                new QuickAdapter<AreaDao>(
                        this.mWXSDKInstance.getContext(), R.layout.dialog_item_cartype, null) {
                    @Override
                    protected void convert(BaseAdapterHelper helper,
                                           AreaDao item) {
                        helper.setText(R.id.tv_car_name, item.getName());
                        ImageView imageView = helper.getView(R.id.iv_check);
                        if (item.isChecked()) {
                            Picasso.with(mWXSDKInstance.getContext())
                                    .load(R.mipmap.check2)
                                    .into(imageView);
                        } else {
                            Picasso.with(mWXSDKInstance.getContext())
                                    .load(R.mipmap.uncheck)
                                    .into(imageView);
                        }
                    }
                };
        carTypeSelectDialog = new MaterialDialog.Builder(this.mWXSDKInstance.getContext())
                .customView(R.layout.dialog_route_cartype_listview, false)
                .show();

        carTypeSelectDialog.setTitle("选择车辆类型");
        ListView listView = (ListView) carTypeSelectDialog.findViewById(R.id.listView);
        TextView cancle = (TextView) carTypeSelectDialog.findViewById(R.id.tv_cancle);
        TextView confim = (TextView) carTypeSelectDialog.findViewById(R.id.tv_confirm);
        List<AreaDao> list = getCarTypeList();
        if (default_select_item != null &&
                default_select_item.get("linkageid") != null &&
                !TextUtils.isEmpty((String) default_select_item.get("linkageid"))) {
            // Preselection example: "5,9" splits into ["5","9"], and each car type whose linkageid
            // as text equals one of these is checked. Types not listed are not unchecked here;
            // they keep whatever checked state getCarType returned them with.
            String[] linkageids = ((String) default_select_item.get("linkageid")).split(",");
            if (linkageids != null && linkageids.length > 0) {
                for (AreaDao dao : list) {
                    boolean isSelect = false;
                    for (String id : linkageids) {
                        if (String.valueOf(dao.getLinkageid()).equals(id)) {
                            isSelect = true;
                            break;
                        }
                    }
                    if (isSelect) {
                        dao.setChecked(true);
                    }
                }
            }
        }
        mAdapter.replaceAll(list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a checked row always unchecks it. Tapping an unchecked row first counts
                // the rows already checked, and refuses with a toast once three are checked, which
                // caps the selection at three. For example, with three checked, a fourth tap
                // changes nothing. notifyDataSetChanged redraws the icons after either path.
                AreaDao check = mAdapter.getItem(position);
                if (check.isChecked()) {
                    check.setChecked(false);
                } else {
                    int num = 0;
                    for (AreaDao areaDao : mAdapter.getAll()) {
                        if (areaDao.isChecked()) {
                            num++;
                        }
                    }
                    if (num >= 3) {
                        Utils.showToast(mWXSDKInstance.getContext(), "车辆类型不能多于3种");
                    } else {
                        check.setChecked(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Cancel closes the dialog without invoking jsCallback, so the page keeps its previous
        // selection.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carTypeSelectDialog.dismiss();
            }
        });

        confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm joins the checked names with "/" and the ids with ",". Each append
                // leaves a trailing separator, so the last character is deleted from both. For
                // example, names A and B with ids 5 and 9 give "A/B" and "5,9". The two buffers
                // always grow together, so checking the name buffer's length is enough to trim
                // both.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer linkageStringBuffer = new StringBuffer();
                for (AreaDao item : mAdapter.getAll()) {
                    if (item.isChecked()) {
                        stringBuffer.append(item.getName());
                        stringBuffer.append("/");
                        linkageStringBuffer.append(item.getLinkageid());
                        linkageStringBuffer.append(",");
                    }
                }

                if (stringBuffer.length() > 0) {
                    stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                    linkageStringBuffer.delete(linkageStringBuffer.length() - 1, linkageStringBuffer.length());
                    typeSelectResult.put("name", stringBuffer.toString());
                    typeSelectResult.put("linkageid", linkageStringBuffer.toString());
                    jsCallback.invoke(typeSelectResult);
                    carTypeSelectDialog.dismiss();
                } else {
                    // When nothing is checked, a toast is shown and the dialog stays open without
                    // calling back.
                    Utils.showToast(mWXSDKInstance.getContext(), "请选择车辆类型");
                }
            }
        });
    }

    @JSMethod(uiThread = true)
    public void selectMonth(final JSCallback jsCallback) {

        // Month picker with a Chinese locale. Confirm reports the year followed by a two-digit
        // month, so month 7 gives the year then "07" and month 11 gives the year then "11". Cancel
        // dismisses without any callback.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            rackMonthPicker = new RackMonthPicker(this.mWXSDKInstance.getContext())
                    .setNegativeText("取消")
                    .setPositiveText("确认")
                    .setLocale(Locale.CHINESE)
                    .setPositiveButton(new DateMonthDialogListener() {
                        @Override
                        public void onDateMonth(int month, int startDate, int endDate, int year,
                                                String monthLabel) {
                            try {
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(year);
                                // Zero-padding keeps the month at two digits, so strings of the
                                // same year length compare and sort by month.
                                if (month < 10) {
                                    stringBuffer.append("0");
                                    stringBuffer.append(month);
                                } else {
                                    stringBuffer.append(month);
                                }
                                jsCallback.invoke(stringBuffer.toString());
                                rackMonthPicker.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton(new OnCancelMonthDialogListener() {
                        @Override
                        public void onCancel(AlertDialog dialog) {
                            rackMonthPicker.dismiss();
                        }
                    });
            rackMonthPicker.show();
        }
    }

    @JSMethod(uiThread = true)
    public void selectSender(JSCallback jsCallback) {
        // Opens ManageActivity with "select" set to true. The result's "staffUserid" and
        // "staffUsername" extras come back to the page as userid and username.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(),
                    ManageActivity.class);
            intent.putExtra("select", true);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_SENDER_FLAG);
            jsCallBackMap.put(SELECT_SENDER_FLAG, jsCallback);
        }
    }


    @JSMethod(uiThread = true)
    public void selectReceiver(JSCallback jsCallback) {
        // Same screen and extra as selectSender. The separate request code SELECT_REVCER_FLAG
        // keeps a receiver pick from reaching the sender callback.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mWXSDKInstance.getContext(),
                    ManageActivity.class);
            intent.putExtra("select", true);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, SELECT_REVCER_FLAG);
            jsCallBackMap.put(SELECT_REVCER_FLAG, jsCallback);
        }
    }

    @Override
    public void onActivityDestroy() {
        // Closes dialogs still attached to the activity being destroyed, since a dialog left
        // showing over a destroyed activity leaks its window. The two MaterialDialogs are checked
        // with isShowing first; rackMonthPicker is dismissed whenever one exists.
        super.onActivityDestroy();
        try {
            if (dayTypeSelectDialog != null && dayTypeSelectDialog.isShowing()) {
                dayTypeSelectDialog.dismiss();
            }
            if (carTypeSelectDialog != null && carTypeSelectDialog.isShowing()) {
                carTypeSelectDialog.dismiss();
            }
            if (rackMonthPicker != null) {
                rackMonthPicker.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the fragment as a single-date picker with range selection turned off and passes
     * the options in as the "SUBLIME_OPTIONS" argument. It is shown through the support fragment
     * manager, which requires the context to be an AppCompatActivity.
     */
    private void displaySelectTimeDialog(SublimePickerFragment dialog) {

        SublimeOptions options =
                new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        int displayOptions = SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setDisplayOptions(displayOptions);

        // Enable/disable the date range selection feature
        options.setCanPickDateRange(false);

        // The pair's first value is the validity flag checked just below; it is built as true
        // here.
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(true, options);

        // Valid options
        boolean displayOptionsValid = optionsPair.first;

        if (!displayOptionsValid) {
            Toast.makeText(mWXSDKInstance.getContext(), "No pickers activated",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        dialog.setArguments(bundle);
        //noinspection ResourceType
        dialog.setStyle(1, 0);
        dialog.show(((AppCompatActivity) mWXSDKInstance.getContext()).getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    @JSMethod(uiThread = true)
    public void selectStartTime(HashMap<String, Object> map, final JSCallback jsCallback) {
        // Single-date picker that reports a map of timestamp and date. timestamp is the start of
        // the picked day in milliseconds, and date is that same instant formatted by
        // TimeFormat.getDateStr3. Cancel dismisses without a callback.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            final SublimePickerFragment pickerFrag = new SublimePickerFragment();
            pickerFrag.setCallback(new SublimePickerFragment.Callback() {
                private String mSelectEndTime = "";
                private SelectedDate mSelectedDate;

                @Override
                public void onCancelled() {
                    pickerFrag.dismiss();
                }

                @Override
                public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                    int hourOfDay, int minute,
                                                    SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                    String recurrenceRule) {

                    mSelectedDate = selectedDate;// 得到当前选中的年月日

                    try {
                        // Two checks use TimeFormat.compareDate: one against the current time and
                        // one against mSelectEndTime. If either matches, a toast is shown and the
                        // method returns with the picker still open so another day can be chosen.
                        // If a check throws, the exception is printed and the pick is accepted
                        // anyway.
                        if (TimeFormat.compareDate(new Date(), mSelectedDate.getStartDate().getTime())) {
                            Utils.showToast(mWXSDKInstance.getContext(), "请选择今天及今天之后的日期");
                            return;
                        }
                        if (TimeFormat.compareDate(mSelectedDate.getStartDate().getTime(), TimeFormat.format(mSelectEndTime))) {
                            Utils.showToast(mWXSDKInstance.getContext(), "开始日期要小于截止日期");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pickerFrag.dismiss();
                    // Sent in milliseconds here, whereas selectEndTime sends seconds for the same
                    // picked day.
                    long timestamp = mSelectedDate.getStartDate().getTimeInMillis();
                    Map<String, Object> select_result = new HashMap<>();
                    select_result.put("timestamp", timestamp);
                    select_result.put("date", TimeFormat.getDateStr3(mSelectedDate.getStartDate().getTimeInMillis()));
                    jsCallback.invoke(select_result);
                }
            });
            displaySelectTimeDialog(pickerFrag);
        }
    }

    @JSMethod(uiThread = true)
    public void selectEndTime(HashMap<String, Object> map, final JSCallback jsCallback) {
        // Same picker, validation and result keys as selectStartTime; only the unit of timestamp
        // differs.
        if (this.mWXSDKInstance.getContext() instanceof Activity) {
            final SublimePickerFragment pickerFrag = new SublimePickerFragment();
            pickerFrag.setCallback(new SublimePickerFragment.Callback() {
                private String mSelectEndTime = "";
                private SelectedDate mSelectedDate;

                @Override
                public void onCancelled() {
                    pickerFrag.dismiss();
                }

                @Override
                public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                    int hourOfDay, int minute,
                                                    SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                    String recurrenceRule) {

                    mSelectedDate = selectedDate;// 得到当前选中的年月日

                    try {
                        if (TimeFormat.compareDate(new Date(), mSelectedDate.getStartDate().getTime())) {
                            Utils.showToast(mWXSDKInstance.getContext(), "请选择今天及今天之后的日期");
                            return;
                        }
                        if (TimeFormat.compareDate(mSelectedDate.getStartDate().getTime(), TimeFormat.format(mSelectEndTime))) {
                            Utils.showToast(mWXSDKInstance.getContext(), "开始日期要小于截止日期");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pickerFrag.dismiss();
                    // Divided by 1000, so 86,400,000 ms becomes 86,400 s, and integer division
                    // drops any leftover milliseconds. The date string is still built from the
                    // full millisecond value.
                    long timestamp = mSelectedDate.getStartDate().getTimeInMillis() / 1000;
                    Map<String, Object> select_result = new HashMap<>();
                    select_result.put("timestamp", timestamp);
                    select_result.put("date", TimeFormat.getDateStr3(mSelectedDate.getStartDate().getTimeInMillis()));
                    jsCallback.invoke(select_result);
                }
            });
            displaySelectTimeDialog(pickerFrag);
        }
    }

    /**
     * Reads the nested shape that createAddressDetailMap builds. Each of province, city and area
     * supplies a name and linkageid, while detail supplies only the coal-mine name. A missing
     * section leaves its fields unset. Values are cast to String, so a numeric linkageid throws
     * ClassCastException, and map itself must not be null.
     */
    private ProvinceCityArea mapConvertToProvinceCityArea(HashMap<String, Object> map) {
        ProvinceCityArea provinceCityArea = new ProvinceCityArea();

        Map<String, Object> province_map = (Map<String, Object>) map.get("province");
        if (province_map != null) {
            provinceCityArea.setProvince((String) province_map.get("name"));
            provinceCityArea.setProvinceId((String) province_map.get("linkageid"));
        }
        Map<String, Object> city_map = (Map<String, Object>) map.get("city");
        if (city_map != null) {
            provinceCityArea.setCity((String) city_map.get("name"));
            provinceCityArea.setCityId((String) city_map.get("linkageid"));
        }
        Map<String, Object> area_map = (Map<String, Object>) map.get("area");
        if (area_map != null) {
            provinceCityArea.setArea((String) area_map.get("name"));
            provinceCityArea.setAreaId((String) area_map.get("linkageid"));
        }
        Map<String, Object> detail_map = (Map<String, Object>) map.get("detail");
        if (detail_map != null) {
            provinceCityArea.setCoalMine((String) detail_map.get("name"));
        }
        return provinceCityArea;
    }

    /**
     * Turns a ProvinceCityArea into the nested province/city/area/detail maps of name and
     * linkageid that pages send back into selectStartDetail and selectEndDetail. detail carries
     * only a name, and a null or empty detail becomes "". The coal-mine id is not included.
     */
    private Map<String, Object> createAddressDetailMap(ProvinceCityArea ad, String detail) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> province = new HashMap<>();
        province.put("name", ad.getProvince());
        province.put("linkageid", ad.getProvinceId());
        map.put("province", province);
        Map<String, Object> city = new HashMap<>();
        city.put("name", ad.getCity());
        city.put("linkageid", ad.getCityId());
        map.put("city", city);
        Map<String, Object> area = new HashMap<>();
        area.put("name", ad.getArea());
        area.put("linkageid", ad.getAreaId());
        map.put("area", area);
        Map<String, Object> detail_map = new HashMap<>();
        detail_map.put("name", TextUtils.isEmpty(detail) ? "" : detail);
        map.put("detail", detail_map);
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null intent ends handling immediately and leaves the stored callback in place.
        // resultCode is not consulted. Each case builds a map, invokes the callback for its code,
        // and then removes it. If no callback is stored, get returns null and the resulting
        // NullPointerException is caught and printed.
        if (intent != null) {
            switch (requestCode) {
                // Both region pickers return a ProvinceCityArea under "provinceCityArea". Its
                // coal-mine name becomes the detail name in the map sent back.
                case SELECT_START_ADDRESS_FLAG:
                    try {
                        ProvinceCityArea item = (ProvinceCityArea) intent.getSerializableExtra("provinceCityArea");
                        if (item != null) {
                            Map<String, Object> select_map = createAddressDetailMap(item, item.getCoalMine());
                            if (select_map != null) {
                                jsCallBackMap.get(SELECT_START_ADDRESS_FLAG).invoke(select_map);
                                jsCallBackMap.remove(SELECT_START_ADDRESS_FLAG);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_END_ADDRESS_FLAG:
                    try {
                        ProvinceCityArea item = (ProvinceCityArea) intent.getSerializableExtra("provinceCityArea");
                        if (item != null) {
                            Map<String, Object> select_map = createAddressDetailMap(item, item.getCoalMine());
                            if (select_map != null) {
                                jsCallBackMap.get(SELECT_END_ADDRESS_FLAG).invoke(select_map);
                                jsCallBackMap.remove(SELECT_END_ADDRESS_FLAG);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The detail pickers return the same "provinceCityArea" extra and go through the
                // same conversion, each with its own request code.
                case SELECT_START_ADDRESS_DETAIL_FLAG:
                    try {
                        ProvinceCityArea item = (ProvinceCityArea) intent.getSerializableExtra("provinceCityArea");
                        if (item != null) {
                            Map<String, Object> select_map = createAddressDetailMap(item, item.getCoalMine());
                            if (select_map != null) {
                                jsCallBackMap.get(SELECT_START_ADDRESS_DETAIL_FLAG).invoke(select_map);
                                jsCallBackMap.remove(SELECT_START_ADDRESS_DETAIL_FLAG);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_END_ADDRESS_DETAIL_FLAG:
                    try {
                        ProvinceCityArea item = (ProvinceCityArea) intent.getSerializableExtra("provinceCityArea");
                        if (item != null) {
                            Map<String, Object> select_map = createAddressDetailMap(item, item.getCoalMine());
                            if (select_map != null) {
                                jsCallBackMap.get(SELECT_END_ADDRESS_DETAIL_FLAG).invoke(select_map);
                                jsCallBackMap.remove(SELECT_END_ADDRESS_DETAIL_FLAG);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_START_ADDRESS_BY_HISTORY_FLAG:
                    try {
                        WhzFreightSource_GetHistoryStartAddress_Resp.LineList line = (WhzFreightSource_GetHistoryStartAddress_Resp.LineList) intent.getSerializableExtra("list");
                        if (line != null) {
                            ProvinceCityArea provinceCityArea = new ProvinceCityArea();
                            // split with a limit of 4 yields at most four parts and keeps any
                            // further commas in the last one, so "a,b,c,d,e" gives
                            // ["a","b","c","d,e"]. An id string with fewer than four parts makes
                            // startLinkages[3] throw ArrayIndexOutOfBoundsException. The catch
                            // prints it and the callback is not invoked. The detail name is the
                            // line's own name, not the fourth address part.
                            String[] startNames = line.getStartAddressName().split(",", 4);
                            String[] startLinkages = line.getStartAddress().split(",", 4);
                            provinceCityArea.setProvinceId(startLinkages[0]);
                            provinceCityArea.setProvince(startNames[0]);
                            provinceCityArea.setCityId(startLinkages[1]);
                            provinceCityArea.setCity(startNames[1]);
                            provinceCityArea.setAreaId(startLinkages[2]);
                            provinceCityArea.setArea(startNames[2]);
                            provinceCityArea.setCoalMineId(startLinkages[3]);
                            provinceCityArea.setCoalMine(line.getName());
                            Map<String, Object> select_map = createAddressDetailMap(provinceCityArea, provinceCityArea.getCoalMine());
                            if (select_map != null) {
                                jsCallBackMap.get(SELECT_START_ADDRESS_BY_HISTORY_FLAG).invoke(select_map);
                                jsCallBackMap.remove(SELECT_START_ADDRESS_BY_HISTORY_FLAG);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_END_ADDRESS_BY_HISTORY_FLAG:
                    try {
                        WhzFreightSource_GetHistoryEndAddress_Resp.LineList line = (WhzFreightSource_GetHistoryEndAddress_Resp.LineList) intent.getSerializableExtra("list");
                        if (line != null) {
                            ProvinceCityArea provinceCityArea = new ProvinceCityArea();
                            // The end history uses only the first three parts of each string and
                            // takes the detail name from getShippingAddress. No coal-mine id is
                            // set, so fewer than three parts is what fails here.
                            String[] startNames = line.getEndAddressName().split(",", 4);
                            String[] startLinkages = line.getEndAddress().split(",", 4);
                            provinceCityArea.setProvinceId(startLinkages[0]);
                            provinceCityArea.setProvince(startNames[0]);
                            provinceCityArea.setCityId(startLinkages[1]);
                            provinceCityArea.setCity(startNames[1]);
                            provinceCityArea.setAreaId(startLinkages[2]);
                            provinceCityArea.setArea(startNames[2]);
                            provinceCityArea.setCoalMine(line.getShippingAddress());
                            Map<String, Object> select_map = createAddressDetailMap(provinceCityArea, provinceCityArea.getCoalMine());
                            if (select_map != null) {
                                jsCallBackMap.get(SELECT_END_ADDRESS_BY_HISTORY_FLAG).invoke(select_map);
                                jsCallBackMap.remove(SELECT_END_ADDRESS_BY_HISTORY_FLAG);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_CARGO_WEIGHT_FLAG:
                    try {
                        // Both the selected goods item and a non-empty weight string must come
                        // back; if either is missing, nothing is sent and the callback stays
                        // stored.
                        WhzIcommon_GetGoodsType_Resp.Twolist twolist = (WhzIcommon_GetGoodsType_Resp.Twolist) intent.getSerializableExtra("twolist");
                        String weight = intent.getStringExtra("weight");
                        if (twolist != null && !TextUtils.isEmpty(weight)) {
                            Map<String, Object> select_map = new HashMap<>();
                            select_map.put("cargoId", twolist.getLinkageid());
                            select_map.put("cargoName", twolist.getName());
                            select_map.put("cargoWeight", weight);
                            jsCallBackMap.get(SELECT_CARGO_WEIGHT_FLAG).invoke(select_map);
                            jsCallBackMap.remove(SELECT_CARGO_WEIGHT_FLAG);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_COUNT_RULE:
                    try {
                        if (intent != null) {
                            // Extras missing from the intent are read as null and passed through,
                            // so the page can receive a null id or name.
                            String text = intent.getStringExtra("text");
                            String rules_id = intent.getStringExtra("settlementRules");
                            Map<String, Object> select_map = new HashMap<>();
                            select_map.put("id", rules_id);
                            select_map.put("name", text);
                            jsCallBackMap.get(SELECT_COUNT_RULE).invoke(select_map);
                            jsCallBackMap.remove(SELECT_COUNT_RULE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_SENDER_FLAG:
                    try {
                        if (intent != null) {
                            // The sender and receiver results carry the same extras and map keys;
                            // only the request code decides which callback gets them.
                            String staff_userid = intent.getStringExtra("staffUserid");
                            String staff_name = intent.getStringExtra("staffUsername");
                            Map<String, Object> select_map = new HashMap<>();
                            select_map.put("userid", staff_userid);
                            select_map.put("username", staff_name);
                            jsCallBackMap.get(SELECT_SENDER_FLAG).invoke(select_map);
                            jsCallBackMap.remove(SELECT_SENDER_FLAG);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_REVCER_FLAG:
                    try {
                        if (intent != null) {
                            String staff_userid = intent.getStringExtra("staffUserid");
                            String staff_name = intent.getStringExtra("staffUsername");
                            Map<String, Object> select_map = new HashMap<>();
                            select_map.put("userid", staff_userid);
                            select_map.put("username", staff_name);
                            jsCallBackMap.get(SELECT_REVCER_FLAG).invoke(select_map);
                            jsCallBackMap.remove(SELECT_REVCER_FLAG);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @JSMethod(uiThread = true)
    public void log(String msg) {
    }

    @JSMethod(uiThread = true)
    public void alertCanCancel(boolean canCancel) {
    }

    /**
     * Runs off the UI thread. It reads "imageUrlArray" as a fastjson JSONArray, copies the entries
     * into an ArrayList<String>, and opens ImageOnlyDisplayActivity with that list as
     * "default_display_list". An empty array opens nothing, and a missing key throws and is only
     * printed.
     */
    @JSMethod(uiThread = false)
    public void checkOrginalImage(HashMap<String, Object> map, JSCallback jsCallback) {
        try {
            JSONArray imageUrlArray = (JSONArray) map.get("imageUrlArray");// 网络图片
            if (imageUrlArray.size() > 0) {
                // subList over the whole array, combined with the raw cast, lets the loop read
                // elements as String. The String cast is applied to each element in turn, so a
                // number in the array throws at that element and nothing is opened.
                List<Object> urlList = imageUrlArray.subList(0, imageUrlArray.size());
                ArrayList<String> display_list = new ArrayList<>();
                for (String url : (List<String>) (List) urlList) {
                    display_list.add(url);
                }
                Intent intent = new Intent(mWXSDKInstance.getContext(),
                        ImageOnlyDisplayActivity.class);
                intent.putExtra("default_display_list", display_list);
                mWXSDKInstance.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status is the method's return value and jsCallback is not invoked. The result is "" when
     * no user is stored or reading fails; the outer catch also turns any Error into "".
     */
    @JSMethod(uiThread = false)
    public String getVerifyStatus(JSCallback jsCallback) {
        String result = "";
        try {
            try {
                result = UserStorage.getUser(this.mWXSDKInstance.getContext()).getStatus();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            result = "";
        }

        return result;
    }

    /**
     * Converts the stored User into a map for the page, with the "banklist" entry removed. An
     * empty map means either no user is stored or the conversion failed.
     */
    @JSMethod(uiThread = false)
    public HashMap<String, Object> getUserInfo() {
        HashMap<String, Object> user_map = new HashMap<>();
        try {
            try {
                User user = UserStorage.getUser(this.mWXSDKInstance.getContext());
                if (user != null) {
                    user_map.putAll(com.dorratec.consignor.moudle.wxmoudle.Utils.ConvertObjToMap(user));
                    user_map.remove("banklist");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {

        }
        return user_map;
    }

    /**
     * This and the next two methods start their screen without waiting for a result. With a
     * context that is not an Activity, the cast throws and the exception is only printed.
     */
    @JSMethod(uiThread = true)
    public void openPerfectInfo() {
        try {
            Intent intent = new Intent(this.mWXSDKInstance.getContext(), PerfectCarrierInfoActivity.class);
            ((Activity) this.mWXSDKInstance.getContext()).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = true)
    public void openStaffManager() {
        try {
            Intent intent = new Intent(this.mWXSDKInstance.getContext(), ManageActivity.class);
            ((Activity) this.mWXSDKInstance.getContext()).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JSMethod(uiThread = true)
    public void openSetting() {
        try {
            Intent intent = new Intent(this.mWXSDKInstance.getContext(), SettingCenterActivity.class);
            ((Activity) this.mWXSDKInstance.getContext()).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens ZJMapDataActivity with params under "wxParams", the same extra name openURL uses.
     * params is put even when it is null.
     */
    @JSMethod(uiThread = true)
    public void showTrack(HashMap<String, Object> params) {
        try {
            if (this.mWXSDKInstance.getContext() instanceof Activity) {
                Intent i = new Intent();
                i.setClass(mWXSDKInstance.getContext(), ZJMapDataActivity.class);
                i.putExtra("wxParams", params);
                this.mWXSDKInstance.getContext().startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
