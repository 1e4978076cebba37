/*
 * Plain holder for one saved driver, with name and phone as text and no row id.
 */
package com.dorratec.consignor.moudle.db.Entity;

/**
 * 我的司机：姓名和电话。
 */
public class MyDrivers {
	/**
	 * 姓名
	 */
	private String name;

	/**
	 * 电话
	 */
	private String phone;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
