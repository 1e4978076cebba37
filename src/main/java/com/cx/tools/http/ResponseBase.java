/*
 * Concrete Response that Gson can fill, keeping data as a plain Object.
 */
package com.cx.tools.http;

public class ResponseBase extends Response {
	private Object data;

	@Override
	public Object getData() {
		return data;
	}

}
