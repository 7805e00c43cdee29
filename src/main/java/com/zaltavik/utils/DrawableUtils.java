/*
 * Loads a drawable resource and sets its bounds to its minimum width and height, which a TextView
 * needs when the drawable is set through setCompoundDrawables.
 */
package com.zaltavik.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableUtils {

    /**
     * 获取指定的drawable对象，这样可以将TextView对象的里面的图片，可以设定指定的图片边缘范围
     * @param context
     * @param drawableResId
     * @return
     */
    public static Drawable getTextDrawable(Context context, int drawableResId)
    {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // A null from ContextCompat is passed back unchanged, with no bounds set.
        if (drawable == null) return drawable;
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
