package com.dorratec.consignor.moudle.wxmoudle.ui;

public class WxOneFragment extends com.dorratec.consignor.moudle.wxmoudle.WexBaseSuperFragment {
}
