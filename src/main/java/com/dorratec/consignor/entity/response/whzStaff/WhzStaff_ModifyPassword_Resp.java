package com.dorratec.consignor.entity.response.whzStaff;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Answer of /whzStaff/resetPassword. Callers read only code and info.
 */
public class WhzStaff_ModifyPassword_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object data;

	@Override
	public Object getData() {
		return data;
	}

}
