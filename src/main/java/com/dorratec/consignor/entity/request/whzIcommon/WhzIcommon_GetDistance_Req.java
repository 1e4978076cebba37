/*
 * Serializable request bean carrying the loading and delivery city and county or district names as
 * four independent String fields, each with a plain setter and getter. Nothing checks or combines
 * the values, so any of them may be null or empty when read back.
 */
package com.dorratec.consignor.entity.request.whzIcommon;

import java.io.Serializable;

public class WhzIcommon_GetDistance_Req implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 装货城市名称
	 */
	private String startAddressCity;

	/**
	 * 装货县区名称
	 */
	private String startAddressArea;

	/**
	 * 送货城市名称
	 */
	private String endAddressCity;

	/**
	 * 送货县区名称
	 */
	private String endAddressArea;

	/**
	 * City and district are stored separately, so a caller that needs both ends described must set
	 * all four fields; any left unset stays null.
	 */
	public void setStartAddressCity(String startAddressCity) {
		this.startAddressCity = startAddressCity;
	}
	public String getStartAddressCity() {
		return startAddressCity;
	}

	public void setStartAddressArea(String startAddressArea) {
		this.startAddressArea = startAddressArea;
	}
	public String getStartAddressArea() {
		return startAddressArea;
	}

	public void setEndAddressCity(String endAddressCity) {
		this.endAddressCity = endAddressCity;
	}
	public String getEndAddressCity() {
		return endAddressCity;
	}

	public void setEndAddressArea(String endAddressArea) {
		this.endAddressArea = endAddressArea;
	}
	public String getEndAddressArea() {
		return endAddressArea;
	}

}
