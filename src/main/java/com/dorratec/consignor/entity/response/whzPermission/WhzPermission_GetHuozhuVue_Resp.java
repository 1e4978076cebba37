package com.dorratec.consignor.entity.response.whzPermission;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Where the weex bundle of a module lives.
 * Answer of /whzPermission/getHuozhuVue. code and info come from Response; data stays null when
 * absent.
 */
public class WhzPermission_GetHuozhuVue_Resp extends Response implements Serializable {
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
		 * 模块 JS 地址
		 */
		private String moduleUrl;


		public void setModuleUrl(String moduleUrl) {
			this.moduleUrl = moduleUrl;
		}
		public String getModuleUrl() {
			return moduleUrl;
		}
	}

}
