// Stand-in for WheelView (com.wx.wheelview.widget.WheelView): a scrolling column of text rows, one
// selected (centred, in the style's selected colour); the listener hears every setSelection, tap
// and settled drag.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {

    public enum Skin { Holo }

    public static class WheelViewStyle {
        public int backgroundColor;
        public int textColor = 0xff888888;
        public int selectedTextColor = 0xff000000;
        public int holoBorderColor = 0xff888888;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    private final LinearLayout mColumn;
    private final int mRowHeight;
    private final Paint mPaint = new Paint();
    private ArrayWheelAdapter mAdapter;
    private List<?> mData = new ArrayList<>();
    private int mSelection = -1;
    private int mWheelSize = 3;
    private Skin mSkin;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener mListener;
    private boolean mDragged;

    private final Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            if (!mDragged) return;
            mDragged = false;
            setSelection(Math.round(getScrollY() / (float) mRowHeight));
        }
    };

    public WheelView(Context context) {
        super(context);
        mRowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        addView(mColumn);
        setVerticalScrollBarEnabled(false);
        setWillNotDraw(false);
        setWheelSize(mWheelSize);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
    }

    public void setWheelData(List<?> data) {
        mData = data;
        mColumn.removeAllViews();
        // Makes a row for every item at once, while the library's WheelView is a ListView that
        // builds rows through its adapter as they scroll into view.
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            TextView tv = mAdapter != null ? mAdapter.getItemView(data.get(i)) : new TextView(getContext());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(position);
                }
            });
            mColumn.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mRowHeight));
        }
        mSelection = Math.max(0, Math.min(mSelection, data.size() - 1));
        applyStyle();
    }

    public void setSelection(int position) {
        if (mData.isEmpty()) return;
        mSelection = Math.max(0, Math.min(position, mData.size() - 1));
        applyStyle();
        scrollTo(0, mSelection * mRowHeight);
        if (mListener != null) mListener.onItemSelected(mSelection, mData.get(mSelection));
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        setBackgroundColor(style.backgroundColor);
        applyStyle();
    }

    public WheelViewStyle getStyle() {
        return mStyle;
    }

    public void setWheelSize(int size) {
        mWheelSize = size;
        int pad = size / 2 * mRowHeight;
        mColumn.setPadding(0, pad, 0, pad);
        requestLayout();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener l) {
        mListener = l;
    }

    private void applyStyle() {
        for (int i = 0; i < mColumn.getChildCount(); i++) {
            ((TextView) mColumn.getChildAt(i)).setTextColor(i == mSelection ? mStyle.selectedTextColor : mStyle.textColor);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(mWheelSize * mRowHeight, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyStyle();
        if (mSelection >= 0 && !mDragged) scrollTo(0, mSelection * mRowHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) mDragged = true;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(mSettle);
        postDelayed(mSettle, 100);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin != Skin.Holo) return;
        mPaint.setColor(mStyle.holoBorderColor);
        mPaint.setStrokeWidth(2);
        float top = getScrollY() + mWheelSize / 2 * mRowHeight;
        canvas.drawLine(0, top, getWidth(), top, mPaint);
        canvas.drawLine(0, top + mRowHeight, getWidth(), top + mRowHeight, mPaint);
    }
}
