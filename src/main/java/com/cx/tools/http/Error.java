package com.cx.tools.http;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * code 错误定义类.
 * 初始化页面加入error code与后续需要执行的方法与回调的值
 * 为了减少回调的写法，在用回调时，都直接实现，然后加入集合中
 * 如果不用回调，可以写入文字内容.
 * error map
 * 
 */
public class Error {

	/**
	 * Static, so entries are shared by every caller. A later add with the same code replaces the
	 * earlier entry.
	 */
	private static Map<Integer, ErrorBody> list = Collections.synchronizedMap(new HashMap<Integer, ErrorBody>());	//外部错误自定义处理集合

	private static volatile Error instance = null;

	public static final int ERROR_UNKOOW = -1;
	
	private Error() {
	}

	/**
	 * The first call also registers the default -1 entry, which ServiceValidate looks up on every
	 * response.
	 */
	public static Error getInstance() {
		if (instance == null) {
			synchronized (Error.class) {
				if (instance == null) {
					addDefaultError();
					instance = new Error();
				}
			}
		}
		return instance;
	}

	/**
	 * 默认加入ERROR CODE ： -1
	 */
	private static void addDefaultError() {
		ErrorBody e = new ErrorBody(-1, "远程服务器异常");
		list.put(-1, e);
	}

	/**
	 * 加入错误解析.
	 * 
	 * @param errorCode
	 *            数字型的ERROR CODE
	 * @param msg
	 *            错误内容
	 * @param iService
	 *            服务回调
	 * @param rightValue
	 *            是否为正确的返回值
	 */
	public void add(Integer errorCode, String msg, ISvrErrCallback iService,
					boolean rightValue) {
		ErrorBody e = new ErrorBody(errorCode, msg, iService, rightValue);
		list.put(errorCode, e);
	}

	/**
	 * 加入错误解析.
	 *
	 * @param errorCode
	 *            数字型的ERROR CODE
	 * @param msg
	 *            错误内容
	 *
	 */
	public void add(Integer errorCode, String msg) {
		ErrorBody e = new ErrorBody(errorCode, msg);
		list.put(errorCode, e);
	}

	/**
	 * 获取所有数据
	 */
	public Map<Integer, ErrorBody> getAll() {
		// Returns the live map, so changes made through it affect later lookups.
		return list;
	}

	/**
	 * Returns null for codes never added. ServiceValidate then reports ERROR_UNKOOW.
	 */
	public ErrorBody getErr(Integer code) {
		return list.get(code);
	}

}
