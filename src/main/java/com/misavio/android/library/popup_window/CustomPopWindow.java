/*
 * Wraps a PopupWindow behind a builder. The builder collects the content view, focusability and
 * outside-touch flag, and create turns them into a window sized to its content. The wrapper can
 * only show the window anchored below a view and dismiss it.
 */
package com.misavio.android.library.popup_window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Desc: PopupWindow 的 builder 封装 */
public class CustomPopWindow {
	private final PopupWindow mPopupWindow;

	private CustomPopWindow(PopupWindow popupWindow) {
		mPopupWindow = popupWindow;
	}

	/**
	 * The overload of showAsDropDown that takes a gravity needs API 19.
	 */
	public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
		mPopupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
		return this;
	}

	public void dissmiss() {
		mPopupWindow.dismiss();
	}

	public static class PopupWindowBuilder {
		private View mView;
		private boolean mFocusable;
		private boolean mOutsideTouchable;

		public PopupWindowBuilder(Context context) {
		}

		public PopupWindowBuilder setView(View view) {
			mView = view;
			return this;
		}

		public PopupWindowBuilder setFocusable(boolean focusable) {
			mFocusable = focusable;
			return this;
		}

		public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
			mOutsideTouchable = outsideTouchable;
			return this;
		}

		public CustomPopWindow create() {
			// The size follows the content view, and focusable is passed straight to the window.
			PopupWindow pw = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, mFocusable);
			// 有背景时点外部才会关闭
			pw.setBackgroundDrawable(new ColorDrawable(0));
			pw.setOutsideTouchable(mOutsideTouchable);
			return new CustomPopWindow(pw);
		}
	}
}
