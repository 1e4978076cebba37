package com.dorratec.consignor.entity.request.whzStaff;

import java.io.Serializable;

/**
 * Body of /whzStaff/resetPassword. Every field is a String and stays null until set; Gson leaves
 * null fields out.
 * HttpHelper posts it to /whzStaff/resetPassword.
 */
public class WhzStaff_ModifyPassword_Req implements Serializable {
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
	 * 员工ID
	 */
	private String staffUserid;
	/**
	 * 员工新密码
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

	public void setStaffUserid(String staffUserid) {
		this.staffUserid = staffUserid;
	}
	public String getStaffUserid() {
		return staffUserid;
	}

	public void setPasswordNew(String passwordNew) {
		this.passwordNew = passwordNew;
	}
	public String getPasswordNew() {
		return passwordNew;
	}

}
