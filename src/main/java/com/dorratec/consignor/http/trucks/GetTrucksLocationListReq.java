package com.dorratec.consignor.http.trucks;

import java.io.Serializable;

/**
 * Body of /webFreightSource/getTrucksLocationList. Every field is a String and stays null until
 * set; Gson leaves null fields out.
 * Carries no userid or token: the lookup is by plate only.
 */
public class GetTrucksLocationListReq implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 时间范围 (小时)
	 */
	private String timeNearby;
	/**
	 * 车牌号
	 */
	private String trucksList;


	public void setTimeNearby(String timeNearby) {
		this.timeNearby = timeNearby;
	}
	public String getTimeNearby() {
		return timeNearby;
	}

	public void setTrucksList(String trucksList) {
		this.trucksList = trucksList;
	}
	public String getTrucksList() {
		return trucksList;
	}

}
