package com.dorratec.consignor.moudle.wxmoudle.ui;

public class WxFourFragment extends com.dorratec.consignor.moudle.wxmoudle.WexBaseSuperFragment {
}
