/*
 * Shows the brands from getFrontAllBrand in a three-column grid and opens FiltrateDetailsActivity
 * with the tapped brand's name and id. The adapter built in initialEvent shows mBrandList, and the
 * click handler reads the item at the clicked position from that same list. The list is fetched
 * again on every onResume, so it is current whenever the fragment returns to the foreground.
 */
package com.ralvefen.felear.lzprinterpairsys.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.activity.FiltrateDetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.BrandEntity;
import com.misavio.android.library.base.BaseFragment;
import com.misavio.android.library.helper.CommonObserver;

import java.util.List;

/**
 * 品牌列表
 */
public class BrandFragment extends BaseFragment {

    @BindView(R.id.rv_brand)
    RecyclerView mRvBrand;

    /**
     * Adapter position of the last tapped brand, with -1 meaning none. convert compares each row's
     * position with it to choose white text on the checked background or dark gray text on the
     * normal one. The change shows once rows are bound again, for example after setNewData on the
     * next resume.
     */
    private int mChecked = -1;
    private BaseQuickAdapter mAdapter;
    /**
     * Holds the same list object that is handed to setNewData, so an adapter position is also a
     * valid index here.
     */
    private List<BrandEntity.DataBean.BrandListBean> mBrandList;

    public BrandFragment() {
        super.mShowBack = false;
    }

    public static BrandFragment newInstance(String text) {
        BrandFragment fragmentCommon = new BrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragmentCommon.setArguments(bundle);
        return fragmentCommon;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void initialView(View view) {
        super.initialView(view);
        // The title comes from the "text" argument stored by newInstance.
        setTitle(getArguments().getString("text"));
        mRvBrand.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    protected void initialEvent() {
        super.initialEvent();
        mAdapter = new BaseQuickAdapter<BrandEntity.DataBean.BrandListBean, BaseViewHolder>(R.layout.brand_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, BrandEntity.DataBean.BrandListBean item) {
                helper.setText(R.id.title, item.brandName);
                helper.setTextColor(R.id.title, mChecked == helper.getAdapterPosition() ? Color.WHITE : Color.DKGRAY);
                helper.setBackgroundRes(R.id.title, mChecked == helper.getAdapterPosition() ? R.drawable.button_circle_8f_bg : R.drawable.shape_brand_btn);
            }
        };
        mRvBrand.setAdapter(mAdapter);
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mChecked = position;
                    Bundle mBundle = new Bundle();
                    // Reading mBrandList by the clicked position relies on the adapter showing
                    // exactly this list. Its name and id are passed under the keys "brandName" and
                    // "brandId".
                    mBundle.putString("brandName",mBrandList.get(position).brandName);
                    mBundle.putString("brandId",mBrandList.get(position).brandId);
                    readyGo(FiltrateDetailsActivity.class,mBundle);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here, rather than once at creation, reloads the brands each time the user
        // comes back from the detail screen.
        getCategroyInfo();
    }

    private void getCategroyInfo(){
        ApiClient.getApi().getFrontAllBrand().subscribe(new CommonObserver<BrandEntity>(this, true) {
            @Override
            protected void onAccept(BrandEntity mCategroyEntity) {
                // A response without data or brandList leaves both mBrandList and the grid as they
                // were.
                if (mCategroyEntity.data != null && mCategroyEntity.data.brandList != null) {
                    mBrandList = mCategroyEntity.data.brandList;
                    if (mAdapter != null) {
                        mAdapter.setNewData(mBrandList);
                    }
                }
            }
        });
    }
}
