/*
 * Shows a short tip as a long-duration custom toast. showToast picks the text, moves to the main
 * thread when called from another thread, and passes the view built by createView to ToastUtils.
 * createView inflates a tip layout, hides its progress bar, attaches an optional icon on the
 * chosen side of the text, and sizes the margins from the measured text width. The Handler and the
 * icon sizes are created once, when the object is first used.
 */
package com.zaltavik.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zaltavik.R
import com.zaltavik.utils.ConvertUtils
import com.zaltavik.utils.ToastUtils

object ToastManager {

    private val sHandler = Handler(Looper.getMainLooper())

    private val iconWidth = ConvertUtils.dp2px(16f)
    private val iconHeight = ConvertUtils.dp2px(16f)
    private val iconPadding = ConvertUtils.dp2px(4f)

    /**
     * 显示自定义Toast
     * @param context
     * @param tipsStr  显示的文本，如果为空，取tipsID对应的文本
     * @param tipsID  显示的文本资源ID
     * @param tipsIcon 图标资源ID
     * @param iconGravity 图标在左侧/右侧/顶部/底部显示
     * gravity = 80 // 底部显示
     * gravity = 48 // 顶部显示
     * gravity = 3 // 左侧显示
     * gravity = 5 // 右侧显示
     */
    fun showToast(
        context: Context,
        tipsStr: String? = null,
        tipsID: Int? = null,
        tipsIcon: Int? = null,
        iconGravity: Int = Gravity.LEFT
    ) {
        // A non-null tipsStr wins, then the string resource, then an empty string, so show never
        // receives a null text.
        val tempStr = tipsStr ?: tipsID?.let { context.getString(it) } ?: ""
        // Off the main thread, including threads with no looper where myLooper is null, the view
        // work is posted to the main looper so that inflation and display run there. The context
        // is held until the post runs.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler.post { show(context, tempStr, tipsIcon, iconGravity) }
        } else {
            show(context, tempStr, tipsIcon, iconGravity)
        }
    }

    private fun show(
        context: Context,
        tipsStr: String?,
        tipsIcon: Int? = null,
        iconGravity: Int = Gravity.LEFT
    ) {
        ToastUtils.showCustomLong(createView(context, tipsStr, tipsIcon, iconGravity))
    }

    private fun createView(context: Context, tipsStr: String?, tipsIcon: Int?, iconGravity: Int): View {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied.
        val view = LayoutInflater.from(context).inflate(R.layout.base_module_view_tips, null)
        val tvTips = view.findViewById<TextView>(R.id.tv_title)
        val rlRoot = view.findViewById<RelativeLayout>(R.id.rl_root)
        val pb = view.findViewById<ProgressBar>(R.id.pb)
        pb.visibility = View.GONE
        // The cast requires tv_title to sit directly in a RelativeLayout; these params are edited
        // in place and reassigned at the end so the new margins take effect.
        var llTips = tvTips.layoutParams as RelativeLayout.LayoutParams
        // Text width in pixels, measured with the TextView's current paint, or 0 when there is no
        // text; it drives the margin choices below.
        val tvTipsLength = tipsStr?.let { tvTips.paint.measureText(it) } ?: 0f
        // 有Icon
        if (tipsIcon != null) {
            var drawable: Drawable? = ContextCompat.getDrawable(context, tipsIcon)
            // setCompoundDrawables uses the drawable's own bounds, so without this 16dp square the
            // icon would draw at zero size.
            drawable?.setBounds(0, 0, iconWidth, iconHeight)
            tvTips.compoundDrawablePadding = iconPadding
            // Any other gravity value attaches no icon and leaves the layout's margins unchanged.
            when (iconGravity) {
                Gravity.LEFT -> {
                    tvTips.setCompoundDrawables(drawable, null, null, null)
                    llTips.setMargins(
                        ConvertUtils.dp2px(12f),
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(12f),
                        ConvertUtils.dp2px(10f)
                    )
                }

                Gravity.RIGHT -> {
                    tvTips.setCompoundDrawables(null, null, drawable, null)
                    llTips.setMargins(
                        ConvertUtils.dp2px(12f),
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(12f),
                        ConvertUtils.dp2px(10f)
                    )
                }

                Gravity.TOP -> {
                    tvTips.compoundDrawablePadding = ConvertUtils.dp2px(10f)
                    tvTips.setCompoundDrawables(null, drawable, null, null)
                    var paddingLeft = ConvertUtils.dp2px(12f)
                    var paddingRight = ConvertUtils.dp2px(12f)
                    // 提示两边间距过小修正
                    val offset = tvTipsLength + ConvertUtils.dp2px(24f)
                    // Keeps the text plus its side margins at least 80dp wide. Example at 1 px per
                    // dp: a text width of 30 gives an offset of 54, which is below 80, so each
                    // side becomes (80 - 30) / 2 = 25.
                    if (offset < ConvertUtils.dp2px(80f)) {
                        paddingLeft = ((ConvertUtils.dp2px(80f) - tvTipsLength) / 2).toInt()
                        paddingRight = paddingLeft
                    }
                    llTips.setMargins(
                        paddingLeft,
                        ConvertUtils.dp2px(20f),
                        paddingRight,
                        ConvertUtils.dp2px(20f)
                    )
                }

                Gravity.BOTTOM -> {
                    tvTips.setCompoundDrawables(null, null, null, drawable)
                    llTips.setMargins(
                        ConvertUtils.dp2px(12f),
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(12f),
                        ConvertUtils.dp2px(10f)
                    )
                }
            }
        } else {// 无Icon
            // Without an icon, text up to 160dp wide gets tighter margins, and wider text gets
            // larger margins and a different background drawable.
            if (tvTipsLength <= ConvertUtils.dp2px(160f)) {
                llTips.setMargins(
                    ConvertUtils.dp2px(10f),
                    ConvertUtils.dp2px(12f),
                    ConvertUtils.dp2px(10f),
                    ConvertUtils.dp2px(12f)
                )
            } else {
                llTips.setMargins(
                    ConvertUtils.dp2px(20f),
                    ConvertUtils.dp2px(16f),
                    ConvertUtils.dp2px(20f),
                    ConvertUtils.dp2px(16f)
                )
                rlRoot.setBackgroundResource(R.drawable.basem_shape_loading_bg_10)
            }
        }
        tvTips.layoutParams = llTips
        tvTips.text = tipsStr
        return view
    }
}
