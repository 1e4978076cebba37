package com.dorratec.consignor.activity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 基类 SupportFragment
 */
public abstract  class BaseSupportFragment extends SupportFragment {

}
