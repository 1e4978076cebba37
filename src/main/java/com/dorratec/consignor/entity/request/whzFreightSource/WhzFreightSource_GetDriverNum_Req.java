package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

/**
 * Body of /whzFreightSource/getDriverNum. Every field is a String and stays null until set; Gson
 * leaves null fields out.
 */
public class WhzFreightSource_GetDriverNum_Req implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private String userid;
	/**
	 * 用户token
	 */
	private String token;
	/**
	 * 货源ID
	 */
	private String goodsid;


	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUserid() {
		return userid;
	}

	public void setToken(String token) {
		this.token = token;
	}
	public String getToken() {
		return token;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public String getGoodsid() {
		return goodsid;
	}

}
