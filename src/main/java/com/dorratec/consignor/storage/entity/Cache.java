/*
 * Serializable holder for two unrelated saved states: the last SMS verification request and the
 * last goods-name choice.
 */
package com.dorratec.consignor.storage.entity;

import java.io.Serializable;

/**
 * CacheStorageOld 保存的短信验证码缓存，以及选货物名称时记住的位置。
 */
public class Cache implements Serializable {
	/**
	 * A fixed serialVersionUID keeps previously serialized copies readable after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 接收验证码的手机号
	 */
	private String phone;

	/**
	 * 服务端返回的验证码
	 */
	private String verifyCode;

	/**
	 * 获取验证码的时间(毫秒)
	 */
	private String verifyCodeTime;

	/**
	 * 上次选中的货物名称位置
	 */
	private String showPoint;

	/**
	 * 上次选中的货物名称
	 */
	private String goodsName;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public String getVerifyCodeTime() {
		return verifyCodeTime;
	}

	/**
	 * The time is a String of milliseconds, so callers must parse it before comparing it with the
	 * current time.
	 */
	public void setVerifyCodeTime(String verifyCodeTime) {
		this.verifyCodeTime = verifyCodeTime;
	}

	public String getShowPoint() {
		return showPoint;
	}

	public void setShowPoint(String showPoint) {
		this.showPoint = showPoint;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
}
