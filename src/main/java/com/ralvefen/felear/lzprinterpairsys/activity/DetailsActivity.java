/*
 * Shows one information record with its paged comment list in a RecyclerView driven by
 * SRvPersenter, which calls back into loadItemData, getItemRes, reLoadData and getRecyclerView.
 * Each page response passes through the before-load listener. On page 1 the record is stored in
 * mInfoEntity and getDetails rebuilds every header and footer: the title row with a follow toggle,
 * the content sections, a pay header when the record is paywalled, the comment count and a comment
 * input. Posting a comment or reply, or a pay_success event, calls refreshData, which reloads page
 * 1 and so rebuilds the headers with fresh state. The share button opens a share panel that links
 * to the web detail page.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.dialog.CommentReplyDialog;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.DataInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.CenterAlignImageSpan;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvContract;
import com.ralvefen.felear.lzprinterpairsys.utils.SRvPersenter;
import com.ralvefen.felear.lzprinterpairsys.utils.StringCodeUtils;
import com.misavio.android.library.Const;
import com.misavio.android.library.activity.PhotoViewActivity;
import com.misavio.android.library.annotation.NeedPermisson;
import com.misavio.android.library.base.BaseMvpActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.ConfirmDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.sp.UserSp;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.StringUtils;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.ShapeView;
import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;
import com.misavio.android.library.wxapi.PayPopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.MultipartBody;

import org.simple.eventbus.Subscriber;

/**
 * package: com.ralvefen.felear.lzprinterpairsys.activity
 * describe: 详情页
 */
public class DetailsActivity extends BaseMvpActivity<SRvPersenter> implements SRvContract.View {
    @BindView(R.id.rl_details)
    LinearLayout mRlDetails;
    @BindView(R.id.tv_data_title)
    TextView mTvDataTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Section labels, one per content section. getDetails passes the same index to getQuestionDesc
     * and getQuestionPath, so the order here decides which text and image appear under which
     * label.
     */
    private String[] mStrings = {"问题描述", "思路分析", "维修心得"};
    private BaseQuickAdapter mAdapter;
    private TextView mHeaderComment;
    /**
     * Record from the latest page-1 response. The header views and click handlers read it, and the
     * follow toggle changes its focusOn field in place.
     */
    private DataInfoEntity.DataEntity.InfoEntity mInfoEntity;
    /**
     * Record id from the launching intent's "id" extra. It is used for the share link, the detail
     * request and new comments.
     */
    private String mInfoSn;
    private PayPopupWindow mPayPopupWindow;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Share link prefix. share() appends mInfoSn as the value of the id query parameter.
     */
    private String mstrUrl = Const.API_CLIENT_HOST+"index.html#/info/detail?id=";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_details;
    }

    @Override
    protected SRvPersenter createPresenter() {
        return new SRvPersenter(this);
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("详情");
        mInfoSn = getIntent().getStringExtra("id");
        mPayPopupWindow = new PayPopupWindow(this);
        mPayPopupWindow.setPayType("012");
        // The toolbar's right-hand text view is reused as the share button.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("分享");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    @NeedPermisson({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE})
    private void share() {
        UMWeb web = new UMWeb(mstrUrl+mInfoSn);
        web.setTitle(getStr(R.string.app_name));//标题
        web.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
        web.setDescription("资讯分享");//描述

        // The panel offers exactly three targets. Every share callback only logs, so the screen
        // state stays the same whatever the outcome.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setCallback(new UMShareListener() {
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
        // Forwards the result to the share SDK so it can deliver the outcome from the target app
        // to the listener set in share().
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initialEvent() {
        super.initialEvent();
        // The presenter owns the adapter. It is cached here so getDetails and the listener can add
        // headers, footers and load-more state to it.
        mAdapter = mPresenter.getAdapter();
        mPresenter.setOnBeforeLoadDataListener(new SRvPersenter.OnBeforeLoadDataListener() {
            @Override
            public void onResult(BaseXlvResp resp) {
                // A page with fewer than 10 comments is treated as the last one: loadMoreEnd(true)
                // ends paging and hides the load-more footer. For example, 23 comments arriving 10
                // per page end on page 3 with 3 rows.
                if (resp.getData().size() < 10) {
                    mAdapter.loadMoreEnd(true);
                }
                // Only page 1 rebuilds the headers, so they are built once per refresh and not on
                // later pages. getDetails runs before the count text is set below, so the freshly
                // inflated mHeaderComment receives the total.
                if (mPresenter.getPage() == 1) {
                    mInfoEntity = ((DataInfoEntity) resp).data.info;
                    getDetails();
                }
                // The count text is set on every page, so it shows the latest total the server
                // reported.
                if (resp instanceof DataInfoEntity) {
                    if (mHeaderComment != null) {
                        mHeaderComment.setText("评论(" + ((DataInfoEntity) resp).data.total + ")");
                    }
                }
            }
        });
        // Starts the first load. Its page-1 response builds the headers.
        mPresenter.refreshData();
    }

    private void getDetails() {
        // Without a record there is nothing to show, and any earlier headers stay as they were.
        if (mInfoEntity == null) return;
        // Clearing both containers first makes every refresh rebuild the headers and footer from
        // scratch instead of stacking duplicates.
        if (mAdapter.getHeaderLayout() != null) {
            mAdapter.getHeaderLayout().removeAllViews();
        }
        if (mAdapter.getFooterLayout() != null) {
            mAdapter.getFooterLayout().removeAllViews();
        }
        mTvDataTitle.setText(StringCodeUtils.decode(mInfoEntity.title));
        //标题
        View headTitle = View.inflate(this, R.layout.rv_header_details_title, null);
        TextView mTvType = headTitle.findViewById(R.id.tv_data_type),
                mTvName = headTitle.findViewById(R.id.tv_user_name),
                mTvTime = headTitle.findViewById(R.id.tv_time);
        ShapeView mTvAttention = headTitle.findViewById(R.id.spv_attention);
        // Brand and category share one line, separated by two spaces.
        mTvType.setText(mInfoEntity.brandName + "  " + mInfoEntity.categoryName);
        // An empty nickname hides the name view. The null check on the next line still keeps the
        // text from reading "null".
        if (TextUtils.isEmpty(mInfoEntity.nickName)) {
            mTvName.setVisibility(View.GONE);
        }
        mTvName.setText(mInfoEntity.nickName == null ? "" : mInfoEntity.nickName);
        mTvTime.setText(StringUtils.getDataHByLongTime(mInfoEntity.ctime));
        // focusOn "0" gets the filled button with white text. Any other value gets the outlined
        // style with coloured text.
        if (mInfoEntity.focusOn.equals("0")) {
            mTvAttention.setText("关注");
            mTvAttention.setSolidColor(Color.parseColor("#60BFF5"));
            mTvAttention.setTextColor(Color.WHITE);
        } else {
            mTvAttention.setText("取消");
            mTvAttention.setTextColor(Color.parseColor("#60BFF5"));
            mTvAttention.setSolidColor(Color.WHITE);
        }
        mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current state; for example, focusOn "0" sends "1". The
                // local flag and the button style change only inside onAccept, so the view changes
                // only when that callback runs.
                ApiClient.getApi().getFrontFocusOnBrandAdd(mInfoEntity.brandId, mInfoEntity.brandName, mInfoEntity.focusOn.equals("0") ? "1" : "0")
                        .subscribe(new CommonObserver<BaseResp>(DetailsActivity.this, true) {
                            @Override
                            protected void onAccept(BaseResp baseResp) {
                                // Flips the flag the same way as the request value above, keeping
                                // the stored state in step with what was sent.
                                mInfoEntity.focusOn = mInfoEntity.focusOn.equals("0") ? "1" : "0";
                                if (mInfoEntity.focusOn.equals("0")) {
                                    mTvAttention.setText("关注");
                                    mTvAttention.setSolidColor(Color.parseColor("#60BFF5"));
                                    mTvAttention.setTextColor(Color.WHITE);
                                } else {
                                    mTvAttention.setText("取消");
                                    mTvAttention.setTextColor(Color.parseColor("#60BFF5"));
                                    mTvAttention.setSolidColor(Color.WHITE);
                                }
                            }
                        });
            }
        });
        // Headers appear in the order they are added, so the title row comes first.
        mAdapter.addHeaderView(headTitle);
        //描述
        for (int i = 0; i < mStrings.length; i++) {
            // Each pass adds one content section. The paywall check below can stop the loop early.
            View headview = View.inflate(this, R.layout.rv_header_details, null);
            TextView mTitle = headview.findViewById(R.id.tv_title),
                    mContent = headview.findViewById(R.id.tv_content);
            ImageView mIvHead = headview.findViewById(R.id.iv_head);
            mTitle.setText(StringCodeUtils.decode(mStrings[i]));
            mContent.setText(StringCodeUtils.decode(mInfoEntity.getQuestionDesc(i)));
            // The image and its full-screen viewer are set up only when the section has an image
            // path. finalI captures the index for the click handler, because the loop variable is
            // not effectively final.
            if (mInfoEntity.getQuestionPath(i) != null) {
                ImageUtils.loadImageUrlNo(this, mIvHead, mInfoEntity.getQuestionPath(i));
                final int finalI = i;
                mIvHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoViewActivity.readyGo(DetailsActivity.this, mInfoEntity.getQuestionPath(finalI));
                    }
                });
            }
            mAdapter.addHeaderView(headview);
            // Paywall check: isfree is "1", and the viewer is either logged out, or is neither the
            // writer nor marked as paid (isPayFor not "1"). The pay header then follows the
            // current section and the loop stops. Example: a logged-out viewer with isfree "1"
            // gets section 0, then the pay header, and sections 1 and 2 are skipped.
            if ("1".equals(mInfoEntity.isfree) && (UserSp.getInstance().getUserBean() == null || (UserSp.getInstance().getUserBean() != null && !UserSp.getInstance().getUserBean().userId.equals(mInfoEntity.writer)&&!"1".equals(mInfoEntity.isPayFor)))) {
                addPayHeader();
                break;
            }
            // Hides the first section's divider. On the paywall path the loop breaks before
            // reaching this, so that divider stays visible.
            if (i == 0) {
                headview.findViewById(R.id.line).setVisibility(View.GONE);
            }
        }
        // The comment-count header is re-inflated on every rebuild and kept in a field so later
        // pages can update its text. It shows 0 until the listener sets the total.
        mHeaderComment = (TextView) View.inflate(this, R.layout.item_single_text, null);
        mHeaderComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mHeaderComment.setText("评论(0)");
        mHeaderComment.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of 20 pixels separates the count header from the sections above it.
        params.setMargins(0, 20, 0, 0);
        mHeaderComment.setLayoutParams(params);
        mAdapter.addHeaderView(mHeaderComment);
        //添加评论
        View footView = View.inflate(this, R.layout.rv_footer_details_edit, null);
        final ContainsEmojiEditText mEditComment = footView.findViewById(R.id.edit_comment);

        // The hint's second character, a space, is covered by an icon span from index 1 to 2, so
        // the icon sits before the placeholder text.
        SpannableString sp = new SpannableString("   写评论..");
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(this, R.mipmap.biajnji);
        sp.setSpan(imageSpan, 1, 2, 1);
        mEditComment.setHint(sp);
        footView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed and encoded before sending, and nothing is sent when the encoded
                // result is empty. Once accepted, the box is cleared and the list refreshed, which
                // rebuilds the headers and reloads the count.
                String comment = mEditComment.getText().toString().trim();
                comment = StringCodeUtils.encode(comment);
                if (!TextUtils.isEmpty(comment)) {
                    ApiClient.getApi().frontCommentAdd(mInfoSn, comment)
                            .subscribe(new CommonObserver<BaseResp>(DetailsActivity.this, true) {
                                @Override
                                protected void onAccept(BaseResp baseResp) {
                                    mEditComment.setText("");
                                    showShortToast("评论成功");
                                    mPresenter.refreshData();
                                }
                            });
                }
            }
        });
        // The footer holds the comment input below the comment list.
        mAdapter.addFooterView(footView);
    }

    private void addPayHeader() {
        View payHeader = View.inflate(this, R.layout.rv_header_details_pay, null);
        TextView mTvPay = payHeader.findViewById(R.id.tv_price);
        mTvPay.setText("￥" + mInfoEntity.price);
        payHeader.findViewById(R.id.spv_toPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the order form for this record (goodsId from infoSn; payfor and channel
                // fixed at "1"). It hands the form to the pay popup with the price and the order
                // endpoint path. A pay_success event is handled by payResult, not here.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                builder.addFormDataPart("goodsId", mInfoEntity.infoSn);
                builder.addFormDataPart("payfor", "1");
                builder.addFormDataPart("channel", "1");
                mPayPopupWindow.showOther(mInfoEntity.price + "", "front/frontCreateOrder", builder);
            }
        });
        mAdapter.addHeaderView(payHeader);
    }

    @Override
    public void loadItemData(BaseViewHolder holder, int position, final Object data) {
        // Each row binds one comment. A blank nickname falls back to a placeholder name, the
        // comment text is decoded, and the time is shown as a yyyy-MM-dd date.
        final DataInfoEntity.DataEntity.CommentListEntity bean = (DataInfoEntity.DataEntity.CommentListEntity) data;
        ImageUtils.loadCircleImageUrl(this, (ImageView) holder.getView(R.id.iv_user_photo), bean.photopath);
        holder.setText(R.id.tv_user_name, TextUtils.isEmpty(bean.nickName) ? "佚名" : bean.nickName)
                .setVisible(R.id.spv_optimal, false)
                .setText(R.id.tv_comment_content, StringCodeUtils.decode(bean.comment))
                .setText(R.id.tv_time, StringUtils.getObjDataTime("yyyy-MM-dd", bean.ctime))
                .setText(R.id.spv_reply, bean.count + "回复")
                .getView(R.id.spv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new reply dialog is created per tap, with the comment bean in its arguments. A
                // non-empty reply is posted against bean.id. Once accepted, the dialog is
                // dismissed and the list refreshed so the new reply count is loaded.
                final CommentReplyDialog dialog = new CommentReplyDialog();
                dialog.setOnSubmitListener(new CommentReplyDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String commtent) {
                        if (!TextUtils.isEmpty(commtent)) {
                            ApiClient.getApi().frontReplyAdd(bean.id + "", commtent)
                                    .subscribe(new CommonObserver<BaseResp>(DetailsActivity.this, true) {
                                        @Override
                                        protected void onAccept(BaseResp baseResp) {
                                            showShortToast("回复成功");
                                            dialog.dismiss();
                                            mPresenter.refreshData();
                                        }
                                    });
                        }
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "");
            }
        });
        // The row layout's image container is hidden for every comment.
        holder.getView(R.id.ll_img).setVisibility(View.GONE);
    }

    @Override
    public int getItemRes() {
        return R.layout.item_comment_list;
    }

    @Override
    public void reLoadData() {
        // Requests the current page with the logged-in user's id (null when logged out), the
        // record id, and the presenter's page and page size.
        mPresenter.loadData(ApiClient.getApi().getDataInfo(UserSp.getInstance().getUserBean() != null ? UserSp.getInstance().getUserBean().userId : null, mInfoSn, mPresenter.getPage(), mPresenter.getPageSize()));
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // Returns null because this layout binds no swipe-refresh container.
        return null;

    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRv;
    }

    /**
     * Runs when a pay_success event is posted. When the confirm dialog is dismissed, the list is
     * refreshed, so page 1 reloads and getDetails recomputes the paywall from the new response.
     */
    @Subscriber(tag = "pay_success")
    private void payResult(int status) {
        ConfirmDialog dialog = new ConfirmDialog(this, "您已成功支付该信息");
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPresenter.refreshData();
            }
        });
        dialog.show();
        dialog.setTextCancel("取消");
        dialog.setTextconfirm("立即阅读");
    }
}
