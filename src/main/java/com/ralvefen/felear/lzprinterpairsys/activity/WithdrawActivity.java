/*
 * Withdrawal application form. It checks that an amount and every payee field are filled, then
 * compares the amount with the balance fetched on each resume, and sends the application to the
 * server. On success it shows a toast and sets RESULT_OK for the record list that started it; the
 * screen itself stays open.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.UserBalanceEntity;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.widget.ContainsEmojiEditText;

/**
 * 提现申请
 */

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.edit_amount)
    EditText mEditAmount;
    @BindView(R.id.edit_name)
    ContainsEmojiEditText mEditName;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_bank_card)
    EditText mEditBankCard;
    @BindView(R.id.edit_bank_name)
    ContainsEmojiEditText mEditBankName;
    @BindView(R.id.edit_open_account)
    ContainsEmojiEditText mEditOpenAccount;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;

    /**
     * Balance from the last getAmount response; null until one arrives.
     */
    private UserBalanceEntity mEntity;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("提现申请");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAmount();
    }

    /**
     * Each response overwrites mEntity, a null one included.
     */
    public void getAmount() {
        ApiClient.getApi().getUserBalance().subscribe(new CommonObserver<UserBalanceEntity>(this, true) {
            @Override
            protected void onAccept(UserBalanceEntity userBalanceEntity) {
                mEntity = userBalanceEntity;
            }
        });
    }

    @OnClick(R.id.btn_withdraw)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                //申请提现
                if (TextUtils.isEmpty(mEditAmount.getText().toString())) {
                    showLongToast("请输入您的提现金额");
                    return;
                }
                // The amount is compared as a whole number read through Integer.parseInt.
                int withdraw = Integer.parseInt(mEditAmount.getText().toString());
                // Zero passes this check; only negative amounts are rejected here.
                if (withdraw < 0) {
                    showLongToast("提现金额不能小于0");
                    return;
                }
                if (TextUtils.isEmpty(mEditName.getText().toString())) {
                    showLongToast("请输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(mEditPhone.getText().toString())) {
                    showLongToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mEditBankCard.getText().toString())) {
                    showLongToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(mEditBankName.getText().toString())) {
                    showLongToast("请输入所属银行");
                    return;
                }
                if (TextUtils.isEmpty(mEditOpenAccount.getText().toString())) {
                    showLongToast("请输入所属支行");
                    return;
                }
                // The balance check runs last, only after every field is filled. It reads the
                // balance loaded by getAmount; until that arrives, the tap fetches it again.
                if (mEntity == null) {
                    getAmount();
                    return;
                }
                // Example: with a balance of 50, an input of 80 is refused, while 50 passes
                // because an equal amount is allowed.
                if (withdraw > mEntity.data.balance) {
                    showLongToast("您提现的余额不足，无法进行提现...");
                    return;
                }
                // The amount is sent as the raw entered text, not as the parsed int, and the third
                // argument is always null.
                ApiClient.getApi().getFrontWithdrawcashAdd(mEditName.getText().toString(),
                        mEditPhone.getText().toString(),
                        null,
                        mEditBankCard.getText().toString(),
                        mEditAmount.getText().toString(),
                        mEditBankName.getText().toString(),
                        mEditOpenAccount.getText().toString()).subscribe(new CommonObserver<BaseResp>(this, true) {
                    @Override
                    protected void onAccept(BaseResp baseResp) {
                        showLongToast("提现已提交，请等待审核");
                        // Only the result code is set; nothing here closes the screen after a
                        // successful submit.
                        setResult(Activity.RESULT_OK);
                    }
                });
                break;
        }
    }
}
