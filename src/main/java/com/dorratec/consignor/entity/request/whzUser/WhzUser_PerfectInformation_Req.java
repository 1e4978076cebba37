/*
 * Carries the profile and verification details a shipper submits, as a flat set of nullable String
 * properties with plain getters and setters. Gson takes the field names as JSON keys, and
 * BeanUtils.copyProperties matches the getter and setter names. Both sets of names therefore form
 * the contract with the other side. Any subset of fields may be filled, and the rest simply stay
 * off the wire.
 */
package com.dorratec.consignor.entity.request.whzUser;

import java.io.Serializable;

/**
 * Body of /whzUser/perfectInformation. Every field is a String and stays null until set; Gson
 * leaves null fields out.
 * PerfectCarrierInfoActivity fills it from the stored User with BeanUtils.copyProperties,
 * so the profile fields keep the User property names; the other screens set them one by one.
 */
public class WhzUser_PerfectInformation_Req implements Serializable {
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
	 * "2" 提交认证
	 */
	private String state;
	/**
	 * 头像
	 */
	private String logo;
	/**
	 * 姓名
	 */
	private String username;
	/**
	 * 身份证号
	 */
	private String idCard;
	/**
	 * 身份证照片
	 */
	private String idCardPic;
	/**
	 * 手持身份证照片
	 */
	private String handheldIdBodyPic;
	/**
	 * 货主类型 1 个人 2 企业
	 */
	private String shippertype;
	/**
	 * 公司名称
	 */
	private String companyName;
	/**
	 * 营业执照照片
	 */
	private String businessLicensePic;
	/**
	 * 统一社会信用代码
	 */
	private String unifiedsocialcreditldentifier;
	/**
	 * 省ID
	 */
	private String province;
	/**
	 * 市ID
	 */
	private String city;
	/**
	 * 区ID
	 */
	private String area;
	/**
	 * 详细地址
	 */
	private String address;
	/**
	 * 联系电话
	 */
	private String telephone;


	/**
	 * Each setter stores its argument unchanged, with no trimming or checks; an empty string,
	 * unlike null, is still sent as a key with an empty value.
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
	 * Only the value "2" has a stated meaning here; any other string set on it is passed through
	 * as is.
	 */
	public void setState(String state) {
		this.state = state;
	}
	public String getState() {
		return state;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getLogo() {
		return logo;
	}

	public void setUsername(String username) {
		this.username = username;
	}
	public String getUsername() {
		return username;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public String getIdCard() {
		return idCard;
	}

	public void setIdCardPic(String idCardPic) {
		this.idCardPic = idCardPic;
	}
	public String getIdCardPic() {
		return idCardPic;
	}

	public void setHandheldIdBodyPic(String handheldIdBodyPic) {
		this.handheldIdBodyPic = handheldIdBodyPic;
	}
	public String getHandheldIdBodyPic() {
		return handheldIdBodyPic;
	}

	/**
	 * The type is kept as text, so "1" and "2" are compared as strings by whoever reads it, not as
	 * numbers.
	 */
	public void setShippertype(String shippertype) {
		this.shippertype = shippertype;
	}
	public String getShippertype() {
		return shippertype;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getCompanyName() {
		return companyName;
	}

	public void setBusinessLicensePic(String businessLicensePic) {
		this.businessLicensePic = businessLicensePic;
	}
	public String getBusinessLicensePic() {
		return businessLicensePic;
	}

	/**
	 * Renaming this pair or the field changes both the JSON key and the property BeanUtils copies,
	 * so the spelling must stay exactly as it is.
	 */
	public void setUnifiedsocialcreditldentifier(String unifiedsocialcreditldentifier) {
		this.unifiedsocialcreditldentifier = unifiedsocialcreditldentifier;
	}
	public String getUnifiedsocialcreditldentifier() {
		return unifiedsocialcreditldentifier;
	}

	/**
	 * Province, city and area hold IDs, not names, and are set separately; nothing here checks
	 * that they belong together.
	 */
	public void setProvince(String province) {
		this.province = province;
	}
	public String getProvince() {
		return province;
	}

	public void setCity(String city) {
		this.city = city;
	}
	public String getCity() {
		return city;
	}

	public void setArea(String area) {
		this.area = area;
	}
	public String getArea() {
		return area;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress() {
		return address;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getTelephone() {
		return telephone;
	}

}
