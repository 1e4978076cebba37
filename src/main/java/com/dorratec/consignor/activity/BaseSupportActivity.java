package com.dorratec.consignor.activity;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 基类 SupportActivity
 */
public abstract class BaseSupportActivity extends SupportActivity {

}
