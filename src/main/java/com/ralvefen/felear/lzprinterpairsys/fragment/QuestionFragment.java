/*
 * Shows a pull-to-refresh list of questions fetched page by page, and lets the user open a
 * question, the ask and reply lists, or the editor for a new question. The fragment gives its
 * SRvPersenter what the SRvContract.View contract asks for. reLoadData hands it the
 * getQuestionList request for the presenter's own page and page size. getItemRes and loadItemData
 * supply the row layout and its binding. getSwipeRefreshLayout and getRecyclerView expose the
 * views that ButterKnife binds. An EventBus post tagged event_question_Refresh makes the presenter
 * refresh the list.
 */
package com.ralvefen.felear.lzprinterpairsys.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionAskEditActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionAskListActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionDetailsActivity;
import com.ralvefen.felear.lzprinterpairsys.activity.QuestionReplyListActivity;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.QuestionListEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseMvpFragment;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.SpanUtils;
import com.misavio.android.library.utils.StringUtils;

import org.simple.eventbus.Subscriber;

public class QuestionFragment extends BaseMvpFragment<SRvPersenter> implements SRvContract.View {


    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;

    /**
     * Clears the inherited mShowBack flag in the constructor, so it is already false before any
     * lifecycle callback such as initialView runs.
     */
    public QuestionFragment() {
        mShowBack = false;
    }

    /**
     * Stores text under the key "text", which initialView reads as the title. A fragment created
     * any other way has null arguments, so getArguments().getString throws in initialView.
     */
    public static QuestionFragment newInstance(String text) {
        QuestionFragment fragmentCommon = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragmentCommon.setArguments(bundle);
        return fragmentCommon;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_question;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView(View view) {
        super.initialView(view);
        setTitle(getArguments().getString("text"));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("提问");
        mTvRight.setTextColor(getResourceColor(getActivity(), R.color.sky_blue));
        mTvRight.setCompoundDrawablePadding(10);
        mRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }




    /**
     * An id other than these three falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_ask, R.id.tv_reply,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ask:
                readyGo(QuestionAskListActivity.class);
                break;
            case R.id.tv_reply:
                readyGo(QuestionReplyListActivity.class);
                break;
            case R.id.tv_right:
                readyGo(QuestionAskEditActivity.class);
                break;
        }


    }


    @Override
    public void loadItemData(BaseViewHolder baseViewHolder, int pos, Object data) {
        final QuestionListEntity.DataEntity.QuestionEntity entity = (QuestionListEntity.DataEntity.QuestionEntity) data;
        // A zero price gives an empty prefix, so only the title shows; a price of 5 puts "5" in
        // #F64974 at size 16 before the title. The click listener is replaced on every bind and
        // captures this row's entity, so a tap opens the details for that row's qaSn, passed under
        // the key "id".
        baseViewHolder.setText(R.id.tv_question_title, SpanUtils.getInstance()
                .appendPrice(entity.price == 0 ? "" : entity.price + "", Color.parseColor("#F64974"), 16)
                .append(entity.title)
                .create())
                .setText(R.id.tv_replyNum, "回答" + entity.count)
                .setText(R.id.tv_time, StringUtils.getDataByLongTime(entity.ctime))
                .setVisible(R.id.tv_time, true)
                .setVisible(R.id.tv_change, false)
                .itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.qaSn);
                        readyGo(QuestionDetailsActivity.class, bundle);
                    }
                });
        // Every branch sets visibility explicitly because a recycled holder would otherwise keep
        // the image row and pictures of whichever item it showed before.
        if (TextUtils.isEmpty(entity.descPath)) {
            baseViewHolder.getView(R.id.ll_img).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.ll_img).setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings, so a descPath of "," gives a zero-length
            // array and hides all three images, while "a,b" fills the first two slots and hides
            // the third. Paths past the third are ignored.
            String[] strings = entity.descPath.split(",");
            if (strings.length >= 1) {
                baseViewHolder.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrlNo(getActivity(), (ImageView) baseViewHolder.getView(R.id.iv_img1), strings[0]);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the images that are
                // shown stay in their usual positions.
                baseViewHolder.getView(R.id.iv_img1).setVisibility(View.INVISIBLE);
            }
            if (strings.length >= 2) {
                baseViewHolder.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrlNo(getActivity(), (ImageView) baseViewHolder.getView(R.id.iv_img2), strings[1]);
            } else {
                baseViewHolder.getView(R.id.iv_img2).setVisibility(View.INVISIBLE);
            }
            if (strings.length >= 3) {
                baseViewHolder.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrl(getActivity(), (ImageView) baseViewHolder.getView(R.id.iv_img3), strings[2]);
            } else {
                baseViewHolder.getView(R.id.iv_img3).setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getItemRes() {
        return R.layout.item_question_ask;
    }

    @Override
    public void reLoadData() {
        // Page number and page size are read from the presenter, so its paging state decides which
        // page is requested on each load or reload.
        mPresenter.loadData(ApiClient.getApi()
                .getQuestionList(mPresenter.getPage(), mPresenter.getPageSize()));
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
     * The posted int status is never read: any post with this tag triggers a full refresh through
     * the presenter.
     */
    @Subscriber(tag = "event_question_Refresh")
    private void result(int status) {
        mPresenter.refreshData();
    }
}
