/*
 * Plain holder for the pass-through message body. Its single data field carries the fields of one
 * push message.
 */
package com.dorratec.consignor.push;

/**
 * 个推透传消息的内容(JSON)。data 按属性名拷进 PushReceiverMessage 存库。
 */
public class PushReceiverEntity {

	/**
	 * Null until set, so callers must check it before reading fields.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * 一条推送消息
	 */
	public static class Data {

		/**
		 * 标题
		 */
		private String title;

		/**
		 * 摘要
		 */
		private String summary;

		/**
		 * 推送时间(毫秒)
		 */
		private Long nowTime;

		/**
		 * 动作
		 */
		private String action;

		/**
		 * 动作参数(JSON)
		 */
		private String actionParam;

		/**
		 * 跳转地址
		 */
		private String linkUrl;

		/**
		 * 用户ID
		 */
		private String userid;

		/**
		 * 推送类型 1 弹窗 2 弹窗并跳转 3 通知
		 */
		private String pushType;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getSummary() {
			return summary;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		/**
		 * A boxed Long, so a missing time stays null rather than 0; unboxing it unchecked throws
		 * NullPointerException.
		 */
		public Long getNowTime() {
			return nowTime;
		}

		public void setNowTime(Long nowTime) {
			this.nowTime = nowTime;
		}

		public String getAction() {
			return action;
		}

		public void setAction(String action) {
			this.action = action;
		}

		/**
		 * Kept as raw JSON text that must be parsed separately, for example into AuditNotice or
		 * ConfirmReceipt.
		 */
		public String getActionParam() {
			return actionParam;
		}

		public void setActionParam(String actionParam) {
			this.actionParam = actionParam;
		}

		public String getLinkUrl() {
			return linkUrl;
		}

		public void setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		/**
		 * Held as a String, so it is compared as "1", "2" or "3", not as a number.
		 */
		public String getPushType() {
			return pushType;
		}

		public void setPushType(String pushType) {
			this.pushType = pushType;
		}
	}
}
