/*
 * Tests the resource (资料) screens against resources already on the server: browsing and filtering
 * the 资料 tab, the details screen with its attachment list, choosing attachments, paying for priced
 * ones with the wallet, downloading to external storage, and the user's download list. A download
 * needs both a login and storage permissions, so the tests call login and grant before any
 * download they expect to succeed. Choosing works by row position, which is why details waits
 * until the attachment list has rows.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvefen.felear.lzprinterpairsys.activity.DataDetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.LoginActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MainActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MyDownloadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import apiserver.ApiServer.Row;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ResourceTest extends AppTest {
    /**
     * Opens the details for unionId and returns once rv_fujian has at least one row.
     */
    private static DataDetailsActivity details(String unionId) {
        DataDetailsActivity a = open(DataDetailsActivity.class, "unionId", unionId);
        waitUntil(() -> rows(a).getChildCount() > 0);
        return a;
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rv_fujian);
    }

    /**
     * Toggles the choice of the attachment at this position; calling it again for the same row
     * clears the choice.
     */
    private static void choose(Activity a, int row) {
        rows(a).getChildAt(row).findViewById(R.id.iv_choose).performClick();
        settle();
    }

    private static String label(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_download)).getText().toString();
    }

    /**
     * Looks up a resource row by resourceId in the server's resources list and returns null if
     * there is none.
     */
    private static Row resource(String id) {
        for (Object r : (List<?>) server.data.get("resources")) if (id.equals(((Row) r).s("resourceId"))) return (Row) r;
        return null;
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Taps a row in the latest popup window, which is how the filter menus open, then settles.
     */
    private static void pick(String label) {
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), label).performClick();
        settle();
    }

    private static void tapParent(Activity a, String text) {
        ((View) withText(a.getWindow().getDecorView(), text).getParent()).performClick();
        settle();
    }

    /** The 资料 tab lists resources and filters them by category and by brand; a new brand resets the category. */
    @Test
    public void browse() {
        MainActivity main = open(MainActivity.class);
        tapParent(main, "资料");
        // Each row shows the price and title, then the download count.
        waitForText(main, "￥9.9 惠普激光打印机维修资料\n下载 0");
        assertTrue(texts(main).contains("佳能复印机故障代码") && texts(main).contains("￥8 爱普生针式打印机资料"));
        tapParent(main, "全部分类");
        tapParent(main, "全部分类");
        // Filtering by 针式打印机 hides the 佳能 and 惠普 resources.
        pick("针式打印机");
        waitUntil(() -> !texts(main).contains("佳能复印机故障代码"));
        assertTrue(texts(main).contains("爱普生针式打印机资料") && !texts(main).contains("惠普"));
        // Choosing a brand resets the category label to 全部分类, so the 惠普 list is no longer narrowed
        // by the earlier 针式打印机 choice.
        tapParent(main, "全部品牌");
        pick("惠普");
        waitForText(main, "惠普激光打印机维修资料");
        assertFalse(texts(main).contains("爱普生针式打印机资料"));
        assertEquals("全部分类", ((TextView) main.findViewById(R.id.tv_type_category)).getText().toString());
        row(main.getWindow().getDecorView(), "￥9.9 惠普激光打印机维修资料").performClick();
        // The row hands its unionId, UN01, to the details screen.
        assertEquals("UN01", next(main, DataDetailsActivity.class).getIntent().getStringExtra("unionId"));
    }

    /** Details show the resource and its attachments; the button and the pay sheet total the chosen prices to cents. */
    @Test
    public void attachments() {
        // Prices the two attachments at 2.2 and 1.1; as doubles, 2.2 + 1.1 is 3.3000000000000003,
        // so the label and the pay dialog must round to cents to read ￥3.3.
        resource("RS04").put("price", 2.2);
        resource("RS05").put("price", 1.1);
        login("13800000015");
        grant();
        DataDetailsActivity a = details("UN03");
        String t = texts(a);
        assertTrue(t.contains("爱普生针式打印机资料") && t.contains("驱动安装与色带更换。") && t.contains("爱普生"));
        assertTrue(t.contains("针式打印机驱动说明.txt\n￥2.2") && t.contains("色带更换步骤.txt\n￥1.1"));
        choose(a, 0);
        assertEquals("付费下载  ￥2.2", label(a));
        choose(a, 1);
        assertEquals("付费下载  ￥3.3", label(a));
        tap(a, R.id.tv_download);
        assertEquals("￥3.3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lib_pay_amount)).getText().toString());
        choose(a, 0);
        choose(a, 1);
        // Unchoosing both attachments brings the button back to plain 下载.
        assertEquals("下载", label(a));
    }

    /** A logged-in user with storage access downloads a free attachment; the server counts it. */
    @Test
    public void download() throws Exception {
        DataDetailsActivity a = details("UN01");
        tap(a, R.id.tv_download);
        // Without a login, the download button first leads to LoginActivity.
        next(a, LoginActivity.class);
        String uid = login("13800000016").userId;
        tap(a, R.id.tv_download);
        // Logged in but with nothing chosen, the toast asks for an attachment.
        assertEquals("请选择要下载的附件", ShadowToast.getTextOfLatestToast());
        choose(a, 0);
        tap(a, R.id.tv_download);
        // Without storage permission no download happens, so the count stays at 0.
        assertEquals(0, resource("RS01").d("count"), 0);
        grant();
        tap(a, R.id.tv_download);
        waitUntil(() -> "下载成功1个，失败0个".equals(ShadowToast.getTextOfLatestToast()));
        File f = new File(Environment.getExternalStorageDirectory(), "Printer/惠普维修手册.txt");
        // The file saved under Printer/ has the same bytes as hp-manual.txt in the server's
        // resources.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/resources/apiserver/files/hp-manual.txt").toPath()), Files.readAllBytes(f.toPath()));
        assertEquals(1, resource("RS01").d("count"), 0);
        // The server records the download with the user's id.
        assertEquals(uid, server.downloads.get(0).s("userId"));
    }

    /** The wallet pays for the chosen attachments that still charge, then they download; a screen closed mid-batch ends it. */
    @Test
    public void pay() {
        String uid = login("13800000017").userId;
        recharge("BP01");
        // RS04 is already bought, so only RS05 is charged and the total drops to ￥3.0.
        server.purchases.add(new Row().with("userId", uid, "goodsId", "RS04"));
        grant();
        DataDetailsActivity a = details("UN03");
        choose(a, 0);
        choose(a, 1);
        assertEquals("付费下载  ￥3.0", label(a));
        tap(a, R.id.tv_download);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥3.0", ((TextView) pay.findViewById(R.id.lib_pay_amount)).getText().toString());
        pay.findViewById(R.id.lib_pay_wallet).performClick();
        waitUntil(() -> dialogTexts().contains("支付成功"));
        // The balance is 7 after the ￥3.0 payment, and the new purchase, RS05, is recorded at
        // index 0.
        assertEquals(7, server.users.get(0).d("balance"), 0);
        assertEquals("RS05", server.purchases.get(0).s("goodsId"));
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_tv_confirm).performClick();
        // After payment the button returns to 下载 and the prices disappear, because both
        // attachments are now owned.
        waitUntil(() -> "下载".equals(label(a)) && !texts(a).contains("￥3.0"));
        tap(a, R.id.tv_download);
        waitUntil(() -> "下载成功2个，失败0个".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Printer/色带更换步骤.txt").isFile());
        // A second details screen built from the same intent is closed while its download batch
        // runs; there is no assertion, so the test passes if settling afterwards throws nothing.
        ActivityController<DataDetailsActivity> closed = Robolectric.buildActivity(DataDetailsActivity.class, a.getIntent()).setup();
        waitUntil(() -> rows(closed.get()).getChildCount() > 1);
        choose(closed.get(), 0);
        choose(closed.get(), 1);
        closed.get().findViewById(R.id.tv_download).performClick();
        closed.pause().stop().destroy();
        settle();
    }

    /** The downloads a user has made are listed and open their resource. */
    @Test
    public void myDownloads() {
        String uid = login("13800000018").userId;
        server.downloads.add(new Row().with("userId", uid, "resourceId", "RS02", "ctime", 1700000000000L));
        server.downloads.add(new Row().with("userId", uid, "resourceId", "RS03", "ctime", 1700000000000L));
        MyDownloadActivity a = open(MyDownloadActivity.class);
        waitForText(a, "佳能复印机故障代码表.txt");
        // The row for 佳能复印机故障代码表.txt is marked 收费 before its name, and the other download shows
        // 免费.
        assertTrue(texts(a).contains("收费\n佳能复印机故障代码表.txt\n") && texts(a).contains("免费"));
        row(a.getWindow().getDecorView(), "佳能复印机故障代码表.txt").performClick();
        waitForText(next(a, DataDetailsActivity.class), "佳能复印机故障代码");
    }
}
