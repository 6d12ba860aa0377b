// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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
 * Binds the refresh layout, list and tv_right text of a RepairServiceActivity, and sends tv_right
 * clicks to its onClick(View).
 */
public class RepairServiceActivity_ViewBinding<T extends RepairServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds tv_right so unbind can clear its listener.
   */
  private View view2131296602;

  @UiThread
  public RepairServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // One lookup serves both the field and the listener; it throws if tv_right is absent, and the
    // cast throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131296602 = view;
    // The debounced listener forwards the clicked view to onClick, so that method can check which
    // view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipe = null;
    target.mRv = null;
    target.mTvRight = null;

    // The listener is cleared before the reference is dropped, so taps after unbind no longer
    // reach the activity.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;

    this.target = null;
  }
}
