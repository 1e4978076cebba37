/*
 * Lets the user pick a district under a city passed in the launching intent, then returns a
 * ProvinceCityArea to the caller. The intent's index chooses the flow. With 1, the picked district
 * is returned at once. With 2, collieries are looked up for it: if any are found,
 * SelectCollieryActivity is opened for a result that is then forwarded on; otherwise a dialog asks
 * the user to type a mine name. Districts load in a Runnable posted on MyHandler. When the city
 * has no districts, the same choice is made at city level with empty district fields; otherwise
 * message 1 makes the handler fill the grid's adapter.
 */
package com.dorratec.consignor.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.moudle.db.Entity.Area;
import com.dorratec.consignor.moudle.db.Entity.Coals;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.moudle.home.SelectCollieryActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectAreaActivity extends BaseTitleActivity implements View.OnClickListener {
    @ViewInject(R.id.gridview)
    private BaseGridView gridview;

    private QuickAdapter<Area.AreaList> quickAdapter;
    private ArrayList<Area.AreaList> data;
    @ViewInject(R.id.tv_province)
    private TextView tv_province;
    private TextView tijiao;
    private TextView quxiao;
    private TextView cet;
    /**
     * The parent ids and names come from the intent. areaId and area are set when a grid item is
     * tapped and are read again by the dialog's submit handler.
     */
    private String provinceId, cityid, areaId;
    private String province, city, area;
    private MaterialDialog mMaterialDialog;
    /**
     * The flow selector from the intent is -1 when absent. Only 1 and 2 lead anywhere, both on a
     * tap and when the city has no districts.
     */
    private int index;
    @ViewInject(R.id.topPanel)
    private RelativeLayout topPanel;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_city;
    }

    private MyHandler mMyHandler = null;


    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            provinceId = getIntent().getStringExtra("provinceId");
            province = getIntent().getStringExtra("province");
            cityid = getIntent().getStringExtra("cityid");
            city = getIntent().getStringExtra("city");
            index = getIntent().getIntExtra("index", -1);
            // getData only posts its work, so it runs after initView below has created
            // quickAdapter, which the handler's message later fills. Without a city id nothing is
            // loaded.
            if (!TextUtils.isEmpty(cityid)) {
                getData(cityid);
            }
            if (!TextUtils.isEmpty(title)) {
                getTitleBar().setTitle(title);
            }
            if (!TextUtils.isEmpty(city)) {
                tv_province.setText(getString(R.string.current_area) + city);
            }
        }
        initView();
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }

    @ViewInject(R.id.ll_back)
    private LinearLayout ll_back;

    /**
     * 初始化View
     */
    private void initView() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is built before the posted load has run, so it starts from the field's
        // current value and receives the loaded rows later through replaceAll in MyHandler.
        quickAdapter = new QuickAdapter<Area.AreaList>(this, R.layout.gridview_item_select_city, data) {
            @Override
            protected void convert(BaseAdapterHelper helper, Area.AreaList item) {
                helper.setText(R.id.tv_city, item.getName());
            }
        };
        gridview.setAdapter(quickAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list that was handed to replaceAll, so the tapped row
                // and its id match.
                areaId = data.get(position).getLinkageid();
                area = data.get(position).getName();
                if (index == 1) {
                    ProvinceCityArea p1 = new ProvinceCityArea();
                    p1.setProvinceId(provinceId);
                    p1.setProvince(province);
                    p1.setCity(city);
                    p1.setCityId(cityid);
                    p1.setAreaId(areaId);
                    p1.setArea(area);
                    // getLatandLonId is looked up once per coordinate: element 0 goes to lat and
                    // element 1 to lon.
                    p1.setLat(AreaDao.getLatandLonId(areaId)[0]);
                    p1.setLon(AreaDao.getLatandLonId(areaId)[1]);
                    Intent intent = new Intent();
                    intent.putExtra("pcaResult", p1);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (index == 2) {
                    // A null or empty colliery list sends the user to the manual-entry dialog
                    // instead.
                    ArrayList<Coals.CoalsList> collieryList = AreaDao.getCoals(areaId);
                    if (collieryList != null && collieryList.size() > 0) {
                        // The loading state is shown before leaving this screen; onResume calls
                        // showContent when the screen comes back to the front.
                        showLoading();
                        ProvinceCityArea p1 = new ProvinceCityArea();
                        p1.setProvinceId(provinceId);
                        p1.setProvince(province);
                        p1.setCity(city);
                        p1.setCityId(cityid);
                        p1.setAreaId(areaId);
                        p1.setArea(area);
                        p1.setLat(AreaDao.getLatandLonId(areaId)[0]);
                        p1.setLon(AreaDao.getLatandLonId(areaId)[1]);
                        Intent intent = new Intent(SelectAreaActivity.this, SelectCollieryActivity.class);
                        intent.putExtra("data", collieryList);
                        intent.putExtra("pcaResult", p1);
                        // Request code 0 is the one onActivityResult checks before forwarding the
                        // chosen colliery result.
                        startActivityForResult(intent, 0);
                    } else {
                        // The dialog's two buttons are wired to this activity's onClick, which
                        // reads the typed text from cet.
                        mMaterialDialog = new MaterialDialog.Builder(SelectAreaActivity.this)
                                .customView(R.layout.dialog_input_coal, false)
                                .show();
                        View customView = mMaterialDialog.getCustomView();
                        tijiao = (TextView) customView.findViewById(R.id.tijiao);
                        quxiao = (TextView) customView.findViewById(R.id.quxiao);
                        cet = (ClearEditText) customView.findViewById(R.id.cet);
                        tijiao.setOnClickListener(SelectAreaActivity.this);
                        quxiao.setOnClickListener(SelectAreaActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancel or a null intent leaves this screen open, so another
        // district can be chosen.
        if (requestCode == 0 && resultCode == RESULT_OK && null != data) {
            Intent i = new Intent();
            i.putExtra("pcaResult", data.getSerializableExtra("pcaResult"));
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tijiao:
                // The trimmed input must be non-empty; blank text shows a toast and keeps the
                // dialog open.
                String coalMine = cet.getText().toString().trim();
                if (TextUtils.isEmpty(coalMine)) {
                    Toast.makeText(this, getString(R.string.address_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                mMaterialDialog.dismiss();
                ProvinceCityArea p1 = new ProvinceCityArea();
                p1.setProvinceId(provinceId);
                p1.setProvince(province);
                p1.setCity(city);
                p1.setCityId(cityid);
                p1.setAreaId(areaId);
                p1.setArea(area);
                // Coordinates come from the tapped district's id, and the typed mine name is the
                // only field added beyond the plain district result.
                p1.setLat(AreaDao.getLatandLonId(areaId)[0]);
                p1.setLon(AreaDao.getLatandLonId(areaId)[1]);
                p1.setCoalMine(coalMine);
                Intent intent = new Intent();
                intent.putExtra("pcaResult", p1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.quxiao:
                // Cancelling only closes the dialog; the grid stays open for another choice.
                mMaterialDialog.dismiss();
                break;
        }
    }

    /**
     * 获取市或县
     */
    private void getData(final String pid) {
        // The no-argument Handler binds to the calling thread's looper, so the Runnable runs later
        // on that same thread, not in the background.
        mMyHandler = new MyHandler(this);
        mMyHandler.post(new Runnable() {
            @Override
            public void run() {
                data = AreaDao.getAreas(pid);
                // An empty district list makes the city itself the final choice. The district id
                // and name become empty strings, and the coordinates come from the city id.
                if (data.size() <= 0) {
                    if (index == 1) {
                        ProvinceCityArea p1 = new ProvinceCityArea();
                        p1.setProvinceId(provinceId);
                        p1.setProvince(province);
                        p1.setCity(city);
                        p1.setCityId(cityid);
                        p1.setAreaId("");
                        p1.setArea("");
                        p1.setLat(AreaDao.getLatandLonId(cityid)[0]);
                        p1.setLon(AreaDao.getLatandLonId(cityid)[1]);
                        Intent intent = new Intent();
                        intent.putExtra("pcaResult", p1);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (index == 2) {
                        ArrayList<Coals.CoalsList> collieryList = AreaDao.getCoals(pid);
                        if (collieryList != null && collieryList.size() > 0) {
                            showLoading();
                            ProvinceCityArea p1 = new ProvinceCityArea();
                            p1.setProvinceId(provinceId);
                            p1.setProvince(province);
                            p1.setCity(city);
                            p1.setCityId(cityid);
                            p1.setAreaId("");
                            p1.setArea("");
                            p1.setLat(AreaDao.getLatandLonId(cityid)[0]);
                            p1.setLon(AreaDao.getLatandLonId(cityid)[1]);
                            Intent intent = new Intent(SelectAreaActivity.this, SelectCollieryActivity.class);
                            intent.putExtra("pcaResult", p1);
                            intent.putExtra("data", collieryList);
                            startActivityForResult(intent, 0);
                        } else {
                            ProvinceCityArea p1 = new ProvinceCityArea();
                            p1.setProvinceId(provinceId);
                            p1.setProvince(province);
                            p1.setCity(city);
                            p1.setCityId(cityid);
                            p1.setAreaId("");
                            p1.setArea("");
                            p1.setLat(AreaDao.getLatandLonId(cityid)[0]);
                            p1.setLon(AreaDao.getLatandLonId(cityid)[1]);
                            Intent intent = new Intent();
                            intent.putExtra("pcaResult", p1);
                            // When there are no districts and no collieries, the city-only result
                            // is returned with code 10 rather than RESULT_OK, and no manual-entry
                            // dialog is offered.
                            setResult(10, intent);
                            finish();
                        }
                    }
                } else {
                    // Message 1 queues the adapter refresh as a separate step that runs after this
                    // Runnable returns.
                    SelectAreaActivity.this.mMyHandler.sendEmptyMessage(1);
                }
            }

        });
    }

    /**
     * The handler holds the activity only through a WeakReference, so a queued message does not
     * keep the activity reachable after it finishes.
     */
    static class MyHandler extends Handler {
        WeakReference<SelectAreaActivity> mSelectAreaActivity;

        MyHandler(SelectAreaActivity pSelectAreaActivity) {
            mSelectAreaActivity = new WeakReference<>(pSelectAreaActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Replaces every adapter row with the loaded list, which refreshes the grid.
                mSelectAreaActivity.get().quickAdapter.replaceAll(mSelectAreaActivity.get().data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (null != mMaterialDialog) {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the showLoading calls made before SelectCollieryActivity starts, so coming
        // back shows the content again.
        showContent();
    }
}
