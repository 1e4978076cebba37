package com.dorratec.consignor.http.trucks;

import java.io.Serializable;

/**
 * One truck position in the getTrucksLocationList answer. All values are text.
 */
public class Data implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 纬度
	 */
	private String lat;
	/**
	 * 经度
	 */
	private String lon;
	/**
	 * 方向 (度)
	 */
	private String drc;
	/**
	 * 地址
	 */
	private String adr;
	/**
	 * 定位时间 (毫秒)
	 */
	private String utc;


	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLat() {
		return lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}
	public String getLon() {
		return lon;
	}

	public void setDrc(String drc) {
		this.drc = drc;
	}
	public String getDrc() {
		return drc;
	}

	public void setAdr(String adr) {
		this.adr = adr;
	}
	public String getAdr() {
		return adr;
	}

	public void setUtc(String utc) {
		this.utc = utc;
	}
	public String getUtc() {
		return utc;
	}

}
