package com.dorratec.consignor.moudle.wxmoudle;

public class WexPageActivity extends WexBasePageActivity {
}
