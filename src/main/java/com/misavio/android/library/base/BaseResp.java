/*
 * Common response fields that other response beans extend; toString prints all three.
 */
package com.misavio.android.library.base;

public class BaseResp {
	public int code;
	public String msg;
	public long time;

	@Override
	public String toString() {
		return "BaseResp{" +
				"code=" + code +
				", msg='" + msg + '\'' +
				", time=" + time +
				'}';
	}
}
