package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

/**
 * Body of /whzFreightSource/delHistoryEndAddress. Every field is a String and stays null until set;
 * Gson leaves null fields out.
 */
public class WhzFreightSource_DelHistoryEndAddress_Req implements Serializable {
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
	 * 终点历史ID
	 */
	private String endid;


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

	public void setEndid(String endid) {
		this.endid = endid;
	}
	public String getEndid() {
		return endid;
	}

}
