/*
 * Shows the fixed unregister prompt layout as a dialog that is centred vertically, fills the width
 * and wraps its content height. show() creates the dialog and opens it in one call.
 */
package com.soldanix.oxygenspace.ui.setting.pop

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams

import com.zaltavik.widget.dialog.IDialog
import com.soldanix.oxygenspace.R

/**
 *注销提示
 */
class UnregisterDialog(context: Context) : IDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unregister)
        setWindow(Gravity.CENTER_VERTICAL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    companion object {

        fun show(context: Context) {
            val layer = UnregisterDialog(context)
            // The dialog was just created, so isShowing is false here, and each call opens a new
            // dialog.
            if (!layer.isShowing) {
                layer.show()
            }
        }
    }

}
