/*
 * Lets the user pick or type a coal mine inside a chosen area or city, and returns the choice to
 * the calling screen in a ProvinceCityArea. On start, and each time ProvinceSelectActivity returns
 * a new region, the mines stored locally for that region are loaded through AreaDao and sorted.
 * They are shown with a letter index bar for jumping through the list. Typing first filters the
 * local mines: when some match, the list shows them and a remote map address query appends more;
 * otherwise the remote query alone fills the list. Picking a row copies its data into
 * provinceCityArea and the search box, and the add button returns the typed text as RESULT_OK.
 */
package com.dorratec.consignor.moudle.findcar.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.dorratec.consignor.moudle.home.Colliery;
import com.dorratec.consignor.moudle.home.HaoHanAdapter;
import com.dorratec.consignor.moudle.home.ProvinceSelectActivity;
import com.dorratec.consignor.moudle.home.QuickIndexBar;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectColliery_v2_Activity extends BaseTitleActivity{

    @ViewInject(R.id.tv_add)
    private TextView tv_add;

    @ViewInject(R.id.bar)
    private QuickIndexBar bar;
    @ViewInject(R.id.mListView)
    private ListView mListView;
    /**
     * Mines from onelist that have a name, in Colliery's natural order; backs the HaoHanAdapter
     * and the letter lookup, so an index in it matches a row only while that adapter is set.
     */
    private ArrayList<Colliery> collieris;
    private MaterialDialog mMaterialDialog;
    @ViewInject(R.id.tv_center)
    private TextView tv_center;
    /**
     * Created with the activity, so its delayed hide of tv_center runs on the thread that built
     * it; showLetter clears its queue before each post.
     */
    private Handler mHandler = new Handler();
    /**
     * Coal mines stored locally for the current area, or city when no area name is set; reloaded
     * from AreaDao whenever the region changes. The search watcher runs local queries only while
     * it has entries.
     */
    private ArrayList<Coals.CoalsList> onelist;
    @ViewInject(R.id.cet_search)
    private ClearEditText cet_search;
    //当前选择的省市区实体类
    private ProvinceCityArea provinceCityArea;

    @ViewInject(R.id.area_address_layout)
    private LinearLayout area_address_layout;

    /**
     * Request code for ProvinceSelectActivity; onActivityResult acts only on results carrying it.
     */
    private final int SELECT_ADDRESS_FLAG = 1;
    @ViewInject(R.id.tv_area_address)
    private TextView tv_area_address;

    /**
     * Null until initListViewShow runs, and replaced by a new adapter built with no list on each
     * call, so earlier rows are dropped.
     */
    private QuickAdapter<Coals.CoalsList> quickAdapter;


    @Override
    protected int getContentView() {
        return R.layout.v2_find_car_select_colliery;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Injection must come first: every @ViewInject field stays null until it completes.
        x.view().inject(this);
        hideTitleBar();
        showContent();
        if (getIntent() != null) {
            provinceCityArea = (ProvinceCityArea) getIntent().getSerializableExtra("provinceCityArea");
            // The area is preferred over the city: its id loads the local mines when an area name
            // is present, otherwise the city id does. If neither name is set, nothing is loaded
            // and the bar keeps its layout visibility.
            if (provinceCityArea != null) {
                if (!TextUtils.isEmpty(provinceCityArea.getArea())) {
                    tv_area_address.setText(provinceCityArea.getArea());
                    onelist = AreaDao.getCoals(String.valueOf(provinceCityArea.getAreaId()));
                    if (onelist != null && onelist.size() > 0) {
                        bar.setVisibility(View.VISIBLE);
                    } else {
                        bar.setVisibility(View.GONE);
                    }
                    initListView();
                } else if (!TextUtils.isEmpty(provinceCityArea.getCity())) {
                    tv_area_address.setText(provinceCityArea.getCity());
                    onelist = AreaDao.getCoals(String.valueOf(provinceCityArea.getCityId()));
                    if (onelist != null && onelist.size() > 0) {
                        bar.setVisibility(View.VISIBLE);
                    } else {
                        bar.setVisibility(View.GONE);
                    }
                    initListView();
                }
            } else {
                bar.setVisibility(View.GONE);
            }
        }
        tv_add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The typed text becomes the mine name; coordinates or an id set by an earlier row
                // pick stay in provinceCityArea as they were.
                String trim = cet_search.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    Utils.showToast(SelectColliery_v2_Activity.this, getString(R.string.address_isnot_null));
                    return;
                } else {
                    provinceCityArea.setCoalMine(trim);
                    Intent request_intent = new Intent();
                    request_intent.putExtra("provinceCityArea", provinceCityArea);
                    // The same provinceCityArea object goes back under the key it arrived with.
                    setResult(Activity.RESULT_OK,request_intent);
                    finish();
                }
            }
        });
        //输入框的监听
        cet_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trace with local mines present: typing text that matches some of them shows
                // those matches, and mapAddressBaiDu then appends remote hits. Typing text with no
                // local match hides the bar, and mapAddress replaces the list with remote hits
                // only.
                ArrayList<Coals.CoalsList> onelists = null;
                if (null != onelist && onelist.size() > 0) {
                    // Uses the area id when one is set, otherwise the city id.
                    if (!TextUtils.isEmpty(provinceCityArea.getAreaId())) {
                        onelists = AreaDao.getCoals(provinceCityArea.getAreaId(), s.toString().trim());
                    } else {
                        onelists = AreaDao.getCoals(provinceCityArea.getCityId(), s.toString().trim());
                    }
                    if (null != onelists && onelists.size() > 0 && !TextUtils.isEmpty(s)) {
                        // Each branch builds a fresh QuickAdapter, which swaps the alphabetical
                        // HaoHanAdapter and its click handling for the search list's.
                        initListViewShow();
                        bar.setVisibility(View.VISIBLE);
                        quickAdapter.replaceAll(onelists);
                        if (!TextUtils.isEmpty(provinceCityArea.getAreaId())) {
                            // Remote hits for the same text are appended after the local matches
                            // rather than replacing them.
                            mapAddressBaiDu(s.toString().trim(),provinceCityArea.getArea());
                        }else {
                            mapAddressBaiDu(s.toString().trim(),provinceCityArea.getCity());
                        }
                    } else if (null != onelists && onelists.size() > 0 && TextUtils.isEmpty(s)) {
                        initListViewShow();
                        bar.setVisibility(View.VISIBLE);
                        quickAdapter.replaceAll(onelists);
                    }
                }
                // Reached when there are no local mines at all, since onelists then stays null, or
                // when the filter matched none. The remote query then fills the list alone, even
                // for empty text.
                if (null==onelists || onelists.size()<=0) {
                    bar.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(provinceCityArea.getAreaId())) {
                        mapAddress(s.toString().trim(),provinceCityArea.getArea());
                    }else {
                        mapAddress(s.toString().trim(),provinceCityArea.getCity());
                    }
                }
            }
        });
        area_address_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SelectColliery_v2_Activity.this, ProvinceSelectActivity.class);
                intent.putExtra("selectcoal", false);
                startActivityForResult(intent, SELECT_ADDRESS_FLAG);
            }
        });
        if (provinceCityArea != null) {
            //显示默认地址
            if (!TextUtils.isEmpty(provinceCityArea.getArea())) {
                tv_area_address.setText(provinceCityArea.getArea());
            }else if (!TextUtils.isEmpty(provinceCityArea.getCity())) {
                tv_area_address.setText(provinceCityArea.getCity());
            }
        }
    }

    /**
     * Sends the key and city to the map address service with the stored user's token and id, and
     * appends the returned places to the current search list. Failures and server errors are
     * ignored, so the local matches stay as they are.
     */
    private void mapAddressBaiDu(final String key, String city) {
        WhzDelegateTasks_MapAddress_Req req = new WhzDelegateTasks_MapAddress_Req();
        req.setToken(UserStorage.getUser(SelectColliery_v2_Activity.this).getToken());
        req.setUserid(UserStorage.getUser(SelectColliery_v2_Activity.this).getUserid());
        req.setCity(city);
        req.setKey(key);
        HttpHelper.WhzDelegateTasksmapAddressReq(
                req, new ServerCallBack<WhzDelegateTasks_MapAddress_Resp>(WhzDelegateTasks_MapAddress_Resp.class, SelectColliery_v2_Activity.this) {
                    @Override
                    public void success(WhzDelegateTasks_MapAddress_Resp data) {
                        // Responses can arrive after the user has typed more. A key that no longer
                        // equals the trimmed box text is stale and is ignored, so only the latest
                        // query changes the list.
                        if (!TextUtils.equals(key, cet_search.getText().toString().trim())) {
                            return;
                        }
                        // The index bar is hidden whenever a response for the current text
                        // arrives, even one with no results.
                        bar.setVisibility(View.GONE);
                        if (data.getData().getMapList().size() > 0) {
                            List<WhzDelegateTasks_MapAddress_Resp.MapList> mapList = data.getData().getMapList();
                            ArrayList<Coals.CoalsList> coalsLists = new ArrayList<>();
                            for (WhzDelegateTasks_MapAddress_Resp.MapList response_data : mapList) {
                                Coals coals = new Coals();
                                // CoalsList is an inner class, so each one needs a Coals instance;
                                // remote places carry a name and coordinates but no linkage id.
                                Coals.CoalsList coalsList = coals.new CoalsList();
                                coalsList.setName(response_data.getName());
                                coalsList.setLat(response_data.getLat());
                                coalsList.setLng(response_data.getLng());
                                coalsLists.add(coalsList);
                            }
                            quickAdapter.addAll(coalsLists);
                        }
                    }

                    @Override
                    public void failure(Throwable ex, String result) {
                    }

                    @Override
                    public boolean isCache() {
                        return false;
                    }

                    @Override
                    public void svrError(int httpCode, String errorNo, String msg) {
                    }
                }
        );
    }

    /**
     * Replaces the search list with places from the map address service for the key. The city
     * argument is overwritten before sending: with an area set the request uses the city name,
     * otherwise the province name, so the search covers the region one level above the selection.
     */
    private void mapAddress(final String key, String city) {
        WhzDelegateTasks_MapAddress_Req req = new WhzDelegateTasks_MapAddress_Req();
        req.setToken(UserStorage.getUser(SelectColliery_v2_Activity.this).getToken());
        req.setUserid(UserStorage.getUser(SelectColliery_v2_Activity.this).getUserid());
        req.setCity(city);
        if (!TextUtils.isEmpty(provinceCityArea.getArea())) {
            req.setCity(provinceCityArea.getCity());
        }else {
            req.setCity(provinceCityArea.getProvince());
        }
        req.setKey(key);
        HttpHelper.WhzDelegateTasksmapAddressReq(
                req, new ServerCallBack<WhzDelegateTasks_MapAddress_Resp>(WhzDelegateTasks_MapAddress_Resp.class, SelectColliery_v2_Activity.this) {
                    @Override
                    public void success(WhzDelegateTasks_MapAddress_Resp data) {
                        if (!TextUtils.equals(key, cet_search.getText().toString().trim())) {
                            return;
                        }
                        // A new adapter is set before the size check, so a response with no places
                        // still clears the earlier rows.
                        initListViewShow();
                        bar.setVisibility(View.GONE);
                        if (data.getData().getMapList().size() > 0) {
                            List<WhzDelegateTasks_MapAddress_Resp.MapList> mapList = data.getData().getMapList();
                            ArrayList<Coals.CoalsList> coalsLists = new ArrayList<>();
                            for (WhzDelegateTasks_MapAddress_Resp.MapList response_data : mapList) {
                                Coals coals = new Coals();
                                Coals.CoalsList coalsList = coals.new CoalsList();
                                coalsList.setName(response_data.getName());
                                coalsList.setLat(response_data.getLat());
                                coalsList.setLng(response_data.getLng());
                                coalsLists.add(coalsList);
                            }
                            quickAdapter.replaceAll(coalsLists);
                        }
                    }
                    @Override
                    public void failure(Throwable ex, String result) {
                    }

                    @Override
                    public boolean isCache() {
                        return false;
                    }

                    @Override
                    public void svrError(int httpCode, String errorNo, String msg) {
                    }
                }
        );
    }

    /**
     * Installs a fresh adapter that shows only names in listview_item_seach_colliery, together
     * with its own click handler, on the shared ListView.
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies the name and coordinates of the tapped row; the linkage id is not set
                // here, so a coalMineId from an earlier alphabetical pick remains. Writing the
                // name into the box fires the text watcher, which searches again for that name.
                provinceCityArea.setCoalMine(quickAdapter.getAll().get(i).getName());
                provinceCityArea.setLon(quickAdapter.getAll().get(i).getLng());
                provinceCityArea.setLat(quickAdapter.getAll().get(i).getLat());
                cet_search.setText(quickAdapter.getAll().get(i).getName());
            }
        });
    }

    /**
     * Wires the index bar, rebuilds collieris from onelist and sets the alphabetical adapter. It
     * runs on start and after each region change, each time replacing the bar listener and the
     * list's click handler.
     */
    private void initListView() {
        bar.setListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                //弹出letter对应的首字母提示
                showLetter(letter);

                //遍历集合, 找到第一个拼音首字母等于letter的煤矿, 跳转到对应位置
                for (int i = 0; i < collieris.size(); i++) {
                    // Compares the letter with the first character of each pinyin and jumps to the
                    // first match. For example, with pinyins "anjia", "baishan" and "bolin",
                    // letter "B" selects row 1; a letter with no match leaves the list where it
                    // is.
                    if (TextUtils.equals(letter, collieris.get(i).getPinyin().charAt(0) + "")) {
                        mListView.setSelection(i);
                        break;
                    }
                }
            }
        });
        // 1 填充数据
        collieris = new ArrayList<>();
        fillAndSortData(collieris);
        // 2 填充listview
        HaoHanAdapter contactAdapter = new HaoHanAdapter(this, collieris);
        mListView.setAdapter(contactAdapter);
        tv_center = (TextView) findViewById(R.id.tv_center);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Alphabetical picks set the name and linkage id but not coordinates; the change
                // of box text then triggers a search for that name.
                provinceCityArea.setCoalMine(collieris.get(position).getName());
                provinceCityArea.setCoalMineId(collieris.get(position).getLinkedId());
                cet_search.setText(collieris.get(position).getName());
            }

        });
    }

    /**
     * Shows the letter in the centre overlay and hides it 2000 ms after the last call. Clearing
     * the handler's queue first cancels the previous hide, so letters at 0 s and 1.5 s keep it
     * visible until 3.5 s.
     */
    protected void showLetter(String letter) {
        // 显示字母提示
        tv_center.setVisibility(View.VISIBLE);
        tv_center.setText(letter);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    // 填充listview数据
    private void fillAndSortData(ArrayList<Colliery> collieris2) {

        // The loop condition reads onelist.size(), so onelist must be non-null on entry. Entries
        // with an empty name are dropped, and each kept one carries its linkage id.
        for (int i = 0; i < onelist.size(); i++) {
            if (null != onelist && !TextUtils.isEmpty(onelist.get(i).getName())){
                collieris2.add(new Colliery(onelist.get(i).getName(), onelist.get(i).getLinkageid()));
            }
        }
        // 对数据排序
        Collections.sort(collieris2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any returned intent with this request code replaces
        // provinceCityArea. Coordinates, mine name and id set on the previous object are lost
        // unless the returned one carries them.
        if (data != null && requestCode == SELECT_ADDRESS_FLAG) {
            provinceCityArea = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");
            //显示默认地址
            if (provinceCityArea != null) {
                if (!TextUtils.isEmpty(provinceCityArea.getArea())) {
                    tv_area_address.setText(provinceCityArea.getArea());
                }else if (!TextUtils.isEmpty(provinceCityArea.getCity())) {
                    tv_area_address.setText(provinceCityArea.getCity());
                }
            }
            //显示地址
            if (provinceCityArea != null) {
                if (!TextUtils.isEmpty(provinceCityArea.getArea())) {
                    tv_area_address.setText(provinceCityArea.getArea());
                    onelist = AreaDao.getCoals(String.valueOf(provinceCityArea.getAreaId()));
                    if (onelist != null && onelist.size() > 0) {
                        bar.setVisibility(View.VISIBLE);
                    } else {
                        bar.setVisibility(View.GONE);
                    }
                    initListView();
                } else if (!TextUtils.isEmpty(provinceCityArea.getCity())) {
                    tv_area_address.setText(provinceCityArea.getCity());
                    onelist = AreaDao.getCoals(String.valueOf(provinceCityArea.getCityId()));
                    if (onelist != null && onelist.size() > 0) {
                        bar.setVisibility(View.VISIBLE);
                    } else {
                        bar.setVisibility(View.GONE);
                    }
                    initListView();
                }
            } else {
                bar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁对象
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sets RESULT_OK with no intent only when a region without an area name is held;
        // otherwise no result is set here. super.onBackPressed is not called, so finish is the
        // only exit.
        if (provinceCityArea != null&&TextUtils.isEmpty(provinceCityArea.getArea())) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void onRetryConnect() {

    }

}
