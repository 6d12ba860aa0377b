/*
 * Base for screens. onCreate checks login, sets up a transparent status bar, inflates the subclass
 * layout, binds views and wires the back button. It then runs the presenter and view hooks in a
 * fixed order and registers on the sticky event bus. It implements the shared view contract with
 * toasts and a single, lazily created loading dialog, and offers navigation and status bar
 * helpers. onDestroy unregisters from events, hides the dialog and unbinds the views.
 */
package com.misavio.android.library.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.misavio.android.library.BaseApplication;
import com.misavio.android.library.R;
import com.misavio.android.library.annotation.NeedLogin;
import com.misavio.android.library.sp.UserSp;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Desc: Activity 基类 */
public abstract class BaseActivity extends AppCompatActivity implements IContract.IView {
	protected String TAG = getClass().getSimpleName();
	/** 沉浸式状态栏, 子类构造时修改 */
	protected boolean mTranslucentStatus = true;
	/** 标题栏返回键 */
	protected boolean mShowBack = true;
	private Unbinder mUnbinder;
	private Dialog mLoadDialog;
	/**
	 * Static, so the one-second throttle in isFastClick is shared by all activities.
	 */
	private static long sLastClick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Classes marked NeedLogin open the login activity and finish before any layout is set, so
		// subclass hooks never run for a logged-out user.
		if (getClass().isAnnotationPresent(NeedLogin.class) && !isLogin()) {
			startActivity(new Intent(this, BaseApplication.getLoginAct()));
			finish();
			return;
		}
		// Read here, so subclasses must change mTranslucentStatus in their constructor; with it
		// set, the layout draws under the status bar and top views need setMargins to clear it.
		if (mTranslucentStatus && Build.VERSION.SDK_INT >= 21) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		setContentView(getLayoutRes());
		mUnbinder = ButterKnife.bind(this);
		// Only layouts that contain a view with id iv_left get back-button handling.
		View back = findViewById(R.id.iv_left);
		if (back != null) {
			back.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
			back.setOnClickListener(v -> finish());
		}
		// Order matters: the presenter exists before initialView and initialEvent run, and
		// subscribe is called only after the views are ready.
		attachPresenter();
		initialView();
		initialEvent();
		startPresenter();
		// Registered last, so any sticky event delivered on registration finds the views already
		// set up.
		EventBus.getDefault().registerSticky(this);
	}

	protected abstract int getLayoutRes();

	protected void initialView() {
	}

	protected void initialEvent() {
	}

	/** MVP 子类: 创建并绑定 presenter */
	void attachPresenter() {
	}

	/** MVP 子类: presenter.subscribe() */
	void startPresenter() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result, cancelled ones included, to the two-argument hook, which drops
		// the result code.
		onActivityResult(requestCode, data);
	}

	/** 页面返回, 不论结果 */
	protected void onActivityResult(int requestCode, Intent data) {
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Hides the loading dialog before the activity's window goes away.
		dismissLoadPw();
		if (mUnbinder != null) mUnbinder.unbind();
		super.onDestroy();
	}

	public void setTitle(String title) {
		TextView tv = findViewById(R.id.tv_title);
		if (tv != null) tv.setText(title);
	}

	protected void readyGo(Class<?> clazz) {
		startActivity(new Intent(this, clazz));
	}

	protected void readyGo(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(this, clazz);
		if (bundle != null) intent.putExtras(bundle);
		startActivity(intent);
	}

	protected void readyGo(Class<?> clazz, int requestCode) {
		startActivityForResult(new Intent(this, clazz), requestCode);
	}

	protected void readyGoThenKill(Class<?> clazz) {
		readyGo(clazz);
		finish();
	}

	/** 沉浸式时给 view 加上状态栏高度的 paddingTop */
	protected void setMargins(View v, Context context) {
		if (!mTranslucentStatus || Build.VERSION.SDK_INT < 21 || v == null) return;
		// Looks up the platform's status bar height resource; if it is not found, nothing is
		// added.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		int h = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
		// Adds to the existing padding: a 24px status bar on a view with 10px top padding gives
		// 34px, and each call adds the height again.
		v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + h, v.getPaddingRight(), v.getPaddingBottom());
	}

	/** 状态栏颜色, darkFont 深色字体 */
	protected void ImmersionBar(@ColorRes int color, boolean darkFont) {
		if (Build.VERSION.SDK_INT < 21) return;
		Window w = getWindow();
		w.setStatusBarColor(getResourceColor(color));
		// The light status bar flag exists from API 23; darkFont sets it for dark icons and
		// otherwise clears it, leaving the other flags unchanged.
		if (Build.VERSION.SDK_INT >= 23) {
			View d = w.getDecorView();
			int f = d.getSystemUiVisibility();
			d.setSystemUiVisibility(darkFont ? f | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	protected int getResourceColor(@ColorRes int id) {
		return ContextCompat.getColor(this, id);
	}

	protected String getStr(@StringRes int id) {
		return getString(id);
	}

	protected boolean isLogin() {
		return UserSp.getInstance().isLogin();
	}

	/** 距上次调用超过 1 秒返回 true (可以执行) */
	public static boolean isFastClick() {
		long now = System.currentTimeMillis();
		// True when at least 1000 ms have passed since the last accepted call, which then becomes
		// the new reference; after a true at time t, a call at t+500 returns false without
		// resetting, and a call at t+1000 returns true.
		boolean ok = now - sLastClick >= 1000;
		if (ok) sLastClick = now;
		return ok;
	}

	@Override
	public void close() {
		finish();
	}

	@Override
	public void showShortToast(@StringRes int resid) {
		Toast.makeText(this, resid, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showShortToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showLongToast(@StringRes int resid) {
		Toast.makeText(this, resid, Toast.LENGTH_LONG).show();
	}

	@Override
	public void showLongToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void showLoadPw() {
		// Does not show the dialog on an activity that is finishing or already destroyed.
		if (isFinishing() || isDestroyed()) return;
		// Built once and reused; the transparent window background leaves only the layout's
		// content visible, and taps outside do not close it.
		if (mLoadDialog == null) {
			mLoadDialog = new Dialog(this);
			mLoadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mLoadDialog.setContentView(R.layout.lib_loading);
			mLoadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mLoadDialog.setCanceledOnTouchOutside(false);
		}
		// Repeated calls keep a single dialog on screen.
		if (!mLoadDialog.isShowing()) mLoadDialog.show();
	}

	@Override
	public void dismissLoadPw() {
		if (mLoadDialog != null && mLoadDialog.isShowing()) mLoadDialog.dismiss();
	}
}
