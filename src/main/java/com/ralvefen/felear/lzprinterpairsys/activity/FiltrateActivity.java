/*
 * Lets the user pick one category from a three-column grid and publishes the choice through the
 * static EventTag.CATEGORYID before closing. The brandName extra decides which of two requests
 * supplies the category list. Each successful response replaces both the stored list and the
 * adapter data. Tapping a row records its position and restyles the visible rows, and the confirm
 * button reads that position.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.config.EventTag;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.CategroyEntity;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.helper.CommonObserver;

import java.util.List;

/**
 * package: com.ralvefen.felear.lzprinterpairsys.activity
 * describe: 筛选
 */


public class FiltrateActivity extends BaseActivity {
    @BindView(R.id.rl_filtrate)
    LinearLayout rlFiltrate;
    @BindView(R.id.rv_filtrate)
    RecyclerView mRvFiltrate;
    @BindView(R.id.tv_confim)
    TextView mTvConfim;

    private FiltrateAdapter mFiltrateAdapterm;
    private List<String> mStringList;
    private String brandName;
    private List<CategroyEntity.DataBean.CategoryListBean> mCategroyEntityList;
    /**
     * Index of the chosen row. It starts at 0, so confirming without a tap selects the first
     * category.
     */
    private int checkPosition=0;
    private String name;

    public FiltrateActivity() {
        // Clears the inherited mTranslucentStatus flag in the constructor, so it is already set
        // before any lifecycle callback runs.
        mTranslucentStatus = false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_filtrate;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setMargins(rlFiltrate, this);
        setTitle("筛选");
        name = getIntent().getStringExtra("main");
        brandName=getIntent().getStringExtra("brandName");
        // The value "MainFragment" requests the full category list; any other value is sent as a
        // brand name filter. The request completes later, so the adapter created below starts
        // without its data.
        if(brandName.equals("MainFragment")){
            getCategroyInfo();
        }else{
            getFrontCategoryByBrandName(brandName);
        }
        mRvFiltrate.setLayoutManager(new GridLayoutManager(this, 3));
        mFiltrateAdapterm = new FiltrateAdapter(R.layout.brand_rv_item, mStringList);
        mRvFiltrate.setAdapter(mFiltrateAdapterm);
    }
    
    @Override
    protected void initialEvent() {
        super.initialEvent();
        if(mFiltrateAdapterm != null){
            mFiltrateAdapterm.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The loop walks every list position but restyles only rows that currently
                    // have a view. The tapped row gets white text on the filled background, and
                    // the others get the outlined style.
                    checkPosition = position;
                    if(mCategroyEntityList != null && mCategroyEntityList.size() > 0) {
                        for (int i = 0; i < mCategroyEntityList.size(); i++) {
                            TextView mTextView = (TextView) adapter.getViewByPosition(mRvFiltrate, i, R.id.title);
                            // Rows scrolled off screen have no view.
                            if (mTextView == null) continue;
                            if(i == position){
                                mTextView.setTextColor(getResourceColor(R.color.white));
                                mTextView.setBackgroundResource(R.drawable.button_circle_8f_bg);
                            } else {
                                mTextView.setBackgroundResource(R.drawable.shape_brand_btn);
                                mTextView.setTextColor(getResourceColor(R.color.sky_blue));
                            }
                        }
                    }
                }
            });
        }
    }

    private class FiltrateAdapter extends BaseQuickAdapter<CategroyEntity.DataBean.CategoryListBean, BaseViewHolder> {

        public FiltrateAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategroyEntity.DataBean.CategoryListBean item) {
            // Each grid cell shows only the category name.
            helper.setText(R.id.title, item.categoryName);
        }
    }

    @OnClick(R.id.tv_confim)
    public void onViewClicked() {
        // Nothing is published when the list is missing or empty. finish() runs either way.
        if(mCategroyEntityList != null && mCategroyEntityList.size() > 0) {
            // The choice is passed on through this static field; no activity result is set.
            EventTag.CATEGORYID = mCategroyEntityList.get(checkPosition).categoryId;
        }
        finish();
    }

    private void getCategroyInfo() {
        ApiClient.getApi().getCategroyInfo().subscribe(new CommonObserver<CategroyEntity>(this,true){
            @Override
            protected void onAccept(CategroyEntity mCategroyEntity) {
                // A response lacking data or categoryList is ignored, leaving the previous list
                // and grid as they were.
                if (mCategroyEntity.data !=null && mCategroyEntity.data.categoryList !=null){
                    mCategroyEntityList = mCategroyEntity.data.categoryList;
                    mFiltrateAdapterm.setNewData(mCategroyEntityList);
                }
            }
        });
    }
    private void getFrontCategoryByBrandName(String brandName){
        // Handled the same way as getCategroyInfo, but the request carries the given brand name as
        // a filter.
        ApiClient.getApi().getFrontCategoryByBrandName(brandName).subscribe(new CommonObserver<CategroyEntity>(this,true){
            @Override
            protected void onAccept(CategroyEntity mCategroyEntity) {
                if (mCategroyEntity.data !=null && mCategroyEntity.data.categoryList !=null){
                    mCategroyEntityList = mCategroyEntity.data.categoryList;
                    mFiltrateAdapterm.setNewData(mCategroyEntityList);
                }
            }
        });
    }
}
