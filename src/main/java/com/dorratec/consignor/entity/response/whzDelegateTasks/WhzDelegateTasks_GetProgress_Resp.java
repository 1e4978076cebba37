/*
 * Serializable response bean describing the progress of one delegated task: top-level code and
 * info strings, and a Data holder with loading and delivery addresses split into province, city
 * and district, consignor and consignee contacts, total completed and entrusted tonnage, a goods
 * id and a list of AddList records. Each AddList is one shipping or receiving entry with its
 * place, line name, operator, phone and tonnage. Data and AddList are non-static inner classes, so
 * instances are created through an enclosing response, as in resp.new Data(), and carry a hidden
 * reference to it that Java serialization also writes out.
 */
package com.dorratec.consignor.entity.response.whzDelegateTasks;

import java.io.Serializable;
import java.util.List;

public class WhzDelegateTasks_GetProgress_Resp implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;

	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}

	private String info;

	public void setInfo(String info) {
		this.info = info;
	}
	public String getInfo() {
		return info;
	}

	/**
	 * Null until setData is called, so callers must check getData() before reading any task
	 * detail.
	 */
	private Data data; 

	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	public class Data implements Serializable { 
		private static final long serialVersionUID = 1L;

		/**
		 * 装货省
		 */
		private String startAddressPro;

		/**
		 * Province, city, district and the free-form address are four separate fields; none is
		 * built from the others, so a full loading address has to be joined by the caller.
		 */
		public void setStartAddressPro(String startAddressPro) {
			this.startAddressPro = startAddressPro;
		}
		public String getStartAddressPro() {
			return startAddressPro;
		}

		/**
		 * 装货市
		 */
		private String startAddress;

		public void setStartAddress(String startAddress) {
			this.startAddress = startAddress;
		}
		public String getStartAddress() {
			return startAddress;
		}

		/**
		 * 装货县区
		 */
		private String startAddressArea;

		public void setStartAddressArea(String startAddressArea) {
			this.startAddressArea = startAddressArea;
		}
		public String getStartAddressArea() {
			return startAddressArea;
		}

		/**
		 * 装货地
		 */
		private String shippingAddress;

		public void setShippingAddress(String shippingAddress) {
			this.shippingAddress = shippingAddress;
		}
		public String getShippingAddress() {
			return shippingAddress;
		}

		/**
		 * 运往省
		 */
		private String endAddressPro;

		public void setEndAddressPro(String endAddressPro) {
			this.endAddressPro = endAddressPro;
		}
		public String getEndAddressPro() {
			return endAddressPro;
		}

		/**
		 * 运往市
		 */
		private String endAddress;

		public void setEndAddress(String endAddress) {
			this.endAddress = endAddress;
		}
		public String getEndAddress() {
			return endAddress;
		}

		/**
		 * 运往县区
		 */
		private String endAddressArea;

		public void setEndAddressArea(String endAddressArea) {
			this.endAddressArea = endAddressArea;
		}
		public String getEndAddressArea() {
			return endAddressArea;
		}

		/**
		 * 送貨地
		 */
		private String deliveryAddress;

		public void setDeliveryAddress(String deliveryAddress) {
			this.deliveryAddress = deliveryAddress;
		}
		public String getDeliveryAddress() {
			return deliveryAddress;
		}

		/**
		 * 送貨人名稱
		 */
		private String consignor;

		public void setConsignor(String consignor) {
			this.consignor = consignor;
		}
		public String getConsignor() {
			return consignor;
		}

		/**
		 * 送貨人电话
		 */
		private String consignorMobile;

		public void setConsignorMobile(String consignorMobile) {
			this.consignorMobile = consignorMobile;
		}
		public String getConsignorMobile() {
			return consignorMobile;
		}

		/**
		 * 收贷人名稱
		 */
		private String consignee;

		public void setConsignee(String consignee) {
			this.consignee = consignee;
		}
		public String getConsignee() {
			return consignee;
		}

		/**
		 * 收贷人电话
		 */
		private String consigneeMobile;

		public void setConsigneeMobile(String consigneeMobile) {
			this.consigneeMobile = consigneeMobile;
		}
		public String getConsigneeMobile() {
			return consigneeMobile;
		}

		/**
		 * 总完成
		 */
		private String allPaidInTons;

		/**
		 * Tonnage arrives as text, so arithmetic needs parsing first: allPaidInTons "30" against
		 * allMineSentTons "120" gives 30 / 120 = 25%, while a null value makes Double.parseDouble
		 * throw NullPointerException and an empty or non-numeric one throws NumberFormatException.
		 */
		public void setAllPaidInTons(String allPaidInTons) {
			this.allPaidInTons = allPaidInTons;
		}
		public String getAllPaidInTons() {
			return allPaidInTons;
		}

		/**
		 * 总委托量
		 */
		private String allMineSentTons;

		/**
		 * Set independently of allPaidInTons; nothing stops the completed figure from exceeding
		 * this total, so a computed ratio can pass 100%.
		 */
		public void setAllMineSentTons(String allMineSentTons) {
			this.allMineSentTons = allMineSentTons;
		}
		public String getAllMineSentTons() {
			return allMineSentTons;
		}

		/**
		 * 完成记录
		 */
		private List<AddList> addList; 

		/**
		 * Keeps the list reference passed in, not a copy, so later changes to that list are
		 * visible through getAddList; null is also accepted.
		 */
		public void setAddList(List<AddList> addList) {
			this.addList = addList;
		}
		public List<AddList> getAddList() {
			return addList;
		}
		
		/**
		 * 货物id
		 */
		private String goodsid;

		public void setGoodsid(String goodsid) {
			this.goodsid = goodsid;
		}
		public String getGoodsid() {
			return goodsid;
		}
	}

	public class AddList implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * 类型:1发货，2收贷
		 */
		private String type;
		
		/**
		 * 發貨省份
		 */
		private String linePlacePro;
		
		/**
		 * Type is a String code, so test it with "1".equals(getType()) or "2".equals(getType()); a
		 * null type matches neither.
		 */
		public void setType(String type) {
			this.type = type;
		}
		public String getType() {
			return type;
		}
		
		public void setLinePlacePro(String linePlacePro) {
			this.linePlacePro = linePlacePro;
		}
		public String getLinePlacePro() {
			return linePlacePro;
		}

		/**
		 * 發貨城市
		 */
		private String linePlaceCity;

		public void setLinePlaceCity(String linePlaceCity) {
			this.linePlaceCity = linePlaceCity;
		}
		public String getLinePlaceCity() {
			return linePlaceCity;
		}

		/**
		 * 發貨縣区
		 */
		private String linePlaceArea;

		public void setLinePlaceArea(String linePlaceArea) {
			this.linePlaceArea = linePlaceArea;
		}
		public String getLinePlaceArea() {
			return linePlaceArea;
		}

		/**
		 * 線路名稱
		 */
		private String lineName;

		public void setLineName(String lineName) {
			this.lineName = lineName;
		}
		public String getLineName() {
			return lineName;
		}

		/**
		 * 運營人
		 */
		private String operation;

		public void setOperation(String operation) {
			this.operation = operation;
		}
		public String getOperation() {
			return operation;
		}

		/**
		 * 電話
		 */
		private String operationMobile;

		public void setOperationMobile(String operationMobile) {
			this.operationMobile = operationMobile;
		}
		public String getOperationMobile() {
			return operationMobile;
		}

		/**
		 * 發貨量
		 */
		private String shippingTons;

		/**
		 * Shipping tonnage is text like the totals in Data, so parse before summing: records
		 * holding "12.5" and "7.5" add to 20.0, and nothing here checks that such a sum matches
		 * allPaidInTons.
		 */
		public void setShippingTons(String shippingTons) {
			this.shippingTons = shippingTons;
		}
		public String getShippingTons() {
			return shippingTons;
		}

		/**
		 * 收貨量
		 */
		private String deliveryTons;

		/**
		 * Received tonnage, also text; a record may carry this, shippingTons, both or neither,
		 * since each setter is independent.
		 */
		public void setDeliveryTons(String deliveryTons) {
			this.deliveryTons = deliveryTons;
		}
		public String getDeliveryTons() {
			return deliveryTons;
		}

	}
}
