/*
 * Lets the user pick a city within a province the caller passes in, then returns that choice,
 * sometimes after an area step and a typed entry. onInitBaseView reads the title and mode index,
 * and initView queues an AreaDao lookup of the province id and city list; when the lookup
 * finishes, MyHandler refills the grid adapter. Tapping a city either opens SelectAreaActivity
 * (index 1 or 2) or at once returns a ProvinceCityArea under "pcResult". The area screen's answer
 * comes back through onActivityResult. That method either relays it under "pcaResult" or, for
 * result code 10, first asks for text in a dialog whose buttons are handled in onClick.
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
import com.dorratec.consignor.moudle.db.Entity.City;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectCityActivity extends BaseTitleActivity implements View.OnClickListener {
    @ViewInject(R.id.ll_back)
    private LinearLayout ll_back;

    @ViewInject(R.id.tv_province)
    private TextView tv_province;

    @ViewInject(R.id.topPanel)
    private RelativeLayout topPanel;

    @ViewInject(R.id.gridview)
    private BaseGridView gridview;
    /**
     * Bound to the grid in initView; MyHandler replaces all of its rows once the city lookup has
     * run.
     */
    private QuickAdapter<City.CityList> quickAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_city;
    }

    /**
     * Set from the "province" extra. provinceId and data are filled only by getData's Runnable, so
     * both stay null until it has run.
     */
    private String province;
    private String provinceId;
    private ArrayList<City.CityList> data;

    private String title;
    /**
     * Mode from the "index" extra, -1 when absent. The values 1 and 2 add the area step, and any
     * other value returns a city directly.
     */
    private int index;

    @Override
    protected void init() {

    }

    //弹窗输入
    private MaterialDialog mMaterialDialog;
    /**
     * Keeps the area screen's result between the result-code-10 branch of onActivityResult and the
     * submit click that adds the typed text.
     */
    private ProvinceCityArea pcaResult;
    private ViewHolder mViewHolder = new ViewHolder();

    /**
     * Injection targets for the dialog's cancel button, submit button and input field; they are
     * filled again each time the dialog is shown.
     */
    private class ViewHolder {
        @ViewInject(R.id.quxiao)
        private TextView quxiao;
        @ViewInject(R.id.tijiao)
        private TextView tijiao;
        @ViewInject(R.id.cet)
        private ClearEditText cet;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            index = getIntent().getIntExtra("index", -1);
            if (!TextUtils.isEmpty(title))
                getTitleBar().setTitle(title);
        }

        // title and index must already be read at this point, because the item click listener
        // forwards them.
        initView();
    }

    private void initView() {

        // Without a non-empty province extra no lookup runs, and the grid stays empty.
        if (getIntent() != null && getIntent().hasExtra("province")) {
            province = getIntent().getStringExtra("province");
            if (!TextUtils.isEmpty(province)) {
                tv_province.setText(getString(R.string.current_area) + province);
                getData(province);
            }
        }

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // data is still null here because getData's Runnable is only queued. The adapter starts
        // empty and is filled later by replaceAll.
        quickAdapter = new QuickAdapter<City.CityList>(this, R.layout.gridview_item_select_city, data) {
            @Override
            protected void convert(BaseAdapterHelper helper, City.CityList item) {
                helper.setText(R.id.tv_city, item.getName());
            }
        };

        gridview.setAdapter(quickAdapter);



        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // After replaceAll the adapter shows the same list, so position i in data is the
                // tapped city.
                final String cityCode = data.get(i).getLinkageid();
                final String cityName= data.get(i).getName();
                if (index == 1 || index == 2) {    //到地区选择页面
                    Intent intent = new Intent(SelectCityActivity.this, SelectAreaActivity.class);
                    intent.putExtra("provinceId", provinceId);
                    intent.putExtra("province", province);
                    intent.putExtra("cityid", cityCode);
                    intent.putExtra("city", cityName);
                    intent.putExtra("title", title);
                    intent.putExtra("index", index);
                    // Request code 0 routes the area screen's answer to the case 0 branch of
                    // onActivityResult.
                    startActivityForResult(intent, 0);

                } else {  //不需要区域逻辑

                    ProvinceCityArea pcaResult = new ProvinceCityArea();
                    pcaResult.setProvinceId(provinceId);
                    pcaResult.setProvince(province);
                    pcaResult.setCity(cityName);
                    pcaResult.setCityId(cityCode);

                    // Element 0 of the returned pair is stored as latitude and element 1 as
                    // longitude; the lookup runs once for each.
                    pcaResult.setLat(AreaDao.getLatandLonId(cityCode)[0]);  //纬度
                    pcaResult.setLon(AreaDao.getLatandLonId(cityCode)[1]); //经度
                    Intent intent = new Intent();
                    // The "pcResult" key tells SelectProvinceActivity that only a province and a
                    // city were chosen.
                    intent.putExtra("pcResult", pcaResult);
                    setResult(RESULT_OK, intent);
                    finish();

                }

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // Relays the area screen's ProvinceCityArea unchanged under the same key and
                    // finishes, so each screen in the chain passes the answer back in turn.
                    if (data != null && data.hasExtra("pcaResult")) {
                        Intent intent = new Intent();
                        intent.putExtra("pcaResult", data.getSerializableExtra("pcaResult"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                // Result code 10 carries a ProvinceCityArea that still needs typed text. The
                // result is kept in pcaResult and the input dialog is shown instead of finishing.
                if (resultCode == 10) {  //特殊
                    if (data != null && data.hasExtra("pcaResult")) {
                        pcaResult = (ProvinceCityArea) data.getSerializableExtra("pcaResult");
                        mMaterialDialog = new MaterialDialog.Builder(SelectCityActivity.this)
                                .customView(R.layout.dialog_input_coal, false)
                                .show();

                        View customView = mMaterialDialog.getCustomView();
                        // Injection needs the dialog's custom view, so it runs after show(). Both
                        // buttons route to this activity's onClick.
                        x.view().inject(mViewHolder, customView);
                        mViewHolder.tijiao.setOnClickListener(SelectCityActivity.this);
                        mViewHolder.quxiao.setOnClickListener(SelectCityActivity.this);
                    }
                }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quxiao:
                mMaterialDialog.dismiss();
                break;
            case R.id.tijiao:
                // The input is trimmed. Blank or whitespace-only text shows a toast and returns
                // with the dialog still open.
                String coalMine = mViewHolder.cet.getText().toString().trim();
                if (TextUtils.isEmpty(coalMine)) {
                    Toast.makeText(this, getString(R.string.address_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                mMaterialDialog.dismiss();
                // The text goes into the kept result through setCoalMine and is returned under
                // "pcaResult", the same key a plain area result uses.
                pcaResult.setCoalMine(coalMine);
                Intent intent = new Intent();
                intent.putExtra("pcaResult", pcaResult);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onRetryConnect() {

    }


    private MyHandler mMyHandler = null;

    /**
     * Holds the activity only through a weak reference. Message 1 signals that the city lookup has
     * finished.
     */
    static class MyHandler extends Handler {
        WeakReference<SelectCityActivity> mSelectCityActivity;

        MyHandler(SelectCityActivity activity) {   //activity
            mSelectCityActivity = new WeakReference<SelectCityActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    if (mSelectCityActivity == null) {
                        return;
                    }
                    // A null or empty list leaves the adapter's current rows in place.
                    if (mSelectCityActivity.get().data != null && mSelectCityActivity.get().data.size() > 0) {
                        mSelectCityActivity.get().quickAdapter.replaceAll(mSelectCityActivity.get().data);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    // 查询省份ID和城市列表，完成后通知刷新列表
    private void getData(final String province) {
        mMyHandler = new MyHandler(this);    //activity对象
        // post queues the Runnable on this thread's looper, so it runs after initView has
        // returned; it then sends message 1 back to the same handler.
        mMyHandler.post(new Runnable() {
            @Override
            public void run() {
                provinceId = AreaDao.getProvinceId(province);
                data = AreaDao.getCitys(province);
                mMyHandler.sendEmptyMessage(1);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        }
    }


}
