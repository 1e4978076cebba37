package com.dorratec.consignor.moudle.wxmoudle;

import android.content.Intent;

/**
 * weex 子页面：按 extra OPEN_URL 加载，DISPLAY_TITLE_BAR 控制标题栏，wxParams 为页面参数，
 * 全部由 WexBasePageActivity 处理；页面打开的选择页结果交给 weex 实例。
 */
public class WexPageActivity extends WexBasePageActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
        }
    }
}
