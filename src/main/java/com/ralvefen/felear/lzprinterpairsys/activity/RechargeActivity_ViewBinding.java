/*
 * Connects RechargeActivity's fields and click handler to views in the given root when
 * constructed, and undoes that in unbind. The recharge button is kept in viewBtnRecharge so unbind
 * can detach its listener. Its clicks pass through a debouncing listener to the activity's
 * onClick.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.felear.lzprinterpairsys.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View viewBtnRecharge;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onClick'");
    target.mBtnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    viewBtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'mLlRecharge'", LinearLayout.class);
    target.mLayoutOtherMoney = Utils.findRequiredViewAsType(source, R.id.layout_other_money, "field 'mLayoutOtherMoney'", LinearLayout.class);
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvView = null;
    target.mBtnRecharge = null;
    target.mLlRecharge = null;
    target.mLayoutOtherMoney = null;
    target.mEditMoney = null;

    // Detaching the listener stops later clicks from reaching an activity whose fields are now
    // null.
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;

    this.target = null;
  }
}
