/*
 * Describes one title-bar button: icon address, text, a JSCallback for calling back into the
 * script on tap, and a badge flag.
 */
package com.dorratec.consignor.moudle.wxmoudle.nav;

import com.taobao.weex.bridge.JSCallback;

/**
 * weex 页面标题栏左右按钮。
 */
public class NavItem {
	/**
	 * 图标地址
	 */
	private String ico;

	/**
	 * 文字
	 */
	private String title;

	/**
	 * 点击回调
	 */
	private JSCallback navCallBack;

	/**
	 * 显示角标
	 */
	private boolean showTag;

	public String getIco() {
		return ico;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public JSCallback getNavCallBack() {
		return navCallBack;
	}

	public void setNavCallBack(JSCallback navCallBack) {
		this.navCallBack = navCallBack;
	}

	/**
	 * No setter is declared for the badge flag, and it starts false.
	 */
	public boolean isShowTag() {
		return showTag;
	}
}
