/*
 * Serializable class with no fields, so an instance holds no data.
 */
package com.dorratec.consignor.storage.entity;

import java.io.Serializable;

/**
 * 重置支付密码时的缓存(ResetPayCacheStorage)。
 */
public class ResetPayPwdCache implements Serializable {
	private static final long serialVersionUID = 1L;
}
