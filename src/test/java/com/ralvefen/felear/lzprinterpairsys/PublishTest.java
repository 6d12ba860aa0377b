/*
 * Walks the three-step publish wizard. Step 1 takes the title and the question description, step 2
 * the analysis and the experience, and step 3 chooses brand, category and price in bottom dialogs
 * before a confirm dialog sends the post. Each step's next button checks its fields, shows a toast
 * for an empty one and otherwise starts the next activity, so each step is fetched with next from
 * the one before it. The tests compare the fields the server stored with what was typed and
 * chosen, for a new post, for the validation rules and for editing an existing post.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.app.Activity;
import android.widget.TextView;

import com.ralvefen.felear.lzprinterpairsys.activity.MainActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.MyInformationActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.PublishInformation1Activity;
import com.ralvefen.felear.lzprinterpairsys.activity.PublishInformation2Activity;
import com.ralvefen.felear.lzprinterpairsys.activity.PublishInformation3Activity;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.*;

public class PublishTest extends AppTest {

    /** Chooses a row in step 3's bottom dialog (null: none) and confirms it. */
    private static void pick(Activity a, int row, String text) {
        // Tapping the row opens its dialog; with text null nothing is tapped, so the confirm keeps
        // whichever row the dialog had selected when it opened.
        tap(a, row);
        if (text != null) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    private static void confirm() {
        // Accepts the publish confirmation dialog through its 确定 text.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** 发布资讯 from the home page through the three steps; the server stores the post with the chosen price's id. */
    @Test
    public void publish() {
        String uid = login(InformationTest.A).userId;
        ((List<ApiServer.Row>) server.data.get("moneys")).add(0, new ApiServer.Row().with("moneyId", "M10", "moneyType", "1", "money", 15));
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.main_publish);
        // The publish button opens a popup window, not a dialog; its 资讯 entry starts step 1.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_information).performClick();
        PublishInformation1Activity p1 = next(main, PublishInformation1Activity.class);
        type(p1, R.id.edit_title, "卡纸");
        type(p1, R.id.edit_content, "纸卡在定影器");
        tap(p1, R.id.tv_next);
        PublishInformation2Activity p2 = next(p1, PublishInformation2Activity.class);
        // Step 2's hint is compared exactly, including its leading spaces.
        assertEquals("   亲,请输入你的维修心得.", ((TextView) p2.findViewById(R.id.edit_content2)).getHint().toString());
        type(p2, R.id.edit_content_1, "分析内容");
        type(p2, R.id.edit_content2, "心得内容");
        tap(p2, R.id.tv_next);
        PublishInformation3Activity p3 = next(p2, PublishInformation3Activity.class);
        pick(p3, R.id.ll_brand, "佳能");
        pick(p3, R.id.ll_type, "复印机");
        pick(p3, R.id.ll_price, "￥ 15.0");
        tap(p3, R.id.tv_submit);
        assertTrue(dialogTexts().contains("是否确定发布该条资讯心得？"));
        confirm();
        waitUntil(() -> !server.infos.isEmpty());
        ApiServer.Row i = server.infos.get(0);
        // 佳能 maps to brand B02 and 复印机 to category C04; isfree is "1" because a priced row was
        // chosen.
        assertEquals(Arrays.asList(uid, "卡纸", "纸卡在定影器", "分析内容", "心得内容", "B02", "C04", "1", "M10"),
                Arrays.asList(i.s("writer"), i.s("title"), i.s("questionDesc"), i.s("questionAnal"), i.s("resolved"),
                        i.s("brandId"), i.s("categoryId"), i.s("isfree"), i.s("moneyId")));
        settle();
        assertToast("发布成功");
        // After a successful publish, step 3 leads back to MainActivity.
        next(p3, MainActivity.class);
    }

    /** Wizard rules: empty fields of steps 1 and 2, step 3's brand/type/price checks, a cancelled pick leaves the next dialog on its first row; a second pass hands over its own texts. */
    @Test
    public void rules() {
        login(InformationTest.A);
        PublishInformation1Activity p1 = open(PublishInformation1Activity.class);
        // An empty title is rejected first; the description check only comes into play once the
        // title is filled in.
        tap(p1, R.id.tv_next);
        assertToast("请输入资讯标题");
        type(p1, R.id.edit_title, "旧标题");
        tap(p1, R.id.tv_next);
        assertToast("请输入问题描述");
        type(p1, R.id.edit_content, "旧描述");
        tap(p1, R.id.tv_next);
        // The first step 2 is closed and step 1 edited again, so the next step 2 and the stored
        // post must carry the new texts, not the old ones.
        next(p1, PublishInformation2Activity.class).finish();
        type(p1, R.id.edit_title, "新标题");
        type(p1, R.id.edit_content, "新描述");
        tap(p1, R.id.tv_next);
        PublishInformation2Activity p2 = next(p1, PublishInformation2Activity.class);
        tap(p2, R.id.tv_next);
        assertToast("请输入思路分析");
        type(p2, R.id.edit_content_1, "分析内容");
        tap(p2, R.id.tv_next);
        assertToast("请输入维修心得");
        type(p2, R.id.edit_content2, "心得内容");
        tap(p2, R.id.tv_next);
        PublishInformation3Activity p3 = next(p2, PublishInformation3Activity.class);
        tap(p3, R.id.tv_submit);
        assertToast("请输入品牌");
        // The category row won't open before a brand is chosen; tapping it repeats the brand
        // toast.
        tap(p3, R.id.ll_type);
        assertToast("请输入品牌");
        pick(p3, R.id.ll_brand, "惠普");
        tap(p3, R.id.tv_submit);
        assertToast("请输入类型");
        pick(p3, R.id.ll_type, "喷墨打印机");
        tap(p3, R.id.tv_submit);
        assertToast("请输入价格");
        // Cancelling this category dialog must not disturb the price dialog that follows:
        // confirming that one with nothing tapped gives its first row, 免费, and isfree "0".
        tap(p3, R.id.ll_type);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "喷墨打印机").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_concal).performClick();
        pick(p3, R.id.ll_price, null);
        assertEquals("免费", text(p3, R.id.tv_price));
        tap(p3, R.id.tv_submit);
        confirm();
        waitUntil(() -> !server.infos.isEmpty());
        ApiServer.Row i = server.infos.get(0);
        // The confirmed pick 喷墨打印机 is stored as category C02.
        assertEquals(Arrays.asList("新标题", "新描述", "分析内容", "心得内容", "C02", "0"),
                Arrays.asList(i.s("title"), i.s("questionDesc"), i.s("questionAnal"), i.s("resolved"), i.s("categoryId"), i.s("isfree")));
    }

    /** The writer edits a post from 我的资讯 through the prefilled wizard; the server is updated. */
    @Test
    public void edit() {
        login(InformationTest.A);
        // Creates the post to edit with brand 惠普, category 激光打印机 and price M11, which step 3 shows
        // as ￥ 5.0.
        InformationTest.publish("卡纸", "M11");
        MyInformationActivity m = open(MyInformationActivity.class);
        waitForText(m, "卡纸");
        // 修改 opens step 1 already filled in with the stored post.
        tap(m, "修改");
        PublishInformation1Activity p1 = next(m, PublishInformation1Activity.class);
        assertEquals("纸卡在定影器", text(p1, R.id.edit_content));
        type(p1, R.id.edit_title, "卡纸已解决");
        tap(p1, R.id.tv_next);
        PublishInformation2Activity p2 = next(p1, PublishInformation2Activity.class);
        assertEquals("分析内容", text(p2, R.id.edit_content_1));
        type(p2, R.id.edit_content2, "更换定影膜");
        tap(p2, R.id.tv_next);
        PublishInformation3Activity p3 = next(p2, PublishInformation3Activity.class);
        // Step 3 fills its type row only after loading, so the test waits for that row before it
        // reads the title, brand and price rows.
        waitUntil(() -> text(p3, R.id.tv_type).equals("激光打印机"));
        // In edit mode the step 3 title reads 修改.
        assertEquals(Arrays.asList("修改", "惠普", "￥ 5.0"), Arrays.asList(text(p3, R.id.tv_title), text(p3, R.id.tv_brand), text(p3, R.id.tv_price)));
        tap(p3, R.id.tv_submit);
        confirm();
        // Only the title and the experience changed; the description, the analysis, moneyId M11
        // and isfree "1" must come through the edit unchanged.
        waitUntil(() -> "卡纸已解决".equals(server.infos.get(0).s("title")));
        ApiServer.Row i = server.infos.get(0);
        assertEquals(Arrays.asList("纸卡在定影器", "分析内容", "更换定影膜", "M11", "1"),
                Arrays.asList(i.s("questionDesc"), i.s("questionAnal"), i.s("resolved"), i.s("moneyId"), i.s("isfree")));
        settle();
        // A successful edit shows the toast 修改成功 and returns to MainActivity.
        assertToast("修改成功");
        next(p3, MainActivity.class);
    }
}
