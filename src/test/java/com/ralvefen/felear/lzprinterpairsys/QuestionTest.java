/*
 * Exercises the question-and-answer screens against rows placed directly into the server. Before
 * each test a second user, 老王 with id U9 and a zero balance, is added; ask and answer then add
 * question and answer rows, and the tests open the lists, the details, and the ask, change and
 * reply editors. They check validation toasts, the confirm dialogs that follow a submit, and the
 * server rows afterwards, including wallet payments for rewards and the reward paid when an answer
 * is adopted. Replies to an answer appear in a sheet opened from that answer's reply counter.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misavio.android.library.activity.PhotoViewActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.LoginActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MainActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionAskChangeActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionAskEditActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionAskListActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionDetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionReplyEditActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionReplyListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer.Row;

import static org.junit.Assert.*;

public class QuestionTest extends AppTest {
    /**
     * Fixed id of 老王, who writes the questions and answers that stand for other people's.
     */
    private static final String WANG = "U9";

    @Before
    public void wang() {
        server.users.add(new Row().with("userId", WANG, "nickName", "老王", "photopath", "", "phoneNumber", "13900000009", "balance", 0));
    }

    /**
     * The qaSn is "RE" plus the count before insertion, so the first question is RE0 and the
     * second RE1. The row goes to index 0, its question text is the title followed by ？, and
     * isfree is "1" only when price is above 0.
     */
    private static String ask(String writer, String title, int price) {
        String sn = "RE" + server.questions.size();
        server.questions.add(0, new Row().with("qaSn", sn, "writer", writer, "title", title, "question", title + "？", "descPath", "",
                "price", price, "isfree", price > 0 ? "1" : "0", "isFlag", "0", "ctime", 1700000000000L));
        return sn;
    }

    private static String answer(String qaSn, String writer, String text) {
        // Answers are appended with viceqaSn "VA" plus the previous count: the first answer is VA0
        // at index 0, the second VA1 at index 1.
        String sn = "VA" + server.answers.size();
        server.answers.add(new Row().with("viceqaSn", sn, "qaSn", qaSn, "writer", writer, "answer", text, "answerPath", "", "isthebest", "0", "ctime", 1700000000000L));
        return sn;
    }

    /**
     * Opens the details for qaSn and returns once the given text shows, that is, once the question
     * or its answers have loaded.
     */
    private static QuestionDetailsActivity details(String qaSn, String text) {
        QuestionDetailsActivity a = open(QuestionDetailsActivity.class, "id", qaSn);
        waitForText(a, text);
        return a;
    }

    /**
     * Taps submit and expects a validation toast; it suits the error paths, because a successful
     * submit is confirmed through a dialog instead.
     */
    private static void submit(Activity a, String toast) {
        tap(a, R.id.tv_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps 确定 in the dialog that shows this text. */
    private static void confirm(String text) {
        // Waits until a dialog shows the text before pressing its lib_tv_confirm, then settles so
        // the result is applied.
        waitUntil(() -> dialogTexts().contains(text));
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_tv_confirm).performClick();
        settle();
    }

    /**
     * Opens the reward picker, found as the dialog that contains 免费, taps the row with the label
     * and confirms.
     */
    private static void reward(Activity a, String label) {
        tap(a, R.id.ll_reward);
        Dialog d = dialogWith("免费");
        row(d.getWindow().getDecorView(), label).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    /** The 问答 tab lists questions with reward and answer count and opens one. */
    @Test
    public void list() {
        String q = ask(WANG, "定影器异响", 10);
        answer(q, WANG, "换定影膜");
        ask(WANG, "卡纸怎么办", 0);
        MainActivity main = open(MainActivity.class);
        ((View) withText(main.getWindow().getDecorView(), "问答").getParent()).performClick();
        waitForText(main, "卡纸怎么办");
        // A row shows the reward directly before the title, and the answer count as 回答1.
        assertTrue(texts(main).contains("10定影器异响\n回答1"));
        row(main.getWindow().getDecorView(), "10定影器异响").performClick();
        waitForText(next(main, QuestionDetailsActivity.class), "定影器异响？");
    }

    /** A free question is published through balanceService after the form checks. */
    @Test
    public void askFree() {
        String uid = login("13800000025").userId;
        QuestionAskEditActivity a = open(QuestionAskEditActivity.class);
        submit(a, "请输入问题标题");
        type(a, R.id.edit_title, "打印发白");
        submit(a, "请输入问题描述");
        // The description has spaces around it; the server must store it trimmed.
        type(a, R.id.edit_question, "  墨粉充足仍然发白  ");
        // A reward must be chosen even for a free question.
        submit(a, "请选择悬赏金额");
        reward(a, "免费");
        tap(a, R.id.tv_submit);
        // A free question skips payment: 发布成功 is confirmed and the editor closes.
        confirm("发布成功");
        assertTrue(a.isFinishing());
        Row q = server.questions.get(0);
        assertEquals(uid + "|打印发白|墨粉充足仍然发白|0", q.s("writer") + "|" + q.s("title") + "|" + q.s("question") + "|" + q.s("price"));
    }

    /** A question with a reward is paid from the wallet through the pay popup. */
    @Test
    public void askReward() {
        login("13800000026");
        recharge("BP02");
        QuestionAskEditActivity a = open(QuestionAskEditActivity.class);
        type(a, R.id.edit_title, "打印发白");
        type(a, R.id.edit_question, "墨粉充足仍然发白");
        reward(a, "￥10.0");
        tap(a, R.id.tv_submit);
        // A reward of ￥10.0 opens the pay dialog showing that amount instead of publishing
        // directly.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥10.0", ((TextView) pay.findViewById(R.id.lib_pay_amount)).getText().toString());
        pay.findViewById(R.id.lib_pay_wallet).performClick();
        confirm("支付成功");
        assertTrue(a.isFinishing());
        // The question stores price 10, and the user at index 1 holds 40 after the ￥10.0 payment.
        assertEquals(10, server.questions.get(0).d("price"), 0);
        assertEquals(40, server.users.get(1).d("balance"), 0);
    }

    /** My questions need a login and list only the user's own questions. */
    @Test
    public void myQuestions() {
        // Without a login, opening the list starts LoginActivity.
        next(open(QuestionAskListActivity.class), LoginActivity.class);
        String uid = login("13800000027").userId;
        ask(uid, "我的问题", 5);
        ask(WANG, "别人的问题", 0);
        QuestionAskListActivity a = open(QuestionAskListActivity.class);
        waitForText(a, "5我的问题");
        // Only questions written by the logged-in user are listed, so 老王's question is absent.
        assertFalse(texts(a).contains("别人的问题"));
        row(a.getWindow().getDecorView(), "5我的问题").performClick();
        waitForText(next(a, QuestionDetailsActivity.class), "我的问题？");
    }

    /** The writer edits a question's title and description. */
    @Test
    public void edit() {
        String q = ask(login("13800000028").userId, "旧标题", 0);
        QuestionDetailsActivity d = details(q, "旧标题？");
        tap(d, "编辑");
        QuestionAskChangeActivity a = next(d, QuestionAskChangeActivity.class);
        waitUntil(() -> "旧标题".equals(((TextView) a.findViewById(R.id.edit_title)).getText().toString()));
        // The reward row is hidden when a question is changed, so the reward can't be altered.
        assertEquals(View.GONE, a.findViewById(R.id.ll_reward).getVisibility());
        // A title made of a single space counts as empty.
        type(a, R.id.edit_title, " ");
        submit(a, "请输入问题标题");
        type(a, R.id.edit_title, "新标题");
        type(a, R.id.edit_question, "新描述");
        tap(a, R.id.tv_submit);
        confirm("修改成功");
        assertEquals("新标题|新描述", server.questions.get(0).s("title") + "|" + server.questions.get(0).s("question"));
        // The new description appears back on the details screen, so that screen reloads after the
        // change.
        waitForText(d, "新描述");
    }

    /** A visitor sees the question, its author, its answers, and its picture full screen. */
    @Test
    public void view() {
        String q = ask(WANG, "定影器异响", 10);
        // Giving the question a descPath makes the details show one image, which the later tap
        // opens full screen.
        server.questions.get(0).put("descPath", "files/photo.png");
        answer(q, WANG, "换定影膜");
        answer(q, WANG, "清洁压辊");
        QuestionDetailsActivity a = details(q, "清洁压辊");
        String t = texts(a);
        // A reader who did not write the question sees reward 10.0, 老王 as author and 评论(2), but
        // neither 编辑 nor 采纳答案.
        assertTrue(t.contains("10.0定影器异响\n定影器异响？") && t.contains("老王") && t.contains("评论(2)") && t.contains("换定影膜"));
        assertFalse(t.contains("编辑") || t.contains("采纳答案"));
        ((RecyclerView) a.findViewById(R.id.rv_img)).getChildAt(0).findViewById(R.id.iv_img).performClick();
        PhotoViewActivity photo = next(a, PhotoViewActivity.class);
        // Passes once the photo viewer has loaded a drawable for the picture.
        waitUntil(() -> ((ImageView) ((ViewGroup) photo.findViewById(android.R.id.content)).getChildAt(0)).getDrawable() != null);
    }

    /** The replies to an answer open in a sheet where a user adds one; the sheet loads replies past its first page. */
    @Test
    public void reply() {
        String q = ask(WANG, "定影器异响", 0);
        String va = answer(q, WANG, "换定影膜");
        // One reply already exists, so the answer shows 1回复.
        server.answerReplies.add(new Row().with("viceqaSn", va, "writer", WANG, "comment", "已解决", "ctime", 1700000000000L));
        login("13800000029");
        QuestionDetailsActivity a = details(q, "1回复");
        tap(a, "1回复");
        waitUntil(() -> texts(dialogWith("换定影膜").getWindow().getDecorView()).contains("已解决"));
        View sheet = dialogWith("换定影膜").getWindow().getDecorView();
        // Sending with an empty field adds nothing: the server ends with two replies, the seeded
        // one and 谢谢.
        sheet.findViewById(R.id.tv_send).performClick();
        ((TextView) sheet.findViewById(R.id.edit_comment)).setText("谢谢");
        sheet.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.answerReplies.size());
        // The new reply is stored at index 0, ahead of the seeded one.
        assertEquals("谢谢", server.answerReplies.get(0).s("comment"));
        waitForText(a, "2回复");
        // Nine more replies make 11; the sheet must load all of them, and scrolling to position 10
        // shows the last one, 补充9.
        for (int i = 1; i <= 9; i++) server.answerReplies.add(new Row().with("viceqaSn", va, "writer", WANG, "comment", "补充" + i, "ctime", 1700000000000L));
        tap(a, "2回复");
        RecyclerView replies = dialogWith("换定影膜").findViewById(R.id.rv);
        waitUntil(() -> replies.getAdapter().getItemCount() == 11);
        replies.scrollToPosition(10);
        waitUntil(() -> texts(replies).contains("补充9"));
    }

    /** The writer adopts an answer; it comes first as the best and its writer earns the reward. */
    @Test
    public void adopt() {
        String q = ask(login("13800000030").userId, "定影器异响", 10);
        answer(q, WANG, "换定影膜");
        answer(q, WANG, "清洁压辊");
        QuestionDetailsActivity a = details(q, "清洁压辊");
        // The writer sees 编辑, and 用户0030 must not appear anywhere in the texts.
        assertTrue(texts(a).contains("编辑") && !texts(a).contains("用户0030"));
        // Adopts the second answer, 清洁压辊, through the spv_optimal view in its row.
        row(a.getWindow().getDecorView(), "清洁压辊").findViewById(R.id.spv_optimal).performClick();
        confirm("是否确认该答案为最佳答案？");
        waitUntil(() -> dialogTexts().contains("采纳成功"));
        waitForText(a, "最佳答案");
        // The adopted answer moves above 换定影膜 and is marked 最佳答案, and no 采纳答案 control is left.
        assertTrue(texts(a).indexOf("清洁压辊") < texts(a).indexOf("换定影膜") && !texts(a).contains("采纳答案"));
        // Answer index 1 is 清洁压辊 (VA1); it gets isthebest "1".
        assertEquals("1", server.answers.get(1).s("isthebest"));
        // The user at index 0 holds the reward of 10 afterwards.
        assertEquals(10, server.users.get(0).d("balance"), 0);
    }

    /** My answers list the answers the user wrote with their questions. */
    @Test
    public void myAnswers() {
        String uid = login("13800000031").userId;
        // The user's own answer is on a question with a reward of 10; 老王's answer on another
        // question must not be listed.
        answer(ask(WANG, "定影器异响", 10), uid, "换定影膜");
        answer(ask(WANG, "卡纸怎么办", 0), WANG, "清理搓纸轮");
        QuestionReplyListActivity a = open(QuestionReplyListActivity.class);
        waitForText(a, "换定影膜");
        assertTrue(texts(a).contains("10定影器异响") && !texts(a).contains("清理搓纸轮"));
        row(a.getWindow().getDecorView(), "换定影膜").performClick();
        waitForText(next(a, QuestionDetailsActivity.class), "定影器异响？");
    }

    /** A user answers a question from its details screen, which then shows the answer. */
    @Test
    public void answer() {
        String q = ask(WANG, "定影器异响", 0);
        String uid = login("13800000032").userId;
        QuestionDetailsActivity d = details(q, "定影器异响？");
        tap(d, R.id.tv_toReply);
        QuestionReplyEditActivity a = next(d, QuestionReplyEditActivity.class);
        submit(a, "答案不能为空");
        type(a, R.id.edit_reply, "换定影膜");
        tap(a, R.id.tv_submit);
        confirm("提交成功");
        assertTrue(a.isFinishing());
        // The new answer is stored at index 0 with the logged-in user as writer and the typed
        // text.
        assertEquals(uid + "|换定影膜", server.answers.get(0).s("writer") + "|" + server.answers.get(0).s("answer"));
        waitForText(d, "换定影膜");
    }
}
