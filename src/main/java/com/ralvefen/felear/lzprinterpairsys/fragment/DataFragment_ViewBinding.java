// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the data fragment's filter bar and list. The brand and category icons and labels, the
 * select container, the RecyclerView and the swipe layout become fields. The two filter rows are
 * bound for clicks only: they call target.onViewClicked(View) and get no field on the target, so
 * onViewClicked must branch on the view it receives.
 */
public class DataFragment_ViewBinding<T extends DataFragment> implements Unbinder {
  protected T target;

  /**
   * Retained brand filter row, the only reference this binding keeps to it, used to remove its
   * listener in unbind().
   */
  private View view2131296555;

  /**
   * Retained category filter row, kept for the same purpose.
   */
  private View view2131296558;

  @UiThread
  public DataFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The icon and label inside each filter row are separate fields, so the fragment can restyle
    // them independently of the clickable row.
    target.mIvTypeBrands = Utils.findRequiredViewAsType(source, R.id.iv_type_brands, "field 'mIvTypeBrands'", ImageView.class);
    target.mTvTypeBrands = Utils.findRequiredViewAsType(source, R.id.tv_type_brands, "field 'mTvTypeBrands'", TextView.class);
    target.mIvTypeCategory = Utils.findRequiredViewAsType(source, R.id.iv_type_category, "field 'mIvTypeCategory'", ImageView.class);
    target.mTvTypeCategory = Utils.findRequiredViewAsType(source, R.id.tv_type_category, "field 'mTvTypeCategory'", TextView.class);
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    // The list and the refresh layout are plain bindings; no adapter or refresh listener is set
    // here.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    // A click-only binding: the row must exist, or findRequiredView throws IllegalStateException
    // with the method description, but no cast is done because no field receives it.
    view = Utils.findRequiredView(source, R.id.ll_type_brands, "method 'onViewClicked'");
    view2131296555 = view;
    // Debounced, so tapping the brand row twice quickly calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The category row shares onViewClicked with the brand row.
    view = Utils.findRequiredView(source, R.id.ll_type_category, "method 'onViewClicked'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. It nulls the seven fields and then detaches
   * both row listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTypeBrands = null;
    target.mTvTypeBrands = null;
    target.mIvTypeCategory = null;
    target.mTvTypeCategory = null;
    target.mLlSelect = null;
    target.mRv = null;
    target.mSwipe = null;

    // The rows have no fields on the target, so these retained references are the only way to drop
    // the listeners that captured target.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;

    this.target = null;
  }
}
