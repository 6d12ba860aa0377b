/*
 * Keeps the application instance in a static field once it is created, so code without a context
 * can reach it, and exposes the login activity class that subclasses set.
 */
package com.misavio.android.library;

import android.app.Application;
import android.content.Context;

/** Desc: 全局 Application, 保存 context 和登录页 */
public class BaseApplication extends Application {
	/** 登录页, 由子类构造时设置 */
	protected static Class<?> loginAct;
	private static Context sContext;

	@Override
	public void onCreate() {
		super.onCreate();
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}

	public static Class<?> getLoginAct() {
		return loginAct;
	}
}
