package com.dorratec.consignor.entity.request.whzStaff;

import java.io.Serializable;

/**
 * Body of /whzStaff/addStaff. Every field is a String and stays null until set; Gson leaves null
 * fields out.
 */
public class WhzStaff_AddStaff_Req implements Serializable {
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
	 * 员工姓名
	 */
	private String username;
	/**
	 * 员工手机号
	 */
	private String mobile;
	/**
	 * 员工登录账号
	 */
	private String account;
	/**
	 * 员工密码
	 */
	private String password;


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

	public void setUsername(String username) {
		this.username = username;
	}
	public String getUsername() {
		return username;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobile() {
		return mobile;
	}

	public void setAccount(String account) {
		this.account = account;
	}
	public String getAccount() {
		return account;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	public String getPassword() {
		return password;
	}

}
