/*
 * Shows a fixed set of province labels, starts SelectCityActivity for the tapped one, and hands
 * that screen's answer back to its own caller. onInitBaseView reads the title and mode index, and
 * bindEvent wires the province labels to onClick, which passes the tapped TextView to start. start
 * sends the label text as the province and sends the index only in modes 1 and 2; in any other
 * mode the city screen returns a city directly. onActivityResult copies the city screen's
 * "pcResult" or "pcaResult" extra to the public SELECT_PROVINCE_CITY_RESULT or
 * SELECT_PROVINCE_CITY_AREA_RESULT key and finishes.
 */
package com.dorratec.consignor.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelectProvinceActivity extends BaseTitleActivity implements View.OnClickListener {


    @Override
    protected int getContentView() {
        return R.layout.activity_select_province;
    }

    @Override
    protected void init() {

    }


    /**
     * Province labels. Their displayed text, not their id, becomes the province name sent on, so
     * that text is the string SelectCityActivity hands to AreaDao.
     */
    @ViewInject(R.id.tv_beijing)
    private TextView tv_beijing;
    @ViewInject(R.id.tv_chongqing)
    private TextView tv_chongqing;
    @ViewInject(R.id.tv_shanghai)
    private TextView tv_shanghai;
    @ViewInject(R.id.tv_tianjin)
    private TextView tv_tianjin;

    @ViewInject(R.id.tv_xinjiang)
    private TextView tv_xinjiang;
    @ViewInject(R.id.tv_qinghai)
    private TextView tv_qinghai;
    @ViewInject(R.id.tv_gansu)
    private TextView tv_gansu;
    @ViewInject(R.id.tv_shannxi)
    private TextView tv_shannxi;
    @ViewInject(R.id.tv_ningxia)
    private TextView tv_ningxia;
    @ViewInject(R.id.tv_neimenggu)
    private TextView tv_neimenggu;
    @ViewInject(R.id.tv_shanxi)
    private TextView tv_shanxi;
    @ViewInject(R.id.tv_hebei)
    private TextView tv_hebei;

    @ViewInject(R.id.tv_liaoning)
    private TextView tv_liaoning;
    @ViewInject(R.id.tv_jilin)
    private TextView tv_jilin;
    @ViewInject(R.id.tv_heilongjiang)
    private TextView tv_heilongjiang;

    @ViewInject(R.id.tv_xizang)
    private TextView tv_xizang;

    @ViewInject(R.id.tv_sichuan)
    private TextView tv_sichuan;
    @ViewInject(R.id.tv_yunnan)
    private TextView tv_yunnan;
    @ViewInject(R.id.tv_guizhou)
    private TextView tv_guizhou;
    @ViewInject(R.id.tv_guangxi)
    private TextView tv_guangxi;

    @ViewInject(R.id.tv_guangdong)
    private TextView tv_guangdong;
    @ViewInject(R.id.tv_fujian)
    private TextView tv_fujian;
    @ViewInject(R.id.tv_hainan)
    private TextView tv_hainan;

    @ViewInject(R.id.tv_shandong)
    private TextView tv_shandong;
    @ViewInject(R.id.tv_henan)
    private TextView tv_henan;

    @ViewInject(R.id.tv_jiangsu)
    private TextView tv_jiangsu;
    @ViewInject(R.id.tv_zhejiang)
    private TextView tv_zhejiang;
    @ViewInject(R.id.tv_hubei)
    private TextView tv_hubei;
    @ViewInject(R.id.tv_hunan)
    private TextView tv_hunan;

    @ViewInject(R.id.tv_anhui)
    private TextView tv_anhui;
    @ViewInject(R.id.tv_jiangxi)
    private TextView tv_jiangxi;

    @ViewInject(R.id.ll_up1)
    private LinearLayout ll_up1;
    @ViewInject(R.id.ll_up2)
    private LinearLayout ll_up2;
    @ViewInject(R.id.ll_up3)
    private LinearLayout ll_up3;
    @ViewInject(R.id.ll_up4)
    private LinearLayout ll_up4;

    @ViewInject(R.id.ll_up6)
    private LinearLayout ll_up6;
    @ViewInject(R.id.ll_up7)
    private LinearLayout ll_up7;

    /**
     * Region heading labels; bindEvent gives them no click listener, so tapping them starts
     * nothing.
     */
    @ViewInject(R.id.tv_huazhong)
    private TextView tv_huazhong;
    @ViewInject(R.id.tv_huabei)
    private TextView tv_huabei;
    @ViewInject(R.id.tv_huadong)
    private TextView tv_huadong;
    @ViewInject(R.id.tv_xinan)
    private TextView tv_xinan;
    @ViewInject(R.id.tv_huanan)
    private TextView tv_huanan;
    @ViewInject(R.id.tv_dongbei)
    private TextView tv_dongbei;
    @ViewInject(R.id.tv_xibei)
    private TextView tv_xibei;


    /**
     * Read from the extra named by TITLE and passed on to the city screen under "title".
     */
    private String title;
    /**
     * -1 when the extra is absent.
     */
    private int index;


    /**
     * Callers must put the title under this key. onInitBaseView reads this same spelling, not
     * "title".
     */
    public static final String TITLE = "tilte";
    /**
     * Values 1 and 2 select the province, city and area flow. Any other value, including the -1
     * default, selects province and city only.
     */
    public static final String INDEX = "index";  //类型区分
    /**
     * Result key for a ProvinceCityArea that holds a province and a city.
     */
    public static final String SELECT_PROVINCE_CITY_RESULT = "select_province_city_result";   //结果
    /**
     * Result key for a ProvinceCityArea that passed through the area screen, possibly with typed
     * text added.
     */
    public static final String SELECT_PROVINCE_CITY_AREA_RESULT = "select_province_city_area_result";   //结果

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Injection has to come before bindEvent, which dereferences the injected labels.
        x.view().inject(this);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("tilte");
            index = getIntent().getIntExtra("index", -1);
            if (!TextUtils.isEmpty(title))
                getTitleBar().setTitle(title);
        }

        // Listeners are bound only after index and title are read, because start uses both.
        bindEvent();
    }

    /**
     * Registers this activity as the click listener of each province label; onClick has a matching
     * case for every label wired here.
     */
    private void bindEvent() {
        tv_beijing.setOnClickListener(this);
        tv_tianjin.setOnClickListener(this);
        tv_hebei.setOnClickListener(this);
        tv_shanxi.setOnClickListener(this);
        tv_neimenggu.setOnClickListener(this);
        tv_shanghai.setOnClickListener(this);
        tv_jiangsu.setOnClickListener(this);
        tv_zhejiang.setOnClickListener(this);
        tv_anhui.setOnClickListener(this);
        tv_shandong.setOnClickListener(this);
        tv_guangdong.setOnClickListener(this);
        tv_fujian.setOnClickListener(this);
        tv_guangxi.setOnClickListener(this);
        tv_hainan.setOnClickListener(this);
        tv_hunan.setOnClickListener(this);
        tv_hubei.setOnClickListener(this);
        tv_henan.setOnClickListener(this);
        tv_jiangxi.setOnClickListener(this);
        tv_liaoning.setOnClickListener(this);
        tv_jilin.setOnClickListener(this);
        tv_heilongjiang.setOnClickListener(this);
        tv_shannxi.setOnClickListener(this);
        tv_gansu.setOnClickListener(this);
        tv_ningxia.setOnClickListener(this);
        tv_guizhou.setOnClickListener(this);
        tv_xizang.setOnClickListener(this);
        tv_qinghai.setOnClickListener(this);
        tv_xinjiang.setOnClickListener(this);
        tv_chongqing.setOnClickListener(this);
        tv_sichuan.setOnClickListener(this);
        tv_yunnan.setOnClickListener(this);

    }

    /**
     * Dispatches by view id to start with the matching label. An id with no case is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_anhui:
                start(tv_anhui);
                break;
            case R.id.tv_beijing:
                start(tv_beijing);
                break;
            case R.id.tv_chongqing:
                start(tv_chongqing);
                break;
            case R.id.tv_fujian:
                start(tv_fujian);
                break;
            case R.id.tv_gansu:
                start(tv_gansu);
                break;
            case R.id.tv_guangdong:
                start(tv_guangdong);
                break;
            case R.id.tv_guangxi:
                start(tv_guangxi);
                break;
            case R.id.tv_guizhou:
                start(tv_guizhou);
                break;
            case R.id.tv_hainan:
                start(tv_hainan);
                break;
            case R.id.tv_hebei:
                start(tv_hebei);
                break;
            case R.id.tv_heilongjiang:
                start(tv_heilongjiang);
                break;
            case R.id.tv_henan:
                start(tv_henan);
                break;
            case R.id.tv_hubei:
                start(tv_hubei);
                break;
            case R.id.tv_hunan:
                start(tv_hunan);
                break;
            case R.id.tv_jiangsu:
                start(tv_jiangsu);
                break;
            case R.id.tv_jiangxi:
                start(tv_jiangxi);
                break;
            case R.id.tv_jilin:
                start(tv_jilin);
                break;
            case R.id.tv_liaoning:
                start(tv_liaoning);
                break;
            case R.id.tv_neimenggu:
                start(tv_neimenggu);
                break;
            case R.id.tv_ningxia:
                start(tv_ningxia);
                break;
            case R.id.tv_qinghai:
                start(tv_qinghai);
                break;
            case R.id.tv_shandong:
                start(tv_shandong);
                break;
            case R.id.tv_shanghai:
                start(tv_shanghai);
                break;
            case R.id.tv_shannxi:
                start(tv_shannxi);
                break;
            case R.id.tv_shanxi:
                start(tv_shanxi);
                break;
            case R.id.tv_sichuan:
                start(tv_sichuan);
                break;
            case R.id.tv_tianjin:
                start(tv_tianjin);
                break;
            case R.id.tv_xinjiang:
                start(tv_xinjiang);
                break;
            case R.id.tv_xizang:
                start(tv_xizang);
                break;
            case R.id.tv_yunnan:
                start(tv_yunnan);
                break;
            case R.id.tv_zhejiang:
                start(tv_zhejiang);
                break;
        }
    }

    /**
     * Example: with index 2, the city screen gets the label text, the title and index 2, and goes
     * on to the area screen. With index -1 the index extra is left out, the city screen reads its
     * own -1 default and returns a city at once. The label text is trimmed so that surrounding
     * spaces do not reach the lookup.
     */
    private void start(TextView textView) {
        if (index == 1 || index == 2) {
            String province = textView.getText().toString().trim();
            Intent intent = new Intent(SelectProvinceActivity.this, SelectCityActivity.class);
            intent.putExtra("province", province);
            intent.putExtra("title", title);
            intent.putExtra("index", index);
            // Request code 0 matches the only case handled in onActivityResult.
            startActivityForResult(intent, 0);
        } else {
            String province = textView.getText().toString().trim();
            Intent intent = new Intent(SelectProvinceActivity.this, SelectCityActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("province", province);
            startActivityForResult(intent, 0);
        }
    }


    @Override
    public void onRetryConnect() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only RESULT_OK is handled. A cancelled city screen leaves this screen open for
                // another choice.
                if (resultCode == RESULT_OK) {

                    // The city screen puts just one of the two keys into each result, so at most
                    // one of these branches runs and finish is called once.
                    if (data != null && data.hasExtra("pcResult")) {
                        Intent intent = new Intent();
                        intent.putExtra(SELECT_PROVINCE_CITY_RESULT, data.getSerializableExtra("pcResult"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    if (data != null && data.hasExtra("pcaResult")) {
                        Intent intent = new Intent();
                        intent.putExtra(SELECT_PROVINCE_CITY_AREA_RESULT, data.getSerializableExtra("pcaResult"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
