/*
 * Maps the login response: a token string and a nested user record with id, nickname, photo path
 * and phone number.
 */
package com.misavio.android.library.http.entity;

import com.misavio.android.library.base.BaseResp;

public class LoginEntity extends BaseResp {
	public DataBean data;

	public static class DataBean {
		public String authorization;
		public UserBean user;

		public static class UserBean {
			public String userId;
			public String nickName;
			public String photopath;
			public String phoneNumber;
		}
	}
}
