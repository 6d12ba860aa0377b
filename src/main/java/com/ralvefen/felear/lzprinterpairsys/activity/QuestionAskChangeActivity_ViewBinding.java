/*
 * Fills the activity's six view fields from the root view and connects both the submit button and
 * the reward row to onViewClicked(View) through debouncing listeners. The clicked view is passed
 * along, so the handler can switch on its id. unbind clears the fields and takes both listeners
 * off again; each lookup is required, so a missing id fails while binding.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.TackPicRecyclerView;

public class QuestionAskChangeActivity_ViewBinding<T extends QuestionAskChangeActivity> implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind be detected.
     */
    protected T target;

    /**
     * Keeps the submit view so its listener can be removed in unbind.
     */
    private View view2131231205;
    /**
     * Keeps the reward row view for the same reason.
     */
    private View view2131230936;

    @UiThread
    public QuestionAskChangeActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mEditTitle'", ContainsEmojiEditText.class);
        target.mEditQuestion = Utils.findRequiredViewAsType(source, R.id.edit_question, "field 'mEditQuestion'", ContainsEmojiEditText.class);
        target.mRvPhotoAdd = Utils.findRequiredViewAsType(source, R.id.rv_photo_add, "field 'mRvPhotoAdd'", TackPicRecyclerView.class);
        View view;
        // The error text names both the field and the method that need this id.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131231205 = view;
        // The debouncing listener drops a quick repeat tap, which keeps a double tap on submit
        // from sending the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can tell submit apart from
                // the reward row by its id.
                target.onViewClicked(p0);
            }
        });
        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_reward, "field 'mLlReward' and method 'onViewClicked'");
        target.mLlReward = Utils.castView(view, R.id.ll_reward, "field 'mLlReward'", LinearLayout.class);
        view2131230936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the stored views would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mEditTitle = null;
        target.mEditQuestion = null;
        target.mRvPhotoAdd = null;
        target.mTvSubmit = null;
        target.mTvReward = null;
        target.mLlReward = null;

        // Each listener is removed before its reference is dropped, so neither view calls into the
        // activity after unbinding.
        view2131231205.setOnClickListener(null);
        view2131231205 = null;
        view2131230936.setOnClickListener(null);
        view2131230936 = null;


        this.target = null;
    }
}
