/*
 * Carries one picked location between screens as a Serializable object. Each level, province,
 * city, area and mine or street address, has a display name and a linkageid, and lat and lon add
 * coordinates. The fields are independent strings with no checks between them, so any level that
 * is never set reads back as null, and a name can be set without its id or the reverse.
 */
package com.dorratec.consignor.moudle.db.Entity;

import java.io.Serializable;

/**
 * 选中的省市区(和煤矿/详细地址)，通过 Intent 的 "provinceCityArea" 传递。
 */
public class ProvinceCityArea implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 省名
	 */
	private String province;

	/**
	 * 省 linkageid
	 */
	private String provinceId;

	/**
	 * 市名
	 */
	private String city;

	/**
	 * 市 linkageid
	 */
	private String cityId;

	/**
	 * 区名
	 */
	private String area;

	/**
	 * 区 linkageid
	 */
	private String areaId;

	/**
	 * 煤矿或详细地址
	 */
	private String coalMine;

	/**
	 * 煤矿 linkageid
	 */
	private String coalMineId;

	/**
	 * 纬度
	 */
	private String lat;

	/**
	 * 经度
	 */
	private String lon;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getCoalMine() {
		return coalMine;
	}

	public void setCoalMine(String coalMine) {
		this.coalMine = coalMine;
	}

	public String getCoalMineId() {
		return coalMineId;
	}

	public void setCoalMineId(String coalMineId) {
		this.coalMineId = coalMineId;
	}

	public String getLat() {
		return lat;
	}

	/**
	 * Latitude and longitude are kept as text; parse them before any map or distance use.
	 */
	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}
}
