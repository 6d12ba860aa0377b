/*
 * Pairs a view contract, closing, short or long toasts by resource id or text, and a loading
 * indicator, with a presenter lifecycle of bind, subscribe and unSubscribe.
 */
package com.misavio.android.library.base;

import android.support.annotation.StringRes;

public interface IContract {


	interface IView {

		void close();

		void showShortToast(@StringRes int resid);

		void showShortToast(String message);

		void showLongToast(@StringRes int resid);

		void showLongToast(String message);

		void dismissLoadPw();

		void showLoadPw();
	}

	interface IPresenter {

		void bind();

		void subscribe();

		void unSubscribe();
	}
}
