/*
 * Lists the user's withdrawal applications in a paged list with pull-to-refresh, driven by
 * SRvPersenter. Through the SRvContract.View methods, this screen gives the presenter the
 * RecyclerView, the SwipeRefreshLayout, the item layout, the binding for each row, and reLoadData.
 * reLoadData builds the paged request from the presenter's own page and page size. The button
 * opens the application form for a result, and any result coming back makes the presenter refresh
 * the list.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.WithdrawListEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.utils.SpanUtils;
import com.misavio.android.library.utils.StringUtils;

/**
 * 提现记录
 */

public class WithdrawRecordActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("提现申请记录");
    }

    @Override
    public void loadItemData(BaseViewHolder helper, int position, Object object) {
        // Rows arrive as Object and are cast to the withdrawal entry type, so the presenter must
        // only hold entries loaded by getFrontWithdrawcash.
        WithdrawListEntity.DataEntity.ViceQAListEntity list = (WithdrawListEntity.DataEntity.ViceQAListEntity) object;
        helper.setText(R.id.tv_withdraw_type, list.bankName)
                .setText(R.id.tv_withdraw_time, StringUtils.getDataByLongTime(list.ctime));

        // The status string picks the label colour and the amount's sign: "1" (pending) shows the
        // bare amount, "2" (approved) a minus and "3" (rejected) a plus. For example, an amount of
        // 100 with status "2" reads -100元. Any other status leaves the status and money views as
        // the reused row had them.
        switch (list.status) {
            case "1":
                //申请中
                helper.setText(R.id.tv_withdraw_status, Html.fromHtml("<font color='#F85526'>申请中</font>"));
                // One span draws the number at text size 20 and the 元 unit at size 12.
                helper.setText(R.id.tv_withdraw_money, SpanUtils.getInstance().append("" + list.amount).setTextSize(20).append("元").setTextSize(12).create());
                break;
            case "2":
                //通过
                helper.setText(R.id.tv_withdraw_status, Html.fromHtml("<font color='#30A3FE'>通过</font>"));
                helper.setText(R.id.tv_withdraw_money, SpanUtils.getInstance().append("-" + list.amount).setTextSize(20).append("元").setTextSize(12).create());
                break;
            case "3":
                //驳回
                helper.setText(R.id.tv_withdraw_status, Html.fromHtml("<font color='#FF1C1C'>驳回</font>"));
                helper.setText(R.id.tv_withdraw_money, SpanUtils.getInstance().append("+" + list.amount).setTextSize(20).append("元").setTextSize(12).create());
                break;

        }


    }

    @Override
    public int getItemRes() {
        return R.layout.item_withdraw_list;
    }

    @Override
    public void reLoadData() {
        mPresenter.loadData(ApiClient.getApi().getFrontWithdrawcash(mPresenter.getPage(), mPresenter.getPageSize()));
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipe;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRv;
    }

    @OnClick(R.id.btn_withdraw)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                //申请提现
                readyGo(WithdrawActivity.class, 1);
                break;
        }
    }

    /**
     * The refresh checks neither requestCode nor data, so any result delivered here reloads the
     * list.
     */
    @Override
    protected void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        mPresenter.refreshData();
    }
}
