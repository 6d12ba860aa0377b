/*
 * Lists the answers written by the logged-in user, with login required by the annotation, through
 * SRvPersenter, using mSwipe for pull-to-refresh and mRv for rows. reLoadData asks for the user's
 * answer page at the presenter's page and size, and loadItemData binds each row. Tapping a row
 * opens QuestionDetailsActivity for that answer's question. The list also refreshes when
 * "event_question_Refresh" is posted.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.AnswerListEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.annotation.NeedLogin;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.utils.SpanUtils;

import org.simple.eventbus.Subscriber;

@NeedLogin
public class QuestionReplyListActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {


    @BindView(R.id.ll_question)
    LinearLayout mLlQuestion;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.rv)
    RecyclerView mRv;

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
        setMargins(mLlQuestion, this);
        setTitle("我的回答");
        // A vertical divider is added between answer rows.
        mRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }


    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {
        final AnswerListEntity.DataEntity.AnswerListByUserEntity entity = (AnswerListEntity.DataEntity.AnswerListByUserEntity) data;
        // The title uses the same price prefix as the details screen: price 0 shows only the
        // title, and price 8 shows "8" in #F64974 before it.
        holder.setText(R.id.tv_question_title, SpanUtils.getInstance().appendPrice(entity.price == 0 ? "" : entity.price + "", Color.parseColor("#F64974"), 16).append(entity.title).create()).
         setText(R.id.tv_reply_content, entity.answer).itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Bundle bundle = new Bundle();
                 // The question's qaSn is passed as "id", which is the key QuestionDetailsActivity
                 // reads to load that question.
                 bundle.putString("id", entity.qaSn);
                 readyGo(QuestionDetailsActivity.class, bundle);

             }
         });
    }

    @Override
    public int getItemRes() {
        return R.layout.item_question_reply;
    }

    @Override
    public void reLoadData() {
        // Requests the current user's answers at the presenter's current page and page size; no
        // user id is sent, so the request is not tied to a passed-in user.
        mPresenter.loadData(ApiClient.getApi().getUserAnswerList(mPresenter.getPage(),mPresenter.getPageSize()));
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
     * 刷新回调
     * @param obj
     */
    @Subscriber(tag = "event_question_Refresh")
    private void result(int obj){
        // Reloads after a new answer is submitted so that it appears in this list; the int payload
        // is ignored.
        mPresenter.refreshData();
    }

}
