package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

/**
 * Body of /whzUser/modifyPassword. Every field is a String and stays null until set; Gson leaves
 * null fields out.
 */
public class WhzUser_ModifyPassword_Req implements Serializable {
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
	 * 原密码
	 */
	private String oldPassword;
	/**
	 * 新密码
	 */
	private String passwordNew;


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

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}
	public String getOldPassword() {
		return oldPassword;
	}

	public void setPasswordNew(String passwordNew) {
		this.passwordNew = passwordNew;
	}
	public String getPasswordNew() {
		return passwordNew;
	}

}
