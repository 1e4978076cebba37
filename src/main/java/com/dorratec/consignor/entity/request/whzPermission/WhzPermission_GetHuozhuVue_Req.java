package com.dorratec.consignor.entity.request.whzPermission;

import java.io.Serializable;

/**
 * Body of /whzPermission/getHuozhuVue. Every field is a String and stays null until set; Gson
 * leaves null fields out.
 */
public class WhzPermission_GetHuozhuVue_Req implements Serializable {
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
	 * 模块类型
	 */
	private String type;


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

	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}

}
