/*
 * Shows a centred two-button dialog filled from a RemindData: its title, its HTML-rendered
 * content, and confirm and cancel labels taken from sure and cancel. Confirm dismisses the dialog
 * and then runs granted. Cancel runs the optional cancel callback and then dismisses. The show
 * overloads differ only in whether a cancel callback is given, and taps are ignored while
 * DebounceCheck reports isShake.
 */
package com.soldanix.oxygenspace.global.pop

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.zaltavik.widget.dialog.IDialog
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.entity.RemindData

/**
 * Because cancel defaults to null, the three-argument show yields a cancel button that only closes
 * the dialog.
 */
class TwinsCommonDialog(context: Context, private val data: RemindData, private val granted: () -> Unit, private val cancel: (() -> Unit)? = null) : IDialog(context) {

    companion object {
        fun show(context: Context, data: RemindData, onGranted: () -> Unit) {
            val layer = TwinsCommonDialog(context, data, onGranted)
            if (!layer.isShowing) layer.show()
        }

        fun show(context: Context, data: RemindData, onGranted: () -> Unit, onCancel: () -> Unit) {
            val layer = TwinsCommonDialog(context, data, onGranted, onCancel)
            if (!layer.isShowing) layer.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.twins_common_dialog)
        setWindow(
            Gravity.CENTER_VERTICAL,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvMsg = findViewById<TextView>(R.id.tvMsg)
        val tvCommit = findViewById<TextView>(R.id.tvCommit)
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        tvTitle.text = data.title
        tvMsg.text = Html.fromHtml(data.content)
        tvCommit.text = data.sure
        tvCommit.setOnClickListener {
            if(DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake){
                return@setOnClickListener
            }
            dismiss()
            granted()
        }
        tvCancel.text = data.cancel
        tvCancel.setOnClickListener {
            if(DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake){
                return@setOnClickListener
            }
            // Unlike confirm, this callback runs before dismiss, so it executes while the dialog
            // is still showing.
            cancel?.invoke()
            dismiss()
        }
    }
}
