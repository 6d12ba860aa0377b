/*
 * Reuses the shared dialog layout as a plain message box: title, input and cancel are hidden, and
 * the confirm button only dismisses the dialog.
 */
package com.misavio.android.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.misavio.android.library.R;

/** Desc: 提示框，点确定关闭 */
public class MessageDialog extends Dialog {

	public MessageDialog(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lib_dialog);
		findViewById(R.id.lib_tv_title).setVisibility(View.GONE);
		findViewById(R.id.lib_et_input).setVisibility(View.GONE);
		findViewById(R.id.lib_tv_cancel).setVisibility(View.GONE);
		((TextView) findViewById(R.id.lib_tv_message)).setText(message);
		findViewById(R.id.lib_tv_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
