package com.dorratec.consignor.entity.response.whzOnlineInquiry;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Answer of /whzOnlineInquiry/addOnlineInquiry. Callers read only code and info.
 */
public class WhzOnlineInquiry_AddOnlineInquiry_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object data;

	@Override
	public Object getData() {
		return data;
	}

}
