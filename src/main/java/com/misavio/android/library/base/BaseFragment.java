/*
 * Base for fragments that mirrors BaseActivity. onCreateView inflates and binds the layout, makes
 * the back button finish the host activity, runs the presenter and view hooks in order, and
 * registers for sticky events. Data refresh goes through freshData on resume and whenever the
 * fragment is shown again. Toasts use the application context, while the loading dialog and status
 * bar colour are delegated to the host activity when it supports them.
 */
package com.misavio.android.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.misavio.android.library.BaseApplication;
import com.misavio.android.library.R;
import com.misavio.android.library.sp.UserSp;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Desc: Fragment 基类 */
public abstract class BaseFragment extends Fragment implements IContract.IView {
	/** 标题栏返回键 */
	protected boolean mShowBack = true;
	/**
	 * Kept so setTitle can find the title view later; null before onCreateView.
	 */
	private View mRootView;
	private Unbinder mUnbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(getLayoutRes(), container, false);
		mUnbinder = ButterKnife.bind(this, mRootView);
		View back = mRootView.findViewById(R.id.iv_left);
		if (back != null) {
			back.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
			// Back closes the whole host activity, not just this fragment.
			back.setOnClickListener(v -> getActivity().finish());
		}
		attachPresenter();
		initialView(mRootView);
		initialEvent();
		startPresenter();
		// Registered on each view creation and unregistered in onDestroyView, so registration
		// follows the view lifecycle rather than the fragment's.
		EventBus.getDefault().registerSticky(this);
		return mRootView;
	}

	protected abstract int getLayoutRes();

	protected void initialView(View view) {
	}

	protected void initialEvent() {
	}

	void attachPresenter() {
	}

	void startPresenter() {
	}

	/** 显示时 (onResume, 不再隐藏) 刷新数据 */
	public void freshData() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fragments switched with show and hide do not get onResume again, so onHiddenChanged
		// covers that case; a fragment may therefore refresh both on resume and when shown.
		freshData();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) freshData();
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		if (mUnbinder != null) mUnbinder.unbind();
		super.onDestroyView();
	}

	protected void setTitle(String title) {
		TextView tv = mRootView == null ? null : mRootView.findViewById(R.id.tv_title);
		if (tv != null) tv.setText(title);
	}

	protected void ImmersionBar(@ColorRes int color, boolean darkFont) {
		// Works only when the host is a BaseActivity; otherwise the status bar is left unchanged.
		if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).ImmersionBar(color, darkFont);
	}

	protected int getResourceColor(Context context, @ColorRes int id) {
		return ContextCompat.getColor(context, id);
	}

	protected void readyGo(Class<?> clazz) {
		readyGo(clazz, null);
	}

	protected void readyGo(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(getActivity(), clazz);
		if (bundle != null) intent.putExtras(bundle);
		startActivity(intent);
	}

	protected boolean isLogin() {
		return UserSp.getInstance().isLogin();
	}

	@Override
	public void close() {
		if (getActivity() != null) getActivity().finish();
	}

	@Override
	public void showShortToast(@StringRes int resid) {
		// Uses the application context, so the toast does not depend on the fragment being
		// attached.
		Toast.makeText(BaseApplication.getContext(), resid, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showShortToast(String message) {
		Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showLongToast(@StringRes int resid) {
		Toast.makeText(BaseApplication.getContext(), resid, Toast.LENGTH_LONG).show();
	}

	@Override
	public void showLongToast(String message) {
		Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void showLoadPw() {
		// Does nothing when the host activity does not implement the view contract.
		if (getActivity() instanceof IContract.IView) ((IContract.IView) getActivity()).showLoadPw();
	}

	@Override
	public void dismissLoadPw() {
		if (getActivity() instanceof IContract.IView) ((IContract.IView) getActivity()).dismissLoadPw();
	}
}
