/*
 * An ImageSpan that places its drawable so the image's vertical center sits on the center of the
 * text line, ignoring the line's top and bottom.
 */
package com.ralvefen.felear.lzprinterpairsys.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的 ImageSpan（输入框提示里的图标）。
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 文字行的中线在 y + (ascent + descent) / 2，图片中心对齐到这里
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        // Save and restore keep the translation local to this drawable, so text drawn after the
        // span is not shifted. For example, with y=100, ascent=-30, descent=8 and an image 20 px
        // high, transY = 100 + (-22)/2 - 10 = 79, so the image spans 79 to 99 and is centered at
        // 89.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
