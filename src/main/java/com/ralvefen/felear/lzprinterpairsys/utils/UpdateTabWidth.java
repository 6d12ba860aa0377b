/*
 * Narrows each tab of a TabLayout to the width of its label. The work is posted to the layout, and
 * then reaches the internal tab strip by reflection. It measures each tab's text and sets that
 * tab's width to the text plus its padding, with 10dp margins on both sides.
 */
package com.ralvefen.felear.lzprinterpairsys.utils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * 把 TabLayout 每个 tab 的宽度设为文字宽度加左右边距，让指示器和文字一样宽。
 */
public class UpdateTabWidth {

    public static void reflex(final TabLayout tabLayout) {
        // Posting defers the work to the view's message queue, so it runs on the UI thread after
        // the caller returns.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout strip = getTabStrip(tabLayout);
                    // 10dp converted to pixels; at a density of 2.0 this is 20.
                    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                            tabLayout.getResources().getDisplayMetrics());
                    for (int i = 0; i < strip.getChildCount(); i++) {
                        ViewGroup tabView = (ViewGroup) strip.getChildAt(i);
                        TextView textView = null;
                        // If a tab holds several TextViews, the last one found is the one
                        // measured.
                        for (int j = 0; j < tabView.getChildCount(); j++) {
                            View child = tabView.getChildAt(j);
                            if (child instanceof TextView) {
                                textView = (TextView) child;
                            }
                        }
                        if (textView == null) {
                            continue;
                        }
                        // The text width is truncated, then the label's own padding is added;
                        // 56.7px of text with 12px on each side gives 56 + 24 = 80.
                        int width = (int) textView.getPaint().measureText(textView.getText().toString())
                                + textView.getPaddingLeft() + textView.getPaddingRight();
                        // The tab's own padding is cleared so the width set below covers only the
                        // label.
                        tabView.setPadding(0, 0, 0, 0);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (Exception e) {
                    // A failure, such as a missing field or a bad cast, ends the loop there and
                    // leaves the remaining tabs unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 内部的 tab 容器 (design 28.0.0: slidingTabIndicator)。
     */
    private static LinearLayout getTabStrip(TabLayout tabLayout) throws Exception {
        // Looks the private field up by name; if TabLayout has no such field, getDeclaredField
        // throws and run catches the exception.
        Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
        field.setAccessible(true);
        return (LinearLayout) field.get(tabLayout);
    }
}
