package com.dorratec.consignor.entity.response.whzFreightSource;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * The page that shows the statistics of one freight source.
 * Answer of /whzFreightSource/getGoodsStatisticsWeb. code and info come from Response; data stays
 * null when absent.
 */
public class WhzFreightSource_GetGoodsStatisticsWeb_Resp extends Response implements Serializable {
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
		 * 统计页面地址
		 */
		private String url;


		public void setUrl(String url) {
			this.url = url;
		}
		public String getUrl() {
			return url;
		}
	}

}
