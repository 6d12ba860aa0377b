/*
 * Hides the soft keyboard using the activity's decor view window token, so it works whichever view
 * in the window has focus.
 */
package com.misavio.android.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Desc: 软键盘 */
public class KeyboardUtil {

	public static void closeKeyBoard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}
}
