/*
 * Extensions that turn request failures into a numeric code and a user-facing message.
 */
package com.zaltavik.network.kt

import android.content.Context
import android.net.ConnectivityManager
import com.zaltavik.BaseLanguageConfig
import com.google.gson.JsonSyntaxException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

 /**
  * The code comes from the HTTP status or the parse error code; any other throwable, or a code
  * that is not numeric, gives -1, so a status of "404" yields 404.
  */
 fun Throwable.getErrorCode(): Int {
    val codeString = when (this) {
        is HttpStatusCodeException -> {
            statusCode
        }
        is ParseException -> {
            errorCode
        }
        else -> "-1"
    }
    var code: Int
    try {
        code = codeString.toInt()
    } catch (e: Exception) {
        code = -1
    }
    return code
}

/**
 * Starts from the no-network tip; only status 416, JSON syntax errors and parse errors replace it,
 * and a parse error falls back to its code when it has no message.
 */
fun Throwable.getErrorMsg(): String {
    //默认提示为无网络
    var errorMsg: String = handleNetworkException(this)
    if (this is HttpStatusCodeException) {
        //请求失败异常
        if ("416" == statusCode) {
            errorMsg = "请求范围不符合要求"
        }
    } else if (this is JsonSyntaxException) {
        errorMsg = "数据解析失败,请稍后再试"
    } else if (this is ParseException) {
        //解析异常
        errorMsg = message ?: errorCode
    }
    return errorMsg
}

private fun <T> handleNetworkException(throwable: T): String {
    return BaseLanguageConfig.noNetworkTips
}

/**
 * 判断网络是否链接
 */
private fun isNetworkConnected(context: Context): Boolean {
    val mConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val mNetworkInfo = mConnectivityManager.activeNetworkInfo
    if (mNetworkInfo != null) {
        return mNetworkInfo.isAvailable
    }
    return false
}
