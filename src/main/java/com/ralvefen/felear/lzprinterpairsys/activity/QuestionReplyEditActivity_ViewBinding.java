// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.TackPicRecyclerView;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the photo list, reply editor and submit button of a QuestionReplyEditActivity, with submit
 * clicks going to onViewClicked().
 */
public class QuestionReplyEditActivity_ViewBinding<T extends QuestionReplyEditActivity> implements Unbinder {
  protected T target;

  private View view2131296459;

  @UiThread
  public QuestionReplyEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvPhotoAdd = Utils.findRequiredViewAsType(source, R.id.rv_photo_add, "field 'mRvPhotoAdd'", TackPicRecyclerView.class);
    // tv_submit is both stored in mTvSubmit and given a listener, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the handler takes no argument, and submit is the only
        // clickable view bound here.
        target.onViewClicked();
      }
    });
    // edit_reply must be a ContainsEmojiEditText in the layout or construction throws.
    target.mEditReply = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'mEditReply'", ContainsEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvPhotoAdd = null;
    target.mTvSubmit = null;
    target.mEditReply = null;

    // Removing the listener first means a later tap on submit does nothing instead of calling into
    // the unbound activity.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;

    this.target = null;
  }
}
