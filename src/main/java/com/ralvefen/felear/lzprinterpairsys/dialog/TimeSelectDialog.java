/*
 * Shows a date picker as a full-width sheet anchored at the bottom of the screen, with Cancel and
 * Confirm actions. Confirm passes the picker's getTimeLong() value to the registered listener, if
 * any, and then dismisses; Cancel only dismisses. The listener lives in a plain field and is not
 * saved in arguments or state, so an instance recreated by the framework starts with none.
 */
package com.ralvefen.felear.lzprinterpairsys.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.misavio.android.library.widget.FsDatePicker;
import com.ralvefen.felear.lzprinterpairsys.R;

/**
 * 底部日期选择框。确定时回调所选日期零点的毫秒时间。
 */
public class TimeSelectDialog extends DialogFragment {

    /**
     * Null until setOnCheckListener() is called, and null is allowed: confirm then simply closes.
     */
    private OnCheckListener mOnCheckListener;

    public interface OnCheckListener {
        void onCheck(long time);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        mOnCheckListener = onCheckListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the no-title style and app theme take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.AppDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_time_select, container, false);
        // Final so the confirm listener can read the picker's value at click time, not at inflate
        // time.
        final FsDatePicker picker = root.findViewById(R.id.date_picker);
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read when Confirm is tapped, so it reflects the date the user
                // scrolled to. Dismissal follows whether or not a listener is set.
                if (mOnCheckListener != null) {
                    mOnCheckListener.onCheck(picker.getTimeLong());
                }
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window size, gravity and animation are set in onStart, when getDialog() already has its
        // window, and they are reapplied on every start. The result is a sheet that fills the
        // width, wraps its height and slides in from the bottom.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AppDialogBottomAnim);
    }
}
