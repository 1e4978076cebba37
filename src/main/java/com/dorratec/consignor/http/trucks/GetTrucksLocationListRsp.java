package com.dorratec.consignor.http.trucks;

import com.cx.tools.http.Response;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of /webFreightSource/getTrucksLocationList: data is an array of positions, and callers use
 * the first.
 */
public class GetTrucksLocationListRsp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<Data> data;

	@Override
	public List<Data> getData() {
		return data;
	}
	public void setData(List<Data> data) {
		this.data = data;
	}

}
