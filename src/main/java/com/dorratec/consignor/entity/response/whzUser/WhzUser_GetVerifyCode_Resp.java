package com.dorratec.consignor.entity.response.whzUser;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * The screens check the code themselves, so it comes back in clear text.
 * Answer of /whzUser/getVerifyCode. code and info come from Response; data stays null when absent.
 */
public class WhzUser_GetVerifyCode_Resp extends Response implements Serializable {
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
		 * 手机号
		 */
		private String mobile;
		/**
		 * 验证码
		 */
		private String verifyCode;


		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public String getMobile() {
			return mobile;
		}

		public void setVerifyCode(String verifyCode) {
			this.verifyCode = verifyCode;
		}
		public String getVerifyCode() {
			return verifyCode;
		}
	}

}
