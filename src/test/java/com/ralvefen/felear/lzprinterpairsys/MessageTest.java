/*
 * Checks the message list and message detail screens. The list merges a message seeded for the
 * logged-in user with messages already on the server, ordered by time. The detail screen marks a
 * message as read on the server, so the unread badge on the Me tab drops. The time helper formats
 * with the JVM's default zone, which is how the expected texts are built.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvefen.felear.lzprinterpairsys.activity.*;

import org.junit.Test;

import java.text.SimpleDateFormat;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTest {
    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t);
    }

    /**
     * Clicks the parent of the tab's label rather than the label itself, then settles so the tab's
     * content has loaded before the next check.
     */
    private static void tab(MainActivity main, String label) {
        ((View) withText(main.getWindow().getDecorView(), label).getParent()).performClick();
        settle();
    }

    /** The list shows the user's and the system's messages, newest first, and a row opens its message. */
    @Test
    public void list() {
        String uid = login("13800000003").userId;
        server.messages.add(new ApiServer.Row().with("messageId", "MS1", "userId", uid, "messageType", "2", "title", "您的资讯有了新评论",
                "context", "好文", "photopath", "", "ctime", 1800000000000L));
        MessageActivity list = open(MessageActivity.class);
        waitForText(list, "欢迎使用");
        // Newest first: the seeded message at 1800000000000 comes before 资料库更新 at 1700100000000,
        // which comes before 欢迎使用 at 1700000000000.
        assertTrue(texts(list).contains("您的资讯有了新评论\n" + time(1800000000000L) + "\n资料库更新\n" + time(1700100000000L)
                + "\n欢迎使用\n" + time(1700000000000L) + "\n"));
        row(list.getWindow().getDecorView(), "您的资讯有了新评论").performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row hands its messageType and messageId to the detail screen as the "messageType"
        // and "id" extras.
        assertEquals("2 MS1", intent.getStringExtra("messageType") + " " + intent.getStringExtra("id"));
    }

    /** Reading a message from the Me tab shows it, marks it read, and the unread badge falls. */
    @Test
    public void readMessage() {
        String uid = login("13800000003").userId;
        MainActivity main = open(MainActivity.class);
        tab(main, "我的");
        TextView badge = main.findViewById(R.id.tv_dian);
        // The badge starts at 2 unread messages for this user.
        waitUntil(() -> "2".equals(badge.getText().toString()));
        tap(main, R.id.iv_message);
        MessageActivity list = next(main, MessageActivity.class);
        waitForText(list, "欢迎使用");
        row(list.getWindow().getDecorView(), "欢迎使用").performClick();
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        waitForText(detail, "欢迎来到打印机维修平台，发布资讯、提问和下载资料都在这里。");
        assertTrue(texts(detail).contains("系统消息") && texts(detail).contains("欢迎使用\n" + time(1700000000000L)));
        // Opening SM01 records the read on the server as userId/SM01.
        assertTrue(server.reads.contains(uid + "/SM01"));
        // Switching to 首页 and back to 我的 makes the Me tab load again, and the badge then shows one
        // unread message.
        tab(main, "首页");
        tab(main, "我的");
        waitUntil(() -> "1".equals(badge.getText().toString()));
    }
}
