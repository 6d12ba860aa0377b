/*
 * Shows the signed-in user's own questions in a list with pull-to-refresh, handing loading to
 * SRvPersenter through the SRvContract.View methods. reLoadData fetches a page using the
 * presenter's page and page size. loadItemData fills each row, and the getters supply the row
 * layout, the list and the swipe view. Tapping a row opens its details, and its change button
 * opens the edit screen. An "event_question_Refresh" event makes the presenter refresh.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.QuestionListEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.annotation.NeedLogin;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.SpanUtils;

import org.simple.eventbus.Subscriber;

@NeedLogin
public class QuestionAskListActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.ll_question)
    LinearLayout mLlQuestion;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_question_list;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setMargins(mLlQuestion,this);
        setTitle("我的提问");
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {
        // The presenter's items must be QuestionEntity objects, otherwise this cast throws.
        final QuestionListEntity.DataEntity.QuestionEntity entity = (QuestionListEntity.DataEntity.QuestionEntity) data;
        // The title is prefixed with the price in pink at size 16. A price of 0 adds an empty
        // prefix, while a price of 5 gives "5" followed by the title.
        holder
                .setText(R.id.tv_question_title, SpanUtils.getInstance()
                        .appendPrice(entity.price == 0 ? "" : entity.price + "", Color.parseColor("#F64974"), 16)
                        .append(entity.title).create())
                .setText(R.id.tv_replyNum, "回答" + entity.count)
                .itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The row tap and the change button both pass qaSn under the key "id".
                bundle.putString("id",entity.qaSn);
                readyGo(QuestionDetailsActivity.class,bundle);
            }
        });

        holder.getView(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",entity.qaSn);
                readyGo(QuestionAskChangeActivity.class,bundle);
            }
        });

        // descPath holds comma-separated image URLs, and at most the first three are shown. For
        // example, "a,b" loads a and b and hides the third view as INVISIBLE, which keeps its
        // space. Every branch sets visibility explicitly because rows are recycled and would
        // otherwise keep earlier images.
        if (TextUtils.isEmpty(entity.descPath)) {
            holder.getView(R.id.ll_img).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_img).setVisibility(View.VISIBLE);
            String[] strings = entity.descPath.split(",");
            if (strings.length >= 1) {
                holder.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrlNo(this, (ImageView) holder.getView(R.id.iv_img1), strings[0]);
            } else {
                holder.getView(R.id.iv_img1).setVisibility(View.INVISIBLE);
            }

            if (strings.length >= 2) {
                holder.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrlNo(this, (ImageView) holder.getView(R.id.iv_img2), strings[1]);
            } else {
                holder.getView(R.id.iv_img2).setVisibility(View.INVISIBLE);
            }

            if (strings.length >= 3) {
                holder.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrl(this, (ImageView) holder.getView(R.id.iv_img3), strings[2]);
            } else {
                holder.getView(R.id.iv_img3).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemRes() {
        return R.layout.item_question_ask;
    }

    @Override
    public void reLoadData() {
        // Both the page number and the page size come from the presenter, which keeps the paging
        // state.
        mPresenter
                .loadData(ApiClient.getApi().getUserQuestionList(mPresenter.getPage(), mPresenter.getPageSize()));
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
     * Refreshes the list when a question is published or paid from the edit screen; status is
     * ignored.
     */
    @Subscriber(tag = "event_question_Refresh")
    private void result(int status) {
        mPresenter.refreshData();
    }
}
