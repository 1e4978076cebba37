package com.dorratec.consignor.entity.request.whzDelegateTasks;

import java.io.Serializable;

/**
 * Body of /whzDelegateTasks/getTasksList. Every field is a String and stays null until set; Gson
 * leaves null fields out.
 */
public class WhzDelegateTasks_GetTasksList_Req implements Serializable {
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
	 * 1 询价 2 进行中 3 已完成
	 */
	private String type;
	/**
	 * 页码, 从 "1" 起
	 */
	private String page;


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

	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}

	public void setPage(String page) {
		this.page = page;
	}
	public String getPage() {
		return page;
	}

}
