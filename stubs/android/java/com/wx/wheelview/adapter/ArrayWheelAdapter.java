// Stand-in for WheelView's ArrayWheelAdapter (com.wx.wheelview): makes one text row per item.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ArrayWheelAdapter {
    private final Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    public TextView getItemView(Object item) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setText(String.valueOf(item));
        return tv;
    }
}
