/*
 * Holds the parsed answer of the login call, whose data is the Data user profile. The nested Data
 * type also serves as the payload of the token login and profile completion answers, so adding,
 * renaming or retyping one of its properties changes all three. Every property is a String except
 * banklist, and each stays null until its setter runs.
 */
package com.dorratec.consignor.entity.response.whzUser;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * 登录
 * Answer of /whzUser/login. code and info come from Response; data stays null when absent.
 */
public class WhzUser_Login_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Data data;

	/**
	 * Narrows Response.getData to Data, so callers read profile fields without a cast.
	 */
	@Override
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * The user profile. Callers copy it into the stored User with BeanUtils.copyProperties, so
	 * every property here is named and typed as on User.
	 */
	public class Data implements Serializable {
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
		 * 手机号
		 */
		private String phone;
		/**
		 * 认证状态 1 未认证 2 已认证 3 待审核
		 */
		private String status;
		/**
		 * 审核未通过的原因编号, 逗号分隔
		 */
		private String statusNote;
		/**
		 * 原因编号到文字的 JSON 字符串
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
		 * 头像
		 */
		private String logo;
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
		 * 省
		 */
		private String provinceName;
		/**
		 * 市
		 */
		private String cityName;
		/**
		 * 区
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
		 * 银行卡
		 */
		private Object banklist;


		public void setUserid(String userid) {
			this.userid = userid;
		}
		public String getUserid() {
			return userid;
		}

		/**
		 * The token is stored exactly as given; nothing here checks, trims or pairs it with
		 * userid.
		 */
		public void setToken(String token) {
			this.token = token;
		}
		public String getToken() {
			return token;
		}

		/**
		 * Separate from telephone; setting one leaves the other unchanged.
		 */
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public String getPhone() {
			return phone;
		}

		/**
		 * Status is text, so it is compared with string equality such as "3".equals(status); a
		 * null status matches none of the coded values and falls into whatever default branch the
		 * caller has.
		 */
		public void setStatus(String status) {
			this.status = status;
		}
		public String getStatus() {
			return status;
		}

		/**
		 * The reason numbers arrive as one comma-joined string, for example "2,5"; nothing here
		 * splits it, so a caller splits on commas to get "2" and "5".
		 */
		public void setStatusNote(String statusNote) {
			this.statusNote = statusNote;
		}
		public String getStatusNote() {
			return statusNote;
		}

		/**
		 * The lookup stays a raw JSON string and is not parsed here, so turning note "2" into text
		 * means parsing this JSON and reading key "2".
		 */
		public void setStatusNoteBs(String statusNoteBs) {
			this.statusNoteBs = statusNoteBs;
		}
		public String getStatusNoteBs() {
			return statusNoteBs;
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

		public void setLogo(String logo) {
			this.logo = logo;
		}
		public String getLogo() {
			return logo;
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

		public void setUnifiedsocialcreditldentifier(String unifiedsocialcreditldentifier) {
			this.unifiedsocialcreditldentifier = unifiedsocialcreditldentifier;
		}
		public String getUnifiedsocialcreditldentifier() {
			return unifiedsocialcreditldentifier;
		}

		/**
		 * Each region is held twice, as an id in province, city or area and as a display name in
		 * the matching Name field; setting one never updates the other.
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

		public void setProvinceName(String provinceName) {
			this.provinceName = provinceName;
		}
		public String getProvinceName() {
			return provinceName;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}
		public String getCityName() {
			return cityName;
		}

		public void setAreaName(String areaName) {
			this.areaName = areaName;
		}
		public String getAreaName() {
			return areaName;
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

		/**
		 * The balance is text as sent, so any sum or comparison needs it parsed to a number first.
		 */
		public String getMoney() {
			return money;
		}

		/**
		 * Typed as Object, so the bank card list keeps whatever structure the parser builds and
		 * callers must inspect or cast it before use.
		 */
		public void setBanklist(Object banklist) {
			this.banklist = banklist;
		}
		public Object getBanklist() {
			return banklist;
		}
	}

}
