package com.dorratec.consignor.entity.response.whzUser;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * token 登录
 * Answer of /whzUser/loginWithToken: the same user profile as the login answer.
 */
public class WhzUser_LoginWithToken_Resp extends Response implements Serializable {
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
