/*
 * Robolectric tests for the repair-service screens against the fake ApiServer. They seed oncall
 * rows for the logged-in user and drive the service list, its status actions and the detail
 * screen. They also fill in the order form through its shared picker dialog and date dialog, and
 * pay with the wallet. Helpers read state straight from server lists, so assertions check both the
 * UI text and what the server stored.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misavio.android.library.widget.FsDatePicker;
import com.ralvefen.felear.lzprinterpairsys.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ServiceTest extends AppTest {
    /**
     * Used as the deadline, creation time and pay time of seeded orders; the screens' expected
     * text renders it as 2030-03-15.
     */
    private static final long DAY = 1899806400000L;
    /**
     * Set from login in each test before order is called, so seeded rows belong to the logged-in
     * user.
     */
    private String uid;

    /**
     * Seeds one oncall row. status is the server's oncallStatus code, and orderSn is "OD" + sn,
     * which the detail screen shows as 订单编号.
     */
    private void order(String sn, String status, String contact) {
        server.oncalls.add(new ApiServer.Row().with("oncallSn", sn, "writer", uid, "title", "电话服务", "question", "卡纸", "contact", contact,
                "phone", "13800000000", "deadline", DAY, "price", 100, "orderSn", "OD" + sn, "oncallStatus", status, "ctime", DAY, "payTime", DAY));
    }

    /**
     * Reads the status from the server list; null when no row has this sn.
     */
    private static String status(String sn) {
        for (ApiServer.Row o : server.oncalls) if (o.s("oncallSn").equals(sn)) return o.s("oncallStatus");
        return null;
    }

    /**
     * Finds the list row by its contact line (label plus three spaces) and returns that row's
     * text.
     */
    private static String row(Activity a, String contact) {
        return texts(row(a.getWindow().getDecorView(), "联系人   " + contact));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a picker of the shared dialog, taps the row with this text (if any), then confirms or cancels. */
    private static void pick(Activity a, int viewId, String text, boolean confirm) {
        tap(a, viewId);
        Dialog d = ShadowDialog.getLatestDialog();
        // With text null, no row is tapped, so confirming takes whatever row the dialog has
        // selected.
        if (text != null) row(d.getWindow().getDecorView(), text).performClick();
        d.findViewById(confirm ? R.id.tv_confirm : R.id.tv_concal).performClick();
        settle();
    }

    /** Taps TimeSelectDialog's wheel rows ("<wheel> <text>", wheels 0 year, 1 month, 2 day) and confirms. */
    private static void date(Activity a, String... taps) {
        tap(a, R.id.tv_time);
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup picker = d.findViewById(R.id.date_picker);
        // The first character picks the wheel and the text after the space picks its row: "2 15"
        // gives wheel 2, row "15".
        for (String t : taps) withText(picker.getChildAt(t.charAt(0) - '0'), t.substring(2)).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    /** Each status shows its label and action; cancel, complete and delete (after confirming) reach the server and the list. */
    @Test
    public void cancelCompleteDelete() {
        uid = login("13800000002").userId;
        order("OC1", "0", "甲");
        order("OC2", "1", "乙");
        RepairServiceActivity list = open(RepairServiceActivity.class);
        // Columns: contact, shown label, action text, sn, server status expected after the action,
        // result dialog text. Trace: OC1 at 0 (待接单) is cancelled to 3 (已取消), then deleted to 4;
        // OC2 at 1 (待服务) is completed to 2 (已完成), then deleted to 4.
        String[][] steps = {{"甲", "待接单", "取消订单", "OC1", "3", "取消订单成功！"}, {"乙", "待服务", "确定完成", "OC2", "2", "订单完成！"},
                {"甲", "已取消", "删除订单", "OC1", "4", "删除成功！"}, {"乙", "已完成", "删除订单", "OC2", "4", "删除成功！"}};
        for (String[] s : steps) {
            // Waiting for the full row text makes sure the list has refreshed to the previous
            // step's status before the button is tapped.
            waitUntil(() -> texts(list).contains("电话服务\n" + s[1] + "\n联系人   " + s[0] + "\n期望日期   2030-03-15\n联系电话   13800000000\n" + s[2] + "\n"));
            row(list.getWindow().getDecorView(), "联系人   " + s[0]).findViewById(R.id.tv_order_type).performClick();
            settle();
            // Only delete asks for confirmation before reaching the server.
            if (s[4].equals("4")) dialogWith("是否要删除订单").findViewById(R.id.lib_tv_confirm).performClick();
            // Waits for both the stored status and the result dialog, so the confirm tap never
            // finds a null dialog.
            waitUntil(() -> s[4].equals(status(s[3])) && dialogWith(s[5]) != null);
            dialogWith(s[5]).findViewById(R.id.lib_tv_confirm).performClick();
        }
        // Both orders end at status 4, and no row with a contact line may remain.
        waitUntil(() -> !texts(list).contains("联系人"));
    }

    /** A service order, and a wallet payment with too small a balance: refused, nothing made, the popup says so; then paid, the order is stored and listed. */
    @Test
    public void requestServicePaidFromWallet() {
        uid = login("13800000002").userId;
        RepairServiceActivity list = open(RepairServiceActivity.class);
        tap(list, "我要服务");
        MyServeActivity serve = next(list, MyServeActivity.class);
        pick(serve, R.id.ll_service_type, "电话服务", true);
        type(serve, R.id.edit_answer, "打印机卡纸");
        type(serve, R.id.edit_name, "张三");
        type(serve, R.id.edit_phone, "13800000000");
        date(serve, "0 2030", "1 3", "2 15");
        pick(serve, R.id.ll_service_price, "￥100.0", true);
        tap(serve, R.id.tv_submit);
        // The pay dialog is found by the amount it shows.
        Dialog pay = dialogWith("￥100.0");
        pay.findViewById(R.id.lib_pay_wallet).performClick();
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused payment must leave the dialog open and create neither the oncall nor the
        // order.
        assertTrue(pay.isShowing() && server.oncalls.isEmpty() && server.orders.isEmpty());
        // After this recharge, paying 100 leaves the balance at 0, as asserted below.
        recharge("BP03");
        pay.findViewById(R.id.lib_pay_wallet).performClick();
        waitUntil(() -> dialogWith("支付成功") != null);
        dialogWith("支付成功").findViewById(R.id.lib_tv_confirm).performClick();
        settle();
        assertTrue(serve.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(serve).getResultCode());
        ApiServer.Row o = server.oncalls.get(0);
        // Status "0" is the new order's 待接单 state, which the list shows afterwards.
        assertEquals("电话服务 打印机卡纸 张三 13800000000 100 0", String.join(" ", o.s("title"), o.s("question"), o.s("contact"), o.s("phone"), o.s("price"), o.s("oncallStatus")));
        assertEquals(0, server.users.get(0).d("balance"), 0);
        // Robolectric does not deliver the form's result by itself, so it is handed to the list's
        // pending request, which then reloads.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitForText(list, "联系人   张三");
        assertTrue(row(list, "张三").contains("待接单\n联系人   张三\n期望日期   2030-03-15\n"));
    }

    /** The detail shows the order and the row's status label, 待服务 and 已取消 included. */
    @Test
    public void detailShowsStatus() {
        uid = login("13800000002").userId;
        order("OC2", "1", "乙");
        order("OC4", "3", "丁");
        RepairServiceActivity list = open(RepairServiceActivity.class);
        // Waits for the last seeded row, which means both rows are listed.
        waitForText(list, "联系人   丁");
        String[][] rows = {{"乙", "OC2", "待服务"}, {"丁", "OC4", "已取消"}};
        for (String[] r : rows) {
            row(list.getWindow().getDecorView(), "联系人   " + r[0]).findViewById(R.id.layout_content).performClick();
            ServiceDetailActivity detail = next(list, ServiceDetailActivity.class);
            waitForText(detail, "订单编号 OD" + r[1]);
            assertEquals(r[2], text(detail, R.id.tv_order_statu));
            // The price is shown as 100.0 although it was seeded as the integer 100.
            assertTrue(texts(detail).contains("电话服务\n卡纸\n联系人 " + r[0] + "\n联系电话 13800000000\n期望日期 2030-03-15\n服务价格 100.0\n"));
        }
    }

    /** The shared dialog confirms its first row after a cancelled pick in the other list; 31 January -> February clamps to 28; an empty price list confirms nothing. */
    @Test
    public void dialogAfterCancelledPickAndFebruary() {
        login("13800000002");
        MyServeActivity serve = open(MyServeActivity.class);
        // A cancelled pick in the type list must not disturb the price list, which shares the
        // dialog: confirming there with no tap gives its first row, ￥50.0.
        pick(serve, R.id.ll_service_type, "远程服务", false);
        pick(serve, R.id.ll_service_price, null, true);
        assertEquals("￥50.0", text(serve, R.id.tv_price));
        pick(serve, R.id.ll_service_price, "￥200.0", false);
        pick(serve, R.id.ll_service_type, null, true);
        assertEquals("视频服务", text(serve, R.id.tv_service_type));
        // Month 1, day 31, then month 2: 2030 is not a leap year, so the day clamps to 28.
        date(serve, "0 2030", "1 1", "2 31", "1 2");
        assertEquals("2030-02-28", text(serve, R.id.tv_time));
        ((List<?>) server.data.get("moneys")).removeIf(m -> "3".equals(((ApiServer.Row) m).s("moneyType")));
        // A new activity is opened so the price list is fetched again without those rows.
        MyServeActivity noPrices = open(MyServeActivity.class);
        pick(noPrices, R.id.ll_service_price, null, true);
        assertEquals("", text(noPrices, R.id.tv_price));
    }

    /** FsDatePicker: a maximum of this year offers this year, up to the maximum's month and day. */
    @Test
    public void datePickerEndsThisYear() {
        FsDatePicker picker = new FsDatePicker(RuntimeEnvironment.getApplication());
        Calendar now = Calendar.getInstance();
        // Month 0 shows as 1 in the time string. The default day is today's, capped at the maximum
        // of 10: on the 25th this gives "/1/10", on the 5th "/1/5".
        picker.setMaxDate(now.get(Calendar.YEAR), 0, 10);
        assertEquals(now.get(Calendar.YEAR) + "/1/" + Math.min(now.get(Calendar.DAY_OF_MONTH), 10), picker.getTimeString());
    }
}
