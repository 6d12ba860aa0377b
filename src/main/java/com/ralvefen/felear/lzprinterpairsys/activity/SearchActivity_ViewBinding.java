// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven fields of a SearchActivity, the delete and back icons, cancel text, tab layout,
 * result list, search box and its container, and routes clicks on iv_delete, tv_cancal and iv_back
 * to onViewClicked(View).
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views, kept so unbind can detach their listeners.
   */
  private View view2131296492;

  private View view2131296493;

  private View view2131296490;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv_delete must be an ImageView; findRequiredView throws if the id is absent and castView
    // throws if the class does not match.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131296492 = view;
    // Every listener here passes the clicked view, so onViewClicked branches on which of the three
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancal, "field 'mTvCancal' and method 'onViewClicked'");
    target.mTvCancal = Utils.castView(view, R.id.tv_cancal, "field 'mTvCancal'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and result list are fields only and get no listener from this binding.
    target.mTlSearch = Utils.findRequiredViewAsType(source, R.id.tl_search, "field 'mTlSearch'", TabLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_search must be a ContainsEmojiEditText, and ll_search a LinearLayout, or the lookup
    // throws.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ContainsEmojiEditText.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvDelete = null;
    target.mTvCancal = null;
    target.mTlSearch = null;
    target.mRvSearch = null;
    target.mIvBack = null;
    target.mEtSearch = null;
    target.mLlSearch = null;

    // Clears the three listeners so the views stop calling into the activity once its fields are
    // null.
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;

    this.target = null;
  }
}
