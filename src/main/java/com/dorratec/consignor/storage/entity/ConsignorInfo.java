/*
 * Serializable draft of the consignor profile, filled in step by step: identity, company papers,
 * picture addresses, region and contact data. It has no logic. Every field is a String that stays
 * null until set, so a partly finished draft simply has null fields.
 */
package com.dorratec.consignor.storage.entity;

import java.io.Serializable;

/**
 * 分步填写货主资料时暂存的内容(FillConsignorInfoStorage)。
 */
public class ConsignorInfo implements Serializable {
	/**
	 * A fixed value lets drafts serialized earlier still be read after compatible field changes;
	 * changing it makes old drafts fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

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
	 * 企业名称
	 */
	private String companyName;

	/**
	 * 营业执照地址
	 */
	private String businessLicensePic;

	/**
	 * 道路运输许可证地址
	 */
	private String roadTransportPermitPic;

	/**
	 * 门店照片地址
	 */
	private String storePhotosPic;

	/**
	 * 省
	 */
	private String province;

	/**
	 * 市
	 */
	private String city;

	/**
	 * 区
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

	/**
	 * The picture fields hold address strings rather than image bytes, so only text is serialized.
	 */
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

	public String getRoadTransportPermitPic() {
		return roadTransportPermitPic;
	}

	public void setRoadTransportPermitPic(String roadTransportPermitPic) {
		this.roadTransportPermitPic = roadTransportPermitPic;
	}

	public String getStorePhotosPic() {
		return storePhotosPic;
	}

	public void setStorePhotosPic(String storePhotosPic) {
		this.storePhotosPic = storePhotosPic;
	}

	/**
	 * The region is stored twice: as province, city and area, and as the matching Name fields.
	 * Setting one set does not update the other, so both must be set together.
	 */
	public String getProvince() {
		return province;
	}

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

	/**
	 * Free-text detail line, kept apart from the region fields.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Kept as text, so leading zeros in the number survive.
	 */
	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * The accessors for the name fields come after the telephone accessors, out of field order.
	 */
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
}
