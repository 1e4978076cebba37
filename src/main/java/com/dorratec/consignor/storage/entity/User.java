/*
 * Serializable, mutable record of the logged-in account: identity, token, verification state,
 * personal or company details, region ids and names, balance and bank list. Every field is paired
 * with a public getter and setter of the same type, and that pairing is what lets
 * BeanUtils.copyProperties fill it by matching names. No setter validates or normalises its input,
 * and no field is derived from another.
 */
package com.dorratec.consignor.storage.entity;

import java.io.Serializable;

/**
 * 登录用户。UserStorage 把它存在 prefs "user" 里；登录返回的 data 按属性名
 * (BeanUtils.copyProperties) 拷进来，所以属性名与服务端的 key 相同。
 */
public class User implements Serializable {
	/**
	 * Keep this fixed while stored copies exist; a different value makes previously
	 * Java-serialized users fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private String userid;

	/**
	 * 登录凭证
	 */
	private String token;

	/**
	 * 手机号
	 */
	private String phone;

	/**
	 * 认证状态 1 未认证 2 已认证 3 已提交待审核
	 */
	private String status;

	/**
	 * 审核未通过的原因编码，逗号分隔
	 */
	private String statusNote;

	/**
	 * 原因编码到原因文字的 JSON 对象
	 */
	private String statusNoteBs;

	/**
	 * 姓名
	 */
	private String username;

	/**
	 * 身份证号
	 */
	private String idCard;

	/**
	 * 头像地址
	 */
	private String logo;

	/**
	 * 身份证照片地址
	 */
	private String idCardPic;

	/**
	 * 手持身份证照片地址
	 */
	private String handheldIdBodyPic;

	/**
	 * 货主类型 1 个人 2 企业
	 */
	private String shippertype;

	/**
	 * 企业名称
	 */
	private String companyName;

	/**
	 * 营业执照地址
	 */
	private String businessLicensePic;

	/**
	 * 统一社会信用代码
	 */
	private String unifiedsocialcreditldentifier;

	/**
	 * 省 linkageid
	 */
	private String province;

	/**
	 * 市 linkageid
	 */
	private String city;

	/**
	 * 区 linkageid
	 */
	private String area;

	/**
	 * 省名
	 */
	private String provinceName;

	/**
	 * 市名
	 */
	private String cityName;

	/**
	 * 区名
	 */
	private String areaName;

	/**
	 * 详细地址
	 */
	private String address;

	/**
	 * 联系电话
	 */
	private String telephone;

	/**
	 * 账户余额
	 */
	private String money;

	/**
	 * 银行卡列表；只是随登录数据存下来，交给 weex 前会被去掉
	 */
	private Object banklist;

	public String getUserid() {
		return userid;
	}

	/**
	 * BeanUtils finds setters by taking the source getter's name, so renaming any accessor here
	 * silently stops that property from being copied.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getToken() {
		return token;
	}

	/**
	 * The token is stored as given, with no check; clearing it means setting null or replacing the
	 * whole object.
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Status is a String, so a source whose getter returns a number is skipped by copyProperties,
	 * which converts only between numeric types.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusNote() {
		return statusNote;
	}

	public void setStatusNote(String statusNote) {
		this.statusNote = statusNote;
	}

	public String getStatusNoteBs() {
		return statusNoteBs;
	}

	/**
	 * Kept as raw JSON text; parsing it to map the codes in statusNote onto messages is left to
	 * whoever reads this object.
	 */
	public void setStatusNoteBs(String statusNoteBs) {
		this.statusNoteBs = statusNoteBs;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getIdCardPic() {
		return idCardPic;
	}

	public void setIdCardPic(String idCardPic) {
		this.idCardPic = idCardPic;
	}

	public String getHandheldIdBodyPic() {
		return handheldIdBodyPic;
	}

	public void setHandheldIdBodyPic(String handheldIdBodyPic) {
		this.handheldIdBodyPic = handheldIdBodyPic;
	}

	public String getShippertype() {
		return shippertype;
	}

	public void setShippertype(String shippertype) {
		this.shippertype = shippertype;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getBusinessLicensePic() {
		return businessLicensePic;
	}

	public void setBusinessLicensePic(String businessLicensePic) {
		this.businessLicensePic = businessLicensePic;
	}

	public String getUnifiedsocialcreditldentifier() {
		return unifiedsocialcreditldentifier;
	}

	public void setUnifiedsocialcreditldentifier(String unifiedsocialcreditldentifier) {
		this.unifiedsocialcreditldentifier = unifiedsocialcreditldentifier;
	}

	public String getProvince() {
		return province;
	}

	/**
	 * Setting the region id leaves provinceName untouched; the id and name fields of province,
	 * city and area are independent, so the caller must keep them in step.
	 */
	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * Declared as Object, so copyProperties accepts a source of any type for it, since Object is
	 * assignable from every class.
	 */
	public Object getBanklist() {
		return banklist;
	}

	/**
	 * The object passed in is stored by reference, with no copy.
	 */
	public void setBanklist(Object banklist) {
		this.banklist = banklist;
	}

	public String getMoney() {
		return money;
	}

	/**
	 * Held as text rather than a number; callers parse it before any arithmetic.
	 */
	public void setMoney(String money) {
		this.money = money;
	}
}
