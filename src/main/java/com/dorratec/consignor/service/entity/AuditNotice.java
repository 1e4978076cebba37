/*
 * Plain holder for the goods id carried in an audit-notice push's action parameters.
 */
package com.dorratec.consignor.service.entity;

/**
 * 货源审核通知推送的 actionParam。
 */
public class AuditNotice {
	/**
	 * 货源ID
	 */
	private String goodsid;

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
}
