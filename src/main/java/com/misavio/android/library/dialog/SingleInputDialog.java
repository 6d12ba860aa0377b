/*
 * Prompts for one line of text in the shared dialog layout, with the message hidden and the title
 * shown. The length filter caps typing at maxLength, while confirm checks minLength against the
 * trimmed text, showing a toast and staying open if it is too short. Valid input closes the dialog
 * and is passed to the listener.
 */
package com.misavio.android.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.misavio.android.library.R;

/** Desc: 单行输入框，输入长度 minLength..maxLength，确定时回调输入内容 */
public class SingleInputDialog extends Dialog {
	private EditText mEtInput;
	private OnConfirmClickListener mListener;

	public SingleInputDialog(Context context, String title, int maxLength, final int minLength) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lib_dialog);
		findViewById(R.id.lib_tv_message).setVisibility(View.GONE);
		((TextView) findViewById(R.id.lib_tv_title)).setText(title);
		mEtInput = findViewById(R.id.lib_et_input);
		// Replaces any input filters set by the layout.
		mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		findViewById(R.id.lib_tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.lib_tv_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming means surrounding spaces do not count: with minLength 2, " a " is
				// rejected.
				String content = mEtInput.getText().toString().trim();
				if (content.length() < minLength) {
					Toast.makeText(getContext(), "请至少输入" + minLength + "个字", Toast.LENGTH_SHORT).show();
					return;
				}
				dismiss();
				if (mListener != null) {
					mListener.onConfirm(content);
				}
			}
		});
	}

	public void setOnConfirmClickListener(OnConfirmClickListener listener) {
		mListener = listener;
	}

	/** 清空输入，以 hint 为提示显示 */
	public void show(String hint) {
		// Clears any text left from an earlier showing so each prompt starts empty.
		mEtInput.setText("");
		mEtInput.setHint(hint);
		show();
	}

	public interface OnConfirmClickListener {
		void onConfirm(String content);
	}
}
