package com.dorratec.consignor.entity.response.whzIcommon;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * The server domain for the mobile that asked.
 * Answer of /whzIcommon/getPath. code and info come from Response; data stays null when absent.
 */
public class GetPathResp extends Response implements Serializable {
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
		 * 接口域名, 不带末尾的 /
		 */
		private String pathUrl;
		/**
		 * 是否正式环境
		 */
		private String ifFormal;


		public void setPathUrl(String pathUrl) {
			this.pathUrl = pathUrl;
		}
		public String getPathUrl() {
			return pathUrl;
		}

		public void setIfFormal(String ifFormal) {
			this.ifFormal = ifFormal;
		}
		public String getIfFormal() {
			return ifFormal;
		}
	}

}
