/*
 * Browsing flows under Robolectric: the home feed and its category tabs, the 筛选 filter screen from
 * home and from a brand, following and unfollowing brands, and Main2Activity's pages. info seeds
 * the server's information rows before a screen opens. Where a test leaves a screen for another
 * and comes back, it keeps the ActivityController, pauses and stops the screen, and later restarts
 * and resumes it. It then waits on the list's texts. In this way, choices made elsewhere are
 * applied on resume.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvefen.felear.lzprinterpairsys.activity.BrandConcernListActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.FiltrateActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.FiltrateDetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.LoginActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.Main2Activity;
import com.ralvefen.felear.lzprinterpairsys.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import apiserver.ApiServer.Row;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends AppTest {
    /**
     * The first call adds writer U9 if the server has no users. Each row's infoSn is IN plus the
     * current row count, so the first row is IN0 and the second IN1. ctime grows by one
     * millisecond per row.
     */
    static void info(String title, String category, String brand) {
        if (server.users.isEmpty()) server.users.add(new Row().with("userId", "U9", "nickName", "老王", "photopath", "", "phoneNumber", "13900000009", "balance", 0));
        server.infos.add(new Row().with("infoSn", "IN" + server.infos.size(), "writer", "U9", "title", title, "categoryId", category, "brandId", brand,
                "isfree", "0", "price", 0, "questionDesc", title + "的描述", "ctime", 1700000000000L + server.infos.size()));
    }

    /**
     * Clicks the label's parent, which is the clickable tab, and then lets the requests finish.
     */
    static void tab(Activity a, String label) {
        ((View) withText(a.getWindow().getDecorView(), label).getParent()).performClick();
        settle();
    }

    static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Category tabs from the server, a tab loads its category, a row opens its details. */
    @Test
    public void homeFeed() {
        info("更换硒鼓", "C01", "B01");
        info("喷头堵塞", "C02", "B01");
        // Only IN0 gets a comment, so its row must show 评论1 while IN1 shows 评论0.
        server.comments.add(new Row().with("id", 1, "infoSn", "IN0", "writer", "U9", "comment", "好", "ctime", 1700000000000L));
        MainActivity a = open(MainActivity.class);
        RecyclerView rv = a.findViewById(R.id.main_rv);
        waitUntil(() -> texts(rv).contains("喷头堵塞"));
        assertTrue(texts(a).contains("全部\n激光打印机\n喷墨打印机\n针式打印机\n复印机"));
        assertTrue(texts(rv).startsWith("更换硒鼓\n老王\n评论1\n"));
        tab(a, "喷墨打印机");
        waitUntil(() -> !texts(rv).contains("更换硒鼓"));
        assertTrue(texts(rv).startsWith("喷头堵塞\n老王\n评论0\n"));
        // After the tab switch the first row is IN1's, so its details open with id IN1.
        rv.getChildAt(0).performClick();
        assertEquals("IN1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    /** 筛选 lists every category, more than fit on screen; the confirmed one reaches MainFragment on resume, which selects its tab and loads it. */
    @Test
    public void filterHome() {
        info("更换硒鼓", "C01", "B01");
        info("色带断裂", "C03", "B03");
        // No intent is given; the controller is kept so the test can stop and resume the screen.
        ActivityController<MainActivity> c = launch(null, MainActivity.class);
        MainActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.main_rv);
        waitUntil(() -> texts(rv).contains("色带断裂") && texts(rv).contains("更换硒鼓"));
        // Sixty categories are added after the feed loads, so the filter screen's list is longer
        // than the screen.
        for (int i = 0; i < 60; i++) ((List<Row>) server.data.get("categories")).add(new Row().with("categoryId", "X" + i, "categoryName", "分类" + i));
        tap(a, "筛选");
        // MainActivity is stopped so that its resume, once the filter closes, picks up the chosen
        // category.
        c.pause().stop();
        FiltrateActivity f = next(a, FiltrateActivity.class);
        waitForText(f, "复印机");
        tap(f, "针式打印机");
        tap(f, R.id.tv_confim);
        // Confirming must close the filter screen.
        assertTrue(f.isFinishing());
        c.restart().resume();
        // The chosen category keeps 色带断裂's row and drops 更换硒鼓's, and its tab becomes the selected
        // one.
        waitUntil(() -> !texts(rv).contains("更换硒鼓"));
        assertTrue(texts(rv).contains("色带断裂"));
        TabLayout tl = a.findViewById(R.id.main_tl);
        assertEquals("针式打印机", tl.getTabAt(tl.getSelectedTabPosition()).getText());
    }

    /** Brand grid (and 筛选 from a brand): the brand's tabs and information, its 筛选 limited to its categories. */
    @Test
    public void brandInformation() {
        // Two rows belong to B02 and one to B01; 佳能's list is expected to hold exactly the B02
        // rows.
        info("更换硒鼓", "C01", "B02");
        info("复印卡纸", "C04", "B02");
        info("定影异响", "C01", "B01");
        MainActivity a = open(MainActivity.class);
        tab(a, "品牌");
        waitForText(a, "兄弟");
        tap(a, "佳能");
        // The brand tap's intent is launched through a controller, so the screen can be stopped
        // while 筛选 is open.
        ActivityController<FiltrateDetailsActivity> c = launch(shadowOf(a).getNextStartedActivity(), FiltrateDetailsActivity.class);
        FiltrateDetailsActivity d = c.get();
        RecyclerView rv = d.findViewById(R.id.rv_filtrate_details);
        waitUntil(() -> texts(rv).contains("复印卡纸") && texts(d).contains("全部\n激光打印机\n喷墨打印机\n复印机\n"));
        assertEquals("佳能", label(d, R.id.tv_title));
        assertTrue(texts(rv).contains("更换硒鼓"));
        assertFalse(texts(rv).contains("定影异响"));
        tap(d, R.id.tv_filtrate_details);
        c.pause().stop();
        FiltrateActivity f = next(d, FiltrateActivity.class);
        waitForText(f, "复印机");
        // From a brand, 筛选 must offer only that brand's categories, so 针式打印机 is absent.
        assertFalse(texts(f).contains("针式打印机"));
        tap(f, "复印机");
        tap(f, R.id.tv_confim);
        c.restart().resume();
        // Choosing 复印机 keeps 复印卡纸 and drops 更换硒鼓.
        waitUntil(() -> !texts(rv).contains("更换硒鼓"));
        assertTrue(texts(rv).contains("复印卡纸"));
    }

    /** tv_right asks a visitor to log in, then follows and unfollows; the server keeps the state. */
    @Test
    public void followBrand() {
        // The extras are passed as string pairs, as a caller would pass them.
        FiltrateDetailsActivity d = open(FiltrateDetailsActivity.class, "brandName", "惠普", "brandId", "B01");
        assertEquals("关注", label(d, R.id.tv_right));
        tap(d, R.id.tv_right);
        // A visitor's tap only starts LoginActivity and creates no follow.
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // The session is stored over HTTP while d stays open, so d's next tap follows as a
        // logged-in user.
        String uid = login("13800000001").userId;
        tap(d, R.id.tv_right);
        waitUntil(() -> label(d, R.id.tv_right).equals("取消"));
        assertEquals(1, server.follows.size());
        // Both fields are compared at once by concatenation, e.g. the user id followed by B01.
        assertEquals(uid + "B01", server.follows.get(0).s("userId") + server.follows.get(0).s("brandId"));
        // A second screen must read the follow state from the server and show 取消.
        FiltrateDetailsActivity again = open(FiltrateDetailsActivity.class, "brandName", "惠普", "brandId", "B01");
        waitUntil(() -> label(again, R.id.tv_right).equals("取消"));
        tap(again, R.id.tv_right);
        waitUntil(() -> label(again, R.id.tv_right).equals("关注"));
        // Unfollowing must delete the server's row, not only relabel the button.
        assertTrue(server.follows.isEmpty());
    }

    /** 我的 → 品牌关注 lists the followed brands; 取消关注 unfollows one. */
    @Test
    public void followedBrands() {
        String uid = login("13800000002").userId;
        // Two follows are seeded directly on the server, in this order.
        server.follows.add(new Row().with("userId", uid, "brandId", "B01", "brandName", "惠普", "status", "1"));
        server.follows.add(new Row().with("userId", uid, "brandId", "B02", "brandName", "佳能", "status", "1"));
        MainActivity a = open(MainActivity.class);
        tab(a, "我的");
        tap(a, R.id.tv_brand_concern);
        BrandConcernListActivity b = next(a, BrandConcernListActivity.class);
        RecyclerView rv = b.findViewById(R.id.rv);
        waitUntil(() -> texts(rv).contains("惠普\n取消关注\n佳能\n取消关注"));
        // Cancels the first row, 惠普; the list must drop it and keep 佳能.
        rv.getChildAt(0).findViewById(R.id.tv_brand_cancel).performClick();
        waitUntil(() -> !texts(rv).contains("惠普"));
        // dialogTexts reads the latest dialog, which must carry the success message.
        assertTrue(dialogTexts().contains("取消关注成功！"));
        assertTrue(texts(rv).contains("佳能"));
        assertEquals(1, server.follows.size());
        assertEquals("B02", server.follows.get(0).s("brandId"));
    }

    /** Main2Activity: a swipe of the pager and a tab tap change the page and the selected tab, which shows it. */
    @Test
    public void main2Pages() {
        Main2Activity m = open(Main2Activity.class);
        ViewPager vp = m.findViewById(R.id.viewPager);
        assertTrue(m.findViewById(R.id.ll_main).isSelected());
        // The drag starts at 90% of the pager width. Eight moves, 10ms apart, each step 10%
        // further left, end at 10%. The drag is released at t+90, so it covers 80% of the width
        // right to left and must land on page 1.
        float w = vp.getWidth(), y = vp.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) vp.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), y, 0));
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        settle();
        assertEquals(1, vp.getCurrentItem());
        assertTrue(m.findViewById(R.id.ll_brand).isSelected());
        assertFalse(m.findViewById(R.id.ll_main).isSelected());
        tap(m, R.id.ll_question);
        // The ll_question tab must jump directly to page 3 and take the selection from ll_brand.
        assertEquals(3, vp.getCurrentItem());
        assertTrue(m.findViewById(R.id.ll_question).isSelected());
        assertFalse(m.findViewById(R.id.ll_brand).isSelected());
        TextView brand = (TextView) ((ViewGroup) m.findViewById(R.id.ll_brand)).getChildAt(0);
        TextView question = (TextView) ((ViewGroup) m.findViewById(R.id.ll_question)).getChildAt(0);
        // The selected tab's label must be drawn in a different color from an unselected one.
        assertNotEquals(brand.getCurrentTextColor(), question.getCurrentTextColor());
    }
}
