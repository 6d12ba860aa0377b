/*
 * Robolectric tests of the wallet screens against the fake ApiServer. They cover balance display,
 * recharge through the stubbed WeChat pay handler, fund details and withdraw records. They also
 * cover the withdraw form's validation order and a submitted withdrawal. Results are checked both
 * on screen text and in the server's users, accounts and withdrawals lists.
 */
package com.ralvefen.felear.lzprinterpairsys;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ralvefen.felear.lzprinterpairsys.activity.*;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTest {
    /**
     * Parallel to VALUES by index: the amount field gets "30", the name field "张三", and so on.
     */
    private static final int[] FIELDS = {R.id.edit_amount, R.id.edit_name, R.id.edit_phone, R.id.edit_bank_card, R.id.edit_bank_name, R.id.edit_open_account};
    private static final String[] VALUES = {"30", "张三", "13800000000", "6222000011112222", "工商银行", "中关村支行"};

    /**
     * The balance of the server's first user, the account logged in by each test.
     */
    private static double balance() {
        return server.users.get(0).d("balance");
    }

    /** The wallet shows the server's balance; withdraw at 0 is refused and opens nothing. */
    @Test
    public void zeroBalanceRefusesWithdraw() {
        login("13800000001");
        WalletActivity wallet = open(WalletActivity.class);
        // The balance arrives asynchronously, so the test waits for 0.0 before tapping withdraw.
        waitUntil(() -> "0.0".equals(((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString()));
        tap(wallet, R.id.tv_withdraw);
        assertEquals("您的余额为0，无法进行提现操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    /** The server's tiers are offered; a tier paid through WeChat reaches the balance shown on return. */
    @Test
    public void rechargeThroughWeChat() {
        login("13800000001");
        ActivityController<WalletActivity> c = launch(null, WalletActivity.class);
        settle();
        tap(c.get(), R.id.tv_recharge);
        RechargeActivity recharge = next(c.get(), RechargeActivity.class);
        // Every recharge tier in the server data must appear as "￥" plus its price.
        for (ApiServer.Row r : (Iterable<ApiServer.Row>) server.data.get("recharges")) waitForText(recharge, "￥" + r.d("price"));
        row(recharge.getWindow().getDecorView(), "￥50.0").performClick();
        tap(recharge, R.id.btn_recharge);
        Dialog pay = dialogWith("￥50.0");
        // Recharging must not offer wallet payment.
        assertEquals(View.GONE, pay.findViewById(R.id.lib_pay_wallet).getVisibility());
        // The pay handler posts to the path in req.extData with out_trade_no set to the prepay id,
        // and reports success when that post returns non-null.
        WXAPIFactory.handler = req -> post(req.extData, "out_trade_no", req.prepayId) != null;
        pay.findViewById(R.id.lib_pay_wx).performClick();
        waitUntil(() -> balance() == 50);
        // Pausing and resuming the wallet makes it show the new balance without reopening it.
        c.pause().resume();
        waitForText(c.get(), "50.0");
    }

    /** Fund details list the user's entries with type, sign and time. */
    @Test
    public void fundDetails() {
        login("13800000001");
        // BP02 adds the +50.0 entry checked at the end.
        recharge("BP02");
        post("front/frontWithdrawcashAdd?realName=张三&phoneNumber=13800000000&bankNumber=62220000&amount=20&bankName=工商银行&branchName=中关村支行");
        WalletActivity wallet = open(WalletActivity.class);
        tap(wallet, R.id.tv_amount_detail);
        Activity details = next(wallet, AmountDetailsListActivity.class);
        // The expected time is the first account row's ctime in the screen's yyyy.MM.dd HH:mm
        // pattern.
        String time = new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(server.accounts.get(0).d("ctime"));
        waitForText(details, "提现\n" + time + "\n-20.0");
        waitForText(details, "充值\n");
        assertTrue(texts(details).contains("+50.0"));
    }

    /** Withdraw records show bank, date, status and signed amount for each state. */
    @Test
    public void withdrawRecords() {
        String uid = login("13800000001").userId;
        String[] status = {"1", "2", "3"};
        for (int i = 0; i < 3; i++)
            server.withdrawals.add(new ApiServer.Row().with("userId", uid, "bankName", "银行" + i, "status", status[i], "amount", 10 * (i + 1), "ctime", 1899806400000L));
        Activity records = open(WithdrawRecordActivity.class);
        waitForText(records, "银行0\n2030-03-15\n10.0元\n申请中");
        assertTrue(texts(records).contains("银行1\n2030-03-15\n-20.0元\n通过"));
        assertTrue(texts(records).contains("银行2\n2030-03-15\n+30.0元\n驳回"));
    }

    /** Wallet -> records -> apply; the server holds the amount and the record list shows it. */
    @Test
    public void applyWithdraw() {
        login("13800000001");
        // BP03 brings the balance to the 100.0 that the wallet is awaited to show.
        recharge("BP03");
        WalletActivity wallet = open(WalletActivity.class);
        waitForText(wallet, "100.0");
        tap(wallet, R.id.tv_withdraw);
        WithdrawRecordActivity records = next(wallet, WithdrawRecordActivity.class);
        tap(records, R.id.btn_withdraw);
        WithdrawActivity apply = next(records, WithdrawActivity.class);
        for (int i = 0; i < FIELDS.length; i++) type(apply, FIELDS[i], VALUES[i]);
        tap(apply, R.id.btn_withdraw);
        waitUntil(() -> "提现已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        ApiServer.Row w = server.withdrawals.get(0);
        assertEquals("1 30 张三 13800000000 6222000011112222 工商银行 中关村支行", String.join(" ", w.s("status"), w.s("amount"),
                w.s("realName"), w.s("phoneNumber"), w.s("bankNumber"), w.s("bankName"), w.s("branchName")));
        // The server deducts the 30 at submission: 100 - 30 = 70.
        assertEquals(70, balance(), 0);
        // The result is handed over by hand so the record list reloads and shows the new entry.
        shadowOf(records).receiveResult(shadowOf(records).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitForText(records, "30.0元\n申请中");
    }

    /** Withdraw checks: each message in WithdrawActivity's order, the balance last, also when it has not arrived yet; nothing is sent. */
    @Test
    public void withdrawChecks() {
        login("13800000001");
        WithdrawActivity early;
        // The form is opened, filled and tapped while this thread holds the server's lock, so the
        // tap is made before the balance can come back.
        synchronized (server) {
            early = launch(null, WithdrawActivity.class).get();
            for (int i = 0; i < FIELDS.length; i++) type(early, FIELDS[i], VALUES[i]);
            early.findViewById(R.id.btn_withdraw).performClick();
        }
        settle();
        tap(early, R.id.btn_withdraw);
        // Once settled, the balance is known to be 0, and a second tap with the same 30 still gets
        // the balance message.
        assertEquals("您提现的余额不足，无法进行提现...", ShadowToast.getTextOfLatestToast());
        WithdrawActivity apply = open(WithdrawActivity.class);
        String[] messages = {"请输入您的提现金额", "提现金额不能小于0", "请输入您的姓名", "请输入手机号码", "请输入银行卡号",
                "请输入所属银行", "请输入所属支行", "您提现的余额不足，无法进行提现..."};
        // Each tap shows the next message, then the missing value is filled. Trace: empty amount,
        // then "-1" gives 不能小于0. FIELDS[0] to FIELDS[5] then fill amount 30 through branch one per
        // step. The eighth tap reaches the balance check.
        for (int i = 0; i < messages.length; i++) {
            tap(apply, R.id.btn_withdraw);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) type(apply, R.id.edit_amount, "-1");
            else if (i < 7) type(apply, FIELDS[i - 1], VALUES[i - 1]);
        }
        settle();
        // No check may send anything to the server.
        assertTrue(server.withdrawals.isEmpty());
    }
}
