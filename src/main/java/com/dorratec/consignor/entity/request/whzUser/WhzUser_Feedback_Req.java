package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

/**
 * Body of /whzUser/feedback. Every field is a String and stays null until set; Gson leaves null
 * fields out.
 * content is the Base64 of the text the user typed.
 */
public class WhzUser_Feedback_Req implements Serializable {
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
	 * 反馈内容 (Base64)
	 */
	private String content;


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

	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}

}
