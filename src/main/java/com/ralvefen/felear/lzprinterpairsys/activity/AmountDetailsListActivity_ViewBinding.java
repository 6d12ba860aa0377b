// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AmountDetailsListActivity_ViewBinding<T extends AmountDetailsListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AmountDetailsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view must exist and be of the given type; otherwise Utils throws, naming the field in
    // the message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null lets the activity let go of its views; there are no listeners to
    // remove here.
    target.mRv = null;
    target.mSwipe = null;

    // Setting target to null is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
