/*
 * Holds a place search result: a Data wrapper around a list of named points, each with latitude
 * and longitude as strings.
 */
package com.dorratec.consignor.entity.response.whzDelegateTasks;

import com.cx.tools.http.Response;
import java.io.Serializable;
import java.util.List;

/**
 * Places found for the searched key.
 * Answer of /whzDelegateTasks/mapAddress. code and info come from Response; data stays null when
 * absent.
 */
public class WhzDelegateTasks_MapAddress_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Data data;

	@Override
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	public class Data implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Null when the reply omits the key, so callers must check it before iterating.
		 */
		private List<MapList> mapList;


		public void setMapList(List<MapList> mapList) {
			this.mapList = mapList;
		}
		public List<MapList> getMapList() {
			return mapList;
		}
	}

	/**
	 * Declared as a non-static inner class, so each MapList instance is tied to an enclosing
	 * response instance.
	 */
	public class MapList implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * 地点名称
		 */
		private String name;
		/**
		 * 纬度
		 */
		private String lat;
		/**
		 * 经度
		 */
		private String lng;


		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}

		/**
		 * Coordinates arrive as text; a caller needing numbers must parse lat and lng itself, for
		 * example with Double.parseDouble.
		 */
		public void setLat(String lat) {
			this.lat = lat;
		}
		public String getLat() {
			return lat;
		}

		public void setLng(String lng) {
			this.lng = lng;
		}
		public String getLng() {
			return lng;
		}
	}

}
