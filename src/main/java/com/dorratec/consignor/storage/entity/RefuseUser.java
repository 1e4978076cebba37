/*
 * Serializable carrier for two strings, a reason code and a status, with plain accessors and no
 * validation of either value.
 */
package com.dorratec.consignor.storage.entity;

import java.io.Serializable;

/**
 * 审核未通过推送的参数：原因编码和新的认证状态。
 */
public class RefuseUser implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 未通过原因编码
	 */
	private String code;

	/**
	 * 认证状态
	 */
	private String status;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
