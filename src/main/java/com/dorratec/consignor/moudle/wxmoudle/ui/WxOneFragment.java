/*
 * Main-screen tab fragment whose newInstance stores MODEL_FIRST under the "module_type" key of its
 * arguments.
 */
package com.dorratec.consignor.moudle.wxmoudle.ui;

import android.os.Bundle;

import com.dorratec.consignor.app.AppConstant;
import com.dorratec.consignor.moudle.wxmoudle.WexBaseSuperFragment;

/**
 * 主界面第一个 TAB(发布货源)的 weex 页面，模块类型 AppConstant.model.MODEL_FIRST，页面地址向服务端获取
 */
public class WxOneFragment extends WexBaseSuperFragment {

    public static WxOneFragment newInstance() {
        // Uses setArguments instead of constructor fields because Android restores arguments when
        // it recreates the fragment.
        WxOneFragment fragment = new WxOneFragment();
        Bundle args = new Bundle();
        args.putInt("module_type", AppConstant.model.MODEL_FIRST);
        fragment.setArguments(args);
        return fragment;
    }
}
