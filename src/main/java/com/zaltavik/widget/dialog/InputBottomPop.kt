/*
 * Bottom popup with a title, an edit box with an optional length counter, a close control and a
 * submit button. Callers configure it through chained setters that store values in fields.
 * onCreate binds the views and applies the stored background, click listener and input type, then
 * setViewContent copies the stored texts in. Setters that also touch a view change it at once only
 * after onCreate, because the views are null until then. getContent reads the trimmed text back.
 */
package com.zaltavik.widget.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.text.method.KeyListener
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zaltavik.R
import com.zaltavik.utils.InputUtils
import com.zaltavik.utils.StringUtils
import com.lxj.xpopup.core.BottomPopupView
import com.sunyuan.debounce.lib.DebounceCheck

/**
 * 功能：底部输入弹窗(底部对话框）
 */
class InputBottomPop(context: Context) : BottomPopupView(context) {

    // 弹窗标题
    private var mTitle:String = ""
     // 输入文本输入框文本
    private var inputContent: String? = ""

     // 确定按钮文本
    private var btnText:String = ""

     // 输入框提示文本
    private var inputHint: String? = ""

     // 输入框最大输入长度
    private var textTotal = 0

    /**
     * Applied to the edit box in onCreate; inputType can replace it beforehand or afterwards.
     */
    private var contentEtInputType = InputType.TYPE_CLASS_TEXT
    private var sureBgResId:Int =0

    /**
     * These stay null until onCreate binds them, which is why every access uses a safe call.
     */
    private var etContent: EditText? = null
    private var tvNum: TextView? = null
    private var tvTitle: TextView? = null
    private var submitBtn:Button?=null

    override fun getImplLayoutId(): Int {
        return R.layout.base_module_pop_input
    }

    override fun onCreate() {
        super.onCreate()
        rootView.findViewById<View>(R.id.tv_close).setOnClickListener {
            // A repeat click reported by the debounce check is ignored.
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
        // Zero, the default, keeps the background from the layout.
        if (sureBgResId>0){
            submitBtn?.setBackgroundResource(sureBgResId)
        }
        submitBtn?.setOnClickListener(submitClickListener)
        etContent?.run {
            setKeyListener(inputKeyListener)
            inputType = contentEtInputType
        }
        setViewContent()
    }

    private fun setViewContent() {
        tvTitle?.text = mTitle
        setEditContent()

        // A positive limit turns on the counter, a watcher and the filters from InputUtils; zero
        // or less hides the counter.
        if (textTotal>0){
            // The counter starts at the length of the content, for example "3/20" for "abc" when
            // the limit is 20.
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
            // Puts the cursor after the last character, for example at index 5 for "hello".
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
    fun inputInfos(title:String,content:String,hintText:String,btnStr:String,textNum:Int):InputBottomPop{
        // Values are only stored here and reach the views in onCreate, so call this before the
        // popup is created.
        mTitle = title
        inputContent = content
        btnText = btnStr
        inputHint = hintText
        textTotal = textNum
        return this
    }

    fun getContent():String{
        // Returns trimmed text; before onCreate the null text becomes the string "null".
        return etContent?.text?.trim().toString()
    }

    fun sureBg(sureBgResId:Int):InputBottomPop{
        this.sureBgResId = sureBgResId
        // Takes effect at once when the button exists; otherwise onCreate applies the stored id.
        submitBtn?.setBackgroundResource(sureBgResId)
        return this
    }

    fun inputType(inputType:Int):InputBottomPop{
        contentEtInputType = inputType
        etContent?.inputType = inputType
        return this
    }


    /**
     * Stored so onCreate can attach it; while null the button has no click listener.
     */
    private var submitClickListener: OnClickListener? = null

    fun submitClickListener(clickListener: OnClickListener):InputBottomPop{
        submitClickListener = clickListener
        submitBtn?.setOnClickListener(clickListener)
        return this
    }

    private var inputKeyListener: KeyListener? = null

}
