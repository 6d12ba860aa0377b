/*
 * Drives the information-post screens end to end against the test server. One user publishes
 * through the publish helper, then the test logs in as another user, opens an activity with an
 * "id" extra (or none), waits for text to appear, and checks both the rendered texts and the rows
 * the server stored. Every test keeps the order login, publish, login again, because publish posts
 * as whoever is logged in at that moment. The tests cover reading, commenting and replying, paying
 * to read, sharing, the writer's own list and the purchased list.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.ralvefen.felear.lzprinterpairsys.activity.DetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MyInformationActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.PurchasedListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class InformationTest extends AppTest {
    static final String A = "13800000001", B = "13800000002";

    /** The logged-in user publishes an information post (free when moneyId is "") and gets its infoSn. */
    static String publish(String title, String moneyId) {
        // isfree comes from moneyId: "" gives "0" (free) and any other id, such as "M11", gives
        // "1", so callers choose a free or paid post with that one argument.
        post("front/frontInfoAdd", "title", title, "categoryId", "C01", "brandId", "B01", "isfree", moneyId.isEmpty() ? "0" : "1",
                "moneyId", moneyId, "questionDesc", "纸卡在定影器", "questionAnal", "分析内容", "resolved", "心得内容");
        // Reads the infoSn from index 0 of server.infos, so the newest post is expected at the
        // front; after two publishes in a row, the second call returns the second post's number.
        return server.infos.get(0).s("infoSn");
    }

    /** Another user reads the article header, its three sections and its comments. */
    @Test
    public void read() {
        login(A);
        String sn = publish("卡纸怎么办", "");
        post("front/frontCommentAdd", "infoSn", sn, "comment", "先检查搓纸轮");
        login(B);
        DetailsActivity d = open(DetailsActivity.class, "id", sn);
        // The header's comment count is the signal that the comment posted before login(B) has
        // loaded, so the text snapshot taken next includes the comment row.
        waitForText(d, "评论(1)");
        String t = texts(d);
        // Covers the header, all three sections (description, analysis, experience) and the
        // comment with its 0回复 counter; a free post shows every section to a reader who did not
        // write it.
        for (String s : new String[]{"卡纸怎么办", "惠普  激光打印机", "用户0001", "关注", "问题描述", "纸卡在定影器", "思路分析",
                "分析内容", "维修心得", "心得内容", "先检查搓纸轮", "0回复"}) assertTrue(s, t.contains(s));
    }

    /** A reader comments, opens the comment's replies, replies, and sees the reply listed. */
    @Test
    public void commentAndReply() {
        login(A);
        String sn = publish("卡纸怎么办", "");
        login(B);
        DetailsActivity d = open(DetailsActivity.class, "id", sn);
        waitForText(d, "评论(0)");
        type(d, R.id.edit_comment, "定影器温度不够");
        tap(d, R.id.tv_send);
        waitForText(d, "评论(1)");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(d).contains("定影器温度不够"));
        // Tapping the reply counter opens a dialog headed by the comment, shown as the commenter's
        // name (用户0002 for the second login) and the comment text.
        tap(d, "0回复");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("用户0002\n定影器温度不够"));
        ((TextView) dialog.findViewById(R.id.edit_comment)).setText("换了加热膜就好");
        dialog.findViewById(R.id.tv_send).performClick();
        // The counter moving from 0回复 to 1回复 shows that the list refreshed after the reply was
        // stored; the reply dialog must also have closed.
        waitForText(d, "1回复");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("换了加热膜就好", server.replies.get(0).s("comment"));
        tap(d, "1回复");
        // Reopening the counter loads the stored reply into a new dialog, which is found by its
        // text rather than taken as the latest dialog.
        waitUntil(() -> dialogWith("用户0002\n换了加热膜就好") != null);
    }

    /** A reader with a recharged wallet pays for a paid article; its paid sections then show. */
    @Test
    public void payToRead() {
        login(A);
        String sn = publish("漏墨", "M11");
        login(B);
        recharge("BP01");
        DetailsActivity d = open(DetailsActivity.class, "id", sn);
        // ￥5 is the price shown for moneyId M11; before payment only the question description is
        // visible, and the repair experience stays hidden.
        waitForText(d, "￥5");
        assertTrue(texts(d).contains("纸卡在定影器"));
        assertFalse(texts(d).contains("心得内容"));
        tap(d, "付费阅读");
        // Pays with the wallet option of the pay dialog; the success dialog then offers 立即阅读,
        // which reloads the details with the paid sections.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_pay_wallet).performClick();
        waitUntil(() -> dialogTexts().contains("您已成功支付该信息"));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即阅读").performClick();
        waitForText(d, "心得内容");
        assertFalse(texts(d).contains("付费阅读"));
        // Expects a balance of 5 at both user index 1 and user index 0 after the ￥5 payment.
        assertEquals(5L, server.users.get(1).get("balance"));
        assertEquals(5L, server.users.get(0).get("balance"));
    }

    /** 分享 asks for the permissions and shares only once they are granted. */
    @Test
    public void share() {
        login(A);
        DetailsActivity d = open(DetailsActivity.class, "id", publish("卡纸怎么办", ""));
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Without granted permissions, the first tap only requests these four permissions in this
        // order and shares nothing, so no share error is logged yet.
        tap(d, "分享");
        assertEquals(Arrays.asList(perms), Arrays.asList(shadowOf(d).getLastRequestedPermission().requestedPermissions));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("no share app installed")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        tap(d, "分享");
        // After the grant, the second tap goes on to share; no share app is installed, so the
        // WEIXIN error in the log proves the share call was reached.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("onError: WEIXIN java.lang.Throwable: no share app installed")));
    }

    /** The writer's list shows the posts; 删除 removes one on the server and from the list. */
    @Test
    public void myInformation() {
        login(A);
        publish("卡纸怎么办", "");
        publish("漏墨", "M11");
        MyInformationActivity m = open(MyInformationActivity.class);
        waitForText(m, "卡纸怎么办");
        // The paid post's row shows its price, 5.0, directly before the title.
        assertTrue(texts(m).contains("5.0漏墨"));
        // The test expects 删除 to remove 漏墨, leaving one post both on the server and in the list.
        tap(m, "删除");
        waitUntil(() -> !texts(m).contains("漏墨"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(m).contains("卡纸怎么办"));
        assertEquals(1, server.infos.size());
    }

    /** A buyer's purchased list (from 我的资讯) shows the bought post, which then reads in full. */
    @Test
    public void purchased() {
        login(A);
        String sn = publish("漏墨", "M11");
        login(B);
        recharge("BP01");
        // Places the order for the post directly through the API instead of through the pay
        // dialog, so the purchased list has an entry to show.
        post("front/frontCreateOrder", "goodsId", sn, "payfor", "1", "channel", "1", "payType", "0");
        MyInformationActivity m = open(MyInformationActivity.class);
        tap(m, "已购买的资讯");
        PurchasedListActivity p = next(m, PurchasedListActivity.class);
        waitForText(p, "漏墨");
        row(p.getWindow().getDecorView(), "漏墨").performClick();
        // Opening the bought post from the list shows the paid section, which proves the purchase
        // counts for reading.
        waitForText(next(p, DetailsActivity.class), "心得内容");
    }
}
