/*
 * Shows one brand's information list, filtered by category tabs, with a follow toggle in the
 * top-right text. initialView reads brandName and brandId from the intent, asks for that brand's
 * categories, and adds an "all" tab; each category tab is appended when the response arrives.
 * Selecting a tab sets mCategoryId and asks the presenter to refresh, and reLoadData builds the
 * page request from mCategoryId, brandId and userId. onResume can apply a category that another
 * screen left in EventTag.CATEGORYID. The text of mTvRight is itself the follow state: "关注" means
 * not followed, anything else means followed.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.config.EventTag;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.BrandConcernEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.CategroyEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.ralvefen.felear.lzprinterpairsys.utils.UpdateTabWidth;
import com.misavio.android.library.Const;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.sp.UserSp;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.StringUtils;

import java.util.List;

public class FiltrateDetailsActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {
    @BindView(R.id.rl_filtrate_details)
    LinearLayout mRlFiltrateDetails;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tl_filtrate_details)
    TabLayout mTlFiltrateDetails;
    @BindView(R.id.rv_filtrate_details)
    RecyclerView mRvFiltrateDetails;
    @BindView(R.id.sr_filtrate_details)
    SwipeRefreshLayout mSrFiltrateDetails;
    @BindView(R.id.tv_filtrate_details)
    TextView mTvFiltrateDetails;


    /**
     * Taken from the intent, and sent with every list request and follow toggle.
     */
    private String brandId;
    /**
     * Stays null until a stored user is found; it is then passed in every list request.
     */
    private String userId;
    private String brandName;

    /**
     * Categories in tab order, so tab i+1 shows entry i because tab 0 is "all". This is null until
     * the category request succeeds with a non-null list.
     */
    private List<CategroyEntity.DataBean.CategoryListBean> mCategroyEntityList;
    /**
     * The category filter for list requests. The "all" tab sets it to an empty string, and it is
     * null until a tab or onResume sets it.
     */
    private String mCategoryId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_filtrate_details;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();

        setMargins(mRlFiltrateDetails, this);

        brandName = getIntent().getStringExtra("brandName");
        brandId = getIntent().getStringExtra("brandId");

        setTitle(brandName);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(getResourceColor(R.color.sky_blue));

        // The categories arrive later and are appended as tabs. The "all" tab added just below is
        // therefore index 0, and the position-1 lookups depend on that.
        getFrontCategoryByBrandName(brandName);

        mTlFiltrateDetails.addTab(mTlFiltrateDetails.newTab().setText("全部"));
        mTlFiltrateDetails.setTabTextColors(getResources().getColor(R.color.textPrimary), getResources().getColor(R.color.sky_blue));
        UpdateTabWidth.reflex(mTlFiltrateDetails);

        // Without a stored user the label is set to "关注" directly. With one, getFrontFocusOnBrand
        // sets the label from the server's follow list.
        if (UserSp.getInstance().getUserBean() != null) {
            userId = UserSp.getInstance().getUserBean().userId;
            getFrontFocusOnBrand();
        } else {
            mTvRight.setText("关注");
        }
    }

    @Override
    protected void initialEvent() {
        super.initialEvent();

        mTlFiltrateDetails.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                // The old category's rows are cleared right away, so they do not stay on screen
                // while the new page loads.
                mPresenter.getAdapter().getData().clear();
                mPresenter.getAdapter().notifyDataSetChanged();

                // Tab 0 is "all"; the category tabs follow it
                if (position > 0) {
                    // For example, tab position 2 reads entry 1 of the category list.
                    mCategoryId = mCategroyEntityList.get(position - 1).categoryId;
                } else {
                    mCategoryId = "";
                }
                mPresenter.refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.tv_filtrate_details, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filtrate_details:
                Bundle bundle = new Bundle();
                // Tells FiltrateActivity, under the key "main", that this screen opened it, and
                // passes the current brand name.
                bundle.putString("main", "FiltrateDetailsActivity");
                bundle.putString("brandName", brandName);
                readyGo(FiltrateActivity.class, bundle);

                break;
            case R.id.tv_right:
                // Toggling follow needs a login, so a guest is sent to LoginActivity instead.
                if (!isLogin()) {
                    readyGo(LoginActivity.class);
                } else {
                    // The current label picks the request: "关注" sends focus code "1", and any
                    // other label sends "0". The label is flipped only after the server reports
                    // success.
                    if (mTvRight.getText().toString().equals("关注")) {
                        attention(brandId, brandName, "1");
                    } else {
                        attention(brandId, brandName, "0");
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // userId is read again so that, after a login made from this screen, later list requests
        // carry the new id.
        if (UserSp.getInstance().getUserBean() != null) {
            userId = UserSp.getInstance().getUserBean().userId;
        }

        // Apply a category handed over through EventTag and select its tab
        if (mCategroyEntityList != null && mCategroyEntityList.size() > 0) {
            if (EventTag.CATEGORYID != null) {
                mCategoryId = EventTag.CATEGORYID;
                // The value is cleared so the same category is not applied again on the next
                // resume.
                EventTag.CATEGORYID = null;

                for (int i = 0; i < mCategroyEntityList.size(); i++) {
                    String categoryId = mCategroyEntityList.get(i).categoryId;
                    if (categoryId.equals(mCategoryId)) {
                        // i+1 skips the "all" tab, so a match at entry 0 selects tab 1.
                        mTlFiltrateDetails.getTabAt(i+1).select();
                        mTlFiltrateDetails.setTabTextColors(getResources().getColor(R.color.textPrimary), getResources().getColor(R.color.sky_blue));
                    }
                }
                // Refreshes with the handed-over mCategoryId even when no tab matched it.
                mPresenter.refreshData();
            }
        }
    }

    /**
     * focusCode is "1" to follow and "0" to unfollow, as chosen in onClick.
     */
    private void attention(String brandId, String brandName, String focusCode) {
        ApiClient.getApi().getFrontFocusOnBrandAdd(brandId, brandName, focusCode)
                .subscribe(new CommonObserver<BaseResp>(this, true) {
                    @Override
                    protected void onAccept(BaseResp mBaseResp) {
                        String s = mTvRight.getText().toString();
                        // If the response is not a success, the label stays as it was, so the next
                        // click repeats the same request.
                        if (mBaseResp.code == Const.SUCCESS) {
                            if (s.equals("关注")) {
                                mTvRight.setText("取消");
                            } else {
                                mTvRight.setText("关注");
                            }
                        }
                    }
                });
    }

    @Override
    public void loadItemData(BaseViewHolder helper, int position, Object item1) {
        // The adapter's items are cast to InformationListBean, the row type this list shows.
        FrontInfoEntity.DataBean.InformationListBean item = (FrontInfoEntity.DataBean.InformationListBean) item1;
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_writer, item.nickName);
        helper.setText(R.id.tv_time, StringUtils.getDataHByLongTime(item.ctime));

        // There are three image slots, and slot n is shown only when the list has at least n
        // paths. Empty slots become INVISIBLE and keep their space. For example, with 2 paths img1
        // and img2 load, while img3 is invisible.
        if (item.getQuestionPathList().size() >= 1) {
            helper.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrlNo(this, (ImageView) helper.getView(R.id.iv_img1), item.getQuestionPathList().get(0));
        } else {
            helper.getView(R.id.iv_img1).setVisibility(View.INVISIBLE);
        }

        if (item.getQuestionPathList().size() >= 2) {
            helper.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrlNo(this, (ImageView) helper.getView(R.id.iv_img2), item.getQuestionPathList().get(1));
        } else {
            helper.getView(R.id.iv_img2).setVisibility(View.INVISIBLE);
        }

        if (item.getQuestionPathList().size() >= 3) {
            helper.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrl(this, (ImageView) helper.getView(R.id.iv_img3), item.getQuestionPathList().get(2));
        } else {
            helper.getView(R.id.iv_img3).setVisibility(View.INVISIBLE);
        }

        // With no images at all, the whole image row is removed from the layout.
        helper.getView(R.id.ll_img).setVisibility(item.getQuestionPathList().size() == 0 ? View.GONE : View.VISIBLE);

        // The listener is set again on every bind, so a recycled row opens the infoSn of the item
        // it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", item.infoSn);
                readyGo(DetailsActivity.class, mBundle);
            }
        });
    }

    @Override
    public int getItemRes() {
        return R.layout.main_rv_item;
    }

    @Override
    public void reLoadData() {
        // Requests the presenter's current page, 10 items at a time, filtered by category, brand
        // and user.
        mPresenter.loadData(ApiClient.getApi()
                .getfrontInfo(mPresenter.getPage(), 10, mCategoryId, brandId, userId));
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSrFiltrateDetails;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRvFiltrateDetails;
    }

    private void getFrontCategoryByBrandName(String brandName) {
        ApiClient.getApi().getFrontCategoryByBrandName(brandName)
                .subscribe(new CommonObserver<CategroyEntity>(this, true) {
                    @Override
                    protected void onAccept(CategroyEntity mCategroyEntity) {
                        // Tabs are added only when both data and categoryList are present.
                        // Otherwise only the "all" tab exists and mCategroyEntityList stays null.
                        if (mCategroyEntity.data != null && mCategroyEntity.data.categoryList != null) {

                            if (mCategroyEntity.data != null && mCategroyEntity.data.categoryList != null) {
                                mCategroyEntityList = mCategroyEntity.data.categoryList;

                                for (int i = 0; i < mCategroyEntityList.size(); i++) {
                                    mTlFiltrateDetails.addTab(mTlFiltrateDetails.newTab().setText(mCategroyEntityList.get(i).categoryName));
                                    UpdateTabWidth.reflex(mTlFiltrateDetails);
                                }
                            }
                        }
                    }
                });
    }

    private void getFrontFocusOnBrand() {
        // Fetches one page of the user's followed brands, using the presenter's page size and
        // page. Only entries in that page are checked against brandId.
        ApiClient.getApi().getFrontFocusOnBrand(mPresenter.getPageSize(), mPresenter.getPage())
                .subscribe(new CommonObserver<BrandConcernEntity>(this, true) {
                    @Override
                    protected void onAccept(BrandConcernEntity brandConcernEntity) {
                        if (brandConcernEntity.data != null && brandConcernEntity.data.focusList != null && brandConcernEntity.data.focusList.size() > 0) {
                            List<BrandConcernEntity.DataEntity.FocusListEntity> data = brandConcernEntity.data.focusList;
                            boolean isAttention = false;

                            // The label is reset to "关注" first. It becomes "取消" only if an entry
                            // matches brandId with status "1".
                            mTvRight.setText("关注");
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).brandId.equals(brandId) && data.get(i).status.equals("1")) {
                                    isAttention = true;

                                }
                            }

                            if (isAttention) {
                                mTvRight.setText("取消");
                            }
                        } else {
                            mTvRight.setText("关注");
                        }
                    }
                });
    }
}
