// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.fragment;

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
 * Binds the question fragment's title-bar action, list and refresh layout. Three views call
 * target.onViewClicked(View) through debounced listeners: tv_right, which also becomes a field,
 * and tv_ask and tv_reply, which are click-only with no field. onViewClicked therefore has to
 * branch on the view it receives.
 */
public class QuestionFragment_ViewBinding<T extends QuestionFragment> implements Unbinder {
  protected T target;

  /**
   * Retained right-hand title action. Like the two views below, it is kept so unbind() can detach
   * its listener.
   */
  private View view2131296602;

  private View view2131296575;

  private View view2131296576;

  @UiThread
  public QuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found, cast to TextView and kept in one pass; a missing id or a wrong type throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are plain bindings with no listeners set here.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    // A click-only binding: the id must exist, but no cast is done because no field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_ask, "method 'onViewClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reply view shares the same handler.
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onViewClicked'");
    view2131296576 = view;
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
    // A second call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRight = null;
    target.mRv = null;
    target.mSwipe = null;

    // The ask and reply views have no field on the target, so these retained references are the
    // only handle for removing their listeners.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;

    this.target = null;
  }
}
