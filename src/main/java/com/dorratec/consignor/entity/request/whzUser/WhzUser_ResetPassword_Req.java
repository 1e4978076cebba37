package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

/**
 * Body of /whzUser/resetPassword. Every field is a String and stays null until set; Gson leaves
 * null fields out.
 */
public class WhzUser_ResetPassword_Req implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 手机号
	 */
	private String mobile;
	/**
	 * 新密码
	 */
	private String password;


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobile() {
		return mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	public String getPassword() {
		return password;
	}

}
