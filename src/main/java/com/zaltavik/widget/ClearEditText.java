package com.zaltavik.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An EditText with a clear button: FuncEditText's clear icon (its right drawable or
 * fet_clean_src) shows while it is focused and has text, and a tap on it empties the field.
 */
public class ClearEditText extends FuncEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
