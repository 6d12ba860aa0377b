/*
 * Lists the current user's own published information posts, with open, edit and delete actions on
 * each row and a title-bar link to purchased posts. It is the SRvContract view for an SRvPersenter
 * that holds paging, and reLoadData requests getInfomationByUserList for the presenter's page and
 * size. A successful delete posts an "event_refreshdata" event on the default EventBus so other
 * subscribers can reload, then asks the presenter to refresh this list. Editing passes the whole
 * row entity to PublishInformation1Activity, while opening a row passes only its infoSn to
 * DetailsActivity.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.ralvefen.felear.lzprinterpairsys.utils.StringCodeUtils;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.SpanUtils;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class MyInformationActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_information;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("我的资讯");
        // The title bar's right text view starts hidden by default here and is shown only on this
        // screen, as a shortcut to PurchasedListActivity.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("已购买的资讯");
        mTvRight.setTextColor(getResourceColor(R.color.colorAccent));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(PurchasedListActivity.class);
            }
        });
        // The divider is added once during setup; adding it in a bind method would stack another
        // decoration on every call.
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {
        final FrontInfoEntity.DataBean.InformationListBean entity = (FrontInfoEntity.DataBean.InformationListBean) data;
        // A price of exactly zero yields an empty prefix, so only the decoded title shows. Any
        // other value is prepended as its string form in the highlight colour at size 16; for
        // example, a price of 9.9 gives "9.9" followed by the title.
        holder.setText(R.id.tv_question_title, SpanUtils.getInstance()
                .appendPrice((entity.price == 0.000000 ? "" : entity.price + ""), Color.parseColor("#F64974"), 16)
                .append(StringCodeUtils.decode(entity.title))
                .create());
        // Each of the three image slots sets its visibility on every bind because RecyclerView
        // reuses row views; without the else branches, a row with fewer images would keep pictures
        // from an earlier row. Missing slots become INVISIBLE, so the slots that are shown keep
        // their positions.
        if (entity.getQuestionPathList().size() >= 1) {
            holder.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrlNo(this, (ImageView) holder.getView(R.id.iv_img1), entity.getQuestionPathList().get(0));
        } else
            holder.getView(R.id.iv_img1).setVisibility(View.INVISIBLE);
        if (entity.getQuestionPathList().size() >= 2) {
            holder.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrlNo(this, (ImageView) holder.getView(R.id.iv_img2), entity.getQuestionPathList().get(1));
        } else
            holder.getView(R.id.iv_img2).setVisibility(View.INVISIBLE);
        if (entity.getQuestionPathList().size() >= 3) {
            holder.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrl(this, (ImageView) holder.getView(R.id.iv_img3), entity.getQuestionPathList().get(2));
        } else
            holder.getView(R.id.iv_img3).setVisibility(View.INVISIBLE);
        // The image strip is GONE only when the list is empty. For example, two paths show slots
        // one and two, hide slot three and keep the strip visible, while zero paths collapse the
        // strip completely.
        holder.getView(R.id.ll_img).setVisibility(entity.getQuestionPathList().size() == 0 ? View.GONE : View.VISIBLE);

        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is deleted on the server by infoSn. The local list changes only after
                // that succeeds, through the refresh below.
                ApiClient.getApi().deleteInfomation(entity.infoSn).subscribe(new CommonObserver<BaseResp>(MyInformationActivity.this, true) {
                    @Override
                    protected void onAccept(BaseResp baseResp) {
                        // The one-entry map is just a payload for the "event_refreshdata" tag;
                        // nothing here reads its content.
                        Map<String,String> hMap = new HashMap<>();
                        hMap.put("1","1");
                        EventBus.getDefault().post(hMap,"event_refreshdata");
                        showShortToast("删除成功");
                        // Reloading through the presenter removes the deleted row, because the
                        // list is never edited in place.
                        mPresenter.refreshData();
                    }
                });
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // DetailsActivity receives only the post's infoSn, under the "id" key.
                bundle.putString("id", entity.infoSn);
                readyGo(DetailsActivity.class, bundle);
            }
        });
        holder.getView(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // putSerializable accepts only Serializable values, so InformationListBean must
                // stay Serializable for this edit path to compile. The edit screen receives the
                // full entity under "bean" instead of an id.
                bundle.putSerializable("bean", entity);
                readyGo(PublishInformation1Activity.class, bundle);
            }
        });
    }

    @Override
    public int getItemRes() {
        return R.layout.item_my_information;
    }

    @Override
    public void reLoadData() {
        mPresenter.loadData(ApiClient.getApi().getInfomationByUserList(mPresenter.getPage(), mPresenter.getPageSize()));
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
