/*
 * Abstract ClickableSpan that draws its text in the given colour without an underline; subclasses
 * supply onClick.
 */
package com.soldanix.oxygenspace.global.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TextViewSpannableUtil(mColor: Int) : ClickableSpan() {

     private val mColor: Int

    init{
        this.mColor = mColor
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = mColor
        ds.isUnderlineText = false
    }

}
