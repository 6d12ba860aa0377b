/*
 * Adds a presenter to BaseActivity: createPresenter and bind run during onCreate before the view
 * hooks, subscribe runs after them, and unSubscribe runs on destroy.
 */
package com.misavio.android.library.base;

/** Desc: 带 presenter 的 Activity */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
	protected P mPresenter;

	protected abstract P createPresenter();

	@Override
	void attachPresenter() {
		mPresenter = createPresenter();
		mPresenter.bind();
	}

	@Override
	void startPresenter() {
		mPresenter.subscribe();
	}

	@Override
	protected void onDestroy() {
		if (mPresenter != null) mPresenter.unSubscribe();
		super.onDestroy();
	}
}
