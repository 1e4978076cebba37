package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

/**
 * Body of /whzUser/getVerifyCode. Every field is a String and stays null until set; Gson leaves
 * null fields out.
 */
public class WhzUser_GetVerifyCode_Req implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 手机号
	 */
	private String mobile;


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobile() {
		return mobile;
	}

}
