/*
 * A TextView whose background is a solid color with 4dp rounded corners. A plain color set as the
 * background in the layout is converted when the view is built.
 */
package com.misavio.android.library.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角纯色背景的 TextView; 布局里的纯色 background 也画成圆角。
 */
public class ShapeView extends TextView {

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Other background drawables are left as they are.
        if (getBackground() instanceof ColorDrawable) {
            setSolidColor(((ColorDrawable) getBackground()).getColor());
        }
    }

    public void setSolidColor(@ColorInt int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The radius is in pixels: at density 2.0 it is 8px.
        drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        drawable.setColor(color);
        setBackground(drawable);
    }
}
