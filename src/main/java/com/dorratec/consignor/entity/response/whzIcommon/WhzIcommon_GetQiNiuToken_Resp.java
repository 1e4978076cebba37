package com.dorratec.consignor.entity.response.whzIcommon;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Upload token for Qiniu and the URL prefix of uploaded files.
 * Answer of /whzIcommon/getQiNiuToken. code and info come from Response; data stays null when
 * absent.
 */
public class WhzIcommon_GetQiNiuToken_Resp extends Response implements Serializable {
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
		 * 上传凭证
		 */
		private String uptoken;
		/**
		 * 文件地址前缀
		 */
		private String prefix;


		public void setUptoken(String uptoken) {
			this.uptoken = uptoken;
		}
		public String getUptoken() {
			return uptoken;
		}

		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}
		public String getPrefix() {
			return prefix;
		}
	}

}
