// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.misavio.android.library.widget.ContainsEmojiEditText;
import com.misavio.android.library.widget.TackPicRecyclerView;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight fields of a MyServeActivity and routes clicks on four views, tv_time, tv_submit,
 * ll_service_type and ll_service_price, to its single onClick(View), which must tell them apart by
 * the clicked view. The four private view fields keep those clickable views so unbind can detach
 * their listeners.
 */
public class MyServeActivity_ViewBinding<T extends MyServeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps a clickable view so unbind can remove its listener; null after unbind.
   */
  private View view2131296421;

  private View view2131296459;

  private View view2131296452;

  private View view2131296457;

  @UiThread
  public MyServeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the view is looked up
    // once and then cast.
    View view;
    target.mEditAnswer = Utils.findRequiredViewAsType(source, R.id.edit_answer, "field 'mEditAnswer'", ContainsEmojiEditText.class);
    target.mRvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRvView'", TackPicRecyclerView.class);
    // findRequiredView throws if tv_time is absent; castView then throws if the found view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view2131296421 = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, then passes the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", ContainsEmojiEditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // ll_service_type and ll_service_price have no field in the activity; only their listeners are
    // attached, and only the private view fields keep them.
    view = Utils.findRequiredView(source, R.id.ll_service_type, "method 'onClick'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_price, "method 'onClick'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditAnswer = null;
    target.mRvView = null;
    target.mTvTime = null;
    target.mTvServiceType = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mTvSubmit = null;
    target.mTvPrice = null;

    // Listeners are removed before the references are dropped so these views no longer call into
    // the unbound activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;

    this.target = null;
  }
}
