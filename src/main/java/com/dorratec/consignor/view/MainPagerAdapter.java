package com.dorratec.consignor.view;

public class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
}
