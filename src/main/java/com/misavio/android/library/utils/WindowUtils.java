/*
 * Runs a send-code countdown on a TextView: the view is disabled and shows the seconds left on
 * each tick, then gets back its original text and is enabled again.
 */
package com.misavio.android.library.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Desc: 窗口 / 控件工具 */
public class WindowUtils {

	/** 验证码倒计时: 按钮不可点，显示剩余秒数，结束后恢复原文字 */
	public static void codeWait(final TextView view, int seconds) {
		final CharSequence text = view.getText();
		view.setEnabled(false);
		new CountDownTimer(seconds * 1000L, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Rounding makes the first tick, which comes just under the full time, show 60
				// rather than 59 for a 60-second wait.
				view.setText(Math.round(millisUntilFinished / 1000.0) + "秒后重发");
			}

			@Override
			public void onFinish() {
				view.setText(text);
				view.setEnabled(true);
			}
		}.start();
	}
}
