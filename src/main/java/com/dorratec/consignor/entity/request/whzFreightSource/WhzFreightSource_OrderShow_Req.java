package com.dorratec.consignor.entity.request.whzFreightSource;

import java.io.Serializable;

/**
 * Body of /whzFreightSource/orderShow. Every field is a String and stays null until set; Gson
 * leaves null fields out.
 */
public class WhzFreightSource_OrderShow_Req implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private String userid;
	/**
	 * 用户token
	 */
	private String token;
	/**
	 * 货源ID
	 */
	private String goodsid;
	/**
	 * 页码, 从 "1" 起
	 */
	private String page;
	/**
	 * 搜索关键字, 司机手机号或车牌号
	 */
	private String searchKeyword;
	/**
	 * 排序, "1" 或反向的 "2"
	 */
	private String flag;


	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUserid() {
		return userid;
	}

	public void setToken(String token) {
		this.token = token;
	}
	public String getToken() {
		return token;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public String getGoodsid() {
		return goodsid;
	}

	public void setPage(String page) {
		this.page = page;
	}
	public String getPage() {
		return page;
	}

	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}
	public String getSearchKeyword() {
		return searchKeyword;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getFlag() {
		return flag;
	}

}
