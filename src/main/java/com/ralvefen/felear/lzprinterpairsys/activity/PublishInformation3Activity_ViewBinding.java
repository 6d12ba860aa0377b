// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine fields of a PublishInformation3Activity and routes clicks on ll_brand, ll_type,
 * ll_price and tv_submit to its onViewClicked methods; the private view fields remember those four
 * views for unbind.
 */
public class PublishInformation3Activity_ViewBinding<T extends PublishInformation3Activity> implements Unbinder {
  protected T target;

  private View view2131296444;

  private View view2131296472;

  private View view2131296474;

  private View view2131296459;

  @UiThread
  public PublishInformation3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, then cast to LinearLayout for the field, and the same view
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'mLlBrand' and method 'onViewClicked'");
    target.mLlBrand = Utils.castView(view, R.id.ll_brand, "field 'mLlBrand'", LinearLayout.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The brand, type and price rows call onViewClicked with the clicked view, so that method
        // decides by view which row was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onViewClicked'");
    target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'mLlPrice' and method 'onViewClicked'");
    target.mLlPrice = Utils.castView(view, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131296459 = view;
    // Unlike the three rows, the submit button calls the no-argument onViewClicked, so submit
    // handling is kept apart from the row handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_right and rl_publishInformation3 are bound as fields only; rl_publishInformation3 must be
    // a LinearLayout in the layout or the lookup throws.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.rlPublishInformation3 = Utils.findRequiredViewAsType(source, R.id.rl_publishInformation3, "field 'rlPublishInformation3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlBrand = null;
    target.mLlType = null;
    target.mLlPrice = null;
    target.mTvBrand = null;
    target.mTvType = null;
    target.mTvPrice = null;
    target.mTvSubmit = null;
    target.mTvRight = null;
    target.rlPublishInformation3 = null;

    // Each of the four listeners is detached and its reference dropped, in the same order they
    // were attached.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;

    this.target = null;
  }
}
