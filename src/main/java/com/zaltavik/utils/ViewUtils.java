package com.zaltavik.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Helpers for custom views.
 */
public class ViewUtils {

    /**
     * Text of a string-or-reference attribute: a @string reference is read through the context,
     * a literal is returned as is, and an unset attribute gives "".
     */
    public static String getViewResValue(Context context, TypedArray typedArray, int index) {
        if (!typedArray.hasValue(index)) return "";
        int resId = typedArray.getResourceId(index, 0);
        if (resId != 0) {
            return context.getString(resId);
        }
        String value = typedArray.getString(index);
        return value == null ? "" : value;
    }
}
