/*
 * Callback that base screens run when the user asks to retry loading.
 */
package com.dorratec.consignor.activity;

public interface onRetryConnect {
	/**
	 * 重试请求
	 */
	void onRetryConnect();
}
