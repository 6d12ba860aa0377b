/*
 * Lists resources ten per page from getFrontResource, filtered by an optional brand and category
 * picked from two drop-down pickers. The brand choices come from getFrontAllBrand and the category
 * choices from getFrontCategoryByBrandName for the current brand name. Each list starts with a
 * placeholder entry whose name is the "all" text that reLoadData treats as no filter. An empty
 * list means it must be fetched again: picking a brand clears the categories, and picking a
 * category clears the brands. The fragment is the SRvContract.View of SRvPersenter, supplying the
 * page request, the row binding and the list and swipe views.
 */
package com.ralvefen.felear.lzprinterpairsys.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.activity.DataDetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.dialog.TypeSelectPop;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.BrandEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.CategroyEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.MyResourcesEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseMvpFragment;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.utils.SpanUtils;
import com.misavio.android.library.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据
 */
public class DataFragment extends BaseMvpFragment<SRvPersenter> implements SRvContract.View {

    @BindView(R.id.iv_type_brands)
    ImageView mIvTypeBrands;
    @BindView(R.id.tv_type_brands)
    TextView mTvTypeBrands;
    @BindView(R.id.iv_type_category)
    ImageView mIvTypeCategory;
    @BindView(R.id.tv_type_category)
    TextView mTvTypeCategory;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    /**
     * Options for the brand picker, with the placeholder first once loaded. getTypeData and the
     * brand bar treat an empty list as not yet fetched.
     */
    private List<BrandEntity.DataBean.BrandListBean> mBrandsList = new ArrayList<>();
    /**
     * Options for the category picker, with the placeholder first once loaded. When empty,
     * getTypeData fetches categories for the brand named mBrandName.
     */
    private List<CategroyEntity.DataBean.CategoryListBean> mCategoryList = new ArrayList<>();
    private TypeSelectPop<BrandEntity.DataBean.BrandListBean> mBrandsPop;
    private TypeSelectPop<CategroyEntity.DataBean.CategoryListBean> mCategoryPop;
    private String mBrandsId;
    private String mCategoryId;
    /**
     * Starts as the same text as the placeholder entry, so getTypeData's name match picks that
     * entry before any brand is chosen, and reLoadData drops the brand filter.
     */
    private String mBrandName = "全部品牌";
    private String mCategoryName = "全部分类";

    public DataFragment() {
        super.mShowBack = false;
    }

    public static DataFragment newInstance(String text) {
        DataFragment fragmentCommon = new DataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragmentCommon.setArguments(bundle);
        return fragmentCommon;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_data;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView(View view) {
        super.initialView(view);
        setTitle(getArguments().getString("text"));
        mRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        mBrandsPop = new TypeSelectPop<>(getActivity());
        mBrandsPop.setOnSelectListener(new TypeSelectPop.OnSelectListener() {
            @Override
            public void onSelect(Object data) {
                // A new brand invalidates the chosen category. Its id is dropped and the category
                // list emptied, so getTypeData fetches categories for the new brand. Its name and
                // the category bar go back to the placeholder.
                mCategoryId = null;
                mCategoryName = "全部分类";
                mTvTypeCategory.setText(mCategoryName);
                BrandEntity.DataBean.BrandListBean bean = (BrandEntity.DataBean.BrandListBean) data;
                mTvTypeBrands.setText(bean.brandName);
                mBrandName = bean.brandName;
                mBrandsId = bean.brandId;
                // The presenter refresh runs before the category list is fetched, and no category
                // filter applies because reLoadData nulls mCategoryId whenever mCategoryName is
                // the placeholder.
                mPresenter.refreshData();
                mCategoryList.clear();
                getTypeData();
            }
        });
        mBrandsPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvTypeBrands.setTextColor(Color.GRAY);
                mIvTypeBrands.setImageResource(R.mipmap.dddd);
            }
        });

        mCategoryPop = new TypeSelectPop<>(getActivity());
        mCategoryPop.setOnSelectListener(new TypeSelectPop.OnSelectListener() {
            @Override
            public void onSelect(Object data) {
                CategroyEntity.DataBean.CategoryListBean bean = (CategroyEntity.DataBean.CategoryListBean) data;
                mTvTypeCategory.setText(bean.categoryName);
                mCategoryId = bean.categoryId;
                mCategoryName = bean.categoryName;
                mPresenter.refreshData();
                // Emptying the brand list makes getTypeData fetch brands again. Because the
                // category list is not empty, no category request is made here. When the brand
                // response arrives, its handler clears mCategoryList, so the next tap on the
                // category bar fetches categories again.
                mBrandsList.clear();
                getTypeData();
            }
        });
        mCategoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvTypeCategory.setTextColor(Color.GRAY);
                mIvTypeCategory.setImageResource(R.mipmap.dddd);
            }
        });
        getTypeData();
    }

    /**
     * Fetches whichever picker list is empty. The brand request is asynchronous, so while it is
     * pending mBrandsList is still empty and the category loop finds nothing. On the first call
     * only brands are loaded, and categories wait until a later call.
     */
    private void getTypeData() {
        if (mBrandsList.size() == 0) {
            ApiClient.getApi().getFrontAllBrand().subscribe(new CommonObserver<BrandEntity>(this, true) {
                @Override
                protected void onAccept(BrandEntity brandEntity) {
                    mBrandsList.clear();
                    BrandEntity.DataBean.BrandListBean bean = new BrandEntity.DataBean.BrandListBean();
                    bean.brandName = "全部品牌";
                    mBrandsList.add(bean);
                    if (brandEntity.data != null && brandEntity.data.brandList != null) {
                        mBrandsList.addAll(brandEntity.data.brandList);
                        // If data or brandList is null, the picker keeps its previous options.
                        // mBrandsList then holds only the placeholder, so its size of one stops
                        // any automatic refetch.
                        mBrandsPop.setSelectList(mBrandsList);
                    }
                    if (mCategoryList != null) {
                        mCategoryList.clear();
                    }
                }
            });
        }
        if (mCategoryList.size() == 0)
            for (int i = 0; i < mBrandsList.size(); i++) {
                // Matches by name, not id. With no brand chosen, the placeholder matches, and its
                // "all" text is sent as the brand name.
                if (mBrandsList.get(i).brandName.equals(mBrandName)) {
                    ApiClient.getApi().getFrontCategoryByBrandName(mBrandsList.get(i).brandName).subscribe(new CommonObserver<CategroyEntity>(this, true) {
                        @Override
                        protected void onAccept(CategroyEntity mCategroyEntity) {
                            mCategoryList.clear();
                            CategroyEntity.DataBean.CategoryListBean bean = new CategroyEntity.DataBean.CategoryListBean();
                            bean.categoryName = "全部分类";
                            mCategoryList.add(bean);
                            if (mCategroyEntity.data != null && mCategroyEntity.data.categoryList != null) {
                                mCategoryList.addAll(mCategroyEntity.data.categoryList);
                                mCategoryPop.setSelectList(mCategoryList);
                            }
                        }
                    });
                    // Stops after the first name match, so each call issues at most one category
                    // request.
                    return;
                }
            }
    }

    @OnClick({R.id.ll_type_brands, R.id.ll_type_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type_brands:
                // An empty brand list turns this tap into a fetch: the category id is dropped, no
                // picker opens, and the user must tap again once the data arrives.
                if (mBrandsList.size() == 0) {
                    mCategoryId = null;
                    getTypeData();
                    if (mCategoryList != null)
                        mCategoryList.clear();
                    break;
                }
                // The bar is highlighted only while its picker is open. The dismiss listener set
                // in initialView puts back the gray text and the original icon.
                mTvTypeBrands.setTextColor(getResources().getColor(R.color.colorAccent));
                mIvTypeBrands.setImageResource(R.mipmap.www);
                mBrandsPop.showAsDropDown(mLlSelect);
                break;
            case R.id.ll_type_category:
                // As with brands, the first tap on an empty category list only starts the fetch
                // through getTypeData. The picker opens on a later tap.
                if (mCategoryList.size() == 0) {
                    getTypeData();
                    break;
                }
                mTvTypeCategory.setTextColor(getResources().getColor(R.color.colorAccent));
                mIvTypeCategory.setImageResource(R.mipmap.www);
                mCategoryPop.showAsDropDown(mLlSelect);
                break;
        }
    }

    @Override
    public int getItemRes() {
        return R.layout.item_data_list;
    }

    @Override
    public void reLoadData() {
        // Placeholder names map to null ids, so that filter is left out of the request. A picker
        // entry with a real name keeps the id stored when it was selected.
        if (mBrandName.equals("全部品牌")) {
            mBrandsId = null;
        }
        if (mCategoryName.equals("全部分类")) {
            mCategoryId = null;
        }
        // Requests the presenter's current page with a fixed page size of 10.
        mPresenter.loadData(ApiClient.getApi().getFrontResource(mPresenter.getPage(), 10, mBrandsId, mCategoryId));
    }

    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {
        MyResourcesEntity.DataEntity.ResourceList bean = (MyResourcesEntity.DataEntity.ResourceList) data;
        SpanUtils span = SpanUtils.getInstance();
        // When isfree equals 1, the price and a space are put before the title in color #E64E75.
        // For example, price 5 and title T give "￥5 T".
        if (bean.isfree == 1) {
            span.append("￥" + bean.price + " ").setColor(Color.parseColor("#E64E75"));
        }
        span.append(bean.title);
        holder.setText(R.id.tv_data_title, span.create())
                .setText(R.id.tv_downNum, "下载 " + bean.count)
                .setText(R.id.tv_time, StringUtils.getDataByLongTime(bean.ctime))
                .itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("unionId", bean.unionId);
                readyGo(DataDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipe;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRv;
    }

    /**
     * Builds the path from the external storage root, the given dir and a trailing separator, then
     * creates any missing directories. For example, dir "a/b" creates both a and b under the root.
     * The File for that path is returned in every case.
     */
    public File creatSDDir(String dir) {
        File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + dir
                + File.separator);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirFile;
    }

}
