package com.dorratec.consignor.entity.response.whzFreightSource;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Answer of /whzFreightSource/stopGoods. Callers read only code and info.
 */
public class WhzFreightSource_StopGoods_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object data;

	@Override
	public Object getData() {
		return data;
	}

}
