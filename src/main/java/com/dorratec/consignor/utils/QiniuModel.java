/*
 * Mutable pair of a local path and a purpose tag, with plain accessors; neither value is checked.
 */
package com.dorratec.consignor.utils;

/**
 * 待上传到七牛的图片：本地路径和区分用途的标识(如 "logo"、"idcard")。
 */
public class QiniuModel {

	/**
	 * 本地路径
	 */
	private String path;

	/**
	 * 用途标识
	 */
	private String flag;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
