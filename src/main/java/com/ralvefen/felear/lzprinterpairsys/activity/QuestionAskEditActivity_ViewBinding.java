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
 * Binds the photo picker list, title and question editors, reward text and submit button of a
 * QuestionAskEditActivity, and sends clicks on tv_submit and ll_reward to onViewClicked(View).
 */
public class QuestionAskEditActivity_ViewBinding<T extends QuestionAskEditActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View view2131296459;

  private View view2131296477;

  @UiThread
  public QuestionAskEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rv_photo_add must be a TackPicRecyclerView and both editors ContainsEmojiEditText; a plain
    // EditText or RecyclerView in the layout makes the lookup throw.
    target.mRvPhotoAdd = Utils.findRequiredViewAsType(source, R.id.rv_photo_add, "field 'mRvPhotoAdd'", TackPicRecyclerView.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mEditTitle'", ContainsEmojiEditText.class);
    target.mEditQuestion = Utils.findRequiredViewAsType(source, R.id.edit_question, "field 'mEditQuestion'", ContainsEmojiEditText.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131296459 = view;
    // Both listeners forward the clicked view, so onViewClicked tells submit from reward by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_reward is not stored in an activity field; only this binding holds it.
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onViewClicked'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvPhotoAdd = null;
    target.mEditTitle = null;
    target.mEditQuestion = null;
    target.mTvReward = null;
    target.mTvSubmit = null;

    // Detaching listeners before dropping the references stops clicks after unbind from reaching
    // the activity, whose view fields are now null.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;

    this.target = null;
  }
}
