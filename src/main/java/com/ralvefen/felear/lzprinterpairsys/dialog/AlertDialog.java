/*
 * Builds a Dialog from a layout resource, with optional bottom placement, a slide-in animation,
 * window size and cancelability. Callers chain Builder setters and then call create(), which
 * applies all the settings in one pass to a new dialog and returns it unshown. Settings that write
 * the same field follow the order of the calls, and the last call wins.
 */
package com.ralvefen.felear.lzprinterpairsys.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.ralvefen.felear.lzprinterpairsys.R;

/**
 * 自定义布局的对话框，由 Builder 创建；create() 时已装好布局，show() 前即可 findViewById。
 */
public class AlertDialog extends Dialog {

    /**
     * Private, so the Builder is the only way to make one. It always uses the app dialog style.
     */
    private AlertDialog(Context context) {
        super(context, R.style.AppDialogStyle);
    }

    public static class Builder {
        private Context mContext;
        private int mLayoutId;
        private boolean mFromBottom;
        private boolean mAnimate;
        /**
         * Width and height default to WRAP_CONTENT, so without fullWidth() or setWidthAndHeight()
         * the window wraps its content.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Cancelable unless setCancelable(false) is called.
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Must be called before create(). Until then mLayoutId is 0, which is not a layout
         * resource.
         */
        public Builder setContentView(@LayoutRes int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        /**
         * 从底部弹出，animate 为 true 时带滑入动画
         */
        public Builder formBottom(boolean animate) {
            // Bottom placement is set whatever animate is; animate only decides whether the
            // slide-in animation is applied as well.
            mFromBottom = true;
            mAnimate = animate;
            return this;
        }

        /**
         * Changes only the width. A later setWidthAndHeight() replaces it, for example fullWidth()
         * followed by setWidthAndHeight(300, 200) ends at 300 by 200 px.
         */
        public Builder fullWidth() {
            mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * 窗口宽高，单位 px
         */
        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Each call makes a new dialog from the current Builder values, so one Builder can produce
         * several dialogs. Gravity and animation are touched only when formBottom() was called;
         * otherwise the window keeps what the style gives it.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext);
            dialog.setContentView(mLayoutId);
            dialog.setCancelable(mCancelable);
            Window window = dialog.getWindow();
            if (mFromBottom) {
                window.setGravity(Gravity.BOTTOM);
                if (mAnimate) {
                    window.setWindowAnimations(R.style.AppDialogBottomAnim);
                }
            }
            // Always applied. For example, fullWidth() alone gives MATCH_PARENT by WRAP_CONTENT.
            window.setLayout(mWidth, mHeight);
            return dialog;
        }
    }
}
