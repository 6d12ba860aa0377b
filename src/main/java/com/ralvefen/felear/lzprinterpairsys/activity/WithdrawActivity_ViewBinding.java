/*
 * Binds WithdrawActivity's form fields and withdraw button from a root view, and sends button
 * clicks to the activity's onClick through ButterKnife's debouncing listener. unbind clears every
 * bound field and the click listener. It may run only once: a second call throws
 * IllegalStateException.
 */
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.felear.lzprinterpairsys.R;
import com.misavio.android.library.widget.ContainsEmojiEditText;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so unbind can remove its listener even after the target's fields have
   * been cleared.
   */
  private View view2131230773;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", ContainsEmojiEditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditBankCard = Utils.findRequiredViewAsType(source, R.id.edit_bank_card, "field 'mEditBankCard'", EditText.class);
    target.mEditBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'mEditBankName'", ContainsEmojiEditText.class);
    target.mEditOpenAccount = Utils.findRequiredViewAsType(source, R.id.edit_open_account, "field 'mEditOpenAccount'", ContainsEmojiEditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onClick'");
    target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    view2131230773 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'mEditAmount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEditName = null;
    target.mEditPhone = null;
    target.mEditBankCard = null;
    target.mEditBankName = null;
    target.mEditOpenAccount = null;
    target.mBtnWithdraw = null;
    target.mEditAmount = null;

    view2131230773.setOnClickListener(null);
    view2131230773 = null;

    this.target = null;
  }
}
