/*
 * Shows a dialog that lists unregister failure reasons. It inflates one row per UnregisterResult
 * into llContent and sets the row's title to that result's message. The confirm view dismisses the
 * dialog, but a tap is ignored while DebounceCheck reports a repeated tap. show() builds a new
 * dialog with the given list and opens it.
 */
package com.soldanix.oxygenspace.ui.setting.pop

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.TextView

import com.zaltavik.widget.dialog.IDialog
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.entity.logout.UnregisterResult

/**
 *注销失败提示
 */
class UnregisterFailDialog(context: Context, private val array: List<UnregisterResult>?) :
    IDialog(context) {
    /**
     * These are set in onCreate, and reading them earlier would throw.
     */
    private lateinit var llContent: LinearLayout
    private lateinit var tvCommit: TextView

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unregister_fail)
        setWindow(Gravity.CENTER_VERTICAL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        llContent = findViewById(R.id.llContent)
        tvCommit = findViewById(R.id.tvCommit)
        val inflater = LayoutInflater.from(context)
        // A null or empty list adds no rows and leaves only what the layout itself defines.
        if (!array.isNullOrEmpty()) {
            for (result in array) {
                // Inflated with no parent, so the row takes its layout params from llContent when
                // it is added, which is why InflateParams is suppressed.
                val itemView = inflater.inflate(R.layout.list_item_unregister_fail, null, false)
                val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = result.message
                llContent.addView(itemView)
            }
        }
        tvCommit.setOnClickListener {
            // 防抖
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake) return@setOnClickListener
            dismiss()
        }
    }


    companion object {

        fun show(context: Context, array: List<UnregisterResult>?) {
            // Each call creates a new dialog, so the isShowing check below always sees an unshown
            // dialog.
            val layer = UnregisterFailDialog(context, array)
            if (!layer.isShowing) {
                layer.show()
            }
        }
    }

}
