/*
 * Plain holder for a weex page's title bar: title text plus left and right NavItem buttons, all
 * null until their setters are called.
 */
package com.dorratec.consignor.moudle.wxmoudle.nav;

/**
 * weex 页面标题栏：标题和左右按钮。
 */
public class NavEntity {
	/**
	 * 标题
	 */
	private String title;

	/**
	 * 左按钮
	 */
	private NavItem leftNav;

	/**
	 * 右按钮
	 */
	private NavItem rightNav;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public NavItem getLeftNav() {
		return leftNav;
	}

	public void setLeftNav(NavItem leftNav) {
		this.leftNav = leftNav;
	}

	public NavItem getRightNav() {
		return rightNav;
	}

	public void setRightNav(NavItem rightNav) {
		this.rightNav = rightNav;
	}
}
