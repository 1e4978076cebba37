/*
 * Serializable, user-independent pair of strings with plain accessors; both start null.
 */
package com.dorratec.consignor.storage.entity;

import java.io.Serializable;

/**
 * 与用户无关的公用缓存：登录前 getPath 得到的服务器地址。
 */
public class PublicCache implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 服务器地址
	 */
	private String pathUrl;

	/**
	 * 是否正式环境
	 */
	private String ifFormal;

	public String getPathUrl() {
		return pathUrl;
	}

	public void setPathUrl(String pathUrl) {
		this.pathUrl = pathUrl;
	}

	public String getIfFormal() {
		return ifFormal;
	}

	/**
	 * The flag is a string, so callers compare its text rather than test a boolean.
	 */
	public void setIfFormal(String ifFormal) {
		this.ifFormal = ifFormal;
	}
}
