/*
 * Holds the parsed answer of the history start address lookup: data wraps a Data object whose list
 * holds LineList entries, each one saved start point with its id, comma-separated region ids and
 * names, and a display name. getData overrides Response's version to return the typed Data, so
 * callers need no cast.
 */
package com.dorratec.consignor.entity.response.whzOnlineInquiry;

import com.cx.tools.http.Response;
import java.io.Serializable;
import java.util.List;

/**
 * 获取在线询价历史起始地址
 * Answer of /whzOnlineInquiry/getHistoryStartAddress. code and info come from Response; data stays
 * null when absent.
 */
public class WhzOnlineInquiry_GetHistoryStartAddress_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Data data;

	@Override
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Mirrors the data object of the answer; list stays null until set, so an answer without a
	 * list reads back as null, not empty.
	 */
	public class Data implements Serializable {
		private static final long serialVersionUID = 1L;

		private List<LineList> list;


		public void setList(List<LineList> list) {
			this.list = list;
		}
		public List<LineList> getList() {
			return list;
		}
	}

	/**
	 * One saved start point, all fields kept as text; each stays null until its setter runs.
	 */
	public class LineList implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * 起点历史ID
		 */
		private String addid;
		/**
		 * "省,市,区,矿" ID, 逗号分隔
		 */
		private String startAddress;
		/**
		 * "省,市,区" 名称, 逗号分隔
		 */
		private String startAddressName;
		/**
		 * 起点名称
		 */
		private String name;


		public void setAddid(String addid) {
			this.addid = addid;
		}
		public String getAddid() {
			return addid;
		}

		public void setStartAddress(String startAddress) {
			this.startAddress = startAddress;
		}
		public String getStartAddress() {
			return startAddress;
		}

		public void setStartAddressName(String startAddressName) {
			this.startAddressName = startAddressName;
		}
		public String getStartAddressName() {
			return startAddressName;
		}

		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}
	}

}
