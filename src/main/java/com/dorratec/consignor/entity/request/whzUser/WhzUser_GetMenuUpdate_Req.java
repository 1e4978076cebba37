package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

/**
 * Body of /whzUser/getMenuUpdate, posted by ServiceApp (command 3) after each login.
 */
public class WhzUser_GetMenuUpdate_Req implements Serializable {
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
