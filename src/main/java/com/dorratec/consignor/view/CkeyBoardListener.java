package com.dorratec.consignor.view;

/**
 * CKeyBoard 每按一次键回调一次
 */
public interface CkeyBoardListener {

	/**
	 * @param number 按键后输入的全部内容
	 */
	void onKeyDownComplete(String number);
}
