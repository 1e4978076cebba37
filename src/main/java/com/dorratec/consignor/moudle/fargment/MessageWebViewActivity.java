package com.dorratec.consignor.moudle.fargment;

public class MessageWebViewActivity extends android.app.Activity {
}
