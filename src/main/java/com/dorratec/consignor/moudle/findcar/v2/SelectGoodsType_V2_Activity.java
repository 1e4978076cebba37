/*
 * Shows a two-level goods-type picker, with top-level types in one list and the checked type's
 * sub-types in another, both filled from one server request. onInitBaseView shows the loading
 * view, sends the request and builds both adapters, and the success handler then fills them with
 * the first type checked. Tapping a top-level type moves the check and swaps in its sub-types.
 * Tapping a sub-type opens InputGoodWeightActivity with both picks and the launch extras this
 * screen received. In result mode it waits for that screen's answer and relays onelist, twolist
 * and weight to its own caller; otherwise it starts the next screen and closes.
 */
package com.dorratec.consignor.moudle.findcar.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_GetGoodsType_Req;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;
import com.dorratec.consignor.http.HttpHelper;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 第二版本中的货物选择.
 */
public class SelectGoodsType_V2_Activity extends BaseTitleActivity {

    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    @ViewInject(R.id.list_goods_Type)
    private ListView list_goods_Type;
    @ViewInject(R.id.list_good_name)
    private ListView list_good_name;

    /**
     * Adapter for the top-level types; each row's background follows the item's check flag, and
     * both the success handler and the click handler set one item checked.
     */
    private QuickAdapter<WhzIcommon_GetGoodsType_Resp.Onelist> quickAdapter;
    /**
     * Handle of the goods-type request, kept so onDestroy can cancel it while it is still pending.
     */
    private Callback.Cancelable cancelable;
    private QuickAdapter<WhzIcommon_GetGoodsType_Resp.Twolist> twolistQuickAdapter;

    /**
     * Top-level type last checked, either the first one on load or the tapped one; it is sent with
     * the chosen sub-type to the weight screen.
     */
    private WhzIcommon_GetGoodsType_Resp.Onelist onelist;
    private WhzIcommon_GetGoodsType_Resp.Twolist twolist;

    /**
     * Read from the START_ACTIVITY_BY_RESULT extra; when true a sub-type tap waits for the weight
     * screen's result and relays it, otherwise it starts that screen and closes this one.
     */
    private boolean userStartActivityByResult = false;

    //请求货物重量.
    private final int SELECT_INPUT_GOOD_WEIGHT = 10;

    //跳转的时候用一个标识来区分不同Activity.
    private int ACTION_FLAG = 0;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Injection must run first, since the refresh layout and both lists are used below.
        x.view().inject(this);
        getTitleBar().setTitle("货物类型");

        // The loading view stays until the callback switches to content (success or server error)
        // or to the offline view (network failure), from which onRetryConnect repeats the request.
        showLoading();
        // The request is asynchronous and its success handler fills both adapters, so
        // initListView, called next, must have created them before the response is handled.
        getGoodsType();
        initListView();

        // The extras are read after the request starts; they are only needed when a sub-type is
        // tapped, and ACTION_FLAG is passed on unchanged, defaulting to 0.
        Intent intent = getIntent();
        if (intent != null) {
            userStartActivityByResult = intent.getBooleanExtra("START_ACTIVITY_BY_RESULT", false);
            ACTION_FLAG = intent.getIntExtra("ACTION_FLAG", 0);
        }

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout view) {
                // Pull-to-refresh only ends its animation at once and does not reload the goods
                // types; load-more is switched off below.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setLoadMore(false);
    }

    private void getGoodsType() {
        WhzIcommon_GetGoodsType_Req req = new WhzIcommon_GetGoodsType_Req();
        cancelable = HttpHelper.WhzIcommongetGoodsTypeReq(req, new ServerCallBack<WhzIcommon_GetGoodsType_Resp>(WhzIcommon_GetGoodsType_Resp.class, this) {
            @Override
            public void success(WhzIcommon_GetGoodsType_Resp resp) {
                showContent();
                try {
                    // The first top-level type is checked and its sub-types are shown by default.
                    // If that first type has no sub-types, only the top-level list gets data. Any
                    // exception, such as a null data field, is only printed.
                    if (resp.getData().getOnelist().size() > 0) {
                        // Checked before the list is added, so the first row draws with the
                        // selected background.
                        resp.getData().getOnelist().get(0).setCheck(true);
                           /*赋给全局变量*/
                        onelist = resp.getData().getOnelist().get(0);
                        quickAdapter.addAll(resp.getData().getOnelist());
                        if (resp.getData().getOnelist().get(0).getTwolist().size() > 0) {
                            /*默认选择数据*/
                            List<WhzIcommon_GetGoodsType_Resp.Twolist> twolist = quickAdapter.getAll().get(0).getTwolist();
                            // Cleared first so the sub-type list holds only the first type's
                            // sub-types.
                            twolistQuickAdapter.clear();
                            twolistQuickAdapter.addAll(twolist);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Throwable ex, String error) {
                showOffline();
            }

            @Override
            public void svrError(int svrCode, String svrMsg, String errorExt) {
                showContent();
                // A server error still shows the content view and leaves the lists as they were;
                // only the server's message is shown.
                Toast.makeText(SelectGoodsType_V2_Activity.this, svrMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void initListView() {
        // Both adapters start with no data; rows arrive through addAll.
        quickAdapter = new QuickAdapter<WhzIcommon_GetGoodsType_Resp.Onelist>(this, R.layout.v2_listview_item_select_goodsname, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzIcommon_GetGoodsType_Resp.Onelist item) {
                helper.setText(R.id.tv_name, item.getName());
                LinearLayout view = helper.getView(R.id.item_warp);
                if (item.isCheck()) {
                    view.setBackgroundResource(R.drawable.background_selelct_gray);
                } else {
                    view.setBackgroundResource(R.drawable.background_selelct_gray_reversal);
                }
            }
        };
        list_goods_Type.setAdapter(quickAdapter);
        list_goods_Type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    //把修改过的数据选中状态置为初始状态.
                    twolistQuickAdapter.clear();
                    // Example: with type 0 checked, tapping position 2 unchecks every item, checks
                    // item 2, redraws the list, and fills the sub-type list with item 2's
                    // sub-types only, since it was cleared above.
                    for (WhzIcommon_GetGoodsType_Resp.Onelist onelist : quickAdapter.getAll()) {
                        onelist.setCheck(false);
                    }
                    quickAdapter.getAll().get(position).setCheck(true);
                    quickAdapter.notifyDataSetChanged();
                    //记录当前选中的一级分类.
                    onelist = quickAdapter.getItem(position);
                    List<WhzIcommon_GetGoodsType_Resp.Twolist> twolist = quickAdapter.getAll().get(position).getTwolist();
                    twolistQuickAdapter.addAll(twolist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        twolistQuickAdapter = new QuickAdapter<WhzIcommon_GetGoodsType_Resp.Twolist>(this, R.layout.listview_item_select_goodsname2, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, WhzIcommon_GetGoodsType_Resp.Twolist item) {
                helper.setText(R.id.tv_name, item.getName());
                // The point marker is shown only for sub-types flagged isShow; others pass false
                // to setVisibleInvisible.
                if (item.isShow()) {
                    helper.setVisible(R.id.point, true);
                } else {
                    helper.setVisibleInvisible(R.id.point, false);
                }
            }
        };
        list_good_name.setAdapter(twolistQuickAdapter);
        list_good_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped sub-type and the checked top-level type go to
                // InputGoodWeightActivity, together with both launch extras this screen received.
                twolist = twolistQuickAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(SelectGoodsType_V2_Activity.this, InputGoodWeightActivity.class);

                //传递标识.
                intent.putExtra("START_ACTIVITY_BY_RESULT", userStartActivityByResult);
                intent.putExtra("ACTION_FLAG", ACTION_FLAG);
                intent.putExtra("onelist", onelist);
                intent.putExtra("twolist", twolist);
                // Request code SELECT_INPUT_GOOD_WEIGHT ties the answer to onActivityResult; in
                // the other mode this screen finishes, so the weight screen takes its place.
                if (userStartActivityByResult) {
                    startActivityForResult(intent, SELECT_INPUT_GOOD_WEIGHT);
                } else {
                    startActivity(intent);
                    finish();
                }
            }
        });

        AppUtils.intRefreshLayoutStyle(refreshLayout);
    }

    @Override
    protected void init() {
    }

    @Override
    protected int getContentView() {
        return R.layout.v2_select_good_type_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the weight request is handled: the weight screen's onelist,
        // twolist and weight replace the local picks and are handed back to whoever started this
        // screen, which then closes. Any other result leaves this screen open.
        if (requestCode == SELECT_INPUT_GOOD_WEIGHT && resultCode == RESULT_OK) {
            onelist = (WhzIcommon_GetGoodsType_Resp.Onelist) data.getSerializableExtra("onelist");
            twolist = (WhzIcommon_GetGoodsType_Resp.Twolist) data.getSerializableExtra("twolist");
            String weight = data.getStringExtra("weight");

            Intent intent = new Intent();
            intent.putExtra("onelist", onelist);
            intent.putExtra("twolist", twolist);
            intent.putExtra("weight", weight);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRetryConnect() {
        // Used from the offline view: the loading view returns and the same request is sent again.
        showLoading();
        getGoodsType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request that has not finished, so its response is not handled after this
        // screen is gone.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }
}
