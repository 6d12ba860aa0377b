/*
 * Butter Knife binding for DetailsActivity. The constructor looks up the four annotated views in
 * the source view and assigns them to the target's fields; unbind nulls those fields and drops the
 * target reference.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvefen.felear.lzprinterpairsys.R;

public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type, so the layout ids and field types must match.
    target.mRlDetails = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'mRlDetails'", LinearLayout.class);
    target.mTvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'mTvDataTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlDetails = null;
    target.mTvDataTitle = null;
    target.mRv = null;
    target.mTvRight = null;

    this.target = null;
  }
}
