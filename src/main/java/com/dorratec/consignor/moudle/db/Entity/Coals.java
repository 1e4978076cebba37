/*
 * Serializable holder for a list of named places; each CoalsList entry carries a name plus,
 * depending on where it came from, a linkageid or a coordinate pair, and the unfilled fields stay
 * null.
 */
package com.dorratec.consignor.moudle.db.Entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 煤矿/详细地址列表：本地库中某地区下的煤矿(AreaDao.getCoals)，或地图搜索的结果。
 */
public class Coals implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList<CoalsList> coalsList;

	public void setCoalsList(ArrayList<CoalsList> coalsList) {
		this.coalsList = coalsList;
	}

	/**
	 * 一个煤矿或地点：名字、linkageid(本地库)、经纬度(地图搜索)
	 */
	public class CoalsList implements Serializable {
		private static final long serialVersionUID = 1L;

		private String name;

		private String linkageid;

		/**
		 * Coordinates are strings and must be parsed before use on a map; the longitude field is
		 * named lng here but lon in ProvinceCityArea, so copying between them needs the names
		 * mapped by hand.
		 */
		private String lat;

		private String lng;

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

		public String getLat() {
			return lat;
		}

		public void setLat(String lat) {
			this.lat = lat;
		}

		public String getLng() {
			return lng;
		}

		public void setLng(String lng) {
			this.lng = lng;
		}
	}
}
