/*
 * A bottom-sheet dialog that shows one comment or answer at the top and a paged list of its
 * replies below. The item arrives as the Serializable argument "bean". onCreateView fills the
 * header from it, builds an adapter for two reply types, wires load-more and the send button, then
 * loads page 1. getDataList picks the endpoint from the item's type and requests 10 replies per
 * page. The load-more listener and the observer share pageNo, which rises before each further
 * request and is rolled back when the request fails. The send button only hands the trimmed text
 * to the registered listener and posts nothing itself.
 */
package com.ralvefen.felear.lzprinterpairsys.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.AnswerReplyListEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.DataInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.QuestionInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.http.entity.ReplyListEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.CenterAlignImageSpan;
import com.misavio.android.library.base.IContract;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.utils.ImageUtils;
import com.misavio.android.library.utils.StringUtils;
import com.misavio.android.library.widget.xlistview.contract.BaseXlvResp;

import io.reactivex.Observable;

import java.io.Serializable;

public class CommentReplyDialog extends BottomSheetDialogFragment {

    private BottomSheetBehavior mBehavior;
    /**
     * The item passed in the "bean" argument. Both the header and the choice of reply endpoint
     * depend on its runtime type.
     */
    private Serializable mCommentEntity;
    private BaseQuickAdapter mAdapter;
    private OnSubmitListener mOnSubmitListener;
    private View rootView;
    /**
     * This is 1-based. Page 1 replaces the list and higher pages append to it.
     */
    private int pageNo = 1;

    public interface OnSubmitListener{
        void onSubmit(String reply);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_comment_reply, container);

        rootView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootView.findViewById(R.id.line).setVisibility(View.GONE);

        // getArguments() must be set before the dialog is shown, or this throws. An item of
        // neither handled type leaves every header value at its default.
        mCommentEntity = getArguments().getSerializable("bean");

        String nickName=null, photopath=null, comment=null, answerPath = null;
        long ctime=0;
        int count=0;
        if(mCommentEntity instanceof DataInfoEntity.DataEntity.CommentListEntity){
            DataInfoEntity.DataEntity.CommentListEntity entity = (DataInfoEntity.DataEntity.CommentListEntity) mCommentEntity;
            nickName = entity.nickName;
            photopath = entity.photopath;
            comment = entity.comment;
            ctime = entity.ctime;
            count = entity.count;
        }else if(mCommentEntity instanceof QuestionInfoEntity.DataEntity.AnswerListEntity) {
            QuestionInfoEntity.DataEntity.AnswerListEntity entity = (QuestionInfoEntity.DataEntity.AnswerListEntity) mCommentEntity;
            nickName = entity.nickName;
            comment = entity.answer;
            photopath = entity.photopath;
            ctime = entity.ctime;
            count = entity.count;
            answerPath = entity.answerPath;
        }

        ImageUtils.loadCircleImageUrl(getContext(), rootView.findViewById(R.id.iv_user_photo), photopath);

        rootView.findViewById(R.id.spv_optimal).setVisibility(View.GONE);
        LinearLayout mLlImg = rootView.findViewById(R.id.ll_img);
        // Answers can carry up to three comma-separated image paths, and paths past the third are
        // ignored. Empty slots become INVISIBLE rather than GONE, so the remaining images keep
        // their positions. For example, "a,b" fills the first two slots and hides the third.
        if(TextUtils.isEmpty(answerPath)){
            mLlImg.setVisibility(View.GONE);
        }else {
            mLlImg.setVisibility(View.VISIBLE);
            String[] strings = answerPath.split(",");
            ImageView mImg1 = rootView.findViewById(R.id.iv_img1);
            ImageView mImg2 = rootView.findViewById(R.id.iv_img2);
            ImageView mImg3 = rootView.findViewById(R.id.iv_img3);
            if (strings.length >= 1) {
                mImg1.setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrlNo(getActivity(), mImg1, strings[0]);
            } else {
                mImg1.setVisibility(View.INVISIBLE);
            }
            if (strings.length >= 2) {
                mImg2.setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrlNo(getActivity(), mImg2, strings[1]);
            } else {
                mImg2.setVisibility(View.INVISIBLE);
            }
            if (strings.length >= 3) {
                mImg3.setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrl(getActivity(), mImg3, strings[2]);
            } else {
                mImg3.setVisibility(View.INVISIBLE);
            }
        }

        TextView mTvName = rootView.findViewById(R.id.tv_user_name);
        TextView mTvContent = rootView.findViewById(R.id.tv_comment_content);
        TextView mTvTime = rootView.findViewById(R.id.tv_time);
        TextView mTvCount = rootView.findViewById(R.id.spv_reply);

        // Shows the count followed by a fixed suffix, for example 5 becomes "5回复".
        mTvCount.setText(""+count+"回复");

        // A null or empty nickname falls back to a fixed placeholder name.
        mTvName.setText(TextUtils.isEmpty(nickName)?"佚名":nickName);
        mTvContent.setText(comment);
        mTvTime.setText(StringUtils.getObjDataTime("yyyy-MM-dd", ctime));

        RecyclerView mRv = rootView.findViewById(R.id.rv);
        // Created with null data, so the list starts empty until getDataList delivers page 1.
        mAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_comment_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                String name=null, comment=null, photopath=null;
                long ctime=0;
                if(item instanceof ReplyListEntity.DataEntity.ReplysEntity){
                    ReplyListEntity.DataEntity.ReplysEntity entity = (ReplyListEntity.DataEntity.ReplysEntity) item;
                    name = entity.nickName;
                    comment = entity.comment;
                    photopath = entity.photopath;
                    ctime = entity.ctime;
                }else if(item instanceof AnswerReplyListEntity.DataEntity.CommentqaListEntity){
                    AnswerReplyListEntity.DataEntity.CommentqaListEntity entity = (AnswerReplyListEntity.DataEntity.CommentqaListEntity) item;
                    name = entity.nickName;
                    comment = entity.comment;
                    photopath = entity.photopath;
                    ctime = entity.ctime;
                }
                // Reply rows reuse the comment item layout, so the image strip, spv_optimal and
                // the reply count view are hidden for them.
                helper.setGone(R.id.ll_img, false)
                        .setGone(R.id.spv_optimal, false)
                        .setGone(R.id.spv_reply, false)
                        .setText(R.id.tv_user_name, TextUtils.isEmpty(name)?"佚名":name)
                        .setText(R.id.tv_comment_content, comment)
                        .setText(R.id.tv_time, StringUtils.getObjDataTime("yyyy-MM-dd", ctime));

                ImageUtils.loadCircleImageUrl(CommentReplyDialog.this.getContext(), (ImageView)helper.getView(R.id.iv_user_photo), photopath);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Only rows that contain the load-more end view return it here; for all other rows
                // it is null. In those rows the background is recolored and the first child's text
                // is replaced.
                FrameLayout layout = (FrameLayout)holder.getView(R.id.load_more_load_end_view);
                if(layout != null){
                    layout.setBackgroundResource(R.color.background);
                    ((TextView)layout.getChildAt(0)).setText("已显示全部评论");
                }
            }
        };
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        // Reaching the end of the list asks for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request; onError lowers it again if the
                // request fails.
                pageNo++;
                getDataList();
            }
        }, mRv);

        final EditText mEditReply = rootView.findViewById(R.id.edit_comment);

        SpannableString sp = new SpannableString("   写评论..");
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(getContext(), R.mipmap.biajnji);
        // The image span covers index 1, the second of the hint's leading spaces, so the icon sits
        // before the hint text with a space on each side.
        sp.setSpan(imageSpan, 1, 2, 1);
        mEditReply.setHint(sp);

        rootView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is still passed on. Checking and posting the reply is up to the
                // listener.
                String reply = mEditReply.getText().toString().trim();
                if(mOnSubmitListener != null){
                    mOnSubmitListener.onSubmit(reply);
                }
            }
        });

        // Runs once per view creation with pageNo as it currently stands, which is 1 on first
        // display.
        getDataList();

        return rootView;
    }

    /**
     * Comments are looked up by their numeric id turned into a string, and answers by viceqaSn.
     * The page size of 10 must match the threshold that decides whether more pages exist.
     */
    private void getDataList() {
        Observable observable = null;
        if(mCommentEntity instanceof DataInfoEntity.DataEntity.CommentListEntity){
            DataInfoEntity.DataEntity.CommentListEntity entity = (DataInfoEntity.DataEntity.CommentListEntity) mCommentEntity;
            observable = ApiClient.getApi().getReplyList(""+entity.id, pageNo, 10);
        }else if(mCommentEntity instanceof QuestionInfoEntity.DataEntity.AnswerListEntity) {
            QuestionInfoEntity.DataEntity.AnswerListEntity entity = (QuestionInfoEntity.DataEntity.AnswerListEntity) mCommentEntity;
            observable = ApiClient.getApi().getAnswerReplyList(entity.viceqaSn, pageNo, 10);
        }
        // The host activity must implement IContract.IView, or this cast throws
        // ClassCastException.
        observable.subscribe(new CommonObserver<BaseXlvResp>((IContract.IView) getActivity(), true) {
            @Override
            protected void onAccept(BaseXlvResp t) {
                // On page 1 the data is replaced, and a null response clears the list. Later pages
                // append instead. A full page of 10 keeps load-more open, while a shorter page
                // ends it and shows the end footer. For example, a page 3 that returns 4 items
                // calls loadMoreEnd.
                if (pageNo == 1) {
                    mAdapter.setNewData(t == null ? null : t.getData());
                } else {
                    if (t != null) {
                        mAdapter.addData(t.getData());
                        if (t.getData() != null && t.getData().size() >= 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            protected void onError(int status, String msg) {
                super.onError(status, msg);
                // Undoes the increment made by the load-more listener, so the next scroll retries
                // the same page. For example, a failure at pageNo 3 sets it back to 2, and the
                // next request is 3 again. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Re-enables load-more after the stream completes.
                mAdapter.setEnableLoadMore(true);
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        mOnSubmitListener = onSubmitListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard makes the sheet expand only on the first onStart. Later starts keep whatever
        // state the user dragged it to. rootView's parent is the sheet container that
        // BottomSheetBehavior.from needs.
        if(mBehavior == null){
            mBehavior = BottomSheetBehavior.from((View) rootView.getParent());
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
