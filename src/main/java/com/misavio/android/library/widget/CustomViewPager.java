/*
 * A ViewPager that adds nothing except the two-argument constructor that layout inflation uses.
 */
package com.misavio.android.library.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 主页 ViewPager。
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
