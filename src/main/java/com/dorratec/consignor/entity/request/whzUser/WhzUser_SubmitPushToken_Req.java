package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

/**
 * Body of /whzUser/submitPushToken: the Getui client id of this device, posted by MissionUploadClientId.
 */
public class WhzUser_SubmitPushToken_Req implements Serializable {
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
	 * 个推 clientId
	 */
	private String pushToken;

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

	public void setPushToken(String pushToken) {
		this.pushToken = pushToken;
	}
	public String getPushToken() {
		return pushToken;
	}

}
