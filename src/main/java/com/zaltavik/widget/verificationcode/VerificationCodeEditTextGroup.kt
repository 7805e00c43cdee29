/*
 * Groups the ordered code boxes, chains them for focus movement, fills them from a pasted string
 * and joins their text for the listener. Call addEditTextByOrder first, since it creates the
 * array.
 */
package com.zaltavik.widget.verificationcode

import com.orhanobut.logger.Logger

/**
 * @des 验证码输入框组。
 */
class VerificationCodeEditTextGroup {

    private lateinit var arrays: Array<VerificationCodeEditText?>
    private var insertComplete: InsertComplete? = null


    fun addEditTextByOrder(editText: List<VerificationCodeEditText>): VerificationCodeEditTextGroup {

        arrays = arrayOfNulls(editText.size)
        Logger.d("Group：addEditTextByOrder: ${editText.size};;${arrays.size}")
        for (i in editText.indices) {
            arrays[i] = editText[i].setGroup(this)
        }
        return this
    }

    /**
     * 设置验证码文字
     */
    fun pasteEditText(verifyText: String) {
        // verifyText needs at least as many characters as there are boxes. Paste mode stops each
        // box from advancing focus, and submission happens once, after the last box.
        for ((i) in arrays.withIndex()) {
            arrays[i]?.setIsPaste(true)
            arrays[i]?.setText(verifyText[i].toString())
            arrays[i]?.setIsPaste(false)
            if (i == (arrays.size-1)){
                startNetRequest()
            }
        }
    }

    /**
     * 建立一个链，用于输入完成一个自动切到下一个
     */
    fun link() {
        Logger.d("Grop：link: ")

        for ((i) in arrays.withIndex()) {
            // This needs at least two boxes; the first and last boxes each get one neighbour.
            if (i == 0) {
                arrays[i]?.setNext(arrays[i + 1]!!)
            } else if (i != arrays.size - 1) {
                arrays[i]?.setPrevious(arrays[i - 1]!!)?.setNext(arrays[i + 1]!!)
            } else {
                arrays[i]?.setPrevious(arrays[i - 1]!!)
                break
            }
        }
    }

    fun setOnInsertComplete(insertComplete: InsertComplete?) {
        this.insertComplete = insertComplete
    }

    fun startNetRequest() {
        val sb = StringBuilder()

        for (e in arrays) {
            sb.append(e?.text!!.toString())
        }
        // A listener must first be set with setOnInsertComplete.
        insertComplete!!.startNetRequest(sb.toString())
    }
}
