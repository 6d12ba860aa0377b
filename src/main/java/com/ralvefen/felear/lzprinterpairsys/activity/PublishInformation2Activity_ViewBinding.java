/*
 * Fills the activity's seven view fields from the root view and connects the next button to
 * onViewClicked through a debouncing listener. unbind clears every field and removes that
 * listener. Each lookup is required, so a missing id or a wrong view type fails while binding.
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

public class PublishInformation2Activity_ViewBinding<T extends PublishInformation2Activity> implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws instead of running twice.
     */
    protected T target;

    /**
     * Keeps the next button so unbind can take its click listener off again.
     */
    private View view2131231172;

    @UiThread
    public PublishInformation2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRlPublishInformation2 = Utils.findRequiredViewAsType(source, R.id.rl_publishInformation2, "field 'mRlPublishInformation2'", LinearLayout.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRcvPhotoSuggest1 = Utils.findRequiredViewAsType(source, R.id.rcv_photo_suggest_1, "field 'mRcvPhotoSuggest1'", TackPicRecyclerView.class);
        target.mRcvPhotoSuggest2 = Utils.findRequiredViewAsType(source, R.id.rcv_photo_suggest_2, "field 'mRcvPhotoSuggest2'", TackPicRecyclerView.class);
        View view;
        // The error text names both the field and the method that depend on this id.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        view2131231172 = view;
        // The debouncing listener drops a quick repeat click, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mEditContent1 = Utils.findRequiredViewAsType(source, R.id.edit_content_1, "field 'mEditContent1'", ContainsEmojiEditText.class);
        target.mEditContent2 = Utils.findRequiredViewAsType(source, R.id.edit_content2, "field 'mEditContent2'", ContainsEmojiEditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the listener view below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRlPublishInformation2 = null;
        target.mTvRight = null;
        target.mRcvPhotoSuggest1 = null;
        target.mRcvPhotoSuggest2 = null;
        target.mTvNext = null;
        target.mEditContent1 = null;
        target.mEditContent2 = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        view2131231172.setOnClickListener(null);
        view2131231172 = null;


        this.target = null;
    }
}
