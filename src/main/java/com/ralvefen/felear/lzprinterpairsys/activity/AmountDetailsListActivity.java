/*
 * Fund details list screen built on the shared swipe-refresh presenter. SRvPersenter calls back
 * into the view methods here for the RecyclerView, the SwipeRefreshLayout and reLoadData.
 * reLoadData builds the account-list request from the presenter's current paging state and passes
 * it to loadData.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.adapter.AmountDetailAdapter;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseMvpActivity;

/**
 * @describe 资金明细
 */

public class AmountDetailsListActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_amount_details;
    }

    @Override
    protected SRvPersenter createPresenter() {
        // The presenter gets this activity as its SRvContract.View, and from then on mPresenter
        // refers to it.
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("资金明细");
        // The adapter starts with a null data list, and it is attached to mRv directly instead of
        // through getItemRes or loadItemData.
        AmountDetailAdapter mainAdapter = new AmountDetailAdapter(R.layout.item_amout_detail,null);

        mRv.setAdapter(mainAdapter);
    }

    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {

    }

    @Override
    public int getItemRes() {
        return 0;
    }

    @Override
    public void reLoadData() {
        // Passes the presenter's page number first and page size second, so each reload requests
        // whatever page the presenter is on at that moment.
        mPresenter.loadData(
                ApiClient.getApi().getUserAccountList(mPresenter.getPage(),mPresenter.getPageSize()));
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // Both views are bound by Butter Knife, so these getters return null until view binding
        // has happened.
        return mSwipe;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRv;
    }
}
