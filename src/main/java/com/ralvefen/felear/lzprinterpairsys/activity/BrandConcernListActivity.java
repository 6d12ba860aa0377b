/*
 * Brand follow list screen. SRvPersenter pages the followed brands, inflating item_brand_concern
 * for each row and handing each row to loadItemData. Each row shows the brand name and has a
 * cancel button. Tapping it sends the brand's id and name with "0" to getFrontFocusOnBrandAdd,
 * shows a "follow cancelled" dialog and then asks the presenter to refresh, which reloads the list
 * through reLoadData.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.BrandConcernEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.MessageDialog;
import com.misavio.android.library.helper.CommonObserver;

/**
 * @describe 品牌关注
 */

public class BrandConcernListActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_brand_concern;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("品牌关注");
    }
    /**
     * Every data object must be a FocusListEntity, because the unchecked cast throws
     * ClassCastException for any other type. The entity is final so the click listener can capture
     * the row it was bound with.
     */
    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {
       final BrandConcernEntity.DataEntity.FocusListEntity entity = (BrandConcernEntity.DataEntity.FocusListEntity) data;
        holder.setText(R.id.tv_brand_name, entity.brandName);
        holder.setOnClickListener(R.id.tv_brand_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brand id and name come from the row as it was bound, and "0" is the third
                // argument. When onAccept runs, the code reports the follow as cancelled.
                ApiClient.getApi().getFrontFocusOnBrandAdd(entity.brandId,entity.brandName,"0")
                        .subscribe(new CommonObserver<BaseResp>(BrandConcernListActivity.this, true) {
                            @Override
                            protected void onAccept(BaseResp baseResp) {
                                MessageDialog d = new MessageDialog(BrandConcernListActivity.this, "取消关注成功！");
                                d.show();
                                // Refreshing after the dialog shows reloads the list through
                                // reLoadData, so the cancelled brand drops out once the server no
                                // longer returns it.
                                mPresenter.refreshData();
                            }
                        });
            }
        });
    }

    @Override
    public int getItemRes() {
        // The presenter inflates this layout for each row, and loadItemData then expects it to
        // contain tv_brand_name and tv_brand_cancel.
        return R.layout.item_brand_concern;
    }

    @Override
    public void reLoadData() {
        // The request takes the page size first and the page number second, the opposite of
        // AmountDetailsListActivity's account-list call, so the two lines cannot be copied between
        // screens unchanged.
        mPresenter.loadData(
                ApiClient.getApi().getFrontFocusOnBrand(mPresenter.getPageSize(), mPresenter.getPage()));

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
