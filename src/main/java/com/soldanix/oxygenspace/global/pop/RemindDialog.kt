/*
 * Shows a centred, full-width consent prompt with two links that open protocol pages in a web
 * activity. Its cancel and confirm buttons close the prompt and report the choice through the
 * onCancel or granted callback. The companion show builds a new instance on each call and shows
 * it. All four click handlers first consult the shared DebounceCheck instance and ignore the tap
 * when it reports isShake.
 */
package com.soldanix.oxygenspace.global.pop

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.zaltavik.widget.dialog.IDialog
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils

/**
 * Each tap on cancel or confirm runs its callback once, after the dialog has been dismissed.
 */
class RemindDialog(context: Context, private val onCancel: () -> Unit, private val granted: () -> Unit) : IDialog(context) {

    companion object {
        fun show(context: Context, onCancel: () -> Unit, onGranted: () -> Unit) {
            val layer = RemindDialog(context, onCancel, onGranted)
            if (!layer.isShowing) layer.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.remind_dialog)
        setWindow(
            Gravity.CENTER_VERTICAL,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            false
        )
        // The link handlers never dismiss the dialog, so the user can read a protocol page and
        // come back to decide.
        findViewById<TextView>(R.id.privateTv).setOnClickListener {
            if(DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake){
                return@setOnClickListener
            }
            context.run {
                ActivitySkipUtils.goWebActivity(this, false,getString(R.string.private_protocol), "https://static.appmaker.example/html/oth-app/private_protocol.html")
            }
        }
        findViewById<TextView>(R.id.agreementTv).setOnClickListener {
            if(DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake){
                return@setOnClickListener
            }
            context.run {
                ActivitySkipUtils.goWebActivity(this, false, getString(R.string.user_protocol), "https://static.appmaker.example/html/oth-app/agreement_protocol.html")
            }
        }

        findViewById<TextView>(R.id.cancelTv).setOnClickListener{
            if(DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake){
                return@setOnClickListener
            }
            // Dismiss runs before the callback, so a callback that opens another dialog or
            // finishes the activity acts after this prompt is already closed.
            dismiss()
            onCancel()
        }

        findViewById<TextView>(R.id.sureTv).setOnClickListener{
            if(DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake){
                return@setOnClickListener
            }
            dismiss()
            granted()
        }
    }

}
