/*
 * Wraps the platform Dialog with a default style and two helpers: one sets the window's cancel
 * behavior, size and gravity; the other keeps the dialog open when the back key is pressed.
 */
package com.zaltavik.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import com.zaltavik.R

open class IDialog : Dialog {
    constructor(context: Context, theme: Int) : super(context, theme)
    constructor(context: Context) : this(context, R.style.dialogStyle)


    @JvmOverloads
    fun setWindow(gravity: Int, width: Int, height: Int, cancel: Boolean = true) {
        setCancelable(cancel)
        setCanceledOnTouchOutside(cancel)
        window?.setLayout(width, height)
        window?.setGravity(gravity)
    }


    /**
     * 返回键，对话框不消失
     */
    fun backNoDismiss() {
        // Returning true consumes the back key, so the dialog is never cancelled by it, while
        // other keys still pass through.
        setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
    }
}
