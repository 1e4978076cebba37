/*
 * Plain holder for one system message or review row: id, title, content, summary and a time in
 * milliseconds, each stored as given by its setter, with no checks.
 */
package com.dorratec.consignor.db;

/**
 * 系统消息/评价列表的一行。
 */
public class SystemMessage {
	/**
	 * ID
	 */
	private int id;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 内容
	 */
	private String content;

	/**
	 * 摘要
	 */
	private String summery;

	/**
	 * 时间(毫秒)
	 */
	private long time;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSummery() {
		return summery;
	}

	/**
	 * Nothing derives the summary from the content; it stays whatever was set, null included.
	 */
	public void setSummery(String summery) {
		this.summery = summery;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
