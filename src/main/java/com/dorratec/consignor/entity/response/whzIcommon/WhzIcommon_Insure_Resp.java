package com.dorratec.consignor.entity.response.whzIcommon;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Answer of /whzIcommon/insure. Callers read only code and info.
 */
public class WhzIcommon_Insure_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object data;

	@Override
	public Object getData() {
		return data;
	}

}
