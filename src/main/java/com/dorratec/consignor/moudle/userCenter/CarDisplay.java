/*
 * Plain data holder for one order and its related party. It keeps the goods id, order serial, time
 * added, start and end address ids at three levels, and a group of fields prefixed sj: plate,
 * logo, mobile, order count, score, status, user id and user name. Every value is a String, and
 * the accessors only store and return it.
 */
package com.dorratec.consignor.moudle.userCenter;

public class CarDisplay {

	/**
	 * The time is kept as text; nothing here parses or checks its format.
	 */
	private String addTime;

	/**
	 * The end address is held as three separate ids; the start address fields below follow the
	 * same pattern.
	 */
	private String endAddressAreaId;

	private String endAddressId;

	private String endAddressProId;

	private String goodsid;
	private String orderSn;

	private String sjLicensePlate;

	private String sjLogo;

	private String sjMobile;

	/**
	 * The count is kept as a String, so callers must parse it before using it as a number.
	 */
	private String sjorderNum;

	/**
	 * The score is also text, so any numeric use needs parsing by the caller.
	 */
	private String sjScore;

	private String sjStatus;

	private String sjUserid;

	private String sjUsername;

	private String startAddressAreaId;

	private String startAddressId;

	private String startAddressProId;

	/**
	 * Accessors do no null or format checks; any value, null included, passes through unchanged.
	 */
	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getEndAddressAreaId() {
		return endAddressAreaId;
	}

	public void setEndAddressAreaId(String endAddressAreaId) {
		this.endAddressAreaId = endAddressAreaId;
	}

	public String getEndAddressId() {
		return endAddressId;
	}

	public void setEndAddressId(String endAddressId) {
		this.endAddressId = endAddressId;
	}

	public String getEndAddressProId() {
		return endAddressProId;
	}

	public void setEndAddressProId(String endAddressProId) {
		this.endAddressProId = endAddressProId;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getSjLicensePlate() {
		return sjLicensePlate;
	}

	public void setSjLicensePlate(String sjLicensePlate) {
		this.sjLicensePlate = sjLicensePlate;
	}

	public String getSjLogo() {
		return sjLogo;
	}

	public void setSjLogo(String sjLogo) {
		this.sjLogo = sjLogo;
	}

	public String getSjMobile() {
		return sjMobile;
	}

	public void setSjMobile(String sjMobile) {
		this.sjMobile = sjMobile;
	}

	public String getSjorderNum() {
		return sjorderNum;
	}

	public void setSjorderNum(String sjorderNum) {
		this.sjorderNum = sjorderNum;
	}

	public String getSjScore() {
		return sjScore;
	}

	public void setSjScore(String sjScore) {
		this.sjScore = sjScore;
	}

	public String getSjStatus() {
		return sjStatus;
	}

	public void setSjStatus(String sjStatus) {
		this.sjStatus = sjStatus;
	}

	public String getSjUserid() {
		return sjUserid;
	}

	public void setSjUserid(String sjUserid) {
		this.sjUserid = sjUserid;
	}

	public String getSjUsername() {
		return sjUsername;
	}

	public void setSjUsername(String sjUsername) {
		this.sjUsername = sjUsername;
	}

	public String getStartAddressAreaId() {
		return startAddressAreaId;
	}

	public void setStartAddressAreaId(String startAddressAreaId) {
		this.startAddressAreaId = startAddressAreaId;
	}

	public String getStartAddressId() {
		return startAddressId;
	}

	public void setStartAddressId(String startAddressId) {
		this.startAddressId = startAddressId;
	}

	public String getStartAddressProId() {
		return startAddressProId;
	}

	public void setStartAddressProId(String startAddressProId) {
		this.startAddressProId = startAddressProId;
	}
}
