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
import com.misavio.android.library.widget.CustomViewPager;
import com.ralvefen.felear.lzprinterpairsys.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class Main2Activity_ViewBinding<T extends Main2Activity> implements Unbinder {
  protected T target;

  /**
   * The five tab containers are saved in these fields so unbind can remove their click listeners.
   */
  private View view2131296443;

  private View view2131296444;

  private View view2131296445;

  private View view2131296446;

  private View view2131296447;

  @UiThread
  public Main2Activity_ViewBinding(final T target, View source) {
    // target is final in the constructor because the five listeners capture it.
    this.target = target;

    View view;
    // The left icon, right text and pager are bound without listeners. Each lookup throws if the
    // id is missing or the class differs.
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // The pager in the layout must be a CustomViewPager, because the lookup checks that class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    // ll_main, ll_brand, ll_data, ll_question and ll_mine all call target.onViewClicked with the
    // clicked view, which that method uses to tell the tabs apart.
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'mLlMain' and method 'onViewClicked'");
    target.mLlMain = Utils.castView(view, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    view2131296443 = view;
    // Debounced: a second tap that arrives before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern as ll_main: bind as a LinearLayout, save the view, attach the debounced tab
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'mLlBrand' and method 'onViewClicked'");
    target.mLlBrand = Utils.castView(view, R.id.ll_brand, "field 'mLlBrand'", LinearLayout.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data, "field 'mLlData' and method 'onViewClicked'");
    target.mLlData = Utils.castView(view, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "field 'mLlQuestion' and method 'onViewClicked'");
    target.mLlQuestion = Utils.castView(view, R.id.ll_question, "field 'mLlQuestion'", LinearLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last tab; its listener is the fifth one removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'mLlMine' and method 'onViewClicked'");
    target.mLlMine = Utils.castView(view, R.id.ll_mine, "field 'mLlMine'", LinearLayout.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is null once the first one has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all eight view fields so the activity stops holding its views.
    target.mIvLeft = null;
    target.mTvRight = null;
    target.viewPager = null;
    target.mLlMain = null;
    target.mLlBrand = null;
    target.mLlData = null;
    target.mLlQuestion = null;
    target.mLlMine = null;

    // Each saved tab loses its listener, which captured target, and then its reference.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;

    // Setting target to null is what turns on the guard above.
    this.target = null;
  }
}
