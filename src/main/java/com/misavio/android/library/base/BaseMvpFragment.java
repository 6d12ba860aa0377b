/*
 * Adds a presenter tied to the fragment's view: one is created and bound each time the view is
 * created, subscribed after the view hooks, and unsubscribed in onDestroyView.
 */
package com.misavio.android.library.base;

/** Desc: 带 presenter 的 Fragment */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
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
	public void onDestroyView() {
		if (mPresenter != null) mPresenter.unSubscribe();
		super.onDestroyView();
	}
}
