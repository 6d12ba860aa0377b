// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the four text and image fields of a MessageDetailActivity from views under a root view,
 * and nulls them on unbind so the activity holds no view references afterward.
 */
public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first one that throws, which leaves any later
    // fields unset; all four ids must exist in the layout with matching types.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'mTvTitleMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;
    target.mTvTime = null;
    target.mIvBg = null;
    target.mTvTitleMessage = null;

    // Cleared last, after the fields, so the null check above guards every later call.
    this.target = null;
  }
}
