// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the withdraw-record screen into the target activity. The withdraw button calls
 * target.onClick(View) through a debounced listener. The RecyclerView and the SwipeRefreshLayout
 * are bound as plain fields with no listener set here.
 */
public class WithdrawRecordActivity_ViewBinding<T extends WithdrawRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Retained button, kept only so unbind() can remove its listener.
   */
  private View view2131296520;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a View and then cast to Button; either step throws IllegalStateException if the
    // layout lacks the id or uses another type.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onClick'");
    target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    view2131296520 = view;
    // Debounced, so a quick double tap on withdraw calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No adapter, layout manager or refresh listener is set here.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnWithdraw = null;
    target.mRv = null;
    target.mSwipe = null;

    // Detaching the listener releases the captured target.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
