/*
 * Lets the user pick a mine or an address and returns it to the caller in a ProvinceCityArea under
 * the "pcaResult" extra. When the intent carries a non-empty "data" list, the entries are shown
 * sorted with a letter index bar; otherwise the screen starts with an empty search list. Each edit
 * in the search box first queries AreaDao by area id or city id. Local hits switch to a plain name
 * list, and clearing the text restores the indexed list. When there are no local hits, the text is
 * sent to the remote map-address lookup. Picking a row, or confirming the typed text with tv_add,
 * writes the choice into provinceCityArea and finishes with RESULT_OK.
 */
package com.dorratec.consignor.moudle.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_MapAddress_Req;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_MapAddress_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.db.Entity.Coals;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectCollieryActivity extends BaseTitleActivity implements View.OnClickListener {
    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.lv_main)
    private ListView mListView;// ListView对象
    @ViewInject(R.id.bar)
    private QuickIndexBar bar;// 快速索引对象
    @ViewInject(R.id.tv_center)
    private TextView tv_center;// 显示选中字母
    @ViewInject(R.id.cet_search)
    private ClearEditText cet_search;

    private ClearEditText cet;
    private Handler mHandler = new Handler();
    /**
     * Rebuilt from onelist on every initListView call. Its positions match the indexed adapter's
     * rows, so the letter and click handlers index into it directly.
     */
    private ArrayList<Colliery> collieris;// 煤矿集合
    private MaterialDialog mMaterialDialog;
    private TextView quxiao, tijiao;
    private ProvinceCityArea provinceCityArea;
    /**
     * The list passed as "data". Whether it is empty decides between indexed mode and search-only
     * mode, and the text watcher only queries the local database when it is non-empty.
     */
    private ArrayList<Coals.CoalsList> onelist;
    /**
     * Replaced on every initListViewShow call, so that method must run before replaceAll is used
     * on the plain list.
     */
    private QuickAdapter<Coals.CoalsList> quickAdapter;

    @Override
    protected int getContentView() {

        return R.layout.activtiy_select_colliery;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        hideTitleBar();
        showContent();
        if (getIntent() != null) {
            provinceCityArea = (ProvinceCityArea) getIntent().getSerializableExtra("pcaResult");
            onelist = (ArrayList<Coals.CoalsList>) getIntent().getSerializableExtra("data");
            // With no list passed in, only searching is possible, so the index bar is hidden.
            if (onelist == null || onelist.size() <= 0) {
                //search
                initListViewShow();
                tv_title.setText("\u8bf7\u8f93\u5165\u5730\u5740");
                bar.setVisibility(View.GONE);
            } else {
                // 按字母索引显示
                initListView();
                // In indexed mode the area title is set and the bar shown only when a
                // ProvinceCityArea was passed.
                if (provinceCityArea != null) {
                    tv_title.setText(provinceCityArea.getArea());
                    bar.setVisibility(View.VISIBLE);
                }
            }
        }
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = cet_search.getText().toString().trim();
                if (TextUtils .isEmpty(address)){
                    Utils.showToast(SelectCollieryActivity.this,getString(R.string.address_isnot_null));
                    return;
                }
                // Typed text becomes the mine name while the coordinates and mine id already in
                // provinceCityArea are kept.
                provinceCityArea.setCoalMine(address);
                Intent zidingyi = new Intent();
                zidingyi.putExtra("pcaResult", provinceCityArea);
                setResult(Activity.RESULT_OK, zidingyi);
                finish();

            }
        });
        fl_back.setOnClickListener(this);
        //搜索
        cet_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // coals stays null when onelist is empty, so in search-only mode every edit goes
                // straight to mapAddress.
                List<Coals.CoalsList> coals = null;
                if (onelist != null && onelist.size() > 0) {
                    // The area id narrows the database lookup when present, otherwise the city id
                    // is used.
                    if (!TextUtils.isEmpty(provinceCityArea.getAreaId())) {
                        coals = AreaDao.getCoals(provinceCityArea.getAreaId(), s.toString().trim());
                    } else {
                        coals = AreaDao.getCoals(provinceCityArea.getCityId(), s.toString().trim());
                    }
                    if (coals != null && coals.size() > 0) {
                        // With local hits and non-empty text, the indexed list is replaced by a
                        // fresh plain adapter holding only the hits.
                        if (!TextUtils.isEmpty(s)) {
                            initListViewShow();
                            bar.setVisibility(View.GONE);
                            quickAdapter.replaceAll(coals);
                        }
                    }
                    // Clearing the text rebuilds the indexed list from onelist. If the lookup with
                    // the empty key also found nothing, mapAddress below still runs with an empty
                    // key.
                    if (TextUtils.isEmpty(s)) {
                        initListView();
                        bar.setVisibility(View.VISIBLE);
                    }
                }
                // The remote lookup runs only when the local one gave nothing. For example, with
                // no "data" list, typing "ab" calls mapAddress("ab").
                if (coals == null || coals.size() <= 0) {
                    mapAddress(s.toString().trim());
                }

            }
        });

    }

    // 按关键字查询地图地址
    private void mapAddress(final String subDistrict) {
        // Token and user id are read from the stored user for each request.
        WhzDelegateTasks_MapAddress_Req req = new WhzDelegateTasks_MapAddress_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        // When an area name is set, the city scopes the search; otherwise the province is used.
        if (!TextUtils.isEmpty(provinceCityArea.getArea())){
            req.setCity(provinceCityArea.getCity());
        }else {
            req.setCity(provinceCityArea.getProvince());
        }
        req.setKey(subDistrict);
        HttpHelper.WhzDelegateTasksmapAddressReq(req, new ServerCallBack<WhzDelegateTasks_MapAddress_Resp>
                (WhzDelegateTasks_MapAddress_Resp.class, this) {
            @Override
            public void success(WhzDelegateTasks_MapAddress_Resp data) {
                // A reply for a key that no longer matches the search text is ignored. Any other
                // success rebuilds the plain adapter and hides the index bar before checking
                // the result. An empty map list therefore leaves an empty list, while failures and
                // server errors leave the current list as it is.
                if (!subDistrict.equals(cet_search.getText().toString().trim())) {
                    return;
                }
                initListViewShow();
                bar.setVisibility(View.GONE);
                // Map results keep only name, lat and lng. A row picked from them therefore sets
                // coordinates but leaves the mine id unchanged.
                if (data.getData().getMapList().size()>0){
                    List<WhzDelegateTasks_MapAddress_Resp.MapList> list = data.getData().getMapList();
                    List<Coals.CoalsList> list1 = new ArrayList<Coals.CoalsList>();
                    for (WhzDelegateTasks_MapAddress_Resp.MapList map : list) {
                        Coals coals = new Coals();
                        // CoalsList is an inner class, so each row needs an enclosing Coals
                        // instance, and a fresh one is made per row.
                        Coals.CoalsList coalsList = coals.new CoalsList();
                        coalsList.setName(map.getName());
                        coalsList.setLat(map.getLat());
                        coalsList.setLng(map.getLng());
                        list1.add(coalsList);
                    }
                    quickAdapter.replaceAll(list1);
                }
            }

            @Override
            public void failure(Throwable t, String strMsg) {

            }

            @Override
            public void svrError(int svrCode, String errTitle, String errContent) {

            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    /**
     * Installs a new, empty name-only adapter and its click handler, which drops the indexed list
     * from the ListView. Callers fill it afterwards with replaceAll.
     */
    private void initListViewShow() {
        quickAdapter = new QuickAdapter<Coals.CoalsList>(this, R.layout.listview_item_seach_colliery, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, Coals.CoalsList item) {
                helper.setText(R.id.tv_coal, item.getName());

            }
        };
        mListView.setAdapter(quickAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are read from the adapter's current list, so the position always matches
                // what is on screen. Name, lng and lat are copied, and the mine id is left
                // untouched.
                provinceCityArea.setCoalMine(quickAdapter.getAll().get(position).getName());
                provinceCityArea.setLon(quickAdapter.getAll().get(position).getLng());
                provinceCityArea.setLat(quickAdapter.getAll().get(position).getLat());
                Intent zidingyi = new Intent();
                zidingyi.putExtra("pcaResult", provinceCityArea);
                setResult(Activity.RESULT_OK, zidingyi);
                finish();
            }
        });
    }

    /**
     * Sets up the letter index, rebuilds collieris from onelist, and installs the indexed adapter
     * with a click handler that returns name and linked id.
     */
    private void initListView() {
        // 给快速索引条设置更新界面的监听
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {

            @Override
            public void onLetterUpdate(String letter) {
                // 根据选中字母，从集合中找到第一次出现该首字符的煤矿的位置(->集合的下标)
                // 2. 更新中间显示的字母
                showLetter(letter);
                // 3. 滚动listview

                for (int i = 0; i < collieris.size(); i++) {
                    // 取出集合索引处的煤矿对象
                    Colliery phone = collieris.get(i);
                    // A linear scan finds the first entry whose pinyin starts with the touched
                    // letter. If there is no match, the list position stays where it was.
                    String pinyin = phone.getPinyin();
                    char pinFirst = pinyin.charAt(0);
                    // 判断当前煤矿的拼音的首字符与字母是否相同
                    if (TextUtils.equals(letter, pinFirst + "")) {
                        // 滚动到ListVew条目, 定位
                        mListView.setSelection(i);
                        break;// 一定要加，不然会多次定位，效果不好
                    }
                }
            }
        });
        // A new list is built on every call, so returning from a search always shows the full,
        // freshly sorted onelist data.
        collieris = new ArrayList<Colliery>();
        // 填充数据
        fillAndSortData(collieris);
        // 创建适配器，添加到ListView
        HaoHanAdapter adapter = new HaoHanAdapter(SelectCollieryActivity.this, collieris);
        mListView.setAdapter(adapter);
        // 初始化TextView
        tv_center = (TextView) findViewById(R.id.tv_center);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes collieris, which backs the indexed adapter. Only name and
                // linked id are set, and coordinates are kept.
                provinceCityArea.setCoalMine(collieris.get(position).getName());
                provinceCityArea.setCoalMineId(collieris.get(position).getLinkedId());
                Intent zidingyi = new Intent();
                zidingyi.putExtra("pcaResult", provinceCityArea);
                setResult(Activity.RESULT_OK, zidingyi);
                finish();
            }
        });
    }

    /**
     * 显示中间显示的文本
     *
     * @param letter 中间显示的文本
     */
    protected void showLetter(String letter) {
        // 显示出字母
        tv_center.setVisibility(View.VISIBLE);
        // Clearing pending callbacks first means only the latest letter's hide timer survives.
        // Letters touched at 0 ms and 1500 ms hide the label at 3500 ms, not 2000 ms.
        tv_center.setText(letter);

        // 将上次延时操作清除
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 将tv_center隐藏
                tv_center.setVisibility(View.GONE);

            }
        }, 2000);
    }

    /**
     * 填充和排序数据
     *
     * @param data 接收煤矿的集合
     */
    private void fillAndSortData(ArrayList<Colliery> data) {
        // 1. 填充数据
        for (int i = 0; i < onelist.size(); i++) {
            // Entries with an empty name are skipped, so collieris can be shorter than onelist.
            // Sorting uses Colliery's natural ordering.
            if (onelist != null && !TextUtils.isEmpty(onelist.get(i).getName()))
                data.add(new Colliery(onelist.get(i).getName(),onelist.get(i).getLinkageid()));
        }
        // 2. 排序
        Collections.sort(data);
    }


    @Override
    public void onRetryConnect() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 0 is passed on unchanged as this activity's own "pcaResult".
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            Intent intent = new Intent();
            intent.putExtra("pcaResult", data.getSerializableExtra("pcaResult"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                // RESULT_OK without data is set only when a ProvinceCityArea exists and its area
                // is empty. Otherwise the result stays as already set, which defaults to
                // RESULT_CANCELED.
                if (provinceCityArea != null) {
                    if (TextUtils.isEmpty(provinceCityArea.getArea()))
                        setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            case R.id.quxiao:
                mMaterialDialog.dismiss();
                break;
            // Dialog confirm requires non-empty text, which is then returned as the mine name.
            case R.id.tijiao:
                String mine = cet.getText().toString().trim();
                if (TextUtils.isEmpty(mine)) {
                    Toast.makeText(SelectCollieryActivity.this, getString(R.string.address_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                mMaterialDialog.dismiss();
                provinceCityArea.setCoalMine(mine);
                Intent zidingyi = new Intent();
                zidingyi.putExtra("pcaResult", provinceCityArea);
                setResult(Activity.RESULT_OK, zidingyi);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving the activity's window.
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Same result rule as the fl_back button.
        if (provinceCityArea != null) {
            if (TextUtils.isEmpty(provinceCityArea.getArea()))
                setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
