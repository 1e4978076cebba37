/*
 * Serializable request bean holding one String field, null0, which stays null unless setNull0
 * assigns it.
 */
package com.dorratec.consignor.entity.request.whzIcommon;

import java.io.Serializable;

public class WhzIcommon_GetGoodsType_Req implements Serializable {
	private static final long serialVersionUID = 1L;
	
	
    private String null0;


	public void setNull0(String null0) {
		this.null0 = null0;
	}
	public String getNull0() {
		return null0;
	}
	
}
