package com.dorratec.consignor.activity;

public class BaseSupportActivity extends me.yokeyword.fragmentation.SupportActivity {
}
