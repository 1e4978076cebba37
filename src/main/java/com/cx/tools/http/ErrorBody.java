/*
 * Holds one registered server code: its message, an optional callback and a flag saying whether
 * the code counts as a good reply. Error stores these by code, and ServiceValidate reads them to
 * choose between returning, throwing ServiceException or throwing InvokeCustomException.
 */
package com.cx.tools.http;

/**
 * error map
 * 
 */
class ErrorBody {

	private Integer code;	//错误码
	private String message;	//错误内容
	private ISvrErrCallback iSvrErrCallback; //后续操作的回调
	private boolean rightValue;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ISvrErrCallback getiSvrErrCallback() {
		return iSvrErrCallback;
	}

	public void setiSvrErrCallback(ISvrErrCallback iSvrErrCallback) {
		this.iSvrErrCallback = iSvrErrCallback;
	}

	/**
	 * @param code 错误码
	 * @param message 错误内容
	 * @param iSvrErrCallback 异常发生后回调
	 * @param rightValue 是否为正确的返回值
	 */
	public ErrorBody(Integer code, String message,
					 ISvrErrCallback iSvrErrCallback, boolean rightValue) {
		this.code = code;
		this.iSvrErrCallback = iSvrErrCallback;
		this.message = message;
		this.rightValue = rightValue;
	}

	/**
	 * Leaves the callback null and rightValue false, so ServiceValidate answers such a code with
	 * ServiceException.
	 */
	public ErrorBody(Integer errorCode, String message) {
		this.code = errorCode;
		this.message = message;
	}

	public boolean isRightValue() {
		return rightValue;
	}

	public void setRightValue(boolean rightValue) {
		this.rightValue = rightValue;
	}
}
