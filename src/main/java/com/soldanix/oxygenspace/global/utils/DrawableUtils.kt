/*
 * Tints drawables with a color given as a resource id, using the context from
 * HRouterContextProvider. Both overloads return null when that context is absent.
 */
package com.soldanix.oxygenspace.global.utils

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.zaltavik.contextprovider.HRouterContextProvider
import com.soldanix.app.kpi.lite.global.ext.getDrawable

object DrawableUtils {

    /**
     * 给Drawable Tint颜色
     */
    fun changeIconColor(resId: Int, color: Int): Drawable? {
        return resId.getDrawable()?.let { changeIconColor(it, color) }
    }


    /**
     * 给Drawable Tint颜色
     */
    fun changeIconColor(resDrawable: Drawable, color: Int): Drawable? {
        HRouterContextProvider.getContext()?.let {
            // mutate gives the wrapped drawable its own state, so the tint does not spread to
            // other drawables from the same resource.
            val drawable = DrawableCompat.wrap(resDrawable).mutate()
            DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(it, color))
            return drawable
        }
        return null
    }
}
