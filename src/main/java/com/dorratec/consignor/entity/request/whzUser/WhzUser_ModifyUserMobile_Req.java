package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

/**
 * Body of /whzUser/modifyUserMobile. Every field is a String and stays null until set; Gson leaves
 * null fields out.
 */
public class WhzUser_ModifyUserMobile_Req implements Serializable {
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
	 * 新手机号
	 */
	private String mobile;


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

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobile() {
		return mobile;
	}

}
