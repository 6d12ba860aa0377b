// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds the user-info layout into the target activity. The header row and the name row are
 * clickable, and both call target.onClick(View), which must branch on the view it receives. The
 * avatar, the name and phone texts, and the phone row are plain field bindings with no listener.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Retained header row, kept only so unbind() can detach its listener.
   */
  private View view2131296507;

  /**
   * Retained name row, kept for the same reason.
   */
  private View view2131296509;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar image itself gets no listener; taps on it reach the header row's listener only if
    // the image lies inside that row.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // The view is found first as a plain View so one instance serves as the field value, the
    // retained reference and the listener host. A missing id or a wrong type throws
    // IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader' and method 'onClick'");
    target.mLayoutHeader = Utils.castView(view, R.id.layout_header, "field 'mLayoutHeader'", LinearLayout.class);
    view2131296507 = view;
    // Debounced, so a rapid second tap that arrives before the first is handled is ignored rather
    // than opening a second screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'mLayoutName' and method 'onClick'");
    target.mLayoutName = Utils.castView(view, R.id.layout_name, "field 'mLayoutName'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The phone row is bound as a field only; tapping it does nothing unless the activity attaches
    // a listener itself.
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException if called twice. It nulls the six fields, then detaches both
   * listeners, then drops target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHead = null;
    target.mLayoutHeader = null;
    target.mTvName = null;
    target.mLayoutName = null;
    target.mTvPhone = null;
    target.mLayoutPhone = null;

    // Setting the listener to null frees the anonymous listener, which holds the final target.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;

    this.target = null;
  }
}
