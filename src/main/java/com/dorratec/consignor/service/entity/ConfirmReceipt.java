/*
 * Plain holder with no logic. Each field is a String that stays null until its setter is called,
 * so readers must check for null, including status, which is text rather than a number.
 */
package com.dorratec.consignor.service.entity;

/**
 * 推送/消息的 actionParam：审核结果或图文消息。
 */
public class ConfirmReceipt {
	/**
	 * 状态
	 */
	private String status;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 内容
	 */
	private String content;

	/**
	 * 图片地址
	 */
	private String pic;

	/**
	 * 点击打开的地址
	 */
	private String url;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
