/*
 * Styles a TextView as a grade tag: an integer code is looked up in a fixed code-to-label table,
 * and the code then picks the icon, text color, fill and border. Codes 4 to 6 use the accent
 * palette and a tinted icon. Every other known code uses the plain palette and the icon as drawn.
 * An optional callback reports whether the code was found, so the caller can show or hide the
 * view.
 */
package com.soldanix.oxygenspace.global.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.soldanix.app.kpi.lite.global.ext.getColor
import com.soldanix.app.kpi.lite.global.ext.getDp
import com.soldanix.oxygenspace.R

object HotelStarUtils {


    /**
     * Codes are not contiguous (8 and 9 are absent). Any code missing here makes setHotelStar
     * report false and return without touching the view.
     */
    private val starList: List<Pair<Int, String>> = arrayListOf(
        2 to "准四星",
        3 to "准三星",
        4 to "五星级",
        5 to "四星级",
        6 to "三星级",
        7 to "民宿酒店",
        10 to "医院病房",
        11 to "月子中心",
        12 to "洗浴中心",
        13 to "足疗店",

        14 to "其他",
        15 to "理疗中心",
        16 to "康复中心",
        17 to "美容院",

        18 to "按摩店",
        19 to "KTV",
        20 to "酒吧",
        21 to "茶室",

        22 to "棋牌室",
        23 to " 餐厅"
    )

    // versionType 级别高/低。 高：五星级、四星级、三星级，低：其他
    fun setHotelStar(
        star: Int,
        tv: TextView,
        visibilityHandle: ((visible: Boolean) -> Unit)? = null
    ) {
        // For an unknown code the TextView keeps whatever background, text and icon it already
        // had.
        val starValueItem = starList.find { it.first == star } ?: kotlin.run {
            visibilityHandle?.invoke(false)
            return
        }
        visibilityHandle?.invoke(true)
        var versionType = false //  是否是高级星
        val isStar = star in 2..6
        // Codes 2–6 share the star icon, and 7 and 14 have their own. Every other known code, such
        // as 10 or 23, falls back to the space icon.
        val icon = if (isStar) {
            if (star in 4..6) {
                versionType = true
            }
            R.drawable.ic_hotle_star
        } else if (star == 7) {
            R.drawable.ic_homestay
        } else if (star == 14) {
            R.drawable.ic_other
        } else {
            R.drawable.ic_space
        }

        // This holds a color resource id, not a color. It is resolved when applied to the text and
        // passed unresolved to DrawableUtils.changeIconColor.
        val starText = if (versionType) R.color.color_F4AC79 else R.color.color_6B4118


        val starBg = if (versionType) {
            getColor(R.color.color_10_F4AC79)
        } else {
            getColor(R.color.color_FBF7DA)
        }

        val stockColor = if (versionType) {
            getColor(R.color.color_F4AC79)
        } else {
            getColor(R.color.color_DED48D)
        }

        val shape: Drawable = GradientDrawable().apply {
            setColor(starBg)
            setStroke(getDp(0.5f), stockColor)
            cornerRadius = getDp(1).toFloat()
        }

        tv.background = shape
        tv.setTextColor(getColor(starText))
        tv.text = starValueItem.second
        val drawable = if (versionType) DrawableUtils.changeIconColor(
            icon,
            starText
        ) else ContextCompat.getDrawable(
            tv.context,
            icon
        )
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable?.let {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv.setCompoundDrawables(drawable, null, null, null)
        }
    }
}
