/*
 * Wallet screen that shows the balance and leads to amount details, recharge and the withdrawal
 * records. The balance is fetched on every onResume and kept in mEntity. The withdraw button reads
 * mEntity and stops with a toast when the balance is zero or less.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.UserBalanceEntity;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.helper.CommonObserver;

/**
 * 我的钱包
 */

public class WalletActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_amount_detail)
    TextView mTvAmountDetail;
    @BindView(R.id.layout_title_bar)
    RelativeLayout mLayoutTitleBar;
    @BindView(R.id.ll_wallet)
    LinearLayout mLlWallet;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    /**
     * Last balance response; it is null until the first fetch returns, and while it is null a tap
     * on withdraw does nothing.
     */
    private UserBalanceEntity mEntity;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("我的钱包");
        // After super sets up the title bar, it is restyled here: white title and back icon on a
        // blue bar.
        ImmersionBar(R.color.colorAccent, false);
        mTvTitle.setTextColor(getResourceColor(R.color.white));
        mIvLeft.setImageResource(R.mipmap.back_white);
        mLayoutTitleBar.setBackgroundColor(getResourceColor(R.color.colorBlue));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initialView refreshes the balance after the user comes back
        // from recharge or withdrawal screens.
        ApiClient.getApi().getUserBalance().subscribe(new CommonObserver<UserBalanceEntity>(this, true) {
            @Override
            protected void onAccept(UserBalanceEntity userBalanceEntity) {
                mEntity = userBalanceEntity;
                if (userBalanceEntity != null) {
                    mTvBalance.setText(userBalanceEntity.data.balance + "");
                }
            }
        });
    }

    @OnClick({R.id.tv_amount_detail, R.id.tv_recharge, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_amount_detail:
                //金额明细
                readyGo(AmountDetailsListActivity.class);
                break;
            case R.id.tv_recharge:
                //充值
                readyGo(RechargeActivity.class);
                break;
            case R.id.tv_withdraw:
                //提现
                if (mEntity != null) {
                    if (mEntity.data.balance <= 0) {
                        showLongToast("您的余额为0，无法进行提现操作");
                        return;
                    }
                    readyGo(WithdrawRecordActivity.class);
                }
                break;
        }
    }
}
