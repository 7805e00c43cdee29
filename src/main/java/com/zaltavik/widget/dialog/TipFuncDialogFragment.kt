package com.zaltavik.widget.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaltavik.R
import com.zaltavik.internal.base.BaseDialogFragment

/**
 * 功能：提示管理dialog
 * The defaults give the no-argument constructor that the system uses to recreate a showing
 * dialog; a recreated one has empty texts and buttons that do nothing.
 */

public class TipFuncDialogFragment(var title:String = "",var sureText:String = "",
                                   var cancelText:String = "",
                                   var onclickListener: View.OnClickListener = View.OnClickListener { }) : BaseDialogFragment() {

    override fun getContentLayoutResId(): Int {
        fullScreen = false
        // The dialog spans the full width of its window.
        layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT
        return R.layout.base_module_dialog_tip_func
    }

    override fun initView(rootView: View) {
        val titleTv = rootView.findViewById<TextView>(R.id.tv_tip_func)
        val sureTv = rootView.findViewById<TextView>(R.id.tv_yes)
        val cancelTv = rootView.findViewById<TextView>(R.id.tv_cancel)

        titleTv?.text = title
        sureTv?.text = sureText
        cancelTv?.text = cancelText
        // Both buttons share one listener, so the caller must tell them apart by view id (tv_yes
        // or tv_cancel). Nothing here dismisses the dialog.
        sureTv?.setOnClickListener (onclickListener)
        cancelTv?.setOnClickListener (onclickListener)
    }
}
