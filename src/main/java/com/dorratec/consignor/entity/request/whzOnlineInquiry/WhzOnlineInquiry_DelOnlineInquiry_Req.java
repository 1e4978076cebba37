package com.dorratec.consignor.entity.request.whzOnlineInquiry;

import java.io.Serializable;

/**
 * Body of /whzOnlineInquiry/delOnlineInquiry. Every field is a String and stays null until set;
 * Gson leaves null fields out.
 */
public class WhzOnlineInquiry_DelOnlineInquiry_Req implements Serializable {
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
	 * 询价记录ID
	 */
	private String recordId;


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

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public String getRecordId() {
		return recordId;
	}

}
