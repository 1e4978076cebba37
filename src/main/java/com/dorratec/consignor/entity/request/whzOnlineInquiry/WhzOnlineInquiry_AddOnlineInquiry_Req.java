/*
 * Holds the fields of one online inquiry: the caller's userid and token, start and end regions, a
 * pickup name, a delivery address, a goods category and a weight. Each setter stores its argument,
 * and each getter returns it.
 */
package com.dorratec.consignor.entity.request.whzOnlineInquiry;

import java.io.Serializable;

/**
 * Body of /whzOnlineInquiry/addOnlineInquiry. Every field is a String and stays null until set;
 * Gson leaves null fields out.
 */
public class WhzOnlineInquiry_AddOnlineInquiry_Req implements Serializable {
	/**
	 * A fixed 1L keeps Java serialization from deriving an ID from the class's shape.
	 */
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
	 * 起点 "省,市,区" ID
	 */
	private String startAddress;
	/**
	 * 终点 "省,市,区" ID
	 */
	private String endAddress;
	/**
	 * 起点名称
	 */
	private String deliveryAddressName;
	/**
	 * 送货地址
	 */
	private String shippingAddress;
	/**
	 * 货物分类 (二级 linkageid)
	 */
	private String goodsName;
	/**
	 * 重量 (吨)
	 */
	private String weight;


	/**
	 * Passing null clears a field again, so Gson omits that key on the next post.
	 */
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

	/**
	 * The setter neither splits nor checks the joined IDs, so the caller keeps their order and
	 * format.
	 */
	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}
	public String getStartAddress() {
		return startAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}
	public String getEndAddress() {
		return endAddress;
	}

	public void setDeliveryAddressName(String deliveryAddressName) {
		this.deliveryAddressName = deliveryAddressName;
	}
	public String getDeliveryAddressName() {
		return deliveryAddressName;
	}

	public void setShippingAddress(String shippingAddress) {
		this.shippingAddress = shippingAddress;
	}
	public String getShippingAddress() {
		return shippingAddress;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * No numeric check happens here: "12.5" is stored and serialized as the JSON string "12.5",
	 * not a number.
	 */
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getWeight() {
		return weight;
	}

}
