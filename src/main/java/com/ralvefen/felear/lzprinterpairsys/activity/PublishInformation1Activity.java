/*
 * First step of a two-step publish flow: it takes a title, a description and at most one picture,
 * prefilled from an existing item when one arrives under the "bean" extra. On next, both text
 * fields must be non-empty. It then posts two sticky EventBus events, a map with the picture file
 * under "event_file" and a new bean holding title and description under "event_information_1".
 * Finally it opens PublishInformation2Activity with the edited original bean, or null, in the
 * bundle. Sticky posts stay available, so the second screen can read them after it registers.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.CenterAlignImageSpan;
import com.ralvefen.felear.lzprinterpairsys.utils.StringCodeUtils;
import com.misavio.android.library.annotation.NeedLogin;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.TackPicRecyclerView;

import java.io.File;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

@NeedLogin
public class PublishInformation1Activity extends BaseActivity {


    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.edit_title)
    ContainsEmojiEditText mEditTitle;
    @BindView(R.id.rl_publishInformation)
    LinearLayout rlPublishInformation;
    @BindView(R.id.edit_content)
    ContainsEmojiEditText mEditContent;
    @BindView(R.id.rcv_photo_suggest)
    TackPicRecyclerView mRcvPhotoSuggest;
    private FrontInfoEntity.DataBean.InformationListBean mInformation;

    public PublishInformation1Activity() {
        // Set in the constructor so the value is in place before any lifecycle method of the base
        // class runs.
        mTranslucentStatus = false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_information;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setMargins(rlPublishInformation,this);
        setTitle("发布");
        mRcvPhotoSuggest.setLimit(1);
        mRcvPhotoSuggest.setUcrop(600, 400, 1.5f);
        mRcvPhotoSuggest.hasGetFile(true);
        // A non-null bean means an existing item is being edited; its stored text is passed
        // through StringCodeUtils.decode before display.
        mInformation = (FrontInfoEntity.DataBean.InformationListBean) getIntent().getSerializableExtra("bean");
        if (mInformation != null) {
            mEditTitle.setText(StringCodeUtils.decode(mInformation.title));
            mEditContent.setText(StringCodeUtils.decode(mInformation.questionDesc));
            mRcvPhotoSuggest.setUrlList(
                    mInformation.descPath);
        }
        // The span covers only index 1, so the image replaces the second of the three leading
        // spaces and text follows after the third.
        SpannableString sp = new SpannableString("   亲,请输入你的问题描述.");
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(this, R.mipmap.biajnji);
        sp.setSpan(imageSpan, 1, 2, 1);
        mEditContent.setHint(sp);
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {

        // The text is not trimmed, so a field holding only spaces passes this check.
        if (TextUtils.isEmpty(mEditTitle.getText().toString())) {
            showLongToast("请输入资讯标题");
        } else if (TextUtils.isEmpty(mEditContent.getText().toString())) {
            showLongToast("请输入问题描述");
        } else {
            // The new bean carries only title and description; the picture travels separately in
            // the file map.
            FrontInfoEntity.DataBean.InformationListBean mInformations = new FrontInfoEntity.DataBean.InformationListBean();
            mInformations.title = mEditTitle.getText().toString();
            mInformations.questionDesc = mEditContent.getText().toString();

            if (mInformation != null) {
                mInformation.title = mEditTitle.getText().toString();
                mInformation.questionDesc = mEditContent.getText().toString();
                // When editing, the original bean is changed in place; descPath becomes "0" if the
                // picture list's url text is non-empty and "1" otherwise, and only when both
                // values are non-null.
                if (mInformation.descPath != null && mRcvPhotoSuggest.getUrlList() != null) {
                    if (mRcvPhotoSuggest.getUrlList().length() > 0) {
                        mInformation.descPath = "0";
                    } else {
                        mInformation.descPath = "1";
                    }
                }
            }

            HashMap<String, File> mFileHashMap = new HashMap<>();
            // The "descPath" key is always present; its value is null when no local file was
            // picked, so the receiver sees an explicit null rather than a missing key.
            if (mRcvPhotoSuggest.getLstFile() != null &&mRcvPhotoSuggest.getLstFile().size() > 0) {
                mFileHashMap.put("descPath", mRcvPhotoSuggest.getLstFile().get(0));
            } else {
                mFileHashMap.put("descPath", null);
            }
            EventBus.getDefault().postSticky(mFileHashMap, "event_file");
            EventBus.getDefault().postSticky(mInformations, "event_information_1");

            Bundle bundle = new Bundle();
            // For a new post mInformation is null, so the bundle carries null under "bean".
            bundle.putSerializable("bean", mInformation);
            readyGo(PublishInformation2Activity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes picker and crop results on so the chosen image reaches the picture list.
        mRcvPhotoSuggest.setResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the second step, so the keyboard stays
        // closed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
