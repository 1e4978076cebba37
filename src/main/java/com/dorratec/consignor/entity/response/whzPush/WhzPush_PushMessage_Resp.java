package com.dorratec.consignor.entity.response.whzPush;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Answer of /whzPush/pushMessage. Callers read only code and info.
 */
public class WhzPush_PushMessage_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object data;

	@Override
	public Object getData() {
		return data;
	}

}
