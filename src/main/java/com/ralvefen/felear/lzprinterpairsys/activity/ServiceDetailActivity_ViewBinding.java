// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies the service-detail layout's views into the target activity's fields and clears them again
 * in unbind(). The constructor must run before the activity reads any of these fields, and
 * unbind() runs once afterwards. No click listeners are attached here, so the binding holds no
 * views of its own.
 */
public class ServiceDetailActivity_ViewBinding<T extends ServiceDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled only at the end of unbind(); unbind() uses a null value here
   * to detect that it was already called.
   */
  protected T target;

  @UiThread
  public ServiceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the source view tree by id. If the id is missing, or the view is not an
    // instance of the requested class, Butter Knife throws an IllegalStateException whose message
    // contains the quoted field description. A layout that drops or retypes one of these ids
    // therefore fails at bind time, not later with a null field.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderStatu = Utils.findRequiredViewAsType(source, R.id.tv_order_statu, "field 'mTvOrderStatu'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'mTvFinishTime'", TextView.class);
    // The picture container is bound as a LinearLayout, so the layout must declare it as one or a
    // subclass of it.
    target.mLayoutServicePic = Utils.findRequiredViewAsType(source, R.id.layout_service_pic, "field 'mLayoutServicePic'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBg = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvServiceType = null;
    target.mTvPrice = null;
    target.mTvOrderId = null;
    target.mTvOrderStatu = null;
    target.mTvCreateTime = null;
    target.mTvPayTime = null;
    target.mTvFinishTime = null;
    target.mLayoutServicePic = null;
    target.mTvContent = null;

    // Cleared last, so the null check above rejects any repeated call.
    this.target = null;
  }
}
