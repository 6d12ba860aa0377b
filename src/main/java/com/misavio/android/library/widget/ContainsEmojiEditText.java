/*
 * An EditText that rejects typed or pasted text containing an emoji-like character. It does this
 * by adding an InputFilter after the filters set from the layout attributes.
 */
package com.misavio.android.library.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

/**
 * 不能输入表情的输入框: 含表情的输入整段丢弃。
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 保留布局里的其他过滤器 (如 maxLength)
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One matching char drops the whole insertion. Returning "" replaces the source,
                // while null accepts it unchanged.
                for (int i = start; i < end; i++) {
                    if (isEmoji(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        setFilters(filters);
    }

    /** 代理对 (多数表情)、杂项符号/装饰符号区、变体选择符等 */
    private static boolean isEmoji(char c) {
        // Any surrogate char counts, so every character outside the Basic Multilingual Plane is
        // rejected, not only emoji.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0x200D || c == 0x20E3 || c == 0xFE0F;
    }
}
