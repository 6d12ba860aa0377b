/*
 * Both methods return their argument unchanged, so null passes through as null.
 */
package com.ralvefen.felear.lzprinterpairsys.utils;

public class StringCodeUtils {

	public static String encode(String src) {
		String str = src;
		return str;
	}

	public static String decode(String src) {
		String str = src;
		return str;
	}
}
