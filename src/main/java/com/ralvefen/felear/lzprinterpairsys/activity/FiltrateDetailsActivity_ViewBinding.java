// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FiltrateDetailsActivity_ViewBinding<T extends FiltrateDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Both views with click handlers are kept so unbind can remove their listeners.
   */
  private View view2131296602;

  private View view2131296433;

  @UiThread
  public FiltrateDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class.
    target.mRlFiltrateDetails = Utils.findRequiredViewAsType(source, R.id.rl_filtrate_details, "field 'mRlFiltrateDetails'", LinearLayout.class);
    // tv_right and tv_filtrate_details both go to the same target.onClick, so that method must
    // tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131296602 = view;
    // Debounced: a rapid repeat tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound without listeners.
    target.mTlFiltrateDetails = Utils.findRequiredViewAsType(source, R.id.tl_filtrate_details, "field 'mTlFiltrateDetails'", TabLayout.class);
    target.mRvFiltrateDetails = Utils.findRequiredViewAsType(source, R.id.rv_filtrate_details, "field 'mRvFiltrateDetails'", RecyclerView.class);
    target.mSrFiltrateDetails = Utils.findRequiredViewAsType(source, R.id.sr_filtrate_details, "field 'mSrFiltrateDetails'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrate_details, "field 'mTvFiltrateDetails' and method 'onClick'");
    target.mTvFiltrateDetails = Utils.castView(view, R.id.tv_filtrate_details, "field 'mTvFiltrateDetails'", TextView.class);
    view2131296433 = view;
    // The same debounced routing as the tv_right listener.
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
    // Fails on a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the activity release its views.
    target.mRlFiltrateDetails = null;
    target.mTvRight = null;
    target.mTlFiltrateDetails = null;
    target.mRvFiltrateDetails = null;
    target.mSrFiltrateDetails = null;
    target.mTvFiltrateDetails = null;

    // Listeners are removed before the references are dropped, so neither view still points at the
    // activity.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    // Marks the binding as cleared.
    this.target = null;
  }
}
