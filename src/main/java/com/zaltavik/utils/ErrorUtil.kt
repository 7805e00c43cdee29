/*
 * Shows an ErrorPage widget in one of two states: an error state or an empty-data state.
 * showErrView uses the error code and is400Or500Error's classification of originalCode to choose
 * between a 404/500 layout and a generic network-error layout. showEmptyView applies only the
 * non-empty text, icon and button arguments it is given. An ErrorImpInterceptor is also stored
 * here and handed back through a setter and getter.
 */
package com.zaltavik.utils

import android.text.TextUtils
import android.view.View
import com.zaltavik.BaseLanguageConfig
import com.zaltavik.constant.config.ErrorConfig
import com.zaltavik.status.ErrorImpInterceptor
import com.zaltavik.widget.ErrorPage

/**
 * 错误信息提示
 */
object ErrorUtil {

    /**
     * Set only through setErrorImpInterceptor and read back by getErrorImpInterceptor; it stays
     * null until the setter is called.
     */
    private var errorInterceptor: ErrorImpInterceptor? = null

    //显示错误页
    @JvmStatic
    fun showErrView(
        //错误页容器
        errorPage: ErrorPage,
        //错误码
        errCode: String?,
        //错误信息
        errMsg: String?,
        //重试事件处理
        onRetry: ((Int) -> Unit)? = null,
        //原始错误码
        originalCode: String? = null
    ) {
        errorPage.visibility = View.VISIBLE

        //判断错误是404，还是500错误
        val errorKind = is400Or500Error(originalCode);
        // The 404/500 layout needs errCode "-2" and a classified originalCode. For example, "-2"
        // with "503" gives kind 2, so the 500 icon and title appear. "-2" with "403" gives 0, so
        // the else branch shows errMsg instead.
        if ("-2" == errCode && errorKind > 0) {
            val errIcon: Int =
                if (errorKind == 1) ErrorConfig.ICON_ERR_404_ID else ErrorConfig.ICON_ERR_500_ID
            val tipsStr: String? =
                if (errorKind == 1) BaseLanguageConfig.err404 else BaseLanguageConfig.err500
            errorPage.setErrorType(ErrorPage.NETWORK_ERROR)
            errorPage.setErrorTitle(tipsStr)
            if (onRetry != null) {
                errorPage.onRetry = onRetry
            }
            errorPage.setIcon(errIcon)
        } else {
            errorPage.setErrorType(ErrorPage.NETWORK_ERROR)
            errorPage.setErrorTitle(errMsg)
            if (onRetry != null) {
                errorPage.onRetry = onRetry
            }
            //如果考虑重试氛围，不宜将重试按钮关闭
            errorPage.setButtonVisible(View.GONE)
            errorPage.setIcon(ErrorConfig.ICON_ERR_NET_ID)
        }
    }

    /**
     * 判断错误是否是400，还是500错误
     */
    private fun is400Or500Error(originalCode: String?): Int {
        // Returns 0 for no match, 1 only for exactly "404", and 2 for any numeric code of 500 or
        // more. For example, "502" gives 2, and "abc" or null gives 0.
        if (StringUtils.isEmpty(originalCode)) {
            return 0
        }
        if ("404" == originalCode) {
            return 1;
        } else {
            // A non-numeric originalCode, and codes below 500 other than 404 such as "403", return 0.
            val code: Int = originalCode!!.toIntOrNull() ?: return 0
            if (code >= 500) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * 无数据显示
     */
    @JvmStatic
    fun showEmptyView(
        //错误页容器
        errorPage: ErrorPage?,
        //暂无数据
        emptyTitle: String?,
        //错误详情
        emptyDetail: String? = null,
        //按钮文本
        btnText: String? = null,
        //空页面占位图
        iconId: Int? = ErrorConfig.ICON_EMPTY_ID,
        //重试事件处理
        onRetry: ((Int) -> Unit)? = null,
    ) {
        if (errorPage == null) {
            return
        }
        errorPage.visibility = View.VISIBLE
        errorPage.setErrorType(ErrorPage.EMPTY)
        if (!TextUtils.isEmpty(emptyTitle)) {
            errorPage.setErrorTitle(emptyTitle)
        }
        if (!TextUtils.isEmpty(emptyDetail)) {
            errorPage.setErrorDetails(emptyDetail)
        }
        // A null or 0 iconId leaves whatever icon the page already shows.
        if (iconId != null && iconId != 0) {
            errorPage.setIcon(iconId)
        }
        // The button is made visible only when both onRetry and a non-empty btnText are given.
        // With onRetry but empty text, the handler is set and the button's visibility is left
        // unchanged.
        if (onRetry == null) {
            errorPage.setButtonVisible(View.GONE)
        } else {
            //显示按钮
            if (!TextUtils.isEmpty(btnText)) {
                errorPage.setButtonVisible(View.VISIBLE)
                errorPage.setButtonText(btnText)
            }
            errorPage.onRetry = onRetry
        }
    }

    fun setErrorImpInterceptor(interceptor: ErrorImpInterceptor) {
        errorInterceptor = interceptor
    }

    fun getErrorImpInterceptor(): ErrorImpInterceptor? {
        return errorInterceptor
    }
}
