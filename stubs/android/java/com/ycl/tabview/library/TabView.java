// Stand-in for TabView (com.ycl.tabview.library): a fragment container above a bottom bar of
// icon-over-text tabs; a tap shows that tab's fragment and hides the others.
package com.ycl.tabview.library;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * setTabViewDefaultPosition has to come before setTabViewChild, which builds the container and one
 * icon-over-label tab per child, adds every fragment in one transaction and hides all but the one
 * at mPosition. A tap's select swaps which fragment shows and ignores the current tab, and
 * paintTabs recolors each tab from mPosition.
 */
public class TabView extends LinearLayout {
    private static final int SEL_COLOR = 0xff006DBA, UNSEL_COLOR = 0xff999999;
    private int mPosition;
    private List<TabViewChild> mChildren;
    private FragmentManager mFm;
    private final List<LinearLayout> mTabs = new ArrayList<>();

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTabViewDefaultPosition(int position) {
        mPosition = position;
    }

    public void setTabViewChild(List<TabViewChild> children, FragmentManager fm) {
        mChildren = children;
        mFm = fm;
        Context c = getContext();
        float dp = c.getResources().getDisplayMetrics().density;
        FrameLayout container = new FrameLayout(c);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(0xffffffff);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < children.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(c);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (5 * dp), 0, (int) (5 * dp));
            tab.addView(new ImageView(c), new LayoutParams((int) (24 * dp), (int) (24 * dp)));
            TextView tv = new TextView(c);
            tv.setTextSize(12);
            tv.setText(children.get(i).text);
            tab.addView(tv);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            mTabs.add(tab);
            ft.add(container.getId(), children.get(i).fragment);
            if (i != mPosition) ft.hide(children.get(i).fragment);
        }
        ft.commit();
        paintTabs();
    }

    private void select(int position) {
        if (position == mPosition) return;
        mPosition = position;
        FragmentTransaction ft = mFm.beginTransaction();
        for (int i = 0; i < mChildren.size(); i++) {
            if (i == position) ft.show(mChildren.get(i).fragment);
            else ft.hide(mChildren.get(i).fragment);
        }
        ft.commit();
        paintTabs();
    }

    private void paintTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            boolean sel = i == mPosition;
            TabViewChild child = mChildren.get(i);
            ((ImageView) mTabs.get(i).getChildAt(0)).setImageResource(sel ? child.selIcon : child.unSelIcon);
            ((TextView) mTabs.get(i).getChildAt(1)).setTextColor(sel ? SEL_COLOR : UNSEL_COLOR);
        }
    }
}
