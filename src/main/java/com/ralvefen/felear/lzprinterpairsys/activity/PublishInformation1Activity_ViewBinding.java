/*
 * Binds the views of PublishInformation1Activity from a root view and routes taps on tv_next to
 * onViewClicked; unbind reverses both and may run only once.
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

public class PublishInformation1Activity_ViewBinding<T extends PublishInformation1Activity> implements Unbinder {
  protected T target;

  private View tvNextView;

  @UiThread
  public PublishInformation1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    tvNextView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mEditTitle'", ContainsEmojiEditText.class);
    target.rlPublishInformation = Utils.findRequiredViewAsType(source, R.id.rl_publishInformation, "field 'rlPublishInformation'", LinearLayout.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", ContainsEmojiEditText.class);
    target.mRcvPhotoSuggest = Utils.findRequiredViewAsType(source, R.id.rcv_photo_suggest, "field 'mRcvPhotoSuggest'", TackPicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNext = null;
    target.mEditTitle = null;
    target.rlPublishInformation = null;
    target.mEditContent = null;
    target.mRcvPhotoSuggest = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
