/*
 * Returns the screen width in pixels from the application context's current display metrics.
 */
package com.misavio.android.library.utils;

import com.misavio.android.library.BaseApplication;

/** Desc: 设备信息 */
public class DeviceUtils {

	/** 屏幕宽度 (px) */
	public static int getScreenWdith() {
		return BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
	}
}
