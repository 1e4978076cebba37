package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

/**
 * Body of /whzFreightSource/getHistoryStartAddress. Every field is a String and stays null until
 * set; Gson leaves null fields out.
 */
public class WhzFreightSource_GetHistoryStartAddress_Req implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private String userid;
	/**
	 * 用户token
	 */
	private String token;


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

}
