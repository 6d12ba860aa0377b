/*
 * Formats millisecond timestamps with Locale.CHINA in the device's default time zone, and checks
 * 11-digit mainland mobile numbers.
 */
package com.misavio.android.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Desc: 字符串 / 时间格式工具 */
public class StringUtils {

	/** 按 pattern 格式化毫秒时间 */
	public static String getObjDataTime(String pattern, long time) {
		// A new formatter is made on each call, because SimpleDateFormat holds mutable state and
		// is not shared.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}

	/** yyyy-MM-dd */
	public static String getDataByLongTime(long time) {
		return getObjDataTime("yyyy-MM-dd", time);
	}

	/** yyyy-MM-dd HH:mm */
	public static String getDataHByLongTime(long time) {
		return getObjDataTime("yyyy-MM-dd HH:mm", time);
	}

	/** 11 位大陆手机号 */
	public static boolean isMobilePhoneNumber(String phone) {
		// matches tests the whole string, so any extra characters fail.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}
}
