package com.dorratec.consignor.utils;

/**
 * 数字格式化
 */
public class DoubleFormat {

	/**
	 * 保留两位小数，例如 "12.345" 为 "12.35"，同 Utils.getDecimalFormat。不是数字时抛出 NumberFormatException
	 */
	public static String convert(String value) {
		return Utils.getDecimalFormat(value);
	}
}
