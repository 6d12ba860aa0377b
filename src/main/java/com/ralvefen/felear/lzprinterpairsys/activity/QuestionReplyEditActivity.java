/*
 * Lets a user write an answer to the question whose id comes in the "id" extra, attach up to three
 * photos, and send it all as one multipart request. On success it shows a message, and only when
 * that message closes does it post "event_question_Refresh" and finish, so the details and list
 * screens reload.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.ApiClient;
import com.ralvefen.felear.lzprinterpairsys.utils.CenterAlignImageSpan;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.base.BaseResp;
import com.misavio.android.library.dialog.MessageDialog;
import com.misavio.android.library.helper.CommonObserver;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.TackPicRecyclerView;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class QuestionReplyEditActivity extends BaseActivity {
    @BindView(R.id.rv_photo_add)
    TackPicRecyclerView mRvPhotoAdd;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    String mQuestionId;
    @BindView(R.id.edit_reply)
    ContainsEmojiEditText mEditReply;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_question_reply_edit;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setTitle("回答");
        mQuestionId = getIntent().getStringExtra("id");
        // The image span covers only character index 1, one of the leading spaces, so the icon
        // shows inside the hint just before the text.
        SpannableString sp  =  new SpannableString("   亲,请输入您的答案..");
        CenterAlignImageSpan imageSpan  =  new  CenterAlignImageSpan(this,R.mipmap.biajnji);
        sp.setSpan(imageSpan,  1,  2, 1);
        mEditReply.setHint(sp);
        // The photo picker is capped at three images, with crop settings of 600 by 400 and a ratio
        // of 1.5.
        mRvPhotoAdd.setCount(3);
        mRvPhotoAdd.setLimit(3);
        mRvPhotoAdd.setUcrop(600, 400, 1.5f);
        mRvPhotoAdd.hasGetFile(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and crop results come back through here and must be passed to the picker view, or
        // the picked photos never reach getLstFile().
        mRvPhotoAdd.setResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The text is trimmed, so an answer of only spaces counts as empty and is rejected.
        String strReply = mEditReply.getText().toString().trim();
        if (TextUtils.isEmpty(strReply)) {
            showShortToast("答案不能为空");
        } else {
            // The form sends "qaSn" and "answer", then one "answerPath" part per picked file, all
            // under the same name; with no files, only the text is sent.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("qaSn", mQuestionId);
            builder.addFormDataPart("answer", strReply);
            if (mRvPhotoAdd.getLstFile() != null) {
                for (int i = 0; i < mRvPhotoAdd.getLstFile().size(); i++) {
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mRvPhotoAdd.getLstFile().get(i));
                    builder.addFormDataPart("answerPath", mRvPhotoAdd.getLstFile().get(i).getName(), imageBody);
                }
            }
            ApiClient.getApi().addQuestionAnswer(builder.build().parts()).subscribe(new CommonObserver<BaseResp>(this, true) {
                @Override
                protected void onAccept(BaseResp baseResp) {
                    MessageDialog dialog = new MessageDialog(QuestionReplyEditActivity.this, "提交成功");
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            EventBus.getDefault().post(1, "event_question_Refresh");
                            finish();
                        }
                    });
                    // The dialog is shown only while the activity is alive; if it is not, the
                    // dismiss listener never runs, so no refresh event is posted and finish() is
                    // not called.
                    if (!isDestroyed()) {
                        dialog.show();
                    }

                }
            });
        }
    }
}
