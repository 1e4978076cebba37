package com.dorratec.consignor.entity.response.whzUser;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * 完善资料 / 提交认证; data is the updated profile.
 * Answer of /whzUser/perfectInformation. code and info come from Response; data stays null when
 * absent.
 */
public class WhzUser_PerfectInformation_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private WhzUser_Login_Resp.Data data;

	@Override
	public WhzUser_Login_Resp.Data getData() {
		return data;
	}
	public void setData(WhzUser_Login_Resp.Data data) {
		this.data = data;
	}
}
