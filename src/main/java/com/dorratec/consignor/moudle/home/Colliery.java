/*
 * Holds a colliery's name and linked id plus a letter string, derived once from the name in the
 * constructor, that compareTo uses to sort collieries by letter.
 */
package com.dorratec.consignor.moudle.home;

import java.nio.charset.Charset;

/**
 * 煤矿：名字、linkageid 和用于字母索引排序的拼音首字母(大写)。
 */
public class Colliery implements Comparable<Colliery> {

	/**
	 * GB2312 一级汉字(按拼音排序)中各声母的起始区位码，与 LETTERS 一一对应
	 */
	private static final int[] CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
	/**
	 * Letter i covers codes from CODES[i] up to but not including CODES[i+1]; CODES has one more
	 * entry than LETTERS, so its last value only closes the final range.
	 */
	private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
			'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

	private String name;

	private String linkedId;

	private String pinyin;

	public Colliery(String name, String linkedId) {
		this.name = name;
		this.linkedId = linkedId;
		this.pinyin = toPinyin(name);
	}

	public String getName() {
		return name;
	}

	public String getLinkedId() {
		return linkedId;
	}

	public String getPinyin() {
		return pinyin;
	}

	@Override
	public int compareTo(Colliery another) {
		// '#' sorts before 'A' in String order, so names starting with a symbol, digit or
		// unmatched character come first.
		return pinyin.compareTo(another.pinyin);
	}

	/**
	 * 每个字取一个大写字母：汉字取拼音首字母，字母转大写，其他字符(含二级汉字)为 '#'
	 */
	private static String toPinyin(String text) {
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			sb.append(firstLetter(c));
		}
		return sb.toString();
	}

	private static char firstLetter(char c) {
		if (c < 128) {
			return Character.isLetter(c) ? Character.toUpperCase(c) : '#';
		}
		byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
		if (bytes.length < 2) {
			return '#';
		}
		// Each byte minus 0xA0 gives the region and the position, e.g. bytes 0xB0, 0xA1 give 16 *
		// 100 + 1 = 1601, the first code of 'A'.
		int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
		for (int i = 0; i < LETTERS.length; i++) {
			if (code >= CODES[i] && code < CODES[i + 1]) {
				return LETTERS[i];
			}
		}
		return '#';
	}
}
