package com.dorratec.consignor.utils;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class DoubleFormat {

	/**
	 * 保留两位小数，例如 "12.345" 为 "12.35"。不是数字时抛出 NumberFormatException
	 */
	public static String convert(String value) {
		return new DecimalFormat("0.00").format(Double.parseDouble(value));
	}
}
