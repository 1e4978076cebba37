package com.dorratec.consignor.moudle.wxmoudle.ui;

public class WxTwoFragment extends com.dorratec.consignor.moudle.wxmoudle.WexBaseSuperFragment {
}
