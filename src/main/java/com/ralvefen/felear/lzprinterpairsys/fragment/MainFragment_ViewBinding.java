package com.ralvefen.felear.lzprinterpairsys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvefen.felear.lzprinterpairsys.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
    protected T target;

    private View view2131230953;
    private View view2131230952;

    private View view2131231039;

    @UiThread
    public MainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mainTl = Utils.findRequiredViewAsType(source, R.id.main_tl, "field 'mainTl'", TabLayout.class);
        target.mainRv = Utils.findRequiredViewAsType(source, R.id.main_rv, "field 'mainRv'", RecyclerView.class);
        View view2131230953 = Utils.findRequiredView(source, R.id.main_publish, "field 'mainPublish' and method 'onMainPublishClicked'");
        target.mainPublish = Utils.castView(view2131230953, R.id.main_publish, "field 'mainPublish'", TextView.class);
        this.view2131230953 = view2131230953;
        view2131230953.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMainPublishClicked();
            }
        });
        View view2131230952 = Utils.findRequiredView(source, R.id.main_filtrate, "field 'mainFiltrate' and method 'onMainFiltrateClicked'");
        target.mainFiltrate = Utils.castView(view2131230952, R.id.main_filtrate, "field 'mainFiltrate'", TextView.class);
        this.view2131230952 = view2131230952;
        view2131230952.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMainFiltrateClicked();
            }
        });

        View view2131231039 = Utils.findRequiredView(source, R.id.searchView, "field 'mSearchView' and method 'onViewClicked'");
        target.mSearchView = Utils.castView(view2131231039, R.id.searchView, "field 'mSearchView'", TextView.class);
        this.view2131231039 = view2131231039;
        view2131231039.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.mMainSr = Utils.findRequiredViewAsType(source, R.id.main_sr, "field 'mMainSr'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mainTl = null;
        target.mainRv = null;
        target.mainPublish = null;
        target.mainFiltrate = null;
        target.mSearchView = null;
        target.mMainSr = null;

        view2131230953.setOnClickListener(null);
        view2131230953 = null;
        view2131230952.setOnClickListener(null);
        view2131230952 = null;
        view2131231039.setOnClickListener(null);
        view2131231039 = null;

        this.target = null;
    }
}
