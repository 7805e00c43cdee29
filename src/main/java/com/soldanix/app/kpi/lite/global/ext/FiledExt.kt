/*
 * Shared extensions: wrapping an existing popup view in a configured XPopup with show and dismiss
 * hooks, dp and sp to pixel sizes, color and drawable lookup by resource id through the app-wide
 * context, money formatting of strings, and choosing a LocalMedia's usable path.
 */
package com.soldanix.app.kpi.lite.global.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zaltavik.contextprovider.HRouterContextProvider
import com.zaltavik.utils.ConvertUtils
import com.zaltavik.utils.DecimalFormatUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * xPopup的showPop拓展
 */
fun BasePopupView.showPop(
    context: Context,
    enableDrag: Boolean = false,
    isDismissDestroy: Boolean = false,
    autoOpenSoftInput: Boolean = false,
    onDismissHandler: (() -> Unit)? = null,
    onShowHandler: (() -> Unit)? = null,
    isRequestFocus: Boolean = true
) {
    // A new builder is made on every call; asCustom binds this view to the collected options
    // before show displays it.
    XPopup.Builder(context)
        .enableDrag(enableDrag)
        .isDestroyOnDismiss(isDismissDestroy)
        .autoOpenSoftInput(autoOpenSoftInput)  //是否自动弹出软键盘
        .isRequestFocus(isRequestFocus)   //是否将弹窗的焦点置为自身，默认为true，接收物理返回按键时必须有焦点，所以一般不需要改，
        .setPopupCallback(object : SimpleCallback() {
            // The library's own dismiss handling runs first, then the caller's hook; a null hook
            // is simply skipped.
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                onDismissHandler?.invoke()
            }

            override fun onShow(popupView: BasePopupView?) {
                super.onShow(popupView)
                onShowHandler?.invoke()
            }
        }).asCustom(this).show()

}

val Float.dp: Int
    get() {
        return ConvertUtils.dp2px(this)
    }

val Float.sp: Int
    get() {
        return ConvertUtils.sp2px(this)
    }

val Int.dp: Int
    get() {
        return ConvertUtils.dp2px(this)
    }

val Int.sp: Int
    get() {
        return ConvertUtils.sp2px(this)
    }

/**
 * The receiver is read as a color resource id; the !! throws if HRouterContextProvider has no
 * context yet, so this must not run before that context is provided.
 */
val Int.color: Int
    get() {
        return ContextCompat.getColor(HRouterContextProvider.context!!, this)
    }

/**
 * Needs the same provided context as color, since it reads it with !! as well.
 */
val Int.drawable: Drawable?
    get() {
        return ContextCompat.getDrawable(HRouterContextProvider.context!!, this)
    }

val String.numFormat: String
    get() = DecimalFormatUtils.formatMoney(this)

val LocalMedia.imageUrl: String
    get() {
        // A compressed item reports compressPath; otherwise the Android Q copy path is preferred,
        // and the raw path is the fallback when that one is null.
        return if (this.isCompressed) {
            this.compressPath
        } else {
            this.androidQToPath ?: this.path
        }
    }

// Function forms of the properties above, as the callers write them (top-level and extension). Each needs its own
// JVM name: the property getters already take getColor(int), getDp(float), getImageUrl(LocalMedia) and so on.
@JvmName("colorOf") fun getColor(resId: Int): Int = resId.color
@JvmName("colorOfRes") fun Int.getColor(): Int = color
@JvmName("dpOf") fun getDp(value: Float): Int = value.dp
@JvmName("dpOfInt") fun getDp(value: Int): Int = value.dp
@JvmName("spOf") fun getSp(value: Float): Int = value.sp
@JvmName("drawableOf") fun getDrawable(resId: Int): Drawable? = resId.drawable
@JvmName("drawableOfRes") fun Int.getDrawable(): Drawable? = drawable
@JvmName("imageUrlOf") fun getImageUrl(media: LocalMedia): String = media.imageUrl
@JvmName("imageUrlOfMedia") fun LocalMedia.getImageUrl(): String = imageUrl
