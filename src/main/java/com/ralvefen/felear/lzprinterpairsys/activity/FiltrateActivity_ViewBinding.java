/*
 * Binds the filter screen's layout views to fields of a FiltrateActivity and sends clicks on the
 * confirm text to its onViewClicked. The constructor fills the fields and installs the listener,
 * and unbind clears both so the views are no longer held.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.felear.lzprinterpairsys.R;

public class FiltrateActivity_ViewBinding<T extends FiltrateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm view so unbind can detach the listener it was given.
   */
  private View view2131231148;

  @UiThread
  public FiltrateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlFiltrate = Utils.findRequiredViewAsType(source, R.id.rl_filtrate, "field 'rlFiltrate'", LinearLayout.class);
    target.mRvFiltrate = Utils.findRequiredViewAsType(source, R.id.rv_filtrate, "field 'mRvFiltrate'", RecyclerView.class);
    // Looked up as a plain View first because the same view is both stored in mTvConfim and given
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_confim, "field 'mTvConfim' and method 'onViewClicked'");
    target.mTvConfim = Utils.castView(view, R.id.tv_confim, "field 'mTvConfim'", TextView.class);
    view2131231148 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlFiltrate = null;
    target.mRvFiltrate = null;
    target.mTvConfim = null;

    view2131231148.setOnClickListener(null);
    view2131231148 = null;

    this.target = null;
  }
}
