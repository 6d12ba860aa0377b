/*
 * Shows a paged, pull-to-refresh list of messages and opens one in MessageDetailActivity when it
 * is tapped. The activity is the SRvContract view for an SRvPersenter it creates with itself. It
 * supplies the swipe layout, the recycler view, the row layout and the per-row binding. reLoadData
 * builds the message-list request from the presenter's current page and page size and passes it to
 * the presenter's loadData.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.MessageListEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.utils.StringUtils;

public class MessageActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.ll_message)
    LinearLayout mLlMessage;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setMargins(mLlMessage, this);
        setTitle("消息");
    }

    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {
        // The cast assumes every item bound on this screen is a ViceQAListEntity; any other type
        // throws ClassCastException. It is final so the click listener below can capture it.
        final MessageListEntity.DataEntity.ViceQAListEntity entity= (MessageListEntity.DataEntity.ViceQAListEntity) data;
        // ctime is formatted with the full date-and-time pattern. Only layout_content, not the
        // whole row, receives the tap.
        holder.setText(R.id.tv_content,entity.title)
                .setText(R.id.tv_time, StringUtils.getObjDataTime("yyyy-MM-dd HH:mm:ss",entity.ctime))
                .getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle keys "messageType" and "id" are exactly the extras
                // MessageDetailActivity reads, and messageType decides which of its two display
                // modes it uses.
                Bundle bundle = new Bundle();
                bundle.putString("messageType",entity.messageType);
                bundle.putString("id",entity.messageId);
                readyGo(MessageDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemRes() {
        return R.layout.item_message;
    }

    @Override
    public void reLoadData() {
        // Page and page size come from the presenter, so paging state lives there and this method
        // only builds the request for the current page.
        mPresenter.loadData(ApiClient.getApi().frontMessage(mPresenter.getPage(), mPresenter.getPageSize()));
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
