/*
 * Shows an upgrade's title and content and offers confirm and cancel buttons. setCancelable(false)
 * turns off back and outside-tap dismissal, so these buttons are the only way to close it. Confirm
 * calls granted and then dismisses, while cancel only dismisses; when enforceFlag is 1 the cancel
 * button is hidden, leaving confirm as the only exit.
 */
package com.soldanix.oxygenspace.update

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.zaltavik.widget.dialog.IDialog
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.entity.VersionUpgrade

/**
 * granted runs only from the confirm button, never on cancel.
 */
class UpgradeDialog(context: Context,private val version: VersionUpgrade,
                    private val granted:()->Unit) : IDialog(context) {
    companion object {
        fun show(context: Context,version: VersionUpgrade,onGranted:()->Unit){
            val layer = UpgradeDialog(context,version,onGranted)
            if (!layer.isShowing){
                layer.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.upgrade_dialog)
        setWindow(Gravity.CENTER_VERTICAL, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setCancelable(false)
        val tvTitle = findViewById<TextView>(R.id.upgrade_title)
        val tvContent = findViewById<TextView>(R.id.tv_upgrade_feature)

        tvTitle.text = version.title
        tvContent.setText(version.content)

        findViewById<View>(R.id.tv_upgrade_confirm).setOnClickListener {
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) {
                return@setOnClickListener
            }
            // The callback runs before dismiss, while the dialog is still on screen.
            granted()
            dismiss()
        }


        // This is the only path that closes the dialog without calling granted.
        findViewById<View>(R.id.tv_upgrade_cancel).setOnClickListener {
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) {
                return@setOnClickListener
            }
            dismiss()
        }



        // a forced upgrade hides the cancel button
        if (version.enforceFlag == 1){
            // The divider is hidden with the button so no stray separator remains beside confirm.
            findViewById<View>(R.id.tv_divider).visibility = View.GONE
            findViewById<View>(R.id.tv_upgrade_cancel).visibility = View.GONE
        } else {
            // Any value other than 1 shows both views explicitly, so the result never depends on
            // the layout's defaults.
            findViewById<View>(R.id.tv_divider).visibility = View.VISIBLE
            findViewById<View>(R.id.tv_upgrade_cancel).visibility = View.VISIBLE
        }

    }
}
