// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the brand fragment's single RecyclerView into the target field; there are no listeners to
 * manage.
 */
public class BrandFragment_ViewBinding<T extends BrandFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BrandFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.mRvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'mRvBrand'", RecyclerView.class);
  }

  /**
   * Nulls the list field and then target; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvBrand = null;

    this.target = null;
  }
}
