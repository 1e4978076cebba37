/*
 * Main-screen tab fragment whose newInstance stores MODEL_FOUR under the "module_type" key of its
 * arguments.
 */
package com.dorratec.consignor.moudle.wxmoudle.ui;

import android.os.Bundle;

import com.dorratec.consignor.app.AppConstant;
import com.dorratec.consignor.moudle.wxmoudle.WexBaseSuperFragment;

/**
 * 主界面第四个 TAB(我的)的 weex 页面，模块类型 AppConstant.model.MODEL_FOUR，页面地址向服务端获取
 */
public class WxFourFragment extends WexBaseSuperFragment {

    public static WxFourFragment newInstance() {
        // Uses setArguments instead of constructor fields because Android restores arguments when
        // it recreates the fragment.
        WxFourFragment fragment = new WxFourFragment();
        Bundle args = new Bundle();
        args.putInt("module_type", AppConstant.model.MODEL_FOUR);
        fragment.setArguments(args);
        return fragment;
    }
}
