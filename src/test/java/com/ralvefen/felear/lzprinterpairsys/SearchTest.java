/*
 * Robolectric test of SearchActivity against the fake ApiServer. It seeds two information rows and
 * two questions, runs the keyword 定影 on each tab through submit, and checks the text of the result
 * list. It then taps rows and reads the next started activity's class and id extra. submit polls
 * the list rather than asserting once, because results arrive asynchronously.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralvefen.felear.lzprinterpairsys.activity.DetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MainActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionDetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.SearchActivity;

import org.junit.Test;

import apiserver.ApiServer.Row;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {
    /** The keyword searches the server's information, Q&A and code (both mixed, a row without a price keeps its title); tabs clear the list; rows open their screens. */
    @Test
    public void search() {
        // Only the first seeded title contains 定影, so 搓纸轮打滑 can only show in the unfiltered list.
        // That makes its absence the sign that a search result has replaced the list.
        BrowseTest.info("定影组件更换", "C01", "B01");
        BrowseTest.info("搓纸轮打滑", "C01", "B01");
        // RE7 has price 5, and the list later prefixes it to the title ("5定影器异响怎么办"). RE8 has no
        // price key and is expected as its bare title.
        server.questions.add(new Row().with("qaSn", "RE7", "writer", "U9", "title", "定影器异响怎么办", "question", "开机咔咔响",
                "descPath", "", "price", 5, "isfree", "1", "ctime", 1700000000100L));
        server.questions.add(new Row().with("qaSn", "RE8", "writer", "U9", "title", "定影器漏粉", "question", "没有标价",
                "descPath", "", "isfree", "0", "ctime", 1700000000050L));
        MainActivity a = open(MainActivity.class);
        tap(a, R.id.searchView);
        SearchActivity s = next(a, SearchActivity.class);
        RecyclerView rv = s.findViewById(R.id.rv_search);
        // Waits for the initial, unsearched list to load, so submit's check for 搓纸轮打滑 being gone
        // means a real search happened.
        waitUntil(() -> texts(rv).contains("搓纸轮打滑"));
        submit(s, "定影组件更换\n老王\n评论0\n");
        BrowseTest.tab(s, "问答");
        // Asserted without waiting: switching tabs must empty the list at once, before any search
        // runs.
        assertEquals("", texts(rv));
        submit(s, "5定影器异响怎么办\n回答0\n");
        BrowseTest.tab(s, "代码");
        submit(s, "0定影组件更换\n定影组件更换的描述\n老王\n");
        // After the 代码 search, both question rows must sit in the list beside the code row.
        assertTrue(texts(rv).contains("5定影器异响怎么办\n开机咔咔响\n") && texts(rv).contains("定影器漏粉\n没有标价\n"));
        ((View) withText(rv, "定影组件更换的描述").getParent()).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        // Class name and id extra are concatenated so one equality checks both.
        assertEquals(DetailsActivity.class.getName() + "IN0", i.getComponent().getClassName() + i.getStringExtra("id"));
        ((View) withText(rv, "开机咔咔响").getParent()).performClick();
        i = shadowOf(s).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName() + "RE7", i.getComponent().getClassName() + i.getStringExtra("id"));
    }

    /**
     * Sets the keyword 定影 and waits until the list shows the expected text and no longer holds the
     * unfiltered row. Every poll that fails sends the IME search action again, so an early search
     * whose answer replaced nothing is simply retried.
     */
    private static void submit(SearchActivity s, String shown) {
        EditText et = s.findViewById(R.id.et_search);
        RecyclerView rv = s.findViewById(R.id.rv_search);
        et.setText("定影");
        waitUntil(() -> {
            boolean done = texts(rv).contains(shown) && !texts(rv).contains("搓纸轮打滑");
            if (!done) et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            return done;
        });
    }
}
