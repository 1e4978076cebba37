/*
 * Serializable holder for two strings kept across sessions, with plain accessors and no logic;
 * both fields start null until set.
 */
package com.dorratec.consignor.storage.entity;

import java.io.Serializable;

/**
 * 长期保存的数据(LongDataStorage)。
 */
public class LongData implements Serializable {
	/**
	 * Changing this value makes earlier Java-serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 默认结算规则
	 */
	private String index;

	/**
	 * 上次提示完善资料的时间
	 */
	private String hintPerfectInfoTime;

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getHintPerfectInfoTime() {
		return hintPerfectInfoTime;
	}

	public void setHintPerfectInfoTime(String hintPerfectInfoTime) {
		this.hintPerfectInfoTime = hintPerfectInfoTime;
	}
}
