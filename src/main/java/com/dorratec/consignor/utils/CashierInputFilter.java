/*
 * InputFilter that builds the text an edit would produce and refuses the whole edit if that text
 * breaks the amount pattern.
 */
package com.dorratec.consignor.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数点后最多两位，不以小数点开头。
 */
public class CashierInputFilter implements InputFilter {

	private static final int DECIMAL_DIGITS = 2;

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		StringBuilder result = new StringBuilder(dest);
		result.replace(dstart, dend, source.subSequence(start, end).toString());
		String text = result.toString();
		if (text.isEmpty()) {
			return null;
		}
		if (!text.matches("\\d+(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
			// Returning the replaced span leaves dest unchanged. Example: typing 5 after 12.34
			// would give 12.345, so the edit is dropped.
			return dest.subSequence(dstart, dend);
		}
		return null;
	}
}
