/*
 * The second step of publishing an information item collects an analysis text and a repair-notes
 * text, with at most one photo for each. When a "bean" extra is passed in, both texts and photos
 * are pre-filled from it for editing. Pressing next checks that both texts are filled in and posts
 * the chosen files and the texts as sticky EventBus events. It then rewrites the bean's two path
 * fields to "0" or "1" and opens PublishInformation3Activity with the bean. mTypePhone remembers
 * which picker was last selected, so onActivityResult forwards the picker result to that picker.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.ralvefen.felear.lzprinterpairsys.http.entity.FrontInfoEntity;
import com.ralvefen.felear.lzprinterpairsys.utils.CenterAlignImageSpan;
import com.ralvefen.felear.lzprinterpairsys.utils.StringCodeUtils;
import com.misavio.android.library.adapter.TackPictureAdapter;
import com.misavio.android.library.base.BaseActivity;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.TackPicRecyclerView;

import java.io.File;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class PublishInformation2Activity extends BaseActivity {

    @BindView(R.id.rl_publishInformation2)
    LinearLayout mRlPublishInformation2;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rcv_photo_suggest_1)
    TackPicRecyclerView mRcvPhotoSuggest1;
    @BindView(R.id.rcv_photo_suggest_2)
    TackPicRecyclerView mRcvPhotoSuggest2;
    @BindView(R.id.edit_content_1)
    ContainsEmojiEditText mEditContent1;
    @BindView(R.id.edit_content2)
    ContainsEmojiEditText mEditContent2;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Stays 0 until a picker is selected, then becomes 1 or 2 for the first or second picker.
     * While it is 0, onActivityResult forwards nothing because the switch has no default.
     */
    private int mTypePhone = 0;

    /**
     * Holds the bean from the "bean" extra when an existing item is being edited, and is null
     * otherwise. onViewClicked changes its fields before passing it on.
     */
    private FrontInfoEntity.DataBean.InformationListBean mInformation;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_information2;
    }

    @Override
    protected void initialView() {
        super.initialView();
        setMargins(mRlPublishInformation2, this);
        setTitle("发布");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("取消");
        // Each picker allows a single photo with a 600x400 crop; the 1.5 factor matches 600 / 400.
        mRcvPhotoSuggest1.setLimit(1);
        mRcvPhotoSuggest1.setUcrop(600, 400, 1.5f);
        mRcvPhotoSuggest1.hasGetFile(true);
        mRcvPhotoSuggest2.setLimit(1);
        mRcvPhotoSuggest2.setUcrop(600, 400, 1.5f);
        mRcvPhotoSuggest2.hasGetFile(true);
        //获取参数
        mInformation = (FrontInfoEntity.DataBean.InformationListBean)
                getIntent().getSerializableExtra("bean");
        if (mInformation != null) {
            // The stored texts are run through StringCodeUtils.decode before they are shown.
            mEditContent1.setText(StringCodeUtils.decode(mInformation.questionAnal));
            mEditContent2.setText(StringCodeUtils.decode(mInformation.resolved));
            mRcvPhotoSuggest1.setUrlList(mInformation.analPath);
            mRcvPhotoSuggest2.setUrlList(mInformation.resoPath);
        }
        // The hint starts with three spaces, and the span over index 1 to 2 puts a centred icon in
        // place of the middle space.
        SpannableString sp = new SpannableString("   亲,请输入你的思路分析.");
        CenterAlignImageSpan imageSpan 
                = new CenterAlignImageSpan(this, R.mipmap.biajnji);
        sp.setSpan(imageSpan, 1, 2, 1);
        SpannableString sp1 = new SpannableString("   亲,请输入你的维修心得.");
        CenterAlignImageSpan imageSpan1
                = new CenterAlignImageSpan(this, R.mipmap.biajnji);
        sp1.setSpan(imageSpan1, 1, 2, 1);
        mEditContent1.setHint(sp);
        mEditContent2.setHint(sp1);
    }

    @Override
    protected void initialEvent() {
        super.initialEvent();
        if (mRcvPhotoSuggest1 != null) {
            // Selecting a picker records its number, so the next activity result goes only to that
            // picker.
            mRcvPhotoSuggest1.setOnCheckListener(new TackPictureAdapter.OnCheckListener() {
                @Override
                public void onSelect(TackPictureAdapter adapter) {
                    mTypePhone = 1;
                }
            });
        }
        if (mRcvPhotoSuggest2 != null) {
            mRcvPhotoSuggest2.setOnCheckListener(new TackPictureAdapter.OnCheckListener() {
                @Override
                public void onSelect(TackPictureAdapter adapter) {
                    mTypePhone = 2;
                }
            });
        }
        if (mTvRight != null) {
            // The cancel text in the title bar jumps straight to MainActivity.
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(MainActivity.class);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //键盘默认状态下隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, selecting the second picker sets mTypePhone to 2, so any result, whatever
        // its requestCode, goes to mRcvPhotoSuggest2 alone.
        switch (mTypePhone) {
            case 1:
                mRcvPhotoSuggest1.setResult(requestCode, resultCode, data);
                break;
            case 2:
                mRcvPhotoSuggest2.setResult(requestCode, resultCode, data);
                break;
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // The text is checked without trimming, so input made only of spaces passes.
        if (TextUtils.isEmpty(mEditContent1.getText().toString())) {
            showLongToast("请输入思路分析");
        } else if (TextUtils.isEmpty(mEditContent2.getText().toString())) {
            showLongToast("请输入维修心得");
        } else {
            // The map always holds both keys; a key maps to null when that picker has no new local
            // file, and only the first file is taken because each picker is limited to one.
            HashMap<String, File> mFileHashMap = new HashMap<>();
            if (mRcvPhotoSuggest1.getLstFile() != null && mRcvPhotoSuggest1.getLstFile().size() > 0) {
                mFileHashMap.put("analPath", mRcvPhotoSuggest1.getLstFile().get(0));
            } else {
                mFileHashMap.put("analPath", null);
            }
            if (mRcvPhotoSuggest2.getLstFile() != null && mRcvPhotoSuggest2.getLstFile().size() > 0) {
                mFileHashMap.put("resoPath", mRcvPhotoSuggest2.getLstFile().get(0));
            } else {
                mFileHashMap.put("resoPath", null);
            }
            // When editing, each path field becomes "0" if its picker still holds URL text (length
            // above 0) and "1" if that text is empty. A field is left as it was when the bean had
            // no path or the picker returns null.
            if (mInformation != null) {
                if (mInformation.analPath != null && mRcvPhotoSuggest1.getUrlList() != null) {
                    if (mRcvPhotoSuggest1.getUrlList().length() > 0) {
                        mInformation.analPath = "0";
                    } else {
                        mInformation.analPath = "1";
                    }
                }

                if (mInformation.resoPath != null && mRcvPhotoSuggest2.getUrlList() != null) {
                    if (mRcvPhotoSuggest2.getUrlList().length() > 0) {
                        mInformation.resoPath = "0";
                    } else {
                        mInformation.resoPath = "1";
                    }
                }
            }

            // The file map is posted only when the first picker's URL list is non-null. Because
            // the event is sticky, a receiver that registers later still gets it.
            if (mRcvPhotoSuggest1.getUrlList() != null) {
                EventBus.getDefault().postSticky(mFileHashMap, "event_file");
            }
            // A new bean holding only the two texts is posted under "event_information_2" for both
            // new and edited items.
            FrontInfoEntity.DataBean.InformationListBean mInformationListBean
                    = new FrontInfoEntity.DataBean.InformationListBean();
            mInformationListBean.questionAnal = mEditContent1.getText().toString();
            mInformationListBean.resolved = mEditContent2.getText().toString();
            EventBus.getDefault().postSticky(mInformationListBean, "event_information_2");

            // For a new item mInformation is null, so the bundle carries a null "bean" to the next
            // screen.
            if (mInformation != null) {
                mInformation.questionAnal = mEditContent1.getText().toString();
                mInformation.resolved = mEditContent2.getText().toString();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", mInformation);
            readyGo(PublishInformation3Activity.class, bundle);
        }
    }
}
