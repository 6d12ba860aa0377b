/*
 * Lists resources the user has bought for download, page by page, and opens DataDetailsActivity
 * for a tapped row. Like the other list screens, it is the SRvContract view for an SRvPersenter
 * that holds the page and page size. reLoadData turns those values into a frontResourceList
 * request, and loadItemData binds each returned ViceQAList to a row.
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
import com.ralvefen.felear.lzprinterpairsys.http.entity.MyDownLoadEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.utils.StringUtils;

public class MyDownloadActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_download;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("已购买的下载");
    }

    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {
        // The cast requires every bound item to be a ViceQAList. It is final so the click listener
        // can capture it.
        final MyDownLoadEntity.DataEntity.ViceQAList bean = (MyDownLoadEntity.DataEntity.ViceQAList) data;
        // ctime goes through getDataByLongTime rather than a pattern formatter. With the literal
        // first, a null isfree compares false instead of throwing, so only the exact string "0" is
        // labelled free and every other value, null included, is shown as paid.
        holder.setText(R.id.tv_title, bean.resourceName)
                .setText(R.id.tv_time, StringUtils.getDataByLongTime(bean.ctime))
                .setText(R.id.tv_price_type, "0".equals(bean.isfree) ? "免费" : "收费");
        // The listener is set again on every bind, so a recycled row always opens the resource it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // DataDetailsActivity receives the chosen resource only through the "unionId"
                // extra.
                bundle.putString("unionId", bean.unionId);
                readyGo(DataDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemRes() {
        return R.layout.item_my_download_list;
    }

    @Override
    public void reLoadData() {
        mPresenter.loadData(ApiClient.getApi().frontResourceList(mPresenter.getPage(), mPresenter.getPageSize()));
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
