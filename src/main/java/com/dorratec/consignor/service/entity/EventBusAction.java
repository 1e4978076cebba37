/*
 * Mutable event holder: an int action code plus a String parameter that receivers parse
 * themselves. They start as 0 and null.
 */
package com.dorratec.consignor.service.entity;

/**
 * EventBus 传递的事件：动作编号和参数(多为 JSON)。
 */
public class EventBusAction {
	/**
	 * 动作
	 */
	private int action;

	/**
	 * 参数
	 */
	private String param;

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
