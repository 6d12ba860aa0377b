/*
 * Runs a keyword search over three kinds of result, chosen by tabs, and lists the results in one
 * RecyclerView whose adapter and paging live in the SRvPersenter created here. The activity
 * supplies the row layout, binds each row in loadItemData and picks the API call in reLoadData.
 * Both of these switch on the shared type field, which holds the selected tab position. A search
 * starts from the keyboard's editor action: it stores keyword, empties the adapter, resets the
 * presenter to page 1 and then calls reLoadData. Tapping a row opens a detail screen with the
 * item's id in a Bundle.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontSerachforDaiMaInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontSerachforQAInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.KeyboardUtil;
import com.misavio.android.library.utils.SpanUtils;
import com.misavio.android.library.utils.StringUtils;
import com.misavio.android.library.widget.ContainsEmojiEditText;

/**
 * Acts as the view side of SRvContract: the presenter calls back into getItemRes, loadItemData,
 * reLoadData, getRecyclerView and getSwipeRefreshLayout.
 */
public class SearchActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {

    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_cancal)
    TextView mTvCancal;
    @BindView(R.id.tl_search)
    TabLayout mTlSearch;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    ContainsEmojiEditText mEtSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    /**
     * Holds the search text captured at the last editor action. reLoadData sends it for every page
     * of the current tab until the next search replaces it.
     */
    private String keyword;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setMargins(mLlSearch,this);
        mTlSearch.addTab(mTlSearch.newTab().setText("资讯"));
        mTlSearch.addTab(mTlSearch.newTab().setText("问答"));
        mTlSearch.addTab(mTlSearch.newTab().setText("代码"));
        mTlSearch.setTabTextColors(getResources().getColor(R.color.textPrimary),getResources().getColor(R.color.sky_blue));
        mRvSearch.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initialEvent() {
        super.initialEvent();

        // All three callbacks apply the same rule. Non-empty text shows the delete icon and hides
        // the cancel text. Empty text makes the icon INVISIBLE, so it keeps its space, and shows
        // the back icon. beforeTextChanged sees the old text, so when the first character is typed
        // it still takes the empty branch. onTextChanged and afterTextChanged then see the new
        // text and show the icon.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!TextUtils.isEmpty(s)) {
                    mIvDelete.setVisibility(View.VISIBLE);
                    mTvCancal.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.INVISIBLE);
                    mIvBack.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    mIvDelete.setVisibility(View.VISIBLE);
                    mTvCancal.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.INVISIBLE);
                    mIvBack.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mIvDelete.setVisibility(View.VISIBLE);
                    mTvCancal.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.INVISIBLE);
                    mIvBack.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only when BaseActivity.isFastClick() returns true. The adapter
                // is emptied and notified before the request so that rows for the previous keyword
                // do not mix with page 1 of the new one. setPageNo(1) must come before reLoadData,
                // because reLoadData reads the page from the presenter.
                if (BaseActivity.isFastClick()) {
                    keyword = mEtSearch.getText().toString();
                    mPresenter.getAdapter().getData().clear();
                    mPresenter.getAdapter().notifyDataSetChanged();
                    mPresenter.setPageNo(1);
                    KeyboardUtil.closeKeyBoard(SearchActivity.this);
                    reLoadData();
                }
                // Returning false leaves the event unconsumed, so the editor's own handling of the
                // action still runs.
                return false;
            }
        });
        mTlSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Every later row binding and request reads type. The list is emptied here because
                // the rows already held were built from the previous tab's entity class, while
                // loadItemData casts according to the new type. No request is started here.
                type = position;
                mPresenter.getAdapter().getData().clear();
                mPresenter.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher above, which turns this icon INVISIBLE
                // again.
                mEtSearch.getText().clear();
            }
        });



    }

    @OnClick({R.id.iv_back, R.id.tv_cancal, R.id.iv_delete})
    public void onViewClicked(View view) {
        // iv_back finishes directly, while tv_cancal goes through onBackPressed, so back handling
        // in the activity hierarchy applies only to tv_cancal. The iv_delete case does nothing
        // here; the text is cleared by the listener set in initialEvent.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancal:
                onBackPressed();
                break;
            case R.id.iv_delete:
                break;
        }
    }

    @Override
    public void loadItemData(BaseViewHolder helper, int position, Object obj) {
        // A recycled row may come from another tab: the slots a case leaves alone start as laid out.
        helper.setGone(R.id.tv_title, true).setGone(R.id.tv_writer, true).setGone(R.id.tv_content, false).setVisible(R.id.tv_time, true);
        switch (type) {
            case 0: //资讯
                final FrontInfoEntity.DataBean.InformationListBean item= (FrontInfoEntity.DataBean.InformationListBean) obj;
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_writer, item.nickName);
                // A null comment count shows as 0 instead of the word null.
                helper.setText(R.id.tv_num, item.totalComment == null ? "评论0" : "评论" + item.totalComment);
                helper.setText(R.id.tv_writer, item.nickName);
                helper.setText(R.id.tv_time, StringUtils.getDataHByLongTime(item.ctime));
                // Up to three thumbnails are shown. Slot n is made visible and loaded when the
                // path list has at least n entries; otherwise it is INVISIBLE so the other slots
                // keep their places. With two paths, iv_img1 and iv_img2 load, iv_img3 is
                // invisible and ll_img stays visible. With none, the whole ll_img strip is GONE.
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
                helper.getView(R.id.ll_img).setVisibility(item.getQuestionPathList().size() == 0 ? View.GONE : View.VISIBLE );
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        // DetailsActivity receives the information item's infoSn under the key id.
                        mBundle.putString("id", item.infoSn);
                        readyGo(DetailsActivity.class, mBundle);
                    }
                });
                break;
            case 1: //问答
                final FrontSerachforQAInfoEntity.DataBean.ListBean bean = (FrontSerachforQAInfoEntity.DataBean.ListBean) obj;
                // The title is one spanned string: the price as a coloured prefix, then the title.
                // A null price gives an empty prefix.
                helper.setText(R.id.tv_title, SpanUtils.getInstance().appendPrice(bean.price== null ? "" : "" +bean.price, Color.parseColor("#F64974"), 16)
                        .append(bean.title).create());
                helper.getView(R.id.tv_writer).setVisibility(View.GONE);
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                helper.setText(R.id.tv_num,bean.totalVice == null ? "回答0" : "回答" +bean.totalVice);
                helper.setText(R.id.tv_time, StringUtils.getDataByLongTime(bean.ctime));
                // descPath is a comma-separated list of image paths. For example, "a,b" splits
                // into two entries, which fill iv_img1 and iv_img2 and leave iv_img3 invisible. An
                // empty or null descPath leaves strings null, so all three slots are hidden.
                String [] strings = null;
                if (!TextUtils.isEmpty(bean.descPath)) {
                    strings = bean.descPath.split(",");
                }
                if (strings!=null&&strings.length >= 1) {
                    helper.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
                    ImageUtils.loadImageUrlNo(this, (ImageView) helper.getView(R.id.iv_img1), strings[0]);
                } else {
                    helper.getView(R.id.iv_img1).setVisibility(View.INVISIBLE);
                }
                if (strings!=null&&strings.length >= 2) {
                    helper.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
                    ImageUtils.loadImageUrlNo(this, (ImageView) helper.getView(R.id.iv_img2), strings[1]);
                } else {
                    helper.getView(R.id.iv_img2).setVisibility(View.INVISIBLE);
                }
                if (strings!=null&&strings.length >= 3) {
                    helper.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
                    ImageUtils.loadImageUrlNo(this, (ImageView) helper.getView(R.id.iv_img3), strings[2]);
                } else {
                    helper.getView(R.id.iv_img3).setVisibility(View.INVISIBLE);
                }
                helper.getView(R.id.ll_img).setVisibility(bean.getQuestionPathList().size() == 0 ? View.GONE : View.VISIBLE );
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // QuestionDetailsActivity receives the question's qaSn under the key id.
                        bundle.putString("id", bean.qaSn);
                        readyGo(QuestionDetailsActivity.class, bundle);

                    }
                });
                break;
            case 2: //代码
                final FrontSerachforDaiMaInfoEntity.DataBean.ListBean beanDaiMa = (FrontSerachforDaiMaInfoEntity.DataBean.ListBean) obj;
                helper.setText(R.id.tv_title, SpanUtils.getInstance().appendPrice(beanDaiMa.price== null ? "" : "" +beanDaiMa.price, Color.parseColor("#F64974"), 16)
                        .append(beanDaiMa.title).create());
                helper.setText(R.id.tv_writer, beanDaiMa.nickName);
                // The title line is hidden when the title is null. A null price gives an empty prefix.
                helper.getView(R.id.tv_title).setVisibility(beanDaiMa.title == null ? View.GONE :View.VISIBLE);
                // In this tab tv_num holds the formatted creation time instead of a count, and
                // tv_time is made INVISIBLE below.
                helper.setText(R.id.tv_num, StringUtils.getDataHByLongTime(beanDaiMa.ctime));
                // When there is no writer name, tv_num gets fresh wrap-content layout params with
                // zero margins, so it sits at the start of its line.
                if (beanDaiMa.nickName == null) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0,0,0,0);
                    helper.getView(R.id.tv_num).setLayoutParams(lp);

                }
                // Code results show a text body from question in place of the image strip.
                helper.getView(R.id.ll_img).setVisibility(View.GONE);
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, beanDaiMa.question);
                helper.getView(R.id.tv_time).setVisibility(View.INVISIBLE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", beanDaiMa.qaSn);
                        // The destination depends on the id. A qaSn containing "RE" anywhere opens
                        // the question detail screen; every other value opens the information
                        // detail screen. Both screens receive it under id.
                        if (beanDaiMa.qaSn.contains("RE")) {
                            readyGo(QuestionDetailsActivity.class,bundle);
                        }else {
                            readyGo(DetailsActivity.class,bundle);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Position of the selected tab, from 0 to 2. It starts at 0, which matches TabLayout selecting
     * the first tab when it is added.
     */
    private int type;
    @Override
    public int getItemRes() {
        return R.layout.seacher_rv_item;
    }

    @Override
    public void reLoadData() {
        switch (type) {
            case 0: // 资讯
                mPresenter.loadData(ApiClient.getApi().getFrontSerachforService(keyword,mPresenter.getPage(),10));
                break;
            case 1: // 问答
                mPresenter.loadData(ApiClient.getApi().getFrontSerachforQA(keyword,mPresenter.getPage(),10));
                break;
            case 2: // 代码
                mPresenter.loadData(ApiClient.getApi().getFrontSerachforDaiMa(keyword,mPresenter.getPage(),10));
                break;
        }
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // This screen has no pull-to-refresh container, so the presenter receives null.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRvSearch;
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard whenever the screen leaves the foreground.
        super.onPause();
        KeyboardUtil.closeKeyBoard(this);
    }
}
