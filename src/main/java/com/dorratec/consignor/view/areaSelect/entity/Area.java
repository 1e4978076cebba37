/*
 * Serializable, mutable holder of a province and a city, each as a display name plus an id string,
 * with plain accessors.
 */
package com.dorratec.consignor.view.areaSelect.entity;

import java.io.Serializable;

/**
 * 路线选择中的一端：省和市。
 */
public class Area implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 省名
	 */
	private String provice;

	/**
	 * 省 linkageid
	 */
	private String proviceId;

	/**
	 * 市名
	 */
	private String city;

	/**
	 * 市 linkageid
	 */
	private String cityId;

	public String getProvice() {
		return provice;
	}

	/**
	 * Names and ids are set independently; nothing keeps a name matched to its id, so callers set
	 * both.
	 */
	public void setProvice(String provice) {
		this.provice = provice;
	}

	public String getProviceId() {
		return proviceId;
	}

	public void setProviceId(String proviceId) {
		this.proviceId = proviceId;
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
}
