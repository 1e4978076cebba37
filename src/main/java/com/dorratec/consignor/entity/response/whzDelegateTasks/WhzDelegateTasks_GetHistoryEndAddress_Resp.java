/*
 * Serializable response bean for a list of previously used delivery routes: a String code and info
 * at the top, and a Data holder whose list contains LineList entries with an id, an end address,
 * its name and the loading address. Data and LineList are non-static inner classes, so each
 * instance is created through an enclosing response, as in resp.new Data(). Any level may be null,
 * whether data, its list or single strings, so callers walking resp.getData().getList() must check
 * each step.
 */
package com.dorratec.consignor.entity.response.whzDelegateTasks;

import java.io.Serializable;
import java.util.List;

public class WhzDelegateTasks_GetHistoryEndAddress_Resp implements Serializable {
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

	private Data data; 

	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	public class Data implements Serializable { 
		private static final long serialVersionUID = 1L;

		private List<LineList> list; 

		/**
		 * Keeps the caller's list reference rather than a copy, so later changes to that list show
		 * through getList.
		 */
		public void setList(List<LineList> list) {
			this.list = list;
		}
		public List<LineList> getList() {
			return list;
		}

	}

	public class LineList implements Serializable { 
		private static final long serialVersionUID = 1L;

		/**
		 * 收貸路線ID
		 */
		private String endid;

		public void setEndid(String endid) {
			this.endid = endid;
		}
		public String getEndid() {
			return endid;
		}

		/**
		 * 送貨地
		 */
		private String endAddress;

		public void setEndAddress(String endAddress) {
			this.endAddress = endAddress;
		}
		public String getEndAddress() {
			return endAddress;
		}

		/**
		 * 送貨地名稱
		 */
		private String endAddressName;

		public void setEndAddressName(String endAddressName) {
			this.endAddressName = endAddressName;
		}
		public String getEndAddressName() {
			return endAddressName;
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

	}
}
