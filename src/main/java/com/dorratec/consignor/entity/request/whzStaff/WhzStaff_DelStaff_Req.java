package com.dorratec.consignor.entity.request.whzStaff;

import java.io.Serializable;

/**
 * Body of /whzStaff/delStaff. Every field is a String and stays null until set; Gson leaves null
 * fields out.
 */
public class WhzStaff_DelStaff_Req implements Serializable {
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

}
