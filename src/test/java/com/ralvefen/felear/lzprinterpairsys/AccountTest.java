/*
 * Account flows driven through the real screens under Robolectric: SMS login, the Me tab's entries
 * with and without a session, profile edits, and settings with logout. Each test checks the screen
 * and also the server's recorded users and tokens, and the session stored in UserSp. meTab opens
 * MainActivity on its Me tab, and assertStarted checks which screen a tap launched. Tests that
 * need a session but don't test login itself call login(), which goes over HTTP instead of through
 * the login screen.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.misavio.android.library.sp.UserSp;
import com.ralvefen.felear.lzprinterpairsys.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * The same number is later expected on the Me tab and in the server's user row.
     */
    private static final String PHONE = "13800138000";

    /** Get an SMS code, log in, the session is saved and MainActivity opens. */
    @Test
    public void loginWithSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_phone, PHONE);
        tap(login, "获取验证码");
        // The code is read only after the get-code button turns disabled, which the test takes as
        // the sign that the request was sent.
        waitUntil(() -> !login.findViewById(R.id.tv_get_code).isEnabled());
        type(login, R.id.edit_sms, server.lastSmsCode(PHONE));
        tap(login, "登录");
        waitUntil(login::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, server.users.get(0).s("phoneNumber"));
        // The stored token must map, on the server, to the new user's id.
        assertEquals(server.users.get(0).s("userId"), server.tokens.get(UserSp.getInstance().getToken()));
        // The expected default nickname ends with the last four digits of PHONE.
        assertEquals("用户8000", UserSp.getInstance().getUserBean().nickName);
        next(login, MainActivity.class);
    }

    /** The Me tab asks to log in and sends every item to login; logged in it shows phone, badge and opens the items. */
    @Test
    public void meOverview() {
        // ids and screens are parallel: ids[i] must open screens[i], e.g. tv_my_bag opens
        // WalletActivity.
        int[] ids = {R.id.iv_head, R.id.iv_message, R.id.iv_set, R.id.tv_my_information, R.id.tv_brand_concern,
                R.id.tv_call_repair, R.id.tv_my_download, R.id.tv_my_bag};
        Class<?>[] screens = {UserInfoActivity.class, MessageActivity.class, SettingActivity.class, MyInformationActivity.class,
                BrandConcernListActivity.class, RepairServiceActivity.class, MyDownloadActivity.class, WalletActivity.class};
        MainActivity main = meTab().get();
        tap(main, "请登录");
        assertStarted(main, LoginActivity.class);
        // Without a session, every entry must lead to LoginActivity instead of its own screen.
        for (int id : ids) {
            tap(main, id);
            assertStarted(main, LoginActivity.class);
        }
        login(PHONE);
        // A fresh MainActivity is launched because login() stores the session directly, not
        // through the open screen.
        main = meTab().get();
        waitForText(main, PHONE);
        TextView badge = main.findViewById(R.id.tv_dian);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        for (int i = 0; i < ids.length; i++) {
            tap(main, ids[i]);
            assertStarted(main, screens[i]);
        }
    }

    /** The profile screen refreshes the saved user; nickname and avatar edits reach the server and the screen. */
    @Test
    public void editProfile() throws Exception {
        login(PHONE);
        // The name is changed on the server after login, so only the profile screen's refresh can
        // bring it into UserSp.
        server.users.get(0).put("nickName", "老王");
        UserInfoActivity info = open(UserInfoActivity.class);
        waitUntil(() -> "老王".equals(UserSp.getInstance().getUserBean().nickName));
        tap(info, R.id.layout_name);
        // dialogWith returns null when no showing dialog has the text, so the next line then fails
        // with a NullPointerException.
        Dialog dialog = dialogWith("修改昵称");
        ((TextView) dialog.findViewById(R.id.lib_et_input)).setText("修理王");
        dialog.findViewById(R.id.lib_tv_confirm).performClick();
        waitForText(info, "修理王");
        assertEquals("修理王", server.users.get(0).s("nickName"));
        assertEquals("修改名称成功！", ShadowToast.getTextOfLatestToast());

        // An 800x600 PNG is written to the cache so that the gallery pick returns a real file to
        // upload.
        File png = new File(info.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(info, R.id.layout_header);
        // The header tap shows a popup; its gallery entry starts the content picker checked below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lib_tv_gallery).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file's URI is fed back as the picker's result, as if a gallery had returned it.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> "修改头像成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The server must have stored the upload under a path starting with upload/, and the saved
        // user must point at a file that exists.
        assertTrue(server.users.get(0).s("photopath").startsWith("upload/"));
        assertTrue(new File(UserSp.getInstance().getUserBean().photopath).isFile());
    }

    /** Settings show the version, About shows the server's customer phone, log out clears the session and the Me tab's badge. */
    @Test
    public void logoutAndAbout() {
        login(PHONE);
        ActivityController<MainActivity> main = meTab();
        View badge = main.get().findViewById(R.id.tv_dian);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        // The Me tab is paused and stopped so that later it can be restarted and resumed, as when
        // the user returns to it.
        main.pause().stop();
        // The package's versionName is set to 2.3 so the settings screen must show v2.3.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.3";
        SettingActivity setting = open(SettingActivity.class);
        assertNotNull(withText(setting.getWindow().getDecorView(), "v2.3"));
        tap(setting, "关于我们");
        waitForText(next(setting, AboutActivity.class), "400-800-1234");
        tap(setting, "退出登录");
        dialogWith("是否退出登录？").findViewById(R.id.lib_tv_confirm).performClick();
        assertFalse(UserSp.getInstance().isLogin());
        assertNull(UserSp.getInstance().getToken());
        assertStarted(setting, MainActivity.class);
        // Resuming the Me tab after logout must redraw it for a visitor; badge is the same view
        // captured before logout.
        main.restart().resume();
        settle();
        assertNotNull(withText(main.get().getWindow().getDecorView(), "请登录"));
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    /**
     * Taps the parent of the 我的 label, which is the clickable tab, then lets the tab's requests
     * finish.
     */
    private static ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        ((View) withText(main.get().getWindow().getDecorView(), "我的").getParent()).performClick();
        settle();
        return main;
    }

    /**
     * getNextStartedActivity consumes the intent, so consecutive calls check consecutive launches
     * in order.
     */
    private static void assertStarted(Activity from, Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
