/*
 * Builds styled text by appending pieces to one SpannableStringBuilder. mStart marks where the
 * newest piece begins, so setColor and setTextSize style only that piece. getInstance returns a
 * new builder each time, and create returns the builder itself.
 */
package com.misavio.android.library.utils;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/** Desc: 富文本拼接，setTextSize / setColor 作用于最后 append 的一段 */
public class SpanUtils {
	private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
	private int mStart;

	/** 每次返回新的实例 */
	public static SpanUtils getInstance() {
		return new SpanUtils();
	}

	public SpanUtils append(CharSequence text) {
		mStart = mBuilder.length();
		if (text != null) {
			mBuilder.append(text);
		}
		return this;
	}

	/** 价格: text 以 color 颜色、size(dp) 大小追加 */
	public SpanUtils appendPrice(String text, @ColorInt int color, int size) {
		return append(text).setColor(color).setTextSize(size);
	}

	/** 字号 (dp) */
	public SpanUtils setTextSize(int size) {
		return span(new AbsoluteSizeSpan(size, true));
	}

	public SpanUtils setColor(@ColorInt int color) {
		return span(new ForegroundColorSpan(color));
	}

	public CharSequence create() {
		return mBuilder;
	}

	private SpanUtils span(Object what) {
		// Skipped when the last append added nothing. After append("￥") then append("12"), mStart
		// is 1 and the span covers 1 to 3.
		if (mBuilder.length() > mStart) {
			mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return this;
	}
}
