// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the settings layout into the target activity. Two of its views, the about-us text and the
 * logout button, send their clicks to the activity's single onClick(View), which has to tell them
 * apart by the view passed in. The version text and the container are bound without listeners.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the about-us view so unbind() can remove its listener after the field on the target has
   * been nulled.
   */
  private View view2131296504;

  private View view2131296506;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, so the same instance can be cast into the field,
    // stored for unbinding and given a listener. The lookup or the cast throws
    // IllegalStateException if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.tv_about_ours, "field 'mTvAboutOurs' and method 'onClick'");
    target.mTvAboutOurs = Utils.castView(view, R.id.tv_about_ours, "field 'mTvAboutOurs'", TextView.class);
    view2131296504 = view;
    // A debouncing listener drops a tap that arrives while an earlier debounced click is still
    // being handled, so a fast double tap does not run onClick twice. The anonymous class captures
    // the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the logout button, which onClick receives as p0.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'mBtnLoginOut' and method 'onClick'");
    target.mBtnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'mBtnLoginOut'", Button.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAboutOurs = null;
    target.mBtnLoginOut = null;
    target.mTvVersion = null;
    target.mLlSetting = null;

    // Removing the listeners releases the anonymous classes that captured target; otherwise the
    // views would keep the activity reachable.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;

    this.target = null;
  }
}
