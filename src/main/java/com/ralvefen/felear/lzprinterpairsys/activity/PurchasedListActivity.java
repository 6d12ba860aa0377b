/*
 * Shows the paged list of purchased information items in a RecyclerView inside a
 * SwipeRefreshLayout. Through the SRvContract.View methods, the activity hands SRvPersenter the
 * two views, the row layout and a row binder. It also supplies reLoadData, which asks the API for
 * one page of the purchase list using the presenter's current page and page size.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.utils.StringUtils;

public class PurchasedListActivity extends BaseMvpActivity<SRvPersenter>
        implements SRvContract.View {

    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_purchased_list;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("已购买资讯");
    }

    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {
        // Each row's data is cast to InformationListBean, so data of any other type would throw
        // ClassCastException here.
        final FrontInfoEntity.DataBean.InformationListBean entity = (FrontInfoEntity.DataBean.InformationListBean) data;
        // ctime is a long time value that StringUtils formats for display.
        holder.setText(R.id.tv_title, entity.title)
                .setText(R.id.tv_time, StringUtils.getDataHByLongTime(entity.ctime))
                .itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a row opens DetailsActivity with the item's infoSn under the "id" key.
                Bundle bundle = new Bundle();
                bundle.putString("id",entity.infoSn);
                readyGo(DetailsActivity.class,bundle);

            }
        });
    }

    @Override
    public int getItemRes() {
        return R.layout.item_purchased_list;
    }

    @Override
    public void reLoadData() {
        // The page number and page size come from the presenter, so the presenter decides which
        // page is fetched.
        mPresenter.loadData(ApiClient.getApi()
                .getInfomationByPayList(mPresenter.getPage(), mPresenter.getPageSize()));
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipe;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRv;
    }
}
