/*
 * A single-character code box that knows its neighbouring boxes and its group. Typing one
 * character moves focus to the next box. On the last box, with callback enabled, it asks the group
 * to submit instead. Pressing delete in an empty box clears the previous box and focuses it. Paste
 * mode, which the group switches on around its own setText calls, stops that automatic advance.
 * Context-menu copy, cut and paste are reported to an optional callback before the default
 * handling runs.
 */
package com.zaltavik.widget.verificationcode

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.zaltavik.R
import com.zaltavik.utils.InputUtils

/**
 * @des 验证码输入框
 */
class VerificationCodeEditText : AppCompatEditText {

    // 最后一个输入完成时是否通知所属的组
    private var isCallback: Boolean = false

    /**
     * While true, the text watcher neither advances focus nor triggers submission, so a
     * programmatic fill of every box does not bounce focus around.
     */
    private var isPaste: Boolean = false

    // 是否仅数字
    private var isJusNum: Boolean = true

    // 下一个节点
    private var next: VerificationCodeEditText? = null

    // 上一个节点
    private var previous: VerificationCodeEditText? = null

    // 所属的组
    private var group: VerificationCodeEditTextGroup? = null

    // 回调
    private var mCallback: IClipCallback? = null


    /**
     * Without attributes the defaults apply: digits only and no completion callback.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // init must run before initView, because initView picks the input type and filter from the
        // flags read here.
        init(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
        initView()
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val attrArray =
            context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText)
        // A missing attribute keeps the callback off and digit-only mode on.
        isCallback = attrArray.getBoolean(
            R.styleable.VerificationCodeEditText_vc_input_callback, false
        )

        isJusNum = attrArray.getBoolean(
            R.styleable.VerificationCodeEditText_vc_input_type_num, true
        )

        attrArray.recycle()
    }

    /**
     * 设置所属的Group
     */
    fun setGroup(group: VerificationCodeEditTextGroup): VerificationCodeEditText {
        this.group = group
        return this
    }

    /**
     * 设置下一个节点
     */
    fun setNext(editText: VerificationCodeEditText) {
        this.next = editText
    }

    /**
     * 设置上一个节点
     */
    fun setPrevious(editText: VerificationCodeEditText): VerificationCodeEditText {
        this.previous = editText
        return this
    }

    private fun initView() {
        gravity = Gravity.CENTER
        if (isJusNum) {
            inputType = InputType.TYPE_CLASS_NUMBER
            // In digit mode the range filter below holds each box to a single digit.
            filters = arrayOf(InputFilterMinMax("0", "9"))
        } else {
            filters = InputUtils.getInputFilter4NumAndCharac(1)
        }
        // 粗体显示
        paint.isFakeBoldText = true

        // 删除按键监听
        setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // Only an already empty box hands the delete to the previous box; a box that holds
                // a character deletes it in the normal way.
                if (text == null || String().equals(text.toString())) {
                    if (previous != null) {
                        previous!!.setText("")
                        previous!!.setSelection(previous!!.text!!.length)
                        previous!!.requestFocus()
                    }
                }
            }
            // Returning false lets the key event go on, so the default delete handling still runs.
            false
        })

        // 监听文本
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This fires when the box ends up holding exactly one character outside a group
                // paste. Clearing the next box before focusing it means typing there replaces its
                // old digit.
                if (s.length == 1 && !isPaste) {
                    if (next != null) {
                        next!!.setText("")
                        next!!.requestFocus()
                    } else {
                        if (isCallback) {
                            // setGroup must have been called when the callback flag is on.
                            group!!.startNetRequest()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }


    public override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.copy -> {
                mCallback?.onCopy()
            }
            android.R.id.cut -> {
                mCallback?.onCut()
            }
            android.R.id.paste -> {
                mCallback?.onPaste()
            }
        }
        // The callback is only notified; the default copy, cut or paste still runs, and its result
        // is returned.
        return super.onTextContextMenuItem(id)

    }
    fun setIClipCallback(callback: IClipCallback) {
        this.mCallback = callback
    }

    fun setIsPaste(paste : Boolean){
        isPaste = paste
    }


    /**
     * 实现筛选和输入的地方
     */
    inner class InputFilterMinMax : InputFilter {

        private var min = 0
        private var max = 0

        constructor(min: Int, max: Int) {
            this.min = min
            this.max = max
        }

        constructor(min: String, max: String) {
            this.min = min.toInt()
            this.max = max.toInt()
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            // The edit is accepted only when the existing text followed by the new text parses to
            // an int in range. With 0 to 9: an empty box plus '7' gives 7, which is kept. A box
            // holding '5' plus '3' gives 53, which is turned into an empty replacement. Deleting
            // leaves the source empty, so '5' parses and the deletion is kept.
            try {
                val input = Integer.parseInt("$dest$source")
                if (isInRange(min, max, input)) return null
            } catch (e: Exception) {

            }
            return ""
        }

        /**
         * 根据范围筛选
         */
        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // The bounds may come in either order: min 9 and max 0 check against 0..9.
            return if (b > a) c in a..b else c in b..a
        }
    }



    interface IClipCallback{

        fun onCopy();

        fun onCut();

        fun onPaste();

    }
}
