package com.dorratec.consignor.entity.response.whzUser;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Answer of /whzUser/getMenuUpdate. Callers read only code and info.
 */
public class WhzUser_GetMenuUpdate_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object data;

	@Override
	public Object getData() {
		return data;
	}

}
