/*
 * Serializable holder for a list of districts, each an AreaList pair of display name and linkageid
 * kept as text; the list stays null until set.
 */
package com.dorratec.consignor.moudle.db.Entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 区县列表(AreaDao.getAreas)。
 */
public class Area implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList<AreaList> cityList;

	public void setCityList(ArrayList<AreaList> cityList) {
		this.cityList = cityList;
	}

	/**
	 * 一个地区：名字和 linkageid
	 */
	public class AreaList implements Serializable {
		private static final long serialVersionUID = 1L;

		private String name;

		/**
		 * Id string that goes with name; both stay null until set.
		 */
		private String linkageid;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getLinkageid() {
			return linkageid;
		}

		public void setLinkageid(String linkageid) {
			this.linkageid = linkageid;
		}
	}
}
