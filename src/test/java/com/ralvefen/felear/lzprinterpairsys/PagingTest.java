/*
 * Seeds 25 posts for the home feed and scrolls the main list to its end to load each next page. It
 * checks the loaded counts, the end marker, and a category tab that reloads the list from the
 * first page.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvefen.felear.lzprinterpairsys.activity.MainActivity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity.DataBean.InformationListBean;

import org.junit.Test;

import static org.junit.Assert.*;

public class PagingTest extends AppTest {
    /** SRvPersenter: page 1, the next page at the list's end, the end on a short page; a category tab reloads from page 1. */
    @Test
    public void pagesThroughFeed() {
        // Every fifth post (5, 10, 15, 20, 25) gets category C02 and the other 20 get C01, so the
        // full feed holds 25 posts and the filtered tab holds 20.
        for (int i = 1; i <= 25; i++) BrowseTest.info("资讯" + i, i % 5 == 0 ? "C02" : "C01", "B01");
        MainActivity a = open(MainActivity.class);
        RecyclerView rv = a.findViewById(R.id.main_rv);
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitUntil(() -> ad.getData().size() == 10);
        settle();
        assertEquals(10, ad.getData().size());
        assertFalse(texts(rv).contains("没有更多数据"));
        // With pages of 10, scrolling to the end loads 10 more (20 in all), then the last 5 (25);
        // the short third page ends paging with 没有更多数据.
        toEnd(rv, 20);
        toEnd(rv, 25);
        rv.scrollToPosition(ad.getItemCount() - 1);
        waitUntil(() -> texts(rv).contains("资讯25\n"));
        assertTrue(texts(rv).endsWith("没有更多数据\n"));
        settle();
        assertEquals(25, ad.getData().size());
        BrowseTest.tab(a, "激光打印机");
        waitUntil(() -> ad.getData().size() == 10);
        settle();
        assertEquals(10, ad.getData().size());
        // After the tab switch, the list restarts from page 1 with C01 posts only; the 20th of
        // them is 资讯24, because 资讯5, 10, 15 and 20 are skipped.
        assertEquals("资讯1", ((InformationListBean) ad.getData().get(0)).title);
        toEnd(rv, 20);
        rv.scrollToPosition(ad.getItemCount() - 1);
        waitUntil(() -> texts(rv).contains("没有更多数据"));
        assertEquals("资讯24", ((InformationListBean) ad.getData().get(19)).title);
    }

    /**
     * Scrolls to the last adapter position to load the next page, then waits until exactly the
     * given number of items is loaded.
     */
    private static void toEnd(RecyclerView rv, int rows) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == rows);
    }
}
