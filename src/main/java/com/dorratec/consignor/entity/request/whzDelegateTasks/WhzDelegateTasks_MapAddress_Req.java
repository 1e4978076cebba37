package com.dorratec.consignor.entity.request.whzDelegateTasks;

import java.io.Serializable;

/**
 * Body of /whzDelegateTasks/mapAddress. Every field is a String and stays null until set; Gson
 * leaves null fields out.
 */
public class WhzDelegateTasks_MapAddress_Req implements Serializable {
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
	 * 城市名 (没有城市时为省名)
	 */
	private String city;
	/**
	 * 搜索关键字
	 */
	private String key;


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

	public void setCity(String city) {
		this.city = city;
	}
	public String getCity() {
		return city;
	}

	public void setKey(String key) {
		this.key = key;
	}
	public String getKey() {
		return key;
	}

}
