/*
 * Serializable request bean holding one int, push; being primitive it reads 0 until set,
 * indistinguishable from an explicit 0.
 */
package com.dorratec.consignor.entity.request.whzPush;

import java.io.Serializable;

public class WhzPush_PushMessage_Req implements Serializable {
	private static final long serialVersionUID = 1L;
	
    /**
     * 值
     */
    private int push;


	public void setPush(int push) {
		this.push = push;
	}
	public int getPush() {
		return push;
	}
	
}
