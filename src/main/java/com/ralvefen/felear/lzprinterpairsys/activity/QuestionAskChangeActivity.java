/*
 * Loads an existing question by the id in the intent and fills its title, description and image
 * URLs into the form. After the user edits them and adds photos, the form is submitted as
 * multipart parts to updateQuestionInfo. A success dialog is shown, and only when it is dismissed
 * are a refresh event posted and the screen closed. The reward row is hidden, and clicks on it
 * fall through to the default case.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.http.entity.QuestionChangeInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.CenterAlignImageSpan;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.MessageDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.TackPicRecyclerView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 问题提问 编辑
 */

public class QuestionAskChangeActivity extends BaseActivity {

    @BindView(R.id.edit_title)
    ContainsEmojiEditText mEditTitle;
    @BindView(R.id.edit_question)
    ContainsEmojiEditText mEditQuestion;
    @BindView(R.id.rv_photo_add)
    TackPicRecyclerView mRvPhotoAdd;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.ll_reward)
    LinearLayout mLlReward;
    /**
     * Read from the "id" extra; it is used to load the question and is sent again as "qaSn" when
     * submitting.
     */
    private String mQuestionId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_question_ask_edit;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("编辑");
        mQuestionId = getIntent().getStringExtra("id");
        //设置hint
        SpannableString sp = new SpannableString("   请输入您的问题..");
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(this, R.mipmap.biajnji);
        sp.setSpan(imageSpan, 1, 2, 1);
        mEditTitle.setHint(sp);
        //图片录入
        mRvPhotoAdd.setCount(4);
        mRvPhotoAdd.setLimit(8);
        mRvPhotoAdd.setUcrop(600, 400, 1.5f);
        mRvPhotoAdd.hasGetFile(true);

        mLlReward.setVisibility(View.GONE);

        // The response puts the existing image URLs into the picker, so getUrlList can send them
        // back later as oldPic.
        ApiClient.getApi().getQuestionChangeInfo(mQuestionId)
                .subscribe(new CommonObserver<QuestionChangeInfoEntity>(this, true) {
                    @Override
                    protected void onAccept(QuestionChangeInfoEntity entity) {
                        mEditTitle.setText(entity.data.title);
                        mEditQuestion.setText(entity.data.question);
                        mRvPhotoAdd.setUrlList(entity.data.descPath);
                    }
                });

    }

    @OnClick({R.id.tv_submit, R.id.ll_reward})
    public void onViewClicked(View view) {
        // Only submit does any work; the reward row is bound to this handler too but ends up in
        // the default case.
        switch (view.getId()) {
            case R.id.tv_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // Both values are trimmed, so a title or description made only of spaces fails the checks
        // below.
        String title = mEditTitle.getText().toString().trim();
        String message = mEditQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入问题标题");
        } else if (TextUtils.isEmpty(message)) {
            showShortToast("请输入问题描述");
        } else {
            // The form has four text parts followed by one "descPath" file part per new local
            // file. For example, two newly picked photos give six parts in all, while the images
            // already on the question travel as the oldPic string.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("qaSn", mQuestionId);
            builder.addFormDataPart("title", title);
            builder.addFormDataPart("question", message);
            builder.addFormDataPart("oldPic", mRvPhotoAdd.getUrlList());
            for (int i = 0; i < mRvPhotoAdd.getLstFile().size(); i++) {
                File file = mRvPhotoAdd.getLstFile().get(i);
                // Each file part uses the file's own name as its filename.
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("descPath", file.getName(), imageBody);
            }
            // The list of parts is passed rather than the built body.
            ApiClient.getApi().updateQuestionInfo(builder.build().parts())
                    .subscribe(new CommonObserver<BaseResp>(this, true) {
                        @Override
                        protected void onAccept(BaseResp baseResp) {
                            // The refresh event and finish happen when the dialog is dismissed,
                            // not when the response arrives.
                            MessageDialog mDialog = new MessageDialog(QuestionAskChangeActivity.this, "修改成功");
                            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Posts 1 under "event_question_Refresh" as a plain event, not
                                    // a sticky one, so only subscribers registered at that moment
                                    // receive it.
                                    EventBus.getDefault().post(1,"event_question_Refresh");
                                    finish();
                                }
                            });
                            // A response that arrives after the activity is destroyed shows no
                            // dialog, so no refresh event is posted.
                            if (!isDestroyed()) {
                                mDialog.show();
                            }
                        }
                    });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, is forwarded to the only picker, which receives
        // it alongside the super call.
        mRvPhotoAdd.setResult(requestCode, resultCode, data);
    }
}
