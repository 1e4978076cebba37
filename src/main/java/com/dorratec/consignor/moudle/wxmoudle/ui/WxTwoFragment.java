/*
 * Main-screen tab fragment whose newInstance stores MODEL_TWO under the "module_type" key of its
 * arguments.
 */
package com.dorratec.consignor.moudle.wxmoudle.ui;

import android.os.Bundle;

import com.dorratec.consignor.app.AppConstant;
import com.dorratec.consignor.moudle.wxmoudle.WexBaseSuperFragment;

/**
 * 主界面第二个 TAB(线路管理)的 weex 页面，模块类型 AppConstant.model.MODEL_TWO，页面地址向服务端获取
 */
public class WxTwoFragment extends WexBaseSuperFragment {

    public static WxTwoFragment newInstance() {
        // Uses setArguments instead of constructor fields because Android restores arguments when
        // it recreates the fragment.
        WxTwoFragment fragment = new WxTwoFragment();
        Bundle args = new Bundle();
        args.putInt("module_type", AppConstant.model.MODEL_TWO);
        fragment.setArguments(args);
        return fragment;
    }
}
