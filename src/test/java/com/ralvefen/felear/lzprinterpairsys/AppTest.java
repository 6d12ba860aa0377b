package com.ralvefen.felear.lzprinterpairsys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misavio.android.library.http.entity.LoginEntity;
import com.misavio.android.library.sp.UserSp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server's stand-in, which serves on a free port of this
 * machine; the app finds it through the api.host setting.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    protected static final ApiServer server = ApiServer.start(URI.create(System.getProperty("api.host")).getPort());

    /** Sets api.host before Robolectric creates the application, which reads it. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws Exception {
            super(testClass);
            if (System.getProperty("api.host") == null) {
                try (ServerSocket socket = new ServerSocket(0)) {
                    System.setProperty("api.host", "http://127.0.0.1:" + socket.getLocalPort() + "/");
                }
            }
        }
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the screens the test opened (last first), so their event-bus subscriptions end with it; the pay stand-ins answer unpaid again. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
        PayTask.handler = null;
        WXAPIFactory.handler = null;
    }

    /** Runs main-looper work until the condition holds; requests finish on IO threads. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                if (System.currentTimeMillis() > end) Assert.fail("timed out");
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the requests in flight finish. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen as a caller does: key/value pairs become string extras. */
    protected static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(intent, cls);
    }

    protected static <T extends Activity> T open(Intent intent, Class<T> cls) {
        T activity = launch(intent, cls).get();
        settle();
        return activity;
    }

    /** Builds and starts a screen that the test drives through its lifecycle; it is closed after the test. */
    protected static <T extends Activity> ActivityController<T> launch(Intent intent, Class<T> cls) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(0, screen);
        return screen;
    }

    /** The screen that the activity started last, opened in its turn. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Assert.assertNotNull("nothing started", intent);
        Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(intent, cls);
    }

    /** Every text that a view tree shows. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static void waitForText(final Activity activity, final String text) {
        waitUntil(() -> texts(activity).contains(text));
    }

    /** The shown view with exactly this text. */
    protected static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void tap(Activity activity, String text) {
        TextView view = withText(activity.getWindow().getDecorView(), text);
        Assert.assertNotNull("no view shows " + text, view);
        view.performClick();
        settle();
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Logs in over HTTP with the code the server's SMS stand-in keeps, and saves it as the app does. */
    protected static LoginEntity.DataBean.UserBean login(String phone) {
        try {
            OkHttpClient http = new OkHttpClient();
            http.newCall(new Request.Builder().url(server.baseUrl() + "getPhoneCode?type=1&phone=" + phone).build()).execute().close();
            String json = http.newCall(new Request.Builder().url(server.baseUrl() + "frontLogin").post(new FormBody.Builder()
                    .add("loginType", "4").add("phoneNumber", phone).add("phoneCode", server.lastSmsCode(phone)).build()).build())
                    .execute().body().string();
            LoginEntity entity = new Gson().fromJson(json, LoginEntity.class);
            UserSp.getInstance().setLogin(true);
            UserSp.getInstance().setToken(entity.data.authorization);
            UserSp.getInstance().setUserBean(entity.data.user);
            return entity.data.user;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The list row (a RecyclerView's child) that shows this text. */
    protected static View row(View root, String text) {
        View v = withText(root, text);
        Assert.assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The showing dialog that shows this text, or null (a loading dialog may be the latest one). */
    protected static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        return null;
    }

    /** POSTs form pairs to the server (path or full URL) with the saved token; the reply body. */
    protected static String post(String path, String... form) {
        try {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            Request.Builder r = new Request.Builder().url(path.startsWith("http") ? path : server.baseUrl() + path).post(body.build());
            String token = UserSp.getInstance().getToken();
            if (token != null) r.header("Authorization", token);
            return new OkHttpClient().newCall(r.build()).execute().body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Tops up the logged-in user's balance: a recharge order that the payment notice completes. */
    protected static void recharge(String bopriceSn) {
        String json = post("front/frontRecharge?payType=2&channel=1&bopriceSn=" + bopriceSn);
        post("payNotify", "out_trade_no", new Gson().fromJson(json, JsonObject.class).getAsJsonObject("data").get("orderSn").getAsString());
    }
}
