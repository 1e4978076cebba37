/*
 * Lets the user pick a province for the start or end of a route by tapping one of the province
 * labels laid out in fragment_select_province. The select type passed to newInstance (1 for start,
 * 2 for end) decides which Area of the host SelectRoteActivity's shared AreaResult receives the
 * tapped label's text and the id AreaDao returns for it. After storing them, it replaces itself
 * with a CityFragment of the same type, which reads that province back from the same AreaResult to
 * list its cities. CityFragment's back row does the reverse swap. Every label sends its click
 * through this fragment's onClick, which maps view ids to switchFragment calls.
 */
package com.dorratec.consignor.view.areaSelect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.view.areaSelect.entity.Area;
import com.dorratec.consignor.view.areaSelect.entity.AreaResult;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Acts as the single click listener for all the province labels, so onClick has to tell them apart
 * by view id.
 */
public class ProvinceFragment extends SupportFragment implements View.OnClickListener {

    private ViewHolder mViewHolder = new ViewHolder();

    /**
     * 1 edits the route start and 2 the end. It stays -1 without arguments; a tap then stores
     * nothing but still opens CityFragment with -1.
     */
    private int currentSelectType = -1;

    /**
     * The type is kept under "provinceSelectType", a key separate from the one CityFragment uses,
     * so each newInstance call has to be given the type again.
     */
    public static ProvinceFragment newInstance(int type){
       ProvinceFragment fragment = new ProvinceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("provinceSelectType",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_province,null);
        // Injection has to run before any mViewHolder field is used, because the fields are null
        // until then.
        x.view().inject(mViewHolder,view);
        // The type is read once here, before any label can be tapped, so every onClick sees the
        // same value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentSelectType = bundle.getInt("provinceSelectType");
        }
        ((SelectRoteActivity) getActivity()).getAreaResult();

        // Registers the same listener on 31 province labels. A label added to the layout and
        // ViewHolder also needs a line here and a case in onClick, or taps on it do nothing.
        mViewHolder.tv_beijing.setOnClickListener(this);
        mViewHolder.tv_tianjin.setOnClickListener(this);
        mViewHolder.tv_hebei.setOnClickListener(this);
        mViewHolder.tv_shanxi.setOnClickListener(this);
        mViewHolder.tv_neimenggu.setOnClickListener(this);
        mViewHolder.tv_shanghai.setOnClickListener(this);
        mViewHolder.tv_jiangsu.setOnClickListener(this);
        mViewHolder.tv_zhejiang.setOnClickListener(this);
        mViewHolder.tv_anhui.setOnClickListener(this);
        mViewHolder.tv_shandong.setOnClickListener(this);
        mViewHolder.tv_guangdong.setOnClickListener(this);
        mViewHolder.tv_fujian.setOnClickListener(this);
        mViewHolder.tv_guangxi.setOnClickListener(this);
        mViewHolder.tv_hainan.setOnClickListener(this);
        mViewHolder.tv_hunan.setOnClickListener(this);
        mViewHolder.tv_hubei.setOnClickListener(this);
        mViewHolder.tv_henan.setOnClickListener(this);
        mViewHolder.tv_jiangxi.setOnClickListener(this);
        mViewHolder.tv_liaoning.setOnClickListener(this);
        mViewHolder.tv_jilin.setOnClickListener(this);
        mViewHolder.tv_heilongjiang.setOnClickListener(this);
        mViewHolder.tv_shannxi.setOnClickListener(this);
        mViewHolder.tv_gansu.setOnClickListener(this);
        mViewHolder.tv_ningxia.setOnClickListener(this);
        mViewHolder.tv_guizhou.setOnClickListener(this);
        mViewHolder.tv_xizang.setOnClickListener(this);
        mViewHolder.tv_qinghai.setOnClickListener(this);
        mViewHolder.tv_xinjiang.setOnClickListener(this);
        mViewHolder.tv_chongqing.setOnClickListener(this);
        mViewHolder.tv_sichuan.setOnClickListener(this);
        mViewHolder.tv_yunnan.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Each case hands switchFragment the ViewHolder label whose id was clicked, and that
        // label's displayed text becomes the stored province name. An id with no case is ignored.
        switch (view.getId()){
            case R.id.tv_beijing:
                switchFragment(mViewHolder.tv_beijing);
                break;
            case R.id.tv_tianjin:
                switchFragment(mViewHolder.tv_tianjin);
                break;
            case R.id.tv_hebei:
                switchFragment(mViewHolder.tv_hebei);
                break;
            case R.id.tv_shanxi:
                switchFragment(mViewHolder.tv_shanxi);
                break;
            case R.id.tv_neimenggu:
                switchFragment(mViewHolder.tv_neimenggu);
                break;
            case R.id.tv_shanghai:
                switchFragment(mViewHolder.tv_shanghai);
                break;
            case R.id.tv_jiangsu:
                switchFragment(mViewHolder.tv_jiangsu);
                break;
            case R.id.tv_zhejiang:
                switchFragment(mViewHolder.tv_zhejiang);
                break;
            case R.id.tv_anhui:
                switchFragment(mViewHolder.tv_anhui);
                break;
            case R.id.tv_shandong:
                switchFragment(mViewHolder.tv_shandong);
                break;
            case R.id.tv_guangdong:
                switchFragment(mViewHolder.tv_guangdong);
                break;
            case R.id.tv_fujian:
                switchFragment(mViewHolder.tv_fujian);
                break;
            case R.id.tv_guangxi:
                switchFragment(mViewHolder.tv_guangxi);
                break;
            case R.id.tv_hainan:
                switchFragment(mViewHolder.tv_hainan);
                break;
            case R.id.tv_hunan:
                switchFragment(mViewHolder.tv_hunan);
                break;
            case R.id.tv_hubei:
                switchFragment(mViewHolder.tv_hubei);
                break;
            case R.id.tv_henan:
                switchFragment(mViewHolder.tv_henan);
                break;
            case R.id.tv_jiangxi:
                switchFragment(mViewHolder.tv_jiangxi);
                break;
            case R.id.tv_liaoning:
                switchFragment(mViewHolder.tv_liaoning);
                break;
            case R.id.tv_jilin:
                switchFragment(mViewHolder.tv_jilin);
                break;
            case R.id.tv_heilongjiang:
                switchFragment(mViewHolder.tv_heilongjiang);
                break;
            case R.id.tv_shannxi:
                switchFragment(mViewHolder.tv_shannxi);
                break;
            case R.id.tv_gansu:
                switchFragment(mViewHolder.tv_gansu);
                break;
            case R.id.tv_ningxia:
                switchFragment(mViewHolder.tv_ningxia);
                break;
            case R.id.tv_guizhou:
                switchFragment(mViewHolder.tv_guizhou);
                break;
            case R.id.tv_xizang:
                switchFragment(mViewHolder.tv_xizang);
                break;
            case R.id.tv_qinghai:
                switchFragment(mViewHolder.tv_qinghai);
                break;
            case R.id.tv_xinjiang:
                switchFragment(mViewHolder.tv_xinjiang);
                break;
            case R.id.tv_chongqing:
                switchFragment(mViewHolder.tv_chongqing);
                break;
            case R.id.tv_sichuan:
                switchFragment(mViewHolder.tv_sichuan);
                break;
            case R.id.tv_yunnan:
                switchFragment(mViewHolder.tv_yunnan);
                break;
        }
    }

    /**
     * The province is the label text after trim(), so surrounding spaces in the layout text are
     * dropped. The stored id is whatever AreaDao.getProvinceId returns for that exact trimmed
     * string.
     */
    private void  switchFragment(TextView textView){
        AreaResult areaResult = ((SelectRoteActivity) getActivity()).getAreaResult();
        String province = textView.getText().toString().trim();

        // Both branches overwrite the chosen Area's province and province id. Any city picked
        // earlier for that side is left in place until CityFragment overwrites it.
        if (currentSelectType == 1) {
            Area area = areaResult.getStart();
            area.setProvice(province);
            area.setProviceId(AreaDao.getProvinceId(province));
        } else if (currentSelectType == 2) {
            Area area = areaResult.getEnd();
            area.setProvice(province);
            area.setProviceId(AreaDao.getProvinceId(province));
        }
        // startWithPop removes this fragment as it opens CityFragment, so this screen is not kept
        // underneath. The same type is passed on so that CityFragment edits the same side.
        startWithPop(CityFragment.newInstance(currentSelectType));

    }

    private class ViewHolder{
        @ViewInject(R.id.tv_dongbei)
        private TextView tv_dongbei;

        @ViewInject(R.id.tv_huabei)
        private TextView tv_huabei;

        @ViewInject(R.id.tv_huazhong)
        private TextView tv_huazhong;

        @ViewInject(R.id.tv_huadong)
        private TextView tv_huadong;

        @ViewInject(R.id.tv_huanan)
        private TextView tv_huanan;

        @ViewInject(R.id.tv_xibei)
        private TextView tv_xibei;

        @ViewInject(R.id.tv_xinan)
        private TextView tv_xinan;

        /**
         * The labels from here through tv_yunnan are the ones onClick handles, and their text is
         * what gets stored as the province.
         */
        @ViewInject(R.id.tv_beijing)
        private TextView tv_beijing;

        @ViewInject(R.id.tv_tianjin)
        private TextView tv_tianjin;

        @ViewInject(R.id.tv_hebei)
        private TextView tv_hebei;

        @ViewInject(R.id.tv_shanxi)
        private TextView tv_shanxi;

        @ViewInject(R.id.tv_neimenggu)
        private TextView tv_neimenggu;

        @ViewInject(R.id.tv_shanghai)
        private TextView tv_shanghai;

        @ViewInject(R.id.tv_jiangsu)
        private TextView tv_jiangsu;

        @ViewInject(R.id.tv_zhejiang)
        private TextView tv_zhejiang;

        @ViewInject(R.id.tv_anhui)
        private TextView tv_anhui;

        @ViewInject(R.id.tv_shandong)
        private TextView tv_shandong;

        @ViewInject(R.id.tv_guangdong)
        private TextView tv_guangdong;

        @ViewInject(R.id.tv_fujian)
        private TextView tv_fujian;

        @ViewInject(R.id.tv_guangxi)
        private TextView tv_guangxi;

        @ViewInject(R.id.tv_hainan)
        private TextView tv_hainan;

        @ViewInject(R.id.tv_hunan)
        private TextView tv_hunan;

        @ViewInject(R.id.tv_hubei)
        private TextView tv_hubei;

        @ViewInject(R.id.tv_henan)
        private TextView tv_henan;

        @ViewInject(R.id.tv_jiangxi)
        private TextView tv_jiangxi;

        @ViewInject(R.id.tv_liaoning)
        private TextView tv_liaoning;

        @ViewInject(R.id.tv_jilin)
        private TextView tv_jilin;

        @ViewInject(R.id.tv_heilongjiang)
        private TextView tv_heilongjiang;

        @ViewInject(R.id.tv_shannxi)
        private TextView tv_shannxi;

        @ViewInject(R.id.tv_gansu)
        private TextView tv_gansu;

        @ViewInject(R.id.tv_ningxia)
        private TextView tv_ningxia;

        @ViewInject(R.id.tv_guizhou)
        private TextView tv_guizhou;

        @ViewInject(R.id.tv_xizang)
        private TextView tv_xizang;

        @ViewInject(R.id.tv_qinghai)
        private TextView tv_qinghai;

        @ViewInject(R.id.tv_xinjiang)
        private TextView tv_xinjiang;

        @ViewInject(R.id.tv_chongqing)
        private TextView tv_chongqing;

        @ViewInject(R.id.tv_sichuan)
        private TextView tv_sichuan;

        @ViewInject(R.id.tv_yunnan)
        private TextView tv_yunnan;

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
    }
}
