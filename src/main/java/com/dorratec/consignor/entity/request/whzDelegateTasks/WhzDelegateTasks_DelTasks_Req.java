package com.dorratec.consignor.entity.request.whzDelegateTasks;

import java.io.Serializable;

/**
 * Body of /whzDelegateTasks/delTasks. Every field is a String and stays null until set; Gson leaves
 * null fields out.
 */
public class WhzDelegateTasks_DelTasks_Req implements Serializable {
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
	 * 任务ID
	 */
	private String taskid;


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

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}
	public String getTaskid() {
		return taskid;
	}

}
