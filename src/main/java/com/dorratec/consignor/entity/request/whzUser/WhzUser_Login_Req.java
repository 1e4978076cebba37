/*
 * Serializable request bean carrying login credentials plus a description of the client device and
 * app, as ten String fields each with a plain setter and getter. Nothing is validated, trimmed or
 * derived, so whatever the caller sets, including null, comes back unchanged from the getter. The
 * device type and system codes are text, so they must be compared as strings such as "1" rather
 * than as ints.
 */
package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

public class WhzUser_Login_Req implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 登录账号
	 */
	private String mobile;

	/**
	 * 登录密码
	 */
	private String password;

	/**
	 * 设备号
	 */
	private String deviceId;

	/**
	 * 设备类型 1 安卓 2 iOS
	 */
	private String deviceType;

	/**
	 * 设备系统 1 安卓 2 IOS
	 */
	private String deviceSystem;

	/**
	 * 系统版本
	 */
	private String systemVersion;

	/**
	 * 手机品牌
	 */
	private String mobileBrand;

	/**
	 * 手机型号
	 */
	private String mobileModel;

	/**
	 * 手机尺寸
	 */
	private String mobileSize;

	/**
	 * 应用程序版本
	 */
	private String applicationVersion;


	/**
	 * Stores the account as text, so leading zeros or a country prefix are kept exactly as given.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobile() {
		return mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	public String getPassword() {
		return password;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Takes the same 1 and 2 codes as setDeviceSystem, but the two fields are independent and
	 * nothing keeps them in agreement.
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceSystem(String deviceSystem) {
		this.deviceSystem = deviceSystem;
	}
	public String getDeviceSystem() {
		return deviceSystem;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}
	public String getSystemVersion() {
		return systemVersion;
	}

	public void setMobileBrand(String mobileBrand) {
		this.mobileBrand = mobileBrand;
	}
	public String getMobileBrand() {
		return mobileBrand;
	}

	public void setMobileModel(String mobileModel) {
		this.mobileModel = mobileModel;
	}
	public String getMobileModel() {
		return mobileModel;
	}

	public void setMobileSize(String mobileSize) {
		this.mobileSize = mobileSize;
	}
	public String getMobileSize() {
		return mobileSize;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}
	public String getApplicationVersion() {
		return applicationVersion;
	}

}
