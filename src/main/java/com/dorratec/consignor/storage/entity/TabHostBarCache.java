/*
 * Serializable set of four independent red-dot flags, one per tab, with plain accessors. The
 * fields are primitive booleans, so a fresh instance shows no dot on any tab, and setting one flag
 * never changes another.
 */
package com.dorratec.consignor.storage.entity;

import java.io.Serializable;

/**
 * 主界面四个 TAB 的小红点，按用户保存。
 */
public class TabHostBarCache implements Serializable {
	/**
	 * Changing this version makes previously Java-serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 第一个 TAB 显示红点
	 */
	private boolean firstBarShowRed;

	/**
	 * 第二个 TAB 显示红点
	 */
	private boolean twoBarShowRed;

	/**
	 * 第三个 TAB 显示红点
	 */
	private boolean threeBarShowRed;

	/**
	 * 第四个 TAB 显示红点
	 */
	private boolean fourBarShowRed;

	/**
	 * The accessors use the is prefix, which BeanUtils.copyProperties also recognises.
	 */
	public boolean isFirstBarShowRed() {
		return firstBarShowRed;
	}

	public void setFirstBarShowRed(boolean firstBarShowRed) {
		this.firstBarShowRed = firstBarShowRed;
	}

	public boolean isTwoBarShowRed() {
		return twoBarShowRed;
	}

	public void setTwoBarShowRed(boolean twoBarShowRed) {
		this.twoBarShowRed = twoBarShowRed;
	}

	public boolean isThreeBarShowRed() {
		return threeBarShowRed;
	}

	public void setThreeBarShowRed(boolean threeBarShowRed) {
		this.threeBarShowRed = threeBarShowRed;
	}

	public boolean isFourBarShowRed() {
		return fourBarShowRed;
	}

	public void setFourBarShowRed(boolean fourBarShowRed) {
		this.fourBarShowRed = fourBarShowRed;
	}
}
