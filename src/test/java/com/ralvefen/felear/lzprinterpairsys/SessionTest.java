/*
 * Robolectric tests of login and session loss. LoginActivity's phone and SMS checks are read from
 * toasts, the fake server's last SMS code and the saved UserSp state. A session lost by token
 * (code 3 or 403) must clear UserSp and restart MainActivity in login mode, which hands over to
 * LoginActivity. A @NeedLogin screen opened without a login is also covered.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.app.Application;
import android.content.Intent;

import com.misavio.android.library.sp.UserSp;
import com.ralvefen.felear.lzprinterpairsys.activity.LoginActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MainActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionAskListActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SessionTest extends AppTest {
    private static final String PHONE = "13800138000";

    /** Short or badly formed phones are refused before any request; a wrong SMS code keeps the login screen and saves nothing. */
    @Test
    public void loginChecks() {
        LoginActivity login = open(LoginActivity.class);
        // Ten digits fail the length check before the format check.
        type(login, R.id.edit_phone, "1380013800");
        tap(login, "登录");
        assertEquals("请输入11位手机号！", ShadowToast.getTextOfLatestToast());
        // Eleven digits but a leading 12 fail the format check, for both login and the SMS
        // request.
        type(login, R.id.edit_phone, "12800138000");
        tap(login, "登录");
        assertEquals("您输入的手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        tap(login, "获取验证码");
        assertEquals("您输入的手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        // The refused SMS request must not reach the server, so no code exists for that number.
        assertNull(server.lastSmsCode("12800138000"));
        type(login, R.id.edit_phone, PHONE);
        tap(login, "获取验证码");
        waitUntil(() -> server.lastSmsCode(PHONE) != null);
        // Picks whichever of two codes differs from the one the server sent, so the login always
        // fails.
        type(login, R.id.edit_sms, server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        tap(login, "登录");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login must leave no saved session, no token and no user on the server.
        assertFalse(UserSp.getInstance().isLogin());
        assertNull(UserSp.getInstance().getToken());
        assertTrue(server.users.isEmpty());
    }

    /** Code 3 (no token) and 403 (unknown token) clear the saved login and send MainActivity mode=login, which opens LoginActivity. */
    @Test
    public void expiredSessionGoesToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        for (int code : new int[]{3, 403}) {
            login(PHONE);
            // Dropping only the local token makes requests carry none; clearing the server's
            // tokens leaves the local one unknown to it.
            if (code == 3) UserSp.getInstance().setToken(null);
            else server.tokens.clear();
            open(UserInfoActivity.class);
            waitUntil(() -> !UserSp.getInstance().isLogin());
            // The relogin intent is read from the application, since it is started outside any
            // opened activity.
            Intent relogin = shadowOf(app).getNextStartedActivity();
            assertNotNull(relogin);
            assertEquals(MainActivity.class.getName(), relogin.getComponent().getClassName());
            assertEquals("login", relogin.getStringExtra("mode"));
            assertNull(UserSp.getInstance().getToken());
            // A fresh MainActivity receives the relogin intent through newIntent. It must finish
            // and start LoginActivity.
            ActivityController<MainActivity> main = launch(null, MainActivity.class);
            main.newIntent(relogin);
            assertTrue(main.get().isFinishing());
            assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A @NeedLogin screen opened without login opens LoginActivity instead and finishes. */
    @Test
    public void needLoginOpensLogin() {
        // No login was made in this test, so the screen has no session.
        QuestionAskListActivity ask = open(QuestionAskListActivity.class);
        assertTrue(ask.isFinishing());
        next(ask, LoginActivity.class);
    }
}
