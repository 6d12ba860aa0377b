// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the wallet screen into the target activity. Three text views, amount detail, recharge and
 * withdraw, each get a debounced listener that calls target.onClick(View), so one method handles
 * all three and must branch on the view. The back icon, title, title bar, wallet container and
 * balance are bound as fields only. unbind() reverses both kinds of binding.
 */
public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  /**
   * The three retained views are kept only so unbind() can detach their listeners. Each is set at
   * the point where its listener is attached.
   */
  private View view2131296513;

  private View view2131296514;

  private View view2131296515;

  @UiThread
  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left icon is bound without a click handler here, so any action on it depends on the
    // activity.
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Found as a plain View and then cast, so the one instance is stored in the field, retained
    // here and given the listener. A missing id or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_amount_detail, "field 'mTvAmountDetail' and method 'onClick'");
    target.mTvAmountDetail = Utils.castView(view, R.id.tv_amount_detail, "field 'mTvAmountDetail'", TextView.class);
    view2131296513 = view;
    // The debouncing drops a second tap that arrives before the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    target.mLlWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'mLlWallet'", LinearLayout.class);
    // The recharge view gets the same field, retain and listener sequence. It shares onClick with
    // the other two views.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The withdraw view follows the same pattern, and onClick receives it as p0.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw' and method 'onClick'");
    target.mTvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance text is a plain binding; the activity writes its value.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call. It nulls all eight fields, detaches the three
   * listeners, and clears target last so repeat calls are caught.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvAmountDetail = null;
    target.mLayoutTitleBar = null;
    target.mLlWallet = null;
    target.mTvRecharge = null;
    target.mTvWithdraw = null;
    target.mTvBalance = null;

    // Each retained view drops its listener, because the anonymous listener captured the final
    // target and would otherwise keep the activity alive through the view.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;

    this.target = null;
  }
}
