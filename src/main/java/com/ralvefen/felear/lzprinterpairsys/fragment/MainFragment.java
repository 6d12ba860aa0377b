package com.ralvefen.felear.lzprinterpairsys.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.activity.DetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.FiltrateActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.LoginActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.PublishInformation1Activity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionAskEditActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.SearchActivity;
import com.ralvefen.felear.lzprinterpairsys.config.EventTag;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.CategroyEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.ralvefen.felear.lzprinterpairsys.utils.StringCodeUtils;
import com.ralvefen.felear.lzprinterpairsys.utils.UpdateTabWidth;
import com.misavio.android.library.base.BaseMvpFragment;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.popup_window.CustomPopWindow;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class MainFragment extends BaseMvpFragment<SRvPersenter> implements SRvContract.View {
    @BindView(R.id.main_tl)
    TabLayout mainTl;
    @BindView(R.id.main_rv)
    RecyclerView mainRv;
    @BindView(R.id.main_sr)
    SwipeRefreshLayout mMainSr;
    @BindView(R.id.main_publish)
    TextView mainPublish;
    @BindView(R.id.main_filtrate)
    TextView mainFiltrate;
    @BindView(R.id.searchView)
    TextView mSearchView;

    private CustomPopWindow popWindow;
    TextView tvInformation;
    TextView tvQuestion;

    //分类列表
    private List<CategroyEntity.DataBean.CategoryListBean> mCategroyEntityList;

    private String categoryId = null;
    private String brandId = null;
    private String userId = null;

    public static MainFragment newInstance(String text) {
        MainFragment fragmentCommon = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragmentCommon.setArguments(bundle);
        return fragmentCommon;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView(View view) {
        super.initialView(view);
        mainTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mainTl.setTabTextColors(getResources().getColor(com.ralvefen.felear.lzprinterpairsys.R.color.textPrimary), getResources().getColor(com.ralvefen.felear.lzprinterpairsys.R.color.sky_blue));
    }

    @Override
    protected void initialEvent() {
        super.initialEvent();
        //设置布局
        mainRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        getCategroyInfo();
        mainRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        mainTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mPresenter.getAdapter().getData().clear();
                mPresenter.getAdapter().notifyDataSetChanged();
                if (position > 0) {
                    categoryId = mCategroyEntityList.get(position - 1).categoryId;
                } else {
                    categoryId = "";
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

    @OnClick(R.id.main_publish)
    public void onMainPublishClicked() {
        //主页发布点击操作
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_layout, null);

        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(mainPublish, -130, 10, Gravity.BOTTOM);

        tvInformation = contentView.findViewById(R.id.tv_information);
        tvQuestion = contentView.findViewById(R.id.tv_question);

        tvInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                if (!isLogin()) {
                    readyGo(LoginActivity.class);
                } else {
                    readyGo(PublishInformation1Activity.class);
                }
            }
        });
        tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                if (!isLogin()) {
                    readyGo(LoginActivity.class);
                } else {
                    readyGo(QuestionAskEditActivity.class);
                }
            }
        });
    }

    @OnClick(R.id.main_filtrate)
    public void onMainFiltrateClicked() {
        Bundle mBundle = new Bundle();
        mBundle.putString("main", "MainFragment");
        mBundle.putString("brandName", "MainFragment");
        readyGo(FiltrateActivity.class,mBundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCategroyEntityList != null && mCategroyEntityList.size() > 0) {
            if (EventTag.CATEGORYID != null) {
                categoryId = EventTag.CATEGORYID;
                EventTag.CATEGORYID = null;
                for (int i = 0; i < mCategroyEntityList.size(); i++) {
                    if (mCategroyEntityList.get(i).categoryId.equals(categoryId)) {
                        mainTl.getTabAt(i + 1).select();
                    }
                }
                mPresenter.refreshData();
            }
        }
    }


    /**
     * 获取分类列表
     */
    private void getCategroyInfo() {
        ApiClient.getApi().getCategroyInfo()
                .subscribe(new CommonObserver<CategroyEntity>(this, true) {
                    @Override
                    protected void onAccept(CategroyEntity mCategroyEntity) {
                        if (mCategroyEntity.data != null) {
                            if (mCategroyEntity.data.categoryList != null) {
                                //分类标签
                                mCategroyEntityList = mCategroyEntity.data.categoryList;
                                mainTl.addTab(mainTl.newTab().setText("全部"));
                                for (int i = 0; i < mCategroyEntityList.size(); i++) {
                                    mainTl.addTab(mainTl.newTab().setText(mCategroyEntityList.get(i).categoryName), i + 1);
                                    UpdateTabWidth.reflex(mainTl);
                                }
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.searchView)
    public void onViewClicked() {
        readyGo(SearchActivity.class);
    }

    @Override
    public void loadItemData(BaseViewHolder helper, int position, Object data) {
        //数据层赋值
        final FrontInfoEntity.DataBean.InformationListBean item = (FrontInfoEntity.DataBean.InformationListBean) data;
        helper.setText(R.id.tv_title, StringCodeUtils.decode(item.title));
        helper.setText(R.id.tv_writer, StringCodeUtils.decode(item.nickName));
        helper.setText(R.id.tv_time, StringUtils.getDataHByLongTime(item.ctime));
        helper.setText(R.id.tv_num, "评论" + (item.totalComment == null ? "0" : item.totalComment));
        if (item.getQuestionPathList().size() >= 1) {
            helper.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrlNo(getActivity(), (ImageView) helper.getView(R.id.iv_img1), item.getQuestionPathList().get(0));
        } else {
            helper.getView(R.id.iv_img1).setVisibility(View.INVISIBLE);
        }
        if (item.getQuestionPathList().size() >= 2) {
            helper.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrlNo(getActivity(), (ImageView) helper.getView(R.id.iv_img2), item.getQuestionPathList().get(1));
        } else {
            helper.getView(R.id.iv_img2).setVisibility(View.INVISIBLE);
        }
        if (item.getQuestionPathList().size() >= 3) {
            helper.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrl(getActivity(), (ImageView) helper.getView(R.id.iv_img3), item.getQuestionPathList().get(2));
        } else {
            helper.getView(R.id.iv_img3).setVisibility(View.INVISIBLE);
        }
        helper.getView(R.id.ll_img).setVisibility(item.getQuestionPathList().size() == 0 ? View.GONE : View.VISIBLE);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        //网络请求
        mPresenter.loadData(ApiClient.getApi().getfrontInfo(mPresenter.getPage(), 10, categoryId, brandId, userId));
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mMainSr;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mainRv;
    }

    @Subscriber(tag = "event_refreshdata")
    public void refresh(HashMap<String, String> o) {
        mPresenter.refreshData();
    }
}
