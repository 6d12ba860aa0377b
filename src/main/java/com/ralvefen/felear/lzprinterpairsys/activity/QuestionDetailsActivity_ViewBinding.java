// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten fields of a QuestionDetailsActivity, covering question title, content, images, author,
 * time, comment count and comment list, and routes clicks on tv_right2, tv_toReply and tv_right to
 * onViewClicked(View).
 */
public class QuestionDetailsActivity_ViewBinding<T extends QuestionDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These three keep the clickable views for unbind; each is set once in the constructor.
   */
  private View view2131296603;

  private View view2131296483;

  private View view2131296602;

  @UiThread
  public QuestionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once as a View, cast to TextView for mTvRight2, and given the click listener, so field
    // and listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'mTvRight2' and method 'onViewClicked'");
    target.mTvRight2 = Utils.castView(view, R.id.tv_right2, "field 'mTvRight2'", TextView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields without listeners; each lookup throws if its id is missing or not of the given
    // class, and a throw leaves later fields unset.
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'mTvQuestionContent'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    // All three clickable views share one handler, which receives the clicked view and must branch
    // on it.
    view = Utils.findRequiredView(source, R.id.tv_toReply, "field 'mTvToReply' and method 'onViewClicked'");
    target.mTvToReply = Utils.castView(view, R.id.tv_toReply, "field 'mTvToReply'", TextView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131296602 = view;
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
    // Throws when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRight2 = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionContent = null;
    target.mRvImg = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mTvCommentNum = null;
    target.mRvComment = null;
    target.mTvToReply = null;
    target.mTvRight = null;

    // Listeners are cleared in the order they were set; after this the three views keep no
    // reference to the activity through this binding.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;

    this.target = null;
  }
}
