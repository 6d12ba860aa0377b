/*
 * Shows one question with its images and a paged list of its answers, and lets users accept a best
 * answer, reply to an answer, post a new answer, edit the question or share a link to it.
 * SRvPersenter drives loading: reLoadData gives it a getQuestionInfo request for mQuestionId at
 * its current page and page size, the after-load listener fills the question header only for page
 * 1, and loadItemData binds each answer row into mRvComment. mQuestionUserId is taken from that
 * header and compared with the logged-in user id to decide who sees the edit button and the accept
 * controls. A successful accept or reply, and the "event_question_Refresh" event, each call
 * refreshData so the screen reloads.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.dialog.CommentReplyDialog;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.QuestionInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.misavio.android.library.Const;
import com.misavio.android.library.activity.PhotoViewActivity;
import com.misavio.android.library.annotation.NeedPermisson;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.ConfirmDialog;
import com.misavio.android.library.dialog.MessageDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.sp.UserSp;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.SpanUtils;
import com.misavio.android.library.utils.StringUtils;
import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;

import org.simple.eventbus.Subscriber;

public class QuestionDetailsActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {

    @BindView(R.id.tv_right2)
    TextView mTvRight2;
    @BindView(R.id.tv_question_title)
    TextView mTvQuestionTitle;
    @BindView(R.id.tv_question_content)
    TextView mTvQuestionContent;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.tv_toReply)
    TextView mTvToReply;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * One confirm dialog is shared by every answer row; each accept click replaces its confirm
     * listener, so confirming always acts on the row that was clicked last.
     */
    private ConfirmDialog mDialog;
    /**
     * Writer id of the question, set when page 1 loads; it stays null until then, so the ownership
     * checks fail and the owner-only controls stay hidden.
     */
    private String mQuestionUserId;
    private String mQuestionId;
    /**
     * Base of the shared web link; share() appends mQuestionId, so a question id of 42 gives this
     * base followed by "42".
     */
    private String mstrUrl = Const.API_CLIENT_HOST + "index.html#/answer/detail?id=";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_question_details;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("");
        mDialog = new ConfirmDialog(this, "是否确认该答案为最佳答案？");
        mTvRight.setText("分享");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight2.setText("编辑");
        // Question id passed in by the caller under "id"; it is used for loading, editing,
        // answering, sharing and accepting.
        mQuestionId = getIntent().getStringExtra("id");
        mPresenter.setOnAfterLoadDataListener(new SRvPersenter.OnAfterLoadDataListener() {
            @Override
            public void onResult(BaseXlvResp resp) {
                // The header is built only from the first page, so loading later answer pages does
                // not rebuild it or reset the image list.
                if (mPresenter.getPage() == 1 && resp instanceof QuestionInfoEntity) {
                    QuestionInfoEntity.DataEntity.InfoEntity entity = ((QuestionInfoEntity) resp).data.questionInfo;
                    mQuestionUserId = entity.writer;
                    // A price of 0 shows no price prefix; a price of 5 shows "5" in #F64974 at
                    // size 16 in front of the title.
                    mTvQuestionTitle.setText(SpanUtils.getInstance().appendPrice(entity.price == 0 ? "" : entity.price + "", Color.parseColor("#F64974"), 16).append(entity.title).create());
                    mTvQuestionContent.setText(entity.question);
                    mTvUserName.setText(entity.nickName);
                    // The author does not see their own name but does see the edit button; a guest
                    // or any other user sees the name and no edit button.
                    mTvUserName.setVisibility(UserSp.getInstance().getUserBean() != null && UserSp.getInstance().getUserBean().userId.equals(mQuestionUserId) ? View.GONE : View.VISIBLE);
                    mTvRight2.setVisibility(UserSp.getInstance().getUserBean() != null && UserSp.getInstance().getUserBean().userId.equals(mQuestionUserId) ? View.VISIBLE : View.GONE);
                    mTvTime.setText(StringUtils.getDataByLongTime(entity.ctime));
                    // The comment count uses the total from the response, not the size of the
                    // loaded page.
                    mTvCommentNum.setText("评论(" + ((QuestionInfoEntity) resp).data.total + ")");
                    // descPath holds comma-separated image URLs, so "a,b" shows two images; an
                    // empty value leaves the list null and the adapter shows no images.
                    String[] strings = null;
                    if (!TextUtils.isEmpty(entity.descPath)) {
                        strings = entity.descPath.split(",");
                    }
                    // A new adapter is built on each page-1 load, and each image opens full screen
                    // when tapped.
                    BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_img_list, strings == null ? null : Arrays.asList(strings)) {
                        @Override
                        protected void convert(BaseViewHolder helper, String item) {
                            ImageUtils.loadImageUrl(QuestionDetailsActivity.this, (ImageView) helper.getView(R.id.iv_img), item);
                            helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PhotoViewActivity.readyGo(QuestionDetailsActivity.this, item);
                                }
                            });
                        }
                    };
                    mRvImg.setLayoutManager(new LinearLayoutManager(QuestionDetailsActivity.this));
                    mRvImg.setAdapter(adapter);
                    mRvImg.setNestedScrollingEnabled(false);
                }
            }
        });
        mRvComment.setNestedScrollingEnabled(false);
        // The listener is set before this first load, so the first response already fills the
        // header.
        mPresenter.refreshData();
    }


    @OnClick({R.id.tv_right, R.id.tv_right2, R.id.tv_toReply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The edit button, shown only to the author, opens the edit screen for this question
            // id.
            case R.id.tv_right2:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", mQuestionId);
                readyGo(QuestionAskChangeActivity.class, bundle1);
                break;
            // Opens the answer editor, which posts "event_question_Refresh" after a successful
            // submit so that result() reloads this screen.
            case R.id.tv_toReply:
                Bundle bundle = new Bundle();
                bundle.putString("id", mQuestionId);
                readyGo(QuestionReplyEditActivity.class, bundle);
                break;
            case R.id.tv_right:
                share();
                break;
        }
    }

    /**
     * The annotation lists the permissions that are requested around sharing.
     */
    @NeedPermisson({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE})
    private void share() {
        UMWeb web = new UMWeb(mstrUrl + mQuestionId);
        web.setTitle(getStr(R.string.app_name));//标题
        web.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
        web.setDescription("问答分享");//描述
        // Offers WeChat, WeChat Moments and QQ as targets; every callback only logs, so a failed
        // or cancelled share is not shown to the user.
        new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e(TAG, "onStart: " + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.e(TAG, "onResult: " + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e(TAG, "onError: " + share_media + " " + throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.e(TAG, "onCancel: " + share_media);
            }
        }).open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can finish a share that returns
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds one answer row: author, text, time, reply count, the best/accept badge, the reply
     * button and up to three images.
     */
    @Override
    public void loadItemData(BaseViewHolder holder, int position, Object data) {
        final QuestionInfoEntity.DataEntity.AnswerListEntity entity = (QuestionInfoEntity.DataEntity.AnswerListEntity) data;
        ImageUtils.loadCircleImageUrl(this, (ImageView) holder.getView(R.id.iv_user_photo), entity.photopath);
        // Row 0 gets the label "最佳答案" when it is flagged "1", and every other row gets "采纳答案".
        // Because && binds before ||, the badge shows either on that best row 0 or, when row 0 is
        // not the best, on every row for the question's author. For example, an author viewing
        // answers with none accepted sees "采纳答案" on each row. Reading item 0 of the adapter data
        // is possible because a row being bound means the list is not empty.
        holder.setText(R.id.tv_user_name, entity.nickName).
                setText(R.id.tv_comment_content, entity.answer).
                setText(R.id.tv_time, StringUtils.getDataByLongTime(entity.ctime))
                .setText(R.id.spv_optimal, position == 0 && entity.isthebest.equals("1") ? "最佳答案" : "采纳答案")
                .setVisible(R.id.spv_optimal, position == 0 && entity.isthebest.equals("1")
                        || !((QuestionInfoEntity.DataEntity.AnswerListEntity) mPresenter.getAdapter().getData().get(0)).isthebest.equals("1")
                        && UserSp.getInstance().getUserBean() != null && UserSp.getInstance().getUserBean().userId.equals(mQuestionUserId))
                .setText(R.id.spv_reply, entity.count + "回复").getView(R.id.spv_optimal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing on the best answer or for anyone other than the author,
                // even though the badge is visible to them.
                if (!entity.isthebest.equals("1") && UserSp.getInstance().getUserBean() != null && UserSp.getInstance().getUserBean().userId.equals(mQuestionUserId)) {
                    mDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            // Accepting sends the question id and the answer's viceqaSn, and on
                            // success shows a message and refreshes so the new best answer is
                            // shown.
                            ApiClient.getApi().getFrontBestAnswer(mQuestionId, entity.viceqaSn).subscribe(new CommonObserver<BaseResp>(QuestionDetailsActivity.this, true) {
                                @Override
                                protected void onAccept(BaseResp baseResp) {
                                    MessageDialog dialog = new MessageDialog(QuestionDetailsActivity.this, "采纳成功");
                                    dialog.show();
                                    mPresenter.refreshData();
                                }
                            });
                        }
                    });
                    mDialog.show();
                    // The button labels are set after show().
                    mDialog.setTextconfirm("确定");
                    mDialog.setTextCancel("取消");
                }
            }
        });
        holder.getView(R.id.spv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a reply dialog for this answer and passes the whole entity to it as
                // "bean".
                final CommentReplyDialog dialog = new CommentReplyDialog();
                dialog.setOnSubmitListener(new CommentReplyDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String commtent) {
                        // Empty text is ignored and the dialog stays open; it is dismissed only
                        // after the server accepts the reply.
                        if (!TextUtils.isEmpty(commtent)) {
                            ApiClient.getApi().addAnswerReply(entity.viceqaSn, commtent).subscribe(new CommonObserver<BaseResp>(QuestionDetailsActivity.this, true) {
                                @Override
                                protected void onAccept(BaseResp baseResp) {
                                    QuestionDetailsActivity.this.showShortToast("回复成功");
                                    dialog.dismiss();
                                    mPresenter.refreshData();
                                }
                            });
                        }
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", entity);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "");
            }
        });
        // answerPath holds comma-separated URLs, and at most the first three are shown. "a,b"
        // makes the first two slots visible and the third INVISIBLE, so it still takes space. Any
        // URLs after the third are dropped.
        if (TextUtils.isEmpty(entity.answerPath)) {
            holder.getView(R.id.ll_img).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_img).setVisibility(View.VISIBLE);
            final String[] strings = entity.answerPath.split(",");
            if (strings.length >= 1) {
                holder.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrlNo(this, (ImageView) holder.getView(R.id.iv_img1), strings[0]);

                holder.getView(R.id.iv_img1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoViewActivity.readyGo(QuestionDetailsActivity.this, strings[0]);
                    }
                });
            } else {
                holder.getView(R.id.iv_img1).setVisibility(View.INVISIBLE);
            }
            if (strings.length >= 2) {
                holder.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrlNo(this, (ImageView) holder.getView(R.id.iv_img2), strings[1]);
                holder.getView(R.id.iv_img2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoViewActivity.readyGo(QuestionDetailsActivity.this, strings[1]);
                    }
                });
            } else {
                holder.getView(R.id.iv_img2).setVisibility(View.INVISIBLE);
            }
            if (strings.length >= 3) {
                holder.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrl(this, (ImageView) holder.getView(R.id.iv_img3), strings[2]);
                holder.getView(R.id.iv_img3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoViewActivity.readyGo(QuestionDetailsActivity.this, strings[2]);
                    }
                });
            } else {
                holder.getView(R.id.iv_img3).setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getItemRes() {
        return R.layout.item_comment_list;
    }

    @Override
    public void reLoadData() {
        // Asks the presenter to load the question and its answers for the presenter's current page
        // and page size.
        mPresenter.loadData(ApiClient.getApi().getQuestionInfo(mQuestionId, mPresenter.getPage(), mPresenter.getPageSize()));
    }

    /**
     * 刷新回调
     *
     * @param obj
     */
    @Subscriber(tag = "event_question_Refresh")
    private void result(int obj) {
        // Reloads after an answer is posted from QuestionReplyEditActivity; the int payload is
        // ignored.
        mPresenter.refreshData();
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // Returns null because this screen has no pull-to-refresh layout.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRvComment;
    }

}
