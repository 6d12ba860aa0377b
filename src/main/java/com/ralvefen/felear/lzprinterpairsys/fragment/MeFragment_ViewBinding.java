// Generated code from Butter Knife. Do not modify!
package com.ralvefen.felear.lzprinterpairsys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the "me" fragment's profile header and menu. Eight views get debounced listeners that all
 * call target.onClick(View): the head image, message icon, settings icon, and the information,
 * brand-concern, call-repair, download and bag entries. The phone text and the tv_dian view are
 * bound as fields only. Because a single onClick serves all eight views, it must branch on the
 * view passed in, and adding a clickable entry means adding both a listener here and a case there.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * One of eight retained clickable views. Each is stored as its listener is attached, and
   * unbind() uses them to detach those listeners after the target's fields are nulled.
   */
  private View view2131296508;

  private View view2131296567;

  private View view2131296569;

  private View view2131296570;

  private View view2131296571;

  private View view2131296572;

  private View view2131296573;

  private View view2131296574;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View, cast into its field, retained and given a
    // listener, so one instance serves all three roles. A missing id or a wrong type throws
    // IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view2131296508 = view;
    // The debouncing drops a tap that arrives before an earlier debounced click has been handled,
    // so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone number text has no listener of its own.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The message icon dispatches to the same onClick as the head image.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onClick'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The settings icon follows the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'mIvSet' and method 'onClick'");
    target.mIvSet = Utils.castView(view, R.id.iv_set, "field 'mIvSet'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here, five text entries each get the same field, retain and listener sequence, in
    // layout order.
    view = Utils.findRequiredView(source, R.id.tv_my_information, "field 'mTvMyInformation' and method 'onClick'");
    target.mTvMyInformation = Utils.castView(view, R.id.tv_my_information, "field 'mTvMyInformation'", TextView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_concern, "field 'mTvBrandConcern' and method 'onClick'");
    target.mTvBrandConcern = Utils.castView(view, R.id.tv_brand_concern, "field 'mTvBrandConcern'", TextView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_repair, "field 'mTvCallRepair' and method 'onClick'");
    target.mTvCallRepair = Utils.castView(view, R.id.tv_call_repair, "field 'mTvCallRepair'", TextView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_download, "field 'mTvMyDownload' and method 'onClick'");
    target.mTvMyDownload = Utils.castView(view, R.id.tv_my_download, "field 'mTvMyDownload'", TextView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_bag, "field 'mTvMyBag' and method 'onClick'");
    target.mTvMyBag = Utils.castView(view, R.id.tv_my_bag, "field 'mTvMyBag'", TextView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field named mIvDian is bound from tv_dian as a TextView, so the fragment's field type
    // must accept a TextView. It gets no click listener.
    target.mIvDian = Utils.findRequiredViewAsType(source, R.id.tv_dian, "field 'mIvDian'", TextView.class);
  }

  /**
   * Throws IllegalStateException when called a second time. It nulls all ten fields, detaches the
   * eight listeners, and clears target last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHead = null;
    target.mTvPhone = null;
    target.mIvMessage = null;
    target.mIvSet = null;
    target.mTvMyInformation = null;
    target.mTvBrandConcern = null;
    target.mTvCallRepair = null;
    target.mTvMyDownload = null;
    target.mTvMyBag = null;
    target.mIvDian = null;

    // Each anonymous listener captured the final target; clearing them stops the fragment's old
    // views from holding the fragment after its view is destroyed.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;

    this.target = null;
  }
}
