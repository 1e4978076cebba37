package com.dorratec.consignor.entity.response.whzDelegateTasks;

import com.cx.tools.http.Response;
import java.io.Serializable;

/**
 * Answer of /whzDelegateTasks/getGoodsStatisticsWeb. Callers read only code and info.
 */
public class WhzDelegateTasks_GetGoodsStatisticsWeb_Resp extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object data;

	@Override
	public Object getData() {
		return data;
	}

}
