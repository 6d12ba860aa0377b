/*
 * Binds DataDetailsActivity's views. The constructor finds each view in source by id, casts it to
 * its field's type, stores it on target, and routes clicks on the attention and download views to
 * onViewClicked. unbind reverses this, clearing the fields and both listeners. It may run only
 * once: a second call finds target null and throws.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.misavio.android.library.widget.ShapeView;

public class DataDetailsActivity_ViewBinding<T extends DataDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View spvAttentionView;

  private View tvDownloadView;

  @UiThread
  public DataDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // another type.
    target.mTvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'mTvDataTitle'", TextView.class);
    target.mTvDataType = Utils.findRequiredViewAsType(source, R.id.tv_data_type, "field 'mTvDataType'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.spv_attention, "field 'mSpvAttention' and method 'onViewClicked'");
    target.mSpvAttention = Utils.castView(view, R.id.spv_attention, "field 'mSpvAttention'", ShapeView.class);
    spvAttentionView = view;
    // The debouncing listener collapses rapid repeat clicks into one, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDataContent = Utils.findRequiredViewAsType(source, R.id.tv_data_content, "field 'mTvDataContent'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onViewClicked'");
    target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRvFujian = Utils.findRequiredViewAsType(source, R.id.rv_fujian, "field 'mRvFujian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDataTitle = null;
    target.mTvDataType = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mSpvAttention = null;
    target.mTvDataContent = null;
    target.mRvImg = null;
    target.mTvDownload = null;
    target.mTvRight = null;
    target.mRvFujian = null;

    // Detaching the listeners stops later clicks from reaching the cleared activity.
    spvAttentionView.setOnClickListener(null);
    spvAttentionView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;

    this.target = null;
  }
}
