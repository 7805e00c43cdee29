/*
 * Checks the business code of each parsed HTTP result. Code "200" returns the parsed value
 * unchanged. Code "402" clears the user info, finishes all activities and opens the login screen
 * with the server message. Any other code ends in a ParseException.
 */
package com.soldanix.oxygenspace.application

import com.zaltavik.network.http.HttpResult
import com.zaltavik.network.parser.IParserInterceptor
import com.zaltavik.utils.ActivityUtils
import com.zaltavik.utils.Utils
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException

class ParserInterceptor : IParserInterceptor {

    override fun <T> onParse(data: HttpResult<T>, parser: T, response: Response): T {
        when(data.code) {
            "200" -> {
                return parser
            }

            "402" -> {
                onTokenExpired(data.message)// token 过期处理
            }
        }
        // Code "402" also reaches this line, so the caller still gets an error after the login
        // redirect.
        throw ParseException(data.code.toString(), data.message, response)
    }

    /**
     * 处理token过期
     */
    private fun onTokenExpired(tips:String) {
        AppModelManager.appModel.cleanUserInfo()
        ActivityUtils.finishAllActivities()
        ActivitySkipUtils.goLoginActivity(Utils.getApp(), tips)
    }
}
