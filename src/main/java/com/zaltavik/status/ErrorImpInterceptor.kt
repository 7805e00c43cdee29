/*
 * Contract for an error view that is built once through initErrorView with an optional click
 * listener. Setters then customise its text, icon, button, background and retry action, or restyle
 * it from an error code.
 */
package com.zaltavik.status

import android.graphics.drawable.Drawable
import android.view.View

interface ErrorImpInterceptor {
    fun initErrorView(onClick: View.OnClickListener?): View
    fun onClick(v: View?)
    fun setErrorDetails(msg: CharSequence?)
    fun setErrorTitle(msg: CharSequence?)
    fun setIcon(drawable: Drawable?)
    fun setErrorType(errorType: Int)
    fun setButtonText(msg: CharSequence?, bgResId: Int, textColor: Int? = null)
    fun setButtonVisible(visible: Int)
    fun setOnRetry(retryAction: ((Int) -> Unit)? = null)
    fun setTipsTitle(msg: CharSequence?)
    fun setBgColor(color: Int)
    fun changeStyleByCode(errorCode: Int)
}
