package com.dorratec.consignor.entity.request.whzIcommon;

import java.io.Serializable;

/**
 * Body of /whzIcommon/getPath. Every field is a String and stays null until set; Gson leaves null
 * fields out.
 * Asks which server domain serves this mobile; the answer's pathUrl becomes the default domain.
 */
public class GetPath implements Serializable {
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
