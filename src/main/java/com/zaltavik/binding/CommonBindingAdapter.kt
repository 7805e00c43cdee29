package com.zaltavik.binding

import android.app.Activity
import androidx.databinding.BindingAdapter
import com.zaltavik.widget.TitleBar

object CommonBindingAdapter {

    /**
     * When true, the title bar's left button finishes the activity that hosts it.
     */
    @JvmStatic
    @BindingAdapter("titleBarClose")
    fun titleBarClose(titleBar: TitleBar, isClose: Boolean) {
        if (!isClose) return
        titleBar.setOnLeftClickListener {
            (titleBar.context as Activity).finish()
        }
    }
}
