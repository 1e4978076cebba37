package com.cx.tools.http;

/**
 * The envelope of every server answer: code, info and the data that each subclass types.
 */
public abstract class Response {
	private String code;
	private String info;

	public String getCode() {
		return code;
	}

	public String getInfo() {
		return info;
	}

	public abstract Object getData();

}
