/*
 * Adapts an RxJava observer to the server's response codes. When requested, a loading dialog shows
 * on subscribe and hides on completion or error. Each response is routed by its code to onAccept,
 * to a forced re-login, or to the error hook, which shows the message as a toast by default.
 * Transport errors reach the same hook with status -1.
 */
package com.misavio.android.library.helper;

import android.content.Context;
import android.content.Intent;

import com.misavio.android.library.BaseApplication;
import com.misavio.android.library.Const;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.base.IContract;
import com.misavio.android.library.sp.UserSp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Desc: 统一处理返回码和加载框; onAccept 只在 code == 1 时调用 */
public abstract class CommonObserver<T extends BaseResp> implements Observer<T> {
	private final IContract.IView mView;
	private final boolean mShowLoading;

	public CommonObserver(IContract.IView view, boolean showLoading) {
		mView = view;
		mShowLoading = showLoading;
	}

	@Override
	public void onSubscribe(Disposable d) {
		if (mShowLoading && mView != null) mView.showLoadPw();
	}

	@Override
	public void onNext(T t) {
		// The success and login-expiry codes come from Const; any other code is treated as an
		// error.
		if (t.code == Const.SUCCESS) {
			onAccept(t);
		} else if (t.code == Const.USERNOLOGIN || t.code == Const.TOKENINVALID) {
			reLogin();
		} else {
			onError(t.code, t.msg);
		}
	}

	@Override
	public void onError(Throwable e) {
		dismiss();
		onError(-1, e.getMessage());
	}

	@Override
	public void onComplete() {
		dismiss();
	}

	protected abstract void onAccept(T t);

	/** 失败, 默认 toast msg */
	protected void onError(int status, String msg) {
		if (mView != null) mView.showShortToast(msg);
	}

	private void dismiss() {
		if (mShowLoading && mView != null) mView.dismissLoadPw();
	}

	/** 登录失效: 清除登录, 打开启动页 mode=login */
	private void reLogin() {
		// Clears the stored user before restarting, so the launch screen sees a logged-out state.
		UserSp.getInstance().clearUser();
		Context c = BaseApplication.getContext();
		// Starts the app's launch activity from the application context, which needs the new-task
		// flag; the mode extra carries "login".
		Intent i = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.putExtra("mode", "login");
		c.startActivity(i);
	}
}
