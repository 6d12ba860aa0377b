/*
 * Base presenter that holds a view and a set of Rx subscriptions: subscribe runs the subclass's
 * start, and unSubscribe disposes them and drops the view.
 */
package com.misavio.android.library.base;

import io.reactivex.disposables.CompositeDisposable;

/** Desc: 带有父类的View Presenter 业务 */

public abstract class BasePresenter<T extends IContract.IView> implements IContract.IPresenter {
	protected T mView;
	protected CompositeDisposable mDisposables = new CompositeDisposable();

	public BasePresenter(T t) {
		mView = t;
	}

	@Override
	public void subscribe() {
		start();
	}

	/**
	 * 初始化 数据
	 */
	protected abstract void start();

	/**
	 * checkActive fragment 是否还存在
	 */
	protected boolean checkActive() {
		return mView != null;
	}

	@Override
	public void unSubscribe() {
		// A disposed CompositeDisposable also disposes anything added later, so this presenter
		// cannot usefully be subscribed again.
		mDisposables.dispose();
		mView = null;
	}
}
