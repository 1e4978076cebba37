package com.dorratec.consignor.moudle.wxmoudle.module;

public class WxCustomModal extends com.taobao.weex.common.WXModule {
}
