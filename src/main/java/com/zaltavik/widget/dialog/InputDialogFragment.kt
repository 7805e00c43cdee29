/*
 * Input dialog built on BaseDialogFragment, with a title, an edit box, an optional length counter
 * and a submit button. Chained setters store values in fields and also push them to the views once
 * those exist. initView binds views and listeners, applies the input type, key listener and
 * filters, and marks content as pending. The first onStart afterwards fills in the stored texts,
 * onResume opens the keyboard, and the dismiss listener closes it again.
 */
package com.zaltavik.widget.dialog

import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.KeyListener
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zaltavik.R
import com.zaltavik.internal.base.BaseDialogFragment
import com.zaltavik.utils.InputUtils
import com.zaltavik.utils.KeyboardUtils
import com.zaltavik.utils.StringUtils
import com.sunyuan.debounce.lib.DebounceCheck

/**
 * 功能：输入弹窗
 */
class InputDialogFragment : BaseDialogFragment() {

    // 弹窗标题
    private var mTitle:String = ""
     // 输入文本输入框文本
    private var inputContent:String?=""
     // 确定按钮文本
    private var btnText:String = ""
     // 输入框提示文本
    private var inputHint:String?="";
     // 输入框最大输入长度
    private var textTotal = 0

    private var contentEtInputType = InputType.TYPE_CLASS_TEXT
    private var inputFilter:Array<InputFilter>? = null

    override fun getContentLayoutResId(): Int {
        // Set as part of supplying the layout, marking this dialog as not full-screen for the base
        // class.
        fullScreen = false
        return R.layout.base_module_dialog_input
    }

    private var etContent: EditText? = null
    private var tvNum:TextView? = null
    private var tvTitle:TextView? = null
    private var submitBtn:Button?=null
    private var sureBgResId:Int =0
    /**
     * True from initView until the next onStart, so the views are filled only once per view
     * creation.
     */
    private var contentPending = false

    override fun initView(rootView: View) {
        rootView.findViewById<View>(R.id.tv_close).setOnClickListener {
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake) return@setOnClickListener
            dismiss()
        }
        tvTitle = rootView.findViewById(R.id.title)
        etContent = rootView.findViewById(R.id.edit)
        tvNum = rootView.findViewById(R.id.number)
        rootView.findViewById<View>(R.id.rl_edit_content).setOnClickListener {
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake) return@setOnClickListener
            etContent?.requestFocus()
        }
        submitBtn = rootView.findViewById(R.id.submit)
        if (sureBgResId>0){
            submitBtn?.setBackgroundResource(sureBgResId)
        }
        // Null when submitClickListener has not been called yet; a later call attaches its
        // listener directly.
        submitBtn?.setOnClickListener(submitClickListener)
        contentPending = true
        // Hides the soft keyboard that onResume opens.
        onDismissListener = object : OnDismissListener {
            override fun onDismiss(dialogFragment: BaseDialogFragment) {
                KeyboardUtils.closeSoftInput(etContent)
            }

        }
        etContent?.run {
            // The input type comes first: setting it installs its own key listener.
            inputType = contentEtInputType
            inputKeyListener?.let { setKeyListener(it) }
            // When textTotal is positive, setViewContent in onStart replaces these filters with
            // those from InputUtils.
            inputFilter?.let {
                setFilters(it)
            }
        }

    }

    /**
     * This runs on the first start after initView, so values from inputInfos given before showing
     * reach the views; later starts keep what the user typed.
     */
    override fun onStart() {
        super.onStart()
        if (contentPending) setViewContent()
        contentPending = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard reopens whenever the dialog comes back to the
        // front.
        KeyboardUtils.openKeybord(etContent,200)
    }

    private fun setViewContent() {
        tvTitle?.text = mTitle
        setEditContent()

        // With limit 50 and content "hello", the counter starts at "5/50".
        if (textTotal>0){
            tvNum?.text = "${etContent?.length() ?: 0}/$textTotal"
            val textWatcher = InputUtils.getTextWatcher(etContent, textTotal, tvNum)
            etContent?.addTextChangedListener(textWatcher)
            etContent?.filters = InputUtils.getInputFilter()
        }else{
            tvNum?.visibility = View.GONE
        }

        // An empty button text keeps the label defined in the layout.
        if (!StringUtils.isEmpty(btnText)){
            submitBtn?.text = btnText
        }
    }

    private fun setEditContent() {
        etContent?.run {
            setText(inputContent?:"")
            // Puts the cursor after the last character of the initial content.
            setSelection((inputContent?:"").length)
        }
        // A null or empty hint falls back to the default hint string resource.
        inputHint = if (TextUtils.isEmpty(inputHint)) context?.getString(R.string.text_hint_input_base)
        else inputHint
        etContent?.hint = inputHint
    }

    /**设置标题、输入内容、提示文本、按钮文本和最大输入长度
     * @return
     */
    fun inputInfos(title:String,content:String,hintText:String,btnStr:String,textNum:Int):InputDialogFragment{
        // Values are only stored; they reach the views on the next onStart that follows initView.
        mTitle = title
        inputContent = content
        btnText = btnStr
        inputHint = hintText
        textTotal = textNum
        return this
    }

    fun getContent():String{
        // Returns trimmed text; before initView the null text becomes the string "null".
        return etContent?.text?.trim().toString()
    }

    private var inputKeyListener: KeyListener? = null
    fun setContentEtKeyListener(input: KeyListener): InputDialogFragment {
        inputKeyListener = input
        // Applied at once when the edit box is bound; initView applies the stored listener after
        // the input type.
        etContent?.keyListener = input
        return this
    }

    fun sureBg(sureBgResId:Int):InputDialogFragment{
        this.sureBgResId = sureBgResId
        submitBtn?.setBackgroundResource(sureBgResId)
        return this
    }

    fun inputType(inputType:Int):InputDialogFragment{
        contentEtInputType = inputType
        // Stored for initView and applied at once when the edit box already exists.
        etContent?.inputType = inputType
        return this
    }

    fun setFilters(filters:Array<InputFilter>?):InputDialogFragment{
        inputFilter = filters
        // Stored so initView can apply the filters once the edit box exists.
        etContent?.filters = filters
        return this
    }

    private var submitClickListener: View.OnClickListener? = null

    fun submitClickListener(clickListener: View.OnClickListener):InputDialogFragment{
        // Stored for initView and attached directly when the button already exists.
        submitClickListener = clickListener
        submitBtn?.setOnClickListener(clickListener)
        return this
    }
}
