/*
 * Shows a centred dialog filled from a RemindData: its title, its HTML-rendered content and a
 * confirm button labelled from data.sure. Confirming dismisses the dialog and then runs granted if
 * it is set. Tapping the message runs contentCallBack if it is set and leaves the dialog open. The
 * three show overloads differ only in which callbacks they pass, and each tap handler does nothing
 * while DebounceCheck reports isShake.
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

class SingleCommonDialog(context: Context, private val data: RemindData, private val granted: (() -> Unit)?, private val contentCallBack: (() -> Unit)?) : IDialog(context) {

    companion object {
        fun show(context: Context, data: RemindData) {
            // The trailing lambda binds to contentCallBack, so granted is null here: confirm only
            // closes the dialog and a message tap runs an empty block.
            val layer = SingleCommonDialog(context, data, null) {}
            if (!layer.isShowing) layer.show()
        }

        fun show(context: Context, data: RemindData, onGranted: () -> Unit) {
            val layer = SingleCommonDialog(context, data, onGranted, null)
            if (!layer.isShowing) layer.show()
        }

        fun show(context: Context, data: RemindData, onGranted: () -> Unit, contentCallBack: () -> Unit) {
            val layer = SingleCommonDialog(context, data, onGranted, contentCallBack)
            if (!layer.isShowing) layer.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_common_dialog)
        setWindow(
            Gravity.CENTER_VERTICAL,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvMsg = findViewById<TextView>(R.id.tvMsg)
        val tvCommit = findViewById<TextView>(R.id.tvCommit)
        tvTitle.text = data.title
        // Html.fromHtml parses content as markup, so tags such as <b> are shown as styling rather
        // than as literal text.
        tvMsg.text = Html.fromHtml(data.content)
        tvCommit.text = data.sure

        tvCommit.setOnClickListener {
            if(DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake){
                return@setOnClickListener
            }
            dismiss()
            granted?.invoke()
        }

        tvMsg.setOnClickListener {
            if(DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake){
                return@setOnClickListener
            }
            contentCallBack?.invoke()
        }
    }
}
