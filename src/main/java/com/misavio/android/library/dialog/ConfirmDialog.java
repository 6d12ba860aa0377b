/*
 * Builds a two-button dialog from the shared dialog layout, hiding its title and input so that
 * only the message shows. Cancel only dismisses the dialog; confirm dismisses it and then calls
 * the listener if one is set.
 */
package com.misavio.android.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.misavio.android.library.R;

/** Desc: 确认框: 取消关闭；确定关闭后回调 */
public class ConfirmDialog extends Dialog {
	private TextView mTvCancel;
	private TextView mTvConfirm;
	private OnConfirmClickListener mListener;

	public ConfirmDialog(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lib_dialog);
		findViewById(R.id.lib_tv_title).setVisibility(View.GONE);
		findViewById(R.id.lib_et_input).setVisibility(View.GONE);
		((TextView) findViewById(R.id.lib_tv_message)).setText(message);
		mTvCancel = findViewById(R.id.lib_tv_cancel);
		mTvConfirm = findViewById(R.id.lib_tv_confirm);
		mTvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mTvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed before the callback, so the dialog is already closed when the listener
				// runs.
				dismiss();
				if (mListener != null) {
					mListener.onConfirm();
				}
			}
		});
	}

	/**
	 * Returns the dialog so the call can be chained with show().
	 */
	public ConfirmDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
		mListener = listener;
		return this;
	}

	public void setTextCancel(String text) {
		mTvCancel.setText(text);
	}

	public void setTextconfirm(String text) {
		mTvConfirm.setText(text);
	}

	public interface OnConfirmClickListener {
		void onConfirm();
	}
}
