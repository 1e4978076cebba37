/*
 * Serializable request bean carrying one waybill number as a String; setNoteNum stores it
 * unchanged, with no format or null check.
 */
package com.dorratec.consignor.entity.request.whzIcommon;

import java.io.Serializable;

public class WhzIcommon_GetStatusNote_Req implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 運單號
	 */
	private String noteNum;
	
	
	public void setNoteNum(String noteNum) {
		this.noteNum = noteNum;
	}
	public String getNoteNum() {
		return noteNum;
	}
}
