package com.dorratec.consignor.moudle.wxmoudle;

/**
 * weex 子页面：按 extra OPEN_URL 加载，DISPLAY_TITLE_BAR 控制标题栏，wxParams 为页面参数，
 * 全部由 WexBasePageActivity 处理。
 */
public class WexPageActivity extends WexBasePageActivity {

}
