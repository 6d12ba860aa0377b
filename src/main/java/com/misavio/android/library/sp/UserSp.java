/*
 * Stores the login flag, token and user profile in the private "user_sp" preferences file, reading
 * it again through sp() on every call. The user is saved as Gson JSON. getUserBean returns it only
 * while the "login" flag is true, and isLogin depends on getUserBean, so a login needs both
 * setLogin(true) and setUserBean. clearUser removes every key, including the token.
 */
package com.misavio.android.library.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.misavio.android.library.BaseApplication;
import com.misavio.android.library.http.entity.LoginEntity;

/** Desc: 登录状态, token 和用户信息 (JSON) */
public class UserSp {
	private static final UserSp INSTANCE = new UserSp();

	public static UserSp getInstance() {
		return INSTANCE;
	}

	private SharedPreferences sp() {
		return BaseApplication.getContext().getSharedPreferences("user_sp", Context.MODE_PRIVATE);
	}

	public boolean isLogin() {
		return getUserBean() != null;
	}

	public void setLogin(boolean isLogin) {
		sp().edit().putBoolean("login", isLogin).commit();
	}

	public String getToken() {
		return sp().getString("token", null);
	}

	public void setToken(String token) {
		sp().edit().putString("token", token).commit();
	}

	/** 未登录返回 null */
	public LoginEntity.DataBean.UserBean getUserBean() {
		// A saved user with the flag false, or the flag true with no saved user, both give null.
		String json = sp().getBoolean("login", false) ? sp().getString("user", null) : null;
		return json == null ? null : new Gson().fromJson(json, LoginEntity.DataBean.UserBean.class);
	}

	public void setUserBean(LoginEntity.DataBean.UserBean user) {
		sp().edit().putString("user", new Gson().toJson(user)).commit();
	}

	public void clearUser() {
		sp().edit().clear().commit();
	}
}
